/*
 * Evaluates a calculator expression given as text and returns the result as text, through stages
 * that share this object's fields. declair stores the text, toArray splits it into the tokens
 * array, extra replaces each function token with the number it evaluates to, and brackets reduces
 * each bracket group and then the whole list. Each reduction copies tokens into workTokens and
 * calls calculation, which collapses one operator and its operands at a time in place and leaves
 * the value in anss. When toArray or extra fails, tokens is cleared to "aa" with "error" in slot
 * 0; that value passes through the later stages unchanged and is returned. The fields x and k used
 * by toArray are only ever advanced, so they start at 0 only on a new instance.
 */
package com.galvitor.patidar.speaking_kalcy;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Evaluates a calculator expression held as text. The text must end with '='. It is split into the
 * tokens array, then function tokens are evaluated, then bracket groups from the innermost
 * outwards, then the remaining flat list. Operators are applied in the fixed order %, e^, ^, /, x,
 * -, +.
 */
public class kalccy {

    /**
     * ans receives each BigDecimal result of the %, x, - and + passes before the result is written
     * back into workTokens as text.
     */
    BigDecimal ans;
    /**
     * leftOperand and rightOperand hold the operand texts read by the operator being applied;
     * string and oprator are rebuilt for each character toArray inspects, string gathering the
     * operand text from k up to that character and oprator holding the character; equ is the text
     * passed to declair.
     */
    String leftOperand, rightOperand, string, oprator, equ;
    /**
     * anss holds the last result. It is also what declair returns, and it holds "error" after a
     * failed calculation.
     */
    String anss = "";
    /**
     * x is the next free slot of tokens and k the index in the text where the current operand
     * starts; closeBracketIndex, openBracketIndex, subExpressionLength and shiftOffset are
     * per-group working values of brackets.
     */
    int x = 0, k = 0,closeBracketIndex, openBracketIndex=0, subExpressionLength=0, shiftOffset=1,pendingCount,scratchIndex = 0;
    // "aa" marks an empty slot in both token arrays
    String[] tokens = new String[100];
    /**
     * workTokens is the list calculation reduces in place; brackets fills only its first slots and
     * relies on calculation having set every slot back to "aa" at the end of the previous call.
     */
    String[] workTokens = new String[100];
    int markerIndex = 0, count=0;


    //-------------------------- from declair it comes----------------------------------------------------------
    public String declair(String dec) {
        // toArray reads the text from equ, so equ must be set before the split.
        equ = dec;
        toArray();

        // Functions are evaluated before brackets, so calculation only meets number text and
        // operators.
        extra();

        // brackets reduces every group and then the flat list, leaving the final value in anss.
        brackets();
        // This is workTokens[0] after the final pass. It is "error" when any step failed.
        return this.anss;
    }

