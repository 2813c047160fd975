/*
 * Opens PersonalPageActivity for a user tapped in the praise list of a Neigh_RoomDetail page.
 * onItemClick puts its arguments into an AspectJ join point, using the static part built once in
 * the static initializer. It then hands them to onItemClickAdvice, which checks the tapped view's
 * aspect tag before onItemClickBody may run. The body depends on the host's txt_zannum text and
 * praise_list.
 */
package com.us150804.youlife.newNeighbor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

// 点击点赞人员跳转个人详细页面
 class RoomDetailPraiseUserItemClickListener implements AdapterView.OnItemClickListener {
    // AspectJ 织入的连接点静态信息
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Host screen whose praise count text, praise list and startActAnim the body uses.
     */
    final Neigh_RoomDetail detail;

    static {
        // This fills joinPointStatic before any item click can build a join point from it.
        preClinit();
    }

    RoomDetailPraiseUserItemClickListener(Neigh_RoomDetail detail) {
        this.detail = detail;
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailPraiseUserItemClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.us150804.youlife.newNeighbor.RoomDetailPraiseUserItemClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 337);
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position and id are boxed because the advice reads them back as Integer and Long.
        JoinPoint makeJP = Factory.makeJP(joinPointStatic,this,this,new Object[]{parent,view,Conversions.intObject(position),Conversions.longObject(id)});
        onItemClickAdvice(this,parent,view,position,id,makeJP,AspectT.aspectOf(),(ProceedingJoinPoint) makeJP);
    }

    /**
     * The body runs only if the view carries no aspect tag, or if verifyJumpRight returns false
     * for it; a true result skips navigation.
     */
    private static final void onItemClickAdvice(RoomDetailPraiseUserItemClickListener listener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint,AspectT aspectT,ProceedingJoinPoint proceedingJoinPoint){
        Timber.e("Aspect-onItemClick %s","拦截 onItemClick");
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedParent = (AdapterView) args[0];
        View view1 = (View) args[1];
        int position1 = ((Integer) args[2]).intValue();
        long id1 = ((Long) args[3]).longValue();
        String tag = view1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view1.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(listener,adapterView,view,position,id,proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view1.getContext(),tag)) {
            onItemClickBody(listener,adapterView,view,position,id,proceedingJoinPoint);
        }

    }

    /**
     * Acts only when the count in txt_zannum parses above zero, then indexes praise_list by
     * position with no offset; for example, text "2" and a tap at position 1 read entry 1.
     */
    private static final void onItemClickBody(final RoomDetailPraiseUserItemClickListener listener, AdapterView adapterView, View view, final int position, long id, JoinPoint joinPoint)
    {
        // The count text must hold a plain integer for parseInt to succeed.
        int zannum = Integer.parseInt(listener.detail.txt_zannum.getText().toString());
        if (zannum > 0) {
            Map<String, Object> map = listener.detail.praise_list.get(position);
            // Starts empty, so a missing userid (caught below) leaves it blank and the check that
            // follows skips navigation.
            String meberID = "";
            try {
                meberID = map.get("userid").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a non-empty member id opens the profile, where it is passed as the userid
            // extra.
            if (meberID != null && !meberID.equals("")) {
                Intent intent = new Intent();
                intent.setClass(listener.detail, PersonalPageActivity.class);
                intent.putExtra("userid", meberID);
                listener.detail.startActAnim(intent);
            }
        }
    }
}
