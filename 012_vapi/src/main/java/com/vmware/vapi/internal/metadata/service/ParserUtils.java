package com.vmware.vapi.internal.metadata.service;

import com.fasterxml.jackson.databind.JsonNode;
import com.vmware.vapi.MessageFactory;
import com.vmware.vapi.internal.util.StringUtils;
import com.vmware.vapi.internal.util.Validate;
import com.vmware.vapi.metadata.service.ParserException;

import java.io.UnsupportedEncodingException;
import java.util.zip.CRC32;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class for the parsers of metadata from JSON.
 */
public final class ParserUtils {

    private ParserUtils() {
    }

    private static final Logger logger = LoggerFactory
                                               .getLogger(ParserUtils.class);

    /**
     * Parse a required sub node from a json node.
     *
     * @param node
     *            json parent node
     * @param childNodeName
     *            json name of the required child node
     * @return Never null {@link JsonNode}
     */
    public static JsonNode parseRequiredNode(JsonNode node,
                                             String childNodeName) {
        Validate.notNull(node);
        Validate.notEmpty(childNodeName);

        JsonNode result = node.get(childNodeName);
        Validate.notNull(result);
        return result;
    }

    /**
     * Parse a required 'name' field from a json node.
     *
     * @param node
     *            json node that has the name
     * @return Never {@code null} string representing the name of {@code node}
     */
    public static String parseName(JsonNode node) {
        Validate.notNull(node);
        return ParserUtils.parseStringNode(node.get("name"));
    }

    /**
     * Parse a value from a required node in a json node.
     *
     * @param node
     *            JSON node to parse
     * @return {@link String} parsed from the node
     */
    public static String parseStringNode(JsonNode node) {
        Validate.notNull(node);
        Validate.isTrue(node.isTextual());
        return node.textValue().intern();
    }

    /**
     * Produces fingerprint for a given {@code string} by running crc32 over it.
     *
     * @param obj
     *            String to be fingerprinted
     * @return hexadecimal representation of the crc32 checksum of
     *         {@code obj}
     */
    public static String fingerprint(String obj) {
        Validate.notNull(obj);
        final CRC32 checksum = new CRC32();
        try {
            final byte[] bytes = obj.getBytes("UTF-8");
            checksum.update(bytes);
            return StringUtils.crc32ToHexString(checksum);
        } catch (UnsupportedEncodingException e) {
            logger.warn("Unable to compute CRC checksum", e);
            return "";
        }
    }

    /**
     * Produces fingerprint for a given {@code obj} from its
     * {@link Object#hashCode()}.
     *
     * @param obj
     *            Object to be fingerprinted
     * @return Base16 encoded hash code of {@code object}'s hashCode()
     */
    public static String fingerprint(Object obj) {
        Validate.notNull(obj);
        final int hash = obj.hashCode();
        return Integer.toHexString(hash);
    }

    /**
     * Split a name on two parts - prefix and suffix - at its last dot
     *
     */
    public static final class Tokenizer {

        private final String prefix;
        private final String suffix;

        /**
         * Construct Tokenizer.
         *
         * @param input
         *            A name to tokenize
         * @param errorMsgKey
         *            An error message key that will be used in exception
         *            messages
         * @param messageFactory
         *            An message factory
         */
        public Tokenizer(final String input, final String errorMsgKey,
                MessageFactory messageFactory) {
            Validate.notNull(input);
            Validate.notNull(errorMsgKey);
            Validate.notNull(messageFactory);

            int separatorIndex = input.lastIndexOf('.');
            if (separatorIndex == -1) {
                throw new ParserException(messageFactory.buildMessage(
                        errorMsgKey, new String[] { input }));
            }
            prefix = input.substring(0, separatorIndex);
            if (separatorIndex == input.length() - 1) {
                // we were searching for the last separator but the input ends
                // with dot
                throw new ParserException(messageFactory.buildMessage(
                        errorMsgKey, new String[] { input }));
            }
            suffix = input.substring(separatorIndex + 1, input.length());
        }

        /**
         * @return Name prefix
         */
        public String getPrefix() {
            return prefix;
        }

        /**
         * @return Name suffix
         */
        public String getSuffix() {
            return suffix;
        }
    }
}
