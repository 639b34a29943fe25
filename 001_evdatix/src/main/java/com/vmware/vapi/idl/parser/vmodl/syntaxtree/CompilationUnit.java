package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node of four children: an optional part, two lists and a final token. nodeListOptional holds n1
 * and nodeListOptional1 holds n2.
 */
public class CompilationUnit extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>CompilationUnit</code> instance.
     *
     * @param n0 <code>NodeOptional</code> instance for the first element
     * @param n1 <code>NodeListOptional</code> instance for the second element
     * @param n2 <code>NodeListOptional</code> instance for the third element
     * @param n3 <code>NodeToken</code> instance for the fourth element
     */
    public CompilationUnit (NodeOptional n0, NodeListOptional n1, NodeListOptional n2, NodeToken n3) {
        // Each child is stored as passed and linked to this node only when non-null.
        nodeOptional = n0;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        nodeListOptional = n1;

        if (nodeListOptional != null) {
            nodeListOptional.setParent(this);
        }

        // The second list is kept apart from the first. Swapping them reorders what visitors see.
        nodeListOptional1 = n2;

        if (nodeListOptional1 != null) {
            nodeListOptional1.setParent(this);
        }

        nodeToken = n3;

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }
    }

    /**
     * Constructs a new <code>CompilationUnit</code> instance.
     *
     * @param n0 <code>NodeOptional</code> instance for the first element
     * @param n1 <code>NodeListOptional</code> instance for the second element
     * @param n2 <code>NodeListOptional</code> instance for the third element
     */
    public CompilationUnit (NodeOptional n0, NodeListOptional n1, NodeListOptional n2) {
        // This constructor takes the first three children from the caller and builds the final
        // token itself.
        nodeOptional = n0;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        nodeListOptional = n1;

        if (nodeListOptional != null) {
            nodeListOptional.setParent(this);
        }

        nodeListOptional1 = n2;

        if (nodeListOptional1 != null) {
            nodeListOptional1.setParent(this);
        }

        // A new token with empty text fills the last position, so nodeToken is non-null after this
        // constructor.
        nodeToken = new NodeToken("");

        if (nodeToken != null) {
            nodeToken.setParent(this);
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
        // The static type of this selects the CompilationUnit overload of the visitor.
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
     * Plain assignment.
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
     * Public fields. Direct writes bypass setParent and leave parent links unset.
     */
    public NodeOptional nodeOptional;
    public NodeListOptional nodeListOptional;
    public NodeListOptional nodeListOptional1;
    public NodeToken nodeToken;
    /**
     * Stays null until an enclosing node calls setParent on this one.
     */
    private INode parent;

}
