// Stand-in for the map SDK's reverse lookup result (com.baidu.mapapi.search.geocode.ReverseGeoCodeResult, not
// served by any registry).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Lacks the SDK's getLocation(), getPoiList() and getBusinessCircle(); only address, description
 * and detail are carried.
 */
public class ReverseGeoCodeResult extends SearchResult {
    private String address;
    private String sematicDescription;
    private AddressComponent addressDetail;

    public ReverseGeoCodeResult(ERRORNO error, String address, String sematicDescription,
                                AddressComponent addressDetail) {
        this.error = error;
        this.address = address;
        this.sematicDescription = sematicDescription;
        this.addressDetail = addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    /** Never null: an error result has an empty one. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String countryName = "";
        public String province = "";
        public String city = "";
        public String district = "";
        public String street = "";
        public String streetNumber = "";
    }
}
