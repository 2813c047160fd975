/*
 * Tells the view to move on by sending viewGoNext a Message with what = 1 and no data.
 */
package com.us150804.youlife.presenters;

import android.os.Message;

import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

public class GroupLocationPresenters extends TPresenter {

    public GroupLocationPresenters() {

    }

    public GroupLocationPresenters(TViewUpdate iTViewUpdate) {
        super(iTViewUpdate);
    }

    public void setLocal(){
        Message msg = new Message();
        msg.what = 1;
        ifViewUpdate.viewGoNext(msg);
    }
}
