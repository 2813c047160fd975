/*
 * Runs the face-capture step of real-name verification. The camera opens in onStart, and once the
 * preview is ready the camera's own face detection starts a three-second countdown, then
 * autofocus, then a single photo. The photo is decoded, rotated and mirrored, saved as a JPEG and
 * compressed on a worker thread. It is then recorded in CertifictManager and uploaded through the
 * presenter. The uploaded URL and the ID front URL go to a comparison: on a match the result goes
 * to the web page through JsNCallBack, an EventBus tag is posted and the screen closes, while a
 * mismatch shows a retry dialog.
 */
package com.us150804.youlife.webview.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.qmui.QMUIDialogBuilderShow;
import com.us150804.youlife.app.utils.CacheDir;
import com.us150804.youlife.app.widget.DialogLoading;
import com.us150804.youlife.certification.mvp.contract.FaceDetectionContract;
import com.us150804.youlife.certification.mvp.manage.CertifictManager;
import com.us150804.youlife.certification.mvp.view.widget.CameraPreview;
import com.us150804.youlife.webview.di.component.DaggerCertificationFaceComponent;
import com.us150804.youlife.webview.mvp.contract.CertificationFaceContract;
import com.us150804.youlife.webview.mvp.jsbridge.JsNCallBack;
import com.us150804.youlife.webview.mvp.model.entity.UploadPicEntity;
import com.us150804.youlife.webview.mvp.presenter.CertificationFacePresenter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import org.simple.eventbus.EventBus;

/**
 * Serves as the view for both presenter contracts, as the camera's face-detection listener and as
 * the click listener for the back icon.
 */
public class CertificationFaceActivity extends USBaseActivity<CertificationFacePresenter> implements CertificationFaceContract.View, FaceDetectionContract.View, Camera.FaceDetectionListener, View.OnClickListener {
    @BindView(R.id.surfaceView)
    CameraPreview surfaceView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Index handed to Camera.open each time onStart runs initCamera.
     */
    public int cameraId = 1;
    /**
     * Set in initCamera and released and nulled in onStop, so it is null between onStop and the
     * next onStart while countdown or compression callbacks may still run.
     */
    private Camera mCamera;

