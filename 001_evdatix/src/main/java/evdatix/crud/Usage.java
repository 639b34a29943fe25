/*
 * Enumerates how each argument is treated by the Create, Read and Update annotations.
 */
package evdatix.crud;

public enum Usage {
    OPTIONAL,
    REQUIRED,
    UNUSED,
}
