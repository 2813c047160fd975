/*
 * Opens a user's personal page when a question item is clicked. The click first goes through the
 * tag check in onClickAdvice. onClickAfter then starts PersonalPageActivity from the adapter's
 * context with the question's user id.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.Map;

import timber.log.Timber;

//提问点击跳转到个人主页
class QuestionPersonalPageClickListener implements View.OnClickListener {
    final MyDynamicAdapter adapter;
    final Map map_question;

    QuestionPersonalPageClickListener(MyDynamicAdapter myDynamicAdapter, Map map) {
        adapter = myDynamicAdapter;
        map_question = map;
    }

    @Override
    public void onClick(View v) {
        onClickAdvice(v);
    }

    //先校验跳转权限，未被拦截时才执行点击
    private void onClickAdvice(View view) {
        Timber.e("Aspect-onClick %s", "\u62e6\u622a onClick");
        // String.valueOf converts a tag of any type, and a missing tag stays null.
        String tag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // An empty tag passes directly. A non-empty tag is dropped when verifyJumpRight returns
        // true.
        if (TextUtils.isEmpty(tag)) {
            onClickAfter();
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), tag)) {
            onClickAfter();
        }
    }

    private void onClickAfter() {
        String userid;
        Intent i = new Intent(adapter.context, PersonalPageActivity.class);
        // A null "userid" is sent as an empty string. Unlike the community listeners, nothing here
        // is wrapped in try/catch.
        if (map_question.get("userid") == null) {
            userid = "";
        } else {
            userid = map_question.get("userid").toString();
        }
        i.putExtra("userid", userid);
        adapter.context.startActivity(i);
    }
}
