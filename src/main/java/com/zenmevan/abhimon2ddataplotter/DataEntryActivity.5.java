package com.zenmevan.abhimon2ddataplotter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Screen for entering rows of X/Y values, where X is either a number or a date, with per-row focus
 * handling and popups for deleting a row.
 */
public class DataEntryActivity extends Activity
{
  TableLayout table;

  /**
   * focusedRow is 1-based: the delete popup shows it as is and subtracts 1 before indexing lists.
   * popupOpen is 1 only while the row popup is showing. The single-letter flags are compared only
   * against 0 and 1.
   */
  int mode, dataMode, dataMode2, countL, columnCount2, focusedRow, rowCount, aFlag, bFlag, cFlag, lFlag, rFlag, wFlag, xFlag, yFlag, zFlag, vFlag, popupOpen, activityMode, dateFormatIndex;
  /**
   * X-column errors go to errorRow and Y-column errors to errorIndex, both as 0-based rows. Read
   * them only when focusInXColumn or focusInYColumn is 1, because parseInputs never resets them.
   */
  int errorRow, errorIndex, focusInXColumn, focusInYColumn, dateParseError, curveType;

  double[] xValues, yValues;
  String[] firstColumnTexts, yTexts, columnNames;

  ArrayList<String> nameList, lineList, extraLabels1, extraLabels2, dateStrings, dateLabels;

  List<TextView> labelViews;
  /**
   * xInputs and yInputs are parallel: index i is the X and Y field of displayed row i+1, and both
   * must hold at least rowCount entries.
   */
  List<EditText> xInputs=new ArrayList<EditText>();
  List<EditText> yInputs=new ArrayList<EditText>();

  Button actionButton2, saveButton;
  FileOutputStream exportStream;

  TextView leftView, statusView, countView, titleView, hintView, anchorView;

  TableLayout dataTableLayout;
  String collectionType, caption, caption2, extensionText, message, appPackage;

  /**
   * Only '.' and ',' are handled. With ',' the text is rewritten to '.' before emptiness checks or
   * parsing.
   */
  char decimalSeparator;
  float gapSize, buttonTextSize;

  ScrollView scrollView;

  SimpleDateFormat dateFormat;
  List<SimpleDateFormat> dateFormats;
  String[] dataLabelsB;
  int scrollTarget;

