package com.vmware.vapi.router.common;

/**
 * Id of a resource in the API id scheme, with the optional model of the
 * resource.
 */
public class VApiId extends CisId {

    public static final String VAPI = "vapi";

    private final String model;

    /**
     * @param type resource type
     * @param id resource id
     * @param model resource model; may be null
     */
    public VApiId(String type, String id, String model) {
        super(type, id);
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    @Override
    public String getIdCategory() {
        return VAPI;
    }

    @Override
    public String accept(CisIdVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + ((model == null) ? 0 : model.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        String otherModel = ((VApiId) obj).model;
        return model == null ? otherModel == null : model.equals(otherModel);
    }

    @Override
    public String toString() {
        return "VApiId [type=" + type + ", id=" + id + ", model=" + model + "]";
    }
}
