package com.vmware.vapi.test.l10n;

import com.vmware.vapi.std.LocalizableMessage;

/**
 * Client interface of the com.vmware.vapi.test.l10n.localizable_test_service service.
 */
public interface LocalizableTestService extends
        com.vmware.vapi.bindings.Service,
        com.vmware.vapi.test.l10n.LocalizableTestServiceTypes {

    /**
     * 
     * @return com.vmware.vapi.std.LocalizableMessage
     */
    public LocalizableMessage getDesciption();

    /**
     * 
     * @return com.vmware.vapi.std.LocalizableMessage
     * @param ctx The execution context for invoking services
     */
    public LocalizableMessage getDesciption(com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param cb The callback to be called when the execution is completed
     */
    public void getDesciption(com.vmware.vapi.bindings.client.AsyncCallback<LocalizableMessage> cb);

    /**
     * 
     * @param ctx The execution context for invoking services
     * @param cb The callback to be called when the execution is completed
     */
    public void getDesciption(com.vmware.vapi.bindings.client.AsyncCallback<LocalizableMessage> cb, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @return com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct
     */
    public LocalizableStruct getLocStruct();

    /**
     * 
     * @return com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct
     * @param ctx The execution context for invoking services
     */
    public LocalizableStruct getLocStruct(com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param cb The callback to be called when the execution is completed
     */
    public void getLocStruct(com.vmware.vapi.bindings.client.AsyncCallback<LocalizableStruct> cb);

    /**
     * 
     * @param ctx The execution context for invoking services
     * @param cb The callback to be called when the execution is completed
     */
    public void getLocStruct(com.vmware.vapi.bindings.client.AsyncCallback<LocalizableStruct> cb, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @return String
     */
    public String receiveLocMessage(LocalizableMessage locMsg);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @param ctx The execution context for invoking services
     * @return String
     */
    public String receiveLocMessage(LocalizableMessage locMsg,
                               com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @param cb The callback to be called when the execution is completed
     */
    public void receiveLocMessage(LocalizableMessage locMsg, com.vmware.vapi.bindings.client.AsyncCallback<String> cb);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @param ctx The execution context for invoking services
     * @param cb The callback to be called when the execution is completed
     */
    public void receiveLocMessage(LocalizableMessage locMsg, com.vmware.vapi.bindings.client.AsyncCallback<String> cb, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param locStruct
     *        com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct
     * @return String
     */
    public String receiveLocStruct(LocalizableStruct locStruct);

    /**
     * 
     * @param locStruct
     *        com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct
     * @param ctx The execution context for invoking services
     * @return String
     */
    public String receiveLocStruct(LocalizableStruct locStruct,
                               com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param locStruct
     *        com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct
     * @param cb The callback to be called when the execution is completed
     */
    public void receiveLocStruct(LocalizableStruct locStruct, com.vmware.vapi.bindings.client.AsyncCallback<String> cb);

    /**
     * 
     * @param locStruct
     *        com.vmware.vapi.test.l10n.localizable_test_service.localizable_struct
     * @param ctx The execution context for invoking services
     * @param cb The callback to be called when the execution is completed
     */
    public void receiveLocStruct(LocalizableStruct locStruct, com.vmware.vapi.bindings.client.AsyncCallback<String> cb, com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @return com.vmware.vapi.std.LocalizableMessage
     */
    public LocalizableMessage echoLocMessage(LocalizableMessage locMsg);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @param ctx The execution context for invoking services
     * @return com.vmware.vapi.std.LocalizableMessage
     */
    public LocalizableMessage echoLocMessage(LocalizableMessage locMsg,
                               com.vmware.vapi.bindings.client.InvocationConfig ctx);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @param cb The callback to be called when the execution is completed
     */
    public void echoLocMessage(LocalizableMessage locMsg, com.vmware.vapi.bindings.client.AsyncCallback<LocalizableMessage> cb);

    /**
     * 
     * @param locMsg representing com.vmware.vapi.std.LocalizableMessage
     * @param ctx The execution context for invoking services
     * @param cb The callback to be called when the execution is completed
     */
    public void echoLocMessage(LocalizableMessage locMsg, com.vmware.vapi.bindings.client.AsyncCallback<LocalizableMessage> cb, com.vmware.vapi.bindings.client.InvocationConfig ctx);

}
