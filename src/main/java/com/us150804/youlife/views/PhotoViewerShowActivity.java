/*
 * Shows a list of image paths from the launching intent in a full-screen PhotoViewer, and can also
 * set a new head picture by reordering the shared Bimp photo lists and uploading their ids.
 * setUpContentView reads the extras "position", "fromYM", "isSetHead" and "imgurl", hands the list
 * to the viewer and opens it at the given index. The viewer calls back setHead(p), which moves
 * entry p of Bimp.drr_pic and Bimp.drr_pic_id to the front and sends the comma-joined ids through
 * UploadPresenters. The presenter answers through the TViewUpdate callbacks. In viewGoNext,
 * message what 0 stores the new first picture as the user picture, sends a broadcast, closes the
 * screen and posts an EventBus event.
 */
package com.us150804.youlife.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.controlview.Info;
import com.us150804.youlife.controlview.PhotoView;
import com.us150804.youlife.controlview.PhotoViewer;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.UploadPresenters;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PhotoViewerShowActivity extends USBaseActivity implements PhotoViewer.updatePic, TViewUpdate {

    PhotoViewer pvViewer;
    View mViewBg;
    PhotoView mPhotoView;
    View mBg;
    View mParent;
    Info mInfo;
    private List<String> url;
    private int index = -1;
    private boolean fromYm;
    private boolean isSetHead;

    /**
     * EventBus tag posted after a head change succeeds, so subscribers on this tag can react to
     * the new picture.
     */
    public static final String setHeadSuccessInPhotoViewer = "setHeadSuccessInPhotoViewer";

    private UploadPresenters presenters;

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_viewpager);
        presenters = new UploadPresenters(this, this);
        pvViewer = (PhotoViewer) findViewById(R.id.acitivity_photo_frame);
        pvViewer.setUpdatePic(this);
        // Defaults to -1 when the extra is absent; the viewer is only opened further down when the
        // index is 0 or more.
        index = getIntent().getIntExtra("position", -1);
        fromYm = getIntent().getBooleanExtra("fromYM", false);
        isSetHead = getIntent().getBooleanExtra("isSetHead", false);
        try {
            // The cast is unchecked. A null list finishes the activity before the viewer is set
            // up.
            url = (List<String>) getIntent().getSerializableExtra("imgurl");
            if (url == null || url.size() < 0) {
                finish();
                return;
            }
            pvViewer.setViewer(url);
            pvViewer.setAnimation(true);
            pvViewer.setIsSetead(isSetHead);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (index >= 0) {
            pvViewer.show(index);
        }
    }

    @Override
    public void onBackPressed() {
        // Back while the viewer is showing closes the whole activity rather than just the viewer.
        // When fromYM is set, it first sets result code 2000 for the caller.
        if (pvViewer.isShow()) {
            if (fromYm) setResult(2000);
            finish();
        } else super.onBackPressed();
    }


    @Override
    public void setHead(int p) {//更换头像上传
        List<String> uploadPicId = new ArrayList<>();
        StringBuffer sb = new StringBuffer();//new出一个拼接字符串的StringBuffer
        //将所选照片移到第一位
        String oldurl = Bimp.drr_pic.get(p);
        String oldurl_id = Bimp.drr_pic_id.get(p);
        Bimp.drr_pic.remove(p);
        Bimp.drr_pic_id.remove(p);
        Bimp.drr_pic.add(0, oldurl);
        Bimp.drr_pic_id.add(0, oldurl_id);
        // Copies every id in the new order. The comma is added only between entries, so the string
        // has no trailing comma.
        for (int i = 0; i < Bimp.drr_pic.size(); i++) {
            uploadPicId.add(Bimp.drr_pic_id.get(i));
        }
        for (int j = 0; j < uploadPicId.size(); j++) {//遍历list，将里面内容都拼到一起
            sb.append(uploadPicId.get(j));
            if (j < uploadPicId.size() - 1) sb.append(",");
        }
        LogUtils.i("上传照片", sb.toString());
        presenters.savePhotoWall_new(sb, false);
    }

    @Override
    public void viewGoNext(Message msg) {
        if (msg.what == 0) {
            String url = Bimp.drr_pic.get(0);
            if (!url.startsWith("http")) url = "file://" + url;
            Intent intent = new Intent();
            intent.setAction("shangchuantouxiang");
            localBroadcastManager.sendBroadcast(intent);
            LoginInfoManager.INSTANCE.setUser_pic(url);
            exitAct();
            EventBus.getDefault().post("", setHeadSuccessInPhotoViewer);
        }
    }

    @Override
    public void setToastShow(String toastText) {
        ToastUtils.showShort(toastText);
    }

    // ======================================TVIEW========================================
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }
}
