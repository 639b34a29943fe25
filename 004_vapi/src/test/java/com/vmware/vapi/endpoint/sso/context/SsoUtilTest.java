package com.vmware.vapi.endpoint.sso.context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyStore;

import org.junit.Assert;
import org.junit.Test;

/**
 * Creates the token service client over the shipped endpoint key store, which holds a key entry.
 */
public class SsoUtilTest {

    @Test
    public void aTrustStoreThatAlsoHoldsAKeyGivesATokenService() throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream("src/main/resources/endpoint.jks")) {
            store.load(in, "changeit".toCharArray());
        }
        Assert.assertNotNull(new SsoUtil().createStsService(new URL("http://127.0.0.1/sts"), store, null, null, null));
    }
}
