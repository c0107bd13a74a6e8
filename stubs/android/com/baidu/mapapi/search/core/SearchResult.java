// Stand-in for the map SDK's search result base (com.baidu.mapapi.search.core.SearchResult, not served by any
// registry): the error code of one lookup.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    /**
     * Three codes; the SDK also has NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR,
        /** Nothing known at the given place or address. */
        RESULT_NOT_FOUND,
        /** The lookup was asked without a usable location or address. */
        SEARCH_OPTION_ERROR
    }
}
