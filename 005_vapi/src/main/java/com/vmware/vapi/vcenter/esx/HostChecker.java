/*
 * Maps a fixed set of host ids to API URLs that invoke calls through. The table is filled in the
 * constructor, so each instance carries its own copy; getUrlOfHost returns null for any id not in
 * it, and invoke reports that as not_found.
 */
package com.vmware.vapi.vcenter.esx;

import java.util.HashMap;
import java.util.Map;

public class HostChecker {

    Map<String, String> hostIdtoIpMap;
    public HostChecker() {
        hostIdtoIpMap = new HashMap<String, String>();
        hostIdtoIpMap.put("host-1", "http://localhost:8087/api");
        hostIdtoIpMap.put("host-2", "http://10.20.124.44:8087/api");
        hostIdtoIpMap.put("host-3", "http://10.20.125.18:4290/api");
        hostIdtoIpMap.put("test-host", "http://localhost:8088/api");
    }

    public String getUrlOfHost(String hostId) {
        return hostIdtoIpMap.get(hostId);
    }
}
