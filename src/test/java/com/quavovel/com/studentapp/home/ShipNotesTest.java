/*
 * Checks that two shipment screens pick which note line to show from the relationMajorType string
 * extra of the intent that starts them.
 */
package com.quavovel.com.studentapp.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.ShipLoadingActivity;
import com.quavovel.com.studentapp.activity.ShipMoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipment notes show the part of the student's kind of major (relationMajorType). */
@RunWith(RobolectricTestRunner.class)
public class ShipNotesTest {

    @Test
    public void notesFollowTheKindOfMajor() {
        Intent other = new Intent(RuntimeEnvironment.getApplication(), ShipMoneyActivity.class).putExtra("relationMajorType", "2");
        // setup() runs create, start and resume, so the views have their visibility settled before
        // the assertions read them; kind "2" hides the first note line and shows the third.
        ShipMoneyActivity money = Robolectric.buildActivity(ShipMoneyActivity.class, other).setup().get();
        assertEquals(View.GONE, money.findViewById(R.id.line_ship_one).getVisibility());
        assertEquals(View.VISIBLE, money.findViewById(R.id.line_shipmoney_three).getVisibility());

        // no extra counts as a related major
        ShipLoadingActivity loading = Robolectric.buildActivity(ShipLoadingActivity.class).setup().get();
        // The loading screen is built with no intent extras at all, and its first note line still
        // shows.
        assertEquals(View.VISIBLE, loading.findViewById(R.id.line_shiploading_one).getVisibility());
    }
}
