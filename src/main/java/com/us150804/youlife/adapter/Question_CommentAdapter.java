/*
 * Binds a question's answer and its replies to a list view: position 0 is drawn as a detailed
 * answer card, and every later position as a reply line. The host supplies rows with setData and a
 * ChuLi callback with setChuLi. For row 0, getView copies the answer's id and praise state into
 * package fields that the praise and accept listeners read when tapped, then registers the three
 * listeners. ispraise_detail, passed in with the data, picks which badge, heading and buttons the
 * answer card shows. Each row is a Map keyed by field names such as content, nickname, systime and
 * userpicurl.
 */
package com.us150804.youlife.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.us150804.youlife.controlview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Question_CommentAdapter extends BaseAdapter {
    /**
     * Package-visible so the chat listener can start activities from it.
     */
    Context context;
    /**
     * Receives praise and accept actions from the click listeners; stays null until setChuLi is
     * called.
     */
    ChuLi chuLi;
    private LayoutInflater inflater;
    private List<Map<String, Object>> list_second_question;
    /**
     * Answer id from row 0's map. It is rewritten on each bind of that row and set empty when the
     * id entry cannot be turned into a string.
     */
    String id="";
    private String userid="";
    /**
     * Praise state of row 0. Only 0 draws the plain icon; any other value, including -1 for an
     * unparsable entry, draws the red one.
     */
    int ispraise=-1;
    private String agreeanswer_id="";
    /**
     * Display mode for the answer card, handled for 1 to 6. Other values leave the badge and
     * buttons as the layout or a recycled view left them.
     */
    private int ispraise_detail=-1;

    public Question_CommentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list_second_question=new ArrayList<>();
    }
    public void setChuLi(ChuLi chuLi){
        this.chuLi=chuLi;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must request
     * the refresh.
     */
    public void setData(List<Map<String, Object>> list_second_question,String userid,int ispraise_detail) {
        this.list_second_question = list_second_question;
        this.userid=userid;
        this.ispraise_detail=ispraise_detail;
    }

    @Override
    public int getCount() {
        return list_second_question.size();
    }

    @Override
    public Object getItem(int position) {
        return                                list_second_question.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts: the answer card and the reply line.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 maps to type 0; for example, position 3 gives 1. Negative positions
        // would also give 0, but getView returns null for them first.
        return position == 0 ? 0 : (position > 0 ? 1 : 0);
    }

    ;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null or empty list, or a negative position, makes getView return null instead of a
        // view.
        if (list_second_question == null || position < 0 || list_second_question.size() <= 0 || position > list_second_question.size()) {
            return null;
        }
        int type = getItemViewType(position);
        Map<String, Object> map = list_second_question.get(position);
        if (type == 0) {
            topHolder holder;
            // A new view and holder are inflated whenever convertView is null or has no keyed tag
            // under tag_first + position.
            if (convertView == null || convertView.getTag(com.us150804.youlife.R.id.tag_first + position) == null) {
                convertView = inflater.inflate(R.layout.question_commentdetail_item, null);
                holder = new topHolder();
                holder.circle_head=(CircleImageView)convertView.findViewById(R.id.circle_head);
                holder.ll_daan=(LinearLayout)convertView.findViewById(R.id.ll_daan);
                holder.ll_dianzan=(LinearLayout)convertView.findViewById(R.id.ll_dianzan);
                holder.txt_huida=(TextView)convertView.findViewById(R.id.txt_huida);
                holder.txt_caina=(TextView)convertView.findViewById(R.id.txt_caina);
                holder.txt_zhuiwen=(TextView)convertView.findViewById(R.id.txt_zhuiwen);
                holder.txt_content=(TextView)convertView.findViewById(R.id.txt_content);
                holder.txt_name=(TextView)convertView.findViewById(R.id.txt_name);
                holder.txt_time=(TextView)convertView.findViewById(R.id.txt_time);
                holder.pinglun_num=(TextView)convertView.findViewById(R.id.pinglun_num);
                holder.zan_num=(TextView)convertView.findViewById(R.id.zan_num);
                holder.txt_dianzan=(TextView)convertView.findViewById(R.id.txt_dianzan);
                holder.img_zuijia=(ImageView)convertView.findViewById(R.id.img_zuijia);
                holder.img_line=(ImageView)convertView.findViewById(R.id.img_line);

                convertView.setTag(com.us150804.youlife.R.id.tag_first + position);
            } else {
                holder = (topHolder) convertView.getTag(com.us150804.youlife.R.id.tag_first + position);
            }
            // content, nickname, systime, commentcount and praisecount are read without guards, so
            // each must be present in row 0's map.
            holder.txt_content.setText(map.get("content").toString());
            try {
                ImageLoader.getInstance().displayImage(map.get("userpicurl").toString(), holder.circle_head, ImageUtil.INSTANCE.getTxOptions());
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.txt_name.setText(map.get("nickname").toString());
            holder.txt_time.setText(map.get("systime").toString());
            holder.pinglun_num.setText(map.get("commentcount").toString());
            holder.zan_num.setText(map.get("praisecount").toString());
            try {
                id = map.get("id").toString();
            } catch (Exception e) {
                e.printStackTrace();
                id = "";
            }

            // Mode 1 is grey with accept, divider and follow-up shown. Mode 2 has the red
            // best-answer badge with follow-up only. Modes 3 and 6 are grey with every button
            // hidden. Mode 4 is grey with a plain answer heading. Mode 5 has the red badge with
            // every button hidden.
            if(ispraise_detail == 1){
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                holder.img_zuijia.setVisibility(View.INVISIBLE);
                holder.txt_huida.setText("其他答案");
                holder.txt_caina.setVisibility(View.VISIBLE);
                holder.img_line.setVisibility(View.VISIBLE);
                holder.txt_zhuiwen.setVisibility(View.VISIBLE);
            }else if(ispraise_detail == 2){
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.red_title));
                holder.img_zuijia.setVisibility(View.VISIBLE);
                holder.txt_huida.setText("最佳答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.VISIBLE);
            }else if(ispraise_detail == 3){
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                holder.img_zuijia.setVisibility(View.INVISIBLE);
                holder.txt_huida.setText("其他答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.GONE);
            }else if(ispraise_detail == 4){
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                holder.img_zuijia.setVisibility(View.INVISIBLE);
                holder.txt_huida.setText(" 回答 ");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.GONE);
            }else if(ispraise_detail == 5){
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.red_title));
                holder.img_zuijia.setVisibility(View.VISIBLE);
                holder.txt_huida.setText("最佳答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.GONE);
            }else if(ispraise_detail == 6){
                holder.ll_daan.setBackgroundColor(context.getResources().getColor(R.color.text_gray));
                holder.img_zuijia.setVisibility(View.INVISIBLE);
                holder.txt_huida.setText("其他答案");
                holder.txt_caina.setVisibility(View.GONE);
                holder.img_line.setVisibility(View.GONE);
                holder.txt_zhuiwen.setVisibility(View.GONE);
            }

            try {
                // Only NumberFormatException falls back to -1.
                ispraise=Integer.parseInt(map.get("ispraise").toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ispraise=-1;
            }
            //点赞
            if (ispraise == 0) {
                //未点赞
                Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.txt_dianzan.setCompoundDrawables(drawable, null, null, null);
            } else {
                //点赞了
                Drawable drawable = context.getResources().getDrawable(R.drawable.nei_dianzan_red);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.txt_dianzan.setCompoundDrawables(drawable, null, null, null);
            }

            // Listeners are recreated on every bind. Praise and accept capture only the adapter
            // and position, while chat captures the author's userid now.
            holder.ll_dianzan.setOnClickListener(new QuestionCommentPraiseClickListener(this, position));
            holder.txt_caina.setOnClickListener(new QuestionCommentAcceptClickListener(this));
            // userid is read without a guard, so row 0's map must contain it.
            final String  userid_comment=map.get("userid").toString();
            holder.txt_zhuiwen.setOnClickListener(new QuestionCommentChatClickListener(this, userid_comment));

        } else if (type == 1) {
            bottonHolder holder;
            if (convertView == null || convertView.getTag(com.us150804.youlife.R.id.tag_first + position) == null) {
                convertView = inflater.inflate(R.layout.commentdetail_item, null);
                holder = new bottonHolder();
                holder.pinglun_head = (CircleImageView) convertView.findViewById(R.id.pinglun_head);
                holder.pinglun_name = (TextView) convertView.findViewById(R.id.pinglun_name);
                holder.pinglun_shijian = (TextView) convertView.findViewById(R.id.pinglun_shijian);
                holder.pinglun_content = (TextView) convertView.findViewById(R.id.pinglun_content);
                holder.txt_daiti=(TextView)convertView.findViewById(R.id.txt_daiti);
                holder.commentdetail_beijing=(LinearLayout) convertView.findViewById(R.id.commentdetail_beijing);
                convertView.setTag(com.us150804.youlife.R.id.tag_first + position);
            } else {
                holder = (bottonHolder) convertView.getTag(com.us150804.youlife.R.id.tag_first + position);
            }
            // Resets both reply backgrounds to white on every bind, so a recycled view never keeps
            // another colour.
            holder.commentdetail_beijing.setBackgroundResource(R.color.white);
            holder.txt_daiti.setBackgroundResource(R.color.white);

            // Any failure loading the avatar, including a missing userpicurl entry, is swallowed
            // without logging.
            try {
                ImageLoader.getInstance().displayImage(map.get("userpicurl").toString(), holder.pinglun_head, ImageUtil.INSTANCE.getTxOptions());
            } catch (Exception e) {

            }

            try {
                holder.pinglun_name.setText(map.get("nickname").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                holder.pinglun_shijian.setText(map.get("systime").toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

            String content_test="";
            String name="";
            try {
                 content_test=map.get("content").toString();
            } catch (Exception e) {
                e.printStackTrace();
                content_test="";
            }
            try {
                // Prefix naming the user being replied to. When tonickname is absent the prefix is
                // empty and the line is just the reply text.
                name="回复"+map.get("tonickname").toString()+"：";
            } catch (Exception e) {
                e.printStackTrace();
                name="";
            }
            String content=name+content_test;
            SpannableStringBuilder style=new SpannableStringBuilder(content);
            // Two colour spans split at the prefix length. For tonickname Ann and content hi, the
            // prefix is 6 characters (two, the name's three, a full-width colon) and the text is
            // 8, so 0 to 6 is blue and 6 to 8 is brown. An empty prefix gives a zero-length blue
            // span.
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.blue)),0,name.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.text_brown)),name.length(),content.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.pinglun_content.setText(style);
        }
        return convertView;
    }

    class topHolder {
        private CircleImageView circle_head;
        private LinearLayout ll_daan,ll_dianzan;
        private TextView txt_huida,txt_caina,txt_zhuiwen,txt_content,txt_name,txt_time,pinglun_num,zan_num,txt_dianzan;
        private ImageView img_zuijia,img_line;
    }

    class bottonHolder {
        private LinearLayout commentdetail_beijing;
        private CircleImageView pinglun_head;
        private TextView pinglun_name;
        private TextView pinglun_shijian;
        private TextView pinglun_content,txt_daiti;
    }

    /**
     * Implemented by the host screen. addPraise gets the answer id, row position and current
     * praise state; canNa gets the answer id.
     */
    public interface ChuLi{
        void addPraise(String id, int position, int ispraise);
        void canNa(String id);
    }

}
