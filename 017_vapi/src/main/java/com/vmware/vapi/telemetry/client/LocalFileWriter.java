/*
 * Appends a metrics snapshot to three CSV files in one directory: one for counts, one for latency
 * sums and one for sums of squared latencies. writeToCsv opens or creates each file, splits every
 * counter ID into its four slash-separated parts, and picks the file from the type name. writeRow
 * then formats one line per counter. All three writers are flushed and closed in a finally block,
 * whatever happens while writing.
 */
package com.vmware.vapi.telemetry.client;

import com.vmware.vapi.stats.CounterTypes;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalFileWriter {

	private static final Logger logger = LoggerFactory.getLogger(LocalFileWriter.class);

    //append the metrics from the returned query
    //to local csv files, one file per kind of counter
    public static void writeToCsv(
            String filePath,
            String instanceId,
            String startTime,
            Map<String, CounterTypes.Info> metrics){
        String fileForOperationCounts = new StringBuilder().append(filePath).append("/")
                .append("vApiPerOperationCounts.csv").toString();
        String fileForLatencySum = new StringBuilder().append(filePath).append("/")
                .append("vApiSumOfRequestLatencies.csv").toString();
        String fileForLatencySumSquare = new StringBuilder().append(filePath).append("/")
                .append("vApiSumOfSquareOfRequestLatencies.csv").toString();

        FileWriter fileWriterForCounts = null;
        FileWriter fileWriterForLatencySum = null;
        FileWriter fileWriterForLatencySumSquare = null;

        // The header is written only when a file is created, and appended files keep their old
        // header, so the column order in writeRow must stay aligned with this line.
        String fileHeader = "ServerStartTime,UploadTime,InstanceId,ObjectId,FilterName,ServiceId,OperationId,CounterName,Value\n";

        try {
            // An existing file is opened in append mode; a missing one is created and gets the
            // header line first.
            if(new File(fileForOperationCounts).exists()){
                fileWriterForCounts = new FileWriter(fileForOperationCounts, true);
            } else {
                fileWriterForCounts = new FileWriter(fileForOperationCounts);
                fileWriterForCounts.append(fileHeader);
            }
            if(new File(fileForLatencySum).exists()){
                fileWriterForLatencySum = new FileWriter(fileForLatencySum, true);
            } else {
                fileWriterForLatencySum = new FileWriter(fileForLatencySum);
                fileWriterForLatencySum.append(fileHeader);
            }

            if(new File(fileForLatencySumSquare).exists()){
                fileWriterForLatencySumSquare = new FileWriter(fileForLatencySumSquare, true);
            } else {
                fileWriterForLatencySumSquare = new FileWriter(fileForLatencySumSquare);
                fileWriterForLatencySumSquare.append(fileHeader);
            }

            SimpleDateFormat sdf = new SimpleDateFormat("E yyyy.MM.dd HH:mm:ss:SSS zzz");
            // Computed once, so every row written in this call carries the same upload time.
            final String uploadTime = sdf.format(new Date(System.currentTimeMillis()));
            for(Map.Entry<String, CounterTypes.Info> entry : metrics.entrySet()){
                String counterId = entry.getKey();
                long value = entry.getValue().getCount();
                //A Counter ID is one template with the format like
                // "FilterName/ServiceId/OperationId/Type"
                String[] columns = counterId.split("/");
                // Only four-part IDs are written; an ID whose counter name contains a slash, or
                // any other part count, fails this test.
                if(columns.length == 4){
                    //Latency types end with "RequestLatencies"; sums of squares
                    //start with "sumOfSquare", all other types are counts
                    String counterName = columns[3];
                    // For example, sumOfSquareOfFailedRequestLatencies goes to the square file,
                    // sumOfReceivedRequestLatencies goes to the sum file, and any type not ending
                    // in RequestLatencies goes to the counts file.
                    if(!counterName.endsWith("RequestLatencies")){
                        writeRow(columns, fileWriterForCounts, instanceId, startTime, uploadTime, value);
                    } else if(counterName.startsWith("sumOfSquare")){
                        writeRow(columns, fileWriterForLatencySumSquare, instanceId, startTime, uploadTime, value);
                    } else {
                        writeRow(columns, fileWriterForLatencySum, instanceId, startTime, uploadTime, value);
                    }
                } else{
                    // ServerStartTime is the only single-part ID skipped silently. Any other
                    // malformed ID throws IllegalArgumentException, which the IOException catch
                    // does not handle, although the finally block still closes the writers.
                    if(!counterId.equals("ServerStartTime")){
                        throw new IllegalArgumentException("This counter ID: " + counterId
                                    +" does not follow the standard form");
                    }
                }
            }
        } catch (IOException e){
            // An IOException while opening a file or writing a header stops writing after logging,
            // and files already opened are still closed in finally.
            logger.error("IO Exceptions occur when writing data to local csv files"
                    + e.getMessage());
        } finally {
            closeQuietly(fileWriterForCounts);
            closeQuietly(fileWriterForLatencySum);
            closeQuietly(fileWriterForLatencySumSquare);
        }

    }

    /**
     * Skips writers that were never opened because an earlier open failed; a close failure is
     * logged and does not stop the remaining closes.
     */
    private static void closeQuietly(Writer writer) {
        if (writer != null) {
            try {
                writer.flush();
                writer.close();
            }
            catch (IOException e) {
                logger.error("Error closing writer ", e);
            }
        }
    }

    private static void writeRow(String[] columns,
                                 FileWriter fileWriter,
                                 String instanceId,
                                 String startTime,
                                 String uploadTime,
                                 long value){
        String filterName = columns[0];
        String serviceId = columns[1];
        String operationId = columns[2];
        String counterName = columns[3];
        // A fresh random UUID with its dashes removed, 32 hex characters, identifies each row, so
        // the same counter gets a different object ID on every run.
        String objectId = UUID.randomUUID().toString().replace("-", "");
        // The PrintWriter is flushed but not closed, because closing it would also close the
        // shared FileWriter needed for later rows. PrintWriter reports write failures through
        // checkError rather than by throwing IOException.
        PrintWriter pw = new PrintWriter(fileWriter);

        //uses format function to get format specifiers and process variable arguments list
        pw.format("%s,%s,%s,%s,%s,%s,%s,%s,%d\n",
                  startTime,
                  uploadTime,
                  instanceId,
                  objectId,
                  filterName,
                  serviceId,
                  operationId,
                  counterName,
                  value);
        pw.flush();
    }


}
