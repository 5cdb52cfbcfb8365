package com.solledex.DynamicWebsite.exception;

public class OTPDatabaseException extends RuntimeException {
    public OTPDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
