/*
 * Holds a parsed field declaration as a Type, a first VariableDeclarator, an optional list and a
 * closing token. The two constructors differ only in that token: the shorter one creates ";"
 * itself instead of taking it. Every non-null child gets this node as parent, so code starting at
 * a declarator can climb to the field and from there reach its Type. Visitors reach the node
 * through four accept overloads.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.util.BaseNodeToken;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

/**
 * Syntax tree node for a field declaration, terminated by ";".
 */
public class FieldDeclaration extends BaseNodeToken implements INode
{
   /**
    * Fixed serialization id; changing it breaks reading back previously saved trees.
    */
   private static final long serialVersionUID = 144L;

   public Type type;
   public VariableDeclarator variableDeclarator;
   public NodeListOptional nodeListOptional;
   public NodeToken nodeToken;

   /*
    * This constructor provides the ability to set all fields at object creation.
    */
   public FieldDeclaration(Type a_Type, VariableDeclarator a_VariableDeclarator, NodeListOptional a_NodeListOptional, NodeToken a_NodeToken)
   {
      // Children are stored in field order; a null child is kept as null and skips the parent
      // link.
      type = a_Type;
      if ( type != null) { type.setParent(this); }
      variableDeclarator = a_VariableDeclarator;
      if ( variableDeclarator != null) { variableDeclarator.setParent(this); }
      nodeListOptional = a_NodeListOptional;
      if ( nodeListOptional != null) { nodeListOptional.setParent(this); }
      nodeToken = a_NodeToken;
      if ( nodeToken != null) { nodeToken.setParent(this); }
   }

   public FieldDeclaration(Type a_Type, VariableDeclarator a_VariableDeclarator, NodeListOptional a_NodeListOptional)
   {
      type = a_Type;
      if ( type != null) { type.setParent(this); }
      variableDeclarator = a_VariableDeclarator;
      if ( variableDeclarator != null) { variableDeclarator.setParent(this); }
      nodeListOptional = a_NodeListOptional;
      if ( nodeListOptional != null) { nodeListOptional.setParent(this); }
      // The ";" token is made here, last, so its parent link is set like the caller-supplied parts
      // and it is the final child in field order.
      nodeToken = new NodeToken(";");
      if ( nodeToken != null) { nodeToken.setParent(this); }
   }

   /**
    * Each overload calls the visitor's visit for FieldDeclaration, which decides whether to walk
    * the type, declarators and token.
    */
   public <R,A> R accept(IRetArguVisitor<R,A> vis, A argu) { return vis.visit(this,argu); }
   public <R> R accept(IRetVisitor<R> vis) { return vis.visit(this); }
   public <A> void accept(IVoidArguVisitor<A> vis, A argu) { vis.visit(this,argu); }
   public void accept(IVoidVisitor vis) { vis.visit(this); }
   /**
    * Null until an enclosing node adopts this declaration via setParent.
    */
   private INode parent;
   public void setParent(INode n) { parent = n; }
   public INode getParent() { return parent; }
}
