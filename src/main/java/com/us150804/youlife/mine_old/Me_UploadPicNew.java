/*
 * Shows the user's photo wall in a grid and lets them add a photo, delete one, or open one to set
 * it as the head image. UploadPresenters loads and saves the wall and answers through the
 * TViewUpdate callbacks. setViewDataChange fills presenters.dataSourceList_new, appends a trailing
 * add-tile map and refreshes the adapter. Bimp.drr_pic holds the image paths and Bimp.drr_pic_id
 * the matching ids, index by index. Both are static and read by ItemClickListener too, so every
 * way out of the screen here clears both. A delete first saves the id list without the chosen
 * photo, and only the later viewGoNext callback removes it locally.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.PicDragerNewAdapter;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.base.imagepicker.USSImage;
import com.us150804.youlife.base.imagepicker.USSelectImageActivity;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.presenters.UploadPresenters;
import com.us150804.youlife.utils.StatUtil;
import com.us150804.youlife.views.FgmtNavTitle_parking;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/*
* 上传照片入口
* */
public class Me_UploadPicNew extends USSelectImageActivity implements TViewUpdate,PicDragerNewAdapter.UpdatePic {
    private FragmentManager fm;
    private GridView dragGridView;
    private PicDragerNewAdapter adapter;
    private int position;
    UploadPresenters presenters;
    private FgmtNavTitle_parking fgmtNavTitle;

