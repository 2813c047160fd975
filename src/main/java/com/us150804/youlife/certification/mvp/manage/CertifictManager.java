/*
 * Singleton that runs real-name verification. It keeps photo paths in shared preferences and
 * uploads a list of photos one at a time. It then submits the user's identity fields with the
 * returned image ids and URLs, and it can fetch the current verification status. Upload progress
 * lives in the shared fields i, listPic, picId and picUrl, so only one upload sequence should run
 * at a time. setContext must be called first, because every network call takes its app component,
 * error handler and loading dialog from mContext, and results reach other screens only as tagged
 * EventBus posts.
 */
package com.us150804.youlife.certification.mvp.manage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.certification.mvp.model.api.CertificationService;
import com.us150804.youlife.certification.mvp.model.entity.UrlEntity;
import com.us150804.youlife.certification.mvp.view.activity.DetectedActivity;
import com.us150804.youlife.mine.mvp.model.AuthenticationInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

/**
 * Describe:实名认证管理
 */

public enum CertifictManager {

    /**
     * The only instance, so all state below is shared by every caller.
     */
    INSTANCE;


    /**
     * Server ids of the photos uploaded so far in the current sequence, in the same order as
     * listPic; emptied once the sequence is submitted.
     */
    private List<String> picId = new ArrayList<>();
    /**
     * Server file URLs, matching picId entry for entry.
     */
    private List<String> picUrl = new ArrayList<>();
    /**
     * Identity data collected before submission; read through getAuthenticationInfo so callers
     * never get null.
     */
    private AuthenticationInfo authenticationInfo;

    /**
     * Index into listPic of the next photo to upload. It advances only on a successful upload and
     * is reset to 0 once every photo is up, so after a failure a new uploadPic call resumes at the
     * failed photo.
     */
    private int i = 0;
    /**
     * Screen used to reach the app component and to show the loading dialog; must be set through
     * setContext before any network call.
     */
    private Context mContext;
    /**
     * Photo paths of the current upload sequence, replaced on each uploadPic call.
     */
    List<String> listPic;

    /**
     * 跳转实名认证
     */
    public void jumpCertifict(CertifictListener listener, View v) {
        // Delegates to the listener, so the caller decides which activity to open.
        listener.jumpActivity(v);
    }

    /**
     * 保存照片路径
     */
    public void savePic(String key, String picPath) {
        // Persists the path under the given key in shared preferences so it outlives the screen;
        // getPic reads it back.
        USSPUtil.putString(key, picPath);
    }


    public AuthenticationInfo getAuthenticationInfo() {
        // Returns a fresh empty object when none is stored, without storing it, so changes to that
        // object are lost unless it is passed to setAuthenticationInfo.
        return authenticationInfo == null ? new AuthenticationInfo() : authenticationInfo;
    }

