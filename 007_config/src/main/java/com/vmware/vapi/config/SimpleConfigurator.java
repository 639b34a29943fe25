/*
 * Lets callers configure the base configurator through setters instead of subclassing: they may
 * supply a decorator factory, request processors and a security context parsers factory before the
 * servlets are built. Each overridden create method returns the supplied value when one was set
 * and otherwise falls back to the base default, and the base class calls these methods while
 * building. Setters check the state, so every customisation must happen before any getter triggers
 * the build.
 */
package com.vmware.vapi.config;

import com.vmware.vapi.metadata.service.MetadataServiceBuilder;
import com.vmware.vapi.protocol.RequestProcessor;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.rest.security.SecurityContextParsersFactory;

import java.util.List;

import org.apache.commons.lang.Validate;

public class SimpleConfigurator extends BaseConfigurator {

    private ApiDecoratorFactory decoratorFactory;
    private List<RequestProcessor> processors;
    private SecurityContextParsersFactory securityParsersFactory;

    public SimpleConfigurator(List<ApiInterface> services, List<MetadataServiceBuilder.MetadataSource> metadataSources) {
        super(services, metadataSources);
    }

    public void setApiDecoratorFactory(ApiDecoratorFactory decoratorFactory) {
        Validate.notNull(decoratorFactory);
        validateInConfiguringState();
        this.decoratorFactory = decoratorFactory;
    }

    public void setRequestProcessors(List<RequestProcessor> processors) {
        Validate.notNull(processors);
        validateInConfiguringState();
        this.processors = processors;
    }

    public void setSecurityContextParsersFactory(SecurityContextParsersFactory securityParsersFactory) {
        Validate.notNull(securityParsersFactory);
        validateInConfiguringState();
        this.securityParsersFactory = securityParsersFactory;
    }

    @Override
    protected ApiDecoratorFactory createApiDecoratorFactory() {
        return decoratorFactory != null ? decoratorFactory : super.createApiDecoratorFactory();
    }

    @Override
    protected List<RequestProcessor> createRequestProcessors() {
        return processors != null ? processors : super.createRequestProcessors();
    }

    @Override
    protected SecurityContextParsersFactory createSecurityContextParsersFactory() {
        return securityParsersFactory != null ? securityParsersFactory : super.createSecurityContextParsersFactory();
    }

    /**
     * State becomes BUILT only after a successful build, so these setters keep working after a
     * failed build and throw once any getter has built the servlets.
     */
    private void validateInConfiguringState() {
        if (getState() != State.CONFIGURING) {
            throw new IllegalStateException("Confgiuration is already complete and cannot be further customised.");
        }
    }
}
