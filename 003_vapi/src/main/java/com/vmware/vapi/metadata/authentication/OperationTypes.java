/*
 * Empty interface that Operation and both provider interfaces extend.
 */
package com.vmware.vapi.metadata.authentication;

public interface OperationTypes {
}
