package com.vmware.vapi.metadata.identifier;

/**
 * The ServiceTypes interface is the holder for type definitions used by the Service
 * interface described in {@link com.vmware.vapi.metadata.identifier.Service}; it
 * currently declares none.
 *
 * @see com.vmware.vapi.metadata.identifier.Service
 */
public interface ServiceTypes {

}
