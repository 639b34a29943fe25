package com.vmware.vapi.internal.is.common;

import com.ctc.wstx.api.WstxOutputProperties;
import com.ctc.wstx.stax.WstxInputFactory;
import com.ctc.wstx.stax.WstxOutputFactory;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;

/**
 * XML factories
 */
public class XMLFactories {

  /**
   * volatile together with the check inside the lock means at most one factory is built.
   */
  private static volatile XMLOutputFactory _outFactory;

  private static volatile XMLInputFactory _inputFactory;

  /**
   * Get XMLOutputFactory instance
   *
   * @return an instance of XMLOutputFactory
   */
  public static XMLOutputFactory getOutputFactory() {
    if (_outFactory == null) {
      synchronized (XMLFactories.class)  {
        if (_outFactory == null) {
          XMLOutputFactory factory = new WstxOutputFactory();
          /**
           * Disable structure validation of the written output
           */
          factory.setProperty(
              WstxOutputProperties.P_OUTPUT_VALIDATE_STRUCTURE, Boolean.FALSE);
          // The writer adds missing namespace declarations and prefixes itself.
          factory.setProperty(
              XMLOutputFactory.IS_REPAIRING_NAMESPACES, true);
          _outFactory = factory;
        }
      }
    }
    return _outFactory;
  }

  /**
   * Get XMLInputFactory instance
   *
   * @return an instance of XMLInputFactory
   */
  public static XMLInputFactory getInputFactory() {
    if (_inputFactory == null) {
      synchronized (XMLFactories.class) {
        if (_inputFactory == null) {
          XMLInputFactory factory = new WstxInputFactory();
          // Do not resolve external entities of untrusted input
          factory.setProperty(
              XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
          // Published only after configuration, so other threads never see this factory without
          // the entity setting.
          _inputFactory = factory;
        }
      }
    }
    return _inputFactory;
  }
}
