/*
 * Declares no members; the synchronous provider inherits it alongside Service.
 */
package com.vmware.vapi.test;

public interface ErrorReportingAsyncTypes {}
