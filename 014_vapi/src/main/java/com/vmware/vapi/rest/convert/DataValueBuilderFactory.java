/*
 * Picks and installs the DataValueBuilder strategy that matches a DataType, creating a new builder
 * on each call from the boolean converter and resolver given at construction. createBuilder maps
 * each supported type to its strategy and throws ParseException for any type without a case, such
 * as LIST. createDetailedBuilder differs only for STRING, where it installs the strategy that
 * rewrites date-time strings through Rfc3339DateTimeConverter.
 */
package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataType;

/**
 * The {@link DataValueBuilderFactory} class creates the Building Strategies for
 * building DataValueBuilder used as helper for the generation of the StructValue
 * and the {@link DataValue}
 */
public class DataValueBuilderFactory {

    private PropertyConverter booleanConverter;
    private DataValueTypeResolver resolver;

    public DataValueBuilderFactory(PropertyConverter booleanConverter, DataValueTypeResolver resolver) {
        this.booleanConverter = booleanConverter;
        this.resolver = resolver;
    }

    public DataValueBuilder createBuilder(DataType type) {
        DataValueBuilder builder = new DataValueBuilder(this.booleanConverter, this.resolver);

        // Strategies are created with builder.new, so each is bound to this builder and reads its
        // converter and resolver. Setting the strategy before returning keeps build from failing
        // on a null strategy.
        switch (type) {
          case STRING:
              builder.setBuildingStrategy(builder.new StringValueBuildingStrategy());
              break;
          case INTEGER:
              builder.setBuildingStrategy(builder.new IntegerValueBuildingStrategy());
              break;
          case BOOLEAN:
              builder.setBuildingStrategy(builder.new BooleanValueBuildingStrategy());
              break;
          case BLOB:
              builder.setBuildingStrategy(builder.new BlobValueBuildingStrategy());
              break;
          case SECRET:
              builder.setBuildingStrategy(builder.new SecretValueBuildingStrategy());
              break;
          case DOUBLE:
              builder.setBuildingStrategy(builder.new DoubleValueBuildingStrategy());
              break;
          case STRUCTURE:
              builder.setBuildingStrategy(builder.new StructValueBuildingStrategy());
              break;
          case DYNAMIC_STRUCTURE:
              builder.setBuildingStrategy(builder.new DynamicStructValueBuildingStrategy());
              break;
          case ERROR:
              builder.setBuildingStrategy(builder.new ErrorValueBuildingStrategy());
              break;
          case ANY_ERROR:
              builder.setBuildingStrategy(builder.new AnyErrorValueBuildingStrategy());
              break;
          default:
              // Types without a case here, for example LIST, raise ParseException instead of
              // returning a builder.
              throw new ParseException(String.format("Unexpected data type %s", type));
        }

        return builder;
    }

    /**
     * Example: for STRING, a value at a date-time path is normalized, while for INTEGER the result
     * is the same kind of builder that createBuilder returns.
     */
    public DataValueBuilder createDetailedBuilder(DataType type) {
        if (DataType.STRING.equals(type)) {
            DataValueBuilder builder = new DataValueBuilder(this.booleanConverter, this.resolver);

            builder.setBuildingStrategy(builder.new DetailedStringValueBuildingStrategy());

            return builder;
        }

        return createBuilder(type);
    }

}
