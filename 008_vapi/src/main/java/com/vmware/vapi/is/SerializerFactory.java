package com.vmware.vapi.is;

import com.vmware.vapi.bindings.DynamicStructClassResolver;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.internal.is.DocumentConfigImpl;
import com.vmware.vapi.internal.is.ModelMetadataBuilder;
import com.vmware.vapi.internal.is.common.DomXmlInputSource;
import com.vmware.vapi.internal.is.common.DomXmlOutputHandler;
import com.vmware.vapi.internal.is.common.XMLFactories;
import com.vmware.vapi.internal.is.common.XmlStreamReaderInputSource;
import com.vmware.vapi.internal.is.common.XmlStreamWriterOutputHandler;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.commons.lang.Validate;
import org.w3c.dom.Document;

/**
 * Factory class to create various objects used for serialization and
 * deserialization
 *
 */
public class SerializerFactory {

  /**
   * Return Serializer instance
   *
   * @return Serializer
   */
  public Serializer createSerializer() {
    // Every call returns a new instance; nothing is cached or shared between callers.
    return new com.vmware.vapi.internal.is.Serializer();
  }

  /**
   * Return Serializer instance that makes use of the given attribute generator
   * callback during serialization of fields in the data model.
   *
   * @param generator IsAttributeGenerator instance
   *
   * @return Serializer
   */
  public Serializer createSerializer(IsAttributeGenerator generator) {
    // The generator supplies qs:id and xlink:href values in place of the default strategy.
    return new com.vmware.vapi.internal.is.Serializer(generator);
  }

  /**
   * Return Deserializer instance
   *
   * @return Deserializer
   */
  public Deserializer createDeserializer() {
    return new com.vmware.vapi.internal.is.Deserializer();
  }

  /**
   * Return a Deserializer instance configured to create instances of
   * dynamic structures using the given resolver.
   *
   * @param resolver DynamicStructClassResolver instance
   * @return Deserializer
   */
  public Deserializer createDeserializer(DynamicStructClassResolver resolver) {
    // A null resolver is rejected here with IllegalArgumentException rather than failing later
    // during deserialization.
    Validate.notNull(resolver);
    return new com.vmware.vapi.internal.is.Deserializer(resolver);
  }

  /**
   * Return ValueSerializer instance
   *
   * @return ValueSerializer
   */
  public ValueSerializer createValueSerializer() {
    return new com.vmware.vapi.internal.is.ValueSerializer();
  }

  /**
   * Return ValueSerializer instance that makes use of the given attribute
   * generator callback during serialization of fields in the data model.
   *
   * @param generator IsAttributeGenerator instance
   *
   * @return ValueSerializer
   */
  public ValueSerializer createValueSerializer(IsAttributeGenerator generator) {
    return new com.vmware.vapi.internal.is.ValueSerializer(generator);
  }

  /**
   * Return ValueDeserializer instance
   *
   * @return ValueDeserializer
   */
  public ValueDeserializer createValueDeserializer() {
    return new com.vmware.vapi.internal.is.ValueDeserializer();
  }

  /**
   * Create XmlInputSource instance from an XML document.
   *
   * @param doc  XML document from which to create the XmlInputSource instance.
   * @return Created XmlInputSource instance
   */
  public XmlInputSource createXmlInputSource(Document doc) {
    // The whole document is converted at once, so conversion errors surface here as
    // RuntimeException, not XMLStreamException.
    return new DomXmlInputSource(doc);
  }

  /**
   * Create XmlInputSource instance from an InputStream
   *
   * @param is InputStream from which to create the XmlInputSource instance.
   * @return Created XmlInputSource instance
   * @throws XMLStreamException if any error occurred
   */
  public XmlInputSource createXmlInputSource(InputStream is)
      throws XMLStreamException {
    // Uses the shared factory, which does not resolve external entities; the stream stays owned by
    // the caller.
    XMLStreamReader reader = XMLFactories.getInputFactory()
                                     .createXMLStreamReader(is);
    return new XmlStreamReaderInputSource(reader);
  }

