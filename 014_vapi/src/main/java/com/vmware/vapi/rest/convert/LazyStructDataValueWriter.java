package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

/**
 * This class wraps the {@link DataValueWriter} class to add the ability to write a struct with no elements lazily.
 * In other words - wait until it actually has at least one property to write the struct.
 */
public class LazyStructDataValueWriter implements DataValueWriter {

    /**
     * Only structs actually started on this wrapped writer are counted, so ends can be matched to
     * them.
     */
    private DataValueWriter writer;
    // As start and end struct could be called twice or more
    // we need to keep track on the current started structs
    // so later we can call end struct count the same number of times as the start struct
    // even we do not enter at all in all of the started structs.
    private int startedStructCounter = 0;
    // We store the pending structs in a queue and start them when needed
    private Deque<Struct> pendingStructs = new ArrayDeque<Struct>();


    public LazyStructDataValueWriter(DataValueWriter dvw){
       writer = dvw;
    }

    @Override
    public void startStruct(String propertyName, String typeName) {
        // Nothing reaches the wrapped writer yet. The struct is queued and started only when some
        // content is written inside it.
        pendingStructs.add(new Struct(propertyName, typeName));
    }

    @Override
    public void startStruct(String propertyName) {
        pendingStructs.add(new Struct(propertyName));
    }

    @Override
    public void addProperty(String name, String value) {
        lazyStartStruct();
        writer.addProperty(name, value);
    }

    @Override
    public void startArray(String propertyName) {
        lazyStartStruct();
        writer.startArray(propertyName);
    }

    @Override
    public void addElement(String value) {
        lazyStartStruct();
        writer.addElement(value);
    }

    @Override
    public void startStructElement() {
        lazyStartStruct();
        writer.startStructElement();
    }

    @Override
    public void startStructElement(String structName) {
        lazyStartStruct();
        writer.startStructElement(structName);
    }

    @Override
    public void startArrayElement() {
        lazyStartStruct();
        writer.startArrayElement();
    }

    /**
     * Starts the queued structs in the order they were begun, outermost first. Each one is counted
     * so that a later endStruct can close it.
     */
    private void lazyStartStruct(){
        if (pendingStructs.size() != 0){
            for (Struct structure : pendingStructs){
                String structName = structure.getStructName();
                String structTypeName = structure.getStructTypeName();
                if (structTypeName != null) {
                    writer.startStruct(structName, structTypeName);
                } else {
                    writer.startStruct(structName);
                }
                startedStructCounter++;
                pendingStructs.pop();
            }
        }
    }

    @Override
    public void endStruct() {
        // A struct still queued never received content, so it is dropped and produces neither a
        // start nor an end. Otherwise an end is forwarded only while a started struct remains.
        if (!pendingStructs.isEmpty()) {
            pendingStructs.pollLast();
        } else if (startedStructCounter > 0) {
            writer.endStruct();
            // We are ending the struct so we need to decrement, so we can track the start/end structs
            startedStructCounter--;
        }
    }

    @Override
    public void start() {
        writer.start();
    }

    @Override
    public void end() {
        // A struct still queued here was started by the content itself, e.g. an empty object in
        // a body, so it is written, empty, inside the structs around it before it is ended.
        lazyStartStruct();
        writer.end();
    }

    @Override
    public boolean isListProperty(String name) {
        return writer.isListProperty(name);
    }

    @Override
    public Map<String, DataValue> getResult() {
        return writer.getResult();
    }

    @Override
    public StructValue getStructResult() {
        return writer.getStructResult();
    }

    @Override
    public void endArray() {
        writer.endArray();
    }

    private class Struct {
        private final String structName;
        private final String structTypeName;

        Struct(String structName) {
            this.structName = structName;
            this.structTypeName = null;
        }

        public String getStructName() {
            return structName;
        }

        public String getStructTypeName() {
            return structTypeName;
        }

        Struct(String structName, String structTypeName) {
            this.structName = structName;
            this.structTypeName = structTypeName;
        }
    }
}
