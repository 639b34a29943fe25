/**
 * Attaches the PackageOf marker naming the com.vmware.vapi package to this package.
 */
@PackageOf("com.vmware.vapi")
package com.vmware.vapi.metadata.privilege;

import com.vmware.vapi.bindings.annotation.PackageOf;
