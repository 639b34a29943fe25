package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node of three children: an opening token, a list of member declarations and a closing token.
 */
public class ClassOrInterfaceBody extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>ClassOrInterfaceBody</code> instance.
     *
     * @param n0 <code>NodeToken</code> instance for the first element
     * @param n1 <code>NodeListOptional</code> instance for the second element
     * @param n2 <code>NodeToken</code> instance for the third element
     */
    public ClassOrInterfaceBody (NodeToken n0, NodeListOptional n1, NodeToken n2) {
        // Children are stored in argument order, null included. Only non-null ones get this node
        // as their parent.
        nodeToken = n0;

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        nodeListOptional = n1;

        if (nodeListOptional != null) {
            nodeListOptional.setParent(this);
        }

        nodeToken1 = n2;

        if (nodeToken1 != null) {
            nodeToken1.setParent(this);
        }
    }

    /**
     * Constructs a new <code>ClassOrInterfaceBody</code> instance.
     *
     * @param n0 <code>NodeListOptional</code> instance for the first element
     */
    public ClassOrInterfaceBody (NodeListOptional n0) {
        // This constructor builds new "{" and "}" tokens itself, so callers pass only the member
        // list. Each call creates new instances.
        nodeToken = new NodeToken("{");

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        // Set between the two synthesized tokens so the fields keep source order.
        nodeListOptional = n0;

        if (nodeListOptional != null) {
            nodeListOptional.setParent(this);
        }

        nodeToken1 = new NodeToken("}");

        if (nodeToken1 != null) {
            nodeToken1.setParent(this);
        }
    }

    /**
     * Accepts the <code>vis</code> <code>IRetArguVisitor</code> instance to visit this node.
     *
     * @param <R> the return type of the visitor, and of this visit method
     * @param <A> the type of the argument of the visitor, and of this visit
     *            method
     *
     * @param vis <code>IRetArguVisitor</code> instance to visit this node
     * @param argu Argument of type <code>A</code> to perform the visit with
     * @return A value of type <code>R</code>
     */
    @Override
    public <R, A> R accept(IRetArguVisitor<R, A> vis, A argu) {
        // Overload resolution on the static type of this selects the visitor's
        // ClassOrInterfaceBody method.
        return vis.visit(this, argu);
    }

    /**
     * Accepts the <code>vis</code> <code>IRetVisitor</code> instance to visit this node.
     *
     * @param <R> the return type of the visitor, and of this visit method
     *
     * @param vis <code>IRetVisitor</code> instance to visit this node
     * @return A value of type <code>R</code>
     */
    @Override
    public <R> R accept(IRetVisitor<R> vis) {
        return vis.visit(this);
    }

    /**
     * Accepts the <code>vis</code> <code>IVoidArguVisitor</code> instance to visit this node.
     *
     * @param <A> the type of the argument of the visitor, and of this visit
     *            method
     *
     * @param vis <code>IVoidArguVisitor</code> instance to visit this node
     * @param argu Argument of type <code>A</code> to perform the visit with
     */
    @Override
    public <A> void accept(IVoidArguVisitor<A> vis, A argu) {
        vis.visit(this, argu);
    }

    /**
     * Accepts the <code>vis</code> <code>IVoidVisitor</code> instance to visit this node.
     *
     * @param vis <code>IVoidVisitor</code> instance to visit this node
     */
    @Override
    public void accept(IVoidVisitor vis) {
        vis.visit(this);
    }

    /**
     * Plain assignment. The parent's fields are not touched.
     */
    @Override
    public void setParent(INode parent) {
        this.parent = parent;
    }

    @Override
    public INode getParent() {
        return parent;
    }

    /**
     * Public and mutable. Direct replacement bypasses setParent, so parent links are not kept in
     * step.
     */
    public NodeToken nodeToken;
    public NodeListOptional nodeListOptional;
    public NodeToken nodeToken1;
    private INode parent;

}
