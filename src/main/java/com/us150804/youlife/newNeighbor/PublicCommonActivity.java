/*
 * Screen for writing a plain neighbourhood post with text, pictures, tags and an optional red
 * packet, then publishing it directly or after a payment step. initData binds the views, asks
 * PublishHousePresent for system tags and the balance, and hands clicks to small listener classes
 * in this package, which read and write this activity's package-visible fields such as issj,
 * rednum, redmoney, taglist_select and imgList. Presenter replies come back through
 * setViewContent, keyed by message.what. Publishing calls newNeighborPresent_li.addPost. A
 * successful post or Alipay payment posts the exitneighpublishPost event, which exitView turns
 * into leaving the screen.
 */
package com.us150804.youlife.newNeighbor;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.us150804.youlife.utils.SystemUtil;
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

public class PublicCommonActivity  extends USSelectImageActivity<BasePresenter> implements TViewUpdate, GridImgHouseAdapter.DeleteImgListener {

    /**
     * Message.what value that the Alipay worker thread sets so mHandler can recognise the payment
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private FragmentManager fm;
    private FgmtNavTitle_parking fgmtNavTitle;
    /**
     * Package-visible so PublicCommonPublishClickListener can read the post text, which it trims
     * and rejects when it is empty or under five characters.
     */
    EditText txt_content;
    private TextView publishPost;
    private NoScrollGridView noScrollGridView;
    private GridImgHouseAdapter houseAdapter;
    /**
     * Free-text tag input that PublicCommonAddTagClickListener reads, trims and clears.
     */
    ClearEditText clearEditText;
    private TextView BtnTag;
    private TagView_NoDelete tagView_NoDelete;
    private PublishHousePresent publishHousePresent;
    NewNeighborPresent_Li newNeighborPresent_li;

    /**
     * Capacity passed to GridImgHouseAdapter; onSelectImageSuccessMultiple applies its own literal
     * cap of 10 per selection.
     */
    int maxImg = 10;

    /**
     * Hint for an empty tag list: shown while taglist_select is empty, hidden once a tag is added.
     * initTag binds it again to the same view id.
     */
    TextView hintContent;
    ImageView addredPackImg;
    TagView tagview_select;
    TextView redpack_ts, redpack_money;
    public TextView clear_money;
    /**
     * Picture-grid data shared with the adapter and the publish listener, which reads tag and id
     * from each entry before the last one; the last entry is the placeholder added in initData.
     */
    ArrayList<HashMap<String, String>> imgList = null;
    public int issj = -1;//红包类型：0随机，1固定，-1未设置

    /**
     * Red-packet count. In fixed mode the amount due is redmoney times rednum: 4 packs at 2.5 give
     * 10.0 before SystemUtil.Save2Data formats it.
     */
    public int rednum = 0;//红包数量
    /**
     * Held as text; 0 or empty means no red packet, and then publishing skips payment. Parsed with
     * Double.parseDouble wherever the amount due is shown or checked.
     */
    public String redmoney = "0";//红包金额（随机为总额，固定为单个金额）

    /**
     * Loading dialog opened before each addPost call; dismissDiaLog closes it.
     */
    DialogLoading mypDialog = null;
    /**
     * Balance set by setViewContent code 2, and 0 until that reply arrives. showPayWay passes it
     * by value to showBalance, which hands it on to the confirm listener.
     */
    public double Yue = 0;

