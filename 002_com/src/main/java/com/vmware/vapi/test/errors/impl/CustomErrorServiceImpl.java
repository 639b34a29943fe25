/*
 * Throws and echoes a custom error type. A static initializer fills two shared messages, a
 * structure and a timestamp once, at class load. On every call, method() builds a new CustomError
 * from them and throws it, while the echo methods return their argument unchanged. The static
 * fields are public and mutable, so any change to them alters every error thrown afterwards.
 */
package com.vmware.vapi.test.errors.impl;

import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.test.errors.CustomErrorServiceSyncProvider;
import com.vmware.vapi.test.errors.custom.CustomError;
import com.vmware.vapi.test.structures.TopLevelStructInFile;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CustomErrorServiceImpl
    implements CustomErrorServiceSyncProvider {

    public static LocalizableMessage cusErrMessage = new LocalizableMessage();
    public static LocalizableMessage cusErrMessage2 = new LocalizableMessage();
    public static TopLevelStructInFile struct = new TopLevelStructInFile();
    /**
     * Set once in the static block, so every error thrown by method() carries the class-load time
     * rather than the call time.
     */
    public static Calendar calendar;

    static {
        cusErrMessage.setId("cus.err.msg.id");
        cusErrMessage.setDefaultMessage("Test custom error msg");
        cusErrMessage.setArgs(Arrays.asList("arg1", "arg2"));

        cusErrMessage2.setId("cus.err.msg.id2");
        cusErrMessage2.setDefaultMessage("Test custom error msg2");
        cusErrMessage2.setArgs(Arrays.asList("arg3"));

        // Initialize struct
        struct.setDbl1(1.1);
        struct.setStr1("str");

        // Initialize calendar
        calendar = Calendar.getInstance();
    }

    @Override
    public void method(InvocationContext ctx) {
        // Throws on every call, so this method never returns normally; the two messages are passed
        // in order, cusErrMessage first.
        throw new CustomError(
            Arrays.asList(cusErrMessage, cusErrMessage2), null,
                        "a custom err", calendar, struct);

    }

    @Override
    public CustomError echoCustomError(CustomError customError,
            InvocationContext ctx) {
        return customError;
    }

    @Override
    public List<CustomError> echoCustomErrorList(List<CustomError> customError,
            InvocationContext ctx) {
        return customError;
    }

    @Override
    public CustomError testStandardErrorOptional(CustomError customError,
            InvocationContext ctx) {
        return customError;
    }

}
