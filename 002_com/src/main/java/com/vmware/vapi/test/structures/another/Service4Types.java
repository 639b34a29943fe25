/*
 * Declares no members; Service4SyncProvider extends it, so anything added here reaches every
 * provider.
 */
package com.vmware.vapi.test.structures.another;

public interface Service4Types {

}
