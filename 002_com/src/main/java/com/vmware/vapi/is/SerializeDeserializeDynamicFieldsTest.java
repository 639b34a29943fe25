/*
 * Tests that a structure whose dynamic fields hold other structures' data values survives a round
 * trip through XML. The first test builds a VmPolicyModel carrying a tag policy spec and an
 * anti-affinity policy spec as dynamic fields, serializes it with metadata merged from three
 * binding classes, compares the text with a fixed expected document, and reads it back into the
 * model class. It then deserializes standalone XML fragments, first into a known binding class and
 * then into a dynamic struct type, where an inline class resolver picks the binding class from the
 * struct name. The second test builds metadata from the populated instance instead and only checks
 * that serialization completes without throwing. Both tests create every handler, config,
 * serializer and deserializer from the one shared factory field.
 */
package com.vmware.vapi.is;

import com.vmware.vapi.bindings.DynamicStructClassResolver;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.is.ModelMetadataBuilder;
import com.vmware.vapi.internal.is.metadata.InventoryServiceMetadataFilter;
import com.vmware.vapi.is.exception.DeserializationException;
import com.vmware.vapi.is.metadata.MetadataBuilder;
import com.vmware.vapi.is.metadata.MetadataConverter;
import com.vmware.vapi.metadata.metamodel.StructureInfo;
import com.vmware.vapi.test.is.InventoryServiceHelperTypes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.custommonkey.xmlunit.XMLAssert;
import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for serialization and deserialization of dynamic structure fields
 */
public class SerializeDeserializeDynamicFieldsTest {

    /**
     * Shared by both tests; each output handler, input source, document config, serializer and
     * deserializer below comes from this one factory.
     */
    private SerializerFactory factory = new SerializerFactory();

