/*
 * Produces three strategies that share one result-path scheme, "<service>.<camel-case
 * operation>-Result": a naming strategy, a strategy that wraps results into structures, and a
 * client strategy that deserializes HTTP responses back into result values. Unlike the plain
 * wrapped factory, structure-like results are not nested in a "value" field. That choice depends
 * on the runtime value and on types looked up through the DataValueTypeResolver passed in. On the
 * client side, the result path is resolved to a DataType. That type decides both the name used for
 * deserialization and whether the "value" field is unwrapped afterwards.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.bindings.convert.impl.JavaBeanAdapter;
import com.vmware.vapi.data.DataType;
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
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.util.DeserializationHelper;

/**
 * This class is similar to {@link WrappedResultSerializationStrategyFactory},
 * and wraps primitve typed return values in the same way; special treatment
 * is needed if the return value type is structure or error. The type information is read
 * from metadata.
 */
public class WrappedPrimitveTypeResultSerializationStrategyFactory implements
                                                ResultSerializationStrategyFactory {

    private static final Logger LOGGER =
            Logger.get(WrappedPrimitveTypeResultSerializationStrategyFactory.class);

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
                StringBuilder path = new StringBuilder();
                path.append(serviceIdentifier)
                    .append(".")
                    .append(JavaBeanAdapter.underscoreToCamelCase(
                        operationIdentifier))
                    .append("-Result");
                // Structures are addressed by the result path itself and other results by its
                // "value" property. For example, service "s" gives "s.<Op>-Result" when
                // isStructure is true and "s.<Op>-Result.value" otherwise, where <Op> is the
                // camel-cased operation.
                if (isStructure) {
                    return path.toString();
                }
                return path.append(".")
                           .append("value")
                           .toString();
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ResultSerializationStrategy getSerializationStrategy(
            final DataValueTypeResolver resolver) {
        return new ResultSerializationStrategy() {
            @Override
            public StructValue constructResultValue(final String name,
                                                    final DataValue dataValue) {
                // Any value that is not a StructValue, such as a string or a list, counts as
                // primitive and is always wrapped.
                boolean isResultPrimitive = !(dataValue instanceof StructValue);
                if (!isResultPrimitive) {
                    // The capacity is sized for name + "." + "value", so the builder does not need
                    // to grow.
                    StringBuilder nameBuilder = new StringBuilder(name.length()
                        + 1 + "value".length());
                    final String valuePropertyName = nameBuilder.append(name)
                        .append(".").append("value")
                        .toString();
                    // A StructValue is still wrapped when the resolver types the result name as
                    // STRING and marks "<name>.value" as opaque. An opaque result that arrives as
                    // a struct is therefore wrapped like any primitive.
                    isResultPrimitive =
                            (resolver.resolvePropertyType(name)
                            == DataType.STRING)
                            && resolver.isOpaque(valuePropertyName);
                }

                // The wrapped form is a new struct named after the result path, with the original
                // value under "value".
                if (isResultPrimitive) {
                    final StructValue structValue = new StructValue(name);
                    structValue.setField("value",
                                         dataValue);
                    return structValue;
                }
                // Remaining structs are returned as they are; the name argument is not applied to
                // them.
                return (StructValue) dataValue;
            }

            @Override
            public StructValue constructErrorValue(final ErrorValue error) {
                // Errors pass through unwrapped because an ErrorValue is already a StructValue.
                return error;
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ClientSerializationStrategy getClientSerializaitonStrategy(
            final DataValueTypeResolver typeResolver,
            final DataValueWriterFactory dataValueWriterFactory,
            final DataValueDeserializer deserializer,
            final ErrorConverter errorConverter) {
        return new ClientSerializationStrategy() {
            private String getResultTypeName(final String serviceId,
                                             final String operationId) {
                String path = getResultTypeNameInternal(serviceId, operationId);
                final DataType dataType = getResultDataType(path);
                // For structure results, the deserializer targets the structure's own name, which
                // resolveStructName derives from the result path. Every other result type, errors
                // included, deserializes under the bare result path.
                if (DataType.STRUCTURE.equals(dataType)) {
                    // Structure results are deserialized under their structure name
                    return typeResolver.resolveStructName(path);
                }
                return path;
            }

            @Override
            public DataValue getResult(final String serviceId,
                    final String operationId,
                    final HttpResponse response) {
                // Deserializes the whole body into a struct whose type name comes from
                // getResultTypeName. This is the first time the result path is resolved.
                final StructValue result = DeserializationHelper.toStructValue(
                        response,
                        this.getResultTypeName(serviceId, operationId),
                        dataValueWriterFactory, deserializer);

                // The path and its DataType are computed again here to decide how much of the
                // struct to return.
                final String path = getResultTypeNameInternal(serviceId, operationId);
                final DataType dataType = getResultDataType(path);
                // Structure-like results (structures, errors, dynamic structures and any-error)
                // are the payload itself and are returned whole.
                if (DataType.STRUCTURE.equals(dataType)
                    || DataType.ERROR.equals(dataType)
                    || DataType.DYNAMIC_STRUCTURE.equals(dataType)
                    || DataType.ANY_ERROR.equals(dataType)) {
                    return result;
                } else if (result.getFieldNames().contains("value")) {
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
                // Error responses go to the injected ErrorConverter; the result path plays no part
                // here.
                return errorConverter.getError(response);
            }

            private DataType getResultDataType(String path) {
                DataType dataType = typeResolver.resolvePropertyType(path);
                // An unresolvable path is logged and then fails with an IllegalArgumentException
                // that has no message, so the log line is the only record of which path failed.
                if (dataType == null) {
                    LOGGER.error("Unable to resolve path {0}", path);
                    throw new IllegalArgumentException();
                }
                return dataType;
            }

            private String getResultTypeNameInternal(final String serviceId,
                    final String operationId) {
                // Builds the same "<service>.<camel-case operation>-Result" string as the naming
                // strategy's structure path, so paths written there resolve here. The buffer
                // capacity matches the final length.
                String temp = JavaBeanAdapter.underscoreToCamelCase(operationId);
                final String path =
                        new StringBuffer(serviceId.length() + 1 + temp.length()
                        + "-Result".length())
                        .append(serviceId).append(".").append(temp)
                        .append("-Result")
                        .toString();
                return path;
            }
        };
    }
}
