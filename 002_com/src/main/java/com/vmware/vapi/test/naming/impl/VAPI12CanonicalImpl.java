/*
 * Checks the two boolean inputs of a naming test operation. When both are true, it returns a
 * Sample12 with fixed field values; otherwise it reports InvalidArgument through the async
 * context. The constructor builds the single message template it needs in memory, and echo3D
 * formats that template for whichever input fails first.
 */
package com.vmware.vapi.test.naming.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.l10n.StringFormatTemplateFormatter;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidArgument;
import com.vmware.vapi.test.naming.VAPI12CanonicalProvider;
import com.vmware.vapi.test.naming.VAPI12CanonicalTypes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;
import java.util.PropertyResourceBundle;

/**
 * Implementation of the VAPI 1.2 canonical service.
 */
public class VAPI12CanonicalImpl implements VAPI12CanonicalProvider {
    /**
     * Package-private and set once, in the constructor.
     */
    LocalizableMessageFactory msgFactory;

    public VAPI12CanonicalImpl() throws IOException {
        Properties prop = new Properties();
        prop.setProperty(
                "vapi.test.naming.invalid_argument",
                "Invalid argument value for %s, expected %s but got %s");
        // Writing the properties to bytes and reading them back produces a PropertyResourceBundle
        // without needing a resource file. Any IOException from store or from the bundle
        // constructor propagates out of this constructor.
        ByteArrayOutputStream propBytes = new ByteArrayOutputStream();
        prop.store(propBytes, null);
        PropertyResourceBundle msgBundle = new PropertyResourceBundle(
                new ByteArrayInputStream(propBytes.toByteArray()));
        msgFactory = new LocalizableMessageFactory(msgBundle, new StringFormatTemplateFormatter());
    }

    @Override
    public void echo3D(boolean isCDRom, Boolean vDSPort12,
            AsyncContext<VAPI12CanonicalTypes.Sample12> asyncContext) {
        // Errors are reported through setError and then return, not thrown; the return keeps
        // setResult from also being called. For example, isCDRom set to false passes is_cd_rom,
        // true, and false into the template's three %s slots, in that order.
        if (!isCDRom) {
            LocalizableMessage locMsg = msgFactory.getLocalizableMessage(
                    "vapi.test.naming.invalid_argument",
                    new Object[] { "is_cd_rom", "true", isCDRom });
            asyncContext.setError(new InvalidArgument(Arrays.asList(locMsg), null));
            return ;
        }
        // Auto-unboxing means a null vDSPort12 throws a NullPointerException here. This check runs
        // only after isCDRom passes, so only the first failing input is reported.
        if (!vDSPort12) {
            LocalizableMessage locMsg = msgFactory.getLocalizableMessage(
                    "vapi.test.naming.invalid_argument",
                    new Object[] { "vds_port_1_2", "true", vDSPort12 });
            asyncContext.setError(new InvalidArgument(Arrays.asList(locMsg), null));
            return ;
        }
        VAPI12CanonicalTypes.Sample12 result = new VAPI12CanonicalTypes.Sample12();
        // These output values are fixed and do not depend on the inputs once both checks pass.
        result.setVDSPort12(false);
        result.setVMware(Boolean.TRUE);
        result.setICH7mPresent(Boolean.TRUE);
        asyncContext.setResult(result);
    }

}
