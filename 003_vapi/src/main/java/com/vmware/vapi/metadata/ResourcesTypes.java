/*
 * Eight string constants shared by every type extending this interface: seven under the
 * com.vmware.vapi prefix, and SOURCE under com.vmware.vapi.metadata.
 */
package com.vmware.vapi.metadata;

public interface ResourcesTypes {

    public final static String COMPONENT = "com.vmware.vapi.component";

    public final static String PRODUCT = "com.vmware.vapi.product";

    public final static String PACKAGE = "com.vmware.vapi.package";

    public final static String SERVICE = "com.vmware.vapi.service";

    public final static String STRUCTURE = "com.vmware.vapi.structure";

    public final static String ENUMERATION = "com.vmware.vapi.enumeration";

    public final static String OPERATION = "com.vmware.vapi.operation";

    public final static String SOURCE = "com.vmware.vapi.metadata.source";

}
