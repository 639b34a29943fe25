/*
 * Holds the parsed parts of an enum body: an opening token, one EnumConstant, an optional list,
 * two optional parts and a closing token, each in a public field. Both constructors store the
 * children and point each non-null child's parent at the new node, so code holding any child can
 * climb back to the body. Visitors reach the node through four accept overloads, and each one
 * hands the node straight to the matching visit method.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for an enum body, enclosed in "{" and "}".
 */
public class EnumBody extends BaseNodeToken implements INode
{
   /**
    * Fixed version id for Java serialization, which INode requires; changing it stops trees
    * serialized before the change from being read back.
    */
   private static final long serialVersionUID = 144L;

   public NodeToken nodeToken;
   public EnumConstant enumConstant;
   public NodeListOptional nodeListOptional;
   public NodeOptional nodeOptional;
   public NodeOptional nodeOptional1;
   public NodeToken nodeToken1;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public EnumBody(NodeToken a_NodeToken, EnumConstant a_EnumConstant, NodeListOptional a_NodeListOptional, NodeOptional a_NodeOptional, NodeOptional a_NodeOptional1, NodeToken a_NodeToken1)
   {
      // Each child is stored first and then given this node as parent; a null argument stays null
      // and skips the parent link, so absent parts are allowed.
      nodeToken = a_NodeToken;
      if ( nodeToken != null) { nodeToken.setParent(this); }
      enumConstant = a_EnumConstant;
      if ( enumConstant != null) { enumConstant.setParent(this); }
      nodeListOptional = a_NodeListOptional;
      if ( nodeListOptional != null) { nodeListOptional.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      nodeOptional1 = a_NodeOptional1;
      if ( nodeOptional1 != null) { nodeOptional1.setParent(this); }
      nodeToken1 = a_NodeToken1;
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
   }

   public EnumBody(EnumConstant a_EnumConstant, NodeListOptional a_NodeListOptional, NodeOptional a_NodeOptional, NodeOptional a_NodeOptional1)
   {
      // In this form the brace tokens are built here rather than passed in, so the caller supplies
      // only the inner parts; the result matches the full constructor called with "{" and "}"
      // tokens.
      nodeToken = new NodeToken("{");
      if ( nodeToken != null) { nodeToken.setParent(this); }
      enumConstant = a_EnumConstant;
      if ( enumConstant != null) { enumConstant.setParent(this); }
      nodeListOptional = a_NodeListOptional;
      if ( nodeListOptional != null) { nodeListOptional.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      nodeOptional1 = a_NodeOptional1;
      if ( nodeOptional1 != null) { nodeOptional1.setParent(this); }
      nodeToken1 = new NodeToken("}");
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
   }

   /**
    * Passing this to visit selects the visitor overload for EnumBody at compile time, so the
    * visitor, not the node, decides whether and in what order the children are visited.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Set by the enclosing node's constructor; stays null for a tree root or a node not yet
    * attached.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
