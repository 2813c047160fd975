/*
 * Shows one notice passed in through the launching Intent and, when its data allows, a button that
 * opens the screen the notice refers to. initData first runs initViewData, which reads the Intent
 * extras, sets the page title from msgSysType and decides whether the go button shows; it then
 * fills the title, time and content views from the same NewsNoticeInfoEntity. A click on the go
 * button passes through NewsNoticeDetailClickListener, then viewClickListener, then jmp2Activity,
 * which maps the notice type to a target Activity and its extras. Type 10113 instead asks the
 * presenter for a check, whose answer returns through checkCorrectionSetSuccess.
 */
package com.us150804.youlife.newsnotice.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;
import com.us150804.youlife.mine.mvp.view.activity.MyIntegralActivity;
import com.us150804.youlife.mine_old.GetMyTicketActivity;
import com.us150804.youlife.mine_old.Me_Balance_Withdrawal;
import com.us150804.youlife.mine_old.Me_Complaint;
import com.us150804.youlife.mine_old.Me_Publish_New;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;
import com.us150804.youlife.newsnotice.di.component.DaggerNewsNoticeDetailComponent;
import com.us150804.youlife.newsnotice.di.module.NewsNoticeDetailModule;
import com.us150804.youlife.newsnotice.mvp.contract.NewsNoticeDetailContract;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeDetailEntity;
import com.us150804.youlife.newsnotice.mvp.model.entity.NewsNoticeInfoEntity;
import com.us150804.youlife.newsnotice.mvp.presenter.NewsNoticeDetailPresenter;
import com.us150804.youlife.parkingerror.ParkRecoveryActivity;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayDetailActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity;
import com.us150804.youlife.propertyservices.MaintainOrder;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity;
import com.us150804.youlife.tumbrel.TumbrelDetail;
import com.us150804.youlife.views.ActWebView;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity;

/**
* 详情
*/
@Route(path = "/news/noticeDetail")
public class NewsNoticeDetailActivity extends USBaseActivity<NewsNoticeDetailPresenter> implements NewsNoticeDetailContract.View{

    @BindView(R.id.tvNewsNoticeDetailTitle)
    TextView tvNewsNoticeDetailTitle;
    @BindView(R.id.tvNewsNoticeDetailDate)
    TextView tvNewsNoticeDetailDate;
    @BindView(R.id.tvNewsNoticeDetailContent)
    TextView tvNewsNoticeDetailContent;
    @BindView(R.id.tvNewsNoticeDetailGo)
    TextView tvNewsNoticeDetailGo;

    private int curPos;//当前条目位置
    private int msgSysType;//通知类型，决定标题
    /**
     * Payload taken from noticeInfoEntity.getJsondata(); when it is null the go button is never
     * made visible and a click does nothing.
     */
    private NewsNoticeDetailEntity noticeDetailEntity;
    /**
     * Whole notice from the Intent extra "noticeInfoEntity"; initData reads its title, systime and
     * content.
     */
    private NewsNoticeInfoEntity noticeInfoEntity;

    private MyCouponPresent myCouponPresent;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as the contract view; jmp2Activity relies on that
        // presenter for type 10113.
        DaggerNewsNoticeDetailComponent
                .builder()
                .appComponent(appComponent)
                .newsNoticeDetailModule(new NewsNoticeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news_notice_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must come first: the setText calls below read noticeInfoEntity, which initViewData fills
        // from the Intent.
        initViewData();
        tvNewsNoticeDetailTitle.setText(noticeInfoEntity.getTitle());
        tvNewsNoticeDetailDate.setText(noticeInfoEntity.getSystime());
        tvNewsNoticeDetailContent.setText(noticeInfoEntity.getContent());
        // Every click is routed through NewsNoticeDetailClickListener, which may stop it before
        // viewClickListener runs.
        tvNewsNoticeDetailGo.setOnClickListener(clickListener);
    }
    private void initViewData(){
        if (getIntent() != null) {
            // Missing extras fall back to 0, so a missing msgSysType gives the title 系统通知.
            curPos = getIntent().getIntExtra("curPos", 0);
            msgSysType = getIntent().getIntExtra("msgSysType", 0);
            noticeInfoEntity = (NewsNoticeInfoEntity) getIntent().getSerializableExtra("noticeInfoEntity");
            // jsondata may be null; showGoAndSee and jmp2Activity both return early in that case.
            noticeDetailEntity = noticeInfoEntity.getJsondata();
        }
        setTitle(getTitleName());
        showGoAndSee();

        myCouponPresent = new MyCouponPresent(this,this);
    }

