/*
 * Drives an InterposerImpl in-process, with no network, over a provider whose introspection and
 * invocation are both hand-written stubs, and checks which callbacks of an async handle fire.
 * setupTestErrors builds that provider and replaces the shared static iImpl, so every test calls
 * it first and then registers interposers through Utils before invoking. The invoke handler
 * answers the three test methods by identity and answers any 'interpose' operation from the
 * application data in the execution context. So the property map a test builds decides whether the
 * interposer step fails. Each test passes an anonymous DecoratorAsyncHandle whose overridden
 * callbacks hold the assertions.
 */
package com.vmware.vapi.integration.interposer;

import com.vmware.vapi.admin.impl.InterposerImpl;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.AsyncHandle;
import com.vmware.vapi.core.DecoratorApiProvider;
import com.vmware.vapi.core.ExecutionContext;
import com.vmware.vapi.core.InterfaceDefinition;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodDefinition;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.core.MethodResult;
import com.vmware.vapi.core.ProviderDefinition;
import com.vmware.vapi.data.DataDefinition;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StringDefinition;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructDefinition;
import com.vmware.vapi.data.VoidDefinition;
import com.vmware.vapi.data.VoidValue;
import com.vmware.vapi.provider.introspection.IntrospectableApiProvider;
import com.vmware.vapi.provider.introspection.SyncApiIntrospection;
import com.vmware.vapi.util.async.DecoratorAsyncHandle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.easymock.EasyMock;
import org.junit.Assert;
import org.junit.Test;

public class InterposerIntegrationTest {
    /**
     * All three test methods live under this one interface, and the handler compares whole
     * MethodIdentifiers, so the interface name and the method name must both match these values.
     */
    static final InterfaceIdentifier iid = new InterfaceIdentifier("com.vmware.vapi.test");
    static final MethodIdentifier vetoSetsError = new MethodIdentifier(iid, "vetoSetsError");
    static final MethodIdentifier normalMethod = new MethodIdentifier(iid, "normalMethod");
    static final MethodIdentifier normalMethodThrowsException = new MethodIdentifier(iid, "normalMethodThrowsException");
    /**
     * Static and rebuilt by setupTestErrors in every test, so interposers registered by one test
     * do not carry over into the next.
     */
    private static InterposerImpl iImpl;

    /**
     * Base for the test handles: every callback discards its argument, so only the callbacks a
     * test overrides can fail it.
     */
    private class DoNothingAsyncHandleImpl extends AsyncHandle<MethodResult> {
        public void updateProgress(DataValue progress) {
        }

        @Override
        public void setResult(MethodResult result) {
        }

        @Override
        public void setError(RuntimeException error) {
        }
    }

