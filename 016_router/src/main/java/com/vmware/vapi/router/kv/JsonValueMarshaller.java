/*
 * Adds to ValueMarshaller a check for whether a value type is supported.
 */
package com.vmware.vapi.router.kv;

import com.vmware.cis.kv.client.ValueMarshaller;

public interface JsonValueMarshaller extends ValueMarshaller {
   public boolean isValueTypeSupported(Class<?> valueType);
}