    // Set next input position functional method
    void focusFirstEmptyField()
    {
        // Flag for an empty field having been found
        int nullFlag=0;
        // Grab current focused view
        View getFocus=getCurrentFocus();
        // If number of rows is '1'
        if (rowCount==1)
        {
            // Grab contents of both fields of row 1
            String getText1=xInputs.get(0).getText().toString();
            String getText2=yInputs.get(0).getText().toString();
            // X text is normalized only in numeric mode, because in date mode (activityMode 1) the
            // X field holds a date string that must reach the date parser untouched.
            if (String.valueOf(decimalSeparator).equals(",") && activityMode==0){getText1=getText1.replace(",", ".");}
            if (String.valueOf(decimalSeparator).equals(",")) {getText2=getText2.replace(",", ".");}
            // If first field of row 1 is empty
            if (getText1.trim().isEmpty())
            {
                // Clear focus on non-empty field
                if (getFocus != null) {getFocus.clearFocus();}
                // Move cursor to empty field
                xInputs.get(0).requestFocus();
            }
            // If first field of row 1 is not empty
            else
            {
                if (getText2.trim().isEmpty())
                {
                    // Clear focus on non-empty field
                    if (getFocus != null) {getFocus.clearFocus();}
                    // Move cursor to empty field
                    yInputs.get(0).requestFocus();
                }
            }
            // If first field of row 1 is empty
            if (getText1.trim().isEmpty())
            {
                // While row 1's X is empty, Y offers NEXT so the keyboard action moves on instead
                // of closing. Once X is filled, it offers DONE, even if Y is still empty.
                yInputs.get(0).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                //noinspection ConstantConditions
                yInputs.get(0).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                // If the package is the temp variant, or the main package with only the V flag set
                if (appPackage.matches("com.zenmevan.loggraphstudiotemp") ||
                        (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
                {
                    // setInputType installs its own key listener for number classes, so the comma
                    // listener below must be set after it or it would be replaced.
                    yInputs.get(0).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // If the decimal separator is period, use ASCII numerical keypad for entering period (".") separated real numbers
                    if (String.valueOf(decimalSeparator).equals(".")) {}
                    // Otherwise (if the decimal separator is comma), use ASCII numerical keypad for entering comma (",") separated real numbers
                    else if (String.valueOf(decimalSeparator).equals(",")) {yInputs.get(0).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));}
                }
                // Otherwise, if the main package has the V flag cleared and any other flag set
                else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
                {
                    // Disable keyboard input
                    yInputs.get(0).setInputType(InputType.TYPE_NULL);
                }
            }
            // Otherwise (first field of row 1 is not empty)
            else
            {
                yInputs.get(0).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                //noinspection ConstantConditions
                yInputs.get(0).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                // If the package is the temp variant, or the main package with only the V flag set
                if (appPackage.matches("com.zenmevan.loggraphstudiotemp") ||
                        (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
                {
                    yInputs.get(0).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // If the decimal separator is period, use ASCII numerical keypad for entering period (".") separated real numbers
                    if (String.valueOf(decimalSeparator).equals(".")) {}
                    // Otherwise (if the decimal separator is comma), use ASCII numerical keypad for entering comma (",") separated real numbers
                    else if (String.valueOf(decimalSeparator).equals(",")) {yInputs.get(0).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));}
                }
                // Otherwise, if the main package has the V flag cleared and any other flag set
                else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
                {
                    // Disable keyboard input
                    yInputs.get(0).setInputType(InputType.TYPE_NULL);
                }
            }
        }
        // Otherwise, if there is more than one row
        else if (rowCount>1)
        {
            // For all rows except the last one
            for(int m=1; m<=rowCount-1; m++)
            {
                // Grab contents in first and second fields of row 'm'
                String da=xInputs.get(m-1).getText().toString();
                String db=yInputs.get(m-1).getText().toString();
                if (String.valueOf(decimalSeparator).equals(",") && activityMode==0) {da=da.replace(",", ".");}
                if (String.valueOf(decimalSeparator).equals(",")) {db=db.replace(",", ".");}
                // If first field of row 'm' is empty
                if (da.trim().isEmpty())
                {
                    // Mark that an empty field was found
                    nullFlag=1;
                    // Clear focus on non-empty field
                    if (getFocus != null) {getFocus.clearFocus();}
                    // Move cursor to empty field
                    xInputs.get(m-1).requestFocus();
                    // Stop at the first incomplete row so focus lands on the earliest gap, with X
                    // checked before Y.
                    break;
                }
                // If first field of row 'm' is not empty, but second field of the row is empty
                else if (db.trim().isEmpty())
                {
                    // Mark that an empty field was found
                    nullFlag=1;
                    // Clear focus on non-empty field
                    if (getFocus != null) {getFocus.clearFocus();}
                    // Move cursor to empty field
                    yInputs.get(m-1).requestFocus();
                    break;
                }
            }
            // For all rows except the last one
            for(int b=1; b<=rowCount-1; b++)
            {
                // Every row but the last always offers NEXT, since another row follows it.
                yInputs.get(b-1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                //noinspection ConstantConditions
                yInputs.get(b-1).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                // If the package is the temp variant, or the main package with only the V flag set
                if (appPackage.matches("com.zenmevan.loggraphstudiotemp") ||
                        (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
                {
                    yInputs.get(b-1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // If the decimal separator is period, use ASCII numerical keypad for entering period (".") separated real numbers
                    if (String.valueOf(decimalSeparator).equals(".")) {}
                    // Otherwise (if the decimal separator is comma), use ASCII numerical keypad for entering comma (",") separated real numbers
                    else if (String.valueOf(decimalSeparator).equals(",")) {yInputs.get(b-1).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));}
                }
                // Otherwise, if the main package has the V flag cleared and any other flag set
                else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
                {
                    // Disable keyboard input
                    yInputs.get(b-1).setInputType(InputType.TYPE_NULL);
                }
            }
            // If no empty field has been found yet, check the last row
            if (nullFlag==0)
            {
                // The last row is examined only when all earlier rows are complete.
                String getText1=xInputs.get(rowCount-1).getText().toString();
                String getText2=yInputs.get(rowCount-1).getText().toString();
                if (String.valueOf(decimalSeparator).equals(",") && activityMode==0) {getText1=getText1.replace(",", ".");}
                if (String.valueOf(decimalSeparator).equals(",")) {getText2=getText2.replace(",", ".");}
                if (getText1.trim().isEmpty())
                {
                    // Clear focus on non-empty field
                    if (getFocus != null) {getFocus.clearFocus();}
                    // Move cursor to empty field
                    xInputs.get(rowCount-1).requestFocus();
                    // nullFlag is set here only for an empty last-row X. An empty last-row Y alone
                    // still leads to the DONE branch below.
                    nullFlag=1;
                }
                else if (getText2.trim().isEmpty())
                {
                    // Clear focus on non-empty field
                    if (getFocus != null) {getFocus.clearFocus();}
                    // Move cursor to empty field
                    yInputs.get(rowCount-1).requestFocus();
                }
            }
            // If an empty field has been found
            if (nullFlag==1)
            {
                // A gap exists somewhere, so the last Y field offers NEXT rather than closing the
                // keyboard.
                yInputs.get(rowCount-1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                //noinspection ConstantConditions
                yInputs.get(rowCount-1).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                // If the package is the temp variant, or the main package with only the V flag set
                if (appPackage.matches("com.zenmevan.loggraphstudiotemp") ||
                        (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
                {
                    yInputs.get(rowCount-1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // If the decimal separator is period, use ASCII numerical keypad for entering period (".") separated real numbers
                    if (String.valueOf(decimalSeparator).equals(".")) {}
                    // Otherwise (if the decimal separator is comma), use ASCII numerical keypad for entering comma (",") separated real numbers
                    else if (String.valueOf(decimalSeparator).equals(",")) {yInputs.get(rowCount-1).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));}
                }
                // Otherwise, if the main package has the V flag cleared and any other flag set
                else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
                {
                    // Disable keyboard input
                    yInputs.get(rowCount-1).setInputType(InputType.TYPE_NULL);
                }
            }
            // Otherwise (no empty first field has been found)
            else
            {
                // Reached only when every earlier row is complete and the last row's X is filled.
                // With rowCount of 0 or less, neither row branch runs and nothing changes.
                yInputs.get(rowCount-1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                //noinspection ConstantConditions
                yInputs.get(rowCount-1).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                // If the package is the temp variant, or the main package with only the V flag set
                if (appPackage.matches("com.zenmevan.loggraphstudiotemp") ||
                        (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
                {
                    yInputs.get(rowCount-1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // If the decimal separator is period, use ASCII numerical keypad for entering period (".") separated real numbers
                    if (String.valueOf(decimalSeparator).equals(".")) {}
                    // Otherwise (if the decimal separator is comma), use ASCII numerical keypad for entering comma (",") separated real numbers
                    else if (String.valueOf(decimalSeparator).equals(",")) {yInputs.get(rowCount-1).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));}
                }
                // Otherwise, if the main package has the V flag cleared and any other flag set
                else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
                {
                    // Disable keyboard input
                    yInputs.get(rowCount-1).setInputType(InputType.TYPE_NULL);
                }
            }
        }
    }

    void parseInputs()
    {
        // These flags are cleared on every call so an earlier failure is not reported again.
        dateParseError=0; focusInXColumn=0; focusInYColumn=0;
        try
        {
            // Formats are rebuilt on each call, so non-lenient parsing has to be set again on the
            // new instance. With lenient parsing, an impossible date such as day 31 of February
            // would roll into March instead of throwing.
            dateStrings=new ArrayList<>(); buildDateFormats(); dateFormat=dateFormats.get(dateFormatIndex); dateFormat.setLenient(false); dataMode=0;
            // Parsing stops at the first bad row, leaving later entries of xValues, yValues and
            // the text arrays as they were. All of these arrays must be sized to at least
            // rowCount.
            for (int s=0; s<rowCount; s++)
            {
                String tempX=String.valueOf(xInputs.get(s).getText());
                String tempY=String.valueOf(yInputs.get(s).getText());
                if (String.valueOf(decimalSeparator).equals(",") && activityMode==0) {tempX=tempX.replace(",", ".");}
                if (String.valueOf(decimalSeparator).equals(",")) {tempY=tempY.replace(",", ".");}
                if (activityMode==1)
                {
                    try
                    {
                        Date dateTemp=dateFormat.parse(tempX.trim());
                        // The date becomes epoch milliseconds as a double string, so the numeric
                        // parse below handles both modes. dateStrings keeps the date reformatted
                        // with the same pattern.
                        tempX=String.valueOf((double)dateTemp.getTime()); dateStrings.add(dateFormat.format(dateTemp));
                    }
                    catch (ParseException error) {dateParseError=1; dataMode=1; focusInXColumn=1; errorRow=s; break;}
                }
                if (tempX.trim().isEmpty() || tempY.trim().isEmpty())
                {
                    dataMode=1;
                    if (tempX.trim().isEmpty()) {focusInXColumn=1; errorRow=s; break;}
                    else if (tempX.trim().isEmpty()) {focusInYColumn=1; errorIndex=s; break;}
                }
                // Raw texts are stored before numeric parsing, so a row that fails to parse still
                // has its text recorded here.
                firstColumnTexts[s]=tempX; yTexts[s]=tempY;
                try
                {
                    xValues[s]=Double.parseDouble(tempX);
                    try
                    {
                        // Double.parseDouble rejects blank or malformed text, so a bad Y ends up
                        // in this catch and flags the Y column with errorIndex.
                        yValues[s]=Double.parseDouble(tempY);
                    }
                    catch (NumberFormatException er) {dataMode=1; focusInYColumn=1; errorIndex=s; break;}
                }
                catch (NumberFormatException e) {dataMode=1; focusInXColumn=1; errorRow=s; break;}
            }
            if (activityMode==1)
            {
                // dateStrings holds one entry per row parsed before the first failure, so
                // columnNames can be shorter than rowCount.
                columnNames=new String[dateStrings.size()];
                for (int y=0; y<dateStrings.size(); y++) {columnNames[y]=dateStrings.get(y);}
                // If not even the first row yields a date, the error is pinned to row 0 so focus
                // has a target.
                if (dateStrings.size()==0) {dateParseError=1; focusInXColumn=1; errorRow=0;}
            }
        }
        catch (NumberFormatException e) {if (activityMode==1) {dateParseError=1;} else {dataMode=1;}}
    }

    void scrollToAnchor()
    {
        View currentFocus=getCurrentFocus();
        if (currentFocus!=null) {currentFocus.clearFocus();}
        ViewTreeObserver observer=anchorView.getViewTreeObserver();
        // getTop() is only meaningful after layout, so the scroll is deferred to the next global
        // layout pass and the listener then unregisters itself.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                // getTop() is relative to anchorView's parent. It matches a scrollY target only
                // when that parent is the ScrollView's content view.
                scrollTarget=anchorView.getTop();
                // A Handler created here binds to the UI thread, which runs onGlobalLayout. The
                // scroll starts 750 ms after layout and animates for 500 ms.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator.ofInt(scrollView, "scrollY", scrollTarget).setDuration(500).start();
                    }
                }, 750L);
                // Remove the observer so it doesn't get triggered again
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    void showEditPopup()
    {
        LayoutInflater inflater=(LayoutInflater)this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        View popupView=inflater.inflate(R.layout.kwp7, null);
        // Make popup window
        final PopupWindow popupWindow=new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Initialize popup window view layout components
        TextView textView6=(TextView) popupView.findViewById(R.id.tthy60qw);
        textView6.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, gapSize);
        // The row number appears exactly as the user sees it, because focusedRow is 1-based.
        textView6.setText(getString(R.string.pu_d2wa_5_xxxx) + focusedRow + getString(R.string.pu_d2wa_6_xxxx));
        Button button6=(Button) popupView.findViewById(R.id.tthy61qw);
        Button button7=(Button) popupView.findViewById(R.id.tthy62qw);
        // Set button text size
        button6.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        button6.setTypeface(null, Typeface.BOLD);
        button7.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        button7.setTypeface(null, Typeface.BOLD);
        // Set popup visibility flag to TRUE
        popupOpen=1;
        // Attach click listener to 'Row Delete' button
        button6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Remove selected input row and reset row components
                table.removeView(removeRow(focusedRow-1));
                // Reset row attributes
                resetRows();
                // Redefine row labels
                for (int n=0; n<rowCount; n++) {labelViews.get(n).setText((n+1)+".");}
                // Runs after relabelling so the views see the new 1-based numbering.
                updateRowViews();
                // If any of the W, X, Y, Z, A, B or C flags is set, or only the V flag is set together with the second data mode
                if ((wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1) || (vFlag==1 && dataMode2==1 && (wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0)))
                {
                    // If the first column holds dates
                    if (activityMode==1)
                    {
                        // The label lists must hold one entry per row, in row order. Otherwise
                        // removing at focusedRow-1 drops the wrong label or throws
                        // IndexOutOfBoundsException.
                        if (mode==1)
                        {
                            // Remove the deleted row's entries from the label lists used by the current curve type
                            if (curveType==2 || curveType==3 || curveType==4 || curveType==5) {nameList.remove(focusedRow-1);}
                            // On ArrayList<String>, remove with an int argument removes by index,
                            // not by value. Each higher curve type adds one more list, and each
                            // list must lose the same index.
                            if (curveType==3 || curveType==4 || curveType==5) {lineList.remove(focusedRow-1);}
                            if (curveType==4 || curveType==5) {extraLabels1.remove(focusedRow-1);}
                            if (curveType==5) {extraLabels2.remove(focusedRow-1);}
                        }
                    }
                }
                // Set popup visibility flag to FALSE
                popupOpen=0;
                // Dismiss the popup window
                popupWindow.dismiss();
                // Set next input position
                focusFirstEmptyField();
            }
        });
        // Attach click listener to dismiss popup button
        button7.setOnClickListener(new View.OnClickListener()
        {
            // Cancelling only closes the popup and leaves rows and lists unchanged.
            @Override
            public void onClick(View v)
            {
                // Set popup visibility flag to FALSE
                popupOpen=0;
                // Dismiss popup window
                popupWindow.dismiss();
            }
        });
        // Let the popup be dragged around the screen
        popupView.setOnTouchListener(new View.OnTouchListener()
        {
            // a and b hold the finger's offset inside the popup at touch-down. c and d hold the
            // new top-left corner. For example, touching at (40, 20) inside the popup and moving
            // to raw (300, 500) places the popup at (260, 480).
            int a, b, c, d;
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                case MotionEvent.ACTION_DOWN: a=(int)event.getX(); b=(int)event.getY(); return true;
                // Width and height of -1 keep the current size, and force=true applies the move
                // even when the size is unchanged.
                case MotionEvent.ACTION_MOVE: c=(int)event.getRawX()-a; d=(int)event.getRawY()-b; popupWindow.update(c, d, -1, -1, true); return true;
                }
                // Every action is consumed, so touches on the popup body never reach views
                // underneath.
                return true;
            }
        });
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    void showInfoPopup()
    {
        LayoutInflater inflater=(LayoutInflater)this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        View popupView=inflater.inflate(R.layout.ppsvdtrm, null);
        // Make popup window
        final PopupWindow popupWindow=new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable plus focusable, together with the background drawable below, lets a
        // tap outside or the back key dismiss this popup.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Initialize popup window view layout components
        int width=getResources().getDisplayMetrics().widthPixels;
        int height=getResources().getDisplayMetrics().heightPixels;
        // The popup is 80% of the screen width, truncated, so 1080 px gives 864 px.
        popupWindow.setWidth((int)(width*0.8f));
        TextView textView=(TextView) popupView.findViewById(R.id.ppsvdtrm_tv);
        textView.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        textView.setText(getString(R.string.pu_ppsvdtrm_xxxx));
        Button button=(Button) popupView.findViewById(R.id.ppsvdtrm_db);
        // Set button text size
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        button.setTypeface(null, Typeface.BOLD);
        // Attach click listener to 'OK' button
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {popupWindow.dismiss();}
        });
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    public void buildDateFormats()
    {
        dateFormats=new ArrayList<>();
        // Formats are built in the same order as dataLabelsB, so dateFormatIndex selects the
        // matching pattern. The default locale decides how month and day names parse, and the
        // SimpleDateFormat constructor throws IllegalArgumentException on an invalid pattern.
        for (int g=0; g<dataLabelsB.length; g++) {dateFormats.add(new SimpleDateFormat(dataLabelsB[g], Locale.getDefault()));}
    }

 }
