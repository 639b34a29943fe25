// Stand-in for the inventory query client library: clients over an inventory held in local files.
package com.vmware.vim.query.client.provider.impl;

import com.vmware.vim.query.client.AuthenticationData;
import com.vmware.vim.query.client.AuthenticationManager;
import com.vmware.vim.query.client.ClientFactory;
import com.vmware.vim.query.client.QueryDispatcher;
import com.vmware.vim.query.client.exception.ClientException;
import com.vmware.vim.query.client.provider.ProviderClient;
import com.vmware.vim.sso.client.SamlToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.net.URI;
import java.security.PrivateKey;
import java.util.Map;

import net.sf.saxon.s9api.Processor;
import net.sf.saxon.s9api.SaxonApiException;
import net.sf.saxon.s9api.Serializer;
import net.sf.saxon.s9api.XQueryCompiler;
import net.sf.saxon.s9api.XQueryEvaluator;

/**
 * Creates clients whose queries run, with the Saxon XQuery processor, over the inventory
 * document named by the system property {@code query.inventory}: that document is the context
 * item, and {@code doc("name")} reads the file of that name beside it. A client signs in through
 * its configuration's strategy before its first query; a token is accepted until it expires.
 */
public class ProviderClientFactoryImpl {

    public static final String INVENTORY = "query.inventory";

    private static final Processor PROCESSOR = new Processor(false);

    /**
     * Unlike the real library's client, which sends each query to the inventory server at
     * serverUri, this stub keeps serverUri only for its error messages and runs queries on the
     * local file named by query.inventory.
     */
    public ProviderClient createClient(URI serverUri, ClientFactory.Configuration configuration) {
        return new LocalProviderClient(serverUri, configuration);
    }

    /** Client whose server is the local inventory. */
    private static final class LocalProviderClient implements ProviderClient, AuthenticationManager,
            QueryDispatcher {

        private final AuthenticationData authenticationData;
        private final ClientFactory.Configuration configuration;
        private volatile SamlToken token;
        private volatile boolean closed;

        LocalProviderClient(URI serverUri, ClientFactory.Configuration configuration) {
            this.authenticationData = new AuthenticationData(serverUri);
            this.configuration = configuration;
        }

        @Override
        public AuthenticationManager getAuthenticationManager() {
            return this;
        }

        @Override
        public QueryDispatcher getQueryDispatcher() {
            return this;
        }

        @Override
        public void close() {
            closed = true;
            token = null;
        }

        @Override
        public void loginBySamlToken(SamlToken samlToken, PrivateKey privateKey) throws ClientException {
            checkOpen();
            if (samlToken == null || samlToken.getExpirationTime().getTime() <= System.currentTimeMillis()) {
                throw new ClientException("Login refused: the token is missing or expired");
            }
            token = samlToken;
        }

        @Override
        public void logout() {
            token = null;
        }

        @Override
        public AuthenticationData getAuthenticationData() {
            return authenticationData;
        }

        /**
         * The options map, including FEDERATED, is ignored in this stub, as are the
         * configuration's HTTP settings and version; the real client sends the query and its
         * options to the server.
         */
        @Override
        public QueryResponse query(String query, Map<String, Object> options) throws ClientException {
            checkOpen();
            for (int attempt = 0; !isLoggedIn() && configuration != null
                    && configuration.getAuthenticationStrategy() != null
                    && attempt < configuration.getAuthenticationStrategy().getMaxLoginAttempts(); attempt++) {
                configuration.getAuthenticationStrategy().login(this);
            }
            if (!isLoggedIn()) {
                throw new ClientException("Not logged in to " + authenticationData.getServerURI());
            }
            String path = System.getProperty(INVENTORY);
            if (path == null) {
                throw new ClientException("No inventory document set in system property " + INVENTORY);
            }
            File inventory = new File(path);
            try {
                XQueryCompiler compiler = PROCESSOR.newXQueryCompiler();
                compiler.setBaseURI(inventory.toURI());
                XQueryEvaluator evaluator = compiler.compile(query).load();
                evaluator.setContextItem(PROCESSOR.newDocumentBuilder().build(inventory));
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // the service answers with the query's output inside a resultSet element
                out.writeBytes("<resultSet>".getBytes(StandardCharsets.UTF_8));
                Serializer serializer = PROCESSOR.newSerializer(out);
                serializer.setOutputProperty(Serializer.Property.OMIT_XML_DECLARATION, "yes");
                evaluator.run(serializer);
                out.writeBytes("</resultSet>".getBytes(StandardCharsets.UTF_8));
                final byte[] result = out.toByteArray();
                return new QueryResponse() {
                    @Override
                    public InputStream getResponseStream() {
                        return new ByteArrayInputStream(result);
                    }
                };
            } catch (SaxonApiException e) {
                throw new ClientException("Query failed: " + e.getMessage(), e);
            }
        }

        private boolean isLoggedIn() {
            SamlToken current = token;
            return current != null && current.getExpirationTime().getTime() > System.currentTimeMillis();
        }

        private void checkOpen() throws ClientException {
            if (closed) {
                throw new ClientException("The client of " + authenticationData.getServerURI() + " is closed");
            }
        }
    }
}
