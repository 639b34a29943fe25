/*
 * Resolves the routing value and identifier type from a list of candidate routing attributes
 * configured on the operation's routing metadata. Attributes are tried in order. The first one
 * whose value, read through the inherited methodParameter, is non-null supplies the value and is
 * also the attribute used for the identifier type lookup.
 */
package com.vmware.vapi.router.metadata.impl;

import com.vmware.vapi.data.DataValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.router.common.Logger;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.common.errors.RouterMetadataException;
import com.vmware.vapi.router.metadata.RoutingMetadataInfo;
import com.vmware.vapi.router.metadata.RoutingParameter;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class IdRoutingParameter extends RoutingParameter {

    private static final Logger LOGGER = Logger.get(IdRoutingParameter.class);

    @Override
    public Pair<String, String> getValueAndIdentifierType(DataValue dataValue, RoutingMetadataInfo routingMetadataInfo) {
        List<String> routingAttributes = routingMetadataInfo.getRoutingAttributes();
        StructValue structValue = (StructValue) dataValue;

        String routingValue = null;
        String identifierTypeValue = null;
        // The loop stops at the first non-null value even when it is blank, so for attributes
        // ["a", "b"] with a = "" the check below throws and "b" is never read.
        for (String routingAttribute : routingAttributes) {
            routingValue = methodParameter.getValue(structValue, routingAttribute);

            if (routingValue != null) {
                LOGGER.debug("Got routing id value {0} on routing parameter {1} for operation {2}", routingValue, routingAttribute, routingMetadataInfo.getMethodInfo().getIdentifier());
                identifierTypeValue = prepareIdentifierType(routingMetadataInfo, structValue, routingAttribute);
                break;
            }

        }

        // isBlank covers both no attribute yielding a value (null) and a chosen value that is
        // empty or whitespace; an empty attribute list also ends here.
        if (StringUtils.isBlank(routingValue)) {
            String msg = String.format("Routing id value not found on "
                    + "routing attributes definition %s. Probbably optional field"
                    + " was passed with no value and no alternative. Processing to LOCAL routing.", routingAttributes);
            throw new RouterMetadataException(msg);
        }

        return new Pair<>(routingValue, identifierTypeValue);
    }

    /**
     * Identifier type failures are swallowed: RouterMetadataException is logged at debug level and
     * mapped to an empty string, leaving the routing value usable.
     */
    private String prepareIdentifierType(RoutingMetadataInfo routingMetadataInfo, StructValue structValue, String routingAttribute) {
        String identifierTypeValue = null;
        try {
            identifierTypeValue = getIdentifierType(structValue, routingMetadataInfo, routingAttribute);
            LOGGER.debug("Got identifier type value {0} on routing parameter {1} for operation {2}", identifierTypeValue, routingAttribute, routingMetadataInfo.getMethodInfo().getIdentifier());
        } catch (RouterMetadataException ex) {
            LOGGER.debug("Identifier type won''t be added to the pair of values. Returning empty string");
            identifierTypeValue = "";
        }
        return identifierTypeValue;
    }

    /**
     * Obtain the identifier type for the field if specified. If not - lookup
     * its value in an identifier type holder
     *
     * @param input struct containing a list of fields
     * @param routingMetadataInfo routing metadata of the operation
     * @param routingAttribute name of the routing field
     * @return The identifier type
     */
    String getIdentifierType(StructValue input, RoutingMetadataInfo routingMetadataInfo, String routingAttribute) {
        // Delegates to methodParameter with the attribute name as the field path, unlike
        // FirstIdRoutingParameter, which uses the first parameter's name.
        return methodParameter.getIdentifierTypeValue(input, routingAttribute, routingMetadataInfo);
    }

}
