/*
 * Passes the first command-line argument to last.declair, then calls toArray, extra and brackets
 * in turn.
 */
package com.galvitor.patidar.speaking_kalcy;

public class FullCalculator
{
    public static void main(String args[]) throws  NullPointerException
    {
        last l = new last();
        l.declair(args[0]);

        l.toArray();
        l.extra();
        l.brackets();
    }
}
