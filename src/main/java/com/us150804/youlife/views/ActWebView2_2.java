/*
 * Hosts a web page in a WebView and joins it to the app's native features through a bridge object
 * that page scripts reach as "ustimes". setUpContentView builds the page address from intent
 * extras, adding the login token and, when given, userid and id, then loads it. Bridge calls from
 * the page parse a JSON argument and then post EventBus events, send local broadcasts, open other
 * screens, drive the title bar, start a WeChat or Alipay payment, or begin an image upload.
 * Results go back into the page by loading "javascript:" calls such as photoValus, replyWXPay,
 * freshToken and webviewLoadComplete. The h5_* fields set by reportAction feed the title bar's
 * right-button menu, and the static Bimp lists hold the upload state between upLoadImg and
 * setViewDataChange.
 */
package com.us150804.youlife.views;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.us150804.youlife.R;
import com.us150804.youlife.aliPay.PayResult;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.neighbor.MyFansActivity;
import com.us150804.youlife.neighbor.MyFollowerActivity;
import com.us150804.youlife.newNeighbor.NeighZanDetail;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.PayPresenters;
import com.us150804.youlife.presenters.PublishedTopicPresenters;
import com.us150804.youlife.presenters.RegPresenters;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.StatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Presenters call back through the TViewUpdate methods with a Message, and the base class delivers
 * a picked image to onSelectImageSuccessSingle.
 */
public class ActWebView2_2 extends USSelectImageActivity implements TViewUpdate{

