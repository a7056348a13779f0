/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. One region found by a district search: name, code, level, centre,
 * boundary rings ("lng,lat;lng,lat…") and its sub-regions.
 */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistrictItem {
    private final String name, adcode, level;
    private final LatLonPoint center;
    private final String[] boundary;
    private final List<DistrictItem> subDistrict = new ArrayList<>();

    DistrictItem(String name, String adcode, String level, LatLonPoint center, String[] boundary) {
        this.name = name;
        this.adcode = adcode;
        this.level = level;
        this.center = center;
        this.boundary = boundary;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    /** "country", "province", "city", "district" or "street". */
    public String getLevel() {
        return level;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    /** The boundary rings; empty unless the query asked for them. */
    public String[] districtBoundary() {
        return boundary;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
