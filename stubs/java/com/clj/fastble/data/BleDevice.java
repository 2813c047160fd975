// Stand-in for FastBle (com.clj.fastble.data.BleDevice): a device seen by a scan. With no radio here, a test builds the
// devices it puts in range with BleManager.putInRange.
package com.clj.fastble.data;

public class BleDevice {

    private final String name;

    /** Test hook. */
    public BleDevice(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
