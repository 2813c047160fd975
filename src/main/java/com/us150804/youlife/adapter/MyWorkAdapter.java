/*
 * Feeds a list view from myWork_data, a list of string-keyed maps, in one of three modes chosen by
 * the public flags isHaveData and isSuccessData. The modes are a row per entry (picture, title,
 * and begin-to-end date span), a single empty-state prompt whose link opens CommunityActivity, or
 * a load-failure row. Callers fill myWork_data and set both flags directly. getView reads the
 * flags on every call, so they must be set before the list is redrawn.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.propertyservices.CommunityActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyWorkAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * True draws one entry row per map; false switches to the placeholder rows chosen by
     * isSuccessData.
     */
    public boolean isHaveData = true;
    /**
     * Only consulted when isHaveData is false: true draws the empty-state prompt, false the
     * load-failure row.
     */
    public boolean isSuccessData = true;
    Context context;
    boolean isJoin = true;

    /**
     * Each map must hold picurl, title, begindate, enddate and endtype; getView calls toString on
     * each value, so a missing key throws NullPointerException.
     */
    public List<Map<String, Object>> myWork_data = new ArrayList<Map<String, Object>>();

    public MyWorkAdapter(Context context, boolean isJoin) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.isJoin=isJoin;
    }

    @Override
    public int getCount() {
        return myWork_data.size();
    }

    @Override
    public Object getItem(int arg0) {
        return myWork_data.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (position < 0) {
            return null;
        }
        // An empty list yields no view, so the empty-state and load-failure rows below are only
        // drawn while myWork_data still holds at least one entry.
        if (myWork_data.size() <= 0) {
            return null;
        }
        final Map<String,Object> map=myWork_data.get(position);
        if(isHaveData){
            myWorkHolder holder;
            // The holder is tagged under a key offset by the row position, so a recycled view is
            // reused only if it was last bound at this same position; otherwise a fresh row is
            // inflated.
            if (convertView == null || convertView.getTag(position + R.id.item_Focus_Neighber_Btn_Pic) == null) {
                holder = new myWorkHolder();
                convertView = inflater.inflate(R.layout.mywork_item, null);
                holder.MyWork_Item_Txt_Title= (TextView) convertView.findViewById(R.id.MyWork_Item_Txt_Title);
                holder.MyWork_Item_Txt_StartTime= (TextView) convertView.findViewById(R.id.MyWork_Item_Txt_StartTime);
                holder.MyWork_Item_Img_Title= (ImageView) convertView.findViewById(R.id.MyWork_Item_Img_Title);
                holder.MyWork_Item_LL_Title= (LinearLayout) convertView.findViewById(R.id.MyWork_Item_LL_Title);
                holder.MyWork_Item_Img_Pic= (ImageView) convertView.findViewById(R.id.MyWork_Item_Img_Pic);
                convertView.setTag(position + R.id.item_Focus_Neighber_Btn_Pic, holder);
            } else {
                holder = (MyWorkAdapter.myWorkHolder) convertView.getTag(position + R.id.item_Focus_Neighber_Btn_Pic);
            }
            ImageLoader.getInstance().displayImage(map.get("picurl").toString(),holder.MyWork_Item_Img_Pic, ImageUtil.INSTANCE.getDefOptions());
            holder.MyWork_Item_Txt_Title.setText(map.get("title").toString());
           final String begin_time=map.get("begindate").toString();
            final String end_time=map.get("enddate").toString();
            // Dates are expected as a day part, a space, then a time; only the day part is used,
            // split on hyphens into year, month and day.
            String[] begin_time_s=begin_time.split(" ");
            String[] end_time_s=end_time.split(" ");
            String[] begin_time_ss=begin_time_s[0].split("-",-2);
            String[] end_time_ss=end_time_s[0].split("-",-2);
            // parseInt drops leading zeros from month and day, so a day part ending in -07-09
            // prints as /7/9 after the year, which is kept as written; a non-numeric part throws
            // NumberFormatException.
            holder.MyWork_Item_Txt_StartTime.setText(begin_time_ss[0]+"/"+ Integer.parseInt(begin_time_ss[1])+"/"+Integer.parseInt(begin_time_ss[2])+" - "+
                    end_time_ss[0]+"/"+Integer.parseInt(end_time_ss[1])+"/"+Integer.parseInt(end_time_ss[2]));
            // Copied to a final local so the posted Runnable can reach this row's views.
            final myWorkHolder holder1=holder;
            // Cut the title to two lines and end it with "..."
            holder.MyWork_Item_Txt_Title.post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the TextView has laid out the new text, since the line count and
                    // layout are not ready right after setText.
                    int line=holder1.MyWork_Item_Txt_Title.getLineCount();
                    if(line>2){
                        // getLineEnd(1) is the offset just past the second line; two characters
                        // are dropped to make room for the ellipsis, so a second line ending at
                        // offset 40 keeps 38 characters plus "...".
                        int indexEnd=holder1.MyWork_Item_Txt_Title.getLayout().getLineEnd(1);
                        CharSequence text = holder1.MyWork_Item_Txt_Title.getText().subSequence(0, indexEnd - 2) + "...";
                        holder1.MyWork_Item_Txt_Title.setText(text);
                    }
                }
            });
            // endtype 0 hides the title strip and 1 shows it; any other value leaves the
            // visibility the recycled row already had.
            if(Integer.parseInt(map.get("endtype").toString())==0){
                holder.MyWork_Item_LL_Title.setVisibility(View.GONE);
            }else if(Integer.parseInt(map.get("endtype").toString())==1){
                holder.MyWork_Item_LL_Title.setVisibility(View.VISIBLE);
            }
        }else{
            if (isSuccessData) {
                ViewHolder_nodata holder_nodata=null;
                // Placeholder rows are tagged under drawable ids as keys, so a recycled entry row
                // lacks this tag and is replaced by a freshly inflated one.
                if(convertView==null||convertView.getTag(R.drawable.ic_glcl_icon_car_n)==null){
                    holder_nodata=new ViewHolder_nodata();
                    convertView=inflater.inflate(R.layout.message_list_item_nodata,null);
                    holder_nodata.NoData_Txt_1=(TextView) convertView.findViewById(R.id.NoData_Txt_1);
                    holder_nodata.NoData_Txt_2=(TextView) convertView.findViewById(R.id.NoData_Txt_2);
                    holder_nodata.NoData_Txt_Togo=(TextView) convertView.findViewById(R.id.NoData_Txt_Togo);
                    convertView.setTag(R.drawable.ic_glcl_icon_car_n,holder_nodata);
                }else {
                    holder_nodata=(ViewHolder_nodata) convertView.getTag(R.drawable.ic_glcl_icon_car_n);
                }
                // Fixed prompt texts for the empty state; the third labels the link that starts
                // CommunityActivity from the adapter's context.
                holder_nodata.NoData_Txt_1.setText("您还没有参加过社区活动");
                holder_nodata.NoData_Txt_2.setText("去看看现在社区都有哪些活动吧");
                holder_nodata.NoData_Txt_Togo.setText("社区活动");
                holder_nodata.NoData_Txt_Togo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isJoin = true;
                        Intent intent = new Intent(context, CommunityActivity.class);
                        context.startActivity(intent);
                    }
                });
            }else {
                // The load-failure row has no changing content, so it is only inflated and tagged,
                // and a matching recycled view is returned as it is.
                if (convertView == null || convertView.getTag(R.drawable.ic_error) == null) {
                    ViewHolder_loadfail holder_loadfail=new ViewHolder_loadfail();
                    convertView = inflater.inflate(R.layout.listview_item_loadfail, null);
                    convertView.setTag(R.drawable.ic_error,holder_loadfail);
                }else{
                    ViewHolder_loadfail holder_loadfail=(ViewHolder_loadfail) convertView.getTag(R.drawable.ic_error);
                }
            }
        }
        return convertView;
    }
    /**
     * Caches the entry row's child views so findViewById runs only when a row is inflated.
     */
    class myWorkHolder{
        LinearLayout MyWork_Item_LL_Title;
        TextView MyWork_Item_Txt_Title;
        TextView MyWork_Item_Txt_StartTime;
        ImageView MyWork_Item_Img_Title;
        ImageView MyWork_Item_Img_Pic;
    }
    public class ViewHolder_nodata{
        private TextView NoData_Txt_1;
        private TextView NoData_Txt_2;
        private TextView NoData_Txt_Togo;
        private ImageView NoData_Img;
    }
    public class ViewHolder_loadfail{
    }
}
