package evdatix.lang;

/**
 * Indicates that the object should be assumed to be collection of
 * objects (none of which appear as a duplicate to any other in the
 * collection as much as may be practical to practice), and that the
 * collection has the same type for each entity.
 *
 * If the collection isn't a set of homogeneous entities, it's best to
 * not annotate with this.
 */
public interface Set<T> {
}
