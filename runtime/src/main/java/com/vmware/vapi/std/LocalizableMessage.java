/*
 * Carries a message id, its default text and the arguments substituted into it as a bindings
 * structure, and turns it into the runtime's generic StructValue form. The three static fields
 * live in plain Java fields. The StructValue in __dynamicStructureFields supplies the type name
 * and any extra fields outside the static type. _getDataValue merges the two by copying the
 * dynamic struct and writing the static fields into the copy. Equality, hashing, printing and type
 * conversion are handed to BindingsUtil, and field types come from
 * StructDefinitions.localizableMessage.
 */
package com.vmware.vapi.std;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Binding class for structure type {@code com.vmware.vapi.std.localizable_message}: a message
 * identifier, its default (English) text and the arguments substituted into it.
 */
public final class LocalizableMessage implements Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    private String id;
    private String defaultMessage;
    private List<String> args;
    /**
     * Holds the type name and the fields outside the static type. Never null.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Constructor that accepts all the fields
     * @param id required property for {@code id}
     * @param defaultMessage required property for {@code default_message}
     * @param args required property for {@code args}
     */
    public LocalizableMessage(String id, String defaultMessage, List<String> args) {
        // Each public constructor starts from an empty struct named after the static type, so the
        // canonical name is set before any dynamic field is added.
        this(createEmptyStructValue());
        this.id = id;
        this.defaultMessage = defaultMessage;
        this.args = args;
    }

    /**
     * Default constructor
     */
    public LocalizableMessage() {
        this(createEmptyStructValue());
    }

    /**
     * Constructor for internal use
     */
    protected LocalizableMessage(StructValue __dynamicStructureFields) {
        // Validate.notNull throws IllegalArgumentException for a null struct, which keeps the
        // field non-null for every method below.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDefaultMessage() {
        return defaultMessage;
    }

    public void setDefaultMessage(String defaultMessage) {
        this.defaultMessage = defaultMessage;
    }

    public List<String> getArgs() {
        return args;
    }

    public void setArgs(List<String> args) {
        this.args = args;
    }

    @Override
    public StructType _getType() {
        return StructDefinitions.localizableMessage;
    }

    @Override
    public StructValue _getDataValue() {
        // The static fields are written into the copy rather than the held struct, so the held
        // struct keeps only the fields added through _setDynamicField or passed to _newInstance.
        StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(StructValue structValue) {
        // Each static value is converted with the field type declared in StructDefinitions; for
        // example, args becomes a list of string values, and a null id is handed to the converter
        // as it stands.
        structValue.setField("id", BindingsUtil.toDataValue(id, _getType().getField("id")));
        structValue.setField("default_message",
                BindingsUtil.toDataValue(defaultMessage, _getType().getField("default_message")));
        structValue.setField("args", BindingsUtil.toDataValue(args, _getType().getField("args")));
    }

    @Override
    public void _validate() {
        // Validation checks the merged value, so dynamic fields are checked together with id,
        // default_message and args.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(Object obj) {
        return BindingsUtil.areEqual(this, obj);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        // The dynamic struct is passed along so that extra fields appear in the text next to the
        // static ones.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
        // The check uses the name stored in the dynamic struct, which for an instance built by
        // _newInstance is whatever name that struct carries.
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @Override
    public <T extends Structure> T _convertTo(Class<T> clazz) {
        return BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(String fieldName, DataValue fieldValue) {
        // Canonical static names such as "default_message" (not "defaultMessage") are refused, so
        // a dynamic field can never share a name with a static one.
        if (_getType().getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure contains static field with name " + fieldName);
        }
        __dynamicStructureFields.setField(fieldName, fieldValue);
    }

    @Override
    public DataValue _getDynamicField(String fieldName) {
        // Only names stored in the dynamic struct are found: asking for "id" throws even though it
        // is a static field.
        if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
            throw new BindingsException("The structure doesn't contain dynamic field with name " + fieldName);
        }
        return __dynamicStructureFields.getField(fieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    public static StructType _getClassType() {
        return StructDefinitions.localizableMessage;
    }

    @Override
    public String _getCanonicalName() {
        // Unlike _getCanonicalTypeName, this reads the instance's own struct, so the two can
        // differ for an instance built from a foreign struct.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * New instance given the underlying StructValue
     * @param structValue underlying StructValue
     * @return new instance of {@link LocalizableMessage}
     */
    public static LocalizableMessage _newInstance(StructValue structValue) {
        // The struct is kept as given, and the constructor leaves id, defaultMessage and args null
        // instead of reading them from it.
        return new LocalizableMessage(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(StructDefinitions.localizableMessage.getName());
    }
}