    //判断是否显示去看看键
    private void showGoAndSee() {
        if (noticeDetailEntity==null){
            return;
        }
        // Here type is preferred and msgtype is the fallback, the reverse of jmp2Activity; e.g.
        // type 0 and msgtype 90202 gives 90202 in both places, but type 5 and msgtype 90202 gives
        // 5 here.
        int type=noticeDetailEntity.getType();
        if (type==0){
            type=noticeDetailEntity.getMsgtype();
        }
        LogUtils.i("type", type);
        // && binds tighter than ||, so the button shows only when urlkey is non-empty and either
        // the type is 90202 or urlkey contains "youzan.com". This method only ever makes the
        // button visible; its starting visibility comes from the layout.
        if ((type==90202 && !TextUtils.isEmpty(noticeDetailEntity.getUrlkey())) ||
                !TextUtils.isEmpty(noticeDetailEntity.getUrlkey()) && noticeDetailEntity.getUrlkey().contains("youzan.com")){
            tvNewsNoticeDetailGo.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Maps msgSysType to the page title; e.g. 10 gives 物业通知, and any value not listed gives an
     * empty title.
     */
    private String getTitleName(){
        String strTitleName="";
        switch (msgSysType){
            case 0://系统通知
                strTitleName="系统通知";
                break;
            case 2:
                strTitleName="个人通知";
                break;
            case 10://物业通知
                strTitleName="物业通知";
                break;
            case 6:
                strTitleName="活动通知";
                break;
            case 7:
                strTitleName="订单通知";
                break;
            case 45:
                strTitleName="互动通知";
                break;
            default:
                strTitleName="";
                break;
        }
        return strTitleName;
    }
    /*-----------------------------------------------点击跳转------------------------------------------------*/
    private View.OnClickListener clickListener=new NewsNoticeDetailClickListener(this);

    /**
     * Only the go button's id leads anywhere; clicks from other views are ignored.
     */
    final void viewClickListener(View v) {
        switch (v.getId()){
            case R.id.tvNewsNoticeDetailGo:
                jmp2Activity();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the target screen from the notice type and its extra fields, then starts it with
     * startActAnim; when none was picked, nothing opens.
     */
    private void jmp2Activity() {
        Intent intent = new Intent();
        if (noticeDetailEntity==null){
            return;
        }
        // msgtype wins and type is only the fallback when msgtype is 0.
        int type = noticeDetailEntity.getMsgtype();
        if (type==0){
            type=noticeDetailEntity.getType();
        }
        //物业缴费
        if (type == 200501 || type == 200502 || type == 200504 || type == 200506) {
            intent.setClass(getActivity(), PropertyPayDetailActivity.class);
            String billingId = noticeDetailEntity.getExtendId();
            LogUtils.i("billingId", billingId);
            // With no billingId the detail screen still opens, just without that extra; a
            // non-numeric id makes Long.parseLong throw NumberFormatException.
            if (billingId!=null && !billingId.equals("")){
                intent.putExtra("billingId", Long.parseLong(billingId));
            }
            //物业水单
        } else if (type == 200503) {
            intent.setClass(getActivity(), RecordsDetailActivity.class);
            String extendId = noticeDetailEntity.getExtendId();
            if (extendId!=null && !extendId.equals("")){
                intent.putExtra("receiptId", Long.parseLong(extendId));
                // The only difference from type 200505 is isUnderLine: 1 here, 0 there.
                intent.putExtra("isUnderLine", 1);
            }
        //物业充值
        }else if (type == 200505) {
            intent.setClass(getActivity(), RecordsDetailActivity.class);
            String extendId = noticeDetailEntity.getExtendId();
            if (extendId!=null && !extendId.equals("")){
                intent.putExtra("receiptId", Long.parseLong(extendId));
                intent.putExtra("isUnderLine", 0);
            }
        //物业维修类通知
        }else if (type == 200601 || type == 200602 || type == 200603
                || type == 200604 || type == 200608 || type == 200609) {
            intent.setClass(getActivity(), MaintainOrder.class);
            intent.putExtra("isMe", true);
        }else if (type == 200605 || type == 200606 || type == 200607
                || type == 200610 || type == 200611) {
            intent.setClass(getActivity(), SuggestionDetailActivity.class);
            intent.putExtra("workOrderCode", noticeDetailEntity.getExtendId());
        }
        // A separate if chain, but its type values do not overlap the chain above, so at most one
        // branch in the method sets a target class.
        if (type == 300901 || type == 300902 || type == 300903 || type == 300904 || type == 300905
                || type == 300906 || type == 300907 || type == 300908 || type == 300909 || type == 300910
                || type == 300911 || type == 300912 || type == 300913 || type == 300914 || type == 300915
                || type == 300916 || type == 300917 || type == 300918) {
            intent.setClass(getActivity(), YouZanActivity.class);
        } else if (type==300919){
            intent.setClass(getActivity(), MyIntegralActivity.class);
        }else if (type == 50201){
            intent.setClass(getActivity(), TumbrelDetail.class);
            // Types 50201, 50202 and 50203 all open the same screen with the bike id.
            intent.putExtra("id", noticeDetailEntity.getBikeid());
        }else if (type == 50202){
            intent.setClass(getActivity(), TumbrelDetail.class);
            intent.putExtra("id", noticeDetailEntity.getBikeid());
        }else if (type == 50203){
            intent.setClass(getActivity(), TumbrelDetail.class);
            intent.putExtra("id", noticeDetailEntity.getBikeid());
        }
        else if (type == 30311 || type == 30312) {
            intent.setClass(getActivity(),  Neigh_QuestionDetail.class);
            intent.putExtra("tieziId", noticeDetailEntity.getPostid());
        }else if (type == 30492) {
            intent.setClass(getActivity(),  Me_Publish_New.class);
            intent.putExtra("entry", true);
        }else if (type == 30392) {
            intent.setClass(getActivity(),  Me_Balance_Withdrawal.class);
        }else if (type == 30999){
            intent.setClass(getActivity(),  Me_Balance_Withdrawal.class);
        }else if (type == 30093) {
            String tieziId = noticeDetailEntity.getPostid();
            int postType = noticeDetailEntity.getPosttype();
            // postType picks the screen: 0 a common post, 4 a room or carport post by houseType, 3
            // a question; 9 returns at once, and any other value leaves no target.
            if (postType==0){
                // An empty or null post id leaves no target, so nothing opens.
                if (tieziId!=null && !tieziId.equals("")){
                    intent.setClass(getActivity(),  Neigh_CommonDetail.class);
                    intent.putExtra("tieziId", tieziId);
                }
            }else if (postType==4){
                int houseType = noticeDetailEntity.getHousetype();
                // A houseType other than 10, 11, 30 or 31 leaves the intent without a target
                // class, and nothing opens.
                if (houseType==10 || houseType==11){
                    if (tieziId!=null && !tieziId.equals("")){
                        intent.setClass(getActivity(),  Neigh_RoomDetail.class);
                        intent.putExtra("tieziId", tieziId);
                        intent.putExtra("type", houseType);
                    }
                }else if (houseType==30 || houseType==31){
                    if (tieziId!=null && !tieziId.equals("")){
                        intent.setClass(getActivity(),  Neigh_CarportDetail.class);
                        intent.putExtra("tieziId", tieziId);
                        intent.putExtra("type", houseType);
                    }
                }
            }else if (postType==3){
                intent.setClass(getActivity(),  Neigh_QuestionDetail.class);
                intent.putExtra("tieziId", tieziId);
            }else if (postType==9){
                return;
            }
        }
        else if (type == 30092) {
            int rewardType = noticeDetailEntity.getRewardtype();
            // A rewardType of -1 leaves no target, so nothing opens.
            if (rewardType!= -1){
                intent.setClass(getActivity(), Me_Balance_Withdrawal.class);
            }
        }
        else if (type == 20101 || type == 20103 || type == 20102 || type == 20105){
            intent.setClass(getActivity(), MaintainOrder.class);
        }
        else if (type == 20201){
            //投诉
            intent.setClass(getActivity(), Me_Complaint.class);
        }
        else if (type == 80001){
            //优惠券
            intent.setClass(getActivity(),  GetMyTicketActivity.class);
        }
        else if (type == 80002){
            //come from shop
            intent.setClass(getActivity(), ActWebView.class);
            String orderId = noticeDetailEntity.getConvertid();
            // The address logs the user into the shop with the session token and user id, then
            // sends them to the order view; ret_url is already percent-encoded, so the order id is
            // appended as its last value.
            String pushval = "https://shop.example/mobile/index.php?app=member&act=login&allow=1&token=" +
                    LoginInfoManager.INSTANCE.getToken() + "&userid="+ LoginInfoManager.INSTANCE.getUser_id() +
                    "&ret_url=%2Fmobile%2Findex.php%3Fapp%3Dbuyer_order%26act%3Dview%26order_id%3D"+orderId;

            intent.putExtra("url",pushval);
        }
        else if(type == 10113) {
            //跳转到矫正
            mPresenter.checkCorrectionSet();
        }
        else if(type == 90101) {
            // For this type the post id comes from urlkey, not from postid.
            String tieziId = noticeDetailEntity.getUrlkey();

            int postType = noticeDetailEntity.getPosttype();
            if (postType==0){
                if (tieziId!=null && !tieziId.equals("")){
                    intent.setClass(getActivity(),  Neigh_CommonDetail.class);
                }
            }else if (postType==4){
                int houseType = noticeDetailEntity.getHousetype();
                if (houseType==10 || houseType==11){
                    if (tieziId!=null && !tieziId.equals("")){
                        intent.setClass(getActivity(),  Neigh_RoomDetail.class);
                        intent.putExtra("type", houseType);
                    }
                }else if (houseType==30 || houseType==31){
                    if (tieziId!=null && !tieziId.equals("")){
                        intent.setClass(getActivity(),  Neigh_CarportDetail.class);
                        intent.putExtra("type", houseType);
                    }
                }
            }else if (postType==3){
                intent.setClass(getActivity(),  Neigh_QuestionDetail.class);
            }else if (postType==9){
                return;
            }
            String pushId = noticeDetailEntity.getPushid();
            // These extras are added even when no target class was set; with no target nothing
            // starts, so they go unused then.
            intent.putExtra("tieziId", tieziId);
            intent.putExtra("pushid", pushId);
        }
        else if(type == 30001 || type == 30002) {
            int postType = noticeDetailEntity.getPosttype();
            String tieziId = noticeDetailEntity.getPostid();
            if (postType==0){
                if (tieziId!=null && !tieziId.equals("")){
                    intent.setClass(getActivity(),  Neigh_CommonDetail.class);
                    intent.putExtra("tieziId", tieziId);
                }
            }else if (postType==4){
                int houseType = noticeDetailEntity.getHousetype();
                if (houseType==10 || houseType==11){
                    if (tieziId!=null && !tieziId.equals("")){
                        intent.setClass(getActivity(),  Neigh_RoomDetail.class);
                        intent.putExtra("tieziId", tieziId);
                        intent.putExtra("type", houseType);
                    }
                }else if (houseType==30 || houseType==31){
                    if (tieziId!=null && !tieziId.equals("")){
                        intent.setClass(getActivity(),  Neigh_CarportDetail.class);
                        intent.putExtra("tieziId", tieziId);
                        intent.putExtra("type", houseType);
                    }
                }
            }else if (postType==3){
                intent.setClass(getActivity(),  Neigh_QuestionDetail.class);
                intent.putExtra("tieziId", tieziId);
            }else if (postType==9){
                return;
            }
        }
        else if(type == 10121 || type == 10122) {
            intent.setClass(getActivity(), MyHouseActivity.class);
        }
        else if(type == 90201 || type == 90202) {
            // The url is passed on unchecked, so an empty urlkey still opens the web view.
            String url = noticeDetailEntity.getUrlkey();

            intent.setClass(getActivity(),  ActWebView.class);
            intent.putExtra("url", url);
            intent.putExtra("pushid", noticeDetailEntity.getPushid());
        }else if ((type == 50003 || type == 50002) && noticeDetailEntity.getState() != 0
        && !TextUtils.isEmpty(noticeDetailEntity.getUserticketid())) {
            String logo = noticeDetailEntity.getLogo();
            int dataType=noticeDetailEntity.getType();
            String orderId = noticeDetailEntity.getOrderid();
        }
        // Branches that chose no screen leave the component null and nothing starts; that includes
        // 10113, which only asks the presenter and finishes in checkCorrectionSetSuccess.
        if (intent.getComponent() != null) {
            startActAnim(intent);
        }
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void checkCorrectionSetSuccess(int status) {
        // Only status 1 opens the recovery screen, flagged entryFrom; any other status shows the
        // switchtoast message.
        if (status == 1) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ParkRecoveryActivity.class);
            intent.putExtra("entryFrom",true);
            this.startActAnim(intent);
        }else
            ToastUtils.showShort(getResources().getString(R.string.switchtoast));

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ToastUtils.showShort(message);
    }

    @Override
    public Activity getActivity() {
        // Used as the Context for every setClass call in this class.
        return this;
    }
}
