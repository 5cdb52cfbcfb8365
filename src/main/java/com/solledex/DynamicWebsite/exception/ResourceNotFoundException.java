/*
 * Unchecked exception carrying only a message; it adds nothing to RuntimeException.
 */
package com.solledex.DynamicWebsite.exception;

public class ResourceNotFoundException extends RuntimeException{
    public ResourceNotFoundException(String message){
        super(message);
    }
}
