/*
 * Holds a parsed "extends" clause: a keyword token, a first ClassOrInterfaceType and an optional
 * list, each non-null child linked back to this node by setParent. The full constructor takes the
 * keyword token as read; the shorter one creates an "extends" token itself, so a caller building a
 * tree by hand passes only the types. Four accept overloads hand the node to visitors, which
 * choose whether to walk the children.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for an "extends" list of class or interface types.
 */
public class ExtendsList extends BaseNodeToken implements INode
{
   /**
    * Fixed serialization id; changing it breaks reading back trees saved earlier.
    */
   private static final long serialVersionUID = 144L;

   public NodeToken nodeToken;
   public ClassOrInterfaceType classOrInterfaceType;
   public NodeListOptional nodeListOptional;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public ExtendsList(NodeToken a_NodeToken, ClassOrInterfaceType a_ClassOrInterfaceType, NodeListOptional a_NodeListOptional)
   {
      // Children are stored as given; a null one keeps no parent link rather than causing an
      // error.
      nodeToken = a_NodeToken;
      if ( nodeToken != null) { nodeToken.setParent(this); }
      classOrInterfaceType = a_ClassOrInterfaceType;
      if ( classOrInterfaceType != null) { classOrInterfaceType.setParent(this); }
      nodeListOptional = a_NodeListOptional;
      if ( nodeListOptional != null) { nodeListOptional.setParent(this); }
   }

   public ExtendsList(ClassOrInterfaceType a_ClassOrInterfaceType, NodeListOptional a_NodeListOptional)
   {
      // The keyword token is made here and belongs to no other node, so its parent link always
      // points to this list.
      nodeToken = new NodeToken("extends");
      if ( nodeToken != null) { nodeToken.setParent(this); }
      classOrInterfaceType = a_ClassOrInterfaceType;
      if ( classOrInterfaceType != null) { classOrInterfaceType.setParent(this); }
      nodeListOptional = a_NodeListOptional;
      if ( nodeListOptional != null) { nodeListOptional.setParent(this); }
   }

   /**
    * Dispatch goes to the visitor's overload for ExtendsList; no child is touched here.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until the enclosing declaration's constructor calls setParent on this list.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
