/*
 * Lists the red envelopes for one tab of MyRedenvActivity, and the pageNum argument picks which
 * tab. Items come from the host's couList0 or couList1 and from later setData calls. Tapping an
 * unopened item opens a RedPackDialog, and tapping an opened one opens MyRedevnInfoActivity.
 * grabRed receives a "userticketid|type|orderid" string on the redpacket tag, the same shape
 * showRedPack gives the dialog. It then asks MyCouponPresent to receive the envelope. The
 * presenter answers through the TViewUpdate callbacks with what == 2: on success the fragment
 * opens the result screen and posts getRedSuc, and it always closes the dialog and the loading
 * spinner.
 */
package com.us150804.youlife.mine_old.discount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.mine_old.discount.disadapter.RedenvSortAdapter;
import com.us150804.youlife.presenters.MyCouponPresent;
import com.us150804.youlife.views.BounceTopEnter;
import com.us150804.youlife.views.RecycleViewDivider;
import com.us150804.youlife.views.RedPackDialog;
import com.us150804.youlife.views.SlideBottomExit;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.views.ViewNo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RedEnvFrag extends Fragment implements TViewUpdate {
    /**
     * Tab index. Page 0 reads couList0 and is the only page that acts on grabRed; any other value
     * reads couList1.
     */
    public int pageNum = 0;//页面标记
    public static final String TITLE = "title";
    /**
     * EventBus tag that is posted with an empty string after an envelope has been received
     * successfully.
     */
    public static final String getRedSuc = "com.us150804.youlife.mine.discount.redpacket.getred_sucess";

    private RecyclerView mRecy;
    private View rootView;
    private RedenvSortAdapter redenvSortAdapter;
    private List<Map<String, Object>> redList;
    private MyCouponPresent myCouponPresent;
    private RedPackDialog redPackDialog;
    private DialogLoading mypDialog = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create this fragment through newInstance. The presenter and redList are built only when
        // arguments exist, and initData clears redList with no null check.
        if (getArguments() != null) {
            pageNum = getArguments().getInt(TITLE);
            myCouponPresent = new MyCouponPresent(this, getActivity());
            redList = new ArrayList<>();
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept for the fragment's lifetime and reused when the view is
        // recreated; onDestroyView detaches it from its old parent so it can be returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.act_coupon_kjinfo, null);
        }
        // Each registration here is matched by the unregister in onDestroyView, so the subscriber
        // is active only while the view exists.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return rootView;
    }


    public void initView() {
        // mRecy is null only on the first bind. The check stops the divider from being added again
        // to the reused RecyclerView, where decorations would pile up.
        boolean firstBind = mRecy == null;
        mRecy = (RecyclerView) rootView.findViewById(R.id.mRecy);

        mRecy.setHasFixedSize(true);
        if (firstBind) {
            mRecy.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15, ContextCompat.getColor(getActivity(), R.color.bg_gray)));
        }

        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each view creation gets a fresh adapter. Rows reach it only when setData calls
        // setNewData; initData fills redList but does not pass it to the adapter.
        redenvSortAdapter = new RedenvSortAdapter(getActivity());
        mRecy.setAdapter(redenvSortAdapter);

    }

    public static RedEnvFrag newInstance(int title) {
        RedEnvFrag fragment = new RedEnvFrag();
        Bundle args = new Bundle();
        args.putInt(TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }


    public void initData() {
        // The host must be MyRedenvActivity, or this cast throws. Its couList0 and couList1 supply
        // the initial rows for pages 0 and other pages.
        MyRedenvActivity myRedenvActivity = (MyRedenvActivity) getActivity();
        redList.clear();
        if (pageNum == 0) {
            if (!ListUtils.isEmpty(myRedenvActivity.couList0)) {
                redList.addAll(myRedenvActivity.couList0);
            }
        } else if (!ListUtils.isEmpty(myRedenvActivity.couList1)) {
            redList.addAll(myRedenvActivity.couList1);
        }

        redenvSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.act_redenv_ll:
                        if (!RepeatClick.isFastClick()) {
                            Map<String, Object> stringObjectMap = (Map<String, Object>) adapter.getItem(position);
                            // A state of 0 takes the opening path, and any other number takes the
                            // detail path. parseInt throws if state is missing, because it then
                            // reads "null", or if it is not numeric.
                            if (Integer.parseInt(String.valueOf(stringObjectMap.get("state"))) == 0) {
                                int type = Integer.parseInt(String.valueOf(stringObjectMap.get("type")));
                                String userticketid = String.valueOf(stringObjectMap.get("userticketid"));
                                String unpackpic = String.valueOf(stringObjectMap.get("unpackpic")).trim();
                                String orderid = String.valueOf(stringObjectMap.get("orderid"));
                                //拆红包
                                showRedPack(getActivity(), userticketid, unpackpic, orderid, type);

                            } else {
                                //已拆红包，进入红包详情页
                                Intent redInfoIntent = new Intent(getActivity(), MyRedevnInfoActivity.class);
                                // The row map is wrapped in a SerializableMap so it can travel as
                                // a Bundle extra under "mapinfo", the key MyRedevnInfoActivity
                                // reads.
                                SerializableMap myMap = new SerializableMap();
                                myMap.setMap(stringObjectMap);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("mapinfo", myMap);
                                redInfoIntent.putExtras(bundle);
                                startActivity(redInfoIntent);
                            }
                        }
                        break;
                }
            }
        });
    }

    public List<Map<String, Object>> getData() {
        return redList;
    }

    /**
     * Non-empty data replaces the rows. Null or empty data clears them, and the no-data view is
     * attached only while the fragment has an activity.
     */
    public void setData(List<Map<String, Object>> data) {
        if (!ListUtils.isEmpty(data)) {
            redList.clear();
            redList.addAll(data);
            redenvSortAdapter.setNewData(redList);
        } else {
            if (redList != null) {
                redList.clear();
                redenvSortAdapter.setNewData(redList);
            }
            if (getActivity() != null) {
                redenvSortAdapter.setEmptyView(ViewNo.showNoView(getActivity(), 0));
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached rootView is removed from its parent so the next onCreateView can return it
        // without it still being attached elsewhere.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 拆红包
     *
     * @param context
     */
    public void showRedPack(Context context, String userticketid, String unpackpic, String orderid, int type) {
        BounceTopEnter bas_in = new BounceTopEnter();
        SlideBottomExit bas_out = new SlideBottomExit();
        // The three values are joined with "|". For example, ticket t1, type 0 and order o9 give
        // "t1|0|o9", the format grabRed splits.
        redPackDialog = new RedPackDialog(context, 0, userticketid + "|" + type + "|" + orderid, unpackpic);
        redPackDialog.showAnim(bas_in).dismissAnim(bas_out).show();

    }


    /**
     * Only the page-0 fragment reacts, so a second registered tab does not send the same receive
     * request again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "com.us150804.youlife.propertyservices.ShakeOtherActivity.redpacket")
    public void grabRed(String data) {
        if (pageNum == 0) {
            if (LoginInfoManager.INSTANCE.getToken() != null) {
                mypDialog = DialogLoading.show(getActivity(), "请稍候...", false, null);
                // The limit of -1 keeps trailing empty fields, so "t1|0|" still gives three parts,
                // with s[2] empty. "t1|0|o9" gives ticket t1, type 0 and order o9. parseInt on
                // s[1] throws if the type is not numeric.
                String[] s = data.split("\\|", -1);
                myCouponPresent.receiveredenvelope(LoginInfoManager.INSTANCE.getToken(), s[0], s[2], Integer.parseInt(s[1]), 0);
                if (redPackDialog != null) {
                    // An animation starts on the dialog while the request is pending; dissmissPack
                    // stops it again with disZzAnim.
                    redPackDialog.ZzAnim();
                }
            } else {
                // Without a login token, no request is sent and the open dialog is simply closed.
                dissmissPack();
            }
        }
    }

    public void dissmissPack() {
        // The isShowing check skips the dismiss and the animation stop when the dialog was never
        // shown or is already closed.
        if (redPackDialog != null && redPackDialog.isShowing()) {
            redPackDialog.dismiss();
            redPackDialog.disZzAnim();
        }
    }


    /**
     * Any exception from dismissing the spinner is ignored, so this is also called when grabRed
     * never created mypDialog.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    @Override
    public void setViewHide(Message msg) {
        // Only what 2 is handled. It closes both the envelope dialog and the loading spinner, so
        // neither stays open after the request ends.
        if (msg.what == 2) {
            dissmissPack();
            dismissdialog();
        }
    }

    @Override
    public void setViewContent(Message msg) {
        if (msg.what == 2) {
            // msg.obj carries the received records, and arg1 picks the destination. Type 0 opens
            // the detail screen with the first map, and type 1 opens CouponsActivity with the
            // whole list.
            List<Map<String, Object>> stringObjectMap = (List<Map<String, Object>>) msg.obj;
            int type = msg.arg1;
            if (!ListUtils.isEmpty(stringObjectMap)) {
                Intent intent = new Intent();
                if (type == 0) {
                    intent.setClass(getActivity(), MyRedevnInfoActivity.class);
                    SerializableMap myMap = new SerializableMap();
                    myMap.setMap(stringObjectMap.get(0));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mapinfo", myMap);
                    intent.putExtras(bundle);

                } else if (type == 1) {
                    intent.setClass(getActivity(), CouponsActivity.class);
                    intent.putExtra("listinfo", (Serializable) stringObjectMap);
                }
                // getRedSuc is posted before the next screen starts, with an empty payload; only
                // the tag carries meaning.
                EventBus.getDefault().post("", getRedSuc);
                startActivity(intent);
            } else {
                ToastUtils.showShort("获取数据失败");
            }
            // The envelope dialog and the spinner are closed in both branches, after a success and
            // after an empty result.
            dissmissPack();
            dismissdialog();
        }
    }

    @Override
    public void setViewShow(Message msg) {

    }

    @Override
    public void setToastShow(String content) {
        ToastUtils.showShort(content);
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void setViewOverALL(Message msg) {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {

    }


}
