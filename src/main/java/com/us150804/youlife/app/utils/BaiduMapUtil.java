/*
 * Wraps the Baidu map SDK for the app: global SDK setup, configuring a MapView's BaiduMap, one
 * shared LocationClient, a GeoCoder, and adding markers and moving the camera. All state is held
 * in fields of the single enum instance. Calls therefore have to follow an order. initMap must run
 * before the map methods, initMapLoc before callBDLocation, and regSearch before unRegSearch,
 * destroySearch or callGeoCoderResult. If that order is broken, the field is still null and the
 * call throws NullPointerException.
 */
package com.us150804.youlife.app.utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;

/**
 * 说明: 百度地图帮助类
 */
public enum BaiduMapUtil {
    /**
     * Because there is only one instance, a second screen calling initMap replaces the map that
     * every drawing method acts on.
     */
    INSTANCE;

    /**
     * 地理编码查询模块
     */
    private GeoCoder mSearch;

    /**
     * 定位客户端
     */
    private LocationClient mLocClient;

    /**
     * 最近一次 initMapLoc 注册的定位监听
     */
    private BDLocationListener mLocListener;

    /**
     * Set by initMap. changeMapState, setMapType, clearMap, the addMarker methods and
     * callMapStatusChange all act on this map.
     */
    private BaiduMap mBaiduMap;

    /**
     * 获取当前设备所在城市
     */
    private String myCity = "";
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private boolean isMapCenter;
    private boolean isReverseGeoCode;
    private double latitude;
    private double longitude;
    private String MyAddress;
    private boolean finishedGeoResult;

    public void initBDSDK(Context context) {
        SDKInitializer.initialize(context);
    }

    /**
     * 初始化地图
     */
    public void initMap(MapView mapView, int zoom) {
        // Any earlier map is forgotten here, so later calls draw on this MapView only.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setTrafficEnabled(true);// 开启交通图
        mBaiduMap.getUiSettings().setCompassEnabled(true);// 设置指南针
        // 修改地图属性
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
        // 定位图标
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
    }

    public void initMapLoc(Context context, BDLocationListener myListener) {
        // The client is created only once and reused. Each call replaces the listener registered
        // by the previous call with myListener.
        if (mLocClient == null) {
            // The application context is used so the long-lived client does not hold on to the
            // calling Activity.
            mLocClient = new LocationClient(context.getApplicationContext());
        }
        // Only the listener from the previous initMapLoc call is removed here, and listeners added
        // through callBDLocation stay registered.
        if (mLocListener != null) {
            mLocClient.unRegisterLocationListener(mLocListener);
        }
        mLocListener = myListener;
        mLocClient.registerLocationListener(myListener);// 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);// 需要地址信息
        option.setIgnoreKillProcess(true);
        option.setOpenGps(true);// 打开GPS
        mLocClient.setLocOption(option);
        // Results are delivered to every listener registered on the client, using the options just
        // set.
        mLocClient.start();
    }

    /**
     * 停止定位
     */
    public void stopMapLoc() {
        // Does nothing before the first initMapLoc. The client is kept, so a later initMapLoc
        // reuses it and starts it again.
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    /**
     * 修改状态
     */
    public void changeMapState(LatLng ll) {
        // Moves the center to ll and keeps the current zoom.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.setMapStatus(u);
    }

    /**
     * 设置地图类型
     */
    public void setMapType(int type) {
        mBaiduMap.setMapType(type);
    }

    /**
     * 清空地图
     */
    public void clearMap() {
        mBaiduMap.clear();
    }

    /**
     * 注册监听
     */
    public void regSearch(OnGetGeoCoderResultListener listener) {
        // Creates a new GeoCoder each time and replaces the field without destroying the previous
        // one.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * 取消注册
     */
    public void unRegSearch() {
        // After destroy the field still points to the destroyed GeoCoder, so regSearch must run
        // again before the geocoder is used.
        mSearch.destroy();
    }

    /**
     * 取消注册
     */
    public void destroySearch() {
        mSearch.destroy();
    }

    /**
     * 注册监听
     */
    public void callGeoCoderResult(OnGetGeoCoderResultListener listener) {
        // Only swaps the listener on the existing GeoCoder, and no new instance is created.
        mSearch.setOnGetGeoCodeResultListener(listener);
    }

    /**
     * 注册监听
     */
    public void callBDLocation(BDLocationListener listener) {
        // Adds a listener next to the one set by initMapLoc, and both receive results.
        mLocClient.registerLocationListener(listener);
    }

    /**
     * 注册地图监听
     */
    public void callMapStatusChange(BaiduMap.OnMapStatusChangeListener listener) {
        mBaiduMap.setOnMapStatusChangeListener(listener);
    }

    /**
     * 获取经度
     */
    public Double getLongitude() {
        // The primitive field is boxed to Double on return.
        return longitude;
    }

    /**
     * 获取纬度
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 获取当前城市
     */
    public String getMyCity() {
        return myCity == null ? "" : myCity;
    }

    public void addMarker(OverlayOptions options) {
        // Adds the overlay without moving the camera, unlike the other two addMarker methods.
        mBaiduMap.addOverlay(options);
    }

    /**
     * 添加图标
     */
    public void addMarker(BitmapDescriptor mBitmapDescriptor,
                          double latitude, double longitude, int zoom) {// 自定义图标
        // The marker and the camera target are the same point, and the camera is also set to the
        // given zoom.
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(
                mBitmapDescriptor);
        mBaiduMap.addOverlay(options);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(
                new LatLng(latitude, longitude)).zoom(zoom).build());
        mBaiduMap.setMapStatus(u);
    }

    /**
     * 添加图标
     */
    public LatLng addMarker4R(BitmapDescriptor mBitmapDescriptor,
                              double latitude, double longitude, int zoom) {// 自定义图标
        // Same steps as addMarker with a custom icon, but returns the marker's LatLng to the
        // caller.
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(
                mBitmapDescriptor);
        mBaiduMap.addOverlay(options);
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng)
                .zoom(zoom).build());
        mBaiduMap.setMapStatus(u);
        return latLng;
    }

}
