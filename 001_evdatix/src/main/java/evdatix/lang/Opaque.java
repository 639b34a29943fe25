package evdatix.lang;

/**
 * Indicates that the object should be assumed to be an already-encoded
 * naked blurb.
 *
 * If the object isn't an already-encoded naked blurb, it's best to not
 * annotate with this.
 */
public interface Opaque {
}
