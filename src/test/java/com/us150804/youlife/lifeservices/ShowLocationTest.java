/*
 * Starts ShowLocationActivity in two ways. In the first, isfromAct is 1 and a place is given in
 * the extras, and the page shows that place's name and coordinates as given. In the second there
 * are no extras: the location client's next fix and the geocoder's address for those coordinates
 * are preset first, and the page must name the place it found. In both cases the activity's ll
 * field gives the coordinates it settled on.
 */
package com.us150804.youlife.lifeservices;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.us150804.youlife.AppRun;
import com.us150804.youlife.R;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The map page: show a given place, or locate the user and name the place found. */
@RunWith(RobolectricTestRunner.class)
public class ShowLocationTest {

    @Test
    public void showsTheGivenPlace() throws Exception {
        MainActivity main = AppRun.startApp();
        ShowLocationActivity map = (ShowLocationActivity) AppRun.start(new Intent(main, ShowLocationActivity.class)
                .putExtra("isfromAct", 1).putExtra("mapx", 114.52).putExtra("mapy", 38.05).putExtra("address", "幸福家园南门"));
        assertEquals("幸福家园南门", ((TextView) map.findViewById(R.id.txt_map_name)).getText().toString());
        // mapy is read as the latitude and mapx as the longitude.
        assertEquals(38.05, map.ll.latitude, 1e-9);
    }

    @Test
    public void locatesTheUserAndNamesThePlace() throws Exception {
        MainActivity main = AppRun.startApp();
        LocationClient.setLocation(new BDLocation(38.0431, 114.5143, "石家庄市"));
        GeoCoder.putPlace(38.0431, 114.5143, "石家庄市", "长安区建设北大街1号");
        ShowLocationActivity map = (ShowLocationActivity) AppRun.start(new Intent(main, ShowLocationActivity.class));
        TextView name = map.findViewById(R.id.txt_map_name);
        // The name comes from a lookup after the location fix, so it is polled rather than read at
        // once.
        assertTrue(AppRun.waitFor(() -> name.getText().toString().contains("建设北大街1号"), 5000));
        assertEquals(114.5143, map.ll.longitude, 1e-9);
    }
}
