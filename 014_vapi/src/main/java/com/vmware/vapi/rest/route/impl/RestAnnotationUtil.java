package com.vmware.vapi.rest.route.impl;

import com.vmware.vapi.internal.protocol.client.rpc.HttpRequest;
import com.vmware.vapi.metadata.AnnotationInfo;
import com.vmware.vapi.metadata.FieldInfo;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.log.Logger;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Util methods to handle REST annotations.
 */
public class RestAnnotationUtil {

    private static final Logger LOGGER = Logger.get(RestAnnotationUtil.class);

    /**
     * Request body annotation.
     */
    private static final String BODY_ANNOTATION_NAME = "Body";

    /**
     * REST Path argument.
     */
    private static final String PATH = "path";

    /**
     * Supported verbs.
     */
    private static final List<String> supportedMethods = Arrays.asList(
            HttpRequest.HttpMethod.GET.name(),
            HttpRequest.HttpMethod.POST.name(),
            HttpRequest.HttpMethod.PUT.name(),
            HttpRequest.HttpMethod.PATCH.name(),
            HttpRequest.HttpMethod.DELETE.name());

   /**
    * Get the HTTP verb (if any) for a given operation.
    * @param operationInfo The operation for which to get the verb.
    * @return The HTTP verb (if any) for the given operation.
    */
    public static String getVerb(OperationInfo operationInfo) {
        // Annotation names are matched case-sensitively against the upper-case enum names, so
        // "Get" is not a verb.
        Set<String> annotationNames = operationInfo.getAnnotationInfos().keySet();

        // drop all non verb annotations
        Set<String> intersection = new HashSet<>(annotationNames);
        // retainAll runs on a copy because calling it on the key set itself would remove the
        // operation's other annotations from its map.
        intersection.retainAll(supportedMethods);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(
                         "Verb Annotations for operation {1}.{2} are \"{0}\"",
                         intersection, operationInfo.getServiceIdentifier(),
                         operationInfo.getIdentifier());
        }

        // operations that have exactly one verb annotation might be REST-able
        return intersection.size() != 1 ? null : intersection.iterator().next();
    }

    /**
     * Get the uri template (if any) for a given operation.
     * @param operationInfo The operation for which to get the uri
     *    template.
     * @return The uri template (if any) for the supplied operation.
     */
    public static String getUriTemplate(OperationInfo operationInfo) {
        // Returns null under the same rule as getVerb: zero or several verbs. Unlike
        // AnnotationMappingRule, the path is not checked for a leading '/'.
        String verb = RestAnnotationUtil.getVerb(operationInfo);
        if (verb == null) {
            return null;
        }

        AnnotationInfo verbAnnotation = operationInfo.getAnnotation(verb);
        String uriTemplate = verbAnnotation.getElementString(PATH);
        return uriTemplate;
    }

    /**
     * Find out if an operation is a <em>REST</em> operation, based on
     * the present HTTP verbs.
     * @param methodInfo The operation to check.
     * @return Whether an operation is a <em>REST</em> operation.
     */
    public static boolean isVerb(OperationInfo methodInfo) {
        // True if any verb annotation is present, even several. An operation annotated with both
        // GET and POST gives true here but null from getVerb.
        Set<String> keySet = methodInfo.getAnnotationInfos().keySet();
        for(String verb : supportedMethods) {
            if(keySet.contains(verb)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if a field is marked as a REST request body field.
     * @param fieldInfo The field to check
     * @return Whether the Body annotation is present.
     */
    public static boolean parentMarkedBody(FieldInfo fieldInfo) {
        // Only the presence of the annotation is tested, not its elements.
        return fieldInfo.getAnnotation(BODY_ANNOTATION_NAME) != null;
    }
}
