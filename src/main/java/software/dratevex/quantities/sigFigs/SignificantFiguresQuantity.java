/*
 * Wraps a replaceable quantity so its value reads rounded to a fixed count of significant figures.
 * toNum rounds the inner value, compareTo and equals weigh it against the other quantity rounded
 * alike, and fromNum keeps the precision around the replaced inner quantity.
 */
package software.dratevex.quantities.sigFigs;

import java.math.BigDecimal;
import java.math.MathContext;

import software.dratevex.quantities.api.Quantity;
import software.dratevex.quantities.api.ReplaceableQuantity;

public record SignificantFiguresQuantity(SignificantFiguresQuantity.SignificantFigures f, ReplaceableQuantity v) implements ReplaceableQuantity {

    @Override
    public int compareTo(Quantity other) {
        // With THREE, 12.345 and 12.3 compare equal.
        return ((BigDecimal) toNum()).compareTo(f.sigFigs(other.toNum()));
    }

    @Override
    public int hashCode() {
        // Truncates toward zero, so equal values like 12 and 12.0 share a hash.
        return toNum().intValue();
    }

    @Override
    public boolean equals(Object o) {
        // Through compareTo: BigDecimal.equals also weighs the scale, so 12 and 12.0 would differ.
        return o == this || (o instanceof Quantity p && compareTo(p) == 0);
    }

    @Override
    public Number toNum() {
        return f.sigFigs(v.toNum());
    }

    @Override
    public ReplaceableQuantity fromNum(Number n) {
        return new SignificantFiguresQuantity(f, v.fromNum(n));
    }

    /**
     * All valid numbers of significant figures for a String representation of a quantity.
     */
    public enum SignificantFigures {
        ONE((byte) 1), TWO((byte) 2), THREE((byte) 3),
        FOUR((byte) 4), FIVE((byte) 5), SIX((byte) 6),
        SEVEN((byte) 7), EIGHT((byte) 8), NINE((byte) 9),
        TEN((byte) 10);

        private final byte digits;

        SignificantFigures(byte num) {
            digits = num;
        }

        BigDecimal sigFigs(Number number) {
            // Parsing the string keeps a double's printed digits, such as 0.1, not its binary
            // expansion.
            BigDecimal decimal = new BigDecimal(number.toString());
            // With THREE, 12345 rounds half-up to 1.23E+4.
            return decimal.round(new MathContext(digits));
        }
    }
}
