// Stand-in for the map SDK's overlay description (com.baidu.mapapi.map.OverlayOptions, not served by any
// registry): BaiduMap.addOverlay turns it into the kept Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
