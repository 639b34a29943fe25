package com.vmware.vapi.admin;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.data.DataValue;

/**
 * Collects usage statistics
 */
public interface Stats extends Service, StatsTypes {

    /**
    * Log request before calling service
    *
    * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
    * @param operationName   Operation
    * @param operationInput  Input data
    */
   void prelog(
           String serviceName,
           String operationName,
           DataValue operationInput);

   /**
    * Log request before calling service
    *
    * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
    * @param operationName   Operation
    * @param operationInput  Input data
    * @param invocationConfig Used to override
    *        configuration specified at stub construction time.
    */
   void prelog(
           String serviceName,
           String operationName,
           DataValue operationInput,
           InvocationConfig invocationConfig);

   /**
    * Log request before calling service
    *
    * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
    * @param operationName    Operation
    * @param operationInput  Input data
    * @param asyncCallback The {@link AsyncCallback} instance to
    *         notify when the method invocation is completed.
    */
   void prelog(
           String serviceName,
           String operationName,
           DataValue operationInput,
           AsyncCallback<Void> asyncCallback);

   /**
    * Log request before calling service
    *
    * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
    * @param operationName    Operation
    * @param operationInput  Input data
    * @param asyncCallback The {@link AsyncCallback} instance to
    *         notify when the method invocation is completed.
    * @param invocationConfig  Used to
    *        override configuration specified at stub construction time.
    */
   void prelog(
           String serviceName,
           String operationName,
           DataValue operationInput,
           AsyncCallback<Void> asyncCallback,
           InvocationConfig invocationConfig);

   /**
    * Log request after calling service
    *
    * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
    * @param operationName   Operation
    * @param operationInput  Input data
    */
   void postlog(
           String serviceName,
           String operationName,
           DataValue operationInput);

   /**
    * Log request after calling service
    *
    * @param serviceName             Namespaces, e.g com.vmware.vapi.tags
    * @param operationName           Operation
    * @param operationInput          Input data
    * @param invocationConfig        Used to override
    *                                configuration specified at stub construction time.
    */
   void postlog(
           String serviceName,
           String operationName,
           DataValue operationInput,
           InvocationConfig invocationConfig);

   /**
    * Log request after calling service
    *
    * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
    * @param operationName    Operation
    * @param operationInput  Input data
    * @param asyncCallback The {@link AsyncCallback} instance to
    *                      notify when the method invocation is completed.
    */
   void postlog(
           String serviceName,
           String operationName,
           DataValue operationInput,
           AsyncCallback<Void> asyncCallback);

   /**
    * Log request after calling service
    *
    * @param serviceName     Namespaces, e.g com.vmware.vapi.tags
    * @param operationName    Operation
    * @param operationInput           Input data
    * @param asyncCallback        The {@link AsyncCallback} instance to
    *                                 notify when the method invocation is completed.
    * @param invocationConfig         Used to
    *                                 override configuration specified at stub construction time.
    */
   void postlog(
           String serviceName,
           String operationName,
           DataValue operationInput,
           AsyncCallback<Void> asyncCallback,
           InvocationConfig invocationConfig);
}
