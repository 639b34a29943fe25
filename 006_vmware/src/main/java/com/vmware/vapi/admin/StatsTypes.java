/*
 * Declares no members; StatsSyncProvider extends it.
 */
package com.vmware.vapi.admin;

public interface StatsTypes {

}
