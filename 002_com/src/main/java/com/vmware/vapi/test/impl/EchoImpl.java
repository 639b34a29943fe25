/*
 * Echoes primitive, list, optional, structure, date, URI, secret, enum, standard-error and id
 * types back to a synchronous caller. Each method apart from testVoid returns its argument
 * unchanged and ignores the invocation context. Required primitives use boolean, long and double,
 * which cannot hold null, while the optional forms use Boolean, Long and Double so that null can
 * mean an absent value. Arrays, lists, calendars and structures come back as the same instances,
 * so a later change to one is seen through the other.
 */
package com.vmware.vapi.test.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.std.errors.ResourceInUse;
import com.vmware.vapi.test.EchoSyncProvider;
import com.vmware.vapi.test.EchoTypes;

import java.net.URI;
import java.util.Calendar;
import java.util.List;

public class EchoImpl
    implements EchoSyncProvider {

    /**
     * Empty body: the call succeeds with no result and no side effect.
     */
    @Override
    public void testVoid(InvocationContext ctx) {
    }

    @Override
    public boolean testBoolean(boolean bool_field,
                              InvocationContext ctx) {
        return bool_field;
    }

    @Override
    public String testString(String str_field,
                            InvocationContext ctx) {
        return str_field;
    }

    /**
     * The full 64-bit range passes through; for example, 9223372036854775807 comes back exactly,
     * since no conversion takes place here.
     */
    @Override
    public long testLong(long long_field,
                        InvocationContext ctx) {
        return long_field;
    }

    /**
     * NaN and the infinities are returned as received; no range check is made.
     */
    @Override
    public double testDouble(double double_field,
                            InvocationContext ctx) {
        return double_field;
    }

    @Override
    public byte[] testBinary(byte[] binary_field,
                            InvocationContext ctx) {
        return binary_field;
    }

    /**
     * The opaque DataValue is returned without inspecting its kind, so whatever data value arrives
     * comes back in the same form.
     */
    @Override
    public DataValue testOpaque(DataValue opaque_field,
                               InvocationContext ctx) {
        return opaque_field;
    }

    @Override
    public List<Boolean> testBooleanList(List<Boolean> bool_field,
                                        InvocationContext ctx) {
        return bool_field;
    }

    @Override
    public List<String> testStringList(List<String> string_list_field,
                                      InvocationContext ctx) {
        return string_list_field;
    }

    @Override
    public List<Long> testLongList(List<Long> long_list_field,
                                  InvocationContext ctx) {
        return long_list_field;
    }

    @Override
    public List<Double> testDoubleList(List<Double> double_list_field,
                                      InvocationContext ctx) {
        return double_list_field;
    }

    /**
     * Each element is a separate byte array; this method copies neither the list nor its arrays.
     */
    @Override
    public List<byte[]> testBinaryList(List<byte[]> binary_list_field,
                                      InvocationContext ctx) {
        return binary_list_field;
    }

    /**
     * Inner lists may differ in length; for example, [[1, 2], [3]] comes back with the same shape.
     */
    @Override
    public List<List<Long>> testLongListList(List<List<Long>> long_matrix,
                                            InvocationContext ctx) {
        return long_matrix;
    }

    /**
     * Boxed parameter: null stands for an absent value and is returned as null. The value is never
     * unboxed here, so null causes no NullPointerException.
     */
    @Override
    public Boolean testBooleanOptional(Boolean opt_bool,
            InvocationContext ctx) {
        return opt_bool;
    }

    @Override
    public String testStringOptional(String opt_str,
            InvocationContext ctx) {
        return opt_str;
    }

    @Override
    public Long testLongOptional(Long opt_long,
            InvocationContext ctx) {
        return opt_long;
    }

    @Override
    public Double testDoubleOptional(Double opt_double,
            InvocationContext ctx) {
        return opt_double;
    }

    /**
     * Unlike the numeric optionals, the binary optional keeps byte[], because an array reference
     * can already be null.
     */
    @Override
    public byte[] testBinaryOptional(byte[] opt_binary,
            InvocationContext ctx) {
        return opt_binary;
    }

    /**
     * testLongOptionalList and testOptionalLongList, further down, have the same signature and
     * body; they differ only in the operation they implement.
     */
    @Override
    public List<Long> testLongOptionalList(
            List<Long> opt_long_list, InvocationContext ctx) {
        return opt_long_list;
    }

    /**
     * Structures, nested or not, are returned by reference, with every field exactly as received.
     */
    @Override
    public EchoTypes.TestStructureComplex testStructure(EchoTypes.TestStructureComplex structure,
            InvocationContext ctx) {
        return structure;
    }

    @Override
    public EchoTypes.TestMultipleNestedStructures testNestedStructure(
        EchoTypes.TestMultipleNestedStructures structure, InvocationContext ctx) {
        return structure;
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testStructureList(
            List<EchoTypes.TestStructureSimple> structure, InvocationContext ctx) {
        return structure;
    }

    @Override
    public EchoTypes.TestStructureSimple testStructureOptional(
            EchoTypes.TestStructureSimple structure, InvocationContext ctx) {
        return structure;
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testStructureOptionalList(
            List<EchoTypes.TestStructureSimple> structure, InvocationContext ctx) {
        return structure;
    }

    @Override
    public List<Long> testOptionalLongList(List<Long> long_list,
            InvocationContext ctx) {
        return long_list;
    }

    @Override
    public List<String> testOptionalStringList(List<String> string_list,
            InvocationContext ctx) {
        return string_list;
    }

    @Override
    public List<List<Long>> testOptionalLongListList(
            List<List<Long>> long_list_list, InvocationContext ctx) {
        return long_list_list;
    }

    @Override
    public List<EchoTypes.TestStructureSimple> testOptionalStructureList(
            List<EchoTypes.TestStructureSimple> structure_list,
            InvocationContext ctx) {
        return structure_list;
    }

    /**
     * Calendar is mutable, and the returned instance is the argument itself, so its time zone and
     * fields are kept as sent.
     */
    @Override
    public Calendar testDateTime(Calendar datetime,
                                InvocationContext ctx) {
        return datetime;
    }

    @Override
    public List<Calendar> testDateTimeList(List<Calendar> datetime_list,
                                           InvocationContext ctx) {
        return datetime_list;
    }

    @Override
    public Calendar testDateTimeOptional(Calendar opt_datetime,
                                        InvocationContext ctx) {
        return opt_datetime;
    }

    @Override
    public URI testUri(URI uri,
                      InvocationContext ctx) {
        return uri;
    }

    @Override
    public List<URI> testUriList(List<URI> uri_list,
                               InvocationContext ctx) {
        return uri_list;
    }

    @Override
    public URI testUriOptional(URI opt_uri,
                             InvocationContext ctx) {
        return opt_uri;
    }

    /**
     * The secret stays a char[] and is returned as the same array; this class neither clears nor
     * copies it.
     */
    @Override
    public char[] testSecret(char[] secret,
                            InvocationContext ctx) {
        return secret;
    }

    @Override
    public List<char[]> testSecretList(List<char[]> secret_list,
                                     InvocationContext ctx) {
        return secret_list;
    }

    @Override
    public char[] testSecretOptional(char[] opt_secret,
                                  InvocationContext ctx) {
        return opt_secret;
    }

    @Override
    public EchoTypes.TestEnum testEnum(EchoTypes.TestEnum enum_field, InvocationContext ctx) {
        return enum_field;
    }

    @Override
    public List<EchoTypes.TestEnum> testEnumList(List<EchoTypes.TestEnum> enum_list_field, InvocationContext ctx) {
        return enum_list_field;
    }

    @Override
    public EchoTypes.TestEnum testEnumOptional(EchoTypes.TestEnum opt_enum_field, InvocationContext ctx) {
        return opt_enum_field;
    }

    /**
     * Standard errors are returned here as ordinary values, not thrown, so the call itself
     * succeeds.
     */
    @Override
    public InvalidArgument testStandardError(InvalidArgument error,
            InvocationContext ctx) {
        return error;
    }

    @Override
    public List<InvalidArgument> testStandardErrorList(
            List<InvalidArgument> error_list, InvocationContext ctx) {
        return error_list;
    }

    /**
     * The optional error form takes ResourceInUse, while the required and list forms take
     * InvalidArgument; null is echoed as null.
     */
    @Override
    public ResourceInUse testStandardErrorOptional(ResourceInUse opt_error,
            InvocationContext ctx) {
        return opt_error;
    }

    /**
     * Id values arrive as plain strings and are returned without any format check.
     */
    @Override
    public String testId(String id_field, InvocationContext ctx) {
        return id_field;
    }

    @Override
    public List<String> testIdList(List<String> id_list_field, InvocationContext ctx) {
        return id_list_field;
    }

    @Override
    public String testIdOptional(String opt_id_field, InvocationContext ctx) {
        return opt_id_field;
    }

    @Override
    public EchoTypes.TestStructureWithOptionalLists testStructureWithOptionalLists(
            EchoTypes.TestStructureWithOptionalLists struct,
            InvocationContext ctx) {
        return struct;
    }

    @Override
    public EchoTypes.EmptyStruct testEmptyStruct(EchoTypes.EmptyStruct struct,
            InvocationContext ctx) {
        return struct;
    }
}
