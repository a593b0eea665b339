// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, known there by its selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  public final int selector;
  final ModuleBody module;
  final String name;
  final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = String.valueOf(name);
    this.numArgs = numArgs;
  }

  public String getName() {
    return name;
  }

  /**
   * Calls the module's match for the number of arguments, then the apply that the match chose. A
   * nonzero match code rejects the call: the code less -786432 is the argument position at fault.
   */
  public Object applyN(Object... args) {
    CallContext ctx = new CallContext();
    int code;
    switch (args.length) {
      case 0:
        code = module.match0(this, ctx);
        break;
      case 1:
        code = module.match1(this, args[0], ctx);
        break;
      case 2:
        code = module.match2(this, args[0], args[1], ctx);
        break;
      case 4:
        code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
        break;
      default:
        throw ModuleBody.wrongCount(this, args.length);
    }
    if (code != 0) {
      int position = code + 786432;
      throw new WrongType(null, name, position, args[position - 1]);
    }
    try {
      switch (ctx.pc) {
        case 0:
          return module.apply0(ctx.proc);
        case 1:
          return module.apply1(ctx.proc, ctx.value1);
        case 2:
          return module.apply2(ctx.proc, ctx.value1, ctx.value2);
        default:
          return module.apply4(ctx.proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
      }
    }
    catch (RuntimeException | Error e) {
      throw e;
    }
    catch (Throwable checked) {
      // Only apply0 declares a checked exception.
      throw new RuntimeException(checked);
    }
  }
}
