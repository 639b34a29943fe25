/*
 * Answers type questions about request and response values by looking up dotted paths in a map
 * that is built once from component metadata. setProducts drives construction: it flattens every
 * component into an operation map and a structure map, lets the VerbRestInitializer process them
 * when one is set, and then has DataTypeMapInitializer build the path map. Each per-path lookup
 * falls back to a fixed default when the path is absent: STRING, false, "unknown", or the last
 * path segment. Header, status-code, body-field and processor queries delegate to tables held by
 * the VerbRestInitializer.
 */
package com.vmware.vapi.rest.resolve.impl;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.StructureInfo;
import com.vmware.vapi.rest.convert.DataValueTypeResolver;
import com.vmware.vapi.rest.convert.impl.RequestProcessor;
import com.vmware.vapi.rest.convert.impl.TypeDataCache;
import com.vmware.vapi.rest.log.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * <p>
 * This implementation of <code>DataValueTypeResolver</code> uses
 * introspection for resolving the data type of requests and response
 * bodies. The introspection is based on the declared fields during the 
 * creation of the service descriptors for the internal structure of method
 * request and response parameters.
 * </p>
 * 
 */
public class DataValueTypeResolverImpl implements DataValueTypeResolver {

    private static final Logger LOGGER = Logger.get(DataValueTypeResolverImpl.class);

    private static final String DELIMITER = ".";

    /**
     * Read only inside setProducts, so it must be injected before the products are; otherwise
     * createDataTypeMap dereferences null.
     */
    private DataTypeMapInitializer dataTypeMapInitializer;

    /**
     * Optional while the map is built (checked for null there), but the header, code, body-field
     * and processor methods below dereference it unconditionally.
     */
    private VerbRestInitializer verbRestInitializer;

    /**
     * The map used for resolving data value type.
     */
    private Map<String, TypeDataCache> dataTypeMap;

