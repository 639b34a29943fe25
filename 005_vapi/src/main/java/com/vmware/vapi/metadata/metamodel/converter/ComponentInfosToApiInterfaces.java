package com.vmware.vapi.metadata.metamodel.converter;

import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.metadata.metamodel.ComponentInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.provider.ApiInterface;
import com.vmware.vapi.provider.DynamicInvokable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Converter of {@link ComponentInfo}s to {@link ApiInterface}
 */
public class ComponentInfosToApiInterfaces {
    /**
     * Converts {@link ComponentInfo} to a list of {@link ApiInterface}
     * @param componentInfos component infos
     * @param dynamicInvocation dynamic invocation
     * @param servicesBlackList elements to be skipped
     * @return list of {@link ApiInterface}
     */
    public static List<ApiInterface> buildInterfaces (
            List<ComponentInfo> componentInfos,
            DynamicInvokable dynamicInvocation,
            Set<String> servicesBlackList) {
        Validate.notNull(componentInfos);
        Validate.notNull(dynamicInvocation);
        // A null blacklist becomes an empty set, because PackageInfoToMethodDefinitions rejects
        // null.
        if (servicesBlackList == null) {
            servicesBlackList = Collections.emptySet();
        }
        List<ApiInterface> interfaces = new ArrayList<ApiInterface>();

        // Get IDL enumerations and structures that can be referenced in any type
        // of any interface of any service/package in this component.
        UserDefinedDataDefinitions globalTypes = UserDefinedDataDefinitions
                .getDefinitionsExportedByComponents(componentInfos);

        // globalTypes is built once from all components before any package is converted, so every
        // package is resolved against the same exported types.
        for (ComponentInfo componentInfo : componentInfos) {
            for (PackageInfo packageInfo : componentInfo.getPackages().values()) {
                // One converter per package. Its constructor converts every non-blacklisted
                // service right away, and any failure throws a CoreException that stops the whole
                // build.
                PackageInfoToMethodDefinitions converter
                        = new PackageInfoToMethodDefinitions(packageInfo, globalTypes, servicesBlackList);

                Set<Map.Entry<String,ServiceInfo>> services
                        = packageInfo.getServices().entrySet();

                for (Map.Entry<String, ServiceInfo> service : services) {
                    String svcId = service.getKey();

                    // A service is missing from the converter only when it or its package is
                    // blacklisted. No ApiInterface is created for it.
                    if (converter.hasMethodDefinitionsFor(svcId) == false) {
                        // skip, blacklisted!
                        continue;
                    }

                    Map<String, MethodDefinition> methodDefinitions = converter.getMethodDefinitions(svcId);

                    interfaces.add(
                            new MethodDefinitionsBasedApiInterface(
                                    svcId,
                                    dynamicInvocation,
                                    methodDefinitions));
                }
            }
        }

        return interfaces;
    }
}
