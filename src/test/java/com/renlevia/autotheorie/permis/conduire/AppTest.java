/*
 * Robolectric tests that drive MainActivity, Levels and Quiz through clicks and check the intents,
 * dialogs, preferences and views they produce. launch must run first: it stores the activity in
 * main, which prop, agree and flag read. click performs a click, runs pending main-looper work and
 * returns the next started activity's intent, or null when none was started. Preferences persist
 * within a test, so a value saved before launch is what the activity reads.
 */
package com.renlevia.autotheorie.permis.conduire;

import static android.app.AlertDialog.*;
import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.*;

import com.renlevia.autotheorie.permis.conduire.Util.LangueData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity main;

    MainActivity launch(Intent intent) {
        // setup runs create through resume; the extra pause and resume also run the activity's
        // return-to-foreground path.
        return main = buildActivity(MainActivity.class, intent).setup().pause().resume().get();
    }

    Intent click(Button button) {
        button.performClick();
        // Idling lets work posted by the click run before the started activity is read.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity consumes the intent, so each started activity is returned once.
        return shadowOf(getApplication()).getNextStartedActivity();
    }

    Intent click(int button) {
        // Takes a DialogInterface button constant such as BUTTON_NEGATIVE from the latest dialog.
        return click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
    }

    RadioButton prop(int id) {
        return main.Langueform.findViewById(id);
    }

    Intent agree() {
        return click(main.Langueform.findViewById(R.id.agree));
    }

    int flag() {
        return shadowOf(main.MainBinding.lanicon.getDrawable()).getCreatedFromResId();
    }

    void assertStarts(Class<?> activity, int mode, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getIntExtra("Mode", 0));
    }

    /**
     * A negative index checks nothing, so that step clicks next with no answer selected; with no
     * Level extra, modes 1 and 2 use level 0.
     */
    Quiz quiz(int mode, int... answers) {
        Quiz quiz = buildActivity(Quiz.class, new Intent().putExtra("Mode", mode)).setup().get();
        for (int index : answers) {
            if (index >= 0) quiz.answer(index).setChecked(true);
            click(quiz.findViewById(R.id.next));
        }
        return quiz;
    }

    @Test
    public void launchAndFirstRun() {
        assertEquals(VISIBLE, launch(null).MainBinding.bgl.getVisibility());
        assertEquals(main.getColor(R.color.color1), main.getWindow().getStatusBarColor());
        // On first run no language is stored, so the popup opens at once; agreeing with nothing
        // picked starts nothing and saves nothing.
        assertTrue(main.Langueform.isShowing());
        assertNull(agree());
        assertEquals("", LangueData.get(main));
    }

    @Test
    public void languageChoice() {
        // Saving "de" before launch makes the language button show the German flag and pre-check
        // Prop3.
        LangueData.saves(getApplication(), "de");
        launch(null).MainBinding.langbtn.performClick();
        assertEquals(R.drawable.germany, flag());
        assertTrue(prop(R.id.Prop3).isChecked());
        assertNull(agree());
        main.MainBinding.langbtn.performClick();
        prop(R.id.Prop4).setChecked(true);
        // Agreeing after picking Prop4 returns an intent that relaunches MainActivity, now with
        // the Italian flag and locale.
        launch(agree());
        assertEquals(R.drawable.italy, flag());
        assertEquals("it", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void quizLearnExamAndLevels() {
        var screen = launch(null).MainBinding;
        // Buttons map to modes: quiz opens Levels in mode 1, start opens Quiz in mode 3 with every
        // question, learn opens Levels in mode 2.
        assertStarts(Levels.class, 1, click(screen.quizbtn));
        assertStarts(Quiz.class, 3, click(screen.startbtn));
        Intent learn = click(screen.learnbtn);
        assertStarts(Levels.class, 2, learn);
        Levels levels = buildActivity(Levels.class, learn).setup().get();
        ((ListView) shadowOf(levels).getContentView()).performItemClick(null, 1, 0);
        Intent quiz = shadowOf(levels).getNextStartedActivity();
        assertStarts(Quiz.class, 2, quiz);
        assertEquals(1, quiz.getIntExtra("Level", 0));
    }

    @Test
    public void quizScreen() {
        // In mode 2 answer 1 is pre-checked, so the first level-0 record stores "2" as its right
        // answer.
        assertTrue(quiz(2).answer(1).isChecked());
        // 0 is checked and next moves to question 1; then -1 leaves nothing checked, so next
        // returns early and current stays 1.
        assertEquals(1, quiz(1, 0, -1).current);
        quiz(1, 0, 2);
        // Level 0 holds two questions: 0 is wrong for the first and 2 right for the second, giving
        // 1/2.
        assertEquals("1/2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        quiz(3, 1, 2, 0, 3);
        // Mode 3 takes all four records, and the picks 1, 2, 0, 3 match every right answer, giving
        // 4/4.
        assertEquals("4/4", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void shareMoreAppsAndBackKey() {
        // The share button starts a chooser, and the wrapped send intent is read from
        // EXTRA_INTENT.
        Intent send = click(launch(null).MainBinding.sharebtn).getParcelableExtra(Intent.EXTRA_INTENT);
        String page = "play.google.com/store/apps/details?id=" + main.getPackageName();
        // Type, subject and text are joined so that one assertion checks all three.
        assertEquals("text/plain" + main.getString(R.string.app_name) + "https://" + page,
                send.getType() + send.getStringExtra(Intent.EXTRA_SUBJECT) + send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(main.getString(R.string.play_store_more_apps), click(main.MainBinding.morebtn).getDataString());
        // Key code 4 is KEYCODE_BACK, which opens the exit dialog; its negative button opens the
        // market link.
        main.onKeyDown(4, null);
        assertEquals("market://details?id=" + main.getPackageName(), click(BUTTON_NEGATIVE).getDataString());
        // From here starting an unresolvable intent fails, and only the http page is made
        // resolvable, so the negative button must fall back to the web address.
        shadowOf(getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + page));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        main.onKeyDown(4, null);
        assertEquals(web.getData(), click(BUTTON_NEGATIVE).getData());
        main.onKeyDown(4, null);
        // The positive button of the back dialog finishes the activity.
        click(BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerAndConsent() {
        var screen = launch(null).MainBinding;
        // With the default network country the consent button is visible and the container holds
        // exactly one banner.
        assertEquals(VISIBLE, screen.BtnGdpr.getVisibility());
        assertEquals(1, screen.adView.getChildCount());
        screen.BtnGdpr.performClick();
        // Answering No stores NON_PERSONALIZED and reloads the banner with npa=1, which the stub
        // labels as non-personalized.
        click(BUTTON_NEGATIVE);
        assertEquals("Ad (non-personalized)", ((TextView) screen.adView.getChildAt(0)).getText());
        // "ch" is not in the stub's country list, so a fresh launch hides the consent button.
        shadowOf(main.getSystemService(TelephonyManager.class)).setNetworkCountryIso("ch");
        assertEquals(INVISIBLE, launch(null).MainBinding.BtnGdpr.getVisibility());
    }
}
