package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node of five children in source order: a choice, a token, two optional parts and the body.
 * nodeOptional holds n2 and nodeOptional1 holds n3.
 */
public class ClassOrInterfaceDeclaration extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>ClassOrInterfaceDeclaration</code> instance.
     *
     * @param n0 <code>NodeChoice</code> instance for the first element
     * @param n1 <code>NodeToken</code> instance for the second element
     * @param n2 <code>NodeOptional</code> instance for the third element
     * @param n3 <code>NodeOptional</code> instance for the fourth element
     * @param n4 <code>ClassOrInterfaceBody</code> instance for the fifth element
     */
    public ClassOrInterfaceDeclaration (NodeChoice n0, NodeToken n1, NodeOptional n2, NodeOptional n3, ClassOrInterfaceBody n4) {
        // Each child is stored as passed and linked only when non-null. The children are
        // independent, so one null child does not affect the others.
        nodeChoice = n0;

        if (nodeChoice != null) {
            nodeChoice.setParent(this);
        }

        nodeToken = n1;

        if (nodeToken != null) {
            nodeToken.setParent(this);
        }

        nodeOptional = n2;

        if (nodeOptional != null) {
            nodeOptional.setParent(this);
        }

        // The second optional is kept separate from the first. Exchanging them changes what
        // visitors read at each position.
        nodeOptional1 = n3;

        if (nodeOptional1 != null) {
            nodeOptional1.setParent(this);
        }

        // The body is typed as ClassOrInterfaceBody rather than a generic node, so its own fields
        // are reachable without a cast.
        classOrInterfaceBody = n4;

        if (classOrInterfaceBody != null) {
            classOrInterfaceBody.setParent(this);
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
        // The static type of this selects the visitor's ClassOrInterfaceDeclaration overload.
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
     * Plain assignment with no cycle check.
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
     * Public fields. Writing them directly skips setParent.
     */
    public NodeChoice nodeChoice;
    public NodeToken nodeToken;
    public NodeOptional nodeOptional;
    public NodeOptional nodeOptional1;
    public ClassOrInterfaceBody classOrInterfaceBody;
    private INode parent;

}
