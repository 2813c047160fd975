/*
 * Runs the ID-card upload step of certification. The user scans each side of the card with the OCR
 * camera, the recognised fields are merged into the shared AuthenticationInfo held by
 * CertifictManager, and the name and number fields are refilled from it. Setup clears the stored
 * pictures, wires the click handlers and asks for storage and camera permission; the card tiles
 * open the camera only when both permissions are granted. tvNext checks the typed name and
 * 18-digit ID number, writes them back into the shared info and moves on to face detection.
 * Leaving through the back arrow or the back key calls clearPic for both card sides first.
 */
package com.us150804.youlife.certification.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.arms.ImageConfigImpl;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.certification.di.component.DaggerCertifictCardComponent;
import com.us150804.youlife.certification.di.module.CertifictCardModule;
import com.us150804.youlife.certification.mvp.contract.CertifictCardContract;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.presenter.CertifictCardPresenter;
import com.us150804.youlife.mine.mvp.model.AuthenticationInfo;

import java.util.List;

import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;

/**
 * ARouter path other screens use to open this one.
 */
@Route(path = "/certification/certifictcardactivity")
public class CertifictCardActivity extends USBaseActivity<CertifictCardPresenter> implements CertifictCardContract.View, View.OnClickListener {
    /**
     * Both card tiles start the camera with this same code, so the side that was scanned is read
     * from the recognition result, not from the request code.
     */
    private static final int REQUEST_CODE_OCR = 1;

    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvRequire)
    TextView tvRequire;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.etIdNum)
    TextView etIdNum;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llPositive)
    RelativeLayout llPositive;
    @BindView(R.id.llInPosition)
    RelativeLayout llInPosition;
    @BindView(R.id.ivPositive)
    ImageView ivPositive;
    @BindView(R.id.ivInPositive)
    ImageView ivInPositive;
    @BindView(R.id.ivPositiveBG)
    ImageView ivPositiveBG;
    @BindView(R.id.ivInPositiveBG)
    ImageView ivInPositiveBG;
    /**
     * Set in the no-argument initData; recIDCard uses it to show the scanned images.
     */
    private ImageLoader mImageLoader;
    private AppComponent mAppComponent;


    /**
     * Builds the Dagger component from the app component and a module that holds this view, then
     * injects this activity, which sets its presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCertifictCardComponent
                .builder()
                .appComponent(appComponent)
                .certifictCardModule(new CertifictCardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certifict_card;
    }

    /**
     * Calls clearAllPic before anything else, so a new visit does not show images from an earlier
     * attempt; it then calls the private no-argument overload, not itself.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        CertifictManager.INSTANCE.clearAllPic();
        initTitle();
        initData();
    }

    private void initTitle() {
        setTitle("上传身份证");
        // Calls clearPic for both sides before closing, the same as the back-key path in
        // dispatchKeyEvent.
        ivLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CertifictManager.INSTANCE.clearPic("certifict_card_positive");
                CertifictManager.INSTANCE.clearPic("certifict_card_inpositive");
                killMyself();
            }
        });
    }

    /**
     * Permission is requested here at setup, so the first tap on a card tile usually finds it
     * already granted.
     */
    private void initData() {
        mAppComponent = ArmsUtils.obtainAppComponentFromContext(this);
        mImageLoader = mAppComponent.imageLoader();
        llPositive.setOnClickListener(this);
        llInPosition.setOnClickListener(this);
        tvRequire.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        requestPermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRequire:
                ARouter.getInstance().build("/certification/uploadcardrequireactivity").navigation();
                break;
            case R.id.llPositive:
                // The recognizer singleton is configured on every tap, right before the camera
                // starts; the front and back tiles use identical settings.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    CardOcrRecogConfigure.getInstance()
                            .initLanguage(getApplicationContext())
                            .setSaveCut(true)
                            .setnMainId(2)
                            .setnSubID(0)
                            .setFlag(0)
                            .setnCropType(0)
                            .setSavePath(new DefaultPicSavePath(this, false));
                    startActivityForResult(new Intent(this, CardsCameraActivity.class), REQUEST_CODE_OCR);
                } else {
                    // If either permission is missing, no camera is opened; the request runs
                    // again, and a denial leads to the settings dialog.
                    requestPermission();
                }
                break;
            case R.id.llInPosition:
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
                    CardOcrRecogConfigure.getInstance()
                            .initLanguage(getApplicationContext())
                            .setSaveCut(true)
                            .setnMainId(2)
                            .setnSubID(0)
                            .setFlag(0)
                            .setnCropType(0)
                            .setSavePath(new DefaultPicSavePath(this, false));
                    startActivityForResult(new Intent(this, CardsCameraActivity.class), REQUEST_CODE_OCR);
                } else {
                    requestPermission();
                }
                break;
            // The checks run in order: empty name, then empty number, then the 18-digit format.
            // The first failure shows a toast and returns without navigating, so a 15-digit number
            // passes the empty check but stops at isIDCard18.
            case R.id.tvNext:
                String name = etName.getText().toString().trim();
                String idnum = etIdNum.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(idnum)) {
                    ToastUtils.showShort("身份证号不能为空");
                    return;
                }
                if (!RegexUtils.isIDCard18(idnum)) {
                    ToastUtils.showShort("请输入合法身份证号");
                    return;
                }
                // Only the name and ID number are overwritten, so the fields taken from the OCR,
                // such as birthday or issuing authority, carry through to the next step.
                AuthenticationInfo authenticationInfo = CertifictManager.INSTANCE.getAuthenticationInfo();
                authenticationInfo.setName(name);
                authenticationInfo.setIdNo(idnum);
                CertifictManager.INSTANCE.setAuthenticationInfo(authenticationInfo);
                ARouter.getInstance().build("/certification/facedetectionacitvity").navigation();
                // Closes this screen after navigating, so it is not left behind face detection.
                killMyself();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled camera or any other request code is ignored.
        if (resultCode == -1 && requestCode == REQUEST_CODE_OCR) {
            if (data != null) {
                final Bundle resultBundle = data.getBundleExtra("resultbundle");
                if (resultBundle != null) {
                    final ResultMessage resultMsg = (ResultMessage) resultBundle.getSerializable("resultMessage");
                    // Only the first saved image path is used for display and storage.
                    String[] picpath = resultBundle.getStringArray("picpath");
                    String s = picpath[0];
                    recIDCard(resultMsg, s);
                } else {
                    // A result with no bundle counts as a failed recognition, and the camera's
                    // error extra is shown in the toast.
                    ToastUtils.showShort("识别失败" + data.getStringExtra("error"));
                }
            }
        }
    }

    /**
     * Branches on ReturnRecogIDCard. Any other value, such as a scan of a different document, only
     * shows a toast asking for a second-generation ID card, and neither the pictures nor the info
     * change.
     */
    private void recIDCard(ResultMessage resultMsg, String imgpath) {
        // 2: front side of the ID card, 3: back side
        if (resultMsg.ReturnRecogIDCard == 2) {
            ivPositiveBG.setVisibility(View.GONE);
            CertifictManager.INSTANCE.savePic("certifict_card_positive", imgpath);
            mImageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url("file://" + imgpath)
                    .errorPic(R.mipmap.rent_pic_default)
                    .imageView(ivPositive)
                    .build());
            // Front-side indexes used here: 1 name, 2 sex, 3 nationality, 4 birthday, 5 residence,
            // 6 ID number; index 0 is not read.
            AuthenticationInfo authenticationInfo = CertifictManager.INSTANCE.getAuthenticationInfo();
            authenticationInfo.setName(resultMsg.GetRecogResult[1]);
            authenticationInfo.setNationality(resultMsg.GetRecogResult[3]);
            authenticationInfo.setBirthday(resultMsg.GetRecogResult[4]);
            authenticationInfo.setResidence(resultMsg.GetRecogResult[5]);
            authenticationInfo.setIdNo(resultMsg.GetRecogResult[6]);
            // Sex is 1 only when index 2 equals "男" (male); any other text, including an empty or
            // misread value, becomes 2.
            authenticationInfo.setSex(!TextUtils.equals("男", resultMsg.GetRecogResult[2]) ? 2 : 1);
            CertifictManager.INSTANCE.setAuthenticationInfo(authenticationInfo);
            // Refreshes the two text fields, so a new front scan replaces whatever the user typed.
            setInfo();
        } else if (resultMsg.ReturnRecogIDCard == 3) {
            ivInPositiveBG.setVisibility(View.GONE);
            CertifictManager.INSTANCE.savePic("certifict_card_inpositive", imgpath);
            mImageLoader.loadImage(this, ImageConfigImpl.builder()
                    .url("file://" + imgpath)
                    .errorPic(R.mipmap.rent_pic_default)
                    .imageView(ivInPositive)
                    .build());
            // Back-side indexes used here: 1 issuing authority, 3 start date, 4 end date. Name and
            // number stay as they are, so scanning the back after the front keeps the front's
            // data.
            AuthenticationInfo authenticationInfo = CertifictManager.INSTANCE.getAuthenticationInfo();
            authenticationInfo.setAuthority(resultMsg.GetRecogResult[1]);
            authenticationInfo.setStartDate(resultMsg.GetRecogResult[3]);
            authenticationInfo.setEndDate(resultMsg.GetRecogResult[4]);
            CertifictManager.INSTANCE.setAuthenticationInfo(authenticationInfo);
            setInfo();
        } else {
            ToastUtils.showShort("请扫描二代身份证");
        }
    }

    /**
     * Copies the name and ID number from the shared info into the two text fields, so they always
     * show the latest merged values.
     */
    private void setInfo() {
        StringBuilder stringBuilder = new StringBuilder();
        AuthenticationInfo authenticationInfo = CertifictManager.INSTANCE.getAuthenticationInfo();
        stringBuilder.append("姓名：").append(authenticationInfo.getName()).append("\n").append("身份证号：").append(authenticationInfo.getIdNo());
        etName.setText(authenticationInfo.getName());
        etIdNum.setText(authenticationInfo.getIdNo());
    }

    private void requestPermission() {
        // Asks only when at least one of the two permissions is missing. Success does nothing,
        // because each tile tap checks again before opening the camera.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                }

                // A plain denial and a "never ask again" denial both open the same dialog.
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showDialogStoragePermission();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showDialogStoragePermission();
                }
            }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }

    /**
     * Shows a dialog with cancel and confirm. Confirm opens the app's system settings page, which
     * is the only way left to grant the permissions once "never ask again" has been chosen.
     */
    private void showDialogStoragePermission() {
        QMUIDialogBuilderShow builder = new QMUIDialogBuilderShow(this);
        builder.setActionDivider(1, R.color.qmui_divider, 0, 0);
        builder.addAction(0, "取消", 2, new QMUIDialogAction.ActionListener() {

            @Override
            public void onClick(QMUIDialog dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.addAction(0, "确定", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int which) {
                dialog.dismiss();
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        builder.setTitle("提示");
        builder.setMessage("需要打开存储和相机权限，去授权！");
        builder.create(R.style.DialogTheme2).show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on any back-key event that is not ACTION_UP, usually the key-down, and returns
        // true, so the event never reaches super and the default back handling does not run. Other
        // keys pass through unchanged.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                CertifictManager.INSTANCE.clearPic("certifict_card_positive");
                CertifictManager.INSTANCE.clearPic("certifict_card_inpositive");
                killMyself();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
