/*
 * Defines eight serializable structure bindings. Each one keeps its declared fields as plain Java
 * fields, and keeps extra, dynamic fields in a StructValue. Every class takes its StructType from
 * IncludableStructuresDefinitions through _getType and _getClassType. That type drives field
 * conversion, validation, and the check that keeps dynamic names apart from declared ones. To
 * produce data, _getDataValue calls copy() on the dynamic StructValue and writes each declared
 * field into that result through BindingsUtil. Instances come from the public no-argument
 * constructor, from a Builder that takes every declared field, or from _newInstance wrapping an
 * existing StructValue.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;

import java.io.Serializable;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Contains Java class definitions for the includable structure types.
 */
public interface IncludableStructuresTypes {

    /**
     * Binding with one declared field, shape, typed as the general Structure interface, so any
     * structure binding compiles as its value. How shape becomes data is decided by the field type
     * that _getType reports for "shape", not by the Java type.
     */
    final static class PerimeterBeforeShape
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        /**
         * Fixed serial version, so serialized forms stay compatible only while the field layout is
         * kept.
         */
        private final static long serialVersionUID = 1L;

        /**
         * Declared field, null until setShape or the Builder assigns it; it is passed to
         * BindingsUtil.toDataValue on every _getDataValue call, null included.
         */
        private Structure shape;

        /**
         * Holds fields the type does not declare, plus the structure name that _getCanonicalName
         * reports. The reference is final, so one StructValue serves the object for its whole
         * life, while its contents change through _setDynamicField.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Starts with a new, empty StructValue named after the class type, so a fresh instance has
         * no dynamic fields and its canonical name equals _getCanonicalTypeName().
         */
        @SuppressWarnings("unused")
        public PerimeterBeforeShape() {
            this(createEmptyStructValue());
        }

        /**
         * Shared by _newInstance and the no-argument constructor. Validate.notNull throws
         * IllegalArgumentException for null, so __dynamicStructureFields is never null afterwards.
         * The reference is stored as given, so the caller and this object share the same
         * StructValue.
         */
        protected PerimeterBeforeShape(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the shape field
         */
        public Structure getShape() {
            return this.shape;
        }

        /**
         * @param shape A new value for the shape field
         */
        @SuppressWarnings("unused")
        public void setShape(Structure shape) {
            this.shape = shape;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.perimeterBeforeShape;
        }

        /**
         * Builds the data form in two steps: copy() of the dynamic StructValue first, then
         * _updateDataValue writes shape into that result. Example: after _setDynamicField("extra",
         * v) and setShape(s), the returned value holds both "extra" and "shape".
         */
        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * Converts shape with the field type from the struct definition, so the schema decides the
         * conversion. Because this runs after the copy, the declared value is written last.
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("shape", BindingsUtil.toDataValue(this.shape, _getType().getField("shape")));
        }

        /**
         * Validates a freshly built data value, so the dynamic fields carried in the copy are part
         * of what the type checks, not only shape.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * equals and hashCode are both handed to BindingsUtil with the whole object. A change to
         * one must be matched in the other, or equal objects could get different hash codes.
         */
        @Override
        public boolean equals(Object obj) {
            return BindingsUtil.areEqual(this, obj);
        }

        @Override
        public int hashCode() {
            return BindingsUtil.computeHashCode(this);
        }

