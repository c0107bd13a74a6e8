// Stand-in for the map SDK's address lookup parameters (com.baidu.mapapi.search.geocode.GeoCodeOption, not served
// by any registry).
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {
    private String city;
    private String address;

    /**
     * Ignored here; the SDK searches within this city.
     */
    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }

    public String getAddress() {
        return address;
    }
}
