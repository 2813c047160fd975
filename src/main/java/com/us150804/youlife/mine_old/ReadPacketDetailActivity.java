/*
 * Shows the detail screen for one red envelope. The envelope map comes from the "redMap" intent
 * extra, or is fetched by "ticketid" through the presenter when that extra is absent. The
 * presenter reports back through the TViewUpdate callbacks: setViewContent with what 0 carries the
 * map, which is then rendered, and both it and setViewHide close the loading dialog. The last
 * loaded map is kept in mapdata and read later by the share button, the "more" row and the share
 * event handler.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.ReadPackDetailAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.presenters.ShakeRedPresent;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.utils.ShareUtils;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.ListViewForScroll;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ReadPacketDetailActivity extends USBaseActivity implements TViewUpdate {

    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private DialogLoading mypDialog = null;
    /**
     * Holds the envelope data: null until initData reads the extra or setViewContent replaces it,
     * so every reader checks for null first. Its "ticketinfo" entry is a nested map with the
     * header fields.
     */
    Map<String, Object> mapdata;
    private ImageView img_pic, img_brand;
    private TextView txt_title;
    private TextView txt_money;
    private TextView txt_yue;
    private RelativeLayout rel_more;
    private ShakeRedPresent shakeRedPresent;
    private ReadPackDetailAdapter readPackDetailAdapter;
    private ListViewForScroll hongbao_list;

    /**
     * The order matters: the presenter must exist before initData calls it, and initView must bind
     * the views before initListener attaches click handlers to them.
     */
    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_read_packet_detail);
        shakeRedPresent = new ShakeRedPresent(this, this);
        initTitle();
        initView();
        initListener();
        initData();
    }

    private void initView() {
        img_pic = (ImageView) getViewById(R.id.img_pic);
        img_brand = (ImageView) getViewById(R.id.img_brand);
        txt_title = (TextView) getViewById(R.id.txt_title);
        txt_money = findViewById(R.id.txt_money);
        txt_yue = findViewById(R.id.txt_yue);
        rel_more = findViewById(R.id.rel_more);
        hongbao_list = findViewById(R.id.hongbao_list);
        // Keeps focus off the embedded list so it does not take focus from the rest of the screen.
        hongbao_list.setFocusable(false);
        readPackDetailAdapter = new ReadPackDetailAdapter(this);
        hongbao_list.setAdapter(readPackDetailAdapter);
    }

    private void initTitle() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("红包详情");
        fgmtNavTitle.setRightBtnContent("", R.drawable.share);
        fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightTxVEvent(View view) {

            }

            // Shares the "sharepic" value from ticketinfo; a missing or empty value shows a
            // failure toast, while a missing map does nothing.
            @Override
            public void onRightBtnEvent(View view) {
                if (mapdata != null) {
                    Map<String, Object> map = (Map<String, Object>) mapdata.get("ticketinfo");
                    if (map != null) {
                        String sharepic = map.get("sharepic") == null ? "" : map.get("sharepic").toString();
                        if (!TextUtils.isEmpty(sharepic)) {
                            ShareUtils.showShareDia(ReadPacketDetailActivity.this, sharepic);
                        } else {
                            ToastUtils.showShort("分享失败");
                        }
                    }
                }
            }
        });
    }

    private void initListener() {

        // The balance text opens the withdrawal screen.
        txt_yue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReadPacketDetailActivity.this, Me_Balance_Withdrawal.class);
                startActAnim(intent);
            }
        });

        // Opens "redlink" in the web view only when it is present and non-empty; with no data
        // loaded yet the tap is ignored.
        rel_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapdata != null) {
                    Map<String, Object> map = (Map<String, Object>) mapdata.get("ticketinfo");
                    if (map != null) {
                        String redlink = (String) map.get("redlink");
                        if (!TextUtils.isEmpty(redlink)) {
                            WebManager.INSTANCE.toWebViewOld1(ReadPacketDetailActivity.this, redlink, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Left empty because this screen does its setup in setUpContentView instead.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    /**
     * The loading dialog is shown before either branch, so it stays up until a callback with what
     * 0 arrives in setViewContent or setViewHide.
     */
    public void initData() {
        mapdata = (Map<String, Object>) this.getIntent().getSerializableExtra("redMap");
        mypDialog = DialogLoading.show(this, "请稍候...", false, null);
        if (mapdata != null) {
            shakeRedPresent.getFromMap(mapdata);
        } else {
            String ticketid = getIntent().getStringExtra("ticketid");
            shakeRedPresent.getRedenvelopeinfo(LoginInfoManager.INSTANCE.getToken(), ticketid);
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewContent(Message msg) {
        // Only what 0 is handled; the dialog is dismissed even when the delivered map or its
        // ticketinfo is null.
        if (msg.what == 0) {
            mapdata = (Map<String, Object>) msg.obj;
            if (mapdata != null) {
                Map<String, Object> map = (Map<String, Object>) mapdata.get("ticketinfo");
                if (map != null) {
                    String reddetailpic = (String) map.get("reddetailpic");
                    // An empty detail picture skips loading, leaving the image view as it was.
                    if (!TextUtils.isEmpty(reddetailpic)) {
                        ImageLoader.getInstance().displayImage(reddetailpic, img_pic, ImageUtil.INSTANCE.getDefOptions());
                    }
                    String redlogo = map.get("redlogo") == null ? "" : map.get("redlogo").toString();
                    ImageLoader.getInstance().displayImage(redlogo, img_brand, ImageUtil.INSTANCE.getDefOptions());
                    String redadvname = map.get("redadvname") == null ? "" : map.get("redadvname").toString();
                    if (!TextUtils.isEmpty(redadvname)) {
                        txt_title.setText(redadvname);
                    } else {
                        txt_title.setText("");
                    }
                    // String.valueOf turns a missing value into the text "null", so this check
                    // covers both an absent key and an empty link. The row is only ever hidden
                    // here, never shown again.
                    String redlink = String.valueOf(map.get("redlink"));
                    if ("null".equals(redlink) || "".equals(redlink)) {
                        rel_more.setVisibility(View.GONE);
                    }
                    // The display is picked by flag. "4" shows the expired text. A missing flag
                    // ("null") shows the all-claimed text. Any other flag shows the amount if it
                    // parses above zero. For example, amount "0.50" renders as ¥ followed by an
                    // enlarged 0.50, while "0" or a missing amount falls back to all-claimed. The
                    // balance link is hidden in every case except a positive amount.
                    String flag = String.valueOf(map.get("flag"));
                    if ("4".equals(flag)) {
                        // The two nested big tags enlarge the label twice over the surrounding
                        // text.
                        txt_money.setText(Html.fromHtml("<font><big><big>已过期</big></big></font>"));
                        txt_yue.setVisibility(View.GONE);
                    } else if ("null".equals(flag)) {
                        txt_money.setText(Html.fromHtml("<font><big><big>已领完</big></big></font>"));
                        txt_yue.setVisibility(View.GONE);
                    } else {
                        if (map.get("amount") != null && Double.parseDouble(map.get("amount").toString()) > 0) {
                            txt_money.setText(Html.fromHtml("¥<font><big><big>" + map.get("amount") + "</big></big></font>"));
                        } else {
                            txt_money.setText(Html.fromHtml("<font><big><big>已领完</big></big></font>"));
                            txt_yue.setVisibility(View.GONE);
                        }
                    }
                    // The claim list is handed to the adapter as is, including when the key is
                    // missing and the value is null.
                    List<Map<String, Object>> list = (List<Map<String, Object>>) mapdata.get("redenvelopeinfolist");
                    readPackDetailAdapter.setData(list);
                    readPackDetailAdapter.notifyDataSetChanged();
                }
            }
            dismissdialog();
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    /**
     * Also dismisses the loading dialog, so a hide callback with what 0 ends the wait when no
     * content is delivered.
     */
    @Override
    public void setViewHide(Message msg) {
        if (msg.what == 0) {
            dismissdialog();
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void viewGoNext(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {
    }

    /**
     * Runs in ASYNC mode, off the main thread, when an event with this tag is posted. It reports
     * the share to the server only if a network is available and both advid and ticketid in
     * ticketinfo are non-empty.
     */
    @Subscriber(tag = "com.us150804.youlife.utils.redpacketshare", mode = ThreadMode.ASYNC)
    public void shareTotal(String msg) {
        if (NetTypeUtils.isNetworkAvailable(this)) {
            if (mapdata != null) {
                Map<String, Object> mapHdtail = (Map<String, Object>) mapdata.get("ticketinfo");
                if (mapHdtail != null) {
                    String advid = mapHdtail.get("advid") == null ? "" : mapHdtail.get("advid").toString();
                    String ticketid = mapHdtail.get("ticketid") == null ? "" : mapHdtail.get("ticketid").toString();
                    if (!TextUtils.isEmpty(advid) && !TextUtils.isEmpty(ticketid)) {
                        shakeRedPresent.shareredenvelope(LoginInfoManager.INSTANCE.getToken(), advid, ticketid);
                    }

                }
            }
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Any exception from dismissing the dialog is swallowed, so a dismissal problem never reaches
     * the presenter callbacks.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    /**
     * Asks the adapter's rbListener to clean its bitmap list when the screen is destroyed, but
     * only if the adapter was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readPackDetailAdapter != null) {
            readPackDetailAdapter.rbListener.cleanBitmapList();
        }
    }
}
