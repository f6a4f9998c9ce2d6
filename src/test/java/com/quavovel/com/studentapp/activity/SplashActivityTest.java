/*
 * Exercises SplashActivity under Robolectric through its agreement panel, the panel's two links,
 * the agree and decline buttons and a deep-link launch. It checks the started intents, whether the
 * screen finishes and the isFirstPrivacyPolicy preference. Started activities queue on the
 * application's shadow until nextStarted removes them, so assertNull proves no further start was
 * recorded.
 */
package com.quavovel.com.studentapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.quavovel.com.studentapp.MainActivity;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.activity.login.LoginActivity;
import com.quavovel.com.studentapp.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the agreement on the first run, then MainActivity; decline; the deep link. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Removes and returns the next recorded start from the application's queue, or null when the
     * queue is empty.
     */
    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsAgreementThenAgreeOpensMainAndLaterRunsSkipIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // On the first run the agreement panel is visible and nothing starts until the user
        // answers.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rela_splash).getVisibility());
        assertNull(nextStarted());

        splash.findViewById(R.id.btnYes).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Agreeing stores isFirstPrivacyPolicy as true; false is getParam's default when nothing
        // is stored.
        assertTrue((Boolean) SharedPreferencesUtils.getParam(splash, "isFirstPrivacyPolicy", false));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag stored, a second launch hides the panel and goes straight to MainActivity.
        assertEquals(View.GONE, again.findViewById(R.id.rela_splash).getVisibility());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void declineClosesWithoutConsentAndTheLinksOpenTheAgreements() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView text = splash.findViewById(R.id.tv_splash);
        // The agreement text carries exactly two clickable spans; the second opens WebViewActivity
        // with the user extra 隐私条款.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(text);
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私条款", web.getStringExtra("user"));

        splash.findViewById(R.id.btnNo).performClick();
        // Declining finishes the screen, starts nothing and leaves the preference at its default
        // of false.
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertFalse((Boolean) SharedPreferencesUtils.getParam(splash, "isFirstPrivacyPolicy", false));
    }

    @Test
    public void deepLinkOpensMainAndLoginWhenLoggedOut() {
        // A view intent with type=1, sent while no userId is stored.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("quavovel://studentapp?type=1"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // The most recent start comes first: LoginActivity opens above MainActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Once a userId is stored, the same link starts MainActivity alone, and the assertNull
        // after it confirms that nothing else starts.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", "1");
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }
}
