package com.vmware.vapi.test.enumerations;

import com.vmware.vapi.bindings.ApiEnumeration;

import java.util.Map;

/**
* Enumeration TestEnum defines all valid values.
* <p>
*
*/
public final class TestEnum extends ApiEnumeration<TestEnum> {
    /**
     * Lists the known names plus _UNKNOWN, which stands for any name not declared here.
     */
    public static enum Values {


      TWO,


      THREE,


      FOUR,


      _UNKNOWN,

    }

    public static final TestEnum TWO =
    new TestEnum("TWO");

    public static final TestEnum THREE =
    new TestEnum("THREE");

    public static final TestEnum FOUR =
    new TestEnum("FOUR");

    private static final long serialVersionUID = 1L;

    /**
     * _UNKNOWN is left out, so values() and the name map hold only TWO, THREE and FOUR.
     */
    private static final TestEnum[] $VALUES = {TWO, THREE, FOUR};
    private static final Map<String, TestEnum> $NAME_TO_VALUE_MAP = ApiEnumeration.buildNameMap($VALUES);

    private TestEnum() {
    	// This constructor is declared private to avoid external instantiation
        // The base ApiEnumeration constructor will spawn an object with the _UNKNOWN
        // value as its name.
     super(Values._UNKNOWN.name());
    }

    private TestEnum(String value) {
        super(value);
    }

    public static TestEnum[] values() {
        // Returns a copy so callers cannot change the shared array.
        return $VALUES.clone();
    }

    public static TestEnum valueOf(String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        // Known names return the shared constant, so identity comparison holds for them.
        TestEnum predefined = $NAME_TO_VALUE_MAP.get(name);
        if (predefined != null) {
            return predefined;
        }
        // If the enumeration name is currently unknown, a new instance of TestEnum
        // will spawn, which name will be equal to "name"
        return new TestEnum(name);
    }

    public boolean isUnknown() {
        return getEnumValue() == Values._UNKNOWN;
    }

    public Values getEnumValue() {
        try {
            // A name outside Values maps to _UNKNOWN. For example valueOf("FIVE").getEnumValue()
            // is _UNKNOWN and isUnknown() is true.
            return Values.valueOf(name());
        } catch (IllegalArgumentException e) {
            return Values._UNKNOWN;
        }
    }

    // Override deserialization process
    // An instance of ApiEnumeration that was previously serialized must resolve
    // to a static ApiEnumeration constant, instead of returning a new deserialized instance
    // of the enumeration. For this reason, a class that implements ApiEnumeration must have
    // a readResolve method.
    private Object readResolve() {
        // A deserialized known name resolves back to its shared constant.
        return valueOf(this.name());
    }
}
