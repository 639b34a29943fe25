package com.vmware.vapi.telemetry.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs the program in a child JVM, since it ends with System.exit: a missing or unknown option
 * prints the usage and exits with status 1 before any server is contacted.
 */
public class PhoneHomeClientTest {

    @Test
    public void badOptionsPrintUsageAndFail() throws Exception {
        for (String[] args : new String[][] {
                { "-i", "id.txt" },
                { "-t", "sdk" },
                { "-t", "csv", "-i", "id.txt" },
                { "-t", "rest", "-i", "id.txt", "-x" } }) {
            List<String> cmd = new ArrayList<String>(Arrays.asList(
                    System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                    "-cp", System.getProperty("java.class.path"),
                    PhoneHomeClient.class.getName()));
            cmd.addAll(Arrays.asList(args));
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            assertEquals(Arrays.toString(args), 1, process.waitFor());
            assertTrue(output, output.contains("usage: PhoneHomeClient"));
        }
    }
}
