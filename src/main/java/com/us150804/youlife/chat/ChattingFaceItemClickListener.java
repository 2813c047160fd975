/*
 * Handles taps in an emoticon grid page. Cell 27 works as backspace; any other cell inserts the
 * emoticon at index currentPage * 27 + position at the cursor. The picture comes from FaceMap's
 * values in iteration order and the text from activity.keys, so both must follow the same order. A
 * decoded picture is scaled to 40 by 40 pixels and spans the bracketed part of the key; if
 * decoding fails, the plain key text is inserted.
 */
package com.us150804.youlife.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;


import com.us150804.youlife.app.utils.FaceMap;

class ChattingFaceItemClickListener implements AdapterView.OnItemClickListener {

	final ChattingActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		//每页27个表情，最后一格为删除键
		if (position == 27) {
			int selectionStart = activity.Chatting_Edt_Chatting.getSelectionStart();
			String body = activity.Chatting_Edt_Chatting.getText().toString();
			if (selectionStart > 0) {
				// A whole bracket token is removed when the character before the cursor is "]".
				// The cut starts at the last "[" before the cursor. Elsewhere a single character
				// is removed.
				if (body.charAt(selectionStart - 1) == ']' && body.lastIndexOf("[", selectionStart - 1) >= 0) {
					int lastIndexOf = body.lastIndexOf("[", selectionStart - 1);
					activity.Chatting_Edt_Chatting.getText().delete(lastIndexOf, selectionStart);
				} else {
					activity.Chatting_Edt_Chatting.getText().delete(selectionStart - 1, selectionStart);
				}
			}
		} else {
			// The index is page-relative. For example, page 1 with position 4 reads entry 31.
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), (Integer) FaceMap.INSTANCE.getFaceMap().values().toArray()[activity.currentPage * 27 + position]);
			if (bitmap != null) {
				int rawHeight = bitmap.getHeight();
				int rawWidth = bitmap.getWidth();
				// Fixed 40 by 40 pixel size, so every face shows at the same size whatever its
				// source.
				int newHeight = 40;
				int newWidth = 40;
				// 计算缩放因子
				float heightScale = ((float) newHeight) / rawHeight;
				float widthScale = ((float) newWidth) / rawWidth;
				// 新建立矩阵
				Matrix matrix = new Matrix();
				matrix.postScale(widthScale, heightScale);
				// 对图片进行缩放
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, rawWidth, rawHeight, matrix, true);

				ImageSpan imageSpan = new ImageSpan(activity, bitmap);

				String emojiStr = activity.keys.get(activity.currentPage * 27 + position);

				SpannableString spannableString = new SpannableString(emojiStr);
				spannableString.setSpan(imageSpan, emojiStr.indexOf('['), emojiStr.indexOf(']') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				int selectionStart = activity.Chatting_Edt_Chatting.getSelectionStart();
				activity.Chatting_Edt_Chatting.getText().insert(selectionStart, spannableString);
			} else {
				int selectionStart = activity.Chatting_Edt_Chatting.getSelectionStart();
				activity.Chatting_Edt_Chatting.getText().insert(selectionStart, activity.keys.get(activity.currentPage * 27 + position));
				// Text-only fallback: the cursor moves past the inserted key.
				activity.Chatting_Edt_Chatting.setSelection(selectionStart + activity.keys.get(activity.currentPage * 27 + position).length());
			}

		}
	}

	ChattingFaceItemClickListener(ChattingActivity activity) {
		this.activity = activity;
	}
}
