/*
 * Checks the binding type metadata that generated code gives for the set and map fields of
 * EchoGenericsTypes.MapAndSetTestStructure. Each test reads a field's Type by its name through
 * _getType().getField and checks that it is a SetType or MapType. It then inspects the element,
 * key or value type after getType has resolved any TypeReference. The last test checks the
 * resource type recorded on ID-typed keys, values and elements.
 */
package com.vmware.vapi.bindings;

import com.vmware.vapi.bindings.type.IdType;
import com.vmware.vapi.bindings.type.IntegerType;
import com.vmware.vapi.bindings.type.MapType;
import com.vmware.vapi.bindings.type.SetType;
import com.vmware.vapi.bindings.type.StringType;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.test.EchoGenericsTypes;

import org.junit.Assert;
import org.junit.Test;

/**
 * Test for generics
 */
public class GenericsTypeTest {

    @Test
    public void testSetType() {
        EchoGenericsTypes.MapAndSetTestStructure testStructure = new EchoGenericsTypes.MapAndSetTestStructure();
        Type type = testStructure._getType().getField("set_field");
        Assert.assertTrue(type instanceof SetType);
        SetType setType = (SetType) type;
        Assert.assertTrue(getType(setType.getElementType()) instanceof StringType);

        type = testStructure._getType().getField("set_field_with_id");
        Assert.assertTrue(type instanceof SetType);
        setType = (SetType) type;
        // Casting to Object lets the instanceof compile even where the compiler sees IdType as
        // unrelated to the static type Type.
        Assert.assertTrue((Object) getType(setType.getElementType()) instanceof IdType);

        type = testStructure._getType().getField("set_field_with_long");
        Assert.assertTrue(type instanceof SetType);
        setType = (SetType) type;
        Assert.assertTrue((Object) getType(setType.getElementType()) instanceof IntegerType);
    }

    @Test
    public void testMapType() {
        EchoGenericsTypes.MapAndSetTestStructure testStructure = new EchoGenericsTypes.MapAndSetTestStructure();
        Type type = testStructure._getType().getField("map_field");
        Assert.assertTrue(type instanceof MapType);
        MapType mapType = (MapType) type;
        Assert.assertTrue(getType(mapType.getKeyType()) instanceof StringType);
        Assert.assertTrue(getType(mapType.getValueType()) instanceof StructType);
        // Struct values are identified by their fully qualified dotted name rather than by a Java
        // class.
        StructType valGenArg = (StructType) getType(mapType.getValueType());
        Assert.assertEquals("com.vmware.vapi.test.echo_generics.simple_structure_with_id", valGenArg.getName());

        type = testStructure._getType().getField("map_field_with_id");
        Assert.assertTrue(type instanceof MapType);
        mapType = (MapType) type;
        Assert.assertTrue((Object) getType(mapType.getKeyType()) instanceof IdType);
        Assert.assertTrue(getType(mapType.getValueType()) instanceof StructType);
        valGenArg = (StructType) getType(mapType.getValueType());
        Assert.assertEquals("com.vmware.vapi.test.echo_generics.simple_structure_with_id", valGenArg.getName());

        type = testStructure._getType().getField("map_field_with_long");
        Assert.assertTrue(type instanceof MapType);
        mapType = (MapType) type;
        Assert.assertTrue((Object) getType(mapType.getKeyType()) instanceof IntegerType);
        // Here the roles are swapped: an integer key maps to an ID value.
        Assert.assertTrue((Object) getType(mapType.getValueType()) instanceof IdType);
    }

    @Test
    public void testGenericsIdResourceSupport() {
        EchoGenericsTypes.MapAndSetTestStructure testStructure = new EchoGenericsTypes.MapAndSetTestStructure();
        // Casts straight to MapType and IdType without resolving references, so these fields must
        // hold the concrete types directly or the cast throws.
        MapType mapType = (MapType) testStructure._getType().getField("map_field_with_id");
        Assert.assertEquals("com.vmware.resource_echo_generics",
                ((IdType) (Object) mapType.getKeyType()).getResourceType());

        mapType = (MapType) testStructure._getType().getField("map_field_with_long");
        Assert.assertEquals("test_resource_long_id", ((IdType) (Object) mapType.getValueType()).getResourceType());

        SetType setType = (SetType) testStructure._getType().getField("set_field_with_id");
        Assert.assertEquals("test_resource_id", ((IdType) (Object) setType.getElementType()).getResourceType());
    }

    /**
     * Follows TypeReference chains recursively until a concrete type is reached. For example, a
     * reference that resolves to another reference, which resolves to StringType, yields
     * StringType; a non-reference is returned unchanged.
     */
    private Type getType(Type type) {
        if ((Object) type instanceof TypeReference) {
            return getType(((TypeReference) (Object) type).resolve());
        }
        return type;
    }

}
