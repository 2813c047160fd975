/*
 * Face-photo review step of certification, sharing picture paths with other screens through the
 * `CertifictManager` singleton under string keys. It shows the stored face photo if one exists.
 * The camera icon drops that photo and reopens face detection, and submit uploads the stored
 * pictures. An event on tag "extra_jump_certifictstate" clears all pictures, opens the status
 * screen and finishes. Leaving by the title back button or the back key also clears all stored
 * pictures.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.us150804.youlife.certification.di.component.DaggerDetectedComponent;
import com.us150804.youlife.certification.di.module.DetectedModule;
import com.us150804.youlife.certification.mvp.contract.DetectedContract;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.presenter.DetectedPresenter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Route string is spelled as written; callers must use it exactly.
 */
@Route(path = "/certification/detectedacitvity")
public class DetectedActivity extends USBaseActivity<DetectedPresenter> implements DetectedContract.View, View.OnClickListener {

    @BindView(R.id.ivCamera) ImageView ivCamera;
    @BindView(R.id.ivPic) ImageView ivPic;
    @BindView(R.id.tvSubmit) TextView tvSubmit;

    /**
     * Both are set in `initData` and used there to load the face preview.
     */
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_detected;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDetectedComponent
                .builder()
                .appComponent(appComponent)
                .detectedModule(new DetectedModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitle();
        initData();
    }

    private void initTitle() {
        setTitle("人脸拍照");
        // The title back arrow clears every stored picture before finishing, matching the back-key
        // path in `dispatchKeyEvent`.
        View back = findViewById(R.id.ivLeft);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CertifictManager
                        .INSTANCE
                        .clearAllPic();
                killMyself();
            }
        });
    }

    private void initData(){
        ivCamera.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        mAppComponent = ArmsUtils.obtainAppComponentFromContext(this);
        mImageLoader = mAppComponent.imageLoader();

        String faceImage = CertifictManager
                .INSTANCE
                .getPic("certifict_face_pic");
        if (!TextUtils.isEmpty(faceImage)){
            mImageLoader.loadImage(this,
                    ImageConfigImpl
                            .builder()
                            .url("file://"+faceImage)
                            .errorPic(R.mipmap.rent_pic_default)
                            .imageView(ivPic)
                            .build());
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles the back key on any action other than key-up and consumes it; other keys and the
        // key-up event fall through to the default handling.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP){
            CertifictManager
                    .INSTANCE
                    .clearAllPic();
            killMyself();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            // Opens face detection first, then drops only the face photo so the card photos
            // survive, then finishes this screen.
            case R.id.ivCamera:
                ARouter
                        .getInstance()
                        .build("/certification/facedetectionacitvity")
                        .navigation();
                CertifictManager
                        .INSTANCE
                        .clearPic("certifict_face_pic");

                killMyself();
                break;
            case R.id.tvSubmit:
                String front = CertifictManager.INSTANCE.getPic("certifict_card_positive");
                String behind = CertifictManager.INSTANCE.getPic("certifict_card_inpositive");
                String face = CertifictManager.INSTANCE.getPic("certifict_face_pic");
                List<String> items = new ArrayList<>();

                // With either card side missing, only the face is sent; otherwise the list is
                // front, back, face. For example, a stored front but an empty back yields a
                // one-item list holding the face path.
                if (TextUtils.isEmpty(front) || TextUtils.isEmpty(behind))
                {
                    items.add(face);
                }else{
                    items.add(front);
                    items.add(behind);
                    items.add(face);
                }

                CertifictManager
                        .INSTANCE
                        .setContext(this)
                        .uploadPic(items);
                break;
        }
    }

    /**
     * Clears the shared pictures before moving on, so a later certification starts without
     * leftover photos.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_jump_certifictstate")
    public void jumpCertifictState(String state){
        CertifictManager
                .INSTANCE
                .clearAllPic();
        ARouter
                .getInstance()
                .build("/certification/certificationstateactivity")
                .navigation();
        killMyself();
    }

    /**
     * Both loading overrides only call the base behaviour.
     */
    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
