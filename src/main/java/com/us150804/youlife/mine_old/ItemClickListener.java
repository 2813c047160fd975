/*
 * Routes taps on the photo grid through a jump-right check before running the real click logic.
 * onItemClick wraps its arguments in an AspectJ join point, built from a static part that the
 * static initializer creates once, and hands it to onItemClickAdvice. The advice reads the clicked
 * view's tag under R.id.tag_for_aspect. When there is no tag, or when
 * JumpRightManager.verifyJumpRight returns false, it runs onItemClickBody. The body treats the
 * last grid entry as the add tile and otherwise opens the photo viewer on the shared Bimp.drr_pic
 * list.
 */
package com.us150804.youlife.mine_old;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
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

class ItemClickListener implements AdapterView.OnItemClickListener {
    final Me_UploadPicNew activity;


    ItemClickListener(Me_UploadPicNew activity) {
        this.activity = activity;
    }

    // 点击先经过切面校验跳转权限，再执行点击逻辑
    @Override
    public void onItemClick(AdapterView<?> arg0,View arg1,int position,long arg3) {
        // position and arg3 are boxed here because the advice reads every argument back from
        // getArgs() as an Object.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{arg0, arg1, Conversions.intObject(position), Conversions.longObject(arg3)});
        onItemClickAdvice(this, arg0, arg1, position, arg3, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Filled by the static block when the class loads, so it is set before any click can build a
     * join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoint() {//需要切哪个地方，找到类-方法（参数）-类，定义静态常量，通过makeSJP
        Factory factory = new Factory("Me_UploadPicNew.java", ItemClickListener.class);
        // Describes the execution of onItemClick, with its parameter types and names in the same
        // order as the args array built in onItemClick.
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.mine_old.Me_UploadPicNew$2", "android.widget.AdapterView:android.view.View:int:long", "arg0:arg1:position:arg3", "", "void"), 105);
    }

    static {
        initJoinPoint();
    }

    /**
     * 这是切面的执行函数
     * @param listener 点击监听
     * @param parent 参数0
     * @param view 参数1
     * @param position 参数2
     * @param id 参数3
     * @param joinPoint 切入点
     * @param aspectT 切面类
     * @param proceedingJoinPoint 正常执行流程
     */
    private static final void onItemClickAdvice(ItemClickListener listener,AdapterView<?> parent,View view,int position,long id, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint proceedingJoinPoint) {

        // Logs every intercepted click, whether or not it goes on to run.
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");

        //获取OnItemClickListener中的入参，所有的params都封装在这个数组中
        Object[] objects = proceedingJoinPoint.getArgs();
        AdapterView adapterView = (AdapterView) objects[0];
        View clickView = (View) objects[1];
        int pos = (Integer) objects[2];
        long lastPos = (long)objects[3];
        //获取onItemClick事件中，点击的View的信息，就可以很方便判断是什么控件，方便做后续处理
        String jumpId = clickView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickView.getTag(R.id.tag_for_aspect));//获取隐藏的code
        if (TextUtils.isEmpty(jumpId)) {//这里判断JumpId是否存在，不存在则正常执行点击事件
            onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
        } else {
            // The click body runs only when verifyJumpRight returns false. When it returns true,
            // nothing further happens here.
            if(!JumpRightManager.INSTANCE.verifyJumpRight(clickView.getContext(),jumpId)) {
                onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
            }
        }
    }

    private static final void onItemClickBody(ItemClickListener listener,AdapterView<?> parent,View view,int position,long id, JoinPoint joinPoint) {
        // setViewDataChange always appends the add tile last. For example, 3 photos plus the tile
        // give a size of 4, so position 3 opens the picker and positions 0 to 2 open the viewer.
        if(position == listener.activity.presenters.dataSourceList_new.size()-1) {
            listener.activity.uploadPic();
        } else {
            Intent intent = new Intent(listener.activity,PhotoViewerShowActivity.class);
            intent.putExtra("position",position);
            // isSetHead tells the viewer it may set the photo as the head image. Success comes
            // back as the setHeadSuccessInPhotoViewer event handled by the activity.
            intent.putExtra("isSetHead",true);
            ArrayList<String> imgList = new ArrayList<>();
            // The viewer gets a copy of the shared list. A null or empty Bimp.drr_pic gives it an
            // empty list.
            if(Bimp.drr_pic != null && Bimp.drr_pic.size()>0){
                for (int i = 0; i < Bimp.drr_pic.size(); i++) {
                    imgList.add(Bimp.drr_pic.get(i));
                }
            }
            intent.putStringArrayListExtra("imgurl", imgList);
            listener.activity.startActAnim(intent);
        }
    }
}
