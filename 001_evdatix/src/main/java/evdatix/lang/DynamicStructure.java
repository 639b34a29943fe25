/*
 * Declares an empty marker interface that types can implement, with no members.
 */
package evdatix.lang;

public interface DynamicStructure {
}
