package com.vmware.vapi.router.common;

import com.vmware.vapi.MessageFactory;

import java.util.ResourceBundle;

/**
 * Creates a MessageFactory instance
 */
public class RouterMessageFactoryCreator {

    /**
     * Creates a MessageFactory instance
     * 
     * @return MessageFactory
     */
    public MessageFactory createRouterMessageFactory() {
        // XXX: Find out a way to remove this hard-coded string.
        ResourceBundle resourceBundle = ResourceBundle
                .getBundle("cis.vapi.router.ResourceBundle");
        // getBundle above throws MissingResourceException when the bundle cannot be found. Each
        // call builds a new factory.
        MessageFactory msgFactory = new MessageFactory(resourceBundle);
        return msgFactory;
    }

}
