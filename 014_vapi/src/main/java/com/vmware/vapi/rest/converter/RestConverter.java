package com.vmware.vapi.rest.converter;

import com.vmware.vapi.core.MethodResult;

/**
 * This class deals with converting EVDATIX2 data structures into REST protocol data
 * structures.
 */
public interface RestConverter {

   /**
    * Converts EVDATIX2 result to HTTP status code.
    *
    * @param result <code>MethodResult</code> instance
    * @return HTTP status code corresponding to the provided result
    */
   int vapiResultToHttpCode(final MethodResult result);

}
