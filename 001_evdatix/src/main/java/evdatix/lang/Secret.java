package evdatix.lang;

/**
 * Indicates that the object should be assumed to be a secret string.
 * Or in simpler terms, supply a redaction hint.
 *
 * If the object doesn't represent a secret, it's best to not
 * annotate with this.
 */
public interface Secret {
}
