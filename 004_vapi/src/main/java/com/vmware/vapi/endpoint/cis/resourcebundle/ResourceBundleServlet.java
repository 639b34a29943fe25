package com.vmware.vapi.endpoint.cis.resourcebundle;

import com.vmware.cis.services.common.sso.SsoAuthenticatedFileServlet;
import com.vmware.cis.services.common.sso.StsCertManager;

import java.io.IOException;

import org.springframework.core.io.Resource;

/**
 * Servlet used to serve the resource bundles from server to client.
 */
public class ResourceBundleServlet extends SsoAuthenticatedFileServlet {

   private static final long serialVersionUID = 1L;

   /**
    * Constructor
    *
    * @param resource The resource bundle to serve to the client
    * @param stsCertManager StsCertManager for the servlet
    * @throws IOException If the resource file cannot be resolved
    */
   public ResourceBundleServlet(Resource resource, StsCertManager stsCertManager)
         throws IOException {
      // getFile() requires the resource to resolve to a file on the file system, otherwise an
      // IOException ends construction. The file is served with content type "application/jar".
      super(resource.getFile().getAbsolutePath(),
            "application/jar", true, stsCertManager);
   }
}
