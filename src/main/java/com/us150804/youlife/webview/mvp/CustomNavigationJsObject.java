/*
 * Gives pages in a WebView a JavaScript bridge for two jobs: starting driving navigation and
 * recording one key/value pair. startNavigate checks the four coordinate strings, then on the UI
 * thread shows a bottom sheet offering Baidu Maps or Amap. Each choice opens the installed app
 * through its URI scheme or, when the app is missing, that service's web navigation page in a
 * browser. setExtraInfoHead keeps only the latest pair, which the getters return.
 */
package com.us150804.youlife.webview.mvp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.us150804.youlife.app.qmui.QMUIBottomSheetDialog;

public class CustomNavigationJsObject {
    /**
     * key and value reflect only the most recent setExtraInfoHead call. Each call replaces both,
     * and both stay null until the first call.
     */
    private String key;
    private String value;
    /**
     * Used for the UI-thread hop, the toast, the sheet and every startActivity call.
     */
    private Activity activity;

    public CustomNavigationJsObject(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void startNavigate(final String startLat, final String startLng, final String endLat, final String endLng) {
        // 页面脚本在WebView的后台线程调用本方法，提示和对话框须在主线程创建
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // All four coordinates are required, although the installed-app branches below
                // read only the end point. Null or empty values end here with a long toast, and no
                // sheet is shown.
                if (TextUtils.isEmpty(startLat) || TextUtils.isEmpty(startLng) || TextUtils.isEmpty(endLat) || TextUtils.isEmpty(endLng)) {
                    Toast.makeText(activity, "有不正确的数据", Toast.LENGTH_LONG).show();
                    return;
                }

                new QMUIBottomSheetDialog.BottomListSheetBuilder(activity)
                        .addItem("百度地图")
                        .addItem("高德地图")
                        .setOnSheetItemClickListener(new QMUIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheetDialog dialog, View itemView, int position, String tag) {
                                // The sheet is closed before any launch, so it is already gone
                                // when the user comes back from the map app or browser.
                                dialog.dismiss();


                                // The branch is chosen by tag text, so the tags must equal the two
                                // labels added above. Any other tag only closes the sheet.
                                if ("百度地图".equals(tag)) {
                                    if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
                                        //调用百度地图app进行导航

                                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("baidumap://map/navi?location=" + endLat + "," + endLng +
                                                        "&coord_type=gcj02"));
                                        // Only the end point and the GCJ-02 coordinate type go
                                        // into this URI; the start coordinates are not used on
                                        // this path.
                                        activity.startActivity(intent);
                                    } else {
                                        //未安装时调用浏览器
                                        String uri = "http://api.map.baidu.com/direction?" +
                                                "origin=latlng:" + startLat + "," + startLng + "|name:起点" +
                                                "&destination=latlng:" + endLat + "," + endLng + "|name:终点" +
                                                "&mode=driving&output=html&coord_type=gcj02&region=石家庄&src=" + AppUtils.getAppName();
                                        // The web fallback sends both points in lat,lng order.
                                        // With start latitude 30.5 and longitude 114.3, origin
                                        // reads latlng:30.5,114.3, and src carries the app name.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        activity.startActivity(intent);
                                    }
                                } else if ("高德地图".equals(tag)) {
                                    if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + AppUtils.getAppName() + "&poiname=终点&lat=" + endLat + "&lon=" + endLng + "&dev=0&style=2"));
                                        // setPackage limits resolution of the androidamap URI to
                                        // that one package, so no other handler or chooser can
                                        // take it.
                                        intent.setPackage("com.autonavi.minimap");
                                        activity.startActivity(intent);
                                    } else {
                                        // This page takes lng,lat order, the reverse of the Baidu
                                        // links. Start latitude 30.5, longitude 114.3 becomes
                                        // from=114.3,30.5.
                                        String uri = "http://uri.amap.com/navigation?" +
                                                "from=" + startLng + "," + startLat + ",起点&" +
                                                "to=" + endLng + "," + endLat + ",终点&" +
                                                "mode=car0&src=" + AppUtils.getAppName() + "&coordinate=gaode&callnative=0";

                                        Intent loadWebIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                        activity.startActivity(loadWebIntent);
                                    }
                                }
                            }
                        })
                        .build()
                        .show();


            }
        });
    }

    /**
     * Page script calls this on the WebView's background thread; it only stores the pair and
     * touches no views, so it needs no runOnUiThread hop.
     */
    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        setKey(key);
        setValue(value);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
