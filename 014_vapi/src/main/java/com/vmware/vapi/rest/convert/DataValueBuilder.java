/*
 * Turns a raw request string into a typed vAPI DataValue, with one strategy class for each target
 * type. A DataValueBuilder holds a boolean converter and a type resolver, and its inner strategy
 * classes read both through the enclosing instance. The factory creates a builder and installs one
 * strategy with setBuildingStrategy, after which build delegates to it. Numeric strategies first
 * pass validateNumericValue, while struct and error strategies accept only an empty string and
 * take their type name from the resolver for the given path.
 */
package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.util.Rfc3339DateTimeConverter;
import com.vmware.vapi.rest.log.Logger;

import java.util.GregorianCalendar;

import javax.xml.bind.DatatypeConverter;

/**
 * This is helper class for using the builder pattern to create DataValue
 * primitives
 * 
 */
public class DataValueBuilder {

    protected static final Logger LOGGER =
            Logger.get(DataValueBuilder.class);

    private PropertyConverter booleanConverter;
    private DataValueTypeResolver resolver;
    /**
     * Null until setBuildingStrategy runs, so calling build before then ends in a
     * NullPointerException.
     */
    private DataValueBuildingStrategy buildingStrategy;

    /**
     * Package-private, so code outside this package obtains builders through the public
     * DataValueBuilderFactory, which also installs the strategy.
     */
    DataValueBuilder(PropertyConverter booleanConverter, DataValueTypeResolver resolver) {
        this.booleanConverter = booleanConverter;
        this.resolver = resolver;
    }

    void setBuildingStrategy(DataValueBuildingStrategy buildingStrategy) {
        this.buildingStrategy = buildingStrategy;
    }

    /**
     * The path is passed through to the strategy, which uses it only for date-time detection and
     * for struct or error name lookup.
     */
    public DataValue build(String value, String path) {
        return buildingStrategy.convertToDataValue(value, path);
    }

    /**
     * Refuses spellings the Java parsers would read leniently: a leading zero not followed by a
     * point ("007"), the same after a minus ("-01"), a leading plus ("+5") or a leading space.
     * "0", "0.5", "-0.5" and "-0" pass. An empty string reaches charAt(0) and throws
     * StringIndexOutOfBoundsException.
     */
    static void validateNumericValue(final String value) {
        // do not test long and double parsing because these are native types
        if (value.length() > 1 && value.charAt(0) == '0' && value.charAt(1) != '.' ||
                value.length() > 2 && value.charAt(0) == '-' && value.charAt(1) == '0' && value.charAt(2) != '.' ||
                value.charAt(0) == '+' || value.charAt(0) == ' ') {
            // The exception below carries no message, so this debug line is the only record of the
            // refused value.
            LOGGER.debug("Invalid numeric value - {}", value);
            throw new IllegalArgumentException();
        }
    }

    class StringValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            return new StringValue(value);
        }
    }

    class DetailedStringValueBuildingStrategy implements DataValueBuildingStrategy {

        private final Rfc3339DateTimeConverter dateTimeConverter = new Rfc3339DateTimeConverter();

        @Override
        public DataValue convertToDataValue(String value, String path) {
            // For date-time paths the value is parsed and written back out by
            // Rfc3339DateTimeConverter, so the StringValue holds the converter's form rather than
            // the client's spelling. Other strings pass unchanged.
            if (resolver.isDateTime(path)) {
                GregorianCalendar fromStringValue = dateTimeConverter.fromStringValue(value);
                value = dateTimeConverter.toStringValue(fromStringValue);
            }

            return new StringValue(value);
        }
    }

    class IntegerValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            // Validation runs first, so "012" is refused instead of being parsed as 12. A fraction
            // or a value outside the long range still fails in Long.parseLong with
            // NumberFormatException.
            validateNumericValue(value);
            return new IntegerValue(Long.parseLong(value));
        }
    }

    class BooleanValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            return booleanConverter.convert(value);
        }
    }

    class BlobValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            // The string is decoded as base64, and the resulting bytes become the blob.
            return new BlobValue(DatatypeConverter.parseBase64Binary(value));
        }
    }

    class SecretValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            // Stored as a char array in a SecretValue rather than as a StringValue.
            return new SecretValue(value.toCharArray());
        }
    }

    class DoubleValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            validateNumericValue(value);
            return new DoubleValue(Double.parseDouble(value));
        }
    }

    class StructValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            // A structure is accepted here only as an empty marker string. Any content means a
            // primitive was given where a structure was expected, and ParseException is thrown.
            // The result is an empty StructValue.
            if (!"".equals(value)) {
                throw new ParseException(String.format("Unexpected data type %s", DataType.STRUCTURE));
            }
            // The struct name comes from the resolver for this path, not from the input.
            String structName = resolver.resolveStructName(path);
            return new StructValue(structName);
        }
    }

    class DynamicStructValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            if (!"".equals(value)) {
                throw new ParseException(String.format("Unexpected data type %s", DataType.DYNAMIC_STRUCTURE));
            }
            String structName = resolver.resolveStructName(path);
            return new StructValue(structName);
        }
    }

    class ErrorValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            if (!"".equals(value)) {
                throw new ParseException(String.format("Unexpected data type %s", DataType.ERROR));
            }
            // Applies the same empty-marker rule as the struct strategies, but the result is an
            // ErrorValue carrying the resolved name.
            String errorName = resolver.resolveStructName(path);
            return new ErrorValue(errorName);
        }
    }

    class AnyErrorValueBuildingStrategy implements DataValueBuildingStrategy {

        @Override
        public DataValue convertToDataValue(String value, String path) {
            if (!"".equals(value)) {
                throw new ParseException(String.format("Unexpected data type %s", DataType.ANY_ERROR));
            }
            String errorName = resolver.resolveStructName(path);
            return new ErrorValue(errorName);
        }
    }

    /**
     * Each instance is created through builder.new, which ties it to its enclosing builder so it
     * can reach booleanConverter and resolver.
     */
    interface DataValueBuildingStrategy {

        DataValue convertToDataValue(String value, String path);
    }

}
