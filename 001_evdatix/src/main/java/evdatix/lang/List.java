package evdatix.lang;

/**
 * Indicates that the object should be assumed to be collection of
 * objects having the same type.
 *
 * If the collection isn't a list of homogeneous entities, it's best to
 * not annotate with this.
 */
public interface List<T> {
}
