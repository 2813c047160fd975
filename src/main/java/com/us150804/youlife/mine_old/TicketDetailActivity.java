/*
 * Shows the details of one coupon-style ticket and lets the user share it, open its coupon page or
 * show its QR code for use. The data comes either as a map passed in the intent or from a
 * ShakeRedPresent request by ticket id, and both paths end in setViewContent, which stores the map
 * in mapdata and fills the views. Every click handler and event subscriber reads the "ticketinfo"
 * sub-map of mapdata, so each does nothing until that map has arrived. Showing the QR code posts a
 * ticketUse event, and a later QRCodeDiaDiss event carrying the same ticket id closes the dialog
 * and marks the ticket used on screen.
 */
package com.us150804.youlife.mine_old;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.presenters.ShakeRedPresent;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.QRCode;
import com.us150804.youlife.utils.ShareUtils;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements TViewUpdate so ShakeRedPresent can deliver results and toasts back through the
 * setView callbacks below.
 */
public class TicketDetailActivity extends USBaseActivity implements TViewUpdate{
    private FgmtNavTitle title;
    private CircleImageView circle_img;
    private TextView busineName,howMuch,tv_isuse,tv_use_condition,tv_use_time;
    private ImageView goodImg;
    private FrameLayout fl_icon;
    private FragmentManager fm;
    ShakeRedPresent shakeRedPresent;
    AlertDialog dialog;
    /**
     * The latest ticket response, whose "ticketinfo" sub-map holds the ticket fields; it stays
     * null until the presenter delivers data.
     */
    Map<String,Object> mapdata;
    /**
     * Event tag posted with an empty payload each time the QR code dialog is opened for an unused
     * ticket.
     */
    public static final String ticketUse="com.us150804.youlife.mine.TicketDetailActivity.USE";
    /**
     * Event tag that dissmissQRDialog listens for; its payload must equal the ticket's "ticketid"
     * to take effect.
     */
    public static final String QRCodeDiaDiss="com.us150804.youlife.mine.TicketDetailActivity.qrcode.dissmiss";
    /**
     * Views and listeners are set up before initData, so they exist by the time the presenter can
     * call setViewContent.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ticket_detail);
        initTitle();
        initView();
        initListener();
        initData();
    }

    private void initData() {
        // A map under "redMap" means the caller already has the ticket data, so no network request
        // is needed.
        mapdata= (Map<String,Object>) getIntent().getSerializableExtra("redMap");
        shakeRedPresent=new ShakeRedPresent(this,this);
        if(mapdata!=null){
            // Passes the given map to the presenter, which is expected to report back through
            // setViewContent like the request path does.
            shakeRedPresent.getFromMap(mapdata);
        }else{
            // Without a map, the ticket is loaded by the "ticketid" extra together with the
            // logged-in user's token.
            String ticketid=getIntent().getStringExtra("ticketid");
            LogUtils.i("tickid",ticketid);
            shakeRedPresent.getRedenvelopeinfo(LoginInfoManager.INSTANCE.getToken(),ticketid);
        }
    }

    private void initTitle(){
        fm = getSupportFragmentManager();
        title = (FgmtNavTitle)fm.findFragmentById(R.id.toptitle);
        title.setRightBtnDisplay(View.VISIBLE);
        title.setRightBtnContent("", R.drawable.share);
        title.setTitle("我的劵");
        title.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {
                // Sharing needs the loaded "sharepic" value; a missing or empty value shows a
                // failure toast instead of the share dialog.
                if(mapdata==null){
                    return;
                }
                Map<String,Object> dataflag= (Map<String, Object>) mapdata.get("ticketinfo");
                if(dataflag==null){
                    return;
                }
                String shareurl="";
                Object objurl=dataflag.get("sharepic");
                if(objurl==null){

                }else{
                    shareurl=dataflag.get("sharepic").toString();
                }
                if(!TextUtils.isEmpty(shareurl)){
                    ShareUtils.showShareDia(TicketDetailActivity.this,shareurl);
                }else{
                    ToastUtils.showShort("分享失败");
                }

            }

            @Override
            public void onRightTxVEvent(View v) {

            }
        });
    }

    private void initView(){
        circle_img= (CircleImageView) findViewById(R.id.circle_img);
        busineName= (TextView) findViewById(R.id.busineName);
        howMuch= (TextView) findViewById(R.id.howMuch);
        fl_icon= (FrameLayout) findViewById(R.id.fl_icon);
        goodImg= (ImageView) findViewById(R.id.goodImg);
        tv_isuse= (TextView) findViewById(R.id.tv_isuse);
        tv_use_condition= (TextView) findViewById(R.id.tv_use_condition);
        tv_use_time= (TextView) findViewById(R.id.tv_use_time);
    }


    private void initListener(){
        tv_isuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a ticket with flag 1 reacts to the button. For such a ticket, a missing or
                // empty "qrurl" leaves the tap without effect.
                if(mapdata==null){
                    return;
                }
                Map<String,Object> dataflag= (Map<String, Object>) mapdata.get("ticketinfo");
                int flag=Integer.parseInt(dataflag.get("flag").toString());
                // 状态 1 未使用 2 已使用 4 已经过期
                if(flag==1){
                    String qrurl="";
                    Object objurl=dataflag.get("qrurl");
                    if(objurl==null){

                    }else{
                        qrurl=dataflag.get("qrurl").toString();
                    }
                    LogUtils.i("红包URL",qrurl);
                    if(!TextUtils.isEmpty(qrurl)){
                        showQRCode(qrurl);
                        // Posted only after the dialog is shown, so subscribers learn that a use
                        // has started, not that it has finished.
                        EventBus.getDefault().post("",ticketUse);
                    }


                }
            }
        });

        fl_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mapdata==null){
                    return;
                }
                Map<String,Object> dataflag= (Map<String, Object>) mapdata.get("ticketinfo");
                if(dataflag==null){
                    return;
                }
                String couponurl="";
                Object objurl=dataflag.get("couponurl");
                if(objurl==null){

                }else{
                    couponurl=dataflag.get("couponurl").toString();
                }
                String id="";
                Object objid=dataflag.get("id");
                if(objid==null){

                }else{
                    id=dataflag.get("id").toString();
                }
                if(!TextUtils.isEmpty(couponurl)){
                    if(!TextUtils.isEmpty(id)){
                        WebManager.INSTANCE.toWebViewOld1(TicketDetailActivity.this,couponurl+"?id="+id,"");
                    }
                }




            }
        });
    }

    /**
     * Builds a full-width, non-cancelable dialog holding a QR image of the url. The dialog is kept
     * in the dialog field so the close icon, the dismiss event and onDestroy can close it; each
     * call replaces the previous reference.
     */
    final void showQRCode(String url){
        LayoutInflater inflater =LayoutInflater.from(this);
        View weChatDialogView =inflater.inflate(R.layout.rq_code_dialog,null);
        dialog = new AlertDialog.Builder(this).create();
        ImageView iv_close=(ImageView) weChatDialogView.findViewById(R.id.iv_close);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // Window size and content are applied after show(), because AlertDialog installs its own
        // layout when first shown and would replace a content view set earlier.
        dialog.show();
        // With cancel turned off, back and outside taps leave the dialog open; only the close
        // icon, the dismiss event or onDestroy close it.
        dialog.setCancelable(false);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is set in pixels to the full display width; the height stays as the window already
        // had it.
        p.width = (int) (d.getWidth());    //宽度设置为屏幕宽度
        dialog.getWindow().setAttributes(p);
        dialog.getWindow().setContentView(weChatDialogView);
        ImageView eWM = (ImageView) weChatDialogView.findViewById(R.id.eWM);
        Bitmap codeBitmap = QRCode.createQRCode(url);//生成相应的二维码图片
        eWM.setImageBitmap(codeBitmap);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }



