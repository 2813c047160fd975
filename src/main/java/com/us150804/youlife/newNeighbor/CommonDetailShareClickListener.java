/*
 * Click handler that closes the given dialog and then opens the detail screen's H5 share dialog.
 * It uses the url, text, title, picture and source id captured when it was built, with share type
 * "4" and both trailing flags false.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.view.View;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailShareClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        neighDetail.showShareH5Dialog(url, context, title, "4", picUrl, sourceId, false, false);
    }

    final Neigh_CommonDetail neighDetail;
    final AlertDialog dialog;
    final String url;
    /**
     * Holds the share text, passed as the second argument of showShareH5Dialog; it is not an
     * Android Context.
     */
    final String context;
    final String title;
    final String picUrl;
    final String sourceId;

    CommonDetailShareClickListener(Neigh_CommonDetail detail, AlertDialog dialog,
                          String url, String context, String title, String picUrl,
                          String sourceId) {
        this.neighDetail = detail;
        this.dialog = dialog;
        this.url = url;
        this.context = context;
        this.title = title;
        this.picUrl = picUrl;
        this.sourceId = sourceId;
    }
}
