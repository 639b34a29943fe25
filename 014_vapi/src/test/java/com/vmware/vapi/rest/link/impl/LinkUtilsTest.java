package com.vmware.vapi.rest.link.impl;

import static org.junit.Assert.assertEquals;

import java.util.Collections;

import org.junit.Test;

/**
 * Links are built by filling the URI template with the values taken from the request URI.
 */
public class LinkUtilsTest {

    @Test
    public void pathValueWithDollarSignIsCopiedAsIs() {
        String href = new LinkUtils().buildHref("https://host/rest",
                Collections.singletonMap("vm", "vm$1"), "/vcenter/vm/{vm}");

        assertEquals("https://host/rest/vcenter/vm/vm$1", href);
    }
}
