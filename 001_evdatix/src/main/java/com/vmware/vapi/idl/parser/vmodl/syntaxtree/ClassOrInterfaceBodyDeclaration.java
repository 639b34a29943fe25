package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node holding a single child, the alternative selected for a member declaration.
 */
public class ClassOrInterfaceBodyDeclaration extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>ClassOrInterfaceBodyDeclaration</code> instance.
     *
     * @param n0 <code>NodeChoice</code> instance for the first production choice
     */
    public ClassOrInterfaceBodyDeclaration (NodeChoice n0) {
        // Stored even when null. Only a non-null child is linked back to this node.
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
        // The static type of this picks the ClassOrInterfaceBodyDeclaration overload of the
        // visitor.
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
     * Records the link only. This node is not added to the parent's children.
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
     * Reassigning this public field directly leaves the new child's parent link unset.
     */
    public NodeChoice nodeChoice;
    /**
     * Null at the root and before an enclosing node adopts this one.
     */
    private INode parent;

}
