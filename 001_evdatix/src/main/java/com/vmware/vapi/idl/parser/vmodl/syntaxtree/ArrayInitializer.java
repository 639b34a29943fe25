package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node of four children in source order: an opening token, two optional parts and a closing token.
 * nodeOptional holds n1 and nodeOptional1 holds n2.
 */
public class ArrayInitializer extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>ArrayInitializer</code> instance.
     *
     * @param n0 <code>NodeToken</code> instance for the first element
     * @param n1 <code>NodeOptional</code> instance for the second element
     * @param n2 <code>NodeOptional</code> instance for the third element
     * @param n3 <code>NodeToken</code> instance for the fourth element
     */
    public ArrayInitializer (NodeToken n0, NodeOptional n1, NodeOptional n2, NodeToken n3) {
        // Arguments are stored as given, and only non-null ones get this node as their parent. A
        // null child stays null in its field.
        nodeToken = n0;

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        nodeOptional = n1;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        // The second optional is kept apart from the first. Swapping the two would reorder what
        // visitors see.
        nodeOptional1 = n2;

        if (nodeOptional1 != null) {
            nodeOptional1.setParent(this);
        }

        nodeToken1 = n3;

        if (nodeToken1 != null) {
            nodeToken1.setParent(this);
        }
    }

    /**
     * Constructs a new <code>ArrayInitializer</code> instance.
     *
     * @param n0 <code>NodeOptional</code> instance for the first element
     * @param n1 <code>NodeOptional</code> instance for the second element
     */
    public ArrayInitializer (NodeOptional n0, NodeOptional n1) {
        // This constructor supplies fresh "{" and "}" tokens itself, so callers provide only the
        // two optional parts.
        nodeToken = new NodeToken("{");

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        nodeOptional = n0;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        nodeOptional1 = n1;

        if (nodeOptional1 != null) {
            nodeOptional1.setParent(this);
        }

        // Created after both optionals so the fields follow the source order of the brace pair.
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
        // Overload resolution on the static type of this picks the visitor's ArrayInitializer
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
     * Stores the link only, with no check for cycles.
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
     * Public and reassignable. A child set here directly keeps its old parent link.
     */
    public NodeToken nodeToken;
    public NodeOptional nodeOptional;
    public NodeOptional nodeOptional1;
    public NodeToken nodeToken1;
    private INode parent;

}
