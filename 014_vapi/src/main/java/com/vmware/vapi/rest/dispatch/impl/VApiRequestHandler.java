/*
 * Converts between servlet HTTP exchanges and vAPI data values. requestToVApiInput fills one
 * DataValueWriter from the request body, the query string and the URI path parameters, then copies
 * the writer's fields into an operation-input struct; writeResponse, writeProgress and
 * writeException send results back through an HttpDataValueConverter. Converters are tried in list
 * order, and the first whose canRead, canWrite or canWriteError check accepts the request is used.
 * Parse failures become RestException with status 400, while I/O failures are rethrown wrapped in
 * RuntimeException.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.MessageId;
import com.vmware.vapi.rest.RestException;
import com.vmware.vapi.rest.convert.DataValueWriter;
import com.vmware.vapi.rest.convert.DataValueWriterFactory;
import com.vmware.vapi.rest.convert.HttpDataValueConverter;
import com.vmware.vapi.rest.convert.ParseException;
import com.vmware.vapi.rest.convert.impl.UrlDeserializer;
import com.vmware.vapi.rest.converter.RestConverter;
import com.vmware.vapi.rest.log.Logger;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Required;

public class VApiRequestHandler {

    private final static Logger LOGGER = Logger.get(VApiRequestHandler.class);
    protected RestConverter converter;
    protected List<HttpDataValueConverter> converters;
    private DataValueWriterFactory factory;
    private ErrorTypeConverter errorTypeConverter;
    private UrlDeserializer urlDeserializer;

    /**
     *
     * @param req
     *            The request
     * @param uriPathParams
     *            The path parameters that must be added to the method input
     * @param rootContext
     *            The root context
     * @param fixedParams
     *            Fixed parameter names, passed on to the URL deserializer
     * @return the operation input struct
     */
    public DataValue requestToVApiInput(HttpServletRequest req,
            Map<String, String> uriPathParams,
            String rootContext,
            MethodIdentifier methodIdentifier,
            Collection<String> fixedParams) {

        // The writer is named after rootContext with "-Input" appended; body, query and path
        // values all go into this single writer.
        DataValueWriter writer = factory.createDataValueWriter(rootContext + "-Input");

        // 1) Read the request body
        this.readBody(req, writer);

        // 2) Read the query parameters
        this.readUrl(req, writer, fixedParams);

        // 3) Now write the path params
        writer.start();
        // Runs after start and before the path parameters, so a subclass can add fields to the
        // same writer; path parameters are written last.
        this.preprocess(req, writer);

        for (String key : uriPathParams.keySet()) {
            this.addProperty(writer, key, uriPathParams.get(key));
        }

        writer.end();

        // Every field the writer produced is copied into a new struct named "operation-input",
        // which is what the caller receives.
        StructValue result = new StructValue( "operation-input");
        Map<String, DataValue> params = writer.getResult();

        for(Map.Entry<String, DataValue> entry : params.entrySet()){
        	result.setField(entry.getKey(), entry.getValue());
        }

        return result;
    }

    protected void preprocess(HttpServletRequest req, DataValueWriter writer) {
        // Hook for subclasses; does nothing by default
    }

    public void writeResponse(HttpServletRequest req,
            HttpServletResponse resp,
            MethodResult result,
            String rootContext) {
        // The HTTP status is derived from the method result before branching and passed to
        // whichever write path runs.
        int respStatus = converter.vapiResultToHttpCode(result);

        try {
            HttpDataValueConverter httpConverter;

            // Both branches choose the converter the same way and differ only in payload, the
            // output value on success and the ErrorValue otherwise; a missing converter raises
            // IllegalStateException, which the IOException handler does not catch.
            if(result.success()) {
                LOGGER.trace("Handling success.");
                httpConverter = this.getConverter(req);
                httpConverter.writeValue(req, resp, result.getOutput(), rootContext, respStatus);
            } else {
                LOGGER.trace("Handling VAPI error.");
                httpConverter = this.getConverter(req);
                ErrorValue errorToWrite = result.getError();
                httpConverter.writeError(req, resp, errorToWrite, respStatus);
            }
        } catch (IOException e) {
            LOGGER.trace(e, "Error writing into the response.");
            throw new RuntimeException(e);
        }
    }

    public void writeProgress(HttpServletRequest req,
            HttpServletResponse resp,
            DataValue progress) {
        try {
            LOGGER.trace("Handling progress updates.");
            HttpDataValueConverter httpConverter = this.getConverter(req);
            httpConverter.writeProgress(req, resp, progress);
        } catch(IOException e) {
            LOGGER.trace(e, "Error writing progress in the response.");
            throw new RuntimeException(e);
        }
    }

    public void writeException(HttpServletRequest req,
            HttpServletResponse res,
            Exception error) {
        try {
            LOGGER.trace("Handling exception.");
            // Chosen by canWriteError rather than canWrite, so exception output may use a
            // different converter than normal responses.
            HttpDataValueConverter exceptionConverter = this.getErrorConverter(req);

            StructValue entity = errorTypeConverter.toErrorType(error);
            // The majorErrorCode field is read as text and parsed as the HTTP status; non-numeric
            // text makes Integer.parseInt throw NumberFormatException, which is not caught here.
            String code = entity.getField("majorErrorCode").toString();
            int errorCode = Integer.parseInt(code);
            exceptionConverter.writeException(req, res, entity, errorCode);

        } catch (IOException e) {
            LOGGER.trace(e, "Error writing exception.");
            throw new RuntimeException(e);
        }
    }

    @Required
    public void setRestConverter(RestConverter converter) {
        this.converter = converter;
    }

    @Required
    public void setConverters(List<HttpDataValueConverter> converters) {
        this.converters = converters;
    }

    public void setDataValueWriterFactory(DataValueWriterFactory factory) {
        this.factory = factory;
    }

    @Required
    public void setErrorTypeConverter(ErrorTypeConverter errorTypeConverter) {
        this.errorTypeConverter = errorTypeConverter;
    }

    @Required
    public void setUrlDeserializer(UrlDeserializer urlDeserializer) {
        this.urlDeserializer = urlDeserializer;
    }

    /**
     * Every path parameter is written through this method, so a subclass can override it to change
     * how they are written.
     */
    protected void addProperty(DataValueWriter writer, String fieldName, String fieldValue) {
        writer.addProperty(fieldName, fieldValue);
    }

    /**
     * Only the first converter whose canRead accepts the request reads the body; if none does, the
     * body is skipped without error and the writer gets only URL and path values.
     */
    protected void readBody(HttpServletRequest req, DataValueWriter writer) {
        for(HttpDataValueConverter converter: this.converters) {
            if(converter.canRead(req)) {
                try {
                    converter.read(req, writer);
                    return;
                } catch (ParseException | IllegalArgumentException e) {
                    // The writer rejects a value its type cannot take (e.g. "x" for a long) with
                    // IllegalArgumentException; that is bad input too.
                    LOGGER.trace(e, "Error parsing the request.");
                    throw new RestException(400, e, MessageId.BAD_REQUEST);
                } catch (CoreException e) {
                    LOGGER.trace(e, "Error parsing the request.");
                    // Core errors raised while reading are treated as bad input and reported as
                    // 400 as well.
                    throw new RestException(400, e, MessageId.BAD_REQUEST);
                } catch (IOException e) {
                    LOGGER.trace(e, "IO Error reading the request.");
                    // An I/O failure is not a client error, so it is wrapped in RuntimeException
                    // instead of becoming a 400.
                    throw new RuntimeException(e);
                }
            }
        }
    }

    protected void readUrl(HttpServletRequest req, DataValueWriter writer, Collection<String> fixedParams) {
        try {
            // fixedParams is handed through unchanged, and any parse or core error, or a value the
            // writer rejects, becomes a 400.
            this.urlDeserializer.deserialize(writer, req, fixedParams);
        } catch(ParseException | CoreException | IllegalArgumentException e) {
            LOGGER.trace(e, "Error parsing the request.");
            throw new RestException(400, e, MessageId.BAD_REQUEST);
        } catch (IOException e) {
            LOGGER.trace(e, "IO Error reading the request.");
            throw new RuntimeException(e);
        }
    }

    /**
     * The first match in list order wins, so converter order sets precedence when several can
     * write the same request.
     */
    protected HttpDataValueConverter getConverter(HttpServletRequest req) {
        for(HttpDataValueConverter converter: this.converters) {
            if(converter.canWrite(req)) return converter;
        }

        throw new IllegalStateException("There is no converter available.");
    }

    protected HttpDataValueConverter getErrorConverter(HttpServletRequest req) {
        for(HttpDataValueConverter converter: this.converters) {
            if(converter.canWriteError(req)) return converter;
        }

        throw new IllegalStateException("There is no exception converter available.");
    }

}
