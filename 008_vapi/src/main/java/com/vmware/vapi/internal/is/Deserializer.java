package com.vmware.vapi.internal.is;

import com.vmware.vapi.CoreException;
import com.vmware.vapi.bindings.DynamicStructClassResolver;
import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.DynamicStructType;
import com.vmware.vapi.bindings.type.Type;
import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.BindingsUtil;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.internal.bindings.convert.NameToTypeResolver;
import com.vmware.vapi.internal.bindings.convert.impl.DefaultConverterFactory;
import com.vmware.vapi.internal.bindings.convert.impl.MapBasedNameToTypeResolver;
import com.vmware.vapi.is.XmlInputSource;
import com.vmware.vapi.is.exception.DeserializationException;

import org.apache.commons.lang.Validate;

/**
 * Deserializes the XML content into Java structure instance
 */
public class Deserializer implements com.vmware.vapi.is.Deserializer {
    /**
     * Converts the intermediate DataValue into binding objects. Parsing itself is done by the
     * ValueDeserializer below.
     */
    private final TypeConverter typeConverter;
    private final ValueDeserializer deserializer;

    /**
     * Constructor
     *
     * @param typeConverter converter instance to be used to get java value
     *        based on the DataValue
     */
    public Deserializer(TypeConverter typeConverter) {
        this.typeConverter = typeConverter;
        this.deserializer = new ValueDeserializer();
    }

    /**
     * Deserializer constructor which uses the default type converter.
     */
    public Deserializer() {
        this(new TypeConverterImpl());
    }

    /**
     * Deserializer constructor which sets a custom {@link com.vmware.vapi.internal.bindings.convert.ConverterFactory}
     * based on input resolver.
     *
     * @param resolver user-defined resolver. Used to get the {@link Type} for
     *        a given dynamic {@link com.vmware.vapi.data.StructValue}.
     */
    public Deserializer(final DynamicStructClassResolver resolver) {
        // Looks up dynamic structure names through the caller's resolver first. If the resolver
        // returns null, the name is looked up in the standard error types.
        this(new TypeConverterImpl(
                new DefaultConverterFactory(
                        new NameToTypeResolver() {
                            @Override
                            public Type resolve(String name) {
                                // The resolver receives a StructValue built from the name alone.
                                Class<? extends StaticStructure> t = resolver.resolveTargetClass(
                                        new StructValue(name));
                                if (t != null) {
                                    return BindingsUtil.extractBindingType(t);
                                }
                                return MapBasedNameToTypeResolver.STANDARD_ERRORS.get(name);
                            }
                        }
                )
        ));
    }

    /**
     * Deserialize the XML content into Java structure instance
     *
     * @param inputSource input source to access an XML stream
     * @param clazz type of the struct being expected in the input source
     * @return Java structure instance for the deserialized XML content
     * @throws com.vmware.vapi.is.exception.DeserializationException
     *            If there is an error reading the structure
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends Structure> T deserialize(XmlInputSource inputSource, Class<T> clazz) throws DeserializationException {
        Validate.notNull(clazz);

        // Throws DeserializationException for classes that are neither dynamic nor static
        // structures.
        Type type = getType(clazz);
        // Only the erased bound Structure is checked here; a wrong concrete class fails at the
        // caller's assignment.
        return (T) deserialize(inputSource, type);
    }

    /**
     * Deserialize the XML content into Java structure instance
     *
     * @param inputSource input source to access an XML stream
     * @param type type of the structure being expected in the input source
     * @return Java structure instance for the deserialized XML content
     * @throws com.vmware.vapi.is.exception.DeserializationException
     *            If there is an error reading the structure
     */
    @Override
    public Object deserialize(XmlInputSource inputSource, Type type) throws DeserializationException {
        Validate.notNull(inputSource);
        Validate.notNull(type);
        // Exceptions from reading the XML propagate unchanged. Only conversion failures below are
        // wrapped.
        DataValue value = this.deserializer.deserialize(inputSource);
        try {
            return this.typeConverter.convertToJava(value, type);
        } catch (CoreException ex) {
            throw new DeserializationException("Failed to convert deserialized DataValue to binding structure", ex);
        }
    }

    /**
     * Gets the type of the class
     *
     * @param clazz class whose type is required
     * @return type of the class
     */

    private static <T extends Structure> Type getType(Class<T> clazz) {
        // Dynamic is tested first, so a class that implements both interfaces is treated as
        // dynamic.
        if (DynamicStructure.class.isAssignableFrom(clazz)) {
            return new DynamicStructType();
        } else if (StaticStructure.class.isAssignableFrom(clazz)) {
            try {
                return BindingsUtil.extractBindingType(clazz);
            } catch (Exception e) {
                throw new DeserializationException("Error getting binding class type information.");
            }
        }
        throw new DeserializationException("Unknown structure type " + clazz.getName());
    }
}
