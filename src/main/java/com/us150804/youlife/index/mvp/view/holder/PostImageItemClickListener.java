/*
 * Handles item clicks in the post picture grid with the same gate as the single-picture handler.
 * The tapped item view's tag is checked with JumpRightManager. Only when that check does not
 * return true does the handler open the holder's viewer over the grid pictures at the tapped
 * position.
 */
package com.us150804.youlife.index.mvp.view.holder;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PostImageItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final NeighborPostHolder holder;

    /**
     * Describes onItemClick with its three parameter types; it is built once when the class loads.
     */
    private static JoinPoint.StaticPart joinPoint = null;


    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("NeighborPostHolder.java", PostImageItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.index.mvp.view.holder.NeighborPostHolder$2", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 298);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The int position is boxed so it can sit in the join point's Object argument array beside
        // the adapter and view.
        JoinPoint joinPoint = Factory.makeJP(PostImageItemClickListener.joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        onItemClickAdvice(this, adapter, view, position, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onItemClickAdvice(PostImageItemClickListener postImageItemClickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, AspectT t, ProceedingJoinPoint joinPoint1) {
        Timber.e("Aspect-onItemClickRecycler %s", "拦截 onItemClickRecycler");
        Object[] args = joinPoint1.getArgs();
        BaseQuickAdapter adp = (BaseQuickAdapter) args[0];
        View v = (View) args[1];
        int i = ((Integer) args[2]).intValue();
        // The tag check uses the item view read back from the join point arguments, not the view
        // parameter.
        String s = v.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(v.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(s)) {
            if (JumpRightManager.INSTANCE.verifyJumpRight(v.getContext(), s)) {
                return;
            }
        }
        // Reached when no tag is set or the check did not return true; the handler then proceeds
        // with the original arguments.
        PostImageItemClickListener.onItemClickBody(postImageItemClickListener, adapter, view, position, joinPoint1);
    }

    PostImageItemClickListener(NeighborPostHolder holder) {
        this.holder = holder;
    }

    private static final void onItemClickBody(PostImageItemClickListener postImageItemClickListener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint) {
        // Type 1 makes imageViewer send every URL in postImageList with position as the start
        // index, so tapping the second of three pictures opens at 1.
        postImageItemClickListener.holder.imageViewer(1, position);
    }
}
