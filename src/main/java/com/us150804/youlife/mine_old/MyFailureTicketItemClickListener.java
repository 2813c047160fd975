/*
 * Handles a tap on a failure-ticket row by opening the shop login page in the web view, with that
 * row's order as the return page. onItemClick packs its four arguments into an AspectJ join point
 * and passes it to onItemClickAdvice. The advice reads the clicked view back from the join point
 * and calls onItemClickBody unless the view has a jump-right tag and verifyJumpRight returns true.
 * The body looks up the row in the activity's list, builds the URL from the login token, the user
 * id and the row's convertid, and opens it.
 */
package com.us150804.youlife.mine_old;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.webview.mvp.WebManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class MyFailureTicketItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set once by the static block when the class loads, so it is ready before the first click
     * passes it to makeJP.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final GetMyFailureTicketActivity activity;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory;
        joinPointStatic = (factory = new Factory("GetMyFailureTicketActivity.java", MyFailureTicketItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.mine_old.MyFailureTicketItemClickListener",
                "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:i:l", "", "void"), 46);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position and id are boxed so that the advice can unbox args[2] as Integer and args[3] as
        // Long.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
                new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAdvice(this, adapterView, view, position, id, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    MyFailureTicketItemClickListener(GetMyFailureTicketActivity activity) {
        this.activity = activity;
    }

    private static final void onItemClickBody(MyFailureTicketItemClickListener listener, AdapterView adapterView,
            View view, int position, long id, JoinPoint joinPoint) {
        // position indexes the activity's list with no offset, so a position past the end of the
        // list throws IndexOutOfBoundsException.
        String convertid = listener.activity.list.get(position).getConvertid();

        // The token and user id are read at click time, and convertid is appended last, so it ends
        // up at the end of the encoded ret_url.
        String url = "http://shop.mall.example/mobile/index.php?app=member&act=login&allow=1&token="
                + LoginInfoManager.INSTANCE.getToken() +
                "&userid=" + LoginInfoManager.INSTANCE.getUser_id() +
                "&ret_url=%2Fmobile%2Findex.php%3Fapp%3Dbuyer_order%26act%3Dview%26order_id%3D" + convertid;

        WebManager.INSTANCE.toWebViewOld1(listener.activity, url, "");
    }

    // Runs the click only if the view has no jump right tag or the right check does not take over
    private static final void onItemClickAdvice(MyFailureTicketItemClickListener listener,
            AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint, AspectT aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        AdapterView clickedParent = (AdapterView) args[0];
        View clickedView = (View) args[1];
        ((Integer) args[2]).intValue();
        ((Long) args[3]).longValue();
        // A missing tag gives null and an empty tag gives "", and both run the body without any
        // rights check.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(listener, adapterView, view, position, id, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onItemClickBody(listener, adapterView, view, position, id, proceedingJoinPoint);
        }
    }
}
