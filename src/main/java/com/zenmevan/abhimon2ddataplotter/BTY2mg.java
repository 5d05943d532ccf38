/*
 * Lets the user type a formula, finds its single-letter variables, shows one numeric input per
 * variable and evaluates the formula with exp4j. The result is formatted according to its
 * magnitude. The Calculate handler runs parseFormula, then checkExpression, then
 * buildVariableRows. The Evaluate handler copies the inputs into variableValueStrings and runs
 * evaluateFormula, which declares the letters in the same variableNames order, so index q in every
 * per-variable array refers to the same letter. Values are kept with a dot internally and shown
 * with a comma only when the locale uses one. The 0/1 flags inputSubmitted, evaluated and
 * expressionValid decide what onSaveInstanceState writes and what onCreate rebuilds after
 * recreation.
 */
package com.zenmevan.abhimon2ddataplotter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DecimalFormat;
import android.icu.text.DecimalFormatSymbols;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;

/**
 * Most state passes between methods through fields such as cleanedFormula, variableNames and
 * variableCount rather than through arguments, so the order in which methods run matters more than
 * their signatures.
 */
public class BTY2mg extends Activity {

    /**
     * Bundle keys under which onSaveInstanceState stores the submitted flag, evaluated flag,
     * formula, variable values and result; onCreate reads them back with the same keys, so
     * changing one side breaks restoring state saved by the other.
     */
    String keySubmitted="yza95q2",keyEvaluated="yza96q2",keyFormula="y1za96q2",keyValues="y2za96q2",keyResult="y3za96q2";

    /**
     * Set by detectDecimalSeparator; if the locale format is not a DecimalFormat it keeps Java's
     * default char value, which matches neither '.' nor ',', so every separator branch then does
     * nothing.
     */
    char decimalSeparator;
    /**
     * Display size in pixels and in physical inches from measureScreen; the pixel pair decides
     * which side is shorter when onCreate scales the text.
     */
    float heightPx,widthPx,heightInches,widthInches;
    Toast errorToast,infoToast,warningToast,hintToast;
    /**
     * Text sizes in pixels, set in onCreate as fractions of the shorter screen side and always
     * applied with COMPLEX_UNIT_PX.
     */
    float smallTextSize,baseTextSize,tinyTextSize;
    /**
     * resultFormat is replaced by formatResult before every format call; any result closer to zero
     * than epsilon, 1e-100, is printed as 0.0.
     */
    DecimalFormat resultFormat;double epsilon=1e-100;
    /**
     * Spacing values in dp; only the 5, 10 and 15 values are turned into pixel margins in
     * onCreate.
     */
    int spacingDp5=5,spacingDp10=10,spacingDp11=11,spacingDp12=12,spacingDp13=13,spacingDp14=14,
            spacingDp15=15,spacingDp16=16,spacingDp18=18,spacingDp20=20;
    /**
     * Pixel equivalents of 5, 10 and 15 dp, rounded to nearest: at density 2.75, 5 dp gives
     * (int)(13.75 + 0.5) = 14.
     */
    int smallMarginPx,mediumMarginPx,largeMarginPx;
    float density;
    /**
     * backgroundResId is looked up from themeName for each variable input; statusBarHeight and
     * contentTopOffset are filled only after the first layout pass, by the Runnable posted in
     * onCreate.
     */
    int backgroundResId = 0,statusBarHeight,contentTopOffset;
    String themeName,packageName;
    int screenWidthPx, screenHeightPx;
    /**
     * Screen size divided by densityDpi, in inches at the nominal density; scaledDiagonal picks
     * the text-size bucket in onCreate.
     */
    double scaledWidth,scaledHeight,scaledDiagonal;
    int densityDpi;
    /**
     * formulaText is the raw formula last submitted and cleanedFormula the same text without
     * whitespace; variableNames holds each distinct letter once, in order of first appearance;
     * resultString is the text shown after the result label.
     */
    String resultString="",formulaText=" ",cleanedFormula="",variableNames="";
    /**
     * variableCount equals variableNames.length() after a normal parseFormula run; blankIndex is
     * the first empty variable field found by the Evaluate handler.
     */
    int variableCount,inputSubmitted=0,evaluated=0,emptyFieldFound=0,blankIndex;
    /**
     * variableInputs and the other per-variable arrays are all sized variableCount by
     * buildVariableRows and indexed like the letters of variableNames.
     */
    EditText formulaInput,variableInputs[];
    TableLayout variableTable;
    TableRow headerRow,variableRows[];
    TextView headerVarLabel,headerValueLabel,variableLabels[],resultText;
    String variableValueStrings[];
    ExpressionBuilder builder; Expression expression;
    double variableValues[],resultValue;
    InputFilter[] inputFilters;
    TextView titleText,subtitleText,formulaHelpLink,notesText,copyrightText;
    Button calculateButton,evaluateButton,showExtraButton,hideExtraButton,exitButton;
    RelativeLayout parentLayout;
    LinearLayout headerLayout,contentLayout,bottomPanel,adPanel,extraPanel;
    /**
     * 1 only when the last checkExpression built and validated cleanedFormula; onSaveInstanceState
     * writes the variable values only in that case.
     */
    int expressionValid = 0;

