/*
 * Binds a question post's comment list into list rows, where each row is a map of string keys.
 * Each row's answer badge and its accept and follow-up controls depend on whether the logged-in
 * user wrote the post and whether the post is closed. setData supplies the rows plus the post-wide
 * fields that getView reads. Taps either start activities from the stored Context (personal page,
 * comment detail, chat) or go to the ChuLi callback, so setChuLi must run before rows are tapped.
 * The id and ispraise fields are scratch values rewritten on every getView call, and each listener
 * keeps its own copy taken at bind time.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.controlview.CircleImageView;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;
import com.us150804.youlife.newNeighbor.Question_CommentDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 问题评论适配器
 * 头像图片用url加载
 */

public class Question_PinlunAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    private List<Map<String,Object>> pinglun_data;
    /**
     * Stays -1 until setData is called; getView's branches test only 0 and 1, so any other value
     * leaves the badge views as inflated or reused and the row's code at -1.
     */
    private  int isagree = -1; //是否已结贴 //1是已结贴   0是未结贴
    private String agreeanswer_id = "";  // 已结帖的  这是最佳答案的id
    String userid = "";  //帖子发布者的id
    /**
     * Rewritten for each row in getView; the praise and accept listeners get copies, so a later
     * row's value never leaks into an earlier row's click.
     */
    String id = ""; //评论对象的id
    /**
     * Scratch state for the row being bound; it is reparsed on every getView call.
     */
    private int ispraise = -1; // 是否点赞
    String tieziId = ""; //帖子的id


    /**
     * 回调接口
     */
    public interface ChuLi{
        void toErJIPingLun(int position);   //  二级评论
        void addPraise(String id, int which, int ispraise);  //点赞
        void canNa(String id);  // 参纳
    }

    ChuLi chuLi;


    /**
     * 用来添加回调接口的
     * @param chuLi  回调接口
     */
    public void setChuLi(ChuLi chuLi){
        this.chuLi = chuLi;
    }

    /**
     * 用来添加数据的  也就是各种信息的
     * @param pinglun_data  评论的信息
     * @param isagree  是否已结贴
     * @param agreeanswer_id  已结帖的  这是最佳答案的id
     * @param userid  帖子发布者的id
     * @param tieziId  帖子的id
     */
    public void setData(List<Map<String, Object>> pinglun_data, int isagree, String agreeanswer_id, String userid, String tieziId) {  //1是已结贴   0是未结贴
        this.pinglun_data = pinglun_data;
        this.isagree = isagree;
        this.agreeanswer_id = agreeanswer_id;
        this.userid = userid;
        this.tieziId = tieziId;
    }


    public Question_PinlunAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starts empty so getCount returns 0 before setData is called.
        pinglun_data = new ArrayList<>();
    }


    @Override
    public int getCount() {
        return pinglun_data.size();
    }

    @Override
    public Object getItem(int position) {
        return pinglun_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A negative position or an empty list returns null instead of a row.
        if (position < 0 || pinglun_data.size() <= 0) return null;   //拒绝不合理的

        Map map = pinglun_data.get(position);
        Holder holder = null;
        // The tag key is the position plus a resource id, so a recycled view reuses its holder
        // only if it was last tagged for the same position; e.g. a view tagged at key+0 has
        // nothing at key+3, so position 3 inflates a fresh row.
        if (convertView==null || convertView.getTag(position+R.id.question_pinlun_tag)==null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.question_pinglunitem,null);
            holder.circle_head = (CircleImageView) convertView.findViewById(R.id.circle_head);
            holder.ll_pinglun = (LinearLayout) convertView.findViewById(R.id.ll_pinglun);
            holder.ll_daan = (LinearLayout) convertView.findViewById(R.id.ll_daan);
            holder.ll_dianzan = (LinearLayout) convertView.findViewById(R.id.ll_dianzan);
            holder.txt_huida = (TextView) convertView.findViewById(R.id.txt_huida);
            holder.txt_caina = (TextView) convertView.findViewById(R.id.txt_caina);
            holder.txt_zhuiwen = (TextView) convertView.findViewById(R.id.txt_zhuiwen);
            holder.txt_content = (TextView) convertView.findViewById(R.id.txt_content);
            holder.txt_name = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txt_time = (TextView) convertView.findViewById(R.id.txt_time);
            holder.pinglun_num = (TextView) convertView.findViewById(R.id.pinglun_num);
            holder.zan_num = (TextView) convertView.findViewById(R.id.zan_num);
            holder.txt_dianzan = (TextView) convertView.findViewById(R.id.txt_dianzan);
            holder.img_zuijia = (ImageView) convertView.findViewById(R.id.img_zuijia);
            holder.img_line = (ImageView) convertView.findViewById(R.id.img_line);
            convertView.setTag(position+R.id.question_pinlun_tag,holder);    //设置tag
        } else {
            holder = (Holder) convertView.getTag(position+R.id.question_pinlun_tag);
        }

        /**
         * 添加数据哟  头像是用url哟
         */
        holder.txt_content.setText(map.get("content").toString());  //评论内容
        // A missing picture url becomes an empty string, and any exception from loading is only
        // logged, so the rest of the row still binds.
        try{  //头像图片
            String userpic = map.get("userpicurl") == null ? "" : map.get("userpicurl").toString();
            ImageLoader.getInstance().displayImage(userpic,holder.circle_head, ImageUtil.INSTANCE.getTxOptions());
        }catch (Exception e){
            e.printStackTrace();
        }
        // A new listener is made on each bind so it holds this row's map rather than one from a
        // recycled row.
        holder.circle_head.setOnClickListener(new PersonalPageClickListener(map));  //进入第二个人的页面     就是进个人信息的

        // Only nickname is null-checked; content, systime, commentcount and praisecount are read
        // with toString and must be present in the map.
        holder.txt_name.setText(map.get("nickname")==null ? "" : map.get("nickname").toString()); //用戶名
        holder.txt_time.setText(map.get("systime").toString()); //时间
        holder.pinglun_num.setText(map.get("commentcount").toString());// 評論數量
        holder.zan_num.setText(map.get("praisecount").toString());// 点赞的数量

        // A missing id becomes an empty string so the later equals against agreeanswer_id still
        // runs.
        try {
            id = map.get("id").toString();
        } catch (Exception e) {
            e.printStackTrace();
            id = "";
        }
        ////// 是否可以参纳的  只有发帖者才可以参纳
        int isCanCanNa = -1; //是否可以采纳   -1不合理   1可以   2最佳   3其他   4回答  5最佳  6其他
        // Every branch sets all six badge attributes, so a reused row never keeps the look of the
        // row it last showed; the accept control is visible only in this branch.
        if ((userid.equals(LoginInfoManager.INSTANCE.getUser_id())) && isagree==0) {  // 我是房主，自己的帖子是未结帖的    能参纳，显示灰色，
            holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
            holder.img_zuijia.setVisibility(View.INVISIBLE);
            holder.txt_huida.setText("其他答案");
            holder.txt_caina.setVisibility(View.VISIBLE);
            holder.img_line.setVisibility(View.VISIBLE);
            holder.txt_zhuiwen.setVisibility(View.VISIBLE);
            isCanCanNa = 1;  //可以采纳的哟
        }
        else if (userid.equals(LoginInfoManager.INSTANCE.getUser_id()) && isagree==1){ //我是房主，自己的帖子属于已结帖的
            // E.g. agreeanswer_id "42": the row with id "42" gets the red background, best-answer
            // image and code 2, while a row with id "7" turns grey with code 3.
            if (agreeanswer_id.equals(id)){   //是最佳答案
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.red_title) );
                holder.img_zuijia.setVisibility(View.VISIBLE);
                holder.txt_huida.setText("最佳答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                // The post owner can still follow up with the author of the best answer.
                holder.txt_zhuiwen.setVisibility(View.VISIBLE);
                isCanCanNa = 2;  // 最佳答案
            }else{ //其他答案
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                holder.img_zuijia.setVisibility(View.INVISIBLE);
                holder.txt_huida.setText("其他答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.GONE);
                isCanCanNa = 3;  //是其他不能采纳的哟
            }
        }
        else if (!userid.equals(LoginInfoManager.INSTANCE.getUser_id()) && isagree==0) {  // 我不是房主，帖子是未结帖的    不能参纳，显示灰色，回复
            holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
            holder.img_zuijia.setVisibility(View.INVISIBLE);
            holder.txt_huida.setText(" 回答 ");
            holder.txt_caina.setVisibility(View.GONE);
            holder.img_line.setVisibility(View.GONE);
            holder.txt_zhuiwen.setVisibility(View.GONE);
            isCanCanNa = 4;   //不能采纳哟，人家回答而已
        }
        else if (!userid.equals(LoginInfoManager.INSTANCE.getUser_id()) && isagree==1){ //我不是房主，帖子属于已结帖的
            // Same best-answer test as the owner case, but a non-owner gets no follow-up control.
            if (agreeanswer_id.equals(id)){   //是最佳答案
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.red_title) );
                holder.img_zuijia.setVisibility(View.VISIBLE);
                holder.txt_huida.setText("最佳答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.GONE);
                isCanCanNa = 5;  //最佳答案，不能采纳
            }else{ //其他答案
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                holder.img_zuijia.setVisibility(View.INVISIBLE);
                holder.txt_huida.setText("其他答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.GONE);
                isCanCanNa = 6;   //其他答案，不能采纳
            }
        }
        ///////



        ///////点击评论内容进入评论详情页面
        holder.ll_pinglun.setOnClickListener(new CommentDetailClickListener(position, map, isCanCanNa));
        /////点赞
        //1：是已经点赞的，要显示红色的  默认
        try {
            // Only an unparsable value is caught and set to -1; e.g. "0" shows the grey icon,
            // while "1" or a bad value goes to the else branch and shows the red one.
            ispraise = Integer.parseInt(map.get("ispraise").toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            ispraise = -1;
        }

        if (ispraise == 0) {  // 没有点赞    显示灰色的
            Drawable rightDrawable1 = context.getResources().getDrawable(R.drawable.nei_dianzan);
            // setCompoundDrawables sizes the icon by its bounds, so the bounds are set to the
            // drawable's own minimum size first.
            rightDrawable1.setBounds(0, 0, rightDrawable1.getMinimumWidth(),
                    rightDrawable1.getMinimumHeight());
            holder.txt_dianzan.setCompoundDrawables(rightDrawable1, null, null, null);
        } else {  //居然已经点赞了，真是羡慕啊
            Drawable rightDrawable2 = context.getResources().getDrawable(
                    R.drawable.nei_dianzan_red);
            rightDrawable2.setBounds(0, 0, rightDrawable2.getMinimumWidth(),
                    rightDrawable2.getMinimumHeight());
            holder.txt_dianzan.setCompoundDrawables(rightDrawable2, null, null, null);
        }


        // Copies the id for this row so the praise listener keeps it after the id field is reused.
        String zanId = id;  //点赞对象的id
        // This is parsed again from the map rather than reusing ispraise. The listener then gets
        // the raw value when it parses, else the -1 fallback.
        int zanIspraise;
        try {
            zanIspraise = Integer.parseInt(map.get("ispraise").toString());  //点赞状态，是否点过赞
        } catch (NumberFormatException e) {
            zanIspraise = ispraise;
        }
        // The listener stores the praise state from bind time, so it stays the same until the row
        // is bound again with new map data.
        holder.ll_dianzan.setOnClickListener(new PraiseClickListener(zanId, position, zanIspraise));

        //采纳
        holder.txt_caina.setOnClickListener(new CanNaClickListener(id));

        // This is the comment author's id, unlike the adapter's userid field, which holds the post
        // author's id.
        String userId = map.get("userid").toString();
        holder.txt_zhuiwen.setOnClickListener(new ChatClickListener(userId));  //私聊

        return convertView;
    }




    /**
     * Keeps the row's view lookups and is stored as the row's tag, so a reused row skips
     * findViewById.
     */
    class Holder{
        private CircleImageView circle_head;   //头像
        private LinearLayout ll_daan,ll_pinglun;
        private TextView txt_huida,txt_caina,txt_zhuiwen; //回答采纳追问
        private TextView txt_content,txt_name,txt_time; //评论内容
        private TextView pinglun_num,zan_num; //评论和赞的数量
        private LinearLayout ll_dianzan;
        private TextView txt_dianzan;
        private ImageView img_zuijia,img_line;
    }

    private class PersonalPageClickListener implements View.OnClickListener{  //跳第二個人的頁面
        final Map map;

        public PersonalPageClickListener(Map map) {
            this.map = map;
        }

        @Override
        public void onClick(View v) {
            // A missing or failing userid is only logged; a null or empty id means the tap does
            // nothing.
            String userid = null;
            try{
                userid = map.get("userid").toString();
            }catch(Exception e){
                e.printStackTrace();
            }

            if (userid!=null && !userid.equals("")) {
                Intent intent = new Intent();
                intent.setClass(context, PersonalPageActivity.class);
                intent.putExtra("userid", userid);
                context.startActivity(intent);
            }
        }
    }

    private class CommentDetailClickListener implements View.OnClickListener{
        /**
         * This holds the row's isCanCanNa code (1 to 6, or -1) from getView, and it is sent as the
         * ispraise_detail extra.
         */
        final int ispraiseDetail;
        final Map map;
        final int position;

        public CommentDetailClickListener(int position, Map map, int ispraiseDetail) {
            this.position = position;
            this.map = map;
            this.ispraiseDetail = ispraiseDetail;
        }

        @Override
        public void onClick(View v) {
            // When checkFreeLoginNeedLogin returns true, the tap stops here; neither the callback
            // nor the activity runs.
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()){
                return;
            }

            // The callback runs first and the detail activity still starts after it.
            chuLi.toErJIPingLun(position);
            Intent intent = new Intent();
            intent.setClass(context, Question_CommentDetail.class);   //评论点进详情页面
            if(map.get("id") != null) intent.putExtra("commentid", map.get("id").toString());
            if(map.get("nickname") != null) intent.putExtra("nickname", map.get("nickname").toString());
            // tieziId and userid are read when the tap happens, not at bind time, so a later
            // setData changes what an already bound row sends.
            intent.putExtra("postid", tieziId);
            intent.putExtra("userid", userid);  //帖子发布者id
            intent.putExtra("ispraise_detail", ispraiseDetail);  //采纳状态

            context.startActivity(intent);
        }
    }

    private class PraiseClickListener implements View.OnClickListener{
        final String zanId; //点赞对象的id
        final int zanIspraise;
        final int position;

        public PraiseClickListener(String zanId, int position, int zanIspraise) {
            this.zanId = zanId;
            this.position = position;
            this.zanIspraise = zanIspraise;
        }

        @Override
        public void onClick(View v) {
            if (LoginInfoManager.INSTANCE.checkFreeLoginNeedLogin()){
                return;
            }

            // The row position goes in as the callback's which argument.
            chuLi.addPraise(zanId, position, zanIspraise);
        }

    }

    /////采纳
    private class CanNaClickListener implements View.OnClickListener{
        /**
         * This is a copy of the id field taken when the row was bound.
         */
        final String answerId; //被采纳评论的id

        public CanNaClickListener(String answerId) {
            this.answerId = answerId;
        }

        @Override
        public void onClick(View v) {
            // Unlike the praise and detail taps, there is no login gate here; the view is visible
            // only for code 1, and a GONE view takes no clicks.
            chuLi.canNa(answerId);
        }
    }

    /////私聊
    private class ChatClickListener implements View.OnClickListener{
        final String userId;

        public ChatClickListener(String userId) {
            this.userId = userId;
        }

        @Override
        public void onClick(View v) {
            // Opens a chat with the comment's author; this tap also has no login gate.
            Intent intent = new Intent(context, ChattingActivity.class);   //聊天Activity
            intent.putExtra("userid", userId);  //对方的id
            context.startActivity(intent);
        }

    }


}
