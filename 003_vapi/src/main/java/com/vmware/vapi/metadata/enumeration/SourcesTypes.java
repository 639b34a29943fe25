/*
 * Declares an empty interface, which SourcesSyncProvider extends without gaining members.
 */
package com.vmware.vapi.metadata.enumeration;

public interface SourcesTypes {

}
