package com.vmware.vapi.router.provider.impl;

import com.vmware.vapi.router.common.CisId;
import com.vmware.vapi.router.common.CisIdParser;
import com.vmware.vapi.router.common.Pair;
import com.vmware.vapi.router.provider.RoutingIdBuilder;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Build routing CisId for CisId values that are used for routing or authorization.
 * This builder applies id processors on each routing id before it uses as input for
 * authorization and routing.
 */
public class RoutingIdBuilderImpl implements RoutingIdBuilder {

    @Autowired
    private CisIdParser cisIdParser;

    /**
     * List of CisId processors that are going to be executed when building routing ids.
     * Instances of this list should be thread-safe.
     */
    private final List<RoutingIdProcessor> idProcessors;

    /**
     * Constructor.
     * @param idProcessors list of Id processors that will be applied when building
     * routing id.
     */
    public RoutingIdBuilderImpl(List<RoutingIdProcessor> idProcessors) {
        // Processors run in list order, each receiving the previous one's output. The list is kept
        // as given, not copied.
        this.idProcessors = idProcessors;
    }

    /**
     * @see {@link RoutingIdBuilder#buildRoutingCisId(Pair)}
     */
    @Override
    public CisId buildRoutingCisId(Pair<String, String> routingIdToIdentifierType) {

        String routingId = routingIdToIdentifierType.getFirst();
        String identifierType = routingIdToIdentifierType.getSecond();

        RoutingIdData routingIdData = new RoutingIdData(routingId, identifierType);

        // With an empty list the original id is parsed unchanged.
        for (RoutingIdProcessor routingIdProcessor : idProcessors) {
            routingIdData = routingIdProcessor.processId(routingIdData);
        }

        CisId cisId = routingIdData.getCisId();
        // Parsing uses identifierType from the input pair, not the one carried by the processed
        // data.
        if (cisId == null) {
            // The processors have not provided the CisId object, so it needs to be parsed
            String id = routingIdData.getId();
            cisId = cisIdParser.parseId(id, identifierType);
        }

        return cisId;

    }

    /**
     * @param cisIdParser
     */
    public void setCisIdParser(CisIdParser cisIdParser) {
        this.cisIdParser = cisIdParser;
    }
}
