package evdatix.lang;

/**
 * Indicates that the object should be assumed to be a date/time
 * specification adhering to ISO 8601.
 *
 * If the object doesn't represent a date/time specification adhering to
 * ISO 8601, it's best to not annotate with this.
 */
public interface DateTime {
}
