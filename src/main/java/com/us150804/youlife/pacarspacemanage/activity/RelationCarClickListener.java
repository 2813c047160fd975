/*
 * Click handler for the add-mode confirm button: it turns each entity in the activity's
 * listAddCars into a map of plate, owner and spaceId and sends them all in one relationCarNo call,
 * or shows a toast when nothing is selected.
 */
package com.us150804.youlife.pacarspacemanage.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.pacarspacemanage.http.CarSpaceApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RelationCarClickListener implements View.OnClickListener {
    final CarBindActivity activity;

    RelationCarClickListener(CarBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty selection stops here, before any request is built.
        if (activity.listAddCars == null || activity.listAddCars.size() == 0) {
            ToastUtils.showShort("请选择要绑定的车牌");
        } else {
            // 批量绑定
            Map<String, String>[] listAdds = null;
            List<Map<String, String>> listA = new ArrayList<>();
            // Builds one map per selected entity in selection order, keyed "carNo", "ownerName"
            // and "spaceId".
            for (int i = 0; i < activity.listAddCars.size(); i++) {
                Map<String, String> carEntity = new HashMap<>();
                carEntity.put("carNo", activity.listAddCars.get(i).getCarCode());
                carEntity.put("ownerName", activity.listAddCars.get(i).getCarName());
                carEntity.put("spaceId", activity.listAddCars.get(i).getSpaceId());
                listA.add(carEntity);
            }
            // Copied into an array of the same size, since that is the form relationCarNo takes.
            listAdds = new Map[listA.size()];
            for (int i = 0; i < listA.size(); i++) {
                listAdds[i] = listA.get(i);
            }
            CarSpaceApi.INSTANCE.relationCarNo(activity, listAdds);
        }
    }
}
