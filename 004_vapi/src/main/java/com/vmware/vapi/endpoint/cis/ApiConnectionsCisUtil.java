package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.endpoint.api.ApiConnection;
import com.vmware.vapi.endpoint.api.ApiService;
import com.vmware.vapi.endpoint.api.MetadataSource;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vim.binding.cis.cm.ServiceEndPoint;
import com.vmware.vim.binding.cis.cm.ServiceEndPointData;
import com.vmware.vim.binding.cis.cm.ServiceEndPointType;
import com.vmware.vim.binding.cis.cm.ServiceInfo;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Utility class to keep this logic out of ConnectionManager and avoid having
 * deeply nested methods.
 *
 * Currently it takes information from ServiceEndPoint objects (received by CIS)
 * and converts it to APIService objects (known by VAPI runtime).
 */
public class ApiConnectionsCisUtil {

    /**
     * This value will be used as metadata set if the source does not define
     * any set for the service
     */
    public static final String DEFAULT_METADATA_SET = "0";
    /**
     * This is compared with the end point protocol, not the type id, when looking for the metadata
     * endpoint.
     */
    public static final String VAPI_METADATA_PROTOCOL = "vapi.metadata";
    /**
     * This is compared with the type id of the metadata endpoint and maps to REMOTE sources.
     */
    public static final String VAPI_METADATA_TYPE_REMOTE = "vapi.metadata.remote";

    private static final String SERVICE_ID_FORMAT = "{0}\\{1}";

    private static final String REMOTE_PROTOCOL = "remote";
    private static final String FILE_PROTOCOL = "file";

    private static final String UNKNOWN = "UNKNOWN";

    private static final Logger LOGGER = Logger.get(ApiConnectionsCisUtil.class);

    // Type ids of the service end points used/returned by CIS.
    private static final String VAPI_ENDPOINT_TYPE = "com.vmware.vapi.endpoint";
    /**
     * This is used as a type id prefix in isApiEndpoint.
     */
    private static final String VAPI_METADATA_TYPE = "com.vmware.vapi.metadata";

    // Type id of file metadata endpoints
    // (it is different than VAPI_METADATA_TYPE above)
    private static final String VAPI_METADATA_TYPE_FILES = "vapi.metadata";

    // Looks up values such as:
    // com.vmware.vapi.metadata.interface
    // com.vmware.vapi.metadata.cis_configuration
    // com.vmware.vapi.metadata.vmware_appcompile_service_config
    // com.vmware.vapi.metadata.vmware_appcompile_service_config.remote
    // com.vmware.vapi.metadata.vmware_appcompile_service_config.file
    // com.vmware.vapi.metadata.vmware_appcompile_service_config.evdatix
    // Matching groups: 1 -> com.vmware.vapi.metadata.XXXX
    //                  2 -> remote | file | evdatix
    //                  3 -> "" | XXXX (set)
    //                  4 -> "" | XXXX (set)
    // XXXX in groups 3 and 4 are called "sets"
    private static final String METADATA_KEY_RE =
                        "(com\\.vmware\\.vapi\\.metadata\\.[\\w_]+)" // Group 1
            + "\\." + "([\\w_]+)"                                    // Group 2
            + "\\.?" + "(([\\w_\\.]*))";                             // Group 3, 4
    private static final Pattern METADATA_KEY_PATTERN =
                        Pattern.compile(METADATA_KEY_RE);

    /** Holds supported metadata key prefixes for metadata sources */
    private Set<String> validMetadataKeys;

    /**
     * Holds list of typeIds which should not be considered as service
     * endpoints.
     */
    private Set<String> reservedTypeIds;

    /**
     * Takes information from ServiceEndPoint object and returns equivalent
     * ApiService object.
     */
    public ApiService createApiService(ServiceInfo svc,
                                       ServiceEndPoint ep) {
        ApiConnection connection = createApiConnection(ep);
        Collection<MetadataSource> sources = createMetadataSourcesForEndpoint(svc, ep);
        // MessageFormat treats only braces and single quotes as special, so the backslash passes
        // through. For example, service "abc" and connection name "com.vmware.vapi.endpoint" give
        // "abc\com.vmware.vapi.endpoint". The connection is built first because its name is part
        // of this id.
        String serviceId = MessageFormat.format(SERVICE_ID_FORMAT, svc.getServiceId(), connection.getName());
        ApiService apiSvc = new ApiService(serviceId, connection, sources);
        return apiSvc;
   }

