package com.zenmevan.abhimon2ddataplotter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// Data entry screen: builds the label and delete controls of the input rows,
// launches the plot screen with the entered values and refills the input
// fields from the stored data sets.
public class GUTZ7u extends Activity{

        String[] xTexts;
        String[] yTexts;
        double[] xValues;
        double[] yValues;

        /** Store number of Rows */
        int rowCount;

        String fileNameReference1N;

        Intent intent;

        int countOne;

        float scaleFactor;

        double[] xOneValues;
        double[] yOneValues;

        /** Margin for table columns*/
        int cellMargin;

        TableRow.LayoutParams label_span;

        String fileNameReference2N;

        TableRow.LayoutParams deleteButton_span;

        int countTwo;

        TextView headerText;

        double[] xTwoxMinValues;

        ImageButton deleteButton;

        double[] xTwoxMaxValues;

        String fileNameReference3N;

        /** App package name to check and identify which app was installed
         * either abhimon2ddataplotter or loggraphstudiotemp*/
        String appPackage;

        int xOneInterval;
        double[] xOneIntervalValues;
        double[] xOneErrorBarsValues;

        String fileNameReference4N;

        int countFour;

        /** Height and width of the screen**/
        int screenWidth;

        double[] yFourOneValues;

        /** Toast variable*/
        Toast warningToast;

        int screenHeight;

        double[] yFourTwoValues;

        /** Graph number type, 1 to 5 data sets at once*/
        int mode;

        String fileNameReference5N;

        /** Toast variable*/
        Toast infoToast;

        int xOptionsAndVeriablityInThatRow;
        double[] xOptionsTextsToDisplay;
        double[] xYInteger;

        DecimalFormat numberFormat;

        String backgroundName;

        String formattedX;
        String formattedY;

        String caption;

        TextView titleView;

        private Chronometer chronometer;

        String[] columnNames;

        Button buttonTimeCount;

        /** Int to set activity mode
         * if mode = 0, then x values are numbers
         * if mode = 1, then x values are dates*/
        int activityMode;

        private boolean isPaused;

        int series1Count;

        EditText inputField;

        String series1Name;

        int dateFormatIndex;

        double[] series1XValues;

        SimpleDateFormat simpleDateFormat;

        Button defaultButton;

        double[] series1YValues;

        int series2Count;

        String series2Name;

        TextView infoView;

        String message;

        double[] series2XValues;
        double[] series2YValues;

        String messageText;

        int series3Count;

        String series3Name;

        /** String size for labels*/
        float labelTextSize;

        double[] series3XValues;
        double[] series3YValues;

        int series4Count;

        Button clearButton;

        String series4Name;

        double[] series4XValues;
        double[] series4YValues;

        TableRow.LayoutParams rowParams;

        int series5Count;

        String series5Name;

        double[] series5XValues;
        double[] series5YValues;

        String[] fileNameReference;

        /** Each Row item in the Table in the form of TableRows*/
        List<TableRow> rows = new ArrayList<>();

        /** Contains the horizontal input of users */
        List<EditText> xInputs = new ArrayList<>();

        /** Contains the vertical input of users */
        List<EditText> yInputs = new ArrayList<>();

        int dataNumberTypesOfColumns;

        int vFlag;
        int wFlag;
        int xFlag;
        int yFlag;
        int zFlag;
        int aFlag;
        int bFlag;
        int cFlag;

        /** Contains the Labels in the form of TextView*/
        List<TextView> labelViews;

        /** Delete Button in the form of a ImageButton*/
        List<ImageButton> deleteButtons;

        int dataNumberRow;

        /**
         * A check takes part only when its flag is 1, and its failed value matters only then. Both
         * flags are also sent to the plot screen.
         */
        int firstCheckFlag;
        int secondCheckFlag;
        int firstCheckFailed;
        int secondCheckFailed;

        /** Flag to plot with error bars or with box and whiskers*/
        int plotWithErrorFlag;