    /**
     * Builds the stub provider: introspection fails the test for every lookup except single
     * methods, and the invoke handler settles each known method synchronously on the handle it is
     * given.
     */
    private void setupTestErrors() {
        SyncApiIntrospection introspection = new SyncApiIntrospection() {
            @Override
            public ProviderDefinition getDefinition(ExecutionContext ctx) {
                Assert.fail();
                return null;
            }

            @Override
            public Set<InterfaceIdentifier> getInterfaceIdentifiers(ExecutionContext ctx) {
                Assert.fail();
                return null;
            }

            @Override
            public InterfaceDefinition getInterface(ExecutionContext ctx, InterfaceIdentifier ifaceId) {
                Assert.fail();
                return null;
            }

            // Input and output use the same definition: strings for the two normal methods, void
            // for vetoSetsError, and an empty struct named 'input' for 'interpose' under any
            // interface; any other name yields null.
            @Override
            public MethodDefinition getMethod(ExecutionContext ctx, MethodIdentifier method) {
                MethodDefinition md = null;
                DataDefinition dd = null;
                if (method.getName().equals("normalMethod") || method.getName().equals("normalMethodThrowsException")) {
                    dd = StringDefinition.getInstance();
                    md = new MethodDefinition(method, dd, dd, null);
                } else if (method.getName().equals("vetoSetsError")) {
                    dd = VoidDefinition.getInstance();
                    md = new MethodDefinition(method, dd, dd, null);
                } else if (method.getName().equals("interpose")) {
                    Map<String, DataDefinition> fields = new HashMap<String, DataDefinition>();
                    dd = new StructDefinition("input", fields);
                    md = new MethodDefinition(method, dd, dd, null);
                }
                return md;
            }
        };
        // Decorates a nice mock, so methods that are not overridden return defaults instead of
        // failing; only invoke is replaced.
        ApiProvider invokeHandler = new DecoratorApiProvider(EasyMock.createNiceMock(ApiProvider.class)) {
            @Override
            public void invoke(String serviceId, String operationId, DataValue input,
                               ExecutionContext ctx, AsyncHandle<MethodResult> asyncHandle) {
                // Rebuilt from the separate service and operation ids so it can be compared by
                // equals with the static identifiers.
                MethodIdentifier method = new MethodIdentifier(new InterfaceIdentifier(serviceId), operationId);
                if (method.equals(vetoSetsError)) {
                    asyncHandle.setError(new RuntimeException());
                } else if (method.equals(normalMethod)) {
                    asyncHandle.setResult(MethodResult.newResult(new StringValue("")));
                } else if (method.equals(normalMethodThrowsException)) {
                    asyncHandle.setError(new RuntimeException());
                } else if (method.getName().equals("interpose")) {
                    Map<String, String> props = ctx.retrieveApplicationData().getAllProperties();
                    // Worked cases: {veto, second} sets an error; {except} alone sets an error; an
                    // empty map returns a void result; 'veto' without 'second' falls through to
                    // the success branch.
                    if (props.containsKey("veto") && props.containsKey("second")) {
                        asyncHandle.setError(new RuntimeException());
                    } else if (props.containsKey("except")) {
                        asyncHandle.setError(new RuntimeException());
                    } else {
                        asyncHandle.setResult(new MethodResult(VoidValue.getInstance(), null));
                    }
                }
            }
        };
        // Introspection and invocation are joined into one provider, which InterposerImpl wraps as
        // the target of every invoke in the tests.
        iImpl = new InterposerImpl(new IntrospectableApiProvider(introspection, invokeHandler));
    }

    @Test
    public void testVetoInterposerSetError() {
        setupTestErrors();
        Utils.registerVetoInterposer(iImpl);
        Map<String, String> props = new HashMap<String, String>();
        // With both keys present the 'interpose' branch sets an error, and vetoSetsError itself
        // always sets one, so the handle expects setError and fails on setResult.
        props.put("veto", "");
        props.put("second", "");
        ExecutionContext.ApplicationData ad = new ExecutionContext.ApplicationData(props);
        ExecutionContext ctx = new ExecutionContext(ad, null);
        AsyncHandle<MethodResult> handle = new DecoratorAsyncHandle<MethodResult>(new DoNothingAsyncHandleImpl()) {
            @Override
            public void setResult(MethodResult result) {
                Assert.assertFalse(true);
            }

            @Override
            public void setError(RuntimeException error) {
                Assert.assertNotNull(error);
            }
        };
        // Invoked with the interface name and method name split out of vetoSetsError and a null
        // input, which the stub handler never reads.
        iImpl.invoke(vetoSetsError.getInterfaceIdentifier().getName(), vetoSetsError.getName(),
                     null, ctx, handle);
    }

