/*
 * Wraps a single PrimaryExpression as the whole expression and sets its parent to this node, so
 * the primary expression can find its enclosing Expression; visitors reach the node through the
 * accept overloads.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for an expression, wrapping a primary expression.
 */
public class Expression extends BaseNodeToken implements INode
{
   private static final long serialVersionUID = 144L;

   public PrimaryExpression primaryExpression;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public Expression(PrimaryExpression a_PrimaryExpression)
   {
      // A null argument leaves the field null with no parent link, so any visitor reading
      // primaryExpression must handle that case.
      primaryExpression = a_PrimaryExpression;
      if ( primaryExpression != null) { primaryExpression.setParent(this); }
   }

   /**
    * Each overload hands this node to the visitor's matching visit method and returns its result
    * unchanged.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until an enclosing node adopts this expression.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
