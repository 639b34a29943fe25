/*
 * Holds a parenthesised parameter list: an opening token, an optional part and a closing token,
 * each non-null one linked back to this node. The shorter constructor builds the "(" and ")"
 * tokens itself, so callers supply only what sits between them; the full one takes all three as
 * read.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for a formal parameter list enclosed in "(" and ")".
 */
public class FormalParameters extends BaseNodeToken implements INode
{
   /**
    * Fixed serialization id; changing it breaks reading back trees saved earlier.
    */
   private static final long serialVersionUID = 144L;

   public NodeToken nodeToken;
   public NodeOptional nodeOptional;
   public NodeToken nodeToken1;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public FormalParameters(NodeToken a_NodeToken, NodeOptional a_NodeOptional, NodeToken a_NodeToken1)
   {
      // Tokens are stored as given, with no check of their text; null arguments skip the parent
      // link.
      nodeToken = a_NodeToken;
      if ( nodeToken != null) { nodeToken.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      nodeToken1 = a_NodeToken1;
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
   }

   public FormalParameters(NodeOptional a_NodeOptional)
   {
      // Both parenthesis tokens are new objects owned by this node, so their parent links point
      // here.
      nodeToken = new NodeToken("(");
      if ( nodeToken != null) { nodeToken.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      nodeToken1 = new NodeToken(")");
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
   }

   /**
    * Each overload forwards this node to the visitor's matching visit method; children are visited
    * only if the visitor does so.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until the enclosing node calls setParent on this list.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
