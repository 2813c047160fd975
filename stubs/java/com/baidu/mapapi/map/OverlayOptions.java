// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.OverlayOptions): base of what can be drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
