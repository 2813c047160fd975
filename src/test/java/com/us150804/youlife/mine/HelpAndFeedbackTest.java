package com.us150804.youlife.mine;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Help and feedback: the questions, one answer, and posting feedback. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackTest {
    @Test
    public void readsAnAnswerAndPostsFeedback() throws Exception {
        Activity help = MeRun.open(MeRun.meTab(), R.id.tvHelp);
        MeRun.assertShows(MeRun.screen(help), "如何修改密码？");
        Activity detail = MeRun.open(help, MeRun.withText(MeRun.screen(help), "如何修改密码？"));
        MeRun.assertShows(MeRun.screen(detail), "在“设置-修改密码”中通过验证码重置密码。");

        Activity post = MeRun.open(help, R.id.tvHelpAndFeedback);
        ((EditText) post.findViewById(R.id.etPostFeedbackContent)).setText("门禁打不开");
        post.findViewById(R.id.tvPostFeedback).performClick();
        assertEquals("请填写联系方式", AppRun.toast());
        ((EditText) post.findViewById(R.id.etPostFeedbackContect)).setText("13800000001");
        post.findViewById(R.id.tvPostFeedback).performClick();
        assertTrue(AppRun.waitFor(post::isFinishing, 5000));
        JsonObject sent = MeRun.row("feedbacks", "content", "门禁打不开");
        assertEquals("13800000001", sent.get("linkinfo").getAsString());
    }
}
