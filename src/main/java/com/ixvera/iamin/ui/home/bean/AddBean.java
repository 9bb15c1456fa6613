/*
 * Holds one picked place so it can be passed between screens; because it is Serializable, it can
 * travel in an Intent extra or a Bundle. The string getters turn a missing value into "", so UI
 * code can set text without null checks. distance, latitude and longitude are primitives, so they
 * read as 0 when never set.
 */
package com.ixvera.iamin.ui.home.bean;

import java.io.Serializable;

/**
 * A place picked on the address screen, built from an AMap POI or input tip. distance is in
 * metres.
 */
public class AddBean implements Serializable {

    private String adName;
    private String cityName;
    private String provinceName;
    /**
     * Because this is an int, whoever sets it must round or cut a fractional distance.
     */
    private int distance;
    private String snippet;
    private String title;
    /**
     * An unset coordinate reads as 0.0, the same as a real point on the equator or prime meridian,
     * and never as null.
     */
    private double latitude;
    private double longitude;

    public String getAdName() {
        return adName == null ? "" : adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvinceName() {
        return provinceName == null ? "" : provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getSnippet() {
        return snippet == null ? "" : snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
}
