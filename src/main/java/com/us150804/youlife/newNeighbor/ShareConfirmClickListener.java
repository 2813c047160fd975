/*
 * Shares the post from the more-actions sheet. It closes the sheet, then passes showShareH5Dialog
 * the URL, text, first picture and post id captured when reportAndShare built the sheet, with type
 * "4". The values are fixed at construction and are not read again from the activity.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.view.View;

class ShareConfirmClickListener implements View.OnClickListener {

    final Neigh_QuestionDetail activity;
    final AlertDialog dialog;
    final String url;
    final String content;
    final String title;
    final String picUrl;
    final String sourceId;


    ShareConfirmClickListener(Neigh_QuestionDetail activity, AlertDialog dialog, String url, String content, String title, String picUrl, String sourceId) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.content = content;
        this.title = title;
        this.picUrl = picUrl;
        this.sourceId = sourceId;
    }

    /*帖子详情页，分享监听*/
    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showShareH5Dialog(url, content, title, "4", picUrl, sourceId, false, false);
    }
}
