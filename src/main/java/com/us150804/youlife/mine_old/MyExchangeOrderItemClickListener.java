/*
 * Opens the web page for a tapped exchange order, behind the jump-right gate. onItemClick boxes
 * the position and id into the join point's arguments. onItemClickAdvice reads the row view from
 * them and runs onItemClickBody when that view has no tag text under R.id.tag_for_aspect, or when
 * verifyJumpRight returns false. The body looks up the order's convert id in the activity's list
 * by row position, stores a login URL that redirects to that order in activity.url_item, and
 * passes it to WebManager.
 */
package com.us150804.youlife.mine_old;

import android.os.Bundle;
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

class MyExchangeOrderItemClickListener implements AdapterView.OnItemClickListener{

    /**
     * Built once in the static initializer; it describes onItemClick with its four parameters.
     */
    private static JoinPoint.StaticPart staticPart = null;

    final MyExchangeActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("MyExchangeActivity.java", MyExchangeOrderItemClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.mine_old.MyExchangeOrderItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 66);
    }

    MyExchangeOrderItemClickListener(MyExchangeActivity myExchangeActivity){
        this.activity = myExchangeActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Conversions boxes the int position and long id so that all four arguments fit one Object
        // array, in the order the advice expects.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this,
                new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAdvice(adapterView, view, position, id, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body only if the jump-right check does not take over
    private void onItemClickAdvice(AdapterView<?> adapterView, View view, int position, long id, AspectT aspect,
            ProceedingJoinPoint joinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");

        Object[] args = joinPoint.getArgs();
        // The tag is read from args[1], the tapped row view, not from the AdapterView at args[0].
        View clickedView = (View) args[1];
        String jumpRightText = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRightText)){
            onItemClickBody(adapterView, view, position, id);
        } else {
            boolean verify = JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRightText);
            // A true result means the check has taken over, so the order page is not opened.
            if (!verify){
                onItemClickBody(adapterView, view, position, id);
            }
        }
    }

    private void onItemClickBody(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes activity.list directly, so the list must be the one the current
        // adapter was built from; setViewDataChange sets both together.
        String convertId = activity.list.get(position).getConvertid();

        // ret_url is percent-encoded, so its own & and = stay inside that one parameter. convertId
        // is appended as-is. Example: convertId "123" decodes to
        // /mobile/index.php?app=buyer_order&act=view&order_id=123.
        activity.url_item = "https://shop.mall.example/mobile/index.php?app=member&act=login" +
                "&allow=1&token=" + LoginInfoManager.INSTANCE.getToken() +
                "&userid=" + LoginInfoManager.INSTANCE.getUser_id() +
                "&ret_url=%2Fmobile%2Findex.php%3Fapp%3Dbuyer_order%26act%3Dview%26order_id%3D"+convertId;
        // The same page key is sent when the shop text opens the mall.
        Bundle bundle = new Bundle();
        bundle.putString("pagekey", "jifenshangcheng");
        // Passes the stored URL, an empty string and the bundle to WebManager.toWebViewOld1.
        WebManager.INSTANCE.toWebViewOld1(activity, activity.url_item, "", bundle);
    }

}
