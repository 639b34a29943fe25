package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for a literal; the choice holds the literal kind.
 */
public class Literal extends BaseNodeToken implements INode
{
   private static final long serialVersionUID = 144L;

   /**
    * The choice records which kind of literal was parsed. The Literal class itself does not say.
    */
   public NodeChoice nodeChoice;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public Literal(NodeChoice a_NodeChoice)
   {
      // A null choice is stored as null, and no parent link is set.
      nodeChoice = a_NodeChoice;
      if ( nodeChoice != null) { nodeChoice.setParent(this); }
   }

   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until an enclosing expression node adopts this literal.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
