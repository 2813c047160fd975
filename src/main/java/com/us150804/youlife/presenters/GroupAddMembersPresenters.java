/*
 * Builds a fixed list of SortModel entries and hands it to the view with what = 1. getFans sends
 * it through setViewContent, and testNoData sends it through setViewHide.
 */
package com.us150804.youlife.presenters;

import android.os.Message;

import com.us150804.youlife.entity.SortModel;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;

public class GroupAddMembersPresenters extends TPresenter {

    /**
     * Assigns no view, so the methods below report to whatever ifViewUpdate holds from TPresenter.
     */
    public GroupAddMembersPresenters() {
    }

    /**
     * Assigns the inherited field directly instead of calling super(iTViewUpdate) as the other
     * presenters do.
     */
    public GroupAddMembersPresenters(TViewUpdate iTViewUpdate) {
        ifViewUpdate = iTViewUpdate;
    }

    /**
     * Three entries with ages 20, 21 and 22, all with the check flag false.
     */
    public void getFans(){
        List<SortModel> fans = new ArrayList<>();
        SortModel sortModel = new SortModel();
        sortModel.setName("张三");
        sortModel.setAge(20);
        sortModel.setSex(1);
        sortModel.setCheck(false);
        SortModel sortModel2 = new SortModel();
        sortModel2.setName("第三方");
        sortModel2.setAge(21);
        sortModel2.setSex(0);
        sortModel2.setCheck(false);
        SortModel sortModel3 = new SortModel();
        sortModel3.setName("差不");
        sortModel3.setAge(22);
        sortModel3.setSex(1);
        sortModel3.setCheck(false);
        fans.add(sortModel);
        fans.add(sortModel2);
        fans.add(sortModel3);
        Message msg = new Message();
        msg.what = 1;
        // The list travels in msg.obj, so the view casts it back to a List of SortModel.
        msg.obj = fans;
        ifViewUpdate.setViewContent(msg);
    }

    /**
     * One entry named "nodata", sent through setViewHide rather than setViewContent.
     */
    public void testNoData(){
        List<SortModel> fans = new ArrayList<>();
        SortModel sortModel = new SortModel();
        sortModel.setName("nodata");
        sortModel.setAge(20);
        sortModel.setSex(1);
        fans.add(sortModel);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = fans;
        ifViewUpdate.setViewHide(msg);
    }

}
