package com.vmware.vapi.internal.metadata.service.cli;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.metadata.service.IOUtil;
import com.vmware.vapi.internal.metadata.service.ParserUtils;
import com.vmware.vapi.metadata.cli.CommandTypes;
import com.vmware.vapi.metadata.cli.NamespaceTypes;
import com.vmware.vapi.metadata.service.FilterRule;
import com.vmware.vapi.metadata.service.ParserException;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of the {@link DataSource} which retrieves the CLI metadata from
 * a Json Reader.
 *
 */
public final class JsonCliSource extends AbstractCliSource {
    private static final Logger LOGGER = LoggerFactory.getLogger(JsonCliSource.class);

    private static final String INVALID_JSON =
            "cli.parser.json.invalid";
    private static final String INVALID_JSON_TYPE =
            "cli.parser.json.invalid.type";

    private CommandInfoParser commandInfoParser;

    /**
     * Constructs a JsonDataSource over the given Json metadata reader. The new data
     * source will load all of the information and will populate its internal
     * maps. Any metadata which is retrieved from this source may be used as
     * needed for the lifetime of this instance meaning that changes made to the
     * given metadata source, after this constructor is invoked, will not be
     * reflected by this JsonDataSource instance.
     *
     * @param reader reader Json serialized {@link com.vmware.vapi.metadata.cli cli
     *         metadata}
     * @param messageFactory {@link MessageFactory} instance used for creating
     *         localizable messages
     * @param internalServices list of internal service ids that should
     *         be filtered
     * @param internalCommands list of internal command ids that should
     *         be filtered
     * @param filterRule {@link FilterRule} instance that will be used to filter
     *         out CLI elements
     *
     * @throws IllegalArgumentException if {@code reader} is {@code null}
     * @throws ParserException if there are syntax errors in the given Json file
     *         or if this API fails to parse any of the tags, attributes or
     *         elements
     */
    public JsonCliSource(Reader reader, MessageFactory messageFactory,
            Collection<String> internalServices, Collection<String> internalCommands,
            FilterRule filterRule) {
        super(messageFactory, internalServices, internalCommands, filterRule);
        // The reader is checked only after the superclass constructor has run, so a null reader
        // fails here and never reaches the finally block that closes it.
        Validate.notNull(reader);
        // Set lazily from the first command that passes the filter. Its node format then applies
        // to every later command in the same document.
        this.commandInfoParser = null;
        try {
            LOGGER.debug("New JsonCliSource");
            loadMetadata(reader);
            afterMetadataLoad();
        } finally {
            // The reader is closed whether or not loading succeeds, so the caller must not reuse
            // it after construction.
            IOUtil.silentClose(reader);
        }
    }

    /**
     * Constructs a JsonCliSource over the given Json metadata reader without filtering
     *
     * @param json
     *            reader over Json serialized {@link com.vmware.vapi.metadata.cli cli
     *            metadata}
     * @param messageFactory
     *            {@link MessageFactory} instance used for creating
     *            localizable messages
     * @param internalServices list of internal service ids that should
     *         be filtered
     * @param internalCommands list of internal command ids that should
     *         be filtered
     */
    public JsonCliSource(Reader json, MessageFactory messageFactory,
            Collection<String> internalServices, Collection<String> internalCommands) {
        this(json, messageFactory, internalServices, internalCommands, null);
    }

