package evdatix.lang;

/**
 * Indicates collections of key/value pairs.
 */
public interface Map<K, V> {
}
