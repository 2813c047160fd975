/*
 * Handles taps on the photo grid of PublishMaintainActivity. onItemClick boxes the position and id
 * into an AspectJ join point and calls onItemClickAdvice. The advice runs onItemClickBody unless
 * the tapped cell carries a tag under R.id.tag_for_aspect and JumpRightManager.verifyJumpRight
 * returns true for it. The body compares the position with the last index of
 * orderPresenters.dataPicList. That last tile clears imgList and opens the multi-image picker; any
 * other tile opens PhotoViewerShowActivity over the paths in Bimp.drr_publish.
 */
package com.us150804.youlife.propertyservices;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Grid click handler: the last tile opens the image picker, and any other tile opens the viewer at
 * that image.
 */
class PublishMaintainPicItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Created once per class in the static initializer; only the dynamic join point is made per
     * tap.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublishMaintainActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublishMaintainActivity.java", PublishMaintainPicItemClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.propertyservices.PublishMaintainPicItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:position:arg3", "", "void"), 536);
    }

    PublishMaintainPicItemClickListener(PublishMaintainActivity publishMaintainActivity) {
        this.activity = publishMaintainActivity;
    }

    private static final void onItemClickBody(PublishMaintainPicItemClickListener listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        // 最后一项为添加图片入口
        if (position == listener.activity.orderPresenters.dataPicList.size() - 1) {
            Bimp.tag = 0;
            listener.activity.imgList.clear();
            // Asks only for the free slots, e.g. one image held gives 3. imgList is cleared just
            // before, so onSelectImageSuccessMultiple adds only this pick.
            ImagePicker.INSTANCE.initMultiple(listener.activity, 4 - Bimp.drr_publish.size());
            return;
        }
        LogUtils.i("图片地址%s", Bimp.drr_publish);
        // putStringArrayListExtra needs an ArrayList, so the paths are copied in drr_publish
        // order, which keeps each index aligned with its tile.
        ArrayList<String> urlList = new ArrayList<>();
        // The grid position is passed as is; it matches the drr_publish index because initPic
        // lists the images in order, before the add tile.
        for (int index = 0; index < Bimp.drr_publish.size(); index++) {
            urlList.add(Bimp.drr_publish.get(index));
        }
        // The viewer gets the tapped index as "position" and the copied paths as "imgurl", and the
        // activity's startActAnim launches it.
        Intent intent = new Intent(listener.activity, PhotoViewerShowActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgurl", urlList);
        listener.activity.startActAnim(intent);
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // Conversions boxes the position and id to Integer and Long, which the advice unboxes
        // again by casting params[2] and params[3].
        JoinPoint makeJP = Factory.makeJP(joinPointStatic, this, this, new Object[]{arg0, arg1, Conversions.intObject(position), Conversions.longObject(arg3)});
        // Routes the click through the AspectT around advice, which may skip the body.
        PublishMaintainPicItemClickListener.onItemClickAdvice(this, arg0, arg1, position, arg3, makeJP, AspectT.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    private static final void onItemClickAdvice(PublishMaintainPicItemClickListener this_, AdapterView arg0, View arg1, int arg2, long arg3, JoinPoint thisJoinPoint, AspectT aspectT, ProceedingJoinPoint thisAroundJoinPoint) {
        JoinPoint joinPoint = thisJoinPoint;
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");

        Object[] params = joinPoint.getArgs(); // 获取所有参数
        AdapterView<?> anotherView = (AdapterView<?>) params[0];
        View view = (View) params[1];

        int position = (int) params[2];

        long id = (long) params[3];
        // The tag is read from the tapped cell, params[1], not from the grid itself.
        String url = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(url)) {
            //无跳转权限配置
            onItemClickBody(this_, arg0, arg1, arg2, arg3, joinPoint);
            return;
        }

        // When verifyJumpRight returns true, nothing else happens: neither the picker nor the
        // viewer opens.
        boolean result = JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), url);

        //校验未拦截时继续执行
        if (!result) {
            onItemClickBody(this_, arg0, arg1, arg2, arg3, joinPoint);
        }
    }
}
