package com.us150804.youlife.views;

import android.content.Context;
import android.os.Message;

/**
 * What a presenter of the old stack can tell its screen: each call carries a Message whose what
 * the screen tells apart, or a text to show.
 */
public interface TViewUpdate {

    void viewToBack(Message msg);

    void viewGoNext(Message msg);

    void setViewShow(Message msg);

    void setViewHide(Message msg);

    void setViewContent(Message msg);

    void setViewDataChange(Message msg);

    void setViewOverALL(Message msg);

    void setToastShow(String msg);

    Context getContext();
}
