/*
 * Checks the command-line calculator end to end. Each test passes one expression, ending in a full
 * stop, to main, captures what it prints and compares the trimmed text with the expected double.
 * The cases cover precedence, left-to-right subtraction, brackets and trig functions given in
 * degrees.
 */
package com.galvitor.patidar.speaking_kalcy;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class FullCalculatorTest {

    /** Runs the command-line calculator and returns the value it prints. */
    private static String run(String expression) {
        // The real stream is saved first and restored in finally, so a failing main cannot leave
        // later tests printing into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            FullCalculator.main(new String[] {expression});
        } finally {
            System.setOut(out);
        }
        // trim drops the trailing line separator so the text compares directly with strings such
        // as "14.0".
        return printed.toString().trim();
    }

    @Test
    public void printsTheValueOfItsArgument() {
        assertEquals("14.0", run("2+3*4."));
    }

    @Test
    public void subtractsLeftToRightAndWorksOutNestedBrackets() {
        assertEquals("20.0", run("(2+3)*4."));
        assertEquals("11.0", run("10-2+3."));
        assertEquals("-2.0", run("1-2+3-4."));
        assertEquals("-2.0", run("-5+3."));
        assertEquals("10.0", run("((2+3)*2)."));
        assertEquals("4.0", run("(2*(1+1))."));
    }

    @Test
    public void trigFunctionsTakeDegrees() {
        // These values are parsed and compared within 1e-9 because converting degrees to radians
        // leaves floating-point error, so the printed text need not be exactly 0.5.
        assertEquals(0.5, Double.parseDouble(run("sin30.")), 1e-9);
        assertEquals(1, Double.parseDouble(run("cot45.")), 1e-9);
        assertEquals(2, Double.parseDouble(run("cosec30.")), 1e-9);
    }
}
