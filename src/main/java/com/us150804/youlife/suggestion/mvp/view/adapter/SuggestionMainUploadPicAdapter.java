/*
 * Backs a grid of pictures being attached to a suggestion, showing each picture's upload state
 * plus a trailing add-picture tile. Row state comes from a list of maps holding "progress" and
 * "isSuccess", while the image path is read from Bimp.drr_publish at the same position, so the
 * adapter's list and the Bimp lists must stay index-aligned. Deleting a picture removes its entry
 * from all of them, lowers Bimp.max and notifies the registered listener. update starts a
 * background thread that raises Bimp.max toward the picture count and refreshes the grid through a
 * Handler.
 */
package com.us150804.youlife.suggestion.mvp.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.ImageUtil;
import com.us150804.youlife.model.Bimp;

import java.util.HashMap;
import java.util.List;

public class SuggestionMainUploadPicAdapter extends BaseAdapter {
    private List<HashMap<String, Object>> list;
    private LayoutInflater mInflater;
    private Context mcontext;
    private ImageView mIvSuggestionPicDel;
    private String mtitle;
    private SuggestionMainUploadPicAdapter.OnPicDelListener mOnPicDelListener;


    public SuggestionMainUploadPicAdapter(Context context, List<HashMap<String, Object>> list, String title) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
        mcontext = context;
        mtitle = title;
    }

    @Override
    public int getCount() {
        // One extra cell is reserved for the add-picture tile but dropped from five pictures on: 4
        // pictures give 5 cells (4 plus the tile), 5 pictures give 5 cells with no tile.
        int count = 1;
        if (list != null) {
            count += list.size();
        }
        if (count > 5) {
            return list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void update() {
        loading();
    }

    /**
     * Created with the default constructor, so it posts to the looper of the thread that builds
     * the adapter; constructing on the UI thread keeps notifyDataSetChanged on the UI thread when
     * loading's worker sends its messages.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call instead of reusing convertView, so each row gets a
        // delete listener bound to its own position.
        convertView = mInflater.inflate(R.layout.adapter_suggestion_upload_pic, parent, false);
        ImageView ivSuggestionPic =  convertView.findViewById(R.id.ivSuggestionPic);
        mIvSuggestionPicDel =  convertView.findViewById(R.id.ivSuggestionPicDel);
        TextView tvSuggestionLoad =  convertView.findViewById(R.id.tvSuggestionLoad);
        // The same position is removed from the adapter's list and from all three Bimp lists,
        // keeping them index-aligned for later rows.
        mIvSuggestionPicDel.setOnClickListener(view->{
            list.remove(position);
            Bimp.drr_publish.remove(position);
            Bimp.drr_maintain_id.remove(position);
            Bimp.drr_maintain_success.remove(position);
            // Locks on Bimp.class, the same lock loading takes when it raises Bimp.max.
            synchronized (Bimp.class) {
                Bimp.max -= 1;
            }
            notifyDataSetChanged();
            // A listener is expected to be set through setOnPicDelListener before any delete icon
            // can be tapped.
            mOnPicDelListener.picDelCall();
        });
        try {
            // Positions below list.size() are pictures; the position equal to list.size() is the
            // add-picture tile handled in the else branch.
            if (position < list.size()) {
                ivSuggestionPic.setScaleType(ImageView.ScaleType.CENTER_CROP);

                if (position < 0 || list.size() <= 0) {
                    return null;
                }
                HashMap<String, Object> tmpInfo = list.get(position);
                mIvSuggestionPicDel.setVisibility(View.VISIBLE);
                // Both values are stored as Objects and parsed through toString; a missing key or
                // non-numeric text throws, the exception is logged below, and the partly set-up
                // row is still returned.
                int progress = Integer.parseInt(tmpInfo.get("progress").toString());
                int isSuccess = Integer.parseInt(tmpInfo.get("isSuccess").toString());

                // The title caption appears only under the first picture, and only once that
                // picture is uploaded; any other position has its caption hidden.
                if (position == 0) {
                    if (isSuccess == 1) {
                        if (mtitle.equals("")) {
                            tvSuggestionLoad.setVisibility(View.GONE);
                        } else {
                            tvSuggestionLoad.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                            tvSuggestionLoad.setText(mtitle);
                            tvSuggestionLoad.setVisibility(View.VISIBLE);
                        }

                    }
                } else {
                    tvSuggestionLoad.setVisibility(View.GONE);
                }

                String url = Bimp.drr_publish.get(position);
                if (!url.startsWith("http")) {
                    url = "file://" + url;
                }
                ImageLoader.getInstance().displayImage(url, ivSuggestionPic, ImageUtil.INSTANCE.getDefOptions());
                // isSuccess: 0 uploading, 1 done, 2 upload failed, 3 bad format
                if (isSuccess == 0) {
                    ivSuggestionPic.setAlpha(150);
                    mIvSuggestionPicDel.setVisibility(View.GONE);
                    tvSuggestionLoad.setVisibility(View.VISIBLE);
                    tvSuggestionLoad.setTextColor(mcontext.getResources().getColor(R.color.text_gray));
                    tvSuggestionLoad.setText(String.format("上传%d%%", progress));
                } else if (isSuccess == 1) {
                    ivSuggestionPic.setAlpha(255);
                    mIvSuggestionPicDel.setVisibility(View.VISIBLE);
                    if (position != 0) {
                        tvSuggestionLoad.setVisibility(View.GONE);
                    }
                } else if (isSuccess == 2) {
                    ivSuggestionPic.setAlpha(150);
                    mIvSuggestionPicDel.setVisibility(View.VISIBLE);
                    tvSuggestionLoad.setVisibility(View.VISIBLE);
                    tvSuggestionLoad.setTextColor(mcontext.getResources().getColor(R.color.red_deep));
                    tvSuggestionLoad.setText("上传失败");
                } else if (isSuccess == 3) {
                    ivSuggestionPic.setAlpha(150);
                    mIvSuggestionPicDel.setVisibility(View.VISIBLE);
                    tvSuggestionLoad.setVisibility(View.VISIBLE);
                    tvSuggestionLoad.setTextColor(mcontext.getResources().getColor(R.color.red_deep));
                    tvSuggestionLoad.setText("格式错误");
                }
            } else {

                // Add-picture tile: no delete icon, and a fixed drawable fitted rather than
                // cropped.
                mIvSuggestionPicDel.setVisibility(View.GONE);
                ivSuggestionPic.setImageResource(R.drawable.suggestion_pic_sel);
                ivSuggestionPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return convertView;
    }

    public void setOnPicDelListener(SuggestionMainUploadPicAdapter.OnPicDelListener onPicDelListener) {
        this.mOnPicDelListener = onPicDelListener;
    }

    /**
     * Catches Bimp.max up with the number of selected pictures, refreshing the list on each step.
     */
    public void loading() {
        // Worked case: with Bimp.max 2 and four pictures, the loop raises max to 3 then 4, sending
        // one refresh each time, then sees the match, sends a final refresh and stops, for three
        // refresh messages in all.
        new Thread(() -> {
            while (true) {
                if (Bimp.max == Bimp.drr_publish.size()) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                    break;
                } else {
                    synchronized (Bimp.class) {
                        Bimp.max += 1;
                    }
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }


    /**
     * Notified from a delete tap, after the picture has been removed and notifyDataSetChanged has
     * been called.
     */
    public interface OnPicDelListener {
        void picDelCall();
    }

}
