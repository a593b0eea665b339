// Stand-in for Kawa's gnu.mapping.CallContext: where a match stores a call's arguments for its apply.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public ModuleMethod proc;
  /** The number of arguments that the match stored, which picks the apply of that arity. */
  public int pc;
}
