/*
 * Binds a MessageFragment's chat list, empty-state views and left title text from an inflated
 * layout, and clears them again on unbind. The constructor must run before the fragment reads
 * those fields.
 */
package com.us150804.youlife.index.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.us150804.youlife.R;
import com.us150804.youlife.widget.swipemenulistview.SwipeMenuListView;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        // Each required lookup throws if the id is absent from source or the view has a different
        // type, and the failure message names the field.
        this.target = target;

        target.chatList =
                Utils.findRequiredViewAsType(source, R.id.chatList, "field 'chatList'", SwipeMenuListView.class);
        target.nodata =
                Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
        target.imgdata =
                Utils.findRequiredViewAsType(source, R.id.imgdata, "field 'imgdata'", ImageView.class);
        target.txtdata =
                Utils.findRequiredViewAsType(source, R.id.txtdata, "field 'txtdata'", TextView.class);
        target.title_txt_left =
                Utils.findRequiredViewAsType(source, R.id.title_txt_left, "field 'title_txt_left'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind finds the target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chatList = null;
        target.nodata = null;
        target.imgdata = null;
        target.txtdata = null;
        target.title_txt_left = null;
    }
}
