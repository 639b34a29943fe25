/*
 * Declares client operations on metadata sources identified by a name string: add, remove, get,
 * list, reload and checksum. Like Service, each operation has four overloads: blocking or with an
 * AsyncCallback, each with or without an InvocationConfig. Operations that return nothing use
 * AsyncCallback<Void> in their callback forms.
 */
package com.vmware.vapi.metadata.identifier;

import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.metadata.SourceInfo;
import com.vmware.vapi.metadata.SourceType;

import java.util.List;

/**
 * The Sources interface is responsible for manipulating the metadata sources in
 * the various services of the API Provider.
 */
public interface Sources extends com.vmware.vapi.bindings.Service,
        SourcesTypes {


    /**
     * add is the only operation that takes more than a name. It also takes a SourceType, a
     * sourceData string, and a username and password pair.
     */
    public void add(String name, SourceType type, String sourceData, String username,
            String password);

    public void add(String name, SourceType type, String sourceData, String username,
            String password,
            InvocationConfig invocationConfig);

    public void add(
            String name,
            SourceType type,
            String sourceData,
            String username,
            String password,
            AsyncCallback<Void> asyncCallback);

    public void add(
            String name,
            SourceType type,
            String sourceData,
            String username,
            String password,
            AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig);


    /**
     * remove, get, reload and checksum each take just the name of a source.
     */
    public void remove(String name);

    public void remove(
            String name,
            InvocationConfig invocationConfig);

    public void remove(
            String name,
            AsyncCallback<Void> asyncCallback);

    public void remove(
            String name,
            AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig);


    /**
     * get returns a SourceInfo from the com.vmware.vapi.metadata package rather than a type
     * declared in this package.
     */
    public SourceInfo get(String name);

    public SourceInfo get(
            String name,
            InvocationConfig invocationConfig);

    public void get(String name, AsyncCallback<SourceInfo> asyncCallback);

    public void get(
            String name,
            AsyncCallback<SourceInfo> asyncCallback,
            InvocationConfig invocationConfig);


    /**
     * list takes no arguments and returns the names as strings.
     */
    public List<String> list();

    public List<String> list(
            InvocationConfig invocationConfig);

    public void list(AsyncCallback<List<String>> asyncCallback);

    public void list(
            AsyncCallback<List<String>> asyncCallback,
            InvocationConfig invocationConfig);


    public void reload(String name);

    public void reload(
            String name,
            InvocationConfig invocationConfig);

    public void reload(String name, AsyncCallback<Void> asyncCallback);

    public void reload(
            String name,
            AsyncCallback<Void> asyncCallback,
            InvocationConfig invocationConfig);


    /**
     * checksum is the only operation here that returns a bare String for a single source.
     */
    public String checksum(String name);

    public String checksum(
            String name,
            InvocationConfig invocationConfig);

    public void checksum(String name, AsyncCallback<String> asyncCallback);

    public void checksum(
            String name,
            AsyncCallback<String> asyncCallback,
            InvocationConfig invocationConfig);

}
