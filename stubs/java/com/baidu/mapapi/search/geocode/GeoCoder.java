// Stand-in for the Baidu Search SDK (com.baidu.mapapi.search.geocode.GeoCoder): there is no Baidu search service here, so a
// reverse lookup answers from the places a test registers with putPlace (test hook), else RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {

    private static final List<ReverseGeoCodeResult> places = new ArrayList<>();

    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    /** Test hook: the address (and city) known around a point, within about 1 km. */
    public static void putPlace(double latitude, double longitude, String city, String address) {
        ReverseGeoCodeResult place = new ReverseGeoCodeResult();
        place.location = new LatLng(latitude, longitude);
        place.addressDetail.city = city;
        place.address = address;
        places.add(place);
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option.location == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        for (ReverseGeoCodeResult place : places) {
            // Unlike the real service, a match is a registered place within 0.01 degrees in both
            // latitude and longitude; the first such place wins and its address fills the single
            // POI entry.
            if (Math.abs(place.location.latitude - option.location.latitude) < 0.01
                    && Math.abs(place.location.longitude - option.location.longitude) < 0.01) {
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.addressDetail.city = place.addressDetail.city;
                result.address = place.address;
                PoiInfo poi = new PoiInfo();
                poi.address = place.address;
                result.poiList.add(poi);
                break;
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
