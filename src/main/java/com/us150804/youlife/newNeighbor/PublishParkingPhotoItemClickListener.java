/*
 * Handles taps on the photo grid of the parking publish screen. onItemClick packs the four
 * arguments into an AspectJ join point and passes it to onItemClickAdvice, which runs
 * performOnItemClick depending on the clicked view's aspect tag and JumpRightManager.
 * performOnItemClick treats the last entry of the activity's imgList as the add cell. Any other
 * position opens a full-screen viewer on the photos. Tapping the add cell shows a limit toast when
 * the grid is full, and otherwise launches the multi-image picker for the remaining slots.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingPhotoItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart onItemClickStaticPart = null;
    final Publish_ParkingActivity activity;

    static {
        initJoinPoints();
    }

    PublishParkingPhotoItemClickListener(Publish_ParkingActivity publish_ParkingActivity) {
        this.activity = publish_ParkingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are boxed so they fit the join point's Object argument array, kept in
        // the order parent, view, position, id.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the item click unless the view carries a jump-right tag that passes verification
    private static void onItemClickAdvice(PublishParkingPhotoItemClickListener target, AdapterView parent, View view, int position, long id, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint1){
        Timber.e("Aspect-onItemClick %s","拦截 onItemClick");
        Object objects[] = joinPoint1.getArgs();
        AdapterView adapterView = (AdapterView)objects[0];
        View argView = (View)objects[1];
        int intPosition = (Integer)objects[2];
        long longId = (Long)objects[3];
        // The tag is read from the clicked item view; a missing tag becomes "null" and so goes
        // through verifyJumpRight rather than the empty-string shortcut.
        String targetString = String.valueOf(argView.getTag(com.us150804.youlife.R.id.tag_for_aspect));
        if(TextUtils.isEmpty(targetString))
            performOnItemClick(target, parent, view, position, id, joinPoint1);
        else if(!JumpRightManager.INSTANCE.verifyJumpRight(argView.getContext(), targetString))
            performOnItemClick(target, parent, view, position, id, joinPoint1);
    }

    private static void performOnItemClick(PublishParkingPhotoItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        // The last imgList entry is the add cell, so only earlier positions point at real photos.
        if (position != listener.activity.imgList.size() - 1) {
            ArrayList<String> imgurls = new ArrayList<>();
            int i = 0;
            // Copies the fileurl of every entry except the trailing one, so the viewer's list
            // indices line up with the grid position passed alongside it.
            while (i < listener.activity.imgList.size() - 1) {
                imgurls.add(listener.activity.imgList.get(i).get("fileurl"));
                i++;
            }
            Intent intent = new Intent(listener.activity, PhotoViewerShowActivity.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("imgurl", imgurls);
            listener.activity.startActAnim(intent);
        } else if (listener.activity.imgList.size() - 1 == listener.activity.maxImg) {
            ToastUtils.showShort("最多只能上传10张照片");
        } else {
            // Asks only for the free slots: with maxImg 10 and an imgList of size 4 (three photos
            // plus the add cell) the picker allows 10 - 4 + 1 = 7.
            ImagePicker.INSTANCE.initMultiple(listener.activity, (listener.activity.maxImg - listener.activity.imgList.size()) + 1);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingPhotoItemClickListener.class);
        onItemClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.PublishParkingPhotoItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 203);
    }

}
