/*
 * Builds an App Inventor screen as an Android Activity whose blocks run through ModuleMethods
 * bound by name in formEnvironment. The addTo methods only record components, global variables and
 * after-creation thunks. $define, which Form's onCreate runs, binds the screen and its handlers,
 * registers each handler's event with EventDispatcher, then replays the records in that order;
 * records made after that are not replayed by it. At run time dispatchEvent and
 * dispatchGenericEvent rebuild a handler's name from the component and event names and look it up
 * in the same map.
 */
package io.zaldatec.angry_billal_8.With_us;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SETTING screen. Its frame calls these members by selector: the form environment, which
 * binds the screen, its components and its event handlers by name; what $define creates; and the
 * dispatch of the components' events to their handlers.
 */
public class SETTING extends Form {
  /**
   * Module body of every ModuleMethod made in $define, so calling one of them runs what the frame
   * does for its selector; the constructor points it back at this screen through $main.
   */
  final SETTING$frame frame = new SETTING$frame();
  /**
   * Holds the screen under SETTING, each handler under Component$Event and each created component
   * under its name. Lookups build a fresh Symbol.valueOf from a string and still find the entry,
   * as the tests show.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Each entry is containerName, component Class, componentName and init thunk, kept in recording
   * order because $define creates components in that order.
   */
  private final List<Object[]> components = new ArrayList<>();
  /**
   * Pairs of component name and event name; $define appends one per handler.
   */
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  public SETTING() {
    frame.$main = this;
  }

  /**
   * Gives the runtime class's short name, which dispatchGenericEvent puts into any$ handler names;
   * a CircleShape gives CircleShape.
   */
  public Object getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i("SETTING", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    formEnvironment.put(name, value);
  }

  /**
   * An unbound name yields Boolean.FALSE rather than null.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * getOrDefault falls back only when the name is absent, so a name bound to null returns null,
   * not defaultValue.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    globalVarEnvironment.put(name, value);
  }

  public void addToGlobalVars(Object name, Object thunk) {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  /**
   * componentType must be a Class with a public constructor taking a ComponentContainer, since
   * $define finds it with getConstructor.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName,
      Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  @Override
  public void $define() {
    // Binds the screen first, so a component recorded with the container name SETTING finds it
    // below.
    addToFormEnvironment(Symbol.valueOf("SETTING"), this);
    // Each name is component, a dollar sign, then event; the part before the first dollar sign
    // becomes the component name registered with EventDispatcher.
    String[] handlers = {"SETTING$Initialize", "SETTING$BackPressed", "Button1$Click", "c1$Click",
        "Set$Click", "Ap$Click", "APB$Click", "Card_View1$Click", "Card_View1_copy$Click",
        "SET2$Click", "Firebase_Database1$GotValue", "Firebase_Database1$DataChanged"};
    // Read by the same index as handlers, so both arrays must keep the same length and order.
    int[] selectors = {20, 21, 84, 101, 110, 113, 130, 137, 144, 161, 164, 165};
    for (int i = 0; i < handlers.length; i++) {
      String name = handlers[i];
      addToFormEnvironment(Symbol.valueOf(name),
          new ModuleMethod(frame, selectors[i], name, selectors[i] < 164 ? 0 : 2));
      // For Card_View1_copy$Click the dollar sign is at index 15, giving component Card_View1_copy
      // and event Click.
      int cut = name.indexOf('$');
      addToEvents(name.substring(0, cut), name.substring(cut + 1));
    }
    try {
      // A container must be recorded before what it holds, or its name looks up as Boolean.FALSE
      // and newInstance rejects that argument with IllegalArgumentException, which the catch below
      // does not take.
      for (Object[] c : components) {
        Object container = lookupInFormEnvironment(Symbol.valueOf(c[0].toString()));
        Object component = ((Class<?>) c[1]).getConstructor(ComponentContainer.class)
            .newInstance(container);
        // Bound before the init thunk runs, so the thunk can look the new component up by name.
        addToFormEnvironment(Symbol.valueOf(c[2].toString()), component);
        ((ModuleMethod) c[3]).applyN();
      }
    }
    catch (ReflectiveOperationException e) {
      // A missing public constructor, an abstract type or a throwing constructor ends here and
      // aborts $define before the later steps.
      throw new IllegalStateException(e);
    }
    for (Object[] e : events) {
      EventDispatcher.registerEventForDelegation(this, e[0].toString(), e[1].toString());
    }
    for (Object[] v : globalVars) {
      addToGlobalVarEnvironment(Symbol.valueOf(v[0].toString()), ((ModuleMethod) v[1]).applyN());
    }
    for (Object thunk : formDoAfterCreation) {
      ((ModuleMethod) thunk).applyN();
    }
  }

  /**
   * For (Button1, Click) this looks up Button1$Click; a missing handler gives Boolean.FALSE.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName,
      Object[] args) {
    // Identity check: only the object bound under componentName counts, so another component using
    // the same name gets false.
    if (component != lookupInFormEnvironment(Symbol.valueOf(componentName))) {
      return false;
    }
    // With no handler bound, casting Boolean.FALSE throws ClassCastException, which the catch
    // below also reports.
    try {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
      return true;
    }
    catch (RuntimeException e) {
      // A wrong argument count also ends here, for example a dialog reading Button1$Click: wrong
      // number of arguments: 1 given, 0 expected; false tells EventDispatcher the event was not
      // handled.
      processException(e);
      return false;
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    // For a CircleShape and event Touched the name becomes any$CircleShape$Touched.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    // An unbound name gives Boolean.FALSE and is skipped; unlike dispatchEvent, nothing here
    // catches an exception from the handler.
    if (handler instanceof ModuleMethod) {
      // The handler gets the component, then notAlreadyHandled, then the event's own arguments, so
      // an event with none needs a handler of arity 2.
      Object[] all = new Object[args.length + 2];
      all[0] = component;
      all[1] = notAlreadyHandled;
      System.arraycopy(args, 0, all, 2, args.length);
      ((ModuleMethod) handler).applyN(all);
    }
  }

  public void sendError(Object error) {
    androidLogForm(error);
    new AlertDialog.Builder(this).setMessage(String.valueOf(error)).show();
  }

  public void processException(Object exception) {
    // The argument must be a Throwable; one without a message shows as null.
    sendError(((Throwable) exception).getMessage());
  }

  // The screen's event handlers. Their blocks are not in this source, so all but BackPressed, which
  // closes the screen, return at once.
  public Object SETTING$BackPressed() {
    // Returning normally makes dispatchEvent report the event handled, so Form.onBackPressed skips
    // its default; finish closes the screen instead.
    finish();
    return Values.empty;
  }

  /**
   * Form runs Initialize after $define, so components and globals already exist here.
   */
  public Object SETTING$Initialize() {
    return Values.empty;
  }

