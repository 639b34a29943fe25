package com.vmware.vapi.metadata;

/**
 * Functionality to report annotation information from type definition
 */
public interface AnnotationProvider {

    /**
     * Returns the annotation information for the annotation. The annotation
     * information is divided in 2 parts - the name of the annotation which is
     * a fully qualified name of the annotation and a {@link ElementMap} object
     * representing the elements of the annotation. The elements would contain
     * the value for each element in the annotation. The following table would
     * indicate how elements of different types translate to json:
     *
     * <ul>
     *   <li>Long : {@code "elementname" : 12345}
     *   <li>String : {@code "elementname" : "string value"}
     *   <li>List&lt;String&gt; : {@code "elementname" : ["str1", "str2", "str3"]}
     *   <li>Structure reference : {@code "elementname" : "\"com.vmware.roleid\""}
     *   <li>List&lt;Structure reference&gt; : {@code "elementname" : ["com.vmware.roleid", com.vmware.roleid1"]}
     *   <li>Null element : {@code "elementname" : null}
     * </ul>
     *
     * @param name fully qualified name of the annotation
     * @return annotation information or null when the annotation does not exist
     */
    AnnotationInfo getAnnotation(String name);
}
