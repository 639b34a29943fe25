/*
 * Hook that receives an ApiProvider and returns a decorated one.
 */
package com.vmware.vapi.config;

import com.vmware.vapi.core.ApiProvider;

public interface ApiDecoratorFactory {

    ApiProvider createDecorators(ApiProvider apiProvider);

}
