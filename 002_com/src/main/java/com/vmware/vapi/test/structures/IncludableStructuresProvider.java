package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;

import java.util.List;

/**
 * Service to be implemented by the includable structures providers.
 *
 */
public interface IncludableStructuresProvider extends Service, IncludableStructuresTypes {

    /**
     *
     * @param spec
     * @param signature
     * @param asyncContext Allows asynchronous return of result.
     */
    void method(
            Structure spec,
            Structure signature,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void nested(
            Structure spec,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void list(
            List<Structure> spec,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void another(
            Structure spec,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void anotherNested(
            AnotherSpec spec,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param spec
     * @param signature
     * @param asyncContext Allows asynchronous return of result.
     */
    void multipleRestrictions(
            List<Structure> spec,
            Structure signature,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void echo(
            Structure spec,
            AsyncContext<Structure> asyncContext);

    /**
     *
     * @param spec
     * @param returnOutput
     * @param asyncContext Allows asynchronous return of result.
     */
    void echoOptional(
            Structure spec,
            boolean returnOutput,
            AsyncContext<Structure> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void echoShape(
            Shape spec,
            AsyncContext<Shape> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void inputRefStructure(
            Perimeter spec,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param asyncContext Allows asynchronous return of result.
     */
    void getRefStructure(
            AsyncContext<Perimeter> asyncContext);

    /**
     *
     * @param asyncContext Allows asynchronous return of result.
     */
    void getRefStructureBuggy(
            AsyncContext<Perimeter> asyncContext);

    /**
     *
     * @param spec
     * @param asyncContext Allows asynchronous return of result.
     */
    void inputStaticShape(
            Shape spec,
            AsyncContext<Void> asyncContext);

    /**
     *
     * @param asyncContext Allows asynchronous return of result.
     */
    void outputStaticShape(
            AsyncContext<Shape> asyncContext);

}
