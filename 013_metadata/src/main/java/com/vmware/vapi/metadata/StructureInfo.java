package com.vmware.vapi.metadata;

import java.util.List;
import java.util.Set;

/**
 * Structural information about a structure.
 *
 */
public interface StructureInfo extends MetadataEntity, AnnotationProvider {

    /**
     * Returns metadata of all fields composed together with their types.
     *
     * @return a list of metadata of all the fields composing the structure
     */
    List<FieldInfo> getFieldMetadata();

    /**
     * Returns enumerations associated with the fields of the structure. If there
     * are no enumerations, the method would return an empty set.
     *
     * @return set of {@link EnumInfo} or an empty set
     */
    Set<EnumInfo> getEnumerations();

    /**
     * Returns multiple underlying unions for the structure. There can be unions
     * for all the fields of type struct or list of struct recursively
     * which serve as discriminant for the unions. One mandatory requirement is
     * that the discriminant field must be integer enum, string or bool type.
     * Integer enum is valid when corresponding enum field does not overlap with
     * the field of primitive integer type. If there is at least one struct or
     * list of list of struct type along with one of the primitive or null type
     * union is not created. If multiple cases have single struct or list of
     * struct fields then several unions are created for mutually exclusive
     * fields of the struct field of each case.
     *
     * @return set of {@link UnionInfo} describing the underlying unions for the
     *         structure
     */
    Set<UnionInfo> getUnions();

    /**
     * Returns the named resources (privileges) required for the callers of this
     * structure.
     *
     * @return set of named privileges for the structure, or null if it is not
     *         set
     */
    Set<String> getPrivileges();

    /**
     * Return true if the structure is an error structure.
     *
     * @return true if is a error structure.
     */
    boolean isError();
}
