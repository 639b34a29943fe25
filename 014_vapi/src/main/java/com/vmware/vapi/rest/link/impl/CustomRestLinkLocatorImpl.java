/*
 * Subclass of the link locator that keeps every behavior it inherits.
 */
package com.vmware.vapi.rest.link.impl;

public class CustomRestLinkLocatorImpl extends RestLinkLocatorImpl {

}
