/*
 * Asks the user to confirm revoking or deleting a house certification and, on confirmation, calls
 * the presenter's removal for that house's id. A new presenter is created for each dialog and kept
 * in a static field that other code reads through the getter. The presenter reports back through
 * the view-update callbacks. Only setViewHide acts on them, posting a tagged event when the
 * message's what is 0; the other callbacks ignore their messages.
 */
package com.us150804.youlife.newview.pautil;

import android.content.Context;
import android.os.Message;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.entity.HouseInfoBean;
import com.us150804.youlife.presenters.IdenPresenters;
import com.us150804.youlife.views.TViewUpdate;

import org.simple.eventbus.EventBus;

public class DeletHouseMessageUtil implements TViewUpdate {
    /**
     * Replaced on every deletDialog call, so the getter returns the presenter from the most recent
     * dialog.
     */
    private static IdenPresenters idenPresenters;
  public static final String DelIdenFail="delidenfail";

    public static IdenPresenters getIdenPresenters() {
        return idenPresenters;
    }

    public  void deletDialog(final HouseInfoBean.HouseBean houseBean, Context context, int ids)
    {
        idenPresenters=new IdenPresenters(this,context);
        String reError="";
        // The value 1 asks whether to revoke the certification and 2 whether to delete it; any
        // other value leaves the message empty.
        switch (ids)
        {
            case 1:reError="是否撤销认证?";
                break;
            case 2:reError="是否删除认证?";
                break;
        }
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage(reError)
                .setActionDivider(1,R.color.qmui_divider,0,0)
                .addAction(0,"取消",QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0,"确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Reads the static field when the button is pressed, so it uses the
                        // presenter from the latest deletDialog call, not necessarily the one
                        // created for this dialog.
                        idenPresenters.removeResicert(houseBean.getId());
                        dialog.dismiss();
                    }
                }).create(R.style.DialogTheme2).show();
    }

    @Override
    public void setViewContent(Message message) {

    }

    @Override
    public void setViewShow(Message message) {

    }

    @Override
    public void setViewHide(Message message) {
        // Subscribers receive this event by the DelIdenFail tag rather than by its payload.
        if(message.what==0)
        {
            EventBus.getDefault().post("",DelIdenFail);
        }
    }

    @Override
    public void setViewOverALL(Message message) {

    }

    @Override
    public void setViewDataChange(Message message) {

    }

    @Override
    public void viewToBack(Message message) {

    }

    @Override
    public void viewGoNext(Message message) {

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void setToastShow(String message) {

    }
}
