package com.vmware.vapi.test.dynamic_structures;

/**
 * The structure definitions of the package com.vmware.vapi.test.dynamic_structures
 *
 */
public class StructDefinitions {
}
