/*
 * Nested structure bindings that each keep their declared (static) fields in plain Java fields and
 * any undeclared (dynamic) fields in a separate StructValue tagged with the type's name. Each type
 * is looked up in IncludableStructuresDefinitions, which supplies the field names, field types and
 * validation rules. _getDataValue merges the two sides into one StructValue, and that merged value
 * feeds validation. A Builder takes every static field at construction and fills a default
 * instance, while _newInstance wraps an existing StructValue as the dynamic-field store. Equality,
 * hashing, string output and type conversion are all delegated to BindingsUtil.
 */
package com.vmware.vapi.test.structures.test_suffix;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Defines nested classes for the includable structures.
 */
public interface IncludableStructuresTypes {
/**
 * Binding for the perimeterBeforeShape type; its one static field, shape, is held as a generic
 * Structure, so any structure binding can be assigned here and its encoding is left to the
 * declared field type.
 */
final class PerimeterBeforeShape implements java.io.Serializable, StaticStructure {

    /**
     * Fixed so that serialized instances stay readable while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Property containing the shape
     */
    private Structure shape;
    /**
     * Holds only fields not declared on the type; _setDynamicField keeps declared names out of it,
     * and its name is what _getCanonicalName reports.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public PerimeterBeforeShape() {
        // A fresh instance starts with an empty struct named after the type, so it has no dynamic
        // fields and its canonical name equals the type name.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected PerimeterBeforeShape(
            final StructValue __dynamicStructureFields) {
        // Commons Lang throws IllegalArgumentException here, so every later method can use the
        // dynamic store without null checks.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public Structure getShape() {
        return this.shape;
    }

    public void setShape(final Structure shape) {
        this.shape = shape;
    }

    @Override
    public StructType _getType() {
        // Returns the shared definition, so instance and static lookups (_getClassType) agree on
        // field names and validation rules.
        return IncludableStructuresDefinitions.perimeterBeforeShape;
    }

    @Override
    public StructValue _getDataValue() {
        // Starting from the result of copy() rather than the stored struct keeps the static values
        // written below out of the dynamic store; writing into it directly would make
        // _getDynamicFieldNames list "shape" as if it were dynamic.
        final StructValue dataValue = __dynamicStructureFields.copy();
        // Static fields are written after the dynamic ones, so the Java field values are what the
        // merged struct carries for declared names.
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // The declared field type from the definition tells BindingsUtil how to encode the Java
        // value, here a nested Structure, into a DataValue.
        _output.setField("shape", BindingsUtil.toDataValue(
                this.shape, _getType().getField("shape")));
    }

    @Override
    public void _validate() {
        // Validation runs on the merged value, so it checks the static and dynamic fields together
        // against the definition; a null shape reaches the type's validate as whatever toDataValue
        // produced for it.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        // Equality and hashing are both left to BindingsUtil and take the whole object, so they
        // stay consistent with each other as long as both helpers are kept in step.
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        // The dynamic store is passed alongside the object so the text can include fields that are
        // not declared on the type.
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        // The check uses the dynamic store, whose name may differ from the type name when the
        // instance was built by _newInstance from a foreign struct.
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        // The unchecked cast is sound only as far as BindingsUtil.convertTo returns an instance of
        // the requested class.
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // Declared names are refused so a dynamic value can never shadow a static one; for example
        // setting "shape" here throws, while any other name is stored.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        // Setting an existing dynamic name again stores the new value under that name.
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // A missing name throws instead of returning null, so callers should check
        // _getDynamicFieldNames first when a field is optional.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        // Lists dynamic names only; "shape" is never among them unless the struct passed to
        // _newInstance already held it.
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure PerimeterBeforeShape.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.perimeterBeforeShape;
    }

    @Override
    public String _getCanonicalName() {
        // Reads the name of the dynamic store, not of the definition, so it reflects the struct
        // the instance was created from.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        // Static counterpart to _getCanonicalName that always answers with the definition's name,
        // with no instance needed.
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static PerimeterBeforeShape _newInstance(
            final StructValue structValue) {
        // The given struct becomes the dynamic store as is, while shape stays null until set; a
        // null argument fails in the constructor's notNull check.
        return new PerimeterBeforeShape(structValue);
    }

    private static StructValue createEmptyStructValue() {
        // Named after the definition so a default instance passes type-name checks made through
        // _hasTypeNameOf.
        return new StructValue(IncludableStructuresDefinitions.perimeterBeforeShape.getName());
    }

    /**
     * Requires shape up front; the built object has no dynamic fields because build goes through
     * the default constructor.
     */
    public static final class Builder {

