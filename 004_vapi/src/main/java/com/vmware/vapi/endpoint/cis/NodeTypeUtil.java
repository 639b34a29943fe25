/*
 * Resolves which of three deployment roles this process runs as and returns it from getNodeType.
 * Each candidate string goes through NodeType.fromString, which yields null for absent or
 * unrecognized text. That null is what makes getNodeType move on to the next source: the node
 * system property, then the deployment.node.type file in the directory named by VMWARE_CFG_DIR,
 * then MANAGEMENT. Nothing is cached, so every call rereads the property, the environment and the
 * file.
 */
package com.vmware.vapi.endpoint.cis;

import com.vmware.vapi.endpoint.log.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Scanner;

import org.apache.commons.lang.StringUtils;

/**
 * Utility class to determine the node type of the instance on which the runtime
 * deployed. The node type is determined 1st from system property and then from
 * a package specific configuration file
 */
public class NodeTypeUtil {
    private static final String NODE_TYPE_PROPERTY = "node";
    private static final String NODE_CONFIG_FILE = "deployment.node.type";
    private static final String VMWARE_CFG_DIR_ENV = "VMWARE_CFG_DIR";

    public static enum NodeType {
        INFRASTRUCTURE, EMBEDDED, MANAGEMENT;

        /**
         * Upper-cases with Locale.US before trimming, so a value such as " embedded\n" becomes
         * EMBEDDED. Null gives null. An empty string or an unknown name like "foo" also gives
         * null, after a warning, and never an exception.
         */
        public static NodeType fromString(String nodeType) {
            if(null == nodeType) {
                return null;
            }
            try {
                return NodeType.valueOf(StringUtils.trim(nodeType.toUpperCase(Locale.US)));
            } catch(IllegalArgumentException e) {
                LOGGER.warn("Unknown node type found {0}", nodeType );
                return null;
            }
        }
    }

    /**
     * Returned when neither the system property nor the file yields a recognized type.
     */
    private final static NodeType DEFAULT_NODE_TYPE = NodeType.MANAGEMENT;
    private final static Logger LOGGER = Logger.get(NodeTypeUtil.class);

    public NodeTypeUtil() { }

    public NodeType getNodeType(){
        NodeType nodeType = getNodeTypeFromSystemProprty();
        if(null != nodeType) {
            LOGGER.info("Node type from system property is {0}", nodeType);
            return nodeType;
        }
        nodeType = getNodeTypeFromFile();
        if(null != nodeType) {
            LOGGER.info("Node type from configuration file is {0}", nodeType);
            return nodeType;
        }
        LOGGER.info("Cannot determine node type from configuration "
                + "returning default {0}", DEFAULT_NODE_TYPE);
        return DEFAULT_NODE_TYPE;
    }

    private NodeType getNodeTypeFromSystemProprty() {
        String nodeType = System.getProperty(NODE_TYPE_PROPERTY);
        LOGGER.debug("Node type value form system properties {0}", nodeType);
        return NodeType.fromString(nodeType);
    }

    private NodeType getNodeTypeFromFile() {
        String vmwareCfgDir = getVmwareCfgDir();
        LOGGER.debug(VMWARE_CFG_DIR_ENV + " is {0}", vmwareCfgDir);
        if(null == vmwareCfgDir) {
            LOGGER.debug("Cannot find {0} environment vairable to determine the "
                    + "node type. "
                    + "Giving up lookup of node type based on config file content.",
                    VMWARE_CFG_DIR_ENV);
            return null;
        }

        File deploymentTypeConfigFile = new File(vmwareCfgDir, NODE_CONFIG_FILE);
        try (Scanner scanner = new Scanner(deploymentTypeConfigFile, "US-ASCII")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // file as one token. An empty file makes next() throw NoSuchElementException, which is
            // handled below like a missing file.
            String nodeType = scanner.useDelimiter("\\A").next();
            LOGGER.debug("Node type from file is {0}", nodeType);
            return NodeType.fromString(nodeType);
        } catch (NoSuchElementException | FileNotFoundException e) {
            LOGGER.warn("Cannot access {0} file to determine the node type. "
                    + "Giving up lookup of node type based on config file content.",
                    deploymentTypeConfigFile);
            return null;
        }
    }

    /**
     * Returns null when the variable is unset, which makes the file lookup give up.
     */
    String getVmwareCfgDir() {
        String vmwareCfgDir = System.getenv(VMWARE_CFG_DIR_ENV);
        return vmwareCfgDir;
    }
}
