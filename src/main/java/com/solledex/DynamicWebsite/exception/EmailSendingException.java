/*
 * Unchecked exception for email delivery failures that logs an error through SLF4J inside each
 * constructor. Merely creating an instance writes a log line, even if it is never thrown.
 */
package com.solledex.DynamicWebsite.exception;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailSendingException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(EmailSendingException.class);

    public EmailSendingException(String message) {
        super(message);
        logError(message, null, null);
    }

    public EmailSendingException(String message, String emailAddress, String subject) {
        super(message);
        logError(message, emailAddress, subject);
    }

    public EmailSendingException(String message, Throwable cause) {
        super(message, cause);
        logError(message, null, null);
    }

    private void logError(String message, String emailAddress, String subject) {
        // The detailed form needs both address and subject; if either is null, only the message is
        // logged. The cause passed to the third constructor is never logged.
        if (emailAddress != null && subject != null) {
            logger.error("Error sending email to {} with subject '{}': {}", emailAddress, subject, message);
        } else {
            logger.error("Email sending error: {}", message);
        }
    }
}
