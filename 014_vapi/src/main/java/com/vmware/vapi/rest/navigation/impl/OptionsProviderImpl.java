package com.vmware.vapi.rest.navigation.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;
import com.vmware.vapi.rest.link.RestLinkLocator;
import com.vmware.vapi.rest.log.Logger;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;
import com.vmware.vapi.rest.navigation.Operation;
import com.vmware.vapi.rest.navigation.OptionsProvider;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.NotFound;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of {@see com.vmware.vapi.rest.navigation.OptionsProvider}.
 * It's responsibility is to return the possible operations for the specified
 * url.
 *
 */
public class OptionsProviderImpl implements OptionsProvider {

    /**
     * Logger object.
     */
    private static final Logger LOGGER = Logger.get(OptionsProviderImpl.class);

    /**
     * The options uri utility.
     */
    private NavigationUriUtil uriUtil;

    /**
     * The rest link locators.
     */
    private List<RestLinkLocator> restLinkLocators;

    /**
     * {@link LocalizableMessageFactory} used for creation of error messages.
     */
    private LocalizableMessageFactory localizableMessageFactory;

    /**
     * The whitelist utility. If <code>null</code> then no restriction for
     * hidden apis will be used.
     */
    private ApiWhitelistFactory whitelist;

    /**
     * Init the provider without an API whitelist.
     */
    public OptionsProviderImpl() {
        // Without a whitelist, every metadata entry found by the locators is exposed.
        super();
    }

    /**
     * Init with an {@link ApiWhitelistFactory}
     *
     * @param whitelist the objects that filters internal apis.
     */
    public OptionsProviderImpl(ApiWhitelistFactory whitelist) {
        super();
        this.whitelist = whitelist;
    }

    /*
     * (non-Javadoc)
     * @see com.vmware.vapi.rest.navigation.OptionsProvider#get(
     * java.lang.String, java.lang.String,
     * com.vmware.vapi.bindings.server.AsyncContext)
     */
    @Override
    public void get(String url, String baseUrl,
             AsyncContext<List<Operation>> asyncContext)  {

        // The request info uses a wildcard method, so the locators can return metadata for any
        // HTTP method on this URL.
        RestRequestInfo requestInfo = this.uriUtil.createRestRequestInfo(url);
        LOGGER.debug("Getting options for {0}", url);

        List<RestMethodMetadata> metadatas =
                extractPublicRestMethodMetadata(requestInfo);

        // An empty result after whitelist filtering is reported as NotFound with the URL, not as
        // an empty list. This differs from component listing.
        if (!metadatas.isEmpty()) {
            // Keying by MethodIdentifier merges several matching templates of one method into a
            // single Operation. HashMap iteration leaves the order of the returned operations
            // undefined.
            Map<MethodIdentifier, Operation> operationMap
                    = new HashMap<MethodIdentifier, Operation>();
            for (RestMethodMetadata restMethodMetadata : metadatas) {
                String href = this.uriUtil.buildUrlForMetadata(
                        restMethodMetadata, url, baseUrl);
                this.uriUtil.addOperation(operationMap, restMethodMetadata, href, baseUrl);
            }
            List<Operation> operationList
                = new LinkedList<Operation>(operationMap.values());
            LOGGER.debug("Found {0} operations for url {1}",
                         operationList.size(), url);
            asyncContext.setResult(operationList);
        } else {
            LOGGER.debug("Unable to find operations for url {0}", url);
            setNotFound(asyncContext, Constants.OPERATIONS_NOT_FOUND, url);
        }
    }

    /*
     * Get public methods metadata only.
     *
     * @param requestInfo {@link RestRequestInfo}
     * @return List.
     */
    private List<RestMethodMetadata> extractPublicRestMethodMetadata(
            RestRequestInfo requestInfo) {
        List<RestMethodMetadata> metadatas = new ArrayList<RestMethodMetadata>();
        // Results of all locators are concatenated in locator order without removing duplicates.
        // The same metadata found twice adds two links to one Operation.
        for (RestLinkLocator restLinkLocator : this.restLinkLocators) {
            metadatas.addAll(restLinkLocator.locateLinksMetadata(requestInfo));
        }

        // If no whitelist provided, then no restriction:
        if (this.whitelist == null){
            return metadatas;
        }

        // Each options request recomputes the public operation list from the metamodel.
        return this.whitelist.getPublicRestMetadata(metadatas);
    }

    /**
     * Set the nav util to be used for uri creations.
     *
     * @param uriUtil the util to set.
     */
    @Required
    public void setUriUtil(NavigationUriUtil uriUtil) {
        this.uriUtil = uriUtil;
    }

    /**
     * Set the link locators to be used for uri algorithm.
     *
     * @param restLinkLocators the rest link locators.
     */
    @Required
    public void setRestLinkLocators(List<RestLinkLocator> restLinkLocators) {
        this.restLinkLocators = restLinkLocators;
    }

    /**
     * set a {@link LocalizableMessageFactory} used for creating localizable
     * messages.
     *
     * @param localizableMessageFactory The factory to set.
     */
    @Required
    public void setLocalizableMessageFactory(
            LocalizableMessageFactory localizableMessageFactory) {
        this.localizableMessageFactory = localizableMessageFactory;
    }

    /**
     * Set the not found error to an async context.
     *
     * @param asyncContext the async context.
     * @param messageKey the localizable message key.
     * @param args the localizable message arguments.
     */
    private void setNotFound(AsyncContext<?> asyncContext,
                             String messageKey,
                             String... args) {
        LocalizableMessage msg = this.localizableMessageFactory.getLocalizableMessage(messageKey,
                                                                                 args);
        asyncContext.setError(new NotFound(Arrays.asList(msg), null));
    }
}
