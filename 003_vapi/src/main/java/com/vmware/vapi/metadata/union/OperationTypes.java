/*
 * Empty marker interface extended by the operation provider interfaces.
 */
package com.vmware.vapi.metadata.union;

public interface OperationTypes {

}
