/*
 * The eight standard HTTP request methods, used by RequestMapping.method.
 */
package evdatix.rest;

public enum RequestMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE
}
