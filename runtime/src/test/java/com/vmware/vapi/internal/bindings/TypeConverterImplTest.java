package com.vmware.vapi.internal.bindings;

import com.vmware.vapi.bindings.ApiError;
import com.vmware.vapi.bindings.UnresolvedError;
import com.vmware.vapi.bindings.convert.ConverterException;
import com.vmware.vapi.bindings.type.AnyErrorType;
import com.vmware.vapi.bindings.type.EnumType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.OptionalType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.ErrorValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.std.LocalizableMessage;
import com.vmware.vapi.std.StructDefinitions;
import com.vmware.vapi.std.errors.NotFound;
import com.vmware.vapi.std.interposition.InvocationResult.ResultType;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

/**
 * Round trips of Java values through data values and back.
 */
public class TypeConverterImplTest {

    private final TypeConverter converter = new TypeConverterImpl();

    @Test
    public void containersAndOptionals() {
        Map<String, Long> map = new LinkedHashMap<String, Long>();
        map.put("a", 1L);
        map.put("b", 2L);
        MapType mapType = new MapType(new StringType(), new IntegerType());
        Assert.assertEquals(map, converter.convertToJava(converter.convertToVapi(map, mapType),
                mapType));

        SetType setType = new SetType(new StringType());
        Assert.assertEquals(new HashSet<String>(Arrays.asList("x", "y")), converter.convertToJava(
                converter.convertToVapi(new HashSet<String>(Arrays.asList("y", "x")), setType),
                setType));

        OptionalType optional = new OptionalType(new IntegerType());
        Assert.assertEquals(new OptionalValue(), converter.convertToVapi(null, optional));
        Assert.assertNull(converter.convertToJava(new OptionalValue(), optional));
        Assert.assertEquals(5L, converter.convertToJava(
                new OptionalValue(new IntegerValue(5)), optional));
    }

    @Test
    public void unknownEnumValueIsKept() {
        EnumType type = new EnumType("result_type", ResultType.class);
        ResultType known = (ResultType) converter.convertToJava(
                new StringValue("ERROR_RESULT"), type);
        Assert.assertSame(ResultType.ERROR_RESULT, known);
        ResultType unknown = (ResultType) converter.convertToJava(
                new StringValue("NEWER_RESULT"), type);
        Assert.assertTrue(unknown.isUnknown());
        Assert.assertEquals(new StringValue("NEWER_RESULT"),
                converter.convertToVapi(unknown, type));
    }

    @Test
    public void structureKeepsDynamicFields() {
        StructValue value = new StructValue(StructDefinitions.localizableMessage.getName());
        value.setField("id", new StringValue("msg.id"));
        value.setField("default_message", new StringValue("text"));
        value.setField("args", new com.vmware.vapi.data.ListValue());
        value.setField("extra", new IntegerValue(7));

        LocalizableMessage message = (LocalizableMessage) converter.convertToJava(value,
                StructDefinitions.localizableMessage);
        Assert.assertEquals("msg.id", message.getId());
        Assert.assertEquals(Collections.singleton("extra"), message._getDynamicFieldNames());
        Assert.assertEquals(value, converter.convertToVapi(message,
                StructDefinitions.localizableMessage));
    }

    @Test
    public void missingRequiredFieldIsReported() {
        LocalizableMessage message = new LocalizableMessage();
        message.setDefaultMessage("text");
        message.setArgs(Collections.<String>emptyList());
        try {
            converter.convertToVapi(message, StructDefinitions.localizableMessage);
            Assert.fail();
        } catch (ConverterException ex) {
            Assert.assertEquals("vapi.bindings.typeconverter.tovalue.struct.field.missing",
                    ex.getExceptionMessages().get(0).getId());
        }
    }

    @Test
    public void errorsAreResolvedByName() {
        NotFound notFound = new NotFound(Collections.singletonList(
                new LocalizableMessage("msg.id", "text", Collections.<String>emptyList())), null);
        DataValue value = converter.convertToVapi(notFound, new AnyErrorType());
        Assert.assertSame(ErrorValue.class, value.getClass());
        Assert.assertEquals(notFound, converter.convertToJava(value, new AnyErrorType()));

        ApiError unknown = (ApiError) converter.convertToJava(new ErrorValue("custom.error"),
                new AnyErrorType());
        Assert.assertSame(UnresolvedError.class, unknown.getClass());
        Assert.assertEquals("custom.error", unknown._getDataValue().getName());
    }
}
