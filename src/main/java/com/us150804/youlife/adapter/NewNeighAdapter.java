/*
 * Binds a list of post records, each a HashMap of server fields, to ListView rows, and picks one
 * of nine row layouts from each record's posttype. getItemViewType turns posttype, and votostate
 * for votes, into a row type. getView then inflates or reuses the layout for that type, keeps its
 * widget lookups in a per-type holder stored as a view tag, and fills it from the record, loading
 * pictures through the shared ImageLoader. The screen size fields size lone pictures, and pageNum
 * decides whether a row shows a community line or a bare time. While isHaveData is false, every
 * row instead shows one no-data message, picked by isSuccessData, isSearch and isMine. Praise taps
 * go out through the DianZan callback; other taps go to listener classes or to WebViewActivity.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.base.CheckOverSizeTextView;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.utils.ReleaseBitmap;
import com.us150804.youlife.views.MutiProgress;
import com.us150804.youlife.views.MyImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewNeighAdapter extends BaseAdapter {
	/**
	 * Public so the listener classes built with this adapter can reach it. getView uses it for
	 * resources, colours, the fallback empty View and starting WebViewActivity.
	 */
	public Context mContext;
	private LayoutInflater mInflate;
	/**
	 * Each entry is one post, keyed by server field names such as posttype, content, piclist,
	 * praisecount and id. Nested lists such as piclist and itemlist are read as ArrayList of maps,
	 * so they must be stored with that type or the casts in getView throw.
	 */
	public List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
	/**
	 * When false, getView ignores the record's type and shows the no-data row, and getItemViewType
	 * returns the base value 0 instead of mapping posttype.
	 */
	public boolean isHaveData=true;//是否有数据
	/**
	 * Read only while isHaveData is false. True shows the empty-list picture and text; false shows
	 * the load-failure picture and a prompt to refresh.
	 */
	public boolean isSuccessData=true;//数据是否获取成功
	/**
	 * Read only on the no-data row, where it takes precedence over isMine and picks the
	 * search-specific message.
	 */
	public boolean isSearch=false;//是否搜索页面进入
	/**
	 * 0 makes each row show the community line with release time and a community tap target; 1
	 * lets istop show the pinned badge; any other value shows only the time. The constructor
	 * always overwrites the -1 start value.
	 */
	public int pageNum=-1;
	/**
	 * Read only on the no-data row when isSearch is false; true picks the short personal-posts
	 * message instead of the invitation to post.
	 */
	public boolean isMine = false;//是否是个人页的发帖
	/**
	 * Receiver for praise taps. It may stay null, in which case the praise text views still get
	 * click listeners but a tap does nothing.
	 */
	DianZan dianZan;
	/**
	 * Width and height, in pixels, given to any lone picture in a row as LinearLayout params. Rows
	 * with two or three pictures keep the sizes from their layout.
	 */
	public int screenWidth = 0;  
	public int screenHeight = 0; 
	/**
	 * Passed as the loading listener to nearly every displayImage call, so one instance is shared
	 * by all rows.
	 */
	public ReleaseBitmap rbListener = new ReleaseBitmap();
    /**
     * Callback for a tap on a row's praise count. id is the record's id field, and praise is 0
     * when the record's ispraise was "0" at bind time, else 1.
     */
    public interface DianZan {
		public void addPraise(String id, int praise);
	}

	/**
	 * Can be called at any time; listeners read the field when tapped, so rows bound earlier also
	 * use the new receiver.
	 */
	public void setDianZan(DianZan dianZan){
		this.dianZan = dianZan;
	}
	
 /**
  * Empties the current list in place. After setData it is the caller's own list that is emptied,
  * and the ListView only redraws once the caller notifies the adapter.
  */
 public void clearData(){
	if(data!=null){
		data.clear();
	}

}

 /**
  * pageNum and the two size values are fixed here for the adapter's life, apart from the public
  * fields being reassigned. The inflater comes from the same context.
  */
 public NewNeighAdapter(Context context,int pageNum,int screenWidth,int screenHeight){
     mContext = context;
     mInflate = LayoutInflater.from(context);
     this.pageNum=pageNum;
     this.screenWidth = screenWidth;
     this.screenHeight = screenHeight;
 }
 /**
  * Stores the caller's list by reference, with no copy and no redraw. Later changes to that list
  * show up once the adapter is notified.
  */
 public void setData(List<HashMap<String, Object>>  mData) {
     data = mData;
}

 /**
  * No null check here, unlike getView, so data must be non-null whenever the list asks for a
  * count.
  */
 public int getCount() {
     return data.size();
 }

 public Object getItem(int position) {
     return data.get(position);
 }
 
 /**
  * The row position doubles as the id, so ids are not stable when records are added or removed.
  */
 public long getItemId(int position) {
     return position;
 }

 /**
  * Maps a record to a layout slot in 0..8 for getView's switch, or -1 for rows that are not
  * mapped. -1 equals the ListView constant for views it should not recycle.
  */
 public int getItemViewType(int position) {
	 // BaseAdapter returns 0 here. That value survives only when isHaveData is false, so every
	 // no-data row reports type 0.
	 int i = super.getItemViewType(position);
	 
	 if(data != null && data.size() != 0){
		 if(isHaveData){
			 try {
				HashMap<String, Object> itemData = data.get(position);
				// A missing posttype becomes "10", which no branch matches, so the row gets -1. A
				// non-numeric value throws and also ends at -1 in the catch.
				int postType = Integer.parseInt(itemData.get("posttype")==null?"10":itemData.get("posttype").toString());
				// Mapping: posttype 0 gives 0 (normal), 3 gives 1 (question), 2 gives 2 or 3
				// (vote), 4 gives 4 (house or parking), 1 gives 5 (goods), 5 gives 6 (banner ad),
				// 6 gives 7 (picture-and-text ad) and 9 gives 8 (activity card). For example,
				// posttype "2" with votostate "0" gives 3.
				if(postType==0){//普通帖子
					i=0;
				}else if(postType==3){
					i=1;
				}else if(postType==2){//投票
					// votostate -1 means the vote has ended and picks the finished template 2. Any
					// other number picks the running template 3. A missing votostate counts as
					// -1.
					int voteState = Integer.parseInt(itemData.get("votostate")==null?"-1":itemData.get("votostate").toString());
					if(voteState==-1){//投票已结束
						i=2;
					}else{
						i=3;
					}
				}else if(postType==4){
					i=4;
				}else if(postType==1){//商品
					i=5;
				}else if(postType==5){//广告
					i=6;
				}else if(postType==6){
					i=7;
				}else if(postType==9){//人人加油
					i=8;
				}else{
					i=-1;
				}
			} catch (Exception e) {
				// Any failure, such as a non-numeric posttype or votostate, is logged and the row
				// falls to type -1, which getView's default branch renders as an empty view.
				e.printStackTrace();
				i=-1;
			}
		 }
		return i;
		
	 }else{
	     // An empty or null list maps every position to -1.
	     return -1;
	  }

 }
 
 @Override
 public int getViewTypeCount() {
     // Nine slots cover types 0..8 from getItemViewType. The -1 type is outside this range and is
     // not counted.
     return 9;
 }
 
 /**
  * Returns null for a null or empty list or a negative position; otherwise it returns the bound
  * row, a no-data row, or an empty View for unmapped types. Each case follows the same steps:
  * reuse or build the holder, hide ll_me, then fill fields from itemData, mostly inside try blocks
  * so one bad field is logged and skipped.
  */
 @SuppressWarnings("unchecked")
 public View getView(int position, View convertView, ViewGroup parent){
	 
	 // The upper check lets position equal data.size() through, and data.get then throws out of
	 // getView.
	 if(data==null||position<0||data.size()<=0||position>data.size()){
		 LogUtils.i("nullview");
		 return null;
	 }
     // Final so the click listeners created below capture this record. A tap then reports the id
     // and praise state seen at bind time.
     final Map<String, Object> itemData = data.get(position);
     View view = convertView;
     if(isHaveData){
    	 // Computed again here, not passed in by the list, so the switch uses the same posttype
    	 // mapping and default as getItemViewType.
    	 final int type = getItemViewType(position);
         ViewHolder_normal mHolder_normal = null;
     	 ViewHolder_Vote mHolder_poll = null;
     	 ViewHolder_VoteFinish mHolder_pollfinish = null;
     	 ViewHolder_Home mHolder_home=null;
     	 ViewHolder_ShangPin mHolder_shangpin = null;
     	 AdvertHolder adHolder = null;
     	 ViewHolderAdver mHolderAdvert = null;
     	 ViewHolder_question mHolder_question = null;
     	 ComeOnHolder mHolder_comeon = null;
         // Only one of the holder locals above is set, by the case that matches type. The rest
         // stay null.
         switch (type) {
         
         //加油的数据模板
         case 8: {
        	 // The holder tag key is position plus R.id.title_person, so a recycled view gives
        	 // back a holder only if it was last bound at this same position. The holder's
        	 // itemType must also match, or a new layout is inflated and tagged.
        	 if (view != null&&view.getTag(position + R.id.title_person) != null
        			 &&((ComeOnHolder) view.getTag(position + R.id.title_person)).itemType == type) {
        		 try {
	 				mHolder_comeon = (ComeOnHolder) view
	 						.getTag(position + R.id.title_person);
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
 				
 			} else {
 				// Inflated with no parent, so the row's outer size comes from the ListView's
 				// defaults. The new view replaces the recycled one.
 				mHolder_comeon = new ComeOnHolder();
 				view = mInflate.inflate(R.layout.activity_comeon_act, null);
 				mHolder_comeon.comeCard = (ImageView) view.findViewById(R.id.comeCard);
 				mHolder_comeon.title = (TextView)view.findViewById(R.id.title);
 				mHolder_comeon.content = (TextView)view.findViewById(R.id.content);
 				mHolder_comeon.zanTxt = (TextView)view.findViewById(R.id.zanNum);
 				mHolder_comeon.Me_Image_Head = (CircleImageView)view.findViewById(R.id.Me_Image_Head);
 				mHolder_comeon.username = (TextView)view.findViewById(R.id.tv_name);
 				mHolder_comeon.shijian = (TextView)view.findViewById(R.id.time_txt);
 				mHolder_comeon.shiJian_comm = (TextView)view.findViewById(R.id.shiJian_comm);
 				mHolder_comeon.tv_community = (TextView)view.findViewById(R.id.tv_community);
 				mHolder_comeon.dingWCom_rel = (RelativeLayout)view.findViewById(R.id.dingWCom_rel);
 				mHolder_comeon.imghead_ll = (LinearLayout)view.findViewById(R.id.imghead_ll);
 				
 				// Recording the type lets the reuse check above reject a view whose holder was
 				// built for another layout.
 				mHolder_comeon.itemType = type;
 				view.setTag(position + R.id.title_person, mHolder_comeon);
 			}
        	 
 			    // Only the first entry of piclist is shown on the card, and it needs a picurl. A
 			    // missing picurl throws, and nothing catches it in this case.
 			    List<Map<String, Object>> pic_lists= (ArrayList<Map<String, Object>>)itemData.get("piclist");
 				if (pic_lists != null && pic_lists.size() > 0) {
 					Map<String, Object> pic_list =  pic_lists.get(0);
 					ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_comeon.comeCard, ImageUtil.INSTANCE.getDefOptions(),rbListener);
				}else{
					// With no pictures, a fixed remote image is loaded into the card instead, so
					// the card never stays blank from an empty list.
					ImageLoader.getInstance().displayImage("http://assets.example/logo/applogo_new.png", mHolder_comeon.comeCard,ImageUtil.INSTANCE.getDefOptions(), rbListener);
				}
 				
 				//活动的标题
 				mHolder_comeon.title.setText(itemData.get("title") == null ? "" : itemData.get("title").toString());
 				
 				//活动的内容
 				String shortContent = itemData.get("content") == null ? "" : itemData.get("content").toString();
 				// Empty content hides the text view entirely, instead of leaving a blank line in
 				// the card.
 				if(!TextUtils.isEmpty(shortContent)){
 				    mHolder_comeon.content.setVisibility(View.VISIBLE);
 				    mHolder_comeon.content.setText(shortContent);
 				}else{
 				    mHolder_comeon.content.setVisibility(View.GONE);
 				}
 				
 				//活动的赞数
 				String praise = itemData.get("praisecount") == null ? "0" : itemData.get("praisecount").toString();
 				mHolder_comeon.zanTxt.setText(praise);
 				// Here a missing ispraise counts as "0", which means not yet praised: gray icon,
 				// and a tap reports 0.
 				String ispraise = itemData.get("ispraise") == null ? "0" : itemData.get("ispraise").toString();
 	    		 // "0" picks the gray praise icon; any other value, such as "1", picks the red
 	    		 // one.
 	    		 if (ispraise.equals("0")) {  //还可以点赞
 	 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan);
 	 				/// 这一步必须要做,否则不会显示.  
 	 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
 	 						drawable.getMinimumHeight());
 	 				mHolder_comeon.zanTxt.setCompoundDrawables(drawable, null, null, null);
 	 			} else {
 	 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan_red);
 	 				/// 这一步必须要做,否则不会显示.  
 	 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
 	 						drawable.getMinimumHeight());
 	 				mHolder_comeon.zanTxt.setCompoundDrawables(drawable, null, null, null);
 	 				
 	 			}
 				// The listener keeps the ispraise read above. A tap on a record bound with "1"
 				// calls addPraise(id, 1) until getView runs again for that row.
 				mHolder_comeon.zanTxt.setOnClickListener(new View.OnClickListener() {
 	 				
 	 				@Override
 	 				public void onClick(View v) {
 	 					if(dianZan!=null){
 	 						// id has no null check here. A record without an id throws when
 	 						// tapped, and only if a receiver is set.
 	 						dianZan.addPraise(itemData.get("id").toString(), ispraise.equals("0") ? 0 : 1);
 	 					}
 	 				}
 	 			});
 				
 				//发帖人头像
 				String localPicUrl = itemData.get("userpicurl") == null ? "" : itemData.get("userpicurl").toString();
 				// The author's avatar uses the avatar display options, which differ from the
 				// picture options used for post images. An empty address is handed to the loader
 				// as is.
 				ImageLoader.getInstance().displayImage(localPicUrl, mHolder_comeon.Me_Image_Head,ImageUtil.INSTANCE.getTxOptions(),rbListener);
 				mHolder_comeon.username.setText(itemData.get("nickname")==null?"":itemData.get("nickname").toString());
 				// Latest-posts page: the release time moves into the community line, and tapping
 				// that line goes to NewNeighComeOnCommunityClickListener with this record.
 				if(pageNum == 0){//最新帖子
 					
 					mHolder_comeon.dingWCom_rel.setVisibility(View.VISIBLE);
 					mHolder_comeon.shiJian_comm.setVisibility(View.GONE);
 					mHolder_comeon.shijian.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
 					mHolder_comeon.tv_community.setText(itemData.get("communityname")==null?"":itemData.get("communityname").toString());
 					mHolder_comeon.dingWCom_rel.setOnClickListener(new NewNeighComeOnCommunityClickListener(this, itemData));
 				}else{
 					// Other pages hide the community line and show the release time in its own
 					// field.
 					mHolder_comeon.dingWCom_rel.setVisibility(View.GONE);
 					mHolder_comeon.shiJian_comm.setVisibility(View.VISIBLE);
 					mHolder_comeon.shiJian_comm.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
 				}
 				
 				// The avatar area opens the author's page through a listener built from this
 				// adapter and the record.
 				mHolder_comeon.imghead_ll.setOnClickListener(new NewNeighComeOnPersonalPageClickListener(this, itemData));
 			
				break;
         }
			
         //商品帖子
         case 5: {
        	 // Goods rows reuse the house layout and its holder fields, and hide the parts that
        	 // only describe housing.
        	 if (view != null && view.getTag(position + R.id.title_person) != null
        			 && ((ViewHolder_ShangPin) view.getTag(position + R.id.title_person)).itemType == type) {
  	 				try {
						mHolder_shangpin = (ViewHolder_ShangPin) view
								.getTag(position + R.id.title_person);
					} catch (Exception e) {
						e.printStackTrace();
						// break leaves the switch with the recycled view unbound, so it is
						// returned showing its old content.
						break;
					}
  	 			} else {
  	 				mHolder_shangpin = new ViewHolder_ShangPin();
  	 				// Same layout as type 4, which lets goods rows share the label, price and
  	 				// picture areas with house and parking rows.
  	 				view = mInflate.inflate(R.layout.activity_housepark_stick, null);
  	 				mHolder_shangpin.left_circle = (TextView) view.findViewById(R.id.left_circle);
  	 				mHolder_shangpin.action = (TextView) view.findViewById(R.id.action);
  	 				mHolder_shangpin.type = (TextView) view.findViewById(R.id.type);
  	 				mHolder_shangpin.content = (TextView) view.findViewById(R.id.content);
  	 				mHolder_shangpin.pingmi = (TextView) view.findViewById(R.id.pingmi);
  	 				mHolder_shangpin.tingshi = (TextView) view.findViewById(R.id.tingshi);
  	 				mHolder_shangpin.miaoshu = (TextView) view.findViewById(R.id.miaoshu);
  	 				mHolder_shangpin.total = (TextView) view.findViewById(R.id.total);
  	 				mHolder_shangpin.aver = (TextView) view.findViewById(R.id.aver);
  	 				mHolder_shangpin.community = (TextView) view.findViewById(R.id.community);
  	 				mHolder_shangpin.plNum = (TextView) view.findViewById(R.id.plNum);
  	 				mHolder_shangpin.zanNum = (TextView) view.findViewById(R.id.zanNum);
  	 				mHolder_shangpin.pingmidanwei = (TextView)view.findViewById(R.id.pingmidanwei);
  	 				mHolder_shangpin.dian=(TextView) view.findViewById(R.id.dian);
  	 				mHolder_shangpin.qian_dian=(TextView) view.findViewById(R.id.qian_dian);
  	 				
  	 				mHolder_shangpin.ll_right = (LinearLayout) view.findViewById(R.id.ll_right);
  	 				
  	 				mHolder_shangpin.topic_ll1 = (LinearLayout) view.findViewById(R.id.topic_ll1);
  	 				mHolder_shangpin.ll_background = (LinearLayout) view.findViewById(R.id.ll_background);
  	 				mHolder_shangpin.topic_pic1 = (ImageView) view.findViewById(R.id.topic_pic1);
  	 				
  	 				mHolder_shangpin.topic_pic2 = (ImageView) view.findViewById(R.id.topic_pic2);
  	 				mHolder_shangpin.topic_pic3 = (ImageView) view.findViewById(R.id.topic_pic3);
  	 				mHolder_shangpin.zhid_ll = (LinearLayout)view.findViewById(R.id.zhid_ll);
  	 				mHolder_shangpin.ll_me = (LinearLayout)view.findViewById(R.id.ll_me);
  	 				mHolder_shangpin.imgHead_ll = (LinearLayout)view.findViewById(R.id.imghead_ll);
  	 				
  	 				mHolder_shangpin.itemType = type;
  	 				view.setTag(position + R.id.title_person, mHolder_shangpin);
  	 			}
  	 			
					// The block under ll_me is always hidden in this adapter's rows, whatever the
					// layout shows by default.
					mHolder_shangpin.ll_me.setVisibility(View.GONE);
					// Only on page 1 is the pinned badge set; istop 1 shows it and any other
					// number hides it. On other pages the badge keeps its layout or recycled
					// state.
					if(pageNum == 1){//置顶帖
						try {
							// istop is parsed from its text. A missing or non-numeric value is
							// logged and leaves the badge unchanged.
							if(Integer.parseInt(itemData.get("istop").toString())==1){
								mHolder_shangpin.zhid_ll.setVisibility(View.VISIBLE);
							}else{
								mHolder_shangpin.zhid_ll.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				try {
					// Fixed styling for goods: blue round label reading "商品" (goods). left_circle
					// takes the same blue.
					mHolder_shangpin.ll_background.setVisibility(View.VISIBLE);
					mHolder_shangpin.ll_background.setBackgroundResource(R.drawable.shape_circle_blue);
					mHolder_shangpin.action.setText("商品");
					mHolder_shangpin.left_circle.setTextColor(mContext.getResources().getColor(R.color.blue));
					
					// House-only parts are hidden: the right tag, unit labels, area, rooms, dot
					// separator and floor text.
					mHolder_shangpin.ll_right.setVisibility(View.GONE);
					mHolder_shangpin.qian_dian.setVisibility(View.GONE);
					mHolder_shangpin.pingmidanwei.setVisibility(View.GONE);
					//面积
					mHolder_shangpin.pingmi.setVisibility(View.GONE);
					//卫生间
					mHolder_shangpin.tingshi.setVisibility(View.GONE);
					//●
					mHolder_shangpin.dian.setVisibility(View.GONE);
					//层高
					mHolder_shangpin.miaoshu.setVisibility(View.GONE);
					
					//金额
					try {
						// A missing or empty money shows "0.00"; otherwise the raw text is shown
						// without formatting, so "12" stays "12".
						String monStr = itemData.get("money")==null||itemData.get("money").toString().equals("") ? "0.00" : itemData.get("money").toString();
						mHolder_shangpin.total.setText(monStr);
					} catch (Exception e) {
						mHolder_shangpin.total.setText("0.00");
						e.printStackTrace();
					}
					//每平米还是每月
					mHolder_shangpin.aver.setVisibility(View.GONE);
					//图片
					try {
					 // Picture rule shared by most cases: one picture gets the adapter's fixed
					 // size, two show side by side with the third slot hidden, and three or more
					 // show only the first three. An empty or missing list hides the whole strip.
					 List<Map<String, Object>> pic_lists= (ArrayList<Map<String, Object>>)itemData.get("piclist");
						if (pic_lists != null && pic_lists.size() > 0) {
							//有图
							if(pic_lists.size()==1){
								//一张图
								Map<String, Object>   pic_list =  pic_lists.get(0);
								mHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
							    mHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
							    // For a lone picture, new LinearLayout params replace the
							    // picture's width and height with screenWidth by screenHeight.
							    // Those params stay on the view for later binds at the same
							    // position.
							    LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
							    mHolder_shangpin.topic_pic1.setLayoutParams(topic_ll1Param);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_shangpin.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    mHolder_shangpin.topic_pic2.setVisibility(View.GONE);
							    mHolder_shangpin.topic_pic3.setVisibility(View.GONE);
							    
							}else if(pic_lists.size()==2){
								//两张图
								Map<String, Object>   pic_list =  pic_lists.get(0);
								mHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
							    mHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
							    mHolder_shangpin.topic_pic2.setVisibility(View.VISIBLE);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_shangpin.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list1 =  pic_lists.get(1);
							    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_shangpin.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    mHolder_shangpin.topic_pic3.setVisibility(View.GONE);
								
							}else if(pic_lists.size()>=3){ 
								//加载三张图片，多余的不加载
								//三张图
							    mHolder_shangpin.topic_ll1.setVisibility(View.VISIBLE);
							    mHolder_shangpin.topic_pic1.setVisibility(View.VISIBLE);
							    mHolder_shangpin.topic_pic2.setVisibility(View.VISIBLE);
							    mHolder_shangpin.topic_pic3.setVisibility(View.VISIBLE);
							    Map<String, Object>   pic_list = pic_lists.get(0);
							    
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_shangpin.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list1 =  pic_lists.get(1);
							    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_shangpin.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list2 =  pic_lists.get(2);
								ImageLoader.getInstance().displayImage(pic_list2.get("picurl").toString(), mHolder_shangpin.topic_pic3,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    
							}
						}else{
							//no pic
							mHolder_shangpin.topic_ll1.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						// Any bad entry, such as one missing picurl, stops loading the rest of the
						// pictures but lets the counts below still bind.
						e.printStackTrace();
					}
				
					//小区
					try {
						// A missing communityname clears the field.
						mHolder_shangpin.community.setText(itemData.get("communityname")==null?"":itemData.get("communityname").toString());
					} catch (Exception e) {
						mHolder_shangpin.community.setText("");
						e.printStackTrace();
					}
					//评论数
					try {
						// A missing commentcount shows "0"; the value is shown as text.
						mHolder_shangpin.plNum.setText(itemData.get("commentcount")==null?"0":itemData.get("commentcount").toString());
					} catch (Exception e) {
						e.printStackTrace();
						mHolder_shangpin.plNum.setText("0");
					}
					//点赞数
					try {
						mHolder_shangpin.zanNum.setText(itemData.get("praisecount")==null?"0":itemData.get("praisecount").toString());
					} catch (Exception e) {
						mHolder_shangpin.zanNum.setText("0");
						e.printStackTrace();
					}
				} catch (Exception e) {
					// Catches anything the inner blocks let through, so a goods row never throws
					// out of getView.
					e.printStackTrace();
				}
  	 			break;
         }
  	 			
         //普通帖子
         case 0: {
        	 // Normal post rows. A reuse check matching the position-keyed tag and itemType gives
        	 // the same holder back; otherwise activity_general_item is inflated.
        	 if (view != null && view.getTag(position + R.id.title_person) != null
        			 && ((ViewHolder_normal) view.getTag(position + R.id.title_person)).itemType == type) {
        			 try {
	 					mHolder_normal = (ViewHolder_normal) view.getTag(position + R.id.title_person);
	 				} catch (Exception e1) {
	 					e1.printStackTrace();
	 					break;
	 				}
        		 }else{
        			 	mHolder_normal = new ViewHolder_normal();
 	 					view = mInflate.inflate(R.layout.activity_general_item, null);
 	 					mHolder_normal.advContent = (TextView) view.findViewById(R.id.advContent);
 	 					mHolder_normal.tv_name = (TextView) view.findViewById(R.id.tv_name);
 	 					mHolder_normal.tv_community = (TextView) view.findViewById(R.id.tv_community);
 	 					mHolder_normal.dingWCom_rel = (RelativeLayout)view.findViewById(R.id.dingWCom_rel);
 	 					mHolder_normal.shiJian_comm = (TextView)view.findViewById(R.id.shiJian_comm);
 	 					mHolder_normal.plNum = (TextView) view.findViewById(R.id.plNum);
 	 					mHolder_normal.zanNum = (TextView) view.findViewById(R.id.zanNum);
 	 					
 	 					mHolder_normal.topic_pic1 = (MyImageView) view.findViewById(R.id.topic_pic1);
 	 					mHolder_normal.topic_pic2 = (MyImageView) view.findViewById(R.id.topic_pic2);
 	 					mHolder_normal.topic_pic3 = (MyImageView) view.findViewById(R.id.topic_pic3);
 	 					mHolder_normal.redpacket = (MyImageView) view.findViewById(R.id.redpacket);
 	 					
 	 					mHolder_normal.topic_ll1 = (LinearLayout) view.findViewById(R.id.topic_ll1);
 	 					mHolder_normal.ll_me = (LinearLayout)view.findViewById(R.id.ll_me);
 	 					mHolder_normal.Me_Image_Head = (CircleImageView) view.findViewById(R.id.Me_Image_Head);
 	 					mHolder_normal.zhid_ll = (LinearLayout)view.findViewById(R.id.zhid_ll);
 	 					mHolder_normal.imgHead_ll = (LinearLayout)view.findViewById(R.id.imghead_ll);
 	 					mHolder_normal.ll_redpacket = (LinearLayout)view.findViewById(R.id.ll_redpacket);
 	 					mHolder_normal.shiJian = (TextView)view.findViewById(R.id.shiJian);
 	 					
 	 					mHolder_normal.itemType = type;
	 	 				view.setTag(position + R.id.title_person, mHolder_normal);
        		 }
				 				
 				// Page 1 only: istop 1 shows the pinned badge, any other number hides it.
 				if(pageNum == 1){//置顶帖
					try {
						if(Integer.parseInt(itemData.get("istop").toString())==1){
							mHolder_normal.zhid_ll.setVisibility(View.VISIBLE);
						}else{
							mHolder_normal.zhid_ll.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
 				
 				try {
 					mHolder_normal.ll_me.setVisibility(View.GONE);
					// Text longer than 30 characters is cut to its first 30 and given "..."; a
					// 45-character text shows 30 characters plus the dots, while a 30-character
					// text is kept whole.
					String content = itemData.get("content")==null?"":itemData.get("content").toString();
					if(content.length()>30){
						content = content.substring(0,30)+"...";
					}
					// After the text, redtype is parsed from its text form: -1 hides the red
					// packet badge, 0 shows the redpacket image, 1 shows fenpacket. Other numbers
					// leave the badge as it was. A missing redtype throws to the outer catch of
					// this case, and the pictures, author, time and counts are then not bound.
					mHolder_normal.advContent.setText(content);
					
					//红包标识
					if(Integer.parseInt(itemData.get("redtype").toString())==-1){
						//没有红包
						mHolder_normal.ll_redpacket.setVisibility(View.GONE);
					}else if(Integer.parseInt(itemData.get("redtype").toString())==0){
						//拼手气
						mHolder_normal.ll_redpacket.setVisibility(View.VISIBLE);
						mHolder_normal.redpacket.setImageResource(R.drawable.redpacket);
					}else if(Integer.parseInt(itemData.get("redtype").toString())==1){
						//均分
						mHolder_normal.ll_redpacket.setVisibility(View.VISIBLE);
						mHolder_normal.redpacket.setImageResource(R.drawable.fenpacket);
					}
					
					try {
						 // Same one, two, or three-or-more picture rule as goods rows. Failures
						 // are caught here, so author and counts still bind.
						 List<Map<String, Object>> pic_lists= (ArrayList<Map<String, Object>>)itemData.get("piclist");
							if (pic_lists != null && pic_lists.size() > 0) {
								//有图
								if(pic_lists.size()==1){
									//一张图
									Map<String, Object>   pic_list =  pic_lists.get(0);
									mHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
								    mHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
								    LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
								    mHolder_normal.topic_pic1.setLayoutParams(topic_ll1Param);
								    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_normal.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    mHolder_normal.topic_pic2.setVisibility(View.GONE);
								    mHolder_normal.topic_pic3.setVisibility(View.GONE);
								    
								}else if(pic_lists.size()==2){
									//两张图
									Map<String, Object>   pic_list =  pic_lists.get(0);
									mHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
								    mHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
								    mHolder_normal.topic_pic2.setVisibility(View.VISIBLE);
								    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_normal.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    Map<String, Object>   pic_list1 =  pic_lists.get(1);
								    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_normal.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    mHolder_normal.topic_pic3.setVisibility(View.GONE);
									
								}else if(pic_lists.size()>=3){ 
									//大于等于三张图加载三张图片，多余的不加载
									//三张图
									Map<String, Object>   pic_list = pic_lists.get(0);
								    mHolder_normal.topic_ll1.setVisibility(View.VISIBLE);
								    mHolder_normal.topic_pic1.setVisibility(View.VISIBLE);
								    mHolder_normal.topic_pic2.setVisibility(View.VISIBLE);
								    
								    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_normal.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    Map<String, Object>   pic_list1 =  pic_lists.get(1);
								    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_normal.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    mHolder_normal.topic_pic3.setVisibility(View.VISIBLE);
								    Map<String, Object>   pic_list2 =  pic_lists.get(2);
									ImageLoader.getInstance().displayImage(pic_list2.get("picurl").toString(), mHolder_normal.topic_pic3,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    
								}
							}else{
								//no pic
								mHolder_normal.topic_ll1.setVisibility(View.GONE);
							}
					} catch (Exception e) {
						e.printStackTrace();
					}
				 // userpicurl and nickname are read without null checks. A missing one throws to
				 // the outer catch, and the time, counts and praise state are then left unbound.
				 String localPicUrl = itemData.get("userpicurl").toString();
				 ImageLoader.getInstance().displayImage(localPicUrl, mHolder_normal.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(),rbListener);
				 mHolder_normal.tv_name.setText(itemData.get("nickname").toString());
				 // Latest-posts page shows the community line holding community name and release
				 // time, with a tap going to NewNeighNormalCommunityClickListener. Other pages
				 // show only the release time.
				 if(pageNum == 0){//最新帖子
					 mHolder_normal.dingWCom_rel.setVisibility(View.VISIBLE);
					 mHolder_normal.shiJian.setVisibility(View.GONE);
					 try {
						 mHolder_normal.tv_community.setText(itemData.get("communityname")==null?"":itemData.get("communityname").toString());
						 mHolder_normal.shiJian_comm.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					 	
						mHolder_normal.dingWCom_rel.setOnClickListener(new NewNeighNormalCommunityClickListener(this, itemData));
					 
				 }else{
					 	try {
					 		mHolder_normal.dingWCom_rel.setVisibility(View.GONE);
					 		mHolder_normal.shiJian.setVisibility(View.VISIBLE);
					 		mHolder_normal.shiJian.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
					 		
						} catch (Exception e) {
							e.printStackTrace();
						}
				 }
				 
				 // The avatar area opens the author's page through
				 // NewNeighNormalPersonalPageClickListener with this record.
				 mHolder_normal.imgHead_ll.setOnClickListener(new NewNeighNormalPersonalPageClickListener(this, itemData));
				 
				 // Comment and praise counts fall back to "0" when missing and are shown as the
				 // given text.
				 String plStr = itemData.get("commentcount")==null?"0":itemData.get("commentcount").toString();
				 mHolder_normal.plNum.setText(plStr);
				 String zanStr = itemData.get("praisecount")==null?"0":itemData.get("praisecount").toString();
				 
				 mHolder_normal.zanNum.setText(zanStr);
				 // Here a missing ispraise becomes "-1", which is not "0", so such a post shows
				 // the red icon and a tap reports 1.
				 final String ispraise = itemData.get("ispraise")==null?"-1":itemData.get("ispraise").toString();
	    		 if (ispraise.equals("0")) {  //还可以点赞
	 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan);
	 				/// 这一步必须要做,否则不会显示.  
	 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
	 						drawable.getMinimumHeight());
	 				mHolder_normal.zanNum.setCompoundDrawables(drawable, null, null, null);
	 			} else {
	 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan_red);
	 				/// 这一步必须要做,否则不会显示.  
	 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
	 						drawable.getMinimumHeight());
	 				mHolder_normal.zanNum.setCompoundDrawables(drawable, null, null, null);
	 				
	 			}
				// A tap passes the record's id and 0 or 1 from the ispraise captured at bind time;
				// with no receiver set the tap does nothing.
				mHolder_normal.zanNum.setOnClickListener(new View.OnClickListener() {
	 				
	 				@Override
	 				public void onClick(View v) {
	 					if(dianZan!=null){
	 						dianZan.addPraise(itemData.get("id").toString(), ispraise.equals("0") ? 0 : 1);
	 					}
	 				}
	 			});
				
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
         }
 	 			
         //投票进行中
         case 3: {
        	 // Running-vote rows. The reuse check matches the position-keyed tag and itemType;
        	 // otherwise activity_vote_item is inflated and every option widget is looked up.
        	 if (view != null && view.getTag(position + R.id.title_person) != null
        			 && ((ViewHolder_Vote) view.getTag(position + R.id.title_person)).itemType == type) {
 	 				try {
						mHolder_poll = (ViewHolder_Vote) view
								.getTag(position + R.id.title_person);
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
 	 			} else {
 	 				mHolder_poll = new ViewHolder_Vote();
 	 				view = mInflate.inflate(R.layout.activity_vote_item, null);
 	 				mHolder_poll.advContent = (TextView) view.findViewById(R.id.advContent);
 	 				mHolder_poll.descript1 = (TextView) view.findViewById(R.id.descript1);
 	 				mHolder_poll.voteNum1 = (TextView) view.findViewById(R.id.voteNum1);
 	 				mHolder_poll.descript2 = (TextView) view.findViewById(R.id.descript2);
 	 				mHolder_poll.voteNum2 = (TextView) view.findViewById(R.id.voteNum2);
 	 				mHolder_poll.descript3 = (TextView) view.findViewById(R.id.descript3);
 	 				mHolder_poll.voteNum3 = (TextView) view.findViewById(R.id.voteNum3);
 	 				mHolder_poll.vote_items = (TextView)view.findViewById(R.id.vote_items);
 	 				mHolder_poll.name = (TextView) view.findViewById(R.id.name);
 	 				
 	 				mHolder_poll.redpacket = (ImageView) view.findViewById(R.id.redpacket);
 	 				mHolder_poll.topic_pic1 = (ImageView) view.findViewById(R.id.topic_pic1);
 	 				mHolder_poll.topic_pic2 = (ImageView) view.findViewById(R.id.topic_pic2);
 	 				mHolder_poll.topic_pic3 = (ImageView) view.findViewById(R.id.topic_pic3);
 	 				mHolder_poll.topic_ll1 = (LinearLayout) view.findViewById(R.id.topic_ll1);
 	 				mHolder_poll.vote_process1 = (MutiProgress) view.findViewById(R.id.vote_process1);
 	 				mHolder_poll.vote_process2 = (MutiProgress) view.findViewById(R.id.vote_process2);
 	 				mHolder_poll.vote_process3 = (MutiProgress) view.findViewById(R.id.vote_process3);
 	 				mHolder_poll.vote_rel1 = (RelativeLayout)view.findViewById(R.id.vote_rel1);
 	 				mHolder_poll.vote_rel2 = (RelativeLayout)view.findViewById(R.id.vote_rel2);
 	 				mHolder_poll.vote_rel3 = (RelativeLayout)view.findViewById(R.id.vote_rel3);
 	 				
 	 				mHolder_poll.Me_Image_Head = (CircleImageView) view.findViewById(R.id.Me_Image_Head);
 	 				mHolder_poll.vote_ll = (LinearLayout)view.findViewById(R.id.vote_ll);
 	 				mHolder_poll.plNum = (TextView)view.findViewById(R.id.plNum);
 	 				mHolder_poll.zanNum = (TextView) view.findViewById(R.id.zanNum);
 	 				mHolder_poll.zhid_ll = (LinearLayout)view.findViewById(R.id.zhid_ll);
 	 				mHolder_poll.ll_me = (LinearLayout)view.findViewById(R.id.ll_me);
 	 				mHolder_poll.imgHead_ll = (LinearLayout)view.findViewById(R.id.imghead_ll);
 	 				mHolder_poll.ll_redpacket = (LinearLayout)view.findViewById(R.id.ll_redpacket);
 	 				mHolder_poll.shiJian = (TextView)view.findViewById(R.id.shiJian);
 	 				
 	 				mHolder_poll.itemType = type;
 	 				mHolder_poll.dingWCom_rel = (RelativeLayout)view.findViewById(R.id.dingWCom_rel);
 	 				mHolder_poll.tv_community = (TextView)view.findViewById(R.id.tv_community);
 	 				mHolder_poll.shiJian_comm = (TextView)view.findViewById(R.id.shiJian_comm);
 	 				
 	 				view.setTag(position + R.id.title_person, mHolder_poll);
 	 			} 
 	 			
					// The ll_me block is hidden, then the pinned badge is decided on page 1 from
					// istop as in the other cases.
					mHolder_poll.ll_me.setVisibility(View.GONE);
					if(pageNum == 1){//置顶帖
						try {
							if(Integer.parseInt(itemData.get("istop").toString())==1){
								mHolder_poll.zhid_ll.setVisibility(View.VISIBLE);
							}else{
								mHolder_poll.zhid_ll.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					try {
						// Post text is cut to 30 characters plus "..." when longer, the same rule
						// as normal posts.
						String content = itemData.get("content")==null?"":itemData.get("content").toString();
						if(content.length()>30){
							content = content.substring(0,30)+"...";
						}
						mHolder_poll.advContent.setText(content);
						//红包标识
						try {
							// This cast needs redtype stored as an Integer object. A String or
							// missing value lands in the catch and hides the badge, while a number
							// outside -1, 0 and 1 also hides it.
							int realRedtype = (Integer) itemData.get("redtype");
							if(realRedtype == -1){
								//没有红包
								mHolder_poll.ll_redpacket.setVisibility(View.GONE);
							}else if(realRedtype == 0){
								//拼手气
								mHolder_poll.ll_redpacket.setVisibility(View.VISIBLE);
								mHolder_poll.redpacket.setImageResource(R.drawable.redpacket);
							}else if(realRedtype == 1){
								//均分
								mHolder_poll.ll_redpacket.setVisibility(View.VISIBLE);
								mHolder_poll.redpacket.setImageResource(R.drawable.fenpacket);
							}else{
								mHolder_poll.ll_redpacket.setVisibility(View.GONE);
							}
						} catch (Exception e2) {
							mHolder_poll.ll_redpacket.setVisibility(View.GONE);
							e2.printStackTrace();
						}
						//投票部分
						try {
						// pictype must be a stored Integer. If it is missing or a String the cast
						// throws, and the whole option section is skipped in the catch below.
						int pictype = (Integer) itemData.get("pictype");
						List<Map<String, Object>> pollMessages= (ArrayList<Map<String, Object>>)itemData.get("itemlist");
						// The bar scale is the highest count among the shown options plus one,
						// shared by every bar. If that option has 7 votes, each bar gets 8 nodes, and an option
						// with 3 votes fills node 3 of 8. sumWdith stays -1 when there are no
						// options; then no bar is shown.
						int sumWdith = -1;
						// Only the first three options set the scale, matching the three option
						// rows shown. votocount must be an Integer on each of them.
						if (pollMessages != null && pollMessages.size() > 0) {
							for (int k = 0; k < pollMessages.size() && k < 3; k++) {
								sumWdith = Math.max(sumWdith, (Integer) pollMessages.get(k).get("votocount")+1);
							}
						}
						
                        //无图
						if(pictype==0){
							// pictype 0 means text options: the picture strip is hidden and one,
							// two or three option rows show text, count and bar.
							mHolder_poll.topic_ll1.setVisibility(View.GONE);
							if (pollMessages != null && pollMessages.size() > 0) {
								// Each visible option row shows the option content, its votocount
								// as text, and a bar whose node count is the shared scale. Options
								// beyond the third are not shown, though the total comes from
								// itemcount.
								if(pollMessages.size()==1){
									mHolder_poll.vote_ll.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel1.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel2.setVisibility(View.GONE);
									mHolder_poll.vote_rel3.setVisibility(View.GONE);
									Map<String, Object>   pollMessage = pollMessages.get(0);
									int voteNum1 = (Integer) pollMessage.get("votocount");
									mHolder_poll.descript1.setText(pollMessage.get("content").toString());
									mHolder_poll.voteNum1.setText(voteNum1+"");
									// With one option of 4 votes the scale is 5, so the bar gets 5
									// nodes and node 4 as current.
									mHolder_poll.vote_process1.setNodeNum(sumWdith);
									mHolder_poll.vote_process1.setCurrNodeNO(voteNum1);
								}else if(pollMessages.size()==2){
									Map<String, Object> pollMessage = pollMessages.get(0);
									mHolder_poll.vote_ll.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel1.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel2.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel3.setVisibility(View.GONE);
									int voteNum1 = (Integer) pollMessage.get("votocount");
									mHolder_poll.descript1.setText(pollMessage.get("content").toString());
									mHolder_poll.voteNum1.setText(voteNum1+"");
									mHolder_poll.vote_process1.setNodeNum(sumWdith);
									mHolder_poll.vote_process1.setCurrNodeNO(voteNum1);
									
									Map<String, Object> pollMessage1 = pollMessages.get(1);
									int voteNum2 = (Integer) pollMessage1.get("votocount");
									mHolder_poll.descript2.setText(pollMessage1.get("content").toString());
									mHolder_poll.voteNum2.setText(voteNum2+"");
									mHolder_poll.vote_process2.setNodeNum(sumWdith);
									mHolder_poll.vote_process2.setCurrNodeNO(voteNum2);

								}else if(pollMessages.size()>=3){
									mHolder_poll.vote_ll.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel1.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel2.setVisibility(View.VISIBLE);
									mHolder_poll.vote_rel3.setVisibility(View.VISIBLE);
									Map<String, Object> pollMessage = pollMessages.get(0);
									int voteNum1 = (Integer) pollMessage.get("votocount");
									mHolder_poll.descript1.setText(pollMessage.get("content").toString());
									mHolder_poll.voteNum1.setText(voteNum1+"");
									mHolder_poll.vote_process1.setNodeNum(sumWdith);
									mHolder_poll.vote_process1.setCurrNodeNO(voteNum1);
									
									Map<String, Object> pollMessage1 = pollMessages.get(1);
									int voteNum2 = (Integer) pollMessage1.get("votocount");
									mHolder_poll.descript2.setText(pollMessage1.get("content").toString());
									mHolder_poll.voteNum2.setText(voteNum2+"");
									mHolder_poll.vote_process2.setNodeNum(sumWdith);
									mHolder_poll.vote_process2.setCurrNodeNO(voteNum2);
									
									Map<String, Object> pollMessage2 = pollMessages.get(2);
									int voteNum3 = (Integer) pollMessage2.get("votocount");
									mHolder_poll.descript3.setText(pollMessage2.get("content").toString());
									mHolder_poll.voteNum3.setText(voteNum3+"");
									mHolder_poll.vote_process3.setNodeNum(sumWdith);
									mHolder_poll.vote_process3.setCurrNodeNO(voteNum3);
								}
							}else{
								mHolder_poll.vote_ll.setVisibility(View.GONE);
							}
						
						//有图
						}else{
							// Any pictype other than 0 hides the text options and shows up to
							// three option pictures from each option's picurl, sized like post
							// pictures.
							mHolder_poll.vote_ll.setVisibility(View.GONE);
							if (pollMessages != null && pollMessages.size() > 0) {
								mHolder_poll.topic_ll1.setVisibility(View.VISIBLE);
								if(pollMessages.size()==1){
									Map<String, Object> map = pollMessages.get(0);
									String topic_pic1 = map.get("picurl").toString();
									mHolder_poll.topic_pic1.setVisibility(View.VISIBLE);
									mHolder_poll.topic_pic2.setVisibility(View.GONE);
									mHolder_poll.topic_pic3.setVisibility(View.GONE);
									
									// A single option picture gets the adapter's fixed width and
									// height, the same as a lone post picture.
									LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
								    mHolder_poll.topic_pic1.setLayoutParams(topic_ll1Param);
									ImageLoader.getInstance().displayImage(topic_pic1, mHolder_poll.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									
								}else if(pollMessages.size()==2){
									Map<String, Object> map = pollMessages.get(0);
									mHolder_poll.topic_pic1.setVisibility(View.VISIBLE);
									mHolder_poll.topic_pic2.setVisibility(View.VISIBLE);
									mHolder_poll.topic_pic3.setVisibility(View.GONE);
									String topic_pic1 = map.get("picurl").toString();
									Map<String, Object> map1 = pollMessages.get(1);
									String topic_pic2= map1.get("picurl").toString();
									ImageLoader.getInstance().displayImage(topic_pic1, mHolder_poll.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									ImageLoader.getInstance().displayImage(topic_pic2, mHolder_poll.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									
								}else if(pollMessages.size()>=3){
									Map<String, Object> map = pollMessages.get(0);
									mHolder_poll.topic_pic1.setVisibility(View.VISIBLE);
									mHolder_poll.topic_pic2.setVisibility(View.VISIBLE);
									mHolder_poll.topic_pic3.setVisibility(View.VISIBLE);
									String topic_pic1 = map.get("picurl").toString();
									Map<String, Object> map1 = pollMessages.get(1);
									String topic_pic2= map1.get("picurl").toString();
									Map<String, Object> map2 = pollMessages.get(2);
									String topic_pic3= map2.get("picurl").toString();
									ImageLoader.getInstance().displayImage(topic_pic1, mHolder_poll.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									ImageLoader.getInstance().displayImage(topic_pic2, mHolder_poll.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									ImageLoader.getInstance().displayImage(topic_pic3, mHolder_poll.topic_pic3,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									
								}
							}else{
								mHolder_poll.topic_ll1.setVisibility(View.GONE);
							}
						}
						} catch (Exception e) {
							e.printStackTrace();
						}
				try {
					// itemcount fills the text "共N项投票", the total number of options. A missing
					// value shows 0; itemcount 5 shows "共5项投票".
					String voteItemCount = itemData.get("itemcount")==null?"0":itemData.get("itemcount").toString();
					mHolder_poll.vote_items.setText("共"+voteItemCount+"项投票");
				} catch (Exception e) {
					mHolder_poll.vote_items.setText("共0项投票");
					e.printStackTrace();
				}
				try {
					// userpicurl has no null check here, so a missing one skips the nickname too,
					// through the catch.
					String localPicUrl =  itemData.get("userpicurl").toString();
					ImageLoader.getInstance().displayImage(localPicUrl, mHolder_poll.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(),rbListener);
					mHolder_poll.name.setText(itemData.get("nickname") == null ? "" : itemData.get("nickname").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// Page 0 shows the community line and sets NewNeighVoteCommunityClickListener;
					// other pages show only the release time.
					if(pageNum == 0){//最新帖子
						 mHolder_poll.dingWCom_rel.setVisibility(View.VISIBLE);
						 mHolder_poll.shiJian.setVisibility(View.GONE);
						 mHolder_poll.tv_community.setText(itemData.get("communityname") == null ? "" : itemData.get("communityname").toString());
						 mHolder_poll.shiJian_comm.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
						 mHolder_poll.dingWCom_rel.setOnClickListener(new NewNeighVoteCommunityClickListener(this, itemData));
					 }else{
						 mHolder_poll.dingWCom_rel.setVisibility(View.GONE);
						 mHolder_poll.shiJian.setVisibility(View.VISIBLE);
						 mHolder_poll.shiJian.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
					 }
					
					// The avatar area opens the author's page through
					// NewNeighVotePersonalPageClickListener with this record.
					mHolder_poll.imgHead_ll.setOnClickListener(new NewNeighVotePersonalPageClickListener(this, itemData));
					
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// Counts fall back to "0". ispraise falls back to "-1", so a vote without it shows
				// the red icon and reports 1 when tapped.
				try {
					String plStr = itemData.get("commentcount")==null?"0":itemData.get("commentcount").toString();
					 mHolder_poll.plNum.setText(plStr);
					 String zanStr = itemData.get("praisecount")==null?"0":itemData.get("praisecount").toString();
					 mHolder_poll.zanNum.setText(zanStr);
					 final String ispraise = itemData.get("ispraise")==null?"-1":itemData.get("ispraise").toString();
		    		 if (ispraise.equals("0")) {  //还可以点赞
		 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan);
		 				/// 这一步必须要做,否则不会显示.  
		 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
		 						drawable.getMinimumHeight());
		 				mHolder_poll.zanNum.setCompoundDrawables(drawable, null, null, null);
		 			} else {
		 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan_red);
		 				/// 这一步必须要做,否则不会显示.  
		 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
		 						drawable.getMinimumHeight());
		 				mHolder_poll.zanNum.setCompoundDrawables(drawable, null, null, null);
		 				
		 			}
					// Same praise tap as other rows: id plus 0 when bound with "0", else 1, and
					// nothing when no receiver is set.
					mHolder_poll.zanNum.setOnClickListener(new View.OnClickListener() {
		 				
		 				@Override
		 				public void onClick(View v) {
		 					if(dianZan!=null){
		 						dianZan.addPraise(itemData.get("id").toString(), ispraise.equals("0") ? 0 : 1);
		 					}
		 				}
		 			});
				} catch (Exception e) {
					e.printStackTrace();
				}
					} catch (Exception e) {
						e.printStackTrace();
					}
				break;
         }

        //投票完成
         case 2: {
        	 // Finished-vote rows use activity_vote_finished. Unlike running votes, they show no
        	 // option bars: only post text, pictures and the total option count.
        	 if (view != null && view.getTag(position + R.id.title_person) != null
        			 && ((ViewHolder_VoteFinish) view.getTag(position + R.id.title_person)).itemType == type) {
 	 				try {
						mHolder_pollfinish = (ViewHolder_VoteFinish) view
								.getTag(position + R.id.title_person);
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
 	 			} else {
 	 				mHolder_pollfinish = new ViewHolder_VoteFinish();
 	 				view = mInflate.inflate(R.layout.activity_vote_finished, null);
 	 				mHolder_pollfinish.content = (TextView) view.findViewById(R.id.content);
 	 				mHolder_pollfinish.vote_items = (TextView) view.findViewById(R.id.vote_items);
 	 				mHolder_pollfinish.tv_name = (TextView) view.findViewById(R.id.tv_name);
 	 				mHolder_pollfinish.plNum = (TextView) view.findViewById(R.id.plNum);
 	 				mHolder_pollfinish.zanNum = (TextView) view.findViewById(R.id.zanNum);
 	 				
 	 				mHolder_pollfinish.topic_ll1 = (LinearLayout)view.findViewById(R.id.topic_ll1);
 	 				mHolder_pollfinish.topic_pic1 = (ImageView)view.findViewById(R.id.topic_pic1);
 	 				mHolder_pollfinish.topic_pic2 = (ImageView)view.findViewById(R.id.topic_pic2);
 	 				mHolder_pollfinish.topic_pic3 = (ImageView)view.findViewById(R.id.topic_pic3);
 	 				
 	 				mHolder_pollfinish.Me_Image_Head = (CircleImageView) view.findViewById(R.id.Me_Image_Head);
 	 				mHolder_pollfinish.zhid_ll = (LinearLayout)view.findViewById(R.id.zhid_ll);
 	 				mHolder_pollfinish.ll_me = (LinearLayout)view.findViewById(R.id.ll_me);
 	 				mHolder_pollfinish.imgHead_ll = (LinearLayout)view.findViewById(R.id.imghead_ll);
 	 				mHolder_pollfinish.shiJian = (TextView)view.findViewById(R.id.shiJian);
 	 				
 	 				mHolder_pollfinish.itemType = type;
 	 				mHolder_pollfinish.dingWCom_rel = (RelativeLayout)view.findViewById(R.id.dingWCom_rel);
 	 				mHolder_pollfinish.tv_community = (TextView)view.findViewById(R.id.tv_community);
 	 				mHolder_pollfinish.shiJian_comm = (TextView)view.findViewById(R.id.shiJian_comm);
 	 				
 	 				view.setTag(position + R.id.title_person, mHolder_pollfinish);
 	 			}
 	 			
 			    // ll_me is hidden; on page 1 istop decides the pinned badge, and a bad istop is
 			    // only logged.
 			    mHolder_pollfinish.ll_me.setVisibility(View.GONE);	
 			    try {
					if(pageNum == 1){//置顶帖
						if(Integer.parseInt(itemData.get("istop").toString())==1){
							mHolder_pollfinish.zhid_ll.setVisibility(View.VISIBLE);
						}else{
							mHolder_pollfinish.zhid_ll.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}		
 			    
					try {
						// Post text over 30 characters is cut to 30 plus "...".
						String content = itemData.get("content")==null?"":itemData.get("content").toString();
						if(content.length()>30){
							content = content.substring(0,30)+"...";
						}
						mHolder_pollfinish.content.setText(content);
						try {
							 // Pictures here come from the post's piclist, not from option
							 // pictures, and follow the one, two, three-or-more rule.
							 List<Map<String, Object>> pic_lists= (ArrayList<Map<String, Object>>)itemData.get("piclist");
								if (pic_lists != null && pic_lists.size() > 0) {
									//有图
									if(pic_lists.size()==1){
										//一张图
										Map<String, Object>   pic_list =  pic_lists.get(0);
										mHolder_pollfinish.topic_ll1.setVisibility(View.VISIBLE);
									    mHolder_pollfinish.topic_pic1.setVisibility(View.VISIBLE);
									    LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
									    mHolder_pollfinish.topic_pic1.setLayoutParams(topic_ll1Param);
									    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_pollfinish.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									    mHolder_pollfinish.topic_pic2.setVisibility(View.GONE);
									    mHolder_pollfinish.topic_pic3.setVisibility(View.GONE);
									}else if(pic_lists.size()==2){
										//两张图
										Map<String, Object>   pic_list =  pic_lists.get(0);
										mHolder_pollfinish.topic_ll1.setVisibility(View.VISIBLE);
									    mHolder_pollfinish.topic_pic1.setVisibility(View.VISIBLE);
									    mHolder_pollfinish.topic_pic2.setVisibility(View.VISIBLE);
									    // This first-picture load passes no loading listener,
									    // unlike the other picture loads in this case.
									    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_pollfinish.topic_pic1,ImageUtil.INSTANCE.getDefOptions());
									    Map<String, Object>   pic_list1 =  pic_lists.get(1);
									    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_pollfinish.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									    mHolder_pollfinish.topic_pic3.setVisibility(View.GONE);
									}else if(pic_lists.size()>=3){ 
										//加载三张图片，多余的不加载
										//三张图
										Map<String, Object>   pic_list = pic_lists.get(0);
									    mHolder_pollfinish.topic_ll1.setVisibility(View.VISIBLE);
									    mHolder_pollfinish.topic_pic1.setVisibility(View.VISIBLE);
									    mHolder_pollfinish.topic_pic2.setVisibility(View.VISIBLE);
									    mHolder_pollfinish.topic_pic3.setVisibility(View.VISIBLE);
									    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_pollfinish.topic_pic1,ImageUtil.INSTANCE.getDefOptions());
									    Map<String, Object>   pic_list1 =  pic_lists.get(1);
									    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_pollfinish.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									    Map<String, Object>   pic_list2 =  pic_lists.get(2);
										ImageLoader.getInstance().displayImage(pic_list2.get("picurl").toString(), mHolder_pollfinish.topic_pic3,ImageUtil.INSTANCE.getDefOptions(),rbListener);
									}
								}else{
									//no pic
									mHolder_pollfinish.topic_ll1.setVisibility(View.GONE);
								}
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							// A missing itemcount shows "共0项投票".
							String voteItemCount = itemData.get("itemcount")==null?"0":itemData.get("itemcount").toString();
							mHolder_pollfinish.vote_items.setText("共"+voteItemCount+"项投票");
						} catch (Exception e) {
							mHolder_pollfinish.vote_items.setText("共0项投票");
							e.printStackTrace();
						}
						try {
							 String localPicUrl =  itemData.get("userpicurl").toString();
							 ImageLoader.getInstance().displayImage(localPicUrl, mHolder_pollfinish.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(),rbListener);
							 mHolder_pollfinish.tv_name.setText(itemData.get("nickname") == null ? "" : itemData.get("nickname").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Page 0 fills the community line and sets
						// NewNeighVoteCommunityClickListener on it, the same target as running
						// votes; other pages show the plain time.
						if(pageNum == 0){//最新帖子
							 try {
								 mHolder_pollfinish.dingWCom_rel.setVisibility(View.VISIBLE);
								 mHolder_pollfinish.shiJian.setVisibility(View.GONE);
								 mHolder_pollfinish.tv_community.setText(itemData.get("communityname")==null?"":itemData.get("communityname").toString());
								 mHolder_pollfinish.shiJian_comm.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
							 } catch (Exception e) {
								 e.printStackTrace();
							 }
							 mHolder_pollfinish.dingWCom_rel.setOnClickListener(new NewNeighVoteCommunityClickListener(this, itemData));
						 }else{
							 try {
								 mHolder_pollfinish.dingWCom_rel.setVisibility(View.GONE);
								 mHolder_pollfinish.shiJian.setVisibility(View.VISIBLE);
								 mHolder_pollfinish.shiJian.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
							 } catch (Exception e) {
								 e.printStackTrace();
							 }
						 }
						
						// The avatar tap goes to NewNeighPersonalPageClickListener with this
						// record.
						mHolder_pollfinish.imgHead_ll.setOnClickListener(new NewNeighPersonalPageClickListener(this, itemData));
					
					try {
						String plStr = itemData.get("commentcount")==null?"0":itemData.get("commentcount").toString();
						 mHolder_pollfinish.plNum.setText(plStr);
						 String zanStr = itemData.get("praisecount")==null?"0":itemData.get("praisecount").toString();
						 mHolder_pollfinish.zanNum.setText(zanStr);
						 // A missing ispraise becomes "-1", so the red icon shows and a tap
						 // reports 1.
						 final String ispraise = itemData.get("ispraise")==null?"-1":itemData.get("ispraise").toString();
			    		 if (ispraise.equals("0")) {  //还可以点赞
			 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan);
			 				/// 这一步必须要做,否则不会显示.  
			 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
			 						drawable.getMinimumHeight());
			 				mHolder_pollfinish.zanNum.setCompoundDrawables(drawable, null, null, null);
			 			} else {
			 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan_red);
			 				/// 这一步必须要做,否则不会显示.  
			 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
			 						drawable.getMinimumHeight());
			 				mHolder_pollfinish.zanNum.setCompoundDrawables(drawable, null, null, null);
			 				
			 			}
						// The praise tap reports id and 0 or 1 from the bind-time ispraise.
						mHolder_pollfinish.zanNum.setOnClickListener(new View.OnClickListener() {
			 				
			 				@Override
			 				public void onClick(View v) {
			 					if(dianZan!=null){
			 						dianZan.addPraise(itemData.get("id").toString(), ispraise.equals("0") ? 0 : 1);
			 					}
			 				}
			 			});
					} catch (Exception e) {
						e.printStackTrace();
					}
					} catch (Exception e) {
						e.printStackTrace();
					}
	 			break;
         }
         //问题
         case 1: {
        	 // Question rows use activity_problem_stick. They show a reward tag, title, pictures
        	 // and a comment count, with no praise control.
        	 if (view != null && view.getTag(position + R.id.title_person) != null
        			 && ((ViewHolder_question) view.getTag(position + R.id.title_person)).itemType == type) {
  	 				try {
						mHolder_question = (ViewHolder_question) view
								.getTag(position + R.id.title_person);
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
  	 			} else {
  	 				mHolder_question = new ViewHolder_question();
  	 				// A fresh view is tagged under the position-keyed key with its itemType, so
  	 				// only a later bind at the same position and type reuses it.
  	 				view = mInflate.inflate(R.layout.activity_problem_stick, null);
  	 				mHolder_question.reward = (ImageView) view.findViewById(R.id.reward);
  	 				mHolder_question.topic_pic1 = (ImageView) view.findViewById(R.id.topic_pic1);
  	 				mHolder_question.topic_pic2 = (ImageView) view.findViewById(R.id.topic_pic2);
  	 				mHolder_question.topic_pic3 = (ImageView) view.findViewById(R.id.topic_pic3);
  	 				mHolder_question.content = (CheckOverSizeTextView) view.findViewById(R.id.content);
  	 				mHolder_question.name = (TextView) view.findViewById(R.id.name);
  	 				mHolder_question.plNum = (TextView) view.findViewById(R.id.plNum);
  	 				mHolder_question.fenMonVal = (TextView) view.findViewById(R.id.fenMonVal);
  	 				mHolder_question.lookall = (TextView) view.findViewById(R.id.lookall);
  	 				mHolder_question.topic_ll1 = (LinearLayout) view.findViewById(R.id.topic_ll1);
  	 				
  	 				mHolder_question.Me_Image_Head = (CircleImageView) view.findViewById(R.id.Me_Image_Head);
  	 				mHolder_question.ll_me = (LinearLayout)view.findViewById(R.id.ll_me);
  	 				mHolder_question.zhid_ll = (LinearLayout)view.findViewById(R.id.zhid_ll);
  	 				mHolder_question.imgHead_ll = (LinearLayout)view.findViewById(R.id.imghead_ll);
  	 				mHolder_question.shiJian = (TextView)view.findViewById(R.id.shiJian);
  	 				mHolder_question.itemType = type;
  	 				
  	 				mHolder_question.dingWCom_rel = (RelativeLayout)view.findViewById(R.id.dingWCom_rel);
  	 				mHolder_question.tv_community = (TextView)view.findViewById(R.id.tv_community);
  	 				mHolder_question.shiJian_comm = (TextView)view.findViewById(R.id.shiJian_comm);
  	 				
  	 				view.setTag(position + R.id.title_person, mHolder_question);
  	 			}
  	 			
					if(pageNum == 1){//置顶帖
						try {
							if(Integer.parseInt(itemData.get("istop").toString())==1){
								mHolder_question.zhid_ll.setVisibility(View.VISIBLE);
							}else{
								mHolder_question.zhid_ll.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				
				// ll_me is always hidden for question rows, after the pinned badge is decided on
				// page 1.
				mHolder_question.ll_me.setVisibility(View.GONE);
				try {
					// rewardtype must be a stored Integer. 0 means a money reward, 1 a points
					// reward, anything else hides the tag; a missing or non-Integer value hides
					// the tag through the catch.
					int rewardtype = (Integer) itemData.get("rewardtype");
					if(rewardtype == 0){
						//赏钱
						if(mHolder_question.reward.getVisibility() == View.GONE){
							// Both reward views are turned on only when the icon is currently
							// hidden, so a reused row that already shows the tag keeps its state.
							mHolder_question.reward.setVisibility(View.VISIBLE);
							mHolder_question.fenMonVal.setVisibility(View.VISIBLE);
						}
						mHolder_question.fenMonVal.setBackgroundResource(R.drawable.money_left);
						// A money reward gets the "￥" prefix; rewardmoney "50" shows "￥50". A
						// missing rewardmoney throws to the catch, which hides the whole tag.
						mHolder_question.fenMonVal.setText("￥"+itemData.get("rewardmoney").toString());
						mHolder_question.reward.setImageResource(R.drawable.money_right);
					}else if(rewardtype == 1){ 
						//悬赏分
						if(mHolder_question.reward.getVisibility() == View.GONE){
							mHolder_question.reward.setVisibility(View.VISIBLE);
							mHolder_question.fenMonVal.setVisibility(View.VISIBLE);
						}
						mHolder_question.fenMonVal.setBackgroundResource(R.drawable.score_left);
						// A points reward shows the bare rewardmoney value with the score
						// background and icon.
						mHolder_question.fenMonVal.setText(itemData.get("rewardmoney").toString());
						mHolder_question.reward.setImageResource(R.drawable.score_right);
					}else{
						// Any other reward type hides both icon and value.
						mHolder_question.reward.setVisibility(View.GONE);
						mHolder_question.fenMonVal.setVisibility(View.GONE);
					}
				} catch (Exception e2) {
					mHolder_question.reward.setVisibility(View.GONE);
					mHolder_question.fenMonVal.setVisibility(View.GONE);
					e2.printStackTrace();
				}
				
				try {
					// The title, not the content, fills the text. A title over 30 characters is
					// cut to 30 plus "..." and shows the "look all" text; a shorter title hides
					// it.
					String content = itemData.get("title")==null?"":itemData.get("title").toString();
					if(content.length()>30){
						content = content.substring(0,30)+"...";
						mHolder_question.lookall.setVisibility(View.VISIBLE);
					}else{
						mHolder_question.lookall.setVisibility(View.GONE);
					}
					mHolder_question.content.setText(content);
					
						 // The pictures follow the one, two, three-or-more rule. Failures fall to
						 // the outer catch, which then skips author, time and comment count.
						 List<Map<String, Object>> pic_lists= (ArrayList<Map<String, Object>>)itemData.get("piclist");
							if (pic_lists != null && pic_lists.size() > 0) {
								//有图
								if(pic_lists.size()==1){
									//一张图
									Map<String, Object>   pic_list =  pic_lists.get(0);
									mHolder_question.topic_ll1.setVisibility(View.VISIBLE);
								    mHolder_question.topic_pic1.setVisibility(View.VISIBLE);
								    LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
								    mHolder_question.topic_pic1.setLayoutParams(topic_ll1Param);
								    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_question.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    mHolder_question.topic_pic2.setVisibility(View.GONE);
								    mHolder_question.topic_pic3.setVisibility(View.GONE);
								    
								}else if(pic_lists.size()==2){
									//两张图
									Map<String, Object>   pic_list =  pic_lists.get(0);
									mHolder_question.topic_ll1.setVisibility(View.VISIBLE);
								    mHolder_question.topic_pic1.setVisibility(View.VISIBLE);
								    mHolder_question.topic_pic2.setVisibility(View.VISIBLE);
								    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_question.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    Map<String, Object>   pic_list1 =  pic_lists.get(1);
								    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_question.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    mHolder_question.topic_pic3.setVisibility(View.GONE);
									
								}else if(pic_lists.size()>=3){ 
									//大于等于三张图加载三张图片，多余的不加载
									//三张图
									Map<String, Object>   pic_list = pic_lists.get(0);
								    mHolder_question.topic_ll1.setVisibility(View.VISIBLE);
								    mHolder_question.topic_pic1.setVisibility(View.VISIBLE);
								    mHolder_question.topic_pic2.setVisibility(View.VISIBLE);
								    mHolder_question.topic_pic3.setVisibility(View.VISIBLE);
								    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_question.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    Map<String, Object>   pic_list1 =  pic_lists.get(1);
								    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_question.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    Map<String, Object>   pic_list2 =  pic_lists.get(2);
									ImageLoader.getInstance().displayImage(pic_list2.get("picurl").toString(), mHolder_question.topic_pic3,ImageUtil.INSTANCE.getDefOptions(),rbListener);
								    
								}
							}else{
								//no pic
								mHolder_question.topic_ll1.setVisibility(View.GONE);
							}
							// Avatar and name fall back to empty text when missing.
							String localPicUrl = itemData.get("userpicurl")==null?"":itemData.get("userpicurl").toString();
							ImageLoader.getInstance().displayImage(localPicUrl, mHolder_question.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(),rbListener);
							mHolder_question.name.setText(itemData.get("nickname")==null?"":itemData.get("nickname").toString());
				 
				 // Page 0 shows the community line and sets
				 // NewNeighQuestionCommunityClickListener; other pages show only the release time.
				 if(pageNum == 0){//最新帖子
					 mHolder_question.dingWCom_rel.setVisibility(View.VISIBLE);
					 mHolder_question.shiJian.setVisibility(View.GONE);
					 try {
						 mHolder_question.tv_community.setText(itemData.get("communityname")==null?"":itemData.get("communityname").toString());
						 mHolder_question.shiJian_comm.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
					 mHolder_question.dingWCom_rel.setOnClickListener(new NewNeighQuestionCommunityClickListener(this, itemData));
				 	 
				 }else{
					 	try {
					 		mHolder_question.dingWCom_rel.setVisibility(View.GONE);
					 		mHolder_question.shiJian.setVisibility(View.VISIBLE);
					 		mHolder_question.shiJian.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
						} catch (Exception e) {
							e.printStackTrace();
						}
				 }
				 // The avatar tap goes to NewNeighQuestionPersonalPageClickListener. Only a
				 // comment count follows, since question rows carry no praise control.
				 mHolder_question.imgHead_ll.setOnClickListener(new NewNeighQuestionPersonalPageClickListener(this, itemData));
				 String plStr = itemData.get("commentcount")==null?"0":itemData.get("commentcount").toString();
				 mHolder_question.plNum.setText(plStr);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
         }
        //房产、车位
        case 4: {
        	 // House and parking rows share activity_housepark_stick with goods rows. Their
        	 // labels, figures and price format depend on housetype.
        	 if (view != null && view.getTag(position + R.id.title_person) != null
        			 && ((ViewHolder_Home) view.getTag(position + R.id.title_person)).itemType == type) {
   	 				try {
						mHolder_home = (ViewHolder_Home) view
								.getTag(position + R.id.title_person);
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
   	 			} else {
   	 				mHolder_home = new ViewHolder_Home();
   	 				// The layout is the goods one; this holder also looks up avatar, red lines,
   	 				// red packet and the hidden home_xiajia_ll block.
   	 				view = mInflate.inflate(R.layout.activity_housepark_stick, null);
   	 				mHolder_home.left_circle = (TextView) view.findViewById(R.id.left_circle);
   	 				mHolder_home.action = (TextView) view.findViewById(R.id.action);
   	 				mHolder_home.type = (TextView) view.findViewById(R.id.type);
   	 				mHolder_home.content = (TextView) view.findViewById(R.id.content);
   	 				mHolder_home.pingmi = (TextView) view.findViewById(R.id.pingmi);
   	 				mHolder_home.tingshi = (TextView) view.findViewById(R.id.tingshi);
   	 				mHolder_home.miaoshu = (TextView) view.findViewById(R.id.miaoshu);
   	 				mHolder_home.total = (TextView) view.findViewById(R.id.total);
   	 				mHolder_home.aver = (TextView) view.findViewById(R.id.aver);
   	 				mHolder_home.community = (TextView) view.findViewById(R.id.community);
   	 				mHolder_home.community_Image_Head = (ImageView) view.findViewById(R.id.community_Image_Head);
   	 				mHolder_home.Me_Image_Head = (CircleImageView) view.findViewById(R.id.Me_Image_Head);
   	 				mHolder_home.plNum = (TextView) view.findViewById(R.id.plNum);
   	 				mHolder_home.zanNum = (TextView) view.findViewById(R.id.zanNum);
   	 				mHolder_home.pingmidanwei = (TextView)view.findViewById(R.id.pingmidanwei);
   	 				mHolder_home.dian=(TextView) view.findViewById(R.id.dian);
   	 				mHolder_home.qian_dian=(TextView) view.findViewById(R.id.qian_dian);
   	 				
   	 				mHolder_home.ll_right = (LinearLayout) view.findViewById(R.id.ll_right);
   	 				mHolder_home.topic_ll1 = (LinearLayout) view.findViewById(R.id.topic_ll1);
   	 				mHolder_home.ll_background = (LinearLayout) view.findViewById(R.id.ll_background);
   	 				mHolder_home.topic_pic1 = (ImageView) view.findViewById(R.id.topic_pic1);
   	 				mHolder_home.topic_pic2 = (ImageView) view.findViewById(R.id.topic_pic2);
   	 				mHolder_home.topic_pic3 = (ImageView) view.findViewById(R.id.topic_pic3);
   	 			    mHolder_home.zhid_ll = (LinearLayout)view.findViewById(R.id.zhid_ll);
   	 			    mHolder_home.ll_me = (LinearLayout)view.findViewById(R.id.ll_me);
   	 			    mHolder_home.imgHead_ll = (LinearLayout)view.findViewById(R.id.imghead_ll);
   	 			    mHolder_home.home_xiajia_ll=(LinearLayout) view.findViewById(R.id.home_xiajia_ll);
   	 			    
   	 			    mHolder_home.redlline1 = (ImageView)view.findViewById(R.id.redlline1);
   	 			    mHolder_home.redlline2 = (ImageView)view.findViewById(R.id.redlline2);
   	 			    mHolder_home.ll_redpacket = (LinearLayout)view.findViewById(R.id.ll_redpacket);
   	 			    mHolder_home.redpacket = (ImageView)view.findViewById(R.id.redpacket);
   	 			    mHolder_home.shiJian = (TextView)view.findViewById(R.id.shiJian);
   	 				mHolder_home.itemType = type;
   	 				mHolder_home.dingWCom_rel = (RelativeLayout)view.findViewById(R.id.dingWCom_rel);
   	 				mHolder_home.tv_community = (TextView)view.findViewById(R.id.tv_community);
 	 				mHolder_home.shiJian_comm = (TextView)view.findViewById(R.id.shiJian_comm);
   	 				view.setTag(position + R.id.title_person, mHolder_home);
   	 			}
   	 			
					// Both ll_me and home_xiajia_ll are always hidden for these rows.
					mHolder_home.ll_me.setVisibility(View.GONE);
					mHolder_home.home_xiajia_ll.setVisibility(View.GONE);
					// The red packet area is always shown; only the icon inside it is hidden or
					// set from redtype.
					mHolder_home.ll_redpacket.setVisibility(View.VISIBLE);
					
					//红包标识
					try {
						// redtype must be a stored Integer: -1 hides the icon, 0 shows redpacket,
						// 1 shows fenpacket, and anything else or a failed cast hides it.
						int realRedtype = (Integer) itemData.get("redtype");
						if(realRedtype == -1){
							//没有红包
							if(mHolder_home.redpacket.getVisibility() == View.VISIBLE){
								mHolder_home.redpacket.setVisibility(View.GONE);
							}
						}else if(realRedtype == 0){
							//拼手气
							if(mHolder_home.redpacket.getVisibility() == View.GONE){
								mHolder_home.redpacket.setVisibility(View.VISIBLE);
							}
							mHolder_home.redpacket.setImageResource(R.drawable.redpacket);
						}else if(realRedtype == 1){
							//均分
							if(mHolder_home.redpacket.getVisibility() == View.GONE){
								mHolder_home.redpacket.setVisibility(View.VISIBLE);
							}
							mHolder_home.redpacket.setImageResource(R.drawable.fenpacket);
						}else{
							mHolder_home.redpacket.setVisibility(View.GONE);
						}
					} catch (Exception e2) {
						mHolder_home.redpacket.setVisibility(View.GONE);
						e2.printStackTrace();
					}
					
					// Page 1 only: istop 1 shows the pinned badge, and other values hide it.
					if(pageNum == 1){//置顶帖
						try {
							if(Integer.parseInt(itemData.get("istop").toString())==1){
								mHolder_home.zhid_ll.setVisibility(View.VISIBLE);
							}else{
								mHolder_home.zhid_ll.setVisibility(View.GONE);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				try {
					// housetype must be a stored Integer. 10 is a house for sale, 11 a shared
					// house, 30 a parking space for sale, 31 a shared parking space. A missing
					// value throws to the outer catch, and nothing below is bound.
					final int itemtype = (Integer) itemData.get("housetype");
					// The label area's tap goes to NewNeighHouseParkingClickListener with the
					// housetype, set before the branches, so other housetype values get it too.
					mHolder_home.ll_background.setOnClickListener(new NewNeighHouseParkingClickListener(this, itemtype));
					// House for sale: red "房产" (property) label, black "出售" (for sale) tag, area
					// with unit, rooms, floor, total price and per-square-metre price.
					if(itemtype == 10){
						mHolder_home.ll_background.setVisibility(View.VISIBLE);
						mHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
						mHolder_home.action.setText("房产");
						mHolder_home.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
						mHolder_home.ll_right.setVisibility(View.VISIBLE);
						mHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
						mHolder_home.type.setText("出售");
						mHolder_home.type.setTextColor(mContext.getResources().getColor(R.color.black));
						mHolder_home.qian_dian.setVisibility(View.VISIBLE);
						mHolder_home.pingmidanwei.setVisibility(View.VISIBLE);
						//面积
						mHolder_home.pingmi.getPaint().setFakeBoldText(true);
						mHolder_home.pingmi.setVisibility(View.VISIBLE);
						// area has no null check, so a sale record without it throws to the outer
						// catch and the rest of the row stays unbound.
						String pingmiStr = itemData.get("area").toString();
						mHolder_home.pingmi.setText(pingmiStr);
						
						//室
						mHolder_home.tingshi.setVisibility(View.VISIBLE);
						//卧室
						int bedroom = 0;
						try {
							// Each room count defaults to 0 when missing or not stored as an
							// Integer, and the failure is logged.
							bedroom = (Integer) itemData.get("bedroom");
						} catch (Exception e) {
							e.printStackTrace();
						}
						//厅
						int livingroom = 0;
						try {
							livingroom = (Integer) itemData.get("livingroom");
						} catch (Exception e) {
							e.printStackTrace();
						}
						//卫生间
						int toilef = 0;
						try {
							toilef = (Integer) itemData.get("toilef");
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						// bedroom 3, livingroom 2 and toilef 1 give "3室2厅1卫".
						mHolder_home.tingshi.setText(bedroom+"室"+livingroom+"厅"+toilef+"卫");
						//●
						mHolder_home.dian.setVisibility(View.VISIBLE);
						//层高
						mHolder_home.miaoshu.setVisibility(View.VISIBLE);
						//层高
						int floorNum = 0;
						try {
							// floornum is parsed from its text, so "5" and 5 both work, while
							// allfloornum must be an Integer. floornum "5" with allfloornum 18
							// shows "5/18层".
							String floornum =  itemData.get("floornum").toString();
							floorNum =  Integer.parseInt(floornum);
						} catch (Exception e) {
							e.printStackTrace();
						}
						//总层高
						int allfloornum = 0;
						try {
							allfloornum = (Integer) itemData.get("allfloornum");
						} catch (Exception e) {
							e.printStackTrace();
						}
						mHolder_home.miaoshu.setText(floorNum+"/"+allfloornum+"层");
						//金额
						if(itemData.get("money") == null){
							// A missing money shows "0元".
							mHolder_home.total.setText("0元");
						}else{
							// Below 10000 the raw text is shown with "元"; otherwise money is
							// divided by 10000 and rounded, so 25000 shows "3万元" (2.5 rounds up)
							// and 1840000 shows "184万元". A non-numeric money throws to the outer
							// catch.
							double money = Double.parseDouble(itemData.get("money").toString());
							if(money<10000){
								mHolder_home.total.setText(itemData.get("money").toString()+"元");
									
							}else{
								mHolder_home.total.setText(Math.round(money/10000)+"万元");
							}
						}
						//每平米还是每月
						mHolder_home.aver.setVisibility(View.VISIBLE);
						try {
							// Price per square metre is shown as given plus "元/㎡", and falls back
							// to "0元/㎡" when missing.
							String price = itemData.get("price").toString();
							mHolder_home.aver.setText(price+"元/㎡");
						} catch (Exception e) {
							mHolder_home.aver.setText("0元/㎡");
							e.printStackTrace();
						}
						//红色线
						mHolder_home.redlline1.setVisibility(View.VISIBLE);
						mHolder_home.redlline2.setVisibility(View.GONE);
					}else if(itemtype == 11){
						// Shared house: gray "共享" (shared) tag, area, rooms and a furnishing note
						// instead of floor, and a monthly price without the per-area field.
						mHolder_home.ll_background.setVisibility(View.VISIBLE);
						mHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
						mHolder_home.action.setText("房产");
						mHolder_home.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
						mHolder_home.ll_right.setVisibility(View.VISIBLE);
						mHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
						mHolder_home.type.setText("共享");
						mHolder_home.type.setTextColor(mContext.getResources().getColor(R.color.text_gray));
						mHolder_home.qian_dian.setVisibility(View.VISIBLE);
						mHolder_home.pingmidanwei.setVisibility(View.VISIBLE);
						//面积
						mHolder_home.pingmi.getPaint().setFakeBoldText(true);
						mHolder_home.pingmi.setVisibility(View.VISIBLE);
						// area again has no null check, so a missing area stops the row at the
						// outer catch.
						mHolder_home.pingmi.setText(itemData.get("area").toString());
						//室
						mHolder_home.tingshi.setVisibility(View.VISIBLE);
						//卧室
						int bedroom = 0;
						try {
							bedroom = (Integer) itemData.get("bedroom");
						} catch (Exception e) {
							e.printStackTrace();
						}
						//厅
						int livingroom = 0;
						try {
							livingroom = (Integer) itemData.get("livingroom");
						} catch (Exception e) {
							e.printStackTrace();
						}
						//卫生间
						int toilef = 0;
						try {
							toilef = (Integer) itemData.get("toilef");
						} catch (Exception e) {
							e.printStackTrace();
						}
						
						mHolder_home.tingshi.setText(bedroom+"室"+livingroom+"厅"+toilef+"卫");
						//●
						mHolder_home.dian.setVisibility(View.VISIBLE);
						//说明
						mHolder_home.miaoshu.setVisibility(View.VISIBLE);
						//装修
						int decorattype = (Integer) itemData.get("decorattype");
						// decorattype must be a stored Integer with no local catch. 1 shows "拎包入住"
						// (move-in ready), 2 shows "简单装修" (simple finish), other numbers empty
						// text, and a missing one ends binding at the outer catch.
						if(decorattype == 1){
							mHolder_home.miaoshu.setText("拎包入住");
						}else if(decorattype ==2){
							//简单装修
							mHolder_home.miaoshu.setText("简单装修");
						}else{
							mHolder_home.miaoshu.setText("");
						}
						//金额
						String realPrice = itemData.get("price")==null?"0元/月":itemData.get("price").toString()+"元/月";
						// A missing price shows "0元/月"; otherwise the raw text plus "元/月", so
						// "1500" shows "1500元/月".
						mHolder_home.total.setText(realPrice);
						//每平米还是每月
						mHolder_home.aver.setVisibility(View.GONE);
						//红色线
						mHolder_home.redlline1.setVisibility(View.GONE);
						mHolder_home.redlline2.setVisibility(View.VISIBLE);
						
					}else if(itemtype == 30){
						//车位出售
						mHolder_home.ll_background.setVisibility(View.VISIBLE);
						// Parking for sale: "车位" (parking) label and "出售" tag. The area field
						// shows above or below ground, the rooms field fixed or not, and floor and
						// dot are hidden.
						mHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
						mHolder_home.action.setText("车位");
						mHolder_home.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
						mHolder_home.ll_right.setVisibility(View.VISIBLE);
						mHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_black);
						mHolder_home.type.setText("出售");
						mHolder_home.type.setTextColor(mContext.getResources().getColor(R.color.black));
						mHolder_home.qian_dian.setVisibility(View.VISIBLE);
						mHolder_home.pingmidanwei.setVisibility(View.GONE);
						//地上还是地下
						mHolder_home.pingmi.setVisibility(View.VISIBLE);
						// underground and fixed must be stored Integers here. underground 0 means
						// above ground and any other number below ground; fixed 0 means not fixed.
						int underground = (Integer) itemData.get("underground");
						if(underground == 0){
							//1:地下车位 0：地上车位
							mHolder_home.pingmi.setText("地上车位");
						}else{
							mHolder_home.pingmi.setText("地下车位");
						}
						//固定还是非固定
						mHolder_home.tingshi.setVisibility(View.VISIBLE);
						int fixed = (Integer) itemData.get("fixed");
						if(fixed == 0){
							mHolder_home.tingshi.setText("非固定");
						}else{
							mHolder_home.tingshi.setText("固定");
						}
						//●
						mHolder_home.dian.setVisibility(View.GONE);
						//层号
						mHolder_home.miaoshu.setVisibility(View.GONE);
						//金额
						if(itemData.get("price") == null){
							// Price uses the same rule as house sales: under 10000 the raw text
							// plus "元", else rounded tens of thousands, so 85000 shows "9万元".
							mHolder_home.total.setText("0元");
						}else{
							double price = Double.parseDouble(itemData.get("price").toString());
							if(price<10000){
								mHolder_home.total.setText(itemData.get("price").toString()+"元");
									
							}else{
								mHolder_home.total.setText(Math.round(price/10000)+"万元");
							}
						}
						//每平米还是每月
						mHolder_home.aver.setVisibility(View.GONE);
						//红色线
						mHolder_home.redlline1.setVisibility(View.GONE);
						mHolder_home.redlline2.setVisibility(View.VISIBLE);
					}else if(itemtype == 31){
						//车位共享
						mHolder_home.ll_background.setVisibility(View.VISIBLE);
						// Shared parking: same labels and fields as parking for sale with the gray
						// "共享" tag, and a monthly price.
						mHolder_home.ll_background.setBackgroundResource(R.drawable.shape_circlr_point);
						mHolder_home.action.setText("车位");
						mHolder_home.left_circle.setTextColor(mContext.getResources().getColor(R.color.red_lq_main));
						mHolder_home.ll_right.setVisibility(View.VISIBLE);
						mHolder_home.ll_right.setBackgroundResource(R.drawable.shape_circle_textgray);
						mHolder_home.type.setText("共享");
						mHolder_home.type.setTextColor(mContext.getResources().getColor(R.color.text_gray));
						mHolder_home.qian_dian.setVisibility(View.VISIBLE);
						mHolder_home.pingmidanwei.setVisibility(View.GONE);
						//地上还是地下
						mHolder_home.pingmi.setVisibility(View.VISIBLE);
						// Here underground and fixed are parsed from text, so both numbers and
						// numeric strings work, unlike the casts in the for-sale branch.
						int underground = Integer.parseInt(itemData.get("underground").toString());
						if(underground == 0){
							//1:地下车位 0：地上车位
							mHolder_home.pingmi.setText("地上车位");
						}else{
							mHolder_home.pingmi.setText("地下车位");
						}
						//固定还是非固定
						mHolder_home.tingshi.setVisibility(View.VISIBLE);
						int fixed = Integer.parseInt(itemData.get("fixed").toString());
						if(fixed == 0){
							mHolder_home.tingshi.setText("非固定");
						}else{
							mHolder_home.tingshi.setText("固定");
						}
						//●
						mHolder_home.dian.setVisibility(View.GONE);
						//层号
						mHolder_home.miaoshu.setVisibility(View.GONE);
						//金额
						try {
						// A missing price falls back to "0元/月" through the catch.
						String price = itemData.get("price").toString();
						mHolder_home.total.setText(price+"元/月");
						} catch (Exception e) {
							mHolder_home.total.setText("0元/月");
							e.printStackTrace();
						}
						//每平米还是每月
						mHolder_home.aver.setVisibility(View.GONE);
						//红色线
						mHolder_home.redlline1.setVisibility(View.GONE);
						mHolder_home.redlline2.setVisibility(View.VISIBLE);
					}
					// The post text is cut to 30 characters plus "..." for every housetype,
					// including values that match no branch above.
					String content = itemData.get("content")==null?"":itemData.get("content").toString();
					if(content.length()>30){
						content = content.substring(0,30)+"...";
					}
					mHolder_home.content.setText(content);
					
					//图片部分
					List<Map<String, Object>> pic_lists= (ArrayList<Map<String, Object>>)itemData.get("piclist");
					// Pictures follow the one, two, three-or-more rule.
					if (pic_lists != null && pic_lists.size() > 0) {
							if(pic_lists.size()==1){
								//一张图
								Map<String, Object>   pic_list =  pic_lists.get(0);
								mHolder_home.topic_ll1.setVisibility(View.VISIBLE);
							    mHolder_home.topic_pic1.setVisibility(View.VISIBLE);
							    mHolder_home.topic_pic2.setVisibility(View.GONE);
							    mHolder_home.topic_pic3.setVisibility(View.GONE);
							    LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
							    mHolder_home.topic_pic1.setLayoutParams(topic_ll1Param);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_home.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    
							}else if(pic_lists.size()==2){
								//两张图
								Map<String, Object>   pic_list =  pic_lists.get(0);
								mHolder_home.topic_ll1.setVisibility(View.VISIBLE);
							    mHolder_home.topic_pic1.setVisibility(View.VISIBLE);
							    mHolder_home.topic_pic2.setVisibility(View.VISIBLE);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_home.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list1 =  pic_lists.get(1);
							    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_home.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    mHolder_home.topic_pic3.setVisibility(View.GONE);
								
							}else if(pic_lists.size()>=3){ 
								//加载三张图片，多余的不加载
								//三张图
								Map<String, Object>   pic_list = pic_lists.get(0);
							    mHolder_home.topic_ll1.setVisibility(View.VISIBLE);
							    mHolder_home.topic_pic1.setVisibility(View.VISIBLE);
							    mHolder_home.topic_pic2.setVisibility(View.VISIBLE);
							    mHolder_home.topic_pic3.setVisibility(View.VISIBLE);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolder_home.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list1 =  pic_lists.get(1);
							    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolder_home.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list2 =  pic_lists.get(2);
							    ImageLoader.getInstance().displayImage(pic_list2.get("picurl").toString(), mHolder_home.topic_pic3,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							}
					}else{
						// With no pictures, house rows hide the strip, while parking rows (30 and
						// 31) show the car_null image at the lone-picture size.
						if(itemtype!=30&&itemtype!=31){
							mHolder_home.topic_ll1.setVisibility(View.GONE);
						}else{
							//车位无图占位
							mHolder_home.topic_ll1.setVisibility(View.VISIBLE);
						    mHolder_home.topic_pic1.setVisibility(View.VISIBLE);
						    mHolder_home.topic_pic2.setVisibility(View.GONE);
						    mHolder_home.topic_pic3.setVisibility(View.GONE);
						    LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
						    mHolder_home.topic_pic1.setLayoutParams(topic_ll1Param);
						    mHolder_home.topic_pic1.setImageResource(R.drawable.car_null);
						}
					}
					try {
						// In these rows the text view named community receives the author's
						// nickname, and the avatar loads beside it.
						mHolder_home.community.setText(itemData.get("nickname") == null ? "" : itemData.get("nickname").toString());
						String localPicUrl = itemData.get("userpicurl") == null ? "" : itemData.get("userpicurl").toString();
						ImageLoader.getInstance().displayImage(localPicUrl, mHolder_home.Me_Image_Head, ImageUtil.INSTANCE.getTxOptions(),rbListener);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
					 
				 // Page 0 shows community name and release time in the community line and sets
				 // NewNeighHomeCommunityClickListener; other pages show only the time.
				 if(pageNum == 0){//最新帖子
					 	mHolder_home.dingWCom_rel.setVisibility(View.VISIBLE);
	 					mHolder_home.shiJian.setVisibility(View.GONE);
	 					
	 					mHolder_home.tv_community.setText(itemData.get("communityname") == null ? "" : itemData.get("communityname").toString());
	 					// releasetime has no try of its own here. A missing one shows an empty
	 					// text.
	 					mHolder_home.shiJian_comm.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
	 					
	 					mHolder_home.dingWCom_rel.setOnClickListener(new NewNeighHomeCommunityClickListener(this, itemData));
					 
				 }else{
					  mHolder_home.dingWCom_rel.setVisibility(View.GONE);
		 			  mHolder_home.shiJian.setVisibility(View.VISIBLE);
		 			  mHolder_home.shiJian.setText(itemData.get("releasetime")==null?"":itemData.get("releasetime").toString());
				 }
				 // The avatar tap goes to NewNeighHomePersonalPageClickListener with this record.
				 mHolder_home.imgHead_ll.setOnClickListener(new NewNeighHomePersonalPageClickListener(this, itemData));
				 
				 mHolder_home.plNum.setText(itemData.get("commentcount")==null?"0":itemData.get("commentcount").toString());
				 mHolder_home.zanNum.setText(itemData.get("praisecount")==null?"0":itemData.get("praisecount").toString());
				 // A missing ispraise counts as "0" here, so such a row shows the gray icon and
				 // reports 0 when tapped.
				 final String ispraise = itemData.get("ispraise")==null?"0":itemData.get("ispraise").toString();
	    		 if (ispraise.equals("0")) {  //还可以点赞
	 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan);
	 				/// 这一步必须要做,否则不会显示.  
	 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
	 						drawable.getMinimumHeight());
	 				mHolder_home.zanNum.setCompoundDrawables(drawable, null, null, null);
	 			} else {
	 				Drawable drawable = mContext.getResources().getDrawable(R.drawable.nei_dianzan_red);
	 				/// 这一步必须要做,否则不会显示.  
	 				drawable.setBounds(0, 0, drawable.getMinimumWidth(),
	 						drawable.getMinimumHeight());
	 				mHolder_home.zanNum.setCompoundDrawables(drawable, null, null, null);
	 				
	 			}
				// The praise tap reports id and 0 or 1 from the ispraise captured at bind time.
				mHolder_home.zanNum.setOnClickListener(new View.OnClickListener() {
	 				
	 				@Override
	 				public void onClick(View v) {
	 					if(dianZan!=null){
	 						dianZan.addPraise(itemData.get("id").toString(), ispraise.equals("0") ? 0 : 1);
	 					}
	 				}
	 			});
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
        }
      	  //广告
      	case 6: {
      		// The reuse check reads convertView directly. view still equals convertView at this
      		// point, so it is the same test as in the other cases.
      		if (convertView != null && convertView.getTag(position + R.id.title_person) != null
      				&& ((AdvertHolder) convertView.getTag(position + R.id.title_person)).itemType == type) {
	 				try {
	 					adHolder = (AdvertHolder) convertView.getTag(position + R.id.title_person);
	 				} catch (Exception e) {
	 					e.printStackTrace();
	 					break;
	 				}
	 				
	 			} else {
	 					// A final local so the layout listener below can reach the new holder; it
	 					// is copied to adHolder afterwards for the binding code.
	 					final AdvertHolder newAdHolder = new AdvertHolder();
		 				view = mInflate.inflate(R.layout.activity_news_show, null);
		 				newAdHolder.imageAdvert = (ImageView) view.findViewById(R.id.newsSpace);
		 				newAdHolder.imageSwitch = (ImageView) view.findViewById(R.id.switch_news);
		 				// The banner's height is set after the first layout pass, when its
		 				// measured width is known.
		 				newAdHolder.imageAdvert.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
		 		        	@Override
		 		        	public void onGlobalLayout() {
		 		        		int width = newAdHolder.imageAdvert.getMeasuredWidth();
		 		        		FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) newAdHolder.imageAdvert.getLayoutParams();
		 		        		// Height is width divided by 4.4, truncated: a 1080-pixel width
		 		        		// gives 245. The cast needs the image's parent in that layout to
		 		        		// be a FrameLayout.
		 		        		linearParams.height = (int) (width/4.4);
		 		        		newAdHolder.imageAdvert.setLayoutParams(linearParams);
		 		        		// The listener removes itself after one run, so the height is set
		 		        		// once per inflated view.
		 		        		newAdHolder.imageAdvert.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		 		        	}});
		 				newAdHolder.itemType = type;
		 				view.setTag(position + R.id.title_person, newAdHolder);
		 				adHolder = newAdHolder;
	 			}
	 			
	 			try {
	 				// Missing picurl or gotourl become empty strings; an empty gotourl is still
	 				// passed to the web page on tap.
	 				String adPic = (itemData.get("picurl")==null)?"":itemData.get("picurl").toString();
	 				final String adPageUrl = (itemData.get("gotourl")==null)?"":itemData.get("gotourl").toString();
	 				try {
	 					// The ad picture is dropped from the loader's disk and memory caches
	 					// before every display, so each bind fetches it again. Cache errors are
	 					// only logged.
	 					DiskCacheUtils.removeFromCache(adPic, ImageLoader.getInstance().getDiskCache());
	 					MemoryCacheUtils.removeFromCache(adPic, ImageLoader.getInstance().getMemoryCache());
					} catch (Exception e) {
						e.printStackTrace();
					}
	 				ImageLoader.getInstance().displayImage(adPic, adHolder.imageAdvert, ImageUtil.INSTANCE.getDefOptions(), rbListener);
	 				// A tap opens WebViewActivity with the ad's gotourl as "url" and an empty
	 				// "title".
	 				adHolder.imageAdvert.setOnClickListener(new View.OnClickListener(){

						@Override
						public void onClick(View v) {
							//启动到该url链接的activity
							Intent intent = new Intent(mContext,WebViewActivity.class);
							intent.putExtra("url", adPageUrl);
							intent.putExtra("title", "");
							mContext.startActivity(intent);
						}});
				} catch (Exception e) {
					e.printStackTrace();
				}
      		break;
      	}
      		//图文广告
      	case 7: {
      		// Picture-and-text ads use activity_adver_item and the same reuse rule as the banner
      		// case.
      		if (convertView != null && convertView.getTag(position + R.id.title_person) != null
      				&& ((ViewHolderAdver) convertView.getTag(position + R.id.title_person)).itemType == type) {
      				try {
      					mHolderAdvert = (ViewHolderAdver) convertView.getTag(position + R.id.title_person);
      				} catch (Exception e) {
      					e.printStackTrace();
      					break;
      				}
      			} else {
      				mHolderAdvert = new ViewHolderAdver();
		    		view = mInflate.inflate(R.layout.activity_adver_item, null);
		    		mHolderAdvert.advTitle = (TextView)view.findViewById(R.id.advTitle);
		    		mHolderAdvert.content = (CheckOverSizeTextView)view.findViewById(R.id.advContent);
		    		mHolderAdvert.redPacket = (ImageView)view.findViewById(R.id.redpacket);
		    		mHolderAdvert.topic_ll1 = (LinearLayout)view.findViewById(R.id.topic_ll1);
		    		mHolderAdvert.topic_pic1 = (ImageView)view.findViewById(R.id.topic_pic1);
		    		mHolderAdvert.topic_pic2 = (ImageView)view.findViewById(R.id.topic_pic2);
		    		mHolderAdvert.topic_pic3 = (ImageView)view.findViewById(R.id.topic_pic3);
		    		mHolderAdvert.plNum = (TextView)view.findViewById(R.id.plNum);
		    		mHolderAdvert.zanNum = (TextView)view.findViewById(R.id.zanNum);
		    		mHolderAdvert.itemType = type;
	 				view.setTag(position + R.id.title_person, mHolderAdvert);
      			}
      			
	    		// Title and content fall back to empty text. The overflow listener set on the
	    		// content has an empty body, so text overflow changes nothing here.
	    		try {
	    			
					//标题
					mHolderAdvert.advTitle.setText((itemData.get("title")==null)?"":itemData.get("title").toString());
					//内容
					mHolderAdvert.content.setText((itemData.get("content")==null)?"":itemData.get("content").toString());
					mHolderAdvert.content.setOnOverLineChangedListener(new CheckOverSizeTextView.OnOverSizeChangedListener(){
						@Override
						public void onChanged(boolean isOverLine) {
							
						}});
					//红包
					try {
						// redtype is parsed from its text, and a missing one counts as -1: -1
						// hides the red packet, 0 shows redpacket, 1 shows fenpacket. Other
						// numbers leave it unchanged, and a parse failure hides it.
						int redType = Integer.parseInt((itemData.get("redtype")==null)?"-1":itemData.get("redtype").toString());
						//是否有红包
						if(redType == -1){
							mHolderAdvert.redPacket.setVisibility(View.GONE);
						}else if(redType == 0){
							//拼手气
							mHolderAdvert.redPacket.setVisibility(View.VISIBLE);
							mHolderAdvert.redPacket.setImageResource(R.drawable.redpacket);
						}else if(redType == 1){
							//均分
							mHolderAdvert.redPacket.setVisibility(View.VISIBLE);
							mHolderAdvert.redPacket.setImageResource(R.drawable.fenpacket);
						}
					} catch (Exception e2) {
						mHolderAdvert.redPacket.setVisibility(View.GONE);
						e2.printStackTrace();
					}
					
					 //图片
					List<Map<String, Object>> pic_lists= (ArrayList<Map<String, Object>>)itemData.get("piclist");
					// Pictures follow the one, two, three-or-more rule. A failure here goes to the
					// outer catch and skips the counts.
					if (pic_lists != null && pic_lists.size() > 0) {
							//有图
							if(pic_lists.size()==1){
								//一张图
								Map<String, Object>   pic_list =  pic_lists.get(0);
								mHolderAdvert.topic_ll1.setVisibility(View.VISIBLE);
								mHolderAdvert.topic_pic1.setVisibility(View.VISIBLE);
								LinearLayout.LayoutParams topic_ll1Param = new LinearLayout.LayoutParams(screenWidth, screenHeight);
								mHolderAdvert.topic_pic1.setLayoutParams(topic_ll1Param);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolderAdvert.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    mHolderAdvert.topic_pic2.setVisibility(View.GONE);
							    mHolderAdvert.topic_pic3.setVisibility(View.GONE);
							    
							}else if(pic_lists.size()==2){
								//两张图
								Map<String, Object>   pic_list =  pic_lists.get(0);
								mHolderAdvert.topic_ll1.setVisibility(View.VISIBLE);
								mHolderAdvert.topic_pic1.setVisibility(View.VISIBLE);
								mHolderAdvert.topic_pic2.setVisibility(View.VISIBLE);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolderAdvert.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list1 =  pic_lists.get(1);
							    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolderAdvert.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    mHolderAdvert.topic_pic3.setVisibility(View.GONE);
								
							}else if(pic_lists.size()>=3){ 
								//大于等于三张图加载三张图片，多余的不加载
								//三张图
								Map<String, Object>   pic_list = pic_lists.get(0);
							    mHolderAdvert.topic_ll1.setVisibility(View.VISIBLE);
								mHolderAdvert.topic_pic1.setVisibility(View.VISIBLE);
								mHolderAdvert.topic_pic2.setVisibility(View.VISIBLE);
								mHolderAdvert.topic_pic3.setVisibility(View.VISIBLE);
							    ImageLoader.getInstance().displayImage(pic_list.get("picurl").toString(), mHolderAdvert.topic_pic1,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list1 =  pic_lists.get(1);
							    ImageLoader.getInstance().displayImage(pic_list1.get("picurl").toString(), mHolderAdvert.topic_pic2,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							    Map<String, Object>   pic_list2 =  pic_lists.get(2);
								ImageLoader.getInstance().displayImage(pic_list2.get("picurl").toString(), mHolderAdvert.topic_pic3,ImageUtil.INSTANCE.getDefOptions(),rbListener);
							}
					}else{
						mHolderAdvert.topic_ll1.setVisibility(View.GONE);
					}
					
					// zhid is never looked up in the layout, so it may be null
					if(mHolderAdvert.zhid != null){
						mHolderAdvert.zhid.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
							}
						});
					}
					//帖子详情
					mHolderAdvert.plNum.setText(itemData.get("commentcount")==null?"0":itemData.get("commentcount").toString());
					// Comment and praise counts fall back to "0". This row sets no praise tap.
					mHolderAdvert.zanNum.setText(itemData.get("praisecount")==null?"0":itemData.get("praisecount").toString());
					
				} catch (Exception e) {
					e.printStackTrace();
				}
      			
      		 break;
      	}
      		 
         // Type -1 and any unlisted type bind nothing. A null convertView is replaced by an empty
         // view.
         default:
             // A recycled view is returned unchanged, so for unmapped types it keeps whatever it
             // last showed.
             if (view == null) {
                 view = new View(mContext);
             }
             break;
         }
     }
     
     else{
    	 // No-data branch: every position shows the same message row. Since getView returns null
    	 // for an empty list, this row only appears while data holds at least one entry.
    	 TmpHolder mHolder = null;
       	  // This row's holder uses its own tag key, apart from the position-keyed post holders, so
       	  // any recycled view that once showed the message can be reused.
       	  if (view == null||view.getTag(R.drawable.ic_glcl_icon_car_n) == null) {
				mHolder = new TmpHolder();
				view = mInflate.inflate(R.layout.dynamic_nodata, null);
				mHolder.imgdata = (ImageView)view.findViewById(R.id.imgdata);
				mHolder.txtdata = (TextView)view.findViewById(R.id.txtdata);
				view.setTag(R.drawable.ic_glcl_icon_car_n, mHolder);
			} else {
				try {
					mHolder = (TmpHolder)view.getTag(R.drawable.ic_glcl_icon_car_n);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
    	  
			// Success shows the empty-list picture with a message: the search one if isSearch,
			// else "暂无帖子数据" (no posts yet) for isMine, else an invitation to post first in this
			// community.
			if(isSuccessData){
				mHolder.imgdata.setBackgroundResource(R.drawable.tiezi_no_data);
				if(isSearch){
					mHolder.txtdata.setText("没有找到您搜索的内容");
				}else{
					if(isMine){//个人帖子
						mHolder.txtdata.setText("暂无帖子数据");
					}else{
						mHolder.txtdata.setText("当前社区还没有人发帖，赶快点击发帖，和大家打个招呼吧！");
					}
				}
			}else{
				// A failed fetch shows the load-failure picture and "获取数据失败，请刷新" (failed to load,
				// please refresh), whatever isSearch and isMine say.
				mHolder.imgdata.setBackgroundResource(R.drawable.loadfail_new);
				mHolder.txtdata.setText("获取数据失败，请刷新");
			}
     }
 
     // On the post branches this is the recycled or newly inflated row; for types that rebuild
     // nothing it is convertView or the empty fallback.
     return view;
}
 
 /**
  * Widgets for normal posts. itemType holds the type the row was built for, and the reuse check
  * compares it with the current type.
  */
 private class ViewHolder_normal {
	 private TextView advContent;
     private TextView tv_name;
     private TextView tv_community;
     private TextView shiJian,shiJian_comm;
     private int itemType;
     private TextView plNum;
     private TextView zanNum;
     private MyImageView topic_pic1,topic_pic2,topic_pic3,redpacket;
     private LinearLayout topic_ll1,ll_me,zhid_ll,imgHead_ll,ll_redpacket;
     private CircleImageView Me_Image_Head;
     public RelativeLayout dingWCom_rel;
     
 }
 
 /**
  * Widgets for goods rows, shared with the house layout. The house-only fields are found so that
  * binding can hide them.
  */
 private class ViewHolder_ShangPin {
	 private TextView left_circle;
	 private TextView action;
	 private TextView type;
	 private TextView qian_dian,dian,pingmidanwei;
	 private TextView content;
	 private TextView pingmi;
	 private TextView tingshi;
	 private TextView miaoshu;
	 private TextView total;
	 private TextView aver;
	 private TextView community;
	 private ImageView community_Image_Head;
	 private TextView plNum;
	 private TextView zanNum;
	 private int itemType;
	 private ImageView topic_pic1;
	 private ImageView topic_pic2;
	 private ImageView topic_pic3;
	 private LinearLayout topic_ll1,zhid_ll;
	 private LinearLayout ll_background;
	 private LinearLayout ll_right,ll_me,imgHead_ll;
 }
 
/**
 * Widgets for house and parking rows. The same text views show area, rooms, floor or parking
 * details depending on housetype.
 */
private class ViewHolder_Home {
	 private TextView left_circle;
	 private TextView action;
	 private TextView type;
	 private TextView qian_dian,dian,pingmidanwei;
	 private TextView content;
	 private TextView pingmi;
	 private TextView tingshi;
	 private TextView miaoshu;
	 private TextView total;
	 private TextView aver;
	 private TextView community,shiJian,shiJian_comm,tv_community;
	 private ImageView community_Image_Head;
	 private CircleImageView Me_Image_Head;
	 private TextView plNum;
	 private TextView zanNum;
	 private int itemType;
	 private LinearLayout ll_background;
	 private LinearLayout ll_right;
	 private ImageView topic_pic1,redlline1,redlline2,redpacket;
	 private ImageView topic_pic2;
	 private ImageView topic_pic3;
	 private LinearLayout topic_ll1,zhid_ll,ll_redpacket;
	 private LinearLayout home_xiajia_ll;
	 private LinearLayout ll_me,imgHead_ll;
	 public RelativeLayout dingWCom_rel;
 }
 
/**
 * Widgets for running votes: three option rows, each with description, count, bar and container,
 * plus the picture strip used when pictype is not 0.
 */
private class ViewHolder_Vote {
	 private TextView advContent;
	 private TextView descript1,descript2,descript3,vote_items;
	 private TextView voteNum1,voteNum2,voteNum3,zanNum,name;
	 private TextView plNum;
     private ImageView topic_pic1,redpacket,topic_pic2,topic_pic3;
     private LinearLayout topic_ll1,ll_redpacket;
     private MutiProgress vote_process1,vote_process2,vote_process3;
     private RelativeLayout vote_rel1,vote_rel2,vote_rel3;
     private CircleImageView  Me_Image_Head;
     private LinearLayout vote_ll,zhid_ll,ll_me,imgHead_ll;
     public RelativeLayout dingWCom_rel;
     private TextView shiJian,shiJian_comm,tv_community;
     private int itemType;
}
 
/**
 * Widgets for finished votes: post text, pictures, option total, author, time and counts, with no
 * option bars.
 */
private class ViewHolder_VoteFinish {
	 private TextView content;
	 private TextView vote_items,tv_name;
     private ImageView topic_pic1,topic_pic2,topic_pic3;
     private LinearLayout topic_ll1,zhid_ll,ll_me,imgHead_ll;
     private CircleImageView Me_Image_Head;
     private TextView plNum;
     private TextView zanNum;
     private TextView shiJian,shiJian_comm,tv_community;
     public RelativeLayout dingWCom_rel;
     private int itemType;
}

/**
 * Widgets for question rows: reward icon and value, title with its "look all" marker, pictures,
 * author and comment count.
 */
private class ViewHolder_question {
	 private CheckOverSizeTextView content;
     private ImageView topic_pic1,topic_pic2,topic_pic3,reward;
     private TextView name,fenMonVal;
     private TextView plNum,lookall,shiJian,shiJian_comm,tv_community;
     private LinearLayout topic_ll1,zhid_ll,ll_me,imgHead_ll;
     private CircleImageView  Me_Image_Head;
     private int itemType;
     public RelativeLayout dingWCom_rel;
}

/**
 * Widgets for banner ads: the image sized after layout, and the switch image looked up in that
 * layout.
 */
public class AdvertHolder {
	private ImageView imageAdvert;
	private ImageView imageSwitch;
	private int itemType;
}
/**
 * Widgets for picture-and-text ads. zhid is never looked up, so binding guards its null before
 * use.
 */
public class ViewHolderAdver {
    private TextView advTitle,plNum,zanNum;
    private CheckOverSizeTextView content;
    private int itemType;
    private ImageView topic_pic1,topic_pic2,topic_pic3;
    private LinearLayout topic_ll1;
    private ImageView redPacket;
    private TextView zhid;
}

/**
 * Holds the no-data row's picture and message, stored under its own tag key.
 */
public class TmpHolder {
	private ImageView imgdata;
	private TextView txtdata;
	private int itemType;
}
/**
 * Widgets for activity cards: card picture, title, content, praise count, author, time and
 * community line.
 */
public class ComeOnHolder {
    private int itemType;
    private ImageView comeCard;
    private TextView title,content,zanTxt;
    private CircleImageView  Me_Image_Head;
    private TextView username;
    private TextView shijian,shiJian_comm,tv_community;
    public RelativeLayout dingWCom_rel;
    public LinearLayout imghead_ll;
}
}
