/*
 * Applies a row chosen in the property dialog: it copies the row's "id" into Complaint.ProPertyID,
 * shows its "name" on the select label and closes the dialog. As with the other complaint
 * listeners, the tap goes through an AspectJ join point and a tag check on the row view before the
 * body runs.
 */
package com.us150804.youlife.propertyservices;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ComplaintPropertyItemClickListener implements AdapterView.OnItemClickListener {
    final Complaint complaint;
    /**
     * Created in the static initializer from the item-click signature.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("Complaint.java", ComplaintPropertyItemClickListener.class);
        onItemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick",
                        "com.us150804.youlife.propertyservices.Complaint$8",
                        "android.widget.AdapterView:android.view.View:int:long",
                        "arg0:arg1:arg2:arg3", "", "void"), 340);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Position and id are boxed so all four arguments fit the join point.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this,
                this, new Object[]{arg0, arg1, Conversions.intObject(arg2), Conversions.longObject(arg3)});
        onItemClickWithAspect(this, arg0, arg1, arg2, arg3, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ComplaintPropertyItemClickListener(Complaint complaint) {
        this.complaint = complaint;
    }

    private static final void onItemClickWithAspect(ComplaintPropertyItemClickListener listener, AdapterView<?> parent, View view, int position, long id, JoinPoint point, AspectT aspect, ProceedingJoinPoint jointPoint) {
        Timber.e("Aspect-onItemClick %s", "拦截 onItemClick");
        Object[] args = jointPoint.getArgs();
        AdapterView<?> arg0 = (AdapterView<?>) args[0];
        View arg1 = (View) args[1];
        int arg2 = (int) args[2];
        long arg3 = (long) args[3];
        // The tag comes from the tapped row; a missing or empty tag runs the body, otherwise it
        // runs only when verifyJumpRight returns false.
        String tag = arg1.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(arg1.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onItemClickBody(listener, parent, view, position, id, jointPoint);
        } else {
            if (!JumpRightManager.INSTANCE.verifyJumpRight(arg1.getContext(), tag)) {
                onItemClickBody(listener, parent, view, position, id, jointPoint);
            }
        }
    }

    private static final void onItemClickBody(ComplaintPropertyItemClickListener listener, AdapterView<?> arg0, View arg1, int arg2, long arg3, JoinPoint point) {
        // The position indexes compropertylist directly, so the list must be the one the dialog
        // adapter is showing, and each row needs both "id" and "name".
        listener.complaint.ProPertyID = listener.complaint.compropertylist.get(arg2).get("id").toString();
        String title = listener.complaint.compropertylist.get(arg2).get("name").toString();
        // The label text is what ComplaintPublishClickListener checks to see whether a property
        // was chosen.
        listener.complaint.Complaint_Txt_SelectComm.setText(title);
        listener.complaint.commDialog.disMiss();
    }
}
