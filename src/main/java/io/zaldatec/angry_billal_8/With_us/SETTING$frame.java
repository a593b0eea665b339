/*
 * Routes numbered procedure calls from the Kawa runtime to the screen object in $main or to static
 * lambdas on its class. Each supported argument count (zero, one, two and four) has a
 * matchN/applyN pair keyed by the same selector numbers. matchN checks argument types, stores the
 * arguments, the procedure and the count in the CallContext, and returns 0. applyN performs the
 * call, casting typed arguments and turning void results into Values.empty. Any selector a pair
 * does not handle falls through to the ModuleBody superclass.
 */
package io.zaldatec.angry_billal_8.With_us;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Dispatch frame whose selector numbers must stay in step between each matchN and its applyN, so
 * that a selector accepted by a match is also handled by the apply of the same arity.
 */
public class SETTING$frame extends ModuleBody {
  /**
   * Target of every instance-method case; it must be set before any such selector is applied,
   * while the static SETTING.lambdaN cases do not read it.
   */
  SETTING $main;

  @Override
  public Object apply1(ModuleMethod method, Object x) {
    try {
      // Each selector here is a one-argument procedure; selector 4 also appears in apply2, so
      // lookupInFormEnvironment can be called with one or two arguments.
      switch (method.selector) {
        case 1:
          return this.$main.getSimpleName(x);
        case 2:
          this.$main.androidLogForm(x);
          return Values.empty;
        case 4:
          // The cast turns a non-Symbol argument into a WrongType error naming argument 1, rather
          // than a bare ClassCastException.
          return this.$main.lookupInFormEnvironment(cast(Symbol.class, x, "lookup-in-form-environment", 1));
        case 6:
          // The primitive boolean is boxed to Boolean.TRUE or Boolean.FALSE so the caller always
          // receives an Object.
          return this.$main.isBoundInFormEnvironment(cast(Symbol.class, x, "is-bound-in-form-environment", 1))
            ? Boolean.TRUE
            : Boolean.FALSE;
        case 11:
          this.$main.addToFormDoAfterCreation(x);
          return Values.empty;
        case 12:
          this.$main.sendError(x);
          return Values.empty;
        case 13:
          this.$main.processException(x);
          return Values.empty;
        default:
          return super.apply1(method, x);
      }
    }
    catch (Throwable throwable) {
      // rethrow lets checked exceptions from the screen methods leave this method, which does not
      // declare them, without being wrapped.
      throw rethrow(throwable);
    }
  }

