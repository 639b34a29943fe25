package com.vmware.vapi.metadata;

/**
 * Type information about generic types used in vapi infrastructure. The type
 * information is for an upper-bound type and does not encapsulate all the
 * types that are assignable to a type. The following are the absolute upper
 * bound types and they do not have any upper bound types:
 * <ul>
 * <li>{@code List<TypeUpperBound>}</li>
 * <li>{@code Optional<TypeUpperBound>}</li>
 * <li>{@code Set<TypeUpperBound>}</li>
 * <li>{@code Map<TypeUpperBound, TypeUpperBound>}</li>
 * </ul>
 *
 */
public interface GenericTypeInfo extends TypeInfo {

    /**
     * Indicates if the type was declared as a {@code List<TypeUpperBound>}
     * or is an alias of it.
     *
     * @return true if the type was declared as a
     *         {@code List<TypeUpperBound>} or is an alias of it,
     *         false otherwise
     */
    boolean isList();

    /**
     * Indicates if the type was declared as a
     * {@code Optional<TypeUpperBound>} or is an alias of it.
     *
     * @return true if the type was declared as a
     *         {@code Optional<TypeUpperBound>} or is an alias of it,
     *         false otherwise
     */
    boolean isOptional();

    /**
     * Indicates if the type was declared as a
     * {@code Set<TypeUpperBound>} or is an alias of it.
     *
     * @return true if the type was declared as a
     *         {@code Set<TypeUpperBound>} or is an alias of it,
     *         false otherwise
     */
    boolean isSet();

    /**
     * Indicates if the type was declared as a
     * {@code Map<TypeUpperBound, TypeUpperBound>} or is an alias of it.
     *
     * @return true if the type was declared as a
     *         {@code Map<TypeUpperBound, TypeUpperBound>} or is an alias of it,
     *         false otherwise
     */
    boolean isMap();

    /**
     * Returns the type of the element in {@code List<TypeUpperBound>},
     * {@code Optional<TypeUpperBound>}, and {@code Set<TypeUpperBound>}.
     *
     * @return upper bound type of the element
     */
    TypeInfo getElementType();

    /**
     * Returns the key type of the element in
     * {@code Map<TypeUpperBound, TypeUpperBound>}.
     *
     * @return upper bound type of the key
     */
    TypeInfo getMapKeyType();

    /**
     * Returns the value type of the element in
     * {@code Map<TypeUpperBound, TypeUpperBound>}.
     *
     * @return upper bound type of the value
     */
    TypeInfo getMapValueType();
}
