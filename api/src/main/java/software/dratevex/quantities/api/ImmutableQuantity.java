package software.dratevex.quantities.api;

/**
 * A replaceable quantity whose number never changes: {@link #fromNum} gives a new one.
 */
public interface ImmutableQuantity extends ReplaceableQuantity {
}
