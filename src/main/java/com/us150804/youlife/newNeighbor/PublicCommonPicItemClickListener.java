/*
 * Handles taps on the publish form's picture grid, whose list imgList holds the real pictures
 * followed by one placeholder entry. Each tap is wrapped in an AspectJ join point. The advice
 * reads the tapped view from the join point's arguments, checks its tag_for_aspect value with
 * JumpRightManager, and only then runs _onItemClick. That method drops fast repeat taps. It then
 * either starts the multi-select picker with the number of free slots, or collects the picture
 * URLs and opens the viewer at the tapped index through the owner's startActAnim.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.RepeatClick;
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
 * Grid tap handler. The last position is the add placeholder and opens the picker; any other
 * position opens the viewer.
 */
class PublicCommonPicItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Built once in the static initializer, and used by every onItemClick to create its join
     * point.
     */
    private static JoinPoint.StaticPart onItemClickPart = null;
    final PublicCommonActivity owner;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PublicCommonActivity.java", PublicCommonPicItemClickListener.class);
        onItemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.PublicCommonPicItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 239);
    }

    PublicCommonPicItemClickListener( final PublicCommonActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The int and long arguments are boxed with Conversions so the join point's argument array
        // holds objects.
        JoinPoint joinPoint = Factory.makeJP(onItemClickPart, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static void onItemClickAdvice(PublicCommonPicItemClickListener listener, AdapterView<?> parent, View view,
            int position, long id, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // aop 拦截 onItemClick
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        // aop 参数获取
        Object[] args = proceedingJoinPoint.getArgs();
        // Index 1 follows the order parent, view, position, id given to makeJP, and changing that
        // order breaks this cast.
        View clickedView = (View) args[1];
        // aop 检测权限
        String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        // 标记为空时直接执行
        if (TextUtils.isEmpty(rightTag))
        {
            _onItemClick(listener, parent, view, position, id, proceedingJoinPoint);
            // verifyJumpRight 返回 false 时执行
        }else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag))
        {
            _onItemClick(listener, parent, view, position, id, proceedingJoinPoint);
        }
    }

    private static void _onItemClick(final PublicCommonPicItemClickListener listener, AdapterView<?> parent, View view, int position, long id, JoinPoint joinPoint) {
        PublicCommonActivity owner = listener.owner;
        // Repeated fast taps are ignored.
        if (RepeatClick.isFastClick()){
            return;
        }
        // The placeholder is taken to be the last entry. When imgList holds only the placeholder,
        // position 0 lands in this branch.
        if (position == owner.imgList.size() - 1) {
            // Number of real pictures, e.g. 11 entries means 10 pictures and the cap is reached.
            int du_img = owner.imgList.size() - 1;
            // The test is equality with maxImg, so it relies on the list never holding more than
            // maxImg pictures.
            if (du_img == owner.maxImg) {
                ToastUtils.showShort("最多只能上传10张照片");
                return;
            }
            // The picker limit is the number of free slots: 4 entries means 3 pictures, so 10 - 4
            // + 1 = 7.
            ImagePicker.INSTANCE.initMultiple(owner, owner.maxImg - owner.imgList.size() + 1);
        } else {
            ArrayList<String> imgAll = new ArrayList<String>();
            // Placeholder excluded. Real pictures occupy the first indices, so the tapped position
            // matches its index in imgAll.
            for (int i = 0; i < owner.imgList.size() - 1; i++) {
                imgAll.add(owner.imgList.get(i).get("fileurl"));
            }
            // The viewer gets the tapped position as its start index and only the real picture
            // URLs under "imgurl".
            Intent intent = new Intent(owner, PhotoViewerShowActivity.class);
            intent.putExtra("position", position);
            intent.putStringArrayListExtra("imgurl", imgAll);
            owner.startActAnim(intent);
        }
    }
}
