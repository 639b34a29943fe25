package com.vmware.vapi.bindings.type;

import com.vmware.vapi.bindings.ApiEnumeration;

/**
 * Enumeration type: a StringValue on the wire, an {@link ApiEnumeration} subclass in Java.
 * Values unknown to the binding class are kept by name.
 */
public class EnumType implements Type {

    private final String name;
    private final Class<? extends ApiEnumeration<?>> bindingClass;

    public EnumType(String name, Class<? extends ApiEnumeration<?>> bindingClass) {
        this.name = name;
        this.bindingClass = bindingClass;
    }

    public String getName() {
        return name;
    }

    public Class<? extends ApiEnumeration<?>> getBindingClass() {
        return bindingClass;
    }

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
