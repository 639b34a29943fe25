package com.vmware.vapi.metadata.union;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.List;

/**
 * vAPI metadata source service interface.
 */
public interface Sources extends com.vmware.vapi.bindings.Service, SourcesTypes {
    /**
     * add source to database of known sources.  *
     * This method can be used to add a new source, which will become part of the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Adding sources is a prerequisite to installing/deploying API
     * providers, implemented as local microservices (deprecated) or distributed
     * solution with endpoint capabilities.
     *
     * @param id   identifier for the source to be added.
     * @param type details about the type of this source. This information
     *             will be handled by higher vAPI layers which depend or are
     *             related to the registration and existence of the new source.
     * @param user username which should be bound to this source. This may not
     *             be required in some scenarios, like local deployment, in
     *             which case the value may be dummy.
     * @param pass password used to authenticate and authorize the user, when
     *             accessing this source. Same as with username this may not
     *             be required or used.
     * @param data additional bytes encoded into a string, usually `base64`,
     *             containing certain details which are relevant to access
     *             this source, namely endpoint address, API-s information,
     *             notifications subscriptions etc.
     *
     * @throws com.vmware.vapi.std.errors.Error the source requested to be added
     *           already exists.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public void add(String id,
            SourceType type,
            String user,
            String pass,
            String data);

    /**
     * add source to database of known sources.  *
     * This method can be used to add a new source, which will become part of the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Adding sources is a prerequisite to installing/deploying API
     * providers, implemented as local microservices (deprecated) or distributed
     * solution with endpoint capabilities.
     *
     * @param id   identifier for the source to be added.
     * @param type details about the type of this source. This information
     *             will be handled by higher vAPI layers which depend or are
     *             related to the registration and existence of the new source.
     * @param user username which should be bound to this source. This may not
     *             be required in some scenarios, like local deployment, in
     *             which case the value may be dummy.
     * @param pass password used to authenticate and authorize the user, when
     *             accessing this source. Same as with username this may not
     *             be required or used.
     * @param data additional bytes encoded into a string, usually `base64`,
     *             containing certain details which are relevant to access
     *             this source, namely endpoint address, API-s information,
     *             notifications subscriptions etc.
     * @param invocationConfig Invocation configuration
     * @throws com.vmware.vapi.std.errors.Error the source requested to be added
     *           already exists.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public void add(String id,
            SourceType type,
            String user,
            String pass,
            String data,
            InvocationConfig invocationConfig);

    /**
     * add source to database of known sources.  *
     * This method can be used to add a new source, which will become part of the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Adding sources is a prerequisite to installing/deploying API
     * providers, implemented as local microservices (deprecated) or distributed
     * solution with endpoint capabilities.
     *
     * @param id   identifier for the source to be added.
     * @param type details about the type of this source. This information
     *             will be handled by higher vAPI layers which depend or are
     *             related to the registration and existence of the new source.
     * @param user username which should be bound to this source. This may not
     *             be required in some scenarios, like local deployment, in
     *             which case the value may be dummy.
     * @param pass password used to authenticate and authorize the user, when
     *             accessing this source. Same as with username this may not
     *             be required or used.
     * @param data additional bytes encoded into a string, usually `base64`,
     *             containing certain details which are relevant to access
     *             this source, namely endpoint address, API-s information,
     *             notifications subscriptions etc.
     * @param asyncCallback callback for result
     */
    public void add(String id,
            SourceType type,
            String user,
            String pass,
            String data,
            AsyncCallback <Void> asyncCallback);

