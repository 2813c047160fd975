/*
 * Lets the user capture the front and back of an identity card, uploads each image, and only then
 * allows moving on to the face-check screen. Tapping either card area starts the card camera
 * through getIdCard, or asks for storage and camera permission if either is missing.
 * onActivityResult takes the recognised text and picture path and hands them to the presenter's
 * uploadPic. The presenter answers through uploadPicSuc, which fills the image views, the name and
 * ID fields and the two URLs. Next is enabled only when the name, ID number and both URLs are
 * non-empty; both text watchers and uploadPicSuc repeat this check.
 */
package com.us150804.youlife.webview.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.us150804.youlife.R;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.views.FgmtNavTitle;
import com.us150804.youlife.webview.di.component.DaggerCertificationComponent;
import com.us150804.youlife.webview.mvp.contract.CertificationContract;
import com.us150804.youlife.webview.mvp.model.entity.UploadPicEntity;
import com.us150804.youlife.webview.mvp.presenter.CertificationPresenter;

import java.io.File;
import java.util.List;

import kernal.idcard.android.ResultMessage;
import kernal.idcard.camera.CardOcrRecogConfigure;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 身份认证选择
 */
public class CertificationActivity extends USSelectImageActivity<CertificationPresenter> implements CertificationContract.View, View.OnClickListener {

    /**
     * onActivityResult matches this request code to pick out results from the card camera.
     */
    private static final int REQUEST_SCANACTIVITY = 100;

    @BindView(R.id.llPositive)
    RelativeLayout llPositive;

    @BindView(R.id.llInPosition)
    RelativeLayout llInPosition;

    @BindView(R.id.etName)
    EditText etName;