        private Structure shape;

        /**
         * Builder class constructor
         * @param shape
         */
        public Builder(final Structure shape) {
            this.shape = shape;
        }

        public PerimeterBeforeShape build() {
            // Each call to build makes a new instance, so one builder can produce several objects
            // that share the same shape reference.
            final PerimeterBeforeShape result = new PerimeterBeforeShape();
            result.setShape(this.shape);
            return result;
        }
    }

}

/**
 * Binding for the shape type with a single String static field, color, following the same static
 * and dynamic split as the other bindings here.
 */
final class Shape implements java.io.Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Property containing the color
     */
    private String color;
    /**
     * Holds shape's undeclared fields only; "color" is rejected by _setDynamicField, so it can
     * reach this store only through _newInstance.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public Shape() {
        // Default instances start with an empty struct named after the shape definition, giving
        // them no dynamic fields.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected Shape(
            final StructValue __dynamicStructureFields) {
        // Rejects a null store with IllegalArgumentException before any field is assigned.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    @Override
    public StructType _getType() {
        return IncludableStructuresDefinitions.shape;
    }

    @Override
    public StructValue _getDataValue() {
        // The merge works on the copy() result, so color written below never lands in the stored
        // dynamic struct.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // color is encoded with the type recorded for it in the shape definition; a null color is
        // passed to BindingsUtil unchanged.
        _output.setField("color", BindingsUtil.toDataValue(
                this.color, _getType().getField("color")));
    }

    @Override
    public void _validate() {
        // Validates the merged value, so an unset color and any dynamic fields are both judged by
        // the shape definition.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // Trying to set "color" dynamically throws, because it is a declared field of shape.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // Unknown names throw BindingsException rather than yielding null.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure Shape.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.shape;
    }

    @Override
    public String _getCanonicalName() {
        // May differ from _getCanonicalTypeName when the instance wraps a struct from _newInstance
        // carrying another name.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static Shape _newInstance(
            final StructValue structValue) {
        // Wraps the given struct as the dynamic store; color stays null until set.
        return new Shape(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(IncludableStructuresDefinitions.shape.getName());
    }

    /**
     * Takes the color at construction; build returns a new default Shape with only that static
     * field set.
     */
    public static final class Builder {

        private String color;

        /**
         * Builder class constructor
         * @param color
         */
        public Builder(final String color) {
            this.color = color;
        }

        public Shape build() {
            final Shape result = new Shape();
            result.setColor(this.color);
            return result;
        }
    }

}

/**
 * Binding for the rectangle type with three static fields, two longs and a String, merged with any
 * dynamic fields by _getDataValue.
 */
final class Rectangle implements java.io.Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Property containing the width of the Rectangle
     */
    private long width;

    /**
     * Property containing the height of the rectangle
     */
    private long height;

    /**
     * Property containing the color
     */
    private String color;
    /**
     * Carries only fields not declared on rectangle; "width", "height" and "color" are refused by
     * _setDynamicField.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public Rectangle() {
        // Starts with an empty struct named after the rectangle definition.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected Rectangle(
            final StructValue __dynamicStructureFields) {
        // A null store fails here with IllegalArgumentException.
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public long getWidth() {
        return this.width;
    }

    public void setWidth(final long width) {
        this.width = width;
    }

    public long getHeight() {
        return this.height;
    }

    public void setHeight(final long height) {
        this.height = height;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    @Override
    public StructType _getType() {
        return IncludableStructuresDefinitions.rectangle;
    }

    @Override
    public StructValue _getDataValue() {
        // Using the copy() result keeps the three static values out of the stored dynamic struct.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // The three declared fields are written in turn after the dynamic ones; for example a
        // Builder(3, 4, "red") instance with dynamic field "x" yields a struct holding x, width 3,
        // height 4 and color red.
        _output.setField("width", BindingsUtil.toDataValue(
                this.width, _getType().getField("width")));
        _output.setField("height", BindingsUtil.toDataValue(
                this.height, _getType().getField("height")));
        _output.setField("color", BindingsUtil.toDataValue(
                this.color, _getType().getField("color")));
    }

    @Override
    public void _validate() {
        // Any range or optional-field rules on width, height and color come from the rectangle
        // definition, applied to the merged value.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // Each of the three declared names is refused here; for example setting "height" throws
        // BindingsException.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // Only dynamic names are found; asking for "width" throws, because static fields live in
        // Java fields, not the store.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure Rectangle.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.rectangle;
    }

    @Override
    public String _getCanonicalName() {
        // Reports the dynamic store's name, which is the rectangle type name for Builder and
        // default instances.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static Rectangle _newInstance(
            final StructValue structValue) {
        // The wrapped struct becomes the dynamic store; width and height start at 0 and color at
        // null.
        return new Rectangle(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(IncludableStructuresDefinitions.rectangle.getName());
    }

    public static final class Builder {

        /**
         * Builder keeps its own copies of all three values until build is called, so changing them
         * needs a new Builder.
         */
        private long width;
        private long height;
        private String color;

        /**
         * Builder class constructor
         * @param width 
         * @param height 
         * @param color
         */
        public Builder(final long width,
                final long height,
                final String color) {
            this.width = width;
            this.height = height;
            this.color = color;
        }

        /**
         * Sets the three fields through the setters on a fresh default instance, so the result has
         * no dynamic fields.
         */
        public Rectangle build() {
            final Rectangle result = new Rectangle();
            result.setWidth(this.width);
            result.setHeight(this.height);
            result.setColor(this.color);
            return result;
        }
    }

}