    @Test
    public void testSerializeDynamicFields_StructureInfo()
            throws Exception {
        // Arrange
        InventoryServiceHelperTypes.TagPolicyValue tagValue = new InventoryServiceHelperTypes.TagPolicyValue();
        // The same text later appears both as element content and inside an xlink:href in the
        // expected XML; the resource type in that href is not part of this value.
        tagValue.setPolicyTagId("policy-tag-id");

        InventoryServiceHelperTypes.TagPolicySpec tagSpec = new InventoryServiceHelperTypes.TagPolicySpec();
        // A single entry keyed "tag-policy-id"; the expected XML writes the map as a list element
        // whose entry holds a value element followed by a key element.
        tagSpec.setPolicyValueMap(Collections.singletonMap("tag-policy-id", tagValue));

        InventoryServiceHelperTypes.AntiAffinityPolicyValue affinityValue = new InventoryServiceHelperTypes.AntiAffinityPolicyValue();
        affinityValue.setAntiAffinityPolicyId("policy-anti-affinity-id");

        InventoryServiceHelperTypes.AntiAffinityPolicySpec affinitySpec = new InventoryServiceHelperTypes.AntiAffinityPolicySpec();
        affinitySpec.setPolicyValue(affinityValue);

        InventoryServiceHelperTypes.VmPolicyModel policyModel = new InventoryServiceHelperTypes.VmPolicyModel();
        policyModel.setVmId("vm-101");
        // Dynamic fields take data values, not binding objects, so the serializer can only learn
        // their shape from the metadata by struct name; that is why the spec types are added to
        // the metadata below.
        policyModel._setDynamicField("tag_policy_spec", tagSpec._getDataValue());
        policyModel._setDynamicField("anti_aff_policy_spec", affinitySpec._getDataValue());

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler output = factory.createXmlOutputHandler(os);
        // Merged from three separate metadata calls; with putAll, a struct name returned by more
        // than one call keeps the entry from the later call.
        Map<String, StructureInfo> structureInfos = new HashMap<>();
        {
            MetadataBuilder metadataBuilder =
                    new MetadataBuilder(new InventoryServiceMetadataFilter());
            // The dynamic fields are not declared on VmPolicyModel, so metadata for the spec types
            // stored in them is gathered on its own here.
            structureInfos.putAll(metadataBuilder.getMetadata(
                    InventoryServiceHelperTypes.TagPolicySpec._getClassType()));
            structureInfos.putAll(metadataBuilder.getMetadata(
                    InventoryServiceHelperTypes.AntiAffinityPolicySpec._getClassType()));
            structureInfos.putAll(metadataBuilder.getMetadata(
                    InventoryServiceHelperTypes.VmPolicyModel._getClassType()));
        }
        MetadataConverter metadataConverter = new MetadataConverter();
        ModelMetadata modelMetadata = metadataConverter.convert(structureInfos);
        // Revision 123 shows up as qs:revision, and the server guid ends every generated urn in
        // the expected document, for example
        // urn:vapi:com.vmware.VirtualMachine:vm-101:server-guid-123456789.
        DocumentConfig documentConfig = factory.createDocumentConfig(123L, "server-guid-123456789");
        ValueSerializer valueSerializer = factory.createValueSerializer();

        // Writes the model's data value, including both dynamic fields, into os through the XML
        // output handler.
        valueSerializer.serialize(
                policyModel._getDataValue(),
                modelMetadata,
                documentConfig,
                output);

        // The bytes are decoded as UTF-8 to match the encoding declared in the expected document's
        // prolog before the XML comparison.
        XMLAssert.assertXMLEqual(expectedXmlDocument(), os.toString("UTF-8"));

        // Reads back exactly the bytes just produced, so this half checks the serializer's own
        // output rather than a hand-written fragment.
        ByteArrayInputStream is = new ByteArrayInputStream(os.toByteArray());
        XmlInputSource input = factory.createXmlInputSource(is);
        Structure result;
        // Deserializing into the model class must restore the dynamic fields as the same data
        // values that were set on the original.
        result = factory.createDeserializer()
                .deserialize(input,
                        InventoryServiceHelperTypes.VmPolicyModel.class);
        // Compared both as bindings and as raw data values, so a difference hidden by the
        // binding's equality would still fail the second check.
        Assert.assertEquals(policyModel, result);
        Assert.assertEquals(policyModel._getDataValue(), result._getDataValue());

        is = new ByteArrayInputStream(tagPolicySpecXml().getBytes("UTF-8"));
        // A standalone fragment that declares its own namespaces so it parses on its own; its list
        // carries vapi:name='ID-optional-map_entry' rather than the 'map-entry' the serializer
        // writes, yet the result must still equal tagSpec.
        input = factory.createXmlInputSource(is);

        // Here the target is given as a concrete binding class, so no resolver is involved.
        result = factory.createDeserializer()
                .deserialize(input,
                        InventoryServiceHelperTypes.TagPolicySpec.class);
        Assert.assertEquals(tagSpec, result);
        Assert.assertEquals(tagSpec._getDataValue(), result._getDataValue());

        // Maps a struct name to a binding class for three names only; AntiAffinityPolicySpec and
        // VmPolicyModel are not covered, and any other name fails the test at once.
        DynamicStructClassResolver classResolver = new DynamicStructClassResolver() {
            @Override
            public Class<? extends StaticStructure> resolveTargetClass(StructValue strValue) {
                // Each branch compares the canonical name from the binding's class type with the
                // name carried by the StructValue being converted.
                if (InventoryServiceHelperTypes.TagPolicySpec._getClassType().getName().equals(strValue.getName())) {
                    return InventoryServiceHelperTypes.TagPolicySpec.class;
                } else if (InventoryServiceHelperTypes.TagPolicyValue._getClassType().getName().equals(strValue.getName())) {
                    return InventoryServiceHelperTypes.TagPolicyValue.class;
                } else if (InventoryServiceHelperTypes.AntiAffinityPolicyValue._getClassType().getName().equals(strValue.getName())) {
                    return InventoryServiceHelperTypes.AntiAffinityPolicyValue.class;
                } else {
                    Assert.fail("This _test_ class resolver doesn't support the structure name: " + strValue.getName());
                    // Assert.fail throws AssertionError, so this return is never reached; it only
                    // satisfies the method's return type.
                    return null;
                }
            }
        };
        // This deserializer differs from the earlier ones only in having the resolver, which is
        // consulted when the requested type is a dynamic struct.
        Deserializer resolvingDeser = factory.createDeserializer(classResolver);

        // Test: Positive case for tagPolicySpec - expect unchanged struct value
        is = new ByteArrayInputStream(tagPolicySpecXml().getBytes("UTF-8"));
        input = factory.createXmlInputSource(is);

        // A bare DynamicStructType gives no class, so the resolver chooses TagPolicySpec from the
        // fragment's struct name; the result is cast to Structure for the comparisons.
        result = (Structure) resolvingDeser.deserialize(input, new DynamicStructType());
        Assert.assertEquals(tagSpec, result);
        Assert.assertEquals(tagSpec._getDataValue(), result._getDataValue());

        // Test: Positive case for tagPolicyValue
        is = new ByteArrayInputStream(tagPolicyValueXml().getBytes("UTF-8"));
        input = factory.createXmlInputSource(is);

        // Wrapped in OptionalType with the value present, the result is still the structure
        // itself, cast and compared directly with tagValue.
        result = (Structure) resolvingDeser.deserialize(input, new OptionalType(new DynamicStructType()));
        Assert.assertEquals(tagValue, result);
        Assert.assertEquals(tagValue._getDataValue(), result._getDataValue());

        // Test: Negative case for tagPolicyValue - expected deserialization
        // exception due to unexpected "policyTagId" field
        is = new ByteArrayInputStream(tagPolicyValue_PolicyTagId_Xml().getBytes("UTF-8"));
        // This fragment is a single string element, not a struct, yet it is requested as a dynamic
        // struct.
        input = factory.createXmlInputSource(is);

        try {
            resolvingDeser.deserialize(input, new DynamicStructType());
            Assert.fail("Expected DEserializationException in this test scenario");
        } catch (DeserializationException ex) {
            // The conversion failure must reach the caller as a DeserializationException whose
            // cause is the converter's exception.
            Assert.assertTrue(ex.getCause() instanceof ConverterException);
        }

        // Test: Positive case for antiAffinityPolicyValue
        is = new ByteArrayInputStream(antiAffinityPolicyValueXml().getBytes("UTF-8"));
        input = factory.createXmlInputSource(is);

        // The top-level element here still carries vapi:field='policy_value' from its place inside
        // the anti-affinity spec; the resolver maps its name to AntiAffinityPolicyValue.
        result = (Structure) resolvingDeser.deserialize(input, new OptionalType(new DynamicStructType()));
        Assert.assertEquals(affinityValue, result);
        Assert.assertEquals(affinityValue._getDataValue(), result._getDataValue());
    }

