package com.ai.abc.exception;

/**
 * Stand-in for the outside framework's BaseException, which no registry serves: a runtime
 * exception carrying an error code and a message.
 */
public class BaseException extends RuntimeException {
    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
