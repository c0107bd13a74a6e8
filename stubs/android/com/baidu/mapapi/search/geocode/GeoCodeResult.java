// Stand-in for the map SDK's address lookup result (com.baidu.mapapi.search.geocode.GeoCodeResult, not served by
// any registry).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Lacks the SDK's getLocation().
 */
public class GeoCodeResult extends SearchResult {
    public GeoCodeResult(ERRORNO error) {
        this.error = error;
    }
}
