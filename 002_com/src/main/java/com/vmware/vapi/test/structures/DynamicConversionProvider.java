/*
 * Declares the server-side operations of the dynamic_conversion service. create takes a generic
 * Structure, and each accept operation takes an Input; every outcome is delivered through an
 * AsyncContext<Void> instead of a return value.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.server.AsyncContext;

/**
 * Extends DynamicConversionTypes, so Input and the other nested types can be named here without
 * qualification.
 */
public interface DynamicConversionProvider extends Service,
                                                   DynamicConversionTypes {

    /**
     * Accepts a structure that must have the fields of {@code CreateParams}.
     *
     * @param __form
     *            structure holding the create parameters
     */
    public void create(
            Structure __form, AsyncContext<Void> __context);

    /**
     * Every accept method takes the same Input parameter type and returns void, so its outcome is
     * reported only through __context.
     */
    public void acceptSimpleStruct(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleList(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleLong(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleDouble(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleBoolean(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleSecret(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleOptional(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleMap(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleSet(
            Input input, AsyncContext<Void> __context);

    public void acceptSimpleBinary(
            Input input, AsyncContext<Void> __context);

}
