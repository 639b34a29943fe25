/*
 * Holds authentication metadata in three maps keyed by identifier (components, packages and
 * services) and answers DataSource lookups from them. Subclasses fill the protected maps, and this
 * class only reads them. Every getter looks up its map and passes the result to
 * validateDataIsFound, which turns a missing entry into a DataNotFound whose message is built from
 * the id. Operation lookups go through the service map first, so an unknown service fails before
 * its operations are looked at.
 */
package com.vmware.vapi.internal.metadata.service.authentication;

import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.authentication.ComponentData;
import com.vmware.vapi.metadata.authentication.OperationInfo;
import com.vmware.vapi.metadata.authentication.PackageInfo;
import com.vmware.vapi.metadata.authentication.ServiceInfo;
import com.vmware.vapi.metadata.service.DataNotFound;
import com.vmware.vapi.metadata.service.authentication.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract Data source
 *
 */
public abstract class AbstractAuthenticationSource implements DataSource {

    protected final MessageFactory messageFactory;
    /**
     * The maps are final and created empty in the constructor; subclasses add entries, so each
     * lookup sees whatever was put in before the call.
     */
    protected final Map<String, PackageInfo> packageInfo;
    protected final Map<String, ServiceInfo> serviceInfo;
    protected final Map<String, ComponentData> componentData;

    /**
     * Creates a new instance of the abstract data source
     *
     * @param messageFactory message factory
     */
    public AbstractAuthenticationSource(MessageFactory messageFactory) {
        packageInfo = new HashMap<String, PackageInfo>();
        serviceInfo = new HashMap<String, ServiceInfo>();
        componentData = new HashMap<String, ComponentData>();
        // The factory is checked because validateDataIsFound needs it to build every not-found
        // message.
        Validate.notNull(messageFactory);
        this.messageFactory = messageFactory;
    }

    @Override
    public List<String> listIdentifiers(DataType dataType) {
        Validate.notNull(dataType);
        switch (dataType) {
            case COMPONENT:
                // Each branch copies the key set into a new list before wrapping it, so the caller
                // gets a snapshot that it cannot modify and that later map changes do not alter.
                return Collections.unmodifiableList(new ArrayList<String>(
                        componentData.keySet()));
            case PACKAGE:
                return Collections.unmodifiableList(new ArrayList<String>(
                        packageInfo.keySet()));
            case SERVICE:
                return Collections.unmodifiableList(new ArrayList<String>(
                        serviceInfo.keySet()));
            default:
                // This cannot happen
                throw new IllegalStateException();
        }
    }

    @Override
    public List<String> listOperations(String serviceId) {
        // getServiceInfo throws DataNotFound for an unknown service id, so the service read on the
        // next line is never null.
        ServiceInfo service = getServiceInfo(serviceId);
        List<String> result = new ArrayList<String>(service.getOperations().keySet());
        return Collections.unmodifiableList(result);
    }

    @Override
    public ComponentData getComponentData(String componentId) {
        ComponentData result = componentData.get(componentId);
        validateDataIsFound(componentId, result);
        return result;
    }

    @Override
    public PackageInfo getPackageInfo(String packageId) {
        PackageInfo pi = packageInfo.get(packageId);
        validateDataIsFound(packageId, pi);
        return pi;
    }

    @Override
    public OperationInfo getOperationInfo(String serviceId, String operationId) {
        ServiceInfo service = getServiceInfo(serviceId);
        // A known service without this operation yields null here, and the next line reports it
        // using the operation id alone.
        OperationInfo operation = service.getOperations().get(operationId);
        validateDataIsFound(operationId, operation);
        return operation;
    }

    @Override
    public ServiceInfo getServiceInfo(String serviceId) {
        ServiceInfo service = serviceInfo.get(serviceId);
        validateDataIsFound(serviceId, service);
        return service;
    }

    /**
     * validate that the related information is found.
     *
     * @param id id
     * @param data information related to the id
     */
    private void validateDataIsFound(String id, Object data) {
        // Null is the only missing-data signal. For example, looking up "x" in an empty map throws
        // DataNotFound for the message key with "x" as its single argument.
        if (data == null) {
            throw new DataNotFound(
                    messageFactory.buildMessage(
                        "metadata.general.id.notfound", new String[] { id }));
        }
    }
}
