// Stand-in for the map SDK's marker image (com.baidu.mapapi.map.BitmapDescriptor, not served by any registry):
// nothing is drawn, the image is kept as its resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
