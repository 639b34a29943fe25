/**
 * Marks this package as the bindings package for com.vmware.vapi.vcenter through PackageOf.
 */
@PackageOf("com.vmware.vapi.vcenter")
package com.vmware.vapi.vcenter;

import com.vmware.vapi.bindings.annotation.PackageOf;
