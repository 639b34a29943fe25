package com.vmware.vapi.is;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.is.exception.DeserializationException;

/**
 * Interface of the deserializer of {@link DataValue} structures from Xml.
 */
public interface ValueDeserializer {

    /**
     * Deserialize a {@link DataValue} object from the given XML. The XML should
     * have the following structure: <br/>
     *
     * <pre>
     * &lt;doc:data&gt;
     *    &lt;DataValue&gt;
     *       &lt;fields&gt;&lt;field&gt;
     *          &lt;key&gt;Field_Id&lt;/key&gt;
     *          &lt;value&gt;Field value&lt;/value&gt;
     *          &lt;myns:value&gt;Field value&lt;/myns:value&gt;
     *       &lt;/field&gt;&lt;/fields&gt;
     *    &lt;/DataValue&gt;
     * &lt;doc:data&gt;
     * </pre>
     *
     * This method reads from the supplied XmlInputSource until the END tag for
     * the &lt;doc:data&gt; element is encountered and leaves the XmlInputSource
     * at this End tag.
     *
     * @param input The XmlInputSource which will be used for parsing the given
     *        XML document.
     * @return A {@link DataValue}, which is the result of parsing the XML.
     * @throws DeserializationException If the given XML does not contain proper
     *         representation of a {@link DataValue}.
     * @see StructValue
     * @see IdocKeys
     * @see ValueAccess
     * @see ValueFactory
     */
    public DataValue deserialize(XmlInputSource input)
            throws DeserializationException;

}
