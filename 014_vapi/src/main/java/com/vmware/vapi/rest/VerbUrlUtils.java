/*
 * Verb-style URL handling built on RestUrlUtils. The result of trimRequestUri and canonicalize is
 * passed through one shared decoder configured with six characters, and query strings are split
 * into key/value pairs by one shared QueryPairParser. The same URI pipeline feeds both the
 * request-info URI and template variable extraction, so paths are matched and variables are read
 * from identical text. Query maps group values by key, while split lists rebuild "key=value"
 * strings.
 */
package com.vmware.vapi.rest;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

/**
 * This class provides utility functions to extract request params and
 * decode or fetch data from an {@link HttpServletRequest}.
 */
public class VerbUrlUtils extends RestUrlUtils {
    private static final char[] CHARS_TO_DECODE_AFTER_DISPATCH = new char[] {
        '/',
        '?',
        '#',
        '[',
        ']',
        '%'
    };

    private static final OmittingURLDecoder UNRESERVED_DECODER = new OmittingURLDecoder(
            CHARS_TO_DECODE_AFTER_DISPATCH);
    private static final QueryPairParser QUERY_PARSER = new QueryPairParser();

    @Override
    protected String getRestRequestInfoUri(HttpServletRequest req) {
        return UNRESERVED_DECODER.decode(canonicalize(trimRequestUri(req)));
    }

    @Override
    public Map<String, String>
            extractUriTemplateVariables(String templateToMatch, HttpServletRequest req) {
        String originalUri = UNRESERVED_DECODER.decode(canonicalize(trimRequestUri(req)));
        return pathMatcher.extractUriTemplateVariables(templateToMatch, originalUri);
    }

    @Override
    protected Map<String, List<String>> getDecodedQueryMap(String queryString) {
        return Collections.unmodifiableMap(decodeQuery(queryString, ""));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Map<String, List<String>> decodeQuery(String queryString, String emptyValue) {
        // If the parser yields (a,1), (a,2), (b,"") the map is a→[1,2], b→[emptyValue]. Values
        // keep parser order within a key, and getDecodedQueryMap passes "" so empty values stay
        // empty.
        return QUERY_PARSER.parse(queryString).stream()
                .collect(Collectors.groupingBy(pair -> pair.getKey(),
                        Collectors.mapping(
                            pair -> "".equals(pair.getValue())
                                ? emptyValue
                                : pair.getValue(),
                                Collectors.toList())));
    }

    @Override
    public List<String> splitQuery(String queryString, boolean removeReserved) {
        // The removeReserved flag is not consulted; both overloads return the same list.
        return splitQuery(queryString);
    }

    @Override
    public List<String> splitQuery(String queryString) {
        return QUERY_PARSER.parse(queryString)
                .stream()
                .map(pair -> pair.getValue() != null
                        ? String.format("%s=%s", pair.getKey(), pair.getValue())
                        : pair.getKey())
                .collect(Collectors.toList());
    }

    @Override
    public String decodeReservedChars(String value) {
        return UNRESERVED_DECODER.decodeOmitted(value);
    }
}
