/*
 * Shows one page of coupons inside MyCouponsActivity, which it casts its host to. The page number
 * from newInstance selects which of the host's lists (couList0, couList1 or couList2) is copied
 * into couponList. setData later replaces that list and refreshes the adapter. The inflated view
 * is kept in rootView and reused each time the fragment's view is recreated, so onDestroyView
 * detaches it and initView avoids adding a second divider.
 */
package com.us150804.youlife.mine_old.discount;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.entity.SerializableMap;
import com.us150804.youlife.mine_old.discount.disadapter.CouponSortAdapter;
import com.us150804.youlife.views.RecycleViewDivider;
import com.us150804.youlife.views.ViewNo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 领取的优惠券
 */

public class DisTickFrag extends Fragment {

    /**
     * Page index read from the arguments. 0 picks couList0 and 1 picks couList1; any other value
     * picks couList2.
     */
    public int pageNum = 0;
    private RecyclerView mRecy;
    public static final String TITLE = "title";
    private List<Map<String, Object>> couponList;
    private CouponSortAdapter couponSortAdapter;
    private View rootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and the list are created only when arguments exist, and newInstance always
        // supplies them.
        if (getArguments() != null) {
            pageNum = getArguments().getInt(TITLE);
            couponSortAdapter = new CouponSortAdapter(getActivity());
            couponList = new ArrayList<Map<String, Object>>();
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once; later calls reuse the same view, which onDestroyView has detached from
        // its old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.act_coupon_kjinfo, null);
        }
        initView();
        initData();
        return rootView;
    }


    public void initView() {
        // mRecy is null only on the first call, so the divider decoration is added once. Otherwise
        // the reused RecyclerView would gain one more divider each time the view is recreated.
        boolean firstBind = mRecy == null;
        mRecy = (RecyclerView) rootView.findViewById(R.id.mRecy);
        mRecy.setHasFixedSize(true);
        if (firstBind) {
            mRecy.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 15, ContextCompat.getColor(getActivity(), R.color.bg_gray)));
        }
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecy.setAdapter(couponSortAdapter);
    }

    /**
     * The page index travels in the arguments under TITLE, so it survives the system recreating
     * the fragment.
     */
    public static DisTickFrag newInstance(int int1) {
        DisTickFrag f = new DisTickFrag();
        Bundle args = new Bundle();
        args.putInt(TITLE, int1);
        f.setArguments(args);
        return f;
    }


    public void initData() {
        MyCouponsActivity activity = (MyCouponsActivity) getActivity();
        // Clearing first keeps a recreated view from duplicating rows that were already copied in.
        couponList.clear();
        if (pageNum == 0) {
            if (!ListUtils.isEmpty(activity.couList0)) {
                couponList.addAll(activity.couList0);
            }
        } else if (pageNum == 1) {
            if (!ListUtils.isEmpty(activity.couList1)) {
                couponList.addAll(activity.couList1);
            }
        } else {
            if (!ListUtils.isEmpty(activity.couList2)) {
                couponList.addAll(activity.couList2);
            }
        }
        couponSortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

                if (view.getId() == R.id.act_coupon_ll) {
                    // Same hand-off as in CouponsActivity: the tapped coupon map goes to
                    // CouponInfoActivity under "coupon".
                    Map<String, Object> map = (Map<String, Object>) baseQuickAdapter.getItem(i);

                    Intent intent = new Intent(getActivity(), CouponInfoActivity.class);
                    SerializableMap serializableMap = new SerializableMap();
                    serializableMap.setMap(map);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coupon", serializableMap);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Returns the live list itself, so changes made through it affect what setData later clears.
     */
    public List<Map<String, Object>> getData() {
        return couponList;
    }

    public void setData(List<Map<String, Object>> list) {
        // A non-empty list replaces the contents and is handed to the adapter. An empty list
        // clears the rows and shows the empty view.
        if (!ListUtils.isEmpty(list)) {
            couponList.clear();
            couponList.addAll(list);
            couponSortAdapter.setNewData(couponList);
        } else {
            if (couponList != null) {
                couponList.clear();
                couponSortAdapter.setNewData(couponList);
            }

            couponSortAdapter.setEmptyView(ViewNo.showNoView(getActivity(), 0));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing rootView from its parent lets the next onCreateView return it again, since a
        // view can have only one parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }
}
