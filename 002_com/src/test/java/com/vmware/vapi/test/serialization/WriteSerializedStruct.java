package com.vmware.vapi.test.serialization;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.apache.commons.lang.SerializationUtils;

/**
 * Writes the Java serialized form of the structure of {@link SerializationTest} to the file
 * given as argument (the test's /serialized_struct resource), so that later builds check that
 * they still read it. Run once from the module directory:
 * <pre>java -cp ... com.vmware.vapi.test.serialization.WriteSerializedStruct src/test/resources/serialized_struct</pre>
 */
public final class WriteSerializedStruct {

    private WriteSerializedStruct() {
    }

    public static void main(String[] args) throws Exception {
        SerializationTest.init();
        Field field = SerializationTest.class.getDeclaredField("COMPLEX_STRUCT");
        field.setAccessible(true);
        OutputStream out = new FileOutputStream(args[0]);
        try {
            SerializationUtils.serialize((ComplexStructure) field.get(null), out);
        } finally {
            out.close();
        }
    }
}