    //--------------------------- create a array according to equatio-------------------------------------------
    void toArray() {//arraying method

        try {
            // The text is copied into a fixed 500-character buffer; longer text throws at the copy
            // and ends in "error". Unused slots hold the zero character, which matches none of the
            // tested characters, so scanning past the text does nothing.
            char[] array = new char[500];
            char[] test = equ.toCharArray();

            for (int i = 0; i < test.length; i++) {

                array[i] = test[i];
            }
            int length = array.length;

            // Every buffer position is scanned, including those after '='; string and oprator
            // start empty for each position.
            for (int l = 0; l < array.length; l++) {

                string = "";
                oprator = "";


                // A '=' right after an operator gets a 0 inserted before it, so "5+=" is read as
                // "5+0=" and gives 5, and "10%=" gets the extra slot the % pass expects. array[i -
                // 1] is read only when array[i] is '=', so only text starting with '=' reads index
                // -1, which throws and ends in "error".
                for (int i = 0; i < array.length; i++) {
                    if (array[i] == '=' &&(array[i - 1] == '+' || array[i - 1] == '-' || array[i - 1] == 'x' || array[i - 1] == '/' || array[i - 1] == '%')) {
                        array[i] = '0';
                        array[i + 1] = '=';
                    }
                }

                // Only these characters end an operand; digits, '.', '√' and letters accumulate
                // into the text between k and l.
                if (array[l] == '+' || array[l] == '-' || array[l] == 'x' || array[l] == 'X' || array[l] == '/' || array[l] == '=' || array[l] == '(' || array[l] == '%' || array[l] == ')' || array[l] == '^') {

                    // A leading sign is not split off: l moves past the next character and k stays
                    // 0, so the sign becomes part of the first operand, and "-5+3=" gives "-5",
                    // "+", "3".
                    if (l == 0 && (array[l] == '-' || array[l] == '/' || array[l] == '+' || array[l] == 'x')) { //agar kisi number se pahle operator ho toh optr hi maan lo

                        l = l + 1;
                    } else {

                        // An operator right after a letter stays inside the operand, so "sin-30"
                        // stays one token for extra; since 'x' is a letter, "2x-3=" gives "2",
                        // "x", "-3", and the result is -6.
                        if ((array[l] == '-' || array[l] == '/' || array[l] == '+' || array[l] == 'x') && Character.isLetter(array[l - 1])) {//if operator is before of some functions
                            l = l + 1;
                        } else {
                            // The operand text is stored at slot x; the branches below decide
                            // whether it stays there or is replaced.
                            for (int i = k; i < l; i++) {
                                string = string + array[i];
                            }
                            oprator = oprator + array[l];
                            tokens[x] = string;
                        }

                    }
                    if (array[l] == '+' || array[l] == '-' || array[l] == 'x' || array[l] == '/' || array[l] == '^' || array[l] == 'X' || array[l] == '%') { // agar opertor consone operator ke saath ho

                        // After ')' there is no operand text, so the operator takes slot x;
                        // otherwise the operand keeps slot x and the operator goes to x + 1. k
                        // moves past the operator in both cases.
                        if (array[l - 1] == ')') {
                            tokens[x] = oprator;
                            x = x + 1;
                            k = l + 1;
                        } else {
                            tokens[x + 1] = oprator;
                            x = x + 2;
                            k = l + 1;
                        }

                    } else {
                        // '(' takes slot x itself, replacing the text stored there, which is empty
                        // when '(' follows an operator.
                        if (array[l] == '(') {
                            tokens[x] = oprator;
                            x = x + 1;
                            k = l + 1;
                        } else {
                            if (array[l] == ')') {
                                // The operand inside the bracket stays at slot x and ")" goes
                                // after it; after another ')' there is no operand, so ")" takes slot x.
                                if (array[l - 1] == ')') {
                                    tokens[x] = ")";
                                    x = x + 1;
                                } else {
                                    tokens[x + 1] = ")";
                                    x = x + 2;
                                }
                                k = l + 1;
                            } else {

                                // At '=' the last operand stays at slot x and "aa" closes the
                                // list, either at x after a ')' or at x + 1.
                                if (array[l] == '=') {
                                    if (array[l - 1] == ')') {

                                        tokens[x] = "aa";
                                    } else {
                                        // Prints all 100 slots to standard output; the printout
                                        // does not change the token list.
                                        for (int i = 0; i < 100; i++) {
                                            System.out.println(tokens[i]);
                                        }
                                        tokens[x + 1] = "aa";

                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Slots never written are still null; extra and brackets call charAt and equals on
            // every slot, so each must hold a string.
            for (int i = 0; i < 100; i++) {
                if (tokens[i] == null) {
                    tokens[i] = "aa";
                }
            }
        } catch (Exception e) {
            // Any exception during the split, such as a slot index past 99 or a buffer index past
            // 499, lands here; "error" in slot 0 matches no function test and no operator, so it
            // is what declair returns.
            for (int i = 0; i < 100; i++) {
                tokens[i] = "aa";
            }
            tokens[0] = "error";
        }
    }

    //-------------------------- this is brackets method-------------------------------------------------------

    void brackets() {

        // The last "(" seen before the first ")" is the nearest one to its left, so each group
        // reduced here contains no brackets; for "((1+2)x3)" the group 1+2 goes first, leaving
        // "(", "3", "x", "3", ")", and that group then gives 9.
        for (int j = 0; j < tokens.length; j++) {
            if (tokens[j].equals("(")) {
                openBracketIndex = j;
            } else if (tokens[j].equals(")")) {
                // Reset for each group; shiftOffset must restart at 1 so the tail copy starts just
                // after ")".
                closeBracketIndex = 0;
                subExpressionLength = 0;
                shiftOffset = 1;
                closeBracketIndex = j;
                // Copies only the tokens strictly between the brackets into workTokens from slot
                // 0; the remaining workTokens slots are still "aa" from the last calculation call.
                for (int x = openBracketIndex + 1; x < closeBracketIndex; x++) {
                    workTokens[subExpressionLength] = tokens[x];
                    subExpressionLength++;
                }

                calculation();
                // The group's value replaces the "(" slot; an "error" result stays in that slot
                // and reaches the final calculation.
                tokens[openBracketIndex] = anss;


                // The tail after ")" moves left to start at openBracketIndex + 1, with "aa"
                // written behind it; the loop bound keeps closeBracketIndex + shiftOffset at most
                // 99. For "2", "x", "(", "3", "+", "4", ")" the group gives "7" in slot 2 and the
                // list becomes "2", "x", "7".
                int distance = closeBracketIndex - openBracketIndex;

                for (int x = openBracketIndex + 1; x < tokens.length - distance; x++) {
                    tokens[x] = tokens[closeBracketIndex + shiftOffset];
                    tokens[closeBracketIndex + shiftOffset] = "aa";
                    shiftOffset++;
                }


                // Set to -1 and then incremented by the loop, so the rescan starts at index 0,
                // where an outer bracket may still stand.
                j = -1;
            }
        }

        // Once no ")" remains, the whole token list is copied and reduced in one pass, and
        // calculation stores the value in anss for declair.
        for (int j = 0; j < tokens.length; j++) {
            workTokens[j] = tokens[j];
        }

        calculation();

    }

    //------------------------- this method works on functions--------------------------------------------------

    void extra() {
        try {
            // Each slot is tested against fixed leading characters; a matching branch skips a
            // fixed prefix length, parses the rest as a double and writes the result back as text.
            // The && chains stop at the first mismatch, so "aa" and plain number text are never
            // read past their length.
            for (int l = 0; l < tokens.length; l++) {

                // Everything after the first character is the radicand, so "√16" gives "4.0"; a
                // negative radicand makes Math.sqrt return NaN, and the slot becomes "NaN".
                if ((tokens[l].charAt(0) == '√')) {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 1; i < array.length; i++) {
                            value = value + array[i];
                        }
                        double number = Double.parseDouble(value);
                        double squar = Math.sqrt(number);
                        String squareRoot = String.valueOf(squar);
                        tokens[l] = squareRoot;
                    } catch (Exception e) {
                        // A failed parse clears every slot and puts "error" in slot 0; the loop
                        // then continues over slots that now hold "aa", which match no test.
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }

                }

                // These seven checked letters share their first six with the arccos test below;
                // this test runs first, and once the slot holds a number the later test no longer
                // matches. The argument starts at index 8, so the character at index 7 is skipped
                // without a check.
                if (((tokens[l].charAt(0) == 'a') && (tokens[l].charAt(1) == 'r') && (tokens[l].charAt(2) == 'c') && (tokens[l].charAt(3) == 'c') && (tokens[l].charAt(4) == 'o') && (tokens[l].charAt(5) == 's') && (tokens[l].charAt(6) == 'e'))) {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 8; i < array.length; i++) {
                            value = value + array[i];
                        }

                        // The reciprocal goes through asin and the angle is returned in degrees,
                        // so an argument of 2 gives about 30.
                        double reciprocal = 1 / Double.parseDouble(value);
                        double radians = Math.asin(reciprocal);
                        double degrees = Math.toDegrees(radians);
                        String arccosec = String.valueOf(degrees);
                        tokens[l] = arccosec;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // The argument follows the six checked letters; a value outside -1 to 1 makes
                // Math.asin return NaN, so the slot becomes "NaN".
                if (tokens[l].charAt(0) == 'a' && tokens[l].charAt(1) == 'r' && tokens[l].charAt(2) == 'c' && tokens[l].charAt(3) == 's' && tokens[l].charAt(4) == 'i' && tokens[l].charAt(5) == 'n') {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 6; i < array.length; i++) {
                            value = value + array[i];
                        }


                        double radians = Math.asin(Double.parseDouble(value));
                        double degrees = Math.toDegrees(radians);
                        String arcsin = String.valueOf(degrees);
                        tokens[l] = arcsin;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // The result is in degrees, so an argument of 0 gives 90.0.
                if (tokens[l].charAt(0) == 'a' && tokens[l].charAt(1) == 'r' && tokens[l].charAt(2) == 'c' && tokens[l].charAt(3) == 'c' && tokens[l].charAt(4) == 'o' && tokens[l].charAt(5) == 's') {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 6; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double radians = Math.acos(Double.parseDouble(value));
                        double degrees = Math.toDegrees(radians);
                        String arccos = String.valueOf(degrees);
                        tokens[l] = arccos;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // The result is in degrees, so an argument of 1 gives 45.0.
                if (tokens[l].charAt(0) == 'a' && tokens[l].charAt(1) == 'r' && tokens[l].charAt(2) == 'c' && tokens[l].charAt(3) == 't' && tokens[l].charAt(4) == 'a' && tokens[l].charAt(5) == 'n') {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 6; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double radians = Math.atan(Double.parseDouble(value));
                        double degrees = Math.toDegrees(radians);
                        String arctan = String.valueOf(degrees);
                        tokens[l] = arctan;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }

                }

                // The reciprocal goes through acos, so an argument of 2 gives about 60 degrees.
                if (tokens[l].charAt(0) == 'a' && tokens[l].charAt(1) == 'r' && tokens[l].charAt(2) == 'c' && tokens[l].charAt(3) == 's' && tokens[l].charAt(4) == 'e' && tokens[l].charAt(5) == 'c') {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 6; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double reciprocal = 1 / Double.parseDouble(value);
                        double radians = Math.acos(reciprocal);
                        double degrees = Math.toDegrees(radians);
                        String arcsec = String.valueOf(degrees);
                        tokens[l] = arcsec;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // An argument of 0 makes the reciprocal Infinity, and atan of Infinity gives 90.0
                // degrees.
                if (tokens[l].charAt(0) == 'a' && tokens[l].charAt(1) == 'r' && tokens[l].charAt(2) == 'c' && tokens[l].charAt(3) == 'c' && tokens[l].charAt(4) == 'o' && tokens[l].charAt(5) == 't') {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 6; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double reciprocal = 1 / Double.parseDouble(value);
                        double radians = Math.atan(reciprocal);
                        double degrees = Math.toDegrees(radians);
                        String arccot = String.valueOf(degrees);
                        tokens[l] = arccot;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // The "ln" test comes before the "lo" test below; the argument follows the two
                // letters, so "ln1" gives "0.0".
                if (tokens[l].charAt(0) == 'l' && tokens[l].charAt(1) == 'n') {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 2; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double naturalLog = Math.log(Double.parseDouble(value));
                        String ln = String.valueOf(naturalLog);
                        tokens[l] = ln;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // The base-10 log is the natural log divided by ln 10, with the argument read
                // after three characters, so 1000 gives about 3.
                if ((tokens[l].charAt(0) == 'l') && (tokens[l].charAt(1) == 'o')) {
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 3; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double naturalLog = Math.log(Double.parseDouble(value));
                        double ln10 = Math.log(10);
                        double log10 = naturalLog / ln10;
                        String log = String.valueOf(log10);
                        tokens[l] = log;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // Four letters are checked and the argument starts at index 7, so the characters
                // at indexes 4 to 6 are skipped without a check.
                if (((tokens[l].charAt(0) == 't') && (tokens[l].charAt(1) == 'a') && (tokens[l].charAt(2) == 'n') && (tokens[l].charAt(3) == 'g'))) {

                    try {
                        String value = "";
                        char[] array = tokens[l].toCharArray();

                        for (int i = 7; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double number = Double.parseDouble(value);
                        // Converts degrees to radians, as every forward trig function below does.
                        double t = Math.toRadians(number);
                        // tan 90 gives a large finite value rather than Infinity, since the
                        // converted angle is not exactly a right angle as a double.
                        double tangent = Math.tan(t);
                        String tan = String.valueOf(tangent);
                        tokens[l] = tan;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // "si" and "se" differ only in the second letter; both read the argument after 3
                // characters.
                if ((tokens[l].charAt(0) == 's') && (tokens[l].charAt(1) == 'i')) {
                    // sin 30 gives a double very close to 0.5 rather than exactly 0.5, and that
                    // text is what later passes read.
                    char[] array = tokens[l].toCharArray();
                    String value = "";


                    for (int i = 3; i < array.length; i++) {
                        value = value + array[i];
                    }


                    try {
                        double number = Double.parseDouble(value);
                        double t = Math.toRadians(number);
                        double sine = Math.sin(t);
                        String sin = String.valueOf(sine);
                        tokens[l] = sin;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // Four letters are checked and the argument starts at index 5; this must run
                // before the "cos" test below, which would also match these letters. sin 0 is 0.0,
                // so an argument of 0 gives "Infinity".
                if ((tokens[l].charAt(0) == 'c') && (tokens[l].charAt(1) == 'o') && (tokens[l].charAt(2) == 's') && (tokens[l].charAt(3) == 'e')){
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 5; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double number = Double.parseDouble(value);
                        double t = Math.toRadians(number);
                        double sine = Math.sin(t);
                        double cosecant = 1 / sine;
                        String csc = String.valueOf(cosecant);
                        tokens[l] = csc;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // Reached with a match only when the slot still starts with these three letters
                // after the test above; the argument follows them.
                if ((tokens[l].charAt(0) == 'c') && (tokens[l].charAt(1) == 'o') && (tokens[l].charAt(2) == 's')){
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 3; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double number = Double.parseDouble(value);
                        double t = Math.toRadians(number);
                        double cosine = Math.cos(t);
                        String cos = String.valueOf(cosine);
                        tokens[l] = cos;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // Cotangent is 1 over the tangent of the converted angle; an argument of 0 gives a
                // tangent of 0.0 and so "Infinity".
                if ((tokens[l].charAt(0) == 'c') && (tokens[l].charAt(1) == 'o') && (tokens[l].charAt(2) == 't')){
                    try {
                        char[] array = tokens[l].toCharArray();
                        String value = "";


                        for (int i = 3; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double number = Double.parseDouble(value);
                        double t = Math.toRadians(number);
                        double tangent = Math.tan(t);
                        double cotangent = 1 / tangent;
                        String cot = String.valueOf(cotangent);
                        tokens[l] = cot;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // Secant is 1 over the cosine of the converted angle, so an argument of 60 gives
                // about 2.
                if ((tokens[l].charAt(0) == 's') && (tokens[l].charAt(1) == 'e')){
                    try {
                        String value = "";
                        char[] array = tokens[l].toCharArray();

                        for (int i = 3; i < array.length; i++) {
                            value = value + array[i];
                        }

                        double number = Double.parseDouble(value);

                        double t = Math.toRadians(number);
                        double cos = Math.cos(t);
                        double sec = 1 / cos;
                        String secant = String.valueOf(sec);
                        tokens[l] = secant;
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

                // BigInteger keeps large factorials exact. Only two letters are checked and the
                // argument starts at index 9, so the characters at indexes 2 to 8 are skipped
                // without a check.
                if ((tokens[l].charAt(0) == 'f') && (tokens[l].charAt(1) == 'a')) {
                    try {
                        BigInteger fact = new BigInteger("1");
                        String value = "";
                        char[] array = tokens[l].toCharArray();

                        for (int i = 9; i < array.length; i++) {

                            value = value + array[i];
                        }
                        double number = Double.parseDouble(value);

                        // The loop runs while i <= number, so a fractional argument is cut down;
                        // for example 4.5 gives 4! = 24. An argument of 0 gives 1.
                        if (number >= 0) {
                            for (int i = 1; i <= number; i++) {

                                fact = fact.multiply(BigInteger.valueOf(i));
                            }
                            String factorial = String.valueOf(fact);
                            tokens[l] = factorial;
                        } else if (number < 0) {
                            // For a negative argument the product runs over -1, -2 and onward down
                            // to the argument, so -3 and -3.5 both give (-1)(-2)(-3) = -6.
                            for (int i = -1; i >= number; i--) {
                                fact = fact.multiply(BigInteger.valueOf(i));
                            }
                            String factorial = String.valueOf(fact);
                            tokens[l] = factorial;
                        }
                    } catch (Exception e) {
                        for (int i = 0; i < 100; i++) {
                            tokens[i] = "aa";
                        }
                        tokens[0] = "error";
                    }
                }

            }
        }catch (Exception e){
            // A slot too short for the characters a test reads, such as an empty string or a
            // single "a", throws here and ends in "error".
            for(int i=0; i<100;i++){
                tokens[i]="aa";
            }
            tokens[0]="error";
        }
    }


//--------------------------------- this method do all the calculations-------------------------------------------------
    void calculation() {

        // workTokens starts with every slot null; this fill keeps the equals calls below from
        // throwing on the first call.
        for (int l = 0; l < 100; l++) {
            if(workTokens[l]==null){
                workTokens[l]="aa";
            }
        }

        // Each pass scans to index 98, so workTokens[i + 1] stays in range. When an operator is
        // found, its result replaces an operand slot, the tail moves left over the consumed slots,
        // and i is reset so scanning resumes at index 1; the same operator is therefore applied
        // left to right.
        for (int i = 0; i < workTokens.length- 1; i++) {

            if (workTokens[i].equals("%")) {
                try {
                    // % reads the operand three slots back and the one just before it, without
                    // reading the operator between them; "200x10%=" becomes "200", "x", "10", "%",
                    // "0" and gives 200 × 10 / 100 = 20.
                    leftOperand = workTokens[i - 3];
                    rightOperand = workTokens[i - 1];
                    BigDecimal bleft = new BigDecimal(leftOperand);
                    BigDecimal bright = new BigDecimal(rightOperand);
                    BigDecimal hundred = new BigDecimal("100");
                    ans = bleft.multiply(bright);
                    // Dividing by 100 always has a finite decimal result, so divide without a
                    // rounding mode does not throw here.
                    ans = ans.divide(hundred);
                    workTokens[i - 3] =String.valueOf(ans);

                    // Shifting by four removes the operator, the right operand, "%" and the 0 that
                    // toArray adds after it, leaving the result in slot i - 3.
                    for (int x = i - 2; x < workTokens.length - 4; x++) {
                        workTokens[x] = workTokens[x + 4];
                        workTokens[x + 4] = "aa";
                    }
                    i = 0;
                    anss = workTokens[0];
                } catch (Exception e) {
                    // Only the first 20 slots of tokens are reset here; workTokens[0] becomes
                    // "error", so that is the result.
                    for (int j = 0; j < 20; j++) {
                        tokens[j] = "aa";
                    }
                    tokens[0] = "error";
                    workTokens[0] = "error";
                }
            }
        }
        for (int i = 0; i < workTokens.length- 1; i++) {
            if (workTokens[i].equals("^")) {
                // Only a "^" whose left operand is the text "e" is handled here; this pass must
                // run before the general ^ pass, which would fail to parse "e" as a BigDecimal.
                if(workTokens[i-1].equals("e")){
                    try {
                        leftOperand = workTokens[i - 1];
                        rightOperand = workTokens[i + 1];
                        // Built from the decimal text, so 2.71828 carries no binary expansion.
                        BigDecimal e = new BigDecimal("2.71828");
                        BigDecimal product = new BigDecimal(1);
                        // The exponent must parse as an int, so "e^2" gives 2.71828 × 2.71828 =
                        // 7.3890461584, "e^0.5" throws and ends in "error", and an exponent of 0
                        // gives 1.
                        int number = Integer.parseInt(rightOperand);
                        for (int j = 0; j < number; j++) {
                            product = product.multiply(e);
                        }
                        String power = String.valueOf(product);
                        workTokens[i - 1] = power;

                        // Shifting by two drops "^" and the exponent, leaving the power in slot i
                        // - 1.
                        for (int x = i; x < workTokens.length- 2; x++) {
                            workTokens[x] = workTokens[x + 2];
                            workTokens[x + 2] = "aa";
                        }
                        i = 0;
                        anss = workTokens[0];
                    } catch (Exception ex) {
                        for (int l = 0; l < 20; l++) {
                            tokens[l] = "aa";
                        }
                        tokens[0] = "error";
                        workTokens[0] = "error";
                    }
                }

            }

        }
        for (int i = 0; i < workTokens.length - 1; i++) {

            if (workTokens[i].equals("^")) {
                try {
                    leftOperand = workTokens[i - 1];
                    rightOperand = workTokens[i + 1];
                    // The base is parsed exactly as a BigDecimal and raised by repeated
                    // multiplication with an int exponent, so "1.5^2" gives 2.25.
                    BigDecimal b1 = new BigDecimal(leftOperand);
                    BigDecimal product = new BigDecimal(1);
                    int number = Integer.parseInt(rightOperand);
                    for (int j = 0; j < number; j++) {
                        product = product.multiply(b1);
                    }
                    String power = String.valueOf(product);
                    workTokens[i - 1] = power;

                    for (int x = i; x < workTokens.length - 2; x++) {
                        workTokens[x] = workTokens[x + 2];
                        workTokens[x + 2] = "aa";
                    }
                    i = 0;
                    anss = workTokens[0];
                } catch (Exception ex) {
                    for (int l = 0; l < 20; l++) {
                        tokens[l] = "aa";
                    }
                    tokens[0] = "error";
                    workTokens[0] = "error";
                }
            }
        }

        for (int i = 0; i < workTokens.length - 1; i++) {
            if (workTokens[i].equals("/")) {
                try {
                    leftOperand = workTokens[i - 1];
                    rightOperand = workTokens[i + 1];
                    // Division uses doubles, so 6/3 gives "2.0" and 1/0 gives "Infinity" without
                    // an exception; the text is then parsed by the later BigDecimal passes.
                    double left = Double.parseDouble(leftOperand);
                    double right = Double.parseDouble(rightOperand);
                    // Because this pass runs before the x pass, "8x2/4" reduces 2/4 to 0.5 first
                    // and then gives 8 × 0.5 = 4.0.
                    double division = left / right;
                    String divide = String.valueOf(division);
                    workTokens[i - 1] = divide;
                    for (int x = i; x < workTokens.length- 2; x++) {
                        workTokens[x] = workTokens[x + 2];
                        workTokens[x + 2] = "aa";
                    }
                    i = 0;
                    anss = workTokens[0];
                } catch (Exception ex) {
                    // Unlike the other passes, a failure here also clears workTokens and sets
                    // anss; every pass makes "error" the value returned by declair.
                    for (int l = 0; l < 20; l++) {
                        tokens[l] = "aa";
                    }
                    for (int k = 0; k < workTokens.length; k++) {
                        workTokens[k] = "aa";
                    }
                    tokens[0] = "error";
                    workTokens[0] = "error";
                    anss = tokens[0];
                }
            }
        }

        for (int i = 0; i < workTokens.length - 1; i++) {
            // Both 'x' and 'X' mean multiply; BigDecimal multiplication is exact, so the digits of
            // decimal operands, including division results, are kept in full.
            if (workTokens[i].equals("x")||workTokens[i].equals("X")) {
                try {
                    leftOperand = workTokens[i - 1];
                    rightOperand = workTokens[i + 1];
                    BigDecimal b1 = new BigDecimal(leftOperand);
                    BigDecimal b2 = new BigDecimal(rightOperand);
                    ans = b1.multiply(b2);
                    String multi = String.valueOf(ans);
                    workTokens[i - 1] = multi;
                    for (int x = i; x < workTokens.length- 2; x++) {
                        workTokens[x] = workTokens[x + 2];
                        workTokens[x + 2] = "aa";
                    }
                    i = 0;
                    anss = workTokens[0];
                } catch (Exception ex) {
                    for (int l = 0; l < 20; l++) {
                        tokens[l] = "aa";
                    }

                    tokens[0] = "error";
                    workTokens[0] = "error";
                }
            }
        }
        // Subtraction runs before addition, so "10 - 2 + 3" is (10 - 2) + 3, which is 11.
        for (int i = 0; i < workTokens.length - 1; i++) {
            if (workTokens[i].equals("-")) {
                try {
                    leftOperand = workTokens[i - 1];
                    rightOperand = workTokens[i + 1];
                    BigDecimal b1 = new BigDecimal(leftOperand);
                    BigDecimal b2 = new BigDecimal(rightOperand);
                    // A result such as "-3" is signed text, which the + pass below reads as an
                    // ordinary operand.
                    ans = b1.subtract(b2);
                    String subtract = String.valueOf(ans);
                    workTokens[i - 1] = subtract;
                    for (int x = i; x < workTokens.length- 2; x++) {
                        workTokens[x] = workTokens[x + 2];
                        workTokens[x + 2] = "aa";
                    }
                    i = 0;
                    anss = workTokens[0];
                } catch (Exception ex) {
                    for (int l = 0; l < 20; l++) {
                        tokens[l] = "aa";
                    }

                    tokens[0] = "error";
                    workTokens[0] = "error";
                }
            }
        }

        for (int i = 0; i < workTokens.length - 1; i++) {
            // Addition is the last pass; once every operator has been consumed, slot 0 holds the
            // single remaining value.
            if (workTokens[i].equals("+")) {
                try {
                    leftOperand = workTokens[i - 1];
                    rightOperand = workTokens[i + 1];
                    BigDecimal b1 = new BigDecimal(leftOperand);
                    BigDecimal b2 = new BigDecimal(rightOperand);
                    ans = b1.add(b2);
                    String addition = String.valueOf(ans);
                    workTokens[i - 1] = addition;


                    for (int x = i; x < workTokens.length- 2; x++) {
                        workTokens[x] = workTokens[x + 2];
                        workTokens[x + 2] = "aa";
                    }
                    i = 0;
                    anss = workTokens[0];
                } catch (Exception ex) {
                    for (int l = 0; l < 20; l++) {
                        tokens[l] = "aa";
                    }

                    tokens[0] = "error";
                    workTokens[0] = "error";
                }
            }
        }

        // The final value is read from slot 0 before the reset below.
        anss = workTokens[0];
        // Every slot goes back to "aa", so the next call, for another bracket group or the final
        // pass, sees no leftovers past the tokens brackets copies in.
        for (int i = 0; i < tokens.length; i++) {

            workTokens[i] = "aa";
        }
    }
}
