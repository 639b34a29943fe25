/*
 * Declares a body converter for servlet requests and responses: read turns a request body into
 * named data values through the supplied DataValueWriter, while the write methods send a value, an
 * error value, a progress update or an exception struct. Each write that takes a status also sends
 * that status code. The canRead, canWrite and canWriteError checks let a caller test a request
 * before using the matching method.
 */
package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;

import java.io.IOException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface HttpDataValueConverter {

    boolean canRead(HttpServletRequest request);

    Map<String, DataValue> read(HttpServletRequest request, DataValueWriter writer)
            throws ParseException, IOException;

    boolean canWrite(HttpServletRequest request);

    boolean canWriteError(HttpServletRequest request);

    void writeValue(HttpServletRequest request, HttpServletResponse response,
                    DataValue dataValue, String propertyName, int status) throws IOException;

    void writeError(HttpServletRequest request, HttpServletResponse response,
                    ErrorValue dataValue, int status) throws IOException;

    void writeProgress(HttpServletRequest request, HttpServletResponse response, DataValue progress) throws IOException;

    void writeException(HttpServletRequest request, HttpServletResponse response,
                        StructValue dataValue, int status) throws IOException;
}
