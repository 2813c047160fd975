/*
 * Validates a plate typed on the add screen and passes it to the activity. It strips spaces,
 * uppercases the input and prefixes the two spinner picks. It then checks the length, the format
 * and the letters O and I. A passing plate is added to the list and the confirm dialog is shown;
 * each failure shows a toast instead.
 */
package com.us150804.youlife.propertyservices;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.app.utils.USCommUtil;

class ParkingAddCarnameSubmitClick implements View.OnClickListener{
    final ParkingAddCarname activity;
    ParkingAddCarnameSubmitClick(ParkingAddCarname activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // Spaces are removed anywhere in the input, so "AB 123" counts as five characters.
        String car = activity.Edt_Car.getText().toString().replace(" ", "").toUpperCase();
        activity.add_remarks = activity.Edt_Detail.getText().toString().replace(" ", "");
        String selectCity = activity.sp_city.getSelectedItem().toString();
        String selectAZ = activity.sp_az.getSelectedItem().toString();
        // The length rule covers only the typed part, so with the two spinner characters a full
        // plate has 7 or 8 characters.
        if (car.length() == 5 || car.length() == 6) {
            activity.add_carname = selectCity + selectAZ + car;
            if (USCommUtil.isCheckCarNameSimple(activity.add_carname)) {
                if (car.indexOf("o") == -1 && car.indexOf("O") == -1 && car.indexOf("i") == -1 && car.indexOf("I") == -1) {
                    // The row is added before the dialog opens, so confirming the dialog submits a
                    // list that already contains it.
                    activity.addcarname();
                    activity.parkingnew0531(activity.add_carname);
                } else {
                    ToastUtils.showShort("根据国家法律法规，车牌号不允许添加O或者I");
                }
            } else {
                ToastUtils.showShort("车牌号不符合规范");
            }
        } else {
            ToastUtils.showShort("请输入5/6位车牌号");
        }
    }

}
