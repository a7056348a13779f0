/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally. The distance
 * from each origin to the destination is the great-circle distance (for every query type; there is
 * no road network here), with a duration at a typical speed for the type; rCode 1000. A missing
 * point answers CODE_AMAP_CLIENT_INVALID_PARAMETER. The answer arrives on the main thread.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.tellevia.finecontrol.backend.Gazetteer;

import java.util.ArrayList;
import java.util.List;

public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;
    public static final int TYPE_WALK_DISTANCE = 3;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public List<LatLonPoint> getOrigins() {
            return origins;
        }

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void addOrigins(LatLonPoint... points) {
            for (LatLonPoint p : points) origins.add(p);
        }

        public LatLonPoint getDestination() {
            return destination;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        new Handler(Looper.getMainLooper()).post(() -> {
            List<DistanceItem> items = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            if (query == null || query.getDestination() == null || query.getOrigins() == null || query.getOrigins().isEmpty()) {
                code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
            } else {
                LatLonPoint d = query.getDestination();
                // Durations come from the great-circle metres: 1000 m gives about 120 s driving
                // (1000 / 8.3) and about 833 s walking (1000 / 1.2), while TYPE_DISTANCE and any
                // other type give 0. For the driving and walking types AMap reports the road
                // route's length and time instead.
                double speed = query.getType() == TYPE_WALK_DISTANCE ? 1.2 : query.getType() == TYPE_DRIVING_DISTANCE ? 8.3 : 0;
                for (int i = 0; i < query.getOrigins().size(); i++) {
                    LatLonPoint o = query.getOrigins().get(i);
                    if (o == null) {
                        code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
                        items.clear();
                        break;
                    }
                    float m = (float) Gazetteer.distance(o.getLatitude(), o.getLongitude(), d.getLatitude(), d.getLongitude());
                    items.add(new DistanceItem(i + 1, 1, m, speed == 0 ? 0 : (float) (m / speed)));
                }
            }
            if (listener != null) listener.onDistanceSearched(new DistanceResult(query, items), code);
        });
    }
}
