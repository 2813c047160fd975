/*
 * Lets the user pick a group's location on a map and hands it back to the calling screen. The
 * "toLocat" intent extra picks the mode: "fromCreate" starts a one-shot device location fix, and
 * "fromEdit" centres the map on the lat/lng extras. After that fix, at edit start, and after each
 * map status change finishes, a background thread fetches an address string with readTwitterFeed.
 * The UI thread then shows it and shows or hides the title's "完成" text button. Tapping that button
 * returns MyAddress and the map centre with RESULT_OK. MyAddress and ll are shared between these
 * threads and callbacks.
 */
package com.us150804.youlife.neighbor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.presenters.GroupLocationPresenters;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class GroupLocationActivity extends USBaseActivity implements OnGetGeoCoderResultListener,TViewUpdate {

    MapView mMapView = null;
    GeoCoder mSearch = null;
    BaiduMap mBaiduMap;

    Button Btn_Ditu;
    Button Btn_Weixing;

    /**
     * Last coordinate the lookups use: set from the edit extras or from the first location fix.
     */
    public LatLng ll;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Address text shown in both labels and returned as "address"; it is written by background
     * threads and read on the UI thread.
     */
    public String MyAddress = "";
    LocationClient mLocClient;

    private FragmentManager fm;
    private FgmtNavTitle title;

    private GroupLocationPresenters groupLocationPresenters;
    /**
     * Mode read from the "toLocat" extra; this code checks for "fromCreate" and "fromEdit".
     */
    private String fromLocat;

    private TextView local,txt_map_name;

    private MyLocationConfiguration.LocationMode mCurrentMode ;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        //注意该方法要再setContentView方法之前实现
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_group_local);

        // Must be read before initNavTitle and initView, which both branch on it; a missing extra
        // leaves it null and those calls throw.
        fromLocat= getIntent().getStringExtra("toLocat");

        initNavTitle();
        initView();
        // initVal runs last because it attaches listeners to the buttons and map that initView
        // looks up.
        initVal();
    }

    void initNavTitle() {
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        // Title text is chosen by mode: creating a group gets the "set location" title, any other
        // mode gets the plain one.
        if(fromLocat.toString().equals("fromCreate")){
            title.setTitle("设置群位置");
        }else{
            title.setTitle("群位置");
        }
        title.setLeftBtnDisplay(View.VISIBLE);
        title.setLeftBtnContent("", R.drawable.back);
        int color = getResources().getColor(R.color.text_brown);
        // The "完成" text starts hidden and becomes visible only once a lookup yields a usable
        // address, so nothing can be returned before then.
        title.setRightTxVDisplay(View.GONE);
        title.setRightTxVContent("完成", color);
        // once is a field initialised during construction, so it is already non-null when this
        // runs.
        title.setOnClikeEvent(once);
    }

    void initView() {
        groupLocationPresenters=new GroupLocationPresenters(this);
        local = (TextView)findViewById(R.id.local);
        txt_map_name = (TextView)findViewById(R.id.txt_map_name);

        //获取地图控件引用
        mMapView = (MapView)findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();

        mCurrentMode =  MyLocationConfiguration.LocationMode.NORMAL;

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll makes fixes arrive in the map's own lat/lng system, so they can be passed to the
        // map without conversion.
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms; the listener stops the client after the first one, so only
        // one lookup results per start.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // Any other mode does neither, so the map keeps its default view until the user pans it.
        if(fromLocat.equals("fromCreate")){
            mLocClient.start();
        }else if(fromLocat.equals("fromEdit")){
            // The second argument of each call is the value used when the extra is absent.
            double lat = getIntent().getDoubleExtra("lat", 38.05456);
            double LNG = getIntent().getDoubleExtra("lng", 114.57904);
            ll = new LatLng((float)lat,(float)LNG);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));

            // The HTTP call runs off the main thread because Android rejects network I/O on it;
            // runOnUiThread brings the result back for view updates.
            new Thread(() -> {
                // The query lists longitude before latitude, followed by ",0".
                MyAddress = readTwitterFeed("http://g.gpsoo.net/o.jsp?i=" + ll.longitude + "," + ll.latitude + ",0&map=BAIDU");
                runOnUiThread(() -> {
                    // readTwitterFeed returns "-1" on a non-200 status or an I/O error; the server
                    // body "find error" means no address; anything else is taken as the address.
                    if (MyAddress.equals("-1")) {
                        ToastUtils.showShort("抱歉，未能找到结果");
                        title.setRightTxVDisplay(View.GONE);
                    } else if (MyAddress.equals("find error")) {
                        MyAddress = "未找到相关地址，请重新定位";
                        title.setRightTxVDisplay(View.GONE);
                        mBaiduMap.clear();
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                        txt_map_name.setText(MyAddress);
                        local.setText(MyAddress);
                    } else {
                        title.setRightTxVDisplay(View.VISIBLE);
                        if (mBaiduMap != null) {
                            try {
                                mBaiduMap.clear();
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                                txt_map_name.setText(MyAddress);
                                local.setText(MyAddress);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }).start();
        }
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        Btn_Ditu = (Button)findViewById(R.id.Btn_Location_Ditu);
        Btn_Weixing = (Button)findViewById(R.id.Btn_Location_Weixing);
    }

    void initVal() {
        Btn_Ditu.setOnClickListener(new MapTypeNormalClickListener(this));
        Btn_Weixing.setOnClickListener(new MapTypeSatelliteClickListener(this));
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Reads the centre at the moment the change ends; each change starts its own
                // thread, and if several overlap, the one that finishes last sets MyAddress and
                // the labels.
                LatLng cenpt = mBaiduMap.getMapStatus().target;
                new Thread(() -> {
                    MyAddress = readTwitterFeed("http://g.gpsoo.net/o.jsp?i=" + cenpt.longitude + "," + cenpt.latitude + ",0&map=BAIDU");
                    runOnUiThread(() -> {
                        if (MyAddress.equals("-1")) {
                            ToastUtils.showShort("抱歉，未能找到结果");
                            title.setRightTxVDisplay(View.GONE);
                        } else if (MyAddress.equals("find error")) {
                            MyAddress = "未找到相关地址，请重新定位";
                            title.setRightTxVDisplay(View.GONE);
                            mBaiduMap.clear();
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(cenpt));
                            txt_map_name.setText(MyAddress);
                            local.setText(MyAddress);
                        } else {
                            title.setRightTxVDisplay(View.VISIBLE);
                            if (mBaiduMap != null) {
                                try {
                                    mBaiduMap.clear();
                                    mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(cenpt));
                                    txt_map_name.setText(MyAddress);
                                    local.setText(MyAddress);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }).start();
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Centres the map on the geocoded point with animation and toasts the address text.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newLatLng(result.getLocation());
        mBaiduMap.animateMapStatus(u);
        ToastUtils.showShort(result.getAddress());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code stops here after a toast, leaving the map and labels
        // unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.showShort("抱歉，未能找到结果");
            return;
        }
        mBaiduMap.clear();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        // With nearby POIs the label is the city plus the first POI's address, for example city
        // "A" and POI address "B" give "A B"; with none it falls back to the full formatted
        // address.
        if (result.getPoiList().size() > 0) {
            MyAddress = result.getAddressDetail().city + " " + result.getPoiList().get(0).address;
        } else {
            MyAddress = result.getAddress();
        }

        txt_map_name.setText(MyAddress);
        local.setText(MyAddress);

    }

    public class MyLocationListenner implements BDLocationListener {

        public void onReceiveLocation(final BDLocation location) {
            //Receive Location
            if (location == null)
                return;
            // Only fixes from a running client arrive here, which in this code happens in
            // "fromCreate" mode.
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Stopping right away limits this to one fix and one lookup despite the 1000 ms scan
            // span.
            mLocClient.stop();
            // Shown before the lookup finishes; the "-1" and "find error" branches hide it again.
            title.setRightTxVDisplay(View.VISIBLE);
            new Thread(() -> {
                MyAddress = readTwitterFeed("http://g.gpsoo.net/o.jsp?i=" + ll.longitude + "," + ll.latitude + ",0&map=BAIDU");
                runOnUiThread(() -> {
                    if (MyAddress.equals("-1")) {
                        ToastUtils.showShort("抱歉，未能找到结果");
                        title.setRightTxVDisplay(View.GONE);
                    } else if (MyAddress.equals("find error")) {
                        MyAddress = "未找到相关地址，请重新定位";
                        title.setRightTxVDisplay(View.GONE);
                        mBaiduMap.clear();
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                        txt_map_name.setText(MyAddress);
                        local.setText(MyAddress);
                    } else {
                        title.setRightTxVDisplay(View.VISIBLE);
                        if (mBaiduMap != null) {
                            try {
                                mBaiduMap.clear();
                                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                                txt_map_name.setText(MyAddress);
                                local.setText(MyAddress);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }).start();
        }
    }

    /**
     * Returns the response body with its lines joined without separators and trimmed, or "-1" on a
     * non-200 status or a protocol or I/O error. The finally block shuts the connection manager
     * down on every path, including the early returns.
     */
    private String readTwitterFeed(String url) {
        StringBuilder builder = new StringBuilder();
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse response = client.execute(httpGet);
            StatusLine statusCode = response.getStatusLine();
            if (statusCode.getStatusCode() == 200) {
                HttpEntity entity = response.getEntity();
                InputStream content = entity.getContent();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(content,"utf-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } else {
                return "-1";
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
            return "-1";
        } catch (IOException e) {
            e.printStackTrace();
            return "-1";
        } finally {
            client.getConnectionManager().shutdown();
        }
        return builder.toString().trim();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        mLocClient.unRegisterLocationListener(myListener);
        mLocClient.stop();
        //釋放檢索
        mSearch.destroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    /**
     * Handles the title bar: the left button leaves, the right button does nothing, and the "完成"
     * text returns the result.
     */
    private FgmtNavTitle.OnNavClikeEvent once = new FgmtNavTitle.OnNavClikeEvent() {
        @Override
        public void onLeftBtnEvent(View view) {
            exitAct();
        }

        @Override
        public void onRightBtnEvent(View view) {

        }

        @Override
        public void onRightTxVEvent(View view) {
            // Returns the current map centre, not ll, so a pan after the last lookup moves the
            // returned point even though the address may lag behind it.
            LatLng chosen = mBaiduMap.getMapStatus().target;
            setResult(RESULT_OK, new Intent().putExtra("address", MyAddress)
                    .putExtra("lat", chosen.latitude).putExtra("lng", chosen.longitude));
            exitAct();
        }
    };

    public Context getContext() {
        return null;
    }

    /**
     * These base-activity hooks do nothing here; the layout and wiring are done in
     * setUpContentView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * The TViewUpdate callbacks below have empty bodies, so messages passed to them change nothing
     * on this screen.
     */
    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {

        }
    }

    @Override
    public void setToastShow(String msg) {

    }
}
