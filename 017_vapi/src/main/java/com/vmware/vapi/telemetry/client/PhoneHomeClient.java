/*
 * Runs as a command-line tool that pulls all counters from a locally running API server and sends
 * them on by one of three routes. main validates the options, then loads a persistent instance ID
 * from a file, or creates that file with a new ID. Through a generated Counter stub it queries the
 * server start time, the counter ID list and the full counter snapshot. The chosen type then sends
 * these through the SDK client or the REST client, or writes them to CSV files with
 * LocalFileWriter. The dump flag is passed only to the two sending clients.
 */
package com.vmware.vapi.telemetry.client;

import com.vmware.vapi.bindings.StubFactory;
import com.vmware.vapi.protocol.JsonProtocolConnectionFactory;
import com.vmware.vapi.protocol.ProtocolConnection;
import com.vmware.vapi.stats.Counter;
import com.vmware.vapi.stats.CounterTypes;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhoneHomeClient {

    private static Logger logger =
                LoggerFactory.getLogger(PhoneHomeClient.class);

    public static void main(String[] args) {
        CommandLineParser cmdLineParser = new DefaultParser();
        Options options = new Options();
        HelpFormatter formatter = new HelpFormatter();
        CommandLine commandLine = null;
        // All options are added to one Options instance; t, i and o take values, while d and h are
        // plain flags.
        options.addOption("t", "type", true, "Type of sending data approaches.\nLegal values: sdk, rest, csv")
                .addOption("i", "instanceId", true, "Name of file recording the instance ID")
                .addOption("o", "output", true, "File path of output")
                .addOption("d", "dump", false, "Invoke dump mode and print data to be sent")
                .addOption("h", "help", false, "Usage Messages");
        String instanceId = null;
        try {
            commandLine = cmdLineParser.parse(options, args);
            // Help takes precedence and exits with status 0 before any required option is checked.
            if (commandLine.hasOption('h')) {
                formatter.printHelp("PhoneHomeClient", options, true);
                System.exit(0);
            }
            if (!commandLine.hasOption('t')) {
                throw new IllegalArgumentException("Please specify the approach of sending data.");
            }
            if (!commandLine.hasOption('i')) {
                throw new IllegalArgumentException("Please specify the file recording instance ID.");
            }
            // The type is lowercased before the comparison, so CSV or Csv also require the output
            // path. Other type values are not checked here and fail only at the final switch,
            // after the server has been queried.
            if (commandLine.getOptionValue('t').toLowerCase().equals("csv") &&
                    !commandLine.hasOption('o')) {
                throw new IllegalArgumentException("Please specify the output file name.");
            }
        } catch (ParseException e) {
            logger.error("Exception occurs when parsing the arguments" + e.getMessage());
            formatter.printHelp("PhoneHomeClient", options, true);
            // Every parse or validation failure prints usage and exits with status 1, so
            // commandLine is never null after this block.
            System.exit(1);
        } catch (IllegalArgumentException e) {
            logger.error("Illegal command line arguments.\n" + e.getMessage());
            formatter.printHelp("PhoneHomeClient", options, true);
            System.exit(1);
        }

        String type = commandLine.getOptionValue('t').toLowerCase();
        String instanceIdFile = commandLine.getOptionValue('i');
        // All lines of the ID file are joined with no separator, so a file written by this tool
        // yields exactly the UUID it stored.
        try (FileReader idFile = new FileReader(instanceIdFile);
                BufferedReader br = new BufferedReader(idFile)) {
            StringBuilder sb = new StringBuilder();
            String line = br.readLine();
            while (line != null) {
                sb.append(line);
                line = br.readLine();
            }
            instanceId = sb.toString();
            br.close();

        } catch (FileNotFoundException f) {
            // A missing file is treated as a first run: a random UUID becomes the instance ID and
            // is written back so later runs reuse it.
            logger.info("Can not find the specified file storing the instance ID.\n" + "Creating that file with a new UUID instead.");
            try {
                FileWriter idFileWriter = new FileWriter(instanceIdFile);
                instanceId = UUID.randomUUID().toString();
                idFileWriter.append(instanceId);
                idFileWriter.flush();
                idFileWriter.close();
            } catch (IOException e) {
                logger.error("Can not create the new file specified in the argument to store the instance ID.\n" + e.getMessage() + " Exit.");
                // The run cannot continue without an instance ID, so failing to create the file
                // ends the program.
                System.exit(1);
            }
        } catch(IOException e) {
            // Other read errors are logged and end the run.
            logger.error("IO Exceptions occur when reading instance ID from the local file.\n" +  e.getMessage());
            System.exit(1);
        }
        
        JsonProtocolConnectionFactory protocolFactory = new JsonProtocolConnectionFactory();
        // Opens a plain HTTP connection using the JSON protocol to the local endpoint; the Counter
        // stub built on it issues every later query.
        ProtocolConnection connection = protocolFactory.getInsecureConnection(
                "http", "http://localhost:8088/api");
        StubFactory stubFactory = new StubFactory(connection.getApiProvider());
        Counter counterService =
                stubFactory.createStub(Counter.class);
        
        //Query the server's start time
        SimpleDateFormat ft = new SimpleDateFormat("E yyyy.MM.dd HH:mm:ss:SSS zzz");
        // The start time counter holds epoch milliseconds; it is turned into a Date and formatted
        // with the same pattern LocalFileWriter uses for upload times, so both timestamp columns
        // read alike.
        String startTime = ft.format(new Date(counterService.query("ServerStartTime").get("ServerStartTime").getCount()));

        //pull out all the metrics info.
        Set<String> counterIdSet = counterService.list();
        // list and query(null) are separate remote calls, so a counter that first appears between
        // them can be in one result but not the other.
        Map<String, CounterTypes.Info> metricsMap = counterService.query(null);

        boolean dumpFlag = commandLine.hasOption('d');

        switch(type) {
            case "sdk":
                PhoneHomeSdkClient.sendVapiBasicInfo(instanceId, dumpFlag);
                PhoneHomeSdkClient.sendCounterIdList(counterIdSet, instanceId, startTime, dumpFlag);
                PhoneHomeSdkClient.sendMetricsInfo(metricsMap, instanceId, startTime, dumpFlag);
                break;
            case "rest":
                // The REST route opens its HTTP client before the three sends and closes it after
                // them.
                PhoneHomeRestClient.createHttpClient();
                PhoneHomeRestClient.sendVapiBasicInfo(instanceId, dumpFlag);
                PhoneHomeRestClient.sendCounterIdList(counterIdSet, instanceId, startTime, dumpFlag);
                PhoneHomeRestClient.sendMetricsInfo(metricsMap, instanceId, startTime, dumpFlag);
                PhoneHomeRestClient.closeHttpClient();
                break;
            case "csv":
                String outputFilePath = commandLine.getOptionValue("o");
                LocalFileWriter.writeToCsv(outputFilePath, instanceId, startTime, metricsMap);
                break;
            default: 
                // This exception is thrown outside the earlier try block, so an unknown type ends
                // main with an uncaught exception rather than the usage text.
                throw new IllegalArgumentException("Please specify the right approach to send data.");                   
        }

	}
}