    /**
     * The four identity values come from the intent extras and are passed back unchanged to the
     * web page in getFaceComparisionSuc.
     */
    private String realNameId;
    private String realName;
    private String idFrontUrl;
    private String idBackUrl;
    /**
     * Only set to "1" on a successful comparison, so it is still null when the failure path logs
     * it.
     */
    private String realNameAuth;
    /**
     * Filled from the upload result so getFaceComparisionSuc can report the face image URL.
     */
    private String faceImgUrl;
    /**
     * Created once and reused, so a repeated camera failure does not add a second pair of actions
     * to the same builder.
     */
    private QMUIDialogBuilderShow qmuiDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_certification_face;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCertificationFaceComponent.builder()
                .appComponent(appComponent).view(this)
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Keeps the screen on while the user waits for detection and the countdown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A missing extra gives null rather than an exception, so the empty-string fallback only
        // applies when reading the extras itself throws.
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
        ivBack.setOnClickListener(this);
        // Face detection may only start after the preview is running, so it is started from the
        // preview-complete callback rather than here.
        surfaceView.setPreviewComplete(new CameraPreview.PreviewComplete() {
            @Override
            public void previewComplete() {
                startGoogleDetect();
            }
        });
    }

    /**
     * Any failure of Camera.open, such as a denied permission or a camera held elsewhere, leads to
     * the dialog offering the app settings screen.
     */
    private void initCamera() {
        try {
            // 获取到Camera
            mCamera = Camera.open(cameraId);
            surfaceView.setCamera(mCamera);
        } catch (Exception e) {
            e.printStackTrace();
            showDialogPermission();
        }
    }

    /**
     * Cancel clears the stored pictures and closes the screen, and confirm opens the app's system
     * settings; the showing check stops the dialog from stacking.
     */
    private void showDialogPermission() {
        if (qmuiDialog == null) {
            qmuiDialog = new QMUIDialogBuilderShow(this);
            qmuiDialog.setActionDivider(1, R.color.qmui_divider, 0, 0);
            qmuiDialog.addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    CertifictManager.INSTANCE.clearAllPic();
                    killMyself();
                }
            });
            qmuiDialog.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                    PermissionUtils.launchAppDetailsSettings();
                }
            });
        }
        if (!qmuiDialog.isQMUIShowing()) {
            qmuiDialog.setTitle("提示");
            qmuiDialog.setMessage("需要打开相机，去授权！");
            qmuiDialog.create(R.style.DialogTheme2).show();
        }
    }

    /**
     * Arms the one-shot photo flag. Cameras that report zero detectable faces never get a
     * listener, so nothing starts the countdown on them.
     */
    private void startGoogleDetect() {
        safeToTakePicture = true;
        if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
            //先设置监听，再调用startFaceDetection()方法，否则不会回调
            mCamera.setFaceDetectionListener(this);
            //startFaceDetection()的调用必须在开始预览后，否则Android会抛异常
            mCamera.startFaceDetection();
        }
    }

    /**
     * 面部检测监听
     */
    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        // Detection is stopped after the first non-empty result so that one countdown runs per
        // detection pass; a failed autofocus starts detection again.
        if (faces != null && faces.length > 0) {
            countDownPic();
            //停止检测面部
            mCamera.stopFaceDetection();
        }
    }

    @Override
    public void onClick(View v) {
        // Leaving by the back icon drops any pictures already stored for this verification.
        if (v.getId() == R.id.ivBack) {
            CertifictManager.INSTANCE.clearAllPic();
            killMyself();
        }
    }

    /**
     * intervalRange(0, count, 1, 1, SECONDS) emits 0, 1 and 2 at one, two and three seconds, so
     * with count = 3 the label reads 2, 1, 0 (3 - 1 - 0 = 2 first) and completion follows the last
     * tick. Results arrive on the main thread because both tvTime and the camera are used there.
     */
    private void countDownPic() {
        tvTime.setVisibility(View.VISIBLE);
        tvTime.setText("采集中");
        Flowable.intervalRange(0, count, 1, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvTime.setText(String.format(Locale.CHINA,
                                "采集中(%d)", count - 1 - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        tvTime.setVisibility(View.GONE);
                        Camera.Parameters parameters = mCamera.getParameters();
                        // Auto focus mode is set only when it is supported, but autoFocus is
                        // called either way.
                        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            mCamera.setParameters(parameters);
                        }
                        // 自动对焦
                        mCamera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                // takePicture must not be called again before its callback fires,
                                // hence the flag is cleared right after the call. If focus fails,
                                // face detection starts again so the countdown repeats.
                                if (!success) {
                                    camera.startFaceDetection();
                                } else if (safeToTakePicture) { // success表示对焦成功
                                    showLoading();
                                    // 使用当前相机拍一张照片
                                    mCamera.takePicture(null, null, new Camera.PictureCallback() {
                                        @Override
                                        public void onPictureTaken(byte[] data, Camera camera) {
                                            show(data);
                                        }
                                    });
                                    safeToTakePicture = false;
                                }
                            }
                        });
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle((IView) this))
                .subscribe();
    }

    /**
     * Countdown length in seconds, which is also the number of ticks; the first label shows count
     * - 1.
     */
    private int count = 3;//倒计时时长(单位秒)
    /**
     * True once the preview is ready and cleared right after takePicture, so only one photo is
     * taken per armed state.
     */
    private boolean safeToTakePicture = false;

    /**
     * Decoding, saving and compressing a full-size photo run on a new thread, and only the camera
     * and presenter steps are posted back to the UI thread.
     */
    private void show(final byte[] photoBytes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 解析返回的图片成bitmap
                Bitmap bitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.length);
                // 为了适配横竖屏，对图片做旋转90度处理，不然竖屏会显示横屏的图片
                Matrix m = new Matrix();
                // Rotating by -90 degrees and then scaling x by -1 turns a W×H frame into an H×W
                // one flipped left to right; for example, a 1920×1080 capture becomes 1080×1920.
                m.setRotate(-90f);
                m.postScale(-1, 1);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                if (bitmap != null) {
                    // The file name is the current time in milliseconds under the photo cache
                    // directory. The last argument asks ImageUtils to recycle the bitmap after
                    // writing, so the bitmap must not be used afterwards.
                    String path = CacheDir.INSTANCE.getAppFilesPhoto() + System.currentTimeMillis() + ".jpg";
                    ImageUtils.save(bitmap, new File(path), Bitmap.CompressFormat.JPEG, true);
                    // Luban writes a separate compressed file and passes it to onSuccess; the
                    // uncompressed JPEG at path is left in place.
                    Luban.compress(CertificationFaceActivity.this, new File(path)) // 传入要压缩的图片
                            .setMaxSize(200)                // 限定大小，单位kb
                            .launch(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Storing the path under this key lets clearAllPic remove it
                                    // when the user backs out.
                                    CertifictManager.INSTANCE.savePic("certifict_face_pic", file.getAbsolutePath());
                                    // Camera and presenter calls go back to the UI thread because
                                    // this callback is not guaranteed to run there.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 停止预览照片的显示
                                            if (mCamera != null) {
                                                // onStop may have released the camera while
                                                // compression ran, hence the null check.
                                                mCamera.stopPreview();
                                            }
                                            hideLoading();
                                            if (mPresenter != null) {
                                                // uploadPic receives the file, its path and its
                                                // name, and the path comes back as filePath in
                                                // uploadPicSuc.
                                                File target = new File(file.getAbsolutePath());
                                                mPresenter.uploadPic(target, target.getPath(), target.getName());
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideLoading();
                                    ToastUtils.showShort("图片保存失败");
                                }
                            });

                }
            }
        }).start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened on every start and released on every stop, so returning from the
        // settings screen tries Camera.open again.
        initCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The preview is stopped and detached from the view before the camera is released, and the
        // field is nulled so later callbacks see that there is no camera.
        try {
            if (mCamera != null) {
                surfaceView.stopCameraPreview();
                surfaceView.setCamera(null);
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Created lazily and shown only if not already visible, so repeated calls do not open
        // several dialogs.
        if (mDialogLoading == null) {
            mDialogLoading = new DialogLoading(this);
        }
        if (!mDialogLoading.isShowing()) {
            mDialogLoading.setMessage("图片处理中，请稍后");
            mDialogLoading.show();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Any non-UP back event (normally ACTION_DOWN) clears the stored pictures and closes the
        // screen. Returning true keeps the default back handling from also running.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            //处理按返回键被点击事件
            CertifictManager.INSTANCE.clearAllPic();
            killMyself();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void uploadPicSuc(UploadPicEntity dataEntity, String filePath) {
        // Kept for the success callback, which reports it to the web page.
        faceImgUrl = dataEntity.getUrl();
        if (mPresenter != null) {
            byte[] bitmap2Bytes = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(idFrontUrl), Bitmap.CompressFormat.JPEG, 100);
            String idFrontBase = EncodeUtils.base64Encode2String(bitmap2Bytes);
            byte[] bitmap2Bytes2 = ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(filePath), Bitmap.CompressFormat.JPEG, 100);
            String idFrontBase2 = EncodeUtils.base64Encode2String(bitmap2Bytes2);
            LogUtils.i("人脸识别", idFrontUrl + "\n" + dataEntity.getUrl());
            // The comparison is given two URLs: the ID front URL from the intent extras and the
            // URL the upload just returned.
            mPresenter.getFaceComparision(idFrontUrl, dataEntity.getUrl());
        }
    }

    @Override
    public void getFaceComparisionSuc() {
        // "1" is the value passed to the web page to mark verification as passed.
        realNameAuth = "1";
        JsNCallBack.INSTANCE.jsNRealNameAuth(realNameAuth, realNameId, realName, faceImgUrl, idFrontUrl, idBackUrl);
        LogUtils.i("对比h5", realNameAuth + "\n" + realNameId + "\n" + realName + "\n" + faceImgUrl + "\n" + idFrontUrl + "\n" + idBackUrl);
        // CertificationFaceNextActivity subscribes to this tag and closes itself as well.
        EventBus.getDefault().post("", "extra_certification_face_success");
        killMyself();
    }

    @Override
    public void getFaceComparisionFail() {
        LogUtils.i("对比h5", realNameAuth + "\n" + realNameId + "\n" + realName + "\n" + faceImgUrl + "\n" + idFrontUrl + "\n" + idBackUrl);
        faceFailDialog();
    }

    /**
     * Builds a fresh dialog each time with a single action: it posts the fail tag, which closes
     * CertificationFaceNextActivity, opens CertificationActivity and closes this screen.
     */
    private void faceFailDialog() {
        QMUIDialogBuilderShow qmuiDialog = new QMUIDialogBuilderShow(this);
        qmuiDialog.setActionDivider(1, R.color.qmui_divider, 0, 0);
        qmuiDialog.addAction(0, "再试一次", 0, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                EventBus.getDefault().post("", "extra_certification_face_fail");
                Intent intent = new Intent(CertificationFaceActivity.this, CertificationActivity.class);
                startActivity(intent);
                killMyself();
            }
        });
        if (!qmuiDialog.isQMUIShowing()) {
            qmuiDialog.setTitle("提示");
            qmuiDialog.setMessage("人脸照片和身份证照片不一致");
            qmuiDialog.create(R.style.DialogTheme2).show();
        }
    }
}
