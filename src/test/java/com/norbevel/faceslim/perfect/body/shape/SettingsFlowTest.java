/*
 * Robolectric tests cover the settings screen and the screens it leads to: language, about, share,
 * rating, the language picker, and the about page's policy web page. Each test builds screens to
 * the resumed state and reads started intents from the shadow activity. The language code is
 * stored through PermissionPrefs and read back both by the settings label and by the language
 * list. The static rate and share flags on SettingScreenActivity are set to true before every
 * test, since static fields can keep values set by an earlier test.
 */
package com.norbevel.faceslim.perfect.body.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbevel.faceslim.perfect.body.shape.Activity.AboutScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.HomeScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.LanguageScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.SettingScreenActivity;
import com.norbevel.faceslim.perfect.body.shape.Activity.WebScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dialog.RateDialog;
import util.RateUtils;
import utils.PermissionPrefs;

@RunWith(RobolectricTestRunner.class)
public class SettingsFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        SettingScreenActivity.canRateApp = true;
        SettingScreenActivity.canShareApp = true;
    }

    /**
     * Builds any screen through create, start and resume, and returns the activity.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Share and feedback mail both wrap their real intent in a chooser. This checks the wrapper
     * and returns the inner intent stored under EXTRA_INTENT.
     */
    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void settingsShowsLanguageAndOpensAboutLanguageAndShare() {
        // The stored code fr must be shown as its English name, French.
        PermissionPrefs.putString(app, PermissionPrefs.KEY_LANGUAGE, "fr");
        SettingScreenActivity settings = open(SettingScreenActivity.class);
        assertEquals("French", ((TextView) settings.findViewById(R.id.tv_text_language)).getText().toString());

        settings.findViewById(R.id.llAbout).performClick();
        assertEquals(AboutScreenActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.llLanguage).performClick();
        assertEquals(LanguageScreenActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.llShare).performClick();
        Intent send = chosen(shadowOf(settings).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text must be the store listing address built from this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lowRatingSendsFeedbackMailMarksRatedAndHidesRateRow() {
        SettingScreenActivity settings = open(SettingScreenActivity.class);
        settings.findViewById(R.id.llRate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());

        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        dialog.findViewById(R.id.btnRate).performClick();
        Intent mail = chosen(shadowOf(settings).getNextStartedActivity());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getData().toString().startsWith("mailto:" + RateUtils.email));
        assertFalse(dialog.isShowing());
        assertTrue(RateUtils.isRated(settings));
        assertEquals(View.GONE, settings.findViewById(R.id.llRate).getVisibility());
    }

    @Test
    public void rateRowOnlyForUnpaidUsers() {
        SettingScreenActivity unpaid = open(SettingScreenActivity.class);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.llRate).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.v1).getVisibility());

        // Premium is only ever set by a test, in the prefs utils.AppUtils.isPremium reads.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("is_premium", true).commit();
        // commit() writes synchronously, so the screen built next already reads the flag. Both the
        // rate row and its divider v1 are hidden.
        SettingScreenActivity premium = open(SettingScreenActivity.class);
        assertEquals(View.GONE, premium.findViewById(R.id.llRate).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.v1).getVisibility());
    }

    @Test
    public void languageScreenMarksStoredOneAndAppliesTheChosenOne() {
        PermissionPrefs.putString(app, PermissionPrefs.KEY_LANGUAGE, "fr");
        LanguageScreenActivity screen = open(LanguageScreenActivity.class);
        RecyclerView list = screen.findViewById(R.id.rcvLanguage);
        // Measures and lays out the list at 1080×2400 so all eight rows are bound as children. The
        // German lookup and the highlighted-row search only see laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("French", selectedRowName(list));

        View german = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("German".equals(((TextView) row.findViewById(R.id.tvLang)).getText().toString())) german = row;
        }
        // Tapping the row only marks it. imgDone then stores de, applies that locale to the
        // screen's resources, and starts home with NEW_TASK and CLEAR_TASK, so the previous task
        // is cleared, before finishing.
        german.findViewById(R.id.ln_view_item).performClick();
        screen.findViewById(R.id.imgDone).performClick();

        assertEquals("de", PermissionPrefs.getString(app, PermissionPrefs.KEY_LANGUAGE, null));
        assertEquals("de", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeScreenActivity.class.getName(), home.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // The mask keeps only these two flags, so any extra flags on the intent do not fail the
        // check.
        assertEquals(flags, home.getFlags() & flags);
        assertTrue(screen.isFinishing());
    }

    /**
     * Returns the label of the row whose background was created from ic_lang_s, or null if none
     * has it. The inner assert fails if a second row also carries that background, so exactly one
     * row may be highlighted.
     */
    private static String selectedRowName(RecyclerView list) {
        String name = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shadowOf(row.getBackground()).getCreatedFromResId() == R.drawable.ic_lang_s) {
                assertEquals(null, name);
                name = ((TextView) row.findViewById(R.id.tvLang)).getText().toString();
            }
        }
        return name;
    }

    @Test
    public void aboutShowsVersionAndOpensPolicyPageWhoseBackCloses() {
        AboutScreenActivity about = open(AboutScreenActivity.class);
        assertEquals("Version 1.1.2", ((TextView) about.findViewById(R.id.txtVersion)).getText().toString());
        about.findViewById(R.id.txtPrivatePolicy).performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(WebScreenActivity.class.getName(), next.getComponent().getClassName());

        // The web screen is built with the intent the about page started, so it receives that
        // intent's extras. The WebView shadow records the last loaded URL, which must equal the
        // policy URL string, and back must finish the screen.
        WebScreenActivity web = Robolectric.buildActivity(WebScreenActivity.class, next).setup().get();
        WebView page = web.findViewById(R.id.web_view);
        assertEquals(web.getString(R.string.privacy_policy_url), shadowOf(page).getLastLoadedUrl());
        web.findViewById(R.id.imgBack).performClick();
        assertTrue(web.isFinishing());
    }
}
