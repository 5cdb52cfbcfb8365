/*
 * Unchecked exception carrying a message and cause, with no state beyond RuntimeException.
 */
package com.solledex.DynamicWebsite.exception;

public class OTPResendException extends RuntimeException {
    public OTPResendException(String message, Throwable cause) {
        super(message, cause);
    }
}
