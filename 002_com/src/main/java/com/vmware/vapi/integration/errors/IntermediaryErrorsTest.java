package com.vmware.vapi.integration.errors;

import com.vmware.vapi.bindings.StubConfiguration;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.UnresolvedError;
import com.vmware.vapi.bindings.type.ErrorType;
import com.vmware.vapi.config.SpringConfigurator;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.server.Server;
import com.vmware.vapi.std.errors.InternalServerError;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.errors.ServiceUnavailable;
import com.vmware.vapi.std.errors.Unauthenticated;
import com.vmware.vapi.test.ErrorReporting;
import com.vmware.vapi.test.errors.TopLevelError;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for the behavior of undeclared errors. A server side
 * {@link ErrorReporting} method {@link ErrorReporting#testFilterErrors(String)}
 * is invoked with a specified {@link String} and the server either throws an
 * error or directly returns
 *
 */
public class IntermediaryErrorsTest {

   private static final String PROVIDER_CONFIG =
           "intermediary-errors-provider-spring.xml";

   private static final String HTTP_CONFIG =
           "vapi-security-tcserver-spring.xml";

   private static final String SERVER_URI =
           "http://localhost:4295/vapi";

   private static Server server;
   private static ProtocolConnection connection;
   private static StubFactory stubFactory;

   /**
    * Setup the server and {@link ProtocolConnection} before running the tests
    *
    * @throws Exception
    */
   @BeforeClass
   public static void setup() throws Exception {
       // The server runs on its own thread so setup can go on to open the client connection.
       server = new Server(new SpringConfigurator(
               Arrays.asList(HTTP_CONFIG, PROVIDER_CONFIG)));
       Thread serverThread = new Thread(server);
       serverThread.start();
       JsonProtocolConnectionFactory pFact = new JsonProtocolConnectionFactory();
       // A plain-http connection to the same host and port the test server is given in SERVER_URI.
       connection =
               pFact.getInsecureConnection("http",
                       SERVER_URI);
       stubFactory = new StubFactory(connection.getApiProvider());
   }

   @AfterClass
   public static void tearDown() throws InterruptedException {
       // The null check covers a setup that failed before the server was assigned. Shutdown waits
       // at most 30000 ms, which is 30 s.
       if (connection != null) {
           connection.disconnect();
       }
       if (server != null) {
           server.stop();
           server.waitForShutdown(30000L);
       }
   }

   /**
    * Tests whether an undeclared standard error
    * {@link com.vmware.vapi.std.errors.Unauthenticated} is handled on client
    */
   @Test(expected = Unauthenticated.class)
   public void testUndeclaredStandardError_Unauthenticated() {
       ErrorReporting stub =
               stubFactory.createStub(ErrorReporting.class);
       // The error's type name tells the server which error to raise. Although undeclared by the
       // operation, a standard error still arrives as its own class.
       stub.testFilterErrors(new Unauthenticated()._getType().getName());
   }

   /**
    * Tests whether an undeclared standard error
    * {@link com.vmware.vapi.std.errors.NotFound} is handled on client
    */
   @Test(expected = NotFound.class)
   public void testUndeclaredStandardError_NotFound() {
       ErrorReporting stub =
               stubFactory.createStub(ErrorReporting.class);
       stub.testFilterErrors(new NotFound()._getType().getName());
   }

   /**
    * Tests whether an undeclared standard error
    * {@link com.vmware.vapi.std.errors.ServiceUnavailable} is handled on client
    */
   @Test(expected = ServiceUnavailable.class)
   public void testUndeclaredStandardError_ServiceUnavailable() {
       ErrorReporting stub =
               stubFactory.createStub(ErrorReporting.class);
       stub.testFilterErrors(new ServiceUnavailable()._getType().getName());
   }

   /**
    * Tests whether an undeclared standard error
    * {@link com.vmware.vapi.std.errors.InternalServerError} is handled on
    * client
    */
   @Test(expected = InternalServerError.class)
   public void testUndeclaredStandardError_InternalServerError() {
       ErrorReporting stub =
               stubFactory.createStub(ErrorReporting.class);
       stub.testFilterErrors(new InternalServerError()._getType().getName());
   }

   /**
    * Tests whether an undeclared custom errors are handled on client
    */
   @Test
   public void testUndeclaredCustomErrors() {
       ErrorReporting stub =
               stubFactory.createStub(ErrorReporting.class);
       // Tests that an undeclared error which is not registered with the stub,
       // is converted to UnresolvedError
       try {
           // Assert.fail is inside the try, but its AssertionError is not an UnresolvedError, so
           // it propagates and fails the test.
           stub.testFilterErrors(new TopLevelError()._getType().getName());
           Assert.fail("Expected error not received");
       } catch (UnresolvedError ex) {
           Assert.assertNotNull(ex._getDataValue());
           // The unresolved error keeps the wire error's type name, so callers can still tell
           // which error occurred.
           Assert.assertEquals(new TopLevelError()._getType().getName(),
                               ex._getDataValue().getName());
       }

       // Tests that an undeclared error which is registered with the stub,
       // can be unmarshaled as is
       StubConfiguration config = new StubConfiguration();
       config.registerErrorTypes(Arrays.<ErrorType>asList(
                                 new TopLevelError()._getType()));
       stub = stubFactory.createStub(ErrorReporting.class, config);
       // Either a normal return or a TopLevelError passes here. Any other error, including
       // UnresolvedError, fails the test.
       try {
           stub.testFilterErrors(new TopLevelError()._getType().getName());
       } catch (TopLevelError ex) {
           // Ignore Exception
       }
   }
}