    /**
     * add source to database of known sources.  *
     * This method can be used to add a new source, which will become part of the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Adding sources is a prerequisite to installing/deploying API
     * providers, implemented as local microservices (deprecated) or distributed
     * solution with endpoint capabilities.
     *
     * @param id   identifier for the source to be added.
     * @param type details about the type of this source. This information
     *             will be handled by higher vAPI layers which depend or are
     *             related to the registration and existence of the new source.
     * @param user username which should be bound to this source. This may not
     *             be required in some scenarios, like local deployment, in
     *             which case the value may be dummy.
     * @param pass password used to authenticate and authorize the user, when
     *             accessing this source. Same as with username this may not
     *             be required or used.
     * @param data additional bytes encoded into a string, usually `base64`,
     *             containing certain details which are relevant to access
     *             this source, namely endpoint address, API-s information,
     *             notifications subscriptions etc.
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
    public void add(String id,
            SourceType type,
            String user,
            String pass,
            String data,
            AsyncCallback <Void> asyncCallback,
            InvocationConfig invocationConfig);

    /**
     * remove source from database of known sources.  *
     * This method can be used to remove an existing source, contained in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Removing sources will most likely result in the removal of
     * the API providers related to the source, or at least their un-deployment,
     * if this is the functionality supported by each API provider.
     *
     * @param id  identifier for the source to be removed.
     * @throws com.vmware.vapi.std.errors.Error the source requested to be removed
     *           is not known.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public void remove(String id);

    /**
     * remove source from database of known sources.  *
     * This method can be used to remove an existing source, contained in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Removing sources will most likely result in the removal of
     * the API providers related to the source, or at least their un-deployment,
     * if this is the functionality supported by each API provider.
     *
     * @param id  identifier for the source to be removed.
     * @param invocationConfig Invocation configuration
     * @throws com.vmware.vapi.std.errors.Error the source requested to be removed
     *           is not known.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public void remove(String id,
            InvocationConfig invocationConfig);

    /**
     * remove source from database of known sources.  *
     * This method can be used to remove an existing source, contained in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Removing sources will most likely result in the removal of
     * the API providers related to the source, or at least their un-deployment,
     * if this is the functionality supported by each API provider.
     *
     * @param id  identifier for the source to be removed.
     * @param asyncCallback callback for result
     */
    public void remove(String id,
            AsyncCallback <Void> asyncCallback);

    /**
     * remove source from database of known sources.  *
     * This method can be used to remove an existing source, contained in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. Removing sources will most likely result in the removal of
     * the API providers related to the source, or at least their un-deployment,
     * if this is the functionality supported by each API provider.
     *
     * @param id  identifier for the source to be removed.
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
    public void remove(String id,
            AsyncCallback <Void> asyncCallback,
            InvocationConfig invocationConfig);

    /**
     * retrieve information about a source.  *
     * This method can be used to query the system for the status of a source,
     * that is expected to have been introduced into the system. A source
     * describes an API provider.
     *
     * @param id  identifier for the source to query information about.
     * @return Structure describing the source as given to {@link #add add}
     *     and stored as an item in the sources database of the system.
     * @throws com.vmware.vapi.std.errors.Error the source requested to be removed
     *           is not known.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public SourceInfo get(String id);

    /**
     * retrieve information about a source.  *
     * This method can be used to query the system for the status of a source,
     * that is expected to have been introduced into the system. A source
     * describes an API provider.
     *
     * @param id  identifier for the source to query information about.
     * @param invocationConfig Invocation configuration
     * @return Structure describing the source as given to {@link #add add}
     *     and stored as an item in the sources database of the system.
     * @throws com.vmware.vapi.std.errors.Error the source requested to be removed
     *           is not known.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public SourceInfo get(String id,
            InvocationConfig invocationConfig);

    /**
     * retrieve information about a source.  *
     * This method can be used to query the system for the status of a source,
     * that is expected to have been introduced into the system. A source
     * describes an API provider.
     *
     * @param id  identifier for the source to query information about.
     * @param asyncCallback callback for result
     */
    public void get(String id,
            AsyncCallback <SourceInfo> asyncCallback);

