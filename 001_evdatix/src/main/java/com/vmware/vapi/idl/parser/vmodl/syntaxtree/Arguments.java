package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node of three children: an opening token, an optional inner part and a closing token. The suffix
 * 1 in nodeToken1 marks position only.
 */
public class Arguments extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>Arguments</code> instance.
     *
     * @param n0 <code>NodeToken</code> instance for the first element
     * @param n1 <code>NodeOptional</code> instance for the second element
     * @param n2 <code>NodeToken</code> instance for the third element
     */
    public Arguments (NodeToken n0, NodeOptional n1, NodeToken n2) {
        // Every argument is kept as passed. Nulls are stored but receive no parent link, so
        // visitors should expect them.
        nodeToken = n0;

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        nodeOptional = n1;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        nodeToken1 = n2;

        if (nodeToken1 != null) {
            nodeToken1.setParent(this);
        }
    }

    /**
     * Constructs a new <code>Arguments</code> instance.
     *
     * @param n0 <code>NodeOptional</code> instance for the first element
     */
    public Arguments (NodeOptional n0) {
        // This constructor builds its own "(" and ")" tokens, so callers pass only the optional
        // inner part. Each call creates new token instances.
        nodeToken = new NodeToken("(");

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        // Assigned between the two synthesized tokens so the fields keep source order.
        nodeOptional = n0;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        nodeToken1 = new NodeToken(")");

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
        // The static type of this selects the Arguments overload of the visitor.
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
     * Only stores the reference. The parent's fields are left untouched.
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
     * Public fields can be replaced directly, but doing so leaves the replacement's parent link
     * unset.
     */
    public NodeToken nodeToken;
    public NodeOptional nodeOptional;
    public NodeToken nodeToken1;
    private INode parent;

}
