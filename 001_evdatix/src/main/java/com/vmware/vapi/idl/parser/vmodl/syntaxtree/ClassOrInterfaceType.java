package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node of three children: a leading token, an optional part and a trailing list. There is no
 * convenience constructor, so all three come from the caller.
 */
public class ClassOrInterfaceType extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>ClassOrInterfaceType</code> instance.
     *
     * @param n0 <code>NodeToken</code> instance for the first element
     * @param n1 <code>NodeOptional</code> instance for the second element
     * @param n2 <code>NodeListOptional</code> instance for the third element
     */
    public ClassOrInterfaceType (NodeToken n0, NodeOptional n1, NodeListOptional n2) {
        // Arguments are stored as given, null included. The parent link is set only on non-null
        // children.
        nodeToken = n0;

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        nodeOptional = n1;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        // The trailing list is held as one child regardless of how many entries it has.
        nodeListOptional = n2;

        if (nodeListOptional != null) {
            nodeListOptional.setParent(this);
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
        // Overload resolution on the static type of this picks the visitor's ClassOrInterfaceType
        // method.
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
     * Stores the link only. The parent is left unchanged.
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
     * Public and mutable. A child assigned here directly keeps its old parent link.
     */
    public NodeToken nodeToken;
    public NodeOptional nodeOptional;
    public NodeListOptional nodeListOptional;
    private INode parent;

}
