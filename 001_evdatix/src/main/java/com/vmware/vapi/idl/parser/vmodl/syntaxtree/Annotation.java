package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node holding one child, the alternative chosen for this production. Visitors reach
 * it only through the four accept methods.
 */
public class Annotation extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>Annotation</code> instance.
     *
     * @param n0 <code>NodeChoice</code> instance for the first production choice
     */
    public Annotation (NodeChoice n0) {
        // The argument is stored even when null. Only a non-null child is given this node as its
        // parent, so visitors must allow a null nodeChoice.
        nodeChoice = n0;

        if (nodeChoice != null) {
            nodeChoice.setParent(this);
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
        // Passing this with its static type selects the visitor's Annotation overload. Whether
        // children are walked is up to the visitor.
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
     * Only records the link. This node is not added to the parent's own children.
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
     * Public and mutable. Assigning it directly bypasses setParent, so the new child's parent link
     * is not updated.
     */
    public NodeChoice nodeChoice;
    /**
     * Null until an enclosing node adopts this one. It stays null at the root.
     */
    private INode parent;

}
