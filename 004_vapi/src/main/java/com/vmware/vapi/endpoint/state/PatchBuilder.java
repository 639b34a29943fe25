/*
 * Rewrites two startup files once each during the initial state build: the log4j configuration
 * named by the "log4j.configuration" system property and the properties file named by the "config"
 * system property. A file is only touched when its first line lacks a "version:" marker. Each
 * rewrite backs the file up, then hands a Patcher callback the writer for the truncated file.
 * Every Patcher starts its output with "# version:1", so later startups skip the file. Failures
 * are logged at debug level and never stop startup, and rebuild does nothing.
 */
package com.vmware.vapi.endpoint.state;

import com.google.common.io.Files;
import com.vmware.vapi.endpoint.log.Log4jConfigBuilder;
import com.vmware.vapi.endpoint.log.Logger;
import com.vmware.vapi.state.StateBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.log4j.helpers.OptionConverter;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.support.GenericApplicationContext;

/**
 * Patches log and config properties.
 *
 */
public class PatchBuilder implements StateBuilder {

    private static final Logger LOGGER = Logger.get(PatchBuilder.class);

    @Override
    public void buildInitial(GenericApplicationContext stateBeansContext) throws Exception {
        // needsPatching yields null when the property is unset, is not a valid URL, cannot be
        // read, is empty, or is already versioned, so patching happens only for an existing,
        // unversioned file.
        File log4jFile = needsPatching(OptionConverter.getSystemProperty("log4j.configuration", null));
        if (log4jFile != null) {
            try {
                patchLogConfiguration(log4jFile);
                // The static flag on Log4jConfigBuilder is raised only after a successful rewrite;
                // a skipped or failed patch leaves it untouched.
                Log4jConfigBuilder.reloadLogConfiguration = true;
            } catch(IOException e) {
                // A log patch failure is swallowed so that properties patching below still runs.
                LOGGER.debug(e, "Patching log configuration failed");
            }
        }
        String configProp = System.getProperty("config");
        // A value containing a comma lists several locations; that case is never patched and falls
        // through to the skip message.
        if (configProp != null && !configProp.contains(",")) {
            File configFile = needsPatching(configProp);
            if (configFile == null) {
                return;
            }
            try {
                patchProperties(configFile);
            } catch(IOException e) {
                LOGGER.debug(e, "Patching properties failed");
            }
            return;
        }
        LOGGER.debug("Patching properties skipped due to custom config value");
    }

    /**
     * Only patches when no access appender exists yet and the info appender's file name still
     * contains "endpoint.log". The access log path is derived from that file name.
     */
    private static void patchLogConfiguration(File log4jFile) throws IOException {
        final String fileContent = read(log4jFile);
        Properties propsIn = new Properties();
        propsIn.load(new StringReader(fileContent));
        if (!(propsIn.getProperty("log4j.appender.endpoint.access") == null)) {
            LOGGER.debug("Patching log configuration skipped as access log is already configured");
            return;
        }
        String infoLogFile = propsIn.getProperty("log4j.appender.endpoint.info.file");
        if (!(infoLogFile != null && infoLogFile.contains("endpoint.log"))) {
            LOGGER.debug("Patching log configuration skipped due to modified log4j.appender.endpoint.info.file value");
            return;
        }
        // Example: "C:\logs\endpoint.log" becomes "C:\logs\endpoint-access.log", then
        // "C:\\logs\\endpoint-access.log". Backslashes are doubled because Properties.load treats
        // a backslash as an escape.
        final String accessLogFile = infoLogFile.replace("endpoint.log", "endpoint-access.log").replace("\\", "\\\\");
        patch(log4jFile, new Patcher() {
            @Override
            public void run(Writer writer) throws IOException {
                // The marker must be the first line so that needsPatching finds "version:" on
                // later startups.
                writeLine(writer, "# version:1");
                // The original text is kept verbatim and the access appender settings are appended
                // after it.
                writeLine(writer, fileContent);
                writeLine(writer, "log4j.logger.org.eclipse.jetty.server.RequestLog=INFO, endpoint.access");
                // Additivity false keeps Jetty request log entries out of the parent loggers'
                // appenders, so they go only to the access file.
                writeLine(writer, "log4j.additivity.org.eclipse.jetty.server.RequestLog=false");
                writeLine(writer, "log4j.appender.endpoint.access=com.vmware.log4j.appender.NonAppendingRollingFileAppender");
                writeLine(writer, "log4j.appender.endpoint.access.Append=true");
                writeLine(writer, "log4j.appender.endpoint.access.Encoding=UTF-8");
                // Written without a line break so that the escaped path completes this same
                // property line.
                writer.write("log4j.appender.endpoint.access.File=");
                writeLine(writer, accessLogFile);
                writeLine(writer, "log4j.appender.endpoint.access.MaxFileSize=10MB");
                writeLine(writer, "log4j.appender.endpoint.access.MaxBackupIndex=20");
                writeLine(writer, "log4j.appender.endpoint.access.layout=org.apache.log4j.PatternLayout");
                writeLine(writer, "log4j.appender.endpoint.access.layout.ConversionPattern=%d{yyyy-MM-dd'T'HH:mm:ss.SSSXXX} | %-25.50t | %-36X{opId} | %m%n");
            }
        });
        LOGGER.info("Patched log configuration successfully");
    }