    /**
     * Converts dp to pixels with the display density, rounding to nearest by adding 0.5 before
     * truncation: 100 dp at density 3 gives 300.
     */
    public static int dpToPx(float dp, Context context){
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Counts the zeros between the decimal point and the first nonzero digit of the fractional
     * part, which formatResult uses to choose how many decimals to show. Only the fractional part
     * matters, so 12.5 behaves like 0.5 and yields 0, while 0.0034 needs three multiplications to
     * reach 3.4 and yields 2.
     */
    int magnitudeExponent(double number){

        // obtain absolute of number
        if(number<0){number=Math.abs(number);}

        // obtain fractional part of number
        if(number>=1){number=number%1.0;}

        // is number in the range +/- 1e-200 (exclusive)?
        if((number>-1e-200)&&(number<1e-200)){
            // Whole numbers and zero end here: 7 leaves a fractional part of 0, so the result is
            // 0.
            return(0);
        }else{
            int i;

            // loop for 20 times at most

            for(i=0;i<20;i++){

                // break out of loop once number>=1.0
                if(number<1.0){
                    // Each multiplication moves one more decimal place left of the point; with the
                    // cap of 20 steps, fractions below 1e-20 stop with i at 20 and return 19.
                    number=number*10.0;
                }else{
                    break;
                }
            }
            // i is the number of multiplications needed to reach 1 or more; one less than that is
            // the count of leading zeros after the point.
            return(i-1);
        }
    }

    /**
     * Uses the separate x and y dpi reported by the display, so the inch values follow the
     * physical pixel density of each axis.
     */
    void measureScreen(){

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            heightPx = dm.heightPixels;
            widthPx = dm.widthPixels;

            heightInches = heightPx/dm.ydpi;
            widthInches = widthPx/dm.xdpi;

    }

    /**
     * Divides the pixel size by the density bucket dpi: 1080 by 2340 pixels at 420 dpi gives 2.571
     * by 5.571 and a diagonal near 6.14, which falls in the smallest text-size bucket.
     */
    void measureDensity(){

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);

            screenWidthPx = dm.widthPixels; screenHeightPx = dm.heightPixels;

            densityDpi = dm.densityDpi;

            scaledWidth = (double) screenWidthPx/densityDpi;
            scaledHeight= (double) screenHeightPx/densityDpi;
            scaledDiagonal = Math.sqrt(Math.pow(scaledWidth,2)+Math.pow(scaledHeight,2));

    }

    /**
     * Only chooses resultFormat from the magnitude of number; callers must format the same value
     * right afterwards. Values of 1e5 or more and nonzero values below 1e-5 get scientific
     * notation, values from 1 up to 1e5 and from 1e-5 up to 1 get a digit count taken from
     * magnitudeExponent, and values closer to zero than epsilon print as 0.0.
     */
    void formatResult(double number){

        int magExp = magnitudeExponent(number);
        int q;
        StringBuilder pattern;

        // Scientific form with one to eight mantissa fraction digits and an exponent of at least
        // two digits that always carries its sign.
        if(Math.abs(number)>=1.0e5){

            resultFormat = new DecimalFormat("0.########E+00");
            resultFormat.setMaximumFractionDigits(8);
            resultFormat.setMinimumFractionDigits(1);

        }else{

            if((Math.abs(number)<1.0e5)
                    &&(Math.abs(number)>=1)){

                resultFormat = new DecimalFormat("0.####");
                // Forced fraction digits grow with the leading zeros of the fractional part: 12.5
                // has magExp 0, so four digits are forced and it prints 12.5000.
                if(magExp<=4){resultFormat.setMinimumFractionDigits(magExp+4);}

            }else{

                // The digit count keeps about four digits after the leading zeros: 0.0034 has
                // magExp 2, so six fraction digits are forced and it prints 0.003400.
                if((Math.abs(number)<1)
                        &&(Math.abs(number)>=1.0e-5)){

                    // The pattern is emptied and "0." appended again. The pattern ends up as "0."
                    // followed by magExp+4 '#' characters.
                    pattern = new StringBuilder("0."); pattern.setLength(0);

                    pattern.append("0.");
                    for(q=1;q<=magExp+4;q++){
                        pattern.append("#");
                    }
                    resultFormat = new DecimalFormat(pattern.toString());
                    resultFormat.setMinimumFractionDigits(magExp+4);

                }else{

                    // Tiny nonzero values use scientific form with at least six mantissa fraction
                    // digits.
                    if(Math.abs(number)<1.0e-5){

                        resultFormat = new DecimalFormat("0.########E+00");
                        resultFormat.setMinimumFractionDigits(6);

                        // Zero itself ends up here too, since it is below 1e-5, and is printed as
                        // 0.0 rather than in exponent form.
                        if((number>-epsilon)
                                &&(number<epsilon)){

                            resultFormat = new DecimalFormat("0.#");
                            resultFormat.setMinimumFractionDigits(1);
                        }
                    }else{

                        resultFormat = new DecimalFormat("#");
                    }
                }
            }
        }

    }

    void prepareHook(){}