        View.OnClickListener clickListener;

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before the cast. For example, 3 dp
     * at density 1.5 gives 4.5 + 0.5 = 5 px instead of 4.
     */
    public static int dpToPx(float dp, Context context){
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Lock device orientation to the current rotation
     * */
    @SuppressLint("NewApi")
    public static void lockOrientation(Activity activity) {
            // Locks to the orientation shown now. rotation is relative to the device's natural
            // orientation, so comparing width and height picks one of two fixed orientations for
            // each rotation.
            Display display = activity.getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            int height;
            int width;
            // getSize exists only from API 13, so older versions read getWidth and getHeight
            // instead.
            if (Build.VERSION.SDK_INT < 13) {
                height = display.getHeight();
                width = display.getWidth();
            } else {
                Point size = new Point();
                display.getSize(size);
                height = size.y;
                width = size.x;
            }

            // A square display resolves to reverse portrait at 90, reverse landscape at 180,
            // portrait at 270 and landscape otherwise, because of the mixed < and <= tests below.
            switch (rotation) {
                case Surface.ROTATION_90:
                    if (width > height)
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    else
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;

                case Surface.ROTATION_180:
                    if (height <= width)
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    else
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                    break;

                case Surface.ROTATION_270:
                    if (width <= height)
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    else
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    break;

                default:
                    if (height > width)
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    else
                        activity.setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    break;
            }
    }

    TextView createLabelView(){
            // headerText and label_span are overwritten on every call. Only the newest label is
            // held in the field; labelViews keeps all of them.
            headerText = new TextView(this);
            // Width 0 with weight 0.1 makes the row share its width by weight rather than by text
            // length.
            label_span = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            label_span.weight=0.1f;
            label_span.setMargins(cellMargin,cellMargin,cellMargin,cellMargin);
            headerText.setLayoutParams(label_span);
            headerText.setGravity(Gravity.CENTER_HORIZONTAL);
            headerText.setPadding(0, cellMargin, 0, cellMargin);
            headerText.setTextColor(getResources().
                    getColor(R.color.colour2));
            headerText.setTypeface(Typeface.create("DEFAULT",Typeface.NORMAL));
            // labelTextSize is already in pixels, so no density scaling is applied here.
            headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.labelTextSize);
            labelViews.add(headerText);
            return headerText;

    } 
    ImageButton createDeleteButton(){
            deleteButton = new ImageButton(this);
            // The button uses the same 0.1 weight and margins as the labels, so both columns take
            // equal shares of the row.
            deleteButton_span = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            deleteButton_span.weight=0.1f;
            deleteButton_span.setMargins(cellMargin,cellMargin,cellMargin,cellMargin); 
            deleteButton_span.gravity = Gravity.CENTER;
            deleteButton.setLayoutParams(deleteButton_span); 
            // Icon size follows the screen orientation
            if(screenWidth<=screenHeight){
            deleteButton.setBackgroundResource(R.drawable.
                    delete_icon_small_portrait);       
        } else if(screenWidth>screenHeight){
            deleteButton.setBackgroundResource(R.drawable.
                    delete_icon_small_landscape);    
        }
        // The current listener reference is stored in the button when it is created. clickListener
        // must be set before buttons are made, because assigning it later does not reach existing
        // buttons.
        deleteButton.setOnClickListener(clickListener);  

            // Because && binds before ||, this reads as activityMode 0, or activityMode 1 with a
            // single data set. That is the same rule resetRows uses.
            if(activityMode==0 || activityMode==1 && mode==1){
                deleteButton.setVisibility(ImageButton.VISIBLE);
        } else{
                deleteButton.setVisibility(ImageButton.INVISIBLE);
        }
            // deleteButtons and labelViews must exist before these methods run. Each call appends,
            // so list indices follow creation order.
            deleteButtons.add(deleteButton);
            return deleteButton;
    }

