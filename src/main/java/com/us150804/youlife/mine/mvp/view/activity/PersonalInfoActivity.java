/*
 * Shows the signed-in user's profile summary: avatar, real-name verification state, face capture
 * state, account phone and linked third-party accounts. Each row's tap opens the matching screen.
 * The rows are filled from LoginInfoManager.INSTANCE in initData and filled again whenever the
 * presenter reports success. onResume reloads the avatar and asks the presenter for fresh user
 * info and the bind list. The presenter answers through getMyUserInfoSuccess, which redraws every
 * row except the bind text, and getBindListSuccess, which fills the bind text. Navigation goes
 * through ARouter paths, except the bind row, which opens Me_Bind with an Intent.
 */
package com.us150804.youlife.mine.mvp.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.mine.di.component.DaggerPersonalInfoComponent;
import com.us150804.youlife.mine.di.module.PersonalInfoModule;
import com.us150804.youlife.mine.mvp.contract.PersonalInfoContract;
import com.us150804.youlife.mine.mvp.model.entity.ThirdBindListEntity;
import com.us150804.youlife.mine.mvp.presenter.PersonalInfoPresenter;
import com.us150804.youlife.mine_old.Me_Bind;

import java.util.List;

@SuppressLint("NonConstantResourceId")
@Route(path = "/mine/personalInfo")
public class PersonalInfoActivity extends USBaseActivity<PersonalInfoPresenter> implements PersonalInfoContract.View, View.OnClickListener {
    /**
     * These fields are assigned by view id once the layout is set. The three setters that write
     * into the avatar, verification and capture views return early when their view is null.
     */
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rlMePersonalInfoHeader)//我的：个人信息-头像
            RelativeLayout rlMePersonalInfoHeader;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.civMePersonalInfoHeader)//我的：个人信息-头像icon
            CircleImageView civMePersonalInfoHeader;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rlMePersonalInfoVerified)//我的：个人信息-认证
            RelativeLayout rlMePersonalInfoVerified;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvMePersonalInfoVerified)//我的：个人信息-是否认证
            TextView tvMePersonalInfoVerified;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rlMePersonalInfoAR)//我的：个人信息-ar
            RelativeLayout rlMePersonalInfoAR;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvMePersonalInfoAR)//我的：个人信息-是否采集信息
            TextView tvMePersonalInfoAR;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvMePersonalInfoAccount)//我的：个人信息-账号
            TextView tvMePersonalInfoAccount;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rlMePersonalInfoBind)//我的：个人信息-绑定
            RelativeLayout rlMePersonalInfoBind;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tvMePersonalInfoBind)//我的：个人信息-是否绑定第三方
            TextView tvMePersonalInfoBind;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal_info; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    /**
     * Passes this activity into PersonalInfoModule as the contract view, then injects. mPresenter
     * is set only after inject runs, and onResume checks it for null before any request.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPersonalInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personalInfoModule(new PersonalInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * The title is set first, then the rows are filled, and only then are click listeners
     * attached, so a tap always finds filled rows.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人信息");
        initViewData();
        initListener();
    }

    /**
     * 设置控件
     */
    private void initViewData() {
        setHeader();
        setVerifiedStr();
        setARStr();
        // Shows the stored phone number as the account, unformatted.
        tvMePersonalInfoAccount.setText(LoginInfoManager.INSTANCE.getUser_phone());
    }

    private void initListener() {
        rlMePersonalInfoHeader.setOnClickListener(this);
        rlMePersonalInfoVerified.setOnClickListener(this);
        rlMePersonalInfoAR.setOnClickListener(this);
        rlMePersonalInfoBind.setOnClickListener(this);
    }

    /**
     * Loads the stored avatar URL into the circular view. If the load fails, the loader shows
     * default_header instead. This method is called from both initViewData and onResume.
     */
    private void setHeader() {
        if (civMePersonalInfoHeader == null) {
            return;
        }
        ImageLoader loader = ArmsUtils.obtainAppComponentFromContext(this).imageLoader();
        loader.loadImage(this,
                ImageConfigImpl.builder()
                        .url(LoginInfoManager.INSTANCE.getUser_pic())
                        .errorPic(R.mipmap.default_header)
                        .imageView(civMePersonalInfoHeader)
                        .build());
    }

    /**
     * Dispatches on the tapped row's id. Rows with no case do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlMePersonalInfoAR://我的：个人信息-AR
                // A capture value of 1 means not yet captured and opens face detection. Any other
                // value opens the state screen with type 1. For example, getAR() == 0 routes to
                // arcertifictstate with type=1.
                if (LoginInfoManager.INSTANCE.getAR() == 1) {//未采集
                    ARouter.getInstance().build("/certification/arfacedetection").navigation();
                } else {//已采集
                    ARouter.getInstance()
                            .build("/certification/arcertifictstate")
                            .withInt("type", 1)
                            .navigation();
                }
                break;
            //我的：个人信息-绑定
            case R.id.rlMePersonalInfoBind:
                jmp2Me_Bind();
                break;
            case R.id.rlMePersonalInfoHeader://我的：个人信息-头像
                jmp2MeEditInfoActivity();
                break;
            case R.id.rlMePersonalInfoVerified:
                // Only 0 opens card certification. Every other value, 1 through 4 or unknown,
                // opens the certification state screen.
                if (LoginInfoManager.INSTANCE.getRealname() == 0) {//未认证
                    ARouter.getInstance().build("/certification/certifictcardactivity").navigation();
                } else {
                    ARouter.getInstance().build("/certification/certificationstateactivity").navigation();
                }
                break;
        }
    }

    /**
     * 跳转至编辑我的信息
     */
    private void jmp2MeEditInfoActivity() {
        ARouter.getInstance().build("/mine/editInfo").navigation();
    }

    /**
     * 绑定
     */
    private void jmp2Me_Bind() {
        // Started through startActAnim from the base activity rather than through ARouter.
        Intent intent = new Intent(this, Me_Bind.class);
        startActAnim(intent);
    }

    //设置个人信息-是否认证数据
    private void setVerifiedStr() {
        if (tvMePersonalInfoVerified == null) {
            return;
        }
        String verifiedStr;
        String verifiedColor;
        // Maps the real-name code to a label and colour: 0 is grey, 1 is green, and 2, 3 and 4
        // share #FB6D7E. Any other code shows as unverified in grey. For example, a code of 3
        // gives "认证失败" in #FB6D7E.
        switch (LoginInfoManager.INSTANCE.getRealname()) {
            case 0://未认证
                verifiedStr = "未认证";
                verifiedColor = "#9B9B9B";
                break;
            case 1://已认证
                verifiedStr = "已认证";
                verifiedColor = "#35d389";
                break;
            case 2://认证中
                verifiedStr = "认证中";
                verifiedColor = "#FB6D7E";
                break;
            case 3://认证失败
                verifiedStr = "认证失败";
                verifiedColor = "#FB6D7E";
                break;
            case 4://已过期
                verifiedStr = "已过期";
                verifiedColor = "#FB6D7E";
                break;
            default://未认证
                verifiedStr = "未认证";
                verifiedColor = "#9B9B9B";
                break;
        }
        tvMePersonalInfoVerified.setText(verifiedStr);
        tvMePersonalInfoVerified.setTextColor(Color.parseColor(verifiedColor));
    }

    //设置个人信息-AR识别数据
    private void setARStr() {
        if (tvMePersonalInfoAR == null) {
            return;
        }
        String ARStr;
        //AR是否采集-0:已采集；1：未采集
        String ARStrColor = "#9B9B9B";
        // For example, getAR() == 0 gives "已录入" in #4A4A4A, while 1 or 7 gives "未录入" in grey.
        switch (LoginInfoManager.INSTANCE.getAR()) {
            case 0:
                ARStr = "已录入";
                ARStrColor = "#4A4A4A";
                break;
            case 1:
                ARStr = "未录入";
                break;
            default:
                ARStr = "未录入";
                break;
        }

        tvMePersonalInfoAR.setText(ARStr);
        tvMePersonalInfoAR.setTextColor(Color.parseColor(ARStrColor));
    }

    @Override
    public void getBindListSuccess(List<ThirdBindListEntity> list) {
        // Appends a space plus the name of each bound account, in list order. Unbound entries and
        // types outside 1 to 3 add nothing. For example, [type 2 bound, type 1 unbound, type 3
        // bound] gives " 微信 微博", and an empty list clears the text.
        StringBuilder sb = new StringBuilder();
        for (ThirdBindListEntity entity : list) {
            String type = "";
            switch (entity.getType()) {
                case 1:
                    type = entity.getIsbinding() == 1 ? " QQ" : "";
                    break;
                case 2:
                    type = entity.getIsbinding() == 1 ? " 微信" : "";
                    break;
                case 3:
                    type = entity.getIsbinding() == 1 ? " 微博" : "";
                    break;
            }
            sb.append(type);
        }
        tvMePersonalInfoBind.setText(sb.toString());
    }

    @Override
    public void getMyUserInfoSuccess() {
        // Redraws avatar, verification, capture and account from stored login data. The bind text
        // is left to getBindListSuccess.
        initViewData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to the foreground. The avatar is redrawn from
        // stored data right away, before either request answers.
        setHeader();
        if (mPresenter != null) {
            mPresenter.getMyUserInfo();
            mPresenter.getBindList();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * On failure the bind text keeps whatever it last showed.
     */
    @Override
    public void getBindListFailure() {
    }
}
