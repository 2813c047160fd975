/*
 * Handles taps on the picture grid of the question screen, behind a permission check. onItemClick
 * boxes the four callback arguments into a join point. onItemClickAdvice unboxes them, reads the
 * permission tag from the tapped item view, and calls onItemClickBody unless JumpRightManager
 * blocks the tap. The body relies on the activity's imgList holding the chosen pictures first and
 * one add-picture placeholder last, with maxImg as the picture limit. Tapping the placeholder
 * opens ImagePicker for the remaining slots, and tapping a picture starts PhotoViewerShowActivity
 * with every picture url and the tapped index.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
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

/**
 * Picture grid click. The last cell opens the picker; any other cell opens the viewer.
 */
class PublicQuestionPicItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Static part of the onItemClick join point, filled in by preClinit when the class loads.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicQuestionActivity activity;

    static {
        PublicQuestionPicItemClickListener.preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("PublicQuestionActivity.java", PublicQuestionPicItemClickListener.class);
        // The signature lists four parameters in the same order as the argument array that
        // onItemClick builds.
        PublicQuestionPicItemClickListener.joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.PublicQuestionPicItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 256);
    }

    PublicQuestionPicItemClickListener(PublicQuestionActivity publicQuestionActivity) {
        this.activity = publicQuestionActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position and id are boxed with Conversions because the join point holds Objects. The
        // advice casts them back to Integer and Long.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        PublicQuestionPicItemClickListener.onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(),
                ((ProceedingJoinPoint) joinPoint));
    }

    private static final void onItemClickBody(PublicQuestionPicItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        // 最后一项为添加图片按钮
        if(position == listener.activity.imgList.size() - 1) {
            // The logged size includes the placeholder, so it is one more than the number of
            // pictures.
            LogUtils.i("上传了多少张照片, 最大数和上传数", Integer.valueOf(listener.activity.maxImg), Integer.valueOf(listener.activity.imgList.size()));
            // With 10 pictures imgList has 11 entries, so 11 - 1 == 10 blocks the picker.
            if(listener.activity.imgList.size() - 1 == listener.activity.maxImg) {
                ToastUtils.showShort("最多只能上传10张照片");
                return;
            }

            // The remaining slots are maxImg - (size - 1). With 3 pictures (size 4) the picker may
            // choose up to 7.
            ImagePicker.INSTANCE.initMultiple(listener.activity, listener.activity.maxImg - listener.activity.imgList.size() + 1);
            // Returns so that the viewer code below never runs for the placeholder.
            return;
        }

        ArrayList<String> images = new ArrayList<>();

        int k = 0;
        // Collects the fileurl of every picture except the placeholder. Pictures fill indices 0 to
        // size - 2, so position maps straight onto this list.
        while(k < listener.activity.imgList.size() - 1) {
            images.add(listener.activity.imgList.get(k).get("fileurl"));
            ++k;
        }

        Intent intent = new Intent(listener.activity, PhotoViewerShowActivity.class);
        // Because the placeholder is last, every index of a real picture is also a valid index
        // into the url list.
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgurl", images);
        listener.activity.startActAnim(intent);
    }

    // 点击前校验跳转权限，未设置权限标记或校验未拦截时才执行原点击逻辑
    private static final void onItemClickAdvice(PublicQuestionPicItemClickListener listener, AdapterView parent, View view, int position, long id, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        // Arguments are read back from the join point, not from the parameters.
        parent = ((AdapterView)args[0]);
        view = ((View)args[1]);
        // These casts assume the array built in onItemClick, with an Integer at index 2 and a Long
        // at index 3.
        position = ((Integer)args[2]).intValue();
        id = ((Long)args[3]).longValue();
        // The permission tag is read from the clicked item view, not from the grid.
        String rightTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if(TextUtils.isEmpty(rightTag)) {
            PublicQuestionPicItemClickListener.onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
            return;
        }

        // The check uses the item view's context. A true result drops the tap, so neither the
        // picker nor the viewer opens.
        if(JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), rightTag)) {
            return;
        }

        PublicQuestionPicItemClickListener.onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
    }
}
