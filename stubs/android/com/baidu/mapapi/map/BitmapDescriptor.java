// Stand-in for the map SDK's marker image (com.baidu.mapapi.map.BitmapDescriptor, not served by any registry):
// nothing is drawn, so it holds nothing.
package com.baidu.mapapi.map;

/**
 * Empty in this stub; the SDK's BitmapDescriptor also has getBitmap and recycle.
 */
public class BitmapDescriptor {
}
