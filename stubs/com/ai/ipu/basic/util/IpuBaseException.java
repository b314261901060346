package com.ai.ipu.basic.util;

/**
 * Stand-in for the outside framework's IpuBaseException, which no registry serves: a runtime
 * exception carrying an error code and a message.
 */
public class IpuBaseException extends RuntimeException {
    private final String code;

    public IpuBaseException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
