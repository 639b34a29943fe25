/*
 * Builds a client for a data service at a given URI. It opens an HTTP connection wrapped in a
 * timeout-enforcing provider and creates a session with the SAML token currently in the shared
 * holder and the private key. It then wraps the provider in a SessionRenewingApiProvider holding
 * the session id, holder and key, and generates a ResourceModel stub over it. Every collaborator
 * arrives through a setter, and these must run before createDsClient. Failures while building the
 * client are logged and turn into an empty Option rather than an exception.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.cis.Session;
import com.vmware.cis.data.ResourceModel;
import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.ExecutionContext.SecurityContext;
import com.vmware.vapi.endpoint.api.TimedApiProvider;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.protocol.HttpConfiguration;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.protocol.ProtocolConnectionFactory;
import com.vmware.vapi.router.common.Option;
import com.vmware.vim.sso.client.SamlToken;

import java.net.URI;
import java.security.PrivateKey;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public class DataServiceClientFactory {

   private final static Logger LOGGER = Logger.get(DataServiceClientFactory.class);
   /**
    * Milliseconds, passed as the timeout of the TimedApiProvider; the default is 2 × 60 × 1000 =
    * 120000.
    */
   private int timeout = 2 * 60 * 1000; // 2 mins
   private ProtocolConnectionFactory protocolFactory;
   private ScheduledExecutorService executor;
   /**
    * Shared reference: the token is read from it once per client creation, and the same holder
    * object is passed on to SessionRenewingApiProvider.
    */
   private AtomicReference<SamlToken> samlTokenHolder;
   private PrivateKey privateKey;

   public Option<ResourceModel> createDsClient(URI dsUri) {
      // dsUri is dereferenced here, outside the try block, so a null URI throws
      // NullPointerException to the caller instead of yielding an empty Option.
      LOGGER.info("Creating ds client for {0}", dsUri.toString());

      ResourceModel resourceModel = null;
      // The session is created on the undecorated provider before wrapping, because the renewing
      // wrapper takes the session id when it is constructed.
      try {
         SamlToken samlToken = samlTokenHolder.get();
         ApiProvider dsApiProvider = createDsApiProvider(dsUri, protocolFactory, timeout, executor);
         char[] sid = createSession(privateKey, samlToken, dsApiProvider);
         ApiProvider decorated = new SessionRenewingApiProvider(dsUri.toString(), dsApiProvider,
               sid, samlTokenHolder, privateKey);

         StubFactory stubFactory = new StubFactory(decorated);

         resourceModel = stubFactory.createStub(ResourceModel.class);
         LOGGER.info("Created ds client for {0}", dsUri.toString());
      } catch (Exception e) {
         // Catches any Exception, for example the IllegalArgumentException for an unsupported
         // scheme or a failed login, so resourceModel stays null.
         LOGGER.error(e, "Error creating DS client for {0}", dsUri);
      }

      // A null model becomes an empty Option, so callers check the Option rather than catch an
      // exception.
      return Option.fromNullable(resourceModel);
   }

   private char[] createSession(PrivateKey privateKey, SamlToken samlToken,
         ApiProvider dsApiProvider) {
      StubFactory sessionStubFactory = new StubFactory(dsApiProvider);
      Session sessionStub = sessionStubFactory.createStub(Session.class);

      SecurityContext secCtxt = SecurityContextFactory.createSamlSecurityContext(samlToken,
            privateKey);
      // No application data is passed; only the SAML security context goes with the login call.
      ExecutionContext execCtx = new ExecutionContext(null, secCtxt);
      InvocationConfig invocationCfg = new InvocationConfig(execCtx);
      // Blocks until the server returns the session id, which createDsClient hands to the renewing
      // provider.
      char[] sid = sessionStub.create(invocationCfg);
      return sid;
   }

   private ApiProvider createDsApiProvider(URI endpoint,
         ProtocolConnectionFactory protocolFactory, int soTimeout, ScheduledExecutorService executor) {

      String addr = endpoint.toString();
      LOGGER.debug("Creating ds connection to {0}.", addr);

      // Get an HTTP connection; only http and https endpoints are supported
      if (!"https".equalsIgnoreCase(endpoint.getScheme())
            && !"http".equalsIgnoreCase(endpoint.getScheme())) {
         throw new IllegalArgumentException("Unsupported schema: " + endpoint.getScheme());
      }
      // The Apache async client library is selected explicitly, and the SSL configuration argument
      // below is left null.
      HttpConfiguration httpCfg = new HttpConfiguration.Builder()
            .setLibraryType(HttpConfiguration.LibType.APACHE_HTTP_ASYNC_CLIENT).getConfig();
      ProtocolConnection conn = protocolFactory.getHttpConnection(addr,
            null /* SSL config */, httpCfg);
      ApiProvider apiProvider = conn.getApiProvider();
      // Wrap with TimedApiProvider to enforce timeout for all ongoing
      // method invocations on this ApiProvider
      return new TimedApiProvider(apiProvider, executor, soTimeout);
   }

   /**
    * @param holder the samlTokenHolder to set
    */
   public void setSamlTokenHolder(AtomicReference<SamlToken> holder) {
      this.samlTokenHolder = holder;
   }

   /**
    * @param privateKey the privateKey to set
    */
   public void setPrivateKey(PrivateKey privateKey) {
      this.privateKey = privateKey;
   }

   /**
    * @param protocolFactory the protocolFactory to set
    */
   public void setProtocolFactory(ProtocolConnectionFactory protocolFactory) {
      this.protocolFactory = protocolFactory;
   }

   /**
    * @param executor the executor to set
    */
   public void setExecutor(ScheduledExecutorService executor) {
      this.executor = executor;
   }

   /**
    * @param timeout the timeout to set
    */
   public void setTimeout(int timeout) {
      // Milliseconds. createDsClient reads the field on each call, so only clients created
      // afterwards use the new value.
      this.timeout = timeout;
   }

}