    void launchPlot() {
            // The chronometer is set to the current time and stopped before launching, so its
            // count restarts from zero and its button text is reset.
            chronometer.setBase(SystemClock.elapsedRealtime());
            isPaused = false;
            chronometer.stop(); 
            buttonTimeCount.setText(getString(R.string.t_d2wa_ap_51_xxxx));
            // This runs before any extra is put, so whatever it writes to the series fields is
            // what gets sent.
            storeSlotValues();

            // A NumberFormatException abandons the launch with no message. The timer reset above
            // has already happened by then.
            try {
                intent = new Intent(this, GUTZ2u.class); 
                // Every key put in this method is read back by GUTZ2u under the same string.
                // Renaming a key on one side only drops that value without any error.
                intent.putExtra("ntlonqp1fk5ae_owplflda", vFlag);
                intent.putExtra("ntlonqp1fk5ae_deplflex2", wFlag);
                intent.putExtra("ntlonqp1fk5ae_deplflex1", xFlag);
                intent.putExtra("ntlonqp1fk5ae_deplflex3", yFlag);
                intent.putExtra("ntlonqp1fk5ae_lqcvrkayz114", zFlag);
                intent.putExtra("ntlonqp1fk5ae_lqcvrkayz115", aFlag);
                intent.putExtra("ntlonqp1fk5ae_lqcvrkayz116", bFlag);
                intent.putExtra("ntlonqp1fk5ae_lq29s4ccxxz1", cFlag);
                intent.putExtra("ntlonqp1fk5ae_drawable_name", backgroundName);
                intent.putExtra("ntlonqp1fk5ae_grstca", caption);
                intent.putExtra("ntlonqp1fk5ae_ystla", message);
                intent.putExtra("ntlonqp1fk5ae_xstla", messageText);
            intent.putExtra("ntlonqp1fk5ae_ofnoseda", mode);
            // The series extras are cumulative: mode n sends series 1 to n, so mode 3 sends series
            // 1, 2 and 3. A mode outside 1 to 5 sends no series at all.
            if(mode==1 || mode==2 || mode==3 || mode==4 || mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs2", series1Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc4", series1Count);
                intent.putExtra("ntlonqp1fk5ae_dydis2", series1XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis2", series1YValues);
            }
            if(mode==2 || mode==3 || mode==4 || mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs3", series2Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc3", series2Count);
                intent.putExtra("ntlonqp1fk5ae_dydis3", series2XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis3", series2YValues);
            }
            if(mode==3 || mode==4 || mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs4", series3Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc2", series3Count);
                intent.putExtra("ntlonqp1fk5ae_dydis4", series3XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis4", series3YValues);
            }
            if(mode==4 || mode==5){
                // The key suffixes do not follow the series numbers; series 4 uses the keys ending
                // in 1. Match keys one by one against those read by GUTZ2u, not by their number.
                intent.putExtra("ntlonqp1fk5ae_scdvofs1", series4Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc1", series4Count);
                intent.putExtra("ntlonqp1fk5ae_dydis1", series4XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis1", series4YValues);
            }
            if(mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs6", series5Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc6", series5Count);
                intent.putExtra("ntlonqp1fk5ae_dydis6", series5XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis6", series5YValues);
            }
                intent.putExtra("ntlonqp1fk5ae_plot_with_errorbars_or_boxwhiskers_flag", plotWithErrorFlag);
            intent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju1a", activityMode);
            // Date format and column names are sent only when activityMode is 1.
            if(activityMode==1){
                intent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju11a", dateFormatIndex);
                intent.putExtra("ntlonqp1fk5ae_kbc231wlod4", this.columnNames);
            }
            intent.putExtra("ntlonqp1fk5ae_lk7t13a1", firstCheckFlag);
            intent.putExtra("ntlonqp1fk5ae_bz6raa13a3", secondCheckFlag);

            // This must run before appPackage is read in the branch below.
            checkPackage();

            // With a mode above 5, or a column type other than 0 or 1, the extras are built but
            // nothing is started or shown.
            if (mode<=5 && dataNumberTypesOfColumns==0) {
                // A plot starts only when no enabled check has failed. A check whose flag is 0 is
                // ignored whatever its failed value, and one whose flag is 1 blocks the start when
                // its failed value is 1. Because && binds before ||, each line of this condition
                // is one allowed combination.
                if(firstCheckFlag==0 && secondCheckFlag==0 || firstCheckFlag==1 && secondCheckFlag==0 
                && firstCheckFailed==0 || firstCheckFlag==0 && secondCheckFlag==1 && secondCheckFailed==0 
                || firstCheckFlag==1 && secondCheckFlag==1 && firstCheckFailed==0 && secondCheckFailed==0){
                if (activityMode==0){
            startActivity(intent);                  
            } else if(activityMode==1){
                    // In date mode a start also needs dataNumberRow to be 0. A value of 1 shows a
                    // warning instead, and any other value does nothing.
                    if(dataNumberRow==0){
                    startActivity(intent);                   
                } else if(dataNumberRow==1){
                    warningToast.setText(getString(R.string.t_d2wa_3a_xxxx));
                    warningToast.show();                   
                }
                }
            } else{
                    // Each toast here matches one way the condition above can fail, so at most one
                    // message is shown. A combination not listed, such as a flag other than 0 or
                    // 1, shows nothing.
                    if(firstCheckFlag==1 && secondCheckFlag==0 && firstCheckFailed==1){
                    infoToast.setText(getString(R.string.t_apmp_g234_xxxx));
                    infoToast.show();
                } else if(firstCheckFlag==0 && secondCheckFlag==1 && secondCheckFailed==1){
                infoToast.setText(getString(R.string.t_apmp_g234a_xxxx));
                infoToast.show();
            } else if(firstCheckFlag==1 && secondCheckFlag==1 && (firstCheckFailed==1 || secondCheckFailed==1)){
                infoToast.setText(getString(R.string.t_apmp_g234c_xxxx));
                infoToast.show();
            }
            } 
            }
            else if(mode<=5 && dataNumberTypesOfColumns==1){

                // This branch never starts the plot screen; at most a toast is shown.
                // String.matches takes a regular expression that must match the whole package
                // name.
                if(!appPackage.matches("com.zenmevan.loggraphstudiotemp") && !(appPackage.
                matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 
            && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0)){

                if(appPackage.matches("com.zenmevan.abhimon2ddataplotter") 
                && vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1)){
                    infoToast.setText(getString(R.string.t_d2wa_4_xxxx));
                    infoToast.show(); 
                }
                }     else{
                        infoToast.setText(getString(R.string.t_d2wa_3_xxxx));
                        infoToast.show();   
                }
                }
            } catch(NumberFormatException nfe)
            {
            }
    } 

    /** Resizes the row value arrays to the row count and shows the first
     * delete button only when more than one row can be removed.
     * */
    void resetRows(){
        // Precondition: deleteButtons holds at least one button whenever get(0) is reached, or it
        // throws. The arrays are replaced, not resized in place, so earlier values are lost and
        // new entries start at 0.0 or null.
        rowCount = rows.size();
            fileNameReference = new String[rowCount];
            yTexts = new String[rowCount];

            xValues = new double[rowCount];
            yValues = new double[rowCount];
            if ((activityMode==0) || (activityMode==1 && mode==1)) { 
                    // Only the first row's button is toggled. It hides when one row is left so
                    // that row cannot be deleted, and shows again at two or more rows. With no
                    // rows, this branch changes nothing.
                    if(rowCount==1){
                    deleteButtons.get(0).setVisibility(ImageButton.INVISIBLE);                   
                } else if(rowCount>1){  
                        deleteButtons.get(0).setVisibility(ImageButton.VISIBLE);
                }
            } else{
                    deleteButtons.get(0).setVisibility(ImageButton.INVISIBLE);  
            }

    }

    /**
     * Refills the name field and the input rows from the stored data set chosen by mode. Rows pair
     * by index: entry i of the value arrays goes to xInputs and yInputs at i.
     */
    void fillRowsText(){
        if(mode==1){
                inputField.setText(fileNameReference1N);
            // Precondition: xInputs and yInputs hold at least countOne fields. An index past their
            // end throws IndexOutOfBoundsException, which the catch below does not handle.
            for (int i=0;i<countOne;i++){
                // A row whose formatting throws NumberFormatException is skipped with its fields
                // unchanged, and the loop goes on with the next row.
                try{
                // setNumberFormat runs before each format call, since numberFormat is read right
                // after it.
                setNumberFormat(xOneValues[i]);
                    formattedX = numberFormat.format(xOneValues[i]);
                if(activityMode==1){
                    // In date mode the stored x value is taken as epoch milliseconds, and the cast
                    // drops any fraction, so 1500.9 becomes 1500 ms. The numeric text set just
                    // above is replaced. Y is always shown as a number.
                    long dv = (long) xOneValues[i];
                    Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                }
            setNumberFormat(yOneValues[i]);
                    formattedY = numberFormat.format(yOneValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }
        } else if(mode==2){
                inputField.setText(fileNameReference2N);
            for (int i=0;i<countTwo;i++){
                try{
                setNumberFormat(xTwoxMinValues[i]);
                    formattedX = numberFormat.format(xTwoxMinValues[i]);
            if(activityMode==1){
                        long dv = (long) xTwoxMinValues[i];
                    Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                }
            setNumberFormat(xTwoxMaxValues[i]);
                    formattedY = numberFormat.format(xTwoxMaxValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
               } catch(NumberFormatException nfe){
            } 
                }
        } else if(mode==3){
                inputField.setText(fileNameReference3N);
            for (int i=0;i<xOneInterval;i++){
                try{
                setNumberFormat(xOneIntervalValues[i]);
                    formattedX = numberFormat.format(xOneIntervalValues[i]);
                if(activityMode==1){
                        long dv = (long) xOneIntervalValues[i];
                    Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                }
            setNumberFormat(xOneErrorBarsValues[i]);
                    formattedY = numberFormat.format(xOneErrorBarsValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }      
        } else if(mode==4){
                inputField.setText(fileNameReference4N);
            for (int i=0;i<countFour;i++){
                try{
                setNumberFormat(yFourOneValues[i]);
                    formattedX = numberFormat.format(yFourOneValues[i]);
                if(activityMode==1){
                        long dv = (long) yFourOneValues[i];
                    Date convertedDate = new Date(dv);
                    formattedX = simpleDateFormat.format(convertedDate);
                }
             setNumberFormat(yFourTwoValues[i]);
                    formattedY = numberFormat.format(yFourTwoValues[i]);

                xInputs.get(i).setText(formattedX);
                yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }   
        } else if(mode==5){
            inputField.setText(fileNameReference5N);
            for (int i=0;i<xOptionsAndVeriablityInThatRow;i++){
            try{
            setNumberFormat(xOptionsTextsToDisplay[i]);
                    formattedX = numberFormat.format(xOptionsTextsToDisplay[i]);
            if(activityMode==1){
                        long dv = (long) xOptionsTextsToDisplay[i];
                    Date convertedDate = new Date(dv);
                    formattedX = simpleDateFormat.format(convertedDate);
            }
            setNumberFormat(xYInteger[i]);
            formattedY = numberFormat.format(xYInteger[i]);

            xInputs.get(i).setText(formattedX);
            yInputs.get(i).setText(formattedY);
            } catch(NumberFormatException nfe){
            } 
            }          
        }
    }
    /**
     * Same refill as fillRowsText, except that in date mode x is formatted only as a date and
     * setNumberFormat is not called for it. With an activityMode other than 0 or 1, formattedX is
     * not set and keeps its last value.
     */
    void fillRowsByMode(){
        if(mode==1){
                inputField.setText(fileNameReference1N);
            for (int i=0;i<countOne;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xOneValues[i]);
                        formattedX = numberFormat.format(xOneValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xOneValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(yOneValues[i]);
                    formattedY = numberFormat.format(yOneValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }
        } else if(mode==2){
                inputField.setText(fileNameReference2N);
            for (int i=0;i<countTwo;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xTwoxMinValues[i]);
                        formattedX = numberFormat.format(xTwoxMinValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xTwoxMinValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(xTwoxMaxValues[i]);
                    formattedY = numberFormat.format(xTwoxMaxValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
               } catch(NumberFormatException nfe){
            } 
                }
        } else if(mode==3){
                inputField.setText(fileNameReference3N);
            for (int i=0;i<xOneInterval;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xOneIntervalValues[i]);
                        formattedX = numberFormat.format(xOneIntervalValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xOneIntervalValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(xOneErrorBarsValues[i]);
                    formattedY = numberFormat.format(xOneErrorBarsValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }      
        } else if(mode==4){
                inputField.setText(fileNameReference4N);
            for (int i=0;i<countFour;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(yFourOneValues[i]);
                        formattedX = numberFormat.format(yFourOneValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) yFourOneValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(yFourTwoValues[i]);
                    formattedY = numberFormat.format(yFourTwoValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }   
        } else if(mode==5){
            inputField.setText(fileNameReference5N);
            for (int i=0;i<xOptionsAndVeriablityInThatRow;i++){
            try{
                if(activityMode==0){
                    setNumberFormat(xOptionsTextsToDisplay[i]);
            formattedX = numberFormat.format(xOptionsTextsToDisplay[i]);
                } else if(activityMode==1){
                        long dv = (long) xOptionsTextsToDisplay[i];
                    Date convertedDate = new Date(dv);
                    formattedX = simpleDateFormat.format(convertedDate);
                }

            setNumberFormat(xYInteger[i]);
            formattedY = numberFormat.format(xYInteger[i]);

            xInputs.get(i).setText(formattedX);
            yInputs.get(i).setText(formattedY);
            } catch(NumberFormatException nfe){
            } 
            }          
        }
    }
    /**
     * Same refill as fillRowsByMode: dates for x only when activityMode is 1, numbers for y
     * always, and rows filled up to the stored count of the current mode.
     */
    void fillRowsByFormat(){
            if(mode==1){
                inputField.setText(fileNameReference1N);
            for (int i=0;i<countOne;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xOneValues[i]);
                        formattedX = numberFormat.format(xOneValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xOneValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(yOneValues[i]);
                    formattedY = numberFormat.format(yOneValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }
        } else if(mode==2){
                inputField.setText(fileNameReference2N);
            for (int i=0;i<countTwo;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xTwoxMinValues[i]);
                        formattedX = numberFormat.format(xTwoxMinValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xTwoxMinValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(xTwoxMaxValues[i]);
                    formattedY = numberFormat.format(xTwoxMaxValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
               } catch(NumberFormatException nfe){
            } 
                }
        } else if(mode==3){
                inputField.setText(fileNameReference3N);
            for (int i=0;i<xOneInterval;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xOneIntervalValues[i]);
                        formattedX = numberFormat.format(xOneIntervalValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xOneIntervalValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(xOneErrorBarsValues[i]);
                    formattedY = numberFormat.format(xOneErrorBarsValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }      
        } else if(mode==4){
                inputField.setText(fileNameReference4N);
            for (int i=0;i<countFour;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(yFourOneValues[i]);
                        formattedX = numberFormat.format(yFourOneValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) yFourOneValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(yFourTwoValues[i]);
                    formattedY = numberFormat.format(yFourTwoValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }   
        } else if(mode==5){
            inputField.setText(fileNameReference5N);
            for (int i=0;i<xOptionsAndVeriablityInThatRow;i++){
            try{
                if(activityMode==0){
                    setNumberFormat(xOptionsTextsToDisplay[i]);
            formattedX = numberFormat.format(xOptionsTextsToDisplay[i]);
                } else if(activityMode==1){
                        long dv = (long) xOptionsTextsToDisplay[i];
                    Date convertedDate = new Date(dv);
                    formattedX = simpleDateFormat.format(convertedDate);
                } 

            setNumberFormat(xYInteger[i]);
            formattedY = numberFormat.format(xYInteger[i]);

            xInputs.get(i).setText(formattedX);
            yInputs.get(i).setText(formattedY);
            } catch(NumberFormatException nfe){
            } 
            }          
        }  
        }
}
