/*
 * Contract for the synchronous implementation behind Service1SyncApiInterface. Each of its six
 * methods takes the decoded param plus the InvocationContext and returns the value to send back,
 * which the caller converts with the operation's output type. Throwing a RuntimeException makes
 * the caller report an error result instead.
 */
package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.server.InvocationContext;

public interface Service1SyncProvider extends Service, Service1Types {

    TopLevelStruct echoTopLevelStruct(
        TopLevelStruct param,
        InvocationContext invocationContext);

    TopLevelOptionalFieldStruct echoTopLevelOptionalFieldStruct(
        TopLevelOptionalFieldStruct param,
        InvocationContext invocationContext);

    TopLevelStructInFile echoTopLevelStructInFile(
        TopLevelStructInFile param,
        InvocationContext invocationContext);

    TopLevelStructInFile echoTopLevelStructInFileFQ(
        TopLevelStructInFile param,
        InvocationContext invocationContext);

    NestedStruct echoNestedStruct(
        NestedStruct param,
        InvocationContext invocationContext);

    NestedStruct echoNestedStructFQ(
        NestedStruct param,
        InvocationContext invocationContext);

}
