package com.vmware.vapi.metadata.impl;

import com.vmware.vapi.metadata.GenericTypeInfo;
import com.vmware.vapi.metadata.PrimitiveType;
import com.vmware.vapi.metadata.PrimitiveTypeInfo;
import com.vmware.vapi.metadata.TypeInfo;
import com.vmware.vapi.std.errors.NotFound;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;

import org.slf4j.Logger;

/**
 * Helper methods shared by the metadata client classes.
 */
final class Utils {

    private Utils() {
    }

    /**
     * Computes one checksum out of the checksums of the individual metadata models of a
     * component. The order of the checksums matters.
     *
     * @param checksums individual checksums
     * @return hex encoded checksum
     */
    static String calculateChecksum(List<String> checksums) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (String checksum : checksums) {
                digest.update(String.valueOf(checksum).getBytes(StandardCharsets.UTF_8));
            }
            return HexFormat.of().formatHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs a {@link NotFound} error with its messages at debug level.
     *
     * @param logger logger to use
     * @param message text to prefix the error messages with
     * @param error the error
     */
    static void logError(Logger logger, String message, NotFound error) {
        logger.debug("{}: {}", message, error.getMessages());
    }

    /**
     * Checks whether a type is the given primitive type. Optional, list and set types are
     * checked by their element type.
     *
     * @param type type to check
     * @param expected the primitive type
     * @return <code>true</code> if the type matches
     */
    static boolean verifyType(TypeInfo type, PrimitiveType expected) {
        if (type instanceof GenericTypeInfo) {
            GenericTypeInfo generic = (GenericTypeInfo) type;
            return !generic.isMap() && verifyType(generic.getElementType(), expected);
        }
        return type instanceof PrimitiveTypeInfo
                && ((PrimitiveTypeInfo) type).getType() == expected;
    }

    /**
     * Returns the package name if it is the identifier itself or one of its parent packages,
     * for example "a.b" for "a.b.c"; otherwise <code>null</code>.
     *
     * @param packageName name of a package
     * @param identifier identifier of an element
     * @return the package name or <code>null</code>
     */
    static String getPrefix(String packageName, String identifier) {
        if (identifier.equals(packageName) || identifier.startsWith(packageName + ".")) {
            return packageName;
        }
        return null;
    }
}
