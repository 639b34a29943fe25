/*
 * Drives table-based round-trip checks between JSON fixtures and XML. Each entry in
 * tests.properties names a fixture and marks it PRIMITIVE or COMPLEX. The JSON file is parsed into
 * a DataValue and serialized to XML, which is compared with the expected XML file. The XML is then
 * deserialized back and must equal the original DataValue. Structures pass through the Java type
 * converter and the structure serializer. Their output is reordered by an XSL stylesheet before
 * comparison, so element order does not cause a mismatch.
 */
package com.vmware.vapi.is;

import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.internal.protocol.common.json.JsonDeserializerHelper;
import com.vmware.vapi.test.util.StructTypeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.io.IOUtils;
import org.custommonkey.xmlunit.XMLAssert;
import org.custommonkey.xmlunit.XMLUnit;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class IntegrationTest {

    /**
     * Relative to the working directory, so the test finds its fixtures only when run from the
     * module root.
     */
    private static final String RESOURCE_PATH = "./src/test/resources/is/";
    private static final String JSON_FILE_EXTENSION = ".json";
    private static final String XML_FILE_EXTENSION = ".xml";
    private static final String TEST_PROPERTIES_FILE = "tests.properties";
    private static final String TEST_TYPE_PROPERTY_SUFIX = ".type";
    private static final String ORDER_TRANSFORMATION_FILE = "orderElements.xsl";
    /**
     * The value of each ".type" property must match one of these names exactly, or
     * TestType.valueOf throws IllegalArgumentException.
     */
    private static enum TestType {
        PRIMITIVE, COMPLEX
    }

    /**
     * Maps a struct's canonical name to its binding type, filled once in init and looked up by
     * StructValue.getName in validateStructure.
     */
    private static final Map<String, StructType> typeMap = new HashMap<>();
    private SerializerFactory factory = new SerializerFactory();
    private Serializer serializer = new SerializerFactory().createSerializer();
    private static final TypeConverter converter = new TypeConverterImpl();
    private com.vmware.vapi.internal.is.ValueSerializer valueSerializer = new com.vmware.vapi.internal.is.ValueSerializer();
    private ValueDeserializer valueDeserializer = new SerializerFactory().createValueDeserializer();

    @BeforeClass
    public static void init() {
        StructTypeUtil.populateCanonicalNameToStructTypeMap(typeMap);
        XMLUnit.setIgnoreWhitespace(true);
    }

    @Test
    public void serializerIntegrationTest() throws Exception {
        Properties testProperties = loadTestProperties();
        // Properties key order is unspecified, so fixtures run in no fixed sequence, and the first
        // failing assertion stops the whole loop.
        for (Object test : testProperties.keySet()) {
            // A key such as "point.type" gives the base name "point", which selects point.json and
            // point.xml.
            String resource = test.toString().replace(TEST_TYPE_PROPERTY_SUFIX, "");
            TestType testType = TestType.valueOf(testProperties.getProperty(test.toString()));

            DataValue dataValue = null;
            switch (testType) {
                case PRIMITIVE:
                    dataValue = getDataValue(resource, true);
                    break;
                case COMPLEX:
                    dataValue = getDataValue(resource, false);
                    break;
            }

            String expectedXml = readXmlResource(resource);

            // Dispatch depends on the parsed value, not on the declared type: a COMPLEX fixture
            // that parses to a non-struct value still goes through validatePrimitive.
            if (dataValue instanceof StructValue) {
                validateStructure((StructValue) dataValue, expectedXml, resource);
            } else {
                validatePrimitive(dataValue, expectedXml, resource);
            }
        }
    }

    private void validateStructure(StructValue structValue, String expectedXml, String resource) throws Exception {
        StructType type = typeMap.get(structValue.getName());

        StaticStructure structure = (StaticStructure) converter.convertToJava(structValue, type);
        String generatedXml = serialize(structure);
        // The expected XML is compared with the reordered output, so the fixture must follow the
        // stylesheet's element order.
        XMLAssert.assertXMLEqual("Failed to validate " + resource + " test", expectedXml, generatedXml);
        // The declaration is stripped because the XML is later nested inside a wrapper element,
        // where a declaration is not allowed.
        generatedXml = removeXmlHeader(generatedXml);
        validateDeserialization(structValue, generatedXml, resource);
    }

    private void validatePrimitive(DataValue dataValue, String expectedXml, String resource)
            throws Exception {
        String generatedXml = serialize(dataValue);
        generatedXml = removeXmlHeader(generatedXml);
        // Primitive output may have no single root, so both sides are wrapped to form documents
        // that XMLAssert can parse.
        XMLAssert.assertXMLEqual("Failed to validate " + resource + " test",
                "<wrapper>" + expectedXml + "</wrapper>", "<wrapper>" + generatedXml + "</wrapper>");
        validateDeserialization(dataValue, generatedXml, resource);
    }

    private void validateDeserialization(DataValue expected, String xml, String resource) throws Exception {
        // wrap the xml
        xml = "<wrapper>" + xml + "</wrapper>";
        ByteArrayInputStream is = new ByteArrayInputStream(xml.getBytes());
        XmlInputSource inputSource = factory.createXmlInputSource(is);
        // Two nextTag calls move past the wrapper start tag and onto the value's start tag, where
        // the deserializer expects to begin.
        inputSource.nextTag(); // open wrapper
        inputSource.nextTag(); // open value start
        DataValue deserialized = valueDeserializer.deserialize(inputSource);
        Assert.assertEquals("Failed to validate " + resource + " test", expected, deserialized);
    }

    private Properties loadTestProperties() throws FileNotFoundException, IOException {
        Properties prop = new Properties();
        try (InputStream in = new FileInputStream(RESOURCE_PATH + TEST_PROPERTIES_FILE)) {
            prop.load(in);
        }
        return prop;
    }

    private String readXmlResource(String resource) throws Exception {
        try (InputStream in = new FileInputStream(RESOURCE_PATH + resource + XML_FILE_EXTENSION)) {
            return IOUtils.toString(in);
        }
    }

    private DataValue getDataValue(String resource, boolean isSimple) throws Exception {
        try (InputStream json = new FileInputStream(
                RESOURCE_PATH + resource + JSON_FILE_EXTENSION)) {
            // Primitive fixtures need deserializePrimitive, since deserialize expects a full
            // DataValue encoding.
            if (isSimple) {
                return JsonDeserializerHelper.deserializePrimitive(json);
            }
            return JsonDeserializerHelper.deserialize(json);
        }
    }

    private String serialize(DataValue dataValue) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler handler = factory.createXmlOutputHandler(os);
        // Both null arguments pass straight to the value serializer, and os.toString decodes with
        // the platform default charset.
        valueSerializer.serialize(dataValue, null, null, handler);
        return os.toString();
    }

    private String serialize(StaticStructure structure) throws Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler handler = factory.createXmlOutputHandler(os);
        serializer.serialize(structure, handler);
        // Only the structure path is reordered; primitive output is compared as written.
        return orderElements(os.toString());
    }

    /**
     * Order elements in the xml
     */
    public static String orderElements(String inputXml) throws Exception {
        TransformerFactory factory = TransformerFactory.newInstance();
        Transformer transformer;
        // The stylesheet is read and compiled again on every call, and the try block closes its
        // stream once the Transformer is built.
        try (InputStream xsl = new FileInputStream(RESOURCE_PATH + ORDER_TRANSFORMATION_FILE)) {
            Source xslt = new StreamSource(xsl);
            transformer = factory.newTransformer(xslt);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Source text = new StreamSource(new StringReader(inputXml));
        transformer.transform(text, new StreamResult(os));
        // The transform output is decoded as UTF-8, matching the encoding declared in the headers
        // that removeXmlHeader strips.
        return os.toString("UTF-8");
    }

    /**
     * Both quote styles of the UTF-8 declaration are removed, so either serializer form is
     * accepted; any other declaration text is left unchanged.
     */
    private String removeXmlHeader(String generatedXml) {
        return generatedXml.replace("<?xml version=\"1.0\" encoding=\"UTF-8\"?>", "").
                replace("<?xml version='1.0' encoding='UTF-8'?>", "");
    }

}
