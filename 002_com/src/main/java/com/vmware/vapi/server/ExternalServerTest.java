/*
 * Checks that a started ExternalServer keeps running when its script writes 200000 bytes to
 * stdout; the marker file is touched only after that output, so it appears only if the process was
 * not stalled.
 */
package com.vmware.vapi.server;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * External server test.
 */
public class ExternalServerTest {

    private static final String EXE_PATH = "cross.python.exe_path";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A server that writes more to its stdout than a pipe holds still runs to its end.
     */
    @Test
    public void testServerWritingMuchOutputRunsOn() throws Exception {
        File marker = new File(tmp.getRoot(), "done");
        File script = tmp.newFile("server.sh");
        Files.writeString(script.toPath(),
                "head -c 200000 /dev/zero\ntouch '" + marker + "'\n");
        // The property is set to /bin/sh only while the server is built, then restored or cleared,
        // so later code sees its previous value.
        String oldExe = System.setProperty(EXE_PATH, "/bin/sh");
        ExternalServer server;
        try {
            server = new ExternalServer(script.getPath());
        } finally {
            if (oldExe == null) {
                System.clearProperty(EXE_PATH);
            } else {
                System.setProperty(EXE_PATH, oldExe);
            }
        }
        server.start();
        try {
            // Polls at most 100 times, 100 ms apart (about 10 seconds), and stops early once the
            // marker exists.
            for (int i = 0; i < 100 && !marker.exists(); i++) {
                Thread.sleep(100);
            }
            Assert.assertTrue("the server did not run to its end", marker.exists());
        } finally {
            server.stop();
        }
    }
}