    /**
     * The top of the window's visible display frame is the height taken above the app's content,
     * such as the status bar; it is read from a Runnable posted in onCreate so the layout has been
     * done.
     */
    public int getStatusBarHeight() {
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    /**
     * Other methods compare decimalSeparator with '.' and ',' to convert between what the user
     * sees and the dot form that Double.parseDouble accepts.
     */
    void detectDecimalSeparator() {
        NumberFormat formatter = NumberFormat.getInstance(); // Gets locale's number format
        if (formatter instanceof DecimalFormat) {
            DecimalFormat decimalFormat = (DecimalFormat) formatter;
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            decimalSeparator = symbols.getDecimalSeparator();
            // decimalSeparator is now the decimal separator for the locale
        }
    }

    View focusedView;
    /**
     * Uses the window token of the root content view, so it does not depend on which view holds
     * focus; every call site uses it only on Android Q and later.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hide keyboard using the window token of the content view
            imm.hideSoftInputFromWindow(findViewById(android.R.id.content).getWindowToken(), 0);
        }
    }

    /**
     * Subtracts the status bar height from the content view's top; like getStatusBarHeight, it
     * needs the layout to be finished.
     */
    public int getContentOffset() {
        Window window = getWindow();
        View contentView = window.findViewById(Window.ID_ANDROID_CONTENT);

        int contentTop = contentView.getTop();
        int statusBarHeight = getStatusBarHeight();

        return contentTop - statusBarHeight;
    }

    /**
     * Sets expressionValid to 1 or 0 from the parsed formula. Variables are passed to builder in
     * variableNames order. If anything throws, expressionValid keeps its previous value, which is
     * why callers set it to 0 first.
     */
    void checkExpression(){

        String symbol;
        try{

            // initialize builder with formula
            builder = new ExpressionBuilder(cleanedFormula);

            // building expression

            if(variableCount>=1){

                // Each collected letter is declared as a variable in variableNames order, so build
                // can resolve the letters in cleanedFormula.
                for(int q=0;q<variableCount;q++){symbol=String.valueOf(variableNames.charAt(q));builder.variable(symbol);}
            }
            expression = builder.build();

            // check if formula is valid
            if(expression.validate(false).isValid()){
                expressionValid = 1;
            }else{
                expressionValid = 0;
            }
        }catch(Exception e){
        }
    }

    /**
     * Evaluates cleanedFormula with the numbers in variableValueStrings and writes the labelled
     * result into resultText. It rebuilds the expression rather than reusing the one from
     * checkExpression and expects the strings in dot form, as the Evaluate handler prepares them.
     * Any failure, such as text that Double.parseDouble rejects, shows the error toast and the
     * placeholder result.
     */
    void evaluateFormula(){

        // objects
        String symbol;

        try{

            builder = new ExpressionBuilder(cleanedFormula);
            variableValues = new double[variableCount];

            // convert text values to numbers
            for(int q=0;q<variableCount;q++){variableValues[q]=Double.parseDouble(variableValueStrings[q]);}

            // building expression
            for(int q=0;q<variableCount;q++){symbol=String.valueOf(variableNames.charAt(q));builder.variable(symbol);}
            // The letters are declared in the same order as the values parsed above, so
            // setVariable below pairs each letter with its own input.
            expression = builder.build();

            // associate variables with values
            for(int q=0;q<variableCount;q++){symbol=String.valueOf(variableNames.charAt(q));expression.setVariable(symbol,variableValues[q]);}

            // perform evaluation
            resultValue = expression.evaluate();

            // Either infinity prints as the infinity sign; only finite numbers reach formatResult,
            // so resultFormat is never chosen from NaN.
            if(Double.isNaN(resultValue)){resultString = "NaN";}else{
                if(Double.isInfinite(resultValue)){resultString = "\u221e";}else{

                    // show the result in the result panel
                    formatResult(resultValue);
                    // The value formatted here must be the one formatResult just measured, because
                    // the chosen pattern depends on its magnitude.
                    resultString = resultFormat.format(resultValue);
                }
            }
            // The text is first set as formatted; for comma locales it is set again with each dot
            // turned into a comma, while resultString keeps the dot form that onSaveInstanceState
            // stores.
            resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx)+resultString);

            String sep = String.valueOf(decimalSeparator);
            if (sep.equals(",")) {
                resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx) + resultString.replace(".", ","));
            }

            // clear the focus
            View currentFocusView = getCurrentFocus(); if(currentFocusView != null){currentFocusView.clearFocus();}
            // Asking the parent to focus resultText lets a scrolling ancestor bring the new result
            // into view after the focus was cleared.
            resultText.getParent().requestChildFocus(resultText, resultText);


        }catch(Exception e){

            // Reached on any parse or evaluation failure; resultString is replaced by the
            // placeholder, so an earlier result is no longer shown or saved.
            errorToast.setText(getString(R.string.t_fnval_apmpdp_2_xxxx));errorToast.show();

            resultString =getString(R.string.fnval_apmpdp_9a_xxxx);
            resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx)+resultString);

        }
    }

    /**
     * Scans cleanedFormula left to right, skipping known function names and recording each letter
     * once. For the preset formula it collects glbdmx, so variableCount becomes 6. A letter
     * touching another letter or a digit ends the scan at once after being recorded, so letters
     * further right are not collected: for 2x+y only x is found. Exceptions are swallowed, and
     * variableCount is updated only on a normal finish.
     */
    void parseFormula(){

        int cursorPos;
        String fmlaStr = "",varStr = "";

        try{

            // create a string for formula without spaces
            cleanedFormula = formulaText.replaceAll("\\s","");

            variableNames = "";

            // skip function names and collect single-letter variables
            cursorPos=0;do{
                // Names are matched only where at least six characters remain, which any
                // three-letter name followed by a bracketed argument satisfies, such as sin(x) at
                // position 0.
                if(cursorPos<=cleanedFormula.length()-6){
                    fmlaStr = "";for(int q=0;q<5;q++){fmlaStr=fmlaStr+String.valueOf(cleanedFormula.charAt(cursorPos+q));}
                    // Longer names are tried first so that log10 and log2 are not read as log
                    // followed by digits, and sinh, cosh, tanh not as sin, cos, tan followed by h.
                    if(!fmlaStr.matches("log10")){
                        fmlaStr = "";for(int q=0;q<4;q++){fmlaStr=fmlaStr+String.valueOf(cleanedFormula.charAt(cursorPos+q));}
                        if(fmlaStr.matches("acos|asin|atan|cbrt|cosh|log2|sinh|sqrt|tanh")){
                            cursorPos=cursorPos+4;
                        }else{
                            fmlaStr = "";for(int q=0;q<3;q++){fmlaStr=fmlaStr+String.valueOf(cleanedFormula.charAt(cursorPos+q));}
                            if(fmlaStr.matches("abs|cos|exp|log|sin|tan")){
                                cursorPos=cursorPos+3;
                            }
                        }
                    }else{
                        // After a skip, cursorPos points just past the name, usually at '(', and
                        // that character is still examined below in the same pass.
                        cursorPos=cursorPos+5;
                    }
                }
                // With three or more characters, a recorded letter ends the do-while if a
                // neighbour on either side is a letter or digit; in 2*x+y both x and y are kept.
                if(cleanedFormula.length()>=3){
                    if(Character.isLetter(cleanedFormula.charAt(cursorPos))){
                        varStr = String.valueOf(cleanedFormula.charAt(cursorPos));
                        // contains keeps each letter once and is case-sensitive, so x and X count
                        // as two variables.
                        if(!variableNames.contains(varStr)){variableNames=variableNames+varStr;}
                        if(((cursorPos==0)&&(Character.isLetterOrDigit(cleanedFormula.charAt(cursorPos+1))))
                                ||((cursorPos>=1)&&(cursorPos<=cleanedFormula.length()-2)&&((Character.isLetterOrDigit(cleanedFormula.charAt(cursorPos-1))||Character.isLetterOrDigit(cleanedFormula.charAt(cursorPos+1)))))
                                ||((cursorPos==cleanedFormula.length()-1)&&(Character.isLetterOrDigit(cleanedFormula.charAt(cursorPos-1))))){
                            break;}
                    }
                }else{
                    // A two-character formula gets only the end checks: for xy, x is recorded and
                    // the scan stops, so y is not.
                    if(cleanedFormula.length()==2){
                        if(Character.isLetter(cleanedFormula.charAt(cursorPos))){
                            varStr = String.valueOf(cleanedFormula.charAt(cursorPos));
                            if(!variableNames.contains(varStr)){variableNames=variableNames+varStr;}
                            if(((cursorPos==0)&&(Character.isLetterOrDigit(cleanedFormula.charAt(cursorPos+1))))
                                    ||((cursorPos==cleanedFormula.length()-1)&&(Character.isLetterOrDigit(cleanedFormula.charAt(cursorPos-1))))){
                                break;}
                        }
                    }else{
                        // A single letter such as x becomes the only variable; a single digit
                        // leaves variableNames empty.
                        if(cleanedFormula.length()==1){
                            if(Character.isLetter(cleanedFormula.charAt(cursorPos))){
                                varStr = String.valueOf(cleanedFormula.charAt(cursorPos));
                                if(!variableNames.contains(varStr)){variableNames=variableNames+varStr;}
                            }
                        }
                    }
                }
                // The do-while runs its body once even for an empty formula; no branch matches
                // then, so variableNames stays empty and variableCount becomes 0.
                cursorPos=cursorPos+1;}while(cursorPos<cleanedFormula.length());

            variableCount = variableNames.length();

        }catch(Exception e){}
    }

    /**
     * Replaces the table content with a header row and one row per letter of variableNames, each
     * holding a label and a numeric EditText whose value string starts empty. It must run after
     * parseFormula, since every array is sized from variableCount, and it discards values typed
     * into earlier rows. A failure part way is swallowed, leaving the rows built so far.
     */
    void buildVariableRows(){

        int q;
        try{
            variableTable.removeAllViews();

            // create and format a header row
            headerRow = new TableRow(this);
            // Zero width with weights 0.3 and 0.5 splits the row between the label and value
            // columns; the variable rows use the same weights so the columns line up.
            TableRow.LayoutParams headerRow_params1 = new TableRow.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,0.3f);
            headerRow_params1.setMargins(smallMarginPx,smallMarginPx,smallMarginPx,smallMarginPx);
            headerVarLabel = new TextView(this);
            headerVarLabel.setLayoutParams(headerRow_params1);
            headerVarLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            headerVarLabel.setPadding(0,smallMarginPx,0,smallMarginPx);
            headerVarLabel.setTextColor(getResources().getColor(R.color.colour2));
            headerVarLabel.setTypeface(Typeface.create("SANS",Typeface.ITALIC));
            headerVarLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
            headerVarLabel.setText(getText(R.string.fnval_apmpdp_6_xxxx));
            TableRow.LayoutParams headerRow_params2 = new TableRow.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,0.5f);
            headerRow_params2.setMargins(0,smallMarginPx,mediumMarginPx,smallMarginPx);
            headerValueLabel = new TextView(this);
            headerValueLabel.setLayoutParams(headerRow_params2);
            headerValueLabel.setGravity(Gravity.CENTER_HORIZONTAL);
            headerValueLabel.setPadding(0,smallMarginPx,0,smallMarginPx);
            headerValueLabel.setTextColor(getResources().getColor(R.color.colour2));
            headerValueLabel.setTypeface(Typeface.create("SANS",Typeface.ITALIC));
            headerValueLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
            headerValueLabel.setText(getString(R.string.fnval_apmpdp_7_xxxx));
            headerRow.addView(headerVarLabel);
            headerRow.addView(headerValueLabel);

            variableTable.addView(headerRow);

            // create and format variable rows
            variableRows = new TableRow[variableCount];
            variableLabels = new TextView[variableCount]; variableInputs = new EditText[variableCount];
            variableValueStrings = new String[variableCount];
            for(q=0;q<variableCount;q++){variableRows[q] = new TableRow(this);

                variableRows[q].setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                variableRows[q].setGravity(Gravity.CENTER);

                TableRow.LayoutParams variableRows_params1 = new TableRow.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,0.3f);
                variableRows_params1.setMargins(smallMarginPx,smallMarginPx,smallMarginPx,smallMarginPx);
                variableLabels[q] = new TextView(this);
                variableLabels[q].setLayoutParams(variableRows_params1);
                variableLabels[q].setGravity(Gravity.CENTER_HORIZONTAL);
                variableLabels[q].setPadding(0,smallMarginPx,0,smallMarginPx);
                variableLabels[q].setTextColor(getResources().getColor(R.color.colour2));
                variableLabels[q].setTypeface(Typeface.create("SANS",Typeface.NORMAL));
                variableLabels[q].setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
                variableLabels[q].setText(String.valueOf(variableNames.charAt(q)));
                TableRow.LayoutParams variableRows_params2 = new TableRow.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,0.5f);
                variableRows_params2.setMargins(0,smallMarginPx,largeMarginPx,smallMarginPx);
                variableInputs[q] = new EditText(this);
                variableInputs[q].setLayoutParams(variableRows_params2);
                variableInputs[q].setGravity(Gravity.CENTER_HORIZONTAL);
                variableInputs[q].setPadding(0,smallMarginPx,0,smallMarginPx);
                variableInputs[q].setTextColor(getResources().getColor(R.color.colour2));
                variableInputs[q].setTypeface(Typeface.create("SANS",Typeface.ITALIC));
                variableInputs[q].setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
                // Each value is limited to 40 characters.
                inputFilters = new InputFilter[1];inputFilters[0]=new InputFilter.LengthFilter(40);
                variableInputs[q].setFilters(inputFilters);
                // The background is the drawable named by themeName from the launching intent;
                // when no drawable has that name, getIdentifier gives 0 and
                // setBackgroundResource(0) removes the background.
                backgroundResId = getResources().getIdentifier(themeName, "drawable", getPackageName());
                variableInputs[q].setBackgroundResource(backgroundResId);
                // Signed decimal input asks the keyboard for digits, a minus sign and a decimal
                // separator.
                variableInputs[q].setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED
                        |InputType.TYPE_NUMBER_FLAG_DECIMAL);
                variableInputs[q].setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
                String sep = String.valueOf(decimalSeparator);
                // For comma locales only digits, comma and minus can be typed; the Evaluate
                // handler turns commas into dots before parsing.
                if (sep.equals(".")) {

                } else if (sep.equals(",")) {

                    variableInputs[q].setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                }
                // Fields start empty; the restore path in onCreate fills them afterwards, so it
                // has to run after this method.
                variableValueStrings[q]="";variableInputs[q].setText(variableValueStrings[q]);
                variableRows[q].addView(variableLabels[q]);variableRows[q].addView(variableInputs[q]);
                variableTable.addView(variableRows[q]);}

        }catch(Exception e){}
    }

    /**
     * Shows the formula help text in a centred popup that its close button or a touch outside
     * dismisses.
     */
    void showHelpPopup(){

        // inflate the layout of the popup window
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.p2wt6y1, null);

        // create the popup window
        final int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The popup takes 80 percent of the screen width: a 1080-pixel-wide screen gives 864
        // pixels.
        int popupWidth = (int)(screenWidth*0.8f);
        popupWindow.setWidth(popupWidth);

        TextView helpText = popupView.findViewById(R.id.yza71q2);helpText.setTypeface(Typeface.create("SANS",Typeface.ITALIC));
        helpText.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);helpText.setText(getString(R.string.fnval_apmpdp_5_xxxx));
        Button closeButton = popupView.findViewById(R.id.yza72q2);
        closeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
        closeButton.setTypeface(null, Typeface.BOLD);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // no offset from the centre
        int x = 0;
        int y = 0;

        // Show the PopupWindow in the centre
        popupWindow.showAtLocation(popupView, Gravity.CENTER, x, y);

    }

    /**
     * Asks for confirmation before leaving; only the positive button calls the inherited
     * onBackPressed, while the negative one keeps the activity and shows a toast.
     */
    @Override public void onBackPressed(){

        String message = getString(R.string.datalossalert_1_xxxx);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getString(R.string.pu_ma_4_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BTY2mg.super.onBackPressed();
                    }
                }).setNegativeButton(getString(R.string.pu_ma_5_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        infoToast.setText(getString(R.string.contwork_xxxx));infoToast.show();
                    }
                }).create();
        // An AlertDialog's buttons exist only once it is shown, so they are styled in the show
        // listener rather than right after create.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                AlertDialog alertDialog = (AlertDialog) dialog;
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
                Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
            }
        });
        dialog.show();
    }

    /**
     * Sets up the window, measures the screen, sizes text, creates the toasts, wires views and
     * handlers, and finally rebuilds the table and result from savedInstanceState. Text sizes and
     * margins must be set before any view is styled, and decimalSeparator before the restore
     * converts the saved values.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {

        int q;
        Intent acceptedIntent;
        Bundle extras;

        super.onCreate(savedInstanceState);

        // request the use of a window feature
        requestWindowFeature(Window.FEATURE_LEFT_ICON);

        // The window feature has to be requested before the content view is set, so
        // requestWindowFeature comes first.
        setContentView(R.layout.hv4416a);

        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,R.drawable.ic_launcher);

        // open the private preferences file
        getSharedPreferences("myprefs1", Context.MODE_PRIVATE);

        // Keeps the soft keyboard hidden when the activity opens, even if the formula field takes
        // focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        measureScreen();

        measureDensity();

        // Text is a fraction of the shorter screen side: a 1080-pixel-wide portrait phone with a
        // diagonal of 6.5 or less gets 54, about 50.2 and 40.5 pixels.
        if (scaledDiagonal <= 6.5) {
            if (heightPx >= widthPx) {
                baseTextSize = 0.05f * widthPx;
                smallTextSize = 0.0465f * widthPx;
                tinyTextSize = 0.0375f * widthPx;
            } else if (widthPx > heightPx) {
                baseTextSize = 0.05f * heightPx;
                smallTextSize = 0.0465f * heightPx;
                tinyTextSize = 0.0375f * heightPx;
            }
        } else if ((scaledDiagonal > 6.5) && (scaledDiagonal <= 9.0)) {
            if (heightPx >= widthPx) {
                baseTextSize = 0.0375f * widthPx;
                smallTextSize = 0.0350f * widthPx;
                tinyTextSize = 0.0300f * widthPx;
            } else if (widthPx > heightPx) {
                baseTextSize = 0.0375f * heightPx;
                smallTextSize = 0.0350f * heightPx;
                tinyTextSize = 0.0300f * heightPx;
            }
        } else if (scaledDiagonal > 9.0) {
            if (heightPx >= widthPx) {
                baseTextSize = 0.0300f * widthPx;
                smallTextSize = 0.0275f * widthPx;
                tinyTextSize = 0.0225f * widthPx;
            } else if (widthPx > heightPx) {
                baseTextSize = 0.0300f * heightPx;
                smallTextSize = 0.0275f * heightPx;
                tinyTextSize = 0.0225f * heightPx;
            }
        }

        packageName = getPackageName();

        measureDensity();

        prepareHook();

        // Each toast is created once and reused through setText, so a new message replaces the old
        // one on the same toast; onPause cancels all four.
        errorToast = Toast.makeText(this, "test_toast", Toast.LENGTH_SHORT);
        errorToast.setGravity(Gravity.CENTER, 0, 0);
        View toastView = errorToast.getView();
        // Below Android Q the toast's own view is tinted dark gray; on Q and later the view is
        // left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        } else {
            toastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        }
        infoToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        toastView = infoToast.getView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        } else {
            toastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        }
        // Error and warning toasts are centred on screen; info and hint toasts keep the default
        // position.
        warningToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);warningToast.setGravity(Gravity.CENTER, 0, 0);
        toastView = warningToast.getView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        } else {
            toastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        }
        hintToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        toastView = hintToast.getView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        } else {
            toastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        }

        // Margins use the same round-to-nearest rule as dpToPx.
        density  = getResources().getDisplayMetrics().density;
        smallMarginPx = (int) (spacingDp5 * density + 0.5f);
        mediumMarginPx = (int) (spacingDp10 * density + 0.5f);
        largeMarginPx = (int) (spacingDp15 * density + 0.5f);

        detectDecimalSeparator();

        acceptedIntent = getIntent();
        extras = acceptedIntent.getExtras();
        // themeName comes only from the launching intent and names the drawable used as the
        // background of the variable inputs.
        if(extras != null){

            // accept the name of the current theme
            themeName = extras.getString("INTENT_MESSAGE_drawable_name");
            if(themeName.matches("gradient_theme_colour_1")){

                getResources().getColor(R.color.single_deep_for_colour_theme_gradient_1);
            }else{

                if(themeName.matches("gradient_theme_colour_2")){

                    getResources().getColor(R.color.single_deep_for_colour_theme_gradient_2);
                }else{

                    if(themeName.matches("gradient_theme_colour_3")){

                        getResources().getColor(R.color.single_deep_for_colour_theme_gradient_3);
                    }else{

                        if(themeName.matches("gradient_theme_colour_4")){

                            getResources().getColor(R.color.single_deep_for_colour_theme_gradient_4);
                        }else{

                            if(themeName.matches("gradient_theme_colour_5")){

                                getResources().getColor(R.color.single_deep_for_colour_theme_gradient_5);
                            }else{

                                if(themeName.matches("gradient_theme_colour_6")){

                                    getResources().getColor(R.color.single_deep_for_colour_theme_gradient_6);
                                }
                            }
                        }
                    }
                }
            }
        }

        parentLayout = findViewById(R.id.parent_relative_layout_for_D2WA);
        // Runs after the first layout pass, when the visible frame and the content top have been
        // measured.
        parentLayout.post(new Runnable() {
            @Override
            public void run() {
                // Get the status bar height after the layout is fully loaded
                statusBarHeight = getStatusBarHeight();
                contentTopOffset = getContentOffset();
            }
        });

        // column 1

        headerLayout = findViewById(R.id.j3j2w1q2);contentLayout = findViewById(R.id.j3j2w2q2);

        RelativeLayout.LayoutParams headerLayout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        headerLayout_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);headerLayout.setLayoutParams(headerLayout_params);

        RelativeLayout.LayoutParams contentLayout_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        contentLayout_params.addRule(RelativeLayout.BELOW,headerLayout.getId());contentLayout.setLayoutParams(contentLayout_params);

        // Portrait shows the header only when the package name is not the first one checked;
        // landscape always hides it.
        if(screenHeightPx>=screenWidthPx){

            // portrait mode

            if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){

                headerLayout.setVisibility(View.GONE);

            }else{

                if(packageName.matches("com.zenmevan.loggraphstudiotemp")){

                    // keep the header panel enabled
                }
            }
        }else{

            if(screenHeightPx<screenWidthPx){

                // landscape mode
                headerLayout.setVisibility(View.GONE);

            }
        }

        ScrollView scrollView = findViewById(R.id.j3j2w3q2);

        // column 2

        LinearLayout column2Panel = findViewById(R.id.j3j2w4q2);

        titleText = findViewById(R.id.j3j2w5q2);
        titleText.setTypeface(Typeface.create("SANS",Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        titleText.setText(getString(R.string.fnval_apmpdp_1_xxxx));

        LinearLayout subtitleBlock = findViewById(R.id.j3j2w6q2);
        subtitleText = findViewById(R.id.j3j2w7q2);
        subtitleText.setTypeface(Typeface.create("SANS",Typeface.ITALIC));
        subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        subtitleText.setText(getString(R.string.fnval_apmpdp_2_xxxx));

        formulaHelpLink = findViewById(R.id.j3j2w8q2);
        formulaHelpLink.setTypeface(Typeface.create("SANS",Typeface.BOLD_ITALIC));
        formulaHelpLink.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        formulaHelpLink.setText(getString(R.string.fnval_apmpdp_3_xxxx));
        formulaHelpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showHelpPopup();
            }
        });

        formulaInput = findViewById(R.id.j3j2w9q2);formulaInput.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
        formulaInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        formulaInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Preset sample formula; submitted as is, parseFormula finds the variables g, l, b, d, m
        // and x.
        formulaInput.setText("( g*(l^3)/(4*b*(d^3)) )*(m/x)"); // e.g.

        calculateButton=findViewById(R.id.j3j2w10q2);calculateButton.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
        calculateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        calculateButton.setText(getString(R.string.fnval_apmpdp_4_xxxx));

        variableTable = findViewById(R.id.j3j2w11q2);
        // The table, Evaluate button and result stay hidden until a formula passes
        // checkExpression.
        variableTable.setVisibility(View.GONE);

        evaluateButton=findViewById(R.id.j3j2w12q2);evaluateButton.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
        evaluateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        evaluateButton.setText(getString(R.string.fnval_apmpdp_8_xxxx));
        evaluateButton.setVisibility(View.GONE);

        resultText = findViewById(R.id.j3j2w13q2);resultText.setTypeface(Typeface.create("SANS",Typeface.ITALIC));
        resultText.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        resultString = getString(R.string.fnval_apmpdp_9a_xxxx);
        resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx)+resultString);
        resultText.setVisibility(View.GONE);

        // event monitoring (anonymous class) for buttons

        calculateButton.setOnClickListener(new View.OnClickListener() {
            // A formula with no letters and an invalid formula each hide the table and show their
            // own error toast; only a valid one shows and rebuilds the table.
            public void onClick(View v) {

                // Set before parsing, so onSaveInstanceState stores the formula even when it turns
                // out invalid.
                inputSubmitted = 1;
                formulaText=String.valueOf(formulaInput.getText());

                parseFormula();

                if(variableCount>=1){

                    expressionValid=0;checkExpression();
                    if(expressionValid==1){

                        variableTable.setVisibility(View.VISIBLE);
                        evaluateButton.setVisibility(View.VISIBLE);
                        resultText.setVisibility(View.VISIBLE);

                        // build rows for tabulating variables in the formula
                        buildVariableRows();

                        // scroll down to the last variable input on the form

                        focusedView = getCurrentFocus(); if(focusedView != null){focusedView.clearFocus();}

                        // Requesting focus for the last input through its parent scrolls the new
                        // rows into view; focusedView keeps the view that had focus, for hiding
                        // the keyboard below Q.
                        variableInputs[variableCount-1].getParent().requestChildFocus(
                                variableInputs[variableCount-1],variableInputs[variableCount-1]);


                        // reset the result
                        resultString = getString(R.string.fnval_apmpdp_9a_xxxx);
                        resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx)+resultString);

                        // minimize the keypad that used to input the formula
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            hideKeyboard();
                        } else {
                            // Below Q the keyboard is hidden through the token of the view that
                            // had focus; if no view had focus, nothing is hidden.
                            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (focusedView != null) {
                                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            }

                        }

                    }else {
                        // Rows built for an earlier valid formula stay in the hidden table until
                        // the next valid submission rebuilds it.
                        variableTable.setVisibility(View.GONE);evaluateButton.setVisibility(View.GONE);resultText.setVisibility(View.GONE);
                        errorToast.setText(getString(R.string.t_fnval_apmpdp_1a_xxxx));errorToast.show();

                        focusedView = getCurrentFocus();

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            hideKeyboard();
                        } else {
                            if (focusedView != null) {
                                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            }
                        }
                    }
                }else{
                    variableTable.setVisibility(View.GONE);evaluateButton.setVisibility(View.GONE);resultText.setVisibility(View.GONE);
                    errorToast.setText(getString(R.string.t_fnval_apmpdp_1b_xxxx));errorToast.show();

                    focusedView = getCurrentFocus();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        hideKeyboard();
                    } else {
                        if (focusedView != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                        }
                    }
                }
            }
        });

        evaluateButton.setOnClickListener(new View.OnClickListener() {
            // Copies every input into variableValueStrings in dot form, stops at the first blank
            // one and evaluates only when none is blank. evaluated is set before the outcome is
            // known, so a blocked or failed evaluation still saves resultString, which then holds
            // the placeholder.
            public void onClick(View v) {

                evaluated = 1;
                emptyFieldFound = 0;
                for(int q=0;q<variableCount;q++){
                    try{

                        variableValueStrings[q] = String.valueOf(variableInputs[q].getText());

                        String sep = String.valueOf(decimalSeparator);
                        if (sep.equals(".")) {

                        } else if (sep.equals(",")) {

                            // Commas become dots so Double.parseDouble can read the value: 3,5
                            // becomes 3.5.
                            variableValueStrings[q]=variableValueStrings[q].replace(",",".");
                        }

                        // Whitespace-only text counts as blank; the loop stops at the first such
                        // row, leaving later value strings with their earlier contents.
                        if(variableValueStrings[q].trim().isEmpty()||variableValueStrings[q].trim().matches("\\s*")){
                            blankIndex = q;
                            emptyFieldFound = 1; break;
                        }
                    }catch(Exception e){}
                }
                if(emptyFieldFound==0){
                    evaluateFormula();
                }else{if(emptyFieldFound==1){
                    errorToast.setText(getString(R.string.t_fnval_apmpdp_1_xxxx));errorToast.show();
                    resultString = getString(R.string.fnval_apmpdp_9a_xxxx);
                    resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx)+resultString);


                    // Runs 200 ms later and reads the flag again then, so a click in between that
                    // found no blank field cancels the focus move.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            if(emptyFieldFound==1){

                                // clear the focus
                                View currentFocusView = getCurrentFocus();
                                if(currentFocusView != null){currentFocusView.clearFocus();}

                                // move the focus to the empty input field
                                variableInputs[blankIndex].getParent().requestChildFocus(
                                        variableInputs[blankIndex],variableInputs[blankIndex]);

                                // Shows the blank field as pressed with a visible cursor.
                                variableInputs[blankIndex].setPressed(true);
                                variableInputs[blankIndex].setCursorVisible(true);


                            }
                        }
                    }, 200);
                }}

                // Posted with no delay, so the keyboard is hidden after this click has been
                // handled; below Q it uses focusedView from the last Calculate click.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            hideKeyboard();
                        } else {
                            if (focusedView != null) {
                                InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
                            }
                        }
                    }
                }, 0);
            }
        });

        // column 3

        bottomPanel = findViewById(R.id.j3j2w14q2);

        dpToPx(100.0f,this);
        dpToPx(320.0f,this);
        dpToPx(0.0f,this);
        dpToPx(30.0f,this);
        dpToPx(0.0f,this);
        dpToPx(30.0f,this);
        // The footer panel is hidden for the first package name and kept for the other.
        if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

            bottomPanel.setVisibility(View.GONE);

        } else {

            if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {

                // keep the bespoke footer panel enabled
            }
        }

        // column 4

        adPanel = findViewById(R.id.j3j2w15q2);
        // The ad panel is always hidden.
        adPanel.setVisibility(View.GONE);

        dpToPx(100.0f,this);
        dpToPx(320.0f,this);
        dpToPx(0.0f,this);
        dpToPx(30.0f,this);
        dpToPx(0.0f,this);
        dpToPx(30.0f,this);

        // Both buttons and the extra panel start hidden; on click the buttons swap visibility with
        // each other and toggle the panel.
        showExtraButton = findViewById(R.id.j3j2w16q2);showExtraButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
        showExtraButton.setTypeface(null, Typeface.BOLD);showExtraButton.setVisibility(View.GONE);
        hideExtraButton=findViewById(R.id.j3j2w17q2);hideExtraButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
        hideExtraButton.setTypeface(null,Typeface.NORMAL);hideExtraButton.setVisibility(View.GONE);
        extraPanel = findViewById(R.id.j3j2w18q2);
        LinearLayout.LayoutParams extraPanel_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 15 dp at the sides and 10 dp above and below, converted by dpToPx.
        extraPanel_params.setMargins(dpToPx(15.0f,this), dpToPx(10.0f,this),dpToPx(15.0f,this), dpToPx(10.0f,this));
        extraPanel.setLayoutParams(extraPanel_params);
        extraPanel.setVisibility(View.GONE);
        notesText=findViewById(R.id.j3j2w20q2);
        notesText.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
        notesText.setTextColor(Color.BLACK);

        showExtraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showExtraButton.setVisibility(View.GONE);

                hideExtraButton.setVisibility(View.VISIBLE);

                extraPanel.setVisibility(View.VISIBLE);
                infoToast.setText(getString(R.string.t_ma_ap_58_xxxx));infoToast.show();

            }
        });

        // event monitoring (anonymous class (inner class)) for buttons

        hideExtraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideExtraButton.setVisibility(View.GONE);

                showExtraButton.setVisibility(View.VISIBLE);

                extraPanel.setVisibility(View.GONE);
            }
        });

        // displaying a button for exiting from this activity
        exitButton=findViewById(R.id.j3j2w21q2);exitButton.setVisibility(View.GONE);exitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,baseTextSize);
        exitButton.setTypeface(null,Typeface.NORMAL);
        // The exit button starts hidden; if shown, it asks for confirmation and then starts GRRe7u
        // without finishing this activity.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String message = getString(R.string.datalossalert_2_xxxx);

                AlertDialog dialog = new AlertDialog.Builder(BTY2mg.this)
                        .setMessage(message)
                        .setPositiveButton(getString(R.string.pu_ma_4_xxxx), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent returnIntent = new Intent(BTY2mg.this, GRRe7u.class);
                                startActivity(returnIntent);
                            }
                        }).setNegativeButton(getString(R.string.pu_ma_5_xxxx), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                infoToast.setText(getString(R.string.contwork_xxxx));infoToast.show();
                            }
                        }).create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                        positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
                        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                        negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,smallTextSize);
                    }
                });
                dialog.show();
            }
        });

        copyrightText = findViewById(R.id.copyright);copyrightText.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
        copyrightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,tinyTextSize);
        copyrightText.setLinkTextColor(getResources().getColor(R.color.colour_gray_5));
        copyrightText.setMovementMethod(LinkMovementMethod.getInstance());
        if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){

            copyrightText.setText(Html.fromHtml(getResources().getString(R.string.copyright_2ddp_xxxx)));
        }else{if(packageName.matches("com.zenmevan.loggraphstudiotemp")){

        }}

        // The formula is parsed and checked again from its saved text rather than restored as
        // parsed results, and saved values are put into the freshly built inputs.
        if (savedInstanceState != null) {

            // restore the state of the UI
            inputSubmitted = savedInstanceState.getInt(keySubmitted);
            if(inputSubmitted==1){

                formulaText = savedInstanceState.getString(keyFormula);
                parseFormula();
                if(variableCount>=1){
                    expressionValid=0;checkExpression();
                    if(expressionValid==1){
                        variableTable.setVisibility(View.VISIBLE);
                        evaluateButton.setVisibility(View.VISIBLE);
                        resultText.setVisibility(View.VISIBLE);

                        // build rows for tabulating variables in the formula
                        buildVariableRows();

                        // scroll down to the last variable input on the form

                        View currentFocusView = getCurrentFocus(); if(currentFocusView != null){currentFocusView.clearFocus();}

                        variableInputs[variableCount-1].getParent().requestChildFocus(
                                variableInputs[variableCount-1],variableInputs[variableCount-1]);

                        // reset the result
                        resultString = getString(R.string.fnval_apmpdp_9a_xxxx);
                        resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx)+resultString);

                        // Values must be filled after buildVariableRows, which empties them; these
                        // inputs are created in code without ids, so the view system does not
                        // restore their text. The array is saved only when the formula was valid,
                        // which the same formula reproduces here.
                        variableValueStrings = savedInstanceState.getStringArray(keyValues);
                        for(q=0;q<variableCount;q++){
                            variableInputs[q].setText(variableValueStrings[q]);
                            String sep = String.valueOf(decimalSeparator);
                            if (sep.equals(",")) {
                                // Saved values are in dot form, so comma locales see them
                                // converted back.
                                variableInputs[q].setText(variableValueStrings[q].replace(".", ","));
                            }
                        }

                    } else {
                        variableTable.setVisibility(View.GONE);evaluateButton.setVisibility(View.GONE);resultText.setVisibility(View.GONE);
                        View view = getCurrentFocus();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            hideKeyboard();
                        } else {
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        }
                    }
                }else{
                    // No letters in the saved formula: the table, Evaluate button and result are
                    // hidden as in the Calculate handler, without the toast.
                    variableTable.setVisibility(View.GONE);evaluateButton.setVisibility(View.GONE);resultText.setVisibility(View.GONE);
                    View view = getCurrentFocus();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        hideKeyboard();
                    } else {
                        if (view != null) {
                            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }
            }
            // The saved result text is shown again without evaluating the formula.
            evaluated = savedInstanceState.getInt(keyEvaluated);
            if(evaluated==1){

                resultString = savedInstanceState.getString(keyResult);
                resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx)+resultString);
                String sep = String.valueOf(decimalSeparator);
                if (sep.equals(",")) {
                    resultText.setText(getString(R.string.fnval_apmpdp_10_xxxx) + resultString.replace(".", ","));
                }
            }
        }

        // One second after creation an info toast is shown, whether or not state was restored.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                infoToast.setText(getString(R.string.t_vern_scrg_fncal_1a_xxxx));infoToast.show();
            }
        }, 1000);
    }

    /**
     * Cancels any toast still visible when the activity is paused; a failure here is ignored.
     */
    @Override protected void onPause() {

        super.onPause();

        try{

            // cancel toasts here
            errorToast.cancel();infoToast.cancel();warningToast.cancel();hintToast.cancel();

        }catch (Exception e){}
    }

    /**
     * Always saves both flags, the formula only when submitted, and the current input texts in dot
     * form only when the formula was valid, matching what onCreate reads back.
     */
    @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        int q;

        // save the state of the UI
        savedInstanceState.putInt(keySubmitted,inputSubmitted);
        if(inputSubmitted==1){
            savedInstanceState.putString(keyFormula,formulaText);
            if(expressionValid==1){
                for(q=0;q<variableCount;q++){
                    // Inputs are read at save time, so values typed but not yet evaluated are kept
                    // as well.
                    variableValueStrings[q] = String.valueOf(variableInputs[q].getText());
                    String sep = String.valueOf(decimalSeparator);


                    if (sep.equals(".")) {

                    } else if (sep.equals(",")) {

                        variableValueStrings[q]=variableValueStrings[q].replace(",",".");
                    }
                }
                savedInstanceState.putStringArray(keyValues,variableValueStrings);
            }
        }
        savedInstanceState.putInt(keyEvaluated,evaluated);
        // resultString is stored in dot form and converted for comma locales when it is shown
        // again.
        if(evaluated==1){savedInstanceState.putString(keyResult,resultString);}

    }
}
