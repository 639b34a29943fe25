/*
 * Holds names for serialization and deserialization timings, one per format plus URL
 * deserialization, each in a "REST:name=..." form; the class cannot be instantiated.
 */
package com.vmware.vapi.rest;

public class Diagnostics {

    public static final String XML_SERIALIZATION_TIME    = "REST:name=xmlSerialization";
    public static final String JSON_SERIALIZATION_TIME   = "REST:name=jsonSerialization";
    public static final String XML_DESERIALIZATION_TIME  = "REST:name=xmlDeserialization";
    public static final String JSON_DESERIALIZATION_TIME = "REST:name=jsonDeserialization";
    public static final String URL_DESERIALIZATION_TIME  = "REST:name=urlDeserialization";

    private Diagnostics() {
        // Utility class, do not instantiate.
    }
}
