package com.vmware.vapi.test.security;

/**
 * Holds the types defined by the corresponding SessionAcceptor service;
 * the service defines none.
 * 
 */
public interface SessionAcceptorTypes {
}
