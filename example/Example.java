import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import software.dratevex.quantities.api.ImmutableQuantity;
import software.dratevex.quantities.api.Quantity;
import software.dratevex.quantities.api.ReplaceableQuantity;
import software.dratevex.quantities.sigFigs.SignificantFiguresQuantity;
import software.dratevex.quantities.sigFigs.SignificantFiguresQuantity.SignificantFigures;
import software.dratevex.quantities.sigFigs.ThresholdComparison;
import software.dratevex.quantities.sigFigs.ThresholdComparison.PercentDelta;

/**
 * A caller of the library: Example.java FIGURES PERCENT NUMBER... (say THREE FIVE 12345 12349 13000).
 */
public class Example {

  /** The caller's own quantity, which the library wraps. */
  record Plain(Number toNum) implements ImmutableQuantity {
    @Override
    public int compareTo(Quantity other) {
      return Double.compare(toNum.doubleValue(), other.toNum().doubleValue());
    }

    @Override
    public ReplaceableQuantity fromNum(Number n) {
      return new Plain(n);
    }
  }

  public static void main(String[] args) {
    SignificantFigures figures = SignificantFigures.valueOf(args[0]);
    PercentDelta delta = PercentDelta.valueOf(args[1]);
    List<Plain> numbers = Arrays.stream(args).skip(2).map(a -> new Plain(new BigDecimal(a))).toList();
    Plain first = numbers.get(0);
    SignificantFiguresQuantity rounded = new SignificantFiguresQuantity(figures, first);
    ThresholdComparison near = new ThresholdComparison(delta, first);
    System.out.println("J1 " + first.toNum() + " at " + figures + ": " + rounded.toNum());
    for (Plain other : numbers.subList(1, numbers.size())) {
      System.out.println("J2 vs " + other.toNum() + ": compareTo " + rounded.compareTo(other)
          + ", equals " + rounded.equals(other) + ", same hash "
          + (rounded.hashCode() == new SignificantFiguresQuantity(figures, other).hashCode()));
      System.out.println("J4 vs " + other.toNum() + " within " + delta + ": compareTo "
          + near.compareTo(other));
    }
    Plain last = numbers.get(numbers.size() - 1);
    System.out.println("J3 fromNum(" + last.toNum() + "): " + rounded.fromNum(last.toNum()).toNum()
        + " at " + figures + ", " + near.fromNum(last.toNum()).toNum() + " within " + delta);
    System.out.println("J5 sorted: " + numbers.stream().sorted(delta).map(Quantity::toNum).toList());
  }
}
