// Stand-in for the map SDK's overlay on the map (com.baidu.mapapi.map.Overlay, not served by any registry):
// nothing is drawn; the map keeps its overlays, readable through BaiduMap.getOverlays().
package com.baidu.mapapi.map;

/**
 * Empty here, whereas the SDK's Overlay offers remove() and setVisible().
 */
public abstract class Overlay {
}
