/*
 * Converts values between Java bindings and data values by dispatching on the resolved binding
 * Type. convertToJava and convertToVapi each handle optional and void types first, then reject
 * null, then try scalar, collection and structure cases in a fixed order. Structures go through
 * structToJava and staticStructureToVapi, which call back into the two conversion methods field by
 * field and wrap each field failure with the field and type names. Dynamic structures and errors
 * received as data are resolved by name through resolveStructType. If resolution fails, they fall
 * back to DynamicStructureImpl or UnresolvedError. The serialization flag is fixed at construction
 * and changes only how static structures are sent where a StructType is expected.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.UnresolvedError;
import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.type.AnyErrorType;
import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.bindings.type.VoidType;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.internal.bindings.convert.NameToTypeResolver;
import com.vmware.vapi.internal.bindings.convert.impl.DefaultConverterFactory;
import com.vmware.vapi.internal.bindings.type.TypeUtil;
import com.vmware.vapi.internal.util.Rfc3339DateTimeConverter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Default {@link TypeConverter}. Static structures are converted field by field through their
 * accessors; the fields outside the static type travel as dynamic fields. Names of dynamic
 * structures and errors are resolved to binding classes through a {@link NameToTypeResolver};
 * enumeration values unknown to the binding class are kept by name.
 *
 * <p>The system property {@value #SERIALIZATION_POLICY_PROPERTY}, read when the converter is
 * created, selects whether the dynamic fields of static structures are sent ("dynamic", the
 * default) or dropped ("static") where a static structure type is expected.
 */
public class TypeConverterImpl implements TypeConverter {

    /**
     * System property selecting the serialization policy of static structures.
     */
    public static final String SERIALIZATION_POLICY_PROPERTY =
            "com.vmware.vapi.bindings.SerializationPolicy";

    /**
     * A map is sent as a list of structures with this name, each holding a key field and a value
     * field; mapToJava reads this shape back.
     */
    static final String MAP_ENTRY_NAME = "map-entry";
    static final String MAP_KEY_FIELD = "key";
    static final String MAP_VALUE_FIELD = "value";

    /**
     * Message keys given to ConverterException together with their arguments: the TO_ keys cover
     * Java-to-data conversion and the FROM_ keys cover data-to-Java conversion.
     */
    private static final String TO_MISSING = "vapi.bindings.typeconverter.tovalue.missing";
    private static final String TO_MISMATCH = "vapi.bindings.typeconverter.tovalue.type.mismatch";
    private static final String TO_FIELD_MISSING =
            "vapi.bindings.typeconverter.tovalue.struct.field.missing";
    private static final String TO_FIELD_INVALID =
            "vapi.bindings.typeconverter.tovalue.struct.field.invalid";
    private static final String FROM_MISSING = "vapi.bindings.typeconverter.fromvalue.missing";
    private static final String FROM_MISMATCH =
            "vapi.bindings.typeconverter.fromvalue.type.mismatch";
    private static final String FROM_INVALID = "vapi.bindings.typeconverter.fromvalue.invalid";
    private static final String FROM_FIELD_MISSING =
            "vapi.bindings.typeconverter.fromvalue.struct.field.missing";
    private static final String FROM_FIELD_INVALID =
            "vapi.bindings.typeconverter.fromvalue.struct.field.invalid";

    /**
     * Comes from the factory given at construction and is used by resolveStructType for dynamic
     * structures and errors.
     */
    private final NameToTypeResolver resolver;
    private final boolean staticSerialization;
    /**
     * Reads and writes date-times as RFC 3339 text.
     */
    private final Rfc3339DateTimeConverter dateTimeConverter = new Rfc3339DateTimeConverter();

    /**
     * Converter resolving the standard errors only.
     */
    public TypeConverterImpl() {
        this(new DefaultConverterFactory());
    }

    /**
     * @param factory conversion settings
     */
    public TypeConverterImpl(DefaultConverterFactory factory) {
        // The property is read on each construction. Only "static", in any letter case, selects
        // static serialization; a missing or different value keeps dynamic fields.
        this(factory, "static".equalsIgnoreCase(
                System.getProperty(SERIALIZATION_POLICY_PROPERTY)));
    }