        /**
         * Gives BindingsUtil both this object and its dynamic StructValue to build the text.
         */
        @Override
        public String toString() {
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Checks against the StructValue kept in __dynamicStructureFields rather than _getType(),
         * so the answer follows the name the instance was created with.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        /**
         * Delegates to BindingsUtil and casts the result to the class the caller asked for.
         */
        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * Refuses any name the type declares by throwing BindingsException, so the dynamic store
         * is never used for shape through this method. Example: _setDynamicField("shape", v)
         * throws, while _setDynamicField("extra", v) is stored and appears in every later
         * _getDataValue result.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Looks only in the dynamic StructValue, never at the Java field. Asking for "shape"
         * throws BindingsException unless the value given to _newInstance already held that name.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * On an instance from the constructor or the Builder, this set starts empty and grows only
         * through _setDynamicField.
         */
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            // Static counterpart of _getType, usable without an instance; createEmptyStructValue
            // relies on it for the default name.
            return IncludableStructuresDefinitions.perimeterBeforeShape;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            // Read from the stored StructValue, so it can differ from _getCanonicalTypeName() when
            // _newInstance received a value with another name. With the no-argument constructor,
            // the two are equal.
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            // Depends only on the class type, never on an instance's dynamic store.
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static PerimeterBeforeShape _newInstance(StructValue value) {
            // Wraps the value as the dynamic store without reading declared fields out of it, so
            // shape starts as null. A null value fails the Validate check.
            return new PerimeterBeforeShape(value);
        }

        /**
         * Called on each no-argument construction, so every default-built instance gets its own
         * StructValue instead of a shared one.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getClassType().getName());
        }

        /**
         * Takes every declared field in its constructor. Because build() goes through the
         * no-argument constructor, built objects start with no dynamic fields.
         */
        public static final class Builder {
            private Structure shape;

            public Builder(Structure shape) {
                this.shape = shape;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public PerimeterBeforeShape build() {
                // Each call makes a new object, so one Builder can produce several instances that
                // all hold the same shape reference.
                PerimeterBeforeShape resultObj = new PerimeterBeforeShape();
                resultObj.setShape(this.shape);
                return resultObj;
            }
        }
    }

    /**
     * Binding with one declared String field, color. It follows the same construction, data and
     * dynamic-field rules as PerimeterBeforeShape, with its type taken from
     * IncludableStructuresDefinitions.shape.
     */
    final static class Shape
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        /**
         * Null until set; a null color is still handed to BindingsUtil.toDataValue whenever data
         * is built.
         */
        private String color;

        /**
         * Dynamic store and structure name for this instance; it stays the same object while its
         * fields change.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * The empty StructValue carries the class type's name, so _getCanonicalName and
         * _getCanonicalTypeName match on instances made here.
         */
        @SuppressWarnings("unused")
        public Shape() {
            this(createEmptyStructValue());
        }

        /**
         * Null is rejected with IllegalArgumentException before the reference is stored.
         */
        protected Shape(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the color field
         */
        public String getColor() {
            return this.color;
        }

        /**
         * @param color A new value for the color field
         */
        @SuppressWarnings("unused")
        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.shape;
        }

        /**
         * For new Shape.Builder("red").build(), the copy starts with no dynamic fields and gains
         * only color, set to the converted "red".
         */
        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * The field type comes from _getType().getField("color"), which ties the conversion to the
         * struct definition.
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("color", BindingsUtil.toDataValue(this.color, _getType().getField("color")));
        }

        /**
         * Builds a new data value on every call, so validation sees the current color and dynamic
         * fields.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Equality is decided by BindingsUtil, not by comparing color directly.
         */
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Uses the instance's StructValue name, which _newInstance may have set to something other
         * than the class type name.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * A name the type lists, such as "color", throws BindingsException. Any other name is
         * stored and included in later data values.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Only names present in the dynamic StructValue are returned; "color" normally throws here
         * because setColor writes the Java field.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Names of the dynamic store only; the declared color is not among them unless the wrapped
         * value held it.
         */
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return IncludableStructuresDefinitions.shape;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            // Can differ from _getCanonicalTypeName() for instances made with _newInstance.
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static Shape _newInstance(StructValue value) {
            // The wrapped value's fields are not copied into color, which stays null until
            // setColor.
            return new Shape(value);
        }

        private static StructValue createEmptyStructValue() {
            // Runs once per default construction, giving each instance its own store.
            return new StructValue(_getClassType().getName());
        }

        /**
         * build() always goes through the no-argument constructor, so its results have no dynamic
         * fields.
         */
        public static final class Builder {
            private String color;

            public Builder(String color) {
                this.color = color;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public Shape build() {
                // A new Shape per call; the same color string is set on each one.
                Shape resultObj = new Shape();
                resultObj.setColor(this.color);
                return resultObj;
            }
        }
    }

