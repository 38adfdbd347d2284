/*
 * Evaluates an arithmetic expression given as text, with every step sharing this object's fields.
 * declair stores the equation. toArray splits it into operand and operator tokens in the 30-slot
 * array str, with '.' ending the expression and "aa" filling unused slots. extra replaces trig
 * tokens such as tan45 by their values. brackets resolves each bracket pair through calculation,
 * then evaluates what is left the same way and prints it. declair must run before toArray, and
 * toArray before extra and brackets, because those read every slot of str.
 */
package com.galvitor.patidar.speaking_kalcy;

/**
 * declair does not reset x, k or str, so an instance handles one equation.
 */
class last {
    /**
     * x is the next free slot in str, and k is the index in chars where the current operand
     * starts; openIndex and closeIndex are positions in str.
     */
    int x=0 , k=0, spareCounter=0, spareIndex =0,openIndex=0, closeIndex, pendingIndex;
    int innerCount=0;
    /**
     * Offset past closeIndex of the next token moved left in brackets; it is reset to 1 for each
     * pair.
     */
    int shiftCount =1;
    float ans=0;
    String leftOperand,rightOperand, oprator;
    /**
     * str holds the tokens and std is the working copy that calculation reduces; an expression of
     * more than 30 tokens throws ArrayIndexOutOfBoundsException.
     */
    String[] str = new String[30];
    String[] std = new String[30];
    /**
     * Result of the last calculation as text, such as "7.0", or the lone operand as typed when no
     * operator was present.
     */
    String anss="";
    public String equ;
    String string;
    /**
     * Always returns null; it only stores the text and its characters.
     */
    public String declair(String equation){
        equ = equation;
        chars = equ.toCharArray();
        charCount = chars.length;
        return null;
    }
    char chars[];
    int charCount;


    /**
     * For "2*(3+4)." str becomes 2, *, (, 3, +, 4, ), followed by aa in every later slot.
     */
    void toArray() {
        for (int i = 0; i < chars.length; i++) {
            string = "";
            oprator = "";
            // A leading minus before a digit is the sign of the first number: k stays at 0, so
            // "-5+3." reads -5.
            if (i == 0 && chars[i] == '-' && Character.isDigit(chars[1])) {
                continue;
            }
            if (chars[i] == '+' || chars[i] == '-' || chars[i] == '*' || chars[i] == '/' || chars[i] == '.' || chars[i] == '(' || chars[i] == ')') {
                // Operand text runs from k up to the operator; it is empty when the operator
                // follows '(' or ')'.
                for (int j = k; j < i; j++) {
                    string = string + chars[j];
                }
                oprator = oprator + chars[i];

                str[x] = string;

                if (chars[i] == '+' || chars[i] == '-' || chars[i] == '*' || chars[i] == '/') {
                    // Nothing stands between ')' and the operator, so the operator overwrites the
                    // empty string at str[x] instead of taking x+1.
                    if (chars[i - 1] == ')') {
                        str[x] = oprator;
                        x++;
                        k = i + 1;
                    } else {
                        str[(x + 1)] = oprator;
                        x += 2;
                        k = i + 1;
                    }
                } else if (chars[i] == '(') {
                    // The "(" overwrites the empty operand just stored at str[x].
                    str[x] = oprator;
                    x++;
                    k = i + 1;
                } else if (chars[i] == ')') {
                    // The operand before the bracket stays at str[x] and ")" goes after it; after
                    // another ')' there is no operand, so ")" takes str[x].
                    if (chars[i - 1] == ')') {
                        str[x] = ")";
                        x++;
                    } else {
                        str[x + 1] = ")";
                        x = x + 2;
                    }
                    k = i + 1;
                } else if (chars[i] == '.') {
                    if (chars[i - 1] == ')') {
                        str[x] = "aa";
                    } else {

                        str[x+1] = "aa";
                    }
                }
            }
        }

        // "aa" marks an empty slot
        for (int i = 0; i < 30; i++) {
            // Later steps call equals and charAt on every slot, so no slot may stay null.
            if (str[i] == null) {
                str[i] = "aa";
            }
        }

    }






