/**
 * Annotates the authentication metadata package with PackageOf naming com.vmware.vapi.
 */
@PackageOf("com.vmware.vapi")
package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.annotation.PackageOf;
