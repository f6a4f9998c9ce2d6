/*
 * Walks the kindergarten map end to end: it taps the first marker, follows the bottom sheet's
 * detail link to the kindergarten page and collects it there, then opens a new map, switches on
 * the star filter and checks that the one marker left has the same name. Markers are the views of
 * the stubbed AMap, in the order they were added.
 */
package com.quavovel.com.studentapp.recruit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.TestSupport;
import com.quavovel.com.studentapp.activity.KindBottomSheetActivity;
import com.quavovel.com.studentapp.activity.kndergard.KinderRecrNewAcitivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The map of kindergartens (AMap stand-in): markers, the company page, favourites only. */
@RunWith(RobolectricTestRunner.class)
public class RecruitMapTest {

    @Test
    public void mapMarkersOpenTheCompanyPage() {
        Application app = RecruitJobsTest.login();
        KindBottomSheetActivity map = Robolectric.buildActivity(KindBottomSheetActivity.class,
                new Intent(app, KindBottomSheetActivity.class).putExtra("filter", "{}").putExtra("listType", "1")).setup().get();
        MapView mapView = map.findViewById(R.id.mapView);
        // Three or more markers show that the listing has loaded, which gives the later
        // single-marker check a larger count to shrink from.
        TestSupport.waitFor(() -> mapView.getMap().getMapScreenMarkers().size() >= 3);
        mapView.getMap().getMapScreenMarkers().get(0).view.performClick();
        RecruitJobsTest.idle();
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll__bottom).getVisibility());
        // The name is read here so that the detail page and the filtered map can both be matched
        // against it.
        String kind = ((TextView) map.findViewById(R.id.tv_kindName)).getText().toString();
        map.findViewById(R.id.tv_detail).performClick();
        Intent open = RecruitJobsTest.started(KinderRecrNewAcitivity.class);
        // Robolectric records started activities without launching them, so the captured intent is
        // built into a page by hand.
        KinderRecrNewAcitivity page = Robolectric.buildActivity(KinderRecrNewAcitivity.class, open).setup().get();
        TextView name = page.findViewById(R.id.tv_kindName);
        TestSupport.waitFor(() -> kind.equals(name.getText().toString()));

        // collect it: the map's "favourites only" then shows just this kindergarten
        page.findViewById(R.id.iv_see).performClick();
        TestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh map is built so that its listing is fetched after the favourite was saved.
        KindBottomSheetActivity again = Robolectric.buildActivity(KindBottomSheetActivity.class,
                new Intent(app, KindBottomSheetActivity.class).putExtra("filter", "{}").putExtra("listType", "1")).setup().get();
        MapView againView = again.findViewById(R.id.mapView);
        TestSupport.waitFor(() -> againView.getMap().getMapScreenMarkers().size() >= 3);
        again.findViewById(R.id.cb_star).performClick();
        // Exactly one marker requires that the account has no other favourite kindergarten.
        TestSupport.waitFor(() -> againView.getMap().getMapScreenMarkers().size() == 1);
        againView.getMap().getMapScreenMarkers().get(0).view.performClick();
        RecruitJobsTest.idle();
        assertEquals(kind, ((TextView) again.findViewById(R.id.tv_kindName)).getText().toString());
    }
}