    @Test
    public void testVetoWith2InterposersAndSetError() {
        setupTestErrors();
        // Two veto interposers plus one pre and one post interposer are stacked on the same iImpl
        // before a single call.
        Utils.registerVetoInterposer(iImpl);
        Utils.registerVetoInterposer(iImpl);
        Utils.registerPreInterposer(iImpl);
        Utils.registerPostInterposer(iImpl);
        Map<String, String> props = new HashMap<String, String>();
        props.put("veto", "");
        props.put("second", "");
        ExecutionContext.ApplicationData ad = new ExecutionContext.ApplicationData(props);
        ExecutionContext ctx = new ExecutionContext(ad, null);
        AsyncHandle<MethodResult> handle = new DecoratorAsyncHandle<MethodResult>(new DoNothingAsyncHandleImpl()) {
            @Override
            public void setResult(MethodResult result) {
                Assert.assertFalse(true);
            }

            @Override
            public void setError(RuntimeException error) {
                Assert.assertNotNull(error);
            }
        };
        iImpl.invoke(vetoSetsError.getInterfaceIdentifier().getName(), vetoSetsError.getName(),
                     null, ctx, handle);
    }

    @Test
    public void testVetoWith1InterposerAndSetError() {
        setupTestErrors();
        Utils.registerVetoInterposer(iImpl);
        // With no properties the 'interpose' branch would succeed, so the error the handle expects
        // comes from the vetoSetsError branch.
        Map<String, String> props = new HashMap<String, String>();
        ExecutionContext.ApplicationData ad = new ExecutionContext.ApplicationData(props);
        ExecutionContext ctx = new ExecutionContext(ad, null);
        AsyncHandle<MethodResult> handle = new DecoratorAsyncHandle<MethodResult>(new DoNothingAsyncHandleImpl()) {
            @Override
            public void setResult(MethodResult result) {
                Assert.assertFalse(true);
            }

            @Override
            public void setError(RuntimeException error) {
                Assert.assertNotNull(error);
            }
        };
        iImpl.invoke(vetoSetsError.getInterfaceIdentifier().getName(), vetoSetsError.getName(),
                     null, ctx, handle);
    }

    @Test
    public void testPreAndPostWithExceptionAndSetError() {
        setupTestErrors();
        Utils.registerPreInterposer(iImpl);
        Utils.registerPostInterposer(iImpl);
        Map<String, String> props = new HashMap<String, String>();
        // 'except' makes the handler fail any 'interpose' call, while normalMethod itself returns
        // an empty string; the handle still requires a result with no error.
        props.put("except", "");
        ExecutionContext.ApplicationData ad = new ExecutionContext.ApplicationData(props);
        ExecutionContext ctx = new ExecutionContext(ad, null);
        AsyncHandle<MethodResult> handle = new DecoratorAsyncHandle<MethodResult>(new DoNothingAsyncHandleImpl()) {
            @Override
            public void setResult(MethodResult result) {
                Assert.assertNotNull(result);
                Assert.assertNull(result.getError());
            }

            @Override
            public void setError(RuntimeException error) {
                // Passes only when handed null, so any real error reaching this handle fails the
                // test.
                Assert.assertNull(error);
            }
        };
        iImpl.invoke(normalMethod.getInterfaceIdentifier().getName(), normalMethod.getName(),
                     null, ctx, handle);
    }

    @Test
    public void testInvokeExceptionAndSetError() {
        setupTestErrors();
        Utils.registerPreInterposer(iImpl);
        Utils.registerPostInterposer(iImpl);
        // Empty properties keep interposer calls on the success path, leaving the method's own
        // error as the one the handle should see.
        Map<String, String> props = new HashMap<String, String>();
        ExecutionContext.ApplicationData ad = new ExecutionContext.ApplicationData(props);
        ExecutionContext ctx = new ExecutionContext(ad, null);
        AsyncHandle<MethodResult> handle = new DecoratorAsyncHandle<MethodResult>(new DoNothingAsyncHandleImpl()) {
            @Override
            public void setResult(MethodResult result) {
                // A result is accepted only if it is null.
                Assert.assertNull(result);
            }

            @Override
            public void setError(RuntimeException error) {
                Assert.assertNotNull(error);
            }
        };
        iImpl.invoke(normalMethodThrowsException.getInterfaceIdentifier().getName(),
                     normalMethodThrowsException.getName(), null, ctx, handle);
    }
}