    /**
     * Lets the policy be chosen without reading the system property.
     */
    TypeConverterImpl(DefaultConverterFactory factory, boolean staticSerialization) {
        this.resolver = factory.getNameToTypeResolver();
        this.staticSerialization = staticSerialization;
    }

    @Override
    public Object convertToJava(DataValue value, Type type) {
        return convertToJava(value, type, null);
    }

    @Override
    public Object convertToJava(DataValue value, Type type, ConversionContext context) {
        // Type references are resolved first so the instanceof checks below see concrete types.
        Type t = TypeUtil.resolve(type);
        // An optional accepts null, an OptionalValue, or a bare element value. For optional<long>:
        // null gives null, an unset OptionalValue gives null, and IntegerValue 5 gives 5L.
        if (t instanceof OptionalType) {
            Type elementType = ((OptionalType) t).getElementType();
            if (value == null) {
                return null;
            }
            if (value instanceof OptionalValue) {
                OptionalValue optional = (OptionalValue) value;
                return optional.isSet()
                        ? convertToJava(optional.getValue(), elementType, context) : null;
            }
            return convertToJava(value, elementType, context);
        }
        // Void yields null whatever the value.
        if (t instanceof VoidType) {
            return null;
        }
        // Past this point the type is not optional, so a missing value is an error.
        if (value == null) {
            throw new ConverterException(FROM_MISSING, TypeUtil.describe(t));
        }
        // Checked before the type cases below, which would reject a string. For example, "42" for
        // an integer type becomes 42L.
        if (value instanceof StringValue && isReadFromString(t)) {
            return stringToJava(((StringValue) value).getValue(), t);
        }
        if (t instanceof IntegerType) {
            return expect(value, IntegerValue.class, t).getValue();
        }
        if (t instanceof DoubleType) {
            // Integers are widened for double fields: IntegerValue 3 becomes 3.0.
            if (value instanceof IntegerValue) {
                return (double) ((IntegerValue) value).getValue();
            }
            return expect(value, DoubleValue.class, t).getValue();
        }
        if (t instanceof BooleanType) {
            return expect(value, BooleanValue.class, t).getValue();
        }
        if (t instanceof StringType || t instanceof IdType) {
            return expect(value, StringValue.class, t).getValue();
        }
        if (t instanceof BinaryType) {
            return expect(value, BlobValue.class, t).getValue();
        }
        if (t instanceof SecretType) {
            // A secret may also arrive as a plain string; both forms yield a char array.
            if (value instanceof StringValue) {
                return ((StringValue) value).getValue().toCharArray();
            }
            return expect(value, SecretValue.class, t).getValue();
        }
        if (t instanceof DateTimeType) {
            String text = expect(value, StringValue.class, t).getValue();
            // Parse failures are reported as FROM_INVALID with the offending text.
            try {
                return dateTimeConverter.fromStringValue(text);
            } catch (RuntimeException ex) {
                throw new ConverterException(FROM_INVALID, ex, text, TypeUtil.describe(t));
            }
        }
        if (t instanceof UriType) {
            String text = expect(value, StringValue.class, t).getValue();
            try {
                return new URI(text);
            } catch (URISyntaxException ex) {
                throw new ConverterException(FROM_INVALID, ex, text, TypeUtil.describe(t));
            }
        }
        // The name is turned into a constant through the binding class's valueOf.
        if (t instanceof EnumType) {
            return enumToJava(expect(value, StringValue.class, t).getValue(), (EnumType) t);
        }
        if (t instanceof OpaqueType) {
            // An opaque value is handed to the caller as the same data value object.
            return value;
        }
        if (t instanceof ListType) {
            List<Object> result = new ArrayList<Object>();
            for (DataValue element : expect(value, ListValue.class, t)) {
                result.add(convertToJava(element, ((ListType) t).getElementType(), context));
            }
            return result;
        }
        if (t instanceof SetType) {
            // Insertion order is kept; elements that are equal after conversion collapse into one.
            Set<Object> result = new LinkedHashSet<Object>();
            for (DataValue element : expect(value, ListValue.class, t)) {
                result.add(convertToJava(element, ((SetType) t).getElementType(), context));
            }
            return result;
        }
        if (t instanceof MapType) {
            return mapToJava(value, (MapType) t, context);
        }
        if (t instanceof StructType) {
            return structToJava(expect(value, StructValue.class, t), (StructType) t, context);
        }
        if (t instanceof DynamicStructType) {
            StructValue structValue = expect(value, StructValue.class, t);
            // A name that resolves to a Structure binding yields that binding; otherwise the value
            // is wrapped as a generic dynamic structure.
            StructType resolved = resolveStructType(structValue.getName());
            if (resolved != null) {
                return structToJava(structValue, resolved, context);
            }
            return new DynamicStructureImpl(structValue);
        }
        if (t instanceof AnyErrorType) {
            StructValue structValue = expect(value, StructValue.class, t);
            StructType resolved = resolveStructType(structValue.getName());
            // Only a resolved class that is an ApiError is built; any other struct is reported as
            // an UnresolvedError carrying the value as an ErrorValue.
            if (resolved != null && ApiError.class.isAssignableFrom(resolved.getBindingClass())) {
                return structToJava(structValue, resolved, context);
            }
            return new UnresolvedError(toErrorValue(structValue));
        }
        // Reached when no case accepted the value, e.g. a boolean value for an integer type.
        throw new ConverterException(FROM_MISMATCH, value.getType().toString(),
                TypeUtil.describe(t));
    }

