/*
 * Binds each LaboratoryFeature to a list row. The name and description are always set. A feature
 * of type "FEATURE_TYPE_DETAIL" shows the next arrow; any other type shows a switch whose checked
 * state is read from stored boolean preferences keyed by the feature key, and each toggle writes
 * back under that key.
 */
package com.us150804.youlife.laboratory.mvp.view.adapter;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.laboratory.mvp.manager.LaboratoryManager;
import com.us150804.youlife.laboratory.mvp.model.entity.LaboratoryFeature;

public class LaboratoryListAdapter extends BaseQuickAdapter<LaboratoryFeature, BaseViewHolder> {

    public LaboratoryListAdapter() {
        super(R.layout.laboratory_item_laboratory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LaboratoryFeature item) {
            helper.setText(R.id.tvName, item.getFeatureName());
            helper.setText(R.id.tvDescription, item.getFeatureDescription());
            if (TextUtils.equals("FEATURE_TYPE_DETAIL", item.getFeatureType())) {
                // In BaseViewHolder.setGone the flag means visible, so detail rows hide the switch
                // and show the arrow.
                helper.setGone(R.id.btnSwitch, false);
                helper.setGone(R.id.ivNext, true);
            } else {
                helper.setGone(R.id.btnSwitch, true);
                helper.setGone(R.id.ivNext, false);
                ((CompoundButton) helper.getView(R.id.btnSwitch)).setOnCheckedChangeListener(null);
                if (TextUtils.equals(item.getFeatureKey(), LaboratoryManager.INSTANCE.FEATURE_NEIGHBOR)) {
                    // The neighbor feature takes its initial state from LaboratoryManager rather
                    // than preferences, but toggling it still writes to preferences.
                    helper.setChecked(R.id.btnSwitch,LaboratoryManager.INSTANCE.isNewNeighbor());
                } else {
                    helper.setChecked(R.id.btnSwitch, USSPUtil.getBoolean(item.getFeatureKey()));
                }
                SwitchButton switchButton = helper.getView(R.id.btnSwitch);
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        USSPUtil.putBoolean(item.getFeatureKey(), isChecked);
                    }
                });
            }

    }

}
