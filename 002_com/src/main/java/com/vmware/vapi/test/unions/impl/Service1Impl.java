/*
 * Serves the asynchronous union test service: every method finishes by handing one value to its
 * AsyncContext through setResult rather than returning it. Most methods echo their input
 * unchanged. One rebuilds a structure from a tagged input, and three check whether a tag and its
 * case parameters agree and report true or false. Two build structures whose set fields do not
 * match their tag. None keeps state between calls.
 */
package com.vmware.vapi.test.unions.impl;

import com.vmware.vapi.bindings.server.AsyncContext;
import com.vmware.vapi.test.unions.Service1Provider;
import com.vmware.vapi.test.unions.Service1Types;
import com.vmware.vapi.test.unions.TestStruct;
import com.vmware.vapi.test.unions.UnionWithCrudStruct;

import java.util.ArrayList;

public class Service1Impl implements Service1Provider {

    @Override
    public void echoLocalTestStruct(Service1Types.LocalTestStruct input,
                                    AsyncContext<Service1Types.LocalTestStruct> asyncCtx) {
        // Each echo passes the received object straight to setResult, so the reply is that same
        // instance.
        asyncCtx.setResult(input);
    }

    @Override
    public void echoLocalTestStruct2(Service1Types.LocalTestStruct2 input,
                                    AsyncContext<Service1Types.LocalTestStruct2> asyncCtx) {
        asyncCtx.setResult(input);
    }

    @Override
    public void echoTestStruct(TestStruct input,
                               AsyncContext<TestStruct> asyncCtx) {
        asyncCtx.setResult(input);
    }

    @Override
    public void echoLocalTestStruct3(Service1Types.LocalTestStruct3 input,
                                     AsyncContext<Service1Types.LocalTestStruct3> asyncCtx) {
        asyncCtx.setResult(input);
    }

    @Override
    public void echoLocalTestStruct4(Service1Types.LocalTestStruct4 input,
                                     AsyncContext<Service1Types.LocalTestStruct4> asyncCtx) {
        asyncCtx.setResult(input);
    }

    @Override
    public void echoLocalTestStruct5(Service1Types.LocalTestStruct5 input,
                                     AsyncContext<Service1Types.LocalTestStruct5> asyncCtx) {
        asyncCtx.setResult(input);
    }

    @Override
    public void returnLocalTestStruct6(Service1Types.LocalTestStruct5 input,
                                       AsyncContext<Service1Types.LocalTestStruct6> asyncCtx) {
        Service1Types.LocalTestStruct6 result = new Service1Types.LocalTestStruct6();

        result.setTestEnum(input.getTestEnum());

        // A fresh result is built rather than echoed: the tag is copied, then REMOTE copies the
        // host and wraps the single nested structure in a one-element list. For example, tag
        // REMOTE, host h and structure s give tag REMOTE, host h and list [s]; a null nested
        // structure still yields a list holding one null.
        if (input.getTestEnum() == Service1Types.TestEnum2.REMOTE) {
            result.setRemoteHost(input.getRemoteHost());
            ArrayList<Service1Types.LocalTestStruct2> list = new ArrayList<Service1Types.LocalTestStruct2>(1);
            list.add(input.getTestStruct());
            result.setTestStruct(list);
        } else if (input.getTestEnum() == Service1Types.TestEnum2.LOCAL) {
            // LOCAL fills only the list and leaves the remote host unset; any other tag, or a null
            // tag, skips both branches, so the result carries the tag alone.
            ArrayList<Service1Types.LocalTestStruct2> list = new ArrayList<Service1Types.LocalTestStruct2>(1);
            list.add(input.getTestStruct());
            result.setTestStruct(list);
        }

        asyncCtx.setResult(result);
    }

    @Override
    public void echoStructWithTwoUnionTags(Service1Types.StructureWithTwoUnionTags input,
                                           AsyncContext<Service1Types.StructureWithTwoUnionTags> asyncCtx) {
        asyncCtx.setResult(input);
    }

    @Override
    public void echoStructWithUnionCaseOfStruct(
            Service1Types.StructWithUnionCaseOfStruct input,
            AsyncContext<Service1Types.StructWithUnionCaseOfStruct> asyncCtx) {
        asyncCtx.setResult(input);
    }

