/*
 * StateBuilder that calls FeatureState.init() during the initial build. It returns
 * RebuildResult.NONE on rebuild without doing anything else, and it registers no beans in the
 * state context.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.state.StateBuilder;
import com.vmware.vim.featurestateswitch.FeatureState;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Initializes the feature state switch framework on the initial build.
 */
public class FeatureStateSwitchBuilder implements StateBuilder {

    private Publisher publisher;

    public FeatureStateSwitchBuilder() {
    }

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        // Runs only in buildInitial, so a rebuild never reinitializes feature state.
        FeatureState.init();
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        return RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "feature-state-switch-builder";
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }


}
