package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Node holding a single child, the alternative selected for this statement form.
 */
public class BlockStatement extends BaseNodeToken implements INode {

    private static final long serialVersionUID = 144L;

    /**
     * Constructs a new <code>BlockStatement</code> instance.
     *
     * @param n0 <code>NodeChoice</code> instance for the first production choice
     */
    public BlockStatement (NodeChoice n0) {
        // Stored even when null. A null child gets no parent link, so visitors must handle a null
        // nodeChoice.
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
        // Passing this selects the BlockStatement overload by its static type.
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
     * Only records the reference. The parent's own fields are not changed.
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
     * Public and mutable. Reassigning it directly does not update the new child's parent.
     */
    public NodeChoice nodeChoice;
    /**
     * Null at the root and before adoption by an enclosing node.
     */
    private INode parent;

}
