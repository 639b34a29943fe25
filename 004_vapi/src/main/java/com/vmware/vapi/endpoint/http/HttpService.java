package com.vmware.vapi.endpoint.http;

/**
 * A service served by an HTTP endpoint at a path: either a published servlet (proxy) or the files
 * of a folder (static content).
 */
public class HttpService {

    /**
     * Kinds of service.
     */
    public enum Type {
        /** Serves the servlet published under a servlet name. */
        PROXY,
        /** Serves the files of a folder. */
        STATIC
    }

    private final Type type;
    private final String path;
    private final String servletName;
    private final String folder;

    private HttpService(Type type, String path, String servletName, String folder) {
        this.type = type;
        this.path = path;
        this.servletName = servletName;
        this.folder = folder;
    }

    public static HttpService createProxySettings(String path, String servletName) {
        return new HttpService(Type.PROXY, path, servletName, null);
    }

    public static HttpService createStaticContentSettings(String path, String folder) {
        return new HttpService(Type.STATIC, path, null, folder);
    }

    public Type getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    /**
     * @return the servlet key of a proxy service
     */
    public String getServletName() {
        return servletName;
    }

    /**
     * @return the folder of a static content service
     */
    public String getFolder() {
        return folder;
    }

    @Override
    public String toString() {
        return type + " " + path + " -> " + (type == Type.PROXY ? servletName : folder);
    }
}
