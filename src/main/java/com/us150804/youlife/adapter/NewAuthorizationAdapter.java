/*
 * Binds a list of parking-space authorization records, each a map of server fields, to list rows,
 * and switches to a single placeholder row when the owner sets isHaveData or isSuccessData to
 * false. For a record row, getView inflates or reuses a holder and fills it from the record and
 * the first entry of its "userlist". It also wires three clicks: dialing the phone number, a
 * confirm dialog that asks the shared MePresenters to delete that user's power, and a renewal jump
 * whose target depends on the record's "isnew" value. Callers fill the list through setData or the
 * public data field.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.base.ListViewForScroll;
import com.us150804.youlife.mine_old.Car_ReletActivity;
import com.us150804.youlife.presenters.MePresenters;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * name：车位授权列表    新适配器
 */

public class NewAuthorizationAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    public List<Map<String, Object>> data;
    MePresenters mePresenter;
    private String id="";
    private String name="";
    /**
     * When false, every row renders as a placeholder instead of a record, and isSuccessData then
     * picks between the empty-list row and the load-failure row.
     */
    public boolean isHaveData = true; //是否有数据 默认有
    public boolean isSuccessData = true; //是否加载成功
    Context context;

    /**
     * Starts with an empty list, so getCount is zero until setData replaces it. The context is
     * kept for starting activities and building dialogs from row clicks.
     */
    public NewAuthorizationAdapter(Context context,MePresenters mePresenters){
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        mePresenter = mePresenters;
        this.context = context;
    }

    /**
     * Only swaps the list reference; the list view shows the new items once the adapter is
     * notified of the change.
     */
    public void setData(List<Map<String, Object>> items){
        this.data = items;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so an id points to a different record after the
        // list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
      // Maps the server "type" to a view type: "2" gives 0, "1" gives 1, and anything else gives
      // 2, so a "type" of "3" lands in view type 2. The key must be present and its text must
      // parse as an int, or this throws.
      Map<String, Object> item = data.get(position);
       int itemType = Integer.parseInt(item.get("type").toString());
       if (itemType==2) {
            return 0;
       } else if (Integer.parseInt(item.get("type").toString())==1) {
            return 1;
       } else {
            return 2;
       }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three values getItemViewType can return.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Both guards return null before any item is read. As a result, the placeholder branch
        // below is reached only when data still holds at least one entry.
        if (position<0)
            return null;

        if (data.size()<=0)
            return null;

        final Map<String, Object> item = data.get(position);
        if (isHaveData){
            // The holder is tagged under a key offset by the position. A recycled view bound
            // earlier at another position has no tag under this key, so a fresh row is inflated
            // instead of reusing its widgets.
            RentHolder rentHolder = null;
            int type = getItemViewType(position);

            // 按位置区分标签，保存各自的控件
            if(convertView == null || convertView.getTag(R.id.Room_Authorization_Txt_Room + position) == null){
                    rentHolder = new RentHolder();
                    convertView = inflater.inflate(R.layout.room_authorization_rent,null);
                    rentHolder.Room_Authorization_Txt_Room = convertView.findViewById(R.id.Room_Authorization_Txt_Room);
                    rentHolder.Room_Authorization_Txt_Rent = convertView.findViewById(R.id.Room_Authorization_Txt_Rent);
                    rentHolder.Room_Authorization_Txt_Number = convertView.findViewById(R.id.Room_Authorization_Txt_Number);
                    rentHolder.Room_Authorization_Txt_Name = convertView.findViewById(R.id.Room_Authorization_Txt_Name);
                    rentHolder.Room_Authorization_Txt_Remove = convertView.findViewById(R.id.Room_Authorization_Txt_Remove);
                    rentHolder.Room_Authorization_Txt_Date = convertView.findViewById(R.id.Room_Authorization_Txt_Date);
                    rentHolder.Room_Authorization_Txt_Date_End = convertView.findViewById(R.id.Room_Authorization_Txt_Date_End);
                    rentHolder.Room_Authorization_Txt_XuZu = convertView.findViewById(R.id.Room_Authorization_Txt_XuZu);
                    convertView.setTag(R.id.Room_Authorization_Txt_Room + position,rentHolder);
            }else {
                rentHolder = (RentHolder) convertView.getTag(R.id.Room_Authorization_Txt_Room + position);
            }
            // Community name and space name are joined with three spaces. Both keys must be
            // present, since toString is called on them directly.
            rentHolder.Room_Authorization_Txt_Room.setText(item.get("communityname").toString()+"   "+item.get("name").toString());
            List rentList = (List)item.get("userlist");
            // Only the first entry of "userlist" is shown. When the list is missing or empty, the
            // name, date and phone views are cleared.
            if(rentList != null && rentList.size() > 0){
                // The name, both rent dates and the phone must all be present in that entry, since
                // toString is called on each without a check.
                Map map = (Map)rentList.get(0);
                String name = map.get("name").toString();
                rentHolder.Room_Authorization_Txt_Name.setText(name);
                // Dates keep only the part before the first space, so a value holding a date
                // followed by a time shows just the date.
                String[] split = map.get("rentbegindate").toString().split(" ");
                String[] splitEnd = map.get("rentenddate").toString().split(" ");
                rentHolder.Room_Authorization_Txt_Date.setText(split[0]);
                rentHolder.Room_Authorization_Txt_Date_End.setText(splitEnd[0]);
                rentHolder.Room_Authorization_Txt_Number.setText(map.get("phone").toString());
            } else {
                rentHolder.Room_Authorization_Txt_Name.setText("");
                rentHolder.Room_Authorization_Txt_Date.setText("");
                rentHolder.Room_Authorization_Txt_Date_End.setText("");
                rentHolder.Room_Authorization_Txt_Number.setText("");
            }
            // The phone text is read back from the view, so the empty-list case yields an empty
            // string and a zero-length span. The whole number is then drawn blue and underlined to
            // look like a link.
            SpannableStringBuilder style=new SpannableStringBuilder();
            String text=rentHolder.Room_Authorization_Txt_Number.getText().toString();
            style.append(text);
            style.setSpan(new ForegroundColorSpan(Color.BLUE),0,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new UnderlineSpan(),0,text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rentHolder.Room_Authorization_Txt_Number.setMovementMethod(LinkMovementMethod.getInstance());
            rentHolder.Room_Authorization_Txt_Number.setText(style, TextView.BufferType.SPANNABLE);
            rentHolder.Room_Authorization_Txt_Number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + text));
                    context.startActivity(intent);
                }
            });
            // The confirm handler runs later, so it uses the list captured when this row was bound
            // and deletes the power of that list's first user only. The result of comparing
            // "isnew" with 0 is passed as the second argument, and "isnew" must be an Integer
            // because of the direct cast.
            final List finalRentList = rentList;
            rentHolder.Room_Authorization_Txt_Remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative action only closes the dialog. The positive one deletes and
                    // then closes it, and it still closes the dialog when the captured list is
                    // empty.
                    new QMUIDialog.MessageDialogBuilder(context).setTitle("提示").setMessage("是否删除该人权限?")
                            .setActionDivider(1,R.color.qmui_divider,0,0)
                            .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            dialog.dismiss();
                                        }
                                    }).
                             addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
                                        @Override
                                        public void onClick(QMUIDialog dialog, int index) {
                                            if (finalRentList != null && finalRentList.size() > 0){
                                                Map map = (Map)finalRentList.get(0);
                                                mePresenter.deleteparkingareapower(map.get("powerid").toString(),(int)item.get("isnew")== 0);
                                            }
                                            dialog.dismiss();
                                        }
                                    }).create(R.style.DialogTheme2).show();

                }
            });
            final List finalRentList2 = rentList;
            rentHolder.Room_Authorization_Txt_XuZu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Renewal needs at least one user, and the part of the end date before the
                    // first space is sent on. Records with "isnew" 0 open Car_ReletActivity with
                    // the space id as "id" and that date as "time". Other records navigate through
                    // ARouter to the renewal route with "parkingSpaceId" and "startDate".
                    if (finalRentList2 != null && finalRentList2.size() > 0){
                        Map map = (Map)finalRentList2.get(0);
                        String rentEndTime = map.get("rentenddate").toString();
                        String[] split = rentEndTime.split(" ");
                    if ((int)item.get("isnew")== 0){
                        //跳转逻辑
                        Intent intent = new Intent(context, Car_ReletActivity.class);
                        intent.putExtra("id",item.get("id").toString());
                        intent.putExtra("time",split[0]);
                        context.startActivity(intent);

                    }else{
                        //跳转逻辑
                        ARouter.getInstance().build("/pacarspacemanage/postRenewal")
                                .withString("parkingSpaceId",item.get("id").toString())
                                .withString("startDate",split[0])
                                .navigation();
                        }
                    }

                }
            });
        }else {
            //没有数据
            if (isSuccessData){
                // The empty-list row uses a drawable id as its tag key. Any view without that tag,
                // including a recycled record row, is inflated again from the no-data layout.
                ViewHolder_nodata dataholder = null;
                if (convertView == null || convertView.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
                    dataholder = new ViewHolder_nodata();
                    convertView = inflater
                            .inflate(R.layout.message_list_item_nodata, null);
                    convertView.setTag(R.drawable.ic_glcl_icon_car_n, dataholder);
                    dataholder.NoData_Txt_1 = convertView.findViewById(R.id.NoData_Txt_1);
                    dataholder.NoData_Txt_2 = convertView.findViewById(R.id.NoData_Txt_2);
                    dataholder.NoData_Txt_Togo = convertView.findViewById(R.id.NoData_Txt_Togo);
                    dataholder.NoData_Img = convertView.findViewById(R.id.NoData_Img);
                } else {
                    dataholder = (ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
                }
                // The image, the message, the cleared second line and the hidden action link are
                // set again on every bind, whether the view was just inflated or reused.
                dataholder.NoData_Img.setImageResource(R.drawable.parking_no_data);
                dataholder.NoData_Txt_1.setText("您没有可授权的车位");
                dataholder.NoData_Txt_2.setText("");
                dataholder.NoData_Txt_Togo.setVisibility(View.GONE);
            }else {
                //加载失败
                ViewHolder_loadfail dataholder_loadfail = null;
                // The load-failure row follows the same pattern with the error drawable's id as
                // key, and only its single text view needs filling.
                if (convertView == null || convertView.getTag(R.drawable.ic_error) == null) {
                    dataholder_loadfail = new ViewHolder_loadfail();
                    convertView = inflater
                            .inflate(R.layout.listview_item_loadfail, null);
                    convertView.setTag(R.drawable.ic_error, dataholder_loadfail);
                    dataholder_loadfail.loadfail_txt = convertView.findViewById(R.id.loadfail_txt);
                } else {
                    dataholder_loadfail = (ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
                }
                dataholder_loadfail.loadfail_txt.setText("加载失败");
            }

        }
        // Returns the inflated or reused view for whichever of the three row kinds was bound.
        return convertView;
    }

    class ShareHolder{
        TextView Room_Authorization_Share_Txt_Room;
        TextView Room_Authorization_Share_Txt_CarInfo;
        TextView Room_Authorization_Share_Txt_Rent;
        ListViewForScroll Room_Authorization_Share_ListView;
        LinearLayout Room_Authorization_Share_Linear;
    }
    /**
     * Caches the widgets of one record row, so rebinding the same position skips the findViewById
     * lookups.
     */
    class RentHolder{
        TextView Room_Authorization_Txt_Room;
        TextView Room_Authorization_Txt_CarInfo;
        TextView Room_Authorization_Txt_Rent;
        TextView Room_Authorization_Txt_Name;
        TextView Room_Authorization_Txt_Remove;
        TextView Room_Authorization_Txt_XuZu;
        TextView Room_Authorization_Txt_Number;
        TextView Room_Authorization_Txt_Date;
        TextView Room_Authorization_Txt_Date_End;
    }
    /**
     * Holds the single text view of the load-failure row, found once when that layout is inflated.
     */
    public class ViewHolder_loadfail {
        private TextView loadfail_txt;

    }
    /**
     * Holds the image and three text views of the empty-list row, found once when that layout is
     * inflated.
     */
    public class ViewHolder_nodata {
        private TextView NoData_Txt_1;
        private TextView NoData_Txt_2;
        private TextView NoData_Txt_Togo;
        private ImageView NoData_Img;

    }
}
