/*
 * Turns a static content service into a servlet service that answers GET requests with files under
 * the service's folder. The servlet resolves the request path against the folder and answers 404
 * for anything outside the folder or not a regular file. Otherwise it streams the file with its
 * length and, when known, its MIME type.
 */
package com.vmware.vapi.endpoint.http;

import com.vmware.vapi.endpoint.common.ServletServiceFactory;
import com.vmware.vim.vmomi.server.http.Service;
import com.vmware.vim.vmomi.server.http.impl.ServletService;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Serves a static content service: GET requests answer with the files under the service folder.
 */
public class StaticContentServletServiceFactory implements ServletServiceFactory {

    @Override
    public Service createService(HttpService service) {
        // The servlet name is "static:" followed by the path, e.g. "static:/docs" for the path
        // /docs.
        return new ServletService("static:" + service.getPath(), service.getPath(),
                new StaticContentServlet(new File(service.getFolder())));
    }

    /**
     * Answers with the file named by the path info, relative to the folder.
     */
    static class StaticContentServlet extends HttpServlet {

        private static final long serialVersionUID = 1L;

        private final File folder;

        StaticContentServlet(File folder) {
            this.folder = folder;
        }

        @Override
        protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getPathInfo() == null ? "" : req.getPathInfo();
            File root = folder.getCanonicalFile();
            // Both sides are canonical, so ".." and links are resolved before the check.
            // Path.startsWith compares whole name elements, so for the root /srv/www a request for
            // /../www2/a resolves to /srv/www2/a and gets 404.
            File file = new File(root, path).getCanonicalFile();
            if (!file.toPath().startsWith(root.toPath()) || !file.isFile()) {
                resp.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            // The type comes from the servlet context's MIME mapping for the file name; with no
            // mapping no content type is set.
            String contentType = getServletContext().getMimeType(file.getName());
            if (contentType != null) {
                resp.setContentType(contentType);
            }
            resp.setContentLengthLong(file.length());
            Files.copy(file.toPath(), resp.getOutputStream());
        }
    }
}
