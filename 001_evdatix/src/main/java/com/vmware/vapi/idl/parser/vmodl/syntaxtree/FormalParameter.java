/*
 * Holds one parsed parameter as modifiers, a type, an optional part and a declarator id. Only one
 * constructor exists, so every part comes from the caller, and each non-null part is linked back
 * to this node as its parent.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for a single formal parameter.
 */
public class FormalParameter extends BaseNodeToken implements INode
{
   /**
    * Fixed serialization id; changing it breaks reading back trees saved before the change.
    */
   private static final long serialVersionUID = 144L;

   public Modifiers modifiers;
   public Type type;
   public NodeOptional nodeOptional;
   public VariableDeclaratorId variableDeclaratorId;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public FormalParameter(Modifiers a_Modifiers, Type a_Type, NodeOptional a_NodeOptional, VariableDeclaratorId a_VariableDeclaratorId)
   {
      // Null arguments are kept as null with no parent link, so visitors must check before
      // descending.
      modifiers = a_Modifiers;
      if ( modifiers != null) { modifiers.setParent(this); }
      type = a_Type;
      if ( type != null) { type.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      variableDeclaratorId = a_VariableDeclaratorId;
      if ( variableDeclaratorId != null) { variableDeclaratorId.setParent(this); }
   }

   /**
    * Dispatch hands this node to the visitor's FormalParameter overload and returns its result
    * unchanged.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until an enclosing node calls setParent on this parameter.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