    /**
     * Binding with three declared fields: width and height as long, and color as String. All three
     * are written on every _getDataValue call.
     */
    final static class Rectangle
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        /**
         * Primitive long, so an unset width is 0 rather than absent, and that 0 is still converted
         * and written.
         */
        private long width;

        /**
         * Like width, an unset height is 0; a Rectangle whose height was never set is
         * indistinguishable from one set to 0.
         */
        private long height;

        /**
         * Reference field, so unlike width and height it is null until assigned.
         */
        private String color;

        /**
         * Dynamic store; its name is what _getCanonicalName reports.
         */
        protected final StructValue __dynamicStructureFields;

        /**
         * Numbers start at 0 and color starts as null; the dynamic store is empty and named after
         * the class type.
         */
        @SuppressWarnings("unused")
        public Rectangle() {
            this(createEmptyStructValue());
        }

        /**
         * Null is refused by Validate.notNull with IllegalArgumentException.
         */
        protected Rectangle(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the width field
         */
        public long getWidth() {
            return this.width;
        }

        /**
         * @param width A new value for the width field
         */
        @SuppressWarnings("unused")
        public void setWidth(long width) {
            this.width = width;
        }

        /**
         * @return The value for the height field
         */
        public long getHeight() {
            return this.height;
        }

        /**
         * @param height A new value for the height field
         */
        @SuppressWarnings("unused")
        public void setHeight(long height) {
            this.height = height;
        }

        /**
         * @return The value for the color field
         */
        public String getColor() {
            return this.color;
        }

        /**
         * @param color A new value for the color field
         */
        @SuppressWarnings("unused")
        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.rectangle;
        }

