package com.vmware.vapi.metadata.authentication;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

import java.util.List;

/**
 * This interface provides ways to manage the source objects in the system.
 *
 *
 */
public interface Source extends com.vmware.vapi.bindings.Service, SourceTypes {

    /*
     * Synchronous I/O methods
     */

    /**
     * Create a Source instance.
     *
     * @param sourceId Identifier of the source object. This is referenced by the source_id parameter in
     * other APIs in {@link Source} and {@link Authentication}. It must be an
     * identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param spec Input specification for the source to be created.
     */
    void create(String sourceId,
                CreateSpec spec);

    /**
     * Create a Source instance.
     *
     * @param sourceId Identifier of the source object. This is referenced by the source_id parameter in
     * other APIs in {@link Source} and {@link Authentication}. It must be an
     * identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param spec Input specification for the source to be created.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     */
    void create(String sourceId,
                CreateSpec spec,
                InvocationConfig ctx);

    /**
     * Delete a source instance. The specified source is deleted.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    void delete(String sourceId);

    /**
     * Delete a source instance. The specified source is deleted.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    void delete(String sourceId,
                InvocationConfig ctx);

    /**
     * Get the information about a specific source instance.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @return <code>Info</code> object describing the information about the source.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    Info get(String sourceId);

    /**
     * Get the information about a specific source instance.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     * @return <code>Info</code> object describing the information about the source.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    Info get(String sourceId,
             InvocationConfig ctx);

    /**
     * Get a list of source identifiers which are registered to the
     * authentication framework on the system. To see more details about a source instance,
     * {@link Source#get(String)} can be used.
     *
     * @return <code>List{@link String}</code> Identifiers of source instances.
     */
    List<String> list();

    /**
     * Get a list of source identifiers which are registered to the
     * authentication framework on the system. To see more details about a source instance,
     * {@link Source#get(String)} can be used.
     *
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     * @return <code>List{@link String}</code> Identifiers of source instances.
     */
    List<String> list(InvocationConfig ctx);

    /**
     * Reload the specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    void reload(String sourceId);

    /**
     * Reload the specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    void reload(String sourceId,
                InvocationConfig ctx);

    /**
     * Get the fingerprint of the identity information used by the
     * specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @return <code>String</code> Fingerprint of the identity information used by the source.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    String fingerprint(String sourceId);

    /**
     * Get the fingerprint of the identity information used by the
     * specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     * @return <code>String</code> Fingerprint of the identity information used by the source.
     * @throws com.vmware.vapi.bindings.Error NOT_FOUND if the source_id passed in does not refer to an instance
     * of source that exists in the system.
     */
    String fingerprint(String sourceId,
                       InvocationConfig ctx);

    /*
     * Asynchronous I/O methods
     */

    /**
     * Create a Source instance.
     *
     * @param sourceId Identifier of the source object. This is referenced by the source_id parameter in
     * other APIs in {@link Source} and {@link Authentication}. It must be an
     * identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param spec Input specification for the source to be created.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     */
    void create(String sourceId,
                CreateSpec spec,
                AsyncCallback<Void> callback);

    /**
     * Create a Source instance.
     *
     * @param sourceId Identifier of the source object. This is referenced by the source_id parameter in
     * other APIs in {@link Source} and {@link Authentication}. It must be an
     * identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param spec Input specification for the source to be created.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     */
    void create(String sourceId,
                CreateSpec spec,
                AsyncCallback<Void> callback,
                InvocationConfig ctx);

    /**
     * Delete a source instance. The specified source is deleted.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     */
    void delete(String sourceId,
                AsyncCallback<Void> callback);

    /**
     * Delete a source instance. The specified source is deleted.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     */
    void delete(String sourceId,
                AsyncCallback<Void> callback,
                InvocationConfig ctx);

    /**
     * Get the information about a specific source instance.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     */
    void get(String sourceId,
             AsyncCallback<Info> callback);

    /**
     * Get the information about a specific source instance.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     */
    void get(String sourceId,
             AsyncCallback<Info> callback,
             InvocationConfig ctx);

    /**
     * Get a list of source identifiers which are registered to the
     * authentication framework on the system. To see more details about a source instance,
     * {@link Source#get(String)} can be used.
     *
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     */
    void list(AsyncCallback<List<String>> callback);

    /**
     * Get a list of source identifiers which are registered to the
     * authentication framework on the system. To see more details about a source instance,
     * {@link Source#get(String)} can be used.
     *
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     */
    void list(AsyncCallback<List<String>> callback,
              InvocationConfig ctx);

    /**
     * Reload the specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     */
    void reload(String sourceId,
                AsyncCallback<Void> callback);

    /**
     * Reload the specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     */
    void reload(String sourceId,
                AsyncCallback<Void> callback,
                InvocationConfig ctx);

    /**
     * Get the fingerprint of the identity information used by the
     * specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     */
    void fingerprint(String sourceId,
                     AsyncCallback<String> callback);

    /**
     * Get the fingerprint of the identity information used by the
     * specified source.
     *
     * @param sourceId Identifier of the source. Source identifiers are strings that are referenced by APIs in
     * {@link Source}. It must be an identifier as defined in the {@link com.vmware.vapi.data.Identifier}.
     * @param callback Callback that will be invoked upon completion, successful or
     * otherwise, of the asynchronous operation.
     * @param ctx {@link com.vmware.vapi.bindings.client.InvocationConfig} Provider specific context passed to
     * the underlying vAPI runtime implementation.
     */
    void fingerprint(String sourceId,
                     AsyncCallback<String> callback,
                     InvocationConfig ctx);
}
