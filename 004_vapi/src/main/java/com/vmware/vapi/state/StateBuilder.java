package com.vmware.vapi.state;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * One step of the endpoint configuration. The {@link StateManager} calls the builders in order:
 * each one registers the beans it produces in the state beans context that is being built, where
 * the builders after it find them.
 */
public interface StateBuilder {

    /**
     * Outcome of a rebuild: whether the beans produced by the builder differ from the active ones.
     */
    enum RebuildResult {
        /** The produced state is the same as the active one. */
        NONE,
        /** The produced state differs from the active one. */
        CHANGED
    }

    /**
     * Builds the first state.
     *
     * @param stateBeansContext the state beans context being built
     * @throws Exception if the state cannot be built
     */
    void buildInitial(GenericApplicationContext stateBeansContext) throws Exception;

    /**
     * Builds a new state while the endpoint runs on the active one.
     *
     * @param active the beans of the active state
     * @param stateBeansContext the state beans context being built
     * @return whether the produced state changed
     * @throws Exception if the state cannot be built
     */
    RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext)
            throws Exception;

    /**
     * @return the name of the builder, used in logs and diagnostics
     */
    String name();
}
