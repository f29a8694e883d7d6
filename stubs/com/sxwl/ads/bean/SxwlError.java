/* Stand-in for the Sixiang (Sxwl) ad SDK, which no registry serves: loads answer at once, with no network. */
package com.sxwl.ads.bean;

public class SxwlError {
    private final int code;
    private final String message;

    public SxwlError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "SxwlError{" + code + ", " + message + "}";
    }
}
