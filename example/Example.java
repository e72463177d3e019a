/*
 * Reads a figures name, a percent name and numbers from the command line, and wraps each number in
 * the local Plain quantity. It prints what a SignificantFiguresQuantity and a ThresholdComparison
 * built on that number report against the first number. It ends by sorting the numbers with the
 * PercentDelta itself as the comparator.
 */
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
      // Orders by double value, so Plain(12) and Plain(12.0) compare as 0 although the record's
      // generated equals tells them apart.
      return Double.compare(toNum.doubleValue(), other.toNum().doubleValue());
    }

    @Override
    public ReplaceableQuantity fromNum(Number n) {
      return new Plain(n);
    }
  }

  public static void main(String[] args) {
    // Both names must match enum constants exactly, such as THREE and FIVE, or valueOf throws.
    SignificantFigures figures = SignificantFigures.valueOf(args[0]);
    PercentDelta delta = PercentDelta.valueOf(args[1]);
    List<Plain> numbers = Arrays.stream(args).skip(2).map(a -> new Plain(new BigDecimal(a))).toList();
    // The first number is the fixed reference for every line printed; with no number given, get(0)
    // throws.
    Plain first = numbers.get(0);
    for (Plain n : numbers) {
      var rounded = new SignificantFiguresQuantity(figures, n);
      var near = new ThresholdComparison(delta, n);
      System.out.println(n.toNum() + ": J1 " + rounded.toNum() + "; J2 vs " + first.toNum()
          + " compareTo " + rounded.compareTo(first) + ", equals " + rounded.equals(first)
          + ", hashCode " + rounded.hashCode() + "; J3 fromNum(" + first.toNum() + ") "
          + rounded.fromNum(first.toNum()).toNum() + ", " + near.fromNum(first.toNum()).toNum()
          + "; J4 vs " + first.toNum() + " compareTo " + near.compareTo(first));
    }
    System.out.println("J5 " + numbers.stream().sorted(delta).map(Quantity::toNum).toList());
  }
}
