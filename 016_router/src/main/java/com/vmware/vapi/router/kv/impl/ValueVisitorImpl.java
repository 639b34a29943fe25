package com.vmware.vapi.router.kv.impl;

import com.vmware.vapi.data.BlobValue;
import com.vmware.vapi.data.BooleanValue;
import com.vmware.vapi.data.DataType;
import com.vmware.vapi.data.DoubleValue;
import com.vmware.vapi.data.IntegerValue;
import com.vmware.vapi.data.ListValue;
import com.vmware.vapi.data.OptionalValue;
import com.vmware.vapi.data.SecretValue;
import com.vmware.vapi.data.StringValue;
import com.vmware.vapi.data.StructValue;
import com.vmware.vapi.data.ValueVisitor;
import com.vmware.vapi.data.VoidValue;

/**
 * {@link ValueVisitor} used for obtaining a {@link String} representation
 * for the cache id provided by the result of a method invocation.
 *
 */
public class ValueVisitorImpl implements ValueVisitor {

    private String outputValue;
    private DataType dataType;

    /**
     * Visitor method for {@link VoidValue}.
     */
    @Override
    public void visit(VoidValue value) {
        outputValue = "";
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link BooleanValue}.
     */
    @Override
    public void visit(BooleanValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link IntegerValue}.
     */
    @Override
    public void visit(IntegerValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link DoubleValue}.
     */
    @Override
    public void visit(DoubleValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link StringValue}.
     */
    @Override
    public void visit(StringValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link SecretValue}.
     */
    @Override
    public void visit(SecretValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link BlobValue}.
     */
    @Override
    public void visit(BlobValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link OptionalValue}.
     */
    @Override
    public void visit(OptionalValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link ListValue}.
     */
    @Override
    public void visit(ListValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Visitor method for {@link StructValue}.
     */
    @Override
    public void visit(StructValue value) {
        outputValue = value.toString();
        dataType = value.getType();
    }

    /**
     * Returns the string representation of the value visited.
     *
     * @return string representation of the value visited.
     */
    public String getOutputValue() {
        return outputValue;
    }

    /**
     * Returns the data type of the value visited.
     *
     * @return data type of the value visited.
     */
    public DataType getDataType() {
        return dataType;
    }
}