    /**
     * initData has to run before initTag and before the publish listener is attached, because it
     * binds publishPost and creates the presenters that later callbacks use.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_public_common);
        // ADJUST_RESIZE shrinks the content area while the soft keyboard is open instead of
        // panning the window.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initData();
        initTag();
        publishPost.setOnClickListener(new PublicCommonPublishClickListener(this));
    }

    /**
     * Binds the views, fires the tag-list and balance requests whose replies land in
     * setViewContent codes 0 and 2, builds the picture grid and wires the red-packet controls.
     */
    private void initData() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("普通贴", "");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View v) {
                // The left nav button leaves through exitAct; the right one has no action.
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View v) {

            }
        });

        txt_content = (EditText) findViewById(R.id.txt_content);

        hintContent = (TextView) findViewById(R.id.hintContent);
        publishPost = (TextView) findViewById(R.id.publishPost);
        //图片区域
        noScrollGridView = (NoScrollGridView) findViewById(R.id.imgGrid);
        addredPackImg = (ImageView) findViewById(R.id.addredPackImg);
        clear_money = (TextView) findViewById(R.id.clear_money);
        redpack_money = (TextView) findViewById(R.id.redpack_money);
        redpack_ts = (TextView) findViewById(R.id.redpack_ts);

        //设置部分加粗文字
        redpack_ts.setText(Html.fromHtml("发 <b>红包</b> 奖励"));
        publishHousePresent = new PublishHousePresent(this, this);
        newNeighborPresent_li = new NewNeighborPresent_Li(this, this);
        //获取标签
        publishHousePresent.getTagList(LoginInfoManager.INSTANCE.getToken(), 2);
        //获取用户余额信息
        publishHousePresent.getIntegralbalance(LoginInfoManager.INSTANCE.getToken());
        //清除金额
        clear_money.setOnClickListener(new PublicCommonClearRedPackClickListener(this));
        // The list starts with one placeholder entry whose Key is 00. Uploaded pictures are
        // inserted at index 0, so the placeholder stays last and the publish listener stops before
        // it.
        imgList = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("Key", "00");
        imgList.add(map);
        // Second lookup of the same id; it yields the view already assigned a few lines above.
        noScrollGridView = (NoScrollGridView) findViewById(R.id.imgGrid);
        houseAdapter = new GridImgHouseAdapter(this, maxImg);
        houseAdapter.setDeleteImgListener(this);
        noScrollGridView.setAdapter(houseAdapter);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
        noScrollGridView.setOnItemClickListener(new PublicCommonPicItemClickListener(this));

        // Tapping the amount text opens enterMoney through PublicCommonRedPackAmountClickListener;
        // the label and the add icon use their own listeners.
        redpack_ts.setOnClickListener(new PublicCommonRedPackLabelClickListener(this));
        addredPackImg.setOnClickListener(new PublicCommonAddRedPackClickListener(this));
        redpack_money.setOnClickListener(new PublicCommonRedPackAmountClickListener(this));
    }

    /**
     * Opens the red-packet dialog at 80 percent of the screen width, prefilled from issj, rednum
     * and redmoney. Its confirm and close buttons are handled by
     * PublicCommonRedPackConfirmClickListener and PublicCommonRedPackCloseClickListener.
     */
    public void enterMoney() {
        RelativeLayout view_dia = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_entermoney, null);
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        // Clearing these two flags lets the EditTexts in an AlertDialog's custom view take focus
        // and raise the soft keyboard. It is done after show() so it applies to the window that
        // show() created.
        builder.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        builder.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        Window window = builder.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Example: a display 1080 pixels wide gives a dialog 864 pixels wide; the int cast drops
        // any fraction.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);
        window.setContentView(view_dia);

        final ClearEditText redpacknum = (ClearEditText) view_dia.findViewById(R.id.redpacknum);
        final ClearEditText redpacmoney = (ClearEditText) view_dia.findViewById(R.id.redpacmoney);
        final ClearEditText singleredpack = (ClearEditText) view_dia.findViewById(R.id.singleredpack);
        RadioGroup radioGroup_red = (RadioGroup) view_dia.findViewById(R.id.radioGroup_red);
        final RadioButton radio_sj = (RadioButton) view_dia.findViewById(R.id.radio_sj);
        final RadioButton radio_gd = (RadioButton) view_dia.findViewById(R.id.radio_gd);
        TextView sure_red = (TextView) view_dia.findViewById(R.id.sure_red);
        RelativeLayout money_rel = (RelativeLayout) view_dia.findViewById(R.id.money_rel);
        ImageView close_dia = (ImageView) view_dia.findViewById(R.id.close_dia);
        setPricePoint(redpacmoney);
        setPricePoint(singleredpack);
        // With no usable red packet yet (count 0, or amount 0 or empty), all three fields are
        // emptied and the dialog starts in random mode with redmoney empty. Otherwise the count is
        // refilled, and redmoney goes in the total field for random mode or in the per-pack field
        // for fixed mode.
        if (rednum == 0 || redmoney.equals("0") || redmoney.equals("")) {
            //初始化状态
            redpacknum.setText("");
            redpacmoney.setText("");
            singleredpack.setText("");
            redmoney="";
            issj=0;
            rednum = 0;
        } else {
            redpacknum.setText(rednum + "");
            if (issj == 0) {
                redpacmoney.setText(redmoney);
                singleredpack.setText("");
            } else {
                redpacmoney.setText("");
                singleredpack.setText(redmoney);
            }
        }
        // Sets the radio icons and shows either the total-amount row (random) or the per-pack
        // field (fixed). This runs on the main thread, so runOnUiThread runs the block at once.
        if (issj == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = getResources().getDrawable(R.drawable.remberpass_1);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.remberpass_0);
                    radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    money_rel.setVisibility(View.VISIBLE);
                    singleredpack.setVisibility(View.GONE);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = getResources().getDrawable(R.drawable.remberpass_1);
                    Drawable drawable1 = getResources().getDrawable(R.drawable.remberpass_0);
                    radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                    radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    money_rel.setVisibility(View.GONE);
                    singleredpack.setVisibility(View.VISIBLE);
                }
            });
        }

        // Switching mode sets issj to 0 or 1 and empties redmoney, so an amount saved under the
        // other mode is dropped. The checked id is read again from the group rather than taken
        // from checkedId.
        radioGroup_red.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                LogUtils.i("点击单选");
                switch (checkedRadioButtonId) {
                    case R.id.radio_sj:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("点击随机");
                                Drawable drawable = getResources().getDrawable(R.drawable.remberpass_1);
                                Drawable drawable1 = getResources().getDrawable(R.drawable.remberpass_0);
                                radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                                money_rel.setVisibility(View.VISIBLE);
                                singleredpack.setVisibility(View.GONE);
                                issj = 0;
                                redmoney = "";
                            }
                        });
                        break;
                    case R.id.radio_gd:
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.i("点击固定");
                                Drawable drawable = getResources().getDrawable(R.drawable.remberpass_1);
                                Drawable drawable1 = getResources().getDrawable(R.drawable.remberpass_0);
                                radio_sj.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                                radio_gd.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                money_rel.setVisibility(View.GONE);
                                singleredpack.setVisibility(View.VISIBLE);
                                issj = 1;
                                redmoney = "";
                            }
                        });
                        break;
                }
            }
        });

        // The confirm listener receives the count field, the total field, the dialog and the
        // per-pack field, in that order.
        sure_red.setOnClickListener(new PublicCommonRedPackConfirmClickListener(this, redpacknum, redpacmoney, builder, singleredpack));
        close_dia.setOnClickListener(new PublicCommonRedPackCloseClickListener(this, builder));
    }

    //选择支付类型
    public void showPayWay(String id, final String content, final String picids, final int redtype, String tagsname) {
        // Payment-method dialog, opened by the publish listener when a red packet is set. In
        // random mode redmoney is shown as stored; in fixed mode redmoney times rednum is
        // formatted with SystemUtil.Save2Data. Picking balance hands over to showBalance. Picking
        // Alipay or WeChat closes this dialog, shows the loading dialog and calls addPost at once
        // with a pay-method code for that choice.
        RelativeLayout view_dia = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_payway, null);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);
        window.setContentView(view_dia);
        TextView payMuch = (TextView) view_dia.findViewById(R.id.payMuch);
        RadioGroup radioGroup = (RadioGroup) view_dia.findViewById(R.id.radioGroup_payWay);
        ImageView close_dia = (ImageView) view_dia.findViewById(R.id.close_dia);
        if (issj == 0) {
            payMuch.setText("支付金额：  ¥  " + redmoney);
        } else {
            payMuch.setText("支付金额：  ¥  " + SystemUtil.Save2Data(Double.parseDouble(redmoney) * rednum));
        }
        // Read once when the dialog opens and reused by whichever option is picked.
        final String networktype = NetTypeUtils.GetNetworkType(PublicCommonActivity.this);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.radio_yue:
                        // Each branch dismisses this dialog first so it does not stay behind the
                        // next one.
                        builder.dismiss();
                        showBalance(Yue, id, content, picids, redtype, tagsname);
                        break;
                    case R.id.radio_zfb:
                        builder.dismiss();
                        mypDialog = DialogLoading.show(PublicCommonActivity.this, "正在加载...", false, null);
                        newNeighborPresent_li.addPost(0, id, content, picids, redtype, 101, redmoney,redmoney,rednum, issj, tagsname, networktype, 0, "");
                        break;
                    case R.id.radio_wx:
                        builder.dismiss();
                        mypDialog = DialogLoading.show(PublicCommonActivity.this, "正在加载...", false, null);
                        newNeighborPresent_li.addPost(0, id, content, picids, redtype, 102, redmoney,redmoney, rednum, issj, tagsname, networktype, 0, "");
                        break;
                }
            }
        });
        close_dia.setOnClickListener(new PublicCommonPayWayCloseClickListener(this, builder));
    }

    //余额
    public void showBalance(double balance, final String id, final String content, final String picids, final int redtype, final String tagsname) {
        // Shows the balance and the amount due. Confirm, handled in
        // PublicCommonBalanceConfirmClickListener, compares them using the balance captured here.
        RelativeLayout view_dia = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.activity_publish_balance, null);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.show();
        Window window = builder.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p);
        window.setContentView(view_dia);
        TextView canUseMuch = (TextView) view_dia.findViewById(R.id.canUseMuch);
        TextView needPayMuch = (TextView) view_dia.findViewById(R.id.needPayMuch);
        TextView sure_yue = (TextView) view_dia.findViewById(R.id.sure_yue);
        ImageView close_dia = (ImageView) view_dia.findViewById(R.id.close_dia);
        // The balance is concatenated as a raw double while the amount due is formatted with
        // Save2Data, so the two can show different numbers of decimal places.
        canUseMuch.setText("可用金额：" + balance + "元");
        if (issj == 0) {
            needPayMuch.setText("支付金额：" + SystemUtil.Save2Data(Double.parseDouble(redmoney)) + "元");
        } else {
            needPayMuch.setText("支付金额：" + SystemUtil.Save2Data(Double.parseDouble(redmoney) * rednum) + "元");
        }

        // The id argument is stored in the listener's title field and becomes addPost's second
        // argument.
        sure_yue.setOnClickListener(new PublicCommonBalanceConfirmClickListener(this, balance, builder, id, content, picids, redtype, tagsname));
        close_dia.setOnClickListener(new PublicCommonBalanceCloseClickListener(this, builder));
    }

    /**
     * Sets up two tag views whose positions mirror two lists: tagview_select with taglist_select
     * for chosen tags, and tagView_NoDelete with taglist_no for system tags not yet chosen. The
     * handlers below add or remove at matching indexes in a view and its list.
     */
    private void initTag() {
        tagview_select = (TagView) findViewById(R.id.tagview_select);
        tagView_NoDelete = (TagView_NoDelete) findViewById(R.id.tagview);
        clearEditText = (ClearEditText) findViewById(R.id.EdtTag);
        BtnTag = (TextView) findViewById(R.id.BtnTag);
        hintContent = (TextView) findViewById(R.id.hintContent);
        // taglist_select is still empty here, so the hint starts visible.
        if (taglist_select.size() == 0) {
            hintContent.setVisibility(View.VISIBLE);
        }
        tagview_select.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(Tag tag, int position) {
                // position comes from tagview_select and is used as an index into taglist_select.
                HashMap<String, String> map = taglist_select.get(position);
                String issys = map.get("issys");
                // A system tag (issys 1) goes back to the end of both taglist_no and
                // tagView_NoDelete so it can be chosen again; a custom tag is just dropped.
                if (issys.equals("1")) {//如果为系统标签
                    String tagName = map.get("name");
                    taglist_no.add(map);
                    Tag added_tag = new Tag(tagName);
                    added_tag.tagTextColor = getResources().getColor(R.color.red_lq_main);
                    added_tag.layoutColor = R.drawable.btn_redside_nocorner;
                    added_tag.isDeletable = false;
                    added_tag.isCheck = false;
                    added_tag.isLay = true;
                    tagView_NoDelete.add(added_tag);
                    tagView_NoDelete.onclick();
                }
                taglist_select.remove(position);
                if (taglist_select.size() == 0) {
                    hintContent.setVisibility(View.VISIBLE);
                }
            }
        });

        tagView_NoDelete.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // The five-tag cap is also enforced by the BtnTag handler in
                // PublicCommonAddTagClickListener.
                if (taglist_select.size() < 5) {
                    String tagName = taglist_no.get(position).get("name");
                    int tagSize = taglist_select.size();
                    boolean isExist = false;
                    // A name that is already chosen is ignored without a message, and both lists
                    // stay as they are.
                    for (int i = 0; i < tagSize; i++) {
                        String selectName = taglist_select.get(i).get("name");
                        if (tagName.equals(selectName)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        // issys 1 marks a system tag, so deleting it later returns it to the
                        // choice list.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("name", tagName);
                        map.put("issys", "1");
                        taglist_select.add(map);
                        hintContent.setVisibility(View.GONE);
                        Tag abs = new Tag(tagName);
                        abs.tagTextColor = getResources().getColor(R.color.red_lq_main);
                        abs.layoutColor = R.drawable.btn_redside_nocorner;
                        abs.isDeletable = true;
                        abs.isLay = true;
                        tagview_select.add(abs);
                        tagview_select.onclick();
                        // Removing from the view and from taglist_no at the same position keeps
                        // them aligned for later clicks.
                        tagView_NoDelete.remove(position);
                        taglist_no.remove(position);
                    }
                } else {
                    ToastUtils.showShort("最多设置5个标签");
                }
            }
        });
        BtnTag.setOnClickListener(new PublicCommonAddTagClickListener(this));
    }

    /**
     * Read directly by PublicCommonPublishClickListener and PublicCommonAddTagClickListener. Each
     * entry holds "name" and "issys".
     */
    List<HashMap<String, String>> taglist_select = new ArrayList<HashMap<String, String>>();
    /**
     * System tags not yet chosen. setViewContent code 0 replaces this list with the presenter's
     * own list object.
     */
    private List<HashMap<String, String>> taglist_no = new ArrayList<HashMap<String, String>>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setToastShow(String resultStr) {
        ToastUtils.showShort(resultStr);
    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    /**
     * what 0 closes the loading dialog; other codes are ignored.
     */
    @Override
    public void setViewHide(Message message) {
        if (message.what == 0) {
            dismissDiaLog();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewDataChange(Message message) {

    }

    /**
     * Codes not matched here, such as 5, have no effect. Case 2 stores the balance, which has to
     * arrive as a Double.
     */
    @Override
    public void setViewContent(Message message) {
        switch (message.what) {
            case 0:  //获取系统标签
                // The presenter's list becomes taglist_no itself, and one non-deletable tag per
                // entry is added to the view in the same order, so positions line up for
                // onTagClick.
                taglist_no = (List<HashMap<String, String>>) message.obj;
                int taglist_no_size = taglist_no.size();
                for (int i = 0; i < taglist_no_size; i++) {
                    Tag abs = new Tag(taglist_no.get(i).get("name"));
                    abs.tagTextColor = getResources().getColor(R.color.red_lq_main);
                    abs.layoutColor = R.drawable.btn_redside_nocorner;
                    abs.isDeletable = false;
                    abs.isCheck = false;
                    abs.isLay = true;
                    tagView_NoDelete.add(abs);
                }
                tagView_NoDelete.onclick();
                break;
            case 1: //发布贴成功
                dismissDiaLog();
                // Closing goes through the EventBus, so exitView runs on the main thread; this is
                // the same path that the Alipay success branch in mHandler takes.
                EventBus.getDefault().post("", "exitneighpublishPost");
                break;
            case 2:
                Yue = (Double) message.obj;
                break;
            case 3://上传照片成功返回
                HashMap<String, String> map = (HashMap<String, String>) message.obj;
                // Inserting at 0 keeps the placeholder last. The refresh goes through
                // runOnUiThread so it happens on the main thread whichever thread delivered the
                // message.
                imgList.add(0, map);
                houseAdapter.setData(imgList);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        houseAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case 4: //生成微信订单用于调起微信支付
                // Copies the order map into a PayReq field by field, with the package key going to
                // packageValue, and sends it through the WeChat SDK. The loading dialog closes
                // right after sending.
                IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                Map<String, String> map_wx = (Map<String, String>) message.obj;
                String partnerid = map_wx.get("partnerid");
                String prepayid = map_wx.get("prepayid");
                String noncestr = map_wx.get("noncestr");
                String timestamp = map_wx.get("timestamp");
                String packages = map_wx.get("package");
                String sign = map_wx.get("sign");
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = partnerid;
                req.prepayId = prepayid;
                req.nonceStr = noncestr;
                req.timeStamp = timestamp;
                req.packageValue = packages;
                req.sign = sign;
                api.sendReq(req);
                dismissDiaLog();
                break;
            case 6://生成支付宝订单参数，调起支付宝支付接口
                try {
                    final String orderInfo = (String) message.obj;   // 订单信息
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                    // result map returns to the main thread through mHandler with what set to
                    // SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(PublicCommonActivity.this);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            LogUtils.i("msp", result.toString());
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);

                        }
                    };
                    // 在子线程中调起支付宝支付
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                    // The loading dialog closes as soon as the thread starts, before payment
                    // finishes.
                    dismissDiaLog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and can
     * show toasts. Success posts exitneighpublishPost, which closes the screen through exitView;
     * failure only shows a toast and leaves the draft in place.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The returned value is not used; only resultStatus decides the branch.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        EventBus.getDefault().post("", "exitneighpublishPost");
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Receives exitneighpublishPost on the main thread; the string payload is unused.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "exitneighpublishPost")
    public void exitView(String id) {
        exitAct();
    }

    /**
     * Any event on this tag is reported as a failed post; its payload is unused.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.views.Wxpay.result")
    public void replyWx(String id) {
        ToastUtils.showShort("发帖失败");
    }


    //关闭加载中对话框
    public void dismissDiaLog() {
        // The try/catch keeps a failure while closing the loading dialog from reaching the caller.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pos indexes imgList as the adapter shows it; the adapter is given the same list again before
     * the refresh.
     */
    @Override
    public void delImg(int pos) {
        imgList.remove(pos);
        houseAdapter.setData(imgList);
        houseAdapter.notifyDataSetChanged();
    }

    /**
     * Clears the adapter's data and bitmap list after the base teardown; the null check covers a
     * destroy that happens before initData created the adapter.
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
     * Uploads the compressed path of each picked image, capped at the first ten; upload results
     * are handled in setViewContent code 3. The toast reports the full number picked. Example:
     * picking 12 images shows a count of 12 and uploads items 0 to 9.
     */
    @Override
    public void onSelectImageSuccessMultiple(List<USSImage> list) {
        ToastUtils.showShort(String.format("已选择%d张图片", list.size()));
        int size = list.size();
        if (size > 0) {
            if (size > 10) {
                List<USSImage> subList = list.subList(0, 10);
                for (int i = 0; i < 10; i++) {
                    String path = subList.get(i).getCompressPath();
                    publishHousePresent.upLoadImg(path);
                }
            } else {
                for (int i = 0; i < size; i++) {
                    String path = list.get(i).getCompressPath();
                    publishHousePresent.upLoadImg(path);
                }
            }
        }
    }
}
