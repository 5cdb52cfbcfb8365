/*
 * Spring MVC advice that turns exceptions escaping controllers into HTTP 400 responses. For a
 * missing header, the more specific handler wins over the catch-all.
 */
package com.solledex.DynamicWebsite.exception;

import com.solledex.DynamicWebsite.applicationResponse.ApplicationResponse;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MissingRequestHeaderException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
public class GlobalExceptionHandler {

	@ExceptionHandler(MissingRequestHeaderException.class)
	public ResponseEntity<ApplicationResponse<String>> handleMissingHeader(MissingRequestHeaderException ex) {
		// The message is fixed and does not use the header name carried by the exception.
		String errorMessage = "Missing 'token' header. Please provide the 'token' header in your request.";
		return new ResponseEntity<>(ApplicationResponse.error(errorMessage), HttpStatus.BAD_REQUEST);
	}
	
	 @ExceptionHandler(Exception.class)
	    public ResponseEntity<?> handleException(Exception ex) {
	        System.err.println("Global Exception"+ex);
	        // Unlike the header handler, the body is the bare exception message, not an
	        // ApplicationResponse.
	        return ResponseEntity.badRequest().body(ex.getMessage());
	    }

}
