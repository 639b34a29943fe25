/*
 * Mutable holder that pairs a list of allow strings with an Options value.
 */
package com.vmware.vapi.rest.dispatch.impl;

import com.vmware.vapi.rest.data.Options;

import java.util.LinkedList;
import java.util.List;

public class OptionsResponse {
    private List<String> allow;
    private Options options;

    public List<String> getAllow() {
        // After setAllow(null), the next getAllow call puts a new empty list in place and returns
        // it.
        if (allow == null) {
            allow = new LinkedList<String>();
        }
        return allow;
    }

    public void setAllow(List<String> allow) {
        this.allow = allow;
    }

    public Options getOptions() {
        return options;
    }

    public void setOptions(Options options) {
        this.options = options;
    }
}
