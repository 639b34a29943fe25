/*
 * Empty interface that both provider interfaces extend; it declares no members.
 */
package com.vmware.vapi.metadata.union;

public interface ProductTypes {
}