/**
 * Binding for the includesShapeInnerClass type, with the same single color field as shape but its
 * own definition, so its type name and validation come from includesShapeInnerClass.
 */
final class IncludesShapeInnerClass implements java.io.Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Property containing the color
     */
    private String color;
    /**
     * Dynamic store for fields not declared on includesShapeInnerClass; "color" is kept out by
     * _setDynamicField.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public IncludesShapeInnerClass() {
        // Begins with an empty struct named after the includesShapeInnerClass definition.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected IncludesShapeInnerClass(
            final StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getColor() {
        return this.color;
    }

    public void setColor(final String color) {
        this.color = color;
    }

    @Override
    public StructType _getType() {
        // Points at its own definition rather than shape's, so the two classes answer with
        // different type names even though their fields match.
        return IncludableStructuresDefinitions.includesShapeInnerClass;
    }

    @Override
    public StructValue _getDataValue() {
        // The copy() result takes color, leaving the stored dynamic struct without it.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // Encodes color with the type recorded for it in this class's definition.
        _output.setField("color", BindingsUtil.toDataValue(
                this.color, _getType().getField("color")));
    }

    @Override
    public void _validate() {
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // A dynamic "color" throws because it is declared on this type.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // Missing dynamic names throw rather than returning null.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure IncludesShapeInnerClass.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.includesShapeInnerClass;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static IncludesShapeInnerClass _newInstance(
            final StructValue structValue) {
        // Wraps the struct as the dynamic store; color starts null.
        return new IncludesShapeInnerClass(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(IncludableStructuresDefinitions.includesShapeInnerClass.getName());
    }

    public static final class Builder {

        private String color;

        /**
         * Builder class constructor
         * @param color
         */
        public Builder(final String color) {
            this.color = color;
        }

        /**
         * Produces a fresh default instance with only color set and no dynamic fields.
         */
        public IncludesShapeInnerClass build() {
            final IncludesShapeInnerClass result = new IncludesShapeInnerClass();
            result.setColor(this.color);
            return result;
        }
    }

}

/**
 * class defined without a parent
 */
final class Dog implements java.io.Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Property containing the name of the dog
     */
    private String name;
    /**
     * Holds dog's undeclared fields; "name" here is a declared field and so is refused by
     * _setDynamicField.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public Dog() {
        // Begins with an empty struct named after the dog definition.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected Dog(
            final StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        // Sets the declared name field only; the struct name used by _getCanonicalName is not
        // affected.
        this.name = name;
    }

    @Override
    public StructType _getType() {
        return IncludableStructuresDefinitions.dog;
    }

    @Override
    public StructValue _getDataValue() {
        // The merge starts from the copy() result so the declared name stays out of the dynamic
        // store.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // The "name" field value comes from the Java field, encoded with the type given in the dog
        // definition.
        _output.setField("name", BindingsUtil.toDataValue(
                this.name, _getType().getField("name")));
    }

    @Override
    public void _validate() {
        // Validates the merged dog value, covering name and any dynamic fields.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // Refuses "name" as a dynamic field because the dog definition declares it.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // Unknown dynamic names throw BindingsException.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure Dog.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.dog;
    }

    @Override
    public String _getCanonicalName() {
        // This is the struct's own name, not the declared name field returned by getName.
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static Dog _newInstance(
            final StructValue structValue) {
        // Wraps the struct as the dynamic store; the declared name field starts null.
        return new Dog(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(IncludableStructuresDefinitions.dog.getName());
    }

    public static final class Builder {

        private String name;

        /**
         * Builder class constructor
         * @param name 
         */
        public Builder(final String name) {
            this.name = name;
        }

        /**
         * Builds a default Dog with only the declared name set.
         */
        public Dog build() {
            final Dog result = new Dog();
            result.setName(this.name);
            return result;
        }
    }

}

