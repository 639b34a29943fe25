/*
 * Writes one metrics map twice into a temporary folder and checks three CSV files. Each file holds
 * one header line and one row per write, and only counters of its own kind. Keys of the form
 * f/svc/op/name are split into columns, while the ServerStartTime entry adds no row to these
 * files.
 */
package com.vmware.vapi.telemetry.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vmware.vapi.stats.CounterTypes;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Checks that each counter goes to the file of its kind and that appending keeps one header.
 */
public class LocalFileWriterTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void writesOneRowPerCounterIntoTheFileOfItsKind() throws IOException {
        Map<String, CounterTypes.Info> metrics = new HashMap<String, CounterTypes.Info>();
        metrics.put("ServerStartTime", new CounterTypes.Info.Builder(5).build());
        metrics.put("f/svc/op/numberOfReceivedRequests", new CounterTypes.Info.Builder(3).build());
        metrics.put("f/svc/op/sumOfSuccessfulRequestLatencies", new CounterTypes.Info.Builder(10).build());
        metrics.put("f/svc/op/sumOfSquareOfSuccessfulRequestLatencies",
                new CounterTypes.Info.Builder(100).build());
        String out = dir.getRoot().getPath();

        LocalFileWriter.writeToCsv(out, "inst", "start", metrics);
        // The second write to the same folder appends a row under the existing header, giving
        // three lines per file.
        LocalFileWriter.writeToCsv(out, "inst", "start", metrics);

        assertRows(out, "vApiPerOperationCounts.csv", "numberOfReceivedRequests,3");
        assertRows(out, "vApiSumOfRequestLatencies.csv", "sumOfSuccessfulRequestLatencies,10");
        assertRows(out, "vApiSumOfSquareOfRequestLatencies.csv",
                "sumOfSquareOfSuccessfulRequestLatencies,100");
    }

    /**
     * The row layout checked here puts the server start time argument first and the instance id
     * third, with the key's path parts and counter name before the value at the end. The upload
     * time in the second column is not checked.
     */
    private static void assertRows(String dir, String file, String tail) throws IOException {
        List<String> lines = Files.readAllLines(new File(dir, file).toPath());
        assertEquals(3, lines.size());
        assertTrue(lines.get(0).startsWith("ServerStartTime,UploadTime,InstanceId"));
        for (String row : lines.subList(1, 3)) {
            String[] cells = row.split(",");
            assertEquals("start", cells[0]);
            assertEquals("inst", cells[2]);
            assertTrue(row, row.endsWith(",f,svc,op," + tail));
        }
    }
}
