/*
 * Drives the suggestion form. Picking photos appends rows to mList and starts one upload per new
 * photo. Each upload callback finds its row again by its "tag" key and updates that row's status
 * and URL, along with the parallel Bimp lists at the same index. publishSuggestion sends the text,
 * contact number, community id, current time and the collected URLs. mList is the state shared by
 * RefreshPic, the callbacks, the adapter and getServerPicList. Requests run on io threads, deliver
 * results on the main thread and are bound to the view's lifecycle.
 */
package com.us150804.youlife.suggestion.mvp.presenter;

import android.app.Application;
import android.view.Gravity;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.InterceptErrorHandleSubscriber;
import com.us150804.youlife.app.entity.OldBaseResponse;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.suggestion.mvp.contract.SuggestionMainContract;
import com.us150804.youlife.suggestion.mvp.model.entity.WorkOrderItem;
import com.us150804.youlife.suggestion.mvp.view.adapter.SuggestionMainUploadPicAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SuggestionMainPresenter extends BasePresenter<SuggestionMainContract.Model, SuggestionMainContract.View> {

    @Inject
    RxErrorHandler    mErrorHandler;
    @Inject
    AppManager        mAppManager;
    @Inject
    ImageLoader       mImageLoader;
    @Inject
    Application       mApplication;
    /*报修记录,上传图片List*/
    @Inject
    List<HashMap<String, Object>> mList;
    @Inject
    ArrayList<String> imgList;
    /*报修记录,上传图片adapter*/
    @Inject
    SuggestionMainUploadPicAdapter mAdapter;

    @Inject
    public SuggestionMainPresenter(SuggestionMainContract.Model model, SuggestionMainContract.View rootView) {
        super(model, rootView);
    }




    /**
     * 选择图片后,刷新图片列表
     */
    public void RefreshPic() {
        // Starting from the current row count skips photos that already have a row, so only paths
        // appended to Bimp.drr_publish since the last refresh get a row and an upload. For
        // example, with 2 rows and 5 selected paths the loop adds rows 2, 3 and 4 and starts three
        // uploads.
        int lastPos = 0;
        if (mList.size() != 0) {
            lastPos = mList.size();
        }
        for (int i = lastPos; i < Bimp.drr_publish.size(); i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("pos", i);
            // Each row starts with status "0". The callbacks later set "1" for success, "2" for a
            // failed request and "3" when the server answers with a non-zero code.
            map.put("progress", "0");
            map.put("isSuccess", "0");
            map.put("url", "");
            // The tag joins the path and the index so the callbacks can locate this row by value.
            map.put("tag", Bimp.drr_publish.get(i) + i);
            mList.add(map);
            // The index is passed as the id that uploadPicRequestSuccess stores in
            // Bimp.drr_maintain_id.
            uploadPic(Bimp.drr_publish.get(i), Bimp.drr_publish.get(i) + i, String.valueOf(i));
        }

        mAdapter.update();
    }

    /**
     * 上传单张图片(调用异步方法)
     */
    public void uploadPic(String path, String tag, String maintainId) {
        // The first subscribeOn puts the upload on an io thread. The later one only moves the
        // subscribe-time hooks to the main thread. observeOn delivers results on the main thread,
        // so the callbacks may touch the adapter.
        mModel.uploadPic(path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {

                    @Override
                    public void onNextIntercept(OldBaseResponse result) {
                        uploadPicRequestSuccess(result, tag, maintainId);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base error handling runs first, then the row is marked as failed.
                        super.onError(t);
                        uploadPicRequestError(tag);
                    }
                });

    }
    /**
     * 发布建议
     */
    public void publishSuggestion(String detail_str, String mobile) {
        WorkOrderItem workOrderItem = new WorkOrderItem();
        workOrderItem.setCommunityId(LoginInfoManager.INSTANCE.getUser_communityid());
        workOrderItem.setComplaintDetails(detail_str);
        workOrderItem.setCreateTime(TimeUtils.getNowString());
        // Every row contributes its url in mList order, so a row that is not uploaded or has
        // failed adds its initial empty string.
        workOrderItem.setAttachmentIds(getServerPicList());
        workOrderItem.setContactMobile(mobile);

        mModel.publishSuggestion(workOrderItem)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 0))
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<OldBaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(OldBaseResponse response) {
                        // A non-zero code shows the server's message and keeps the form. Only code
                        // 0 shows the centered custom toast, clears the page and moves to the
                        // suggestion list.
                        if (response.getCode() != 0) {
                            ToastUtils.showShort(response.getMsg());
                        } else {
                            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0).show(ViewUtils.layoutId2View(R.layout.layout_suggestionmain_toast));
                            mRootView.clearPageData();
                            mRootView.jmp2SuggestionList();
                        }

                    }
                });
    }

    /******************************************
     *  私有方法
     *******************************************/

    /**
     * 上传单张图片成功的回调
     */
    private void uploadPicRequestSuccess(OldBaseResponse result, String tag, String maintainId) {
        int pos = -1;
        // The scan does not stop at a match, so if several rows share a tag the last one wins.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).get("tag").toString().equals(tag)) {
                pos = i;
            }
        }
        HashMap<String, Object> map_change = mList.get(pos);

        if (result.getCode() != 0) {
            map_change.put("isSuccess", "3");
            // Bimp.drr_maintain_success and drr_maintain_id are written at the same index as
            // mList, so each must already hold an entry at pos for set to succeed.
            Bimp.drr_maintain_success.set(pos, "3");
            mList.set(pos, map_change);
        } else {
            // On success the response data, as a string, becomes the row's url, which
            // getServerPicList later sends with the suggestion.
            map_change.put("url", result.getData().toString());
            map_change.put("isSuccess", "1");
            Bimp.drr_maintain_success.set(pos, "1");
                Bimp.drr_maintain_id.set(pos, maintainId);
            mList.set(pos, map_change);
            mRootView.getPicUrl(result.getData().toString());
        }

        //TODO  刷新适配器列表，最好只更新当前项数据
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 上传单张图片失败的回调
     */
    private void uploadPicRequestError(String tag) {
        int pos = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).get("tag").toString().equals(tag)) {
                pos = i;
            }
        }
        HashMap<String, Object> map_change = mList.get(pos);
        // Status "2" marks a request failure and is kept apart from "3", which means the server
        // rejected the upload.
        map_change.put("isSuccess", "2");
        Bimp.drr_maintain_success.set(pos, "2");
        mList.set(pos, map_change);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取报修单 图片列表
     * @return
     */
    private List<String> getServerPicList() {
        List<String> str = new ArrayList<>();
        for(int i=0 ; i<mList.size() ; i++) {
            str.add((String)mList.get(i).get("url")) ;
        }
            return str;
    }

    @Override
    public void onDestroy() {
        // After the base cleanup, the four framework references are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
