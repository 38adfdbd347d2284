/*
 * Shows a screen whose scrollable text lists the spoken phrases that stand for arithmetic and
 * trigonometric expressions.
 */
package com.galvitor.patidar.speaking_kalcy;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

public class help extends AppCompatActivity {
    /**
     * Holds the TextView with id help from the activity_help layout, bound in onCreate.
     */
    private TextView help;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // The layout has to be set before this lookup, or findViewById finds no view.
        help= (TextView) findViewById(R.id.help);
        // ScrollingMovementMethod lets this TextView scroll its own text, so help lines taller
        // than the view stay reachable.
        help.setMovementMethod(new ScrollingMovementMethod());
        // Each line pairs an expression with the phrase to speak for it.
        help.setText("--------speaking-------\n\n" +
                "1-for 2+2:-"+"speak -two plus two"+"\n"+
                "2-for 2x2:-" +"speak -two multiply by two"+"\n"+
                "3-for 2/2:-" +"speak -two divideby two"+"\n"+
                "4-for 2-2:-" +"speak -two minus two"+"\n"+
                "5-for 2^2:-" +"speak -two to the power two"+"\n\n"+
                "**for trignometric expression\n"+
                "1-speak tangent45 or tangent four five :- "+" for tan45"+"\n"+
                "2-speak cot45 :- " + "for cot45 "+"\n"+
                "3-speak sin45 :- " + "for sin45"+"\n"+
                "4-speak coesc45 :- " + "for cosec45"+"\n"+
                "5-speak cos45 :- " + "for cos45"+"\n"+
                "6-speak sec45 :-" + "for sec45"+"\n"+
                "7.write or speak factorial10 for find factorial of ten\n\n"+

                "*****pronunciatiion must be correct*****");



    }
}
