/*
 * Runs the screen for composing a question post: title, content, up to ten pictures, up to five
 * tags and an optional cash reward. Setup asks the presenters for the system tag list and the
 * user's balance, and their replies, together with picture uploads and payment orders, come back
 * through setViewContent keyed by message code. Publishing starts in
 * PublicQuestionPublishClickListener, which either posts at once or, when redmoney holds a reward,
 * opens showPayWay; WeChat, Alipay and showBalance all end in addAnswerPost. A successful post or
 * Alipay result posts the "exitneighpublishPost" event, which exitView turns into exitAct. The
 * click listeners in this package read and write this activity's package-visible fields directly,
 * such as redmoney, taglist_select, hintContent and mypDialog.
 */
package com.us150804.youlife.newNeighbor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.GridImgHouseAdapter;
import com.us150804.youlife.aliPay.PayResult;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.NewNeighborPresent_Li;
import com.us150804.youlife.presenters.PublishHousePresent;
import com.us150804.youlife.tagview.OnTagClickListener;
import com.us150804.youlife.tagview.OnTagDeleteListener;
import com.us150804.youlife.tagview.Tag;
import com.us150804.youlife.tagview.TagView;
import com.us150804.youlife.tagview.TagView_NoDelete;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.ClearEditText;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.NoScrollGridView;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PublicQuestionActivity extends USSelectImageActivity<BasePresenter> implements TViewUpdate, GridImgHouseAdapter.DeleteImgListener {

    /**
     * Message code for Alipay results that the payment thread sends to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private FgmtNavTitle_parking fgmtNavTitle;
    EditText txt_content;
    EditText txt_title;
    TextView hintContent;
    private TextView publishPost;
    private GridImgHouseAdapter houseAdapter;
    private NoScrollGridView noScrollGridView;
    /**
     * Picture limit handed to GridImgHouseAdapter.
     */
    int maxImg = 10;
    /**
     * Picture grid entries. initData seeds one entry whose "Key" is "00", and uploads are inserted
     * at index 0, so the seed always stays last; the publish listener leaves that last entry out
     * when it joins picture ids.
     */
    ArrayList<HashMap<String, String>> imgList = null;
    ImageView addredPackImg;
    public TextView clear_money;
    TextView redpack_money;
    TextView redpack_ts;
    ClearEditText clearEditText;//标签编辑框
    TagView tagview_select;//已选标签
    private TagView_NoDelete tagView_NoDelete;
    private TextView Txt_Number;
    private TextView BtnTag;
    private FragmentManager fm;
    /**
     * Reward amount as text. "0" or "" means no reward, and enterMoney turns "0" into "". The
     * confirm listener writes it, and the publish listener reads it to choose between posting
     * directly and opening the payment dialog.
     */
    public String redmoney = "0";
    /**
     * Loading dialog shown before each addAnswerPost. dismissDiaLog closes it on success, on
     * setViewHide code 0 and once a payment has been handed off.
     */
    DialogLoading mypDialog = null;
    private PublishHousePresent publishHousePresent;
    NewNeighborPresent_Li newNeighborPresent_li;
    /**
     * Balance from setViewContent code 2; showPayWay passes it to showBalance.
     */
    public double Yue = 0.0;
    /**
     * Selected tags, each a map with "name" and "issys" ("1" for a system tag, "0" for a typed
     * one). Positions match tagview_select, and the click handlers stop at five entries.
     */
    List<HashMap<String, String>> taglist_select = new ArrayList<>();
    /**
     * System tags still available. Positions match tagView_NoDelete, so every add or remove must
     * touch both at the same index.
     */
    private List<HashMap<String, String>> taglist_no = new ArrayList<>();

    /***
     * 微信 回调
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.views.Wxpay.result")
    public void replyWx(String response) {
        // Runs on the main thread whenever the WeChat payment result event arrives under this tag;
        // the response text is not examined.
        ToastUtils.showShort("发帖失败");
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2; only the status code is used to choose
                    // the toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        // On success the exit event is posted, and exitView answers it by closing
                        // this screen.
                        EventBus.getDefault().post("", "exitneighpublishPost");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * initData runs before the title watcher is added because initData looks up txt_title and
     * Txt_Number; initTag runs second and looks up hintContent again.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_public_question);
        // Lets the layout shrink above the soft keyboard instead of being covered by it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initData();
        initTag();

        txt_title.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the title's current length against 50. For example, a 12-character title
                // shows "12/50".
                Txt_Number.setText(temp.length() + "/50");
            }
        });

        /**
         * 发新帖
         */
        publishPost.setOnClickListener(new PublicQuestionPublishClickListener(this));
    }

    /**
     * Looks up the views, creates both presenters, starts the tag and balance requests, seeds the
     * picture grid and attaches the click listeners.
     */
    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("问答贴", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {
            }
        });
        txt_content = (EditText) findViewById(R.id.txt_content);
        txt_title = (EditText) findViewById(R.id.txt_title);
        hintContent = (TextView) findViewById(R.id.hintContent);
        publishPost = (TextView) findViewById(R.id.publishPost);
        noScrollGridView = (NoScrollGridView) findViewById(R.id.imgGrid);
        addredPackImg = (ImageView) findViewById(R.id.addredPackImg);

        clear_money = (TextView) findViewById(R.id.clear_money);
        redpack_money = (TextView) findViewById(R.id.redpack_money);
        redpack_ts = (TextView) findViewById(R.id.redpack_ts);
        Txt_Number = (TextView) findViewById(R.id.Txt_Number);
        redpack_ts.setText(Html.fromHtml("发 <b>现金</b> 奖励"));
        publishHousePresent = new PublishHousePresent(this, this);
        newNeighborPresent_li = new NewNeighborPresent_Li(this, this);


        //获取系统化标签
        publishHousePresent.getTagList(LoginInfoManager.INSTANCE.getToken(), 2);

        //获取用户余额
        publishHousePresent.getIntegralbalance(LoginInfoManager.INSTANCE.getToken());

        clear_money.setOnClickListener(new PublicQuestionClearRewardClickListener(this));
        // Seed entry that the picture grid keeps at the end of the list; uploads are inserted in
        // front of it.
        imgList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Key", "00");
        imgList.add(map);

        noScrollGridView = (NoScrollGridView) findViewById(R.id.imgGrid);
        // The adapter receives maxImg as its limit and this activity as the handler for picture
        // deletion, which calls delImg.
        houseAdapter = new GridImgHouseAdapter(this, maxImg);
        houseAdapter.setDeleteImgListener(this);
        noScrollGridView.setAdapter(houseAdapter);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
        noScrollGridView.setOnItemClickListener(new PublicQuestionPicItemClickListener(this));


        //填写红包金额
        redpack_ts.setOnClickListener(new PublicQuestionRewardLabelClickListener(this));
        //填写红包金额
        addredPackImg.setOnClickListener(new PublicQuestionAddRewardClickListener(this));

        //填写红包金额
        redpack_money.setOnClickListener(new PublicQuestionRewardAmountClickListener(this));
    }


    /**
     * 填写红包金额
     */
    public void enterMoney() {
        // The dialog is shown before window.setContentView so the custom layout replaces the
        // content that AlertDialog installs when it is first shown.
        final RelativeLayout myView;
        // 获取窗口的布局样式
        LayoutInflater inflater = LayoutInflater.from(this);
        myView = (RelativeLayout) inflater.inflate(R.layout.queston_publish_entermoney, null);

        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Clearing these flags lets the soft keyboard open for the amount field in a window
        // created by AlertDialog.Builder.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 80% of the display width. For example, a 1080 px wide display gives 864
        // px.
        params.width = (int) (display.getWidth() * 0.8);// 设置dialog宽度
        window.setAttributes(params);

        window.setContentView(myView);

        final ClearEditText redpacMoney = (ClearEditText) myView.findViewById(R.id.redpacmoney);//红包金额
        TextView sureRed = (TextView) myView.findViewById(R.id.sure_red);//确定
        final ImageView closeDia = (ImageView) myView.findViewById(R.id.close_dia);//取消

        setPricePoint(redpacMoney);

        // A missing reward shows an empty field and sets redmoney to "". An earlier amount, such
        // as "5.00", is shown again so it can be edited.
        if (redmoney == null || redmoney.equals("0")
                || redmoney.equals("")) {
            redpacMoney.setText("");
            redmoney = "";
        } else {
            redpacMoney.setText(redmoney);
        }

        //确定
        sureRed.setOnClickListener(new PublicQuestionRewardConfirmClickListener(this, redpacMoney, dialog));


        //取消
        closeDia.setOnClickListener(new PublicQuestionRewardCancelClickListener(this, dialog));
    }

    /**
     * 支付方式选择
     *
     * @param title    标题
     * @param content  内容
     * @param picids   照片id串
     * @param redtype  红包类型
     * @param tagsname 标签
     */
    public void showPayWay(final String title, final String content, final String picids,
                           final int redtype, final String tagsname) {

        // Opens the payment-method dialog at 80% width; it shows the amount in redmoney, and
        // picking a method closes the dialog and carries on with the post fields passed in.
        final RelativeLayout myView;
        // 获取窗口的布局样式
        LayoutInflater inflater = LayoutInflater.from(this);
        myView = (RelativeLayout) inflater.inflate(R.layout.activity_publish_payway, null);

        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.8);// 设置dialog宽度
        window.setAttributes(params);

        window.setContentView(myView);

        //获取组件
        TextView payMuch = (TextView) myView.findViewById(R.id.payMuch);//支付金额
        ImageView closeDia = (ImageView) myView.findViewById(R.id.close_dia);//关闭
        RadioGroup radioGroup = (RadioGroup) myView.findViewById(R.id.radioGroup_payWay);//支付方式

        payMuch.setText("支付金额：  ¥  " + redmoney);
        // The network type is read once, when the dialog opens, and is sent with either direct
        // payment request.
        final String strNetworkType = NetTypeUtils.GetNetworkType(this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // WeChat sends 102 and Alipay sends 101 in the same argument of addAnswerPost. The
                // balance path sends 0 there, and a post without a reward sends -1.
                int id = radioGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.radio_wx:
                        dialog.dismiss();
                        mypDialog = DialogLoading.show(PublicQuestionActivity.this, "正在加载...", false, null);
                        LogUtils.i("支付参数, 标题", title, "内容", content, "照片", picids, "红包类型", redtype, "多少钱", redmoney, "标签", tagsname);
                        newNeighborPresent_li.addAnswerPost(3, title, content, picids, redtype, redmoney, 102, tagsname, strNetworkType);

                        break;
                    case R.id.radio_zfb:
                        dialog.dismiss();
                        mypDialog = DialogLoading.show(PublicQuestionActivity.this, "正在加载...", false, null);
                        newNeighborPresent_li.addAnswerPost(3, title, content, picids, redtype, redmoney, 101, tagsname, strNetworkType);
                        break;
                    case R.id.radio_yue:
                        dialog.dismiss();
                        // The balance path opens a second dialog and shows no loading dialog yet;
                        // PublicQuestionBalanceConfirmClickListener shows it once the balance
                        // check passes.
                        showBalance(Yue, title, content, picids, redtype, tagsname);
                        break;
                }
            }
        });


        //关闭
        closeDia.setOnClickListener(new PublicQuestionPayWayCloseClickListener(this, dialog));
    }


    /**
     * 使用余额
     *
     * @param yue      可用余额
     * @param title    标题
     * @param content  内容
     * @param picids   照片id串
     * @param redtype  红包类型
     * @param tagsname 标签
     */
    public void showBalance(final double yue, final String title, final String content, final String picids,
                            final int redtype, final String tagsname) {

        // Shows the balance and the amount to pay; the confirm listener gets the same yue value
        // and makes the comparison.
        final RelativeLayout myView;
        // 获取窗口的布局样式
        LayoutInflater inflater = LayoutInflater.from(this);
        myView = (RelativeLayout) inflater.inflate(R.layout.activity_publish_balance, null);

        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        final Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (display.getWidth() * 0.8);// 设置dialog宽度
        window.setAttributes(params);

        window.setContentView(myView);

        //获取组件
        TextView canUseMuch = (TextView) myView.findViewById(R.id.canUseMuch);//余额
        final TextView needPayMuch = (TextView) myView.findViewById(R.id.needPayMuch);//需要支付金额
        TextView sureYue = (TextView) myView.findViewById(R.id.sure_yue);//确定
        ImageView closeDia = (ImageView) myView.findViewById(R.id.close_dia);//关闭


        canUseMuch.setText("可用金额：" + yue + "元");
        needPayMuch.setText("支付金额：" + redmoney + "元");


        sureYue.setOnClickListener(new PublicQuestionBalanceConfirmClickListener(this, yue, dialog, title, content, picids, redtype, tagsname));

        //关闭
        closeDia.setOnClickListener(new PublicQuestionBalanceCloseClickListener(this, dialog));


    }

    /**
     * Connects the two tag views. The hint is visible whenever no tag is selected and is hidden as
     * soon as one is added.
     */
    private void initTag() {
        tagview_select = (TagView) findViewById(R.id.tagview_select);
        tagView_NoDelete = (TagView_NoDelete) findViewById(R.id.tagview);
        clearEditText = (ClearEditText) findViewById(R.id.EdtTag);
        BtnTag = (TextView) findViewById(R.id.BtnTag);
        hintContent = (TextView) findViewById(R.id.hintContent);

        if (taglist_select.size() == 0) {
            hintContent.setVisibility(View.VISIBLE);
        }

        // position indexes taglist_select. A deleted system tag goes back to the end of the
        // available list and view; a typed tag is simply dropped.
        tagview_select.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(Tag tag, int position) {
                HashMap<String, String> tagMap = taglist_select.get(position);
                String issys = tagMap.get("issys");
                if (issys.equals("1")) {
                    //系统标签
                    String id = tagMap.get("name");
                    // Appending to both the list and the view keeps taglist_no and
                    // tagView_NoDelete at matching positions.
                    taglist_no.add(tagMap);//系统化标签放回可选列表
                    Tag tag_undelete = new Tag(id);
                    tag_undelete.tagTextColor = getResources().getColor(R.color.red_lq_main);
                    tag_undelete.layoutColor = R.drawable.btn_redside_nocorner;
                    tag_undelete.isDeletable = false;
                    tag_undelete.isCheck = false;
                    tag_undelete.isLay = true;
                    tagView_NoDelete.add(tag_undelete);
                    tagView_NoDelete.onclick();
                }

                // The entry is removed only after its map has been read, and the hint comes back
                // when the last tag goes.
                taglist_select.remove(position);

                if (taglist_select.size() == 0) {
                    hintContent.setVisibility(View.VISIBLE);
                }
            }
        });


        //系统化标签点击事件
        tagView_NoDelete.setOnTagClickListener(new OnTagClickListener() {
            // Moves a clicked system tag into the selection if fewer than five are selected and no
            // selected tag has the same name. A duplicate stays in the available list; with five
            // selected, a toast is shown instead.
            @Override
            public void onTagClick(Tag tag, int position) {
                if (taglist_select.size() < 5) {
                    String id = taglist_no.get(position).get("name");
                    //判断有重复性标签
                    int count = taglist_select.size();
                    boolean istag = false;
                    for (int t = 0; t < count; t++) {
                        if (id.equals(taglist_select.get(t).get("name"))) {
                            //tag 重复
                            istag = true;
                        }
                    }

                    if (!istag) {
                        //标签不重复
                        HashMap<String, String> tagMap = new HashMap<>();
                        tagMap.put("name", id);
                        tagMap.put("issys", "1");

                        taglist_select.add(tagMap);
                        hintContent.setVisibility(View.GONE);
                        Tag tag_new = new Tag(id);
                        tag_new.tagTextColor = getResources().getColor(R.color.red_lq_main);
                        tag_new.layoutColor = R.drawable.btn_redside_nocorner;
                        tag_new.isDeletable = true;
                        tag_new.isLay = true;
                        tagview_select.add(tag_new);
                        tagview_select.onclick();
                        // Both removals use the same position, so the available list and its view
                        // stay in step.
                        tagView_NoDelete.remove(position);
                        taglist_no.remove(position);
                    }

                } else {
                    ToastUtils.showShort("最多设置5个标签");
                }
            }
        });

        //自定义标签添加，点击事件
        BtnTag.setOnClickListener(new PublicQuestionAddTagClickListener(this));
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }

    /**
     * Presenter replies by code: 0 is system tags, 1 is a published post, 2 is the balance, 3 is
     * an uploaded picture, 4 is a WeChat order and 6 is an Alipay order string. Other codes do
     * nothing.
     */
    @Override
    public void setViewContent(Message msg) {
        switch (msg.what) {
            case 0:
                //获取到系统化标签
                taglist_no = (List<HashMap<String, String>>) msg.obj;
                int size = taglist_no.size();
                for (int m = 0; m < size; m++) {
                    String name = taglist_no.get(m).get("name");//名称
                    Tag tag_un = new Tag(name);
                    tag_un.tagTextColor = getResources().getColor(R.color.red_lq_main);
                    tag_un.layoutColor = R.drawable.btn_redside_nocorner;
                    tag_un.isDeletable = false;
                    tag_un.isCheck = false;
                    tag_un.isLay = true;
                    tagView_NoDelete.add(tag_un);
                }
                tagView_NoDelete.onclick();

                break;
            case 1:
                //发帖成功
                dismissDiaLog();
                EventBus.getDefault().post("", "exitneighpublishPost");
                break;
            case 2:
                Yue = (double) msg.obj;

                break;
            case 3:
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                // Inserting at the front keeps the seed entry last. For example, after uploads A
                // and then B, the list is [B, A, seed].
                imgList.add(0, map);
                houseAdapter.setData(imgList);

                // The refresh is posted to the UI thread because this reply may arrive off it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        houseAdapter.notifyDataSetChanged();
                    }
                });
                break;

            case 4:
                //支付
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // The order map from the presenter supplies partnerid, prepayid, noncestr,
                // timestamp, package and sign. sendReq hands the request to WeChat, and the result
                // comes back through the event that replyWx receives.
                Map<String, String> resultunifiedorder = (Map<String, String>) msg.obj;
                String appid = "YOUR_WECHAT_APP_ID";
                String partnerid = resultunifiedorder.get("partnerid");
                String prepayid = resultunifiedorder.get("prepayid");
                String noncestr = resultunifiedorder.get("noncestr");
                String timestamp = resultunifiedorder.get("timestamp");
                String packages = resultunifiedorder.get("package");
                String sign = resultunifiedorder.get("sign");

                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packages;
                request.sign = sign;
                api.sendReq(request);
                dismissDiaLog();
                break;

            case 6:
                try {
                    final String orderInfo = (String) msg.obj;
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread; with
                    // true, Alipay shows its own loading screen, and the result map reaches
                    // mHandler as SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(PublicQuestionActivity.this);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            LogUtils.i("msp", result.toString());

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    // The loading dialog closes as soon as the thread starts, without waiting for
                    // the payment result.
                    dismissDiaLog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }


    /**
     * Subscribed to the event posted after a successful post or Alipay payment; it closes the
     * screen.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "exitneighpublishPost")
    public void exitView(String result) {
        exitAct();
    }


    @Override
    public void setViewHide(Message msg) {

        // Only code 0 is acted on, by closing the loading dialog.
        switch (msg.what) {
            case 0:
                dismissDiaLog();
                break;
        }

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Removes the grid entry at the position the adapter reports and redraws the grid.
     */
    @Override
    public void delImg(int position) {
        imgList.remove(position);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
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

    /**
     * Releases the grid's data and bitmaps when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (houseAdapter != null) {
            houseAdapter.data.clear();
            houseAdapter.releaseBitmap.cleanBitmapList();
        }
    }

    /**
     * Exceptions from the dismissal are printed and not thrown, so every path can call this method
     * without a check.
     */
    public void dismissDiaLog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first ten selected images are uploaded, one request each; every result arrives
     * separately as code 3. For example, picking 12 images shows "已选择12张图片" but uploads 10.
     */
    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> imageList) {
        ToastUtils.showShort(String.format("已选择%d张图片", imageList.size()));
        int imgLeng = imageList.size();
        if (imgLeng > 0) {
            // subList only makes a view of imageList, so the first ten images are read without
            // being copied.
            List<USSImage> imgs = imgLeng > 10 ? imageList.subList(0, 10) : imageList;
            for (int k = 0; k < imgs.size(); k++) {
                String imgFile = imgs.get(k).getCompressPath();
                publishHousePresent.upLoadImg(imgFile);
            }
        }
    }


}
