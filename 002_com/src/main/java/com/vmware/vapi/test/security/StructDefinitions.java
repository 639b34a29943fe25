package com.vmware.vapi.test.security;

/**
 * This class contains static type definitions for the corresponding
 * comvmwarevapitestsecurity structures. These are used by the vAPI infrastructure internally.
 * 
 */
public class StructDefinitions {

}