    /**
     * 点击查看大图，设置头像
     * @param id
     */
    @Subscriber(tag = "setHeadSuccessInPhotoViewer",mode = ThreadMode.MAIN)
    public void setHeadSuccess(String id) {
        // The Bimp lists are static, so they are cleared before leaving or the next visit would
        // start with these photos.
        Bimp.drr_pic.clear();
        Bimp.drr_pic_id.clear();
        exitAct();
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me__upload_pic_new);
        initTitle();
        initView();
        initListener();
    }
    private void initTitle(){
        fm = getSupportFragmentManager();
        fgmtNavTitle = (FgmtNavTitle_parking) fm.findFragmentById(R.id.top);
        fgmtNavTitle.setTitle("上传照片","");
        fgmtNavTitle.setRightBtnDisplay(View.GONE);
        fgmtNavTitle.setOnClikeEvent(new FgmtNavTitle_parking.OnNavClikeEvent() {
            @Override
            public void onLeftBtnEvent(View leftBtn) {
                Bimp.drr_pic.clear();
                Bimp.drr_pic_id.clear();
                exitAct();
            }

            @Override
            public void onRightBtnEvent(View rightBtn) {
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void initView(){
        // getPhotoWall only starts the load. The data arrives later through setViewDataChange.
        presenters = new UploadPresenters(this , this);
        presenters.getPhotoWall();
        dragGridView = (GridView) findViewById(R.id.dragGridView);
        adapter = new PicDragerNewAdapter(this);
        adapter.setUpdatePic(this);
        dragGridView.setAdapter(adapter);
    }

    private void initListener(){
        dragGridView.setOnItemClickListener(new ItemClickListener(this));
    }

    /*
    * 上传照片提示
    * */
    final void uploadPic() {
        // The chosen image comes back through onSelectImageSuccessSingle.
        ImagePicker.INSTANCE.initSingle(this);
    }

    /*
    * 处理数据改变
    * */
    @Override
    public void setViewDataChange(Message msg) {
        // The what codes come from UploadPresenters. Case 4 appends the loaded wall, case 5
        // appends only the add tile, and case 0 refreshes the grid and saves the current id list.
        switch (msg.what) {
            case 4:
                presenters.dataSourceList_new.addAll(presenters.photowall_data);
                HashMap hashMap = new HashMap();
                // tag is the list size before the tile is added, which is the tile's own index.
                // With 3 photos it is "3".
                hashMap.put("pos",0);
                hashMap.put("tag",presenters.dataSourceList_new.size()+"");
                presenters.dataSourceList_new.add(hashMap);
                adapter.setData(presenters.dataSourceList_new);
                adapter.notifyDataSetChanged();
                break;
            case 5:
                HashMap hashMap_5 = new HashMap();
                hashMap_5.put("pos",0);
                hashMap_5.put("tag",presenters.dataSourceList_new.size()+"");
                presenters.dataSourceList_new.add(hashMap_5);
                adapter.setData(presenters.dataSourceList_new);
                adapter.notifyDataSetChanged();
                break;
            case 0:
                adapter.setData(presenters.dataSourceList_new);
                adapter.notifyDataSetChanged();
                List<String> ids = new ArrayList<>();
                StringBuffer idsBuffer = new StringBuffer();
                // The loop is bounded by drr_pic but reads drr_pic_id, so it relies on the two
                // lists having the same length.
                for (int i = 0 ; i < Bimp.drr_pic.size() ; i++){
                    ids.add(Bimp.drr_pic_id.get(i));
                }
                // Joins the ids with commas and no trailing comma: [a, b, c] becomes "a,b,c", and
                // an empty list becomes "".
                for(int i = 0 ; i < ids.size() ; i++){
                    idsBuffer.append(ids.get(i));
                    if (i < ids.size()-1){
                        idsBuffer.append(",");
                    }
                }
                LogUtils.i("上传照片",idsBuffer.toString());
                // false marks a plain save, while delPic passes true.
                presenters.savePhotoWall_new(idsBuffer,false);
                break;
        }
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {
    }

    /*
    * 处理跳转事件
    * */
    @Override
    public void viewGoNext(Message msg) {
        if (msg.what == 0){
            // With obj true, the photo at the index recorded by delPic is removed. With obj false,
            // only the head image is refreshed from the first photo.
            if ((boolean)msg.obj){
                // The same index is removed from all three lists so they stay aligned, and the add
                // tile stays last.
                presenters.dataSourceList_new.remove(position);
                Bimp.drr_pic.remove(position);
                Bimp.drr_pic_id.remove(position);
                adapter.setData(presenters.dataSourceList_new);
                adapter.notifyDataSetChanged();
                if (position == 0 && !Bimp.drr_pic.isEmpty()){
                    String image = Bimp.drr_pic.get(0);
                    String thumb = image.startsWith("http") ? image : "file://" + image;
                    Intent broadcast = new Intent();
                    broadcast.setAction("shangchuantouxiang");
                    localBroadcastManager.sendBroadcast(broadcast);
                    LoginInfoManager.INSTANCE.setUser_pic(thumb);
                }
            } else {
                // This reads index 0 without a check, so it needs at least one photo in drr_pic.
                String image = Bimp.drr_pic.get(0);
                String thumb = image.startsWith("http") ? image : "file://" + image;
                Intent broadcast = new Intent();
                broadcast.setAction("shangchuantouxiang");
                localBroadcastManager.sendBroadcast(broadcast);
                LoginInfoManager.INSTANCE.setUser_pic(thumb);

            }
        }
    }

    @Override
    public void viewToBack(Message msg) {
        // what 10000 drops the shared lists without leaving the screen.
        if (msg.what == 10000){
            Bimp.drr_pic.clear();
            Bimp.drr_pic_id.clear();
        }
    }

    @Override
    public void setToastShow(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Reset on every onResume, so each onStop reports only the time since the last resume.
     */
    public long beginTime;
    @Override
    protected void onResume() {
        super.onResume();
        long getNowTime = System.currentTimeMillis();
        beginTime = System.currentTimeMillis();
    }

    @Override
    protected void onStop() {
        super.onStop();
        long endTime = System.currentTimeMillis();
        StatUtil.getInstance().SaveInfo(this,"gerenshezhi",beginTime,endTime,"");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on at key down and consumed, so the default back handling never runs and
        // the shared lists are cleared first.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            Bimp.drr_pic.clear();
            Bimp.drr_pic_id.clear();
            exitAct();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void delPic(int p) {
        // Kept so that viewGoNext, called after the save finishes, knows which index to remove.
        position = p;
        List<String> ids = new ArrayList<>();
        // Builds the id list without index p. For ids [a, b, c] and p = 1, the saved string is
        // "a,c".
        for (int i = 0 ; i < Bimp.drr_pic_id.size() ; i++){
            ids.add(Bimp.drr_pic_id.get(i));
        }
        ids.remove(p);
        List<String> ids2 = new ArrayList<>();
        StringBuffer idsBuffer = new StringBuffer();
        for (int i = 0 ; i < ids.size() ; i++){
            ids2.add(ids.get(i));
        }
        for(int i = 0 ; i < ids2.size() ; i++){
            idsBuffer.append(ids2.get(i));
            if (i < ids2.size()-1){
                idsBuffer.append(",");
            }
        }
        LogUtils.i("上传照片",idsBuffer.toString());
        presenters.savePhotoWall_new(idsBuffer,true);
    }

    @Override
    public void onSelectImageSuccessSingle(USSImage image) {
        // Uploads the compressed file rather than the original selection. The outcome returns
        // through the TViewUpdate callbacks.
        presenters.pictureUpload_new(image.getCompressPath());
    }

}
