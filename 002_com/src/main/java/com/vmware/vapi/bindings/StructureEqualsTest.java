/*
 * Exercises equals and hashCode of generated binding structures: matching field values, dynamic
 * fields added with _setDynamicField, unset required fields, null and foreign-type arguments, set
 * and map fields filled in different orders, lists and maps of char[] secrets, and dynamic
 * structures wrapping a StructValue. Most tests call buildComplexStructure twice to get two
 * distinct but equal objects, then change one field on one copy and expect inequality. Small
 * helpers build set, map and secret-holding structures from string arrays. TypeConverterImpl also
 * turns ListValue data into Java sets and maps so their equality can be checked.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.test.EchoGenericsTypes.MapTestStructure;
import com.vmware.vapi.test.EchoGenericsTypes.SetTestStructure;
import com.vmware.vapi.test.EchoGenericsTypes.SimpleStructureWithId;
import com.vmware.vapi.test.EchoGenericsTypes.StructureWithSecretList;
import com.vmware.vapi.test.EchoGenericsTypes.StructureWithSecretMap;
import com.vmware.vapi.test.EchoTypes.TestEnum;
import com.vmware.vapi.test.EchoTypes.TestStructureComplex;
import com.vmware.vapi.test.EchoTypes.TestStructureSimple;
import com.vmware.vapi.test.structures.DynamicConversionTypes;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.junit.Assert;
import org.junit.Test;

public class StructureEqualsTest {

    @Test
    public void testEqualStructs() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        // Checks reflexivity and symmetry, and that equal objects give equal hash codes, as the
        // equals contract requires.
        Assert.assertTrue(str1.equals(str1));
        Assert.assertTrue(str1.equals(str2));
        Assert.assertTrue(str2.equals(str1));
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
    }

    @Test
    public void testEqualStructsWithDynamicFields() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        // Initially one of the structures has set a dynamic field
        str1._setDynamicField("extra", new StringValue("val"));
        Assert.assertTrue(str1.equals(str1));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        // The general contract lets unequal objects share a hash code, so asserting a difference
        // here is a stronger expectation that is tested only for these specific values.
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
        // After setting both structures should be equal
        str2._setDynamicField("extra",  new StringValue("val"));
        Assert.assertTrue(str1.equals(str2));
        Assert.assertTrue(str2.equals(str1));
        Assert.assertTrue(str1.hashCode() == str2.hashCode());
        // Another unknown field
        str2 = buildComplexStructure();
        str2._setDynamicField("another",  new StringValue("val"));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
        // Unknown field but with different values
        str1 = buildComplexStructure();
        str2 = buildComplexStructure();
        // The name is the same but the values are IntegerValue 1 and StringValue "1", so the test
        // expects the kind of data value to matter and not only its printed form.
        str1._setDynamicField("extra", new IntegerValue(1));
        str2._setDynamicField("extra",  new StringValue("1"));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
    }

    @Test
    public void testEqualStructsWithOptionalDynamicFields() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        // Initially one of the structures has set a dynamic field
        str1._setDynamicField("extra", new OptionalValue(new StringValue("val")));
        Assert.assertTrue(str1.equals(str1));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
        // After setting both structures should be equal
        str2._setDynamicField("extra", new OptionalValue(new StringValue("val")));
        Assert.assertTrue(str1.equals(str2));
        Assert.assertTrue(str2.equals(str1));
        Assert.assertTrue(str1.hashCode() == str2.hashCode());
        // str1 keeps its optional "extra" field from above; only str2 is reset.
        str2 = buildComplexStructure();
        // Another unknown field
        str2._setDynamicField("another",  new OptionalValue(new StringValue("val")));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
        // unset opt
        str2 = buildComplexStructure();
        // OptionalValue.UNSET holds no value, yet str2 must still equal itself and must differ
        // from str1, whose "extra" holds a string.
        str2._setDynamicField("extra", OptionalValue.UNSET);
        Assert.assertTrue(str2.equals(str2));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
        // Unknown field but with different values
        str1._setDynamicField("extra", new OptionalValue(new IntegerValue(1)));
        str2._setDynamicField("extra",  new OptionalValue(new StringValue("1")));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
        // Unknown field but with different values
        str1 = buildComplexStructure();
        str2 = buildComplexStructure();
        // A plain StringValue and an OptionalValue wrapping the same string are expected to
        // differ; the optional wrapper alone breaks equality. Hash codes are not compared in this
        // case.
        str1._setDynamicField("extra", new StringValue("1"));
        str2._setDynamicField("extra",  new OptionalValue(new StringValue("1")));
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
    }

    /* Test required field with unset values */
    @Test
    public void testEqualStructsWithUnsetRequired() {
        // No setter has been called, so every field keeps its default. Two such instances must be
        // equal, and setting a single required string must break both equality and the hash match.
        TestStructureComplex str1 = new TestStructureComplex();
        TestStructureComplex str2 = new TestStructureComplex();
        Assert.assertTrue(str1.equals(str2));
        Assert.assertTrue(str2.equals(str1));
        Assert.assertTrue(str1.hashCode() == str2.hashCode());
        str1.setStringField("required one");
        Assert.assertFalse(str1.equals(str2));
        Assert.assertFalse(str2.equals(str1));
        Assert.assertFalse(str1.hashCode() == str2.hashCode());
    }

    @Test
    public void testNonEqual_Null() {
        TestStructureComplex str1 = buildComplexStructure();
        // equals(null) has to return false rather than throw.
        Assert.assertFalse(str1.equals(null));
    }

    @Test
    public void testNonEqualStructs_BooleanField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        str2.setBooleanField(false);
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqualStructs_DoubleField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        str2.setDoubleField(22.22);
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqualStructs_ListField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        // The list differs from the built one only in its last element ("four" instead of
        // "three").
        str2.setListPrimitiveField(Arrays.asList("one", "two", "four"));
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqualStructs_LongField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        str2.setLongField(123L);
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqualStructs_OptionalUnsetField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        // Passing null to the optional setter must make the structure differ from one whose
        // optional field holds a string.
        str2.setOptionalPrimitiveField(null);
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqualStructs_OptionalDifferentField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        str2.setOptionalPrimitiveField("something else");
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqualStructs_StringField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        str2.setStringField("something else");
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqualStructs_StructField() {
        TestStructureComplex str1 = buildComplexStructure();
        TestStructureComplex str2 = buildComplexStructure();
        TestStructureSimple simpleStr = new TestStructureSimple();
        simpleStr.setStringField("something else");
        // Only the nested structure's string differs, so equality has to compare nested structures
        // by content.
        str2.setStructureField(simpleStr);
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testNonEqual_DifferentTypes() {
        TestStructureComplex str1 = buildComplexStructure();
        // An instance of another structure type and a non-structure object must both compare
        // unequal.
        Assert.assertFalse(str1.equals(new TestStructureSimple()));
        Assert.assertFalse(str1.equals(new Integer(10)));
    }

    /**
     * Public and static so that StructureJavaIoSerializationTest can reuse it. Each call creates
     * new objects, including the nested TestStructureSimple and a new char[] for the secret.
     * testEqualStructs therefore expects the secret to be compared by its characters, not by array
     * identity.
     */
    public static TestStructureComplex buildComplexStructure() {
        TestStructureComplex result = new TestStructureComplex();
        result.setBooleanField(true);
        result.setDoubleField(3.14);
        result.setListPrimitiveField(Arrays.asList("one", "two", "three"));
        result.setLongField(42L);
        result.setOptionalPrimitiveField("somtehing optional");
        result.setStringField("required one");
        result.setDateTimeField(maxGregorianUtc());
        result.setUriField(createUri("http://www.example.org"));
        result.setSecretField("secret".toCharArray());
        result.setEnumField(TestEnum.TWO);
        TestStructureSimple simpleStruct = new TestStructureSimple();
        simpleStruct.setStringField("simple one");
        result.setStructureField(simpleStruct);
        return result;
    }

    /**
     * Returns the last millisecond of 9999-12-31 in a zero-offset GMT zone, and repeated calls
     * produce equal calendars. clear() drops the current time, so no field set by the constructor
     * leaks in. The calendar is made non-lenient, so out-of-range fields are rejected instead of
     * rolling over. A Gregorian change at Long.MIN_VALUE makes the Gregorian rules apply to every
     * date.
     */
    private static final GregorianCalendar maxGregorianUtc() {
        GregorianCalendar c = new GregorianCalendar();
        c.clear();
        c.setLenient(false);
        c.setGregorianChange(new Date(Long.MIN_VALUE));
        c.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        c.set(GregorianCalendar.YEAR, 9999);
        c.set(GregorianCalendar.MONTH, GregorianCalendar.DECEMBER);
        c.set(GregorianCalendar.DAY_OF_MONTH, 31);
        c.set(GregorianCalendar.HOUR_OF_DAY, 23);
        c.set(GregorianCalendar.MINUTE, 59);
        c.set(GregorianCalendar.SECOND, 59);
        c.set(GregorianCalendar.MILLISECOND, 999);
        return c;
    }

    /**
     * Wraps the checked URISyntaxException in a RuntimeException so the builder can create a URI
     * inline.
     */
    private static final URI createUri(String uri) {
        try {
            return new URI(uri);
        } catch (URISyntaxException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Test generics support */

    @Test
    public void testEqual_Set() {
        // The helper backs each structure with a HashSet, so equality and hashing must not depend
        // on insertion order.
        SetTestStructure str1 = createSetTestStructure(new String[] { "one", "two" });
        SetTestStructure str2 = createSetTestStructure(new String[] { "one", "two" });
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
        // Same elements, different order - should still be equal
        str2 = createSetTestStructure(new String[] { "two", "one" });
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
        // Test using the type converter
        TypeConverter typeConverter = new TypeConverterImpl();
        ListValue lv = new ListValue();
        lv.add(new StringValue("one"));
        lv.add(new StringValue("two"));
        @SuppressWarnings("unchecked")
        Set<String> set1 = (Set<String>) typeConverter.convertToJava(lv, new SetType(new StringType()));
        lv = new ListValue();
        lv.add(new StringValue("two"));
        lv.add(new StringValue("one"));
        @SuppressWarnings("unchecked")
        Set<String> set2 = (Set<String>) typeConverter.convertToJava(lv, new SetType(new StringType()));
        Assert.assertEquals(set1, set2);
        Assert.assertEquals(set1.hashCode(), set2.hashCode());
    }

    @Test
    public void testNonEqual_Set() {
        SetTestStructure str1 = createSetTestStructure(new String[] { "one" });
        SetTestStructure str2 = createSetTestStructure(new String[] { "one", "two" });
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testEqual_Map() {
        // Keys and values are paired by index; each value is wrapped in a SimpleStructureWithId
        // whose id is the value string.
        MapTestStructure str1 = createMapTestStructure(new String[] { "one", "two", "three" }, new String[] { "one",
                "two", "three" });
        MapTestStructure str2 = createMapTestStructure(new String[] { "one", "two", "three" }, new String[] { "one",
                "two", "three" });
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
        // Same elements, different order - should still be equal
        str2 = createMapTestStructure(new String[] { "two", "one", "three" }, new String[] { "two", "one", "three" });
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
        // Test using the type converter
        TypeConverter typeConverter = new TypeConverterImpl();
        ListValue lv = new ListValue();
        // Map data is given as a list of "entry" structs with "key" and "value" fields, which is
        // the layout createMapEntry builds.
        lv.add(createMapEntry("one", "one"));
        lv.add(createMapEntry("two", "two"));
        @SuppressWarnings("unchecked")
        Map<String, String> map1 =
                (Map<String, String>) typeConverter.convertToJava(lv, getMapType());
        lv = new ListValue();
        lv.add(createMapEntry("two", "two"));
        lv.add(createMapEntry("one", "one"));
        @SuppressWarnings("unchecked")
        Map<String, String> map2 =
                (Map<String, String>) typeConverter.convertToJava(lv, getMapType());
        Assert.assertEquals(map1, map2);
        Assert.assertEquals(map1.hashCode(), map2.hashCode());
    }


    @Test
    public void testNonEqual_Map() {
        MapTestStructure str1 = createMapTestStructure(new String[] { "one", "two", "three" }, new String[] { "one",
                "two", "three" });
        // Same keys as str1, but the value under "one" is "two", so only one map value differs.
        MapTestStructure str2 = createMapTestStructure(new String[] { "one", "two", "three" }, new String[] { "two",
                "two", "three" });
        Assert.assertFalse(str1.equals(str2));
    }

    /* Helper methods */

    private SetTestStructure createSetTestStructure(String[] items) {
        // Installs an empty HashSet, and the loop then adds items through getSetField, so it
        // expects the getter to return that same set.
        SetTestStructure result = new SetTestStructure();
        result.setSetField(new HashSet<String>());
        for (String item : items) {
            result.getSetField().add(item);
        }
        return result;
    }

    private MapTestStructure createMapTestStructure(String[] keys, String[] values) {
        MapTestStructure result = new MapTestStructure();
        result.setMapField(new HashMap<String, SimpleStructureWithId>());
        // keys drives the loop. A values array shorter than keys throws
        // ArrayIndexOutOfBoundsException, and any extra values are ignored.
        for (int i = 0; i < keys.length; ++i) {
            SimpleStructureWithId value = new SimpleStructureWithId();
            value.setId(values[i]);
            result.getMapField().put(keys[i], value);
        }
        return result;
    }

    /**
     * Builds a struct named "entry" with string "key" and "value" fields. It is used both as a map
     * entry for the converter and as the content of DynamicStructureImpl.
     */
    private StructValue createMapEntry(String key, String value) {
        StructValue entry = new StructValue("entry");
        entry.setField("key", key);
        entry.setField("value", value);
        return entry;
    }

    /**
     * Map type with string keys and string values, as used in both converter calls.
     */
    private static Type getMapType() {
        return new MapType(new StringType(), new StringType());
    }

    /* Test list/map of secrets */

    @Test
    public void testEqual_ListOfSecrets() {
        // Each helper call creates new char[] arrays, so equality here depends on comparing the
        // secret contents.
        StructureWithSecretList str1 = createStructureWithSecretList(new String[] { "one", "two" });
        StructureWithSecretList str2 = createStructureWithSecretList(new String[] { "one", "two" });
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
        // Empty
        str1 = createStructureWithSecretList(new String[0]);
        // Empty input gives an empty list rather than null, and two empty lists must be equal and
        // hash alike.
        str2 = createStructureWithSecretList(new String[0]);
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
    }

    @Test
    public void testNonEqual_ListOfSecrets() {
        StructureWithSecretList str1 = createStructureWithSecretList(new String[] { "one", "two" });
        // Unlike the set test, list order matters: ["one","two"] and ["two","one"] must differ.
        StructureWithSecretList str2 = createStructureWithSecretList(new String[] { "two", "one" });
        Assert.assertFalse(str1.equals(str2));
    }

    @Test
    public void testEqual_MapOfSecrets() {
        StructureWithSecretMap str1 = createStructureWithSecretMap(new String[] { "one", "two" });
        StructureWithSecretMap str2 = createStructureWithSecretMap(new String[] { "one", "two" });
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
        // Empty
        str1 = createStructureWithSecretMap(new String[0]);
        str2 = createStructureWithSecretMap(new String[0]);
        Assert.assertEquals(str1, str2);
        Assert.assertEquals(str1.hashCode(), str2.hashCode());
    }

    @Test
    public void testNonEqual_MapOfSecrets() {
        StructureWithSecretMap str1 = createStructureWithSecretMap(new String[] { "one", "two" });
        // "two" and "three" differ both as a key and as a value, since each key is stored with its
        // own characters as the value.
        StructureWithSecretMap str2 = createStructureWithSecretMap(new String[] { "one", "three" });
        Assert.assertFalse(str1.equals(str2));
    }

    /**
     * Each string becomes a new char[]; the list preserves input order.
     */
    private StructureWithSecretList createStructureWithSecretList(String[] secrets) {
        StructureWithSecretList result = new StructureWithSecretList();
        List<char[]> secretList = new ArrayList<char[]>();
        for (String secret : secrets) {
            secretList.add(secret.toCharArray());
        }
        result.setSecretList(secretList);
        return result;
    }

    private StructureWithSecretMap createStructureWithSecretMap(String[] secrets) {
        StructureWithSecretMap result = new StructureWithSecretMap();
        Map<String, char[]> secretMap = new HashMap<String, char[]>();
        for (String secret : secrets) {
            // Each string is both the key and, as a char[], the value.
            secretMap.put(secret, secret.toCharArray());
        }
        result.setSecretMap(secretMap);
        return result;
    }

    /**
     * Test dynamic structure support.
     */
    @Test
    public void testDynamicStructureSupport() {
        // Two separately built DynamicStructureImpl instances wrap separately built StructValues
        // with the same content; they must be equal and hash alike.
        DynamicConversionTypes.Input str1 = new DynamicConversionTypes.Input();
        str1.setString("foo");
        str1.setStruct(new DynamicStructureImpl(createMapEntry("k", "v")));
        DynamicConversionTypes.Input str2 = new DynamicConversionTypes.Input();
        str2.setString("foo");
        str2.setStruct(new DynamicStructureImpl(createMapEntry("k", "v")));

        Assert.assertTrue(str1.equals(str2));
        Assert.assertTrue(str1.hashCode() == str2.hashCode());
    }

    /**
     * Converted structures and dynamic structures are different so always evaluate to <code>false</code>.
     */
    @Test
    public void testNonEqual_DynamicToStaticStructure() {
        StructureWithSecretList staticStructure = createStructureWithSecretList(new String[] { "one", "two" });
        // The dynamic structure wraps the static structure's own data value, yet with identical
        // data neither side equals the other.
        DynamicStructure dynamicStructure = new DynamicStructureImpl(staticStructure._getDataValue());
        Assert.assertFalse(staticStructure.equals(dynamicStructure));
        Assert.assertFalse(dynamicStructure.equals(staticStructure));
    }
}
