package com.vmware.vapi.metadata.enumeration;

/**
 * Contains type definitions for interface 'service'
 *  (Stub Definition)
 *  (Server Definition)
 *
 */
public interface ServiceTypes {
}
