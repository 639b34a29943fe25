package com.vmware.vapi.metadata.service;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.metamodel.ComponentData;
import com.vmware.vapi.metadata.metamodel.OperationInfo;
import com.vmware.vapi.metadata.metamodel.PackageInfo;
import com.vmware.vapi.metadata.metamodel.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.Type;
import com.vmware.vapi.metadata.metamodel.service.Operation;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder.MetadataSource;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder.MetadataType;
import com.vmware.vapi.provider.local.LocalProvider;
import com.vmware.vapi.std.errors.NotFound;

import java.util.Collections;

import org.junit.Assert;
import org.junit.Test;

/**
 * Builds the metadata services from a metamodel file and reads them back through stubs.
 */
public class MetadataServiceBuilderTest {

    private static LocalProvider buildProvider() {
        MetadataSource source = new MetadataSource(MetadataType.METAMODEL, "test",
                new DataSourceManager.DataSourceSpec("metamodel-test.json", "test metamodel", true));
        MetadataServiceBuilder builder = MetadataServiceBuilder.createBuilderAndBuild(
                Collections.singletonList(source), "metadataservice");
        return builder.createLocalProvider();
    }

    @Test
    public void readsComponentPackageServiceAndOperation() {
        StubFactory stubFactory = new StubFactory(buildProvider());
        Component component = stubFactory.createStub(Component.class);
        Assert.assertEquals(Collections.singletonList("test.component"), component.list());

        ComponentData data = component.get("test.component");
        Assert.assertEquals("test.component", data.getInfo().getName());
        Assert.assertEquals(data.getFingerprint(), component.fingerprint("test.component"));
        PackageInfo pkg = data.getInfo().getPackages().get("test.pkg");
        ServiceInfo service = pkg.getServices().get("test.pkg.echo");
        Assert.assertEquals("Echo service.", service.getDocumentation());

        Operation operation = stubFactory.createStub(Operation.class);
        Assert.assertEquals(Collections.singletonList("echo"), operation.list("test.pkg.echo"));
        OperationInfo echo = operation.get("test.pkg.echo", "echo");
        Assert.assertEquals("message", echo.getParams().get(0).getName());
        Assert.assertSame(Type.BuiltinType.STRING, echo.getOutput().getType().getBuiltinType());
    }

    @Test(expected = NotFound.class)
    public void unknownComponentIsNotFound() {
        new StubFactory(buildProvider()).createStub(Component.class).get("no.such.component");
    }
}
