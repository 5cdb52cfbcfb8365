/*
 * Unchecked exception carrying a message and cause, with no state beyond RuntimeException.
 */
package com.solledex.DynamicWebsite.exception;

public class OTPServiceException extends RuntimeException {
    public OTPServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
