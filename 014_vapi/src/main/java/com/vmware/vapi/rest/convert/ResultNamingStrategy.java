package com.vmware.vapi.rest.convert;

/**
 * Names the property path under which the result of an operation is resolved.
 */
public interface ResultNamingStrategy {

    /**
     * @param serviceIdentifier   identifier of the service
     * @param operationIdentifier identifier of the operation
     * @param isStructure         whether the result is a structure
     * @return the path of the result, e.g. "&lt;service&gt;.&lt;operation&gt;-Result.value"
     */
    String getResultPath(String serviceIdentifier, String operationIdentifier,
            boolean isStructure);
}
