/*
 * Runs the key, equals, back and speech checks against the potrait screen, reached the way a user
 * reaches it: by pressing turn on MainActivity and building the intent it started. Unlike
 * MainActivity, potrait copies the evaluated expression into the last view, so most tests here
 * also check that view. Shared helpers come from MainActivityTest.
 */
package com.galvitor.patidar.speaking_kalcy;

import static com.galvitor.patidar.speaking_kalcy.MainActivityTest.press;
import static com.galvitor.patidar.speaking_kalcy.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PotraitTest {

    private potrait activity;

    @Before
    public void turnFromTheLauncherScreen() {
        // No launch intent is needed here; MainActivity exists only so that turn produces the
        // intent potrait is built from.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        press(main, R.id.turn);
        // Building from the intent turn actually started passes along whatever turn put in it.
        activity = Robolectric.buildActivity(potrait.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void keysAppendTheirText() {
        MainActivityTest.keysAppendTheirTextAndBounce(activity);
    }

    @Test
    public void equalsMovesTheExpressionToLast() {
        press(activity, R.id.two, R.id.add, R.id.three, R.id.equalto);
        assertEquals("5", text(activity, R.id.box));
        // Equals shows the result in box and the expression, with its "=", in last.
        assertEquals("2+3=", text(activity, R.id.last));

        press(activity, R.id.sin, R.id.equalto);
        // A failed evaluation shows error in box but leaves last holding the previous successful
        // expression.
        assertEquals("error", text(activity, R.id.box));
        assertEquals("2+3=", text(activity, R.id.last));

        activity.findViewById(R.id.back).performLongClick();
        press(activity, R.id.equalto);
        assertEquals("", text(activity, R.id.box));
    }

    @Test
    public void backDeletesFromLastOnceTheBoxIsEmpty() {
        // After 1+1= the box holds the single digit 2, so this one back empties it.
        press(activity, R.id.one, R.id.add, R.id.one, R.id.equalto, R.id.back);
        assertEquals("", text(activity, R.id.box));
        // With the box empty, back trims last instead: "1+1=" becomes "1+1".
        press(activity, R.id.back);
        assertEquals("1+1", text(activity, R.id.last));

        press(activity, R.id.four);
        // A long click clears both box and last.
        activity.findViewById(R.id.back).performLongClick();
        assertEquals("", text(activity, R.id.box));
        assertEquals("", text(activity, R.id.last));
    }

    @Test
    public void turnOpensTheMainScreen() {
        press(activity, R.id.turn);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void speaksTheValueAndKeepsTheExpression() {
        MainActivityTest.addRecognizer();
        MainActivityTest.speak(activity, "2 x 3");
        assertEquals("6", text(activity, R.id.box));
        // Spoken input is echoed into last with its spaces dropped and "=" appended, so "2 x 3"
        // becomes "2x3=".
        assertEquals("2x3=", text(activity, R.id.last));
        assertEquals("6", shadowOf(activity.textToSpeech).getLastSpokenText());

        MainActivityTest.speak(activity, "abc");
        assertEquals("please speak correctly", shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    public void muteStopsSpeechAndKeepsTheBox() {
        press(activity, R.id.seven, R.id.mute);
        assertTrue(shadowOf(activity.textToSpeech).isStopped());
        assertEquals("7", text(activity, R.id.box));
    }

    @Test
    public void firstSystemBackAsksForASecond() {
        activity.onBackPressed();
        // This toast has no space before "!", unlike MainActivity's.
        assertEquals("press again to exit!", ShadowToast.getTextOfLatestToast());
    }
}
