// Stand-in for the telemetry upload library: writes payload items in one output format.
package com.vmware.ph.client.api.commondataformat.serialization;

import java.io.IOException;
import java.util.Map;

/**
 * Writes a sequence of described items to an output, then closes the sequence.
 */
public interface CdfSequenceSerializer {

    /**
     * @param id unique id of the item
     * @param type the item's type
     * @param properties the item's properties; values are strings or numbers
     */
    void writeItem(String id, String type, Map<String, Object> properties) throws IOException;

    /** Finishes the sequence; the output stays open. */
    void end() throws IOException;
}
