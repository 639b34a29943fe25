package com.vmware.vapi.security;

/**
 * Security context of the user name and password scheme.
 */
public class UserPassSecurityContext extends SecurityContextBase {

    /** Scheme identifier. */
    public static final String USER_PASS_SCHEME_ID = "com.vmware.vapi.std.security.user_pass";
    /** Property holding the user name. */
    public static final String USER_KEY = "userName";
    /** Property holding the password. */
    public static final String PASSWORD_KEY = "password";

    public UserPassSecurityContext(String user, char[] password) {
        super(USER_PASS_SCHEME_ID, USER_KEY, user, PASSWORD_KEY, password);
    }

    public String getUser() {
        Object user = getProperty(USER_KEY);
        return (user == null) ? null : user.toString();
    }

    public char[] getPassword() {
        return getChars(PASSWORD_KEY);
    }
}
