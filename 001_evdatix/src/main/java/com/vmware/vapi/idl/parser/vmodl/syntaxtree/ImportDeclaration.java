/*
 * Holds a parsed import declaration: a keyword token, an optional part, a Name, a second optional
 * part and a closing token. The full constructor takes all five; the shorter builds the "import"
 * and ";" tokens itself and takes only the three inner parts. Each non-null child gets this node
 * as parent, so code holding the Name can climb to its declaration. Visitors reach the node
 * through four accept overloads.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for an "import" declaration, terminated by ";".
 */
public class ImportDeclaration extends BaseNodeToken implements INode
{
   /**
    * Fixed serialization id; changing it stops trees saved before the change from being read back.
    */
   private static final long serialVersionUID = 144L;

   public NodeToken nodeToken;
   public NodeOptional nodeOptional;
   public Name name;
   public NodeOptional nodeOptional1;
   public NodeToken nodeToken1;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public ImportDeclaration(NodeToken a_NodeToken, NodeOptional a_NodeOptional, Name a_Name, NodeOptional a_NodeOptional1, NodeToken a_NodeToken1)
   {
      // Children are stored in source order; a null argument stays null and is not linked.
      nodeToken = a_NodeToken;
      if ( nodeToken != null) { nodeToken.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      name = a_Name;
      if ( name != null) { name.setParent(this); }
      nodeOptional1 = a_NodeOptional1;
      if ( nodeOptional1 != null) { nodeOptional1.setParent(this); }
      nodeToken1 = a_NodeToken1;
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
   }

   public ImportDeclaration(NodeOptional a_NodeOptional, Name a_Name, NodeOptional a_NodeOptional1)
   {
      // Both the keyword and the ";" token are created here, so only the optional parts and the
      // Name come from the caller.
      nodeToken = new NodeToken("import");
      if ( nodeToken != null) { nodeToken.setParent(this); }
      nodeOptional = a_NodeOptional;
      if ( nodeOptional != null) { nodeOptional.setParent(this); }
      name = a_Name;
      if ( name != null) { name.setParent(this); }
      nodeOptional1 = a_NodeOptional1;
      if ( nodeOptional1 != null) { nodeOptional1.setParent(this); }
      nodeToken1 = new NodeToken(";");
      if ( nodeToken1 != null) { nodeToken1.setParent(this); }
   }

   /**
    * Double dispatch: the visitor's overload for ImportDeclaration runs and decides whether to
    * visit the Name and optional parts.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until an enclosing node calls setParent on this declaration.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
