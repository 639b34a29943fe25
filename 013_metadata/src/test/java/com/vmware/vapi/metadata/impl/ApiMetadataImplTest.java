package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.metadata.ApiMetadata;
import com.vmware.vapi.metadata.ComponentInfo;
import com.vmware.vapi.metadata.ComponentInfoResult;
import com.vmware.vapi.metadata.FingerprintResult;
import com.vmware.vapi.metadata.OperationInfo;
import com.vmware.vapi.metadata.PackageInfo;
import com.vmware.vapi.metadata.ServiceInfo;
import com.vmware.vapi.metadata.metamodel.Component;
import com.vmware.vapi.metadata.service.DataSourceManager;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder.MetadataSource;
import com.vmware.vapi.metadata.service.MetadataServiceBuilder.MetadataType;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;

/**
 * Reads component information through ApiMetadata from metadata services built from a file.
 */
public class ApiMetadataImplTest {

    private static ApiMetadata createApiMetadata() {
        MetadataSource source = new MetadataSource(MetadataType.METAMODEL, "test",
                new DataSourceManager.DataSourceSpec("metamodel-test.json", "test metamodel", true));
        MetadataServiceBuilder builder = MetadataServiceBuilder.createBuilderAndBuild(
                Collections.singletonList(source), "metadataservice");
        Set<Class<? extends Service>> services =
                Collections.<Class<? extends Service>>singleton(Component.class);
        return new ApiMetadataFactory().createApiMetadata(services, builder.createLocalProvider());
    }

    @Test
    public void answersComponentInfoAndFingerprint() {
        ApiMetadata apiMetadata = createApiMetadata();
        Set<String> ids = Collections.singleton("test.component");

        ComponentInfoResult result = apiMetadata.getComponentInfo(ids).get("test.component");
        Assert.assertTrue(result.getErrors().isEmpty());
        ComponentInfo component = result.getComponentInfo();
        PackageInfo pkg = component.getPackages().iterator().next();
        Assert.assertEquals("test.pkg", pkg.getIdentifier());
        ServiceInfo service = pkg.getServices().iterator().next();
        Assert.assertEquals("test.pkg.echo", service.getIdentifier());
        OperationInfo operation = service.getOperations().iterator().next();
        Assert.assertEquals("echo", operation.getIdentifier());
        Assert.assertEquals("message", operation.getParameters().get(0).getFieldName());

        Map<String, FingerprintResult> fingerprints = apiMetadata.getFingerprint(ids);
        Assert.assertNull(fingerprints.get("test.component").getError());
        Assert.assertNotNull(fingerprints.get("test.component").getFingerprint());
    }

    @Test
    public void unknownComponentGivesError() {
        Map<String, FingerprintResult> fingerprints =
                createApiMetadata().getFingerprint(Collections.singleton("no.such.component"));
        Assert.assertNotNull(fingerprints.get("no.such.component").getError());
    }
}
