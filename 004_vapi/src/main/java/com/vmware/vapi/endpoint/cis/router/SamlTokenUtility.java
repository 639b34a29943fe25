/*
 * Checks whether a cached SAML token in the active bean factory remains valid until the next
 * periodic state check. It reads the state check interval from "localProperties" and compares the
 * token's expiry with the current time plus that interval. The two methods share this logic but
 * read different bean names, "invSvcSamlToken" and "dataSvcSamlToken". When the token is still
 * valid and the new context lacks it, the token is copied into the new context, so a positive
 * check also carries the token forward.
 */
package com.vmware.vapi.endpoint.cis.router;

import com.vmware.vapi.endpoint.config.PropertiesConfigurationHelper;
import com.vmware.vim.sso.client.SamlToken;

import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

public class SamlTokenUtility {

    /**
     *
     * Check for samltoken validity
     *
     * @param active Already built beans
     * @param stateBeansContext New state beans context
     * @return validity of the saml token
     */
    public boolean checkSamlTokenValid(BeanFactory active,
            GenericApplicationContext stateBeansContext) {
        // A missing bean counts as invalid, which forces the caller to rebuild clients with a
        // fresh token.
        SamlToken samlTokenActive = active.containsBean("invSvcSamlToken") ?
                (SamlToken) active.getBean("invSvcSamlToken") :
                    null;
        if (samlTokenActive == null) {
            return false;
        }
        Date samlTokenExpirationDate = samlTokenActive.getExpirationTime();
        Calendar calendar = Calendar.getInstance();
        Properties props = stateBeansContext.getBean("localProperties", Properties.class);
        PropertiesConfigurationHelper propsHelper = new PropertiesConfigurationHelper(props);
        // For example, with an interval of 300 seconds and a token expiring in 240 seconds, the
        // expiry falls before now + 300 s, so the token is invalid.
        calendar.add(Calendar.SECOND, propsHelper.getStateCheckIntervalSec());
        Date nextCheckDate = calendar.getTime();

        // after is strict, so an expiry exactly at the next check time counts as invalid.
        boolean isSamlTokenValid = samlTokenExpirationDate.after(nextCheckDate);
        // Registered only when absent, because registering a name that already exists throws.
        if (isSamlTokenValid && !stateBeansContext.containsBean("invSvcSamlToken")) {
            stateBeansContext.getBeanFactory().registerSingleton("invSvcSamlToken",
                    samlTokenActive);
        }
        return isSamlTokenValid;
    }

    /**
     *
     * Check for samltoken validity
     *
     * @param active Already built beans
     * @param stateBeansContext New state beans context
     * @return validity of the saml token
     */
    public boolean validateSamlToken(BeanFactory active,
            GenericApplicationContext stateBeansContext) {
        SamlToken samlTokenActive = null;
        // Unlike checkSamlTokenValid, this method accepts a null active factory and returns false
        // for it.
        if (active != null && active.containsBean("dataSvcSamlToken")) {
            samlTokenActive = (SamlToken) active.getBean("dataSvcSamlToken");
        }
        if (samlTokenActive == null) {
            return false;
        }
        Date samlTokenExpirationDate = samlTokenActive.getExpirationTime();
        Calendar calendar = Calendar.getInstance();
        Properties props = stateBeansContext.getBean("localProperties", Properties.class);
        PropertiesConfigurationHelper propsHelper = new PropertiesConfigurationHelper(props);
        calendar.add(Calendar.SECOND, propsHelper.getStateCheckIntervalSec());
        Date nextCheckDate = calendar.getTime();

        boolean isSamlTokenValid = samlTokenExpirationDate.after(nextCheckDate);
        // Same rule as above, applied to the data service token bean.
        if (isSamlTokenValid && !stateBeansContext.containsBean("dataSvcSamlToken")) {
            stateBeansContext.getBeanFactory().registerSingleton("dataSvcSamlToken",
                    samlTokenActive);
        }
        return isSamlTokenValid;
    }
}
