/*
 * Opens ActWebPublish from the post panel's publish entry. It passes the dialog's image, title and
 * share URL as extras under the keys imgurl, title and shareurl, then dismisses the dialog.
 */
package com.us150804.youlife.base.sharemanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.us150804.youlife.views.ActWebPublish;

class PublishClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    PublishClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog.context, ActWebPublish.class);
        Bundle bundle = new Bundle();
        bundle.putString("imgurl", dialog.shareImage);
        bundle.putString("title", dialog.shareTitle);
        bundle.putString("shareurl", dialog.shareUrl);
        intent.putExtras(bundle);
        // The dialog's context is the hosting activity, so the launch needs no new-task flag.
        dialog.context.startActivity(intent);
        dialog.dismiss();
    }
}
