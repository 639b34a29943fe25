/*
 * Lets generated structure classes reach their fields through reflection. getFieldValue and
 * setFieldValue take the getter or setter name from the type's field details, or build it from the
 * canonical name, and findMethod looks each accessor up once per class and caches it. Equality,
 * hash codes and text form walk the type's field names in order, then the dynamic fields,
 * comparing arrays, calendars, lists and maps deeply. Conversion between binding classes goes
 * through a StructValue and the one shared converter. Reflection failures surface as
 * BindingsException, while runtime exceptions thrown by the accessors themselves pass through
 * unchanged.
 */
package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.ApiEnumeration;
import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.UnresolvedError;
import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.bindings.type.BinaryType;
import com.vmware.vapi.bindings.type.BooleanType;
import com.vmware.vapi.bindings.type.DateTimeType;
import com.vmware.vapi.bindings.type.DoubleType;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.ListType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OpaqueType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SecretType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.StructType.FieldNameDetails;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.UriType;
import com.vmware.vapi.client.exception.BindingsException;
import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.convert.impl.DefaultConverterFactory;
import com.vmware.vapi.internal.bindings.type.TypeUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers called by the generated structure classes: conversion of field values, equality, hash
 * codes, text form, conversion between binding classes and access to fields by canonical name.
 */
public final class BindingsUtil {

    /**
     * One indentation step; indent repeats it once per nesting level.
     */
    private static final String INDENT = "    ";
    /**
     * Pattern formatDateTime uses with the US locale; Z prints the zone as a numeric offset.
     */
    private static final String DATE_TIME_FORMAT = "M/d/yy HH:mm:ss Z";

    /**
     * Single converter shared by every helper here and handed out by getDefaultConverter.
     */
    private static final TypeConverterImpl CONVERTER =
            new TypeConverterImpl(new DefaultConverterFactory(), false);

    /**
     * Per-class cache of reflected accessors keyed by name and parameter count; ClassValue creates
     * each class's map on first use, and the concurrent map lets several threads fill it at once.
     */
    private static final ClassValue<Map<String, Method>> METHODS =
            new ClassValue<Map<String, Method>>() {
                @Override
                protected Map<String, Method> computeValue(Class<?> type) {
                    return new ConcurrentHashMap<String, Method>();
                }
            };

    private BindingsUtil() {
    }

    /**
     * @return converter used by the generated classes and the dynamic structures
     */
    public static TypeConverter getDefaultConverter() {
        return CONVERTER;
    }

    /**
     * @param value Java value of a field
     * @param type type of the field
     * @return the data value
     */
    public static DataValue toDataValue(Object value, Type type) {
        return CONVERTER.convertToVapi(value, type);
    }

    /**
     * @param value Java value of a field
     * @param structType type of the structure
     * @param fieldName canonical name of the field
     * @return the data value
     */
    public static DataValue toDataValue(Object value, StructType structType, String fieldName) {
        // The field's declared type is looked up in the structure type, so the Java value is
        // converted the way that field declares it.
        return CONVERTER.convertToVapi(value, structType.getField(fieldName));
    }

    /**
     * Text form of a static structure: its class and canonical names, then its fields in type
     * order, then its dynamic fields. Secrets are masked.
     *
     * @param structure the structure
     * @param dynamicFields the structure's value holding its dynamic fields
     * @return the text
     */
    public static String convertToString(StaticStructure structure, StructValue dynamicFields) {
        StringBuilder text = new StringBuilder();
        // Starts at depth 0, so the fields are indented one level and the closing brace not at
        // all.
        appendStructure(text, structure, dynamicFields, 0);
        return text.toString();
    }

