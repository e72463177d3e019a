package software.dratevex.quantities.api;

/**
 * A quantity that holds a number and orders itself against other quantities.
 */
public interface Quantity extends Comparable<Quantity> {

  /**
   * @return the number this quantity holds
   */
  Number toNum();
}
