/*
 * Generic JSON envelope holding a status string, a message and a payload; success sets status
 * "success" with the given data, and error sets "error" and leaves data null.
 */
package com.solledex.DynamicWebsite.applicationResponse;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ApplicationResponse<T> {
    private String status;
    private String message;
    private T data;

    public static <T> ApplicationResponse<T> success(String message, T data) {
        return new ApplicationResponse<>("success", message, data);
    }

    public static <T> ApplicationResponse<T> error(String message) {
        return new ApplicationResponse<>("error", message, null);
    }
}
