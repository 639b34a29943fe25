package com.vmware.vapi.config;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.internal.protocol.server.rpc.http.util.FileUtil;
import com.vmware.vapi.protocol.ProtocolHandler;
import com.vmware.vapi.protocol.server.msg.json.JsonServerConnection;
import com.vmware.vapi.protocol.server.rpc.http.Endpoint;
import com.vmware.vapi.protocol.server.rpc.http.Service;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpEndpoint;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpServer;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpsEndpoint;
import com.vmware.vapi.protocol.server.rpc.http.impl.MediaTypeResolverImpl;
import com.vmware.vapi.protocol.server.rpc.http.impl.ServiceImpl;
import com.vmware.vapi.protocol.server.rpc.http.impl.TcServer;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.local.LocalProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.catalina.core.StandardThreadExecutor;

/**
 * Builds a {@link LocalProvider} and the JSON-RPC HTTP server which serves it from
 * properties:
 * <pre>
 * provider.name                       name of the provider (default "LocalProvider")
 * provider.interfaces                 comma separated ApiInterface classes (no-argument
 *                                     constructors)
 * provider.filters                    optional comma separated decorator classes with a
 *                                     constructor taking the ApiProvider they decorate,
 *                                     applied in the order given
 * protocol.server.rpc                 "http"; no protocol handler without it
 * protocol.server.rpc.http.path       path of the service (default "/api")
 * protocol.server.rpc.http.port       port of the HTTP endpoint (optional)
 * protocol.server.rpc.https.port      port of the HTTPS endpoint (optional)
 * protocol.server.ssl.keystore        key store of the server key (file or class path)
 * protocol.server.ssl.password        password of the key store (default "")
 * protocol.server.ssl.type            type of the key store (default "JKS")
 * protocol.server.ssl.clientauth      "true", "want" or "false" (default)
 * protocol.server.ssl.truststore      trust store for client certificates (optional)
 * protocol.server.ssl.truststore.password
 * protocol.server.threads             maximum number of request threads (optional)
 * </pre>
 */
public class PropertyConfigurator implements Configurator {

    private final ApiProvider provider;
    private final List<ProtocolHandler> handlers;

    /**
     * @param properties the configuration
     * @throws IllegalArgumentException if a class cannot be loaded or instantiated, or the
     *         protocol is not supported
     */
    public PropertyConfigurator(Properties properties) {
        List<ApiInterface> interfaces = new ArrayList<ApiInterface>();
        for (String className : list(properties, "provider.interfaces")) {
            interfaces.add(newInstance(className, ApiInterface.class, null));
        }
        ApiProvider p = new LocalProvider(
                properties.getProperty("provider.name", "LocalProvider"), interfaces);
        for (String className : list(properties, "provider.filters")) {
            p = newInstance(className, ApiProvider.class, p);
        }
        provider = p;
        String protocol = properties.getProperty("protocol.server.rpc");
        if (protocol == null) {
            handlers = Collections.emptyList();
        } else if ("http".equals(protocol)) {
            handlers = Collections.<ProtocolHandler>singletonList(createHttpServer(properties));
        } else {
            throw new IllegalArgumentException("Unsupported server protocol " + protocol);
        }
    }

    @Override
    public ApiProvider getApiProvider() {
        return provider;
    }

    @Override
    public List<ProtocolHandler> getProtocolHandlers() {
        return handlers;
    }

    private HttpServer createHttpServer(Properties properties) {
        List<Endpoint> endpoints = new ArrayList<Endpoint>();
        String httpPort = properties.getProperty("protocol.server.rpc.http.port");
        if (httpPort != null) {
            endpoints.add(new HttpEndpoint(Integer.parseInt(httpPort.trim())));
        }
        String httpsPort = properties.getProperty("protocol.server.rpc.https.port");
        if (httpsPort != null) {
            HttpsEndpoint https = new HttpsEndpoint(Integer.parseInt(httpsPort.trim()));
            https.setKeyStorePath(FileUtil.getAbsoluteFilename(
                    properties.getProperty("protocol.server.ssl.keystore")).getPath());
            https.setKeyStorePassword(properties.getProperty("protocol.server.ssl.password", ""));
            https.setKeyStoreType(properties.getProperty("protocol.server.ssl.type", "JKS"));
            https.setClientAuth(properties.getProperty("protocol.server.ssl.clientauth", "false"));
            String trustStore = properties.getProperty("protocol.server.ssl.truststore");
            if (trustStore != null) {
                https.setTrustStorePath(FileUtil.getAbsoluteFilename(trustStore).getPath());
                https.setTrustStorePassword(
                        properties.getProperty("protocol.server.ssl.truststore.password", ""));
                https.setTrustStoreType(https.getKeyStoreType());
            }
            endpoints.add(https);
        }
        Service service = new ServiceImpl();
        service.setPath(properties.getProperty("protocol.server.rpc.http.path", "/api"));
        service.setServlet(new HttpStreamingServlet(MediaTypeResolverImpl.newJsonResolver(
                new JsonServerConnection(provider, null))));
        TcServer server = new TcServer();
        String threads = properties.getProperty("protocol.server.threads");
        if (threads != null) {
            StandardThreadExecutor pool = new StandardThreadExecutor();
            pool.setName("vAPI-http-pool");
            pool.setNamePrefix("vAPI-http-");
            pool.setMaxThreads(Integer.parseInt(threads.trim()));
            server.setThreadPool(pool);
        }
        server.setEndpoints(endpoints.toArray(new Endpoint[endpoints.size()]));
        server.setServices(new Service[] { service });
        return new HttpServer(server);
    }

    private static List<String> list(Properties properties, String key) {
        List<String> result = new ArrayList<String>();
        String value = properties.getProperty(key);
        if (value != null) {
            for (String item : value.split(",")) {
                if (!item.trim().isEmpty()) {
                    result.add(item.trim());
                }
            }
        }
        return result;
    }

    private static <T> T newInstance(String className, Class<T> type, ApiProvider decorated) {
        try {
            Class<? extends T> cls = Class.forName(className, true,
                    Thread.currentThread().getContextClassLoader()).asSubclass(type);
            return (decorated == null)
                    ? cls.getConstructor().newInstance()
                    : cls.getConstructor(ApiProvider.class).newInstance(decorated);
        } catch (ReflectiveOperationException | ClassCastException ex) {
            throw new IllegalArgumentException("Cannot create " + className, ex);
        }
    }
}
