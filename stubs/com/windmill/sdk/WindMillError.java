/* Stand-in for the WindMill (ToBid) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.windmill.sdk;

public class WindMillError {
    private final int code;
    private final String message;

    public WindMillError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "WindMillError{" + code + ", " + message + "}";
    }
}
