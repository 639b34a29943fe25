/*
 * Empty marker interface mixed into MirrorSyncProvider; it declares no members.
 */
package com.vmware.vapi.sample.first;

public interface MirrorTypes {
}
