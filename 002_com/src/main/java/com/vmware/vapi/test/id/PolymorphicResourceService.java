package com.vmware.vapi.test.id;

/**
 * Test service for types with resource-id
 */
public interface PolymorphicResourceService extends com.vmware.vapi.bindings.Service, PolymorphicResourceServiceTypes {

    /**
     * No type holder interface. Ideally resource-id should never be part of other structures
     * 
     * @param vmId Virtual Machine Id<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     * @param policyId Virtual Machine Id (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     */
    public void testDynamicIdSupportWithoutTypeHolder(String vmId, String policyId);

    /**
     * No type holder interface. Ideally resource-id should never be part of other structures
     * 
     * @param vmId Virtual Machine Id<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     * @param policyId Virtual Machine Id (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     * @param invocationConfig invocation configuration
     */
    public void testDynamicIdSupportWithoutTypeHolder(String vmId, String policyId, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * No type holder interface. Ideally resource-id should never be part of other structures (async)
     * 
     * @param vmId Virtual Machine Id<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     * @param policyId Virtual Machine Id (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     * @param asyncCallback callback handler
     */
    public void testDynamicIdSupportWithoutTypeHolder(String vmId, String policyId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);

    /**
     * No type holder interface. Ideally resource-id should never be part of other structures (async)
     * 
     * @param vmId Virtual Machine Id<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     * @param policyId Virtual Machine Id (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     * @param asyncCallback callback handler
     * @param invocationConfig invocation configuration
     */
    public void testDynamicIdSupportWithoutTypeHolder(String vmId, String policyId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Tests support for DynamicIds with ResourceType holder structure
     * 
     * @param vmId Virtual Machine Id
     * @param policyId Virtual Machine Policy Id
     */
    public void testDynamicIdSupport(String vmId, String policyId);

    /**
     * Tests support for DynamicIds with ResourceType holder structure
     * 
     * @param vmId Virtual Machine Id
     * @param policyId Virtual Machine Policy Id
     * @param invocationConfig invocation configuration
     */
    public void testDynamicIdSupport(String vmId, String policyId, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Tests support for DynamicIds with ResourceType holder structure (async)
     * 
     * @param vmId Virtual Machine Id
     * @param policyId Virtual Machine Policy Id
     * @param asyncCallback callback handler
     */
    public void testDynamicIdSupport(String vmId, String policyId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);

    /**
     * Tests support for DynamicIds with ResourceType holder structure (async)
     * 
     * @param vmId Virtual Machine Id
     * @param policyId Virtual Machine Policy Id
     * @param asyncCallback callback handler
     * @param invocationConfig invocation configuration
     */
    public void testDynamicIdSupport(String vmId, String policyId, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Tests support for require Resource-Id nested inside Structure
     * 
     * @param model[0] "36a9fdc6-959d-4471-b540-9c55fded260f"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     */
    public void testModelWithDynamicIdSupport(TestModelWithDynamicId model);

    /**
     * Tests support for require Resource-Id nested inside Structure
     * 
     * @param model[0] "36a9fdc6-959d-4471-b540-9c55fded260f"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     * @param invocationConfig invocation configuration
     */
    public void testModelWithDynamicIdSupport(TestModelWithDynamicId model, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Tests support for require Resource-Id nested inside Structure (async)
     * 
     * @param model[0] "36a9fdc6-959d-4471-b540-9c55fded260f"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     * @param asyncCallback callback handler
     */
    public void testModelWithDynamicIdSupport(TestModelWithDynamicId model, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);

    /**
     * Tests support for require Resource-Id nested inside Structure (async)
     * 
     * @param model[0] "36a9fdc6-959d-4471-b540-9c55fded260f"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy or
     *             com.vmware.vapi.test.id.vm_time_based_policy (required)
     * @param asyncCallback callback handler
     * @param invocationConfig invocation configuration
     */
    public void testModelWithDynamicIdSupport(TestModelWithDynamicId model, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Tests support for optional Resource-Id nested inside Structure
     * 
     * @param model[0] "fff9fdc6-f1fd-4471-b540-9c5d3134410b"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy (required)
     */
    public void testOptionalModelWithDynamicIdSupport(TestModelWithDynamicId model);

    /**
     * Tests support for optional Resource-Id nested inside Structure
     * 
     * @param model[0] "fff9fdc6-f1fd-4471-b540-9c5d3134410b"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy (required)
     * @param invocationConfig invocation configuration
     */
    public void testOptionalModelWithDynamicIdSupport(TestModelWithDynamicId model, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Tests support for optional Resource-Id nested inside Structure (async)
     * 
     * @param model[0] "fff9fdc6-f1fd-4471-b540-9c5d3134410b"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy (required)
     * @param asyncCallback callback handler
     */
    public void testOptionalModelWithDynamicIdSupport(TestModelWithDynamicId model, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);

    /**
     * Tests support for optional Resource-Id nested inside Structure (async)
     * 
     * @param model[0] "fff9fdc6-f1fd-4471-b540-9c5d3134410b"<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  model[1] Virtual Machine (dynamic_id)<p>
     *             The parameter must identify an existing
     *             com.vmware.vapi.test.id.vm_location_based_policy (required)
     * @param asyncCallback callback handler
     * @param invocationConfig invocation configuration
     */
    public void testOptionalModelWithDynamicIdSupport(TestModelWithDynamicId model, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Apply policies associated with an Virtual machine. 
     * 
     * @param vmId[0] Id of the registered resource<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  vmId[1] String (dynamic_id) (required)
     * @param policy Policy to be applied on Virtual machine
     */
    public void applyVmPolicies(String vmId, TestResource policy);

    /**
     * Apply policies associated with an Virtual machine. 
     * 
     * @param vmId[0] Id of the registered resource<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  vmId[1] String (dynamic_id) (required)
     * @param policy Policy to be applied on Virtual machine
     * @param invocationConfig invocation configuration
     */
    public void applyVmPolicies(String vmId, TestResource policy, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

    /**
     * Apply policies associated with an Virtual machine.  (async)
     * 
     * @param vmId[0] Id of the registered resource<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  vmId[1] String (dynamic_id) (required)
     * @param policy Policy to be applied on Virtual machine
     * @param asyncCallback callback handler
     */
    public void applyVmPolicies(String vmId, TestResource policy, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback);

    /**
     * Apply policies associated with an Virtual machine.  (async)
     * 
     * @param vmId[0] Id of the registered resource<p>
     *             The parameter must identify an existing 
     *             com.vmware.vapi.test.id.vm (required)
     *  vmId[1] String (dynamic_id) (required)
     * @param policy Policy to be applied on Virtual machine
     * @param asyncCallback callback handler
     * @param invocationConfig invocation configuration
     */
    public void applyVmPolicies(String vmId, TestResource policy, com.vmware.vapi.bindings.client.AsyncCallback<Void> asyncCallback, com.vmware.vapi.bindings.client.InvocationConfig invocationConfig);

}