    /**
     * Runs on the main thread because it changes views. The ticket's "ticketid" goes through
     * String.valueOf, so a missing id becomes "null" and matches only that exact payload.
     */
    @Subscriber(mode = ThreadMode.MAIN,tag = QRCodeDiaDiss)
    public void dissmissQRDialog(String ticketId){
        if(mapdata==null){
            return;
        }
        Map<String,Object> dataflag= (Map<String, Object>) mapdata.get("ticketinfo");
        String shareid=String.valueOf(dataflag.get("ticketid"));
        if(shareid.equals(ticketId)){
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Marks an unused ticket as used on screen and in the stored map, so a second tap on
            // the button no longer opens the QR code.
            int flag=Integer.parseInt(dataflag.get("flag").toString());
            if(flag==1){
                tv_isuse.setText("已使用");
                tv_isuse.setEnabled(false);
                dataflag.put("flag",2);
                mapdata.put("ticketinfo",dataflag);
            }
        }

    }


    /**
     * Runs on a background thread and only calls the presenter, with no view changes. The report
     * is skipped without a network connection, before data is loaded, or when either "advid" or
     * "ticketid" is missing or empty.
     */
    @Subscriber(mode = ThreadMode.ASYNC,tag = "com.us150804.youlife.utils.redpacketshare")
    public void shareTotal(String strevent){
        if(!NetTypeUtils.isNetworkAvailable(this)){
            return;
        }
        if(mapdata==null){
            return;
        }
        Map<String,Object> dataflag= (Map<String, Object>) mapdata.get("ticketinfo");
        if(dataflag==null){
            return;
        }
        String advid="";
        Object objid= dataflag.get("advid");
        if(objid==null){

        }else{
            advid= dataflag.get("advid").toString();
        }
        String ticketid="";
        Object objticketid= dataflag.get("ticketid");
        if(objticketid==null){

        }else{
            ticketid=dataflag.get("ticketid").toString();
        }

        if(!TextUtils.isEmpty(advid)){
            if(!TextUtils.isEmpty(ticketid)){
                shakeRedPresent.shareredenvelope(LoginInfoManager.INSTANCE.getToken(),advid,ticketid);
            }
        }

    }

