package evdatix.crud;

/**
 * The default read and write data interface exposed by a class.
 */
public enum Style {
    /**
     * On read, only changed values returned; on write, multiple values
     * can be patched in one go. */
    INCREMENTAL_UPDATE,
    /**
     * On read, return complete, consistent state; on write, supply the
     * complete state.
     */
    FULL_UPDATE,
    /**
     * Default for Crud.value, so it applies whenever a class names no style.
     */
    UNSPECIFIED,
}