  /**
   * Add content to the given XML document with an XmlOutputHandler
   * instance.
   *
   * @param doc  XML document to which to write the XML content.
   * @return Created XmlOutputHandler instance
   */
  public XmlOutputHandler createXmlOutputHandler(Document doc) {
    // The first element is appended to doc itself, and DOM allows only one document element, so
    // doc should not have one yet.
    return new DomXmlOutputHandler(doc);
  }

  /**
   * Add content to the given output stream with an XmlOutputHandler
   * instance.
   *
   * @param os  OutputStream to which to write the XML content.
   * @return Created XmlOutputHandler instance
   * @throws XMLStreamException if any error occurred
   */
  public XmlOutputHandler createXmlOutputHandler(OutputStream os)
      throws XMLStreamException {
    // Uses the shared factory, which repairs namespaces and skips structure validation, so
    // unbalanced output is not rejected here.
    XMLStreamWriter writer = XMLFactories.getOutputFactory()
                                     .createXMLStreamWriter(os);
    return new XmlStreamWriterOutputHandler(writer);
  }

  /**
   * Construct DocInfo interface associated with a model name
   *
   * @param primaryId Name of the primary ID field (of the given model)
   * @param modelName Name of the model to which this DocInfo is associated
   * @param fieldInfo Map of field info associated with fields of the given
   *        model by name
   * @return DocInfo object
   *
   * @deprecated
   */
  @Deprecated
  public DocInfo createDocInfo(
      String primaryId, String modelName,
      Map<String, DocInfo.FieldInfo> fieldInfo) {
    com.vmware.vapi.internal.is.DocInfo docInfo =
          new com.vmware.vapi.internal.is.DocInfo(primaryId, modelName);
    // Each entry is copied in by key; a null map is not accepted.
    Iterator<String> i = fieldInfo.keySet().iterator();
    while (i.hasNext()) {
      String key = i.next();
      docInfo.setFieldInfo(key, fieldInfo.get(key));
    }
    return docInfo;
  }

  /**
   * Construct FieldInfo interface associated with a field within a given vAPI
   * model
   *
   * @param revision Revision of model to use for serializing/deserializing
   *        this field
   * @param serverId Server ID associated with this field
   * @param resourceType Resource type associated with this field
   * @param resourceTypeFieldName Name of the resource type field for this field
   * @return Created FieldInfo interface
   *
   * @deprecated
   */
  @Deprecated
  public DocInfo.FieldInfo createFieldInfo(
      Long revision, String serverId, String resourceType,
      String resourceTypeFieldName) {
    // The constructor takes resourceType, resourceTypeFieldName, serverId, revision, which differs
    // from this method's parameter order.
    return new com.vmware.vapi.internal.is.DocInfo.FieldInfo(
        resourceType, resourceTypeFieldName, serverId, revision);
  }

  /**
   * @deprecated
   */
  @Deprecated
  public BindingFieldSpec createFieldSpec(Long revision, String serverId) {
    // revision is a Long and is passed on as given.
    return new com.vmware.vapi.internal.is.BindingFieldSpec(revision, serverId);
  }

  /**
   * Construct ModelMetadata interface for the specified vAPI StaticStructure
   * class.
   *
   * @param structure StaticStructure class for which to build the
   *        ModelMetadata
   * @return ModelMetadataImpl for the specified class
   */
  public ModelMetadata createModelMetadata(StaticStructure structure) {
    // Metadata is built anew on every call; nothing is cached here.
    return ModelMetadataBuilder.build(structure);
  }

  /**
   * Construct DocumentConfig interface associated with given vAPI
   * StaticStructure class.
   *
   * @param revision revision of the vAPI model for this document
   * @param serverId Server ID associated with this document
   * @return Returns a DocumentConfig object
   */
  public DocumentConfig createDocumentConfig(Long revision, String serverId) {
    // A new config is created on every call; nothing is shared between documents.
    return new DocumentConfigImpl(revision, serverId);
  }
}