    /**
     * The only check here is that serialize returns without throwing; the written output is never
     * compared.
     */
    @Test
    public void testSerializeDynamicFields_ModelMetadata()
            throws Exception {
        // Arrange
        InventoryServiceHelperTypes.TagPolicyValue tagValue = new InventoryServiceHelperTypes.TagPolicyValue();
        tagValue.setPolicyTagId("policy-tag-id");

        InventoryServiceHelperTypes.TagPolicySpec tagSpec = new InventoryServiceHelperTypes.TagPolicySpec();
        tagSpec.setPolicyValueMap(Collections.singletonMap("tag-policy-id", tagValue));

        InventoryServiceHelperTypes.AntiAffinityPolicyValue affinityValue = new InventoryServiceHelperTypes.AntiAffinityPolicyValue();
        affinityValue.setAntiAffinityPolicyId("policy-anti-affinity-id");

        InventoryServiceHelperTypes.AntiAffinityPolicySpec affinitySpec = new InventoryServiceHelperTypes.AntiAffinityPolicySpec();
        affinitySpec.setPolicyValue(affinityValue);

        InventoryServiceHelperTypes.VmPolicyModel policyModel = new InventoryServiceHelperTypes.VmPolicyModel();
        policyModel.setVmId("vm-101");
        policyModel._setDynamicField("tag_policy_spec", tagSpec._getDataValue());
        policyModel._setDynamicField("anti_aff_policy_spec", affinitySpec._getDataValue());

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        XmlOutputHandler output = factory.createXmlOutputHandler(os);

        // Built from the populated instance rather than merged from per-class metadata as in the
        // first test.
        ModelMetadata modelMetadata = ModelMetadataBuilder.build(policyModel);
        DocumentConfig documentConfig = factory.createDocumentConfig(123L, "server-guid-123456789");
        ValueSerializer valueSerializer = factory.createValueSerializer();
        valueSerializer.serialize(
                policyModel._getDataValue(),
                modelMetadata,
                documentConfig,
                output);
    }