    private static void patchProperties(File configFile) throws IOException {
        // The content is read into memory before patch opens the file for writing, because opening
        // the output stream truncates it. The loop below therefore reads this copy, not the file.
        final String fileContent = read(configFile);
        patch(configFile, new Patcher() {
            @Override
            public void run(Writer writer) throws IOException {
		writeLine(writer, "# version:1");
                BufferedReader br = new BufferedReader(new StringReader(fileContent));
                String line;
                while ((line = br.readLine()) != null) {
                    // The truststore documentation line is kept, and documentation for two more
                    // settings is inserted right after it.
                    if (line.startsWith("# http.endpoint.<endpoint name>.truststore=")) {
                        writeLine(writer, line);
                        writeLine(writer, "# http.endpoint.<endpoint name>.maxHeaderSize=<Maximum HTTP header size. Default is 16384>");
                        writeLine(writer, "# http.endponit.<endpoint name>.maxConnections=<Maximum number of accepted connections. "
                                + "0 disables the limit." + " Default is 550>");
                        continue;
                    }
                    // Only these exact default assignments are commented out. The same keys with
                    // other values fall through and are copied unchanged.
                    if (line.equals("http.request.maxSize=204800")
                            || line.equals("session.maxSessionCount=1000")
                            || line.equals("session.maxSessionIdleMilliseconds=3600000")
                            || line.equals("session.minSessionLifespanMilliseconds=86400000")
                            || line.equals("session.maxSessionLifespanMilliseconds=172800000")) {
                        writer.write("# ");
                        writeLine(writer, line);
                        continue;
                    }
                    // Any value of this key is replaced by a commented template with 0.
                    if (line.startsWith("http.request.inflight.maxCount=")) {
                        writeLine(writer, "# http.request.inflight.maxCount=0");
                        continue;
                    }
                    // Looks one line ahead. Only the exact pair count=360 followed by interval=1
                    // is replaced with commented defaults and throttling documentation. Otherwise
                    // both lines are written back unchanged.
                    if (line.equals("http.request.rate.count=360")) {
                        String nextLine = br.readLine();
                        if ("http.request.rate.interval=1".equals(nextLine)) {
                            writeLine(writer, "# default count is 1500 and interval is 1 second");
                            writeLine(writer, "# http.request.rate.count=1500");
                            writeLine(writer, "# http.request.rate.interval=1");
                            writer.write(System.lineSeparator());
                            writeLine(writer, "# Return headers describing the behavior of the global filter.");
                            writeLine(writer, "# http.request.rate.insertHeaders=false");
                            writeLine(writer, "# Request throttling settings for requests exceeding the global request rate:");
                            writeLine(writer, "# delayMs milliseconds to delay request before considering if limit is reached. -1 means reject, 0 is to consider immediately");
                            writeLine(writer, "# maxWaitMs milliseconds to block wait when considering a request for execution after delayMs lapses");
                            writeLine(writer, "# throttleMs total time to wait for the request to be processed before rejecting it");
                            writeLine(writer, "# throttledRequests number of requests to throttle");
                            writeLine(writer, "# http.request.rate.delayMs=100");
                            writeLine(writer, "# http.request.rate.maxWaitMs=50");
                            writeLine(writer, "# http.request.rate.throttleMs=10000");
                            writeLine(writer, "# http.request.rate.throttledRequests=5");
                            continue;
                        }
                        writeLine(writer, line);
                        if (nextLine != null) {
                            writeLine(writer, nextLine);
                        } else {
                            // A null lookahead means the input ended right after the count line,
                            // so the loop stops after writing it.
                            break;
                        }
                        continue;
                    }
                    if (line.equals("http.anonymous.request.rate.count=3000")) {
                        String nextLine = br.readLine();
                        // The exact pair count=3000 followed by interval=60 is dropped entirely.
                        // Any other following line is kept along with the count line.
                        if ("http.anonymous.request.rate.interval=60".equals(nextLine)) {
                            continue;
                        }
                        writeLine(writer, line);
                        if (nextLine != null) {
                            writeLine(writer, nextLine);
                        } else {
                            break;
                        }
                        continue;
                    }
                    // Any authorized count setting becomes a commented template that documents
                    // both the count and the interval.
                    if (line.startsWith("http.authorized.request.rate.count=")) {
                        writeLine(writer, "# Interval is set in seconds.");
                        writeLine(writer, "# Default is unlimited requests");
                        writeLine(writer, "# http.authorized.request.rate.count=0");
                        writeLine(writer, "# http.authorized.request.rate.interval=60");
                        continue;
                    }
                    // This one documentation line is swapped for text that states a limit of 1000
                    // sessions.
                    if (line.equals("# session.maxSessionCount - maximum amount of sessions supported. Not setting this property will add limit of 10 000 sessions")) {
                        writeLine(writer, "# session.maxSessionCount - maximum number of sessions supported. Not setting this property will add limit of 1000 sessions");
                        continue;
                    }
                    // The interval line is dropped wherever it appears, since the count branch
                    // above already emits a commented interval.
                    if (line.startsWith("http.authorized.request.rate.interval=")) { //drop the authorized interval line
                        continue;
                    }
                    // All lines not matched above are copied as they are.
                    writeLine(writer, line);
                }
            }
        });
        LOGGER.info("Patched properties successfully");
    }