        /**
         * Copies the dynamic fields first, so the three declared fields written afterwards land on
         * top of whatever the copy holds.
         */
        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * Writes width, then height, then color, each converted with its own field type. Example:
         * new Rectangle.Builder(3, 4, "red").build() yields width 3, height 4 and color "red",
         * while new Rectangle() yields 0, 0 and null.
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("width", BindingsUtil.toDataValue(this.width, _getType().getField("width")));
            dataValue.setField("height", BindingsUtil.toDataValue(this.height, _getType().getField("height")));
            dataValue.setField("color", BindingsUtil.toDataValue(this.color, _getType().getField("color")));
        }

        /**
         * Every call rebuilds the data value, so the numbers checked are those held at call time.
         */
        @Override
        public void _validate() {
            _getType().validate(_getDataValue());
        }

        /**
         * Delegated to BindingsUtil together with hashCode, so the two must change together.
         */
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Name check against the instance's StructValue, not against _getClassType().
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * "width", "height" and "color" are declared by the type as written in _updateDataValue,
         * so passing any of them throws BindingsException.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Reading "width" here throws unless the wrapped value carried it; the Java field is read
         * with getWidth instead.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        /**
         * Names of the dynamic store; the three declared fields are kept in Java fields, not here.
         */
        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            // Used by createEmptyStructValue and _getCanonicalTypeName.
            return IncludableStructuresDefinitions.rectangle;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            // Equals _getCanonicalTypeName() for default-built instances, and follows the wrapped
            // value otherwise.
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static Rectangle _newInstance(StructValue value) {
            // Width and height start at 0 and color at null; nothing is read from the value passed
            // in.
            return new Rectangle(value);
        }

        /**
         * Gives each default-built Rectangle its own empty store.
         */
        private static StructValue createEmptyStructValue() {
            return new StructValue(_getClassType().getName());
        }

        /**
         * All three fields are required by the constructor, so a Builder cannot leave width or
         * height at an implicit 0.
         */
        public static final class Builder {
            private long width;
            private long height;
            private String color;

            /**
             * Arguments are stored as given; no range check is applied, so negative sizes pass
             * through to the built object.
             */
            public Builder(long width, long height, String color) {
                this.width = width;
                this.height = height;
                this.color = color;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public Rectangle build() {
                // Sets width, height and color on a fresh Rectangle; the order of the setters does
                // not matter because each writes its own field.
                Rectangle resultObj = new Rectangle();
                resultObj.setWidth(this.width);
                resultObj.setHeight(this.height);
                resultObj.setColor(this.color);
                return resultObj;
            }
        }
    }

    /**
     * Binding with one declared String field, color, and the same layout as Shape, but its type
     * comes from IncludableStructuresDefinitions.includesShapeInnerClass. The two classes are
     * separate types even with matching fields.
     */
    final static class IncludesShapeInnerClass
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        /**
         * Null until set; it is written into every data value.
         */
        private String color;

        /**
         * Dynamic store; the constructor guarantees it is non-null.
         */
        protected final StructValue __dynamicStructureFields;

        @SuppressWarnings("unused")
        public IncludesShapeInnerClass() {
            this(createEmptyStructValue());
        }

        /**
         * Validate.notNull rejects null with IllegalArgumentException.
         */
        protected IncludesShapeInnerClass(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the color field
         */
        public String getColor() {
            return this.color;
        }

        /**
         * @param color A new value for the color field
         */
        @SuppressWarnings("unused")
        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.includesShapeInnerClass;
        }

        /**
         * The copy of the dynamic store receives color last.
         */
        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * Converts color with the field type from this class's own definition, not from Shape's.
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("color", BindingsUtil.toDataValue(this.color, _getType().getField("color")));
        }

        /**
         * Validation runs against includesShapeInnerClass, so it checks this type's rules even
         * where the fields match Shape.
         */
        @Override
        public void _validate() {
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        /**
         * Because the check uses the StructValue name, an instance wrapping a value named for
         * another class answers for that name.
         */
        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * Declared names, such as "color", throw BindingsException; other names go into the
         * dynamic store.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Throws BindingsException for any name missing from the dynamic store.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return IncludableStructuresDefinitions.includesShapeInnerClass;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            // Taken from the stored StructValue, which _newInstance may supply.
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static IncludesShapeInnerClass _newInstance(StructValue value) {
            // The given value becomes the dynamic store; color stays null.
            return new IncludesShapeInnerClass(value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getClassType().getName());
        }

        /**
         * Builds with no dynamic fields, because build() uses the no-argument constructor.
         */
        public static final class Builder {
            private String color;

            public Builder(String color) {
                this.color = color;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public IncludesShapeInnerClass build() {
                IncludesShapeInnerClass resultObj = new IncludesShapeInnerClass();
                resultObj.setColor(this.color);
                return resultObj;
            }
        }
    }

    /**
     * Binding with one declared String field, name, typed by IncludableStructuresDefinitions.dog.
     * It is handled the same way as the other single-field classes here.
     */
    final static class Dog
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        /**
         * Declared field called name. It is separate from the structure name that
         * _getCanonicalName reads from the dynamic store.
         */
        private String name;

        /**
         * Holds dynamic fields and the structure name; getName and _getCanonicalName read
         * different things.
         */
        protected final StructValue __dynamicStructureFields;

        @SuppressWarnings("unused")
        public Dog() {
            this(createEmptyStructValue());
        }

        /**
         * Null is rejected before the store is kept.
         */
        protected Dog(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the name field
         */
        public String getName() {
            return this.name;
        }

        /**
         * @param name A new value for the name field
         */
        @SuppressWarnings("unused")
        public void setName(String name) {
            this.name = name;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.dog;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * Writes the declared name field under the key "name", converted with its field type.
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("name", BindingsUtil.toDataValue(this.name, _getType().getField("name")));
        }

        @Override
        public void _validate() {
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * "name" is a declared field, so _setDynamicField("name", v) throws BindingsException
         * instead of storing it.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Reading "name" here looks in the dynamic store, not at the Java field returned by
         * getName.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return IncludableStructuresDefinitions.dog;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            // Returns the structure name of the dynamic store, not the dog's name field.
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static Dog _newInstance(StructValue value) {
            // The dog's name field starts as null; the wrapped value's fields are not read into
            // it.
            return new Dog(value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getClassType().getName());
        }

        /**
         * The only constructor argument is the declared name field.
         */
        public static final class Builder {
            private String name;

            public Builder(String name) {
                this.name = name;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public Dog build() {
                // Each call returns a new Dog with an empty dynamic store.
                Dog resultObj = new Dog();
                resultObj.setName(this.name);
                return resultObj;
            }
        }
    }

    /**
     * Binding with one declared field, shape, typed as Structure like PerimeterBeforeShape. Its
     * definition comes from IncludableStructuresDefinitions.perimeter, so conversion and
     * validation follow that type.
     */
    final static class Perimeter
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        /**
         * Any Structure compiles here; what is acceptable is checked only when the data value is
         * validated.
         */
        private Structure shape;

        /**
         * Dynamic store, non-null by the constructor's check.
         */
        protected final StructValue __dynamicStructureFields;

        @SuppressWarnings("unused")
        public Perimeter() {
            this(createEmptyStructValue());
        }

        /**
         * Null is rejected with IllegalArgumentException.
         */
        protected Perimeter(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the shape field
         */
        public Structure getShape() {
            return this.shape;
        }

        /**
         * @param shape A new value for the shape field
         */
        @SuppressWarnings("unused")
        public void setShape(Structure shape) {
            this.shape = shape;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.perimeter;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * Converts the nested structure with the field type for "shape" from this class's
         * definition.
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("shape", BindingsUtil.toDataValue(this.shape, _getType().getField("shape")));
        }

        /**
         * Validation covers the converted nested shape as well as any dynamic fields in the copy.
         */
        @Override
        public void _validate() {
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * "shape" throws BindingsException; other names are stored.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Only dynamic names are found; the nested shape is read with getShape.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return IncludableStructuresDefinitions.perimeter;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static Perimeter _newInstance(StructValue value) {
            // The wrapped value's fields are not read, so shape starts as null.
            return new Perimeter(value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getClassType().getName());
        }

        public static final class Builder {
            private Structure shape;

            /**
             * The shape reference is kept, not copied, so later changes to that object are seen by
             * instances built afterwards.
             */
            public Builder(Structure shape) {
                this.shape = shape;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public Perimeter build() {
                Perimeter resultObj = new Perimeter();
                resultObj.setShape(this.shape);
                return resultObj;
            }
        }
    }

    /**
     * Binding whose single declared field, perimeter, is typed as Structure. Its definition comes
     * from IncludableStructuresDefinitions.outerPerimeter.
     */
    final static class OuterPerimeter
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        /**
         * Nested structure field; the Java type accepts any Structure, and the field type decides
         * the conversion.
         */
        private Structure perimeter;

        /**
         * Dynamic store; it supplies the name for _getCanonicalName.
         */
        protected final StructValue __dynamicStructureFields;

        @SuppressWarnings("unused")
        public OuterPerimeter() {
            this(createEmptyStructValue());
        }

        /**
         * Null is refused before the store is kept.
         */
        protected OuterPerimeter(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the perimeter field
         */
        public Structure getPerimeter() {
            return this.perimeter;
        }

        /**
         * @param perimeter A new value for the perimeter field
         */
        @SuppressWarnings("unused")
        public void setPerimeter(Structure perimeter) {
            this.perimeter = perimeter;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.outerPerimeter;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * Writes the converted perimeter into the copy under "perimeter".
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("perimeter", BindingsUtil.toDataValue(this.perimeter, _getType().getField("perimeter")));
        }

        /**
         * Validation runs on a value that includes the converted nested perimeter.
         */
        @Override
        public void _validate() {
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * "perimeter" is declared, so it throws BindingsException; other names are stored.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Names absent from the dynamic store throw BindingsException.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return IncludableStructuresDefinitions.outerPerimeter;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static OuterPerimeter _newInstance(StructValue value) {
            // perimeter stays null until setPerimeter is called.
            return new OuterPerimeter(value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getClassType().getName());
        }

        public static final class Builder {
            private Structure perimeter;

            /**
             * The perimeter reference is stored as passed.
             */
            public Builder(Structure perimeter) {
                this.perimeter = perimeter;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public OuterPerimeter build() {
                OuterPerimeter resultObj = new OuterPerimeter();
                resultObj.setPerimeter(this.perimeter);
                return resultObj;
            }
        }
    }

    /**
     * Binding with one declared Structure field named "field", typed by
     * IncludableStructuresDefinitions.anotherSpec.
     */
    final static class AnotherSpec
        implements Serializable, com.vmware.vapi.bindings.StaticStructure {
        private final static long serialVersionUID = 1L;

        /**
         * Declared field literally named "field"; null until set.
         */
        private Structure field;

        protected final StructValue __dynamicStructureFields;

        @SuppressWarnings("unused")
        public AnotherSpec() {
            this(createEmptyStructValue());
        }

        protected AnotherSpec(StructValue __dynamicStructureFields) {
            Validate.notNull(__dynamicStructureFields);
            this.__dynamicStructureFields = __dynamicStructureFields;
        }

        /**
         * @return The value for the field field
         */
        public Structure getField() {
            return this.field;
        }

        /**
         * @param field A new value for the field field
         */
        @SuppressWarnings("unused")
        public void setField(Structure field) {
            // The class's setField sets this Java field. It is distinct from StructValue.setField
            // used in _updateDataValue; the two only share a name.
            this.field = field;
        }

        @Override
        public StructType _getType() {
            return IncludableStructuresDefinitions.anotherSpec;
        }

        @Override
        public StructValue _getDataValue() {
            StructValue dataValue = __dynamicStructureFields.copy();
            _updateDataValue(dataValue);

            return dataValue;
        }

        /**
         * Here dataValue.setField is the StructValue method, writing the converted field under the
         * key "field".
         */
        protected void _updateDataValue(StructValue dataValue) {
            dataValue.setField("field", BindingsUtil.toDataValue(this.field, _getType().getField("field")));
        }

        /**
         * Checks the current value of field and any dynamic fields against anotherSpec.
         */
        @Override
        public void _validate() {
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
            return BindingsUtil.convertToString(this, __dynamicStructureFields);
        }

        public boolean _hasTypeNameOf(Class<? extends Structure> clazz) {
            return BindingsUtil.hasTypeNameOf(__dynamicStructureFields, clazz);
        }

        public <T extends Structure> T _convertTo(Class<T> clz) {
            return (T) BindingsUtil.convertTo(this, clz);
        }

        /**
         * _setDynamicField("field", v) throws BindingsException because "field" is declared; other
         * names are stored.
         */
        public void _setDynamicField(String fieldName, DataValue dynamicField) {
            if (_getType().getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure contains static field with name " + fieldName);
            }
            __dynamicStructureFields.setField(fieldName, dynamicField);
        }

        /**
         * Throws unless the name is in the dynamic store.
         */
        public DataValue _getDynamicField(String fieldName) {
            if (!__dynamicStructureFields.getFieldNames().contains(fieldName)) {
                throw new BindingsException(
                        "The structure doesn't contain dynamic field with name " + fieldName);
            }
            return __dynamicStructureFields.getField(fieldName);
        }

        public Set<String> _getDynamicFieldNames() {
            return __dynamicStructureFields.getFieldNames();
        }

        /**
         * @return StructType for this class
         */
        public static com.vmware.vapi.bindings.type.StructType _getClassType() {
            return IncludableStructuresDefinitions.anotherSpec;
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public String _getCanonicalName() {
            return __dynamicStructureFields.getName();
        }

        /**
         * @return Canonical name for the bindings type represented by this class
         */
        public static String _getCanonicalTypeName() {
            return _getClassType().getName();
        }

        /**
         * @return An instance of the class
         */
        public static AnotherSpec _newInstance(StructValue value) {
            // field starts as null; the given value only becomes the dynamic store.
            return new AnotherSpec(value);
        }

        private static StructValue createEmptyStructValue() {
            return new StructValue(_getClassType().getName());
        }

        public static final class Builder {
            private Structure field;

            /**
             * Stores the Structure for build() to pass to setField.
             */
            public Builder(Structure field) {
                this.field = field;
            }

            /**
             * @return Instance of the class configured using the builder
             */
            public AnotherSpec build() {
                // A new AnotherSpec per call, with an empty dynamic store and the Builder's field
                // set.
                AnotherSpec resultObj = new AnotherSpec();
                resultObj.setField(this.field);
                return resultObj;
            }
        }
    }
}
