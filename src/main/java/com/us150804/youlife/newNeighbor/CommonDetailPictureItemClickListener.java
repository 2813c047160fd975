/*
 * Handles taps on a post's picture grid. After the aspect tag check, it gathers the picurl of
 * every entry in the detail's piclist into a string list. It then starts PhotoViewerShowActivity
 * with that list under imgurl and the tapped adapter position under position. No login check is
 * made on this path.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.views.PhotoViewerShowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CommonDetailPictureItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Static join point for onItemClick, built once by preClinit before any tap.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Neigh_CommonDetail detail;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CommonDetail.java", CommonDetailPictureItemClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.CommonDetailPictureItemClickListener",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 340);
    }

    CommonDetailPictureItemClickListener(Neigh_CommonDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The int position and long id are boxed with Conversions so all four arguments fit in the
        // join point's Object array.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,
                new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        onItemClickAdvice(this, parent, view, position, id, joinPoint, AspectT.aspectOf(),
                (ProceedingJoinPoint) joinPoint);
    }

    // Runs the item click only when the view has no jump right tag or the jump right check lets it through
    private static final void onItemClickAdvice(CommonDetailPictureItemClickListener listener, AdapterView<?> parent,
            View view, int position, long id, JoinPoint joinPoint, AspectT aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        AdapterView<?> clickedParent = (AdapterView<?>) args[0];
        // The view checked for the tag is the row view taken from the join point args.
        View clickedView = (View) args[1];
        ((Integer) args[2]).intValue();
        ((Long) args[3]).longValue();
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onItemClickBody(listener, parent, view, position, id, proceedingJoinPoint);
        }
    }

    private static final void onItemClickBody(CommonDetailPictureItemClickListener listener, AdapterView<?> parent, View view,
            int position, long id, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.detail, PhotoViewerShowActivity.class);
        // The adapter position, counted from 0, is passed unchanged.
        intent.putExtra("position", position);
        ArrayList<String> paths = new ArrayList<>();
        // piclist is cast to a List of Maps; a missing or empty list sends an empty imgurl list
        // instead of failing.
        List imagePaths = (List) listener.detail.common_list.get("piclist");
        if (imagePaths != null && imagePaths.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                // Each entry's picurl is added in list order, so a piclist of three maps gives
                // three urls at indices 0 to 2.
                paths.add(((Map) imagePaths.get(i)).get("picurl").toString());
            }
        }
        intent.putStringArrayListExtra("imgurl", paths);
        // Launched through the detail's startActAnim, like the other detail screens.
        listener.detail.startActAnim(intent);
    }
}
