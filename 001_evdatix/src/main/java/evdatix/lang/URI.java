package evdatix.lang;

/**
 * Indicates that the object should be assumed to be an opaque service
 * locator, such as a Uniform Resource Identifier.
 *
 * If the object isn't an opaque service locator, it's best to not
 * annotate with this.
 */
public interface URI {
}
