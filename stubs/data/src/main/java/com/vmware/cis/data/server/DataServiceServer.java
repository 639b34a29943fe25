// Stand-in for the data service's server: sessions by sign-in token and resource-model queries by model key.
package com.vmware.cis.data.server;

import com.vmware.cis.data.ResourceModelDefinitions;
import com.vmware.cis.data.ResourceModelTypes.PropertyPredicate;
import com.vmware.cis.data.ResourceModelTypes.QuerySpec;
import com.vmware.cis.data.ResourceModelTypes.ResourceItem;
import com.vmware.cis.data.ResourceModelTypes.ResultSet;
import com.vmware.vapi.Message;
import com.vmware.vapi.cis.authn.SamlAuthenticationData;
import com.vmware.vapi.cis.authn.SecurityContextFactory;
import com.vmware.vapi.cis.authn.json.JsonSignatureVerificationProcessor;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.protocol.server.rpc.http.impl.MediaTypeResolverImpl;
import com.vmware.vapi.security.SessionSecurityContext;
import com.vmware.vapi.std.StandardDataFactory;
import com.vmware.vim.sso.client.TokenServiceSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.catalina.core.StandardContext;
import org.apache.catalina.startup.Tomcat;

/**
 * Serves JSON-RPC at http://127.0.0.1:{@code ds.port}/api: {@code com.vmware.cis.session.create}
 * for a request carrying a token of the sign-in stand-in (checked against its signing certificate,
 * {@code sso.signing.*}), and {@code com.vmware.cis.data.resource_model.query} in such a session.
 * A query asks for {@code @modelKey} of the items of the named models whose {@code @modelKey}
 * EQUALs a value; the items are read on each query from the properties file named by
 * {@code ds.items}, one line per model: {@code model=key,key}.
 */
public class DataServiceServer implements ApiProvider {

    public static final String PORT = "ds.port";
    public static final String ITEMS = "ds.items";

    private static final String MODEL_KEY = "@modelKey";

    private final File items;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    DataServiceServer(File items) {
        this.items = items;
    }

    public static void main(String[] args) throws Exception {
        Tomcat tomcat = start(Integer.parseInt(System.getProperty(PORT)), new File(System.getProperty(ITEMS)));
        System.out.println("Data service stand-in at http://127.0.0.1:" + tomcat.getConnector().getLocalPort() + "/api");
        tomcat.getServer().await();
    }

    /**
     * Starts serving on a loopback port (0 for a free one, see the connector's local port).
     */
    public static Tomcat start(int port, File items) throws Exception {
        X509Certificate signer = TokenServiceSettings.signingCertificate();
        JsonServerConnection connection = new JsonServerConnection(new DataServiceServer(items),
                Collections.<RequestProcessor>singletonList(new JsonSignatureVerificationProcessor(
                        () -> new X509Certificate[] {signer})));
        Tomcat tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("data-service").toString());
        tomcat.getConnector().setPort(port);
        tomcat.getConnector().setAttribute("address", "127.0.0.1");
        StandardContext context = (StandardContext) tomcat.addContext("", null);
        context.setClearReferencesObjectStreamClassCaches(false);
        Tomcat.addServlet(context, "api", new HttpStreamingServlet(MediaTypeResolverImpl.newJsonResolver(connection)))
                .setAsyncSupported(true);
        context.addServletMapping("/api", "api");
        tomcat.start();
        return tomcat;
    }

    @Override
    public void invoke(String serviceId, String operationId, DataValue input, ExecutionContext ctx,
            AsyncHandle<MethodResult> asyncHandle) {
        ExecutionContext.SecurityContext security = ctx.retrieveSecurityContext();
        String operation = serviceId + "." + operationId;
        if ("com.vmware.cis.session.create".equals(operation)) {
            SamlAuthenticationData saml = SecurityContextFactory.parseSamlSecurityContext(security);
            if (saml == null || saml.getSamlToken() == null) {
                asyncHandle.setResult(error("unauthenticated", "No valid token of the sign-in service"));
                return;
            }
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            asyncHandle.setResult(MethodResult.newResult(new SecretValue(session.toCharArray())));
        } else if ("com.vmware.cis.data.resource_model.query".equals(operation)) {
            SessionSecurityContext session = SecurityContextFactory.parseSessionSecurityContext(security);
            if (session == null || !sessions.contains(new String(session.getSessionId()))) {
                asyncHandle.setResult(error("unauthenticated", "No session"));
                return;
            }
            try {
                QuerySpec spec = (QuerySpec) new TypeConverterImpl().convertToJava(
                        ((StructValue) input).getField("spec"), ResourceModelDefinitions.querySpec);
                asyncHandle.setResult(MethodResult.newResult(query(spec)._getDataValue()));
            } catch (IOException | IllegalArgumentException e) {
                asyncHandle.setResult(error("invalid_argument", e.getMessage()));
            }
        } else {
            asyncHandle.setResult(error("operation_not_found", operation));
        }
    }

    private ResultSet query(QuerySpec spec) throws IOException {
        // Only a query asking for exactly @modelKey is served here, while the data service itself
        // also returns the other properties a query asks for.
        if (!Collections.singletonList(MODEL_KEY).equals(spec.getProperties())) {
            throw new IllegalArgumentException("Only " + MODEL_KEY + " can be asked for");
        }
        // Items come from the properties file, read again on every query, rather than from the
        // service's inventory.
        Properties models = new Properties();
        try (InputStream in = new FileInputStream(items)) {
            models.load(in);
        }
        List<ResourceItem> found = new ArrayList<>();
        for (String model : spec.getResourceModels()) {
            for (String key : models.getProperty(model, "").trim().split("\\s*,\\s*")) {
                if (!key.isEmpty() && matches(key, spec)) {
                    ResourceItem item = new ResourceItem();
                    item.setPropertyValues(Collections.<DataValue>singletonList(new StringValue(key)));
                    found.add(item);
                }
            }
        }
        ResultSet result = new ResultSet();
        result.setItems(found);
        return result;
    }

    private static boolean matches(String key, QuerySpec spec) {
        if (spec.getFilter() == null) {
            return true;
        }
        for (PropertyPredicate predicate : spec.getFilter().getCriteria()) {
            // Any other property or any other comparison operator is refused here, while the data
            // service's query language also filters on other properties and offers comparisons
            // besides EQUAL.
            if (!MODEL_KEY.equals(predicate.getProperty())
                    || !PropertyPredicate.ComparisonOperator.EQUAL.equals(predicate.getOperator())) {
                throw new IllegalArgumentException("Only " + MODEL_KEY + " EQUAL filters are served");
            }
            if (!new StringValue(key).equals(predicate.getComparableValue())) {
                return false;
            }
        }
        return true;
    }

    private static MethodResult error(String name, String text) {
        return MethodResult.newErrorResult(StandardDataFactory.createErrorValueForMessages(
                "com.vmware.vapi.std.errors." + name,
                Collections.singletonList(new Message("com.vmware.cis.data." + name, text))));
    }
}