    /**
     * openIndex keeps the last '(' seen, so the first ')' closes the innermost pair. For
     * 2,*,(,3,+,4,): std gets 3,+,4 and anss becomes "7.0" in str[2]. Tokens from index 7 move to
     * index 3, leaving 2,*,7.0, and the final pass prints "14.0".
     */
    void brackets(){
        for(int i = 0; i < str.length; i++){
            if (str[i].equals("(")){
                openIndex = i;
            }
            else if(str[i].equals(")")){
                closeIndex = 0;
                innerCount = 0;
                shiftCount = 1;
                closeIndex = i;
                // Only the tokens strictly inside the brackets are copied; the rest of std is
                // already "aa" because calculation clears it on return.
                for (int j=openIndex+1; j<closeIndex; j++) {
                    std[innerCount] = str[j];
                    innerCount++;
                }

                calculation();
                // replace the opening bracket with the result of the bracketed part
                str[openIndex] = anss;
                // shift the values after the closing bracket left, fill the freed slots with aa,
                // then restart the scan from the front
                int shift = closeIndex - openIndex ;
                // The last slot read, closeIndex+shiftCount, ends at str.length-1. With open 2 and
                // close 6, k runs from 3 to 25 and reads slots 7 to 29.
                for(int k = openIndex + 1; k < str.length - shift; k++){
                    str[k] = str[shiftCount + closeIndex];
                    str[closeIndex + shiftCount] = "aa";
                    shiftCount++;
                }
                // The array has changed size, so the scan restarts from index 0 to find the next pair.
                i=-1;
            }
        }
        // No brackets remain, so the whole token list is evaluated.
        for(int i=0; i<str.length; i++){
            std[i] = str[i];
        }
        calculation();
        System.out.println(anss);

    }



    /**
     * A function is recognised by its first two to four letters, and its argument is the text
     * after the three-letter name (five for cosec). That text is prefixed with "0", so "sin30"
     * parses "030" as 30 degrees and an empty argument gives 0. The token is replaced by the value
     * as decimal text.
     */
    void extra(){

        for(int i=0;i<str.length;i++){
            //Tan
            if(str[i].charAt(0) == 't' && str[i].charAt(1) == 'a' ){
                char chara[] = str[i].toCharArray();
                String argument="0";

                for(int k=3; k<chara.length; k++){
                    argument+=chara[k];
                }
                double angle = Double.parseDouble(argument);
                // Turns degrees into radians.
                double result = Math.tan(Math.toRadians(angle));
                str[i] = String.valueOf(result);
            }

            //Sine
            if(str[i].charAt(0) == 's' && str[i].charAt(1) == 'i' ){
                char chara[] = str[i].toCharArray();
                String argument="0";

                for(int k=3; k<chara.length; k++){
                    argument+=chara[k];
                }
                double angle = Double.parseDouble(argument);
                double result = Math.sin(Math.toRadians(angle));
                str[i] = String.valueOf(result);
            }

            //cosec
            if(str[i].charAt(0) == 'c' && str[i].charAt(1) == 'o' && str[i].charAt(2) == 's' && str[i].charAt(3) == 'e' ){
                char chara[] = str[i].toCharArray();
                String argument="0";

                for(int k=5; k<chara.length; k++){
                    argument+=chara[k];
                }
                double angle = Double.parseDouble(argument);
                double result = Math.sin(Math.toRadians(angle));
                str[i] = String.valueOf(1/result);
            }

            //Cos
            if(str[i].charAt(0) == 'c' && str[i].charAt(1) == 'o' && str[i].charAt(2) == 's'){
                char chara[] = str[i].toCharArray();
                String argument="0";

                for(int k=3; k<chara.length; k++){
                    argument+=chara[k];
                }
                double angle = Double.parseDouble(argument);
                double result = Math.cos(Math.toRadians(angle));
                str[i] = String.valueOf(result);
            }
            //Cot
            if(str[i].charAt(0) == 'c' && str[i].charAt(1) == 'o' && str[i].charAt(2) == 't' ){
                char chara[] = str[i].toCharArray();
                String argument="0";

                for(int k=3; k<chara.length; k++){
                    argument+=chara[k];
                }
                double angle = Double.parseDouble(argument);
                double result = Math.tan(Math.toRadians(angle));
                str[i] = String.valueOf(1/result);
            }
            //Sec
            if(str[i].charAt(0) == 's' && str[i].charAt(1) == 'e' ){
                char chara[] = str[i].toCharArray();
                String argument="0";

                for(int k=3; k<chara.length; k++){
                    argument+=chara[k];
                }
                double angle = Double.parseDouble(argument);
                double result = Math.cos(Math.toRadians(angle));
                str[i] = String.valueOf(1/result);
            }




        }

    }


