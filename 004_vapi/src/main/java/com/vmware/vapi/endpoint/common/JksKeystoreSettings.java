/*
 * Key store settings that add a file path and an optional password to the type. Equality needs the
 * same class, type, path and password contents.
 */
package com.vmware.vapi.endpoint.common;

import java.io.File;
import java.util.Arrays;

/**
 * A key store kept in a file and protected by a password.
 */
public class JksKeystoreSettings extends KeystoreSettings {

    private final File path;
    private final char[] password;

    public JksKeystoreSettings(String type, String path, String password) {
        super(type);
        // A null path string makes the File constructor throw NullPointerException.
        this.path = new File(path);
        this.password = password == null ? null : password.toCharArray();
    }

    public File getPath() {
        return path;
    }

    public char[] getPassword() {
        // Returns a copy, so changing the returned array leaves the stored password intact.
        return password == null ? null : password.clone();
    }

    @Override
    public int hashCode() {
        // The password is not hashed. This stays consistent with equals, because equal instances
        // also share type and path.
        return 31 * super.hashCode() + path.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        // The superclass check already required the same runtime class, so this cast cannot fail.
        JksKeystoreSettings other = (JksKeystoreSettings) obj;
        return path.equals(other.path) && Arrays.equals(password, other.password);
    }

    @Override
    public String toString() {
        return "JksKeystoreSettings [type=" + getType() + ", path=" + path + "]";
    }
}
