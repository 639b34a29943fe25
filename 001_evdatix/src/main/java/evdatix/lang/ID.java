package evdatix.lang;

/**
 * Indicates that the object should be assumed to be a
 * cross-invocation-invariant opaque identifier.
 *
 * If the object isn't a cross-invocation-invariant opaque identifier,
 * it's best to not annotate with this.
 */
public interface ID {
}
