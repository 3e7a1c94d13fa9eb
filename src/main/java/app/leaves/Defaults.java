/*
 * Holds one shared constant: a default index of zero.
 */
package app.leaves;

public abstract class Defaults {
  public static final int DEFAULT_INDEX = 0;
}
