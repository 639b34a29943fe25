package com.vmware.vapi.rest.dispatch;

import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.rest.metadata.RestMethodMetadata;

import java.util.List;

/**
 * Map method metadata to REST request template for that method.
 */
public interface RestRequestTemplateMapper {
    /**
     * Map <code>methodInfo</code> to REST request template(s).
     *
     * @param methodInfo the operation's metadata
     * @return request template(s) for REST access to the given operation
     */
    List<RestMethodMetadata> map(OperationInfo methodInfo);
}
