package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.data.DataValue;

/**
 * Converts values between their Java binding form and their data value form, as described by a
 * binding {@link Type}. Failures are reported as
 * {@link com.vmware.vapi.bindings.convert.ConverterException}.
 */
public interface TypeConverter {

    /**
     * @param value data value
     * @param type binding type of the value
     * @return the Java value
     */
    Object convertToJava(DataValue value, Type type);

    /**
     * @param value data value
     * @param type binding type of the value
     * @param context context of the conversion; may be null
     * @return the Java value
     */
    Object convertToJava(DataValue value, Type type, ConversionContext context);

    /**
     * @param value Java value
     * @param type binding type of the value
     * @return the data value
     */
    DataValue convertToVapi(Object value, Type type);

    /**
     * @param value Java value
     * @param type binding type of the value
     * @param context context of the conversion; may be null
     * @return the data value
     */
    DataValue convertToVapi(Object value, Type type, ConversionContext context);

    /**
     * Context a conversion runs in: the execution context of the call whose values are
     * converted.
     */
    final class ConversionContext {

        private final ExecutionContext executionContext;

        public ConversionContext(ExecutionContext executionContext) {
            this.executionContext = executionContext;
        }

        public ExecutionContext getExecutionContext() {
            return executionContext;
        }
    }
}