    /**
     * Only what 0 carries ticket data. The message object replaces mapdata, and a null object
     * stops the handler before any view changes.
     */
    @Override
    public void setViewContent(Message msg) {
        if(msg.what==0){
            mapdata= (Map<String, Object>) msg.obj;
            if(mapdata==null){
                return;
            }
            Map<String,Object> data= (Map<String, Object>) mapdata.get("ticketinfo");
            String pic="";
            Object objpic=data.get("merchantlogo");
            // Each text field below defaults to an empty string when its key is absent, so a
            // missing value shows as blank text, not an error.
            if(objpic==null){

            }else{
                pic=data.get("merchantlogo").toString();
            }
            ImageLoader.getInstance().displayImage(pic, circle_img, ImageUtil.INSTANCE.getDefOptions());

            String bus="";
            Object objbus=data.get("productname");
            if(objbus==null){

            }else{
                bus=data.get("productname").toString();
            }
            busineName.setText(bus);
            String nameprice="";
            Object objnameprice=data.get("ticketname");
            if(objnameprice==null){

            }else{
                nameprice=data.get("ticketname").toString();
            }
            howMuch.setText(nameprice);
            String goodpic="";
            Object objgoodpic=data.get("pic");
            if(objgoodpic==null){

            }else{
                goodpic=data.get("pic").toString();
            }
            ImageLoader.getInstance().displayImage(goodpic, goodImg, ImageUtil.INSTANCE.getDefOptions());

            //状态 1 未使用 2 已使用 4 已经过期
            int flag=Integer.parseInt(data.get("flag").toString());
            // Flag 1 keeps the button enabled. Flags 2 and 4 and any other value disable it, and
            // every value except 1 and 2 is shown as expired.
            if(flag==1){
                tv_isuse.setText("立即使用");
                tv_isuse.setEnabled(true);
            }else if(flag==2){
                tv_isuse.setText("已使用");
                tv_isuse.setEnabled(false);
            }else if(flag==4){
                tv_isuse.setText("已过期");
                tv_isuse.setEnabled(false);
            }else{
                tv_isuse.setText("已过期");
                tv_isuse.setEnabled(false);
            }

            String usecondition="";
            Object objusecondition=data.get("usecondition");
            if(objusecondition==null){

            }else{
                usecondition=data.get("usecondition").toString();
            }
            // The label prefix always appears. With no "usecondition" key, only the prefix
            // followed by nothing is shown.
            tv_use_condition.setText("使用条件："+usecondition);


            String usedate="";
            Object objusedate=data.get("usedate");
            if(objusedate==null){

            }else{
                usedate=data.get("usedate").toString();
            }
            tv_use_time.setText("使用时间："+usedate);

        }
    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setToastShow(String strshow) {
        ToastUtils.showShort(strshow);
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still on screen before the activity goes away, so its window is not left
        // attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * These base-class hooks do nothing here; all setup runs from setUpContentView.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
