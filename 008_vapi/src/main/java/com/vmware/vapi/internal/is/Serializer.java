/*
 * Serializes a static binding structure whose type is marked as a model into XML through an
 * XmlOutputHandler. Both serialize paths run the same three checks, build resource metadata from
 * the structure's StructType and value, and pass the data value plus that metadata to a
 * ValueSerializer. The deprecated path takes a caller-supplied field-spec map and converts the
 * binding with a TypeConverter; the current path uses ModelMetadataBuilder and the structure's own
 * data value.
 */
package com.vmware.vapi.internal.is;

import com.vmware.vapi.bindings.DynamicStructure;
import com.vmware.vapi.bindings.StaticStructure;
import com.vmware.vapi.bindings.Structure;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.internal.bindings.TypeConverter;
import com.vmware.vapi.internal.bindings.TypeConverterImpl;
import com.vmware.vapi.is.BindingFieldSpec;
import com.vmware.vapi.is.DocumentConfig;
import com.vmware.vapi.is.IsAttributeGenerator;
import com.vmware.vapi.is.ModelMetadata;
import com.vmware.vapi.is.XmlOutputHandler;
import com.vmware.vapi.is.exception.SerializationException;

import java.util.Map;

public class Serializer implements com.vmware.vapi.is.Serializer {

    private final TypeConverter typeConverter;

    /**
     * Created once per Serializer with the id generator, and shared by every serialize call.
     */
    private final ValueSerializer serializer;

    /**
     * Constructs default serializer.
     */
    public Serializer() {
        // No id generator is handed to the ValueSerializer.
        this(null);
    }

    /**
     * Constructs serializer with id generator.
     * @param idGenerator that will be used to generate identifiers for internal references.
     */
    public Serializer(IsAttributeGenerator idGenerator) {
        this.typeConverter = new TypeConverterImpl();
        this.serializer = new ValueSerializer(idGenerator);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.vmware.vapi.is.Serializer#serialize(com.vmware.vapi.bindings.Structure
     * , com.vmware.vapi.is.XmlOutputHandler)
     */
    @Override
    public void serialize(Structure object, XmlOutputHandler outputHandler)
            throws SerializationException {
        // The cast picks the DocumentConfig overload; a bare null would match both the Map and the
        // DocumentConfig overloads and not compile.
        serialize(object, outputHandler, (DocumentConfig) null);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.vmware.vapi.is.Serializer#serialize(com.vmware.vapi.bindings.Structure
     * , com.vmware.vapi.is.XmlOutputHandler, java.util.Map)
     */
    @Override
    @Deprecated
    public void serialize(Structure object, XmlOutputHandler outputHandler,
            Map<String, BindingFieldSpec> fieldInfo)
            throws SerializationException {

        // DynamicStructure is checked first so it gets its own message; any other non-static
        // Structure falls to the next check.
        if (object instanceof DynamicStructure) {
            throw new SerializationException(
                    "Cannot serialize dynamic structures as resource models. Their bindings do "
                            + "not have information about resources and resource identifiers.");
        }

        if (!(object instanceof StaticStructure)) {
            throw new SerializationException("Unknown structure type "
                + object.getClass().getName());
        }

        StaticStructure objectAsStatic = (StaticStructure) object;
        StructType type = objectAsStatic._getType();

        // Only types whose isModel flag is set are accepted, so non-model structures never reach
        // metadata extraction.
        if (!type.isModel()) {
            throw new SerializationException(
                    "Can not serialize structure that is not a model");
        }

        DocInfo docInfo = extractMetadata(type, fieldInfo, objectAsStatic);

        // The cast assumes the converter yields a StructValue for a StructType; any other result
        // raises ClassCastException.
        serializer.serialize((StructValue)typeConverter.convertToVapi(object, type), docInfo,
                outputHandler);
    }

    private DocInfo extractMetadata(StructType type,
            Map<String, BindingFieldSpec> fieldInfo, StaticStructure object) {
        // The visitor is seeded with the field specs, the root type and the instance, then driven
        // by accepting it on the type; its DocInfo is read only after the walk.
        MetadataBuilder metadataVisitor =
                new MetadataBuilder(fieldInfo, type, object);
        type.accept(metadataVisitor);

        return metadataVisitor.getDocInfo();
    }

    @Override
    public void serialize(Structure object, XmlOutputHandler outputHandler,
            DocumentConfig documentConfig) throws SerializationException {

        if (object instanceof DynamicStructure) {
            throw new SerializationException(
                    "Cannot serialize dynamic structures as resource models. Their bindings do "
                            + "not have information about resources and resource identifiers.");
        }

        if (!(object instanceof StaticStructure)) {
            throw new SerializationException("Unknown structure type "
                + object.getClass().getName());
        }

        StaticStructure objectAsStatic = (StaticStructure) object;
        StructType type = objectAsStatic._getType();

        if (!type.isModel()) {
            throw new SerializationException(
                    "Can not serialize structure that is not a model");
        }

        // No field specs are passed here: resource and id information come only from the IdType
        // entries ModelMetadataBuilder finds while walking the value.
        ModelMetadata metadata = ModelMetadataBuilder.build(objectAsStatic);

        serializer.serialize(objectAsStatic._getDataValue(), metadata,
                documentConfig, outputHandler);
    }
}
