/*
 * Declares the operations that IncludableStructuresSyncApiInterface dispatches to, one per
 * registered operation, each receiving its decoded arguments plus the call's InvocationContext.
 * Void methods are answered with VoidValue by the skeleton, and returned values are converted back
 * through its output definitions.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.InvocationContext;

import java.util.List;

/**
 * The $IncludableStructuresSyncProvider interface contains the definition of
 * the EVDATIX [IncludableStructures] interface.
 *
 */
public interface IncludableStructuresSyncProvider
        extends Service, IncludableStructuresTypes {
    /**
     * Generic Structure parameters accept any binding structure; the typed Shape, Perimeter and
     * AnotherSpec used below resolve unqualified because this interface extends
     * IncludableStructuresTypes.
     */
    public void method(
            Structure anyValue,
            Structure shapeValue,
            InvocationContext invocationContext);
    public void nested(
            Structure outerPerimeterValue,
            InvocationContext invocationContext);
    public void list(
            List<Structure> shapeList,
            InvocationContext invocationContext);
    public void another(
            Structure input,
            InvocationContext invocationContext);
    public void anotherNested(
            AnotherSpec spec,
            InvocationContext invocationContext);
    public void multipleRestrictions(
            List<Structure> shapeList,
            Structure shapeValue,
            InvocationContext invocationContext);
    public Structure echo(
            Structure anyValue,
            InvocationContext invocationContext);
    /**
     * When the skeleton calls this, the flag has already been unboxed from the request, so it
     * arrives as a plain true or false.
     */
    public Structure echoOptional(
            Structure anyValue,
            boolean returnOutput,
            InvocationContext invocationContext);
    public Shape echoShape(
            Shape shape,
            InvocationContext invocationContext);
    public void inputRefStructure(
            Perimeter periValue,
            InvocationContext invocationContext);
    public Perimeter getRefStructure(
            InvocationContext invocationContext);
    public Perimeter getRefStructureBuggy(
            InvocationContext invocationContext);
    public void inputStaticShape(
            Shape input,
            InvocationContext invocationContext);
    public Shape outputStaticShape(
            InvocationContext invocationContext);
}