    public ApiConnection createApiConnection(ServiceEndPoint ep) {
        // The end point type and URL must be non-null, otherwise this throws NullPointerException.
        ServiceEndPointType epType = ep.getEndPointType();
        String originalProtocol = epType.getEndPointProtocol();

        ApiConnection apiConnection = new ApiConnection();
        // "other" marks connections built from CIS data, and the same word appears in the log in
        // createEndpointApiConnections.
        apiConnection.setSource("other");
        apiConnection.setProtocol(originalProtocol);
        apiConnection.setUrl(ep.getUrl().toString());

        // create a name from the typeId
        String typeId = epType.getTypeId();
        // remove possible ".http" and ".https" suffices
        String typeIdWithoutProtocol = StringUtils.removeEnd(StringUtils.removeEnd(typeId, ".https"), ".http");
        // ".https" is removed before ".http". For example, "com.vmware.vapi.endpoint.https"
        // becomes "com.vmware.vapi.endpoint", and "x.http.https" becomes "x".
        // StringUtils.removeEnd returns null for a null type id, so the name is then null.
        apiConnection.setName(typeIdWithoutProtocol);

        return apiConnection;
    }

    /**
     * Check if given ServiceEndPoint is an api endpoint.
     * An endpoint is an api endpoint if its type id starts with
     * com.vmware.vapi.endpoint or com.vmware.vapi.metadata
     *
     * @param ep ServiceEndPoint object received by CIS
     * @return True if it is api endpoint.
     * False otherwise.
     */
    public boolean isApiEndpoint(ServiceEndPoint ep) {
        // A null end point throws NullPointerException. Only a null type is handled.
        ServiceEndPointType type = ep.getEndPointType();
        if (type == null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Probably incorrect service endpoint - no type. {0}",
                        serviceEndpointToString(ep));
            }
            return false;
        }
        // The check is a prefix match on the type id. File metadata endpoints use type id
        // "vapi.metadata", which does not start with "com.vmware.vapi.metadata", so they are not
        // api endpoints. A null type id is never an api endpoint.
        if ((null != type.getTypeId()
                && 0 == type.getTypeId().indexOf(VAPI_ENDPOINT_TYPE))
         || (null != type.getTypeId()
                && 0 == type.getTypeId().indexOf(VAPI_METADATA_TYPE))) {
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace("Endpoint {0} is an APIEndpoint instance.", serviceEndpointToString(ep));
            }
            return true;
        }
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace("Endpoint {0} is NOT an APIEndpoint instance.", serviceEndpointToString(ep));
        }
        return false;
    }

    /**
     * Creates api connections from CIS service end points.
     *
     * @param serviceEndpoints Collection of CIS service endpoints, along with service id.
     * @return Set of api connections.
     */
    public Set<CisApiConnection> createEndpointApiConnections(Collection<ServiceEndPointWrapper> serviceEndpoints) {
        // This is a HashSet, so iteration order does not follow the input order.
        Set<CisApiConnection> result = new HashSet<>();
        for (ServiceEndPointWrapper epWrapper : serviceEndpoints) {
            ServiceEndPoint ep = epWrapper.getServiceEndPoint();
            String serviceId = epWrapper.getServiceId();
            String lduId = epWrapper.getLduId();

            ApiConnection apiConnection = createApiConnection(ep);
            CisApiConnection cisApiConnection =
                    new CisApiConnection(apiConnection, serviceId, lduId);
            result.add(cisApiConnection);
        }
        LOGGER.debug("Api Connections with source {0} {1}", "other", result);
        return result;
    }

    /**
     * Select all VAPI endpoints from an array of ServiceInfo objects (i.e. services)
     * as returned by CIS. VAPI endpoints are ServiceEndPoints with protocol
     * vapi.json.https
     *
     * @param allServices Array of ServiceInfo objects (i.e. data returned by CIS)
     * @return List of wrappers of all vAPI endpoints found in the given service info
     *         array along with their service ids
     */
    public List<ServiceEndPointWrapper> extractVApiServiceEndpoints(ServiceInfo[] allServices) {
        // A null array throws NullPointerException. The empty case returns an immutable list,
        // while the other path returns a mutable LinkedList, even when it is empty. A service with
        // a null folder throws at getFolder().
        if (allServices.length == 0) {
            LOGGER.warn("There are no services registered with CM.");
            return Collections.emptyList();
        }
        List<ServiceEndPointWrapper> result = new LinkedList<>();
        for (ServiceInfo svc : allServices) {
            String serviceId = svc.getServiceId();
            // The folder id is carried as the ldu id of every wrapper of this service.
            String lduId = svc.getFolder().getId();
            ServiceEndPoint[] serviceEndPoints = svc.getServiceEndPoints();
            if (serviceEndPoints != null) {
                for (ServiceEndPoint ep : serviceEndPoints) {
                    // select only api endpoints
                    ServiceEndPointType epType = ep.getEndPointType();
                    // Only select vapi endpoints with json protocol over https.
                    if (epType != null && "vapi.json.https".equals(epType.getEndPointProtocol())) {
                        // Selection here is by protocol only, not by type id as in isApiEndpoint.
                        // End points without a type are skipped without logging.
                        ServiceEndPointWrapper epWrapper = new ServiceEndPointWrapper(ep, serviceId, lduId);
                        result.add(epWrapper);
                    }
                }
            } else {
                LOGGER.debug("Service {0} has no endpoints registered.", serviceId);
            }
        }
        LOGGER.debug("Found {0} VAPI providers registered with CM.", result.size());
        return result;
    }

    /**
     * Gets metadata sources for a given service end point. Falls back to the
     * metadata endpoint of the service if the end point defines none.
     *
     * @param serviceInfo service owning the end point
     * @param ep service end point
     * @return collection of metadata sources
     */
    public Collection<MetadataSource> createMetadataSourcesForEndpoint(ServiceInfo serviceInfo, ServiceEndPoint ep) {
        // The service-level metadata endpoint is consulted only when this end point yields no
        // usable sources. The two kinds are never merged.
        Collection<MetadataSource> data = createMetadataSourcesFromVapiEndpoint(ep);
        if (data.isEmpty()) {
            data = createMetadataSourcesFromMetaEndpoint(serviceInfo);
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Found {0} metadata sources in {1}", data.size(), serviceEndpointToString(serviceInfo, ep));
        }

        return data;
    }

    /**
     * Gets a textual representation of the given CIS endpoint.
     *
     * @param serviceInfo CIS ServiceInfo object owning the endpoint
     * @param ep CIS ServiceEndPoint object
     * @return String describing its type, protocol, url and service.
     */
    public String serviceEndpointToString(ServiceInfo serviceInfo,
            ServiceEndPoint ep) {
        return MessageFormat.format("{0} from {1}",
                serviceEndpointToString(ep), serviceInfoToString(serviceInfo));
    }

    /**
     * Gets a textual representation of the given CIS endpoint.
     *
     * @param ep CIS ServiceEndPoint object
     * @return String describing its type, protocol and url.
     */
    public String serviceEndpointToString(ServiceEndPoint ep) {
        // Null end point or type prints "(null)". A null URL is formatted by MessageFormat as
        // "null".
        return null == ep ? "(null)" : MessageFormat.format("Service Endpoint of type {0} with protocol {1} at {2}",
                null == ep.getEndPointType() ? "(null)" : ep.getEndPointType().getTypeId(),
                null == ep.getEndPointType() ? "(null)" : ep.getEndPointType().getEndPointProtocol(), ep.getUrl());
    }

    public String serviceInfoToString(ServiceInfo serviceInfo) {
        return null == serviceInfo ? "(null)" : MessageFormat.format("Service with localization key {0} and id {1}",
                serviceInfo.getServiceDescriptionResourceKey(), serviceInfo.getServiceId());
    }

    /**
     * The set is kept by reference, so later changes by the caller are seen here. It must be
     * non-null before metadata sources are read.
     */
    public void setValidMetadataKeys(Set<String> validSourceKeys) {
        this.validMetadataKeys = validSourceKeys;
    }

    /**
     * Kept by reference. Null is allowed and disables reservation.
     */
    public void setReservedTypeIds(Set<String> reservedTypeIds) {
        this.reservedTypeIds = reservedTypeIds;
    }

    /**
     * vAPI runtime currently supports two types of metadata definitions
     *
     * 1) As part of vapi.endpoint service endpoint:
     *      Type: com.vmware.vapi.endpoint;
     *            protocol = vapi.json.https;
     *      Some entries:
     *          Key                                          Value
     *          com.vmware.vapi.metadata.names.interface     device.properties
     *          com.vmware.vapi.metadata.names.idl           device.idl.gz
     *
     *
     * 2) As part of vapi.metadata service endpoint:
     *          Type = vapi.metadata or vapi.metadata.remote;
     *          protocol = vapi.metadata;
     *      Some entries:
     *          com.vmware.vapi.metadata.cis_configuration             <some file>.evdatix2
     *          com.vmware.vapi.metadata.vmware_appcompile_service_config   <some file>.evdatix2
     *          com.vmware.vapi.metadata.vmware_appcompile_service_config.files   <some file>.evdatix2
     *          com.vmware.vapi.metadata.someservice.remote            <remote url>
     *
     * This method reads the first kind of definitions.
     */
    protected Collection<MetadataSource> createMetadataSourcesFromVapiEndpoint(ServiceEndPoint ep) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Reading metadata source from VAPI endpoint {0}", serviceEndpointToString(ep));
        }

        Map<String, MetadataSource> result = new HashMap<>();

        ServiceEndPointData[] serviceEndpointDataArray = ep.getEndPointData();
        if (serviceEndpointDataArray != null) {
            for (ServiceEndPointData endPointData : serviceEndpointDataArray) {
                MetadataSource src = createMetadataSourceFromEntry(endPointData);
                // UNKNOWN covers keys not starting with a valid metadata key, keys the pattern
                // does not match, and protocols other than file or remote.
                if (UNKNOWN.equals(src.getType())) {
                    LOGGER.info("Unsupported source (metadata) type in metadata source entry {0} : {1}", endPointData.getKey(), endPointData.getValue());
                } else {
                    // Deduplication key, for example "com.vmware.vapi.metadata.names@0". Of
                    // several entries for the same service and set, the first in array order is
                    // kept and the rest are only logged.
                    String key = MessageFormat.format("{0}@{1}", src.getService(), src.getSet());
                    if (result.containsKey(key)) {
                        // Metadata source definition for the same service/set
                        // pair already existed in this endpont
                        LOGGER.warn("Duplicate metadata source definitons found in service. We will use {0}. The following will be discarded {1}", result.get(key), src);
                    } else {
                        result.put(key, src);
                    }
                }
            }

            // This warns only when data entries exist but none were usable. A missing data array
            // gets its own warning below.
            if (result.isEmpty() && LOGGER.isWarnEnabled()) {
                LOGGER.warn("Cannot find metadata source definitions in VAPI endpoint {0}", serviceEndpointToString(ep));
            }
        } else if (LOGGER.isWarnEnabled()) {
            LOGGER.warn("Cannot find metadata source files/URLs in VAPI endpoint {0}", serviceEndpointToString(ep));
        }
        // Order is not preserved. Entries are already unique per service and set.
        return new HashSet<>(result.values());
    }

    private MetadataSource createMetadataSourceFromEntry(final ServiceEndPointData endPointData) {

        String dataKey = endPointData.getKey();
        String dataValue = endPointData.getValue();

        String type = UNKNOWN;
        String service = UNKNOWN;
        String set = DEFAULT_METADATA_SET;

        if (isKeyValid(dataKey)) {
            Matcher matcher = METADATA_KEY_PATTERN.matcher(dataKey);
            // find() is not anchored, so a match may begin after the start of the key. The key
            // needs at least two segments after "com.vmware.vapi.metadata.". For example,
            // "com.vmware.vapi.metadata.names.file" gives service
            // "com.vmware.vapi.metadata.names", protocol "file" and set "0".
            // "com.vmware.vapi.metadata.svc.remote.a.b" gives service "...svc", type REMOTE and
            // set "a.b". "com.vmware.vapi.metadata.cis_configuration" does not match at all, so
            // type and service stay UNKNOWN.
            if (matcher.find() && matcher.groupCount() >= 3) {
                service = matcher.group(1);
                String protocol = matcher.group(2);
                // Any protocol other than "file" or "remote", such as "evdatix", "interface" or
                // "idl", leaves the type UNKNOWN even though the service was found. The caller
                // then logs and drops the entry.
                if (FILE_PROTOCOL.equals(protocol)) {
                    type = "FILE";
                } else if (REMOTE_PROTOCOL.equals(protocol)) {
                    type = "REMOTE";
                }

                // An empty set suffix falls back to DEFAULT_METADATA_SET, so a bare key and a ".0"
                // key share a deduplication key.
                set = (matcher.groupCount() >= 4 && matcher.group(3).length() != 0)
                        ? matcher.group(3) : DEFAULT_METADATA_SET;
            }
        }

        MetadataSource src = new MetadataSource(type, service, dataValue, set);
        return src;
    }

    /**
     * vAPI runtime currently supports two types of metadata definitions
     *
     * 1) As part of vapi.endpoint service endpoint:
     *      Type: com.vmware.vapi.endpoint;
     *            protocol = vapi.json.https;
     *      Some entries:
     *          Key                                          Value
     *          com.vmware.vapi.metadata.names.interface     device.properties
     *          com.vmware.vapi.metadata.names.idl           device.idl.gz
     *
     *
     * 2) As part of vapi.metadata service endpoint:
     *          Type = vapi.metadata or vapi.metadata.remote;
     *          protocol = vapi.metadata;
     *      Some entries:
     *          com.vmware.vapi.metadata.cis_configuration             <some file>.evdatix2
     *          com.vmware.vapi.metadata.vmware_appcompile_service_config   <some file>.evdatix2
     *          com.vmware.vapi.metadata.vmware_appcompile_service_config.files   <some file>.evdatix2
     *          com.vmware.vapi.metadata.someservice.remote            <remote url>
     *
     * This method reads the second kind of definitions.
     */
    protected Collection<MetadataSource> createMetadataSourcesFromMetaEndpoint(ServiceInfo serviceInfo) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Reading metadata source from metadata endpoint of service {0}", serviceInfoToString(serviceInfo));
        }

        // Only the first endpoint with metadata protocol is used, even if
        // the service defines more than one.

        ServiceEndPoint metadataEndpoint = findMetadataEndpoint(serviceInfo.getServiceEndPoints());
        // Set default data
        Collection<MetadataSource> data = Collections.emptyList();

        // When no end point has the "vapi.metadata" protocol, the result is an immutable empty
        // list.
        if (metadataEndpoint != null) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Found metadata endpoint {0} ", serviceEndpointToString(serviceInfo, metadataEndpoint));
            }

            data = extractMetaInfo(metadataEndpoint);
            LOGGER.debug("Extracted sourceId={0}, metainfo = {1}", serviceInfo.getServiceId(), data);
        } else if (LOGGER.isWarnEnabled()) {
            LOGGER.warn("Unable to find metadata endpoint in service {0}.", serviceInfoToString(serviceInfo));
        }

        return data;
    }

    /**
     * Selects the metadata endpoint from array of endpoints.
     *
     * @param serviceEndPoints array of endpoints
     * @return metadata endpoint if found null otherwise.
     */
    private ServiceEndPoint findMetadataEndpoint(ServiceEndPoint[] serviceEndPoints) {
        // A null array is treated like an array without a metadata endpoint. Only the first
        // matching end point is returned.
        if (serviceEndPoints == null) {
            return null;
        }
        // Check for an endpoint with metadata protocol
        for (ServiceEndPoint endpoint : serviceEndPoints) {
            ServiceEndPointType endPointType = endpoint.getEndPointType();
            if (endPointType != null
                    && VAPI_METADATA_PROTOCOL.equals(endPointType.getEndPointProtocol())) {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Found metadata endpoint {0} in service definition.", serviceEndpointToString(endpoint));
                }
                return endpoint;
            }
        }
        LOGGER.debug("Unable to find metadata endpoint in service definition.");
        return null;
    }

    /**
     * Extracts data keys and values as sources from metadata endpoints.
     *
     * Note: It may be possible to unify this with logic used in
     * the MetadataSource creation from metadata and vapi endpoints.
     *
     * @param endpoint ServiceEndPoint of metadata type
     * @return Collection of metadata sources.
     */
    private Collection<MetadataSource> extractMetaInfo(ServiceEndPoint endpoint) {

        LinkedList<MetadataSource> result = new LinkedList<>();

        String type;
        // Extract the source type from the endpoint type id.
        // We expect "vapi.metadata" or "vapi.metadata.remote" type ids
        String epTypeId = endpoint.getEndPointType().getTypeId();
        // The metadata endpoint was selected by protocol, but the source type is taken from the
        // type id. The value "vapi.metadata" serves both as protocol and as the file type id,
        // compared against different fields. Any other type id yields no sources.
        if (VAPI_METADATA_TYPE_FILES.equals(epTypeId)) {
            // File source
            type = "FILE";
        } else if (VAPI_METADATA_TYPE_REMOTE.equals(epTypeId)) {
            // Remote source
            type = "REMOTE";
        } else {
            // We expect only the above types. Log a warning and omit this source.
            type = UNKNOWN;
            LOGGER.warn("Unexpected endpoint type: {0}", epTypeId);
        }

        if (!UNKNOWN.equals(type)) {
            ServiceEndPointData[] serviceEndpointDataArray = endpoint.getEndPointData();
            if (serviceEndpointDataArray != null) {
                for (ServiceEndPointData endPointData : serviceEndpointDataArray) {
                    // This is an exact match against validMetadataKeys, while isKeyValid accepts a
                    // prefix. The whole key becomes the service, the set is always the default,
                    // and duplicates are neither merged nor dropped. A null validMetadataKeys
                    // throws NullPointerException here.
                    if (validMetadataKeys.contains(endPointData.getKey())) {
                        // Add source entry to the result
                        MetadataSource src = new MetadataSource(type, endPointData.getKey(), endPointData.getValue(), DEFAULT_METADATA_SET);
                        result.add(src);
                    } else {
                        LOGGER.warn("Unsupported source type in metadata source entry {0} : {1}", endPointData.getKey(), endPointData.getValue());
                    }
                }
            } else if (LOGGER.isWarnEnabled()) {
                LOGGER.warn("Cannot find metadata source files/URLs in metadata endpoint {0}", serviceEndpointToString(endpoint));
            }
        }
        return result;
    }

    private boolean isKeyValid(String dataKey) {
        // Prefix match: a key is accepted if it starts with any configured key. A null
        // validMetadataKeys or a null dataKey throws NullPointerException, so setValidMetadataKeys
        // must run before any metadata parsing.
        for (String supportedKey : validMetadataKeys) {
            if (dataKey.startsWith(supportedKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null reservedTypeIds means nothing is reserved. Otherwise only an exact type id match
     * counts, and a null type or type id is never reserved.
     */
    public boolean isReservedVapiEndpoint(ServiceEndPoint ep) {
        boolean isReserved = false;
        if (reservedTypeIds != null) {
            ServiceEndPointType type = ep.getEndPointType();
            if (type != null) {
                String typeId = type.getTypeId();
                if (typeId != null) {
                    isReserved = reservedTypeIds.contains(typeId);
                }
            }
        }
        return isReserved;
    }

}
