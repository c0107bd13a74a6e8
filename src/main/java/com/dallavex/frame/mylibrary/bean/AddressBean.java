/*
 * Plain holder of one picked location: latitude, longitude and the address text, as public fields
 * whose getters and setters read and write them directly.
 */
package com.dallavex.frame.mylibrary.bean;

import java.io.Serializable;

/**
 * A picked map point with its address text. It is returned as the "value" result, so it is
 * Serializable. Coordinates default to 0.0.
 */
public class AddressBean implements Serializable {

    /**
     * An unset bean also holds 0.0 here, so it cannot be told apart from a real point at those
     * coordinates.
     */
    public double latitude;
    public double longitude;
    public String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
