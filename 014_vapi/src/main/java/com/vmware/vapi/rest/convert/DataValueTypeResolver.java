package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.rest.convert.impl.RequestProcessor;

import java.util.Map;

/**
 * The {@link DataValueTypeResolver} resolves Data definitions into
 * {@link DataType} according to a given access path.
 * 
 */
public interface DataValueTypeResolver {

    /**
     * Determines the data type for the specified path.
     * 
     * @param path
     *            location of the property
     * @return the data type of the property if it is possible to be resolved ,
     *         <tt>null</tt> otherwise.
     */
    public DataType resolvePropertyType(String path);

    /**
     * Determines whether the given property path represents an <b>optional</b>
     * property.
     * 
     * @param path
     *            for the property
     * @return <tt>true</tt> if the path represents an <b>optional</b> property ,
     *         <tt>false</tt> otherwise.
     */
    public boolean isOptional(String path);

    /**
     * Resolves the struct name of the specified property path.
     * 
     * @param path
     *            location of the property
     * @return the resolved struct name of the property at the specified path
     */
    public String resolveStructName(String path);

    /**
     * Resolves the internal name of the specified property path.
     * 
     * @param path
     *            location of the property
     * @return the resolved internal name of the property at the specified path
     */
    public String resolveInternalName(String path);

    /**
     * Determines whether the given property path represents a <b>map</b>
     * property.
     * 
     * @param path
     *            location of the property
     * @return <tt>true</tt> if the path represents a <b>map</b> property ,
     *         <tt>false</tt> otherwise.
     */
    public boolean isMap(String path);

    /**
     * Returns the headers to set on the response for the method at accessPath.
     */
    public Map<String, String> getResponseHeaders(String accessPath);

    /**
     * Determines the success code for the specified <b>service method</b>.
     * 
     * @param accessPath
     *            location of the service method
     * @return success code of the specified service method at the given path
     */
    public Integer getSuccessCode(String accessPath);

    /**
     * Determines whether the given property path represents a<b>response body
     * parameter</b> property.
     * 
     * @param accessPath
     *            location of the property
     * @return <tt>true</tt> if the path represents a <b>response body
     *         parameter</b> property , <tt>false</tt> otherwise.
     */
    public boolean isResponseBodyParameter(String accessPath);

    /**
     * Determines the error code for the specified {@link DynamicStructure}.
     * 
     * @param accessPath
     *            location of the service method
     * @return error code of the specified structure at the given path
     */
    public Integer getErrorCode(String accessPath);

    /**
     * Returns the RequestProcessor registered for the method at accessPath.
     */
    public RequestProcessor getProcessor(String accessPath);

    /**
     * When true, a required property with a null value is skipped instead of reported.
     * DataValueWriterImpl checks this only for non-optional paths.
     */
    public boolean isUnknown(String currentPath);

    /**
     * Selects the date-time normalisation applied to STRING values by the detailed string
     * strategy.
     */
    public boolean isDateTime(String path);

    /**
     * Determines whether the given property path represents an <b>identifier</b>, whose value
     * can be written as a link to the identified resource.
     *
     * @param path
     *            location of the property
     * @return <tt>true</tt> if the path represents an identifier, <tt>false</tt> otherwise.
     */
    public boolean isIdentifier(String path);

    /**
     * Determines whether the identifier at the given path takes its resource type from another
     * field of the structure holding it.
     *
     * @param path
     *            location of the property
     * @return <tt>true</tt> for such an identifier, <tt>false</tt> otherwise.
     */
    public boolean isPolymorphicIdentifier(String path);

    /**
     * Resolves the resource type of the identifier at the given path.
     *
     * @param path
     *            location of the property
     * @param parentStructValue
     *            the structure holding the property, read for polymorphic identifiers
     * @return the resource type, or <tt>null</tt> if it cannot be resolved
     */
    public String resolveIdentifierType(String path, StructValue parentStructValue);

    /**
     * Determines whether the given property path represents an <b>opaque</b> value.
     *
     * @param path
     *            location of the property
     * @return <tt>true</tt> if the path represents an opaque property, <tt>false</tt> otherwise.
     */
    public boolean isOpaque(String path);

}
