/*
 * Three values marking something as required, optional or unused.
 */
package evdatix.crud;

public enum Usage {
    REQUIRED,
    OPTIONAL,
    UNUSED
}
