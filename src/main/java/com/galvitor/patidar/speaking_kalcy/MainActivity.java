/*
 * Runs a calculator screen whose display text is the expression itself: each key appends a fixed
 * token such as "1", "+", "x", "√", "e^", "sin" or "tangent", and the inverse-trig keys replace
 * the text instead. The equals key appends "=", hands the whole string to a new kalccy through
 * declair and shows what it returns. The mike key starts a speech recognizer with request code 10.
 * onActivityResult turns the first phrase into the same "…=" form, evaluates it the same way and
 * reads the result aloud through the TextToSpeech engine. That engine is built at the end of
 * onCreate and shut down in onDestroy.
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

import java.util.List;
import java.util.Locale;

/**
 * No expression is kept outside the text of box, so changing the token a key appends changes
 * exactly what declair receives.
 */
public class MainActivity extends AppCompatActivity {

    private Button help ;
    /**
     * Static, so the time of the last back press outlives this activity instance within the
     * process; it starts at 0, so the first press goes to the toast branch because 0 + 2000 is far
     * below the current time.
     */
    private static long back_pressed;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final int TIME_DELAY=2000;
    private Button one;
    private Button two;
    private Button three;
    private Button four;
    private Button five;
    private Button six;
    private Button seven;
    private Button eight;
    private Button nine;
    private Button zero;
    private Button dot;
    private Button sum;
    private Button subtract;
    private Button multiply;
    private Button divide;
    public Button EQUALTO;
    private Button BACK;
    public TextView box;
    private Button SIN;
    private Button COS;
    private Button TAN;
    private Button COSEC;
    private Button SEC;
    private Button COT;
    private Button OPEN;
    private Button CLOSE;
    private Button POWER;
    private Button CLEAR;
    public String str1 = " ";
    /**
     * Receives the string the equals handler last displayed; speech results are not stored here.
     */
    public String string1 = "";
    public String string2 = "";
    private Button factorial;
    private Button speaker;
    private Button mute;
    private Button mike;
    private TextView last;
    private Button root;
    private Button modulas;
    private Button epower;
    private Button turn;
    private Button tanin;
    private Button cotin;
    private Button sinin;
    private Button cosecin;
    private Button cosin;
    private Button secin;
    private Button log;
    private Button ln;
    /**
     * Replaced with a fresh instance before each evaluation, from both the equals key and speech
     * input.
     */
    kalccy calculator;
    /**
     * One Animation per key, all loaded in onCreate from the same bounce resource, so each key
     * plays its own copy.
     */
    Animation oneAnimation;
    Animation zeroAnimation;
    Animation dotAnimation;
    Animation sumAnimation;
    Animation subtractAnimation;
    Animation multiplyAnimation;
    Animation divideAnimation;
    Animation modulasAnimation;
    Animation rootAnimation;
    Animation epowerAnimation;
    Animation openAnimation;
    Animation twoAnimation;
    Animation closeAnimation;
    Animation tanAnimation;
    Animation cotAnimation;
    Animation sinAnimation;
    Animation cosecAnimation;
    Animation cosAnimation;
    Animation secAnimation;
    Animation factorialAnimation;
    Animation tanInAnimation;
    Animation cotInAnimation;
    Animation threeAnimation;
    Animation sinInAnimation;
    Animation cosecInAnimation;
    Animation cosInAnimation;
    Animation secInAnimation;
    Animation powerAnimation;
    Animation logAnimation;
    Animation lnAnimation;
    Animation backAnimation;
    Animation helpAnimation;
    Animation equalToAnimation;
    Animation fourAnimation;
    Animation muteAnimation;
    Animation mikeAnimation;
    Animation fiveAnimation;
    Animation sixAnimation;
    Animation sevenAnimation;
    Animation eightAnimation;
    Animation nineAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, since they look views
        // up in it and return null otherwise.
        setContentView(R.layout.activity_main);

        oneAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        twoAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        threeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        fourAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        fiveAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        sixAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        sevenAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        eightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        nineAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        zeroAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        dotAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        sumAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        subtractAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        multiplyAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        divideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        modulasAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        rootAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        epowerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        openAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        closeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        tanAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        cotAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        sinAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        cosecAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        cosAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        secAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        factorialAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        tanInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        cotInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        sinInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        cosecInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        cosInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        secInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        powerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        logAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        lnAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        backAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        helpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        equalToAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        muteAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        mikeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);








        // Each id must exist in activity_main; a null here would make the matching
        // setOnClickListener call below throw.
        help = (Button) findViewById(R.id.help);
        box = (TextView) findViewById(R.id.box) ;
        one = (Button) findViewById(R.id.one) ;
        two = (Button) findViewById(R.id.two) ;
        three = (Button) findViewById(R.id.three) ;
        four = (Button) findViewById(R.id.four) ;
        five = (Button) findViewById(R.id.five) ;
        six = (Button) findViewById(R.id.six) ;
        seven = (Button) findViewById(R.id.seven) ;
        eight = (Button) findViewById(R.id.eight) ;
        nine = (Button) findViewById(R.id.nine) ;
        zero = (Button) findViewById(R.id.zero) ;
        dot = (Button) findViewById(R.id.dot) ;
        multiply = (Button) findViewById(R.id.multiply) ;
        divide = (Button) findViewById(R.id.divide) ;
        sum = (Button) findViewById(R.id.add) ;
        subtract = (Button) findViewById(R.id.subtract) ;
        TAN = (Button) findViewById(R.id.tan) ;
        COT = (Button) findViewById(R.id.cot)  ;
        SIN =  (Button) findViewById(R.id.sin) ;
        COSEC =  (Button) findViewById(R.id.cosec)  ;
        COS =  (Button) findViewById(R.id.cos)  ;
        SEC =  (Button) findViewById(R.id.sec) ;
        POWER =  (Button) findViewById(R.id.power)  ;
        OPEN =  (Button) findViewById(R.id.open)  ;
        CLOSE =  (Button) findViewById(R.id.close) ;
        BACK =  (Button) findViewById(R.id.back)  ;
        EQUALTO =  (Button) findViewById(R.id.equalto) ;
        factorial = (Button) findViewById(R.id.factorial) ;
        mute = (Button) findViewById(R.id.mute) ;
        mike = (Button) findViewById(R.id.mike) ;
        last = (TextView) findViewById(R.id.last) ;
        turn = (Button) findViewById(R.id.turn) ;
        modulas = (Button) findViewById(R.id.modulas) ;
        root = (Button) findViewById(R.id.root) ;
        log = (Button) findViewById(R.id.log) ;
        ln = (Button) findViewById(R.id.ln) ;
        tanin = (Button) findViewById(R.id.tanin) ;
        cotin = (Button) findViewById(R.id.cotin) ;
        sinin = (Button) findViewById(R.id.sinin) ;
        cosecin = (Button) findViewById(R.id.cosecin) ;
        cosin = (Button) findViewById(R.id.cosin) ;
        secin = (Button) findViewById(R.id.secin) ;
        epower = (Button) findViewById(R.id.epower) ;





        // Lets the display scroll when an expression grows longer than its visible area.
        box.setMovementMethod(new ScrollingMovementMethod());




        // Opens the potrait screen as a new activity on top of this one.
        turn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent cn = new Intent(getApplicationContext(),potrait.class);
                startActivity(cn);

            }
        });




        // Taps on the display run a listener that returns at once, so they change nothing.
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return ;
            }
        });






        // Each digit handler reads the current text and writes it back with one character added,
        // then bounces its key; after "12", the three key gives "123".
        one.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                box.setText(box.getText() + "1");
                one.startAnimation(oneAnimation);
            }
        });


        two.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                box.setText(box.getText() + "2");
                two.startAnimation(twoAnimation);
            }
        });

        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                box.setText(box.getText() + "3") ;
                three.startAnimation(threeAnimation);
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "4") ;
                four.startAnimation(fourAnimation);

            }
        });

        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "5") ;
                five.startAnimation(fiveAnimation);
            }
        });

        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "6") ;
                six.startAnimation(sixAnimation);
            }
        });

        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "7") ;
                seven.startAnimation(sevenAnimation);
            }
        });

        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "8") ;
                eight.startAnimation(eightAnimation);
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "9") ;
                nine.startAnimation(nineAnimation);
            }
        });

        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "0");
                zero.startAnimation(zeroAnimation);
            }
        });

        // Nothing checks for a second dot in the same number, so "1.2." can be entered and is
        // passed on as typed.
        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + ".");
                dot.startAnimation(dotAnimation);
            }
        });

        sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Operators are appended with no spacing or checks, so "5+-2" reaches declair
                // exactly as typed.
                box.setText(box.getText() + "+");
                sum.startAnimation(sumAnimation);
            }
        });

        subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is one minus key, so a negative number is entered as "-" followed by its
                // digits.
                box.setText(box.getText() + "-");
                subtract.startAnimation(subtractAnimation);


            }
        });

        // Multiplication is written as the letter x, not *, so two times three is sent as "2x3".
        multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "x");
                multiply.startAnimation(multiplyAnimation);
            }
        });

        divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "/");
                divide.startAnimation(divideAnimation);
            }
        });

        modulas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The % sign is appended as a plain token; its meaning is left to declair.
                box.setText(box.getText() + "%");
                modulas.startAnimation(modulasAnimation);
            }
        });

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root key appends the single character √ before the operand, as in "√9".
                box.setText(box.getText() + "√");
                root.startAnimation(rootAnimation);
            }
        });

        epower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends two characters, e and ^, so one back press removes only the ^.
                box.setText(box.getText() + "e^");
                epower.startAnimation(epowerAnimation);
            }
        });



        OPEN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Brackets are not balanced here; "(" and ")" are single characters passed on as
                // typed.
                box.setText(box.getText() + "(");
                OPEN.startAnimation(openAnimation);
            }

        });


        CLOSE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                box.setText(box.getText() + ")");
                CLOSE.startAnimation(closeAnimation);
            }
        });
        //tan
        TAN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Tan appends the full word "tangent", while the other trig keys below append
                // their short names sin, cos, sec, cosec and cot.
                box.setText(box.getText() + "tangent");
                TAN.startAnimation(tanAnimation);
            }
        });

        //cot
        COT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "cot");
                COT.startAnimation(cotAnimation);
            }
        });

        //sin
        SIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "sin");
                SIN.startAnimation(sinAnimation);

            }
        });

        //cosec
        COSEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "cosec");
                COSEC.startAnimation(cosecAnimation);

            }
        });

        //cos
        COS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "cos");
                COS.startAnimation(cosAnimation);

            }
        });

        //sec
        SEC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "sec");
                SEC.startAnimation(secAnimation);

            }
        });

        //factorial
        factorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the nine-letter word factorial, which takes nine back presses to remove.
                box.setText(box.getText() + "factorial");
                factorial.startAnimation(factorialAnimation);

            }
        });

        //tanin
        tanin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inverse-trig keys call setText without reading the current text, so they
                // discard what was typed; pressing this after "0.5" leaves just "arctan".
                box.setText("arctan");
                tanin.startAnimation(tanInAnimation);

            }
        });

        //cotin
        cotin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arccot");
                cotin.startAnimation(cotInAnimation);

            }
        });

        //sinin
        sinin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arcsin");
                sinin.startAnimation(sinInAnimation);

            }
        });

        //cosecin
        cosecin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arccosec");
                cosecin.startAnimation(cosecInAnimation);

            }
        });

        //cosin
        cosin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arccos");
                cosin.startAnimation(cosInAnimation);

            }
        });

        //secin
        secin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText("arcsec");
                secin.startAnimation(secInAnimation);

            }
        });

        //power
        POWER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends ^ between two operands, as in "2^3", a separate token from the two
                // characters of the e^ key.
                box.setText(box.getText() + "^");
                POWER.startAnimation(powerAnimation);

            }
        });

        //log
        log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // log adds three letters and ln two; because the back key removes single
                // characters, a partly deleted "log" leaves "lo" in the expression.
                box.setText(box.getText() + "log");
                log.startAnimation(logAnimation);
            }
        });

        //ln
        ln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.setText(box.getText() + "ln");
                ln.startAnimation(lnAnimation);
            }
        });


        // A long press clears the whole expression; returning false reports the long press as not
        // consumed.
        BACK.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                BACK.startAnimation(backAnimation);
                    box.setText("");

                return false;
            }
        });

        BACK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes one character per tap, so "sin30" becomes "sin3"; an empty box takes the
                // else branch and stays empty.
                String delete= box.getText().toString();
                int length = delete.length();
                if (length>0)
                {
                    delete = delete.substring(0, length-1);
                    box.setText(delete);
                }
                else
                   box.setText("");


            }
        });




        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                help.startAnimation(helpAnimation);

                // The local Intent reuses the name help, hiding the button field for the rest of
                // this method.
                Intent help = new Intent(getApplicationContext(),help.class) ;
                startActivity(help);
            }
        });
        // Typed-input evaluation: bounce, build a fresh kalccy, append "=", then pass the whole
        // display text to declair.
        EQUALTO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                EQUALTO.startAnimation(equalToAnimation);

                try
                {
                    // If construction throws, the trace is printed and calculator keeps whatever
                    // instance it held before.
                    calculator = new kalccy();

                }
                catch(Exception e){e.printStackTrace();}
                        // The appended "=" is part of what declair receives, so "12x3" is sent as
                        // "12x3=".
                        box.setText(box.getText() + "=");
                        String n = box.getText().toString();
                        // Text equal to "=" alone means the box was empty before the press, so the
                        // box is cleared and declair is not called.
                        if(n.equals("="))
                        {
                            box.setText("");
                            return;
                        }
                        // The returned string replaces the expression, so if it is "36", a
                        // following "+" press gives "36+" and the result becomes the next operand.
                        String output = calculator.declair(n);

                        try{
                            box.setText(output);

                        }catch(Exception e)
                        {
                            box.setText("error") ;
                        }

                        string1 = output;



            }
        });





        // Stops any speech in progress; the box text is set to its own value, so the display stays
        // the same.
        mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mute.startAnimation(muteAnimation);

                if (speech != null) {
                    speech.stop();
                    box.setText(box.getText());
                }
            }
        });

        // Starts speech input; the recognizer is asked for free-form text rather than a fixed
        // phrase list.
        mike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mike.startAnimation(mikeAnimation);



                System.out.println("1");
                Intent takingSpeechInput = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                takingSpeechInput.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                // The default locale is sent as a language tag such as en-US, so recognition
                // follows the device language.
                takingSpeechInput.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
                System.out.println("2");

                // request code 10 is handled in onActivityResult
                if (takingSpeechInput.resolveActivity(getPackageManager()) != null)
                {
                    System.out.println("8");
                    startActivityForResult(takingSpeechInput, 10);

                }
                System.out.println("3");
            }
        });





        // Built at the end of onCreate; the engine binds asynchronously, and onInit sets UK
        // English whatever status it reports.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                speech.setLanguage(Locale.UK);

            }
        });





    }







    /**
     * Used by the mute key, onActivityResult and onDestroy; it is assigned only at the end of
     * onCreate.
     */
    TextToSpeech speech;
    // The speech engine is released with the screen, so a closed screen does not leak its connection.
    @Override
    protected void onDestroy()
    {
        speech.shutdown();
        super.onDestroy();
    }
    @Override
    public void onBackPressed()
    {
        // a second back press within TIME_DELAY ms kills the app
        if(back_pressed + TIME_DELAY > System.currentTimeMillis())
        {
            // Moves the whole task behind other tasks, then ends this process by its own pid
            // before the exit call.
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
        else
        {
            Toast.makeText(getBaseContext(), "press again to exit !" , Toast.LENGTH_SHORT).show();
        }
        // Recorded after both branches, so each press starts a new window: presses at 10000 and
        // 11500 ms exit because 12000 > 11500, while presses at 10000 and 12500 ms show the toast
        // twice.
        back_pressed=System.currentTimeMillis();

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        System.out.println("6");
        // The superclass runs first; only request code 10, the code the mike key uses, is handled
        // below.
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("7");
        if (requestCode == 10)
        {
            System.out.println("4");
            // A cancelled recognition gives a result code other than RESULT_OK, and then nothing
            // on screen changes.
            if (resultCode == RESULT_OK && data != null)
            {
                List<String> text = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first candidate phrase is used, with every space removed, so a spoken
                // "2 + 3" is shown as "2+3=".
                String calctext = text.get(0).replaceAll(" ", "");
                box.setText(calctext+"=");





                try
                {
                    calculator = new kalccy();
                }
                catch(Exception e){e.printStackTrace();}
                // The string read back from the box, with its trailing "=", has the same shape the
                // equals key sends to declair.
                String input =  box.getText().toString();
                String output = calculator.declair(input);

                if(output == "error")
                {
                    box.setText(output);
                    speech.speak(output, TextToSpeech.QUEUE_FLUSH, null);
                    return ;
                }


                try
                {
                    // parseDouble serves only as a test: a result that parses, such as "5.0", is
                    // shown and spoken, and anything else throws into the catch below.
                    Double.parseDouble(output);
                    box.setText(output);
                        // QUEUE_FLUSH drops anything still being spoken, so only this result is
                        // heard.
                        speech.speak(output, TextToSpeech.QUEUE_FLUSH, null);
                }

                catch(Exception ex3)
                {
                    // A non-numeric result clears the display and speaks a request to repeat
                    // instead of the result text.
                    output = "please speak correctly";
                    box.setText("");
                        speech.speak(output, TextToSpeech.QUEUE_FLUSH, null);
                }


            }

        }





    }
}
