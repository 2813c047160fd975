// Stand-in for FastBle (com.clj.fastble.exception.OtherException): a failure that is not a GATT or timeout error.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }
}
