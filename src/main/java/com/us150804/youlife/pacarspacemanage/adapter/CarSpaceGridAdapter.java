/*
 * Binds CarSpaceEntity cells in a grid using item_carspace and gives each cell one of three looks.
 * A space that is rented out, or whose reserveState and nowIsReserve are both 1, shows the no-car
 * panel with tvNoCar. A free space shows the no-car panel with tvDetail. Any other space shows the
 * has-car panel with the stored plate and a lock switch. lockPosition is a separate value that
 * callers store and read through its setter and getter, and convert never uses it.
 */
package com.us150804.youlife.pacarspacemanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.us150804.youlife.R;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceEntity;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceStatusEnum;
import com.us150804.youlife.pacarspacemanage.entity.CarSpaceTypeEnum;

public class CarSpaceGridAdapter extends BaseQuickAdapter<CarSpaceEntity, BaseViewHolder> {

    /**
     * -1 means no position has been set, and only setLockPosition changes it.
     */
    private int lockPosition = -1;

    public CarSpaceGridAdapter() {
        super(R.layout.item_carspace);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarSpaceEntity item) {
        helper.setText(R.id.tvName, item.getParkingSpaceName());

        // This check comes first, so a rented-out or currently reserved space gets the tvNoCar
        // look even if its parking state would count as occupied.
        if ((item.getType() == CarSpaceTypeEnum.RENT_OUT.getType())|| ((item.getReserveState()==1)&&(item.getNowIsReserve() == 1))) {
            helper.setGone(R.id.llHasCar, false);
            helper.setGone(R.id.llNoCar, true);

            helper.setGone(R.id.tvNoCar, false);
            helper.setGone(R.id.tvDetail, true);
        } else {
            if (item.getParkingSpaceState() == CarSpaceStatusEnum.FREE.getStatus()) {
                helper.setGone(R.id.llHasCar, false);
                helper.setGone(R.id.llNoCar, true);

                helper.setGone(R.id.tvNoCar, true);
                helper.setGone(R.id.tvDetail, false);
            } else {
                helper.setGone(R.id.llHasCar, true);
                helper.setGone(R.id.llNoCar, false);

                helper.setText(R.id.tvCarNumber, item.getInLibCarNo());
                // Either a tenant lock or a car lock counts as locked: ivClose is selected, ivOpen
                // is deselected and the switch is checked. When both are false the three are
                // reversed.
                if (item.isTenantLockState() || item.isCarLockState()) {
                    helper.getView(R.id.ivClose).setSelected(true);
                    helper.getView(R.id.ivOpen).setSelected(false);
                    helper.setChecked(R.id.btnSwitch, true);
                } else {
                    helper.getView(R.id.ivClose).setSelected(false);
                    helper.getView(R.id.ivOpen).setSelected(true);
                    helper.setChecked(R.id.btnSwitch, false);
                }

                // The switch is registered for child clicks only in the occupied branch, the only
                // one that shows it.
                helper.addOnClickListener(R.id.btnSwitch);
            }
        }
    }

    public void setLockPosition(int lockPosition) {
        this.lockPosition = lockPosition;
    }

    public int getLockPosition() {
        return lockPosition;
    }
}
