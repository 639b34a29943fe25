/*
 * Runs the inherited JSON HTTPS echo tests against a server started from the client-auth
 * properties resource instead.
 */
package com.vmware.vapi.json;

import com.vmware.vapi.integration.util.ClientServerHelper;

import org.junit.BeforeClass;

public class JsonHttpsClientAuthEchoTest extends JsonHttpsEchoTest {

    @BeforeClass
    public static void setUp() throws Exception {
        serverHelper = new ClientServerHelper();
        serverHelper.startServer("/echo_json_https_client_auth.properties");
    }

}
