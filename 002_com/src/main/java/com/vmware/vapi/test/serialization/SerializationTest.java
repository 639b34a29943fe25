/*
 * Checks that a populated ComplexStructure survives Java serialization, both through a fresh
 * serialize/deserialize round trip and when read from stored bytes in the "/serialized_struct"
 * resource. Both tests compare against the same static COMPLEX_STRUCT, so the fixture values must
 * not drift, or the stored bytes would no longer equal it. The static block runs at class load,
 * then init runs once before the tests and fills the struct from the constants.
 */
package com.vmware.vapi.test.serialization;

import com.vmware.vapi.bindings.DynamicStructureImpl;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.SerializationUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SerializationTest {

    private static final String STR_VAL = "StringValue";
    private static final String ID = "ID";
    private static final double DBL = 1d / 10d;
    private static final boolean BOOL = true;
    private static final long LONG = 1l;
    private static final Set<String> ID_SET = Collections.singleton(ID);
    private static final StringValue OPQ = new StringValue(STR_VAL);
    private static final List<String> STR_LIST = Collections
            .singletonList(STR_VAL);
    private static final Map<String, String> STR_MAP = Collections.singletonMap(
            ID, STR_VAL);
    private static final Calendar CAL = Calendar.getInstance();
    private static URI URI;
    private static ComplexStructure COMPLEX_STRUCT = new ComplexStructure();
    static {
        // Pins the calendar to epoch time 0 instead of the current time, so the value does not
        // change between runs, which the stored-bytes comparison needs.
        CAL.setTime(new Date(0L));
        try {
            // Done here because the URI constructor throws the checked URISyntaxException, which a
            // plain field initializer cannot catch.
            URI = new URI("https://localhost");
        } catch (URISyntaxException e) {
            throw new IllegalStateException();
        }
    }

    @BeforeClass
    public static void init() {
        COMPLEX_STRUCT.setBin(STR_VAL.getBytes());
        COMPLEX_STRUCT.setBool(BOOL);
        COMPLEX_STRUCT.setDbl(DBL);
        COMPLEX_STRUCT.setDt(CAL);
        COMPLEX_STRUCT.setEnm(ComplexStructure.TestEnum.ONE);
        COMPLEX_STRUCT.setId(ID);
        COMPLEX_STRUCT.setIdSet(ID_SET);
        COMPLEX_STRUCT.setLgn(LONG);
        COMPLEX_STRUCT.setOpq(OPQ);
        COMPLEX_STRUCT.setSec(STR_VAL.toCharArray());
        COMPLEX_STRUCT.setStr(STR_VAL);
        COMPLEX_STRUCT.setStrList(STR_LIST);
        COMPLEX_STRUCT.setStrMap(STR_MAP);
        COMPLEX_STRUCT.setUri(URI);
        COMPLEX_STRUCT.setOptStr(STR_VAL);
        // This value is replaced by the next call.
        COMPLEX_STRUCT.setStruct(
                new DynamicStructureImpl(new StructValue("InnerStruct")));
        // The nested struct is built from COMPLEX_STRUCT's own data value, taken after every other
        // setter above has run.
        COMPLEX_STRUCT.setStruct(new DynamicStructureImpl(
                COMPLEX_STRUCT._getDataValue()));
    }

    @Test
    public void testSerialize() {
        byte[] result = SerializationUtils.serialize(COMPLEX_STRUCT);
        // Round trip through Java serialization; the check relies on ComplexStructure's equals.
        Assert.assertEquals(COMPLEX_STRUCT, SerializationUtils.deserialize(result));
    }

    @Test
    public void testBackwardsCompatibility() throws IOException {
        // getFile turns the classpath resource URL into a file path, so the resource must sit on
        // disk rather than inside a jar.
        FileInputStream in = new FileInputStream(
            SerializationTest.class.getResource("/serialized_struct").getFile());

        try {
            Assert.assertEquals(COMPLEX_STRUCT,
                    SerializationUtils.deserialize(in));
        } finally {
            // Closed in finally, so the stream is released even when the assertion fails.
            in.close();
        }
    }
}
