package com.vmware.vapi.config;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.protocol.server.rpc.http.impl.HttpStreamingServlet;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.rest.RestMainServlet;
import com.vmware.vapi.rest.security.SecurityContextParsersFactory;
import com.vmware.vapi.rest.util.SimpleSecurityContextParsersFactory;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

import javax.xml.ws.WebServiceException;

import org.apache.commons.lang.Validate;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

/**
 * This is the configurator responsible for creating the servlets needed to
 * host a set of {@link ApiInterface}s.
 *
 */
@SuppressWarnings("deprecation")
public class BaseConfigurator implements Closeable {

    /**
     * Lifecycle of the configurator. It starts as CONFIGURING and becomes BUILT only after a build
     * that obtained every servlet and the provider.
     */
    public static enum State {
        CONFIGURING,
        BUILT
    };


    private List<ApiInterface> services;
    private List<MetadataServiceBuilder.MetadataSource> metadataSources;

    private State state = State.CONFIGURING;

    private GenericApplicationContext parent = null;
    private ClassPathXmlApplicationContext context = null;
    private HttpStreamingServlet vapiServlet = null;
    private RestMainServlet restServlet = null;

    private List<RequestProcessor> securityContextProcessors;
    private SecurityContextParsersFactory securityContextParsersFactory;
    private ApiDecoratorFactory apiDecoratorFactory;

    private ApiProvider apiProvider;

    public BaseConfigurator(List<ApiInterface> services, List<MetadataServiceBuilder.MetadataSource> metadataSources) {
        this.services = services;
        this.metadataSources = metadataSources;
    }

    public State getState() {
        return state;
    }

    /**
     * These getters build lazily on first use. All three share one build, so once BUILT they
     * return the same instances.
     */
    public HttpStreamingServlet getVapiServlet() {
        if (state != State.BUILT) {
            build();
        }
        return vapiServlet;
    }

    public RestMainServlet getRestServlet() {
        if (state != State.BUILT) {
            build();
        }
        return restServlet;
    }

    public ApiProvider getApiProvider() {
        if (state != State.BUILT) {
            build();
        }
        return apiProvider;
    }

    /**
     * Registers the collaborators as singletons in a parent context. The child context loaded from
     * spring/vapi-modules.xml can then resolve them by these bean names.
     */
    private void build() {
        Validate.notNull(services);
        Validate.notNull(metadataSources);

        DefaultListableBeanFactory beans = new DefaultListableBeanFactory();
        parent = new GenericApplicationContext(beans);

        try {
            // These bean names are how the child context finds the collaborators, so renaming one
            // breaks the lookup.
            beans.registerSingleton("businessServices", services);
            beans.registerSingleton("metadataSources", metadataSources);
            beans.registerSingleton("processorChain", getRequestProcessors());
            beans.registerSingleton("securityContextParsersFactory", getSecurityContextParserFactory());
            beans.registerSingleton("decoratorFactory", getApiDecoratorFactory());

            // The parent is refreshed before the child context is created on top of it.
            parent.refresh();

            String[] modules = new String[] {
                "spring/vapi-modules.xml"
            };
            context = new ClassPathXmlApplicationContext(modules, parent);
            vapiServlet = context.getBean("vApiServlet", HttpStreamingServlet.class);
            restServlet = context.getBean("restMainServlet", RestMainServlet.class);
            apiProvider = context.getBean("apiProvider", ApiProvider.class);

            // Set only as the last step, so the finally block can tell whether any earlier step
            // threw.
            state = State.BUILT;
        } finally {
            // On failure both contexts are closed and the state stays CONFIGURING. The next getter
            // call then retries the build with fresh contexts.
            if (state != State.BUILT) {
                parent.close();
                if (context != null) {
                    context.close();
                }
            }
        }

    }

    /**
     * Closes the child before its parent, since child beans may refer to parent beans. Calling
     * this before any build does nothing.
     */
    @Override
    public void close() throws WebServiceException {
        if (context != null) {
            context.close();
        }
        if (parent != null) {
            parent.close();
        }
    }

    /**
     * Created on the first call and reused after that. A null result is not cached, so creation
     * would be tried again.
     */
    protected ApiDecoratorFactory getApiDecoratorFactory() {
        if (apiDecoratorFactory == null) {
            apiDecoratorFactory = createApiDecoratorFactory();
        }
        return apiDecoratorFactory;
    }

    /**
     * The default decorator returns the provider unchanged.
     */
    protected ApiDecoratorFactory createApiDecoratorFactory() {
        return new ApiDecoratorFactory() {
            @Override
            public ApiProvider createDecorators(ApiProvider apiProvider) {
                return apiProvider;
            }
        };
    }

    /**
     * Created on the first call and reused, so the build sees one fixed list.
     */
    protected List<RequestProcessor> getRequestProcessors() {
        if (securityContextProcessors == null) {
            securityContextProcessors = createRequestProcessors();
        }
        return securityContextProcessors;
    }

    /**
     * Returns the list of request processor to be added to the vapi-server
     * servlet. Subclasses can override to provide the request processors. This
     * method is called once, when the servlets are built.
     *
     * @return List of request processor.
     */
    protected List<RequestProcessor> createRequestProcessors() {
        return Collections.emptyList();
    }

    /**
     * Returns the security context parsers factory to be used by the
     * rest servlet.  Subclasses can override to provide the parsers factory.
     * @return security context parsers factory.
     */
    protected SecurityContextParsersFactory getSecurityContextParserFactory() {
        if (securityContextParsersFactory == null) {
            securityContextParsersFactory = createSecurityContextParsersFactory();
        }
        return securityContextParsersFactory;
    }


    /**
     * Returns a security context parsers factory to be used by the
     * rest main servlet to parse the security context in the request.
     * By default, the factory is given an empty list of parsers.
     *
     * To override the way the security context is obtained or impose a specific
     * structure, custom security context parsers may be plugged in by providing
     * client specific implementation. Provide your own parsers by using
     * a SimpleSecurityContextParsersFactory such as
     * <code>
     * SimpleSecurityContextParsersFactory factory =
     *          new SimpleSecurityContextParsersFactory();
     * factory.setParsers(Collections.<SecurityContextParser>singletonList(
     * new CustomSecurityContextParser()));
     * </code>
     *
     * @return security context parsers factory
     */
    protected SecurityContextParsersFactory createSecurityContextParsersFactory() {
        SimpleSecurityContextParsersFactory factory = new SimpleSecurityContextParsersFactory();
        factory.setParsers(Collections.emptyList());
        return factory;
    }
}
