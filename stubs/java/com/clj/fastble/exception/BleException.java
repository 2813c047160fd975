// Stand-in for FastBle (com.clj.fastble.exception.BleException): why a BLE operation failed.
package com.clj.fastble.exception;

public abstract class BleException {

    /**
     * No getCode or getDescription here, unlike the library.
     */
    private final int code;
    private final String description;

    protected BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "BleException { code=" + code + ", description='" + description + "'}";
    }
}
