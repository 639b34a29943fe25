/*
 * StateBuilder that calls reset() on the injected Publisher during the initial build and on every
 * rebuild. On rebuild it also refreshes the sslIoSessionStrategy bean from the active factory when
 * that bean exists. setPublisher must be called before either build method, since both dereference
 * publisher.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.endpoint.api.DynamicSSLIOSessionStrategy;
import com.vmware.vapi.state.StateBuilder;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Invokes the publisher's reset() on the initial build and on every rebuild.
 */
public class InitConfigurationBuilder implements StateBuilder {

    private Publisher publisher;

    public InitConfigurationBuilder() {
    }

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        publisher.reset();
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        publisher.reset();

        // The containsBean check lets rebuild succeed when the active factory has no
        // sslIoSessionStrategy bean; in that case the refresh is simply skipped.
        if (active.containsBean("sslIoSessionStrategy")) {
            DynamicSSLIOSessionStrategy strategy =
                    active.getBean("sslIoSessionStrategy", DynamicSSLIOSessionStrategy.class);
            strategy.refresh();
        }

        return RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "init-configuration-builder";
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }
}
