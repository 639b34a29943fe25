package evdatix.lang;

/**
 * Indicates that null is a valid value for the field or collection
 * entity.
 */
public interface Optional<T> {
}
