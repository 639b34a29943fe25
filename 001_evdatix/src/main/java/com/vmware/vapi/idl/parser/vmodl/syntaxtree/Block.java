package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node of three children: an opening token, a list of inner items and a closing token.
 */
public class Block extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>Block</code> instance.
     *
     * @param n0 <code>NodeToken</code> instance for the first element
     * @param n1 <code>NodeListOptional</code> instance for the second element
     * @param n2 <code>NodeToken</code> instance for the third element
     */
    public Block (NodeToken n0, NodeListOptional n1, NodeToken n2) {
        // Each child is stored as passed, including null. The parent link is set only when the
        // child is non-null.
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
     * Constructs a new <code>Block</code> instance.
     *
     * @param n0 <code>NodeListOptional</code> instance for the first element
     */
    public Block (NodeListOptional n0) {
        // This constructor creates new "{" and "}" tokens itself, so callers pass only the inner
        // list.
        nodeToken = new NodeToken("{");

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        // Placed between the synthesized tokens to keep the fields in source order.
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
        // The static type of this selects the visitor's Block overload, and the visitor decides
        // about descending into children.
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
     * Plain assignment. The parent is not informed of this node.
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
     * Direct writes to these public fields skip setParent, so parent links can go stale.
     */
    public NodeToken nodeToken;
    public NodeListOptional nodeListOptional;
    public NodeToken nodeToken1;
    private INode parent;

}
