// Stand-in for Audience Network's ad error.
package com.facebook.ads;

/**
 * The message of a failed load.
 */
public class c {

    private final String message;

    public c(String message) {
        this.message = message;
    }

    /** The error message. */
    public String b() {
        return message;
    }
}
