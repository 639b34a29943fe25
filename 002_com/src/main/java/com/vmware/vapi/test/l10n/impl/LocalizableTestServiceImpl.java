/*
 * Serves localizable messages built from the English test_messages resource bundle, and returns
 * the id, or the whole object, of messages and structures a client sends in. The constructor
 * builds the message factory and the calendar argument once. getDesciption and getLocStruct format
 * their keys through that factory, while the receive and echo methods only read their input.
 */
package com.vmware.vapi.test.l10n.impl;

import com.vmware.vapi.bindings.LocalizableMessageFactory;
import com.vmware.vapi.bindings.server.InvocationContext;
import com.vmware.vapi.l10n.StringFormatTemplateFormatter;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.test.l10n.LocalizableTestServiceSyncProvider;
import com.vmware.vapi.test.l10n.LocalizableTestServiceTypes;

import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Implementation of the Localizable test service.
 */
public class LocalizableTestServiceImpl implements
        LocalizableTestServiceSyncProvider {
    private LocalizableMessageFactory locMsgFactory;

    /**
     * Public and mutable, so a caller can read or replace the calendar that getDesciption passes
     * as a message argument.
     */
    public Calendar cal;

    public LocalizableTestServiceImpl() {
        ResourceBundle msgBundle = ResourceBundle.getBundle("test_messages", Locale.ENGLISH);
        locMsgFactory = new LocalizableMessageFactory(msgBundle, new StringFormatTemplateFormatter());
        // Fixed date and time zone for the calendar message argument.
        cal = Calendar.getInstance(TimeZone.getTimeZone("PST"));
        cal.set(2013, 2, 21, 22, 30, 45);
    }

    @Override
    public LocalizableMessage getDesciption(InvocationContext ctx) {
        // The template for this key receives three arguments of different types: a string that
        // keeps its single quotes, the shared calendar, and a long.
        LocalizableMessage localizableMessage = locMsgFactory.getLocalizableMessage(
                "test.key.1",
                new Object[]{"'string arg'", cal, 123L});
        return localizableMessage;
    }

    @Override
    public LocalizableTestServiceTypes.LocalizableStruct getLocStruct(InvocationContext ctx) {
        // Only one argument is passed for this key, and the struct's plain string field is a fixed
        // value.
        LocalizableMessage locMsg = locMsgFactory.getLocalizableMessage("test.key.2",
                new String[]{"arg3"});
        LocalizableTestServiceTypes.LocalizableStruct result = new LocalizableTestServiceTypes.LocalizableStruct();
        result.setLocalizableField(locMsg);
        result.setStringField("simple ordinary String");
        return result;
    }

    @Override
    public String receiveLocMessage(LocalizableMessage locMsg,
            InvocationContext ctx) {
        // Only the id is returned; the default message and the arguments are ignored.
        return locMsg.getId();
    }

    @Override
    public String receiveLocStruct(LocalizableTestServiceTypes.LocalizableStruct locStr,
            InvocationContext ctx) {
        // A struct whose localizable field is null makes this line throw a NullPointerException.
        return locStr.getLocalizableField().getId();
    }

    @Override
    public LocalizableMessage echoLocMessage(LocalizableMessage locMsg,
            InvocationContext ctx) {
        // Returns the same object reference that the binding layer passed in, with no copy made.
        return locMsg;
    }
}