    /**
     * Two static structures are equal when they are of the same class and their static fields and
     * dynamic fields are equal; the canonical names are not compared.
     *
     * @param structure a structure
     * @param obj any object
     * @return whether they are equal
     */
    public static boolean areEqual(StaticStructure structure, Object obj) {
        if (structure == obj) {
            return true;
        }
        // Requires the exact same class, not instanceof, so a subclass instance never equals a
        // superclass instance and the relation stays symmetric.
        if (obj == null || obj.getClass() != structure.getClass()) {
            return false;
        }
        StaticStructure other = (StaticStructure) obj;
        StructType type = structure._getType();
        // Static fields are read through their getters in the type's field order and compared with
        // deepEquals, which compares array contents and calendar instants instead of identity or
        // full calendar state.
        for (String fieldName : type.getFieldNames()) {
            if (!deepEquals(getFieldValue(structure, type, fieldName),
                    getFieldValue(other, type, fieldName))) {
                return false;
            }
        }
        Set<String> names = structure._getDynamicFieldNames();
        // The sets of dynamic field names must match exactly before any value is compared; the
        // values then use their own equals.
        if (!names.equals(other._getDynamicFieldNames())) {
            return false;
        }
        for (String name : names) {
            if (!structure._getDynamicField(name).equals(other._getDynamicField(name))) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param structure a structure
     * @return hash code consistent with {@link #areEqual(StaticStructure, Object)}
     */
    public static int computeHashCode(StaticStructure structure) {
        StructType type = structure._getType();
        // Seeded with the class name, matching the exact class check in areEqual.
        int hash = structure.getClass().getName().hashCode();
        for (String fieldName : type.getFieldNames()) {
            // Uses the same fields and the same deep rules as areEqual, so equal structures get
            // equal hashes.
            hash = 31 * hash + deepHashCode(getFieldValue(structure, type, fieldName));
        }
        int dynamicHash = 0;
        for (String name : structure._getDynamicFieldNames()) {
            // Dynamic fields are added up rather than folded with 31, so the result does not
            // depend on the order the names are returned in.
            dynamicHash += name.hashCode() ^ structure._getDynamicField(name).hashCode();
        }
        return 31 * hash + dynamicHash;
    }

    /**
     * Converts a structure to another binding class. All fields of the structure's value are
     * kept: the ones outside the target type become dynamic fields.
     *
     * @param structure the structure
     * @param clazz target class
     * @return new instance of the target class
     */
    public static <T extends Structure> T convertTo(Structure structure, Class<T> clazz) {
        // Static structures become a newly built value; any other structure's value is copied so
        // the result does not share the source's field map.
        StructValue value = (structure instanceof StaticStructure)
                ? CONVERTER.staticStructureToVapi((StaticStructure) structure)
                : structure._getDataValue().copy();
        // Matches any target that DynamicStructureImpl can be assigned to, such as Structure
        // itself, and wraps the value without converting it.
        if (clazz.isAssignableFrom(DynamicStructureImpl.class)) {
            return clazz.cast(new DynamicStructureImpl(value));
        }
        // UnresolvedError is built from an error value, so the structure value is turned into one
        // first.
        if (clazz == UnresolvedError.class) {
            return clazz.cast(new UnresolvedError(TypeConverterImpl.toErrorValue(value)));
        }
        // Any other target is converted using the type from its own _getClassType; a class without
        // that method fails in extractBindingType with BindingsException.
        return clazz.cast(CONVERTER.convertToJava(value, extractBindingType(clazz)));
    }

    /**
     * @param value value of a structure
     * @param clazz a binding class
     * @return whether the value's name is the canonical name of the class's type
     */
    public static boolean hasTypeNameOf(StructValue value, Class<? extends Structure> clazz) {
        // Only static structure classes carry a fixed type name, so any other class never matches.
        if (value == null || clazz == null || !StaticStructure.class.isAssignableFrom(clazz)) {
            return false;
        }
        return extractBindingType(clazz).getName().equals(value.getName());
    }

    /**
     * @param structure a static structure
     * @param fieldName canonical name of one of its fields
     * @return the field's Java value
     */
    public static Object getStructureFieldValue(StaticStructure structure, String fieldName) {
        return getStructureFieldValue(structure, structure._getType(), fieldName);
    }

    /**
     * @param structure a structure object
     * @param type its type
     * @param fieldName canonical name of one of its fields
     * @return the field's Java value
     */
    public static Object getStructureFieldValue(Object structure, StructType type,
                                                String fieldName) {
        // Names outside the type are rejected before any reflection, so a wrong name gives a clear
        // message rather than a missing-method failure.
        checkField(type, fieldName);
        return getFieldValue(structure, type, fieldName);
    }

    /**
     * @param structure a structure object
     * @param type its type
     * @param fieldName canonical name of one of its fields
     * @param value new Java value of the field
     */
    public static void setStructureFieldValue(Object structure, StructType type,
                                              String fieldName, Object value) {
        checkField(type, fieldName);
        setFieldValue(structure, type, fieldName, value);
    }

    /**
     * @param clazz a static structure class
     * @return its binding type, as returned by its static {@code _getClassType()}
     */
    public static StructType extractBindingType(Class<?> clazz) {
        try {
            // getDeclaredMethod finds only a method declared on this exact class, not an inherited
            // one; the null target in invoke works because the method is static.
            Method method = clazz.getDeclaredMethod("_getClassType");
            method.setAccessible(true);
            return (StructType) method.invoke(null);
        } catch (InvocationTargetException ex) {
            // Reports the exception thrown inside _getClassType itself rather than the reflective
            // wrapper.
            throw new BindingsException("Cannot get the type of " + clazz.getName(),
                    ex.getCause());
        } catch (ReflectiveOperationException | ClassCastException ex) {
            // ClassCastException covers a _getClassType that returns something other than a
            // StructType.
            throw new BindingsException("Cannot get the type of " + clazz.getName(), ex);
        }
    }

    /**
     * Binding type used for a Java class when no type is declared (dynamic structure fields).
     *
     * @param clazz Java class of a value
     * @return the binding type
     */
    @SuppressWarnings("unchecked")
    public static Type typeOfClass(Class<?> clazz) {
        // Only boxed classes are matched; a primitive class such as long.class matches no branch
        // and ends in the exception below.
        if (clazz == String.class) {
            return new StringType();
        }
        if (clazz == Long.class || clazz == Integer.class || clazz == Short.class
                || clazz == Byte.class) {
            return new IntegerType();
        }
        if (clazz == Double.class || clazz == Float.class) {
            return new DoubleType();
        }
        if (clazz == Boolean.class) {
            return new BooleanType();
        }
        if (clazz == byte[].class) {
            return new BinaryType();
        }
        // A char array is the Java form of a secret, while a byte array above is binary data.
        if (clazz == char[].class) {
            return new SecretType();
        }
        // isAssignableFrom also accepts Calendar subclasses, such as GregorianCalendar.
        if (Calendar.class.isAssignableFrom(clazz)) {
            return new DateTimeType();
        }
        if (clazz == URI.class) {
            return new UriType();
        }
        if (ApiEnumeration.class.isAssignableFrom(clazz)) {
            return new EnumType(clazz.getName(), (Class<? extends ApiEnumeration<?>>) clazz);
        }
        // Tested before the Structure branch, so a static structure gets its own type and not the
        // dynamic one.
        if (StaticStructure.class.isAssignableFrom(clazz)) {
            return extractBindingType(clazz);
        }
        if (Structure.class.isAssignableFrom(clazz)) {
            return new DynamicStructType();
        }
        // Raw data values are carried as opaque, without conversion.
        if (DataValue.class.isAssignableFrom(clazz)) {
            return new OpaqueType();
        }
        throw new BindingsException("No binding type for Java class " + clazz.getName());
    }

    static Object getFieldValue(Object structure, StructType type, String fieldName) {
        FieldNameDetails details = type.getFieldNameDetails(fieldName);
        // Uses the accessor name recorded for the field; without details it is "get" followed by
        // the camel-case form of the canonical name.
        String getter = (details != null) ? details.getGetterName()
                : "get" + JavaBeanAdapter.underscoreToCamelCase(fieldName);
        // Looked up on the runtime class, so an accessor overridden in a subclass is the one
        // called.
        return invoke(findMethod(structure.getClass(), getter, 0), structure);
    }

    static void setFieldValue(Object structure, StructType type, String fieldName,
                              Object value) {
        FieldNameDetails details = type.getFieldNameDetails(fieldName);
        String setter = (details != null) ? details.getSetterName()
                : "set" + JavaBeanAdapter.underscoreToCamelCase(fieldName);
        Method method = findMethod(structure.getClass(), setter, 1);
        // A null cannot be passed to a primitive parameter, so the call is skipped and the field
        // keeps its current value.
        if (value == null && method.getParameterTypes()[0].isPrimitive()) {
            return;
        }
        invoke(method, structure, value);
    }

    /**
     * Creates an instance of a structure class around the value holding its dynamic fields,
     * through the class's static {@code _newInstance(StructValue)}, or its default constructor.
     */
    static Object newInstance(Class<?> clazz, StructValue dynamicFields) {
        try {
            // A generated factory taking the dynamic-field value is tried first, so the new
            // instance is built around that value.
            Method method = clazz.getDeclaredMethod("_newInstance", StructValue.class);
            // A non-static method of that name is passed over, and the default constructor below
            // is used instead.
            if (Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                return method.invoke(null, dynamicFields);
            }
        } catch (NoSuchMethodException ex) {
            // no factory method, use the default constructor
        } catch (InvocationTargetException ex) {
            throw new BindingsException("Cannot create " + clazz.getName(), ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new BindingsException("Cannot create " + clazz.getName(), ex);
        }
        try {
            // Fallback path: the default constructor, made accessible so a non-public one works;
            // the dynamic-field value is not passed on here.
            java.lang.reflect.Constructor<?> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (InvocationTargetException ex) {
            throw new BindingsException("Cannot create " + clazz.getName(), ex.getCause());
        } catch (ReflectiveOperationException ex) {
            throw new BindingsException("Cannot create " + clazz.getName(), ex);
        }
    }

    private static void checkField(StructType type, String fieldName) {
        if (!type.getFieldNames().contains(fieldName)) {
            throw new BindingsException("Structure " + type.getName()
                    + " has no field " + fieldName);
        }
    }

    private static Method findMethod(Class<?> clazz, String name, int parameterCount) {
        Map<String, Method> cache = METHODS.get(clazz);
        // Key joins name and parameter count, e.g. a getter "getName" is cached as "getName/0" and
        // a setter "setName" as "setName/1".
        String key = name + "/" + parameterCount;
        Method method = cache.get(key);
        if (method == null) {
            // getMethods lists public methods, inherited ones included; the first candidate in its
            // order with the right name and parameter count that is not static is taken.
            for (Method candidate : clazz.getMethods()) {
                if (candidate.getName().equals(name)
                        && candidate.getParameterTypes().length == parameterCount
                        && !Modifier.isStatic(candidate.getModifiers())) {
                    method = candidate;
                    break;
                }
            }
            // Misses are not cached, so a class lacking the accessor is searched again on every
            // call.
            if (method == null) {
                throw new BindingsException("Class " + clazz.getName() + " has no method "
                        + name);
            }
            // Allows calling a public method declared in a non-public class.
            method.setAccessible(true);
            // Two threads may search at once; both find the same method, so the later put leaves
            // the cache as it was.
            cache.put(key, method);
        }
        return method;
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException ex) {
            Throwable cause = ex.getCause();
            // Runtime exceptions from the accessor are rethrown unchanged, so callers see the
            // structure's own exception; checked exceptions and errors are wrapped.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new BindingsException("Call of " + method + " failed", cause);
        } catch (IllegalAccessException | IllegalArgumentException ex) {
            throw new BindingsException("Call of " + method + " failed", ex);
        }
    }

    private static boolean deepEquals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // Arrays are compared by content, since their equals compares identity.
        if (a instanceof char[] && b instanceof char[]) {
            return Arrays.equals((char[]) a, (char[]) b);
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        if (a instanceof Calendar && b instanceof Calendar) {
            // Calendars are equal when they denote the same instant, whatever their time zone or
            // other settings.
            return ((Calendar) a).getTimeInMillis() == ((Calendar) b).getTimeInMillis();
        }
        // Lists are compared pairwise in order with deepEquals, so nested arrays and calendars
        // inside them are handled too.
        if (a instanceof List && b instanceof List) {
            List<?> la = (List<?>) a;
            List<?> lb = (List<?>) b;
            if (la.size() != lb.size()) {
                return false;
            }
            Iterator<?> ib = lb.iterator();
            for (Object element : la) {
                if (!deepEquals(element, ib.next())) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a;
            Map<?, ?> mb = (Map<?, ?>) b;
            // Sizes first; then every key of the first map must be found in the second with a
            // deep-equal value, keys being matched by the second map's own containsKey.
            if (ma.size() != mb.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : ma.entrySet()) {
                if (!mb.containsKey(entry.getKey())
                        || !deepEquals(entry.getValue(), mb.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        // Sets and all other values fall back to their own equals.
        return a.equals(b);
    }

    private static int deepHashCode(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof char[]) {
            return Arrays.hashCode((char[]) value);
        }
        if (value instanceof byte[]) {
            return Arrays.hashCode((byte[]) value);
        }
        if (value instanceof Calendar) {
            // Hashes only the instant, matching how deepEquals compares calendars.
            return Long.valueOf(((Calendar) value).getTimeInMillis()).hashCode();
        }
        if (value instanceof List) {
            // Same fold as List.hashCode but over deep hashes, e.g. a list holding one null gives
            // 31 * 1 + 0 = 31.
            int hash = 1;
            for (Object element : (List<?>) value) {
                hash = 31 * hash + deepHashCode(element);
            }
            return hash;
        }
        if (value instanceof Map) {
            int hash = 0;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Entries are added up like Map.hashCode, so iteration order does not matter.
                hash += deepHashCode(entry.getKey()) ^ deepHashCode(entry.getValue());
            }
            return hash;
        }
        // Consistent with the equals fallback in deepEquals.
        return value.hashCode();
    }

    private static void appendStructure(StringBuilder text, StaticStructure structure,
                                        StructValue dynamicFields, int depth) {
        StructType type = structure._getType();
        // Header such as "Foo (a.b.foo) => {": simple class name, then the canonical name.
        text.append(structure.getClass().getSimpleName()).append(" (")
            .append(structure._getCanonicalName()).append(") => {\n");
        String fieldIndent = indent(depth + 1);
        List<String> lines = new ArrayList<String>();
        for (String fieldName : type.getFieldNames()) {
            FieldNameDetails details = type.getFieldNameDetails(fieldName);
            // Fields print under their mixed-case Java name when details exist, otherwise under
            // the canonical name.
            String javaName = (details != null) ? details.getMixedCaseName() : fieldName;
            StringBuilder line = new StringBuilder(fieldIndent).append(javaName).append(" = ");
            appendValue(line, getFieldValue(structure, type, fieldName),
                    type.getField(fieldName), depth + 1);
            lines.add(line.toString());
        }
        // Field lines are separated by a comma and a newline; the newline after the last line is
        // added below.
        join(text, lines);
        text.append('\n');
        List<String> dynamicLines = new ArrayList<String>();
        if (dynamicFields != null) {
            for (String fieldName : dynamicFields.getFieldNames()) {
                // Dynamic fields named like a static field are skipped, since that field was
                // already printed from its getter.
                if (!type.getFieldNames().contains(fieldName)) {
                    // Indented one level deeper than static fields, inside the dynamic-field
                    // block; at depth 0 static fields get 4 spaces and dynamic fields 8.
                    dynamicLines.add(indent(depth + 2) + fieldName + " = "
                            + dataValueToString(dynamicFields.getField(fieldName)));
                }
            }
        }
        // The dynamic-field block appears only when at least one such field is left.
        if (!dynamicLines.isEmpty()) {
            text.append(fieldIndent).append("[dynamic fields]: {\n");
            join(text, dynamicLines);
            text.append('\n').append(fieldIndent).append("}\n");
        }
        // Closing brace at the structure's own depth with no newline, so a nested structure ends
        // on its parent's field line.
        text.append(indent(depth)).append('}');
    }

    private static void appendValue(StringBuilder text, Object value, Type type, int depth) {
        Type t = TypeUtil.resolve(type);
        // The optional wrapper is removed first, so a secret inside an optional is still masked.
        if (t instanceof OptionalType) {
            t = TypeUtil.resolve(((OptionalType) t).getElementType());
        }
        // Null is tested before the secret check, so an unset secret prints as <null>; any other
        // secret value is never printed.
        if (value == null) {
            text.append("<null>");
        } else if (t instanceof SecretType) {
            text.append("<secret>");
        } else if (value instanceof Calendar) {
            text.append(formatDateTime((Calendar) value));
        } else if (value instanceof StaticStructure) {
            StaticStructure structure = (StaticStructure) value;
            // A nested static structure's dynamic fields are gathered into a new value, since
            // appendStructure takes them in that form.
            StructValue dynamicFields = new StructValue(structure._getCanonicalName());
            for (String name : structure._getDynamicFieldNames()) {
                dynamicFields.setField(name, structure._getDynamicField(name));
            }
            // Printed at the depth of its field line, so its own fields sit one level deeper.
            appendStructure(text, structure, dynamicFields, depth);
        } else if (value instanceof DynamicStructure) {
            text.append(dataValueToString(((DynamicStructure) value)._getDataValue()));
        } else if (value instanceof DataValue) {
            text.append(dataValueToString((DataValue) value));
        } else if (value instanceof byte[]) {
            text.append(Arrays.toString((byte[]) value));
        } else if (value instanceof Collection) {
            // The element type is taken from a list or set type, so secrets inside collections are
            // masked too.
            Type elementType = (t instanceof ListType) ? ((ListType) t).getElementType()
                    : (t instanceof SetType) ? ((SetType) t).getElementType() : null;
            text.append('[');
            boolean first = true;
            for (Object element : (Collection<?>) value) {
                if (!first) {
                    text.append(", ");
                }
                first = false;
                appendValue(text, element, elementType, depth);
            }
            text.append(']');
        } else if (value instanceof Map) {
            // Keys and values are each printed under their own declared type, so either one may be
            // masked.
            Type keyType = (t instanceof MapType) ? ((MapType) t).getKeyType() : null;
            Type valueType = (t instanceof MapType) ? ((MapType) t).getValueType() : null;
            text.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!first) {
                    text.append(", ");
                }
                first = false;
                appendValue(text, entry.getKey(), keyType, depth);
                text.append('=');
                appendValue(text, entry.getValue(), valueType, depth);
            }
            text.append('}');
        } else {
            text.append(value);
        }
    }

    private static String formatDateTime(Calendar calendar) {
        try {
            // A new formatter on each call, because SimpleDateFormat keeps mutable state and is
            // not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
            // Formats in the calendar's own zone, so the printed time matches the calendar rather
            // than the JVM's default zone.
            if (calendar.getTimeZone() != null) {
                format.setTimeZone(calendar.getTimeZone());
            }
            return format.format(calendar.getTime());
        } catch (RuntimeException ex) {
            return String.valueOf(calendar);
        }
    }

    private static String dataValueToString(DataValue value) {
        // Short forms for primitive data values; structures, lists and any other kind use their
        // own toString.
        if (value instanceof BooleanValue) {
            return String.valueOf(((BooleanValue) value).getValue());
        }
        if (value instanceof IntegerValue) {
            return String.valueOf(((IntegerValue) value).getValue());
        }
        if (value instanceof DoubleValue) {
            return String.valueOf(((DoubleValue) value).getValue());
        }
        if (value instanceof StringValue) {
            return ((StringValue) value).getValue();
        }
        if (value instanceof SecretValue) {
            return "<secret>";
        }
        if (value instanceof BlobValue) {
            return Arrays.toString(((BlobValue) value).getValue());
        }
        if (value instanceof OptionalValue) {
            OptionalValue optional = (OptionalValue) value;
            // An unset optional prints as <null>, matching appendValue; a set one prints its inner
            // value by the same rules.
            return optional.isSet() ? dataValueToString(optional.getValue()) : "<null>";
        }
        return String.valueOf(value);
    }

    private static String indent(int depth) {
        StringBuilder result = new StringBuilder();
        // Depth 2 gives two steps, that is 8 spaces.
        for (int i = 0; i < depth; i++) {
            result.append(INDENT);
        }
        return result.toString();
    }

    private static void join(StringBuilder text, List<String> lines) {
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                // The separator goes before every line but the first, so the last line has no
                // trailing comma.
                text.append(",\n");
            }
            text.append(lines.get(i));
        }
    }
}
