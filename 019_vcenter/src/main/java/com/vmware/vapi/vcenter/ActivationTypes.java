package com.vmware.vapi.vcenter;

/**
 * Declares no members. The activation interfaces extend it.
 */
public interface ActivationTypes {
}
