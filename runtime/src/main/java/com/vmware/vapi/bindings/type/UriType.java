package com.vmware.vapi.bindings.type;

/**
 * URI type; maps StringValue to java.net.URI.
 */
public class UriType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