    @BindView(R.id.etIDNumber)
    EditText etIDNumber;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.ivInPositive)
    ImageView ivInPositive;

    @BindView(R.id.ivPositive)
    ImageView ivPositive;

    @BindView(R.id.tvTip)
    TextView tvTip;

    private FgmtNavTitle fgmtNavTitle;

    /**
     * Both are set only in uploadPicSuc and stay null until that side is uploaded, which keeps
     * Next disabled.
     */
    String idFrontUrl;
    String idBackUrl;
    /**
     * Holds the URL of whichever upload finished last, whatever the side.
     */
    String picUrl;

    /**
     * Records which card area was tapped last: 1 for llPositive, 2 for llInPosition. It is passed
     * to uploadPic as its position argument when a scan comes back.
     */
    private int type;
    /**
     * Start empty and are overwritten from the recognition result of each scan before upload.
     */
    String name = "";
    String IDNumber = "";

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // llPositive records type 1 but opens the camera with flag 2, and llInPosition does
            // the reverse. The flag value goes straight into the recognition configuration.
            case R.id.llPositive:
                type = 1;
                getIdCard(2);
                break;

            case R.id.llInPosition:
                type = 2;
                getIdCard(1);
                break;

            case R.id.tvNext:
                // The trimmed ID number must pass the 18-character ID card check before the next
                // screen opens. If it fails, only a short toast is shown and nothing is sent.
                if (RegexUtils.isIDCard18(etIDNumber.getText().toString().trim())) {
                    intent.setClass(this, CertificationFaceActivity.class);
                    // The name and ID number are read from the fields rather than from the stored
                    // scan values, so manual edits made after recognition are what the next screen
                    // receives.
                    intent.putExtra("realNameId", etIDNumber.getText().toString().trim());
                    intent.putExtra("realName", etName.getText().toString().trim());
                    intent.putExtra("idFrontUrl", idFrontUrl);
                    intent.putExtra("idBackUrl", idBackUrl);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("\u8eab\u4efd\u8bc1\u53f7\u4e0d\u5408\u6cd5");
                }
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCertificationComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KeyboardUtils.hideSoftInput(this);
        initTitle();

        tvTip.setText(new SpanUtils()
                .append("\u8bf7\u786e\u4fdd\u8eab\u4efd\u8bc1  ")
                .append("\u8fb9\u6846\u5b8c\u6574\u3001\u5b57\u8ff9\u6e05\u6670\u3001\u4eae\u5ea6\u5747\u5300")
                .setForegroundColor(Color.parseColor("#FF4055"))
                .create());

        llPositive.setOnClickListener(this);
        llInPosition.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // This must come after setOnClickListener, because setting a click listener makes the view
        // clickable again. The button starts disabled until all four values are present.
        tvNext.setClickable(false);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled only when the trimmed name, the ID number, idFrontUrl and
                // idBackUrl are all non-empty. For example, typing a name before the back side is
                // uploaded leaves the button grey and unclickable.
                if (TextUtils.isEmpty(editable.toString().trim()) || TextUtils.isEmpty(etIDNumber.getText().toString().trim())
                        || TextUtils.isEmpty(idFrontUrl) || TextUtils.isEmpty(idBackUrl)) {
                    tvNext.setClickable(false);
                    tvNext.setBackgroundColor(Color.parseColor("#E5E5E5"));
                } else {
                    tvNext.setClickable(true);
                    tvNext.setBackgroundColor(Color.parseColor("#2E8FFF"));
                }
            }
        });

        etIDNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the name watcher, so editing either field re-evaluates the same four
                // conditions.
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(etName.getText().toString().trim())
                        || TextUtils.isEmpty(idFrontUrl) || TextUtils.isEmpty(idBackUrl)) {
                    tvNext.setClickable(false);
                    tvNext.setBackgroundColor(Color.parseColor("#E5E5E5"));
                } else {
                    tvNext.setClickable(true);
                    tvNext.setBackgroundColor(Color.parseColor("#2E8FFF"));
                }
            }
        });
    }

    //初始化标题栏
    private void initTitle() {
        // Expects the layout to hold an FgmtNavTitle fragment with id title. Its left button
        // closes the screen, and the two right-side callbacks do nothing.
        fgmtNavTitle = (FgmtNavTitle) getSupportFragmentManager().findFragmentById(R.id.title);
        fgmtNavTitle.setBackGround(R.color.white);
        fgmtNavTitle.setTitle("\u4e0a\u4f20\u8eab\u4efd\u8bc1");
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View view) {
                killMyself();
            }

            @Override
            public void onRightTxVEvent(View view) {
            }

            @Override
            public void onRightBtnEvent(View view) {
            }
        });
    }

    /**
     * 扫描证件
     */
    private void getIdCard(int flag) {
        LogUtils.i("\u6b63\u53cd\u9762\u533a\u5206", flag);
        // Both storage-write and camera permission are required. If either is missing, no camera
        // is opened and the permission request runs instead.
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE") && PermissionUtils.isGranted("android.permission.CAMERA")) {
            //获取单例对象
            CardOcrRecogConfigure.getInstance()
                    .initLanguage(3)
                    .setSaveCut(true)//是否保存裁剪之后的图片
                    .setnMainId(2)
                    .setnSubID(0)
                    .setFlag(flag)
                    .setnCropType(0)
                    .setSavePath(new DefaultPicSavePath(this, false));//设置图片保存路径

            // The options are set on a shared singleton just before launch, so the camera screen
            // reads the flag of this tap. Its result returns to onActivityResult under
            // REQUEST_SCANACTIVITY.
            Intent scanCard = new Intent(this, CardsCameraActivity.class);
            startActivityForResult(scanCard, REQUEST_SCANACTIVITY);
        } else {
            requestPermission(this);
        }
    }

    /**
     * 权限检查
     *
     * @param activity
     */
    private void requestPermission(final Activity activity) {

        Boolean bWritePhoneState = PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE");
        Boolean bPhoneCamera = PermissionUtils.isGranted("android.permission.CAMERA");
        // Requests both permissions together whenever either one is missing.
        if (!bWritePhoneState || !bPhoneCamera) {

            PermissionUtil.RequestPermission requestPermission = new PermissionUtil.RequestPermission() {
                // Success triggers nothing more, so after granting the user must tap the card area
                // again to start the scan.
                @Override
                public void onRequestPermissionSuccess() {
                }

                // A plain denial and a denial with never-ask-again both lead to the same dialog.
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }
            };
            //request permission
            PermissionUtil.requestPermission(requestPermission, new RxPermissions((FragmentActivity) activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler(),
                    "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");


        }

    }

    /**
     * 提示开启权限
     *
     * @param activity
     */
    private void showDialogStoragePermission(Activity activity) {
        QMUIDialogBuilderShow builderIOS = new QMUIDialogBuilderShow(activity);

        builderIOS.setActionDivider(1, R.color.qmui_divider, 0, 0);
        // Cancel only closes the dialog. Confirm closes it and opens this app's system settings
        // page, where the permissions can be granted.
        builderIOS.addAction(0, "\u53d6\u6d88", 2, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builderIOS.addAction(0, "\u786e\u5b9a", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        builderIOS.setTitle("\u63d0\u793a");
        builderIOS.setMessage("\u9700\u8981\u6253\u5f00\u5b58\u50a8\u6743\u9650\uff0c\u53bb\u6388\u6743\uff01");

        builderIOS.create(com.us150804.youlife.R.style.DialogTheme2).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled camera are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SCANACTIVITY) {
            if (null != data) {
                Bundle mresultbundle = data.getBundleExtra("resultbundle");
                // A missing result bundle counts as a failed recognition, and the error extra is
                // appended to the toast text.
                if (null != mresultbundle) {
                    ResultMessage mResultMessage = (ResultMessage) mresultbundle.getSerializable("resultMessage");
                    String[] picpath = mresultbundle.getStringArray("picpath");
                    String[] re = mResultMessage.GetRecogResult;
                    // The upload runs only with a presenter, at least one picture path and at
                    // least seven recognised fields, because index 6 is read next. A result with
                    // six fields, for example, is dropped without any message.
                    if (null != mPresenter && picpath.length > 0 && re.length > 6) {
                        // Index 1 is taken as the name and index 6 as the ID number. Both are kept
                        // here and also passed through uploadPic.
                        name = re[1];
                        IDNumber = re[6];
                        File file = new File(picpath[0]);
                        LogUtils.i("\u56fe\u7247\u5730\u5740", picpath[0] + "  00\n" + name + "\n" + IDNumber);
                        // Only the first picture path is uploaded, and type goes along as the
                        // position argument.
                        mPresenter.uploadPic(file, file.getPath(), file.getName(), type, name, IDNumber);
                    }
                } else {
                    String mError = data.getStringExtra("error");
                    ToastUtils.showShort("\u8bc6\u522b\u5931\u8d25" + mError);
                }
            }
        }
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // A picked image is uploaded only through its compressed path; an image without one is
        // ignored.
        if (image != null && !TextUtils.isEmpty(image.getCompressPath())) {
            String picPath = image.getCompressPath();
            if (mPresenter != null) {
                File file = new File(picPath);
                // It is always sent as position 2 with an empty name and ID number, so a picked
                // image never fills the text fields.
                mPresenter.uploadPic(file, file.getPath(), file.getName(), 2, "", "");
            }
        }
    }

    @Override
    public void uploadPicSuc(UploadPicEntity upPicBean, String picPath, int pos, String name, String IDNumber) {
        picUrl = upPicBean.getUrl();
        // Position 1 shows the image in ivPositive, copies the name and ID number into the fields
        // with the cursor at the end, and sets idFrontUrl. Any other position shows it in
        // ivInPositive and sets only idBackUrl.
        if (pos == 1) {
            Glide.with(this).load(picPath).into(ivPositive);
            // setText fires the text watchers, which run the enable check before idFrontUrl is
            // assigned below. The check after this branch is therefore the one that settles the
            // button.
            etName.setText(name);
            etName.setSelection(etName.getText().toString().trim().length());
            etIDNumber.setText(IDNumber);
            etIDNumber.setSelection(etIDNumber.getText().toString().trim().length());
            idFrontUrl = upPicBean.getUrl();
        } else {
            Glide.with(this).load(picPath).into(ivInPositive);
            idBackUrl = upPicBean.getUrl();
        }

        LogUtils.i("\u4e0a\u4f20\u7167\u7247", idFrontUrl + "    " + idBackUrl);

        // Applies the same four-value rule as the text watchers, now that the new URL is stored.
        if (TextUtils.isEmpty(etName.getText().toString().trim()) || TextUtils.isEmpty(etIDNumber.getText().toString().trim())
                || TextUtils.isEmpty(idFrontUrl) || TextUtils.isEmpty(idBackUrl)) {
            tvNext.setClickable(false);
            tvNext.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            tvNext.setClickable(true);
            tvNext.setBackgroundColor(Color.parseColor("#2E8FFF"));
        }
    }

    /**
     * 实名认证结果
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_face_success")
    public void certificationSuce(String success) {
        // Closes this screen once a success event with this tag arrives on the main thread.
        killMyself();
    }

    /**
     * The failure event is received but changes nothing, so entered text and uploaded URLs stay in
     * place.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "extra_certification_face_fail")
    public void clearData(String fail) {
    }
}
