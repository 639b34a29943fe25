package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * The ServiceInfo class describes a service structure.
 *
 * This class is not thread safe.
 */
public final class ServiceInfo implements Serializable, StaticStructure {

    private final static long serialVersionUID = 1L;
    /**
     * operations and structures live only in these fields until _updateDataValue writes them into
     * __origStructValue.
     */
    private List<OperationData> operations;
    private List<StructureData> structures;
    /*
     * The internal StructValue representing this class
     */
    protected final StructValue __origStructValue;

    /**
     * This constructor creates a new instance of ServiceInfo with
     * no fields initialized. */
     public ServiceInfo() {
        // Wraps a fresh struct named after StructDefinitions.serviceInfo. For default-built
        // instances, _getCanonicalName therefore equals _getCanonicalTypeName.
        this(createEmptyStructValue());
    }

    /**
     * This constructor can be used internally by the VAPI runtime
     * to create new instances of the structure with an existing struct value.
     *
     * @param origStructValue The existing struct value to wrap in
     * the new instance. The new instance holds a reference to
     * the struct value.
     */
    protected ServiceInfo(StructValue origStructValue) {
        // toString, _getDataValue and _getCanonicalName all dereference this struct, so a null one
        // is refused at construction.
        Validate.notNull(origStructValue);

        // The caller's struct is kept by reference, so each later sync overwrites entries in that
        // same object.
        this.__origStructValue = origStructValue;

    }

    /**
     * Retrieve operations.
     *
     * When {@link #getOperations()} is invoked, it might return the value
     * that was passed to {@link #setOperations(List)} or the contents
     * of {@link #getOperations()} might be re-read from the underlying
     * {@link com.vmware.vapi.data.StructValue StructValue}.
     * The client code must not rely on any specific behavior and assume
     * that it is not tied to any specific instance.
     *
     * <p><i>Description of the operations field:</i><br>
     * Identifiers of all the service operations
     *
     *
     * @return the operations
     */
    public List<OperationData> getOperations() {
        // Reads only the field. Wrapping a struct does not fill it, so it stays null until
        // setOperations is called.
        return this.operations;
    }

    /**
     * Set operations.
     *
     * When {@link #setOperations(List)} is invoked, the field
     * might changed immediately or later.
     *
     *
     * <p><i>Description of the operations field:</i><br>
     * Identifiers of all the service operations
     *
     *
     * @param operations The new operations value.
     */
    public void setOperations(
            List<OperationData> operations) {
        // The list is kept as given. Changes made to it before the next sync are included when the
        // struct is written.
        this.operations = operations;
    }

    /**
     * Retrieve structures.
     *
     * When {@link #getStructures()} is invoked, it might return the value
     * that was passed to {@link #setStructures(List)} or the contents
     * of {@link #getStructures()} might be re-read from the underlying
     * {@link com.vmware.vapi.data.StructValue StructValue}.
     * The client code must not rely on any specific behavior and assume
     * that it is not tied to any specific instance.
     *
     * <p><i>Description of the structures field:</i><br>
     * Identifiers of the structures involved in the service operations
     *
     *
     * @return the structures
     */
    public List<StructureData> getStructures() {
        // Like getOperations, this returns null for a wrapped instance until setStructures is
        // called.
        return this.structures;
    }

    /**
     * Set structures.
     *
     * When {@link #setStructures(List)} is invoked, the field
     * might changed immediately or later.
     *
     *
     * <p><i>Description of the structures field:</i><br>
     * Identifiers of the structures involved in the service operations
     *
     *
     * @param structures The new structures value.
     */
    public void setStructures(
            List<StructureData> structures) {
        this.structures = structures;
    }

    /**
     * Returns the {@link com.vmware.vapi.bindings.type.Type Type} of the
     * {@link ServiceInfo} instance.
     * @return The {@link com.vmware.vapi.bindings.type.Type Type} of the
     * {@link ServiceInfo} instance.
     */
    public StructType _getType() {
        return StructDefinitions.serviceInfo;
    }

    /**
     * Returns the {@link com.vmware.vapi.data.StructValue StructValue}
     * representing the current {@link ServiceInfo} instance.
     * @return The {@link com.vmware.vapi.data.StructValue StructValue}
     * representing the {@link ServiceInfo} instance.
     */
    public StructValue _getDataValue() {
        // Syncing before returning keeps the struct in step with the latest setter calls.
        _updateDataValue();
        return __origStructValue;
    }

    /**
     * Populate the fields from the current {@link ServiceInfo}
     * instance in the underlying {@link com.vmware.vapi.data.StructValue StructValue}.
     */
    protected void _updateDataValue() {
        // Both lists are written on every sync. Their current values, null included, replace
        // whatever the wrapped struct held.
        __origStructValue.setField(
                "operations",
                BindingsUtil.toDataValue(
                        this.operations,
                        _getType(),
                        "operations"));
        __origStructValue.setField(
                "structures",
                BindingsUtil.toDataValue(
                        this.structures,
                        _getType(),
                        "structures"));
    }

    /**
     * Validates the current {@link ServiceInfo}
     * instance using its underlying {@link com.vmware.vapi.data.StructValue StructValue}.
     */
    public void _validate() {
        // Validates the freshly synced struct, not the struct as it was wrapped.
        _getType().validate(_getDataValue());
    }

    /**
     * Compare the specified object with the current {@link ServiceInfo} instance
     * for equality and return the result.
     *
     * @param obj Object to be compared for equality.
     * @return <code>true</code> if the input parameter is of the same type
     *          and the value held by that instance is identical to the value
     *          held by this instance, <code>false</code> otherwise
     */
    @Override
    public boolean equals(Object obj) {
        // Equality and hashing share one BindingsUtil basis, so they stay consistent.
        return BindingsUtil.areEqual(this, obj);
    }

    /**
     * Returns the hash code value of the current {@link ServiceInfo}
     * instance.
     */
    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    /**
     * Returns the string representation of the current {@link ServiceInfo}
     * instance.
     */
    @Override
    public String toString() {
        // Uses the struct as last synced; nothing here calls _updateDataValue.
        return BindingsUtil.convertToString(this, __origStructValue);
    }

    /**
     * Checks whether this structure has the name specified by the provided class
     *
     * @param clazz The Class reference to check against
     * @return {@code true} if the structure has the same name, {@code false} otherwise
     */
    public boolean _hasTypeNameOf(Class<? extends com.vmware.vapi.bindings.Structure> clazz) {
        // The answer depends on the wrapped struct's name, not on StructDefinitions.serviceInfo.
        return BindingsUtil.hasTypeNameOf(__origStructValue, clazz);
    }

    /**
     *  Converts the current instance to a {@link com.vmware.vapi.bindings.Structure Structure}
     * of the specified class.
     *
     * @param clazz Class that the current instance should be converted to
     * @return {@link com.vmware.vapi.bindings.Structure Structure} of type clazz containing the data of the current instance
     */
    public <T extends com.vmware.vapi.bindings.Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }
    /**
     * Static form of _getType for callers without an instance.
     */
    public static StructType _getClassType() {
        return StructDefinitions.serviceInfo;
    }

    /**
     * Can differ from _getCanonicalTypeName if the wrapped struct carries another name.
     */
    public String _getCanonicalName() {
        return __origStructValue.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * Shares the given struct value rather than copying it.
     */
    public static ServiceInfo _newInstance(StructValue structValue) {
        return new ServiceInfo(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.serviceInfo.getName());
    }

}
