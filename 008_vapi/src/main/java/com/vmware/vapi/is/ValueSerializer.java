package com.vmware.vapi.is;

import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.is.exception.SerializationException;

/**
 * This interface declares a method, which can be used for serialization of
 * {@link StructValue}.
 */
public interface ValueSerializer {
    /**
     * Serialize the fields of the given {@link StructValue}, using the supplied
     * {@link DocInfo} , to the given {@link XmlOutputHandler}. This method will
     * generate a document similar to this:
     *
     * <pre>
     * &lt;doc:data&gt;
     *    &lt;DataValue&gt;
     *       &lt;field&gt;
     *          &lt;key&gt;StructValue_id&lt;/key&gt;
     *          &lt;value&gt;1&lt;/value&gt;
     *       &lt;/field&gt;
     *       &lt;field&gt;
     *          &lt;key&gt;StructValue_name&lt;/key&gt;
     *          &lt;value&gt;name&lt;/value&gt;
     *       &lt;/field&gt;
     *    &lt;/DataValue&gt;
     * &lt;/doc:data&gt;
     * </pre>
     *
     * @param structValue The StructValue to be serialized.
     * @param docInfo The DocInfo for this StructValue, it is used to decide how
     *        the StructValue is serialized.
     * @param xmlOutput The XmlOutputHandler which receives the serialized data.
     * @throws SerializationException If the supplied {@link StructValue} cannot
     *         be serialized completely.
     * @see StructValue
     * @see DocInfo
     * @see XmlOutputHandler
     * @see NsMapper
     */
    @Deprecated
    public void serialize(StructValue structValue,
                          DocInfo docInfo,
                          XmlOutputHandler xmlOutput) throws SerializationException;

    /**
     * Serialize the fields of the given {@link StructValue}, using the supplied
     * {@link ModelMetadata}, to the given {@link XmlOutputHandler}. This method
     * will generate a document similar to this:
     *
     * <pre>
     * &lt;doc:data&gt;
     *    &lt;DataValue&gt;
     *       &lt;field&gt;
     *          &lt;key&gt;StructValue_id&lt;/key&gt;
     *          &lt;value&gt;1&lt;/value&gt;
     *       &lt;/field&gt;
     *       &lt;field&gt;
     *          &lt;key&gt;StructValue_name&lt;/key&gt;
     *          &lt;value&gt;name&lt;/value&gt;
     *       &lt;/field&gt;
     *    &lt;/DataValue&gt;
     * &lt;/doc:data&gt;
     * </pre>
     *
     * @param structValue The StructValue to be serialized.
     * @param metadata The ModelMetadata for this StructValue, it is used to
     *        decide how the StructValue is serialized.
     * @param docConfig The DocumentConfig used to specify how the details of
     *        how the document is serialized.
     * @param xmlOutput The XmlOutputHandler which receives the serialized data.
     * @throws SerializationException If the supplied {@link StructValue} cannot
     *         be serialized completely.
     * @see StructValue
     * @see ModelMetadata
     * @see XmlOutputHandler
     */
    public void serialize(StructValue structValue,
                          ModelMetadata metadata,
                          DocumentConfig docConfig,
                          XmlOutputHandler xmlOutput) throws SerializationException;

}
