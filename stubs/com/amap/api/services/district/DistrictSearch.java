/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. A district search finds the region named by the keywords (full or short
 * name) and gives its centre, boundary and sub-regions; an unknown name answers
 * CODE_AMAP_CLIENT_INVALID_PARAMETER. The answer arrives on the main thread, like AMap's.
 */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.tellevia.finecontrol.backend.Gazetteer;

import java.util.ArrayList;

public class DistrictSearch {
    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private static final String[] LEVELS = {"country", "province", "city", "district", "street", "street"};

    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void searchDistrictAsyn() {
        final DistrictSearchQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            DistrictResult result = search(q);
            if (listener != null) listener.onDistrictSearched(result);
        });
    }

    private static DistrictResult search(DistrictSearchQuery q) {
        ArrayList<DistrictItem> found = new ArrayList<>();
        Gazetteer gz = Gazetteer.get();
        Gazetteer.Region r = q == null ? null : gz.byName(q.getKeywords());
        if (r == null) {
            String what = q == null ? "null" : q.getKeywords();
            return new DistrictResult(q, found, new AMapException("未找到该行政区：" + what, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER));
        }
        DistrictItem item = item(r, q.isShowBoundary());
        for (Gazetteer.Region c : r.level == 0 ? gz.atLevel(1) : gz.children(r.code)) item.getSubDistrict().add(item(c, false));
        found.add(item);
        return new DistrictResult(q, found, new AMapException());
    }

    private static DistrictItem item(Gazetteer.Region r, boolean boundary) {
        return new DistrictItem(r.name, r.code, LEVELS[Math.min(r.level, 5)], new LatLonPoint(r.lat, r.lng),
                boundary ? new String[]{r.boundary} : new String[0]);
    }
}
