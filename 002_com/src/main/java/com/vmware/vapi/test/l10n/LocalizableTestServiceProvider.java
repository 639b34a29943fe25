package com.vmware.vapi.test.l10n;

/**
 * Service Interface of the localizable_test_service
 *
 */
public interface LocalizableTestServiceProvider extends com.vmware.vapi.bindings.Service,
com.vmware.vapi.test.l10n.LocalizableTestServiceTypes {

    /**
     * Returns a description as a localizable message
     *
     * @param ctx The async context
     */
    public void getDesciption(
    		com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.std.LocalizableMessage> ctx);

    /**
     * Returns a test structure
     *
     * @param ctx The async context
     */
    public void getLocStruct(
    		com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.test.l10n.LocalizableTestServiceTypes.LocalizableStruct> ctx);

    /**
     * Receive a localizable message
     *
     * @param locMsg the localizable message
     * @param ctx The async context
     */
    public void receiveLocMessage(
            com.vmware.vapi.std.LocalizableMessage locMsg,
    		com.vmware.vapi.bindings.server.AsyncContext<java.lang.String> ctx);

    /**
     * Receive a structure
     *
     * @param locStr the structure
     * @param ctx The async context
     */
    public void receiveLocStruct(
            com.vmware.vapi.test.l10n.LocalizableTestServiceTypes.LocalizableStruct locStr,
    		com.vmware.vapi.bindings.server.AsyncContext<java.lang.String> ctx);

    /**
     * Return the sent localizable message
     *
     * @param locMsg the localizable message
     * @param ctx The async context
     */
    public void echoLocMessage(
            com.vmware.vapi.std.LocalizableMessage locMsg,
    		com.vmware.vapi.bindings.server.AsyncContext<com.vmware.vapi.std.LocalizableMessage> ctx);


}
