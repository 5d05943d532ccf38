package com.zenmevan.abhimon2ddataplotter;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

// Data entry screen: table filling, row adding and numbering, entry checks and popup dialogs.
public class DataEntryActivity extends Activity
{

    /**
     * Each of the five sets below has a name, two value arrays and a row count. mode selects which
     * one fills the table.
     */
    String dataSetName1;
    double[]bufferA;
    double[]bufferB;
    int count1;
    int mode;

    String dataSetName2;
    double[]minValues;
    double[]maxValues;
    int count2;

    String dataSetName3;
    double[]meanValues;
    double[]deltaValues;
    /**
     * colorIndex is the row count of set 3 in every refresh method.
     */
    int colorIndex;

    String dataSetName4;
    double[]rangeValues;
    double[]seriesValuesD2;
    int count4;

    String dataSetName5;
    double[]histogramValues;
    double[]seriesValuesE2;
    int count5;

    double[]yValues;
    String[]yTexts;
    int cellPadding;
    int cellMargin;

    ArrayList<String>dateLabels;
    char decimalSeparator;
    SimpleDateFormat dateFormat;
    float gapSize;
    float buttonTextSize;
    Toast centerToast;
    Toast infoToast;
    Toast warningToast;
    EditText inputField;

    /**
     * Copies the set chosen by mode into the table: its name into inputField, then one X/Y pair
     * per row. Set 3 uses colorIndex as its row count. xInputs and yInputs need at least as many
     * entries as that count; only NumberFormatException is caught. A mode outside 1 to 5 leaves
     * the table unchanged.
     */
    void refreshTableFromSet() {
        if (mode==1) {
            inputField.setText(dataSetName1);

            for (int i=0; i<count1; i++) {
                // setNumberFormat is called on each value just before it is formatted, so X and Y
                // can be formatted differently. If either call throws NumberFormatException,
                // neither field of that row is written, because both setText calls come after both
                // formats. The loop then goes on with the next row.
                try {setNumberFormat(bufferA[i]); formattedValue=numberFormat.format(bufferA[i]);
                    setNumberFormat(bufferB[i]); formattedY=numberFormat.format(bufferB[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if (mode==2){

            inputField.setText(dataSetName2 );

            for ( int i=0; i<count2; i++){
                try{setNumberFormat(minValues[i]);formattedValue = numberFormat.format(minValues[i]);
                    setNumberFormat(maxValues[i]);formattedY = numberFormat.format(maxValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if (mode==3){

            inputField.setText( dataSetName3 );


            for ( int i=0; i<colorIndex; i++){
                try{setNumberFormat(meanValues[i]);formattedValue = numberFormat.format(meanValues[i]);
                    setNumberFormat(deltaValues[i]);formattedY = numberFormat.format(deltaValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if (mode==4){

            inputField.setText( dataSetName4 );

            for ( int i=0; i<count4; i++){
                try{setNumberFormat(rangeValues[i]);formattedValue = numberFormat.format(rangeValues[i]);
                    setNumberFormat(seriesValuesD2[i]);formattedY = numberFormat.format(seriesValuesD2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if ( mode==5){

            inputField.setText( dataSetName5 );

            for ( int i=0; i<count5; i++){
                try{setNumberFormat(histogramValues[i]);formattedValue = numberFormat.format(histogramValues[i]);
                    setNumberFormat(seriesValuesE2[i]);formattedY = numberFormat.format(seriesValuesE2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

    }
    TextView anchorView;
    String appPackage;
    List<EditText> xInputs = new ArrayList<>();
    List<EditText> yInputs = new ArrayList<>();
    List<TextView> labelViews;
    String formattedValue;
    String formattedY;
    DecimalFormat numberFormat;
    int rowCount;
    int currentRowIndex;
    TableLayout table;

    int hourValue;

    int focusedRow;
    String cellX;
    String cellY;
    int allEmptyFlag;
    String[]firstColumnTexts;
    int activityMode;
    int delayMillis;
    /**
     * Acts only when activityMode is 0, or when activityMode is 1 and mode is 1.
     */
    void addRowAndFocus() {

        if (activityMode==0||(activityMode==1&&mode==1)) {

            if (currentRowIndex < rowCount) {

                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){

                    // A row is inserted only while rowCount is below delayMillis: with delayMillis
                    // 50, insertion stops once rowCount reaches 50 and the info toast is shown
                    // instead. The new row goes in at currentRowIndex, which shifts later rows
                    // down. So every label is rewritten as "1.", "2." and so on, and renumberRows
                    // resets the ids afterwards.
                    if (rowCount<=delayMillis-1){table.addView(rebuildRow(currentRowIndex), currentRowIndex); resetRows();
                    for (int i=0; i<rowCount; i++){labelViews.get(i).setText((i+1)+".");} renumberRows();}
                    else{infoToast.setText(getString(R.string.t_d2wa_6_xxxx)); infoToast.show();}

                }

                else if ( appPackage.matches("com.zenmevan.loggraphstudiotemp")){}

                // This runs 500 ms later on the thread that created the Handler, and it runs
                // whichever package branch was taken. currentRowIndex is read when the Runnable
                // runs, not when it is posted, so a change in between moves focus to another row.
                // It must still be below the size of xInputs and yInputs then, or get throws.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {currentFocus.clearFocus();}
                        xInputs.get(currentRowIndex).getParent().requestChildFocus(yInputs.get(currentRowIndex),yInputs.get(currentRowIndex));
                        xInputs.get(currentRowIndex).requestFocus();
                    }}, 500);

            }

            else {centerToast.setText(getString(R.string.t_d2wa_10_xxxx)); centerToast.show(); View currentFocus = getCurrentFocus();

                if (currentFocus != null) {InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);}}}}

    String caption2;
    TextView leftView;
    int edgePadding;
    String caption;
    int fullWidth2;
    int baseWidth;
    int baseHeight;
    int scaledWidth2;
    int scaledHeight2;
    Button saveButton;
    Button actionButton;
    String[]columnTexts;
    int vFlag;
    int wFlag;
    int xFlag;
    int yFlag;
    int zFlag;
    int aFlag;
    int bFlag;
    int cFlag;
    List<ImageButton> deleteButtons;
    void checkEntryAndSave() {

        if(!(vFlag==1&&wFlag==0&&xFlag==0&&yFlag==0&&zFlag==0&&aFlag==0&&bFlag==0&&cFlag==0)){

            if (vFlag==1){}

            else{if ((wFlag==1)||(xFlag==1)||(yFlag==1)||(zFlag==1)||(aFlag==1)||(bFlag==1)||(cFlag==1)){if (mode==1){}}}}

        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){

            if (vFlag==1&&wFlag==0&&xFlag==0&&yFlag==0&&zFlag==0&&aFlag==0&&bFlag==0&&cFlag==0){

                // With only vFlag set, the edit popup needs at least two rows and hourValue 0.
                // Otherwise nothing happens.
                if (rowCount>=2) {if (hourValue==0){showEditPopup();}}}

            else if (vFlag==0&&(wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1||bFlag==1||cFlag==1)){

                // focusedRow is 1-based and the loop runs exactly once, reading row focusedRow-1.
                // With focusedRow 3, row index 2 is read. A focusedRow of 0 makes get(-1) throw.
                for (int i=focusedRow-1; i<focusedRow; i++) {cellX = xInputs.get(i).getText().toString();cellY=yInputs.get(i).getText().toString();}

                if (String.valueOf(decimalSeparator).equals(",")&&activityMode==0){cellX=cellX.replace(",",".");}
                if (String.valueOf(decimalSeparator).equals(",")){cellY=cellY.replace(",",".");}

                // Only emptiness after trim is tested, so the comma replacement above does not
                // change the result. The edit popup opens only when both cells of the focused row
                // are empty and hourValue is 0. Otherwise the warning toast is shown.
                if (cellX.trim().isEmpty()&&cellY.trim().isEmpty()){if (hourValue==0){showEditPopup();}}

                else{warningToast.setText(getString(R.string.t_d2wa_5_xxxx)); warningToast.show();}}}

        else if (appPackage.matches("com.zenmevan.loggraphstudiotemp")){}}

    int countA;
    void reservedHook() {


    }

    void renumberRows() {
        // Ids are 1-based, and all five views of a row get the same id: row 1 gets id 1 on its
        // TableRow, label, X field, Y field and delete button. rows, labelViews, xInputs, yInputs
        // and deleteButtons must each hold at least rowCount entries.
        for (int i = 0; i < rowCount; i++) {TableRow row = rows.get(i);row.setId(i + 1);labelViews.get(i).setId(i + 1);xInputs.get(i).setId(i + 1);yInputs.get(i).setId(i + 1);deleteButtons.get(i).setId(i + 1);}}


    int baseCounter;

    /**
     * Same per-mode fill as refreshTableFromSet, with the same count and catch rules.
     */
    void refreshTableFromSetTwo() {
        if (mode==1) {
            inputField.setText(dataSetName1);
            for (int i=0; i<count1; i++) {try {setNumberFormat(bufferA[i]); formattedValue=numberFormat.format(bufferA[i]);
                        setNumberFormat(bufferB[i]); formattedY=numberFormat.format(bufferB[i]);
                        xInputs.get(i).setText(formattedValue);
                        yInputs.get(i).setText(formattedY);}
            catch (NumberFormatException e) {
                }
            }
        }

        else if (mode==2)
        {
            inputField.setText( dataSetName2  );

            for ( int i=0; i<count2; i++){
                try{setNumberFormat(minValues[i]);formattedValue = numberFormat.format(minValues[i]);
                    setNumberFormat(maxValues[i]);formattedY = numberFormat.format(maxValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }
            }

        }else if (mode==3){
            inputField.setText( dataSetName3 );


            for ( int i=0; i<colorIndex; i++){
                try{setNumberFormat(meanValues[i]);formattedValue = numberFormat.format(meanValues[i]);
                    setNumberFormat(deltaValues[i]);formattedY = numberFormat.format(deltaValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }else if (mode==4){
            inputField.setText( dataSetName4 );

            for ( int i=0; i<count4; i++){
                try{setNumberFormat(rangeValues[i]);formattedValue = numberFormat.format(rangeValues[i]);
                    setNumberFormat(seriesValuesD2[i]);formattedY = numberFormat.format(seriesValuesD2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }else if ( mode==5){

            inputField.setText( dataSetName5 );

            for ( int i=0; i<count5; i++){
                try{setNumberFormat(histogramValues[i]);formattedValue = numberFormat.format(histogramValues[i]);
                    setNumberFormat(seriesValuesE2[i]);formattedY = numberFormat.format(seriesValuesE2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }
    }


    /**
     * Same per-mode fill as refreshTableFromSet, with the same count and catch rules.
     */
    void refreshTableFromSetThree() {
        if (mode==1) {
            inputField.setText(dataSetName1);
            for (int i=0; i<count1; i++) {try {setNumberFormat(bufferA[i]); formattedValue=numberFormat.format(bufferA[i]);
                        setNumberFormat(bufferB[i]); formattedY=numberFormat.format(bufferB[i]);
                        xInputs.get(i).setText(formattedValue);
                        yInputs.get(i).setText(formattedY);}
            catch (NumberFormatException e) {
                }
            }
        }

        else if (mode==2)
        {
            inputField.setText( dataSetName2  );

            for ( int i=0; i<count2; i++){
                try{setNumberFormat(minValues[i]);formattedValue = numberFormat.format(minValues[i]);
                    setNumberFormat(maxValues[i]);formattedY = numberFormat.format(maxValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }
            }

        }

        else if (mode==3){
            inputField.setText( dataSetName3 );


            for ( int i=0; i<colorIndex; i++){
                try{setNumberFormat(meanValues[i]);formattedValue = numberFormat.format(meanValues[i]);
                    setNumberFormat(deltaValues[i]);formattedY = numberFormat.format(deltaValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }

        else if (mode==4){
            inputField.setText( dataSetName4 );

            for ( int i=0; i<count4; i++){
                try{setNumberFormat(rangeValues[i]);formattedValue = numberFormat.format(rangeValues[i]);
                    setNumberFormat(seriesValuesD2[i]);formattedY = numberFormat.format(seriesValuesD2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        } else if ( mode==5){

            inputField.setText( dataSetName5 );

            for ( int i=0; i<count5; i++){
                try{setNumberFormat(histogramValues[i]);formattedValue = numberFormat.format(histogramValues[i]);
                    setNumberFormat(seriesValuesE2[i]);formattedY = numberFormat.format(seriesValuesE2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }

    }

    /**
     * Same per-mode fill as refreshTableFromSet, with the same count and catch rules.
     */
    void refreshTableFromSetFour() {
        if (mode==1) {inputField.setText(dataSetName1);
            for (int i=0; i<count1; i++) {try {setNumberFormat(bufferA[i]); formattedValue=numberFormat.format(bufferA[i]);
                        setNumberFormat(bufferB[i]); formattedY=numberFormat.format(bufferB[i]);
                        xInputs.get(i).setText(formattedValue);
                        yInputs.get(i).setText(formattedY);}
            catch (NumberFormatException e) {}}}

        else if (mode==2)
        {inputField.setText( dataSetName2  );
            for ( int i=0; i<count2; i++){
                try{setNumberFormat(minValues[i]);formattedValue = numberFormat.format(minValues[i]);
                    setNumberFormat(maxValues[i]);formattedY = numberFormat.format(maxValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

        else if (mode==3){
            inputField.setText( dataSetName3 );

            for ( int i=0; i<colorIndex; i++){
                try{setNumberFormat(meanValues[i]);formattedValue = numberFormat.format(meanValues[i]);
                    setNumberFormat(deltaValues[i]);formattedY = numberFormat.format(deltaValues[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

        else if (mode==4){
            inputField.setText( dataSetName4 );

            for ( int i=0; i<count4; i++){
                try{setNumberFormat(rangeValues[i]);formattedValue = numberFormat.format(rangeValues[i]);
                    setNumberFormat(seriesValuesD2[i]);formattedY = numberFormat.format(seriesValuesD2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

        else if ( mode==5){inputField.setText( dataSetName5 );
            for ( int i=0; i<count5; i++){
                try{setNumberFormat(histogramValues[i]);formattedValue = numberFormat.format(histogramValues[i]);
                    setNumberFormat(seriesValuesE2[i]);formattedY = numberFormat.format(seriesValuesE2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

    }

    int hourTextSize;
    int dateTextSize;
    void showHelpPopup() {
        View popupView = ((LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.oudr1, null);
        final PopupWindow popupWindow=new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches, focus and a background drawable are all set, so a tap outside the popup
        // dismisses it as well as the button.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int deviceWidth=getResources().getDisplayMetrics().widthPixels;
        int deviceHeight=getResources().getDisplayMetrics().heightPixels;
        // The popup takes 80% of the screen width: 1080 px gives 864 px. The height stays
        // WRAP_CONTENT.
        popupWindow.setWidth( (int)(deviceWidth*0.80f));

        TextView twm=(TextView)popupView.findViewById(R.id.mnbvw6qw);
        twm.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        // buttonTextSize is applied in pixels, not sp.
        twm.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){twm.setText( Html.fromHtml( getResources().getString(R.string.pu_d2wa_7_xxxx)));}
        else if (appPackage.matches("com.zenmevan.loggraphstudiotemp")){}

        Button tbm=(Button)popupView.findViewById(R.id.mnbvw7qw);
        tbm.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        tbm.setTypeface(null, Typeface.BOLD);
        tbm.setVisibility(View.VISIBLE);
        tbm.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v) {popupWindow.dismiss();}});
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0,0);}

    void showClearConfirmPopup() {
        View popupView = ((LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ghdrp6, null);
        // This popup sets neither outside touch nor focus, so it closes through its two buttons.
        final PopupWindow popupWindow=new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView twm=(TextView)popupView.findViewById(R.id.bnrtjka4qw);
        twm.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        twm.setTextSize(COMPLEX_UNIT_PX, gapSize);
        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){twm.setText(getString(R.string.pu_d2wa_2a_xxxx));}
        else if (appPackage.matches("com.zenmevan.loggraphstudiotemp")){}

        Button tbm=(Button)popupView.findViewById(R.id.bnrtjka5qw);tbm.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        tbm.setTypeface(null, Typeface.BOLD);
        Button tbmx=(Button)popupView.findViewById(R.id.bnrtjka6qw);
        tbmx.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        tbmx.setTypeface(null, Typeface.BOLD);
        // Confirm clears the entries first and then closes the popup; the other button only closes
        // it.
        tbm.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v) {clearEntries();

                popupWindow.dismiss();}});
        tbmx.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v) {popupWindow.dismiss();}});
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0,0);}

    int leftGap2;
    void clearEntries() {
        allEmptyFlag = 0;
        // allEmptyFlag ends at 1 only if every row has empty X and Y after trim. The first
        // non-empty row sets it to 0 and stops the loop. With rowCount 0 the loop never runs and
        // the flag stays 0, so clearing goes ahead.
        for (int i = 0; i < rowCount; i++) {String valuex = String.valueOf(xInputs.get(i).getText()).trim();
            String valueY = String.valueOf(yInputs.get(i).getText()).trim();
            if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {valuex = valuex.replace(",", ".");}
            if (String.valueOf(decimalSeparator).equals(",")) {valueY = valueY.replace(",", ".");}
            if (!valuex.isEmpty() || !valueY.isEmpty()) {allEmptyFlag = 0;break;}else {allEmptyFlag = 1;}}

        String string1;
        String string2;
        String string3;

        //Data Set Name

        string1=String.valueOf( inputField.getText()).trim();

        // A non-empty data set name alone is enough to clear, even when every row is empty.
        if (!string1.isEmpty()){allEmptyFlag = 0;}

        if (allEmptyFlag==0){

            string1=" ".trim();
            string2=" ".trim();
            string3=" ".trim();

            inputField.setText(string1);

            // firstColumnTexts and yTexts are overwritten for every row, so both arrays need at
            // least rowCount slots.
            for (int i=0; i<rowCount ; i++){

                firstColumnTexts[i]=string2;
                yTexts[i]=string3;

                xInputs.get(i).setText(firstColumnTexts[i]);
                yInputs.get(i).setText(yTexts[i]);

            }

            allEmptyFlag=1;

            // focusFirstEmptyField below runs at once. This Runnable runs 200 ms later, clears
            // whatever focus is current and asks anchorView's parent to make anchorView its
            // focused child. It therefore acts after focusFirstEmptyField.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    View currentFocus = getCurrentFocus();
                    if (currentFocus != null) {currentFocus.clearFocus();}
                    anchorView.getParent().requestChildFocus(anchorView,anchorView);
                }}, 200);

            focusFirstEmptyField();

        }
        else if (allEmptyFlag == 1) {if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){warningToast.setText(getString(R.string.t_d2wa_11a_xxxx)); warningToast.show();}
            else if (appPackage.matches("com.zenmevan.loggraphstudiotemp")){}}}

    List<TableRow> rows = new ArrayList<>();
    /**
     * Replaces every list with a new one, so any reference to the old lists no longer matches the
     * table. The table is left with a single row, labelled "1.".
     */
    void rebuildTable() {table.removeAllViews();rows = new ArrayList<>();xInputs = new ArrayList<>();yInputs = new ArrayList<>();
        labelViews = new ArrayList<>();deleteButtons = new ArrayList<>();table.addView(appendRow());resetRows();
        labelViews.get(0).setText("1.");
        // The first X field is made focusable or not by these package and flag combinations. If
        // neither branch matches, it keeps the focusability appendRow gave it.
        if (appPackage.matches("com.zenmevan.loggraphstudiotemp")||(appPackage.matches("com.zenmevan.abhimon2ddataplotter")&&vFlag==1&&wFlag==0&&xFlag==0&&yFlag==0&&zFlag==0&&aFlag==0&&bFlag==0&&cFlag==0)){if (activityMode==0||activityMode==1){xInputs.get(0).setFocusable(true);}}
        else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")&&vFlag==0&&(wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1||bFlag==1||cFlag==1)){xInputs.get(0).setFocusable(false);}

        renumberRows();focusFirstEmptyField();}

    CheckBox enableCheck;
    void showLockOrientationPopup() {
        View popupView = ((LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pob3as2, null);
        final PopupWindow popupWindow=new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView twm=(TextView)popupView.findViewById(R.id.lq2snkcr3);twm.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        twm.setTextSize(COMPLEX_UNIT_PX, gapSize);twm.setText(getString(R.string.pu_d2wa_9_xxxx));
        Button tbm=(Button)popupView.findViewById(R.id.lq2snkcr4);tbm.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        tbm.setTypeface(null, Typeface.BOLD);

        Button tbmx=(Button)popupView.findViewById(R.id.lq2snkcr5);tbmx.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        tbmx.setTypeface(null, Typeface.BOLD);

        // enableCheck stays disabled while this popup is open. Both buttons uncheck it, enable it
        // again and set the orientation back to unspecified.
        enableCheck.setEnabled(false);

        tbm.setOnClickListener(new View.OnClickListener()
        {@Override public void onClick(View v)
        {rebuildTable2();enableCheck.setChecked(false);enableCheck.setEnabled(true);
                // On confirm the table is rebuilt first and the orientation released 500 ms later.
                // Cancel releases it at once.
                new Handler().postDelayed(new Runnable() {@Override public void run() {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);}}, 500);
            popupWindow.dismiss();}});

        tbmx.setOnClickListener(new View.OnClickListener()
        {@Override public void onClick(View v)
        {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);enableCheck.setEnabled(true);
      enableCheck.setChecked(false);popupWindow.dismiss();}});
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0,0);}}
