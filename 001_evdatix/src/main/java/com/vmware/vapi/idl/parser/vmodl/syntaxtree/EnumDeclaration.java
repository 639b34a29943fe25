/*
 * Holds a parsed enum declaration as a keyword token, a name token and an EnumBody. The body's
 * parent is set to this node, and EnumBody links its own constant in turn, so a constant can climb
 * through the body to the declaration. One constructor takes all three parts; the other builds the
 * "enum" keyword token itself.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for an "enum" declaration: keyword, name and body.
 */
public class EnumDeclaration extends BaseNodeToken implements INode
{
   /**
    * Fixed serialization id shared by the node classes here; changing it breaks reading back older
    * serialized trees.
    */
   private static final long serialVersionUID = 144L;

   public NodeToken nodeToken;
   public NodeToken nodeToken1;
   public EnumBody enumBody;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public EnumDeclaration(NodeToken a_NodeToken, NodeToken a_NodeToken1, EnumBody a_EnumBody)
   {
      // The keyword token is stored as given, with no check of its text; null parts skip the
      // parent link.
      nodeToken = a_NodeToken;
      if ( nodeToken != null) { nodeToken.setParent(this); }
      nodeToken1 = a_NodeToken1;
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
      enumBody = a_EnumBody;
      if ( enumBody != null) { enumBody.setParent(this); }
   }

   public EnumDeclaration(NodeToken a_NodeToken1, EnumBody a_EnumBody)
   {
      // Only the name and body come from the caller; the keyword token is always a new "enum"
      // token owned by this node.
      nodeToken = new NodeToken("enum");
      if ( nodeToken != null) { nodeToken.setParent(this); }
      nodeToken1 = a_NodeToken1;
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
      enumBody = a_EnumBody;
      if ( enumBody != null) { enumBody.setParent(this); }
   }

   /**
    * Double dispatch: the visitor's overload for EnumDeclaration runs, and it decides whether to
    * descend into the body.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until an enclosing node calls setParent; a declaration at the top of a tree keeps null.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
