/*
 * Empty interface extended by Product, ProductProvider and ProductSyncProvider.
 */
package com.vmware.vapi.metadata.identifier;

public interface ProductTypes {


}
