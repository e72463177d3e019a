/*
 * Drives SignificantFiguresQuantity and ThresholdComparison through a minimal Num delegate and
 * checks their results: half-up rounding with exact BigDecimal scale; comparison, equality and
 * hash at the set figures; fromNum keeping the setting; percent-threshold comparison and its edge;
 * PercentDelta as a Comparator; and null rejection.
 */
package software.dratevex.quantities.sigFigs;

import static org.junit.jupiter.api.Assertions.*;
import static software.dratevex.quantities.sigFigs.SignificantFiguresQuantity.SignificantFigures.*;
import static software.dratevex.quantities.sigFigs.ThresholdComparison.PercentDelta.FIVE;
import static software.dratevex.quantities.sigFigs.ThresholdComparison.PercentDelta.TEN;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Stream;
import org.junit.jupiter.api.Test;
import software.dratevex.quantities.api.*;

class QuantitiesTest {

  /** The caller's own quantity, as the tests hand it to the library. */
  record Num(Number toNum) implements ImmutableQuantity {
    public int compareTo(Quantity other) {
      return Double.compare(toNum.doubleValue(), other.toNum().doubleValue());
    }

    public ReplaceableQuantity fromNum(Number n) {
      return new Num(n);
    }
  }

  static SignificantFiguresQuantity sig(SignificantFiguresQuantity.SignificantFigures f, Number n) {
    return new SignificantFiguresQuantity(f, new Num(n));
  }

  @Test
  void roundsHalfUpToTheFigures() {
    // BigDecimal equals also compares scale, so the expected strings fix it exactly: 12345 at
    // three figures must be 1.23E+4, and below, 0.1 must not become 0.100.
    assertEquals(new BigDecimal("1.23E+4"), sig(THREE, 12345).toNum());
    // 0.125 is exact in binary, so this is a true tie, and 0.13 rather than 0.12 shows half-up,
    // not half-even.
    assertEquals(new BigDecimal("0.13"), sig(TWO, 0.125).toNum());
    assertEquals(new BigDecimal("0.1"), sig(THREE, 0.1).toNum());
  }

  @Test
  void comparesAndEqualsAtTheFigures() {
    assertEquals(0, sig(THREE, 12345).compareTo(new Num(12349)));
    // assertEquals calls equals on the expected side, so this tests the wrapper's equals taking a
    // Num, where 12345 and 12349 both round to 1.23E+4.
    assertEquals(sig(THREE, 12345), new Num(12349));
    assertEquals(sig(THREE, 12), new Num(12.0));
    assertEquals(sig(THREE, 12345).hashCode(), sig(THREE, 12349).hashCode());
    assertTrue(sig(THREE, 12345).compareTo(new Num(12400)) < 0);
  }

  @Test
  void fromNumKeepsTheFiguresOrTheDelta() {
    var s = (SignificantFiguresQuantity) sig(TWO, 1).fromNum(456);
    assertEquals(List.of(TWO, new BigDecimal("4.6E+2")), List.of(s.f(), s.toNum()));
    var t = (ThresholdComparison) new ThresholdComparison(TEN, new Num(1)).fromNum(7);
    // The 7 boxes to Integer, so toNum must hand back the 7 given, unrounded.
    assertEquals(List.of(TEN, 7), List.of(t.p(), t.toNum()));
  }

  @Test
  void equalWithinThePercentElseTheDelegatesOrder() {
    assertEquals(0, new ThresholdComparison(FIVE, new Num(104)).compareTo(new Num(100)));
    assertTrue(new ThresholdComparison(FIVE, new Num(90)).compareTo(new Num(100)) < 0);
  }

  @Test
  void percentDeltaOrdersQuantities() {
    Stream<Quantity> nums = Stream.of(new Num(30), new Num(10), new Num(20));
    assertEquals(List.of(new Num(10), new Num(20), new Num(30)), nums.sorted(FIVE).toList());
  }

  @Test
  void errorIsRelativeToTheSecondAndTheEdgeCounts() {
    // Equal at exactly 5%, since 95 is 5% below 100, while 100 is about 5.26% above 95 and so
    // differs, consistent with the second argument being the base.
    assertEquals(0, FIVE.compare(new Num(95), new Num(100)));
    assertTrue(FIVE.compare(new Num(100), new Num(95)) > 0);
    assertTrue(TEN.compare(new Num(1), new Num(0)) > 0);
  }

  @Test
  void refusesNullsAndADelegateThatTurnsMutable() {
    assertThrows(NullPointerException.class, () -> new ThresholdComparison(null, new Num(1)));
    assertThrows(NullPointerException.class, () -> new ThresholdComparison(FIVE, null));
    ImmutableQuantity turnsMutable = new ImmutableQuantity() {
      public Number toNum() {
        return 1;
      }

      public int compareTo(Quantity other) {
        return 0;
      }

      public ReplaceableQuantity fromNum(Number n) {
        return sig(TWO, n);
      }
    };
    // Here the delegate's fromNum returns a SignificantFiguresQuantity, and the test expects
    // ClassCastException from ThresholdComparison.fromNum.
    assertThrows(ClassCastException.class, () -> new ThresholdComparison(FIVE, turnsMutable).fromNum(2));
  }
}
