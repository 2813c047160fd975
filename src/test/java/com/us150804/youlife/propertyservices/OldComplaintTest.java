/*
 * Covers the complaint screen opened by the Home complaint key: loading the community's
 * properties, picking one from a dialog, writing and sending, then the list of my complaints. Both
 * tests go through the same steps. The first checks what the backend stored and that the complaint
 * shows in the user's list. The second checks that none of the three calls shows up in the
 * backend's cleartext record.
 */
package com.us150804.youlife.propertyservices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.mine_old.Me_Complaint;
import com.us150804.youlife.propertypay.PropertyRun;
import com.us150804.youlife.server.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The old complaint screen the Home 'complaint' key opens: choose the property, write, send, then my complaints. */
@RunWith(RobolectricTestRunner.class)
public class OldComplaintTest {

    @Test
    public void complainToTheCommunitysProperty() throws Exception {
        // A fresh backend whose complaint list starts empty, so the new complaint is read at index
        // 0 below.
        Backend backend = Backend.start();
        Intent intent = PropertyRun.tapQuickKey("complaint", "0100060000");
        assertEquals(Complaint.class.getName(), intent.getComponent().getClassName());
        // The cast lets the test poll the screen's compropertylist field directly for the loaded
        // properties.
        Complaint screen = (Complaint) AppRun.start(intent);
        // the screen loads the community's properties behind its loading dialog; then the user picks one
        assertTrue(AppRun.waitFor(() -> screen.compropertylist.size() > 0, 8000));

        screen.findViewById(R.id.Complaint_Txt_SelectComm).performClick();
        // The dialog can appear before its list is set up, so both are waited for.
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.buildings_listview) != null, 8000));
        Dialog properties = ShadowDialog.getLatestDialog();
        ListView list = properties.findViewById(R.id.buildings_listview);
        assertEquals(1, list.getAdapter().getCount());   // only the user's community's property
        // Builds row 0's view through the adapter so the click passes a real row view to the
        // listener.
        View first = list.getAdapter().getView(0, null, list);
        list.performItemClick(first, 0, 0);
        assertEquals("幸福物业", ((TextView) screen.findViewById(R.id.Complaint_Txt_SelectComm)).getText().toString());

        ((EditText) screen.findViewById(R.id.Complaint_Edt)).setText("垃圾站夜里清运太吵");
        screen.findViewById(R.id.Complaint_Txt_Publish).performClick();
        Intent records = AppRun.nextStarted(screen, 8000);
        assertEquals(Me_Complaint.class.getName(), records.getComponent().getClassName());
        JsonObject sent = backend.state.list("complaints").get(0).getAsJsonObject();
        // The chosen property reaches the server as its id, not as the name shown on screen.
        assertEquals("41", sent.get("propertyid").getAsString());
        assertEquals("垃圾站夜里清运太吵", sent.get("content").getAsString());

        Activity mine = AppRun.start(records);
        // My complaints is fetched again, so the text showing there proves the server returned it.
        assertTrue(AppRun.waitFor(() -> AppRun.withText(mine.getWindow().getDecorView(), "垃圾站夜里清运太吵") != null, 8000));
    }

    /** The property list, the complaint and my complaints send the token over https. */
    @Test
    public void complaintTravelsOverHttps() throws Exception {
        // Runs the same steps as the test above, but only checks how the calls travelled.
        Backend backend = Backend.start();
        Complaint screen = (Complaint) AppRun.start(PropertyRun.tapQuickKey("complaint", "0100060000"));
        assertTrue(AppRun.waitFor(() -> screen.compropertylist.size() > 0, 8000));
        screen.findViewById(R.id.Complaint_Txt_SelectComm).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.buildings_listview) != null, 8000));
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.buildings_listview);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((EditText) screen.findViewById(R.id.Complaint_Edt)).setText("垃圾站夜里清运太吵");
        screen.findViewById(R.id.Complaint_Txt_Publish).performClick();
        AppRun.start(AppRun.nextStarted(screen, 8000));
        // My complaints is the last of the three calls, so once it is logged the property list and
        // the complaint have been sent too.
        assertTrue(AppRun.waitFor(() -> backend.log.toString().contains("api.community.example /complaint/getusercomplaint"), 8000));
        // Read only after that point, so all three calls have had their chance to appear in it.
        String sent = backend.cleartext.toString();
        assertFalse(sent.contains("api.community.example /property/getcomproperty"));
        assertFalse(sent.contains("api.community.example /complaint/addcomplaint"));
        assertFalse(sent.contains("api.community.example /complaint/getusercomplaint"));
    }
}
