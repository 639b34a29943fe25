package com.vmware.vapi.rest.dispatch.impl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.vmware.vapi.rest.RestUrlUtils;
import com.vmware.vapi.rest.dispatch.RestRequestTemplate;

import javax.servlet.Servlet;
import javax.servlet.http.HttpServlet;

import org.junit.Test;
import org.springframework.util.AntPathMatcher;

/**
 * Dispatch of requests to the servlets registered for REST request templates.
 */
public class RestRequestLocatorImplTest {

    @Test
    public void dispatchesByMethodPathAndActionParam() {
        RestUrlUtils utils = new RestUrlUtils();
        utils.setPathMatcher(new AntPathMatcher());
        RestRequestLocatorImpl locator = new RestRequestLocatorImpl();
        locator.setRestUrlUtils(utils);

        Servlet get = new HttpServlet() { };
        Servlet start = new HttpServlet() { };
        Servlet create = new HttpServlet() { };
        locator.registerRequest(new RestRequestTemplate("/com/example/vm/id:{vm}", "GET"), get);
        locator.registerRequest(utils.createRestRequestTemplate("/com/example/vm/id:{vm}?~action=start", "POST"), start);
        locator.registerRequest(new RestRequestTemplate("/com/example/vm", "POST"), create);

        assertSame(get, locator.locateRequest(utils.createRestRequestInfo("/com/example/vm/id:vm-1", "GET")));
        assertSame(start, locator.locateRequest(
                utils.createRestRequestInfo("/com/example/vm/id:vm-1?~action=start", "POST")));
        assertSame(create, locator.locateRequest(utils.createRestRequestInfo("/com/example/vm", "POST")));
        // No POST without the action on an instance, no PUT at all.
        assertNull(locator.locateRequest(utils.createRestRequestInfo("/com/example/vm/id:vm-1", "POST")));
        assertNull(locator.locateRequest(utils.createRestRequestInfo("/com/example/vm", "PUT")));
    }
}
