// Stand-in for FastBle (com.clj.fastble.scan.BleScanRuleConfig): which devices a scan reports and for how long.
package com.clj.fastble.scan;

import com.clj.fastble.data.BleDevice;

public class BleScanRuleConfig {

    private String[] deviceNames;
    private boolean fuzzy;
    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public boolean matches(BleDevice device) {
        if (deviceNames == null || deviceNames.length == 0) {
            return true;
        }
        String name = device.getName();
        for (String wanted : deviceNames) {
            if (name != null && (fuzzy ? name.contains(wanted) : name.equals(wanted))) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {

        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setDeviceName(boolean fuzzy, String... names) {
            config.fuzzy = fuzzy;
            config.deviceNames = names;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.scanTimeOut = timeOut;
            return this;
        }

        /**
         * This returns the builder's single config, so setter calls made after build() still
         * change it. FastBle builds a fresh config on each build().
         */
        public BleScanRuleConfig build() {
            return config;
        }
    }
}