    /*
     * (non-Javadoc)
     *
     *
     * @see com.vmware.vapi.rest.convert.DataValueTypeResolver#resolvePropertyType(java.lang.String)
     */
    @Override
    public DataType resolvePropertyType(final String path) {
        // Keys follow the initializer's scheme, e.g. a parameter of operation get_info on service
        // svc is stored under "svc.getInfo-Input.<field>" and its result under
        // "svc.getInfo-Result.value". An unmapped path resolves to STRING, so values with no
        // metadata are treated as plain strings.
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("resolvePropertyType, path = {0}, value={1}", path, dataTypeData.getDataType());
            return dataTypeData.getDataType();
        }
        LOGGER.trace("Unable to find data type for path - {0}", path);
        return DataType.STRING;
    }

    @Override
    public boolean isUnknown(String path) {
        // True exactly when the map holds no entry for the path.
        return dataTypeMap.get(path) == null ? true : false;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.rest.convert.DataValueTypeResolver#isOptional(java.lang.String)
     */
    @Override
    public boolean isOptional(final String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("isOptional = {1}, path = {0}", path, dataTypeData.isOptional());
            return dataTypeData.isOptional();
        }
        // A missing path is reported as not optional.
        LOGGER.trace("Unable to find data type for path - {0}", path);
        return false;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.rest.convert.DataValueTypeResolver#isDateTime(java.lang.String)
     */
    @Override
    public boolean isDateTime(final String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("isDateTime = {1}, path = {0}", path, dataTypeData.isDateTime());
            return dataTypeData.isDateTime();
        }
        // A missing path is reported as not a date-time.
        LOGGER.trace("Unable to find data type for path - {0}", path);
        return false;
    }

    /* (non-Javadoc)
     * @see com.vmware.vapi.rest.convert.DataValueTypeResolver#resolveStructName(java.lang.String)
     */
    @Override
    public String resolveStructName(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("resolveStructName, path = {0}, value={1}", path, dataTypeData.getName());
            return dataTypeData.getName();
        }
        // A missing path yields the literal name "unknown" rather than null.
        LOGGER.trace("Unable to find data type for path - {0}", path);
        return "unknown";
    }

    /*
     * (non-Javadoc)
     *
     * @see com.vmware.vapi.rest.convert.DataValueTypeResolver#resolveInternalName(java.lang.String)
     */
    @Override
    public String resolveInternalName(String path) {
        LOGGER.trace("resolveInternalName, path = {0}",path);
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            return dataTypeData.getInternalName();
        } else {
            LOGGER.trace("Unable to find internal name for path: {0}.", path);
            //Assume path refers to a query parameter and as such it will be the same in camel casing
            // Example path: com.vmware.cis.data.task.list.filter-Input.filter
            // Example parameter: filter
            int index = path.lastIndexOf(DELIMITER);
            // A path without any delimiter is returned whole, e.g. "filter" stays "filter".
            String propertyName = path;
            if (index != -1) {
                propertyName = path.substring(index + 1);
            }
            return propertyName;
        }
    }

    /**
     * Sets the product info list on which the implementation would do the
     * introspection.
     * <p>
     *
     * @param products
     *            List of product info objects whose fields will be
     *            introspected.
     */
    @Required
    public void setProducts(final List<ComponentInfo> products) {
        // The map is built right here rather than lazily, so calling this before
        // setDataTypeMapInitializer fails, and any VerbRestInitializer injected later misses the
        // init step.
        createDataTypeMap(products);
    }

    @Required
    public void setDataTypeMapInitializer(final DataTypeMapInitializer dataTypeMapInitializer) {
        this.dataTypeMapInitializer = dataTypeMapInitializer;
    }

    @Required
    public void setVerbRestInitializer(final VerbRestInitializer verbRestInitializer) {
        this.verbRestInitializer = verbRestInitializer;
    }

    /**
     * Initialize the data type map.
     */
    private void createDataTypeMap(final List<ComponentInfo> products) {
        LOGGER.info("Initializing...");
        final Map<String, OperationInfo> methodInfoMap = createMethodInfoMap(products);
        final Map<String, StructureInfo> structureMap = createStructureMap(products);

        // The verb initializer sees the same two maps before the type map is built from them.
        if (verbRestInitializer != null) {
            verbRestInitializer.init(methodInfoMap, structureMap);
        }

        // Replaces any map set earlier through setDataTypeMap.
        dataTypeMap = dataTypeMapInitializer.init(methodInfoMap, structureMap);
        LOGGER.info("Initializing finished.");
    }

    /**
     * Builds a name-to-StructureInfo map from the provided service descriptors
     *
     * @param products
     *            List of ComponentInfo objects. It contains the structures with
     *            their metadata.
     * @return a map of the name-to-StructureInfo.
     */
    private static Map<String, StructureInfo> createStructureMap(
            final List<ComponentInfo> products) {
        LOGGER.debug("Building structure name to structure info map.");

        final Map<String, StructureInfo> result = new HashMap<String, StructureInfo>();

        // Structures are keyed by identifier, so a later structure with the same identifier
        // overwrites an earlier one. Within a package, service-level structures are added after
        // package-level ones and win on a clash.
        for (final ComponentInfo productInfo : products) {
            for (final PackageInfo packageInfo : productInfo.getPackages()) {
                for (final StructureInfo structureInfo : packageInfo.getStructures()) {
                    result.put(structureInfo.getIdentifier(), structureInfo);
                }

                for (final ServiceInfo serviceInfo : packageInfo.getServices()) {
                    for (final StructureInfo structureInfo : serviceInfo.getStructures()) {
                        result.put(structureInfo.getIdentifier(), structureInfo);
                    }
                }
            }
        }

        LOGGER.debug("Building Structure name map finished. Number of structures: {0}",
                      result.size());

        return result;
    }

    /**
     * Builds a full-method-name-to-MethodInfo map from the provided service
     * descriptors.
     *
     * @param products
     *            component descriptors
     * @return a map of the method-full-name-to-MethodInfo.
     */
    private static Map<String, OperationInfo> createMethodInfoMap(final List<ComponentInfo> products) {
        LOGGER.debug("building method lookup map...");

        final Map<String, OperationInfo> result = new HashMap<String, OperationInfo>();
        for (final ComponentInfo productInfo : products) {
            for (final PackageInfo packageInfo : productInfo.getPackages()) {
                for (final ServiceInfo serviceInfo : packageInfo.getServices()) {
                    for (final OperationInfo methodInfo : serviceInfo.getOperations()) {
                        // The key uses the raw operation identifier, not the camel-cased form that
                        // the type map paths use, e.g. "svc.get_info" here versus
                        // "svc.getInfo-Input" there.
                        final String methodFullPath = methodInfo.getServiceIdentifier()
                                + "." + methodInfo.getIdentifier();
                        LOGGER.trace("Adding key {0}", methodFullPath);
                        // Operations with the same full name overwrite each other, so the last one
                        // visited is kept.
                        result.put(methodFullPath, methodInfo);
                    }
                }
            }
        }

        LOGGER.debug("Building method lookup structure. Number of methods: {0}",
                      result.size());

        return result;
    }

    @Override
    public Map<String, String> getResponseHeaders(String methodName) {

        final Map<String, Map<String, String>> responseHeaders = verbRestInitializer.getResponseHeaders();
        // A method with no recorded headers gets an empty map, never null.
        if (responseHeaders.containsKey(methodName)) {
            return responseHeaders.get(methodName);
        }
        return Collections.emptyMap();
    }

    @Override
    public boolean isResponseBodyParameter(String responseParamName) {
        // Matches the name exactly against the body-field paths the verb initializer collected.
        return verbRestInitializer.getResponseBodyFieldPaths().contains(responseParamName);
    }

    @Override
    public Integer getErrorCode(String errorStructIdentifier) {
        // Returns null for an error structure with no code registered, so callers must handle a
        // null Integer.
        return verbRestInitializer.getErrorStructures().get(errorStructIdentifier);
    }

    @Override
    public Integer getSuccessCode(String methodName) {
        // Returns null when the method has no success code recorded.
        return verbRestInitializer.getResponses().get(methodName);
    }

    @Override
    public RequestProcessor getProcessor(String methodName) {
        // Returns null when no processor is registered for the method.
        return verbRestInitializer.getOperationProcessors().get(methodName);
    }

    @Override
    public boolean isMap(String path) {
        LOGGER.trace("isMap, path = {0}", path);

        // A missing path is reported as not a map.
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        if (dataTypeData != null) {
            LOGGER.trace("Unable to find data for path: {0}.", path);
            return dataTypeData.isMap();
        } else {
            return false;
        }
    }

    /**
     * Installs a prebuilt map directly and bypasses setProducts and both initializers.
     */
    public void setDataTypeMap(Map<String, TypeDataCache> dataTypeMap) {
        this.dataTypeMap = dataTypeMap;
    }

    /**
     * Writes the same field as setVerbRestInitializer.
     */
    public void setInitializer(VerbRestInitializer initializer) {
        this.verbRestInitializer = initializer;
    }

    @Override
    public boolean isIdentifier(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        // A missing path counts as not an identifier.
        return dataTypeData != null && dataTypeData.isIdentifier();
    }

    @Override
    public boolean isPolymorphicIdentifier(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        // A missing path counts as not a polymorphic identifier.
        return dataTypeData != null && dataTypeData.isPolymorphicIdentifier();
    }

    /**
     * A polymorphic identifier takes its type from the string (or set optional string) field of
     * the parent named by its type holder; any other identifier has the resource type stored for
     * its path.
     */
    @Override
    public String resolveIdentifierType(String path, StructValue parentStructValue) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        // An unmapped path has no identifier type, so null is returned.
        if (dataTypeData == null) {
            return null;
        }
        if (!dataTypeData.isPolymorphicIdentifier()) {
            // A non-polymorphic identifier returns the resource type stored for its path, which
            // may be null if none was recorded. In that case parentStructValue is never read, so
            // it may be null.
            return dataTypeData.getResourceType();
        }
        // Only this branch reads the parent struct, so it must be non-null for polymorphic paths.
        // The parent field named by the type holder carries the actual type. If that field is
        // missing, get returns null, which fails both instanceof checks and yields null.
        DataValue holder = parentStructValue.getFields().get(dataTypeData.getTypeHolder());
        if (holder instanceof OptionalValue) {
            // An optional holder is unwrapped once, so OptionalValue(StringValue "X") gives "X";
            // any other unwrapped value gives null.
            holder = ((OptionalValue) holder).getValue();
        }
        return holder instanceof StringValue ? ((StringValue) holder).getValue() : null;
    }

    @Override
    public boolean isOpaque(String path) {
        final TypeDataCache dataTypeData = dataTypeMap.get(path);
        // A missing path counts as not opaque.
        return dataTypeData != null && dataTypeData.isOpaque();
    }

}
