/*
 * Shows the details of one visitor pass in one of three modes, picked by the "qufen" intent extra:
 * a pass the user invited someone with, one they shared, or one they received. setUpContentView
 * reads the extras, sets up the title bar and the mode-specific layout, then asks
 * VisitorPresenters for the details using the login token and pass id. Replies come back through
 * the TViewUpdate callbacks: setViewContent fills the fields, setViewHide hides the failure
 * panels, and viewGoNext closes the screen after a removal. The loaded bean and its link are kept
 * in fields so the share and dial listeners can read them later.
 */
package com.us150804.youlife.propertyservices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.VisitorDetailsBean;
import com.us150804.youlife.presenters.VisitorPresenters;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.views.TViewUpdate;

import org.simple.eventbus.EventBus;

/**
 * @描述 访客通行详情
 */
public class VisitorDetail extends USBaseActivity implements TViewUpdate {
    /**
     * Pass id from the intent; every presenter request sends it, both the detail load and
     * removeTraffic.
     */
    private String id;
    /**
     * 0 means invite, 1 means share and 2 means receive. It decides the layout, the title bar,
     * what the confirm dialog sends and which EventBus tag is posted.
     */
    private int qufen;      //用于判断是共享还是邀请通行
    /**
     * Read with a default of 0. In share mode, 0 shows the withdraw section and hides the title's
     * delete button; any other value does the reverse.
     */
    private int isinvalid;  //是否失效
    private FragmentManager fm;
    private FgmtNavTitle fgmtNavTitle;
    private LinearLayout ll_visitorCar, ll_yaoqingren, ll_phoneNumber, ll_address, ll_leavemsg;
    private TextView withdraw, content, power, prompt_time, phone, shareFriends, InvitationName, InvitationPhone, visitName, visitPhone, visitdata, carNumber, visitAddress;
    private VisitorPresenters presenters;
    private TextView name;
    private TextView txt_explain, txt_share, txt_download;/*通行码使用说明*/
    private LinearLayout ll_send, ll_share, ll_noguoqi, LL_power;
    /**
     * The two failure panels are shown after a successful detail reply and hidden only by message
     * code 99999 in setViewHide.
     */
    private LinearLayout ll_Receive, ll_fail_top, ll_fail_bottom;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        // The extras must be read before initTitle and initView, because both branch on qufen and
        // isinvalid. initView must also run before initData so the views exist when the reply
        // fills them.
        setContentView(R.layout.activity_visitor_detail);
        qufen = getIntent().getIntExtra("qufen", 0);
        id = getIntent().getStringExtra("id");
        isinvalid = getIntent().getIntExtra("isinvalid", 0);
        initTitle();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        ll_visitorCar = (LinearLayout) findViewById(R.id.ll_visitorCar);
        ll_yaoqingren = (LinearLayout) findViewById(R.id.ll_yaoqingren);
        ll_phoneNumber = (LinearLayout) findViewById(R.id.ll_phoneNumber);
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
        prompt_time = (TextView) findViewById(R.id.prompt_time);
        LL_power = (LinearLayout) findViewById(R.id.LL_power);
        phone = (TextView) findViewById(R.id.phone);
        ll_leavemsg = (LinearLayout) findViewById(R.id.ll_leavemsg);
        shareFriends = (TextView) findViewById(R.id.shareFriends);

        withdraw = (TextView) findViewById(R.id.withdraw);
        content = (TextView) findViewById(R.id.content);
        // Lets a long leave message scroll inside its own TextView instead of stretching the
        // layout.
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        power = (TextView) findViewById(R.id.power);
        visitAddress = (TextView) findViewById(R.id.visitAddress);
        carNumber = (TextView) findViewById(R.id.carNumber);
        visitdata = (TextView) findViewById(R.id.visitdata);
        visitPhone = (TextView) findViewById(R.id.visitPhone);
        visitName = (TextView) findViewById(R.id.visitName);
        InvitationPhone = (TextView) findViewById(R.id.InvitationPhone);
        InvitationName = (TextView) findViewById(R.id.InvitationName);
        name = (TextView) findViewById(R.id.name);
        txt_explain = (TextView) findViewById(R.id.txt_explain);/*通行码使用说明*/
        txt_share = (TextView) findViewById(R.id.txt_share);
        txt_download = (TextView) findViewById(R.id.txt_download);
        ll_send = (LinearLayout) findViewById(R.id.ll_send);
        ll_Receive = (LinearLayout) findViewById(R.id.ll_Receive);
        ll_noguoqi = (LinearLayout) findViewById(R.id.ll_noguoqi);
        ll_share = (LinearLayout) findViewById(R.id.ll_share);
        ll_fail_top = (LinearLayout) findViewById(R.id.ll_fail_top);
        ll_fail_bottom = (LinearLayout) findViewById(R.id.ll_fail_bottom);

