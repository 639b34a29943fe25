package com.vmware.vapi.metadata;

// ClassDef for Enumeration
public interface EnumerationTypes
{

}
