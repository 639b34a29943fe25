/*
 * Wraps every result the same way, whatever its type: the value sits under a "value" property of a
 * "<service>.<camel-case operation>-Result" structure. The naming strategy, the serialization
 * strategy and the client strategy all assume this one shape. As a result, a value wrapped by
 * constructResultValue is found again by getResult under the same path and field. Errors get a
 * separate wrapper structure that carries the error and its name. Error responses on the client
 * side are handed to the injected ErrorConverter.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.rest.client.HttpResponse;
import com.vmware.vapi.rest.convert.ClientSerializationStrategy;
import com.vmware.vapi.rest.convert.DataValueDeserializer;
import com.vmware.vapi.rest.convert.DataValueTypeResolver;
import com.vmware.vapi.rest.convert.DataValueWriterFactory;
import com.vmware.vapi.rest.convert.ErrorConverter;
import com.vmware.vapi.rest.convert.ResultNamingStrategy;
import com.vmware.vapi.rest.convert.ResultSerializationStrategy;
import com.vmware.vapi.rest.convert.ResultSerializationStrategyFactory;
import com.vmware.vapi.rest.util.DeserializationHelper;

/**
 * This strategy factory implements the following behavior:
 * <ul>
 *    <li>Operation result=&lt;service&gt;.&lt;operation&gt;-Result</li>
 *    <li>Result payload=&lt;operation result&gt;.&lt;DataValue&gt;</li>
 *    <li>Property naming=Use value for property name of the DataValue</li>
 * </ul>
 */
public class WrappedResultSerializationStrategyFactory implements ResultSerializationStrategyFactory {

    /**
     * {@inheritDoc}
     */
    @Override
    public ResultNamingStrategy getNamingStrategy() {
        return new ResultNamingStrategy() {
            @Override
            public String getResultPath(final String serviceIdentifier,
                                        final String operationIdentifier,
                                        final boolean isStructure) {
                // isStructure is ignored, so every path ends in ".value"; for example, service "s"
                // gives "s.<Op>-Result.value", where <Op> is the camel-cased operation.
                final String path =
                        String.format("%s.%s%s.%s", serviceIdentifier,
                                JavaBeanAdapter.underscoreToCamelCase(operationIdentifier),
                                "-Result", "value");
                return path;
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ResultSerializationStrategy getSerializationStrategy(final DataValueTypeResolver resolver) {
        return new ResultSerializationStrategy() {
            @Override
            public StructValue constructResultValue(final String name, final DataValue dataValue) {
                // Every value, structures included, is nested under "value" in a struct carrying
                // the given result name.
                final StructValue structValue = new StructValue(name);
                structValue.setField("value", dataValue);
                return structValue;
            }

            @Override
            public StructValue constructErrorValue(final ErrorValue error) {
                // Errors are wrapped in a structure with a fixed name. Its "value" field holds the
                // full error, and its "type" field holds the error's name as a string.
                final StructValue errorValueWrapper = new StructValue("com.vmware.vapi.rest.base.Error");
                errorValueWrapper.setField("value", error);
                errorValueWrapper.setField("type", error.getName());
                return errorValueWrapper;
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClientSerializationStrategy getClientSerializaitonStrategy(
            final DataValueTypeResolver resolver,
            final DataValueWriterFactory dataValueWriterFactory,
            final DataValueDeserializer deserializer,
            final ErrorConverter errorConverter) {
        return new ClientSerializationStrategy() {
            private String getResultTypeName(final String serviceId,
                    final String operationId) {
                // This is the naming strategy's path without the ".value" suffix. The struct being
                // deserialized is the wrapper, and the result is one of its fields.
                final String path = serviceId + "."
                                + JavaBeanAdapter.underscoreToCamelCase(operationId)
                                + "-Result";
                return path;
            }

            @Override
            public DataValue getResult(final String serviceId,
                    final String operationId,
                    final HttpResponse response) {
                // Deserializes the whole body into the wrapper struct. No type lookup is done
                // first, so the same type name is used for every result kind.
                final StructValue result = DeserializationHelper.toStructValue(
                                             response,
                                             this.getResultTypeName(serviceId, operationId),
                                             dataValueWriterFactory, deserializer);
                // "value" is checked before "value-array". When neither field is present, the
                // operation had no result and the VoidValue singleton is returned.
                if (result.getFieldNames().contains("value")) {
                    return result.getField("value");
                } else if (result.getFieldNames().contains("value-array")) {
                    return result.getField("value-array");
                } else {
                    //Return void value when operation does not return any value
                    return VoidValue.getInstance();
                }
            }

            @Override
            public ErrorValue getError(final HttpResponse response) {
                // Error responses are handed to the injected ErrorConverter unchanged; no wrapper
                // structure is read here.
                return errorConverter.getError(response);
            }
        };
    }
}
