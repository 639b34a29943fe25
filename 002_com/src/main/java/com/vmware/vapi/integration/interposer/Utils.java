/*
 * Registers a test interposer with an InterposerImpl as a veto, pre or post interposer, always
 * naming the same service and operation and the package com.vmware.vapi.test. Each register method
 * builds an InterposerInfo that differs only in its type and returns the String that addInterposer
 * gives back. The one-argument overloads pass a null provider to the two-argument ones.
 */
package com.vmware.vapi.integration.interposer;

import com.vmware.vapi.admin.InterposerTypes.InterposerInfo;
import com.vmware.vapi.admin.InterposerTypes.InterposerType;
import com.vmware.vapi.admin.impl.InterposerImpl;
import com.vmware.vapi.core.ApiProvider;

import java.util.Arrays;

public class Utils {

    /**
     * All three register methods share these names, so registering several types points them all
     * at the same service operation.
     */
    public static final String INTERPOSER_SERVICE_NAME = "com.vmware.vapi.test.interposer.interposer_service";
    public static final String INTERPOSER_OPERATION_NAME = "interpose";

    public static String registerVetoInterposer(InterposerImpl iImpl) {
        return registerVetoInterposer(iImpl, null);
    }

    public static String registerVetoInterposer(InterposerImpl iImpl, ApiProvider interposerProvider) {
        final InterposerInfo iInfo = new InterposerInfo();
        iInfo.setOperationName(INTERPOSER_OPERATION_NAME);
        iInfo.setServiceName(INTERPOSER_SERVICE_NAME);
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        iInfo.setType(InterposerType.VETO);
        // The String from addInterposer is returned to the caller unchanged.
        return iImpl.addInterposer(iInfo, interposerProvider);
    }

    public static String registerPreInterposer(InterposerImpl iImpl) {
        return registerPreInterposer(iImpl, null);
    }

    public static String registerPreInterposer(InterposerImpl iImpl, ApiProvider interposerProvider) {
        final InterposerInfo iInfo = new InterposerInfo();
        iInfo.setOperationName(INTERPOSER_OPERATION_NAME);
        iInfo.setServiceName(INTERPOSER_SERVICE_NAME);
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        iInfo.setType(InterposerType.PRE);
        return iImpl.addInterposer(iInfo, interposerProvider);
    }

    public static String registerPostInterposer(InterposerImpl iImpl) {
        return registerPostInterposer(iImpl, null);
    }

    public static String registerPostInterposer(InterposerImpl iImpl, ApiProvider interposerProvider) {
        final InterposerInfo iInfo = new InterposerInfo();
        iInfo.setOperationName(INTERPOSER_OPERATION_NAME);
        iInfo.setServiceName(INTERPOSER_SERVICE_NAME);
        iInfo.setPackages(Arrays.asList("com.vmware.vapi.test"));
        iInfo.setType(InterposerType.POST);
        return iImpl.addInterposer(iInfo, interposerProvider);
    }

}
