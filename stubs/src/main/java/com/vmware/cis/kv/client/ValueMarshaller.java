// Stand-in for the key-value store client library: turns stored values into bytes and back.
package com.vmware.cis.kv.client;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes values to and reads them from the byte streams the key-value store keeps.
 */
public interface ValueMarshaller {

    void marshal(Object value, OutputStream output);

    Object unmarshal(InputStream input);
}
