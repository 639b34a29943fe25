package com.vmware.vapi.test.structures;

import com.vmware.vapi.bindings.Service;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;

/**
 * Interface definition for Service2
 * 
 */
public interface Service2
    extends Service, Service2Types
{


    /**
     * Method definition for operation: 'echo_top_level_struct_in_file'
     * 
     */
    public TopLevelStructInFile echoTopLevelStructInFile(TopLevelStructInFile param);

    /**
     * Method definition for operation: 'echo_top_level_struct_in_file'
     * 
     */
    public TopLevelStructInFile echoTopLevelStructInFile(TopLevelStructInFile param, InvocationConfig invocationConfig);

    /**
     * Method definition for operation: 'echo_top_level_struct_in_file'
     * 
     */
    public void echoTopLevelStructInFile(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback);

    /**
     * Method definition for operation: 'echo_top_level_struct_in_file'
     * 
     */
    public void echoTopLevelStructInFile(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback, InvocationConfig invocationConfig);

    /**
     * Method definition for operation: 'echo_top_level_struct_in_file_FQ'
     * 
     */
    public TopLevelStructInFile echoTopLevelStructInFileFQ(TopLevelStructInFile param);

    /**
     * Method definition for operation: 'echo_top_level_struct_in_file_FQ'
     * 
     */
    public TopLevelStructInFile echoTopLevelStructInFileFQ(TopLevelStructInFile param, InvocationConfig invocationConfig);

    /**
     * Method definition for operation: 'echo_top_level_struct_in_file_FQ'
     * 
     */
    public void echoTopLevelStructInFileFQ(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback);

    /**
     * Method definition for operation: 'echo_top_level_struct_in_file_FQ'
     * 
     */
    public void echoTopLevelStructInFileFQ(TopLevelStructInFile param, AsyncCallback<TopLevelStructInFile> callback, InvocationConfig invocationConfig);

}
