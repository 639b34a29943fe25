/*
 * Contract every syntax tree node here keeps: four accept overloads covering visitors with or
 * without a result and an extra argument, plus a settable parent link; extending Serializable lets
 * whole trees be serialized.
 */
package com.vmware.vapi.idl.parser.vmodl.syntaxtree;

import com.vmware.vapi.idl.parser.vmodl.visitor.IRetArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IRetVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidArguVisitor;
import com.vmware.vapi.idl.parser.vmodl.visitor.IVoidVisitor;

import java.io.Serializable;

/**
 * The interface which all syntax tree classes must implement.
 */
public interface INode extends Serializable
{
   public void accept( IVoidVisitor vis);
   public <R> R accept( IRetVisitor<R> vis);
   public <A> void accept( IVoidArguVisitor<A> vis, A argu);
   public <R,A> R accept( IRetArguVisitor<R,A> vis, A argu);
   /**
    * Callers set this from the enclosing node's constructor.
    */
   public void setParent(INode n);
   public INode getParent();
}
