// Stand-in for the Hyphenate chat SDK (not served); see chat/EMClient.java.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return errorCode + " " + getMessage();
    }
}
