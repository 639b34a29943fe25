package com.vmware.vapi.test.structures.another;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

/**
 * This is a test interface to test referencing of a structure in a different 
 * interface. The structure type is defined in another interface.
Interface implementation of the provider.
 
 */

public interface Service3Provider
        extends Service, Service3Types {

    /**
     * Function returning the same topLevelStructImported passed as input. Type of topLevelStructImported is defined in a dependencies file
     */
    public void echoTopLevelStructImported(
                    TopLevelStructInFile topLevelStructImported,
                    AsyncContext<TopLevelStructInFile> ctx);

    /**
     * Function returning the same referringNestedStruct passed as input. Type of
     * referringNestedStruct is defined in current interface, and contains an
     * element of type exported TopLevelStruct defined in another interface.
     */
    public void echoReferringNestedStruct(
                    Service3Types.ReferringNestedStruct referringNestedStruct,
                    AsyncContext<Service3Types.ReferringNestedStruct> ctx);

    /**
     * Function returning the same referringTopLevelStruct passed as input. Type of
     * referringTopLevelStruct is defined in current interface, and refers a
     * toplevelInCurrentInterface which import an exported TopLevelStruct struct
     * defined in another interface.
     */
    public void echoReferringTopLevelStruct(
                    ReferringTopLevelStruct referringTopLevelStruct,
                    AsyncContext<ReferringTopLevelStruct> ctx);

}
