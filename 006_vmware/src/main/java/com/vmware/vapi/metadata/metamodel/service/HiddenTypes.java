package com.vmware.vapi.metadata.metamodel.service;

/**
 * Interface consisting of inner class definitions for the nested data model types for this API 
 * package.
 */
public interface HiddenTypes {
        
    }