    /**
     * Expected serialization of the policy model. qs:resource is
     * urn:vapi:<resourceType>:<modelKey>:<serverGuid>, and qs:id appends the canonical struct name
     * to it, for example
     * urn:vapi:com.vmware.VirtualMachine:vm-101:server-guid-123456789:com.vmware.vapi.test.is.inventory_service_helper.vm_policy_model.
     * Element names are camel case while vapi:field keeps the underscore field name.
     */
    String expectedXmlDocument() {
        //@formatter:off
        String result =
                "<?xml version='1.0' encoding='UTF-8'?>" +
                "<vmPolicyModel "
                    + "xmlns='urn:vim25' "
                    + "xmlns:vapi='urn:vim25' "
                    + "xmlns:qs='urn:vmware:queryservice' "
                    + "xmlns:xlink='http://www.w3.org/1999/xlink' "
                    + "qs:resource='urn:vapi:com.vmware.VirtualMachine:vm-101:server-guid-123456789' "
                    + "qs:resourceType='com.vmware.VirtualMachine' "
                    + "qs:id='urn:vapi:com.vmware.VirtualMachine:vm-101:server-guid-123456789:com.vmware.vapi.test.is.inventory_service_helper.vm_policy_model' "
                    + "qs:model='com.vmware.vapi.test.is.InventoryServiceHelper.VmPolicyModel' "
                    + "qs:revision='123' "
                    + "qs:modelKey='vm-101' "
                    + "vapi:type='struct' "
                    + "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.vm_policy_model'>" +

                    "<antiAffPolicySpec "
                        + "vapi:type='struct' "
                        + "vapi:field='anti_aff_policy_spec' "
                        + "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_spec'>" +

                        "<policyValue "
                            + "vapi:type='struct' "
                            + "vapi:isOptional='true' "
                            + "vapi:field='policy_value' "
                            + "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_value'>" +

                            "<antiAffinityPolicyId "
                                + "vapi:type='string' "
                                + "vapi:field='anti_affinity_policy_id' "
                                + "xlink:type='simple' "
                                + "xlink:href='urn:vapi:com.vmware.AvailabilityGroup:policy-anti-affinity-id:server-guid-123456789'>" +
                                "policy-anti-affinity-id" +
                            "</antiAffinityPolicyId>" +
                        "</policyValue>" +
                    "</antiAffPolicySpec>" +

                    "<vmId vapi:type='string' vapi:isOptional='true' vapi:field='vm_id'>vm-101</vmId>" +
                    "<tagPolicySpec vapi:type='struct' vapi:field='tag_policy_spec' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.tag_policy_spec'>" +
                        "<policyValueMap vapi:type='list' vapi:elementType='struct' vapi:field='policy_value_map' vapi:name='map-entry'>" +

                            "<value vapi:type='struct' vapi:isOptional='true' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.tag_policy_value'>" +
                                "<policyTagId vapi:type='string' vapi:field='policy_tag_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.TagPolicyOption:policy-tag-id:server-guid-123456789'>" +
                                    "policy-tag-id" +
                                "</policyTagId>" +
                            "</value>" +
                            "<key vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.TagPolicyOption:tag-policy-id:server-guid-123456789'>tag-policy-id</key>" +
                        "</policyValueMap>" +
                    "</tagPolicySpec>" +
                "</vmPolicyModel>";
        //@formatter:on
        return result;
    }

