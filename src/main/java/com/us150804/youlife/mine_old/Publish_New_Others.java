/*
 * Shows a paged, refreshable list of posts whose rows live in me_presentersLi.post_data and are
 * drawn by OthersAdapter, which reads the same list through its data field. Pull-to-refresh and
 * load-more ask Me_PresentersLi for a page. The presenter answers through setViewContent with a
 * numeric code that sets the adapter's state flags, moves the page counter and ends the list's
 * spinner. Share, delete and praise taps come back from the adapter as callbacks, and delete and
 * praise results arrive in viewGoNext, which edits post_data in place. init must run before any
 * request or callback, because it creates the list view, adapter and presenters that every other
 * method dereferences.
 */
package com.us150804.youlife.mine_old;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.adapter.OthersAdapter;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.presenters.GetIntegralPresenter;
import com.us150804.youlife.presenters.Me_PresentersLi;
import com.us150804.youlife.presenters.SetPresenter;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.RefreshListView;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.WebManager;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Publish_New_Others extends USBaseActivity implements TViewUpdate, RefreshListView.IRefreshListener, OthersAdapter.ShareListener, OthersAdapter.DianZan_Others {
    private RefreshListView List_Other;
    OthersAdapter othersAdapter;
    private DialogLoading mypDialog = null;
    /**
     * Next page number for load-more: a successful refresh sets it to 2, each successful load-more
     * adds one, and a refresh that returns nothing resets it to 1.
     */
    private int page = 1;
    /**
     * Set by result code 29 and cleared by codes 1 and 11; while true, onLoadingMore only stops
     * the spinner and sends no request.
     */
    private boolean isLoadEnd = false;
    /**
     * This field and the filter fields below it are passed unchanged to every list request, so a
     * refresh and a load-more always query with the same filters.
     */
    private int area = -99;
    private String userid = "";
    private String sortkey = "new";
    private int contype = 0;
    private String posttype = "0,2,3,9";
    private int poststate = -999;
    private int iscollect = 0;
    private int isuserfollow = 0;
    private String tagsname = "";
    /**
     * Filled in by init: with a 1080 px display and dp2px(20) giving 60 px, the width is 1020 and
     * the height is 1020 * 9 / 16 = 573 after integer division.
     */
    private int screenWidth, screenHeight;
    /**
     * Event tag under which the id of a deleted post is broadcast.
     */
    public static final String shuaxinPublishToLinqu = "shuaxinpublishtolinqu";
    Me_PresentersLi me_presentersLi;
    private SetPresenter setPresenter;

    /**
     * Removes the row whose id equals positId, then keeps the list non-empty by adding a
     * placeholder row. If several rows match, the scan keeps the last index. If none match,
     * nothing is removed, but the empty check below still runs.
     */
    public void refreshOthers(String positId) {
        int remove_pos = -1;
        if (me_presentersLi.post_data.size() > 0) {
            for (int i = 0; i < me_presentersLi.post_data.size(); i++) {
                if (me_presentersLi.post_data.get(i).get("id").toString().equals(positId))
                    remove_pos = i;
            }
        }
        if (remove_pos >= 0 && me_presentersLi.post_data.size() > 0) {
            me_presentersLi.post_data.remove(remove_pos);
            othersAdapter.data = me_presentersLi.post_data;
            othersAdapter.notifyDataSetChanged();
        }
        // This also runs when no row was removed, so an already empty list gets the placeholder
        // too.
        if (me_presentersLi.post_data.size() == 0) {
            // placeholder row so the adapter shows its empty state
            Map<String, Object> listem;
            listem = new HashMap<String, Object>();
            listem.put("id", "");
            me_presentersLi.post_data.add(listem);
            othersAdapter.isHaveData = false;
            othersAdapter.isSuccessData = true;
            othersAdapter.data = me_presentersLi.post_data;
            othersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the praise count and flag of the first row whose id matches: status 0 stores
     * ispraise 1, any other status stores 0. A row that throws, such as one with no id, is logged
     * and the scan moves on to the next row.
     */
    public void zanAddOthers(String positId, int num, int status) {
        if (me_presentersLi.post_data.size() > 0) {
            int len = me_presentersLi.post_data.size();
            for (int i = 0; i < len; i++) {
                try {
                    Map<String, Object> listem = me_presentersLi.post_data.get(i);
                    if (listem.get("id").toString().equals(positId)) {
                        listem.put("praisecount", num);
                        if (status == 0) {
                            listem.put("ispraise", 1);
                        } else
                            listem.put("ispraise", 0);
                        // The map was already changed in place, so this set stores the same
                        // reference back into its slot.
                        me_presentersLi.post_data.set(i, listem);
                        othersAdapter.data = me_presentersLi.post_data;
                        othersAdapter.notifyDataSetChanged();
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main thread for events posted with this tag. The clicked id is not used; each
     * event sends one fixed request to GetIntegralPresenter.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "shanchutiezi")
    public void deleteTieZi(String clickId) {
        GetIntegralPresenter getIntegralPresenter = new GetIntegralPresenter(this, this);
        getIntegralPresenter.getUserUpdataIntegral("21", "删除帖子");
    }

    @Override
    protected void setUpContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish__new__others);
        // init has to run before the listener is attached, because it is what assigns List_Other.
        init();
        List_Other.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // When isHaveData is false, the only rows are the placeholder or error row, so
                // taps are ignored.
                if (othersAdapter.isHaveData) {
                    // position is offset by the list header
                    Map<String, Object> listems_str = me_presentersLi.post_data.get(position - 1);
                    // parseInt throws if a row has no numeric posttype. Types other than 0, 3 and
                    // 9 do nothing when tapped.
                    int posttype = Integer.parseInt(listems_str.get("posttype").toString());
                    Intent intent = new Intent();
                    if (posttype == 0) {
                        intent.setClass(Publish_New_Others.this, Neigh_CommonDetail.class);
                        intent.putExtra("tieziId", listems_str.get("id").toString());
                        intent.putExtra("type", posttype);
                        intent.putExtra("publish", 3);
                        startActAnim(intent);
                    } else if (posttype == 3) {
                        intent.setClass(Publish_New_Others.this, Neigh_QuestionDetail.class);
                        intent.putExtra("tieziId", listems_str.get("id").toString());
                        intent.putExtra("type", posttype);
                        intent.putExtra("publish", 3);
                        startActAnim(intent);
                    } else if (posttype == 9) {
                        // A null or empty share URL leaves the tap without effect.
                        String goUrl = listems_str.get("sharegotourl") == null ? "" : listems_str.get("sharegotourl").toString();
                        if (!TextUtils.isEmpty(goUrl)) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 7);
                            WebManager.INSTANCE.toWebViewOld1(Publish_New_Others.this, goUrl, "", bundle);
                        }
                    }
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void init() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 20 dp of horizontal padding is subtracted so that item images fit the padded list width.
        int padding = ConvertUtils.dp2px(20);
        screenWidth = dm.widthPixels - padding;
        screenHeight = screenWidth * 9 / 16;
        List_Other = this.findViewById(R.id.List_Other);
        List_Other.setInterface(this);
        othersAdapter = new OthersAdapter(this, screenWidth, screenHeight);
        othersAdapter.setShareListener(this);
        othersAdapter.setDianZan(this);
        List_Other.setAdapter(othersAdapter);
        // The presenters get this activity as their view, which is how their results reach
        // setViewContent and viewGoNext.
        me_presentersLi = new Me_PresentersLi(Publish_New_Others.this, this);
        setPresenter = new SetPresenter(this, this);
    }

    public void othersQuery() {
        String network = NetTypeUtils.GetNetworkType(Publish_New_Others.this);
        // Always asks for page 1 and does not touch the page counter.
        me_presentersLi.getPostlist(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, 1, network, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // The dialog is kept in mypDialog so that dismissdialog can close it when the result code
        // arrives.
        mypDialog = DialogLoading.show(this, "正在刷新...", true, null);
        String network = NetTypeUtils.GetNetworkType(Publish_New_Others.this);
        me_presentersLi.getPostlist_refresh(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, 1, network);
    }

    @Override
    public void onLoadingMore() {
        // More rows are requested only when real rows are shown and the last page has not been
        // reached; otherwise the footer spinner is closed at once.
        if (othersAdapter.isHaveData && !isLoadEnd) {
            mypDialog = DialogLoading.show(this, "正在...", true, null);
            String network = NetTypeUtils.GetNetworkType(Publish_New_Others.this);
            // Requests the current value of page; the page counter only moves forward when the
            // answering code is 21.
            me_presentersLi.getPostlist_LoadMore(area, userid, sortkey, contype, posttype, poststate, iscollect, isuserfollow, tagsname, page, network);
        } else {
            List_Other.loadCompleted();
        }
    }

    @Override
    public void setViewContent(Message msg) {
        // Codes 0, 1 and 9 answer a first load, codes 10, 11 and 19 answer a refresh, and codes
        // 20, 21 and 29 answer a load-more. Each code sets isHaveData and isSuccessData, which the
        // adapter uses to choose between real rows, an empty state and an error state.
        switch (msg.what) {
            case 0:
                othersAdapter.isHaveData = false;
                othersAdapter.isSuccessData = false;
                othersAdapter.data = me_presentersLi.post_data;
                othersAdapter.notifyDataSetChanged();
                break;
            case 1:
                isLoadEnd = false;
                // This update is posted to the UI thread, so page is incremented only when the
                // Runnable runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        othersAdapter.isHaveData = true;
                        othersAdapter.data = me_presentersLi.post_data;
                        othersAdapter.notifyDataSetChanged();
                        page += 1;
                    }
                });
                break;
            case 9:
                othersAdapter.isHaveData = false;
                othersAdapter.isSuccessData = true;
                othersAdapter.data = me_presentersLi.post_data;
                othersAdapter.notifyDataSetChanged();
                break;
            case 10:
                // If page is still 1, no page has loaded yet, so the error state is shown.
                // Otherwise the rows already loaded stay visible.
                if (page == 1) {
                    othersAdapter.isHaveData = false;
                    othersAdapter.isSuccessData = false;
                } else {
                    othersAdapter.isHaveData = true;
                }
                dismissdialog();
                List_Other.updateCompleted();
                break;
            case 11:
                isLoadEnd = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        othersAdapter.isHaveData = true;
                        othersAdapter.data = me_presentersLi.post_data;
                        othersAdapter.notifyDataSetChanged();
                        // The refresh fetched page 1, so the next load-more must request page 2.
                        page = 2;
                        dismissdialog();
                        List_Other.updateCompleted();
                    }
                });
                break;
            case 19:
                othersAdapter.isHaveData = false;
                othersAdapter.isSuccessData = true;
                othersAdapter.data = me_presentersLi.post_data;
                othersAdapter.notifyDataSetChanged();
                // The refresh came back empty, so paging starts over from page 1.
                page = 1;
                dismissdialog();
                List_Other.updateCompleted();
                break;
            case 20:
                othersAdapter.isHaveData = true;
                othersAdapter.data = me_presentersLi.post_data;
                othersAdapter.notifyDataSetChanged();
                dismissdialog();
                // Code 20 ends the load-more spinner but leaves page and isLoadEnd unchanged.
                List_Other.loadCompleted();
                break;
            case 21:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        othersAdapter.isHaveData = true;
                        othersAdapter.data = me_presentersLi.post_data;
                        othersAdapter.notifyDataSetChanged();
                        page += 1;
                        dismissdialog();
                        List_Other.loadCompleted();
                    }
                });
                break;
            case 29:
                // After this code, further scrolls to the bottom just close the spinner.
                isLoadEnd = true;
                othersAdapter.isHaveData = true;
                othersAdapter.data = me_presentersLi.post_data;
                othersAdapter.notifyDataSetChanged();
                dismissdialog();
                List_Other.loadCompleted();
                break;
        }
    }

    /**
     * Releases the adapter's bitmaps, empties the shared list and drops the adapter and presenter
     * references. It has to be the last call made on this screen, because every other method
     * dereferences these fields.
     */
    public void clearOthers() {
        if (othersAdapter != null) {
            othersAdapter.rbListener.cleanBitmapList();
        }
        // The adapter's data and post_data normally refer to the same list, so the second clear
        // has nothing left to remove.
        if (othersAdapter.data != null) {
            othersAdapter.data.clear();
            othersAdapter.data = null;
        }
        if (me_presentersLi.post_data != null) {
            me_presentersLi.post_data.clear();
            me_presentersLi.post_data = null;
        }
        if (othersAdapter != null) {
            othersAdapter = null;
        }
        if (me_presentersLi != null) {
            me_presentersLi = null;
        }
        if (setPresenter != null) {
            setPresenter = null;
        }
    }

    @Override
    public void viewGoNext(Message msg) {
        switch (msg.what) {
            case 0: {
                // delet_pos is the index the adapter recorded for the delete. The id is read
                // before the row is removed, so the broadcast carries the deleted post's id.
                String delet_str = me_presentersLi.post_data.get(othersAdapter.delet_pos).get("id").toString();
                EventTag evetag2 = new EventTag();
                evetag2.setStr_tag(delet_str);
                EventBus.getDefault().post(evetag2, shuaxinPublishToLinqu);
                if (me_presentersLi.post_data.size() > 0) {
                    me_presentersLi.post_data.remove(othersAdapter.delet_pos);
                    othersAdapter.data = me_presentersLi.post_data;
                    othersAdapter.notifyDataSetChanged();
                }
                // Same placeholder handling as refreshOthers, so the adapter shows its empty state
                // instead of an empty list.
                if (me_presentersLi.post_data.size() == 0) {
                    Map<String, Object> listem;
                    listem = new HashMap<String, Object>();
                    listem.put("id", "");
                    me_presentersLi.post_data.add(listem);
                    othersAdapter.isHaveData = false;
                    othersAdapter.isSuccessData = true;
                    othersAdapter.data = me_presentersLi.post_data;
                    othersAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                // The praise result carries the post id in obj, the new count in arg1 and the
                // praise status in arg2.
                String idAttr = (String) msg.obj;
                int count = msg.arg1;
                int status = msg.arg2;
                zanAddOthers(idAttr, count, status);
                break;
            }
        }
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewHide(Message msg) {

    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setToastShow(String showtxt) {
        // Every toast text from the presenters is shown as a short toast.
        ToastUtils.showShort(showtxt);
    }

    @Override
    public void shareTopic(String title, String shareinfo, String squareurl, String picurl) {
        // Adds a fixed type argument and opens the base class's share dialog.
        showShareAppDialog(title, shareinfo, squareurl, "5", picurl);
    }

    @Override
    public void delTopic(String positid) {
        delPost(positid);
    }

    /**
     * Asks for confirmation first. Only the positive action sends the delete request, and its
     * result comes back later as viewGoNext code 0.
     */
    private void delPost(final String positId) {
        new QMUIDialog.MessageDialogBuilder(Publish_New_Others.this)
                .setTitle("提示")
                .setMessage("是否删除该帖子")
                .setActionDivider(1, R.color.qmui_divider, 0, 0)
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        String network = NetTypeUtils.GetNetworkType(Publish_New_Others.this);
                        // The network type is read when the user confirms, not when the dialog
                        // opens.
                        me_presentersLi.deletePost(positId, network);
                    }
                })
                .create(R.style.DialogTheme2).show();
    }

    @Override
    public void addPraise(String topID, int ispraise) {
        String network = NetTypeUtils.GetNetworkType(Publish_New_Others.this);
        setPresenter.addPraise(topID, ispraise, network);
    }
}
