/*
 * Shows one shared-pass visitor record, chosen by the id extra, in one of three layouts picked by
 * qufen (0, 1 or 2), and lets the user delete or withdraw the record, share it, share the app or
 * dial the inviter. The intent extras are read in initView; initData then sets the title and
 * section visibility from qufen and isinvalid alone, before any record is loaded. Each onResume
 * asks the presenter for the record by id, and the contract callbacks getTrafficInfoSuccess and
 * getTrafficInfoFail fill or hide the detail sections. The remove flow stores isDelete before
 * calling the presenter, so the later success or failure toast can tell delete from withdraw.
 */
package com.us150804.youlife.sharepass.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.sharepass.di.component.DaggerVisitorDetailComponent;
import com.us150804.youlife.sharepass.di.module.VisitorDetailModule;
import com.us150804.youlife.sharepass.mvp.contract.VisitorDetailContract;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficDetail;
import com.us150804.youlife.sharepass.mvp.presenter.VisitorDetailPresenter;

@Route(path = "/sharepass/visitordetail")
public class VisitorDetailActivity extends USBaseActivity<VisitorDetailPresenter> implements VisitorDetailContract.View, View.OnClickListener {

    /**
     * Picks the layout in initOtherView and the title in initTitle; a value outside 0 to 2 matches
     * no switch case, so the layout's own visibility stays.
     */
    @Autowired
    int qufen;
    @Autowired
    String id;
    /**
     * With qufen 1, 0 shows ll_noguoqi; for qufen other than 0, only a non-zero value shows the
     * delete icon.
     */
    @Autowired
    int isinvalid;
    /**
     * Null until the first successful load; the share and dial clicks do nothing while it is null.
     */
    private MyTrafficDetail myTrafficDetail;
    /**
     * Set by showVisitorDialog and read only by the two removeTraffic callbacks to choose their
     * toast text.
     */
    private boolean isDelete;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.ll_Receive)
    LinearLayout ll_Receive;
    @BindView(R.id.ll_yaoqingren)
    LinearLayout ll_yaoqingren;
    @BindView(R.id.InvitationName)
    TextView InvitationName;
    @BindView(R.id.InvitationPhone)
    TextView InvitationPhone;
    @BindView(R.id.visitName)
    TextView visitName;
    @BindView(R.id.visitPhone)
    TextView visitPhone;

    @BindView(R.id.ll_phoneNumber)
    LinearLayout ll_phoneNumber;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.visitdata)
    TextView visitdata;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.visitAddress)
    TextView visitAddress;
    @BindView(R.id.ll_visitorCar)
    LinearLayout ll_visitorCar;
    @BindView(R.id.carNumber)
    TextView carNumber;
    @BindView(R.id.LL_power)
    LinearLayout LL_power;
    @BindView(R.id.power)
    TextView power;
    @BindView(R.id.ll_leavemsg)
    LinearLayout ll_leavemsg;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.prompt_time)
    TextView prompt_time;
    @BindView(R.id.ll_fail_bottom)
    LinearLayout ll_fail_bottom;
    @BindView(R.id.txt_explain)
    TextView txt_explain;
    @BindView(R.id.ll_fail_top)
    LinearLayout ll_fail_top;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.txt_share)
    TextView txt_share;
    @BindView(R.id.txt_download)
    TextView txt_download;
    @BindView(R.id.ll_noguoqi)
    LinearLayout ll_noguoqi;
    @BindView(R.id.ll_send)
    LinearLayout ll_send;
    @BindView(R.id.withdraw)
    TextView withdraw;
    @BindView(R.id.shareFriends)
    TextView shareFriends;
    @BindView(R.id.name)
    TextView name;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVisitorDetailComponent
        .builder()
                .appComponent(appComponent)
                .visitorDetailModule(new VisitorDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Reads the extras again with 0 as the int default, replacing any value the ARouter
        // injector set.
        qufen = getIntent().getIntExtra("qufen", 0);
        id = getIntent().getStringExtra("id");
        isinvalid = getIntent().getIntExtra("isinvalid", 0);
        return R.layout.sharepass_activity_visitor_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Title first, because initTitle sets the ivRight listener that initOtherView does not
        // set.
        initTitle();
        initOtherView();
    }

    /**
     * For qufen 0 only the title is set and ivRight is left as the layout has it. Any other qufen
     * gets the delete icon, e.g. qufen 1 with isinvalid 0 hides it and registers no click, while
     * isinvalid 1 shows it and routes its clicks to onClick.
     */
    private void initTitle() {
        if (qufen == 0) {
            setTitle("申请成功");
        } else {
            setTitle("共享通行");
            ivRight.setImageResource(R.drawable.iden_authori_delete);
            if (isinvalid == 0) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setOnClickListener(this);
            }
        }
    }

    private void initOtherView() {
        // Each case sets the same rows, so the screen never depends on an earlier state; only case
        // 0 shows ll_share and the styled explanation text, and only case 2 shows ll_Receive.
        switch (qufen) {
            case 0:
                ll_phoneNumber.setVisibility(View.VISIBLE);
                ll_send.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.VISIBLE);
                ll_Receive.setVisibility(View.GONE);
                ll_noguoqi.setVisibility(View.GONE);
                txt_explain.setVisibility(View.VISIBLE);
                txt_explain.setText(Html.fromHtml("<font color = #BD6025>如您邀请的朋友已<b><tt> 安装使用 </tt></b>晴川社区APP，则无须再通过微信发送邀请函，可直接使用摇摇通行出入您的社区。</font>"));
                break;
            case 1:
                ll_phoneNumber.setVisibility(View.VISIBLE);
                ll_send.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.GONE);
                ll_Receive.setVisibility(View.GONE);
                txt_explain.setVisibility(View.GONE);
                //判断是否过期
                if (isinvalid == 0) {
                    ll_noguoqi.setVisibility(View.VISIBLE);
                } else {
                    ll_noguoqi.setVisibility(View.GONE);
                }
                break;
            case 2:
                ll_phoneNumber.setVisibility(View.GONE);
                ll_send.setVisibility(View.GONE);
                ll_share.setVisibility(View.GONE);
                ll_noguoqi.setVisibility(View.GONE);//受邀未过期没有
                ll_Receive.setVisibility(View.VISIBLE);
                txt_explain.setVisibility(View.GONE);
                break;
        }
        // Listeners are set for every qufen, even where the containing rows are hidden.
        txt_download.setOnClickListener(this);
        txt_share.setOnClickListener(this);
        withdraw.setOnClickListener(this);
        shareFriends.setOnClickListener(this);
        ll_yaoqingren.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Both the ivRight and withdraw buttons lead to the same confirmation dialog and the same
        // removeTraffic call, differing only in text.
        switch (v.getId()) {
            case R.id.ivRight://删除
                showVisitorDialog(true);
                break;
            case R.id.shareFriends://转发给朋友
                if (myTrafficDetail == null) break;
                showShareDialog(myTrafficDetail.getGotourl(), "您的朋友邀您去" + myTrafficDetail.getResidencename(), true);
                break;
            case R.id.ll_yaoqingren://打电话给邀请人
                if (myTrafficDetail == null) break;
                PhoneUtils.dial(myTrafficDetail.getOwnerphone());
                break;
            case R.id.withdraw://撤销申请
                showVisitorDialog(false);
                break;
            case R.id.txt_download://下载app
                // Needs no loaded record, so unlike the other share actions it has no null guard.
                showShareAppDialog("http://share.app.example/Actives/achtml//20170907/index.html", "晴川社区" + " " + "你的智能管家", "晴川社区", "6", "");
                break;
            case R.id.txt_share://转发给朋友
                if (myTrafficDetail == null) break;
                showShareDialog(myTrafficDetail.getGotourl(), "您的朋友邀您去" + myTrafficDetail.getResidencename(), true);
                break;
        }
    }

    /**
     * beDeleted chooses the dialog text and is kept in isDelete for the result toasts. Cancel only
     * dismisses; confirm dismisses and then asks the presenter to remove the record with the
     * current id.
     */
    private void showVisitorDialog(final boolean beDeleted) {
        this.isDelete = beDeleted;
        String title;
        String content;
        if (!beDeleted) {
            title = "撤销申请";
            content = "是否撤销该访客通行申请？";
        } else {
            title = "刪除记录";
            content = "确定要删除此条记录吗？";
        }
        new QMUIDialog.MessageDialogBuilder(this)
        .setTitle(title)
                .setMessage(content)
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
                        // No removal request is sent while mPresenter is null.
                        if (mPresenter != null) {
                            mPresenter.removeTraffic(id);
                        }
                    }
                })
                .create(R.style.DialogTheme2)
                .show();
    }

    @Override
    public void getTrafficInfoSuccess(MyTrafficDetail myTrafficDetail) {
        // Shows both detail sections again, undoing the hide from an earlier getTrafficInfoFail.
        ll_fail_top.setVisibility(View.VISIBLE);
        ll_fail_bottom.setVisibility(View.VISIBLE);
        this.myTrafficDetail = myTrafficDetail;
        String visitdate;
        // Type 2 hides address and phone; type 1 shows address and shows phone unless qufen is 2;
        // type 0 hides the car row; any other type leaves these rows as they were.
        if (myTrafficDetail.getType() == 2) {
            ll_address.setVisibility(View.GONE);
            ll_phoneNumber.setVisibility(View.GONE);
        } else {
            if (myTrafficDetail.getType() == 1) {
                if (qufen == 2) {
                    ll_phoneNumber.setVisibility(View.GONE);
                } else {
                    ll_phoneNumber.setVisibility(View.VISIBLE);
                }
                ll_address.setVisibility(View.VISIBLE);
            } else {
                if (myTrafficDetail.getType() == 0) {
                    ll_visitorCar.setVisibility(View.GONE);
                }
            }
        }

        name.setText(myTrafficDetail.getVisitname());
        phone.setText(myTrafficDetail.getVisitphone());
        InvitationName.setText(myTrafficDetail.getOwnername());
        InvitationPhone.setText(myTrafficDetail.getOwnerphone());
        visitName.setText(myTrafficDetail.getVisitname());
        visitPhone.setText(myTrafficDetail.getVisitphone());
        // A date of 10 or more characters is cut to its first 10, e.g. a 19-character value keeps
        // characters 0 to 9; shorter, empty or null values are used unchanged.
        visitdate = myTrafficDetail.getVisitdate();
        if (!TextUtils.isEmpty(visitdate)) {
            if(visitdate.length()>=10){
                visitdate = myTrafficDetail.getVisitdate().substring(0, 10);
            }
        }
        visitdata.setText(visitdate);
        carNumber.setText(myTrafficDetail.getVisitcard());
        visitAddress.setText(myTrafficDetail.getResidencename());
        // Uses the cut date twice as the start and end of the same day; a null date is joined into
        // the text as "null".
        prompt_time.setText("1.门禁和车库权限自" + visitdate + " 00:00 生效" + visitdate + " 23:59分失效");
        // Values 0, 1 and 2 show one, two or three access points in the power row; any other value
        // hides the row.
        int access = myTrafficDetail.getPower();
        if (access == 0) {
            power.setText("小区门");
            LL_power.setVisibility(View.VISIBLE);
        } else {
            if (access == 1) {
                power.setText("小区门 单元门");
                LL_power.setVisibility(View.VISIBLE);
            } else {
                if (access == 2) {
                    power.setText("小区门 单元门 电梯");
                    LL_power.setVisibility(View.VISIBLE);
                } else {
                    LL_power.setVisibility(View.GONE);
                }
            }
        }
        // The message row is shown only for a non-empty message, so null and "" both hide it.
        if (!TextUtils.isEmpty(myTrafficDetail.getLeavemsg())) {
            content.setText(myTrafficDetail.getLeavemsg());
            ll_leavemsg.setVisibility(View.VISIBLE);
        } else {
            ll_leavemsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTrafficInfoFail() {
        // myTrafficDetail is not cleared here, so share and dial clicks still use any record
        // loaded before.
        ToastUtils.showShort("获得共享通行失败");
        ll_fail_top.setVisibility(View.GONE);
        ll_fail_bottom.setVisibility(View.GONE);
    }

    @Override
    public void removeTrafficSuccess() {
        // isDelete still holds the choice from the last dialog, which picks the delete or withdraw
        // wording.
        if (isDelete) {
            ToastUtils.showShort("删除成功");
        } else {
            ToastUtils.showShort("撤回成功");
        }
        // Closes the screen after a successful remove.
        killMyself();
    }

    @Override
    public void removeTrafficFail() {
        // The screen stays open, so the user can try again.
        if (isDelete) {
            ToastUtils.showShort("删除失败");
        } else {
            ToastUtils.showShort("撤回失败");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first; an absent id extra is passed on as null.
        if (mPresenter != null) {
            mPresenter.getTrafficInfo(id);
        }
    }
}
