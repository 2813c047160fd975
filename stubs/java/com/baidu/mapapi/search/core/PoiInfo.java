// Stand-in for the Baidu Search SDK (com.baidu.mapapi.search.core.PoiInfo): one point of interest.
package com.baidu.mapapi.search.core;

public class PoiInfo {

    public String address;
}
