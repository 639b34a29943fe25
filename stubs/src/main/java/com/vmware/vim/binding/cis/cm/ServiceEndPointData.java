// Stand-in for the component manager's client bindings: a key-value datum of an endpoint.
package com.vmware.vim.binding.cis.cm;

/**
 * A key-value datum registered with an endpoint.
 */
public class ServiceEndPointData {

    private final String key;
    private final String value;

    public ServiceEndPointData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
