package com.vmware.vapi.rest.convert;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;

import java.util.Map;

/**
 * A DataValueWriter provides a convenient means for interacting with the REST
 * on the server to deserialize request data.
 * 
 */
public interface DataValueWriter {
    /**
     * Provide an indication that writing is commencing.
     */
    public void start();

    /**
     * Provide an indication that writing is concluding.
     */
    public void end();

    /**
     * Provide an indication that a struct is being ended.
     */
    public void endStruct();

    /**
     * Provide an indication that a collection started with {@link #startArray} or
     * {@link #startArrayElement} is being ended.
     */
    public void endArray();
    
    /**
     * Write a primitively-typed property, i.e. one which does not have any
     * component structure. Note that what constitutes a primitive can be
     * specific to the underlying serial representation (since many types would
     * be considered structured if encoded as Strings).
     * 
     * @param name
     *            The name of the primitive
     * @param value
     *            A representation of the value of the primitive as a String.
     */
    public void addProperty(String name, String value);

    /**
     * Query the type of value expected to be written as an additional named
     * property. This should be used to ascertain whether writing should occur
     * as a list, struct or primitive as appropriate.
     * 
     * @param name
     *            of the property
     * @return <tt>true</tt> if the property is expected to be written as a
     *         list, <tt>false</tt> otherwise.
     */
    public boolean isListProperty(String name);

    /**
     * Indicate that elements of the specified collection are about to be
     * started and should be encapsulated into a list. The internal name of the
     * collection is also specified.
     * 
     * @param name
     *            of the list
     */
    public void startArray(String name);

    /**
     * Write the provided String as an element of a current context collection.
     * 
     * @param value
     *            A String representation of an element of a collection.
     */
    public void addElement(String value);

    /**
     * Start writing a structured property with the given name.
     * 
     * @param name
     *            The name of the property to start writing
     */
    public void startStruct(String name);

    /**
     * Start writing a structured property with the given name.
     * 
     * @param name
     *            The name of the property to start writing
     */
    public void startStruct(String name, String typeName);

    /**
     * Start writing an element which is of structured form in the current
     * collection.
     */
    public void startStructElement(String typeName);

    /**
     * Start writing an element which is of structured form in the current
     * collection.
     */
    public void startStructElement();

    /**
     * Start start writing an element which is of collection form in the current
     * collection.
     */
    public void startArrayElement();

    /**
     * Returns the top-level fields collected between start() and end(), keyed by internal name. In
     * DataValueWriterImpl this is the field map of the root struct itself, so it reflects any
     * values added later.
     */
    public Map<String, DataValue> getResult();

    /**
     * Returns what was written between start() and end() as one structure named after the root
     * context.
     */
    public StructValue getStructResult();

}
