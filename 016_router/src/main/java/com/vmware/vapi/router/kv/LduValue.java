package com.vmware.vapi.router.kv;

import java.io.Serializable;
import java.util.Date;

/**
 * Value kept in the router's location cache for a resource id: the id of the
 * LDU that holds the resource, when the entry was made, and whether the
 * resource was deleted.
 */
public class LduValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String lduId;
    private Date date;
    private boolean deleted;

    public String getLduId() {
        return lduId;
    }

    public void setLduId(String lduId) {
        this.lduId = lduId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        return "LduValue [lduId=" + lduId + ", date=" + date + ", deleted=" + deleted + "]";
    }
}