    @Override
    public DataValue convertToVapi(Object value, Type type) {
        return convertToVapi(value, type, null);
    }

    @Override
    public DataValue convertToVapi(Object value, Type type, ConversionContext context) {
        Type t = TypeUtil.resolve(type);
        // On the way out, an optional is always wrapped: null gives an unset OptionalValue,
        // anything else a set one.
        if (t instanceof OptionalType) {
            if (value == null) {
                return new OptionalValue();
            }
            return new OptionalValue(
                    convertToVapi(value, ((OptionalType) t).getElementType(), context));
        }
        if (t instanceof VoidType) {
            return VoidValue.getInstance();
        }
        if (value == null) {
            throw new ConverterException(TO_MISSING, TypeUtil.describe(t));
        }
        // Any Number is accepted and narrowed with longValue: 2.9 gives 2, and for a double type
        // Integer 3 gives 3.0.
        if (t instanceof IntegerType && value instanceof Number) {
            return new IntegerValue(((Number) value).longValue());
        }
        if (t instanceof DoubleType && value instanceof Number) {
            return new DoubleValue(((Number) value).doubleValue());
        }
        if (t instanceof BooleanType && value instanceof Boolean) {
            return BooleanValue.getInstance((Boolean) value);
        }
        if ((t instanceof StringType || t instanceof IdType) && value instanceof String) {
            return new StringValue((String) value);
        }
        if (t instanceof BinaryType && value instanceof byte[]) {
            return new BlobValue((byte[]) value);
        }
        if (t instanceof SecretType && value instanceof char[]) {
            return new SecretValue((char[]) value);
        }
        if (t instanceof DateTimeType && value instanceof Calendar) {
            // A non-Gregorian calendar is first converted to a Gregorian one with the same instant
            // and time zone.
            return new StringValue(dateTimeConverter.toStringValue(toGregorian((Calendar) value)));
        }
        if (t instanceof UriType && value instanceof URI) {
            return new StringValue(value.toString());
        }
        if (t instanceof EnumType && value instanceof ApiEnumeration) {
            // Enumerations are sent by their name.
            return new StringValue(((ApiEnumeration<?>) value).name());
        }
        if (t instanceof OpaqueType && value instanceof DataValue) {
            return (DataValue) value;
        }
        // Lists and sets both become a ListValue in the collection's iteration order.
        if ((t instanceof ListType || t instanceof SetType) && value instanceof Collection) {
            Type elementType = (t instanceof ListType)
                    ? ((ListType) t).getElementType() : ((SetType) t).getElementType();
            ListValue result = new ListValue();
            for (Object element : (Collection<?>) value) {
                result.add(convertToVapi(element, elementType, context));
            }
            return result;
        }
        if (t instanceof MapType && value instanceof Map) {
            MapType mapType = (MapType) t;
            ListValue result = new ListValue();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                StructValue entryValue = new StructValue(MAP_ENTRY_NAME);
                entryValue.setField(MAP_KEY_FIELD,
                        convertToVapi(entry.getKey(), mapType.getKeyType(), context));
                entryValue.setField(MAP_VALUE_FIELD,
                        convertToVapi(entry.getValue(), mapType.getValueType(), context));
                result.add(entryValue);
            }
            return result;
        }
        if (t instanceof StructType) {
            // A static structure is sent with or without its dynamic fields as the serialization
            // flag decides; another Structure sends its own data value; a raw StructValue is
            // passed through. Any other value falls to the mismatch error below.
            if (value instanceof StaticStructure) {
                StaticStructure structure = (StaticStructure) value;
                return staticStructureToVapi(structure, structure._getType(),
                        !staticSerialization, false, context);
            }
            if (value instanceof Structure) {
                return ((Structure) value)._getDataValue();
            }
            if (value instanceof StructValue) {
                return (StructValue) value;
            }
        }
        if (t instanceof DynamicStructType || t instanceof AnyErrorType) {
            StructValue result = null;
            // Where a dynamic structure or any error is expected, static structures always include
            // their dynamic fields. For AnyErrorType the result is recast as an ErrorValue.
            if (value instanceof StaticStructure) {
                StaticStructure structure = (StaticStructure) value;
                result = staticStructureToVapi(structure, structure._getType(), true, false,
                        context);
            } else if (value instanceof Structure) {
                result = ((Structure) value)._getDataValue();
            } else if (value instanceof StructValue) {
                result = (StructValue) value;
            }
            if (result != null) {
                return (t instanceof AnyErrorType) ? toErrorValue(result) : result;
            }
        }
        // Reports the Java class of the value that no case accepted.
        throw new ConverterException(TO_MISMATCH, value.getClass().getName(),
                TypeUtil.describe(t));
    }

    /**
     * Converts a static structure with all its fields, the dynamic ones included, under its
     * canonical name.
     *
     * @param structure structure
     * @return its data value
     */
    StructValue staticStructureToVapi(StaticStructure structure) {
        // Sends every field under the structure's canonical name, regardless of the serialization
        // flag.
        return staticStructureToVapi(structure, structure._getType(), true, true, null);
    }

    /**
     * A structure is sent under the name of its binding type, an error under its canonical
     * name (the name of the error it was converted from), so that the receiver can resolve it
     * to the specific error; {@code keepCanonicalName} keeps the canonical name for both.
     */
    private StructValue staticStructureToVapi(StaticStructure structure, StructType type,
                                              boolean withDynamicFields,
                                              boolean keepCanonicalName,
                                              ConversionContext context) {
        // When no canonical name is used, or it is null, the binding type's name is used.
        String name = (keepCanonicalName || structure instanceof ApiError)
                ? structure._getCanonicalName() : null;
        if (name == null) {
            name = type.getName();
        }
        // Error types and ApiError instances are sent as ErrorValue, so the receiver sees an error
        // rather than a plain struct.
        StructValue result = (type instanceof ErrorType || structure instanceof ApiError)
                ? new ErrorValue(name) : new StructValue(name);
        Set<String> staticNames = type.getFieldNames();
        // Dynamic fields are set first and skip names the static type declares, so static field
        // values always win over dynamic ones of the same name.
        if (withDynamicFields) {
            for (String fieldName : structure._getDynamicFieldNames()) {
                if (!staticNames.contains(fieldName)) {
                    result.setField(fieldName, structure._getDynamicField(fieldName).copy());
                }
            }
        }
        for (String fieldName : staticNames) {
            Type fieldType = type.getField(fieldName);
            Object fieldValue = BindingsUtil.getFieldValue(structure, type, fieldName);
            // A null in a non-optional field fails with the field and type name; a conversion
            // failure is rewrapped with the same names, so nested failures read from the outside
            // in.
            if (fieldValue == null && !TypeUtil.isOptional(fieldType)) {
                throw new ConverterException(TO_FIELD_MISSING, fieldName, type.getName());
            }
            try {
                result.setField(fieldName, convertToVapi(fieldValue, fieldType, context));
            } catch (ConverterException ex) {
                throw new ConverterException(TO_FIELD_INVALID, ex, fieldName, type.getName());
            }
        }
        return result;
    }

    private Object structToJava(StructValue structValue, StructType type,
                                ConversionContext context) {
        // A type whose binding class is absent or is not a Structure is returned as the raw
        // StructValue.
        Class<?> bindingClass = type.getBindingClass();
        if (bindingClass == null || !Structure.class.isAssignableFrom(bindingClass)) {
            return structValue;
        }
        Set<String> staticNames = type.getFieldNames();
        // Fields the static type does not declare are kept under the same name and kind (struct or
        // error) and handed to the new instance as its dynamic fields.
        StructValue dynamicFields = (structValue instanceof ErrorValue)
                ? new ErrorValue(structValue.getName()) : new StructValue(structValue.getName());
        for (String fieldName : structValue.getFieldNames()) {
            if (!staticNames.contains(fieldName)) {
                dynamicFields.setField(fieldName, structValue.getField(fieldName).copy());
            }
        }
        Object instance = BindingsUtil.newInstance(bindingClass, dynamicFields);
        for (String fieldName : staticNames) {
            Type fieldType = type.getField(fieldName);
            DataValue fieldValue = structValue.hasField(fieldName)
                    ? structValue.getField(fieldName) : null;
            // A missing non-optional field fails before conversion; an optional field that is
            // absent is converted from null, giving null.
            if (fieldValue == null && !TypeUtil.isOptional(fieldType)) {
                throw new ConverterException(FROM_FIELD_MISSING, fieldName, type.getName());
            }
            Object javaValue;
            try {
                javaValue = convertToJava(fieldValue, fieldType, context);
            } catch (ConverterException ex) {
                throw new ConverterException(FROM_FIELD_INVALID, ex, fieldName, type.getName());
            }
            BindingsUtil.setFieldValue(instance, type, fieldName, javaValue);
        }
        return instance;
    }

    /**
     * Types whose values may arrive as text; stringToJava parses them.
     */
    private static boolean isReadFromString(Type t) {
        return t instanceof IntegerType || t instanceof DoubleType || t instanceof BooleanType
                || t instanceof BinaryType || t instanceof ListType || t instanceof SetType
                || t instanceof MapType;
    }

    /**
     * Dynamic structures filled from text carry their values as strings. Such a string is read
     * as a value of the declared type: a number, "true" or "false", Base64 text of binary data,
     * and the empty string as an empty list, set or map.
     */
    private static Object stringToJava(String text, Type t) {
        // Number and Base64 failures both surface as IllegalArgumentException and are reported as
        // FROM_INVALID. For example, "abc" for an integer type fails. The MIME decoder ignores
        // line separators in the Base64 text.
        try {
            if (t instanceof IntegerType) {
                return Long.valueOf(text);
            }
            if (t instanceof DoubleType) {
                return Double.valueOf(text);
            }
            if (t instanceof BinaryType) {
                return Base64.getMimeDecoder().decode(text);
            }
        } catch (IllegalArgumentException ex) {
            throw new ConverterException(FROM_INVALID, ex, text, TypeUtil.describe(t));
        }
        // Only the exact lowercase words are accepted, so "TRUE" falls through to the error below.
        if (t instanceof BooleanType && ("true".equals(text) || "false".equals(text))) {
            return Boolean.valueOf(text);
        }
        // Only empty text maps to an empty collection; any other text for a list, set or map is
        // rejected.
        if (text.isEmpty() && t instanceof ListType) {
            return new ArrayList<Object>();
        }
        if (text.isEmpty() && t instanceof SetType) {
            return new LinkedHashSet<Object>();
        }
        if (text.isEmpty() && t instanceof MapType) {
            return new LinkedHashMap<Object, Object>();
        }
        throw new ConverterException(FROM_INVALID, text, TypeUtil.describe(t));
    }

    /**
     * Accepts two shapes. One is a struct whose field names are the keys; each key is converted
     * from a StringValue, so for map<long,string> a field "7" becomes key 7L through the string
     * path. The other is the list of map-entry structs written by convertToVapi. A key that
     * appears again overwrites the earlier one.
     */
    private Object mapToJava(DataValue value, MapType type, ConversionContext context) {
        Map<Object, Object> result = new LinkedHashMap<Object, Object>();
        if (value instanceof StructValue) {
            StructValue structValue = (StructValue) value;
            for (String key : structValue.getFieldNames()) {
                result.put(convertToJava(new StringValue(key), type.getKeyType(), context),
                        convertToJava(structValue.getField(key), type.getValueType(), context));
            }
            return result;
        }
        for (DataValue element : expect(value, ListValue.class, type)) {
            StructValue entry = expect(element, StructValue.class, type);
            // Names the missing field: the value field if the key is present, otherwise the key
            // field, even when both are absent.
            if (!entry.hasField(MAP_KEY_FIELD) || !entry.hasField(MAP_VALUE_FIELD)) {
                throw new ConverterException(FROM_FIELD_MISSING,
                        entry.hasField(MAP_KEY_FIELD) ? MAP_VALUE_FIELD : MAP_KEY_FIELD,
                        entry.getName());
            }
            result.put(convertToJava(entry.getField(MAP_KEY_FIELD), type.getKeyType(), context),
                    convertToJava(entry.getField(MAP_VALUE_FIELD), type.getValueType(), context));
        }
        return result;
    }

    private Object enumToJava(String name, EnumType type) {
        try {
            Method valueOf = type.getBindingClass().getMethod("valueOf", String.class);
            // An exception thrown inside valueOf is reported by its cause, e.g. an unknown
            // constant name.
            return valueOf.invoke(null, name);
        } catch (InvocationTargetException ex) {
            throw new ConverterException(FROM_INVALID, ex.getCause(), name,
                    TypeUtil.describe(type));
        } catch (ReflectiveOperationException ex) {
            throw new ConverterException(FROM_INVALID, ex, name, TypeUtil.describe(type));
        }
    }

    /**
     * Returns null unless the name resolves to a StructType whose binding class is a Structure, so
     * callers can fall back to a generic form.
     */
    private StructType resolveStructType(String name) {
        Type type = TypeUtil.resolve(resolver.resolve(name));
        if (type instanceof StructType) {
            StructType structType = (StructType) type;
            Class<?> bindingClass = structType.getBindingClass();
            if (bindingClass != null && Structure.class.isAssignableFrom(bindingClass)) {
                return structType;
            }
        }
        return null;
    }

    /**
     * @return the value as an error value: itself if it is one, else a copy of its fields
     *         under its name
     */
    static ErrorValue toErrorValue(StructValue structValue) {
        // An existing ErrorValue is returned as it is; any other struct is rebuilt as an
        // ErrorValue under its name with the same field values.
        if (structValue instanceof ErrorValue) {
            return (ErrorValue) structValue;
        }
        ErrorValue result = new ErrorValue(structValue.getName());
        for (String fieldName : structValue.getFieldNames()) {
            result.setField(fieldName, structValue.getField(fieldName));
        }
        return result;
    }

    /**
     * Keeps the instant and the time zone of the original calendar.
     */
    private static GregorianCalendar toGregorian(Calendar calendar) {
        if (calendar instanceof GregorianCalendar) {
            return (GregorianCalendar) calendar;
        }
        GregorianCalendar result = new GregorianCalendar(calendar.getTimeZone());
        result.setTimeInMillis(calendar.getTimeInMillis());
        return result;
    }

    private static <V extends DataValue> V expect(DataValue value, Class<V> valueClass,
                                                  Type type) {
        if (!valueClass.isInstance(value)) {
            // A mismatch names the kind of the received value and the expected type.
            throw new ConverterException(FROM_MISMATCH, String.valueOf(value.getType()),
                    TypeUtil.describe(type));
        }
        return valueClass.cast(value);
    }
}
