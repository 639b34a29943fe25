/*
 * Binding for an open HTTP method enumeration whose seven predefined names are shared singleton
 * constants. valueOf returns the shared constant for a known name and a new instance for any other
 * name. getEnumValue maps names outside the Values set to _UNKNOWN. readResolve sends deserialized
 * predefined values back through valueOf, so they come back as the shared constants.
 */
package com.vmware.vapi.rest.navigation;

import com.vmware.vapi.bindings.ApiEnumeration;

import java.util.Map;

/**
 * Binding for the http_method enumeration. Open enumeration: valueOf accepts names outside the
 * predefined set, and such instances report _UNKNOWN from getEnumValue.
 */
public final class HttpMethod extends ApiEnumeration<HttpMethod> {

    public enum Values {
        GET,
        HEAD,
        POST,
        PUT,
        PATCH,
        DELETE,
        OPTIONS,
        _UNKNOWN
    }

    /* Static definitions of the predefined enum values */
    public static final HttpMethod GET = new HttpMethod("GET");
    public static final HttpMethod HEAD = new HttpMethod("HEAD");
    public static final HttpMethod POST = new HttpMethod("POST");
    public static final HttpMethod PUT = new HttpMethod("PUT");
    public static final HttpMethod PATCH = new HttpMethod("PATCH");
    public static final HttpMethod DELETE = new HttpMethod("DELETE");
    public static final HttpMethod OPTIONS = new HttpMethod("OPTIONS");

    private static final long serialVersionUID = 1L;
    /**
     * Static fields are initialized in textual order, so this array and the map below must stay
     * after the constants, or they would capture nulls.
     */
    private static final HttpMethod[] predefinedValues = {
        GET,
        HEAD,
        POST,
        PUT,
        PATCH,
        DELETE,
        OPTIONS
    };
    private static final Map<String, HttpMethod> nameToValueMap = buildNameMap(predefinedValues);

    private HttpMethod() {
        // Gives an instance with no explicit name the name "_UNKNOWN".
        super(Values._UNKNOWN.name());
    }

    private HttpMethod(String name) {
        super(name);
    }

    public static HttpMethod[] values() {
        // Returns a copy, so changes made by the caller cannot alter the shared array.
        return predefinedValues.clone();
    }

    public static HttpMethod valueOf(String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        HttpMethod predefined = nameToValueMap.get(name);
        if (predefined != null) {
            return predefined;
        }
        // For example, "TRACE" gets a new instance on every call, so two such results are not the
        // same object.
        return new HttpMethod(name);
    }

    public boolean isUnknown() {
        // True both for names not in Values, such as "TRACE", and for the literal name "_UNKNOWN".
        return getEnumValue() == Values._UNKNOWN ? true : false;
    }

    public Values getEnumValue() {
        try {
            // Values.valueOf throws IllegalArgumentException for names that are not constants, and
            // that case is mapped to _UNKNOWN below.
            return Values.valueOf(name());
        } catch (IllegalArgumentException ex) {
            return Values._UNKNOWN;
        }
    }

    private Object readResolve() {
        // A predefined name read from a stream is replaced by its singleton, while an unknown name
        // still yields a new instance.
        return HttpMethod.valueOf(name());
    }
}