    /**
     * retrieve information about a source.  *
     * This method can be used to query the system for the status of a source,
     * that is expected to have been introduced into the system. A source
     * describes an API provider.
     *
     * @param id  identifier for the source to query information about.
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
    public void get(String id,
            AsyncCallback <SourceInfo> asyncCallback,
            InvocationConfig invocationConfig);

    /**
     * list known sources in vAPI.  *
     * This method can be used to list all the sources currently registered in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. A source completely describes an API provider.
     *
     * @return Site specific naming for the sources in the vAPI.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public List <String> list();

    /**
     * list known sources in vAPI.  *
     * This method can be used to list all the sources currently registered in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. A source completely describes an API provider.
     *
     * @param invocationConfig Invocation configuration
     * @return Site specific naming for the sources in the vAPI.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public List <String> list(InvocationConfig invocationConfig);

    /**
     * list known sources in vAPI.  *
     * This method can be used to list all the sources currently registered in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. A source completely describes an API provider.
     *
     * @param asyncCallback callback for result
     */
    public void list(AsyncCallback <List <String>> asyncCallback);

    /**
     * list known sources in vAPI.  *
     * This method can be used to list all the sources currently registered in the
     * database used by endpoints to the vAPI framework to describe the API-s that
     * are available. A source completely describes an API provider.
     *
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
    public void list(AsyncCallback <List <String>> asyncCallback,
            InvocationConfig invocationConfig);

    /**
     * reload a specific source.  *
     * This method can be used to force vAPI to reload API definitions of Sources
     * and Authorization Actions using the metadata in the vAPI Provider.
     *
     * @param id  identifier for the source to reload.
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public void reload(String id);

    /**
     * reload a specific source.  *
     * This method can be used to force vAPI to reload API definitions of Sources
     * and Authorization Actions using the metadata in the vAPI Provider.
     *
     * @param id  identifier for the source to reload.
     * @param invocationConfig Invocation configuration
     * @throws RuntimeFaultException if the method fails for other reasons.
     */
    public void reload(String id,
            InvocationConfig invocationConfig);

    /**
     * reload a specific source.  *
     * This method can be used to force vAPI to reload API definitions of Sources
     * and Authorization Actions using the metadata in the vAPI Provider.
     *
     * @param id  identifier for the source to reload.
     * @param asyncCallback callback for result
     */
    public void reload(String id,
            AsyncCallback <Void> asyncCallback);

    /**
     * reload a specific source.  *
     * This method can be used to force vAPI to reload API definitions of Sources
     * and Authorization Actions using the metadata in the vAPI Provider.
     *
     * @param id  identifier for the source to reload.
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
    public void reload(String id,
            AsyncCallback <Void> asyncCallback,
            InvocationConfig invocationConfig);

    /**
     * check the metadata for a source.  *
     * This method can be used to check if vAPI metadata for a Source has changed.
     *
     * @param id  identifier for the source to check.
     * @return CheckSum of metadata. Clients can compare this with locally stored vAPI metadata, and call {@link #reload reload} operation when they do not match.
     * @throws RuntimeFaultException if the operation fails.
     */
    public String checksum(String id);

    /**
     * check the metadata for a source.  *
     * This method can be used to check if vAPI metadata for a Source has changed.
     *
     * @param id  identifier for the source to check.
     * @param invocationConfig Invocation configuration
     * @return CheckSum of metadata. Clients can compare this with locally stored vAPI metadata, and call {@link #reload reload} operation when they do not match.
     * @throws RuntimeFaultException if the operation fails.
     */
    public String checksum(String id,
            InvocationConfig invocationConfig);

    /**
     * check the metadata for a source.  *
     * This method can be used to check if vAPI metadata for a Source has changed.
     *
     * @param id  identifier for the source to check.
     * @param asyncCallback callback for result
     */
    public void checksum(String id,
            AsyncCallback <String> asyncCallback);

    /**
     * check the metadata for a source.  *
     * This method can be used to check if vAPI metadata for a Source has changed.
     *
     * @param id  identifier for the source to check.
     * @param asyncCallback callback for result
     * @param invocationConfig Invocation configuration
     */
    public void checksum(String id,
            AsyncCallback <String> asyncCallback,
            InvocationConfig invocationConfig);

}