    /**
     * For 6,/,3,+,1 the division pass leaves 2.0,+,1 and the addition pass leaves 3.0 in std[0].
     */
    void calculation(){
        for(int i=0; i<30; i++){
            if(std[i] == null){
                std[i] = "aa";
            }
        }

//Bodmas Method Used

        for(int i=0;i<std.length - 1;i++){
            if(std[i].equals("/")){

                // An operator needs an operand on each side; one at index 0 would read std[-1].
                leftOperand = std[i-1];
                rightOperand = std[i+1];
                ans = Float.parseFloat(leftOperand)/Float.parseFloat(rightOperand);


                //Shift all values by 2 positions left to cover the spaces
                std[i-1] = String.valueOf(ans);
                // The result sits at i-1, and every later token moves two slots left with "aa"
                // behind it. For 6,/,3,+,1 this gives 2.0,+,1,aa,aa.
                for(int k = i; k < std.length-2; k++ ){
                    std[k] = std[k+2];
                    std[k+2] = "aa";

                }
                // After i++ the scan restarts at 1, so an operator produced by the shift is not
                // skipped.
                i=0;
            }

        }
        //Has Division Completed

        for(int i=0;i<std.length - 1;i++){
            if(std[i].equals("*")){

                leftOperand = std[i-1];
                rightOperand = std[i+1];
                ans = Float.parseFloat(leftOperand) * Float.parseFloat(rightOperand);


                //Shift all values by 2 positions left to cover the spaces
                std[i-1] = String.valueOf(ans);
                for(int k = i; k < std.length-2; k++ ){
                    std[k] = std[k+2];
                    std[k+2] = "aa";

                }
                i=0;
            }

        }
        //Has Multiplication Completed



        for(int i=0;i<std.length - 1;i++){
            // Subtraction runs before addition, so 8+2-1 becomes 8+1 and then 9.0.
            if(std[i].equals("-")){

                leftOperand = std[i-1];
                rightOperand = std[i+1];
                ans = Float.parseFloat(leftOperand) - Float.parseFloat(rightOperand);


                //Shift all values by 2 positions left to cover the spaces
                std[i-1] = String.valueOf(ans);
                for(int k = i; k < std.length-2; k++ ){
                    std[k] = std[k+2];
                    std[k+2] = "aa";

                }
                i=0;
            }
        }
        //Has Subtraction Completed



        for(int i=0;i<std.length - 1;i++){
            if(std[i].equals("+")){

                leftOperand = std[i-1];
                rightOperand = std[i+1];
                ans = Float.parseFloat(leftOperand) + Float.parseFloat(rightOperand);


                //Shift all values by 2 positions left to cover the spaces
                std[i-1] = String.valueOf(ans);
                for(int k = i; k < std.length-2; k++ ){
                    std[k] = std[k+2];
                    std[k+2] = "aa";

                }
                i=0;
            }

        }
        //Has Addition Completed

        anss = std[0];

        // Clearing std lets the next bracket copy write only the slots it fills.
        for(int i=0; i<str.length; i++){
            std[i] = "aa";
        }



    }

}
