package com.vmware.vapi.endpoint.api;

import com.vmware.vapi.endpoint.config.ConfigurationException;
import com.vmware.vapi.endpoint.health.HealthStatusCollector;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.metadata.ApiMetadata;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.FingerprintResult;
import com.vmware.vapi.state.StateBuilder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.annotation.Required;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Refresh the api metadata for all known products.
 */
public class ApiMetadataBuilder implements StateBuilder {

    /**
     * Class logger.
     */
    private static final Logger LOGGER = Logger
            .get(ApiMetadataBuilder.class);

    private HealthStatusCollector collector;

    /**
     * Build metadata provider.
     */
    private ApiMetadata apiMetadata;

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext)
            throws ConfigurationException {
        // An empty factory has no "productsMap" bean, so the first build always loads every
        // product, and any load failure fails the build instead of falling back to a cache.
        rebuild(new DefaultListableBeanFactory(), stateBeansContext);
    }

    @Override
    public RebuildResult rebuild(BeanFactory active,
            GenericApplicationContext stateBeansContext)
            throws ConfigurationException {
        // This is null when the active factory holds no "productsMap" bean, as on the first build.
        Map<String, ComponentInfoResult> cachedProducts = getProductInfo(active);
        Map<String, ComponentInfoResult> newProducts;
        try {
            newProducts = reloadProducts(cachedProducts);
        } catch (RuntimeException e) {
            LOGGER.error(e, "Failed to load metadata.");
            // With no previous map there is nothing to fall back on, so the health state goes
            // orange and the build fails.
            if (cachedProducts == null) {
                collector.orange("com.vmware.vapi.endpoint.cis.failedToLoadMetadata");
                throw new ConfigurationException("Failed to load metadata.", e);
            }
            // A previous map exists, so the health state only goes yellow and the last good
            // products keep being served.
            collector.yellow("com.vmware.vapi.endpoint.cis.failedToLoadMetadata");
            // Reuse the cached products
            newProducts = cachedProducts;
        }

        // This uses the same bean name that getProductInfo reads, so the next rebuild treats this
        // map as its cache.
        stateBeansContext.getBeanFactory().registerSingleton("productsMap",
                newProducts);

        // The maps are compared by content. Reusing the cache after a failure, or finding no
        // changed fingerprints, gives NONE as long as the entries compare equal.
        RebuildResult res = newProducts.equals(cachedProducts) ? RebuildResult.NONE
                : RebuildResult.CHANGED;
        return res;
    }

    @Override
    public String name() {
        return "api-metadata-builder";
    }

    @Required
    public void setCollector(HealthStatusCollector collector) {
        this.collector = collector;
    }

    @Required
    public void setApiMetadata(ApiMetadata apiMetadata) {
        this.apiMetadata = apiMetadata;
    }

    /**
     * Reload the products that are required. The method calculates the minimal
     * set of products to reload based on the registry fingerprint and the
     * fingerprint of the cached product objects.
     * <p>
     * Products reported with errors by the metadata provider are dropped from
     * the result.
     * 
     * @param cachedProducts
     *            The cache products
     * @return The products map (this contains the new and the reused cached
     *         products) after the refresh operation.
     */
    private Map<String, ComponentInfoResult> reloadProducts(
            Map<String, ComponentInfoResult> cachedProducts)
            throws ConfigurationException {
        LOGGER.trace("Refreshing product info.");
        Map<String, ComponentInfoResult> result;

        if (cachedProducts == null) {
            LOGGER.trace("No cache - load all products.");
            result = apiMetadata.getComponentInfo(null);
        } else {
            Map<String, FingerprintResult> checksums = apiMetadata
                    .getFingerprint(null);
            LOGGER.trace("Loaded checkums - {0}", checksums);

            // A product is reloaded when its new fingerprint is null or differs from the cached
            // one. A product that is not in the cache always differs.
            Set<String> productsToLoad = calculateProductsToLoad(checksums,
                    cachedProducts);
            if (productsToLoad.isEmpty()) {
                LOGGER.trace("No products to reload - return the cached products.");
                result = cachedProducts;
            } else {
                LOGGER.trace(
                        "The following products needs to be reloaded - {0}",
                        productsToLoad);
                Map<String, ComponentInfoResult> changedPoducts = apiMetadata
                        .getComponentInfo(productsToLoad);

                // merge the new products with the cached
                result = calculateMergedProducts(changedPoducts, cachedProducts,
                        checksums);
            }
            // This matters on the no-reload branch, where cachedProducts can still hold products
            // that have since vanished from the fingerprint map.
            result = filterDeletedProducts(result, checksums);
        }

        // Both branches pass through here, so the returned map never holds an entry whose
        // component info is null.
        return filterProductsWithError(result);
    }

    /**
     * Merge the new and the cached products based on the registry fingerprint
     * map. The information for each product in the fingerprint map is read
     * from one of the source maps (first look into the new data
     * 'productInfoNew' and if missing there use 'cachedProducts').
     * 
     * @param productInfoNew
     *            The product map loaded by the metadata provider. This contains
     *            only the changed products
     * @param cachedProducts
     *            The product map cached during in the application context
     * @param checksums
     *            The newly loaded checksums
     * @return The merged product info map
     */
    private Map<String, ComponentInfoResult> calculateMergedProducts(
            Map<String, ComponentInfoResult> productInfoNew, Map<String, ComponentInfoResult> cachedProducts,
            Map<String, FingerprintResult> checksums) {

        Map<String, ComponentInfoResult> result = new HashMap<>();
        LOGGER.trace("Calculate merged products");
        // Iterating the fingerprint keys keeps only products still reported by the provider.
        // Cached products absent from it are dropped.
        for (String product : checksums.keySet()) {
            if (productInfoNew.containsKey(product)) {
                LOGGER.trace("Using productInfo {0} from newly loaded data",
                        product);
                ComponentInfoResult pir = productInfoNew.get(product);
                // A reloaded product without component info is left out rather than replaced by
                // its cached copy. It disappears until a later load succeeds.
                if (pir.getComponentInfo() != null) {
                    result.put(product, pir);
                }
            } else {
                LOGGER.trace("Using productInfo {0} from cache", product);
                // The fingerprint is unchanged, so the cached object is reused as is.
                result.put(product, cachedProducts.get(product));
            }
        }
        return result;
    }

    /**
     * Calculate the products that needs to be reloaded based on comparison
     * between the newly loaded checksums and the checksums from the product
     * info objects.
     * 
     * @param checksums
     *            and the checksums loaded from the product manager.
     * @param activeProductInfo
     *            The last initialized product info map.
     * @return The list of products that needs to be reloaded.
     */
    private Set<String> calculateProductsToLoad(
            Map<String, FingerprintResult> checksums,
            Map<String, ComponentInfoResult> activeProductInfo) {
        Set<String> result = new HashSet<>();

        for (Map.Entry<String, FingerprintResult> entry : checksums.entrySet()) {
            String productId = entry.getKey();
            String productChecksum = getCachedProductChecksum(activeProductInfo,
                    productId);

            String loadedChecksum = entry.getValue().getFingerprint();
            // A null fingerprint always forces a reload. Example: cached "a1" with loaded "a2"
            // reloads, while "a1" with "a1" keeps the cache.
            if (loadedChecksum == null
                    || !loadedChecksum.equals(productChecksum)) {
                result.add(productId);
            }
        }

        return result;
    }

    /**
     * Retrieve the cached checksum of a product with id 'key' from the product
     * info map. On missing 'key' the method returns <code>null</code>.
     * 
     * @param activeProductInfo
     *            The products map
     * @param key
     *            The product key
     * @return The checksum or <code>null</code> if no product info object for
     *         the target product exists.
     */
    private String getCachedProductChecksum(
            Map<String, ComponentInfoResult> activeProductInfo, String key) {
        // A missing entry and an entry without component info both yield null, which makes the
        // product count as changed.
        ComponentInfoResult productInfoResult = activeProductInfo.get(key);
        if (productInfoResult != null) {
            ComponentInfo productInfo = productInfoResult.getComponentInfo();
            if (productInfo != null) {
                return productInfo.getFingerprint();
            }
        }
        return null;
    }

    /**
     * Retrieve the products info map from the bean factory. In case there is
     * no bean named 'productsMap' the method returns <code>null</code>.
     * 
     * @param active
     *            The target bean factory
     * @return An instance of the products map or <code>null</code>
     */
    @SuppressWarnings("unchecked")
    private Map<String, ComponentInfoResult> getProductInfo(BeanFactory active) {
        // The cast is unchecked. A bean that is not a Map fails here; wrong key or value types
        // fail only when entries are read.
        if (active.containsBean("productsMap")) {
            return (Map<String, ComponentInfoResult>) active
                    .getBean("productsMap");
        }
        return null;
    }

    /**
     * Return a new map containing only the product entries which have valid
     * product metadata, dropping those which failed to load.
     * 
     * @param input
     *            Orginal input
     * @return The input without the corrupted products entries.
     */
    private Map<String, ComponentInfoResult> filterProductsWithError(
            Map<String, ComponentInfoResult> input) {
        HashMap<String, ComponentInfoResult> result = new HashMap<>();
        for (Map.Entry<String, ComponentInfoResult> entry : input.entrySet()) {
            ComponentInfoResult pir = entry.getValue();
            String product = entry.getKey();
            // Error details go to trace only. At higher log levels a dropped product leaves no
            // message.
            if (pir.getComponentInfo() != null) {
                result.put(product, pir);
            } else {
                LOGGER.trace("Filtering product {0} due to errors - {1}",
                        product, pir.getErrors());
            }
        }
        return result;
    }

    /**
     * This method filters the input components by comparing them with the
     * <code>checksums</code> and returns a NEW map with the output of this
     * filter. The entries that were returned in the product info map but are
     * missing from the checksums map are ignored.
     * 
     * @param components
     *            A collection of product info objects
     * @param checksums
     *            A collection of the product checksums
     * @return A new map with the filtered products
     */
    private Map<String, ComponentInfoResult> filterDeletedProducts(
            Map<String, ComponentInfoResult> components,
            Map<String, FingerprintResult> checksums) {
        HashMap<String, ComponentInfoResult> result = new HashMap<>();
        for (Map.Entry<String, ComponentInfoResult> entry : components.entrySet()) {
            // Only the presence of the key is checked, not the fingerprint value.
            if (checksums.containsKey(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            } else {
                LOGGER.debug("Product {0} has been deleted.", entry.getKey());
            }
        }
        return result;
    }

}
