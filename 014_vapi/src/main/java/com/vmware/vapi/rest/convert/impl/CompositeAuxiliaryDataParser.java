/*
 * Merges the key/value maps produced by several auxiliary data parsers into one map per request.
 * The parsers are called in list order, so a later parser's value replaces an earlier one for the
 * same key.
 */
package com.vmware.vapi.rest.convert.impl;

import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.rest.convert.AuxiliaryDataParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public class CompositeAuxiliaryDataParser implements AuxiliaryDataParser {
    private final List<AuxiliaryDataParser> composed;
    public CompositeAuxiliaryDataParser(List<AuxiliaryDataParser> composed){
        Validate.notNull(composed);
        Validate.noNullElements(composed);
        // The caller's list is kept, not copied, so later changes to it change which parsers run.
        this.composed = composed;
    }
    public CompositeAuxiliaryDataParser(AuxiliaryDataParser... parsers){
        Validate.notNull(parsers);
        Validate.noNullElements(parsers);
        this.composed = Arrays.asList(parsers);
    }

    @Override
    public Map<String, String> read(HttpServletRequest source) {
        Map<String, String> result = new HashMap<String, String>();
        for (AuxiliaryDataParser parser : composed) {
            result.putAll(parser.read(source));
        }
        return result;
    }

}
