// Stand-in for Audience Network's ad error.
package com.facebook.ads;

/**
 * The message of a failed load.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String getErrorMessage() {
        return message;
    }
}
