/*
 * Converts each kind of CisId into the string ID the IS accepts. The visitor has one overload per
 * ID type, and CisIdVisitor dispatch picks the right one. Vmomi, vAPI and unknown IDs become
 * colon-separated urn strings, while positioned IDs pass through only their plain id.
 */
package com.vmware.vapi.router.is;

import com.vmware.vapi.router.common.CisIdVisitor;
import com.vmware.vapi.router.common.PositionedVApiId;
import com.vmware.vapi.router.common.UnknownCisId;
import com.vmware.vapi.router.common.VApiId;
import com.vmware.vapi.router.common.VmomiId;

import org.apache.commons.lang.StringUtils;

/**
 * Transform {@code CisId} instances into the format acceptable by the IS.
 */
public class InvServiceIdVisitor
        implements CisIdVisitor {

    @Override
    public String visit(VmomiId id) {
        // For example, type T, id 1 and server GUID g give urn:vmomi:T:1:g.
        return String.format("urn:%s:%s:%s:%s", "vmomi", id.getType(), id.getId(),
                id.getServerGuid());
    }

    @Override
    public String visit(VApiId id) {
        // The model is appended only when it is not blank: type T, id 1 and model m give
        // urn:vapi:T:1:m, while a null or whitespace model gives urn:vapi:T:1.
        if (!StringUtils.isBlank(id.getModel())) {
            return String.format("urn:vapi:%s:%s:%s", id.getType(), id.getId(), id.getModel());
        } else {
            return String.format("urn:vapi:%s:%s", id.getType(), id.getId());
        }
    }

    @Override
    public String visit(UnknownCisId id) {
        // Unknown IDs use the same form as a vAPI ID without a model.
        return String.format("urn:vapi:%s:%s", id.getType(), id.getId());
    }

    @Override
    public String visit(PositionedVApiId id) {
        // IS only accepts IDs without position id
        return id.getId();
    }
}
