/*
 * Unchecked exception that keeps a message and the originating cause, so callers need not declare
 * it.
 */
package com.solledex.DynamicWebsite.exception;

public class OTPGenerationException extends RuntimeException {
    public OTPGenerationException(String message, Throwable cause) {
        super(message, cause);
    }
}
