/*
 * Shows an in-app web page whose URL carries the login token, and lets the page talk to native
 * code through the JsInterface object registered as ustimes. Page calls can open native screens,
 * start sharing, payment and phone requests, and pick, crop or capture photos. Photo results come
 * back through onActivityResult, worker threads and the handler fields, and end in a javascript:
 * call into the page. Lifecycle changes, share results, login refreshes and payment outcomes are
 * reported to page functions the same way. Shared state includes the Bimp image lists, the
 * parameter arrays, the share fields set by updateShareMessage, and the extras read in
 * setUpContentView, which must be parsed before initview builds the title bar.
 */
package com.us150804.youlife.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.us150804.youlife.R;
import com.us150804.youlife.aliPay.PayResult;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.app.utils.FileAccessApi24;
import com.us150804.youlife.app.utils.FindPermission;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.chat.PersonlertInfoActivity;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.entity.UpLoadImage;
import com.us150804.youlife.explosion.ExplosionField;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.neighbor.MyFansActivity;
import com.us150804.youlife.neighbor.MyFollowerActivity;
import com.us150804.youlife.presenters.CountPresent;
import com.us150804.youlife.presenters.MainPresenters;
import com.us150804.youlife.presenters.PublishedTopicPresenters;
import com.us150804.youlife.presenters.RegPresenters;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.StatUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Each TViewUpdate callback below acts on a single Message.what value and ignores the others, so a
 * new presenter result needs its own what code here.
 */
public class ActWebView extends USBaseActivity implements TViewUpdate {
    /**
     * Local broadcast action. reLoad sends it when this screen closes, and onBaseReceive reloads
     * the current page when it arrives.
     */
    public static final String change_ref = "com.us150804.youlife.views.ActWebView.change_ref_web";
    /**
     * Actions broadcast by the JsInterface praise, post-removal and comment helpers. They carry id
     * and count extras, or a postid extra, for any listener of those actions.
     */
    public static final String add_praise = "com.us150804.youlife.views.ActWebView.add_praise";
    public static final String remove_praise = "com.us150804.youlife.views.ActWebView.remove_praise";
    public static final String remove_post = "com.us150804.youlife.views.ActWebView.remove_post";
    public static final String change_comment = "com.us150804.youlife.views.ActWebView.change_comment";
    private WebView wv_intro;
    /**
     * Screen variant taken from the type extra. Types 1, 4, 5, 7 and 9 show the share button, and
     * each one takes its share data from a different source in initview.
     */
    private int Type;
    /**
     * The showtitle extra overwrites this, and getInt yields 0 when the key is absent, so only an
     * explicit 1 hides the title bar.
     */
    private int ShowTitle = 1;

    private String title;
    /**
     * Link offered for sharing. It falls back to the url extra as the caller gave it, copied
     * before the https prefix and token are added, so a shared link carries no token.
     */
    private String ShareUrl;
    /**
     * Page address after normalization. onOpeningHost compares every navigation against its scheme
     * and host.
     */
    private String Url;
    /**
     * params[0] holds the page function name given to getpic. The other arrays receive
     * quote-stripped tokens in JsInterface, and the sizes set in setUpContentView fix how many
     * tokens each call consumes.
     */
    private String[] params = null;
    private String[] share_params = null;
    private String[] jf_params = null;
    private String[] topic_params = null;
    private String[] praise_params = null;
    private String[] comment_params = null;
    private String[] delpost_params = null;

    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private RegPresenters p;
    private PublishedTopicPresenters myPresenters;
    private JsInterface jsInterface;
    private Drawable drawable = null;
    private LinearLayout TxtZan, TxtQZan;
    public String shareContent;
    private ExplosionField explosionField;
    private CircleImageView headImage, headImage1;
    /**
     * Read from the entryFrom extra in initview. When true, setUpContentView reports the pushid
     * extra as clicked.
     */
    private boolean entryFrom = false;
    private Handler zanhandler = new Handler();
    /**
     * Blocks further showimg calls until the photo viewer returns with request code 1000.
     */
    private boolean isclick = false;
    private String topicid;
    /**
     * Picture for type 7 sharing when the page has not pushed its own share data.
     */
    private String picurl = "";
    /**
     * Statistics key. onStop records time spent only for two known values.
     */
    private String pagekey = "";
    /**
     * Share data pushed by the page through updateShareMessage. update_type 9 takes priority in
     * the share button, and 5 is the value used when nothing was pushed.
     */
    private String update_picurl = "";
    private String update_url = "";
    private String update_context = "";
    private String update_title = "";
    private int update_type = 5;
    /**
     * Set by updateShareMessage. It switches type 7 sharing from the extras to the update_*
     * fields.
     */
    private boolean isUpdata = false;

    public String share_type;
    /**
     * Parsed upload response. pictureUpload sets it before posting message 0, and case 0 of
     * handler_GetReserveType reads it.
     */
    private UpLoadImage upLoadImage;
    /**
     * Downscaled picture passed from the worker threads in onActivityResult to case 2 of
     * handler_GetReserveType.
     */
    private Bitmap newBitmap;
    /**
     * Set on every onResume. onStop uses it as the start of the page statistics interval.
     */
    public long beginTime;
    private Camera mCamera;
    private String imageUrl;
    private HashMap<String, Object> map;

    private String share_url;
    private String share_title;
    private String share_image;
    private String share_text;
    private String shareto_type;
    private String allNum="";
    private TextView TxtTitle;
    private AlertDialog dialog=null;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Presenter used for the property phone lookup that callphone triggers through mHandler.
     */
    MainPresenters mainPresenters;
    /**
     * WeChat API object built in setUpContentView. Both setViewContent and jumpToWXPay send their
     * PayReq through it.
     */
    private IWXAPI api;
    public ArrayList<String> imgList = null;
    /**
     * Pay type saved by jumpToWXPay. The value -44 means none, and exitView then closes the screen
     * instead of replying to the page.
     */
    public String tyval = "-44";
    /**
     * Passback values saved by jumpToWXPay. exitView echoes them to the page inside replyWXPay.
     */
    public HashMap<String, String> pb = null;

    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int IMAGE_REQUEST_CODE_ONE = 4;
    private static final int RESULT_REQUEST_CODE = 2;
    private static final int RCODE = 1;
    private static final String IMAGE_FILE_NAME = "/YouLife/competitionpic.jpg";
    /**
     * Directory of the shared capture file competitionpic.jpg. Every camera flow deletes and
     * rewrites that same file.
     */
    static final String ALBUM_PATH
            = Environment.getExternalStorageDirectory() + "/YouLife/";
    private File tempFile;
    /**
     * Output target of the latest crop request. The RESULT_REQUEST_CODE branch checks this file
     * and uploads it.
     */
    private Uri uritempFile;