    /**
     * Parses the JSON metadata filling this data source with metadata.
     * @param metadata
     *            reader over the JSON metadata
     */
    private void loadMetadata(Reader metadata) {
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(metadata);
            // The document must have a top-level "cli" array. Each element becomes a namespace or
            // a command.
            fillMaps(rootNode.get("cli"));
        } catch (IOException e) {
            throw new ParserException(
                    messageFactory.buildMessage("cli.parser.json.error"),
                    e);
        } catch (IllegalArgumentException e) {
            throw new ParserException(
                    messageFactory.buildMessage(INVALID_JSON),
                    e);
        }
    }

    /**
     * Parse the given json node which contains the command and/or namespace metadata and fill
     * this data source with the entries in the node.
     * @param root
     *            root json node to parse
     */
    private void fillMaps(JsonNode root) {
        // A non-array "cli" node fails here and becomes a ParserException in loadMetadata.
        Validate.isTrue(root.isArray());
        Iterator<JsonNode> iterator = root.elements();
        while (iterator.hasNext()) {
            parseCliMetadataNode(iterator.next());
        }
    }

    /**
     * Parse the given json node which is a namespace or command metadata json node
     * based on its type.
     * @param node
     *            json node to parse
     */
    private void parseCliMetadataNode(JsonNode node) {
        String type = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                node, "type"));
        // Any "type" other than "namespace" or "command" rejects the whole document, not just the
        // one entry.
        if ("namespace".equals(type)) {
            parseNamespaceNode(node);
        } else if ("command".equals(type)) {
            parseCommandNode(node);
        } else {
            throw new ParserException(
                    messageFactory.buildMessage(INVALID_JSON_TYPE, type));
        }
    }

    /**
     * Parse the given json node which is the namespace metadata json node.
     * @param node
     *            json node to parse
     */
    private void parseNamespaceNode(JsonNode node) {
        String path = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                node, "path"));
        String name = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                node, "name"));
        String description = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                node, "description"));

        NamespaceTypes.Identity nsId = new NamespaceTypes.Identity();
        nsId.setPath(path);
        nsId.setName(name);
        // Function addNamespace() updates the internal cache namespaces.
        // Here is the White list filter.
        if (isFiltered(nsId)) {
            return;
        }
        addNamespace(nsId, description);
    }

    /**
     * Parse the given json node which is a command metadata json node
     * @param node
     *            json node to parse
     */
    private void parseCommandNode(JsonNode node) {
        String path = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                node, "path"));
        String name = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                node, "name"));
        String description = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                node, "description"));

        // Build the command id and modelInfo
        CommandTypes.Identity commandId = new CommandTypes.Identity();
        commandId.setPath(path);
        commandId.setName(name);
        // Function addCommandInfo() updates the internal cache command.
        // Here is the White list filter.
        if (isFiltered(commandId)) {
            return;
        }

        JsonNode commandInfoNode = ParserUtils.parseRequiredNode(node, "node_metadata");
        // The format is detected only once. A later command in the other format fails on its first
        // required node, because the first command's node names still apply.
        if (commandInfoParser == null) {
            commandInfoParser = CommandInfoParserFactory.getCommandInfoParser(commandInfoNode, messageFactory);
        }
        CommandTypes.Info commandInfo = commandInfoParser.parseCommandInfo(commandInfoNode);

        // Identity and description come from the outer entry and are set after parsing, so nothing
        // inside "node_metadata" can override them.
        commandInfo.setIdentity(commandId);
        commandInfo.setDescription(description);

        addCommandInfo(commandId, commandInfo);
    }

    private static interface CommandInfoParser {
        CommandTypes.Info parseCommandInfo(JsonNode node);
    }

    /**
     * This class is both the factory that picks the node names and the parser that uses them. One
     * instance serves a single format.
     */
    private static final class CommandInfoParserFactory implements CommandInfoParser {
        private static final String OLD_FORMAT_OPERATION_ID_NODE = "vapi_operation";
        private static final String NEW_FORMAT_OPERATION_ID_NODE = "operation_id";

        private final MessageFactory messageFactory;
        private CommandInfoNodeNames nodeNames;

        public static CommandInfoParser getCommandInfoParser(JsonNode commandInfoNode, MessageFactory messageFactory) {
            CommandInfoNodeNames nodeNames = new CommandInfoNodeNames();
            nodeNames.formatter = "formatter";
            nodeNames.optionDescription = "description";
            nodeNames.optionIsGeneric = "generic";
            nodeNames.optionType = "type";
            nodeNames.outputFieldDisplayName = "display_name";
            // The old format is tested first, so a node carrying both operation keys is parsed as
            // the old format.
            if (isOldFormat(commandInfoNode)) {
                nodeNames.operationId = OLD_FORMAT_OPERATION_ID_NODE;
                nodeNames.serviceId = "vapi_service";
                nodeNames.commandOptions = "input";
                nodeNames.commandOutput = "output_field_map";
                nodeNames.optionLongCliName = "name";
                nodeNames.optionShortCliName = "short_name";
                nodeNames.optionFieldName = "vapi_name";
                nodeNames.outputStructureId = "struct_name";
                nodeNames.outputFieldOrder = "field_order";
                nodeNames.outputFields = "field_name_mapping";
                nodeNames.outputFieldName = "vapi_name";
                return new CommandInfoParserFactory(nodeNames, messageFactory);
            } else if (isNewFormat(commandInfoNode)) {
                nodeNames.operationId = NEW_FORMAT_OPERATION_ID_NODE;
                nodeNames.serviceId = "service_id";
                nodeNames.commandOptions = "options";
                nodeNames.commandOutput = "output_field_list";
                nodeNames.optionLongCliName = "long_option";
                nodeNames.optionShortCliName = "short_option";
                nodeNames.optionFieldName = "field_name";
                nodeNames.outputStructureId = "structure_id";
                // A null field-order name is what marks the new format.
                // CommandInfoNodeNames.isOldFormat() depends on it staying null here and non-null
                // in the old branch.
                nodeNames.outputFieldOrder = null;
                nodeNames.outputFields = "output_fields";
                nodeNames.outputFieldName = "field_name";
                return new CommandInfoParserFactory(nodeNames, messageFactory);
            }
            // This is thrown as IllegalArgumentException so that loadMetadata reports it as
            // INVALID_JSON.
            throw new IllegalArgumentException("unrecognized command info format: \n" + commandInfoNode.toString());
        }

        private static boolean isOldFormat(JsonNode commandInfoNode) {
            return commandInfoNode.get(OLD_FORMAT_OPERATION_ID_NODE) != null;
        }

        private static boolean isNewFormat(JsonNode commandInfoNode) {
            return commandInfoNode.get(NEW_FORMAT_OPERATION_ID_NODE) != null;
        }

        private static class CommandInfoNodeNames {
            private String operationId;
            private String serviceId;
            private String formatter;
            private String commandOptions;
            private String commandOutput;

            private String optionDescription;
            private String optionIsGeneric;
            private String optionLongCliName;
            private String optionShortCliName;
            private String optionFieldName;
            private String optionType;

            private String outputStructureId;
            private String outputFieldOrder;
            private String outputFields;
            private String outputFieldName;
            private String outputFieldDisplayName;

            /**
             * Derived from outputFieldOrder rather than stored, so the two cannot disagree.
             */
            public boolean isOldFormat() {
                return this.outputFieldOrder != null;
            }
        }

        private CommandInfoParserFactory(CommandInfoNodeNames nodeNames, MessageFactory messageFactory) {
            this.messageFactory = messageFactory;
            this.nodeNames = nodeNames;
        }

        @Override
        public CommandTypes.Info parseCommandInfo(JsonNode node) {
            CommandTypes.Info commandInfo = new CommandTypes.Info();

            //vapi operation
            String operationId = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                    node, nodeNames.operationId));
            commandInfo.setOperationId(operationId);

            //vapi service
            String serviceId = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                    node, nodeNames.serviceId));
            commandInfo.setServiceId(serviceId);

            // formatter type
            JsonNode formatterNode = node.get(nodeNames.formatter);
            // The formatter is optional. When it is absent, no formatter is set on the command.
            if (formatterNode != null) {
                String formatterAsStr = ParserUtils.parseStringNode(formatterNode);
                CommandTypes.FormatterType formatterType;
                // Two long names map to SIMPLE and TABLE. Any other value is upper-cased, e.g.
                // "table" becomes "TABLE". The English locale keeps the casing the same regardless
                // of the default locale.
                switch (formatterAsStr) {
                    case "SimpleFormatter":
                        formatterType = CommandTypes.FormatterType.SIMPLE;
                        break;
                    case "TableFormatter":
                        formatterType = CommandTypes.FormatterType.TABLE;
                        break;
                    default:
                        formatterType = CommandTypes.FormatterType.valueOf(formatterAsStr.toUpperCase(Locale.ENGLISH));
                        break;
                }
                // Values that map to the enum's unknown constant are rejected rather than stored.
                if (formatterType.isUnknown()) {
                    throw new ParserException(messageFactory.buildMessage(INVALID_JSON,
                            "Invalid FormatterType: " + formatterAsStr));
                }
                commandInfo.setFormatter(formatterType);
            }

            // parse command options
            JsonNode optionsNode = node.get(nodeNames.commandOptions);
            // A missing options node yields an empty list, not null.
            commandInfo.setOptions(parseCommandOptions(optionsNode));

            // parse command output
            JsonNode outputFieldArray = node.get(nodeNames.commandOutput);
            commandInfo.setOutputFieldList(parseCommandOutput(outputFieldArray));

            return commandInfo;
        }

        private List<CommandTypes.OptionInfo> parseCommandOptions(JsonNode node) {
            List<CommandTypes.OptionInfo> options =
                    new ArrayList<CommandTypes.OptionInfo>();
            if (node != null) {
                // A present but non-array options node fails the whole document.
                Validate.isTrue(node.isArray());
                Iterator<JsonNode> iterator = node.elements();
                while (iterator.hasNext()) {
                    JsonNode optionNode = iterator.next();
                    String description = ParserUtils.parseStringNode(
                            ParserUtils.parseRequiredNode(optionNode, nodeNames.optionDescription));
                    String generic = ParserUtils.parseStringNode(
                            ParserUtils.parseRequiredNode(optionNode, nodeNames.optionIsGeneric));
                    String longOptionName = ParserUtils.parseStringNode(
                            ParserUtils.parseRequiredNode(optionNode, nodeNames.optionLongCliName));
                    String fieldName = ParserUtils.parseStringNode(
                            ParserUtils.parseRequiredNode(optionNode, nodeNames.optionFieldName));
                    String type = ParserUtils.parseStringNode(
                            ParserUtils.parseRequiredNode(optionNode, nodeNames.optionType));
                    // The short option is optional and stays null when absent. All other option
                    // attributes are required.
                    String shortOptionName = null;
                    JsonNode shortNameNode = optionNode.get(nodeNames.optionShortCliName);
                    if (shortNameNode != null) {
                        shortOptionName = ParserUtils.parseStringNode(shortNameNode);
                    }

                    CommandTypes.OptionInfo option = new CommandTypes.OptionInfo();
                    option.setDescription(description);
                    // A blank value, including whitespace only, means NONE. Any other value is
                    // upper-cased with the English locale and must not map to an unknown constant.
                    if (StringUtils.isBlank(generic)) {
                        option.setGeneric(CommandTypes.GenericType.NONE);
                    } else {
                        CommandTypes.GenericType genericType = CommandTypes.GenericType.valueOf(generic.toUpperCase(Locale.ENGLISH));
                        if (genericType.isUnknown()) {
                            throw new ParserException(messageFactory.buildMessage(INVALID_JSON,
                                    "Invalid GenericType: " + generic));
                        }
                        option.setGeneric(genericType);
                    }
                    option.setLongOption(longOptionName);
                    option.setType(type);
                    option.setFieldName(fieldName);
                    option.setShortOption(shortOptionName);
                    options.add(option);
                }
            }
            return options;
        }

        private List<CommandTypes.OutputInfo> parseCommandOutput(JsonNode node) {
            List<CommandTypes.OutputInfo> outputFieldList =
                    new ArrayList<CommandTypes.OutputInfo>();
            if (node != null) {
                Validate.isTrue(node.isArray());
                Iterator<JsonNode> iterator = node.elements();
                while (iterator.hasNext()) {
                    JsonNode outputNode = iterator.next();
                    outputFieldList.add(parseOutputNode(outputNode));
                }
            }
            return outputFieldList;
        }

        private CommandTypes.OutputInfo parseOutputNode(JsonNode outputNode) {
            String structureId = ParserUtils.parseStringNode(ParserUtils.parseRequiredNode(
                    outputNode, nodeNames.outputStructureId));
            List<String> fieldOrder = new ArrayList<>();

            // In the old format, display order comes from a separate field-order array. In the new
            // format it is the order of the output-fields array itself.
            if (nodeNames.isOldFormat()) {
                // parse the field order array
                JsonNode fieldOrderNode = ParserUtils.parseRequiredNode(outputNode, nodeNames.outputFieldOrder);
                Validate.isTrue(fieldOrderNode.isArray());
                Iterator<JsonNode> elements = fieldOrderNode.elements();
                while (elements.hasNext()) {
                    fieldOrder.add(ParserUtils.parseStringNode(elements.next()));
                }
            }

            // parse the field name mapping array
            Map<String, CommandTypes.OutputFieldInfo> nameToFieldInfo =
                    new HashMap<String, CommandTypes.OutputFieldInfo>();
            JsonNode outputFieldsNode = ParserUtils.parseRequiredNode(outputNode, nodeNames.outputFields);
            Validate.isTrue(outputFieldsNode.isArray());
            Iterator<JsonNode> elements = outputFieldsNode.elements();
            while (elements.hasNext()) {
                JsonNode entryNode = elements.next();
                String fieldName = ParserUtils.parseStringNode(
                        ParserUtils.parseRequiredNode(
                                entryNode, nodeNames.outputFieldName));
                if (!nodeNames.isOldFormat()) {
                    fieldOrder.add(fieldName);
                }
                String displayName = ParserUtils.parseStringNode(
                        ParserUtils.parseRequiredNode(entryNode, nodeNames.outputFieldDisplayName));
                CommandTypes.OutputFieldInfo fieldInfo = new CommandTypes.OutputFieldInfo();
                fieldInfo.setFieldName(fieldName);
                fieldInfo.setDisplayName(displayName);
                // A repeated field name overwrites the earlier entry. In the new format, the order
                // list then holds the name twice, and both slots get the last entry.
                nameToFieldInfo.put(fieldName, fieldInfo);
            }

            // Once we have the field order array and the field name mapping array,
            // we can create the output field list, which will maintain the right order field order
            CommandTypes.OutputInfo outputInfo = new CommandTypes.OutputInfo();
            outputInfo.setStructureId(structureId);
            List<CommandTypes.OutputFieldInfo> outputFields =
                    new ArrayList<CommandTypes.OutputFieldInfo>();
            // Output follows fieldOrder. For example, order ["b","a"] with mapping entries a and b
            // gives b, a. A mapped field missing from the order is left out. An ordered name with
            // no mapping entry adds null.
            for (String fieldName : fieldOrder) {
                outputFields.add(nameToFieldInfo.get(fieldName));
            }
            outputInfo.setOutputFields(outputFields);

            return outputInfo;
        }
    }
}
