// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.UiSettings): remembers the compass switch.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean compassEnabled;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
