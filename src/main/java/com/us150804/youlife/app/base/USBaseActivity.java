/*
 * Base activity for the app's MVP screens: it decides at creation whether to restore the app
 * through a home screen or build the page normally, then wires up a local broadcast receiver, a
 * weak-reference handler and user-status and network observers. The static isForeground flag is
 * shared by every instance and is switched in onStop and onResume. These two methods track when
 * the whole app leaves or returns to the foreground, start or stop screenshot watching, and run a
 * periodic timer that clears image caches after long background periods. Event-bus handlers for
 * red-packet events act only in the activity at the top of the task. Helpers cover animated
 * navigation, share dialogs, a re-login prompt, loading and empty or error layouts, view lookup,
 * and a two-decimal price filter.
 */
package com.us150804.youlife.app.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.analytics.MobclickAgent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.BaseActivity;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.app.reciever.NetStateChangeObserver;
import com.us150804.youlife.app.reciever.NetStateChangeReceiver;
import com.us150804.youlife.app.reciever.UserStatusChangeObserver;
import com.us150804.youlife.app.reciever.UserStatusChangeReceiver;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.app.utils.USCommUtil;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.DialogLoading;
import com.us150804.youlife.app.widget.LoadingLayout;
import com.us150804.youlife.base.sharemanager.ShareDialog;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginActivity;
import com.us150804.youlife.mine_old.discount.CouponsActivity;
import com.us150804.youlife.mine_old.discount.MyRedevnInfoActivity;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.utils.IntentInterceptor;
import com.us150804.youlife.utils.ShotUtil;
import com.us150804.youlife.utils.strongkill.AppStatusManager;
import com.us150804.youlife.utils.strongkill.HomeActivity;
import com.us150804.youlife.views.BounceTopEnter;
import com.us150804.youlife.views.RedPackDialog;
import com.us150804.youlife.views.SlideBottomExit;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.screenshot.CallBack.SnapShotTakeCallBack;
import com.us150804.youlife.views.screenshot.ScreenshotContentObserver;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public abstract class USBaseActivity<P extends IPresenter> extends BaseActivity<P> implements USBaseIView,TViewUpdate,
        NetStateChangeObserver,UserStatusChangeObserver {
    /** 调试标识 */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Created in onCreate only when the app status is 2, so registerReceiver and onDestroy find it
     * null on the restore path.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Created together with localBroadcastManager in onCreate; it receives the screenshot-prompt
     * message from shouPowWind and the cache-clearing message from TimerRun.
     */
    public MyBaseHandler mBaseHandler;
    /**
     * Made on the first onStop that finds the app in the background, then reused; onResume removes
     * it from the handler when the app returns.
     */
    public TimerRun mTimeRun;
    /**
     * Time in milliseconds when the app last went to the background or when caches were last
     * cleared; TimerRun measures its 30-minute interval from this value.
     */
    public long lastbackTime = 0;
    protected DialogLoading mDialogLoading;
    protected LoadingLayout mLoadingLayout;
    /** 应用是否处于前台 */
    public static boolean isForeground = false;

    /**
     * Registered through registerReceiver. The finish action always closes the activity and stops
     * there; every other action is handed to onBaseReceive.
     */
    public BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /** 主线程 */
            if("com.f150423.fbaseapp.ACT_FINISHED_ACTION".equals(intent.getAction())){
                finish();
                return;
            }
            onBaseReceive(intent);
        }
    };

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Hook for subclasses that receive the actions they passed to registerReceiver; it is not
     * called for the finish action.
     */
    public void onBaseReceive(Intent intent){

    }

    @Override
    public boolean useFragment() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A status of -1 runs protectApp and the framework's onSuperCreate, and setUpContentView
        // is not called. A status of 2 sets up the receiver manager, handler and user-status
        // observer before the normal super.onCreate.
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        if (appStatus == -1) {
            protectApp();
            super.onSuperCreate(savedInstanceState);
        } else if (appStatus == 2) {
            if (null == localBroadcastManager) {
                localBroadcastManager = LocalBroadcastManager.getInstance(this);
            }
            if (null == mBaseHandler) {
                mBaseHandler = new MyBaseHandler(this);
            }
            // Paired with unregisterObserver in onDestroy.
            UserStatusChangeReceiver.registerObserver(this);
            super.onCreate(savedInstanceState);
            // Runs after super.onCreate, so subclasses can build their views once the base setup
            // has finished.
            setUpContentView(savedInstanceState);
        }
    }

    /**
     * Subclass hook for building content; it is only reached on the normal creation path.
     */
    protected void setUpContentView(Bundle savedInstanceState) {

    }

    public void goMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActAnim(intent);
    }
    public void showShareDialog(String title,String content,boolean fromString){
       new ShareDialog(this,title,content,fromString).show();
    }


    public void showShareAppDialog(String title,String content,String image,String url,String fileName){
        ShareDialog shareDialog=new ShareDialog(this,image,title,content,fileName,url);
        // Reports the share to GetIntegralPresenter before the dialog is shown.
        new GetIntegralPresenter(this, this).getUserUpdataIntegral("19", "分享活动");
        shareDialog.show();
    }
    public void showShareH5Dialog(String title,String content,String image,String url,String fileName,String id,boolean isZz,boolean isSpecialF){
        ShareDialog shareDialog=new ShareDialog(this,image,title,content,fileName,url,id,isZz,isSpecialF);
        new GetIntegralPresenter(this, this).getUserUpdataIntegral("18", "分享帖子");
        shareDialog.show();
    }

    public void shareBack(String finishType){

    }


    /**
     * 保护APP,解决APP被回收后的重启问题,跳转到首页，然后再打开原页面
     */
    protected void protectApp() {
        // Sends the user to HomeActivity with the key_home_action extra, so that screen can
        // rebuild the app state before the original page opens again.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("key_home_action", 9);

        startActivity(intent);
    }

    /**
     * 注册本地广播，附带结束页面的广播
     */
    public void registerReceiver(String[] actionArray) {
        // Does nothing when called before onCreate has created the manager. That is the case on
        // the restore path, where the status is -1.
        if (localBroadcastManager != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.setPriority(1000);
            for (int i = 0; i < actionArray.length; i++) {
                intentFilter.addAction(actionArray[i]);
            }
            // Added on every registration, so any local broadcast of this action finishes each
            // activity that registered.
            intentFilter.addAction("com.f150423.fbaseapp.ACT_FINISHED_ACTION");
            localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
        }
    }

    public void loginEndJump(){
        goMainActivity();
    }

    public void processBluePower(Context context) {
        Intent intent = new Intent();
        // Local broadcast asking MainActivity's receiver to refresh; onResume sends it each time
        // the app comes back to the foreground.
        intent.setAction("com.us150804.youlife.MainActivity.refreshBluePower");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public void startActAnim(Intent intent)
    {
        startActivity(intent);
        // The transition has to follow startActivity directly to apply to this launch: the new
        // page slides in from the right while the old one leaves to the left.
        overridePendingTransition(R.anim.act_dync_in_from_right,R.anim.act_dync_out_to_left);
    }

    public void startActAnim(Intent intent,int InAnim,int outAnim)
    {
        startActivity(intent);
        overridePendingTransition(InAnim,outAnim);
    }

    public void startActivityForResultAnim(Intent intent,int RequestCode)
    {
        startActivityForResult(intent,RequestCode);
        overridePendingTransition(R.anim.act_dync_in_from_right,R.anim.act_dync_out_to_left);
    }

    public void exitAct()
    {
        finish();
        // Mirrors startActAnim so that going back slides the pages the opposite way.
        overridePendingTransition(R.anim.act_dync_in_from_left,R.anim.act_dync_out_to_right);
    }

    public void exitAct(int inAnim,int outAnim)
    {
        finish();
        overridePendingTransition(inAnim,outAnim);
    }
    /**
     * 弹框初始换
     */

    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.mine.discount.redpack_overall")
    public void overALLDia(EventTag e) {
        try {
            // getRunningTasks(1) returns the top task. Its top activity's short class name is the
            // component's class name relative to the package, with a leading dot.
            ActivityManager localActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo localRunningTaskInfo = localActivityManager.getRunningTasks(1).get(0);
            LogUtils.i("顶部类名",localRunningTaskInfo.topActivity.getClassName(),"短类名",localRunningTaskInfo.topActivity.getShortClassName());
            // The event can reach more than one subscribed activity, so only the screen on top
            // shows the dialog. For example, the class
            // com.us150804.youlife.index.mvp.view.activity.MainActivity has the local name
            // index.mvp.view.activity.MainActivity, and the short name matches it with a dot in
            // front. Any failure in the lookup is printed and the event is dropped.
            if (("." + getLocalClassName()).equals(localRunningTaskInfo.topActivity.getShortClassName())) {
                LogUtils.i("弹框");
                initRedData(e.getStr_tag1(),e.getStr_tag2(),e.getStr_tag3(),e.getInt_tag());
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private RedPackDialog redPackDialog;
    public void initRedData(String id, String pic,String title , int time){
        // An empty or null id means no red packet was obtained, so no dialog is shown.
        if(!TextUtils.isEmpty(id)){      //之前获取红包是成功的
            showParkDialog(USBaseActivity.this,id,pic,title,time);
        }
    }

    public void showParkDialog(Context context, String id, String pic,String rel_name,int time){
        // Closes any dialog that is already open, so only one red-packet dialog is shown at a
        // time.
        dissmissPack();
        BounceTopEnter bas_in=new BounceTopEnter();
        SlideBottomExit bas_out=new SlideBottomExit();
        // Packs the data as "id|time|name". grabRed later splits a string in this same layout.
        redPackDialog =new RedPackDialog(context, 1,id+"|"+time+"|"+rel_name,pic);
        redPackDialog.showAnim(bas_in).dismissAnim(bas_out).show();

    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.propertyservices.Parking_Detail.redpacket")
    public void grabRed(String str) {
       // Without a login token the red packet cannot be claimed, so the dialog is closed instead.
       if (LoginInfoManager.INSTANCE.getToken() != null){
           ActivityManager localActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
           ActivityManager.RunningTaskInfo localRunningTaskInfo = localActivityManager.getRunningTasks(1).get(0);
           LogUtils.i("顶部类名",localRunningTaskInfo.topActivity.getClassName(),"短类名",localRunningTaskInfo.topActivity.getShortClassName());
           if (("." + getLocalClassName()).equals(localRunningTaskInfo.topActivity.getShortClassName())) {
               myCouponPresent = new MyCouponPresent(this,this);
               // The -1 limit keeps trailing empty fields. For example, "abc|30|Gift" gives id
               // "abc", time 30 and name "Gift", which are passed to receiveredenvelope as (token,
               // "abc", "Gift", 30, 1). A non-numeric time field would make parseInt throw.
               String [] strArr = str.split("\\|", -1);
               myCouponPresent.receiveredenvelope(LoginInfoManager.INSTANCE.getToken(),strArr[0],strArr[2],Integer.parseInt(strArr[1]),1);

               // Plays the dialog's claim animation only while the activity is still alive.
               if(redPackDialog != null && !isFinishing()  ){
                   redPackDialog.ZzAnim();
               }
           }
       }else {
           dissmissPack();
       }

    }

    public void dissmissPack(){
        if(redPackDialog != null&&redPackDialog.isShowing()){
            redPackDialog.dismiss();
        }
    }

    private MyCouponPresent myCouponPresent;
    /**
     * Never changed in this class, so every startActivity call goes through IntentInterceptor.
     */
    private boolean doIntercept = true;
    @Override
    public void startActivity(Intent intent) {
        if (!doIntercept) {
            super.startActivity(intent);
            return;
        }

        // When the interceptor rejects an intent, the launch is dropped without any notice. This
        // also applies to startActAnim and goMainActivity, which call this method.
        if (IntentInterceptor.getInstance().checkIntent(intent)) {
            super.startActivity(intent);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
// 获取InputMethodManager，隐藏软键盘
        InputMethodManager manager = ((InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE));
        // Activity.onTouchEvent runs only for touches that no view consumed, so tapping empty
        // space on the press closes the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Keeps the first occurrence of each element and preserves the order, using equals and
     * hashCode. For example, [a, b, a, c] becomes [a, b, c], and a single null is kept once.
     */
    public static ArrayList removeDuplicate(ArrayList list) {
        Set set = new HashSet();
        ArrayList newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    /**
     * Holds the activity only weakly, so delayed messages and TimerRun posts do not keep a
     * finished activity in memory. Messages are ignored once it has been collected.
     */
    public static class MyBaseHandler extends Handler {

        WeakReference<Activity> mActivity;

        MyBaseHandler(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case 0:
                        // 截屏后弹出截图提示
                        String path = (String) msg.obj;
                        // The screenshot prompt appears only for a live activity and a logged-in
                        // user; message 0 is sent 3 seconds after the screenshot event.
                        if (isLiving(activity) && LoginInfoManager.INSTANCE.getToken() != null) {
                            ShotUtil.showPopsot(path,activity);
                        }
                        break;
                    case 1:
                        LogUtils.i("缓存回收");
                        // Message 1 comes from TimerRun after 30 minutes in the background. It
                        // frees both the memory and disk caches of the image loader.
                        System.gc();
                        ImageLoader.getInstance().clearMemoryCache();
                        ImageLoader.getInstance().clearDiskCache();
                        break;
                    case 2:
                        LogUtils.i("结束APP");
                        // Reports the process end to analytics before AppStatusManager finishes
                        // every activity.
                        MobclickAgent.onKillProcess(activity.getApplicationContext());
                        AppStatusManager.getInstance().finishAllActivity();
                        break;
                    default:
                        break;
                }

            }
        }

    }

    /**
     * Called by the retry action of the error layout set in showErrorLayout; subclasses override
     * it to reload.
     */
    protected void retryLoad(){

    }

    private static boolean isLiving(Activity a) {
        if (a == null) {
            return false;
        }
        return !a.isFinishing();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "screentshotEdit")
    public void shouPowWind(String path) {
        if (isLiving(this)) {
            Message message = new Message();
            message.what = 0;
            message.obj = path;
            // The 3000 ms delay postpones the prompt. This relies on mBaseHandler, which exists
            // only when onCreate took the normal path.
            mBaseHandler.sendMessageDelayed(message, 3000L);
        }
    }

    private QMUIDialogBuilderShow qmuiDialog;
    public void showLoginDialog(){
        // The dialog builder and its two actions are created once and reused for later calls.
        if (null == qmuiDialog) {
            qmuiDialog = new QMUIDialogBuilderShow(this);
            // 设置提示框的分割线颜色
            qmuiDialog.setActionDivider(1, R.color.qmui_divider, 0, 0);
            qmuiDialog.setCancelable(false);
            qmuiDialog.setCanceledOnTouchOutside(false);
            // Cancel sends the user to the main page and confirm opens the login page; the dialog
            // cannot be dismissed in any other way.
            qmuiDialog.addAction(0, "取消", 2,
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            goMainActivity();
                        }
                    });
            qmuiDialog.addAction(0, "确定", 0,
                    new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog,int index) {
                            dialog.dismiss();
                            jmp2LoginActivity();
                        }
                    });
        }
        // Guards against stacking several prompts when more than one expired-login event arrives.
        if (!qmuiDialog.isQMUIShowing()) {
            LogUtils.i("重新登录%s", "登录失效，请重新登录");
            qmuiDialog.setTitle("提示");
            qmuiDialog.setMessage("登录失效，请重新登录");
            qmuiDialog.create(R.style.DialogTheme2).show();
        }
    }

    public void jmp2LoginActivity(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActAnim(intent);
    }


    protected String getTextVale(@IdRes int id){
        // The id must belong to a TextView in the current layout; otherwise the cast or the
        // getText call throws.
        return ((TextView)getViewById(id)).getText().toString();
    }

    protected String getEditTextVale(@IdRes int id){
        return ((EditText)getViewById(id)).getText().toString();
    }

    protected void setTextColor(@IdRes int id,String color){
         ((TextView)getViewById(id)).setTextColor(Color.parseColor(color));
    }

    protected <VT extends TextView> VT getTextViewById(@IdRes int id) {
        return findViewById(id);
    }

    protected <VT extends View> VT getViewById(@IdRes int id) {
        return findViewById(id);
    }

    protected void setClick(@IdRes int resId, View.OnClickListener listener) {
        getViewById(resId).setOnClickListener(listener);
    }

    @Override
    public void showLoading() {
        // The dialog is created lazily and shown only when it is not already visible, so repeated
        // calls do not stack it.
        if (mDialogLoading == null) {
            mDialogLoading = new DialogLoading(this);
        }
        if (!mDialogLoading.isShowing()) {
            mDialogLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mDialogLoading != null && mDialogLoading.isShowing()) {
            mDialogLoading.dismiss();
        }
    }

    @Override
    public void showContentLayout() {
        // Looks up the view with id loadingLayout lazily. When the layout has no such view, this
        // and the sibling methods do nothing and repeat the lookup on each call.
        if (mLoadingLayout == null){
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null){
            mLoadingLayout.showContent();
        }
    }

    @Override
    public void showEmptyLayout() {
        if (mLoadingLayout == null){
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null){
            mLoadingLayout.showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            // The retry button calls retryLoad, which subclasses implement.
            mLoadingLayout.setRetryListener(view -> retryLoad()).showError();
        }
    }
    /**
     * 限制价格输入框最多两位小数
     */
    public static void setPricePoint(final EditText edtTextPrice) {
        edtTextPrice
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                        // Cuts anything past two decimals: "12.345" has 6 - 1 - 2 = 3 digits after
                        // the point, so it becomes subSequence(0, 5), which is "12.34". Calling
                        // setText fires this watcher again with the shorter text.
                        if (s.toString().contains(".")) {
                            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                                s = s.toString()
                                        .subSequence(0,
                                                s.toString().indexOf(".") + 3);
                                edtTextPrice.setText(s);
                                edtTextPrice.setSelection(s.length());
                            }
                        }
                        //如果第一个字符是"."，在前面补0
                        if (s.toString().trim().substring(0).equals(".")) {
                            s = "0" + s;
                            edtTextPrice.setText(s);
                            edtTextPrice.setSelection(2);
                        }
                        //如果输入的是0开头，第二个字符不是"."则只保留0
                        if (s.toString().startsWith("0")
                                && s.toString().trim().length() > 1) {
                            if (!s.toString().substring(1, 2).equals(".")) {
                                edtTextPrice.setText(s.subSequence(0, 1));
                                edtTextPrice.setSelection(1);
                                return;
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
    }

    @Override
    public Resources getResources() {
        // Resets every configuration field, including the font scale, to its default on each call.
        // As a result the system font size does not change text sizes.
        Resources res = super.getResources();
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws when message is null, before the toast is shown.
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void viewGoNext(Message msg){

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
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the login token so that onRestoreInstanceState can put it back into
        // LoginInfoManager after the process is recreated.
        outState.putString("token", LoginInfoManager.INSTANCE.getToken());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (null != savedInstanceState){
            LoginInfoManager.INSTANCE.getLoginEntity().setToken(savedInstanceState.getString("token"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the check covers the whole app and not just this activity, switching between the
        // app's own pages does not count as going to the background.
        if (!USCommUtil.isAppOnForeground(this)) {
            //app 进入后台
            isForeground = false;
            LogUtils.i("进入后台");
            // Also stops screenshot watching and starts TimerRun 1 second later; lastbackTime is
            // set first so the 30 minutes count from now.
            USSPUtil.putBoolean("isFirstUpdate",true);
            ScreenshotContentObserver.stopObserve();
            if (null != mBaseHandler) {
                if (null == mTimeRun) {
                    mTimeRun = new TimerRun(this);
                }
                lastbackTime = System.currentTimeMillis();
                mBaseHandler.postDelayed(mTimeRun,1000);
            }
        }
    }

    /**
     * After its first run it posts itself every 5 seconds for as long as the activity exists. Once
     * more than 1 * 30 * 60 * 1000 = 1,800,000 ms have passed since lastbackTime, it sends message
     * 1 and resets the timestamp, which gives one cache clear per 30 minutes.
     */
    public static class TimerRun implements Runnable {

        WeakReference<Activity> mActivity;

        TimerRun(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            USBaseActivity activity = ((USBaseActivity) mActivity.get());
            if (activity != null) {
                if (System.currentTimeMillis() - activity.lastbackTime > 1 * 30 * 60 * 1000L) {
                    activity.lastbackTime = System.currentTimeMillis();
                    activity.mBaseHandler.sendEmptyMessage(1);
                }
                activity.mBaseHandler.postDelayed(this, 1000 * 5);
            }
        }
    }


    @Override
    protected void onResume() {
        // Registered on every resume and unregistered in onPause, so network callbacks reach only
        // the visible activity.
        NetStateChangeReceiver.registerObserver(this);
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs only when the app comes back from the background. The static flag ensures that
        // moving between the app's own pages does not repeat this work.
        if (!isForeground) {
            //app 进入前台
            isForeground = true;
            processBluePower(getApplicationContext());
            ScreenshotContentObserver.startObserve(getApplicationContext(),
                    new SnapShotTakeCallBack(getApplicationContext()));

            if (null != mBaseHandler && null != mTimeRun) {
                // Stops the background timer that this activity's onStop started.
                mBaseHandler.removeCallbacks(mTimeRun);
            }
        }
    }

    @Override
    protected void onPause() {
        NetStateChangeReceiver.unregisterObserver(this);
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onNetDisconnected() {

    }

    @Override
    public void onNetConnected(String netType) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // Makes sp units scale the same as dp, so text ignores the system font scale, in line with
        // getResources.
        dm.scaledDensity = dm.density;
    }

    @Override
    public void onUserTokenInvalid() {

    }


    @Override
    public void onUserLogout() {

    }

    @Override
    public void onUserLogin() {

    }



    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate and registerReceiver before the framework
        // teardown.
        UserStatusChangeReceiver.unregisterObserver(this);
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(broadcastReceiver);
        }
        super.onDestroy();
    }

    protected void closeApp() {
        AppManager.getAppManager().killAll();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setViewOverALL(Message msg) {
        switch (msg.what) {
            case 0:
                // For message 0, obj is the list of result maps and arg1 selects the target. A
                // value of 0 opens MyRedevnInfoActivity with the first map wrapped in a
                // SerializableMap under "mapinfo". A value of 1 opens CouponsActivity with the
                // whole list under "listinfo".
                List<Map> listinfo = (List<Map>) msg.obj;
                int typeFlag = msg.arg1;
                LogUtils.i("全局");
                if (!ListUtils.isEmpty(listinfo)) {
                    Intent intent = new Intent();
                    if (typeFlag == 0) {
                        intent.setClass(this, MyRedevnInfoActivity.class);
                        SerializableMap myMap = new SerializableMap();
                        myMap.setMap(listinfo.get(0));//将map数据添加到封装的myMap中
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapinfo", myMap);
                        intent.putExtras(bundle);
                    } else if (typeFlag == 1) {
                        intent.setClass(this, CouponsActivity.class);
                        intent.putExtra("listinfo", (Serializable) listinfo);
                    }
                    startActAnim(intent);
                } else {
                    ToastUtils.showShort("获取数据失败");
                }
                // The red-packet dialog is closed whether or not data was returned; message 1 only
                // closes it.
                dissmissPack();
                break;
            case 1:
                LogUtils.i("全局消失");
                dissmissPack();
                break;
            default:
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setToastShow(String msg) {

    }


}
