/*
 * Holds a location: latitude, longitude, an address and a city.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class LocationBus implements Serializable {

    /**
     * Primitive doubles default to 0.0, so an unset location reads as 0,0.
     */
    public double lat;
    public double lng;

    public String address;
    public String city;

    /**
     * The no-argument constructor leaves every field at its default; callers fill them in
     * afterwards.
     */
    public LocationBus() {
    }

    @Override
    public String toString() {
        return "LocationBus{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
