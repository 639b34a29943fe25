package evdatix.lang;

/**
 * Indicates that the object should be assumed to be 8-bit
 * binary data in encoded form.
 *
 * If the object doesn't represent 8-bit binary data, it's best to not
 * annotate with this.
 */
public interface Binary {
}
