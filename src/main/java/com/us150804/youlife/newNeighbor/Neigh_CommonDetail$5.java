package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Click handler for the like count. It opens the list of users who liked the post.
 */
class Neigh_CommonDetail$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Neigh_CommonDetail this$0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_CommonDetail.java", Neigh_CommonDetail$5.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CommonDetail$5",
                        "android.view.View", "v", "", "void"), 358);
    }

    Neigh_CommonDetail$5(Neigh_CommonDetail this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no jump right tag or the jump right check lets it through
    private static final void onClick_aroundBody1$advice(Neigh_CommonDetail$5 ajc$this, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The clicked view comes from the join point arguments.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClick_aroundBody0(ajc$this, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClick_aroundBody0(ajc$this, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(Neigh_CommonDetail$5 ajc$this, View v, JoinPoint joinPoint) {
        // Runs only when checkFreeLoginNeedLogin returns false.
        if (!LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
            // txt_zannum must hold a plain integer such as "12". Any other text makes parseInt
            // throw.
            int num = Integer.parseInt(ajc$this.this$0.txt_zannum.getText().toString());
            // A count of 0 or less opens nothing.
            if (num > 0) {
                LogUtils.i("点赞的个数", num);
                Intent intent = new Intent();
                intent.setClass(ajc$this.this$0, NeighZanDetail.class);
                intent.putExtra("tieziId", ajc$this.this$0.tieziId);
                // The count is sent as text. For example, 12 becomes "12".
                intent.putExtra("personNum", num + "");
                ajc$this.this$0.startActAnim(intent);
            }
        }
    }
}
