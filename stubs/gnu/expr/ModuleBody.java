// Stand-in for Kawa's gnu.expr.ModuleBody: a module's procedures, called by selector.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A subclass handles its selectors in matchN, which checks and stores the N arguments, and applyN,
 * which runs the call. These defaults reject a call as having the wrong number of arguments.
 */
public class ModuleBody {
  public int match0(ModuleMethod method, CallContext ctx) {
    throw wrongCount(method, 0);
  }

  public int match1(ModuleMethod method, Object x, CallContext ctx) {
    throw wrongCount(method, 1);
  }

  public int match2(ModuleMethod method, Object x, Object y, CallContext ctx) {
    throw wrongCount(method, 2);
  }

  public int match4(ModuleMethod method, Object x, Object y, Object z, Object w, CallContext ctx) {
    throw wrongCount(method, 4);
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw wrongCount(method, 0);
  }

  public Object apply1(ModuleMethod method, Object x) {
    throw wrongCount(method, 1);
  }

  public Object apply2(ModuleMethod method, Object x, Object y) {
    throw wrongCount(method, 2);
  }

  public Object apply4(ModuleMethod method, Object x, Object y, Object z, Object w) {
    throw wrongCount(method, 4);
  }

  static IllegalArgumentException wrongCount(ModuleMethod method, int given) {
    return new IllegalArgumentException(method.getName() + ": wrong number of arguments: "
        + given + " given, " + method.numArgs + " expected");
  }
}
