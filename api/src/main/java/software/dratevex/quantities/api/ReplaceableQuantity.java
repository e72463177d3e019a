package software.dratevex.quantities.api;

/**
 * A quantity that can give a copy of itself holding another number.
 */
public interface ReplaceableQuantity extends Quantity {

  /**
   * @param n the number the copy holds
   * @return a quantity like this one, holding {@code n}
   */
  ReplaceableQuantity fromNum(Number n);
}
