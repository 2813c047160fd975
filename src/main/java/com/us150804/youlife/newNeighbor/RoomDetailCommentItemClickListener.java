/*
 * Opens the CommentDetail screen for a tapped comment on a Neigh_RoomDetail page. onItemClick puts
 * its arguments into an AspectJ join point, using the static part that the static initializer
 * builds once. It then passes them to onItemClickAdvice, which checks the tapped view's aspect tag
 * and decides whether onItemClickBody runs. The body reads the host's pinglun_list and tieziId, so
 * the list must stay in step with the adapter's rows.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

// 点击评论列表跳转评论详情
 class RoomDetailCommentItemClickListener implements AdapterView.OnItemClickListener {
    // AspectJ 织入的连接点静态信息
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Host screen that supplies the comment list, post id and startActAnim; each click reads its
     * current state.
     */
    final Neigh_RoomDetail detail;

    static {
        // This fills joinPointStatic before any item click builds its join point from it.
        preClinit();
    }

    RoomDetailCommentItemClickListener(Neigh_RoomDetail detail) {
        this.detail = detail;
    }

    /**
     * Describes onItemClick once (kind, declaring class, parameter types and names) so every click
     * can reuse it; the static block runs it before any click.
     */
    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailCommentItemClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.RoomDetailCommentItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 382);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Boxes position and id so the argument array holds the Integer and Long that the advice
        // casts back.
        JoinPoint makeJP = Factory.makeJP(joinPointStatic,this,this,new Object[]{parent,view,Conversions.intObject(position),Conversions.longObject(id)});
        onItemClickAdvice(this,parent,view,position,id,makeJP,AspectT.aspectOf(),(ProceedingJoinPoint) makeJP);
    }

    /**
     * The body runs only when the view has no aspect tag, or when verifyJumpRight returns false
     * for that tag; a true result ends the click here.
     */
    private static final void onItemClickAdvice(RoomDetailCommentItemClickListener listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint,AspectT aspectT,ProceedingJoinPoint proceedingJoinPoint){
        Timber.e("Aspect-onItemClick %s","拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedParent = (AdapterView) args[0];
        View view1 = (View) args[1];
        int position1 = ((Integer) args[2]).intValue();
        long id1 = ((Long) args[3]).longValue();
        // A non-null tag becomes its string form, so an empty-string tag counts as no tag in the
        // isEmpty check.
        String tag = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(listener,adapterView,view,position,id,proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(),tag)) {
            onItemClickBody(listener,adapterView,view,position,id,proceedingJoinPoint);
        }

    }

    /**
     * Reads the comment at position minus one, so row 0 or an empty list does nothing; for
     * example, position 3 reads pinglun_list entry 2, while the intent still carries 3.
     */
    private static final void onItemClickBody(RoomDetailCommentItemClickListener listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint)
    {
        if (position > 0 && listener.detail.pinglun_list.size() > 0) {

            // Returns without opening anything when the login manager reports that a login is
            // needed.
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()) {
                return;
            }

            Intent intent = new Intent(listener.detail, CommentDetail.class);
            Map<String, Object> map = listener.detail.pinglun_list.get(position - 1);
            intent.putExtra("postid", listener.detail.tieziId);
            intent.putExtra("position", position);
            intent.putExtra("flag", "fangchan");
            // A missing id makes toString throw; the trace is printed and the intent goes out
            // without commentid, and nickname below works the same way.
            try {
                intent.putExtra("commentid", map.get("id").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                intent.putExtra("nickname", map.get("nickname").toString());
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            listener.detail.startActAnim(intent);
        }
    }
}
