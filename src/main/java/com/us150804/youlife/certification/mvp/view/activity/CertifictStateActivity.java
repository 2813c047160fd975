/*
 * Shows the user's real-name face certification status. On start, `initData` sets this activity as
 * the context of the `CertifictManager` singleton and asks it for real-name info. `refreshState`
 * receives an `AuthenticationInfo` posted on the event bus under tag "extra_refresh_certifict" and
 * fills the name, ID, validity and photo. It then sets the status texts and which views show from
 * the numeric state. State 0 and the certification button both send the user to the card entry
 * route and close this screen.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.certification.di.component.DaggerCertifictStateComponent;
import com.us150804.youlife.certification.di.module.CertifictStateModule;
import com.us150804.youlife.certification.mvp.contract.CertifictStateContract;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.presenter.CertifictStatePresenter;
import com.us150804.youlife.mine.mvp.model.AuthenticationInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * `DetectedActivity` navigates to this exact route string, so a change here must be made there
 * too.
 */
@Route(path = "/certification/certificationstateactivity")
public class CertifictStateActivity extends USBaseActivity<CertifictStatePresenter> implements CertifictStateContract.View, View.OnClickListener {

    /**
     * Filled by the generated view binding; each id must exist in the layout returned by
     * `initView` or binding fails.
     */
    @BindView(R.id.tvState) TextView tvState;
    @BindView(R.id.tvStateTip) TextView tvStateTip;
    @BindView(R.id.tvName) TextView tvName;
    @BindView(R.id.tvExpire) TextView tvExpire;
    @BindView(R.id.tvIDCard) TextView tvIDCard;
    @BindView(R.id.tvValidity) TextView tvValidity;
    @BindView(R.id.tvReason) TextView tvReason;
    @BindView(R.id.ivPic) ImageView ivPic;
    @BindView(R.id.tvCertification) TextView tvCertification;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certifict_state;
    }

    /**
     * Builds the Dagger component around a module holding this view, then injects the presenter
     * through the generated members injector.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCertifictStateComponent
                .builder()
                .appComponent(appComponent)
                .certifictStateModule(new CertifictStateModule(this))
                .build()
                .inject(this);
    }

    /**
     * Delegates to the private no-argument `initData` overload, which is a different method, not a
     * recursive call.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initData();
    }

    private void initTitle() {
        setTitle("认证状态");
    }

    private void initData(){
        // `setContext` must come before `realNameInfo`, since the manager is a shared singleton
        // and the call chains off the returned instance.
        CertifictManager
                .INSTANCE
                .setContext(this).realNameInfo();

        tvCertification.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread so views can be touched directly; a null event is ignored and
     * leaves the screen unchanged.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_refresh_certifict")
    public void refreshState(AuthenticationInfo info){
        if(info == null)return;
        tvName.setText(String.format("姓名：%s",info.getName()));
        tvIDCard.setText(String.format("身份证：%s",info.getIdNo()));
        // Validity is shown only when both dates are present; otherwise it is cleared so text from
        // an earlier event does not linger.
        if (!TextUtils.isEmpty(info.getStartDate()) && !TextUtils.isEmpty(info.getEndDate())){
            tvValidity.setText(String.format("有效期：%s至%s",info.getStartDate(),info.getEndDate()));
        }else{
            tvValidity.setText("");
        }

        // Loads the third image of the info as a circle, falling back to the default picture if
        // loading fails.
        ArmsUtils
                .obtainAppComponentFromContext(this)
                .imageLoader()
                .loadImage(this, ImageConfigImpl.builder()
                        .url(info.getImg3())
                        .errorPic(R.mipmap.rent_pic_default)
                        .imageView(ivPic)
                        .isCircle(true)
                        .build());

        //0未认证/1已通过/2待审核/3已驳回
        switch (info.getState()) {
            // Not yet certified: go to card entry and finish, so back does not return to an empty
            // status screen.
            case 0:
                ARouter
                        .getInstance()
                        .build("/certification/certifictcardactivity")
                        .navigation();
                killMyself();
                break;
            case 1:
                String endDate = info.getEndDate();
                String startDate = info.getStartDate();
                boolean isExpire = false;
                // The expiry check runs only when both dates exist and the end date is not the
                // literal "长期"; in all other cases `isExpire` stays false. An end date parsed as
                // yyyy-MM-dd that falls before now marks the record expired; a date that fails to
                // parse counts as not expired.
                if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate) && !TextUtils.equals("长期",endDate)){
                    Date date = TimeUtils.string2Date(endDate, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                    isExpire = date != null && date.before(TimeUtils.getNowDate());
                }

                // Expired passes use the grey colour and show both the expiry note and the
                // re-certify button; valid passes hide both.
                if (isExpire){
                    tvState.setText("身份信息已失效");
                    tvState.setTextColor(Color.parseColor("#4A4A4A"));
                    tvStateTip.setText("请重新进行人脸实名认证");
                    tvExpire.setVisibility(View.VISIBLE);
                    tvCertification.setVisibility(View.VISIBLE);
                }else{
                    tvState.setText("已完成人脸实名认证");
                    tvState.setTextColor(Color.parseColor("#2E8FFF"));
                    tvStateTip.setText("请核实房产信息审核通过即可正常通行");
                    tvExpire.setVisibility(View.GONE);
                    tvCertification.setVisibility(View.GONE);
                }
                // No rejection reason applies to a passed record, whether expired or not.
                tvReason.setVisibility(View.GONE);
                break;
            case 2:
                tvState.setText("人脸实名认证正在审核");
                tvState.setTextColor(Color.parseColor("#2E8FFF"));
                tvStateTip.setText("请耐心等待审核");
                tvExpire.setVisibility(View.GONE);
                tvCertification.setVisibility(View.GONE);
                tvReason.setVisibility(View.GONE);
                break;
            // Rejected: the re-certify button and reason are shown, with a placeholder reason when
            // remarks are empty.
            case 3:
                tvState.setText("人脸实名认证已被驳回");
                tvState.setTextColor(Color.parseColor("#4A4A4A"));
                tvStateTip.setText("请重新提交人脸实名认证信息");
                tvExpire.setVisibility(View.GONE);
                tvCertification.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(info.getRemarks())){
                    tvReason.setText(String.format("驳回原因：%s",info.getRemarks()));
                }else{
                    tvReason.setText("驳回原因：未填写");
                }
                break;

            // An unknown state clears both texts and offers the button, but keeps whatever text
            // colour was last set.
            default:
                tvState.setText("");
                tvStateTip.setText("");
                tvExpire.setVisibility(View.GONE);
                tvCertification.setVisibility(View.VISIBLE);
                tvReason.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the certification button is handled; it redirects exactly as state 0 does.
     */
    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tvCertification:
                    ARouter
                            .getInstance()
                            .build("/certification/certifictcardactivity")
                            .navigation();
                    killMyself();
                break;
        }
    }
}
