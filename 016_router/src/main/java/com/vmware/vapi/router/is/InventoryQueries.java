package com.vmware.vapi.router.is;

import com.vmware.vim.query.client.exception.ClientException;

import java.util.Collection;

/**
 * This interface defines a set of IS query functions.
 */
@SuppressWarnings("javadoc")
public interface InventoryQueries {
    // Query that find the number of resources under a product.
    final String RESOURCES_COUNT_QUERY = "declare namespace vim=\"urn:vim25\";"
            + "declare namespace qs=\"urn:vmware:queryservice\";"
            + "let $prod := doc(\"%1$s\")//*[fn:exists(@qs:resource)]"
            + "return <result>{count($prod)}</result>";

    // Query that find the evdatix2 id of resources in the range of [%2$d %3$d) sections
    final String RESOURCES_IN_RANGE_QUERY = "declare namespace vim=\"urn:vim25\";"
            + "declare namespace qs=\"urn:vmware:queryservice\";"
            + "let $prod := doc(\"%1$s\")//*[fn:exists(@qs:resource)]"
            + "let $res := for $s at $p in $prod where $p >=%2$d and $p < %3$d "
            + "return <item content=\"{$s/@qs:resource}\"/>"
            + "return <result>{$res}</result>";

    /**
     * Get Inventory Service query that find the resources under a given product.
     *
     * @param productId
     *            Product id to query.
     *
     * @return Number of resources for the given product.
     */
    public Integer getResourcesCountForProduct(String productId)
            throws ClientException;

    /**
     * Get Inventory Service query that find the EVDATIX2 IDs of resources in a given
     * range for a particular product.
     *
     * @param productId
     * @param startIndex
     * @param endIndex
     *
     * @return EVDATIX2 IDs for resources within given range.
     */
    public Collection<String> getResourcesIDsInRange(String productId,
            long startIndex, long endIndex) throws ClientException;
}
