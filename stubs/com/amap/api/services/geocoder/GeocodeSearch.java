/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. Reverse geocoding names the gazetteer places a point lies in (province,
 * city, county, nearby township) as the formatted address, rCode 1000; a missing point answers
 * CODE_AMAP_CLIENT_INVALID_PARAMETER. The answer arrives on the main thread, like AMap's.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.tellevia.finecontrol.backend.Gazetteer;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query's radius and latLonType are ignored in this stub, so a GPS point is looked up
     * unchanged. AMap uses the radius to bound the search around the point and converts GPS
     * coordinates first.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LatLonPoint p = query == null ? null : query.getPoint();
            RegeocodeResult result;
            int code;
            if (p == null) {
                result = new RegeocodeResult(query, null);
                code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            } else {
                result = new RegeocodeResult(query, address(p));
                code = AMapException.CODE_AMAP_SUCCESS;
            }
            if (listener != null) listener.onRegeocodeSearched(result, code);
        });
    }

    private static RegeocodeAddress address(LatLonPoint p) {
        Gazetteer gz = Gazetteer.get();
        List<Gazetteer.Region> chain = gz.locate(p.getLatitude(), p.getLongitude());
        String[] names = new String[6];
        String adCode = "";
        for (Gazetteer.Region r : chain) {
            names[Math.min(r.level, 5)] = r.name;
            if (r.level <= 3) adCode = r.code;
        }
        return new RegeocodeAddress(gz.address(p.getLatitude(), p.getLongitude()), nz(names[1]), nz(names[2]), nz(names[3]), nz(names[5]), adCode);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
