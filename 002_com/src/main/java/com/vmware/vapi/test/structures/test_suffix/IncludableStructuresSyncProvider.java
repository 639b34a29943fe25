/*
 * Declares the synchronous operations an implementation supplies for the includable-structures
 * interface. The skeleton calls each one with arguments taken from the request and the invocation
 * context. Void methods become void results, returned values are converted with the operation's
 * output definition, and a RuntimeException is reported to the caller as an error result.
 */
package com.vmware.vapi.test.structures.test_suffix;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * Provider interface for the corresponding service interface. Employs
 * synchronous service calls.
 */
public interface IncludableStructuresSyncProvider extends Service, IncludableStructuresTypes {

    void method(Structure anyValue, Structure shapeValue, InvocationContext ctx);

    void nested(Structure outerPerimeterValue, InvocationContext ctx);

    void list(List<Structure> shapeList, InvocationContext ctx);

    void another(Structure input, InvocationContext ctx);

    void anotherNested(IncludableStructuresTypes.AnotherSpec spec, InvocationContext ctx);

    void multipleRestrictions(List<Structure> shapeList, Structure shapeValue, InvocationContext ctx);

    Structure echo(Structure anyValue, InvocationContext ctx);

    /**
     * returnOutput carries the request's "return_output" flag. The returned value, which may
     * depend on this flag, is converted with the optional output definition.
     */
    Structure echoOptional(Structure anyValue, boolean returnOutput, InvocationContext ctx);

    IncludableStructuresTypes.Shape echoShape(IncludableStructuresTypes.Shape shape, InvocationContext ctx);

    void inputRefStructure(IncludableStructuresTypes.Perimeter periValue, InvocationContext ctx);

    IncludableStructuresTypes.Perimeter getRefStructure(InvocationContext ctx);

    IncludableStructuresTypes.Perimeter getRefStructureBuggy(InvocationContext ctx);

    void inputStaticShape(IncludableStructuresTypes.Shape input, InvocationContext ctx);

    IncludableStructuresTypes.Shape outputStaticShape(InvocationContext ctx);

}
