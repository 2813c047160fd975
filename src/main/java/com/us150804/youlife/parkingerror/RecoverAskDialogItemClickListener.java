/*
 * Handles a row tap in the fragment's list dialog. The row's aislename value is copied into the
 * fragment's item field. isNum then decides whether the presenter is asked for that card's state
 * or the name is written into the doorway text. The dialog is dismissed in either case.
 */
package com.us150804.youlife.parkingerror;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class RecoverAskDialogItemClickListener implements AdapterView.OnItemClickListener {
    final RecoverAskFragment fragment;
    /**
     * Holds the same flag passed to choseDoor: true for the plate list and false for the gate
     * list.
     */
    final  boolean isNum;

    RecoverAskDialogItemClickListener(RecoverAskFragment fragment, boolean isNum) {
        this.fragment = fragment;
        this.isNum = isNum;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> map = (Map<String, Object>) fragment.listView_Dialog.getItemAtPosition(position);
        fragment.item = map.get("aislename").toString();
        if(isNum){
            fragment.recoveryPresent.getCardState(fragment.item);
        }else {
            fragment.select_doorway.setText(fragment.item);
        }
        fragment.commDialog_address.disMiss();
    }
}
