/*
 * Plain envelope for every server answer, read through getters only; data's type depends on the
 * request.
 */
package app.data.model;

/**
 * Every answer of the API server: a status, a message for a failed status, and the data.
 */
public class ApiResponse<T> {
    private boolean status;
    private String message;
    private T data;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
