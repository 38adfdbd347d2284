/*
 * Drives MainActivity under Robolectric. Each test launches it from the package's launch intent,
 * clicks keys by view id and reads text views back. The static helpers are shared with
 * PotraitTest, so they must hold for both screens. Speech input is simulated by registering a
 * recognizer with the shadow package manager and feeding a result intent back for request code 10.
 * Spoken output is read from the shadow text-to-speech engine.
 */
package com.galvitor.patidar.speaking_kalcy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void launch() {
        // Resolving the launch intent, instead of building MainActivity directly, also checks that
        // MainActivity is the package's launcher entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, so views and click
        // listeners exist before any test presses a key.
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Clicks the keys with these ids, in order. */
    static void press(Activity activity, int... ids) {
        for (int id : ids) {
            // performClick returns true only when a click listener is attached, so a key with no
            // handler fails here.
            assertTrue(activity.findViewById(id).performClick());
        }
    }

    /**
     * The cast means every id passed must name a TextView or one of its subclasses.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Registers a speech recognizer with the package manager, as a device that has one. */
    static void addRecognizer() {
        // Any ResolveInfo for ACTION_RECOGNIZE_SPEECH is enough, because Robolectric only records
        // the started intent and never launches this activity.
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "recognizer";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
    }

    /** Presses mike and hands the recognizer's result back to the activity. */
    static void speak(Activity activity, String heard) {
        press(activity, R.id.mike);
        // Robolectric records the intent instead of starting anything, so this is the request mike
        // just made. Code 10 is what the result is delivered back under.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10, request.requestCode);
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
        // The result carries a single match, the whole heard string, under EXTRA_RESULTS with
        // RESULT_OK.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard))));
    }

    @Test
    public void opensWithEveryView() {
        int[] ids = {R.id.box, R.id.last, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
                R.id.seven, R.id.eight, R.id.nine, R.id.zero, R.id.dot, R.id.add, R.id.subtract, R.id.multiply,
                R.id.divide, R.id.modulas, R.id.root, R.id.epower, R.id.power, R.id.open, R.id.close, R.id.tan,
                R.id.cot, R.id.sin, R.id.cosec, R.id.cos, R.id.sec, R.id.factorial, R.id.tanin, R.id.cotin,
                R.id.sinin, R.id.cosecin, R.id.cosin, R.id.secin, R.id.log, R.id.ln, R.id.back, R.id.equalto,
                R.id.mute, R.id.mike, R.id.turn, R.id.help};
        for (int id : ids) {
            // The resource entry name is the failure message, so a missing view is reported by
            // name rather than by number.
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }
    }

    /** Each key appends its text to the box and bounces; the inverse keys replace the box. */
    static void keysAppendTheirTextAndBounce(Activity activity) {
        press(activity, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven, R.id.eight,
                R.id.nine, R.id.zero, R.id.dot, R.id.add, R.id.subtract, R.id.multiply, R.id.divide, R.id.modulas,
                R.id.root, R.id.epower, R.id.power, R.id.open, R.id.close, R.id.tan, R.id.cot, R.id.sin,
                R.id.cosec, R.id.cos, R.id.sec, R.id.factorial, R.id.log, R.id.ln);
        // One concatenated string checks every key at once: multiply appends x and tan appends
        // tangent, not the key's short label.
        assertEquals("1234567890.+-x/%√e^^()tangentcotsincoseccossecfactoriallogln", text(activity, R.id.box));
        // Only the last key pressed is checked for a running animation.
        assertNotNull(activity.findViewById(R.id.ln).getAnimation());

        int[] inverse = {R.id.tanin, R.id.cotin, R.id.sinin, R.id.cosecin, R.id.cosin, R.id.secin};
        String[] shown = {"arctan", "arccot", "arcsin", "arccosec", "arccos", "arcsec"};
        // Each inverse key replaces the whole box instead of appending, so after each press the
        // box holds only that key's name.
        for (int i = 0; i < inverse.length; i++) {
            press(activity, inverse[i]);
            assertEquals(shown[i], text(activity, R.id.box));
        }
    }

    @Test
    public void keysAppendTheirText() {
        keysAppendTheirTextAndBounce(activity);
    }

    @Test
    public void equalsShowsTheValue() {
        press(activity, R.id.two, R.id.add, R.id.three, R.id.equalto);
        // A whole-number result shows as 5, not 5.0, unlike the command-line calculator.
        assertEquals("5", text(activity, R.id.box));

        press(activity, R.id.back);
        // After back deletes the single digit, equals on an empty box leaves it empty rather than
        // showing error.
        press(activity, R.id.equalto);
        assertEquals("", text(activity, R.id.box));
    }

    @Test
    public void backDeletesOneCharacterAndLongClickClears() {
        press(activity, R.id.one, R.id.two);
        press(activity, R.id.back);
        assertEquals("1", text(activity, R.id.box));
        press(activity, R.id.three);
        // A long click on back clears the whole box in one step, after the short click has removed
        // only the 2.
        activity.findViewById(R.id.back).performLongClick();
        assertEquals("", text(activity, R.id.box));
    }

    @Test
    public void helpOpensTheUsageText() {
        press(activity, R.id.help);
        Intent started = shadowOf(activity).getNextStartedActivity();
        // help is checked by the class name of the started component, then built from that same
        // intent.
        assertEquals(help.class.getName(), started.getComponent().getClassName());

        help screen = Robolectric.buildActivity(help.class, started).setup().get();
        TextView usage = (TextView) screen.findViewById(R.id.help);
        // The usage text must begin with this banner and scroll through ScrollingMovementMethod.
        assertTrue(usage.getText().toString().startsWith("--------speaking-------"));
        assertTrue(usage.getMovementMethod() instanceof ScrollingMovementMethod);
    }

    @Test
    public void turnOpensThePortraitScreen() {
        press(activity, R.id.turn);
        assertEquals(potrait.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void speaksTheValueOfWhatWasSaid() {
        press(activity, R.id.mike);
        // With nothing resolving the speech intent, mike starts nothing, so addRecognizer must run
        // before speak.
        assertNull("no recognizer, nothing started", shadowOf(activity).getNextStartedActivityForResult());
        addRecognizer();
        // The spoken "2 x 3" is evaluated, and 6 goes both to the box and to the speech engine.
        speak(activity, "2 x 3");
        assertEquals("6", text(activity, R.id.box));
        assertEquals("6", shadowOf(activity.speech).getLastSpokenText());

        // Speech that does not parse clears the box and speaks a prompt instead of a value.
        speak(activity, "abc");
        assertEquals("", text(activity, R.id.box));
        assertEquals("please speak correctly", shadowOf(activity.speech).getLastSpokenText());
    }

    @Test
    public void muteStopsSpeechAndKeepsTheBox() {
        press(activity, R.id.seven);
        press(activity, R.id.mute);
        // Mute stops the text-to-speech engine but leaves the typed expression in place.
        assertTrue(shadowOf(activity.speech).isStopped());
        assertEquals("7", text(activity, R.id.box));
    }

    @Test
    public void firstSystemBackAsksForASecond() {
        // A single onBackPressed only shows a toast. Its text differs from potrait's by the space
        // before the exclamation mark.
        activity.onBackPressed();
        assertEquals("press again to exit !", ShadowToast.getTextOfLatestToast());
    }
}