    private WebView wv_intro;
    private String url;
    private PublishedTopicPresenters myPresenters;
    /**
     * Read from the boolean extra "entry" in initview and tested in back().
     */
    private boolean entryFrom = false;
    /**
     * Filled from the "userid" extra, or "" when it is missing. A non-empty value is appended to
     * the page URL as &userid=.
     */
    public String userid = "";
    /**
     * Filled from the "id" extra, or "" when it is missing. A non-empty value is appended to the
     * page URL as &id=.
     */
    private String id="";
    private String title_cd = "";
    private AlertDialog dialog = null;
    /**
     * Set from the "total" key by upLoadImg and reset to "" at the start of each upLoadImg call.
     */
    private String allNum = "";
    /**
     * The h5_* fields hold the last post described by reportAction. The title bar's right button
     * passes them to reportAndShare, and viewGoNext also uses h5_sourceid as the tag of its
     * refresh event.
     */
    private String h5_context="";
    private String h5_title="";
    private String h5_picurl="";
    private String h5_url="";
    private String h5_sourceid = "";
    /**
     * Starts at -1 and is not assigned in the code shown.
     */
    private int h5_type = -1;
    private String h5_userid = "";
    private String h5_postid = "";
    private String h5_name = "";
    /**
     * The latest page title from onReceivedTitle. The handler shows it when reportAction supplies
     * an empty title or name.
     */
    private String moren_title = "";
    /**
     * The int extra "publish", or -1 when it is absent. It is copied into every praise, comment
     * and delete EventTag, so receivers can tell which list the page came from.
     */
    private int publish = -1;
    /**
     * Cleared by each upLoadImg call and set to null in onDestroy.
     */
    public ArrayList<String> imgList = null;
    /**
     * The passback values from the last jumpToWXPay call: order_id, zf_pass and post_money, each
     * present only if its key was there. exitView sends this map back to the page.
     */
    public HashMap<String,String> pb=null;
    /**
     * "-44" means the last jumpToWXPay payload had no "type" key. exitView uses this value to
     * choose between replying to the page and closing the screen.
     */
    public String tyval = "-44";
    /**
     * The requested crop size from upLoadImg, or -1 when the key is missing. Both values go to
     * ImagePicker.initSingle.
     */
    private int h5_width =-1;
    private int h5_heigh= -1;
    /**
     * The "pagekey" extra, or "" when it is missing. It is never null, so onStop can call equals
     * on it without a check.
     */
    private String pagekey="";
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }
    /**
     * The "what" value that marks an Alipay result posted to mHandler from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The WeChat API handle created in setUpContentView. Both payment paths (setViewContent and
     * jumpToWXPay) send their PayReq through it.
     */
    private IWXAPI api;
    public NotificationManager mNotificationManager;
    private ProgressBar myProgressBar;

    private  static final  String IMAGE_FILE_NAME="/YouLife/competitionpic.jpg";
    private  static  final  String ALBUM_PATH= Environment.getExternalStorageDirectory()+"/YouLife/";

    /**
     * Returns true only when the path exists. Any exception, such as the NullPointerException that
     * new File(null) throws, is treated as "does not exist".
     */
    public boolean fileIsExists(String strFile)
    {
        try
        {
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The steps run in a set order. The presenters and jsInterface must exist before the
        // bridge is attached, and initview must find the title fragment before the first page
        // load, because onPageStarted recolours that fragment.
        setContentView(R.layout.activity_webview2_2);
        payPresenters = new PayPresenters(this,this);
        mNotificationManager = USCommUtil.initService(getApplication());
        mNotificationManager.cancel(100);  //清除通知信息
        // Registers this screen with the WeChat SDK under the app id. The same id is written into
        // every PayReq.
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        initview();//头部抽离
        imgList = new ArrayList<String>();
        me_presentersLi = new Me_PresentersLi(this, this);
        myPresenters = new PublishedTopicPresenters(this,this);
        // Kept in a field so that shouldOverrideUrlLoading can attach this same instance again
        // after it has been removed on a foreign page.
        jsInterface = new JsInterface();
        wv_intro = (WebView) findViewById(R.id.Detail_wv);
        wv_intro.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);

        wv_intro.requestFocus();
        // 设置此属性，可任意比例缩放
        wv_intro.getSettings().setJavaScriptEnabled(true);
        wv_intro.getSettings().setBuiltInZoomControls(true);     //设置内置的缩放控件。若为false，则该WebView不可缩放
        wv_intro.getSettings().setDisplayZoomControls(false);   //隐藏原生的缩放控件
        wv_intro.getSettings().setUseWideViewPort(true);
        wv_intro.getSettings().setLoadWithOverviewMode(true);
        wv_intro.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv_intro.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式，不使用缓存
        wv_intro.getSettings().setDefaultTextEncodingName("utf-8");//设置字符集编码
        wv_intro.getSettings().setDomStorageEnabled(true); //开启DOM storage API 功能
        wv_intro.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); //设置缓冲大小，8M
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        wv_intro.getSettings().setAppCachePath(cacheDirPath); //设置缓存路径
        wv_intro.getSettings().setAllowFileAccess(true);  // 设置可以访问文件
        wv_intro.getSettings().setAppCacheEnabled(true);  // 开启应用缓存
        // Exposes jsInterface to page scripts under the name "ustimes". Each later navigation adds
        // or removes it depending on the target's host and scheme.
        wv_intro.addJavascriptInterface(jsInterface, "ustimes");

        //WebViewClient主要帮助WebView处理各种通知、请求事件
        wv_intro.setWebViewClient(new myWebClient());
        //处理各种通知、请求事件
        wv_intro.setWebChromeClient(wvcc);
        //获取内容


        Bundle bundle = getIntent().getExtras();
        // Each extra is read in its own try, so a failure on one key leaves the others unaffected.
        try {
            url = bundle.getString("url");
            if (url ==null){
                url ="";
            }
        }catch (Exception e){
            url ="";
            e.printStackTrace();
        }
        try{
            pagekey = bundle.getString("pagekey");
            if (pagekey == null){
                pagekey = "";
            }
        }catch (Exception e){
            pagekey = "";
            e.printStackTrace();
        }
        try {
            userid = bundle.getString("userid");
            if (userid == null){
                userid = "";
            }
        }catch (Exception e){
            e.printStackTrace();
            userid = "";
        }
        try {
            id = bundle.getString("id");
            if (id == null){
                id = "";
            }
        }catch (Exception e){
            id = "";
            e.printStackTrace();
        }
        try {
            title_cd = bundle.getString("title");
            if (title_cd == null){
                title_cd = "";
            }
        }catch (Exception e){
            title_cd = "";
            e.printStackTrace();
        }
        try {
            publish = bundle.getInt("publish",-1);
        }catch (Exception e){
            publish = -1;
            e.printStackTrace();
        }

        if (wv_intro!=null&&url!=null){
            if (!url.startsWith("http")){
                url = "https://"+url;
            }
            // If the address already carries "token=", it is loaded as is, and userid and id are
            // not appended.
            if (url.indexOf("token=")>0){
                loadUrl(url);
            }else {
                if (url.indexOf("?")>0){
                    url = url+"&token="+ LoginInfoManager.INSTANCE.getToken();
                }else {
                    url = url+"?token="+ LoginInfoManager.INSTANCE.getToken();
                }
                if (userid!=null&&!userid.equals("")){
                    url = url+"&userid="+userid;
                }
                if (id!=null&&!id.equals("")){
                    url = url+"&id="+id;
                }
                loadUrl(url);
            }
        }

        // Subscribes to the profile-refresh action that onBaseReceive handles by reloading the
        // page.
        registerReceiver(new String[]{"com.us150804.youlife.views.wodepersonmain"});
    }

    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        if(intent.getAction().equals("com.us150804.youlife.views.ActWebView2_2.change_ref_web")){
            wv_intro.loadUrl(wv_intro.getUrl());
        }else if(intent.getAction().equals("com.us150804.youlife.views.wodepersonmain")){
            //如果是来自于我的界面的刷新
            wv_intro.loadUrl(wv_intro.getUrl());
        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with pauseTimers in onPause, so page timers run only while the screen is in the
        // foreground.
        wv_intro.resumeTimers();
        // Restamped on every resume, so the duration that onStop records covers only the latest
        // foreground span.
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the "jifenshangcheng" page records a visit. StatUtil receives the key together with
        // the start and end times in milliseconds.
        if (pagekey.equals("jifenshangcheng")){
            long endTime = System.currentTimeMillis();
            StatUtil.getInstance().SaveInfo(this, pagekey,beginTime,endTime,"");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        wv_intro.pauseTimers();
    }

    @Override
    public void setViewContent(Message msg) {
        // what 0 carries the payment parameters the server prepared for WeChat, as a String map.
        // Each key is copied into the matching PayReq field, and a missing key leaves that field
        // null.
        if (msg.what == 0){//获取微信支付必要参数的返回值
            Map<String,String> payMap = (Map<String, String>) msg.obj;
            //调往微信
            String mch_id = payMap.get("mch_id");
            String prepay_id = payMap.get("prepay_id");
            String nonce_str = payMap.get("nonce_str");
            String timestamp = payMap.get("timestamp");
            String packageStr = payMap.get("package");
            String sign = payMap.get("sign");


            PayReq req = new PayReq();
            req.appId = "YOUR_WECHAT_APP_ID";
            req.partnerId = mch_id;
            req.prepayId = prepay_id;
            req.nonceStr = nonce_str;
            req.timeStamp = timestamp;
            req.packageValue = packageStr;
            req.sign = sign;

            // Hands the request to the WeChat app. No result is read here.
            api.sendReq(req);
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {
        // what 3 reports one finished image upload, with its index in arg1. Bimp.max counts
        // finished uploads but never exceeds the number queued in drr_publish_post. For example,
        // with 3 queued and max 2, max becomes 3 and then stays at 3.
        if (msg.what == 3){
            if (Bimp.max != Bimp.drr_publish_post.size()) {//如果max正好是drr的长度说明已经完成了全部发布，取消掉
                Bimp.max += 1;
            }
            int position = msg.arg1;
            LogUtils.i("上传照片的个数",position,Bimp.drr_publish_post.get(position));
            // Passes the upload result JSON stored for that index to the page's photoValus
            // function.
            wv_intro.loadUrl("javascript:photoValus('"+Bimp.drr_public_json_post.get(position)+"')");

        }else {
            // Any other what carries a JSONObject in obj, whose text form is passed to photoValus.
            JSONObject jsinfo  =(JSONObject)msg.obj;
            wv_intro.loadUrl("javascript:photoValus('"+jsinfo+"')");
        }
    }

    @Override
    public void viewGoNext(Message msg) {
        // Case 0 closes the screen and posts "detaildelrefresh" with the current post id and the
        // publish flag. Case 10 pushes the refreshed login token into the page through freshToken.
        switch (msg.what){
            case 0:
                exitAct();
                EventTag eventTag = new EventTag();
                eventTag.setStr_tag(h5_sourceid);
                eventTag.setInt_tag(publish);
                EventBus.getDefault().post(eventTag,"detaildelrefresh");
                break;
            case 10:
                JSONObject jsonObject1 = new JSONObject();
                try {
                    jsonObject1.put("token",LoginInfoManager.INSTANCE.getToken());
                    wv_intro.loadUrl("javascript:freshToken('"+jsonObject1.toString()+"')");
                    ToastUtils.showShort("登录成功");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setToastShow(String message) {
        ToastUtils.showShort(message);
    }

    WebChromeClient wvcc = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            try{
                // Saved for the title bar's fallback in the handler.
                moren_title = title;
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 percent the bar hides and the page's webviewLoadComplete gets {"version":
            // versionName}. The version is "" if the package lookup fails.
            if (newProgress == 100) {
                myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                PackageManager pm = getApplicationContext().getPackageManager();
                String versionName = "";
                try {
                    PackageInfo info = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
                    versionName = info.versionName;
                } catch (Exception e) {

                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("version",versionName);
                    wv_intro.loadUrl("javascript:webviewLoadComplete('" +jsonObject.toString() + "')");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                // A later load that starts after the bar was hidden makes it visible again before
                // the progress value is set.
                if (View.GONE == myProgressBar.getVisibility()) {
                    myProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                myProgressBar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }
    };
    /* 
     * 新建一个类继承自WebViewClient 
     * 用于WebView显示网页的 
     * */
    public class myWebClient extends WebViewClient {
        /**
         * 开始加载页面
         * 根据页面设置标题栏的颜色和返回按钮
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Substring tests on the full URL, query included. "redpackage.html" gives a red bar,
            // "pinkpackage.html" a pink one, and any other page the default grey bar with brown
            // text and the dark back icon.
            if (url.indexOf("redpackage.html")>0){
                fgmtNavTitle.setBackGround(R.color.red_title);
                fgmtNavTitle.setTitleColor(getResources().getColor(R.color.white));
                fgmtNavTitle.setLeftBtnImg(R.drawable.back_white);
            }else if (url.indexOf("pinkpackage.html")>0){
                fgmtNavTitle.setBackGround(R.color.pink);
                fgmtNavTitle.setTitleColor(getResources().getColor(R.color.white));
                fgmtNavTitle.setLeftBtnImg(R.drawable.back_white);
            }else {
                fgmtNavTitle.setBackGround(R.color.bg_gray_title);
                fgmtNavTitle.setTitleColor(getResources().getColor(R.color.text_brown));
                fgmtNavTitle.setLeftBtnImg(R.drawable.back);
            }
        }
    
        @Override
        public void onPageFinished(WebView view, String url) {
            // html加载完成之后，把target为_blank的链接改为在当前页打开，并加上newtab:前缀
            view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}}");
        }

        @SuppressWarnings("deprecation") 
        @Override 
        public boolean shouldOverrideUrlLoading(WebView view, String url) { 
            // 拦截电话和邮件链接，其余链接仍由WebView加载；打开本页面时所在协议和域名以外的页面不带ustimes接口
            Uri link = Uri.parse(url.replaceFirst("^newtab:", "")), opening = Uri.parse(ActWebView2_2.this.url);
            String host = link.getHost();
            if (host != null && host.equalsIgnoreCase(opening.getHost())
                    && String.valueOf(link.getScheme()).equalsIgnoreCase(opening.getScheme())) {
                view.addJavascriptInterface(jsInterface, "ustimes");
            } else if (host != null) {
                view.removeJavascriptInterface("ustimes");
            }
            if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in, and the user still has
                // to press call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url)); 
                startActivity(intent); 
            } else if (url.startsWith("mailto")) {
                sendEmail(url); 
            } else if (url.startsWith("newtab:")){
                // newtab:链接去掉前缀后在当前页打开原地址
                view.loadUrl(url.substring("newtab:".length()));
                // Returns true so the WebView does not also try to load the address with the
                // "newtab:" prefix.
                return true;
            }
            // false lets the WebView load the address itself.
            return false; 
        }
    }

    /**
     * In free-login mode this goes to the login screen. Otherwise it sends the local
     * "finishactivity" broadcast and closes this screen.
     */
    public void GetUser() {
        if (LoginInfoManager.INSTANCE.isFreeLogin()) {
            jmp2LoginActivity();
        }else {
            Intent intent = new Intent();
            intent.setAction("com.us150804.youlife.finishactivity");
            localBroadcastManager.sendBroadcast(intent);
            finish();
        }
    }

    /**
     * Each method takes a JSON string from the page. Most read every key in its own try, so a
     * missing key keeps that value's default and does not stop the call.
     */
    private class JsInterface{

        public void pasteMsg(String msg) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(msg);
        }

        @JavascriptInterface
        public void praiseClick(String paramStr){//点赞
            // The event is posted even if paramStr is not valid JSON, with postid "" and zero
            // counts. For example, {"postid":"p1","praisecount":5,"type":1} posts str_tag "p1",
            // int_tag 5 and int_tag1 1 under "refreshPraise".
            String postid = "";
            int praisecount = 0;
            int type = 0;
            try {
                JSONObject object = new JSONObject(paramStr);
                try {
                    postid = object.getString("postid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    praisecount = object.getInt("praisecount");
                } catch (JSONException e) {
                    praisecount = 0;
                    e.printStackTrace();
                }
                try {
                    type = object.getInt("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTag eventTag = new EventTag();
            eventTag.setStr_tag(postid);
            eventTag.setInt_tag(praisecount);
            eventTag.setInt_tag1(type);
            eventTag.setInt_flag(publish);
            EventBus.getDefault().post(eventTag,"refreshPraise");
        }

        @JavascriptInterface
        public void commentClick(String paramStr){//评论
            // Works the same way as praiseClick: it posts "refreshComment" with the post id and
            // comment count, or "" and 0 when they are missing.
            String postid = "";
            int commentcount = 0;
            try {
                JSONObject object = new JSONObject(paramStr);
                try {
                    postid = object.getString("postid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    commentcount = object.getInt("commentcount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTag eventTag = new EventTag();
            eventTag.setStr_tag(postid);
            eventTag.setInt_tag(commentcount);
            eventTag.setInt_flag(publish);
            EventBus.getDefault().post(eventTag,"refreshComment");
        }


        @JavascriptInterface
        public void showH5MsgInfo(String paramStr){//传入提示信息并显示
            try {
                JSONObject object = new JSONObject(paramStr);
                // If the "msg" key is missing, no toast is shown.
                String msg = object.getString("msg");
                ToastUtils.showShort(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void jumpToWXPay(String payStr){
            LogUtils.i("strstr",payStr);
            PayReq req = new PayReq();
            try {
                JSONObject object = new JSONObject(payStr);
                JSONObject thirdpayObject = object.getJSONObject("thirdpay");
                try {
                    req.sign = thirdpayObject.getString("sign");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    req.timeStamp = thirdpayObject.getString("timestamp");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    req.nonceStr = thirdpayObject.getString("noncestr");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    req.partnerId = thirdpayObject.getString("partnerid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    req.prepayId = thirdpayObject.getString("prepayid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String packageStr =thirdpayObject.getString("package");
                    req.packageValue = packageStr;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //没有type字段时使用默认值-44
                try {
                    // With no "type" key, tyval returns to "-44", so a later exitView closes the
                    // screen instead of replying to the page.
                    tyval = object.getString("type");
                } catch (Exception e) {
                    tyval = "-44";
                    e.printStackTrace();
                }
                try {
                    // pb is replaced only when a "passback" object is present. Otherwise it keeps
                    // the map from an earlier call, or stays null.
                    JSONObject passObject = object.getJSONObject("passback");
                    pb = new HashMap<String, String>();
                    try {
                        pb.put("order_id",passObject.getString("order_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        pb.put("zf_pass",passObject.getString("zf_pass"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        pb.put("post_money",passObject.getString("post_money"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set after parsing, so every request carries the app id whatever the payload held.
            req.appId = "YOUR_WECHAT_APP_ID";
            api.sendReq(req);
        }

        @JavascriptInterface
        public void jumpToAliPay(String payStr){//发送支付宝支付信息
            // "thirdpay" is the signed order string passed unchanged to the Alipay SDK. If it is
            // missing, no payment starts.
            try {
                JSONObject jsonObject = new JSONObject(payStr);
                final String orderInfo = jsonObject.getString("thirdpay");
                LogUtils.i("支付宝",orderInfo);
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(ActWebView2_2.this );
                        // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                        // thread. The result map goes to mHandler so it is handled on the main
                        // thread.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        LogUtils.i("msp", result.toString() );
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void reportAction(String paramStr){//举报和分享
            // Saves the post's share and report details in the h5_* fields for the title bar menu,
            // then updates the title bar through handler messages, because this method is not on
            // the main thread. For example, posttype 2 shows the title and the more button,
            // posttype 6 shows the title but hides the button, and posttype 7 shows the name with
            // the centre icon.
            String title = "";
            int posttype = -1;
            String gotourl = "";
            String name = "";
            JSONObject jsonObject;
            try {
                JSONObject jsonObject1 = new JSONObject(paramStr);
                try {
                    title = jsonObject1.getString("title");
                } catch (JSONException e) {
                    title = "";
                    e.printStackTrace();
                }
                try {
                    posttype = jsonObject1.getInt("posttype");
                } catch (JSONException e) {
                    posttype = -1;
                    e.printStackTrace();
                }
                try{
                    // shareUrl falls back to "", while a missing postid keeps the h5_sourceid from
                    // the previous call.
                    h5_url = jsonObject1.getString("shareUrl");
                }catch (JSONException e){
                    e.printStackTrace();
                    h5_url = "";
                }
                try{
                    gotourl = jsonObject1.getString("gotourl");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try{
                    h5_sourceid = jsonObject1.getString("postid");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                try {
                    jsonObject = jsonObject1.getJSONObject("map");

                    try {
                        h5_context = jsonObject.getString("content");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        h5_context = "";
                    }
                    try {
                        h5_title = jsonObject.getString("title");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        h5_title = "";
                    }

                    try {
                        h5_userid = jsonObject.getString("userid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        h5_userid = "";
                    }
                    try {
                        name = jsonObject.getString("name");
                    }catch (JSONException e){
                        e.printStackTrace();
                        name = "";
                    }
                    // A missing "map" or "piclist" jumps to the catch below, and h5_picurl keeps
                    // its earlier value. The same holds for an empty piclist. Only the first
                    // picture is used.
                    JSONArray jsonArray = jsonObject.getJSONArray("piclist");
                    if (jsonArray.length()>0){
                        JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                        h5_picurl = jsonObject2.getString("picurl");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Types 0, 1, 2, 3, 5, 6 and 8 show the post title (what 0). Type 7 shows the name
                // (what 1). Any other type leaves the title unchanged.
                if ((posttype == 0 ||posttype == 1||posttype == 2
                        ||posttype == 3||posttype == 5 ||posttype==6
                        ||posttype == 8)){//这些帖子类型显示标题
                    Message message = new Message();
                    message.obj = title;
                    message.what = 0;
                    handler.sendMessage(message);
                }else if (posttype == 7){//显示名称和标题图标
                    Message message = new Message();
                    message.obj = name;
                    message.what = 1;
                    handler.sendMessage(message);
                }
                // Only types 1, 2, 3 and 5 get the report/delete button. Every other value,
                // including the default -1, hides it.
                if((posttype == 1 ||posttype == 2||posttype == 3||posttype == 5)){
                    handler.sendEmptyMessage(2);//显示举报或者删除
                }else {
                    handler.sendEmptyMessage(3);//隐藏举报或者删除
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void hideNavigationBarHTML(int flag){
            // 页面脚本在WebView的后台线程调用本方法，标题栏须在主线程改动
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 0 hides the title bar, and any other value shows it.
                    if (flag==0){
                        fgmtNavTitle.hideTitle();
                    }else {
                        fgmtNavTitle.showTitle();
                    }
                }
            });
        }


        @JavascriptInterface
        public void refreshCollect(){
            Intent intent = new Intent();
            intent.setAction("refreshcollect");
            localBroadcastManager.sendBroadcast(intent);
        }
        @JavascriptInterface
        public void refreshAttention(){
            Intent intent = new Intent();
            intent.setAction("refreshattention");
            localBroadcastManager.sendBroadcast(intent);
        }

        @JavascriptInterface
        public void refreshEdit() {
            Intent intent = new Intent();
            intent.setAction("refreshedit");
            localBroadcastManager.sendBroadcast(intent);
            exitAct();
        }



        @JavascriptInterface
        public void relogin(){
            // Shows the "login expired" dialog. Its OK button leads to GetUser.
            loginDialog();
        }

        @JavascriptInterface
        public void upLoadImg(String imgNum) {
            Bimp.drr_public_id_post.clear();
            Bimp.drr_public_success_post.clear();
            Bimp.drr_publish_post.clear();
            Bimp.drr_public_json_post.clear();
            Bimp.maxsize = 0;
            Bimp.tag = 0;
            Bimp.max = 0;
            imgList.clear();
            myPresenters.dataSourceList.clear();
            allNum = "";
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(imgNum);
                String num = jsonObject.getString("curcount");
                allNum = jsonObject.getString("total");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                h5_width = jsonObject.getInt("width");
            } catch (JSONException e) {
                h5_width = -1;
                e.printStackTrace();
            }
            try {
                h5_heigh = jsonObject.getInt("height");
            } catch (JSONException e) {
                h5_heigh = -1;
                e.printStackTrace();
            }
            LogUtils.i("传过来的宽和高",h5_heigh,h5_width);
            ImagePicker.INSTANCE.initSingle(ActWebView2_2.this,h5_width,h5_heigh);
        }

        @JavascriptInterface
        public void shareFromh5(String param){//分享的入口
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(param);
                String content = "";
                try {
                    content = jsonObject.getString("context");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String picurl = "";
                try {
                    picurl = jsonObject.getString("picurl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String shareUrl = "";
                try {
                    shareUrl = jsonObject.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                int type = -1;
                try {
                    type = jsonObject.getInt("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String id = "";
                try{
                    id = jsonObject.getString("id");
                }catch (JSONException e){
                    e.printStackTrace();
                }
                String title = "";
                try {
                    title = jsonObject.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showShareH5Dialog(shareUrl,content,title,type+"",picurl,id,false,false);
            } catch (Exception e) {
                ToastUtils.showShort("参数错误");
            }
        }

        @JavascriptInterface
        public void showimage(String imgList) {//看大图
            try {
                ArrayList<String> piclist = new ArrayList<>();
                int currentIndex = 0;
                try {
                    JSONObject jsonObject = new JSONObject(imgList);
                    JSONArray jsonArray = jsonObject.getJSONArray("piclist");
                    for (int j=0 ; j<jsonArray.length() ; j++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        piclist.add(jsonObject1.getString("picurl"));
                    }
                    currentIndex = jsonObject.getInt("currentIndex");
                    if (currentIndex<0){
                        ToastUtils.showShort("参数错误");
                    }else {
                        Intent intent = new Intent(ActWebView2_2.this, PhotoViewerShowActivity.class);
                        intent.putExtra("position", currentIndex);
                        intent.putStringArrayListExtra("imgurl", piclist);
                        startActAnim(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }catch (Exception e){
                ToastUtils.showShort("参数错误");
            }

        }

        @JavascriptInterface
        public void sixin(String h5json) {
            String userId = "";
            String picurl = "";
            String picid = "";
            JSONObject contentObject = null;
            StringBuffer sb = new StringBuffer();
            try {
                JSONObject jsonObject = new JSONObject(h5json);
                try {
                    userId = jsonObject.getString("userid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Skips content parsing for the user's own id, and the branch further down then
                // refuses the chat.
                if(!userId.equals(LoginInfoManager.INSTANCE.getUser_id())){
                    try {
                        contentObject = jsonObject.getJSONObject("content");
                        try {
                            JSONArray piclist = contentObject.getJSONArray("piclist");
                            if (piclist.length()>0){
                                JSONObject picObject = piclist.getJSONObject(0);
                                try {
                                    picid = picObject.getString("picid");
                                    if (picid == null) {
                                        picid = "a623ee10aa18425e971e0e8c886eccaf";
                                    }
                                    picurl = picObject.getString("picurl");
                                    if (picurl == null) {
                                        picurl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    picid = "a623ee10aa18425e971e0e8c886eccaf";
                                    picurl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                                }
                            }else {
                                //没有图片时使用默认图片
                                picurl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                                picid = "a623ee10aa18425e971e0e8c886eccaf";
                            }
                        } catch (Exception e) {
                            picurl = "http://images.example/ext/images/2016-12-22/1482406306880.jpg";
                            picid = "a623ee10aa18425e971e0e8c886eccaf";
                            e.printStackTrace();
                        }
                        int housetype = 0;
                        try {
                            housetype = contentObject.getInt("housetype");
                        }catch (Exception e){
                            housetype = 0;
                            e.printStackTrace();
                        }
                        int bedroom = 0;
                        int livingroom =0;
                        int toilet = 0;
                        int floornum = 0;
                        int allfloornum = 0;
                        int area = 0;
                        int price = 0;
                        int underground = 0;//地上
                        int fixed = 0;//非固定车位
                        int decorattype = 0;//装修 1拎包入住，其余为简单装修
                        // Types 10 and 11 read room counts, floor and area, and type 11 also reads
                        // decorattype. Every other type reads the parking fields underground and
                        // fixed.
                        if(housetype==10||housetype==11){
                            try {
                                bedroom = contentObject.getInt("bedroom");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                livingroom = contentObject.getInt("livingroom");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                toilet = contentObject.getInt("toilef");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                floornum = contentObject.getInt("floornum");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                allfloornum = contentObject.getInt("allfloornum");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                area = contentObject.getInt("area");
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            if(housetype == 11){
                                try {
                                    decorattype = contentObject.getInt("decorattype");
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }else {
                            try {
                                underground = contentObject.getInt("underground");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                fixed = contentObject.getInt("fixed");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        try {
                            int money = contentObject.getInt("money");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            price = contentObject.getInt("price");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // For example, type 10 with 3 bedrooms, 2 living rooms, 1 toilet, 90 area,
                        // floor 5 of 18 and price 12000 gives "厅室 | 3室2厅1卫", "面积 | 90㎡", "楼层 |
                        // 5/18层" and "单价 | 12000元/㎡" on four lines.
                        if(housetype==10){
                            sb.append("厅室 | "+bedroom+"室"+livingroom+"厅"+toilet+"卫"+"\n"+"面积 | "+ area +"㎡" +"\n"+"楼层 | "+floornum+"/"+allfloornum+"层"+"\n"+"单价 | " + price+"元/㎡");
                        }else if (housetype==11){
                            sb.append("装修 | "+(decorattype==1?"拎包入住":"简单装修")+"\n"+"面积 | "+area+"㎡"+"\n"+"楼层 | "+floornum+"/"+allfloornum+"层"+"\n"+"单价 | "+price+"元/㎡");
                        }else if(housetype==30||housetype==31){
                            //车位信息
                            if(housetype==30){
                                sb.append("价格 | "+price+"元"+"\n");
                            }else{
                                sb.append("单价 | "+price+"元/月"+"\n");
                            }
                            sb.append("车位类型:"+"\n");
                            if (underground==0){
                                sb.append(" 地上、");
                            }else {
                                sb.append(" 地下、");
                            }
                            if (fixed==0){
                                sb.append("非固定车位");
                            }else {
                                sb.append("固定车位");
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(userId!=null && !userId.equals("")){
                if (!userId.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                    Intent intent = new Intent();
                    intent.setClass(ActWebView2_2.this, ChattingActivity.class);
                    intent.putExtra("userid", userId);
                    // contentObject is non-null only when "content" was read. Only then are the
                    // image, the non-empty summary and the "H5" origin tag attached. The image
                    // needs both picurl and picid to be non-empty.
                    if (contentObject !=null && !contentObject.equals("null")){
                        if(picurl!=null&&!picurl.equals("")&&!picid.equals("")){
                            intent.putExtra("imgSendUrl",picurl);
                            intent.putExtra("imgSendid",picid);
                        }
                        if(sb.toString()!=null&&!sb.toString().equals("")){
                            intent.putExtra("jieshao",sb.toString());
                        }
                        intent.putExtra("fromYm","H5");
                    }
                    startActAnim(intent);
                } else {
                    ToastUtils.showShort("自己不能和自己聊天");
                }
            }else{
                ToastUtils.showShort("获得用户信息失败");
            }
        }

        @JavascriptInterface
        public void dianzanlist(String param) {
            String postid = "";
            String personNum = "";
            try {
                JSONObject jsonObject = new JSONObject(param);
                postid = jsonObject.getString("postid");
                personNum = jsonObject.getString("personNum");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (postid != null && !postid.equals("")) {
                Intent intent = new Intent();
                intent.setClass(ActWebView2_2.this, NeighZanDetail.class);
                intent.putExtra("tieziId",postid);
                intent.putExtra("personNum",personNum);
                startActAnim(intent);
            }else {
                ToastUtils.showShort("获取信息失败");
            }
        }

        @JavascriptInterface
        public void jumpIndexLQ() {
            // Posts the same tag that exitView subscribes to before this screen closes.
            EventBus.getDefault().post("", "exitneighpublishPost");
            exitAct();
        }

        @JavascriptInterface
        public void guanzhu(String param) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                String userid = "";
                String nickname = "";
                try {
                    userid = jsonObject.getString("userid");
                    if(userid==null){
                        userid = "";
                    }

                } catch (Exception e) {
                    userid = "";
                    e.printStackTrace();
                }
                try {
                    nickname = jsonObject.getString("nickname");
                    if(nickname==null){
                        nickname = "";
                    }
                } catch (Exception e) {
                    nickname = "";
                    e.printStackTrace();
                }
                if(userid!=null&&!userid.equals("")){
                    Intent intent = new Intent();
                    intent.setClass(ActWebView2_2.this,MyFollowerActivity.class);
                    intent.putExtra("userid",userid);
                    intent.putExtra("username",nickname);
                    startActAnim(intent);
                }else{
                    ToastUtils.showShort("获得个人信息失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void fensi(String param) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                String userid = "";
                String nickname = "";
                try {
                    userid = jsonObject.getString("userid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    nickname = jsonObject.getString("nickname");
                    if(nickname == null){
                        nickname = "";
                    }
                } catch (Exception e) {
                    nickname = "";
                    e.printStackTrace();
                }

                if(userid!=null&&!userid.equals("")){
                    Intent intent = new Intent();
                    intent.setClass(ActWebView2_2.this,MyFansActivity.class);
                    intent.putExtra("userid", userid);
                    intent.putExtra("username", nickname);
                    startActAnim(intent);
                }else{
                    ToastUtils.showShort("获得个人信息失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        @JavascriptInterface
        public void popView() {
            exitAct();
            EventBus.getDefault().post("", "refreshData");
        }


        @JavascriptInterface
        public void updateSafeChinaTitle(String paramStr){//需要更新头部
            try {
                JSONObject jsonObject = new JSONObject(paramStr);
                String title = jsonObject.getString("title");
                // 页面脚本在WebView的后台线程调用本方法，标题须在主线程改动
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fgmtNavTitle.setTitle(title);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Created while the activity is being constructed, so its messages run on the main thread. The
     * what values 0 to 3 come from reportAction.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    String title1 = (String)msg.obj;
                    LogUtils.i("默认的小区名称",moren_title);
                    // An empty or null title falls back to the page's own title, and the centre
                    // icon is hidden.
                    if (title1!=null&&!title1.equals("")){
                        fgmtNavTitle.setTitle(title1);
                    }else {
                        fgmtNavTitle.setTitle(moren_title);
                    }
                    fgmtNavTitle.setCenterNoDisplayImg();
                    break;
                case 1:
                    String title = (String)msg.obj;
                    if (title!=null&&!title.equals("")){
                        fgmtNavTitle.setTitle(title);
                        fgmtNavTitle.setCenterDisplayImg();
                    }else {
                        fgmtNavTitle.setTitle(moren_title);
                        fgmtNavTitle.setCenterDisplayImg();
                    }
                    break;
                case 2:
                    fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
                    fgmtNavTitle.setRightBtnContent("", R.drawable.nei_more);
                    break;
                case 3:
                    fgmtNavTitle.setRightBtnDisplay(View.GONE);
                    break;
            }
        }
    };

    /**
     * The dialog is shown before its width and content are set, because AlertDialog installs its
     * own layout on first show and would replace content set earlier. The width is the full screen
     * width.
     */
    private void loginDialog(){
        LinearLayout v = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ask_dialog,null);
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(v);
        TextView txtContent =  (TextView)v.findViewById(R.id.almost_add);
        txtContent.setText("登录失效，请重新登录");
        TextView txtOk =  (TextView)v.findViewById(R.id.Txtok);
        TextView txtCancel =  (TextView)v.findViewById(R.id.Txtcancel);

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetUser();
                dialog.dismiss();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }




    /**
     * Handles the result map from the Alipay thread. Status "9000" shows the payment-success toast
     * and closes the screen. Any other status shows the payment-failed toast and calls the page's
     * replyWXPay.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        exitAct();
                    } else {
                        ToastUtils.showShort("支付失败");
                        JSONObject object = new JSONObject();
                        try {
                            object.put("errcode", 0);
                            object.put("errmsg", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String result = object.toString();
                        wv_intro.loadUrl("javascript:replyWXPay('" + result + "')");
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * A bottom sheet with share, report-or-delete and cancel actions. Share always uses type "2".
     * The owner of the post sees delete, which calls deletePost; anyone else sees report, which
     * calls reportPost with reason 0 and empty text. h5_userid is never null, because it starts as
     * "" and reportAction resets it to "".
     */
    private void reportAndShare(final String content, String h5_title, String h5_picurl,final String h5_url,
                                final String sourceid, String h5_userid,final String postid){
        LinearLayout linearLayout = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.nei_more_dialog,null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        final Window window = dialog.getWindow();
        // Gravity and animation are set before show so that the first appearance slides up from
        // the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        dialog.show();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setContentView(linearLayout);

        TextView btnCancel = (TextView) linearLayout.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        View line1 = (View) linearLayout.findViewById(R.id.lin1);
        TextView btnZF = (TextView) linearLayout.findViewById(R.id.btn_zf);
        btnZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareH5Dialog(h5_url,content,h5_title,"2",h5_picurl,sourceid,false,false);
                dialog.dismiss();
            }
        });
        TextView btnJB = (TextView) linearLayout.findViewById(R.id.btn_jb);
        if (h5_userid.equals(LoginInfoManager.INSTANCE.getUser_id())){
            btnJB.setText("删  除");
        }else {
            btnJB.setText("举  报");
        }
        btnJB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (h5_userid.equals(LoginInfoManager.INSTANCE.getUser_id())){//自己的帖子走删除接口
                    me_presentersLi.deletePost(postid, NetTypeUtils.GetNetworkType(ActWebView2_2.this));
                }else {
                    me_presentersLi.reportPost(postid, 0, "", NetTypeUtils.GetNetworkType(ActWebView2_2.this));
                }
                dialog.dismiss();
            }
        });
    }


    private PayPresenters payPresenters;


    @Override
    protected void onRestart() {
        // Runs before super.onRestart, each time the screen comes back from the background.
        myPresenters.RefreshPic_H5();
        super.onRestart();
    }

    Me_PresentersLi me_presentersLi;
    private RegPresenters p;
    private FgmtNavTitle fgmtNavTitle;
    private FragmentManager fm;
    private JsInterface jsInterface;
    private File tempFile;
    private Camera mCamera;
    private Uri uritempFile;
    /**
     * Looks up the title fragment by its layout id and wires its buttons. The left button clears
     * the static upload state, calls the page's webViewWillDisappear and goes back. The right
     * button passes the current h5_* fields to reportAndShare, with h5_sourceid used as both
     * source and post id.
     */
    private void initview(){
        entryFrom = getIntent().getBooleanExtra("entry",false);
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                Bimp.drr_public_id_post.clear();
                Bimp.drr_public_success_post.clear();
                Bimp.drr_publish_post.clear();
                Bimp.maxsize = 0;
                Bimp.tag = 0;
                Bimp.drr_public_json_post.clear();
                Bimp.max = 0;
                wv_intro.loadUrl("javascript:webViewWillDisappear()");
                back();
            }

            @Override
            public void onRightBtnEvent(View v) {
                reportAndShare(h5_context,h5_title,h5_picurl,h5_url,h5_sourceid,h5_userid,h5_sourceid);
            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
    }

    /**
     * Steps back through the WebView's history while it has any, and closes the screen once it
     * reaches the first page.
     */
    public void back(){
        if (entryFrom){
            if(wv_intro.canGoBack()){
                wv_intro.goBack(); //goBack()表示返回WebView的上一页面
            }else {
                exitAct();
            }
        }else {
            if(wv_intro.canGoBack()){
                wv_intro.goBack(); //goBack()表示返回WebView的上一页面
            }else {
                exitAct();
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on every non-UP action, including the repeated DOWN events of a long
        // press, and consumed there. Only its UP event reaches the superclass. back() runs before
        // the upload state is cleared, so the reset and the webViewWillDisappear call happen even
        // when back() closes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if (event.getAction() != KeyEvent.ACTION_UP) {
                back();
                Bimp.drr_public_id_post.clear();
                Bimp.drr_public_success_post.clear();
                Bimp.drr_publish_post.clear();
                Bimp.maxsize = 0;
                Bimp.tag = 0;
                Bimp.drr_public_json_post.clear();
                Bimp.max = 0;
                wv_intro.loadUrl("javascript:webViewWillDisappear()");
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    /**
     * Sends the action that onBaseReceive answers by reloading the current page.
     */
    public void reLoad() {
        Intent intent = new Intent();
        intent.setAction("com.us150804.youlife.views.ActWebView2_2.change_ref_web");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Does nothing if the WebView has not been found. Otherwise it loads the address and logs it.
     */
    public void loadUrl(String url){
        if(wv_intro!=null){
            wv_intro.loadUrl(url);
            LogUtils.i("加载web页面===" + url);
        }
    }
    //发送邮件 
    public void sendEmail(String url){ 
        // ACTION_SENDTO with the mailto: URI lets the mail app pick up the recipient.
        Uri uri = Uri.parse(url); 
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri); 
        startActivity(intent);
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // Uploads the compressed copy of the picked image. Progress and results return through
        // setViewDataChange.
        myPresenters.pictureUpload(image.getCompressPath());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so read-only or missing storage returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading empty content and clearing history before destroy stops the page and frees its
        // resources before the view is torn down.
        if(wv_intro!=null){
            wv_intro.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv_intro.clearHistory();
            wv_intro.removeAllViews();
            wv_intro.destroy();
        }
        if (mHandler != null){
            // Drops any pending Alipay result, so it cannot touch the WebView after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (imgList!=null){
            imgList.clear();
            imgList = null;
        }
    }
    @Subscriber(mode = ThreadMode.MAIN,tag = "exitneighpublishPost")
    public void exitView(String str){
        // A tyval other than "-44" means the last WeChat payment came with a type. The page then
        // gets {"errcode":0,"errmsg":"","passback":pb} through replyWXPay and the screen stays
        // open. Otherwise the screen closes.
        if (tyval!=null&&!tyval.equals("-44")){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errcode", 0);
                jsonObject.put("errmsg", "");
                jsonObject.put("passback", pb);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String result = jsonObject.toString();
            wv_intro.loadUrl("javascript:replyWXPay('" + result + "')");
        }else {
            exitAct();
        }
    }
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.views.Wxpay.result")
    public void replyWx(String result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errcode", 0);
            jsonObject.put("errmsg", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String res = jsonObject.toString();
        wv_intro.loadUrl("javascript:replyWXPay('" + res + "')");
    }
    /**
     * Set in onResume and read in onStop to measure the visit.
     */
    public long beginTime;
}
