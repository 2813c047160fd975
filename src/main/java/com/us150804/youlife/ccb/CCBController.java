/*
 * Wraps calls to the bank endpoints declared in CCBService. Each public method builds a request,
 * runs it on the io scheduler, shows the view's loading indicator on subscribe and hides it on the
 * main thread after the stream ends. Each binds the stream to the view's lifecycle before handing
 * results to the caller's subscriber. postSecurity first turns the security body into JSON, passes
 * it through EsafeUtils, stores the result in the request's ccbParam, then flattens the request
 * into form fields. uploadFiles instead turns every request field into a text/plain multipart part
 * and sends the file alongside them.
 */
package com.us150804.youlife.ccb;

import android.content.Context;

import com.symetor.companybank.constant.HostAddress;
import com.symetor.companybank.entity.BaseReq;
import com.symetor.companybank.entity.FileUploadEntity;
import com.symetor.companybank.entity.SecurityReqBody;
import com.symetor.companybank.utils.EntityUtils;
import com.symetor.companybank.utils.EsafeUtils;
import com.symetor.companybank.utils.JsonUtils;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.BaseResponse;
import com.us150804.youlife.app.utils.HttpBodyUtils;
import com.us150804.youlife.base.usermanager.LoginInfoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.apache.http.client.CookieStore;

/**
 * ================================================
 * 用于调用建行接口
 * ================================================
 */
public enum CCBController {

    /**
     * An enum singleton with no fields, so every call depends only on its arguments and the shared
     * login state.
     */
    INSTANCE;

    /**
     * Posts the logged-in user's token and id as query parameters to a fixed absolute URL, and
     * delivers the String payload to the subscriber on the main thread.
     */
    public void getCCBUrl(Context context, IView iView, InterceptErrorHandleSubscriber<BaseResponse<String>> subscriber) {
        // The first subscribeOn decides where the request itself runs (io), while the later
        // subscribeOn(mainThread) only governs the doOnSubscribe above it, so showLoading touches
        // the view on the main thread.
        getCCBService(context).getCCBUrl("https://api.app-server.example/ccbresult/decodeparam", LoginInfoManager.INSTANCE.getToken(),
                LoginInfoManager.INSTANCE.getUser_id(), "", "")
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> iView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> iView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(iView))
                .subscribe(subscriber);
    }

    public void postSecurity(Context context, IView iView, BaseReq req, SecurityReqBody body,
                             InterceptErrorHandleSubscriber<ResponseBody> subscriber) {
        // The parameter map is built as a call argument before subscription, so the EsafeUtils
        // step runs on the calling thread and not on io.
        getCCBService(context).postSecurity(HostAddress.host, assembleRequestParams(context, req, body))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    //请求开始,显示进度条
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    //请求结束,隐藏进度条
                    iView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(iView))
                .subscribe(subscriber);
    }

    /**
     * 文件上传
     */
    public void uploadFiles(Context context, IView view, CookieStore store, File multipartBody, BaseReq req, InterceptErrorHandleSubscriber<UploadFileResult> subscriber) {
        // req must be a FileUploadEntity, because its ACTION is appended to the picture host to
        // form the URL; any other BaseReq throws ClassCastException before the request exists.
        // Because retryWhen sits upstream of doOnSubscribe, a retry resubscribes only to the
        // request, so the loading indicator is shown once.
        getCCBService(context).uploadFiles(HostAddress.pichost + ((FileUploadEntity) req).ACTION, assembleRequestParams(req), HttpBodyUtils.prepareImagePart("file", multipartBody))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 20))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    //请求开始,显示进度条
                    view.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    //请求结束,隐藏进度条
                    view.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(view))
                .subscribe(subscriber);
    }

    //报文加密
    private Map<String, String> assembleRequestParams(Context context, BaseReq baseReq, SecurityReqBody securityReqBody) {
        String postedJson;
        // When either the body or the context is null, ccbParam keeps its current value and the
        // request is flattened unchanged.
        if (securityReqBody != null && context != null) {
            postedJson = JsonUtils.toJson(securityReqBody);
            if(postedJson.contains("base64_Ecrp_Txn_Inf")){
                postedJson.substring(0, postedJson.indexOf("base64_Ecrp_Txn_Inf"));
            }
            // This changes the caller's BaseReq, so the value from EsafeUtils stays on that object
            // after the call returns.
            baseReq.ccbParam = EsafeUtils.makeESafeData(context, postedJson);
        }
        return EntityUtils.ObjToMap(baseReq);
    }

    /**
     * Turns each field of the request into a text/plain part keyed by the field name; every value
     * must be a String, or the cast below throws.
     */
    private Map<String, RequestBody> assembleRequestParams(BaseReq baseReq) {
        Map<String, RequestBody> bodyMap = new HashMap<>();
        Map map = EntityUtils.ObjToMap(baseReq);
        for (String key : (Set<String>) map.keySet()) {
            bodyMap.put(key, toRequestBody((String) map.get(key)));
        }
        return bodyMap;
    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Gets the Retrofit implementation of CCBService through the app component reached from the
     * context, so the context must belong to an app that provides that component.
     */
    private CCBService getCCBService(Context context) {
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(CCBService.class);
    }

}
