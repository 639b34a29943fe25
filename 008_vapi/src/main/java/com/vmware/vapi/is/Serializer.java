package com.vmware.vapi.is;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.is.exception.SerializationException;

import java.util.Map;

/**
 * Serializer for VAPI data model
 *
 */
public interface Serializer {

  /**
   * Write given Structure instance into a specified XML output
   *
   * @param instance the instance to serialize
   * @param output specifies the output configuration of this instance
   * @throws SerializationException in a case of any errors during serialization.
   */
  public void serialize(Structure instance, XmlOutputHandler output)
      throws SerializationException;

  /**
   * Write given Structure instance into a specified XML output. Overwrite the
   * model name to be that specified by the input docSpec parameter.
   *
   * @param instance Structure instance
   * @param output Specifies the output configuration of this instance
   * @param docSpec Specification for the document allowing customer
   *        serialization of the content
   *
   * @throws SerializationException In a case of any errors during serialization.
   *
   * @deprecated
   */
  @Deprecated
  public void serialize(Structure instance, XmlOutputHandler output,
      Map<String, BindingFieldSpec> docSpec) throws SerializationException;

  /**
   * Write given Structure instance into a specified XML ouput. If the specified
   * {@code content} has content that doesn't match what was specified in
   * {@code Structure} class (from which the model is generated), content as specified
   * in {@code content} gets precedence.
   *
   * @param instance Structure instance
   * @param output Specifies the output configuration of this instance
   * @param content Content associated with the serialized document
   * @throws SerializationException In a case of any errors during serialization.
   */
  public void serialize(Structure instance, XmlOutputHandler output,
      DocumentConfig content) throws SerializationException;
}