    /**
     * Tag policy spec fragment used for both the class-targeted and the resolver-based reads; it
     * must equal tagSpec after deserialization.
     */
    String tagPolicySpecXml() {
        //@formatter:off
        String result = "<tagPolicySpec " +
                            "xmlns='urn:vim25' " +
                            "xmlns:vapi='urn:vim25' " +
                            "xmlns:qs='urn:vmware:queryservice' " +
                            "xmlns:xlink='http://www.w3.org/1999/xlink' " +
                            "vapi:type='struct' " +
                            "vapi:field='tag_policy_spec' " +
                            "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.tag_policy_spec'>" +

                            "<policyValueMap vapi:type='list' vapi:elementType='struct' vapi:field='policy_value_map' vapi:name='ID-optional-map_entry'>" +
                                "<value vapi:type='struct' vapi:isOptional='true' vapi:name='com.vmware.vapi.test.is.inventory_service_helper.tag_policy_value'>" +
                                    "<policyTagId vapi:type='string' vapi:field='policy_tag_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.TagPolicyOption:policy-tag-id:server-guid-123456789'>" +
                                        "policy-tag-id" +
                                    "</policyTagId>" +
                                "</value>" +
                                "<key vapi:type='string' xlink:type='simple' xlink:href='urn:vapi:com.vmware.TagPolicyOption:tag-policy-id:server-guid-123456789'>tag-policy-id</key>" +
                            "</policyValueMap>" +

                        "</tagPolicySpec>";
        //@formatter:on
        return result;
    }

    /**
     * A map value element taken out on its own, so it has no vapi:field attribute; the resolver
     * must map its struct name to TagPolicyValue.
     */
    String tagPolicyValueXml() {
        //@formatter:off
        String result =
                "<value " +
                            "xmlns='urn:vim25' " +
                            "xmlns:vapi='urn:vim25' " +
                            "xmlns:qs='urn:vmware:queryservice' " +
                            "xmlns:xlink='http://www.w3.org/1999/xlink' " +
                            "vapi:type='struct' " +
                            "vapi:isOptional='true' " +
                            "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.tag_policy_value'>" +
                            "<policyTagId vapi:type='string' vapi:field='policy_tag_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.TagPolicyOption:policy-tag-id:server-guid-123456789'>" +
                                "policy-tag-id" +
                            "</policyTagId>" +
                        "</value>";
        //@formatter:on
        return result;
    }

    /**
     * A lone string field element, used to check that requesting a dynamic struct from a
     * non-struct element fails.
     */
    String tagPolicyValue_PolicyTagId_Xml() {
        //@formatter:off
        String result =
                "<policyTagId xmlns='urn:vim25' " +
                             "xmlns:vapi='urn:vim25' " +
                             "xmlns:qs='urn:vmware:queryservice' " +
                             "xmlns:xlink='http://www.w3.org/1999/xlink' " +
                             "vapi:type='string' " +
                             "vapi:field='policy_tag_id' " +
                             "xlink:type='simple' " +
                             "xlink:href='urn:vapi:com.vmware.TagPolicyOption:policy-tag-id:server-guid-123456789'>" +
                    "policy-tag-id" +
                "</policyTagId>";
        //@formatter:on
        return result;
    }

    /**
     * Anti-affinity value fragment matching the nested policyValue element of the expected
     * document, namespaces added so it parses standalone.
     */
    String antiAffinityPolicyValueXml() {
        //@formatter:off
        String result =
                "<policyValue " +
                             "xmlns='urn:vim25' " +
                             "xmlns:vapi='urn:vim25' " +
                             "xmlns:qs='urn:vmware:queryservice' " +
                             "xmlns:xlink='http://www.w3.org/1999/xlink' " +
                             "vapi:type='struct' " +
                             "vapi:isOptional='true' " +
                             "vapi:field='policy_value' " +
                             "vapi:name='com.vmware.vapi.test.is.inventory_service_helper.anti_affinity_policy_value'>" +
                    "<antiAffinityPolicyId vapi:type='string' vapi:field='anti_affinity_policy_id' xlink:type='simple' xlink:href='urn:vapi:com.vmware.AvailabilityGroup:policy-anti-affinity-id:server-guid-123456789'>" +
                        "policy-anti-affinity-id" +
                    "</antiAffinityPolicyId>" +
                "</policyValue>";
        //@formatter:on
        return result;
    }
}
