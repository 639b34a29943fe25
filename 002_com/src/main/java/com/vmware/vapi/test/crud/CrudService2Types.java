package com.vmware.vapi.test.crud;

/**
 *
 * See {@link CrudService2}
 *
 */
public interface CrudService2Types {

}
