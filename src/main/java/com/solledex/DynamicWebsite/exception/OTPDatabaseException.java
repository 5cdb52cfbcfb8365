/*
 * Subclass of DatabaseException built from a message and a wrapped cause; it adds no fields.
 */
package com.solledex.DynamicWebsite.exception;

public class OTPDatabaseException extends DatabaseException {
    public OTPDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
