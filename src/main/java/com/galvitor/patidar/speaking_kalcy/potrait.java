/*
 * Runs a calculator screen where each button adds a token to the `box` text view, and the equals
 * button or a spoken phrase sends the expression, with a trailing "=", to a new kalccy's declair
 * for evaluation. When the returned string parses as a number, it replaces the input and the
 * evaluated expression moves up into `last`. Spoken input goes to the platform speech recognizer
 * through startActivityForResult with request code 10. onActivityResult evaluates the first
 * transcription and reads the answer aloud through the TextToSpeech engine, which is created at
 * the end of onCreate and shut down in onDestroy. A static timestamp makes two back presses close
 * together exit the process.
 */
package com.galvitor.patidar.speaking_kalcy;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class potrait extends AppCompatActivity {

    /**
     * Width in milliseconds of the window in which a second back press exits instead of showing
     * the toast.
     */
    private static final int TIME_DELAY = 2000;
    /**
     * Static, so it is shared by every instance of this activity in the process; it starts at 0,
     * so the first back press after launch always falls outside the window and only shows the
     * toast.
     */
    private static long back_pressed;
    /**
     * One bounce Animation per button, all loaded from the same resource in onCreate; each click
     * handler starts only its own button's instance.
     */
    Animation animOne, animTwo, animThree, animFour, animFive, animSix, animSeven, animEight, animNine, animZero, animDot, animSum, animSubtract,
            animMultiply, animDivide, animModulas, animRoot, animEpower, animOpen, animClose, animTan, animCot, animSin, animCosec, animCos, animSec,
            animFactorial, animTanin, animCotin, animSinin, animCosecin, animCosin, animSecin, animPower, animLog, animLn, animBack, animHelp, animEqualto, animMute, animMike;

    /**
     * This field is shadowed by the local str1 in the back-button handler and is never read.
     */
    public String str1 = " ";
    /**
     * The input line: button handlers append tokens to it, and after a numeric evaluation it holds
     * the result, so further typing continues from that result.
     */
    public TextView box;
    private Button one, two, three, four, five, six, seven, eight, nine, zero, dot, multiply, divide, sum, subtract,
            OPEN, CLOSE, TAN, COT, SIN, COSEC, COS, SEC, POWER, help, BACK, factorial, mike, mute, speaker, turn, modulas, root, log, epower, ln, cotin, tanin, secin, sinin, cosin, cosecin;
    /**
     * Holds the last expression that evaluated to a number, "=" included; only a long press on
     * back or a spoken "error" result clears it.
     */
    private TextView last;
    /**
     * Set to whatever declair returned on each typed evaluation, whether or not it parsed as a
     * number.
     */
    public String string1 = "";
    public Button EQUALTO;
    public String string2 = "";
    /**
     * Replaced with a fresh kalccy before every evaluation, in both the equals handler and
     * onActivityResult.
     */
    kalccy calculator;

    /**
     * Created at the end of onCreate and released in onDestroy; the mute and speech-result paths
     * use it.
     */
    TextToSpeech textToSpeech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_potrait);


        animOne = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animTwo = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animThree = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animFour = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animFive = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSix = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSeven = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animEight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animNine = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animZero = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animDot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSum = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSubtract = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animMultiply = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animDivide = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animModulas = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animRoot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animEpower = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animOpen = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animClose = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animTan = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animCot = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animCosec = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animCos = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSec = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animFactorial = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animTanin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animCotin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSinin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animCosecin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animCosin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animSecin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animPower = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animLog = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animLn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animBack = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animHelp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animEqualto = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animMute = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        animMike = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);



        // Each id must exist in activity_potrait with the view type cast here, or the cast fails
        // when the screen starts.
        help = (Button) findViewById(R.id.help);
        box = (TextView) findViewById(R.id.box);
        one = (Button) findViewById(R.id.one);
        two = (Button) findViewById(R.id.two);
        three = (Button) findViewById(R.id.three);
        four = (Button) findViewById(R.id.four);
        five = (Button) findViewById(R.id.five);
        six = (Button) findViewById(R.id.six);
        seven = (Button) findViewById(R.id.seven);
        eight = (Button) findViewById(R.id.eight);
        nine = (Button) findViewById(R.id.nine);
        zero = (Button) findViewById(R.id.zero);
        dot = (Button) findViewById(R.id.dot);
        multiply = (Button) findViewById(R.id.multiply);
        divide = (Button) findViewById(R.id.divide);
        sum = (Button) findViewById(R.id.add);
        subtract = (Button) findViewById(R.id.subtract);
        TAN = (Button) findViewById(R.id.tan);
        COT = (Button) findViewById(R.id.cot);
        SIN = (Button) findViewById(R.id.sin);
        COSEC = (Button) findViewById(R.id.cosec);
        COS = (Button) findViewById(R.id.cos);
        SEC = (Button) findViewById(R.id.sec);
        POWER = (Button) findViewById(R.id.power);
        OPEN = (Button) findViewById(R.id.open);
        CLOSE = (Button) findViewById(R.id.close);
        BACK = (Button) findViewById(R.id.back);
        EQUALTO = (Button) findViewById(R.id.equalto);
        factorial = (Button) findViewById(R.id.factorial);
        mute = (Button) findViewById(R.id.mute);
        mike = (Button) findViewById(R.id.mike);
        last = (TextView) findViewById(R.id.last);
        turn = (Button) findViewById(R.id.turn);
        modulas = (Button) findViewById(R.id.modulas);
        root = (Button) findViewById(R.id.root);
        log = (Button) findViewById(R.id.log);
        ln = (Button) findViewById(R.id.ln);
        tanin = (Button) findViewById(R.id.tanin);
        cotin = (Button) findViewById(R.id.cotin);
        sinin = (Button) findViewById(R.id.sinin);
        cosecin = (Button) findViewById(R.id.cosecin);
        cosin = (Button) findViewById(R.id.cosin);
        secin = (Button) findViewById(R.id.secin);
        epower = (Button) findViewById(R.id.epower);

        // Lets both text views scroll when an expression is longer than the view can show.
        box.setMovementMethod(new ScrollingMovementMethod());
        last.setMovementMethod(new ScrollingMovementMethod());

        // Opens MainActivity without finishing this one, so this screen stays underneath on the
        // back stack.
        turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(intent);

            }
        });

        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Digit handlers only append a character; the input is never checked here, so malformed
        // input surfaces only on equals.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "1");

                one.startAnimation(animOne);
            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "2");

                two.startAnimation(animTwo);
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "3");

                three.startAnimation(animThree);
            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "4");

                four.startAnimation(animFour);
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "5");

                five.startAnimation(animFive);
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "6");

                six.startAnimation(animSix);
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "7");

                seven.startAnimation(animSeven);
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "8");

                eight.startAnimation(animEight);
            }
        });
        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "9");

                nine.startAnimation(animNine);
            }
        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "0");

                zero.startAnimation(animZero);
            }
        });
        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + ".");

                dot.startAnimation(animDot);
            }
        });
        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "+");

                sum.startAnimation(animSum);
            }
        });
        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "-");

                subtract.startAnimation(animSubtract);
            }
        });
        // Multiplication is entered as the letter "x", so declair receives "x", not "*".
        multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                box.setText(box.getText() + "x");

                multiply.startAnimation(animMultiply);
            }
        });
        divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "/");

                divide.startAnimation(animDivide);
            }
        });
        modulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "%");

                modulas.startAnimation(animModulas);
            }
        });
        // Appends the single "√" character.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "√");

                root.startAnimation(animRoot);
            }
        });

        // Appends two characters, "e^", so the exponent typed next follows the caret.
        epower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "e^");

                epower.startAnimation(animEpower);
            }
        });

        OPEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "(");

                OPEN.startAnimation(animOpen);
            }
        });

        CLOSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + ")");

                CLOSE.startAnimation(animClose);
            }
        });

        // Appends the full word "tangent", whereas the other trig buttons append short names such
        // as "sin" and "cos".
        TAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "tangent");

                TAN.startAnimation(animTan);
            }
        });

        COT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "cot");

                COT.startAnimation(animCot);
            }
        });


        SIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "sin");

                SIN.startAnimation(animSin);
            }
        });

        COSEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "cosec");

                COSEC.startAnimation(animCosec);
            }
        });


        COS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "cos");

                COS.startAnimation(animCos);
            }
        });

        SEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "sec");

                SEC.startAnimation(animSec);
            }
        });

        factorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "factorial");

                factorial.startAnimation(animFactorial);
            }
        });

        // Unlike the other keys, the inverse-trig handlers replace the whole input with the
        // function name. For example, "2+" becomes "arctan".
        tanin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arctan");

                tanin.startAnimation(animTanin);
            }
        });

        cotin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arccot");

                cotin.startAnimation(animCotin);
            }
        });

        sinin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arcsin");

                sinin.startAnimation(animSinin);
            }
        });

        cosecin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arccosec");

                cosecin.startAnimation(animCosecin);
            }
        });

        cosin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arccos");

                cosin.startAnimation(animCosin);
            }
        });

        secin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arcsec");

                secin.startAnimation(animSecin);
            }
        });

        // Appends the caret used for powers, the same symbol the e^ button writes after "e".
        POWER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "^");

                POWER.startAnimation(animPower);

            }
        });

        // Appends the letters "log" and leaves any operand to be typed after them.
        log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "log");

                log.startAnimation(animLog);

            }
        });

        ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "ln");

                ln.startAnimation(animLn);

            }
        });


        // Long press clears both the input and the previous expression
        BACK.setOnLongClickListener(new View.OnLongClickListener() {
            // Clears the input and the previous expression together.
            @Override
            public boolean onLongClick(View v) {
                BACK.startAnimation(animBack);
                box.setText("");
                last.setText("");
                // Returning false leaves the long press unconsumed, so the short-click handler can
                // also run on release; with both views just cleared it takes its first branch and
                // changes nothing.
                return false;
            }
        });

        // Short press deletes the last character of the input, or of the previous expression once the input is empty
        BACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both texts are read before any change, so each branch works on a snapshot of the
                // two views.
                String str1 = box.getText().toString();
                String str2 = last.getText().toString();
                int len1 = str1.length();
                int len2 = str2.length();

                // Nothing left in either view: setting last to empty keeps it empty.
                if (len2 == 0 && len1 == 0) {
                   last.setText("");
                } else if (len1 > 0) {
                    String trimmed = str1.substring(0, len1-1);

                    box.setText(trimmed);
                } else if (box.getText() != "" && len1 != 0) {
                    box.setText("");
                } else {
                    // Reached only when the input is empty and last is not, so len2-1 is at least
                    // 0. For example, "3+4=" becomes "3+4".
                    String trimmed = str2.substring(0, len2-1);
                    last.setText(trimmed);
                }

            }

        });

        // Opens the help screen on top of this one; the calculator's text stays as it was.
        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help.startAnimation(animHelp);
                Intent intent = new Intent(getApplicationContext(), help.class);

                startActivity(intent);
            }
        });


        EQUALTO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                EQUALTO.startAnimation(animEqualto);

                try {
                    calculator = new kalccy();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // "=" is appended before reading the text, so both declair and last see the
                // terminator. For example, "2+3" becomes "2+3=".
                box.setText(box.getText() + "=");
                String string = box.getText().toString();
                // Only the terminator is present, so nothing was typed: the input is cleared and
                // no evaluation runs.
                if (string.equals("=")) {
                    box.setText("");


                } else {

                    // declair gets the whole input, including the appended "=", and returns a
                    // string shown below only if it parses.
                    String str = calculator.declair(string);


                    try {
                        // The parse only checks the string; the parsed value is discarded and the
                        // returned string is shown as is.
                        Double.parseDouble(str);


                        // On a numeric result, the expression with "=" moves to last and the
                        // result replaces the input.
                        last.setText(string);

                        box.setText(str);

                    } catch (Exception e) {
                        // Any non-numeric return shows "error" in the input and leaves last
                        // holding the earlier expression.
                        box.setText("error");

                    }

                    // Runs after both branches, so the field holds the raw declair output even
                    // when "error" was displayed.
                    string1 = str;

                }

            }
        });


        // Stops speech in progress; before the engine exists the click only plays the animation.
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mute.startAnimation(animMute);
                if (textToSpeech != null) {

                    textToSpeech.stop();
                    box.setText(box.getText());


                }
            }
        });

        // Starts the platform speech recognizer for one free-form phrase in the device's default
        // language, sent as a language tag.
        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mike.startAnimation(animMike);
                System.out.println("1");
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                System.out.println("2");
                // When no installed activity handles the recognize intent, nothing starts and the
                // user gets no message.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    System.out.println("8");
                    // Request code 10 is the value onActivityResult checks before reading the
                    // transcription.
                    startActivityForResult(intent, 10);

                }
                System.out.println("3");

            }
        });

        // Engine setup is asynchronous; the language is set to Locale.UK inside onInit, once the
        // engine has called back.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                textToSpeech.setLanguage(Locale.UK);
            }
        });
    }


    // The speech engine is released with the screen, so a closed screen does not leak its connection.
    @Override
    protected void onDestroy() {
        // Releases the speech engine's connection before the activity itself is torn down.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    // A second back press within TIME_DELAY milliseconds exits the app
    @Override
    public void onBackPressed() {

        // With TIME_DELAY 2000, a press at t shows the toast and stores t. A second press at
        // t+1500 exits, since t+2000 > t+1500. A press at t+2500 shows the toast again and
        // restarts the window.
        if (back_pressed + TIME_DELAY > System.currentTimeMillis()) {
            // Sends the task to the background, then ends the process and the VM, so the app stops
            // instead of just leaving this screen.
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else {
            Toast.makeText(getBaseContext(), "press again to exit!", Toast.LENGTH_SHORT).show();
        }
        // Updated after both branches, so each press that does not exit starts a new window.
        back_pressed = System.currentTimeMillis();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("6");
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("7");
        // Only the recognizer request from the mike button is handled; other results stop at
        // super.
        if (requestCode == 10) {
            System.out.println("4");
            // A cancelled recognition or missing data leaves the input as it was.
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the top transcription is used. Spaces are removed so spoken "2 + 3" becomes
                // "2+3", and the equals path's "=" is then appended.
                String string = result.get(0).replaceAll(" ", "");

                box.setText(string + "=");

                try {
                    calculator = new kalccy();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reads back the text just written, so string1 is the transcription plus "=", and
                // this local hides the field of the same name.
                String string1 = box.getText().toString();
                String string2 = calculator.declair(string1);
                // Compares with ==, matching only when declair returns this very String object,
                // not merely equal text.
                if (string2 == "error") {
                    last.setText("");
                    box.setText(string2);
                    // This path clears last as well as speaking the word "error".
                    textToSpeech.speak(string2, TextToSpeech.QUEUE_FLUSH, null);
                } else {
                    try {
                        // As on the equals path, the parse only checks the result; a number moves
                        // the expression to last and is spoken, with QUEUE_FLUSH dropping any
                        // speech still queued.
                        Double.parseDouble(string2);

                        last.setText(string1);
                        box.setText(string2);
                        textToSpeech.speak(string2, TextToSpeech.QUEUE_FLUSH, null);
                    } catch (Exception e) {
                        // A non-numeric result clears the input and speaks a prompt instead; last
                        // keeps its earlier expression.
                        box.setText("");
                        textToSpeech.speak("please speak correctly", TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
            }
        }
    }
}
