/*
 * On a tap on a ticket row, builds a mall login URL carrying the signed-in user's token and id,
 * with a return target at the order page for that ticket's convertid, and opens it in a web view.
 */
package com.us150804.youlife.mine_old;

import android.view.View;
import android.widget.AdapterView;

import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.webview.mvp.WebManager;

class GetMyTicketItemClickListener implements AdapterView.OnItemClickListener {
    final GetMyTicketActivity activity;

    GetMyTicketItemClickListener(GetMyTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // position indexes the same list the activity gave to its adapter, so it matches the
        // tapped row.
        String convertid = activity.list.get(position).getConvertid();
        // ret_url is percent-encoded so its query stays one parameter: convertid 42 ends it with
        // buyer_order%26act%3Dview%26order_id%3D42.
        String url = "http://mall.example/mobile/" + "index.php?app=member&act=login" +
                "&allow=1" +
                "&token=" + LoginInfoManager.INSTANCE.getToken() +
                "&userid=" + LoginInfoManager.INSTANCE.getUser_id() +
                "&ret_url=" +
                "%2F" + "mobile" +
                "%2F" + "index.php%3Fapp" +
                "%3D" + "buyer_order" +
                "%26act" + "%3D" + "view" +
                "%26order_id%3D" + convertid;
        WebManager.INSTANCE.toWebViewOld1(activity, url, "");
    }


}
