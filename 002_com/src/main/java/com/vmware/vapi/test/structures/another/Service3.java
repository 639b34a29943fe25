package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

/**
 * This is a test interface to test referencing of a structure in a
 * different interface. The structure type is defined in another interface.
 */
public interface Service3
        extends Service, Service3Types {

    /**
     * Function returning the same topLevelStructImported passed as input. Type of topLevelStructImported is defined in a dependencies file
     *
     * @param topLevelStructImported structure defined in a dependencies file
     * @return the same topLevelStructImported passed as input
     */
    public TopLevelStructInFile echoTopLevelStructImported(
            TopLevelStructInFile topLevelStructImported);

    /**
     * Function returning the same topLevelStructImported passed as input. Type of topLevelStructImported is defined in a dependencies file
     *
     * @param topLevelStructImported structure defined in a dependencies file
     * @param config to configure the execution
     * @return the same topLevelStructImported passed as input
     */
    public TopLevelStructInFile echoTopLevelStructImported(
            TopLevelStructInFile topLevelStructImported,
            InvocationConfig config);

    /**
     * Function returning the same topLevelStructImported passed as input. Type of topLevelStructImported is defined in a dependencies file
     *
     * @param topLevelStructImported structure defined in a dependencies file
     * @param callback Callback to invoke on completion of asynchronous request
     */
    public void echoTopLevelStructImported(
            TopLevelStructInFile topLevelStructImported,
            AsyncCallback<TopLevelStructInFile> callback);

    /**
     * Function returning the same topLevelStructImported passed as input. Type of topLevelStructImported is defined in a dependencies file
     *
     * @param topLevelStructImported structure defined in a dependencies file
     * @param callback Callback to invoke on completion of asynchronous request
     * @param config to configure the execution
     */
    public void echoTopLevelStructImported(
            TopLevelStructInFile topLevelStructImported,
            AsyncCallback<TopLevelStructInFile> callback,
            InvocationConfig config);

    /**
     * Function returning the same referringNestedStruct passed as input. Type of
     * referringNestedStruct is defined in current interface, and contains an
     * element of type exported TopLevelStruct defined in another interface.
     *
     * @param referringNestedStruct Type of referringNestedStruct is defined in
     * current interface, and contains an element of type exported TopLevelStruct
     * defined in another interface.
     * @return the same referringNestedStruct passed as input
     */
    public Service3Types.ReferringNestedStruct echoReferringNestedStruct(
            Service3Types.ReferringNestedStruct referringNestedStruct);

    /**
     * Function returning the same referringNestedStruct passed as input. Type of
     * referringNestedStruct is defined in current interface, and contains an
     * element of type exported TopLevelStruct defined in another interface.
     *
     *
     * @param referringNestedStruct Type of referringNestedStruct is defined in
     * current interface, and contains an element of type exported TopLevelStruct
     * defined in another interface.
     * @param config to configure the execution
     * @return the same referringNestedStruct passed as input
     */
    public Service3Types.ReferringNestedStruct echoReferringNestedStruct(
            Service3Types.ReferringNestedStruct referringNestedStruct,
            InvocationConfig config);

    /**
     * Function returning the same referringNestedStruct passed as input. Type of
     * referringNestedStruct is defined in current interface, and contains an
     * element of type exported TopLevelStruct defined in another interface.
     *
     * @param referringNestedStruct Type of referringNestedStruct is defined in
     * current interface, and contains an element of type exported TopLevelStruct
     * defined in another interface.
     * @param callback Callback to invoke on completion of asynchronous request
     */
    public void echoReferringNestedStruct(
            Service3Types.ReferringNestedStruct referringNestedStruct,
            AsyncCallback<Service3Types.ReferringNestedStruct> callback);

    /**
     * Function returning the same referringNestedStruct passed as input. Type of
     * referringNestedStruct is defined in current interface, and contains an
     * element of type exported TopLevelStruct defined in another interface.
     *
     * @param referringNestedStruct Type of referringNestedStruct is defined in
     * current interface, and contains an element of type exported TopLevelStruct
     * defined in another interface.
     * @param callback Callback to invoke on completion of asynchronous request
     * @param config to configure the execution
     */
    public void echoReferringNestedStruct(
            Service3Types.ReferringNestedStruct referringNestedStruct,
            AsyncCallback<Service3Types.ReferringNestedStruct> callback,
            InvocationConfig config);

    /**
     * Function returning the same referringTopLevelStruct passed as input. Type of
     * referringTopLevelStruct is defined in current interface, and refers a
     * toplevelInCurrentInterface which import an exported TopLevelStruct struct
     * defined in another interface.
     *
     * @param referringTopLevelStruct Type of referringTopLevelStruct is defined in
     * current interface, and refers a toplevelInCurrentInterface which import an
     * exported TopLevelStruct struct defined in another interface.
     * @return the same referringTopLevelStruct passed as input
     */
    public ReferringTopLevelStruct echoReferringTopLevelStruct(
            ReferringTopLevelStruct referringTopLevelStruct);

    /**
     * Function returning the same referringTopLevelStruct passed as input. Type of
     * referringTopLevelStruct is defined in current interface, and refers a
     * toplevelInCurrentInterface which import an exported TopLevelStruct struct
     * defined in another interface.
     *
     *
     * @param referringTopLevelStruct Type of referringTopLevelStruct is defined in
     * current interface, and refers a toplevelInCurrentInterface which import an
     * exported TopLevelStruct struct defined in another interface.
     * @param config to configure the execution
     * @return the same referringTopLevelStruct passed as input
     */
    public ReferringTopLevelStruct echoReferringTopLevelStruct(
            ReferringTopLevelStruct referringTopLevelStruct,
            InvocationConfig config);

    /**
     * Function returning the same referringTopLevelStruct passed as input. Type of
     * referringTopLevelStruct is defined in current interface, and refers a
     * toplevelInCurrentInterface which import an exported TopLevelStruct struct
     * defined in another interface.
     *
     * @param referringTopLevelStruct Type of referringTopLevelStruct is defined in
     * current interface, and refers a toplevelInCurrentInterface which import an
     * exported TopLevelStruct struct defined in another interface.
     * @param callback Callback to invoke on completion of asynchronous request
     */
    public void echoReferringTopLevelStruct(
            ReferringTopLevelStruct referringTopLevelStruct,
            AsyncCallback<ReferringTopLevelStruct> callback);

    /**
     * Function returning the same referringTopLevelStruct passed as input. Type of
     * referringTopLevelStruct is defined in current interface, and refers a
     * toplevelInCurrentInterface which import an exported TopLevelStruct struct
     * defined in another interface.
     *
     * @param referringTopLevelStruct Type of referringTopLevelStruct is defined in
     * current interface, and refers a toplevelInCurrentInterface which import an
     * exported TopLevelStruct struct defined in another interface.
     * @param callback Callback to invoke on completion of asynchronous request
     * @param config to configure the execution
     */
    public void echoReferringTopLevelStruct(
            ReferringTopLevelStruct referringTopLevelStruct,
            AsyncCallback<ReferringTopLevelStruct> callback,
            InvocationConfig config);

}
