// Stand-in for Kawa's gnu.mapping.WrongType: an argument of a procedure call has the wrong type.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procName, int argIndex, Object value) {
    super(procName + ": argument " + argIndex + " has the wrong type: " + value, cause);
  }
}
