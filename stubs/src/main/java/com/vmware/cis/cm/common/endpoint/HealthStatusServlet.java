// Stand-in for the component manager's service library: the servlet that reports a service's health.
package com.vmware.cis.cm.common.endpoint;

import com.vmware.vim.binding.cis.cm.monitor.HealthStatus;
import com.vmware.vim.binding.vmodl.LocalizableMessage;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Answers GET with the health that its provider reports, as XML: the status code and the
 * messages' keys and texts.
 */
public class HealthStatusServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    private final transient Callable<StatusInfo> healthProvider;

    public HealthStatusServlet(Callable<StatusInfo> healthProvider) {
        this.healthProvider = healthProvider;
    }

    @Override
    protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
        StatusInfo status;
        try {
            status = healthProvider.call();
        } catch (Exception e) {
            status = null;
        }
        resp.setContentType("application/xml");
        resp.setCharacterEncoding("UTF-8");
        PrintWriter out = resp.getWriter();
        out.print("<status><code>");
        out.print(status == null || status._statusCode == null ? HealthStatus.Code.UNKNOWN : status._statusCode);
        out.print("</code>");
        if (status != null && status._messages != null) {
            out.print("<messages>");
            for (LocalizableMessage message : status._messages) {
                out.print("<message key=\"" + escape(message.getKey()) + "\">"
                        + escape(message.getMessage()) + "</message>");
            }
            out.print("</messages>");
        }
        out.print("</status>");
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /**
     * A health report: its code and the messages explaining it.
     */
    public static class StatusInfo {

        public final HealthStatus.Code _statusCode;
        public final LocalizableMessage[] _messages;

        public StatusInfo(HealthStatus.Code statusCode, LocalizableMessage[] messages) {
            this._statusCode = statusCode;
            this._messages = messages;
        }
    }
}
