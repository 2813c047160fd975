/*
 * Shows a Baidu map and an address label, in one of three modes chosen by the "isfromAct" intent
 * extra. Mode 1 marks a passed-in point and shows its passed-in address. Mode 2 centres on a
 * passed-in point and then locates the device. Any other value only locates the device. A location
 * fix stops the location client and triggers a reverse geocode. The geocode callback re-centres
 * the map, sets the title's right text and rebuilds the address. The activity forwards resume,
 * pause and destroy to the MapView, and tears down the location client and geocoder on destroy.
 */
package com.us150804.youlife.lifeservices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jess.arms.di.component.AppComponent;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;

public class ShowLocationActivity extends USBaseActivity implements
        OnGetGeoCoderResultListener, TViewUpdate {

    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    private TextView Txt_MapLocation_Complete;
    private ImageView Service_ML_Img_back;

    Button Btn_Ditu;
    Button Btn_Weixing;

    /**
     * REQUEST_CANCEL is the result code set when the left navigation button closes the screen.
     */
    int REQUEST_OK = 1;
    int REQUEST_CANCEL = 0;

    MapView mMapView = null;
    LocationClient mLocClient;
    GeoCoder mSearch = null;// 百度地图搜索模块
    private MyLocationConfiguration.LocationMode mCurrentMode;
    BaiduMap mBaiduMap;
    /**
     * Kept as a field so onDestroy can unregister the same listener instance that was registered.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Address shown in txt_map_name. It comes from the "address" extra, or is rebuilt from a
     * reverse geocode result.
     */
    public String MyAddress = "";
    private TextView txt_map_name;
    /**
     * Current map point. It is set from the intent coordinates and replaced by each accepted
     * location fix.
     */
    public LatLng ll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features can only be requested before content is set, so these calls run ahead of
        // super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // 为系统初始化baidu sdk,提供Context,最好使用ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_show_location);
        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        txt_map_name = (TextView) findViewById(R.id.txt_map_name);
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm
                .findFragmentById(R.id.Publish_MapLocation_Title);
        // The right text starts empty and becomes "完成" once a reverse geocode succeeds.
        fgmtNavTitle.setTitle("地图定位", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onRightBtnEvent(View v) {
            }

            @Override
            public void onLeftBtnEvent(View v) {
                Intent intent = new Intent();
                ShowLocationActivity.this.setResult(REQUEST_CANCEL);
                exitAct();
            }
        });
        /**
         * 相关定位初始化 开启
         */
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener); // 注册监听函数

        // GPS is enabled and results use the bd09ll coordinate type. The scan span asks for a fix
        // every 1000 ms, but the listener stops the client after the first non-null fix, so in
        // effect only one fix is used.
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // An exception anywhere in the mode setup is caught and ignored, leaving whatever was set
        // up before it.
        try {
            Intent intent = getIntent();
            // A missing extra reads as 0, which falls through to the plain locate-the-device mode.
            int isfromAct = intent.getIntExtra("isfromAct", 0);
            if (isfromAct == 1) {// 显示标注信息
                fgmtNavTitle.setRightBtnDisplay(View.GONE);

                // mapx is read as longitude and mapy as latitude, and the fallback values apply
                // when an extra is absent. LatLng takes latitude first, hence the swapped order
                // below.
                double mapx = intent.getDoubleExtra("mapx", 114.579043);
                double mapy = intent.getDoubleExtra("mapy", 38.054560);

                // Only mode 1 adds a marker, and it never starts the location client, so this
                // point and address stay on screen.
                BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_marka);
                LatLng ll = new LatLng(mapy, mapx);
                OverlayOptions oo = new MarkerOptions().position(ll).icon(bd);
                mBaiduMap.addOverlay(oo);

                MyAddress = intent.getStringExtra("address");
                this.ll = new LatLng(mapy, mapx);

                // Centres the map on the passed point at zoom level 18.
                MapStatus mMapStatus = new MapStatus.Builder().target(this.ll)
                        .zoom(18).build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate msu = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(msu);
                txt_map_name.setText(MyAddress);
            } else if (isfromAct == 2) {// 显示传入位置并重新定位
                fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);

                double mapx = intent.getDoubleExtra("mapx", 114.579043);
                double mapy = intent.getDoubleExtra("mapy", 38.054560);

                MyAddress = intent.getStringExtra("address");
                this.ll = new LatLng(mapy, mapx);

                MapStatus mMapStatus = new MapStatus.Builder().target(this.ll)
                        .zoom(18).build();
                // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate msu = MapStatusUpdateFactory
                        .newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(msu);
                txt_map_name.setText(MyAddress);
                // The passed point is shown first; the first fix then re-centres the map and
                // replaces the address through the reverse geocode.
                mLocClient.start();
            } else {
                mLocClient.start();
            }
        } catch (Exception ex) {
        }

        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        // Both forward and reverse geocode results are delivered to this activity's callbacks.
        mSearch.setOnGetGeoCodeResultListener(this);

        Btn_Ditu = (Button) findViewById(R.id.Btn_Location_Ditu);
        // Each listener gets the activity itself and changes Btn_Ditu, Btn_Weixing and mBaiduMap
        // directly, which is why those fields are package-visible.
        Btn_Ditu.setOnClickListener(new DituClickListener(ShowLocationActivity.this));

        Btn_Weixing = (Button) findViewById(R.id.Btn_Location_Weixing);
        Btn_Weixing.setOnClickListener(new WeixingClickListener(ShowLocationActivity.this));

        // Every callback is empty, so panning or zooming the map does not start a new lookup.
        mBaiduMap
                .setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                    @Override
                    public void onMapStatusChangeStart(MapStatus arg0) {
                    }

                    @Override
                    public void onMapStatusChangeStart(MapStatus arg0, int arg1) {

                    }

                    @Override
                    public void onMapStatusChange(MapStatus arg0) {

                    }

                    @Override
                    public void onMapStatusChangeFinish(MapStatus arg0) {
                    }
                });
        /**
         * 相关定位初始化 结束
         */
    }

    private void getAddress(final LatLng ptCenter) {
        RequestParams params = new RequestParams();
        params.put("i", ptCenter.longitude+","+ptCenter.latitude+",0");
        params.put("map", "BAIDU");
        HttpUtil.post("http://g.gpsoo.net/o.jsp", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    MyAddress = result;
                    if (MyAddress.equals("find error")) {
                        MyAddress = "未找到相关地址，请重新定位";
                        fgmtNavTitle.setTitle("地图定位", "");
                        mBaiduMap.clear();
                        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ptCenter);
                        mBaiduMap.setMapStatus(msu);
                        txt_map_name.setText(MyAddress);
                    }else {
                        fgmtNavTitle.setTitle("地图定位", "完成");
                        mBaiduMap.clear();
                        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ptCenter);
                        mBaiduMap.setMapStatus(msu);
                        txt_map_name.setText(MyAddress);
                    }
                } catch (Exception ex) {
                    fgmtNavTitle.setTitle("地图定位", "");
                }
            }
            @Override
            public void onError(int err, String errMsg, Throwable e) {
                super.onError(err, errMsg, e);
                fgmtNavTitle.setTitle("地图定位", "错误");
            }
        });
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored and the client keeps running, so the next scan gets another
            // chance.
            if (location == null)
                return;
            // BDLocation supplies latitude and longitude separately; LatLng expects latitude
            // first.
            ShowLocationActivity.this.ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Stopping here makes location one-shot per start, even with the 1000 ms scan span.
            mLocClient.stop();
            // The reverse geocode result arrives in onGetReverseGeoCodeResult.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));
        }
    }

    @Override
    protected void onDestroy() {
        // The MapView is destroyed first, then the listener is unregistered, the client stopped
        // and the geocoder destroyed; each of these was created in setUpContentView.
        super.onDestroy();
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        mSearch.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult arg0) {
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(arg0
                .getLocation());
        mBaiduMap.animateMapStatus(msu);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult arg0) {
        // A null or failed result changes nothing, so the title and address keep their previous
        // values.
        if (arg0 != null && arg0.error == SearchResult.ERRORNO.NO_ERROR) {

            fgmtNavTitle.setTitle("地图定位", "完成");
            // Removes every overlay before re-centring on the geocoded point.
            mBaiduMap.clear();
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(arg0
                    .getLocation());
            mBaiduMap.setMapStatus(msu);

            List<PoiInfo> poilist = arg0.getPoiList();

            // With at least one POI, the address is the city plus the first POI's address joined
            // by a space, e.g. city "A" and POI address "B" give "A B". Otherwise the full
            // formatted address is used.
            if (poilist.size() > 0) {
                this.MyAddress = arg0.getAddressDetail().city + " " +
                        poilist.get(0).address;
            } else {
                this.MyAddress = arg0.getAddress();
            }
            txt_map_name.setText(this.MyAddress);
        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setToastShow(String message) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }
}
