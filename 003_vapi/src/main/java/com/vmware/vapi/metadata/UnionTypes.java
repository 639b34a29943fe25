/*
 * Empty marker interface that both provider interfaces extend.
 */
package com.vmware.vapi.metadata;

public interface UnionTypes {
}
