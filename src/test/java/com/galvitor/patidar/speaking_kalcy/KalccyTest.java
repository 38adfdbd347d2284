/*
 * Exercises the kalccy evaluator directly. declair takes an expression ending in "=", with x for
 * multiplication, and returns its result as a string, which value parses to a double. The tests
 * cover precedence, nested brackets, named functions and the strings returned for malformed input
 * and division by zero.
 */
package com.galvitor.patidar.speaking_kalcy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KalccyTest {

    private static double value(String expression) {
        return Double.parseDouble(new kalccy().declair(expression));
    }

    @Test
    public void precedence() {
        assertEquals(14, value("2+3x4="), 0);
        assertEquals(11, value("10-2+3="), 0);
        assertEquals(-2, value("1-2+3-4="), 0);
    }

    @Test
    public void brackets() {
        assertEquals(20, value("(2+3)x4="), 0);
        assertEquals(10, value("((2+3)x2)="), 0);
        assertEquals(8, value("(1+(2x3)+1)="), 0);
        assertEquals(4, value("(2x(1+1))="), 0);
        assertEquals(5, value("((2+3))="), 0);
    }

    @Test
    public void functions() {
        // These two compare raw strings, so they also fix the output format: ten decimals for e^2
        // and no decimal point for factorial0.
        assertEquals("7.3890461584", new kalccy().declair("e^2="));
        assertEquals("1", new kalccy().declair("factorial0="));
        assertEquals(0.5, value("sin30="), 1e-9);
        assertEquals(1, value("tangent45="), 1e-9);
        assertEquals(0.5, value("cos60="), 1e-9);
        assertEquals(4, value("√16="), 0);
        assertEquals(2, value("log100="), 1e-9);
        assertEquals(30, value("arcsin0.5="), 1e-9);
        assertEquals(20, value("200x10%="), 0);
    }

    @Test
    public void errorPaths() {
        // "error" is expected both for a function with no argument and for a fractional power,
        // while 6/0 yields the text Infinity rather than error.
        assertEquals("error", new kalccy().declair("sin="));
        assertEquals("error", new kalccy().declair("2^0.5+3="));
        assertEquals("Infinity", new kalccy().declair("6/0="));
    }
}
