/*
 * Extends INode with list operations, adding, iterating, indexing and counting, for nodes that
 * hold a variable number of children while still accepting all four visitor kinds.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

import java.util.Iterator;

public interface INodeList extends INode
{
   public void addNode(INode n);
   public Iterator<INode> elements();
   public INode elementAt(int i);
   public int size();

   /**
    * These redeclare the inherited accept methods with no new signature, so list nodes implement
    * the same four overloads as every other node.
    */
   @Override
   public <R,A> R accept( IRetArguVisitor<R,A> vis, A argu);
   @Override
   public <R> R accept( IRetVisitor<R> vis);
   @Override
   public <A> void accept( IVoidArguVisitor<A> vis, A argu);
   @Override
   public void accept( IVoidVisitor vis);
}