/**
 * Binding for the perimeter type, whose one static field, shape, is a generic Structure encoded
 * according to the definition's field type.
 */
final class Perimeter implements java.io.Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Property containing the shape
     */
    private Structure shape;
    /**
     * Dynamic store for perimeter; "shape" is refused by _setDynamicField.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public Perimeter() {
        // Starts with an empty struct named after the perimeter definition.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected Perimeter(
            final StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public Structure getShape() {
        return this.shape;
    }

    public void setShape(final Structure shape) {
        this.shape = shape;
    }

    @Override
    public StructType _getType() {
        return IncludableStructuresDefinitions.perimeter;
    }

    @Override
    public StructValue _getDataValue() {
        // The copy() result receives shape so the stored dynamic struct never gains it.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // The nested structure is turned into a DataValue using the shape field type from the
        // perimeter definition.
        _output.setField("shape", BindingsUtil.toDataValue(
                this.shape, _getType().getField("shape")));
    }

    @Override
    public void _validate() {
        // Validation covers the encoded nested shape together with any dynamic fields.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // A dynamic "shape" throws since perimeter declares it.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // Missing dynamic names throw instead of returning null.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure Perimeter.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.perimeter;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static Perimeter _newInstance(
            final StructValue structValue) {
        // Wraps the struct as the dynamic store; shape starts null.
        return new Perimeter(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(IncludableStructuresDefinitions.perimeter.getName());
    }

    public static final class Builder {

        private Structure shape;

        /**
         * Builder class constructor
         * @param shape
         */
        public Builder(final Structure shape) {
            this.shape = shape;
        }

        /**
         * Builds a default Perimeter holding the builder's shape reference.
         */
        public Perimeter build() {
            final Perimeter result = new Perimeter();
            result.setShape(this.shape);
            return result;
        }
    }

}

/**
 * Binding for the outerPerimeter type, one level above perimeter, holding its perimeter field as a
 * generic Structure.
 */
final class OuterPerimeter implements java.io.Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Property containing the perimeter
     */
    private Structure perimeter;
    /**
     * Dynamic store for outerPerimeter; "perimeter" is refused by _setDynamicField.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public OuterPerimeter() {
        // Starts with an empty struct named after the outerPerimeter definition.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected OuterPerimeter(
            final StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public Structure getPerimeter() {
        return this.perimeter;
    }

    public void setPerimeter(final Structure perimeter) {
        this.perimeter = perimeter;
    }

    @Override
    public StructType _getType() {
        return IncludableStructuresDefinitions.outerPerimeter;
    }

    @Override
    public StructValue _getDataValue() {
        // The copy() result receives perimeter, keeping the stored dynamic struct free of it.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // The nested structure is encoded using the perimeter field type from the outerPerimeter
        // definition, so its own nested fields go through the same conversion.
        _output.setField("perimeter", BindingsUtil.toDataValue(
                this.perimeter, _getType().getField("perimeter")));
    }

    @Override
    public void _validate() {
        // Validates the merged value, including whatever the nested perimeter was encoded to.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // A dynamic "perimeter" throws as it is a declared field here.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // Unknown dynamic names throw BindingsException.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure OuterPerimeter.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.outerPerimeter;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static OuterPerimeter _newInstance(
            final StructValue structValue) {
        // Wraps the struct as the dynamic store; perimeter starts null.
        return new OuterPerimeter(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(IncludableStructuresDefinitions.outerPerimeter.getName());
    }

    public static final class Builder {

        private Structure perimeter;

        /**
         * Builder class constructor
         * @param perimeter
         */
        public Builder(final Structure perimeter) {
            this.perimeter = perimeter;
        }

        /**
         * Builds a default OuterPerimeter with the builder's perimeter reference and no dynamic
         * fields.
         */
        public OuterPerimeter build() {
            final OuterPerimeter result = new OuterPerimeter();
            result.setPerimeter(this.perimeter);
            return result;
        }
    }

}

/**
 * Binding for the anotherSpec type with a single Structure-typed static field named field.
 */
