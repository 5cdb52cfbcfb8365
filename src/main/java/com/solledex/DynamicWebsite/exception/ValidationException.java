/*
 * Unchecked exception carrying only a message, with no cause, so callers need not declare it.
 */
package com.solledex.DynamicWebsite.exception;

public class ValidationException extends RuntimeException {
    public ValidationException(String message) {
        super(message);
    }
}
