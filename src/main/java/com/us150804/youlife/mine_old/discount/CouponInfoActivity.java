/*
 * Shows one coupon's details from the map passed in the "coupon" extra as a SerializableMap.
 * setUpContentView runs its steps in order: the title bar, then the view lookups, then the web
 * view setup, then initData, which fills the views and the web view and so needs them to exist
 * first. initData turns the map's tickettype and state codes into the amount text, the status
 * labels and the card colour. It also draws a QR code from userticketid and loads the explanation
 * HTML. An event tagged QRCodeDiss can later relabel an unused coupon as verified.
 */
package com.us150804.youlife.mine_old.discount;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.utils.QRCode;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.CoupView;
import com.us150804.youlife.views.FgmtNavTitle_parking;

import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 优惠券的详细信息
 */

public class CouponInfoActivity extends USBaseActivity {
    /**
     * Coupon fields keyed by server names such as couponsname, tickettype, state and userticketid.
     * Every view is filled from this map, and a missing key shows as the text "null" because
     * values pass through String.valueOf or string concatenation.
     */
    private Map<String, Object> map;
    private ImageView logoInfo;
    private TextView coupName;
    private TextView disContent;
    private TextView disTime;
    private TextView amount;
    private ImageView qrCode;
    private TextView counCode;
    private TextView stateInfo;
    private CoupView couponView;
    private TextView useState;
    private TextView look_detail;
    /**
     * Event tag that cost() listens on; events posted under this string update the status text.
     */
    public static final String QRCodeDiss = "com.us150804.youlife.mine.discount.CouponInfoActivity.qrcode.diss";
    private WebView wv_intro;
    private JsInterface jsInterface;

    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon_info);
        Bundle bundle = getIntent().getExtras();
        // The caller must put a SerializableMap under "coupon"; CouponsActivity and DisTickFrag
        // both do so.
        SerializableMap serializableMap = (SerializableMap) bundle.get("coupon");
        map = serializableMap.getMap();
        LogUtils.i("map", map.toString());
        initFrg();
        initView();
        initWebView();
        initData();
    }

    public void initFrg() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("优惠劵详情", "");
        fgmtNavTitle.setRightTextColor(ContextCompat.getColor(this, R.color.text_brown));
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View view) {

            }
        });
    }

    public void initView() {
        logoInfo = (ImageView) getViewById(R.id.logoInfo);
        coupName = (TextView) getViewById(R.id.coupName);
        disContent = (TextView) getViewById(R.id.disContent);
        disTime = (TextView) getViewById(R.id.disTime);
        amount = (TextView) getViewById(R.id.amount);
        qrCode = (ImageView) getViewById(R.id.qrCode);
        counCode = (TextView) getViewById(R.id.counCode);
        stateInfo = (TextView) getViewById(R.id.stateInfo);
        couponView = (CoupView) getViewById(R.id.couponView);
        useState = (TextView) getViewById(R.id.useState);
        look_detail = (TextView) getViewById(R.id.look_detail);
        look_detail.setVisibility(View.INVISIBLE);
    }

    public void initWebView() {
        jsInterface = new JsInterface();
        wv_intro = (WebView) getViewById(R.id.webView);
        wv_intro.getSettings().setJavaScriptEnabled(true);
        wv_intro.getSettings().setBuiltInZoomControls(true);
        wv_intro.getSettings().setDisplayZoomControls(false);
        wv_intro.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE loads resources from the network rather than the cache. The app cache set
        // below allows up to 8 MB (1024 * 1024 * 8 = 8,388,608 bytes) in the app's cache
        // directory.
        wv_intro.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv_intro.getSettings().setDefaultTextEncodingName("utf-8");
        wv_intro.getSettings().setDomStorageEnabled(true);
        wv_intro.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        wv_intro.getSettings().setAppCachePath(cacheDirPath);
        wv_intro.getSettings().setAllowFileAccess(true);
        wv_intro.getSettings().setAppCacheEnabled(true);
        // Page JavaScript can reach JsInterface as the global object ustimes, which relies on
        // JavaScript being enabled above.
        wv_intro.addJavascriptInterface(jsInterface, "ustimes");
        wv_intro.setWebViewClient(new MyWebClient());
        wv_intro.setWebChromeClient(wCC);
    }

    public void initData() {
        ImageLoader.getInstance().displayImage(String.valueOf(map.get("logourl")), logoInfo, ImageUtil.INSTANCE.getDefOptions());
        coupName.setText(String.valueOf(map.get("couponsname")));
        disContent.setText(String.valueOf(map.get("disexplanation")));
        disTime.setText("有效期：" + map.get("validate"));

        // The amount text depends on tickettype. 1 shows ¥ plus cheapamount, so 20 gives an
        // enlarged "¥20". 2 shows discount followed by 折, so 8.5 gives "8.5折". 3 and 4 show fixed
        // labels, and any other number hides the amount view. A non-numeric tickettype makes
        // parseInt throw; the exception is caught and the amount view is left as the layout set
        // it.
        int tickettype = -1;
        try {
            tickettype = Integer.parseInt(String.valueOf(map.get("tickettype")));
            if (tickettype == 1) {
                String fan = "¥<big><big>" + map.get("cheapamount") + "</big></big>";
                amount.setText(SystemUtil.HtmlColor(fan));

            } else if (tickettype == 2) {
                String dis = "<big><big>" + map.get("discount") + "</big></big>折";
                amount.setText(SystemUtil.HtmlColor(dis));
            } else if (tickettype == 3) {
                amount.setText(SystemUtil.HtmlColor("<big>体验券</big>"));
            } else if (tickettype == 4) {
                amount.setText(SystemUtil.HtmlColor("<big>礼品券</big>"));
            } else {
                amount.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The QR code is 300 dp on a side, converted to pixels for this screen. If building it
        // fails, the failure is caught and the image view is left unchanged.
        int qrcode_size = SystemUtil.dpToPx(getResources(), 300);
        try {
            Bitmap qrcode_map = QRCode.createQRCodeCancelWhite(String.valueOf(map.get("userticketid")), qrcode_size);
            qrCode.setImageBitmap(qrcode_map);
        } catch (Exception e) {
            e.printStackTrace();
        }

        counCode.setText("劵码：" + map.get("code"));

        // State 2 marks the coupon as used and 3 as expired; any other value, including 1, shows
        // it as available. Each case sets the status text, the badge text and the card background
        // colour.
        int state = Integer.parseInt(String.valueOf(map.get("state")));
        useState.setVisibility(View.VISIBLE);
        LogUtils.i("state", "" + state);
        if (state == 2) {
            stateInfo.setText("已核销");
            useState.setText("已使用");
            couponView.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_cartestlist));
        } else if (state == 3) {
            stateInfo.setText("已过期");
            useState.setText("已失效");
            couponView.setBackgroundColor(ContextCompat.getColor(this, R.color.viewfinder_mask));

        } else {
            stateInfo.setText("消费时请向商家出示二维码");
            useState.setText("可用");
            couponView.setBackgroundColor(ContextCompat.getColor(this, R.color.read_no));
        }

        // The explanation is an HTML string loaded with no base URL, so it is rendered directly
        // rather than fetched.
        wv_intro.loadDataWithBaseURL(null, String.valueOf(map.get("explanation")), "text/html", "utf-8", null);
    }
    /**
     * Both callbacks only defer to the default WebChromeClient behaviour.
     */
    WebChromeClient wCC = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);

        }
    };

    /**
     * Page start and finish events also pass straight to the default WebViewClient.
     */
    public class MyWebClient extends WebViewClient {


        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }
    }

    private class JsInterface {
        @JavascriptInterface
        public void func() {

        }

    }

    /**
     * Runs on the main thread for events tagged QRCodeDiss. The posted string must equal the map's
     * userticketid as a String, so a numeric value stored in the map never matches. Only a coupon
     * whose state is 1 changes, and only its status text changes, not the badge or the colour.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = QRCodeDiss)
    public void cost(String strMap) {
        if (strMap.equals(map.get("userticketid")) && Integer.parseInt(String.valueOf(map.get("state"))) == 1) {
            stateInfo.setText("已核销");
        }
    }


    /**
     * This activity builds its layout and data in setUpContentView, so these overrides return 0 or
     * do nothing.
     */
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
}