final class AnotherSpec implements java.io.Serializable, StaticStructure {

    private static final long serialVersionUID = 1L;

    /**
     * Property containing the field
     */
    private Structure field;
    /**
     * Dynamic store for anotherSpec; the declared name "field" is refused by _setDynamicField.
     */
    protected final StructValue __dynamicStructureFields;

    /**
     * Default constructor
     */
    public AnotherSpec() {
        // Starts with an empty struct named after the anotherSpec definition.
        this(createEmptyStructValue());
    }

    /**
     * Constructor taking the underlying structure value.
     * @param __dynamicStructureFields the structure holding the dynamic fields.
     */
    protected AnotherSpec(
            final StructValue __dynamicStructureFields) {
        Validate.notNull(__dynamicStructureFields);
        this.__dynamicStructureFields = __dynamicStructureFields;
    }

    public Structure getField() {
        return this.field;
    }

    public void setField(final Structure field) {
        // Stores the declared structure; it only reaches a data value when _getDataValue or
        // _validate runs.
        this.field = field;
    }

    @Override
    public StructType _getType() {
        return IncludableStructuresDefinitions.anotherSpec;
    }

    @Override
    public StructValue _getDataValue() {
        // The copy() result receives the declared field, leaving the stored dynamic struct
        // unchanged.
        final StructValue dataValue = __dynamicStructureFields.copy();
        _updateDataValue(dataValue);
        return dataValue;
    }

    protected void _updateDataValue(final StructValue _output) {
        // The nested structure is encoded using the type that the anotherSpec definition gives for
        // "field".
        _output.setField("field", BindingsUtil.toDataValue(
                this.field, _getType().getField("field")));
    }

    @Override
    public void _validate() {
        // Validation covers the encoded nested structure together with any dynamic fields.
        _getType().validate(_getDataValue());
    }

    @Override
    public boolean equals(final Object object) {
        return BindingsUtil.areEqual(this, object);
    }

    @Override
    public int hashCode() {
        return BindingsUtil.computeHashCode(this);
    }

    @Override
    public String toString() {
        return BindingsUtil.convertToString(this, __dynamicStructureFields);
    }

    @Override
    public boolean _hasTypeNameOf(final Class<? extends Structure> clazz) {
        return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Structure> T _convertTo(final Class<T> clazz) {
        return (T) BindingsUtil.convertTo(this, clazz);
    }

    @Override
    public void _setDynamicField(final String structFieldName,
            final DataValue structFieldValue) {
        // A dynamic "field" throws because anotherSpec declares it.
        if(this._getType().getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure contains " +
                    "static field with name " + structFieldName);
        }
        __dynamicStructureFields.setField(structFieldName, structFieldValue);
    }

    @Override
    public DataValue _getDynamicField(final String structFieldName) {
        // Missing dynamic names throw rather than returning null.
        if(!__dynamicStructureFields.getFieldNames().contains(structFieldName)) {
            throw new BindingsException("The structure doesn't contain " +
                    "dynamic field with name " + structFieldName);
        }
        return __dynamicStructureFields.getField(structFieldName);
    }

    @Override
    public Set<String> _getDynamicFieldNames() {
        return __dynamicStructureFields.getFieldNames();
    }

    /**
     * @return The type of structure AnotherSpec.
     */
    public static StructType _getClassType() {
        return IncludableStructuresDefinitions.anotherSpec;
    }

    @Override
    public String _getCanonicalName() {
        return __dynamicStructureFields.getName();
    }

    public static String _getCanonicalTypeName() {
        return _getClassType().getName();
    }

    /**
     * For internal use only. Creates a new instance of the structure from the given StructValue.
     * @param structValue An underlying DataValue java object.
     * @return A newly created object that can be used to access the properties of the structure.
     */
    public static AnotherSpec _newInstance(
            final StructValue structValue) {
        // Wraps the struct as the dynamic store; the declared field starts null.
        return new AnotherSpec(structValue);
    }

    private static StructValue createEmptyStructValue() {
        return new StructValue(IncludableStructuresDefinitions.anotherSpec.getName());
    }

    public static final class Builder {

        private Structure field;

        /**
         * Builder class constructor
         * @param field
         */
        public Builder(final Structure field) {
            this.field = field;
        }

        /**
         * Builds a default AnotherSpec holding the builder's structure reference and no dynamic
         * fields.
         */
        public AnotherSpec build() {
            final AnotherSpec result = new AnotherSpec();
            result.setField(this.field);
            return result;
        }
    }

}

}
