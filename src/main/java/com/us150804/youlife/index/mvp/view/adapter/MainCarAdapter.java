/*
 * Shows parking lock rows from a list of maps, reading the keys "islock", "name" and "id". It
 * picks the card image, label color and lock icon from the islock value. A tap on the lock icon
 * records the row position in pos. It then reports "islock,id" to the registered lockClickListener
 * through MainCarLockClickListener.
 */
package com.us150804.youlife.index.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class MainCarAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Public and filled by callers; each map must hold "islock", "name" and "id", or getView and
     * the click handler fail on toString of a missing value.
     */
    public List<Map<String, Object>> car_data;
    /**
     * Set by MainCarLockClickListener to the position of the last tapped lock, so code handling
     * the callback can tell which row it came from.
     */
    public int pos;
    //    接口回调
    lockClickListener clickListener;

    /**
     * Receives the tapped row's lock state and id as one comma-joined string.
     */
    public interface lockClickListener {
        public void onLockClic(String sendStr);
    }

    /**
     * Must be called before any lock icon is tapped, because the click handler calls the listener
     * without a null check.
     */
    public void setLockClickListener(lockClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class carHolder {
        //        車图标
        private ImageView img_caricon;
        //        车锁按钮
        private ImageView img_carlock;
        //        车锁名称
        private TextView tv_unlockname;
    }

    /**
     * Starts with an empty list, so getCount is 0 until car_data is filled.
     */
    public MainCarAdapter(Context context) {
        EventBus.getDefault().register(this);
        this.context = context;
        inflater = LayoutInflater.from(context);
        car_data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return car_data.size();
    }

    @Override
    public Object getItem(int position) {
        return car_data.get(position);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns null for a negative position or an empty list instead of inflating a row.
        if (position < 0) {
            return null;
        }
        if (car_data.size() <= 0) {
            return null;
        }
        final Map information = car_data.get(position);
        // The holder tag key is the base id plus position, so a recycled view reuses its holder
        // only if it was built for that same position. For example, a view built for position 0
        // and offered for position 2 finds no tag under base+2, and a fresh row is inflated.
        carHolder holder = null;
        // 每个位置用各自的tag键保存holder
        if (null == convertView || null == convertView.getTag(R.id.img_car_rec__avatar + position)) {
            holder = new carHolder();
            convertView = inflater.inflate(R.layout.main_car_list_item, null);
            holder.img_caricon = convertView.findViewById(R.id.img_caricon);
            holder.img_carlock = convertView.findViewById(R.id.img_carlock);
            holder.tv_unlockname = convertView.findViewById(R.id.tv_unlockname);
            convertView.setTag(R.id.img_car_rec__avatar + position, holder);
        } else {
            holder = (carHolder) convertView.getTag(R.id.img_car_rec__avatar + position);
        }
//        车锁状态设置
        int i = Integer.parseInt(information.get("islock").toString());
        // islock must parse as an integer. 0 shows the green card, deep red label and unlocked
        // icon; 1 shows the red card, green label and locked icon. Any other number changes none
        // of the three, so the row keeps what its view already showed.
        if (Integer.parseInt(information.get("islock").toString()) == 0) {
            holder.img_caricon.setImageResource(R.drawable.parking_img_car_card_green);
            holder.tv_unlockname.setTextColor(context.getResources().getColor(R.color.red_deep));
            holder.img_carlock.setImageResource(R.drawable.parking_img_nolock);
        } else if (Integer.parseInt(information.get("islock").toString()) == 1) {
            holder.img_caricon.setImageResource(R.drawable.parking_img_car_card_red);
            holder.tv_unlockname.setTextColor(context.getResources().getColor(R.color.green));
            holder.img_carlock.setImageResource(R.drawable.parking_img_lock);
        }
        // A new click listener is attached on each bind so it carries this row's current position
        // and map.
        holder.tv_unlockname.setText(information.get("name").toString());
//        车锁按钮事件
        holder.img_carlock.setOnClickListener(new MainCarLockClickListener(this, position, information));
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable if car_data is reordered.
        return position;
    }
}
