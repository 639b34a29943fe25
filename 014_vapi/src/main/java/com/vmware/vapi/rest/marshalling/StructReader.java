/*
 * Runs its child readers inside a named struct on the writer, so the properties they write become
 * fields of that struct.
 */
package com.vmware.vapi.rest.marshalling;

import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.LazyStructDataValueWriter;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class StructReader extends CompositeReader {
    private final String structName;

    public StructReader(String structName,
                        Collection<RequestReader> readers) {
        super(readers);
        this.structName = structName;
    }

    @Override
    public void read(HttpServletRequest request, DataValueWriter writer) {
        // The children write through the wrapper, and endStruct runs after every child has
        // finished; an exception from a child skips endStruct.
        LazyStructDataValueWriter writerWrapper =
                new LazyStructDataValueWriter(writer);
        writerWrapper.startStruct(this.structName);
        super.read(request, writerWrapper);
        writerWrapper.endStruct();
    }
}
