package com.vmware.vapi.is;

import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.is.exception.DeserializationException;

/**
 * De-serializer for VAPI Data Model
 *
 */
public interface Deserializer {

  /**
   * Deserializes a given {@code XmlInputSource} into an
   * instance of a given {@code Structure} type. If the event stream
   * contains an instance of another {@code Structure} type that has
   * different tag, exception is thrown.
   *
   * @param <T> Class that extends
   *     {@link com.vmware.vapi.bindings.Structure}
   * @param input XML input
   * @param type Structure type
   * @return Structure instance
   * @throws DeserializationException if there is any error during
   * parsing input source
   */
  <T extends Structure> T deserialize(XmlInputSource input, Class<T> type)
      throws DeserializationException;


  /**
   * Deserializes a given XML input into an instance of a
   * given vAPI type.
   *
   * @param input XML input
   * @param type Type
   * @return Instance of the given type
   * @throws DeserializationException if there is any error during
   * parsing input source
   */
  Object deserialize(XmlInputSource input, Type type)
      throws DeserializationException;
}
