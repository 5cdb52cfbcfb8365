/*
 * Checked exception holding only a message, so callers must declare or catch it.
 */
package com.solledex.DynamicWebsite.exception;

public class RandomCodeGenerationException extends Exception{
    public RandomCodeGenerationException(String message){
        super(message);
    }
}
