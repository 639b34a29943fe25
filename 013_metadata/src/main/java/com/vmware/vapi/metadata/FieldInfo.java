package com.vmware.vapi.metadata;

import java.util.List;

/**
 * Structural information about a field composed together the set of
 * attributes and their types. For example, the field may be the input
 * parameter of an operation or the return type of an operation if there
 * is a result, or a field of a structure.
 *
 */
public interface FieldInfo extends AnnotationProvider {

    /**
     * Returns the name of the field to which the metadata is associated with.
     *
     * @return field name
     */
    String getFieldName();

    /**
     * Returns the documentation string for the field.
     *
     * @return documentation string
     */
    String getDocString();

    /**
     * Indicates if the field is an identifier whose type can be any member of a
     * set of known types.
     *
     * @return true if the field is an identifier whose type can be any
     *         member of a set of known types, false otherwise
     */
    boolean isIdentifierPolymorphic();

    /**
     * Returns the type of the identifier if the field is an identifier with a
     * specific type.
     *
     * @return type of the identifier, or null
     */
    String getIdentifierType();

    /**
     * Returns the types of the identifier if the field is a polymorphic
     * identifier (indicated by {@see isIdentifierPolymorphic}). Each
     * identifier must be assignable to the type specified in {@see
     * getIdentifierTypeHolder}.
     *
     * @return types of the identifier, or null
     */
    List<String> getIdentifierTypes();

    /**
     * Returns the type-holder for a polymorphic identifier. This type indicates
     * the base type to which an identifier type must be assignable.
     *
     * @return type-holder of the identifier, or null
     */
    String getIdentifierTypeHolder();

    /**
     * Returns the type information associated with the field.
     *
     * @return type information
     */
    TypeInfo getType();

    /**
     * Returns the name of the underlying type if the field's type name is a
     * synthetic type alias. This may be null indicating that the field does not
     * have a synthetic type as its type. Example: Consider the following vmidl
     * that would be used to generate a synthetic validator type alias for the
     * field A.B of type S when the value of S is affected by the @PrincipalId
     * in the service.vmidl.
     * <br/>
     * In service.vmidl:<br/>
     * <pre>
     * &#064;PrincipalId(field = "a.b")
     * service MyService {
     *    void s (S a);
     * }
     * <p/>
     * struct S {
     *    C b;
     * }
     * </pre>
     * In service.json:<br/>
     * <pre>
     * {
     *    type_aliases : {
     *       com.vmware.service._S_B :
     *       {
     *          base_type : com.vmware.C,
     *          ...
     *       },
     *       ...
     *    },
     *    service : {
     *       structures : {
     *          com.vmware.S : {
     *             fields : {
     *                b : {
     *                   name : "b",
     *                   type : {
     *                      type : "ALIAS",
     *                      alias_name : com.vmware.service._S_B
     *                   },
     *                   ...
     *                }
     *             },
     *             ...
     *          }
     *       },
     *       operations : {
     *          s : {
     *                parameters : {
     *                   a : {
     *                      name : "a",
     *                      has_fields_of_type_name : com.vmware.service._A
     *                   },
     *                },
     *                ...
     *             },
     *             ...
     *          }
     *       },
     *       ...
     *    },
     *    ...
     * }
     * </pre>
     * Primitive field types do not have a validator alias and the return value
     * will be null.<br/>
     * Structure ID (i.e. reference types) fields will always have a validator
     * alias, so the return value will be the entity name of the alias.<br/>
     * Containers such as lists, sets, optionals, and maps can have a
     * validator alias if their component types are structure IDs and
     * enumerations of structure IDs and so the return value will be the name of
     * the alias.
     *
     * @return name of the underlying type in the field metadata and null if
     * there is no underlying alias
     */
    String getHasFieldsOfTypeName();
}
