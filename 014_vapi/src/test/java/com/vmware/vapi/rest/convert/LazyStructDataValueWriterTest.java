/*
 * Drives a LazyStructDataValueWriter over a RecordingWriter that appends one text line per call to
 * calls, then compares that list with the expected order. The test feeds a struct holding an empty
 * nested struct between two properties and checks that the nested struct reaches the wrapped
 * writer at its own position and that each end call closes the struct it belongs to.
 */
package com.vmware.vapi.rest.convert;

import static org.junit.Assert.assertEquals;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Structs reach the wrapped writer only once they get content, and each end closes its own struct.
 */
public class LazyStructDataValueWriterTest {

    /**
     * Filled by RecordingWriter in call order; a new list per test because JUnit makes a new
     * instance for each test method.
     */
    private final List<String> calls = new ArrayList<String>();
    private final LazyStructDataValueWriter writer = new LazyStructDataValueWriter(new RecordingWriter());

    @Test
    public void emptyObjectInsideStructWithContentIsWrittenInPlace() {
        // What a body reader writes for {"name": "a", "filter": {}, "size": 1} inside a struct.
        writer.startStruct("spec");
        writer.addProperty("name", "a");
        // The filter struct gets no content; the expected list below shows it is still passed on,
        // with its end, before size.
        writer.startStruct("filter");
        writer.end();
        writer.addProperty("size", "1");
        writer.endStruct();

        // The outer struct closes with endStruct while the empty filter closes with end, each
        // recorded as called.
        assertEquals(Arrays.asList("startStruct spec", "addProperty name=a", "startStruct filter",
                "end", "addProperty size=1", "endStruct"), calls);
    }

    /**
     * Inner class, so every recorded call lands in the enclosing test's list.
     */
    private class RecordingWriter implements DataValueWriter {
        @Override
        public void start() {
            calls.add("start");
        }

        @Override
        public void end() {
            calls.add("end");
        }

        @Override
        public void endStruct() {
            calls.add("endStruct");
        }

        @Override
        public void endArray() {
            calls.add("endArray");
        }

        @Override
        public void addProperty(String name, String value) {
            calls.add("addProperty " + name + "=" + value);
        }

        @Override
        public boolean isListProperty(String name) {
            // No property is treated as a list property by this writer.
            return false;
        }

        @Override
        public void startArray(String name) {
            calls.add("startArray " + name);
        }

        @Override
        public void addElement(String value) {
            calls.add("addElement " + value);
        }

        @Override
        public void startStruct(String name) {
            calls.add("startStruct " + name);
        }

        @Override
        public void startStruct(String name, String typeName) {
            calls.add("startStruct " + name + ":" + typeName);
        }

        @Override
        public void startStructElement(String typeName) {
            calls.add("startStructElement " + typeName);
        }

        @Override
        public void startStructElement() {
            calls.add("startStructElement");
        }

        @Override
        public void startArrayElement() {
            calls.add("startArrayElement");
        }

        @Override
        public Map<String, DataValue> getResult() {
            // Results are not needed; only the recorded call order is checked.
            return null;
        }

        @Override
        public StructValue getStructResult() {
            return null;
        }
    }
}
