/*
 * Click handler that builds share data from the post map on the detail screen and opens the H5
 * share dialog. Content, title and the first picture's url fall back to empty text when missing.
 * The link is built from the post id, and the share type is "4".
 */
package com.us150804.youlife.newNeighbor;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * 新邻里  公共详情界面
 **/
class CommonDetailShareIconClickListener implements View.OnClickListener {
    //这里使用切片

    @Override
    public void onClick(View v) {

        String modelId = "4";
        String content = "";
        // A missing key makes toString throw; the catch keeps content empty and the share still
        // opens.
        try {
            content = neighDetail.common_list.get("content").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String title = "";
        try {
            title = neighDetail.common_list.get("title").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String picurl = "";
        // Only the first picture is shared; a null or empty list leaves picurl empty.
        List<Map<String, Object>> list_piclist = (List<Map<String, Object>>) neighDetail.common_list.get("piclist");
        if (list_piclist != null && list_piclist.size() > 0) {
            Map<String, Object> map_piclist = list_piclist.get(0);
            picurl = map_piclist.get("picurl") != null ? map_piclist.get("picurl").toString() : "";
        }
        // The post id is appended as is, so an id of 57 ends the link with postid=57.
        String contentUrl = "http://api.neighborhood.example/APP/pptReleaseDetailsShare.html?postid=" + neighDetail.tieziId;
        String userId = "";
        try {
            userId = neighDetail.common_list.get("userid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        neighDetail.showShareH5Dialog(contentUrl, content, title, modelId, picurl, neighDetail.tieziId, false, false);
    }

    final Neigh_CommonDetail neighDetail;

    CommonDetailShareIconClickListener(Neigh_CommonDetail detail) {
        this.neighDetail = detail;
    }
}
