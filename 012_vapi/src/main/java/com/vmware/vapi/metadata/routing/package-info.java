/**
 * Assigns these routing metadata bindings to the com.vmware.vapi package.
 */
@PackageOf("com.vmware.vapi")
package com.vmware.vapi.metadata.routing;

import com.vmware.vapi.bindings.annotation.PackageOf;
