/*
 * Holds one parsed enum constant as its modifiers, a name token and two optional parts; the
 * constructor links every non-null child back to this node, and the accept overloads pass the node
 * to the matching visitor method.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for a single enum constant.
 */
public class EnumConstant extends BaseNodeToken implements INode
{
   /**
    * Fixed serialization id; changing it breaks reading back trees saved before the change.
    */
   private static final long serialVersionUID = 144L;

   public Modifiers modifiers;
   public NodeToken nodeToken;
   public NodeOptional nodeOptional;
   public NodeOptional nodeOptional1;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public EnumConstant(Modifiers a_Modifiers, NodeToken a_NodeToken, NodeOptional a_NodeOptional, NodeOptional a_NodeOptional1)
   {
      // Null arguments are kept as null and get no parent link, so visitors must allow for missing
      // parts.
      modifiers = a_Modifiers;
      if ( modifiers != null) { modifiers.setParent(this); }
      nodeToken = a_NodeToken;
      if ( nodeToken != null) { nodeToken.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      nodeOptional1 = a_NodeOptional1;
      if ( nodeOptional1 != null) { nodeOptional1.setParent(this); }
   }

   /**
    * Each overload forwards or returns exactly what the visitor's visit gives for this node; no
    * child is visited here.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until an enclosing node adopts this one, for instance an EnumBody, whose constructors
    * call setParent on their constant.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
