/*
 * Opens a user page in a web view when a blacklist row is tapped. A row whose "age" is "-1"
 * instead triggers a reload of the list with the current keyword.
 */
package com.us150804.youlife.neighbor;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.webview.mvp.WebManager;

class BlacklistItemClickListener implements AdapterView.OnItemClickListener {
    final BlacklistActivity activity;

    BlacklistItemClickListener(BlacklistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header row, so item positions are shifted by one
        if (!activity.dynamicPresenters.data.get(position - 1).get("age").equals("-1")) {
            Bundle bundle = new Bundle();
            bundle.putString("userid", activity.dynamicPresenters.data.get(position - 1).get("id").toString());
            // The row's id goes into the bundle as "userid", and the page URL comes from the login
            // entity.
            WebManager.INSTANCE.toWebViewOld2(activity, LoginInfoManager.INSTANCE.getLoginEntity().getUrl_gamuserindex(), "", bundle);
        } else {
            if (activity.dynamicPresenters != null) {
                // Shows the activity's loading dialog and reloads with init(0, ...) and the
                // current keyword; the activity's callbacks close the dialog.
                activity.mypDialog = DialogLoading.show(activity, "正在刷新...", true, null);
                activity.dynamicPresenters.init(0, activity.dynamicPresenters.name);
            }
        }
    }
}
