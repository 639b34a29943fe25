package com.vmware.vapi.config;

import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.protocol.ProtocolHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.core.env.MapPropertySource;

/**
 * Builds the provider and the protocol handlers from Spring XML files on the class path. The
 * provider is the bean named {@value #PROVIDER_BEAN}, or the only {@link ApiProvider} bean; the
 * protocol handlers are all {@link ProtocolHandler} beans.
 */
public class SpringConfigurator implements Configurator {

    /** Name of the provider bean when the files define several providers. */
    public static final String PROVIDER_BEAN = "apiProvider";
    /** Property which holds the server URI given to {@link #SpringConfigurator(String, String)}. */
    public static final String SERVER_URI_PROPERTY = "vapi.server.uri";

    private final ClassPathXmlApplicationContext context;

    /**
     * @param configLocations class path locations of the Spring files
     */
    public SpringConfigurator(List<String> configLocations) {
        this(configLocations, Collections.<String, Object>emptyMap());
    }

    /**
     * @param serverUri URI of the server, available to the files as the property
     *        {@value #SERVER_URI_PROPERTY}
     * @param configLocation class path location of the Spring file
     */
    public SpringConfigurator(String serverUri, String configLocation) {
        this(Arrays.asList(configLocation),
             Collections.<String, Object>singletonMap(SERVER_URI_PROPERTY, serverUri));
    }

    private SpringConfigurator(List<String> configLocations, Map<String, Object> properties) {
        context = new ClassPathXmlApplicationContext();
        context.getEnvironment().getPropertySources()
                .addFirst(new MapPropertySource("vapi", properties));
        context.setConfigLocations(configLocations.toArray(new String[configLocations.size()]));
        context.refresh();
    }

    @Override
    public ApiProvider getApiProvider() {
        if (context.containsBean(PROVIDER_BEAN)) {
            return context.getBean(PROVIDER_BEAN, ApiProvider.class);
        }
        return context.getBean(ApiProvider.class);
    }

    @Override
    public List<ProtocolHandler> getProtocolHandlers() {
        return new ArrayList<ProtocolHandler>(
                context.getBeansOfType(ProtocolHandler.class).values());
    }
}
