/*
 * Declares no members; IdentifierSyncProvider extends it without gaining anything.
 */
package com.vmware.vapi.metadata;

public interface IdentifierTypes {
}