    @Override
    public void validateUnionParams(Service1Types.TestEnum testEnum,
                                    Long longVal,
                                    String stringVal,
                                    boolean booleanVal,
                                    AsyncContext<Boolean> asyncCtx) {
        boolean result = true;
        // Switching on getEnumValue() lets tag values outside the known constants fall to the
        // default case and yield false; a null testEnum throws before any check. booleanVal plays
        // no part in the result.
        switch (testEnum.getEnumValue()) {
            case LONG:
                // LONG needs the long case present and the string case absent: longVal 5 with
                // stringVal null gives true, but adding stringVal "x" gives false.
                result = (longVal != null) && (stringVal == null);
                break;
            case STRING:
                result = (longVal == null) && (stringVal != null);
                break;
            case NONE:
                // NONE accepts only a call where both cases are absent.
                result = (longVal == null) && (stringVal == null);
                break;
            default:
                result = false;
                break;
        }
        asyncCtx.setResult(result);
    }

    @Override
    public void
            validateUnionParams2(
                    Service1Types.TestEnum2 testEnum,
                    String remoteHost,
                    Long port,
                    AsyncContext<Boolean> asyncCtx) {
        boolean result = true;
        switch (testEnum.getEnumValue()) {
            case LOCAL:
                // LOCAL needs a port but no host, REMOTE needs both, and NONE needs neither; for
                // example REMOTE with port 443 and a null host gives false.
                result = (port != null) && (remoteHost == null);
                break;
            case REMOTE:
                result = (port != null) && (remoteHost != null);
                break;
            case NONE:
                result = (port == null) && (remoteHost == null);
                break;
            default:
                result = false;
                break;
        }
        asyncCtx.setResult(result);
    }

    @Override
    public void echoOptionalCaseStruct(Service1Types.OptionalCaseStruct input,
                                       AsyncContext<Service1Types.OptionalCaseStruct> asyncContext) {
        asyncContext.setResult(input);
    }

    @Override
    public void echoOptionalTagStruct(Service1Types.OptionalTagStruct input,
                                      AsyncContext<Service1Types.OptionalTagStruct> asyncContext) {
        asyncContext.setResult(input);
    }

    @Override
    public void validateOptionalUnionParams(Service1Types.TestEnum testEnum,
                                            Long longVal,
                                            String stringVal,
                                            String optionalStringVal,
                                            boolean booleanVal,
                                            AsyncContext<Boolean> asyncContext) {
        boolean result = true;

        // A missing tag is treated like an empty union: all three case values must be absent for
        // the result to be true.
        if(testEnum == null) {
            result = ((longVal == null) && (stringVal == null) && (optionalStringVal == null));
        } else {
            switch (testEnum.getEnumValue()) {
                case LONG:
                    result = (longVal != null) && (stringVal == null) && (optionalStringVal == null);
                    break;
                case STRING:
                    // STRING requires the string case and forbids the long case, but leaves
                    // optionalStringVal free, so it may be null or set.
                    result = (longVal == null) && (stringVal != null);
                    break;
                default:
                    // Every other tag, NONE included, requires all three values to be absent.
                    result = (longVal == null) && (stringVal == null) && (optionalStringVal == null);
                    break;
            }
        }

        asyncContext.setResult(result);
    }

    @Override
    public void create(UnionWithCrudStruct createSpec,
                       AsyncContext<Void> asyncContext) {
        // The Void result type admits only null, which completes the call without a value; the
        // create spec is not inspected.
        asyncContext.setResult(null);
    }

    @Override
    public void echoOptionalByDefault(
            Service1Types.UnionWithOptionalByDefaultStruct input,
            AsyncContext<Service1Types.UnionWithOptionalByDefaultStruct> asyncContext) {
        asyncContext.setResult(input);
    }

    @Override
    public void echoOptionalByDefaultStruct(
            Service1Types.OptionalByDefaultStruct input,
            AsyncContext<Service1Types.OptionalByDefaultStruct> asyncContext) {
        asyncContext.setResult(input);
    }

    @Override
    public void echoInvalidOptionalByDefaultStruct(
            AsyncContext<Service1Types.OptionalByDefaultStruct> asyncContext) {
        Service1Types.OptionalByDefaultStruct result = new Service1Types.OptionalByDefaultStruct();

        // The tag says STRING while only the long case is filled, so the returned structure's case
        // does not agree with its tag.
        result.setTag(Service1Types.TestEnum.STRING);
        result.setLongCase(10L);

        asyncContext.setResult(result);
    }

    @Override
    public void echoInvalidUnionWithCrudStruct(AsyncContext<UnionWithCrudStruct> asyncContext) {
        UnionWithCrudStruct result = new UnionWithCrudStruct();

        // Only grainSize is set on the new structure, and it is returned as is.
        result.setGrainSize(Long.valueOf(10));

        asyncContext.setResult(result);
    }

}
