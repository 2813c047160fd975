/*
 * Handles a tap on a parking-space row in Car_Unauthorization_Adapter. onClick wraps the tap in an
 * AspectJ join point and hands it to onClickAdvice. onClickAdvice reads a permission code from the
 * clicked view's tag_for_aspect tag and asks JumpRightManager whether to stop the tap. Only if the
 * tap is not stopped does onClickBody act on the captured row: type 0 opens the adapter's sharing
 * sheet, while types 1 and 3 navigate to detail screens by id.
 */
package com.us150804.youlife.adapter;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RentOnClickListener implements View.OnClickListener {
    /**
     * onClick 执行时使用的 AspectJ 静态连接点
     */
    private static JoinPoint.StaticPart joinPointStatic=null;

    /**
     * Runs once from the static initializer, so every click reuses the same static part.
     */
    private static void preClinit() {
        Factory factory = new Factory("Car_Unauthorization_Adapter.java", RentOnClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.adapter.Car_Unauthorization_Adapter$1", "android.view.View", "v", "", "void"), 132);
    }

    final Car_Unauthorization_Adapter adapter;
    /**
     * The row map captured at bind time. Its isnew entry must hold an Integer, because onClickBody
     * casts it directly.
     */
    final Map map;
    /**
     * The type parsed in getView, where -1 means missing or unparsable.
     */
    final int rentType;

    static {
        preClinit();
    }

    RentOnClickListener(Car_Unauthorization_Adapter adapter, Map map, int rentType) {
        this.adapter = adapter;
        this.map = map;
        this.rentType = rentType;
    }


    @Override
    public void onClick(View view) {
        // The same join point is passed twice, once as a JoinPoint and once cast to
        // ProceedingJoinPoint, and onClickAdvice reads the clicked view from the latter.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);


    }

    /**
     * 这是外方法，主要实现切面功能
     */
    private static final void onClickAdvice(RentOnClickListener rentOnClickListener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickView = (View) proceedingJoinPoint.getArgs()[0];

        // With no tag, or an empty one, the permission check is skipped and the tap goes straight
        // to onClickBody.
        String rightCode = clickView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickView.getTag(R.id.tag_for_aspect));

        if (!TextUtils.isEmpty(rightCode)) {
            // 权限校验返回 true 时不执行原点击逻辑
            if (JumpRightManager.INSTANCE.verifyJumpRight(clickView.getContext(), rightCode)) {

                return;
            }
        }
        onClickBody(rentOnClickListener, view, proceedingJoinPoint);
    }

    /**
     * 这是原来方法中的内容
     */
    private static final void onClickBody(RentOnClickListener rentOnClickListener, View view, JoinPoint joinPoint) {
        // This is an unboxing cast. A missing isnew throws NullPointerException, and a non-Integer
        // value throws ClassCastException.
        int isnew = (int) rentOnClickListener.map.get("isnew");
        switch (rentOnClickListener.rentType) {
            // An isexpire of 1 stops the tap with a toast. A missing or unparsable isexpire leaves
            // -1, which lets the sheet open. Old rows (isnew 0) leave off-peak sharing out of the
            // options.
            case 0:
                int isexpire = -1;
                try {
                    isexpire = Integer.parseInt(rentOnClickListener.map.get("isexpire").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isexpire == 1) {
                    ToastUtils.showShort("车位已过期");
                    return;
                }
                if (isnew == 0) {// 老数据
                    rentOnClickListener.adapter.rentCarSpace(rentOnClickListener.map, isnew, "长期共享",
                            "共享授权");
                } else {
                    rentOnClickListener.adapter.rentCarSpace(rentOnClickListener.map, isnew, "长期共享",
                            "错峰共享", "共享授权");
                }

                break;
            // Opens the share-order screen for this space id.
            case 1:
                // 查看共享
                ARouter.getInstance().build("/shareparking/shareorderactivity").withString("id", rentOnClickListener.map.get("id").toString()).navigation();
                break;
            // Opens the rent-detail screen, passing both the id and isnew.
            case 3:
                ARouter.getInstance().build("/rentcarport/rentdetailactivity").withString("id", rentOnClickListener.map.get("id").toString()).withInt("isnew", isnew).navigation();
                break;

            // Any other type, including -1 and 2, does nothing.
            default:
                break;
        }
    }
}
