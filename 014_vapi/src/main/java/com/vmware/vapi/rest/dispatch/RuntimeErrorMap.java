package com.vmware.vapi.rest.dispatch;

import com.vmware.vapi.rest.MessageId;

/**
 * Maps a HTTP major code and message id string (see {@link MessageId#fromString}).
 */
public class RuntimeErrorMap {

    private final int majorCode;
    private final MessageId msgId;

    /**
     * The key is converted once here, so getMessageId returns the same MessageId on every call.
     */
    public RuntimeErrorMap(int majorCode, String msgIdKey) {
       this.majorCode = majorCode;
       this.msgId = MessageId.fromString(msgIdKey);
    }

    public int getMajorCodeFor() {
        return this.majorCode;
    }

    public MessageId getMessageId() {
        return this.msgId;
    }
}
