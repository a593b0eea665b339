/*
 * Checks CircleShape through the example screen and two subclasses that set other properties
 * before Initialize, by touching the CircleDisplay view Initialize puts in the frame and comparing
 * the events the screen records.
 */
package me.dorrodor.circleshape;

import static me.dorrodor.circleshape.CircleShapeExample.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.philjay.circledisplay.CircleDisplay;

import java.util.List;

import me.dorrodor.circleshape.CircleShapeExample.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleShapeTest {

  public static class Turned extends Screen {
    @Override
    void set(CircleShape circle) {
      // From start angle 0 the bottom lies 90 degrees on, a quarter of 100, so 25, which step size
      // 30 rounds to 30.
      circle.StartAngle(0);
      circle.StepSize(30);
    }
  }

  public static class Untouchable extends Screen {
    @Override
    void set(CircleShape circle) {
      // With touch off the display hands touches to View, so no event reaches the screen.
      circle.TouchEnabled(false);
    }
  }

  static <T extends Screen> T start(Class<T> type) {
    return Robolectric.buildActivity(type).setup().get();
  }

  /** Touches the display at the bottom of its circle, then lifts there. */
  static List<String> touchBottom(Screen screen) {
    View display = screen.frame.getChildAt(0);
    // Straight below the centre is 90 degrees in screen coordinates; the move gives
    // OnSelectionUpdate, the lift OnValueSelected.
    touch(display, MotionEvent.ACTION_MOVE, 0.5f, 1f);
    touch(display, MotionEvent.ACTION_UP, 0.5f, 1f);
    return screen.events;
  }

  @Test
  public void initializePutsOneDisplayFillingTheComponent() {
    Screen screen = start(Screen.class);
    View display = screen.frame.getChildAt(0);
    assertTrue(display instanceof CircleDisplay);
    assertEquals(screen.frame.getWidth(), display.getWidth());
    assertEquals(screen.frame.getHeight(), display.getHeight());

    screen.circle.Initialize(screen.area);
    screen.circle.Initialize(CircleShapeExample.component(screen, new FrameLayout(screen)));
    assertEquals(1, screen.frame.getChildCount());
  }

  @Test
  public void dragAndLiftReachTheScreenWithTheValueOfTheShownTotal() {
    // 50 of 100 at the bottom is a half turn from the start angle, so the circle starts at the
    // top.
    assertEquals(List.of("Circle1.OnSelectionUpdate[50.0, 100.0]", "Circle1.OnValueSelected[50.0, 100.0]"),
        touchBottom(start(Screen.class)));
  }

  @Test
  public void propertiesSetBeforeInitializeReachTheDisplay() {
    assertEquals("Circle1.OnValueSelected[30.0, 100.0]", touchBottom(start(Turned.class)).get(1));
    assertEquals(List.of(), touchBottom(start(Untouchable.class)));
  }

  @Test
  public void showValueAndStartAnimationBeforeInitializeDoNothing() {
    Screen screen = start(Screen.class);
    CircleShape circle = new CircleShape(screen);
    circle.ShowValue(10, 40, false);
    circle.StartAnimation();
    FrameLayout frame = new FrameLayout(screen);
    circle.Initialize(CircleShapeExample.component(screen, frame));
    View display = frame.getChildAt(0);
    // This frame is never laid out, so the display needs a size; at 100 by 100 the touch lands at
    // (50, 100).
    display.layout(0, 0, 100, 100);
    touch(display, MotionEvent.ACTION_UP, 0.5f, 1f);
    // The screen takes the event under the one name it registered; no total was shown.
    assertEquals(List.of("Circle1.OnValueSelected[0.0, 0.0]"), screen.events);
  }
}
