/*
 * Lets a test choose how an interposer call ends by setting application-data properties on the
 * invocation. Depending on which keys are present, interpose throws a RuntimeException, vetoes the
 * call with InvalidRequest, or returns normally.
 */
package com.vmware.vapi.test.interposer.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.errors.InvalidRequest;
import com.vmware.vapi.test.interposer.InterposerServiceSyncProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Test Interposer Service Implementation.
 */
public class InterposerServiceImpl implements InterposerServiceSyncProvider {
    public final static LocalizableMessage MSG = new LocalizableMessage(
            "veto.msg.id", "Vetoing", new ArrayList<String>());
    public final static String RUNTIME_EXCEPTION_MSG = "Test exception";
    /**
     * Static, so every instance shares it. It is cleared only at the end of an interpose call that
     * throws nothing, so a call that throws leaves it unchanged.
     */
    private static boolean first = true;

    @Override
    public void interpose(String serviceName, String operationName,
            DataValue input, InvocationContext invocationContext) {
        Map<String, String> props = invocationContext.getExecutionContext()
                .retrieveApplicationData().getAllProperties();
        List<LocalizableMessage> msgs = Arrays.asList(MSG);
        // Only the key's presence matters, not its value. For example, with just this key set, the
        // first call passes and clears first, and every later call throws.
        if (props.containsKey("RuntimeExceptionAfterFirst")) {
            if (!first)
                throw new RuntimeException(RUNTIME_EXCEPTION_MSG);
        }
        if (props.containsKey("RuntimeException")) {
            throw new RuntimeException(RUNTIME_EXCEPTION_MSG);
        } else if (props.containsKey("InvalidRequest")) {
            throw new InvalidRequest(msgs, null);
        }
        first = false;
    }
}
