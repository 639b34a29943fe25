/*
 * Declares the calls of a service in which every operation sends one structure and returns
 * nothing. There are eleven operations, and each comes in four overloads: a plain call, one that
 * also takes an InvocationConfig, one that takes an AsyncCallback<Void>, and one that takes both.
 * The caller therefore chooses, call by call, whether to pass invocation settings and whether
 * completion is reported through a callback. Service marks the interface as a bindings service.
 * DynamicConversionTypes supplies the Input type that ten of the operations take.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Input is a member type of DynamicConversionTypes, and extending that interface is what lets
 * these signatures name it unqualified.
 */
public interface DynamicConversion extends Service, DynamicConversionTypes {

    /**
     * create is the one operation that takes a general Structure instead of Input, so any binding
     * structure can be passed. DynamicConversionApiInterface reads it back from the input field
     * create_params.
     */
    void create(
            Structure createParams);

    /**
     * Same operation with an InvocationConfig added. Every operation below repeats this plain,
     * config, callback and callback-plus-config pattern.
     */
    void create(
            Structure createParams,
            InvocationConfig ctx);

    /**
     * The callback is typed Void because the operation has no result value, so any value handed to
     * it can only be null.
     */
    void create(
            Structure createParams,
            AsyncCallback<Void> callback);

    /**
     * In the four-argument form the callback comes before the InvocationConfig, and every
     * operation keeps that order.
     */
    void create(
            Structure createParams,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    /**
     * Each acceptSimple operation from here on takes the same Input type and differs only in its
     * name. DynamicConversionApiInterface maps each name to a wire name such as
     * accept_simple_struct.
     */
    void acceptSimpleStruct(
            Input input);

    void acceptSimpleStruct(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleStruct(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleStruct(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    void acceptSimpleList(
            Input input);

    void acceptSimpleList(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleList(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleList(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    void acceptSimpleLong(
            Input input);

    void acceptSimpleLong(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleLong(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleLong(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    void acceptSimpleDouble(
            Input input);

    void acceptSimpleDouble(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleDouble(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleDouble(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    void acceptSimpleBoolean(
            Input input);

    void acceptSimpleBoolean(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleBoolean(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleBoolean(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    /**
     * Same four-overload shape as its neighbours; the secret variant has no extra parameter here.
     */
    void acceptSimpleSecret(
            Input input);

    void acceptSimpleSecret(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleSecret(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleSecret(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    void acceptSimpleOptional(
            Input input);

    void acceptSimpleOptional(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleOptional(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleOptional(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    void acceptSimpleMap(
            Input input);

    void acceptSimpleMap(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleMap(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleMap(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    void acceptSimpleSet(
            Input input);

    void acceptSimpleSet(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleSet(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleSet(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


    /**
     * Last of the eleven operations, with the same four overloads and the same void result.
     */
    void acceptSimpleBinary(
            Input input);

    void acceptSimpleBinary(
            Input input,
            InvocationConfig ctx);

    void acceptSimpleBinary(
            Input input,
            AsyncCallback<Void> callback);

    void acceptSimpleBinary(
            Input input,
            AsyncCallback<Void> callback,
            InvocationConfig ctx);


}