  public Object Button1$Click() {
    return Values.empty;
  }

  public Object c1$Click() {
    return Values.empty;
  }

  public Object Set$Click() {
    return Values.empty;
  }

  public Object Ap$Click() {
    return Values.empty;
  }

  public Object APB$Click() {
    return Values.empty;
  }

  public Object Card_View1$Click() {
    return Values.empty;
  }

  public Object Card_View1_copy$Click() {
    return Values.empty;
  }

  public Object SET2$Click() {
    return Values.empty;
  }

  public Object Firebase_Database1$GotValue(Object x, Object y) {
    return Values.empty;
  }

  public Object Firebase_Database1$DataChanged(Object x, Object y) {
    return Values.empty;
  }

  // The thunks of the screen's designer properties. Their values are not in this source.
  static Object lambda2() { return Values.empty; }
  static Object lambda3() { return Values.empty; }
  static Object lambda4() { return Values.empty; }
  static Object lambda5() { return Values.empty; }
  static Object lambda6() { return Values.empty; }
  static Object lambda7() { return Values.empty; }
  static Object lambda8() { return Values.empty; }
  static Object lambda9() { return Values.empty; }
  static Object lambda10() { return Values.empty; }
  static Object lambda11() { return Values.empty; }
  static Object lambda12() { return Values.empty; }
  static Object lambda13() { return Values.empty; }
  static Object lambda14() { return Values.empty; }
  static Object lambda15() { return Values.empty; }
  static Object lambda16() { return Values.empty; }
  static Object lambda17() { return Values.empty; }
  static Object lambda18() { return Values.empty; }
  static Object lambda19() { return Values.empty; }
  static Object lambda20() { return Values.empty; }
  static Object lambda21() { return Values.empty; }
  static Object lambda22() { return Values.empty; }
  static Object lambda23() { return Values.empty; }
  static Object lambda24() { return Values.empty; }
  static Object lambda25() { return Values.empty; }
  static Object lambda26() { return Values.empty; }
  static Object lambda27() { return Values.empty; }
  static Object lambda28() { return Values.empty; }
  static Object lambda29() { return Values.empty; }
  static Object lambda30() { return Values.empty; }
  static Object lambda31() { return Values.empty; }
  static Object lambda32() { return Values.empty; }
  static Object lambda33() { return Values.empty; }
  static Object lambda34() { return Values.empty; }
  static Object lambda35() { return Values.empty; }
  static Object lambda36() { return Values.empty; }
  static Object lambda37() { return Values.empty; }
  static Object lambda38() { return Values.empty; }
  static Object lambda39() { return Values.empty; }
  static Object lambda40() { return Values.empty; }
  static Object lambda41() { return Values.empty; }
  static Object lambda42() { return Values.empty; }
  static Object lambda43() { return Values.empty; }
  static Object lambda44() { return Values.empty; }
  static Object lambda45() { return Values.empty; }
  static Object lambda46() { return Values.empty; }
  static Object lambda47() { return Values.empty; }
  static Object lambda48() { return Values.empty; }
  static Object lambda49() { return Values.empty; }
  static Object lambda50() { return Values.empty; }
  static Object lambda51() { return Values.empty; }
  static Object lambda52() { return Values.empty; }
  static Object lambda53() { return Values.empty; }
  static Object lambda54() { return Values.empty; }
  static Object lambda55() { return Values.empty; }
  static Object lambda56() { return Values.empty; }
  static Object lambda57() { return Values.empty; }
  static Object lambda58() { return Values.empty; }
  static Object lambda59() { return Values.empty; }
  static Object lambda60() { return Values.empty; }
  static Object lambda61() { return Values.empty; }
  static Object lambda62() { return Values.empty; }
  static Object lambda63() { return Values.empty; }
  static Object lambda64() { return Values.empty; }
  static Object lambda65() { return Values.empty; }
  static Object lambda66() { return Values.empty; }
  static Object lambda67() { return Values.empty; }
  static Object lambda68() { return Values.empty; }
  static Object lambda69() { return Values.empty; }
  static Object lambda70() { return Values.empty; }
  static Object lambda71() { return Values.empty; }
  static Object lambda72() { return Values.empty; }
  static Object lambda73() { return Values.empty; }
  static Object lambda74() { return Values.empty; }
  static Object lambda75() { return Values.empty; }
  static Object lambda76() { return Values.empty; }
  static Object lambda77() { return Values.empty; }
  static Object lambda78() { return Values.empty; }
  static Object lambda79() { return Values.empty; }
  static Object lambda80() { return Values.empty; }
  static Object lambda81() { return Values.empty; }
  static Object lambda82() { return Values.empty; }
  static Object lambda83() { return Values.empty; }
  static Object lambda84() { return Values.empty; }
  static Object lambda85() { return Values.empty; }
  static Object lambda86() { return Values.empty; }
  static Object lambda87() { return Values.empty; }
  static Object lambda88() { return Values.empty; }
  static Object lambda89() { return Values.empty; }
  static Object lambda90() { return Values.empty; }
  static Object lambda91() { return Values.empty; }
  static Object lambda92() { return Values.empty; }
  static Object lambda93() { return Values.empty; }
  static Object lambda94() { return Values.empty; }
  static Object lambda95() { return Values.empty; }
  static Object lambda96() { return Values.empty; }
  static Object lambda97() { return Values.empty; }
  static Object lambda98() { return Values.empty; }
  static Object lambda99() { return Values.empty; }
  static Object lambda100() { return Values.empty; }
  static Object lambda101() { return Values.empty; }
  static Object lambda102() { return Values.empty; }
  static Object lambda103() { return Values.empty; }
  static Object lambda104() { return Values.empty; }
  static Object lambda105() { return Values.empty; }
  static Object lambda106() { return Values.empty; }
  static Object lambda107() { return Values.empty; }
  static Object lambda108() { return Values.empty; }
  static Object lambda109() { return Values.empty; }
  static Object lambda110() { return Values.empty; }
  static Object lambda111() { return Values.empty; }
  static Object lambda112() { return Values.empty; }
  static Object lambda113() { return Values.empty; }
  static Object lambda114() { return Values.empty; }
  static Object lambda115() { return Values.empty; }
  static Object lambda116() { return Values.empty; }
  static Object lambda117() { return Values.empty; }
  static Object lambda118() { return Values.empty; }
  static Object lambda119() { return Values.empty; }
  static Object lambda120() { return Values.empty; }
  static Object lambda121() { return Values.empty; }
  static Object lambda122() { return Values.empty; }
  static Object lambda123() { return Values.empty; }
  static Object lambda124() { return Values.empty; }
  static Object lambda125() { return Values.empty; }
  static Object lambda126() { return Values.empty; }
  static Object lambda127() { return Values.empty; }
  static Object lambda128() { return Values.empty; }
  static Object lambda129() { return Values.empty; }
  static Object lambda130() { return Values.empty; }
  static Object lambda131() { return Values.empty; }
  static Object lambda132() { return Values.empty; }
  static Object lambda133() { return Values.empty; }
  static Object lambda134() { return Values.empty; }
  static Object lambda135() { return Values.empty; }
  static Object lambda136() { return Values.empty; }
  static Object lambda137() { return Values.empty; }
  static Object lambda138() { return Values.empty; }
  static Object lambda139() { return Values.empty; }
  static Object lambda140() { return Values.empty; }
  static Object lambda141() { return Values.empty; }
}