    /**
     * Decodes the whole file as US-ASCII. Files larger than 100000 bytes are rejected with an
     * IOException, which callers log and ignore.
     */
    private static String read(File file) throws IOException {
        try (FileInputStream fis = new FileInputStream(file)) {
            long length = file.length();
            if (length > 100000) {
            	throw new IOException("Size of " + file + "is more than 100 000 bytes");
            }
            // The size check above keeps the int cast within range.
            byte[] content = new byte[(int) length];
            fis.read(content);
            return new String(content, StandardCharsets.US_ASCII);
        }
    }

    /**
     * Treats the location as a URL and opens the file at its path. For example,
     * "file:/opt/conf/log4j.properties" maps to "/opt/conf/log4j.properties". Only a readable file
     * whose non-null first line lacks "version:" is returned.
     */
    private static File needsPatching(String location) {
        if (location == null) {
            return null;
        }
        URL configUrl;
        try {
            configUrl = new URL(location);
        } catch(MalformedURLException ex) {
            return null;
        }
        File configFile = new File(configUrl.getPath());
        try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(configFile), StandardCharsets.US_ASCII))) {
            String firstLine = br.readLine();
            if (firstLine == null || firstLine.contains("version:")) {
                LOGGER.debug("No need to patch state at {0}", location);
                return null;
            }
            return configFile;
        } catch (IOException e) {
            LOGGER.debug(e, "Patch check failed");
            return null;
        }
    }

    /**
     * Copies the file to "<path>.0.bck", runs the patcher on the truncated original, and restores
     * the copy if writing throws. After a successful patch the backup stays on disk.
     */
    private static void patch(File file, Patcher patcher) throws IOException {
        File backup = new File(file.getPath() + ".0.bck");
        // An existing backup aborts patching, so an earlier backup is never overwritten.
        if (backup.exists()) {
            throw new IOException("Backup file " + backup + " already exists");
        }
        // The copy must be made before the FileOutputStream below opens, because opening it
        // empties the file.
        Files.copy(file, backup);
        try (FileOutputStream fos = new FileOutputStream(file);
                OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.US_ASCII)) {
            patcher.run(osw);
        } catch (IOException e) {
            // Restores the original content and removes the backup, then rethrows so the caller
            // logs the failure.
            Files.copy(backup, file);
            backup.delete();
            throw e;
        }
    }

    /**
     * Each line ends with the platform separator, so a patched file's line endings follow the
     * running system.
     */
    private static void writeLine(Writer osw, String s) throws IOException {
        osw.write(s);
        osw.write(System.lineSeparator());
    }

    /**
     * Patching happens only at initial build, so a rebuild reports no change.
     */
    @Override
    public StateBuilder.RebuildResult rebuild(BeanFactory active, GenericApplicationContext stateBeansContext) throws Exception {
        return StateBuilder.RebuildResult.NONE;
    }

    @Override
    public String name() {
        return "patch-builder";
    }

    /**
     * Callback that writes the complete new content of a file. Throwing IOException makes patch
     * restore the backup.
     */
    interface Patcher {
        public void run(Writer osw) throws IOException;
    }
}
