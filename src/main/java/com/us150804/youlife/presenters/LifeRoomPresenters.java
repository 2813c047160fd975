/*
 * Sends create and edit requests for residence listings and for rent or buy wanted posts to the
 * community API, one public method per operation. Each method shows a loading dialog held in
 * mypDialog, packs the login token, its arguments and softtype 0 into form parameters, and posts
 * them through HttpUtil. The asynchronous callback reads errcode from the JSON reply. On 0 it
 * closes the dialog and passes a Message with what 0 to the view through viewGoNext; otherwise it
 * shows the server's errmsg or a failure toast. Because mypDialog is a single field, starting a
 * second request before the first returns replaces the reference that dismissdialog later closes.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import org.json.JSONObject;

public class LifeRoomPresenters extends TPresenter {
	/**
	 * Dialog of the most recent request; each public method overwrites it before posting, and
	 * every callback path closes it through dismissdialog.
	 */
	private DialogLoading mypDialog = null;
	private DialogLoading typeDialog=null;
	/**
	 * Used here only as the host for the loading dialog.
	 */
	private Context context;
	public LifeRoomPresenters(TViewUpdate update,Context context) {
		super(update);
		this.context=context;
	}
	/**
	 * Swallows any exception from dismissing, so callbacks can call it on every path, including
	 * the error and parse-failure paths, without throwing.
	 */
	private void dismissdialog(){
		try {
			DialogLoading.dismissDialog(mypDialog);
		} catch (Exception e) {
		}
	}
	/**添加住宅**/
	public  void addrResidence(
			int serType,//服务编号
			String countyId,//县区编号
			String communityName,//小区名称
			double mapX,//小区X坐标
			double mapY,//小区Y坐标
			String address,//楼盘地址
			String title,//房源标题
			String description,//房源描述
			double area,//面积
			int floorNum,//所在楼层
			int allFloorNum,//总楼层
			int bedroom,//楼室
			int livingRoom,//楼厅
			int toilet,//卫生间数
			int decorateType,//装修程度
			int buildYear,//建成年代
			int faceType,//朝向
			int houseType,//房屋类型
			int propertyYear,//产权年限
			int isInHand,//是否在手
			String money,//挂牌价
			String linkman,//联系人
			String linkPhone,//联系电话
			int flag,
			StringBuffer picIds){//图片编号序列

		// The dialog is shown before the request is built so it covers the whole round trip until
		// a callback closes it.
		mypDialog = DialogLoading.show(context, "请稍候...", true,null);
		RequestParams params = new RequestParams();
		// The token is read from the login singleton at call time, so a re-login between calls is
		// picked up by the next request.
		params.put("token",LoginInfoManager.INSTANCE.getToken());
		params.put("sertype", serType);
		params.put("countyid", countyId);
		params.put("communityname", communityName);
		params.put("mapx",mapX);
		params.put("mapy",mapY);
		params.put("address",address);
		params.put("title", title);
		params.put("description",description);
		params.put("area",area);
		params.put("floornum", floorNum);
		params.put("allfloornum", allFloorNum);
		params.put("bedroom", bedroom);
		params.put("livingroom", livingRoom);
		params.put("toilef", toilet);
		params.put("decorattype", decorateType);
		params.put("buildyear", buildYear);
		params.put("facetype", faceType);
		params.put("housetype", houseType);
		params.put("propertyyear", propertyYear);
		params.put("isinhand", isInHand);
		params.put("money", money);
		params.put("linkman", linkman);
		params.put("linkphone", linkPhone);
		params.put("flag", flag);
		params.put("picids",picIds);
		params.put("softtype", 0);
		// The post is asynchronous: the method returns at once and the view is updated later from
		// the callback.
		HttpUtil.post("https://api.community.example/serresidence/addresidence", params,new AsyncHttpCallBack() {
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject = new JSONObject(content);
					// If errcode is missing or not an int, getInt throws and control goes to the
					// catch, which closes the dialog without showing any toast.
					int err=jsonObject.getInt("errcode");
					
					if (err==0) {
						// Keeps the id the server assigned to the new listing in the id field;
						// this is the only place in the class that writes the field.
						id=jsonObject.getString("id");
						// The dialog is closed before the view is told to move on, so the next
						// screen does not open under a loading dialog.
						dismissdialog();
						Message msg=new Message();
						msg.what=0;
						ifViewUpdate.viewGoNext(msg);
						ifViewUpdate.setToastShow("添加成功");
					}else {
						dismissdialog();
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissdialog();
				}
			}
			@Override
			public void onError(int errcode, String errmsg, Throwable e) {
				// The base callback's error handling runs first, then this class closes the dialog
				// and shows its own toast.
				super.onError(errcode, errmsg, e);
				dismissdialog();
				ifViewUpdate.setToastShow("添加失败");
			}
		});
	}

	/**修改住宅**/
	public  void changeResidence(
			String id,//记录编号
			String countyId,//县区编号
			String communityName,//小区名称
			double mapX,//小区X坐标
			double mapY,//小区Y坐标
			String address,//楼盘地址
			String title,//房源标题
			String description,//房源描述
			double area,//面积
			int floorNum,//所在楼层
			int allFloorNum,//总楼层
			int bedroom,//楼室
			int livingRoom,//楼厅
			int toilet,//卫生间数
			int decorateType,//装修程度
			int buildYear,//建成年代
			int faceType,//朝向
			int houseType,//房屋类型
			int propertyYear,//产权年限
			int isInHand,//是否在手
			String money,//挂牌价
			String linkman,//联系人
			String linkPhone,//联系电话
			int flag,
			StringBuffer picIds){//图片编号序列

		mypDialog = DialogLoading.show(context, "请稍候...", true,null);
		RequestParams params = new RequestParams();
		params.put("token",LoginInfoManager.INSTANCE.getToken());
		// The record id is sent in place of sertype; all other keys match addrResidence, so the
		// server receives the same field set for an edit.
		params.put("id", id);
		params.put("countyid", countyId);
		params.put("communityname", communityName);
		params.put("mapx",mapX);
		params.put("mapy",mapY);
		params.put("address",address);
		params.put("title", title);
		params.put("description",description);
		params.put("area",area);
		params.put("floornum", floorNum);
		params.put("allfloornum", allFloorNum);
		params.put("bedroom", bedroom);
		params.put("livingroom", livingRoom);
		params.put("toilef", toilet);
		params.put("decorattype", decorateType);
		params.put("buildyear", buildYear);
		params.put("facetype", faceType);
		params.put("housetype", houseType);
		params.put("propertyyear", propertyYear);
		params.put("isinhand", isInHand);
		params.put("money", money);
		params.put("linkman", linkman);
		params.put("linkphone", linkPhone);
		params.put("flag", flag);
		params.put("picids",picIds);
		params.put("softtype", 0);
		HttpUtil.post("https://api.community.example/serresidence/changeresidence", params,new AsyncHttpCallBack() {
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject = new JSONObject(content);
					int err=jsonObject.getInt("errcode");

					// Same success path as addrResidence, except that no id is read from the
					// reply.
					if (err==0) {
						dismissdialog();
						Message msg=new Message();
						msg.what=0;
						ifViewUpdate.viewGoNext(msg);
						ifViewUpdate.setToastShow("添加成功");
					}else {
						dismissdialog();
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissdialog();
				}
			}
			@Override
			public void onError(int errcode, String errmsg, Throwable e) {
				super.onError(errcode, errmsg, e);
				dismissdialog();
				ifViewUpdate.setToastShow("修改失败");
			}
		});
	}
	
	/**添加求租求购**/
	public  void addResidenceWant(
			int serType,//服务编号
			String countyId,//县区编号
			String title,//房源标题
			String description,//房源描述
			int bedroom,//楼室
			int livingRoom,//楼厅
			int toilet,//卫生间数
			double area,//面积
			String moneyBegin,  //期望起始值 
			String moneyEnd,    //期望终止值 
			String linkman,//联系人
			String linkPhone,//联系电话
			int flag
			){

		// A wanted post sends fewer fields than a listing: no coordinates, floors or pictures, and
		// the price is a range sent as the two strings moneybegin and moneyend.
		mypDialog = DialogLoading.show(context, "请稍候...", true,null);
		RequestParams params = new RequestParams();
		params.put("token",LoginInfoManager.INSTANCE.getToken());
		params.put("sertype", serType);
		params.put("countyid", countyId);
		params.put("title", title);
		params.put("description",description);
		params.put("bedroom", bedroom);
		params.put("livingroom", livingRoom);
		params.put("toilef", toilet);
		params.put("area",area);
		params.put("moneybegin", moneyBegin);
		params.put("moneyend", moneyEnd);
		params.put("linkman", linkman);
		params.put("linkphone", linkPhone);
		params.put("flag", flag);
		params.put("softtype", 0);
		HttpUtil.post("https://api.community.example/serresidencewant/addresidencewant", params,new AsyncHttpCallBack() {
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject = new JSONObject(content);
					int err=jsonObject.getInt("errcode");
					
					if (err==0) {				
						// Here the toast is shown first, then the view moves on, and the dialog is
						// closed last.
						ifViewUpdate.setToastShow("添加成功");
						Message msg=new Message();
						msg.what=0;
						ifViewUpdate.viewGoNext(msg);
						dismissdialog();						
					}else {
						dismissdialog();
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissdialog();
				}
			}
			@Override
			public void onError(int errcode, String errmsg, Throwable e) {
				super.onError(errcode, errmsg, e);
				dismissdialog();
				ifViewUpdate.setToastShow("添加失败");
			}
		});
	}

	/**修改求租求购**/
	public  void changeResidenceWant(
			String id,//记录编号
			String countyId,//县区编号
			String title,//房源标题
			String description,//房源描述
			int bedroom,//楼室
			int livingRoom,//楼厅
			int toilet,//卫生间数
			double area,//面积
			String moneyBegin,  //期望起始值 
			String moneyEnd,    //期望终止值 
			String linkman,//联系人
			String linkPhone,//联系电话
			int flag
	){

		mypDialog = DialogLoading.show(context, "请稍候...", true,null);
		RequestParams params = new RequestParams();
		params.put("token",LoginInfoManager.INSTANCE.getToken());
		// The record id identifies the wanted post to change; the remaining keys match
		// addResidenceWant.
		params.put("id", id);
		params.put("countyid", countyId);
		params.put("title", title);
		params.put("description",description);
		params.put("bedroom", bedroom);
		params.put("livingroom", livingRoom);
		params.put("toilef", toilet);
		params.put("area",area);
		params.put("moneybegin", moneyBegin);
		params.put("moneyend", moneyEnd);
		params.put("linkman", linkman);
		params.put("linkphone", linkPhone);
		params.put("flag", flag);
		params.put("softtype", 0);
		HttpUtil.post("https://api.community.example/serresidencewant/changeresidencewant", params,new AsyncHttpCallBack() {
			public void onSuccess(String content) {
				try {
					JSONObject jsonObject = new JSONObject(content);
					int err=jsonObject.getInt("errcode");
					
					// On success the view gets Message what 0 with no toast; only errors show
					// text.
					if (err==0) {			
						Message msg=new Message();
						msg.what=0;
						ifViewUpdate.viewGoNext(msg);
						dismissdialog();						
					}else {
						dismissdialog();
						ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissdialog();
				}
			}
			@Override
			public void onError(int errcode, String errmsg, Throwable e) {
				super.onError(errcode, errmsg, e);
				dismissdialog();
				ifViewUpdate.setToastShow("修改失败");
			}
		});
	}
	
	/**
	 * Starts empty and is filled only after addrResidence succeeds.
	 */
	private String id = "";


}
