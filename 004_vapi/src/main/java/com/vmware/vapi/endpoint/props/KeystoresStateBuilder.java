/*
 * Builds the keystore settings into the state beans context, at startup and again on each rebuild.
 * On rebuild it also reports whether the settings differ from the active ones. Both paths go
 * through register, which reads the local properties bean from the same context, so that bean must
 * already be registered. register then puts the new map into that context, and rebuild compares it
 * with the active context's keystores bean.
 */
package com.vmware.vapi.endpoint.props;

import com.vmware.vapi.endpoint.common.JksKeystoreSettings;
import com.vmware.vapi.endpoint.common.KeystoreSettings;
import com.vmware.vapi.endpoint.common.VecsKeystoreSettings;
import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.endpoint.state.StateBeansNames;
import com.vmware.vapi.state.StateBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Registers the "keystores" map, keystore name to {@link KeystoreSettings}, built from the
 * {@code keystores} and {@code keystore.<name>.*} properties. A keystore of type {@code VKS} is a
 * store of the local certificate store named by {@code .name}; any other type is a file given by
 * {@code .path} and {@code .password}.
 */
public class KeystoresStateBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(KeystoresStateBuilder.class);

    static final String VECS_TYPE = "VKS";

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) {
        register(stateBeansContext);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) {
        Map<String, KeystoreSettings> keystores = register(stateBeansContext);
        // Map equality compares names and KeystoreSettings values with their own equals, so
        // rereading the same properties gives NONE only when those settings compare equal.
        return keystores.equals(active.getBean(StateBeansNames.KEYSTORES, Map.class))
                ? RebuildResult.NONE : RebuildResult.CHANGED;
    }

    @Override
    public String name() {
        return "keystores-builder";
    }

    private Map<String, KeystoreSettings> register(GenericApplicationContext stateBeansContext) {
        PropertiesConfigurationHelper helper = new PropertiesConfigurationHelper(
                stateBeansContext.getBean(StateBeansNames.LOCAL_PROPERTIES, Properties.class));
        Map<String, KeystoreSettings> keystores = new HashMap<>();
        for (String name : helper.parseKeystoresNames()) {
            String type = helper.getKeystoreType(name);
            // The type is matched exactly, case included, and any other value, null too, takes the
            // file branch. For keystores a and b where only a has type VKS, a gets VECS settings
            // and b gets file settings.
            KeystoreSettings settings = VECS_TYPE.equals(type)
                    ? new VecsKeystoreSettings(type, helper.getVecsKeystoreName(name))
                    : new JksKeystoreSettings(type, helper.getKeystoreFilePath(name),
                            helper.getKeystorePassword(name));
            LOGGER.debug("Keystore {0}: {1}", name, settings);
            keystores.put(name, settings);
        }
        // Spring refuses to register a singleton under a name already bound, so each context can
        // pass through register only once.
        stateBeansContext.getBeanFactory().registerSingleton(StateBeansNames.KEYSTORES, keystores);
        return keystores;
    }
}