    public void setAuthenticationInfo(AuthenticationInfo authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    public void clearAuthenticationInfo() {
        this.authenticationInfo = null;
    }

    /**
     * 获取照片路径
     */
    public String getPic(String key) {
        return USSPUtil.getString(key);
    }

    /**
     * 清空照片
     */
    public void clearPic(String key) {
        // Clears by writing an empty string under the key rather than removing the key.
        USSPUtil.putString(key, "");
    }

    /**
     * 清空所有照片
     */
    public void clearAllPic() {
        // Blanks the three photo keys used by this flow, then also drops the stored identity data.
        USSPUtil.putString("certifict_card_positive", "");
        USSPUtil.putString("certifict_card_inpositive", "");
        USSPUtil.putString("certifict_face_pic", "");
        clearAuthenticationInfo();
    }


    /**
     * Returns this so calls can be chained, for example setContext(activity).uploadPic(paths).
     */
    public CertifictManager setContext(Context context) {
        this.mContext = context;
        return this;
    }


    /**
     * 上传照片
     */
    public void uploadPic(List<String> listPic) {
        this.listPic = listPic;
        // Starts at the current index. With an empty list, or an index already past the end,
        // nothing is uploaded and a toast says the photo format is wrong or no ID card was found.
        if (i < listPic.size()) {
            uploadImage(this.listPic.get(i));
        } else {
            ToastUtils.showShort("照片格式不正确或未检测到身份证");
        }

    }

    /**
     * 逐张上传照片，全部上传后提交实名认证
     */
    private void uploadImage(String path) {

        // Uploads one file, and its success callback starts the next one, so photos go up one
        // after another rather than in parallel.
        final File file = new File(path);
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler();
        // The request runs on the io scheduler, while the later subscribeOn(mainThread) makes
        // doOnSubscribe show the loading dialog on the main thread. observeOn delivers the result
        // there, and mContext must be a DetectedActivity because the loading calls cast it.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .uploadImg("https://res.app.example/resources/uploadpic", HttpBodyUtils.prepareImagePart("file", file), LoginInfoManager.INSTANCE.getToken(), "0")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    ((DetectedActivity) mContext).showLoading();
                })
                .retryWhen(new RetryWithDelay(1, 0))
                //失败重连
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    ((DetectedActivity) mContext).hideLoading();
                })
                .subscribe(new InterceptErrorHandleSubscriber<UrlEntity>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(UrlEntity response) {
                        // A non-zero code leaves i unchanged and records nothing, so the sequence
                        // stops at this photo.
                        if (response.getCode() != 0) {
                            ToastUtils.showShort("上传失败，请重试");
                        } else {
                            // The next upload starts before this result is recorded. Order is
                            // still kept because each result callback runs on the main thread, and
                            // the next response can only be handled after this callback returns.
                            i++;
                            if (i < listPic.size()) {
                                uploadImage(listPic.get(i));
                            }
                            LogUtils.i("上传图片%s", response.getId());
                            picId.add(response.getId());
                            picUrl.add(response.getFileurl());
                            // Once an id has arrived for every path, the identity data is filled
                            // in and submitted. With one photo, its URL goes to img3 and its id
                            // becomes faceImage, leaving idCardImages empty. With three paths
                            // returning ids a, b and c, img1 to img3 get the three URLs,
                            // idCardImages becomes "a,b" and faceImage becomes "c".
                            if (picId.size() == listPic.size()) {
                                i = 0;
                                AuthenticationInfo authenticationInfo = getAuthenticationInfo();
                                // Stores the object, since getAuthenticationInfo may have just
                                // created it and the setters below would otherwise change an
                                // unstored copy.
                                setAuthenticationInfo(authenticationInfo);
                                String idCardImages = "";
                                String faceImage = "";
                                if (listPic.size() == 1) {
                                    authenticationInfo.setImg3(picUrl.get(0));
                                    faceImage = picId.get(0);
                                } else {
                                    authenticationInfo.setImg1(picUrl.get(0));
                                    authenticationInfo.setImg2(picUrl.get(1));
                                    authenticationInfo.setImg3(picUrl.get(2));
                                    idCardImages = picId.get(0) + "," + picId.get(1);
                                    faceImage = picId.get(2);
                                }
                                // Emptied before submitting so the next sequence starts with no
                                // leftover ids.
                                picId.clear();
                                picUrl.clear();
                                realName(idCardImages, faceImage);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors that reach here only show the retry toast; i and the collected
                        // ids stay as they are.
                        ToastUtils.showShort("上传失败，请重试");
                    }

                });
    }

    /**
     * 提交实名认证
     */
    public void realName(String idCardImages, String faceImage) {
        // Builds the form from the stored identity data. userId is always sent, each text field
        // only when non-empty, and sex only when non-zero, so unset fields are left out instead of
        // sent blank.
        Map<String, String> map = new HashMap<>();
        map.put("userId", LoginInfoManager.INSTANCE.getUser_id());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getName()))
            map.put("name", getAuthenticationInfo().getName());
        if (getAuthenticationInfo().getSex() != 0)
            map.put("sex", String.valueOf(getAuthenticationInfo().getSex()));
        if (!TextUtils.isEmpty(getAuthenticationInfo().getNationality()))
            map.put("nationality", getAuthenticationInfo().getNationality());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getBirthday()))
            map.put("birthday", getAuthenticationInfo().getBirthday());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getResidence()))
            map.put("residence", getAuthenticationInfo().getResidence());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getIdNo()))
            map.put("idNo", getAuthenticationInfo().getIdNo());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getAuthority()))
            map.put("authority", getAuthenticationInfo().getAuthority());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getStartDate()))
            map.put("startDate", getAuthenticationInfo().getStartDate());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getEndDate()))
            map.put("endDate", getAuthenticationInfo().getEndDate());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getImg1()))
            map.put("img1", getAuthenticationInfo().getImg1());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getImg2()))
            map.put("img2", getAuthenticationInfo().getImg2());
        if (!TextUtils.isEmpty(getAuthenticationInfo().getImg3()))
            map.put("img3", getAuthenticationInfo().getImg3());
        // Both id strings come from uploadImage; when realName is called directly with empty
        // strings, both keys are left out.
        if (!TextUtils.isEmpty(idCardImages))
            map.put("idCardImages", idCardImages);
        if (!TextUtils.isEmpty(faceImage))
            map.put("faceImage", faceImage);

        // Uses the same threading and single retry as the upload, but here mContext must be a
        // USBaseActivity for the loading calls.
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler();
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .getRealName("https://api.app.example/user/realname300", LoginInfoManager.INSTANCE.getToken(), map)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> ((USBaseActivity) mContext).showLoading())
                .retryWhen(new RetryWithDelay(1, 0))
                //失败重连
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((USBaseActivity) mContext).hideLoading())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        if (response.getCode() != 0) {
                            // On a non-zero code the server message is shown, or an empty text
                            // when there is none.
                            ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? "" : response.getMsg());
                        } else {
                            //跳转实名认证状态页
                            EventBus.getDefault().post("", "extra_jump_certifictstate");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors show the same retry toast as a failed upload.
                        ToastUtils.showShort("上传失败，请重试");
                    }

                });
    }


    /**
     * 获取实名认证信息
     */
    public void realNameInfo() {
        // Fetches the user's stored verification data; the only local change is the real-name
        // state kept in LoginInfoManager.
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(mContext).rxErrorHandler();
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(CertificationService.class)
                .getRealNameInfo("https://api.app.example/user/getUserIdInfo300", LoginInfoManager.INSTANCE.getToken())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> ((USBaseActivity) mContext).showLoading())
                .retryWhen(new RetryWithDelay(1, 0))
                //失败重连
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> ((USBaseActivity) mContext).hideLoading())
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse<AuthenticationInfo>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse<AuthenticationInfo> response) {
                        // Posted before the code check, and again from onError, so this tag's
                        // listeners are notified on success, on a server error code and on a
                        // failed request.
                        EventBus.getDefault().post("", "extra_refresh_indexuserpower");

                        if (response.getCode() != 0) {
                            ToastUtils.showShort(response.getMsg());
                        } else {
                            // data can be null even with code 0. The state is then left as it was,
                            // but the null is still posted under the refresh tag.
                            if (response.getData() != null) {
                                LoginInfoManager.INSTANCE.setRealname(response.getData().getState());
                            }
                            //刷新实名认证状态
                            EventBus.getDefault().post(response.getData(), "extra_refresh_certifict");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Runs the base handler's error processing before notifying listeners.
                        super.onError(t);
                        EventBus.getDefault().post("", "extra_refresh_indexuserpower");

                    }
                });
    }

}
