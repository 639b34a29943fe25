/*
 * Serializes data values through SerializerFactory with a document config and an XML output
 * handler, then checks the output. One test expects a struct whose id is an unset optional to be
 * rejected, one feeds the bytes back through the value deserializer and compares, and one parses
 * the XML of an integer root and checks its root element attributes. The serialize helper builds
 * the model metadata that the struct cases share.
 */
package com.vmware.vapi.is;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.is.ModelMetadataImpl;
import com.vmware.vapi.is.exception.SerializationException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Assert;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * Data values written in the inventory service XML form.
 */
public class ValueSerializerTest {

    private static final String VM = "com.example.vm";

    private final SerializerFactory factory = new SerializerFactory();

    @Test(expected = SerializationException.class)
    public void modelWithUnsetKeyIsRejected() throws Exception {
        // The id field holds an empty OptionalValue while host is set, so the test passes only if
        // serialize throws SerializationException.
        StructValue vm = new StructValue(VM);
        vm.setField("id", new OptionalValue());
        vm.setField("host", "host-7");
        serialize(vm);
    }

    @Test
    public void listWithUnsetOptionalItemReadsBack() throws Exception {
        StructValue vm = new StructValue(VM);
        vm.setField("id", "vm-1");
        ListValue items = new ListValue();
        items.add(new OptionalValue(new IntegerValue(3)));
        // The second item is an unset optional, so assertEquals only holds if the list comes back
        // with both items and the empty optional in place.
        items.add(new OptionalValue());
        vm.setField("items", items);
        DataValue back = factory.createValueDeserializer().deserialize(
                factory.createXmlInputSource(new ByteArrayInputStream(serialize(vm))));
        Assert.assertEquals(vm, back);
    }

    @Test
    public void nonStructRootGetsNoRevision() throws Exception {
        // The cast reaches serialize on the internal ValueSerializer, called here with an
        // IntegerValue root instead of a StructValue.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.vmware.vapi.internal.is.ValueSerializer) factory.createValueSerializer()).serialize(
                new IntegerValue(3), new ModelMetadataImpl(),
                factory.createDocumentConfig(7L, "server-1"), factory.createXmlOutputHandler(out));
        DocumentBuilderFactory builders = DocumentBuilderFactory.newInstance();
        // Namespace awareness is required for hasAttributeNS to match the attribute by namespace
        // URI.
        builders.setNamespaceAware(true);
        Element root = builders.newDocumentBuilder()
                .parse(new ByteArrayInputStream(out.toByteArray())).getDocumentElement();
        // The same document config as the struct cases is used, yet no revision attribute may
        // appear on a non-struct root.
        Assert.assertFalse(root.hasAttributeNS("urn:vmware:queryservice", "revision"));
    }

    private byte[] serialize(StructValue vm) throws Exception {
        ModelMetadataImpl metadata = new ModelMetadataImpl();
        ModelMetadataImpl.StructureInfoImpl structure =
                new ModelMetadataImpl.StructureInfoImpl("id", "com.example.Vm");
        structure.getFieldInfo().put("id", new ModelMetadataImpl.FieldInfoImpl("com.example.Vm", null));
        structure.getFieldInfo().put("host", new ModelMetadataImpl.FieldInfoImpl("com.example.Host", null));
        // Registered under VM, the same name the test StructValues carry, so the serializer finds
        // this metadata for them.
        metadata.setStructureInfo(VM, structure);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        XmlOutputHandler output = factory.createXmlOutputHandler(out);
        factory.createValueSerializer().serialize(vm, metadata,
                factory.createDocumentConfig(7L, "server-1"), output);
        return out.toByteArray();
    }
}
