/*
 * Shows a maintenance order's log as list rows built from the string maps in the public `data`
 * list, which callers fill before the list asks for views. A row whose "state" is 4 uses an
 * evaluation layout showing its time, a satisfaction label taken from the evaluation level given
 * to the constructor, and the evaluation text. Every other row uses a status layout showing its
 * time and "content". `getViewTypeCount` and `getItemViewType` tell the list which of the two
 * layouts a row needs. `getView` then inflates or reuses a view for that type and fills it in a
 * second pass.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.utils.DateUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MaintainDetailLogAdapter extends BaseAdapter {
	
    private Context context;

    /**
     * Replaced by the constructor and parsed on every evaluation row: 1, 2 and 3 each pick their
     * own label, and any other number falls back to the label for 1.
     */
    private String evaluatelevel="1";//评价等级
    private String evaluate="";//评价内容

	/**
	 * 数据集合*/
	public List<HashMap<String, String>> data;
	/**
	 * Each map must hold a "state" that parses as an int, since `getItemViewType` parses it with
	 * no check and a missing or non-numeric value throws.
	 */
	private LayoutInflater inflater; // 视图容器

	/**
	 * The evaluation level and text are fixed here and shared by every evaluation row, not read
	 * from the row maps.
	 */
	public MaintainDetailLogAdapter(Context context,String evaluatelevel,String evaluate) {
		inflater = LayoutInflater.from(context);
		data = new ArrayList<HashMap<String,String>>();
		this.context = context;
		this.evaluatelevel=evaluatelevel;
		this.evaluate=evaluate;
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
		return position;
	}

	//返回View对象的类型个数
	public int getViewTypeCount() {
		// Must cover every value `getItemViewType` returns, which is 0 or 1.
		return 2;
	}

	//区分View对象的类型
	public int getItemViewType(int position) {
		// Example: state "4" gives type 1 (evaluation layout), while state "2" or "-1" gives type
		// 0.
		if(Integer.parseInt(data.get(position).get("state")) == 4){
			return 1;
		}else{
			return 0;
		}		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		  ViewHolder0 mViewHolder0 = null;
		  ViewHolder1 mViewHolder1 = null;
		// A negative position or an empty list yields a null view instead of a lookup.
		if (position < 0 || data.size() <= 0 || position > data.size()) {
			return null;
		}
		    //区分View对象的类型
		    int type = getItemViewType(position);
		    HashMap<String, String> mask = data.get(position);
		    // ViewHolder 以 (基准id + position) 为 key 存在 tag 中
		    switch (type) {  
		    case 0:
		    	// Because the tag key includes the position, a recycled view is reused only for
		    	// the same position: a view tagged for position 3 and offered for position 5 has
		    	// no tag under the key for 5, so a new one is inflated.
		    	if (convertView == null || convertView.getTag(2131231452 + position) == null) {
					mViewHolder0 = new ViewHolder0();  
		            convertView = inflater.inflate(R.layout.listview_item_maintaindetail_state, null);
		            mViewHolder0.MaintainDetail_Item_Txt_Time = (TextView) convertView.findViewById(R.id.MaintainDetail_Item_Txt_Time);
		            mViewHolder0.MaintainDetail_Item_Txt_Content = (TextView) convertView.findViewById(R.id.MaintainDetail_Item_Txt_Content);
		            convertView.setTag(2131231452 + position, mViewHolder0);
		        } else {  
		        	mViewHolder0 = (ViewHolder0) convertView.getTag(2131231452 + position);
		        } 
		    	break;
		    case 1:
		    	if (convertView == null || convertView.getTag(2131231452 + position) == null) {
					mViewHolder1 = new ViewHolder1();  
		            convertView = inflater.inflate(R.layout.listview_item_maintaindetail_stateover, null);
		            mViewHolder1.MaintainDetail_Item_Txt_Times = (TextView) convertView.findViewById(R.id.MaintainDetail_Item_Txt_Times);
		            mViewHolder1.MaintainDetail_Item_Txt_Goods = (TextView) convertView.findViewById(R.id.MaintainDetail_Item_Txt_Goods);
		            mViewHolder1.MaintainDetail_Item_Txt_GoodsContent = (TextView) convertView.findViewById(R.id.MaintainDetail_Item_Txt_GoodsContent);
		            convertView.setTag(2131231452 + position, mViewHolder1);
		        } else {  
		        	mViewHolder1 = (ViewHolder1) convertView.getTag(2131231452 + position);
		        } 
		    }
		    // Both holders start as null, and only the one matching this row's type is set by the
		    // switch above, so each case uses only its own holder.
		    switch (type) {  
            case 0:
            // Any failure while formatting "systime" is swallowed, and the time view keeps
            // whatever text it already had.
            try{ 
    			String time = DateUtil.timeContent(mask.get("systime"));
        		mViewHolder0.MaintainDetail_Item_Txt_Time.setText(time);
            } catch (Exception e) {  
             }
            mViewHolder0.MaintainDetail_Item_Txt_Content.setText(mask.get("content"));
           break;
            
            case 1:
            try{ 
    			String time = DateUtil.timeContent(mask.get("systime"));
    			mViewHolder1.MaintainDetail_Item_Txt_Times.setText(time);
            } catch (Exception e) {  
             }
            try {
            	// A non-numeric level throws inside the try, so the label keeps its earlier text.
            	if(Integer.parseInt(evaluatelevel) == 1){
            		mViewHolder1.MaintainDetail_Item_Txt_Goods.setText("非常满意");
            	}else if(Integer.parseInt(evaluatelevel) == 2){
            		mViewHolder1.MaintainDetail_Item_Txt_Goods.setText("满意");
            	}else if(Integer.parseInt(evaluatelevel) == 3){
            		mViewHolder1.MaintainDetail_Item_Txt_Goods.setText("不满意");
	            }else{
	            	mViewHolder1.MaintainDetail_Item_Txt_Goods.setText("非常满意");
            	}
            } catch (Exception e) {  
             }
            mViewHolder1.MaintainDetail_Item_Txt_GoodsContent.setText(evaluate);
            break;
		    }
		return convertView;
	}

	public class ViewHolder0 {  
		private TextView MaintainDetail_Item_Txt_Time;
		private TextView MaintainDetail_Item_Txt_Content;
    }
	
	public class ViewHolder1 {  
		TextView MaintainDetail_Item_Txt_Times;
		TextView MaintainDetail_Item_Txt_Goods;
		TextView MaintainDetail_Item_Txt_GoodsContent;
    }
}
