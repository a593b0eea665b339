/*
 * Runs SETTING under Robolectric and reaches its members by selector, building a ModuleMethod on
 * the screen's frame for each call, which pins which selector reaches which member and how
 * argument counts and types are checked. Blocks stands in for compiled procedures and records each
 * call.
 */
package io.zaldatec.angry_billal_8.With_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import me.dorrodor.circleshape.CircleShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SETTINGTest {

  /** Procedures of the app's blocks: records each call, and a thunk returns its selector. */
  static class Blocks extends ModuleBody {
    final List<Object> calls = new ArrayList<>();

    /**
     * Returning 0 accepts the call; pc 0 or 2 tells the call context to continue with apply0 or
     * apply2 using the saved arguments.
     */
    @Override
    public int match0(ModuleMethod method, CallContext ctx) {
      ctx.proc = method;
      ctx.pc = 0;
      return 0;
    }

    @Override
    public int match2(ModuleMethod method, Object x, Object y, CallContext ctx) {
      ctx.value1 = x;
      ctx.value2 = y;
      ctx.proc = method;
      ctx.pc = 2;
      return 0;
    }

    @Override
    public Object apply0(ModuleMethod method) {
      calls.add(method.getName());
      // Returning the selector makes a thunk's result visible: the level thunk, selector 2, leaves
      // the global Level at 2.
      return method.selector;
    }

    @Override
    public Object apply2(ModuleMethod method, Object x, Object y) {
      calls.add(List.of(method.getName(), x, y));
      return Values.empty;
    }
  }

  /**
   * numArgs equals the argument count, and the name procedureN is what WrongType messages start
   * with.
   */
  static Object call(SETTING screen, int selector, Object... args) {
    return new ModuleMethod(screen.frame, selector, "procedure" + selector, args.length).applyN(args);
  }

  static SETTING start() {
    return Robolectric.buildActivity(SETTING.class).setup().get();
  }

  @Test
  public void startsBoundWithItsHandlersAndTheBackKeyClosesIt() {
    SETTING screen = start();
    // Selector 4 reads the form environment and selector 16 looks up a handler; Button1's handler
    // carries selector 84.
    assertSame(screen, call(screen, 4, Symbol.valueOf("SETTING")));
    assertEquals(84, ((ModuleMethod) call(screen, 16, "Button1", "Click")).selector);
    assertFalse(screen.isFinishing());
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eachArityReachesItsMemberAndRejectsBadCalls() {
    SETTING screen = start();
    Symbol name = Symbol.valueOf("Colour");
    Symbol unbound = Symbol.valueOf("Unbound");
    call(screen, 3, name, "red");
    assertEquals("red", call(screen, 4, name));
    assertEquals(Boolean.FALSE, call(screen, 4, unbound));
    assertEquals("blue", call(screen, 4, unbound, "blue"));
    assertEquals(Boolean.TRUE, call(screen, 6, name));
    assertEquals(Boolean.FALSE, call(screen, 6, unbound));
    // Selector 14 is dispatchEvent with the screen as the component bound under SETTING; selector
    // 13 reports an exception in a dialog.
    assertEquals(Boolean.TRUE, call(screen, 14, screen, "SETTING", "Initialize", new Object[0]));
    call(screen, 13, new IllegalStateException("No network"));
    assertEquals("No network",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

    // A String where a Symbol is expected fails as argument 1; one where the argument array is
    // expected fails as argument 4.
    WrongType wrong = assertThrows(WrongType.class, () -> call(screen, 3, "Colour", "red"));
    assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("procedure3: argument 1"));
    wrong = assertThrows(WrongType.class,
        () -> call(screen, 14, screen, "SETTING", "Initialize", "no list"));
    assertTrue(wrong.getMessage(), wrong.getMessage().startsWith("procedure14: argument 4"));
    assertThrows(IllegalArgumentException.class, () -> call(screen, 5, name));
  }

  @Test
  public void definesWhatWasRecordedBeforeCreation() {
    ActivityController<SETTING> controller = Robolectric.buildActivity(SETTING.class);
    // Before setup, onCreate has not run, so records made through selectors 9, 10 and 11 are
    // replayed by $define.
    SETTING screen = controller.get();
    Blocks blocks = new Blocks();
    call(screen, 9, "SETTING", CircleShape.class, "Circle1", new ModuleMethod(blocks, 1, "init", 0));
    call(screen, 10, "Level", new ModuleMethod(blocks, 2, "level", 0));
    call(screen, 11, new ModuleMethod(blocks, 3, "after", 0));
    controller.setup();

    assertTrue(call(screen, 4, Symbol.valueOf("Circle1")) instanceof CircleShape);
    assertEquals(2, screen.globalVarEnvironment.get(Symbol.valueOf("Level")));
    assertEquals(List.of("init", "level", "after"), blocks.calls);
  }

  @Test
  public void dispatchesEventsToTheBoundComponentsHandler() {
    SETTING screen = start();
    // A component whose dispatch delegate is the screen; binding it as Button1 lets it pass
    // dispatchEvent's identity check, which a second such lambda fails.
    Component button = () -> screen;
    call(screen, 3, Symbol.valueOf("Button1"), button);
    assertTrue(EventDispatcher.dispatchEvent(button, "Click"));
    assertFalse(EventDispatcher.dispatchEvent(() -> screen, "Click"));

    // Button1$Click takes no arguments, so the extra one is caught, reported and counted as
    // unhandled.
    assertFalse(EventDispatcher.dispatchEvent(button, "Click", "one argument too many"));
    assertEquals("Button1$Click: wrong number of arguments: 1 given, 0 expected",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void dispatchesGenericEventsToTheHandlerOfTheType() {
    SETTING screen = start();
    Blocks blocks = new Blocks();
    // Arity 2 fits the component and the notAlreadyHandled flag, as Touched brings no arguments
    // here; selector 15 is dispatchGenericEvent.
    call(screen, 3, Symbol.valueOf("any$CircleShape$Touched"), new ModuleMethod(blocks, 1, "any", 2));
    CircleShape circle = new CircleShape(screen);
    call(screen, 15, circle, "Touched", Boolean.TRUE, new Object[0]);
    assertEquals(List.of(List.of("any", circle, true)), blocks.calls);
  }
}
