package me.dorrodor.circleshape;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A screen that uses CircleShape as an app does. Run it with mvn -q test -Dtest=CircleShapeExample:
 * it drags over the display, lifts, and prints the events that reach the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleShapeExample {

  /** One component, Area, whose view is a FrameLayout, and the CircleShape Circle1 placed in it. */
  public static class Screen extends Form {
    final List<String> events = new ArrayList<>();
    FrameLayout frame;
    AndroidViewComponent area;
    CircleShape circle;

    @Override
    public void $define() {
      frame = new FrameLayout(this);
      setContentView(frame);
      area = component(this, frame);
      circle = new CircleShape(this);
      set(circle);
      circle.Initialize(area);
      circle.ShowValue(25, 100, true);
      EventDispatcher.registerEventForDelegation(this, "Circle1", "OnSelectionUpdate");
      EventDispatcher.registerEventForDelegation(this, "Circle1", "OnValueSelected");
    }

    /** Sets Circle1's properties before Initialize. */
    void set(CircleShape circle) {
      circle.Color(0xFF1565C0);
      circle.StepSize(5);
      circle.Unit(" points");
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName,
        Object[] args) {
      String event = componentName + "." + eventName + Arrays.toString(args);
      System.out.println(event);
      events.add(event);
      return true;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName,
        boolean notAlreadyHandled, Object[] args) {
    }
  }

  static AndroidViewComponent component(Form form, View view) {
    return new AndroidViewComponent(form) {
      @Override
      public View getView() {
        return view;
      }
    };
  }

  /** Touches the view at a point given in fractions of its width and height. */
  static void touch(View view, int action, float x, float y) {
    view.dispatchTouchEvent(
        MotionEvent.obtain(0, 0, action, x * view.getWidth(), y * view.getHeight(), 0));
  }

  @Test
  public void dragAndLift() {
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    View display = screen.frame.getChildAt(0);
    touch(display, MotionEvent.ACTION_DOWN, 1f, 0.5f);
    touch(display, MotionEvent.ACTION_MOVE, 0.5f, 1f);
    touch(display, MotionEvent.ACTION_UP, 0f, 0.5f);
  }
}
