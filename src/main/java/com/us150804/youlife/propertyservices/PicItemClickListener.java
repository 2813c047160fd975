/*
 * Handles taps on the picture grid built in RejectMaintainActivity.init. A tap on the trailing
 * cell starts the multi-image picker; taps on picture cells do nothing here.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.base.imagepicker.ImagePicker;
import com.us150804.youlife.model.Bimp;

class PicItemClickListener implements AdapterView.OnItemClickListener {
    private final RejectMaintainActivity activity;

    PicItemClickListener(RejectMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        // the last cell is the "add picture" entry
        if (position == activity.orderPresenters.dataPicList.size()-1) {
            Bimp.tag = 0;
            // Clearing imgList makes onSelectImageSuccessMultiple append only the paths from this
            // pick.
            activity.imgList.clear();
            // The picker limit is four minus the stored pictures, so with one picture it allows
            // three more.
            ImagePicker.INSTANCE.initMultiple(activity, 4 - Bimp.drr_publish.size());
        }
    }
}
