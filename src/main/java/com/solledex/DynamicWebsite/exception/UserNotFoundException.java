/*
 * Unchecked exception carrying only a message, with a fixed serialVersionUID for serialization.
 */
package com.solledex.DynamicWebsite.exception;

public class UserNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public UserNotFoundException(String message) {
        super(message);
    }

}
