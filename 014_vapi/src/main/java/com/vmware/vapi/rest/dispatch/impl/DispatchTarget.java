package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.condition.Condition;
import com.vmware.vapi.rest.dispatch.RestRequestInfo;

import javax.servlet.Servlet;

/**
* An object holding a servlet along with a condition.
*/
public class DispatchTarget implements Comparable<DispatchTarget> {
   private final Servlet servlet;
   private Condition condition;

   /**
    * Associates a servlet with a condition. When the applyConditions method is
    * called with a rest request info the condition will be applied.
    *
    * @param condition Condition
    * @param servlet Servlet
    */
   public DispatchTarget(Condition condition, Servlet servlet) {
       this.servlet = servlet;
       this.condition = condition;
   }

   /**
    * Applies the condition to the rest request info.
    *
    * @param info RestRequest info
    * @return true if the condition matches the rest request info.
    */
   boolean applyConditions(RestRequestInfo info) {
       return this.condition.match(info);
   }

   /**
    * Retrieves the associated servlet.
    *
    * @return DispatchTarget's servlet.
    */
   public Servlet getServlet() {
       return servlet;
   }

   /**
    * Orders targets by descending condition arity, so a target with arity 3 sorts before one with
    * arity 1; equal arities compare as 0 and keep no defined relative order.
    */
   @Override
   public int compareTo(DispatchTarget dt2) {
       int arity1 = this.condition.getArity();
       int arity2 = dt2.condition.getArity();
       if(arity1 > arity2) {
           return -1;
       } else if (arity1 < arity2) {
           return 1;
       }
       return 0;
   }
}
