// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MyLocationConfiguration): only its location modes are used.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }
}
