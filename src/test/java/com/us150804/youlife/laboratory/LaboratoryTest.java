package com.us150804.youlife.laboratory;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.mine.MeRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lab: its features from the bundled config, and opening a typed address. */
@RunWith(RobolectricTestRunner.class)
public class LaboratoryTest {
    @Test
    public void listsFeaturesAndOpensATypedAddress() throws Exception {
        Activity lab = MeRun.open(MeRun.meTab(), R.id.tvTest);
        MeRun.assertShows(MeRun.screen(lab), "新版邻里");
        Activity web = MeRun.open(lab, MeRun.withText(MeRun.screen(lab), "网页测试"));
        ((EditText) web.findViewById(R.id.etUrl)).setText("https://jsguide.example/demo.html");
        web.findViewById(R.id.tvOk).performClick();
        Intent page = AppRun.nextStarted(web, 5000);
        assertEquals("https://jsguide.example/demo.html", page.getExtras().getString("url"));
    }
}
