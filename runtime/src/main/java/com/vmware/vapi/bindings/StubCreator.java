package com.vmware.vapi.bindings;

/**
 * Creates client stubs of API service interfaces.
 */
public interface StubCreator {

    /**
     * @param vapiIface service interface
     * @return a stub implementing the interface
     */
    <T extends Service> T createStub(Class<T> vapiIface);
}
