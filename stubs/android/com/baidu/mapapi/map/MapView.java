// Stand-in for the map SDK's map view (com.baidu.mapapi.map.MapView, not served by any registry): a plain View
// (no tiles are drawn) holding one BaiduMap. Usable from layout XML.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    /**
     * This stub needs no SDKInitializer.initialize call first, unlike the SDK's MapView, which
     * cannot be created without it.
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Lifecycle calls of the host screen: nothing is rendered, so there is nothing to do. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