  @Override
  public int match1(ModuleMethod method, Object x, CallContext ctx) {
    // Accepts a call by storing the argument in ctx.value1 and setting ctx.pc to 1, the argument
    // count; apply1 is then expected to run the same selector.
    switch (method.selector) {
      case 1:
      case 2:
        // Selectors 1 and 2 accept any object, so these calls always match.
        ctx.value1 = x;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      case 4:
      case 6:
        // Selectors 4 and 6 take a Symbol, checked here so that a mismatch is reported before
        // apply1 is reached.
        if (x instanceof Symbol) {
          ctx.value1 = x;
          ctx.proc = method;
          ctx.pc = 1;
          return 0;
        }
        // Nonzero result signals a type mismatch on the first argument; the four-argument matcher
        // uses the next codes for later positions.
        return -786431;
      case 11:
      case 12:
      case 13:
        ctx.value1 = x;
        ctx.proc = method;
        ctx.pc = 1;
        return 0;
      default:
        return super.match1(method, x, ctx);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object x, Object y) {
    try {
      // Two-argument procedures; 164 and 165 are event handlers on $main that return the handler's
      // result instead of Values.empty.
      switch (method.selector) {
        case 3:
          this.$main.addToFormEnvironment(cast(Symbol.class, x, "add-to-form-environment", 1), y);
          return Values.empty;
        case 4:
          // Two-argument form of the lookup reached with one argument under selector 4 in apply1.
          return this.$main.lookupInFormEnvironment(cast(Symbol.class, x, "lookup-in-form-environment", 1), y);
        case 7:
          this.$main.addToGlobalVarEnvironment(cast(Symbol.class, x, "add-to-global-var-environment", 1), y);
          return Values.empty;
        case 8:
          this.$main.addToEvents(x, y);
          return Values.empty;
        case 10:
          this.$main.addToGlobalVars(x, y);
          return Values.empty;
        case 16:
          return this.$main.lookupHandler(x, y);
        case 164:
          return this.$main.Firebase_Database1$GotValue(x, y);
        case 165:
          return this.$main.Firebase_Database1$DataChanged(x, y);
        default:
          return super.apply2(method, x, y);
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public int match2(ModuleMethod method, Object x, Object y, CallContext ctx) {
    // Same contract as match1, with the second argument in ctx.value2 and ctx.pc set to 2.
    switch (method.selector) {
      case 3:
      case 4:
      case 7:
        // Only the first argument of selectors 3, 4 and 7 has to be a Symbol; the second is passed
        // through untyped.
        if (x instanceof Symbol) {
          ctx.value1 = x;
          ctx.value2 = y;
          ctx.proc = method;
          ctx.pc = 2;
          return 0;
        }
        // Reports a mismatch on argument 1, because only that position is checked for these
        // selectors.
        return -786431;
      case 8:
      case 10:
      case 16:
      case 164:
      case 165:
        // These selectors take any two objects, so the match always succeeds.
        ctx.value1 = x;
        ctx.value2 = y;
        ctx.proc = method;
        ctx.pc = 2;
        return 0;
      default:
        return super.match2(method, x, y, ctx);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object x, Object y, Object z, Object w) {
    try {
      // Selector 9 passes its four arguments untyped, while 14 and 15 cast them to the Component,
      // String and Object[] types checked in match4.
      switch (method.selector) {
        case 9:
          this.$main.addToComponents(x, y, z, w);
          return Values.empty;
        case 14:
          // dispatchEvent's boolean result is boxed, in the same way as selector 6.
          return this.$main.dispatchEvent(
              cast(Component.class, x, "dispatchEvent", 1),
              cast(String.class, y, "dispatchEvent", 2),
              cast(String.class, z, "dispatchEvent", 3),
              cast(Object[].class, w, "dispatchEvent", 4))
            ? Boolean.TRUE
            : Boolean.FALSE;
        case 15:
          // The third argument counts as false only when it is the Boolean.FALSE object; any other
          // value, including null or Integer 0, becomes true.
          this.$main.dispatchGenericEvent(
              cast(Component.class, x, "dispatchGenericEvent", 1),
              cast(String.class, y, "dispatchGenericEvent", 2),
              z != Boolean.FALSE,
              cast(Object[].class, w, "dispatchGenericEvent", 4));
          return Values.empty;
        default:
          return super.apply4(method, x, y, z, w);
      }
    }
    catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public int match4(ModuleMethod method, Object x, Object y, Object z, Object w, CallContext ctx) {
    // Stores all four arguments and sets ctx.pc to 4; for selectors 14 and 15 the arguments are
    // checked in order, and the first failing position decides the returned code.
    switch (method.selector) {
      case 9:
        ctx.value1 = x;
        ctx.value2 = y;
        ctx.value3 = z;
        ctx.value4 = w;
        ctx.proc = method;
        ctx.pc = 4;
        return 0;
      case 14:
        // Example: a Component, a String, an Integer and an array pass the first two checks and
        // stop at z, returning -786429, the code for argument 3.
        if (x instanceof Component) {
          ctx.value1 = x;
          if (y instanceof String) {
            ctx.value2 = y;
            if (z instanceof String) {
              ctx.value3 = z;
              if (w instanceof Object[]) {
                ctx.value4 = w;
                ctx.proc = method;
                ctx.pc = 4;
                return 0;
              }
              // The codes run -786431, -786430, -786429 and -786428 for arguments 1 to 4.
              return -786428;
            }
            return -786429;
          }
          return -786430;
        }
        return -786431;
      // Selector 15 leaves its third argument unchecked, because apply4 reads it only as a truth
      // value, so no code for argument 3 is returned here.
      case 15:
        if (x instanceof Component) {
          ctx.value1 = x;
          if (y instanceof String) {
            ctx.value2 = y;
            ctx.value3 = z;
            if (w instanceof Object[]) {
              ctx.value4 = w;
              ctx.proc = method;
              ctx.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786430;
        }
        return -786431;
      default:
        return super.match4(method, x, y, z, w, ctx);
    }
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    // Zero-argument procedures are mostly static lambdas on SETTING, with a few screen methods
    // such as $define, Initialize, BackPressed and the Click handlers that need $main; this method
    // declares Throwable, so no catch and rethrow is needed.
    switch (method.selector) {
      case 17:
        return SETTING.lambda2();
      case 18:
        // $define returns nothing here, so Values.empty stands in as the result.
        this.$main.$define();
        return Values.empty;
      case 19:
        return SETTING.lambda3();
      case 20:
        return this.$main.SETTING$Initialize();
      case 21:
        return this.$main.SETTING$BackPressed();
      case 22:
        return SETTING.lambda4();
      case 23:
        return SETTING.lambda5();
      case 24:
        return SETTING.lambda6();
      case 25:
        return SETTING.lambda7();
      case 26:
        return SETTING.lambda8();
      case 27:
        return SETTING.lambda9();
      case 28:
        return SETTING.lambda10();
      case 29:
        return SETTING.lambda11();
      case 30:
        return SETTING.lambda12();
      case 31:
        return SETTING.lambda13();
      case 32:
        return SETTING.lambda14();
      case 33:
        return SETTING.lambda15();
      case 34:
        return SETTING.lambda16();
      case 35:
        return SETTING.lambda17();
      case 36:
        return SETTING.lambda18();
      case 37:
        return SETTING.lambda19();
      case 38:
        return SETTING.lambda20();
      case 39:
        return SETTING.lambda21();
      case 40:
        return SETTING.lambda22();
      case 41:
        return SETTING.lambda23();
      case 42:
        return SETTING.lambda24();
      case 43:
        return SETTING.lambda25();
      case 44:
        return SETTING.lambda26();
      case 45:
        return SETTING.lambda27();
      case 46:
        return SETTING.lambda28();
      case 47:
        return SETTING.lambda29();
      case 48:
        return SETTING.lambda30();
      case 49:
        return SETTING.lambda31();
      case 50:
        return SETTING.lambda32();
      case 51:
        return SETTING.lambda33();
      case 52:
        return SETTING.lambda34();
      case 53:
        return SETTING.lambda35();
      case 54:
        return SETTING.lambda36();
      case 55:
        return SETTING.lambda37();
      case 56:
        return SETTING.lambda38();
      case 57:
        return SETTING.lambda39();
      case 58:
        return SETTING.lambda40();
      case 59:
        return SETTING.lambda41();
      case 60:
        return SETTING.lambda42();
      case 61:
        return SETTING.lambda43();
      case 62:
        return SETTING.lambda44();
      case 63:
        return SETTING.lambda45();
      case 64:
        return SETTING.lambda46();
      case 65:
        return SETTING.lambda47();
      case 66:
        return SETTING.lambda48();
      case 67:
        return SETTING.lambda49();
      case 68:
        return SETTING.lambda50();
      case 69:
        return SETTING.lambda51();
      case 70:
        return SETTING.lambda52();
      case 71:
        return SETTING.lambda53();
      case 72:
        return SETTING.lambda54();
      case 73:
        return SETTING.lambda55();
      case 74:
        return SETTING.lambda56();
      case 75:
        return SETTING.lambda57();
      case 76:
        return SETTING.lambda58();
      case 77:
        return SETTING.lambda59();
      case 78:
        return SETTING.lambda60();
      case 79:
        return SETTING.lambda61();
      case 80:
        return SETTING.lambda62();
      case 81:
        return SETTING.lambda63();
      case 82:
        return SETTING.lambda64();
      case 83:
        return SETTING.lambda65();
      case 84:
        return this.$main.Button1$Click();
      case 85:
        return SETTING.lambda66();
      case 86:
        return SETTING.lambda67();
      case 87:
        return SETTING.lambda68();
      case 88:
        return SETTING.lambda69();
      case 89:
        return SETTING.lambda70();
      case 90:
        return SETTING.lambda71();
      case 91:
        return SETTING.lambda72();
      case 92:
        return SETTING.lambda73();
      case 93:
        return SETTING.lambda74();
      case 94:
        return SETTING.lambda75();
      case 95:
        return SETTING.lambda76();
      case 96:
        return SETTING.lambda77();
      case 97:
        return SETTING.lambda78();
      case 98:
        return SETTING.lambda79();
      case 99:
        return SETTING.lambda80();
      case 100:
        return SETTING.lambda81();
      case 101:
        return this.$main.c1$Click();
      case 102:
        return SETTING.lambda82();
      case 103:
        return SETTING.lambda83();
      case 104:
        return SETTING.lambda84();
      case 105:
        return SETTING.lambda85();
      case 106:
        return SETTING.lambda86();
      case 107:
        return SETTING.lambda87();
      case 108:
        return SETTING.lambda88();
      case 109:
        return SETTING.lambda89();
      case 110:
        return this.$main.Set$Click();
      case 111:
        return SETTING.lambda90();
      case 112:
        return SETTING.lambda91();
      case 113:
        return this.$main.Ap$Click();
      case 114:
        return SETTING.lambda92();
      case 115:
        return SETTING.lambda93();
      case 116:
        return SETTING.lambda94();
      case 117:
        return SETTING.lambda95();
      case 118:
        return SETTING.lambda96();
      case 119:
        return SETTING.lambda97();
      case 120:
        return SETTING.lambda98();
      case 121:
        return SETTING.lambda99();
      case 122:
        return SETTING.lambda100();
      case 123:
        return SETTING.lambda101();
      case 124:
        return SETTING.lambda102();
      case 125:
        return SETTING.lambda103();
      case 126:
        return SETTING.lambda104();
      case 127:
        return SETTING.lambda105();
      case 128:
        return SETTING.lambda106();
      case 129:
        return SETTING.lambda107();
      case 130:
        return this.$main.APB$Click();
      case 131:
        return SETTING.lambda108();
      case 132:
        return SETTING.lambda109();
      case 133:
        return SETTING.lambda110();
      case 134:
        return SETTING.lambda111();
      case 135:
        return SETTING.lambda112();
      case 136:
        return SETTING.lambda113();
      case 137:
        return this.$main.Card_View1$Click();
      case 138:
        return SETTING.lambda114();
      case 139:
        return SETTING.lambda115();
      case 140:
        return SETTING.lambda116();
      case 141:
        return SETTING.lambda117();
      case 142:
        return SETTING.lambda118();
      case 143:
        return SETTING.lambda119();
      case 144:
        return this.$main.Card_View1_copy$Click();
      case 145:
        return SETTING.lambda120();
      case 146:
        return SETTING.lambda121();
      case 147:
        return SETTING.lambda122();
      case 148:
        return SETTING.lambda123();
      case 149:
        return SETTING.lambda124();
      case 150:
        return SETTING.lambda125();
      case 151:
        return SETTING.lambda126();
      case 152:
        return SETTING.lambda127();
      case 153:
        return SETTING.lambda128();
      case 154:
        return SETTING.lambda129();
      case 155:
        return SETTING.lambda130();
      case 156:
        return SETTING.lambda131();
      case 157:
        return SETTING.lambda132();
      case 158:
        return SETTING.lambda133();
      case 159:
        return SETTING.lambda134();
      case 160:
        return SETTING.lambda135();
      case 161:
        return this.$main.SET2$Click();
      case 162:
        return SETTING.lambda136();
      case 163:
        return SETTING.lambda137();
      // Selectors 164 and 165 are skipped here because they take two arguments and are handled in
      // apply2.
      case 166:
        return SETTING.lambda138();
      case 167:
        return SETTING.lambda139();
      case 168:
        return SETTING.lambda140();
      case 169:
        return SETTING.lambda141();
      default:
        // An unknown selector goes to ModuleBody, as in the other apply methods.
        return super.apply0(method);
    }
  }

  @Override
  public int match0(ModuleMethod method, CallContext ctx) {
    // Every zero-argument selector matches without checks; this case list must hold exactly the
    // selectors handled in apply0, and it likewise leaves out 164 and 165.
    switch (method.selector) {
      case 17:
      case 18:
      case 19:
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 38:
      case 39:
      case 40:
      case 41:
      case 42:
      case 43:
      case 44:
      case 45:
      case 46:
      case 47:
      case 48:
      case 49:
      case 50:
      case 51:
      case 52:
      case 53:
      case 54:
      case 55:
      case 56:
      case 57:
      case 58:
      case 59:
      case 60:
      case 61:
      case 62:
      case 63:
      case 64:
      case 65:
      case 66:
      case 67:
      case 68:
      case 69:
      case 70:
      case 71:
      case 72:
      case 73:
      case 74:
      case 75:
      case 76:
      case 77:
      case 78:
      case 79:
      case 80:
      case 81:
      case 82:
      case 83:
      case 84:
      case 85:
      case 86:
      case 87:
      case 88:
      case 89:
      case 90:
      case 91:
      case 92:
      case 93:
      case 94:
      case 95:
      case 96:
      case 97:
      case 98:
      case 99:
      case 100:
      case 101:
      case 102:
      case 103:
      case 104:
      case 105:
      case 106:
      case 107:
      case 108:
      case 109:
      case 110:
      case 111:
      case 112:
      case 113:
      case 114:
      case 115:
      case 116:
      case 117:
      case 118:
      case 119:
      case 120:
      case 121:
      case 122:
      case 123:
      case 124:
      case 125:
      case 126:
      case 127:
      case 128:
      case 129:
      case 130:
      case 131:
      case 132:
      case 133:
      case 134:
      case 135:
      case 136:
      case 137:
      case 138:
      case 139:
      case 140:
      case 141:
      case 142:
      case 143:
      case 144:
      case 145:
      case 146:
      case 147:
      case 148:
      case 149:
      case 150:
      case 151:
      case 152:
      case 153:
      case 154:
      case 155:
      case 156:
      case 157:
      case 158:
      case 159:
      case 160:
      case 161:
      case 162:
      case 163:
      case 166:
      case 167:
      case 168:
      case 169:
        // No values are stored, and ctx.pc is 0 to record that the call has no arguments.
        ctx.proc = method;
        ctx.pc = 0;
        return 0;
      default:
        return super.match0(method, ctx);
    }
  }

  // Casts a procedure argument, reporting a mismatch as a Kawa WrongType error.
  private static <T> T cast(Class<T> type, Object value, String procName, int argIndex) {
    try {
      // Class.cast lets null through, so a null argument reaches the screen method uncast rather
      // than failing here.
      return type.cast(value);
    }
    catch (ClassCastException e) {
      // The WrongType error carries the procedure name and the 1-based argument position, and
      // keeps the ClassCastException as its cause.
      throw new WrongType(e, procName, argIndex, value);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Never returns: the unchecked cast lets any Throwable escape, and the RuntimeException return
    // type only allows callers to write "throw rethrow(t)".
    throw (T) thrown;
  }
}
