package com.vmware.vapi.bindings.type;

/**
 * Date-time type; maps an RFC 3339 StringValue to Calendar.
 */
public class DateTimeType implements Type {

    @Override
    public void accept(TypeVisitor visitor) {
        visitor.visit(this);
    }
}
