package software.dratevex.quantities.sigFigs;

import java.util.Comparator;
import java.util.Objects;

import software.dratevex.quantities.api.ImmutableQuantity;
import software.dratevex.quantities.api.Quantity;
import software.dratevex.quantities.api.ReplaceableQuantity;

/**
 * Used to compare two quantities within a delta.
 *
 * @param p the percent delta that is acceptable
 */
public record ThresholdComparison(ThresholdComparison.PercentDelta p, ImmutableQuantity delegate) implements ReplaceableQuantity {

  /**
   * Primary constructor.
   *
   * @param p        the percent threshold
   * @param delegate the delegate
   */
  public ThresholdComparison {
    Objects.requireNonNull(p);
    Objects.requireNonNull(delegate);
  }

  @Override
  public int compareTo(Quantity other) {
    // The delegate goes first, so the error is measured relative to the other quantity.
    return p.compare(delegate(), other);
  }

  @Override
  public Number toNum() {
    return delegate().toNum();
  }

  @Override
  public ReplaceableQuantity fromNum(Number n) {
    // Assumes the delegate's fromNum returns an ImmutableQuantity; anything else throws
    // ClassCastException.
    return new ThresholdComparison(p, (ImmutableQuantity) delegate().fromNum(n));
  }

  /**
   * All possible valid percent error thresholds.
   */
  public enum PercentDelta implements Comparator<Quantity> {
    ONE(1), FIVE(5), TEN(10);

    private final byte percent;

    PercentDelta(final int value) {
      percent = (byte) value;
    }

    @Override
    public int compare(Quantity first, Quantity second) {
      // Within the threshold counts as equal (0); otherwise the first quantity's own ordering
      // decides.
      return areWithinThreshold(first, second) ? 0 : first.compareTo(second);
    }

    private boolean areWithinThreshold(Quantity first, Quantity second) {
      double error = Math.abs(percentError(first, second));
      return error <= percent;
    }

    /**
     * Calculates percent error.
     *
     * @param first  the actual value
     * @param second the representative value
     * @return the delta expressed as a percent
     */
    private double percentError(Quantity first, Quantity second) {
      double absolute = first.toNum().doubleValue() - second.toNum().doubleValue();
      // Relative to the second value: 105 vs 100 gives 5%, but 100 vs 105 gives -4.76%. A zero
      // second value yields infinity or NaN, which never passes the threshold.
      double relative = absolute / second.toNum().doubleValue();
      return relative * 100.0;
    }
  }
}
