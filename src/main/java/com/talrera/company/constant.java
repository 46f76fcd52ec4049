package com.talrera.company;

/**
 * Values shared by the screens: the backend's base URL, which the .php names are appended to, and
 * the name of the SharedPreferences file that holds the signed-in user's "mobile".
 */
public class constant {
    /** Not final, so a start or a test can point it at the port its backend listens on. */
    public static String prefix = "http://localhost:8080/";
    /**
     * The wallet request reads the "mobile" key from this file in MODE_PRIVATE.
     */
    public static final String prefs = "prefs";
}
