/*
 * Handles a tap on a sent-pass row. onItemClick packs the adapter, view and position into a join
 * point. onItemClickAdvice reads the permission tag on the tapped view and decides whether
 * onItemClickBody runs. The body opens the visitor detail route for the row. The static join point
 * part is built once at class load and shared by all taps, and the listener holds its fragment so
 * that the body can reach the fragment's adapter.
 */
package com.us150804.youlife.sharepass.mvp.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.sharepass.mvp.model.entity.MyTrafficList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class VisitorSendItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Gives the body access to visitorSendListAdapter, which is set before this listener is
     * attached.
     */
    final VisitorSendFragment fragment;
    VisitorSendItemClickListener(VisitorSendFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set by the static block at class load, before onItemClick can run.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {
        Factory factory =
                new Factory(
                        "VisitorSendFragment.java",
                        VisitorSendItemClickListener.class);
        joinPoint =
                factory.makeSJP(
                        "method-execution",
                        factory.makeMethodSig(
                                "1",
                                "onItemClick",
                                "com.us150804.youlife.sharepass.mvp.view.fragment.VisitorSendFragment$2",
                                "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int",
                                "adapter:view:position",
                                "",
                                "void"),
                        98);
    }

    // Woven dispatch: the click body only runs when the jump right check lets it through
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The boxed position comes back to the advice as args[2].
        JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this,this,new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this,adapter,view,position,joinPoint1,AspectT.aspectOf(),(ProceedingJoinPoint) joinPoint1);
    }

    private static final void onItemClickBody(VisitorSendItemClickListener _this, BaseQuickAdapter adapter,View view,int position, JoinPoint joinPoint){
        // position indexes the adapter's data. The row's id and isinvalid value go to the detail
        // screen.
        MyTrafficList myTrafficList = (MyTrafficList)_this.fragment.visitorSendListAdapter.getItem(position);
        // qufen is 1 here and 2 in VisitorReceiveItemClickListener, on the same route.
        ARouter.getInstance().build("/sharepass/visitordetail").withString("id",myTrafficList.getId()).withInt("qufen",1).withInt("isinvalid",myTrafficList.getIsinvalid()).navigation();

    }

    private static final void onItemClickAdvice(VisitorSendItemClickListener _this, BaseQuickAdapter adapter,View view,int position,JoinPoint joinPoint,AspectT aspectT,ProceedingJoinPoint point){
        Timber.e("Aspect-onItemClickRecycler %s","拦截 onItemClickRecycler");
       // Reads back the objects that onItemClick packed into the join point.
       Object[] args = point.getArgs();

        BaseQuickAdapter adapter1 = (BaseQuickAdapter)args[0];
        View view1 = (View)args[1];
        int i = 0;
        i = (int)args[2];

       //获取权限字符串
        String permisionValue = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
        //校验跳转权限
        if (TextUtils.isEmpty(permisionValue)){//空
            // A missing or empty tag skips the permission check and opens the detail screen.
            onItemClickBody(_this,adapter,view,position,point);

        }else if (!JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(), permisionValue)){//权限开关
            // With a tag present, the body runs only when verifyJumpRight returns false. A true
            // result ends the tap here.
            onItemClickBody(_this,adapter,view,position,point);

        }

    }
}
