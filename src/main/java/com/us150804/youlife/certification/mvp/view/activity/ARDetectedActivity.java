/*
 * Lets the user review a saved face photo for the AR key and submit it, or go back and capture a
 * new one. initData reads the photo path stored under a fixed preference key and, when it is
 * present, loads the file into ivPic. Clicks flow through onClick into onClickAdvice, which runs
 * onClickBody unless a jump-right tag on the view makes verifyJumpRight return true. Submitting
 * hands the path to the presenter's uploadImg. The contract callback submitARPicSuccess opens the
 * state screen with type 0 and closes this one.
 */
package com.us150804.youlife.certification.mvp.view.activity;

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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.certification.di.component.DaggerARDetectedComponent;
import com.us150804.youlife.certification.di.module.ARDetectedModule;
import com.us150804.youlife.certification.mvp.contract.ARDetectedContract;
import com.us150804.youlife.certification.mvp.presenter.ARDetectedPresenter;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

@Route(path = "/certification/ardetected")
public class ARDetectedActivity extends USBaseActivity<ARDetectedPresenter> implements ARDetectedContract.View,
    View.OnClickListener {

    /**
     * Built once when the class loads and shared by all clicks; each click adds only its own this,
     * target and argument.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    @BindView(R.id.ivCamera) ImageView ivCamera;
    @BindView(R.id.ivPic) ImageView ivPic;
    @BindView(R.id.tvSubmit) TextView tvSubmit;

    /**
     * Path read from preferences and kept so onClickBody can upload it; null or empty means there
     * is nothing to show or submit.
     */
    private String picPath;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("ARDetectedActivity.java", ARDetectedActivity.class))
            .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                    "com.us150804.youlife.certification.mvp.view.activity.ARDetectedActivity", "android.view.View", "v", "",
                    "void"), 86);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, point, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // The click runs unless the view carries a jump-right tag whose check takes over.
    private static final void onClickAdvice(ARDetectedActivity activity, View view, JoinPoint point,
                                                         AspectT aspect, ProceedingJoinPoint proceedingPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The view comes from the join point's arguments, so it is the same view that was passed
        // to onClick.
        View clickedView = (View) proceedingPoint.getArgs()[0];
        // A null tag stays null rather than turning into the text "null", so only a real tag
        // triggers the jump-right check.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(activity, view, proceedingPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(activity, view, proceedingPoint);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerARDetectedComponent
            .builder()
            .appComponent(appComponent)
            .aRDetectedModule(new ARDetectedModule(this))
            .build()
            .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detected;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        // Calls the private no-argument overload, not this method again, because the argument
        // lists differ.
        initData();
    }

    private void initTitle() {
        setTitle("人脸AR钥匙录入");
    }

    private void initData() {
        ivCamera.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        // An empty or missing value leaves ivPic as the layout draws it, and the submit click then
        // does nothing.
        picPath = USSPUtil.getString("certifict_face_ar_pic");
        if (!TextUtils.isEmpty(picPath)) {
            ArmsUtils.obtainAppComponentFromContext(ARDetectedActivity.this).imageLoader().loadImage(ARDetectedActivity.this,
                ImageConfigImpl
                    .builder()
                    .url("file://" + picPath)
                    .errorPic(R.mipmap.rent_pic_default)
                    .imageView(ivPic)
                    .build());
        }
    }

    /**
     * ivCamera leaves for the face detection route and closes this screen. tvSubmit uploads only
     * when a presenter is injected and a path exists, and otherwise stays silently on screen.
     */
    private static final void onClickBody(ARDetectedActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.ivCamera:
                ARouter.getInstance().build("/certification/arfacedetection").navigation();
                activity.killMyself();
                break;
            case R.id.tvSubmit:
                if (activity.mPresenter != null) {
                    if (!TextUtils.isEmpty(activity.picPath)) activity.mPresenter.uploadImg(activity.picPath);
                }
                break;
        }
    }

    @Override
    public void submitARPicSuccess() {
        // type 0 makes the state screen show the just-enrolled message.
        ARouter.getInstance().build("/certification/arcertifictstate").withInt("type", 0).navigation();
        killMyself();
    }
}