    private static final int RCODE_ONE = 3;
    private static final int IMAGE_REQUEST_CODE = 0;
    /**
     * Crop aspect values from upLoadImg. -1 means the page gave none, and startPhotoZoom then asks
     * for a 200 px output.
     */
    private int  h5_width=-1,h5_heigh=-1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code. A crop result goes to the presenter's upload. Album and
        // camera results feed the local downscale and upload chain that starts with message 2.
        // Picks that need cropping first start the crop activity.
        switch (requestCode) {
            // The photo viewer opened by showimg has closed, so the next showimg call is accepted
            // again.
            case 1000:
                isclick = false;
                break;
            case IMAGE_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    Uri originalUri = data.getData();        //获得图片的uri
                    if (originalUri.toString().startsWith("file:///")) {
                        ToastUtils.showShort("读取云相册图片失败");
                        return;
                    }

                    // The media provider's DATA column supplies a filesystem path that getimage
                    // can decode. The cursor is closed in finally even when the column lookup
                    // throws.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    //好像是android多媒体数据库的封装接口，具体的看Android文档
                    Cursor cursor = getContentResolver().query(originalUri, proj, null, null, null);
                    //按我个人理解 这个是获得用户选择的图片的索引值

                    final String path;
                    try {
                        cursor.moveToFirst();
                        path = cursor.getString(cursor.getColumnIndexOrThrow(proj[0]));
                    } finally {
                        cursor.close();
                    }
                    // newBitmap is assigned before message 2 is sent, so case 2 of
                    // handler_GetReserveType reads the picture this thread produced.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            newBitmap = getimage(path);
                            handler_GetReserveType.obtainMessage(2).sendToTarget();
                        }
                    }).start();
                }
                break;
            // Crops the picked image. The crop result comes back under RESULT_REQUEST_CODE.
            case IMAGE_REQUEST_CODE_ONE:
                //得到图片的全路径
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    startPhotoZoom(uri);
                }
                break;
            case RESULT_REQUEST_CODE:
                boolean isExists = fileIsExists(uritempFile.toString().replace("file://", ""));
                if (isExists) {
                    myPresenters.pictureUpload(uritempFile.toString());
                }
                break;
            // The camera wrote ALBUM_PATH/competitionpic.jpg. That file goes through the same
            // downscale and upload chain as an album pick.
            case RCODE:
                if (resultCode == RESULT_OK) {
                    if (hasSdcard()) {
                        new Thread(new Runnable() {//开启一个线程来处理相片 防止阻塞主线程
                            @Override
                            public void run() {
                                newBitmap = getimage(ALBUM_PATH + "competitionpic.jpg");
                                handler_GetReserveType.obtainMessage(2).sendToTarget();
                            }
                        }).start();
                    } else {
                        ToastUtils.showShort("未找到存储卡，无法存储照片!");
                    }
                }
                break;
            // Result of the album button in showDialogp. The crop source is the fixed
            // competitionpic.jpg file under ALBUM_PATH.
            case RCODE_ONE:
                if (resultCode == RESULT_OK) {
                    if (hasSdcard()) {
                        // tempFile is kept in a field, but only this branch assigns it.
                        tempFile = new File(ALBUM_PATH
                                + "competitionpic.jpg");
                        //调用系统裁剪
                        startPhotoZoom(Uri.fromFile(tempFile));
                    } else {
                        ToastUtils.showShort("未找到存储卡，无法存储照片！");
                    }
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //判断文件是否存在
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {

            return false;
        }

        return true;
    }

    /**
     * Starts the system crop with the aspect ratio from upLoadImg and an output size 1.2 times
     * that ratio, or 200 when the page gave none. For a width of 300, outputX is 360.0. The crop
     * is written to a new timestamped JPEG in the external storage root, and uritempFile records
     * it before the activity starts. The result returns as RESULT_REQUEST_CODE.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // crop=true是设置在开启的intent中设置显示的view可以剪裁
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", h5_width);
        intent.putExtra("aspectY", h5_heigh);
        if (h5_width == -1) {
            intent.putExtra("outputX", 200);
        } else {
            intent.putExtra("outputX", h5_width * 1.2);
        }
        if (h5_heigh == -1) {
            intent.putExtra("outputY", 200);
        } else {
            intent.putExtra("outputY", h5_heigh * 1.2);
        }
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);

        intent.putExtra("scaleUpIfNeeded", true);
        // The name has one-second resolution, so crops started within the same second share one
        // output path.
        String photoName = DateFormat.format("yyyyMMddkkmmss", new Date()) + ".jpg";
        // 指定存放图片的uri的intent所传递的数据。完整的uri
        uritempFile = Uri.parse(
                "file://" + Environment.getExternalStorageDirectory().getPath()
                        + "/" + photoName);
        // The crop writes straight to this URI. That is why the RESULT_REQUEST_CODE branch reads
        // uritempFile rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void setUpContentView(Bundle savedInstanceState) {
        // Configures the WebView, registers the ustimes bridge and both clients, reads every extra
        // with a default, normalizes and loads the URL, then wires the title bar, presenters,
        // broadcast and like badges. The params arrays are allocated here, before the page can
        // call the bridge.
        setContentView(R.layout.activity_webview);
        mainPresenters=new MainPresenters(this,this);
        params = new String[1];
        share_params = new String[4];
        jf_params = new String[2];
        topic_params = new String[3];
        praise_params = new String[2];
        comment_params = new String[2];
        delpost_params = new String[1];
        myPresenters = new PublishedTopicPresenters(this, this);
        jsInterface = new JsInterface();
        wv_intro = (WebView) findViewById(R.id.Detail_wv);
        imgList = new ArrayList<String>();
        // JavaScript must be enabled both for the ustimes bridge and for every javascript: call
        // this class makes into the page.
        wv_intro.getSettings().setJavaScriptEnabled(true);
        wv_intro.getSettings().setBuiltInZoomControls(true);
        wv_intro.getSettings().setDisplayZoomControls(false);
        wv_intro.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv_intro.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        wv_intro.getSettings().setDefaultTextEncodingName("utf-8");
        wv_intro.getSettings().setDomStorageEnabled(true); // 开启 DOM storage API 功能

        wv_intro.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);//设置缓冲大小，8m
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath();
        wv_intro.getSettings().setAppCachePath(cacheDirPath); //设置缓冲路径

        wv_intro.getSettings().setAllowFileAccess(true); //可以读取文件缓存(manifest生效)


        wv_intro.getSettings().setAppCacheEnabled(true);  //应用可以有缓存

        // The page reaches JsInterface as window.ustimes. shouldOverrideUrlLoading removes this
        // name for foreign hosts and adds it back for same-host pages.
        wv_intro.addJavascriptInterface(jsInterface, "ustimes");
        wv_intro.setWebViewClient(new myWebClient());

        wv_intro.setWebChromeClient(wvcc);

        // extras is null when the intent carries none. Each read below then throws inside its try
        // and takes the default in the catch.
        Bundle extras = this.getIntent().getExtras();
        try {
            pagekey = extras.getString("pagekey");
            if (pagekey == null) {
                pagekey = "";
            }
        } catch (Exception e) {
            pagekey = "";
            e.printStackTrace();
        }

        try {
            Url = extras.getString("url");
            if (Url == null || Url.equals("")) {
                Url = "";
            }
        } catch (Exception e) {
            Url = "";
            e.printStackTrace();
        }

        try {
            // getInt returns 0 for a missing key, so Type is 0 both when the extra is absent and
            // when reading fails.
            Type = extras.getInt("type");
        } catch (Exception e) {
            Type = 0;
            e.printStackTrace();
        }

        try {
            picurl = extras.getString("picurl");
            if (picurl == null) {
                picurl = "";
            }
        } catch (Exception e) {
            picurl = "";
            e.printStackTrace();
        }

        try {
            // A missing title leaves null here. onPageFinished then falls back to the page's own
            // title.
            title = extras.getString("title");
        } catch (Exception e) {
            title = "";
            e.printStackTrace();
        }

        try {
            shareContent = extras.getString("content");
        } catch (Exception e) {
            shareContent = "";
            e.printStackTrace();
        }

        try {
            ShowTitle = extras.getInt("showtitle");
        } catch (Exception e) {
            ShowTitle = 0;
            e.printStackTrace();
        }
        try {
            topicid = extras.getString("topicid");
        } catch (Exception e) {
            topicid = "";
            e.printStackTrace();
        }

        try {
            ShareUrl = extras.getString("shareUrl");
        } catch (Exception e) {
            ShareUrl = "";
            e.printStackTrace();
        }

        // Copied before Url is normalized below, so the share link keeps the caller's form, with
        // no added prefix or token.
        if (TextUtils.isEmpty(ShareUrl)) {
            ShareUrl = Url;
        }

        if (wv_intro != null && Url != null) {
            if (!Url.startsWith("http")) {
                Url = "https://" + Url;
            }

            // indexOf > 0 is false both for a missing token= and for one at position 0. Only a
            // token= after the first character skips the suffix.
            if (Url.indexOf("token=") > 0) {
                loadUrl(Url);
            } else {
                if (Url.indexOf("?") > 0) {
                    Url = Url + "&token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=android";
                } else {
                    Url = Url + "?token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=android";
                }
                loadUrl(Url);
            }
        }

        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

        // initview reads entryFrom and builds the share button from Type. It must run after the
        // extras above are parsed and before entryFrom is checked below.
        initview();
        p = new RegPresenters(this, this);
        // Subscribes this screen to change_ref through the base class. onBaseReceive handles the
        // broadcast.
        registerReceiver(new String[]{change_ref});

        headImage = (CircleImageView) findViewById(R.id.headImage2);
        headImage1 = (CircleImageView) findViewById(R.id.headImage12);
        TxtZan = (LinearLayout) findViewById(R.id.TxtZan1);
        TxtQZan = (LinearLayout) findViewById(R.id.TxtQZan1);

        // Both like badges show the signed-in user's avatar. showZan and showQZan switch between
        // them.
        ImageLoader.getInstance().displayImage(LoginInfoManager.INSTANCE.getUser_pic(), headImage, ImageUtil.INSTANCE.getDefOptions());
        ImageLoader.getInstance().displayImage(LoginInfoManager.INSTANCE.getUser_pic(), headImage1, ImageUtil.INSTANCE.getDefOptions());

        // Supplies the explode effect that hides the like badges in showZan and showQZan.
        explosionField = new ExplosionField(this);

        // Reports the push that opened this screen, using the pushid extra and the current token.
        if (entryFrom) {
            String pushid = this.getIntent().getStringExtra("pushid");
            CountPresent.appClickPush(LoginInfoManager.INSTANCE.getToken(), pushid);
        }
    }

    //收到刷新广播时重新加载当前页面
    @Override
    public void onBaseReceive(Intent intent) {
        super.onBaseReceive(intent);
        // Reloads the address the page is showing now, so the user stays where they navigated
        // instead of returning to Url.
        if (intent.getAction().equals(change_ref)) {
            if (wv_intro != null && wv_intro.getUrl() != null) {
                wv_intro.loadUrl(wv_intro.getUrl());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the statistics interval that onStop closes.
        beginTime = System.currentTimeMillis();
        if (wv_intro != null) {
            // Timers stopped in onPause resume. The page then learns through onAppStatusChange
            // that the app is in the foreground, with status 1.
            wv_intro.resumeTimers();
            JSONObject data = new JSONObject();
            try {
                data.put("status", 1);
                wv_intro.loadUrl("javascript:onAppStatusChange('" + data.toString() + "')");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (wv_intro != null) {
            // Stops WebView timers while the screen is hidden. The page is told status 0 so it can
            // pause its own work.
            wv_intro.pauseTimers();
        }
        JSONObject data = new JSONObject();
        LogUtils.i("暂停游戏");
        try {
            data.put("status", 0);
            wv_intro.loadUrl("javascript:onAppStatusChange('" + data.toString() + "')");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void shareBack(final String platformType) {
        super.shareBack(platformType);
        final JSONObject data = new JSONObject();
        wv_intro.post(new Runnable() {
            @Override
            public void run() {
                try {
                    data.put("isSuccess", 1);
                    data.put("platformType", platformType);
                    LogUtils.i("分享成功之后的方法");
                    wv_intro.loadUrl("javascript:shareCallBack('" + data.toString() + "')");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void setViewHide(Message event) {
        // what 1 carries a list of maps, and the first map's Telephone value is dialled. The
        // intent is switched to ACTION_DIAL, yet the CALL_PHONE check still stops it with a toast
        // when that permission is missing. An empty list throws inside the try and shows the
        // no-phone toast.
        if (event.what == 1) {
            try {
                List<HashMap<String, Object>> telList = (List<HashMap<String, Object>>) event.obj;
                HashMap<String,Object> map=telList.get(0);
                String tel = (String) map.get("Telephone");
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + tel));
                intent.setAction(Intent.ACTION_DIAL);
                if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showShort("请开启电话权限");
                    return;
                }
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("暂无物业电话,请您到物业办公楼咨询！");
            }

        }
    }

    @Override
    public void setViewContent(Message event) {
        // what 0 carries the server's WeChat prepay fields. Their keys mch_id, prepay_id and
        // nonce_str fill partnerId, prepayId and nonceStr, and the fixed app id is added before
        // sending.
        if (event.what == 0) {
            Map<String, Object> map = (Map<String, Object>) event.obj;

            String appid = "WX_APP_ID_PLACEHOLDER";
            String partnerid = (String) map.get("mch_id");
            String prepayid = (String) map.get("prepay_id");
            String noncestr = (String) map.get("nonce_str");
            String timestamp = (String) map.get("timestamp");

            String packagevalue = (String) map.get("package");
            String sign = (String) map.get("sign");

            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.packageValue = packagevalue;
            request.sign = sign;

            api.sendReq(request);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setViewDataChange(Message response) {

        // what 3 sends the stored JSON for image index arg1 to the page's photoValus. Bimp.max is
        // advanced first, unless it already equals the number of queued images. what 0 sends the
        // JSONObject in obj directly.
        if (response.what == 3) {
            if (Bimp.max != Bimp.drr_publish_post.size()) {
                Bimp.max++;
            }
            int i = response.arg1;
            wv_intro.loadUrl("javascript:photoValus('" + Bimp.drr_public_json_post.get(i) + "')");
        } else if (response.what == 0) {
            JSONObject jsonObject = (JSONObject) response.obj;
            wv_intro.loadUrl("javascript:photoValus('" + jsonObject + "')");
        }
    }

    @Override
    public void viewGoNext(final Message event) {
        // what 10 follows a successful login. The page receives the new token through freshToken
        // so its later requests use it.
        if (event.what == 10) {
            JSONObject data = new JSONObject();
            try {
                data.put("token", LoginInfoManager.INSTANCE.getToken());
                wv_intro.loadUrl("javascript:freshToken('" + data.toString() + "')");
                ToastUtils.showShort("登录成功");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setToastShow(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    protected void onRestart() {
        // Asks the presenter to refresh the page's pictures before the base restart runs.
        myPresenters.RefreshPic_H5();
        super.onRestart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 2, the camera request, acts here. When granted, the old capture file is
        // deleted and the camera starts with RCODE. Codes 1 and 3 only reach the base class call.
        switch (requestCode) {
            case 1:
                break;
            case 2:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (hasSdcard()) {
                        File f = new File(ALBUM_PATH
                                + "competitionpic.jpg");
                        boolean delete = true;
                        if (f.exists()) {
                            delete = f.delete();
                        }
                        Intent intentFromCapture = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(),
                                "/YouLife/" + "competitionpic.jpg"));
                        intentFromCapture.putExtra(
                                MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(this, intentFromCapture, uri, MediaStore.Images.Media.DATA));
                        startActivityForResult(intentFromCapture, RCODE);
                    }
                } else {
                    ToastUtils.showShort("应用相机权限受限,请在设置中启用");
                }
                break;
            case 3:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    public void sendEmail(String url){
        // Opens a mail app for a mailto link caught in shouldOverrideUrlLoading.
        final Uri mailto = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_SENDTO, mailto));
    }

    private void initview() {
        // The left buttons close the screen or go back. The right button shares using update_type
        // and Type, and is shown only for share-capable types. entryFrom is read first because
        // setUpContentView checks it right after this returns.
        entryFrom = this.getIntent().getBooleanExtra("entryFrom", false);
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.title);
        fgmtNavTitle.setLeftBtn2Visible(View.VISIBLE);
        fgmtNavTitle.setOnClike3Event(new FgmtNavTitle.OnNavClike3Event() {
            @Override
            public void onRightTxVEvent(View v) {

            }

            @Override
            public void onLeftImageEvent(View v) {
                killMyself();
            }

            @Override
            public void onLeftBtnEvent(View v) {
                // Going back discards images queued for upload in the shared Bimp state. The page
                // can react through webViewWillDisappear before back() leaves or steps back.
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

                // isFastClick drops a second quick tap, so one tap starts at most one share dialog
                // or share request.
                if (!RepeatClick.isFastClick()) {
                    // A type 9 pushed through updateShareMessage wins over the screen's own Type.
                    if (update_type == 9) {
                        showShareH5Dialog(update_url, update_context, update_title, update_type + "", update_picurl, "", false, true);
                    } else if (Type == 9) {
                        // Type 9 shares Url with the zakerImg and title extras from the opening
                        // intent.
                        String zakerImg = getIntent().getStringExtra("zakerImg");
                        String title = getIntent().getStringExtra("title");
                        showShareH5Dialog(Url, "", title, Type + "", zakerImg, "", false, true);

                    } else {
                        if (Type == 1) {
                            showShareAppDialog(ShareUrl, shareContent, title, Type + "", "");
                        } else if (Type == 7) {
                            // Type 7 uses the share data pushed by the page when present.
                            // Otherwise it uses the share link, the current page title,
                            // update_type (5 unless pushed) and the picurl extra.
                            if (isUpdata) {
                                showShareAppDialog(update_url, update_context, update_title, update_type + "", update_picurl);
                            } else {
                                showShareAppDialog(ShareUrl, "", wv_intro.getTitle(), update_type + "", picurl);
                            }
                        } else if (Type == 5) {
                            // Takes the post id from Url. For a query postsid=42&token=abc, the
                            // first split leaves 42&token=abc and the second yields 42.
                            String[] ss = Url.split("postsid=", -2)[1].split("&token=", -2);
                            RequestParams params = new RequestParams();
                            params.put("token", LoginInfoManager.INSTANCE.getToken());
                            params.put("postsid", ss[0]);

                            // Fetches the post so the share can carry its content and first
                            // picture. Every failure path below still shares, using the page title
                            // and no image.
                            HttpUtil.post("http://api.service.example/topicposts/gettopicpostsinfo", params, new AsyncHttpCallBack() {
                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        JSONObject jsobj = new JSONObject(response);
                                        if (jsobj.getInt("errcode") == 0) {
                                            JSONObject mapjsobj = jsobj.getJSONObject("map");
                                            try {
                                                // A post without piclist throws here, and the catch
                                                // shares the content without a picture.
                                                JSONArray ppicjsArry = mapjsobj.getJSONArray("piclist");
                                                if (ppicjsArry.length() > 0) {
                                                    JSONObject ppicjsobj = ppicjsArry.getJSONObject(0);
                                                    String picurl = ppicjsobj.getString("fileurl");
                                                    showShareAppDialog(ShareUrl, mapjsobj.getString("content"), "", Type + "", picurl);
                                                } else {
                                                    showShareAppDialog(ShareUrl, mapjsobj.getString("content"), "", Type + "", "");
                                                }
                                            } catch (Exception e) {
                                                showShareAppDialog(ShareUrl, mapjsobj.getString("content"), "", Type + "", "");
                                            }
                                        } else {
                                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                        }
                                    } catch (Exception e) {
                                        try {
                                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                            e.printStackTrace();
                                        } catch (Exception ex) {
                                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                            ex.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(int statusCode, String responseString, Throwable throwable) {
                                    super.onError(statusCode, responseString, throwable);
                                    showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                }
                            });
                        } else if (Type == 4) {


                            RequestParams params = new RequestParams();
                            params.put("token", LoginInfoManager.INSTANCE.getToken());
                            params.put("topicid", topicid);
                            // Fetches the topic for its picurl. A non-zero errcode, a parse error
                            // or an HTTP error shares the page title without an image.
                            HttpUtil.post("http://api.service.example/topic/gettopicinfo", params, new AsyncHttpCallBack() {
                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        JSONObject jsobj = new JSONObject(response);
                                        if (jsobj.getInt("errcode") == 0) {
                                            JSONObject mapjsobj = jsobj.getJSONObject("map");
                                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", mapjsobj.getString("picurl"));
                                        } else {
                                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                        }
                                    } catch (Exception e) {
                                        try {
                                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                            e.printStackTrace();
                                        } catch (Exception ex) {
                                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                            ex.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onError(int statusCode, String responseString, Throwable throwable) {
                                    super.onError(statusCode, responseString, throwable);
                                    showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                                }
                            });
                        } else {
                            // Any other share-capable type shares the page's current title with no
                            // picture.
                            showShareAppDialog(ShareUrl, wv_intro.getTitle(), "", Type + "", "");
                        }
                    }
                }

            }
        });

        // Only these share-capable types show the share icon. hiddenOrShowRightBarButton can still
        // hide or show it later.
        if (Type == 1 || Type == 4 || Type == 7 || Type == 5 || Type == 9) {
            fgmtNavTitle.setRightBtnContent("", R.drawable.share);
            fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        } else {
            fgmtNavTitle.setRightBtnDisplay(View.GONE);
        }

        // A title bar hidden here can be shown again by the page through hideNavigationBarHTML.
        if (ShowTitle == 1) {
            fgmtNavTitle.hideTitle();
        }
    }

    public void back() {
        // Steps back through the page history when possible. Otherwise the screen closes and
        // change_ref is broadcast, so any screen listening for it reloads its page.
        if (wv_intro.canGoBack()) {
            LogUtils.i("H5, 返回上一页");
            wv_intro.goBack();
        } else {
            LogUtils.i("H5, 结束H5页面");
            exitAct();
            reLoad();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on at key-down and the event is consumed by returning true. The queued
        // upload images are cleared as with the title-bar back button, and the page hears
        // webViewWillDisappear before back() runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP) {

                Bimp.drr_public_id_post.clear();
                Bimp.drr_public_success_post.clear();
                Bimp.drr_publish_post.clear();
                Bimp.maxsize = 0;
                Bimp.tag = 0;
                Bimp.drr_public_json_post.clear();
                Bimp.max = 0;
                wv_intro.loadUrl("javascript:webViewWillDisappear()");
                back();
                return true;
            }

        }
        return super.dispatchKeyEvent(event);
    }

    public void reLoad() {
        // Broadcast through LocalBroadcastManager. onBaseReceive reloads the page for this action.
        Intent intent = new Intent();
        intent.setAction(change_ref);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void loadUrl(String url) {
        // Null-guarded, so calls arriving after onDestroy has cleared wv_intro are ignored.
        if (wv_intro != null) {
            wv_intro.loadUrl(url);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
    }

    private void showDialogp() {
        // Bottom sheet opened by getpic, offering album, camera and cancel. The album path returns
        // as RCODE_ONE and the camera path as RCODE. API 16–17 request permission with the
        // activity passed in, API 18 and above without it, and older versions skip the request.
        // The dialog is cancelled once a choice is handled, whatever the permission result.
        LinearLayout ll = (LinearLayout) LayoutInflater.from(ActWebView.this).inflate(R.layout.camera_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(ActWebView.this).create();
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.neighber_anim_style);
        dialog.show();
        Display d = ActWebView.this.getWindowManager()
                .getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow()
                .getAttributes(); // 获取对话框当前的参值
        // Widens the dialog to the full display width. It is set after show() so it applies to the
        // window that now exists.
        p.width = d.getWidth(); // 宽度设置为屏幕
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(ll);

        TextView TxtBenDi = (TextView) ll.findViewById(R.id.Camera_Dialog_BenDi);
        TextView TxtPaiZhao = (TextView) ll.findViewById(R.id.Camera_Dialog_PaiZhao);
        Button btnNo = (Button) ll.findViewById(R.id.Camera_Dialog_No);
        TxtBenDi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the permission application scene.
                if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 17){
                    FindPermission.INSTANCE.initPermission(ActWebView.this, new FindPermission.OnPermissionListener() {
                    @Override
                    public void result(int result,String message) {
                    if (result == PackageManager.PERMISSION_GRANTED)
                    {
                    // Without mounted external storage the album is not opened, and no message is
                    // shown.
                    if (hasSdcard()) {
                    Intent openAlbumIntent = new Intent(
                    Intent.ACTION_GET_CONTENT);
                    openAlbumIntent.setType("image/*");
                    startActivityForResult(openAlbumIntent, RCODE_ONE);
                    }
                    } else {
                    ToastUtils.showShort("应用读写权限受限,请在设置中启用");
                    }
                    }
                    }, 3, Manifest.permission.READ_EXTERNAL_STORAGE);
                }else if (Build.VERSION.SDK_INT >= 18) {
                    FindPermission.INSTANCE.initPermission(new FindPermission.OnPermissionListener() {
                        @Override
                        public void result(int result, String message) {
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                if (hasSdcard()) {
                                    Intent openAlbumIntent = new Intent(
                                            Intent.ACTION_GET_CONTENT);
                                    openAlbumIntent.setType("image/*");
                                    startActivityForResult(openAlbumIntent, RCODE_ONE);
                                }
                            } else {
                                ToastUtils.showShort("应用读写权限受限,请在设置中启用");
                            }
                        }
                    }, 3, Manifest.permission.READ_EXTERNAL_STORAGE);
                } else {
                    if (hasSdcard()) {
                        Intent openAlbumIntent = new Intent(
                                Intent.ACTION_GET_CONTENT);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, RCODE_ONE);
                    }
                }
                dialog.cancel();
            }
        });
        TxtPaiZhao.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Set the permission application scene.
                if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 17) {
                    FindPermission.INSTANCE.initPermission(ActWebView.this, new FindPermission.OnPermissionListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void result(int result, String message) {
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                if (hasSdcard()) {
                                    // Deleting the old capture first means the RCODE result
                                    // decodes only what this capture writes.
                                    File f = new File(ALBUM_PATH
                                            + "competitionpic.jpg");
                                    boolean delete = true;
                                    if (f.exists()) {
                                        delete = f.delete();
                                    }
                                    Intent intentFromCapture = new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                    Uri uri = Uri.fromFile(new File(Environment
                                            .getExternalStorageDirectory(),
                                            "/YouLife/" + "competitionpic.jpg"));
                                    intentFromCapture.putExtra(
                                            MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ActWebView.this, intentFromCapture, uri, MediaStore.EXTRA_OUTPUT));
                                    startActivityForResult(intentFromCapture, RCODE);
                                }
                            } else {
                                ToastUtils.showShort("应用相机权限受限,请在设置中启用");
                            }
                        }
                    }, 2, Manifest.permission.CAMERA);
                }else if (Build.VERSION.SDK_INT >= 18) {
                    FindPermission.INSTANCE.initPermission(new FindPermission.OnPermissionListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void result(int result, String message) {
                            if (result == PackageManager.PERMISSION_GRANTED) {
                                if (hasSdcard()) {
                                    File f = new File(ALBUM_PATH
                                            + "competitionpic.jpg");
                                    boolean delete = true;
                                    if (f.exists()) {
                                        delete = f.delete();
                                    }
                                    Intent intentFromCapture = new Intent(
                                            MediaStore.ACTION_IMAGE_CAPTURE);
                                    Uri uri = Uri.fromFile(new File(Environment
                                            .getExternalStorageDirectory(),
                                            "/YouLife/" + "competitionpic.jpg"));
                                    intentFromCapture.putExtra(
                                            MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ActWebView.this, intentFromCapture, uri, MediaStore.EXTRA_OUTPUT));
                                    startActivityForResult(intentFromCapture, RCODE);
                                }
                            } else {
                                ToastUtils.showShort("应用相机权限受限,请在设置中启用");
                            }
                        }
                    }, 2, Manifest.permission.CAMERA);
                } else {
                    if (hasSdcard()) {
                        File f = new File(ALBUM_PATH
                                + "competitionpic.jpg");
                        boolean delete = true;
                        if (f.exists()) {
                            delete = f.delete();
                        }
                        Intent intentFromCapture = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        Uri uri = Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(),
                                "/YouLife/" + "competitionpic.jpg"));
                        intentFromCapture.putExtra(
                                MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ActWebView.this, intentFromCapture, uri, MediaStore.EXTRA_OUTPUT));
                        startActivityForResult(intentFromCapture, RCODE);
                    }
                }
                dialog.cancel();
            }
        });
        btnNo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

    }

    /**
     * Decides every navigation itself and returns true, so the WebView never follows a link on its
     * own.
     */
    public class myWebClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The fixed consult title and any non-empty title extra win over the page's title. The
            // page title is used only when no title extra was given.
            if (title != null && title.equals("平安社区咨询")) {
                fgmtNavTitle.setTitle(title);
            } else {
                if (TextUtils.isEmpty(title)) {
                    fgmtNavTitle.setTitle(view.getTitle());
                } else {
                    fgmtNavTitle.setTitle(title);
                }
            }

            // Rewrites target=_blank links to open in this view with a newtab: prefix.
            // shouldOverrideUrlLoading can then tell them apart and route them like other links.
            String js = "javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}}";
            view.loadUrl(js);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: opens the dialer and mailto a mail app. Neither is loaded into the WebView.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                        .parse(url));
                startActivity(intent);
            }else if (url.startsWith("mailto")){
                sendEmail(url);
            }else if (!onOpeningHost(url.replaceFirst("^newtab:", ""))) {
                // a link off the scheme and host this screen was opened with gets neither the token nor the ustimes interface
                view.removeJavascriptInterface("ustimes");
                // The newtab: prefix is removed so a rewritten foreign link still opens its real
                // address here.
                view.loadUrl(url.replaceFirst("^newtab:", ""));
            }else if (url.startsWith("newtab:")) {
                // Removes the seven characters of newtab:.
                String newUrl = url.substring(7, url.length());
                // Token and softtype are added only where missing. x?a=1 becomes
                // x?a=1&token=T&softtype=android, and x becomes x?token=T&softtype=android.
                if (newUrl.indexOf("?") > 0) {
                    if (!(newUrl.indexOf("token=") > 0)) {
                        newUrl = newUrl + "&token=" + LoginInfoManager.INSTANCE.getToken();
                    }
                    if (!(newUrl.indexOf("&softtype=android") > 0)) {
                        newUrl = newUrl + "&softtype=android";
                    }
                } else {
                    if (!(newUrl.indexOf("token=") > 0)) {
                        newUrl = newUrl + "?token=" + LoginInfoManager.INSTANCE.getToken();
                    }
                    if (!(newUrl.indexOf("&softtype=android") > 0)) {
                        newUrl = newUrl + "&softtype=android";
                    }
                }

                // Detail pages open in a new instance of this screen. News opens with its title
                // bar hidden, posts as type 5 and police details as type 1, both of which get a
                // share button.
                if (newUrl.indexOf("/news_detail.htm") > 0) {
                    Intent it = new Intent(ActWebView.this, ActWebView.class);
                    it.putExtra("url", newUrl);
                    it.putExtra("showtitle", 1);
                    startActAnim(it);
                } else if (newUrl.indexOf("/post_details.html?") > 0) {
                    Intent it = new Intent(ActWebView.this, ActWebView.class);
                    it.putExtra("url", newUrl);
                    it.putExtra("type", 5);
                    startActAnim(it);
                } else if (newUrl.indexOf("/police_detail.html") > 0) {
                    Intent it = new Intent(ActWebView.this, ActWebView.class);
                    it.putExtra("url", newUrl);
                    it.putExtra("type", 1);
                    startActAnim(it);
                } else {
                    // The bridge is added back because an earlier foreign navigation may have
                    // removed it.
                    view.addJavascriptInterface(jsInterface, "ustimes");
                    view.loadUrl(newUrl);
                }
            } else {
                // Plain same-host links get the same token handling and routing as newtab: links.
                String newUrl = url;

                if (newUrl.indexOf("?") > 0) {
                    if (!(newUrl.indexOf("token=") > 0)) {
                        newUrl = newUrl + "&token=" + LoginInfoManager.INSTANCE.getToken();
                    }
                    if (!(newUrl.indexOf("&softtype=android") > 0)) {
                        newUrl = newUrl + "&softtype=android";
                    }
                } else {
                    if (!(newUrl.indexOf("token=") > 0)) {
                        newUrl = newUrl + "?token=" + LoginInfoManager.INSTANCE.getToken();
                    }
                    if (!(newUrl.indexOf("&softtype=android") > 0)) {
                        newUrl = newUrl + "&softtype=android";
                    }
                }

                if (newUrl.indexOf("/news_detail.htm") > 0) {
                    Intent it = new Intent(ActWebView.this, ActWebView.class);
                    it.putExtra("url", newUrl);
                    it.putExtra("showtitle", 1);
                    startActAnim(it);
                } else if (newUrl.indexOf("/post_details.html?") > 0) {
                    Intent it = new Intent(ActWebView.this, ActWebView.class);
                    it.putExtra("url", newUrl);
                    it.putExtra("type", 5);
                    startActAnim(it);
                } else if (newUrl.indexOf("/police_detail.html") > 0) {
                    Intent it = new Intent(ActWebView.this, ActWebView.class);
                    it.putExtra("url", newUrl);
                    it.putExtra("type", 1);
                    startActAnim(it);
                } else {
                    view.addJavascriptInterface(jsInterface, "ustimes");
                    view.loadUrl(newUrl);
                }
            }
            return true;
        }

        private boolean onOpeningHost(String link) {
            // True only when the link and Url share host and scheme, both compared
            // case-insensitively. A link with no host, such as a javascript: URL, counts as
            // foreign. String.valueOf turns a null scheme into "null", which no parsed scheme
            // equals.
            Uri uri = Uri.parse(link), opening = Uri.parse(Url);
            return uri.getHost() != null && uri.getHost().equalsIgnoreCase(opening.getHost())
                    && String.valueOf(uri.getScheme()).equalsIgnoreCase(opening.getScheme());
        }
    }

    WebChromeClient wvcc = new WebChromeClient() {

        public void onReceivedTitle(WebView view, String title) {
            // The title argument is ignored and the title extra is applied again, so the bar keeps
            // the caller's title even after the page reports its own.
            super.onReceivedTitle(view, title);
            if (ActWebView.this.title != null && ActWebView.this.title.equals("平安社区咨询")) {
                fgmtNavTitle.setTitle("平安社区咨询");
            } else {
                fgmtNavTitle.setTitle(ActWebView.this.title);
            }
        }

        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // At full progress the page's webviewLoadComplete receives the app versionName, or an
            // empty string if the package lookup fails.
            if (progress == 100) {
                PackageManager manager = getApplicationContext().getPackageManager();
                PackageInfo info = null;
                String versionName = "";
                try {
                    info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
                    versionName = info.versionName;
                } catch (Exception e) {

                }
                JSONObject packageData = new JSONObject();
                try {
                    packageData.put("version", versionName);
                    wv_intro.loadUrl("javascript:webviewLoadComplete('" + packageData.toString() + "')");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

        }
    };

    public class Pic_PopupWindows extends PopupWindow {
        /**
         * Creating an instance is enough to show the picker. The constructor builds and shows a
         * bottom dialog with camera, album and exit buttons, and upLoadImg relies on this.
         */
        public Pic_PopupWindows(Context mContext) {
            LinearLayout ll = (LinearLayout) LayoutInflater
                            .from(ActWebView.this).inflate(
                            R.layout.publicmaintain_dialog,
                            null);
            final AlertDialog dialog = new AlertDialog.Builder(ActWebView.this).create();
            Window window = dialog.getWindow();
            // 设置显示动画
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mypopwindow_anim_style);
            dialog.show();
            Display d = ActWebView.this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参
            p.width = d.getWidth(); // 宽度设置为屏幕
            dialog.getWindow().setAttributes(p);
            dialog.getWindow().setContentView(ll);
            Button mark2 = (Button) ll
                    .findViewById(R.id.Public_Maintain_Dialog_Camera);
            Button mark1 = (Button) ll
                    .findViewById(R.id.Public_Maintain_Dialog_Album);
            Button mark3 = (Button) ll
                    .findViewById(R.id.Public_Maintain_Dialog_Exit);
            // Same capture flow as in showDialogp. It ends in RCODE and the downscale and upload
            // chain.
            mark2.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Set the permission application scene.
                    if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 17) {
                        FindPermission.INSTANCE.initPermission(ActWebView.this, new FindPermission.OnPermissionListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void result(int result, String message) {
                                if (result == PackageManager.PERMISSION_GRANTED) {
                                    if (hasSdcard()) {
                                        File f = new File(ALBUM_PATH
                                                + "competitionpic.jpg");
                                        boolean delete = true;
                                        if (f.exists()) {
                                            delete = f.delete();
                                        }
                                        Intent intentFromCapture = new Intent(
                                                MediaStore.ACTION_IMAGE_CAPTURE);
                                        Uri uri = Uri.fromFile(new File(Environment
                                                .getExternalStorageDirectory(),
                                                "/YouLife/" + "competitionpic.jpg"));
                                        intentFromCapture.putExtra(
                                                MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ActWebView.this, intentFromCapture, uri, MediaStore.EXTRA_OUTPUT));
                                        startActivityForResult(intentFromCapture, RCODE);
                                    }
                                } else {
                                    ToastUtils.showShort("应用相机权限受限,请在设置中启用");
                                }
                            }
                        }, 2, Manifest.permission.CAMERA);
                    }else if (Build.VERSION.SDK_INT >= 18) {
                        FindPermission.INSTANCE.initPermission(new FindPermission.OnPermissionListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void result(int result, String message) {
                                if (result == PackageManager.PERMISSION_GRANTED) {
                                    if (hasSdcard()) {
                                        File f = new File(ALBUM_PATH
                                                + "competitionpic.jpg");
                                        boolean delete = true;
                                        if (f.exists()) {
                                            delete = f.delete();
                                        }
                                        Intent intentFromCapture = new Intent(
                                                MediaStore.ACTION_IMAGE_CAPTURE);
                                        Uri uri = Uri.fromFile(new File(Environment
                                                .getExternalStorageDirectory(),
                                                "/YouLife/" + "competitionpic.jpg"));
                                        intentFromCapture.putExtra(
                                                MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ActWebView.this, intentFromCapture, uri, MediaStore.EXTRA_OUTPUT));
                                        startActivityForResult(intentFromCapture, RCODE);
                                    }
                                } else {
                                    ToastUtils.showShort("应用相机权限受限,请在设置中启用");
                                }
                            }
                        }, 2, Manifest.permission.CAMERA);
                    } else {
                        if (hasSdcard()) {
                            File f = new File(ALBUM_PATH
                                    + "competitionpic.jpg");
                            boolean delete = true;
                            if (f.exists()) {
                                delete = f.delete();
                            }
                            Intent intentFromCapture = new Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE);
                            Uri uri = Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(),
                                    "/YouLife/" + "competitionpic.jpg"));
                            intentFromCapture.putExtra(
                                    MediaStore.EXTRA_OUTPUT, FileAccessApi24.INSTANCE.fromUri(ActWebView.this, intentFromCapture, uri, MediaStore.EXTRA_OUTPUT));
                            startActivityForResult(intentFromCapture, RCODE);
                        }
                    }
                    dialog.cancel();
                }
            });
            // The album pick makes no permission request. onActivityResult resolves its file path
            // through the media provider under IMAGE_REQUEST_CODE.
            mark1.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");                                      //准备意图选择相册图片
                    startActivityForResult(intent, IMAGE_REQUEST_CODE);             //IMAGE_REQUEST_CODE 0
                    dialog.cancel();
                }
            });
            mark3.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An empty document is loaded and the history cleared before the view is destroyed. The
        // field is then nulled so loadUrl ignores later calls.
        if (wv_intro != null) {
            wv_intro.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            wv_intro.clearHistory();
            wv_intro.removeAllViews();
            wv_intro.destroy();
            wv_intro = null;
        }
        // Drops queued upload and payment messages, so those handlers do not run after the view is
        // gone.
        if (handler_GetReserveType != null) {
            handler_GetReserveType.removeCallbacksAndMessages(null);
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void showZan() {
        // Chooses one of four like animations. nextDouble in [0,1) times 4 plus 1 truncates to 1
        // through 4, so 0.6 gives 3.4 and case 3. If SHA1PRNG lookup throws, k stays 0 and the
        // default rotation runs.
        int k = 0;
        try {
            k = (int) (SecureRandom.getInstance("SHA1PRNG").nextDouble() * 4 + 1);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        switch (k) {
            case 1:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan_rotate);
                break;
            case 2:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan);
                break;
            case 3:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.anim_zan_scale);
                break;
            case 4:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan_rotategq);
                break;
            default:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan_rotate);
                break;
        }
        ToastUtils.showShort("点赞成功");

        try {
            // The unliked badge is exploded away only when it is visible. The liked badge then
            // appears with the chosen animation.
            if (TxtQZan.getVisibility() == View.VISIBLE) {
                TxtQZan.clearAnimation();
                explosionField.explode(TxtQZan);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TxtZan.setVisibility(View.VISIBLE);
        TxtQZan.setVisibility(View.GONE);
        TxtZan.startAnimation(animation);

        // After 2.5 seconds the liked badge explodes too, unless showQZan has hidden it meanwhile.
        zanhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TxtZan.getVisibility() == View.VISIBLE) {
                    explosionField.explode(TxtZan);
                }
            }
        }, 2500);
    }

    public void showQZan() {
        // Mirror of showZan for removing a like. The unliked badge is shown and animated, and the
        // liked one is exploded and hidden.
        int k = 0;
        try {
            k = (int) (SecureRandom.getInstance("SHA1PRNG").nextDouble() * 4 + 1);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        switch (k) {
            case 1:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan_rotate);
                break;
            case 2:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan);
                break;
            case 3:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.anim_zan_scale);
                break;
            case 4:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan_rotategq);
                break;
            default:
                this.animation = AnimationUtils.loadAnimation(this, R.anim.ani_zan_rotate);
                break;
        }

        ToastUtils.showShort("已取消赞");
        try {
            if (TxtZan.getVisibility() == View.VISIBLE) {
                TxtZan.clearAnimation();
                explosionField.explode(TxtZan);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        TxtZan.setVisibility(View.GONE);
        TxtQZan.setVisibility(View.VISIBLE);
        TxtQZan.startAnimation(animation);

        zanhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TxtQZan.getVisibility() == View.VISIBLE) {
                    explosionField.explode(TxtQZan);
                }
            }
        }, 2500);
    }

    /**
     * Path of the JPEG written by handler case 2. pictureUpload sends this file, so case 2 must
     * set it first.
     */
    private String fileName;

    class JsInterface {
        final ActWebView activity = ActWebView.this;

        private JsInterface() {
        }

        @JavascriptInterface
        public void share(String strstr) {

            try {
                // Expects four tokens separated by commas or semicolons, with quotes removed: url,
                // content, type and picture. 'u','c','5','p' fills share_params with u, c, 5 and
                // p. Each loop pass consumes exactly four tokens, so a count not divisible by four
                // throws in nextToken and shows the parameter-error toast. Eight tokens leave the
                // last four in place.
                java.util.StringTokenizer st = new java.util.StringTokenizer(strstr, ",;");
                while (st.hasMoreTokens()) {
                    for (int i = 0; i < share_params.length; i++) {
                        share_params[i] = st.nextToken().replace("'", "");
                    }
                }

                showShareAppDialog(share_params[0], share_params[1], "", share_params[2], share_params[3]);

            } catch (Exception e) {
                ToastUtils.showShort("参数错误");
            }
        }

        @JavascriptInterface
        public void GetUser() {
            // Guests are sent to login. Signed-in users send the finishactivity broadcast for its
            // listeners, and this screen closes.
            if (LoginInfoManager.INSTANCE.isFreeLogin()) {
                jmp2LoginActivity();
            } else {
                Intent intent = new Intent();
                intent.setAction("com.us150804.youlife.finishactivity");
                localBroadcastManager.sendBroadcast(intent);
                finish();
            }
        }

        @JavascriptInterface
        public void popView() {
            // Lets the page close this screen.
            exitAct();
        }

        @JavascriptInterface
        public void gotoShopWebView() {
            // Opens the shop page in ActWebView2_2 with the current token and user id in its
            // query, and showtitle 0.
            Intent it = new Intent(ActWebView.this, ActWebView2_2.class);
            it.putExtra("url", "https://shop.service.example/mobile/index.php?app=member&act=login&allow=1&token=" + LoginInfoManager.INSTANCE.getToken() + "&userid=" + LoginInfoManager.INSTANCE.getUser_id());
            it.putExtra("showtitle", 0);
            startActAnim(it);
        }

        public void changecomment(String strstr) {
            // The ternary reads (strstr != null & strstr is empty) ? false : true, so only an
            // empty string skips the broadcast. Two tokens, id and count, go out with
            // change_comment.
            boolean ischange = strstr != null & strstr.equals("") ? false : true;
            if (ischange) {
                java.util.StringTokenizer st = new java.util.StringTokenizer(strstr, ",;");
                while (st.hasMoreTokens()) {
                    for (int i = 0; i < comment_params.length; i++) {
                        comment_params[i] = st.nextToken().replace("'", "");
                    }
                }

                Intent it = new Intent();
                it.setAction(change_comment);
                it.putExtra("id", comment_params[0]);
                it.putExtra("count", comment_params[1]);
                localBroadcastManager.sendBroadcast(it);
            }
        }

        @JavascriptInterface
        public void shareFromh5(String strstr) {

            LogUtils.i("H5分享 ", strstr);
            JSONObject json = null;
            // Each field is optional and keeps its default when absent; type defaults to -1. Only
            // type 9 sets the last showShareH5Dialog flag to true. Malformed JSON shows the
            // parameter-error toast.
            try {
                json = new JSONObject(strstr);

                String context = "";
                String picurl = "";
                String url = "";
                String title = "";
                String id = "";
                int type = -1;

                try {
                    context = json.getString("context");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    picurl = json.getString("picurl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    url = json.getString("url");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    type = json.getInt("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    id = json.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    title = json.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (type == 9) {
                    showShareH5Dialog(url, context, title, type + "", picurl, id, false, true);
                } else {
                    showShareH5Dialog(url, context, title, type + "", picurl, id, false, false);
                }

            } catch (Exception e) {
                ToastUtils.showShort("参数错误");
            }
        }

        //显示个人信息
        @JavascriptInterface
        public void showpersonal(String strstr) {
            // The user's own id opens the personal info screen. Any other id opens the user page
            // from the login entity in ActWebView2_2, with quotes stripped and pageType 1.
            if (strstr != null && !strstr.equals("")) {
                if (strstr.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                    Intent it = new Intent(ActWebView.this, PersonlertInfoActivity.class);
                    startActivity(it);
                } else {
                    Intent intent = new Intent(ActWebView.this, ActWebView2_2.class);
                    intent.putExtra("url", LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamuserindex());
                    intent.putExtra("userid", strstr.replace("'", ""));
                    intent.putExtra("pageType", 1);
                    startActivity(intent);
                }
            } else {
                ToastUtils.showShort("获取资料失败");
            }
        }

        public void showpraise() {
            // Queues message 0 so showZan runs on the main thread through handler.
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }

        @JavascriptInterface
        public void guanzhu(String strstr) {
            // Opens the follow list for the userid field and passes nickname as username. A
            // missing userid shows a toast instead.
            try {
                JSONObject json = new JSONObject(strstr);
                String userid = "";
                String username = "";
                try {
                    userid = json.getString("userid");
                    if (userid == null) {
                        userid = "";
                    }

                } catch (Exception e) {
                    userid = "";
                    e.printStackTrace();
                }

                try {
                    username = json.getString("nickname");
                    if (username == null) {
                        username = "";
                    }

                } catch (Exception e) {
                    username = "";
                    e.printStackTrace();
                }
                if (userid != null && !userid.equals("")) {
                    Intent it = new Intent();
                    it.setClass(ActWebView.this, MyFollowerActivity.class);
                    it.putExtra("userid", userid);
                    it.putExtra("username", username);
                    startActAnim(it);
                } else {
                    ToastUtils.showShort("获得个人信息失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void fensi(String strstr) {
            // Same as guanzhu, but opens the fans list.
            try {
                JSONObject json = new JSONObject(strstr);
                String userid = "";
                String username = "";
                try {
                    userid = json.getString("userid");
                } catch (Exception e) {
                    userid = "";
                    e.printStackTrace();
                }

                try {
                    username = json.getString("nickname");
                    if (username == null) {
                        username = "";
                    }

                } catch (Exception e) {
                    username = "";
                    e.printStackTrace();
                }
                if (userid != null && !userid.equals("")) {
                    Intent it = new Intent();
                    it.setClass(ActWebView.this, MyFansActivity.class);
                    it.putExtra("userid", userid);
                    it.putExtra("username", username);
                    startActAnim(it);
                } else {
                    ToastUtils.showShort("获得个人信息失败");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void sixin(String strstr) {
            // Opens a chat with the JSON userid. For someone else's listing, a picture and a text
            // summary built from content are attached. Chatting with oneself is refused with a
            // toast. When content cannot be read, every field keeps its default and only the
            // userid is attached.
            LogUtils.i("私信", strstr);
            String user_id = "";
            String mapPicUrl = "";
            String mapPicid = "";
            JSONObject content = null;
            StringBuffer sb = new StringBuffer();
            try {
                JSONObject json = new JSONObject(strstr);

                try {
                    user_id = json.getString("userid");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Self-chat is refused further down, so content is not parsed in that case.
                if (user_id.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                    content = null;
                } else {
                    try {
                        content = json.getJSONObject("content");
                    } catch (Exception e) {
                        content = null;
                        e.printStackTrace();
                    }

                    try {
                        JSONArray pilist = content.getJSONArray("piclist");

                        // No pictures, or unreadable picture fields, fall back to the fixed
                        // default picture URL and id.
                        if (pilist.length() <= 0) {
                            mapPicUrl = "http://res.service.example/ext/images/2016-12-22/1482406306880.jpg";
                            mapPicid = "a623ee10aa18425e971e0e8c886eccaf";
                        } else {
                            JSONObject pic = pilist.getJSONObject(0);
                            try {
                                mapPicid = pic.getString("picid");
                                if (mapPicid == null) {
                                    mapPicid = "a623ee10aa18425e971e0e8c886eccaf";
                                }

                                mapPicUrl = pic.getString("picurl");
                                if (mapPicUrl == null) {
                                    mapPicUrl = "http://res.service.example/ext/images/2016-12-22/1482406306880.jpg";
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                mapPicUrl = "http://res.service.example/ext/images/2016-12-22/1482406306880.jpg";
                                mapPicid = "a623ee10aa18425e971e0e8c886eccaf";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mapPicid = "a623ee10aa18425e971e0e8c886eccaf";
                        mapPicUrl = "http://res.service.example/ext/images/2016-12-22/1482406306880.jpg";
                    }

                    int housetype = 0;
                    try {
                        housetype = content.getInt("housetype");
                    } catch (Exception e) {
                        housetype = 0;
                        e.printStackTrace();
                    }

                    int bedroom = 0;
                    int livingroom = 0;
                    int toilef = 0;
                    int floornum = 0;
                    int allfloornum = 0;
                    int underground = 0;
                    int fixed = 0;
                    int decorattype = 0;
                    int area = 0;
                    // housetype 10 and 11 read room, floor and area fields, and 11 also reads
                    // decorattype. Every other type reads the parking fields underground and
                    // fixed.
                    if ((housetype == 10) || (housetype == 11)) {
                        try {
                            bedroom = content.getInt("bedroom");
                        } catch (Exception e) {
                            bedroom = 0;
                            e.printStackTrace();
                        }

                        try {
                            livingroom = content.getInt("livingroom");
                        } catch (Exception e) {
                            livingroom = 0;
                            e.printStackTrace();
                        }

                        try {
                            toilef = content.getInt("toilef");
                        } catch (Exception e) {
                            toilef = 0;
                            e.printStackTrace();
                        }

                        try {
                            floornum = content.getInt("floornum");
                        } catch (Exception e) {
                            floornum = 0;
                            e.printStackTrace();
                        }

                        try {
                            allfloornum = content.getInt("allfloornum");
                        } catch (Exception e) {
                            allfloornum = 0;
                            e.printStackTrace();
                        }

                        try {
                            area = content.getInt("area");
                        } catch (Exception e) {
                            area = 0;
                            e.printStackTrace();
                        }
                        if (housetype == 11) {
                            try {
                                decorattype = content.getInt("decorattype");
                            } catch (Exception e) {
                                decorattype = 0;
                                e.printStackTrace();
                            }
                        }

                    } else {
                        try {
                            underground = content.getInt("underground");
                        } catch (Exception e) {
                            underground = 0;
                            e.printStackTrace();
                        }

                        try {
                            fixed = content.getInt("fixed");
                        } catch (Exception e) {
                            fixed = 0;
                            e.printStackTrace();
                        }
                    }

                    int money = 0;
                    int price = 0;
                    try {
                        money = content.getInt("money");
                    } catch (Exception e) {
                        money = 0;
                        e.printStackTrace();
                    }

                    try {
                        price = content.getInt("price");
                    } catch (Exception e) {
                        price = 0;
                        e.printStackTrace();
                    }

                    // For housetype 10 with bedroom 3, livingroom 2, toilef 1, area 89, floornum
                    // 5, allfloornum 18 and price 12000, the summary has four lines: rooms 3/2/1,
                    // 89 ㎡, floor 5 of 18, and 12000 per ㎡. Type 11 swaps the rooms line for a
                    // decoration line, chosen by whether decorattype is 1.
                    if (housetype == 10) {
                        sb.append("厅室 | " + bedroom + "室" + livingroom + "厅" + toilef + "卫" +
                                "\n" + "面积 | " + area + "㎡" +
                                "\n" + "楼层 | " + floornum + "/" + allfloornum + "层" +
                                "\n" + "单价 | " + price + "元/㎡"
                        );
                    } else if (housetype == 11) {
                        String zxname = "";
                        if (decorattype == 1) {
                            zxname = "拎包入住";
                        } else {
                            zxname = "简单装修";
                        }
                        sb.append("装修 | " + zxname + "" +
                                "\n" + "面积 | " + area + "㎡" +
                                "\n" + "楼层 | " + floornum + "/" + allfloornum + "层" +
                                "\n" + "单价 | " + (price) + "元/㎡");
                    } else if ((housetype == 30) || (housetype == 31)) {
                        if (housetype == 30) {
                            sb.append("价格 | " + price + "元" + "\n");
                        } else {
                            sb.append("单价 | " + price + "元/月" + "\n");
                        }

                        sb.append("车位类型:\n");
                        if (underground == 0) { //车位在地上
                            sb.append(" 地上、");
                        } else {
                            sb.append(" 地下、");
                        }

                        if (fixed == 0) { //车位不固定
                            sb.append("非固定车位");
                        } else { //车位固定
                            sb.append("固定车位");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached even after a parse failure. An empty user_id then shows the user-info toast.
            if (user_id != null && !user_id.equals("")) {
                if (!user_id.equals(LoginInfoManager.INSTANCE.getUser_id())) {
                    Intent it = new Intent();
                    it.setClass(ActWebView.this, ChattingActivity.class);
                    it.putExtra("userid", user_id);

                    // The picture, summary and fromYm extras are attached only when content was
                    // read.
                    if (content != null && !content.equals("null")) {
                        if (mapPicUrl != null && !mapPicUrl.equals("") && !(mapPicid.equals(""))) {
                            it.putExtra("imgSendUrl", mapPicUrl);
                            it.putExtra("imgSendid", mapPicid);
                        }
                        if (sb.toString() != null && !sb.toString().equals("")) {
                            it.putExtra("jieshao", sb.toString());
                        }
                        it.putExtra("fromYm", "H5");
                    }

                    startActAnim(it);
                } else {
                    ToastUtils.showShort("自己不能和自己聊天");
                }
            } else {
                ToastUtils.showShort("获得用户信息失败");
            }
        }


        @JavascriptInterface
        public void hideNavigationBarHTML(String str) {
            LogUtils.i("标题值", str);
            try {
                JSONObject json = new JSONObject(str);
                // flag 0 hides the title bar and any other value shows it. A missing flag throws
                // inside the try and changes nothing.
                int flag = json.getInt("flag");
                // 页面脚本在WebView的后台线程调用本方法，标题栏须在主线程改动
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (flag == 0) {
                            //隐藏标题
                            fgmtNavTitle.hideTitle();
                        } else {
                            //显示标题栏
                            fgmtNavTitle.showTitle();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        public void delpost(String strstr) {
            boolean ischange = strstr != null;
            // One token, the post id, is broadcast with remove_post.
            if (!strstr.equals("") & ischange) {
                java.util.StringTokenizer st = new java.util.StringTokenizer(strstr, ",;");
                while (st.hasMoreTokens()) {
                    for (int i = 0; i < delpost_params.length; i++) {
                        delpost_params[i] = st.nextToken().replace("'", "");
                    }
                }

                Intent it = new Intent();
                it.setAction(remove_post);
                it.putExtra("postid", delpost_params[0]);
                localBroadcastManager.sendBroadcast(it);
            }
        }

        public void showpraise(String strstr) {
            // Broadcasts add_praise with the id and count tokens. The like animation then plays
            // through message 0, whether or not anything was broadcast.
            boolean ischange = strstr != null & strstr.equals("") ? false : true;
            if (ischange) {
                java.util.StringTokenizer st = new java.util.StringTokenizer(strstr, ",;");
                while (st.hasMoreTokens()) {
                    for (int i = 0; i < praise_params.length; i++) {
                        praise_params[i] = st.nextToken().replace("'", "");
                    }
                }

                Intent it = new Intent();
                it.setAction(add_praise);
                it.putExtra("id", praise_params[0]);
                it.putExtra("count", praise_params[1]);
                localBroadcastManager.sendBroadcast(it);
            }

            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        }

        public void hidepraise() {
            // Queues message 1 so showQZan runs on the main thread.
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }

        public void hidepraise(String strstr) {
            // Broadcasts remove_praise with the id and count tokens, then plays the unlike
            // animation through message 1.
            boolean ischange = strstr != null & strstr.equals("") ? false : true;
            if (ischange) {
                java.util.StringTokenizer st = new java.util.StringTokenizer(strstr, ",;");
                while (st.hasMoreTokens()) {
                    for (int i = 0; i < praise_params.length; i++) {
                        praise_params[i] = st.nextToken().replace("'", "");
                    }
                }

                Intent it = new Intent();
                it.setAction(remove_praise);
                it.putExtra("id", praise_params[0]);
                it.putExtra("count", praise_params[1]);
                localBroadcastManager.sendBroadcast(it);
            }

            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }


        public void showmsg(String mag) {
            ToastUtils.showShort(mag);
        }

        public void showpic(String imgpath) {
            // Opens the photo viewer on this single image at position 0. Failures to start it are
            // ignored.
            ArrayList<String> urlArray = new ArrayList<String>();
            urlArray.add(imgpath);

            try {
                Intent it = new Intent(ActWebView.this, PhotoViewerShowActivity.class);
                it.putStringArrayListExtra("imgurl", urlArray);
                it.putExtra("position", 0);
                ActWebView.this.startActivity(it);
            } catch (Exception e) {

            }
        }

        @JavascriptInterface
        public void showH5MsgInfo(String str) {
            try {
                // Shows the msg field of the JSON as a toast. Missing or malformed input is only
                // logged.
                JSONObject json = new JSONObject(str);
                String msg = json.getString("msg");
                ToastUtils.showShort(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void pasteMsg(String str) {
            try {
                JSONObject json = new JSONObject(str);
                String msg = json.getString("msg");
                // Copies the msg field to the clipboard and shows the clipboard's text back as
                // confirmation.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(msg);
                ToastUtils.showShort(cm.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void upLoadImg(String str) {

            // Starts a fresh upload session. Bimp state and the presenter's list are cleared, and
            // total is saved into allNum. The crop width and height used by startPhotoZoom are
            // stored, -1 when absent. Then the camera and album picker opens.
            Bimp.drr_public_id_post.clear();
            Bimp.drr_public_success_post.clear();
            Bimp.drr_publish_post.clear();
            Bimp.drr_public_json_post.clear();
            Bimp.maxsize = 0;
            Bimp.tag = 0;
            Bimp.max = 0;
            String curcount = "";
            JSONObject json = null;
            myPresenters.dataSourceList.clear();
            allNum = "";
            try {
                json = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                curcount = json.getString("curcount");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                allNum = json.getString("total");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                h5_width=json.getInt("width");
            } catch (JSONException e) {
                e.printStackTrace();
                h5_width=-1;
            }
            try {
                h5_heigh=json.getInt("height");
            } catch (JSONException e) {
                e.printStackTrace();
                h5_heigh=-1;
            }
            LogUtils.i("传过来的宽和高",h5_heigh,h5_width);
            // The constructor shows the picker dialog, so the new instance needs no reference.
            new Pic_PopupWindows(ActWebView.this);

        }

        @JavascriptInterface
        public void getpic(String str) {
            // Stores the page function that handler_GetReserveType calls with the uploaded image
            // URL. getpic("setPhoto") followed by a successful upload runs setPhoto with that URL.
            params[0] = str;
            showDialogp();
        }

        @JavascriptInterface
        public void addinte(String intevarl) {
            // Quotes are stripped first, so '0' also counts as zero. Any other value is shown as
            // the points earned for a first comment.
            intevarl = intevarl.replace("'", "");
            if (!intevarl.equals("0")) {
                ToastUtils.showShort(String.format("恭喜首次帖子评论成功，增加%s积分", intevarl));
            }
        }

        @JavascriptInterface
        public void hiddenOrShowRightBarButton(String str) {
            LogUtils.i("禁止分享", str);
            JSONObject json = null;
            try {
                json = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int type = -1;
            try {
                // flag 0 hides and 1 shows the share button through handler_title on the main
                // thread. Other or missing flags do nothing.
                type = json.getInt("flag");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (type == 0) {
                Message msg = new Message();
                msg.what = 0;
                handler_title.sendMessage(msg);
            } else if (type == 1) {
                Message msg = new Message();
                msg.what = 1;
                handler_title.sendMessage(msg);
            }
        }

        /**
         * 更新分享的内容
         */
        @JavascriptInterface
        public void updateShareMessage(String strstr) {
            // Set before parsing, so even a bad payload switches type 7 sharing to the update_*
            // fields. Each field keeps its previous value when missing, and an update_type of 9
            // takes over the share button.
            isUpdata = true;
            LogUtils.i("更新活动分享的内容 ", strstr);
            JSONObject json = null;
            try {
                json = new JSONObject(strstr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                update_picurl = json.getString("picurl");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                update_url = json.getString("url");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                update_context = json.getString("context");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                update_title = json.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                update_type = json.getInt("type");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void showimage(String strstr) {

            try {
                // Builds the URL list from each piclist entry's picurl and opens the viewer at
                // currentIndex. A negative index shows a toast, and malformed JSON is only logged.
                ArrayList<String> urlArray = new ArrayList<String>();
                JSONObject json;
                try {
                    json = new JSONObject(strstr);
                    JSONArray pAry = json.getJSONArray("piclist");
                    for (int i = 0; i < pAry.length(); i++) {
                        JSONObject p = pAry.getJSONObject(i);
                        urlArray.add(p.getString("picurl"));
                    }
                    int i = json.getInt("currentIndex");
                    if (i < 0) {
                        ToastUtils.showShort("参数错误");
                    } else {
                        Intent it = new Intent(ActWebView.this, PhotoViewerShowActivity.class);
                        it.putExtra("position", i);
                        it.putStringArrayListExtra("imgurl", urlArray);
                        startActAnim(it);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                ToastUtils.showShort("参数错误");
            }
        }

        @JavascriptInterface
        public void relogin() {
            // Shows the expired-login dialog.
            loginDialog();
        }

        @JavascriptInterface
        public void loginDialog() {
            // Confirm goes to login and dismisses the dialog. Cancel closes the dialog and then
            // the whole screen.
            LinearLayout ll = (LinearLayout) LayoutInflater.from(ActWebView.this).inflate(R.layout.ask_dialog, null);
            final Dialog dialog = new AlertDialog.Builder(ActWebView.this).create();
            dialog.show();
            Display d = ActWebView.this.getWindowManager()
                    .getDefaultDisplay(); // 为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow()
                    .getAttributes(); // 获取对话框当前的参值
            p.width = d.getWidth(); // 宽度设置为屏幕
            dialog.getWindow().setAttributes(p);
            dialog.getWindow().setContentView(ll);

            TextView message = (TextView) ll.findViewById(R.id.almost_add);
            message.setText("登录失效，请重新登录");
            TextView Txtok = (TextView) ll.findViewById(R.id.Txtok);
            TextView Txtcancel = (TextView) ll.findViewById(R.id.Txtcancel);
            Txtok.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    jmp2LoginActivity();
                    dialog.dismiss();
                }
            });
            Txtcancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showimg(String urlimg) {
            // isclick stays set until request 1000 returns in onActivityResult, so taps in the
            // meantime are ignored.
            if (isclick) {
                return;
            }
            isclick = true;

            String[] img_params = new String[2];

            // Input such as 'a.jpg|b.jpg|c.jpg','1' splits on commas or semicolons into a
            // pipe-joined list and an index. The viewer then gets a.jpg, b.jpg and c.jpg at
            // position 1.
            java.util.StringTokenizer st = new java.util.StringTokenizer(urlimg, ",;");
            while (st.hasMoreTokens()) {
                for (int i = 0; i < img_params.length; i++) {
                    img_params[i] = st.nextToken().replace("'", "");
                }
            }

            List<String> urlArray = new ArrayList<String>();

            // indexOf > 0 means a pipe in the first position stops the split, leaving the rest as
            // one entry.
            while (img_params[0].indexOf("|") > 0) {
                String img = img_params[0].substring(0, img_params[0].indexOf("|")).trim();
                urlArray.add(img);
                img_params[0] = img_params[0].substring(img_params[0].indexOf("|") + 1, img_params[0].length());
            }

            urlArray.add(img_params[0].trim());

            Intent it = new Intent(ActWebView.this, PhotoViewerShowActivity.class);
            it.putStringArrayListExtra("imgurl", (ArrayList<String>) urlArray);
            it.putExtra("position", Integer.parseInt(img_params[1]));
            it.putExtra("fromYM", true);
            // Started for result so the 1000 branch of onActivityResult can clear isclick.
            startActivityForResult(it, 1000);
        }


        @JavascriptInterface
        public String getversion() {
            // Returns versionName, or 2.2 if the package lookup fails.
            PackageManager manager = getPackageManager();
            PackageInfo info = null;
            String versionName = "2.2";
            try {
                info = manager.getPackageInfo(getPackageName(), 0);
                int versionCode = info.versionCode;
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return versionName;
        }

        @JavascriptInterface
        public void jumpToAliPay(String orderInfo) {
            try {
                // The order string comes from the thirdpay field. A payload without it throws
                // inside the try and is only logged.
                JSONObject jb = new JSONObject(orderInfo);


                orderInfo = jb.getString("thirdpay");
                LogUtils.i("支付宝", orderInfo);
                final String orderInfo1 = orderInfo;

                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 runs on its own thread. Its result map reaches mHandler as
                        // SDK_PAY_FLAG, and the success or failure is handled there on the main
                        // thread.
                        PayTask alipay = new PayTask(ActWebView.this);
                        Map<String, String> result = alipay.payV2(orderInfo1, true);
                        LogUtils.i("msp", result.toString());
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
        public void jumpToWXPay(String strstr) {
            LogUtils.i("strstr", strstr);
            // Each thirdpay field is copied into the PayReq separately, so a missing one leaves
            // only that field empty. tyval falls back to -44 when type is absent. passback fills
            // pb for exitView.
            PayReq request = null;
            request = new PayReq();
            JSONObject jb = null;


            try {
                jb = new JSONObject(strstr);
                JSONObject json = jb.getJSONObject("thirdpay");
                try {
                    request.sign = json.getString("sign");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    request.timeStamp = json.getString("timestamp");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    request.nonceStr = json.getString("noncestr");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    request.partnerId = json.getString("partnerid");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    request.prepayId = json.getString("prepayid");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    request.packageValue = json.getString("package");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    tyval = jb.getString("type");
                } catch (Exception e) {
                    tyval = "-44";
                    e.printStackTrace();
                }

                try {
                    JSONObject jbpb = jb.getJSONObject("passback");
                    pb = new HashMap<String, String>();
                    try {
                        pb.put("order_id", jbpb.getString("order_id"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        pb.put("zf_pass", jbpb.getString("zf_pass"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        pb.put("post_money", jbpb.getString("post_money"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The request is sent with the fixed app id even when parsing failed and its fields
            // are empty.
            request.appId = "WX_APP_ID_PLACEHOLDER";
            api.sendReq(request);
        }

        @JavascriptInterface
        public void callphone() {
            // Queues message 100 so mHandler asks MainPresenters for the property phone on the
            // main thread.
            Message msg = new Message();
            msg.what = 100;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Lets hiddenOrShowRightBarButton change the share button on the main thread. 0 hides it and 1
     * shows it.
     */
    Handler handler_title = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    fgmtNavTitle.setRightBtnDisplay(View.GONE);
                    break;
                case 1:
                    fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Runs the like and unlike animations on the main thread for the bridge calls: 0 for showZan
     * and 1 for showQZan.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    showZan();
                    break;
                case 1:
                    showQZan();
                    break;
            }
        }
    };

    private Animation animation;

    //上传图片操作问题
    @SuppressLint("HandlerLeak")
    private Handler handler_GetReserveType = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Drives the local upload. Message 2 writes newBitmap to a JPEG and uploads it, then
            // pictureUpload's callbacks post 0 for a parsed response or 1 for a failure.
            switch (msg.what) {
                case 0:
                    // A zero errcode hands the picture URL to the page function that getpic stored
                    // in params[0].
                    if (upLoadImage.getErrcode() == 0) {
                        imageUrl = upLoadImage.getPicture();
                        wv_intro.loadUrl("javascript: " + params[0] + "('" + imageUrl + "')");
                        ToastUtils.showShort("作品上传成功,点击作品可替换");
                    } else {

                        ToastUtils.showShort("图片上传失败");
                    }
                    break;
                case 1:
                    ToastUtils.showShort("图片上传失败");
                    break;
                case 2:
                    //这里其实是用户压缩图片的一个步骤
                    final String filesPhoto= CacheDir.INSTANCE.getAppFilesPhoto();
                    File cameraFolders =new File(filesPhoto);
                    // Creates the photo directory if needed before the file is opened.
                    cameraFolders.mkdirs();
                    String timeStamp = DateFormat.format("yyyyMMdd_hhmmss", new Date()) + ".jpg";
                    fileName=filesPhoto+timeStamp;
                    File file=new File(fileName);
                    FileOutputStream outputstream = null;
                    BufferedOutputStream buffout=null;
                    try {

                        outputstream = new FileOutputStream(file);
                        buffout = new BufferedOutputStream(outputstream);
                        // Encodes at quality 80, on top of the quality reduction compressImage
                        // already applied.
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, buffout);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }finally {
                        try {
                            if (buffout != null) {
                                buffout.close();
                            }
                            if (outputstream != null) {
                                outputstream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    pictureUpload();
                    break;
            }
        }
    };

    //bitmap加载获取的方法
    @SuppressWarnings("deprecation")
    private Bitmap getimage(String srcPath) {
        // A two-pass decode. The first pass reads only the dimensions, and the second uses
        // inSampleSize so the long side fits 1080 wide or 1920 tall.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 1920f;
        float ww = 1080f;

        int be = 1;

        // A 4000×3000 photo gives 4000/1080 truncated to 3. A 3000×4000 photo gives 4000/1920,
        // which is 2. A 1080×1080 photo keeps 1, since neither bound is exceeded.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // Guards against a zero factor, since inSampleSize must be at least 1.
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;

        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return compressImage(bitmap);
    }

    private Bitmap compressImage(Bitmap image) {

        // Lowers JPEG quality in steps of 10 from 100 until the encoding is at most 800 KB or
        // quality reaches 0. Then it decodes those bytes back to a Bitmap. A 1500 KB first
        // encoding that drops under 800 KB at quality 70 takes three re-encodes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 800 && options > 0) {
            baos.reset();
            options -= 10;
            if (options <= 0) {
                options = 0;
            }
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    //SD检查
    public boolean hasSdcard() {
        // True only when external storage is mounted for reading and writing. A read-only mount
        // counts as absent.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);

    }

    //页面统计-onstop中
    @Override
    protected void onStop() {
        super.onStop();
        // Saves a page-stay record from beginTime to now only for the two known pagekeys. Other
        // pages record nothing.
        if (pagekey.equals("zhinengjiaju")) {
            long end = System.currentTimeMillis();
            StatUtil.getInstance().SaveInfo(ActWebView.this, "zhinengjiaju", beginTime, end, "");
        } else if (pagekey.equals("shequjingwu")) {
            long end = System.currentTimeMillis();
            StatUtil.getInstance().SaveInfo(ActWebView.this, "shequjingwu", beginTime, end, "");
        }
    }
    //上传相片服务器
    public void pictureUpload() {

        try {
            // Uploads the file at fileName as the multipart field file. A parsed response posts
            // message 0, while a parse error or HTTP error posts 1. handler_GetReserveType handles
            // both.
            File file = new File(fileName);
            RequestParams params = new RequestParams();
            params.put("file", file);
            HttpUtil.post("http://api.service.example//timeactivity/pvote/uppicture", params, new AsyncHttpCallBack() {
                @SuppressLint("NewApi")
                @Override
                public void onSuccess(String response) {
                    try {
                        upLoadImage = new Gson().fromJson(response, UpLoadImage.class);
                        handler_GetReserveType.obtainMessage(0).sendToTarget();
                    } catch (Exception e) {
                        handler_GetReserveType.obtainMessage(1).sendToTarget();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int statusCode, String responseString, Throwable throwable) {
                    super.onError(statusCode, responseString, throwable);
                    handler_GetReserveType.obtainMessage(1).sendToTarget();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "exitneighpublishPost", mode = ThreadMode.MAIN)
    public void exitView(String st) {
        // On the exitneighpublishPost event, a pending WeChat pay type replies to the page with
        // errcode 0 and the passback map. Otherwise the screen closes.
        if (tyval != null && !tyval.equals("-44")) {
            JSONObject j = new JSONObject();
            try {
                j.put("errcode", 0);
                j.put("errmsg", "");
                j.put("passback", pb);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jj = j.toString();
            wv_intro.loadUrl("javascript:replyWXPay('" + jj + "')");
        } else {
            exitAct();
        }
    }

    /**
     * Main-thread handler for the Alipay result (SDK_PAY_FLAG) and for property phone requests
     * (message 100).
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String strRet = payResult.getResult();
                    final String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档

                    //错误码9000 - 订单支付成功 8000 - 正在处理中
                    //4000 - 订单支付失败 5000 - 重复请求 6001 - 用户中途取消 6002 - 网络连接出错

                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        exitAct();
                    } else {
                        ToastUtils.showShort("支付失败");
                        JSONObject j = new JSONObject();
                        try {
                            j.put("errcode", 0);
                            j.put("errmsg", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String jj = j.toString();
                        wv_intro.loadUrl("javascript:replyWXPay('" + jj + "')");
                    }
                    break;
                }
                case 100: {
                    // Argument 1 is passed to the presenter's property phone lookup.
                    mainPresenters.getPropertyphone(1);

                    break;
                }
                default:
                    break;
            }

        }
    };

    @Subscriber(tag = "com.us150804.youlife.views.Wxpay.result", mode = ThreadMode.MAIN)
    public void replyWx(String event) {
        JSONObject j = new JSONObject();
        try {
            j.put("errcode", 0);
            j.put("errmsg", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jj = j.toString();
        wv_intro.loadUrl("javascript:replyWXPay('" + jj + "')");
    }
    @Override
    public void setViewShow(Message event) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void viewToBack(Message event) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Returns 0. The layout is set in setUpContentView instead.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