        // Sets up the layout for each mode. A qufen outside 0 to 2 keeps the layout file's
        // defaults. setViewContent may later override ll_phoneNumber according to the pass type.
        switch (qufen) {
            case 0:/*邀请*/
                ll_phoneNumber.setVisibility(View.VISIBLE);/*手机号*/
                ll_send.setVisibility(View.VISIBLE);/*按钮*/
                ll_share.setVisibility(View.VISIBLE);/*下面下载APP的按钮*/
                ll_Receive.setVisibility(View.GONE);/*接收人信息*/
                ll_noguoqi.setVisibility(View.GONE);/*撤销申请*/
                txt_explain.setVisibility(View.VISIBLE);
                txt_explain.setText(Html.fromHtml("<font color = #BD6025>如您邀请的朋友已<b><tt> 安装使用 </tt></b>平安社区APP，则无须再通过微信发送邀请函，可直接使用摇摇通行出入您的社区。</font>"));
                break;
            case 1:/*共享*/
                ll_phoneNumber.setVisibility(View.VISIBLE);/*手机号*/
                ll_send.setVisibility(View.VISIBLE);/*按钮*/
                ll_share.setVisibility(View.GONE);/*下面下载APP的按钮*/
                ll_Receive.setVisibility(View.GONE);/*接收人信息*/
                txt_explain.setVisibility(View.GONE);

                // An active shared pass (0) offers the withdraw section; initTitle hides the
                // delete button in that same case, so only one of the two actions is shown.
                if (isinvalid == 0) {
                    ll_noguoqi.setVisibility(View.VISIBLE);
                } else {
                    ll_noguoqi.setVisibility(View.GONE);
                }
                break;
            case 2:/*接收*/
                ll_phoneNumber.setVisibility(View.GONE);/*手机号*/
                ll_send.setVisibility(View.GONE);/*按钮*/
                ll_share.setVisibility(View.GONE);/*下面下载APP的按钮*/
                ll_noguoqi.setVisibility(View.GONE);/*撤销申请*/
                ll_Receive.setVisibility(View.VISIBLE);/*接收人信息*/
                txt_explain.setVisibility(View.GONE);
                break;
        }
    }

    private void initData() {
        presenters = new VisitorPresenters(this, this);
        // Only starts the request; the result reaches setViewContent, which fills
        // visitorDetailsBean and gotourl.
        presenters.getUserTrafficInfo(LoginInfoManager.INSTANCE.getToken(), id);
    }

    private void initListener() {
        txt_download.setOnClickListener(new View.OnClickListener() {/*下载平安社区*/
            @Override
            public void onClick(View v) {
                showShareAppDialog("http://actives.example/Actives/achtml//20170907/index.html", "平安社区 你的智能管家", "平安社区", "6", "");
            }
        });
        txt_share.setOnClickListener(new View.OnClickListener() {/*分享给朋友*/
            @Override
            public void onClick(View v) {
                // visitorDetailsBean and gotourl stay null until setViewContent gets a successful
                // reply, so tapping this before the details load does nothing.
                if (visitorDetailsBean == null) return;
                showShareDialog(gotourl, "您的朋友邀您去" + visitorDetailsBean.getMap().getResidencename(), true);
            }
        });
        withdraw.setOnClickListener(new View.OnClickListener() {/*撤销申请*/
            @Override
            public void onClick(View v) {
                showVisitorDialog(0);
            }
        });
        shareFriends.setOnClickListener(new View.OnClickListener() {/*分享给朋友*/
            @Override
            public void onClick(View v) {
                // Same guard as the other share button: before a successful load there is no
                // residence name or link to share.
                if (visitorDetailsBean == null) return;
                showShareDialog(gotourl, "您的朋友邀您去" + visitorDetailsBean.getMap().getResidencename(), true);
            }
        });
        ll_yaoqingren.setOnClickListener(new View.OnClickListener() {/*拨打邀请人电话*/
            @Override
            public void onClick(View v) {
                if (visitorDetailsBean == null) return;
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + visitorDetailsBean.getMap().getOwnerphone()));
                startActivity(intent);
            }
        });
    }

    /**
     * Set by setViewContent on a reply with code 0; read by the share and dial listeners, which
     * return early while they are still null.
     */
    VisitorDetailsBean visitorDetailsBean;
    String gotourl;

    /**
     * Invite mode gets only a title. The other modes get a delete button that is shown only when
     * isinvalid is nonzero, the opposite of the withdraw section in initView.
     */
    private void initTitle() {
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle) fm.findFragmentById(R.id.top);
        if (qufen == 0) {/*邀请*/
            fgmtNavTitle.setTitle("申请成功");
        } else {/*接收、共享*/
            fgmtNavTitle.setTitle("共享通行");
            fgmtNavTitle.setRightBtnContent("", R.drawable.iden_authori_delete);
            if (isinvalid == 0) {
                fgmtNavTitle.setRightBtnDisplay(View.GONE);/*隐藏*/
            } else {
                fgmtNavTitle.setRightBtnDisplay(View.VISIBLE);/*显示*/
            }
        }
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                exitAct();
            }

            @Override
            public void onRightTxVEvent(View view) {
            }

            @Override
            public void onRightBtnEvent(View view) {/*删除记录*/
                // Type 1 asks the dialog to confirm deleting the record rather than withdrawing
                // it.
                showVisitorDialog(1);
            }
        });
    }

    /**
     * Type 0 asks to withdraw and type 1 asks to delete. On confirm, share mode passes the type
     * straight through as the removeTraffic flag (0 withdraw, 1 delete), receive mode always sends
     * 1, and in invite mode confirming only closes the dialog.
     */
    final void showVisitorDialog(final int type) {
        String title, message;
        if (type == 0) {/*撤销申请*/
            title = "撤销申请";
            message = "是否撤销该访客通行申请？";
        } else {/*删除记录*/
            title = "刪除记录";
            message = "确定要删除此条记录吗？";
        }
        new QMUIDialog.MessageDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The dialog is dismissed first, so the request goes out after it has
                        // closed; its result arrives at viewGoNext.
                        if (qufen == 1) {
                            if (type == 0)
                                presenters.removeTraffic(LoginInfoManager.INSTANCE.getToken(), id, 0);/*撤销*/
                            else
                                presenters.removeTraffic(LoginInfoManager.INSTANCE.getToken(), id, 1);/*删除*/

                        } else if (qufen == 2)
                            presenters.removeTraffic(LoginInfoManager.INSTANCE.getToken(), id, 1);

                    }
                })
                .create(R.style.DialogTheme2).show();

    }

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

    @Override
    public void setViewShow(Message event) {

    }

    @Override
    public void setViewHide(Message event) {
        // Only message code 99999 hides both failure panels; every other code leaves them
        // unchanged.
        if (event.what == 99999) {
            ll_fail_top.setVisibility(View.GONE);
            ll_fail_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewContent(Message event) {
        // Only code 0 is treated as a detail reply, and obj is cast to VisitorDetailsBean; other
        // codes change nothing, so the fields stay null.
        if (event.what == 0) {/*获取详情成功*/
            ll_fail_top.setVisibility(View.VISIBLE);
            ll_fail_bottom.setVisibility(View.VISIBLE);

            visitorDetailsBean = (VisitorDetailsBean) event.obj;

            // Pass type 2 hides the address and the phone. Type 1 shows the address and shows the
            // phone unless in receive mode. Type 0 hides the car row. These override what initView
            // chose, and any other type leaves the layout alone.
            if (visitorDetailsBean.getMap().getType() == 2) {
                ll_address.setVisibility(View.GONE);     /*隐藏地址*/
                ll_phoneNumber.setVisibility(View.GONE); /*隐藏手机号*/
            } else if (visitorDetailsBean.getMap().getType() == 1) {
                if (qufen == 2)/*接收*/
                    ll_phoneNumber.setVisibility(View.GONE);/*手机号*/
                else
                    ll_phoneNumber.setVisibility(View.VISIBLE);/*手机号*/
                ll_address.setVisibility(View.VISIBLE);     /*显示地址*/

            } else if (visitorDetailsBean.getMap().getType() == 0) {
                ll_visitorCar.setVisibility(View.GONE);     /*隐藏车辆*/
            }
            gotourl = visitorDetailsBean.getMap().getGotourl();
            name.setText(visitorDetailsBean.getMap().getVisitname());
            phone.setText(visitorDetailsBean.getMap().getVisitphone());
            InvitationName.setText(visitorDetailsBean.getMap().getOwnername());
            InvitationPhone.setText(visitorDetailsBean.getMap().getOwnerphone());
            visitName.setText(visitorDetailsBean.getMap().getVisitname());
            visitPhone.setText(visitorDetailsBean.getMap().getVisitphone());
            // Keeps the first ten characters of the visit date; a value shaped like yyyy-MM-dd
            // HH:mm:ss becomes yyyy-MM-dd. The string must have at least ten characters or
            // substring throws.
            visitdata.setText(visitorDetailsBean.getMap().getVisitdate().substring(0, 10));
            carNumber.setText(visitorDetailsBean.getMap().getVisitcard());
            visitAddress.setText(visitorDetailsBean.getMap().getResidencename());

            String time = visitorDetailsBean.getMap().getVisitdate().substring(0, 10);
            // Builds a notice that access runs from 00:00 to 23:59 of that single visit day,
            // reusing the same ten-character date.
            prompt_time.setText("1.门禁和车库权限自" + time + " 00:00 生效" + time + " 23:59分失效");

            // This local shadows the TextView field of the same name, so the field is reached
            // through this.power. Levels 0, 1 and 2 add doors step by step (gate, then unit door,
            // then elevator), and any other value hides the whole row.
            int power = visitorDetailsBean.getMap().getPower();
            if (power == 0) {
                this.power.setText("小区门");
                LL_power.setVisibility(View.VISIBLE);
            } else if (power == 1) {
                this.power.setText("小区门 单元门");
                LL_power.setVisibility(View.VISIBLE);
            } else if (power == 2) {
                this.power.setText("小区门 单元门 电梯");
                LL_power.setVisibility(View.VISIBLE);
            } else {
                LL_power.setVisibility(View.GONE);
            }

            // A null or empty leave message hides its section, so there is never an empty message
            // block on screen.
            if (visitorDetailsBean.getMap().getLeavemsg() == null || visitorDetailsBean.getMap().getLeavemsg().equals("")) {
                ll_leavemsg.setVisibility(View.GONE);
            } else {
                content.setText(visitorDetailsBean.getMap().getLeavemsg());
                ll_leavemsg.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void setViewDataChange(Message event) {

    }

    @Override
    public void viewGoNext(Message event) {
        // Code 0 means the removal succeeded. Share mode posts an empty-string event tagged
        // "withdraw" and receive mode posts one tagged "withdrawReceive", so listeners for those
        // tags can react. The activity finishes in every mode.
        if (event.what == 0) {/*返回请求数据成功*/
            if (qufen == 1)
                EventBus.getDefault().post("", "withdraw");
            else if (qufen == 2)
                EventBus.getDefault().post("", "withdrawReceive");
            finish();
        }
    }

    @Override
    public void viewToBack(Message event) {

    }

    @Override
    public void setToastShow(String message) {
        // Shows the presenter's message as a short toast.
        ToastUtils.showShort(message);
    }
}
