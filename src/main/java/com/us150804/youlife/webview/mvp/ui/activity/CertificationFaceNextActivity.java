/*
 * Shows an instruction screen before face capture. It reads the four identity extras, displays a
 * tip, and when next is tapped forwards those extras to CertificationFaceActivity. It stays below
 * the capture screen and closes itself when that screen posts either the success or the failure
 * EventBus tag.
 */
package com.us150804.youlife.webview.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.webview.di.component.DaggerCertificationFaceNextComponent;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceNextContract;
import com.us150804.youlife.webview.mvp.presenter.CertificationFaceNextPresenter;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CertificationFaceNextActivity extends USBaseActivity<CertificationFaceNextPresenter> implements CertificationFaceNextContract.View {
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Held only so they can be copied onto the intent for the capture screen.
     */
    String realNameId;
    String realName;
    String idFrontUrl;
    String idBackUrl;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certification_face_next;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCertificationFaceNextComponent.builder()
                .appComponent(appComponent).view(this)
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("人脸识别");
        // A missing extra yields null rather than an exception, so these fields can be null and
        // are forwarded that way.
        try {
            realNameId = getIntent().getStringExtra("realNameId");
        } catch (Exception e) {
            e.printStackTrace();
            realNameId = "";
        }
        try {
            realName = getIntent().getStringExtra("realName");
        } catch (Exception e) {
            e.printStackTrace();
            realName = "";
        }
        try {
            idFrontUrl = getIntent().getStringExtra("idFrontUrl");
        } catch (Exception e) {
            e.printStackTrace();
            idFrontUrl = "";
        }
        try {
            idBackUrl = getIntent().getStringExtra("idBackUrl");
        } catch (Exception e) {
            e.printStackTrace();
            idBackUrl = "";
        }
        tvTip.setText("拍摄您本人人脸，" + "请确保正对手机，光线充足" + "\n");
        // Each tap starts a new capture activity; this screen is not finished here, so it remains
        // in the back stack.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras are copied unchanged under the same keys that
                // CertificationFaceActivity reads back in initData.
                Intent intent = new Intent(CertificationFaceNextActivity.this,CertificationFaceActivity.class);
                intent.putExtra("realNameId",realNameId);
                intent.putExtra("realName",realName);
                intent.putExtra("idFrontUrl",idFrontUrl);
                intent.putExtra("idBackUrl",idBackUrl);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread when the capture screen reports a successful comparison; the string
     * payload is not used.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_face_success")
    public void certificationSuce(String msg) {
        killMyself();
    }

    /**
     * The capture screen opens CertificationActivity together with this tag, so this screen closes
     * instead of staying beneath it.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_face_fail")
    public void certificationFail(String msg) {
        killMyself();
    }
}
