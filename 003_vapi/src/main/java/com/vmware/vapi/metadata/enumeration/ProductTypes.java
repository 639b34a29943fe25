package com.vmware.vapi.metadata.enumeration;

/**
 * Contains type definitions for interface 'product'
 *  (Stub Definition)
 *  (Server Definition)
 *
 */
public interface ProductTypes {
}
