package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;

/**
 * Server side of a result serialization strategy: shapes the result or the error of an operation
 * into the structure written as the response body.
 */
public interface ResultSerializationStrategy {

    /**
     * @param name      name of the result structure
     * @param dataValue the result
     * @return the structure to write
     */
    StructValue constructResultValue(String name, DataValue dataValue);

    /**
     * @param error the error
     * @return the structure to write
     */
    StructValue constructErrorValue(ErrorValue error);
}
