/*
 * Fetches the logged-in user's completion state for a fixed list of task type codes and hands the
 * parsed result to the view. getTaskState shows a loading dialog, posts the token and the type
 * list, and on errcode 0 or 99999 passes a message with what 0 and the bean to setViewContent.
 * Each success and error path dismisses the dialog.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.DailyTasksBean;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

public class DailyTasksPresenters extends TPresenter {
    /**
     * Each call replaces this reference with its own dialog, and the callbacks dismiss whatever it
     * refers to when they run.
     */
    private DialogLoading mDialog = null;
    private Context context;

    public DailyTasksPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context=context;
    }

    /**
     * 获取任务完成情况
     */
    public void getTaskState() {
        RequestParams params=new RequestParams();
        params.put("token",LoginInfoManager.INSTANCE.getToken());
        // The type codes go out as one comma-separated string, not as repeated parameters.
        params.put("types","1,201,18,2,12,20,13");
        mDialog = DialogLoading.show(context, "正在加载...", false, null);
        HttpUtil.post("http://api.example-service.example/integral/gettaskstate", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                DailyTasksBean dailyTasksBean = GsonTools.toObject(content, DailyTasksBean.class);
                // Both 0 and 99999 count as success here, and with 99999 the view still receives
                // the bean in msg.obj.
                if (dailyTasksBean.getErrcode()==0||dailyTasksBean.getErrcode()==99999){
                    msg.what = 0;
                    msg.obj = dailyTasksBean;
                    ifViewUpdate.setViewContent(msg);
                    DialogLoading.dismissDialog(mDialog);
                }else {
                    // Any other errcode closes the dialog without telling the view.
                    DialogLoading.dismissDialog(mDialog);
                }
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                DialogLoading.dismissDialog(mDialog);
            }
        });
    }
}
