package com.zenmevan.abhimon2ddataplotter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Activity that writes up to five X/Y data series as rows of text and asks for confirmation before
 * a back press leaves it.
 */
public class DataEntryActivity extends Activity {
    String fifthYText_2;
    String exportName;
    File dataCsvFile;
    char decimalSeparator;
    Toast warningToast;
    Toast errorToast;
    int mode;
    String formattedValue;
    String formattedY;
    int activityMode;
    File cacheFile;
    int pixelScale;
    double[] dyDis2;
    SimpleDateFormat dateFormat;
    FileOutputStream exportStream;
    double[] dzDis2;
    OutputStreamWriter fileWriter;
    int pixelScale_2;
    FileOutputStream backupStream;
    TextView statusView;
    OutputStreamWriter backupWriter;
    double[] dyDis3;
    FileOutputStream csvFileStream;
    double[] dzDis3;
    OutputStreamWriter csvWriter;
    String storedText;
    int pixelScale_3;
    float buttonTextSize;
    String line;
    DecimalFormat numberFormat2;
    double[] dyDis4;
    DecimalFormat yFormat;
    double[] dzDis4;
    double[] rowValues;
    int altPixelScale;
    Button mainActionButton;
    int columnCount2;
    double[] altX;
    String secondXText;
    double[] altY;
    String secondYText;
    EditText firstField;
    int decimalAccuracy;
    String thirdXText;
    EditText inputTwo;
    File exportFile;
    String thirdYText;
    double[] dyDis6;
    String fourthXText;
    double[] dzDis6;
    String fourthYText_2;
    int optionFlag;
    int splitFileMode;
    int singleFileMode;
    String pluginLabel;
    int batchCount;
    int chunkIndex;
    String singleFileName;
    int exportDone;
    String fileNameXCopy;
    int allIntegers;

    /**
     * Exports the series selected by mode (1 to 5). Series n takes its count from pixelScale,
     * pixelScale_2, pixelScale_3, altPixelScale or decimalAccuracy, and its values from
     * dyDis2/dzDis2, dyDis3/dzDis3, dyDis4/dzDis4, altX/altY or dyDis6/dzDis6. Streams are opened
     * only when exactly one of singleFileMode and splitFileMode is 1. Any exception is swallowed,
     * so a failed export shows no toast and leaves exportDone at its previous value.
     */
    void exportData() {
        try {
            createNumberFormat();
            createFractionFormat();
            if (singleFileMode == 1 && splitFileMode == 0) {
                // FileOutputStream without the append flag truncates an existing file, so each
                // export replaces the previous content. The empty write that follows adds nothing.
                exportStream = new FileOutputStream(exportFile);

                fileWriter = new OutputStreamWriter(exportStream);

                fileWriter.write("");

            } else if (splitFileMode == 1 && singleFileMode == 0) {
                // Split mode writes two files, and both are truncated the same way before any row
                // is added.
                backupStream = new FileOutputStream(cacheFile);
                backupWriter = new OutputStreamWriter(backupStream);
                backupWriter.write("");

                csvFileStream = new FileOutputStream(dataCsvFile);
                csvWriter = new OutputStreamWriter(csvFileStream);
                csvWriter.write("");
            }
            // the row count is taken from the last entry after sortValues
            if (mode == 1) {
                // With one series, columnCount2 always equals pixelScale, so allIntegers is always
                // 1 in mode 1.
                rowValues = new double[1];
                rowValues[0] = pixelScale;
                columnCount2 = (int)rowValues[0];
                if (pixelScale == columnCount2) {
                    allIntegers = 1;
                } else {
                    allIntegers = 0;
                }


            } else if (mode == 2) {
                rowValues = new double[2];
                rowValues[0] = pixelScale;
                rowValues[1] = pixelScale_2;
                sortValues(2, rowValues);
                columnCount2 = (int)rowValues[1];
                // allIntegers is 1 only when every series count equals columnCount2, which means
                // all series have the same length. For example, counts 4 and 4 give 1, while
                // counts 4 and 6 give 0 whichever of them ends up in columnCount2.
                if (pixelScale == columnCount2 && pixelScale_2 == columnCount2) {
                    allIntegers = 1;
                } else {
                    allIntegers = 0;
                }


            } else if (mode == 3) {
                rowValues = new double[3];
                rowValues[0] = pixelScale;
                rowValues[1] = pixelScale_2;
                rowValues[2] = pixelScale_3;
                sortValues(3, rowValues);
                columnCount2 = (int)rowValues[2];
                if (pixelScale == columnCount2 && pixelScale_2 == columnCount2 && pixelScale_3 == columnCount2) {
                    allIntegers = 1;
                } else {
                    allIntegers = 0;
                }


            } else if (mode == 4) {
                rowValues = new double[4];
                rowValues[0] = pixelScale;
                rowValues[1] = pixelScale_2;
                rowValues[2] = pixelScale_3;
                rowValues[3] = altPixelScale;
                sortValues(4, rowValues);
                columnCount2 = (int)rowValues[3];
                if (pixelScale == columnCount2 && pixelScale_2 == columnCount2 &&
                        pixelScale_3 == columnCount2 && altPixelScale == columnCount2) {
                    allIntegers = 1;
                } else {
                    allIntegers = 0;
                }


            } else if (mode == 5) {
                rowValues = new double[5];
                rowValues[0] = pixelScale;
                rowValues[1] = pixelScale_2;
                rowValues[2] = pixelScale_3;
                rowValues[3] = altPixelScale;
                rowValues[4] = decimalAccuracy;
                sortValues(5, rowValues);
                columnCount2 = (int)rowValues[4];
                if (pixelScale == columnCount2 && pixelScale_2 == columnCount2 &&
                        pixelScale_3 == columnCount2 && altPixelScale == columnCount2 &&
                        decimalAccuracy == columnCount2) {
                    allIntegers = 1;
                } else {
                    allIntegers = 0;
                }

            }

            // If mode is outside 1 to 5, or columnCount2 is 0, no rows are written. The files are
            // still created and get only the trailing blank line.
            if (mode == 1) {
                // Row f holds entry f of every series. Each array must hold at least as many
                // values as its series count, because it is indexed only while f is below that
                // count.
                for (int f = 0; f < columnCount2; f++) {
                    // When a series has no entry for this row, both of its cells become " ". This
                    // keeps the later columns in the same position on every row.
                    if (f < pixelScale) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = numberFormat2.format(dyDis2[f]);

                            // Strips the minus sign from a formatted zero, so "-0" becomes "0" and
                            // "-0.00" becomes "0.00", while "-0.01" keeps its sign. The dot is
                            // unescaped and matches any character, so "-0,00" written with a comma
                            // separator is cleared too.
                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            // The cast to long drops any fraction of a millisecond before
                            // formatting.
                            Date dateH = new Date((long) dyDis2[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(dzDis2[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }

                    if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                        // Every field is quoted when the series lengths differ (allIntegers 0), or
                        // for date data when batchCount is 1. In a space-separated line, quoting
                        // keeps each " " placeholder as a field of its own. In mode 1 allIntegers
                        // is always 1, so only the date condition can add quotes there.
                        if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                            line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"";
                        } else {
                            line = formattedValue + " " + formattedY;
                        }
                        fileWriter.append(line + "\n");
                    } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                        // && binds tighter than ||, so semicolons are used for date data with
                        // chunkIndex 1, or whenever the decimal separator is a comma. A semicolon
                        // keeps decimal commas from splitting a number across two fields.
                        if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                            line = formattedValue + ";" + formattedY;
                        } else {
                            line = formattedValue + "," + formattedY;
                        }
                        backupWriter.append(line + "\n");
                        // The second split file always quotes every field and separates fields
                        // with commas, whatever the decimal separator is.
                        line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"";
                        csvWriter.append(line + "\n");
                    }
                }
            } else if (mode == 2) {
                for (int f = 0; f < columnCount2; f++) {
                    if (f < pixelScale) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = numberFormat2.format(dyDis2[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis2[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(dzDis2[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < pixelScale_2) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = numberFormat2.format(dyDis3[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis3[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(dzDis3[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }

                    // Numeric rows write each series as its own X and Y pair, in series order: X1
                    // Y1 X2 Y2.
                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"";
                            csvWriter.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date rows write only the first series' X, followed by the Y of every
                        // series: X1 Y1 Y2. The X of the later series is formatted above but not
                        // written.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                     "\"" + secondYText + "\"";
                            csvWriter.append(line + "\n");
                        }
                    }
                }
            } else if (mode == 3) {
                for (int f = 0; f < columnCount2; f++) {
                    if (f < pixelScale) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = numberFormat2.format(dyDis2[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis2[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(dzDis2[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < pixelScale_2) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = numberFormat2.format(dyDis3[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis3[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(dzDis3[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }
                    if (f < pixelScale_3) {
                        if (activityMode == 0) {//for input to be of type double
                            thirdXText = numberFormat2.format(dyDis4[f]);

                            thirdXText = thirdXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis4[f]);
                            thirdXText = dateFormat.format(dateH);
                        }
                        thirdYText = yFormat.format(dzDis4[f]);
                        thirdYText = thirdYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        thirdXText = " ";
                        thirdYText = " ";
                    }
                    // Numeric rows with three series: X1 Y1 X2 Y2 X3 Y3, with " " for any series
                    // that is shorter than the row index.
                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"" + " " +
                                        "\"" + thirdXText + "\"" + " " + "\"" + thirdYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText
                                        + " " + thirdXText + " " + thirdYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText
                                        + ";" + thirdXText + ";" + thirdYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText +
                                        "," + thirdXText + "," + thirdYText;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"" + "," +
                                    "\"" + thirdXText + "\"" + "," + "\"" + thirdYText + "\"";
                            csvWriter.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date rows with three series: X1 Y1 Y2 Y3. Rows past the end of series 1
                        // still start with " " for X1.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" +
                                        " " + "\"" + secondYText + "\"" + " " + "\"" + thirdYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " +
                                        secondYText + " " + thirdYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText + ";" + thirdYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText + "," + thirdYText;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondYText + "\"" + "," + "\"" + thirdYText + "\"";
                            csvWriter.append(line + "\n");
                        }
                    }
                }
            } else if (mode == 4) {
                for (int f = 0; f < columnCount2; f++) {
                    if (f < pixelScale) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = numberFormat2.format(dyDis2[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis2[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(dzDis2[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < pixelScale_2) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = numberFormat2.format(dyDis3[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis3[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(dzDis3[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }
                    if (f < pixelScale_3) {
                        if (activityMode == 0) {//for input to be of type double
                            thirdXText = numberFormat2.format(dyDis4[f]);

                            thirdXText = thirdXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis4[f]);
                            thirdXText = dateFormat.format(dateH);
                        }
                        thirdYText = yFormat.format(dzDis4[f]);
                        thirdYText = thirdYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        thirdXText = " ";
                        thirdYText = " ";
                    }
                    if (f < altPixelScale) {
                        if (activityMode == 0) {//for input to be of type double
                            fourthXText = numberFormat2.format(altX[f]);

                            fourthXText = fourthXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) altX[f]);
                            fourthXText = dateFormat.format(dateH);
                        }
                        fourthYText_2 = yFormat.format(altY[f]);
                        fourthYText_2 = fourthYText_2.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        fourthXText = " ";
                        fourthYText_2 = " ";
                    }

                    // Numeric rows with four series, written as four X/Y pairs in series order.
                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"" + " " +
                                        "\"" + thirdXText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthXText + "\"" + " " + "\"" + fourthYText_2 + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText
                                        + " " + thirdXText + " " + thirdYText + " " + fourthXText + " " + fourthYText_2;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText
                                        + ";" + thirdXText + ";" + thirdYText + ";" + fourthXText + ";" + fourthYText_2;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText +
                                        "," + thirdXText + "," + thirdYText + "," + fourthXText + "," + fourthYText_2;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"" + "," +
                                    "\"" + thirdXText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthXText + "\"" + "," + "\"" + fourthYText_2 + "\"";
                            csvWriter.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date rows with four series: X1 followed by the four Y values.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" +
                                        " " + "\"" + secondYText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthYText_2 + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " +
                                        secondYText + " " + thirdYText + " " + fourthYText_2;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText + ";" + thirdYText
                                        + ";" + fourthYText_2;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText + ","
                                        + thirdYText + "," + fourthYText_2;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondYText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthYText_2 + "\"";
                            csvWriter.append(line + "\n");
                        }
                    }
                }
            } else if (mode == 5) {
                for (int f = 0; f < pixelScale; f++) {}
                for (int f = 0; f < pixelScale_2; f++) {}
                for (int f = 0; f < pixelScale_3; f++) {}
                for (int f = 0; f < altPixelScale; f++) {}
                for (int f = 0; f < decimalAccuracy; f++) {}
                for (int f = 0; f < columnCount2; f++) {
                    if (f < pixelScale) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = numberFormat2.format(dyDis2[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis2[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(dzDis2[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < pixelScale_2) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = numberFormat2.format(dyDis3[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis3[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(dzDis3[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }
                    if (f < pixelScale_3) {
                        if (activityMode == 0) {//for input to be of type double
                            thirdXText = numberFormat2.format(dyDis4[f]);

                            thirdXText = thirdXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis4[f]);
                            thirdXText = dateFormat.format(dateH);
                        }
                        thirdYText = yFormat.format(dzDis4[f]);
                        thirdYText = thirdYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        thirdXText = " ";
                        thirdYText = " ";
                    }
                    if (f < altPixelScale) {
                        if (activityMode == 0) {//for input to be of type double
                            fourthXText = numberFormat2.format(altX[f]);

                            fourthXText = fourthXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) altX[f]);
                            fourthXText = dateFormat.format(dateH);
                        }
                        fourthYText_2 = yFormat.format(altY[f]);
                        fourthYText_2 = fourthYText_2.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        fourthXText = " ";
                        fourthYText_2 = " ";
                    }
                    // For the fifth series, fifthYText_2 receives the formatted X and exportName
                    // the formatted Y.
                    if (f < decimalAccuracy) {
                        if (activityMode == 0) {//for input to be of type double
                            fifthYText_2 = numberFormat2.format(dyDis6[f]);

                            fifthYText_2 = fifthYText_2.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) dyDis6[f]);
                            fifthYText_2 = dateFormat.format(dateH);
                        }
                        exportName = yFormat.format(dzDis6[f]);
                        exportName = exportName.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        fifthYText_2 = " ";
                        exportName = " ";
                    }

                    // Numeric rows with five series, written as five X/Y pairs. fifthYText_2 and
                    // exportName fill the last pair.
                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"" + " " +
                                        "\"" + thirdXText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthXText + "\"" + " " + "\"" + fourthYText_2 + "\"" + " " +
                                        "\"" + fifthYText_2 + "\"" + " " + "\"" + exportName + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText
                                        + " " + thirdXText + " " + thirdYText + " " + fourthXText + " " +
                                        fourthYText_2 + " " + fifthYText_2 + " " + exportName;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText
                                        + ";" + thirdXText + ";" + thirdYText + ";" + fourthXText + ";"
                                        + fourthYText_2 + ";" + fifthYText_2 + ";" + exportName;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText +
                                        "," + thirdXText + "," + thirdYText + "," + fourthXText + "," +
                                        fourthYText_2 + "," + fifthYText_2 + "," + exportName;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"" + "," +
                                    "\"" + thirdXText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthXText + "\"" + "," + "\"" + fourthYText_2 + "\"" + "," +
                                    "\"" + fifthYText_2 + "\"" + "," + "\"" + exportName + "\"";
                            csvWriter.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date rows with five series: X1 Y1 Y2 Y3 Y4 Y5. exportName is the fifth
                        // Y, and fifthYText_2 is not written.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allIntegers == 0 || (activityMode == 1 && batchCount == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" +
                                        " " + "\"" + secondYText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthYText_2 + "\"" + " " + "\"" + exportName + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " +
                                        secondYText + " " + thirdYText + " " + fourthYText_2 + " " + exportName;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && chunkIndex == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText + ";" + thirdYText
                                        + ";" + fourthYText_2 + ";" + exportName;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText + ","
                                        + thirdYText + "," + fourthYText_2 + "," + exportName;
                            }
                            backupWriter.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondYText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthYText_2 + "\"" + "," + "\"" + exportName + "\"";
                            csvWriter.append(line + "\n");
                        }
                    }
                }
            }

            // Each output file ends with one extra blank line after the last row.
            if (singleFileMode == 1) {
                fileWriter.append("\n");
            } else if (splitFileMode == 1) {
                backupWriter.append("\n");
                csvWriter.append("\n");
            }

            // Writers are flushed and closed only when every append above succeeded. Any earlier
            // exception skips straight to the catch.
            if (singleFileMode == 1) {
                fileWriter.flush();
                fileWriter.close();
            } else if (splitFileMode == 1) {
                backupWriter.flush();
                backupWriter.close();
                csvWriter.flush();
                csvWriter.close();
            }
            // exportDone becomes 1 only after all writers for the chosen mode were closed without
            // an exception.
            exportDone = 1;

            // The message is built from singleFileName in single-file mode, or from fileNameXCopy
            // and pluginLabel in split mode.
            if (singleFileMode == 1) {
                errorToast.setText(getString(R.string.t_gc_15_xxxx) + getString(R.string.gc_111_xxxx) +
                        singleFileName);
                errorToast.show();

            } else if (splitFileMode == 1) {
                errorToast.setText(getString(R.string.t_gc_15_xxxx) + getString(R.string.gc_111_xxxx) +
                        fileNameXCopy + getString(R.string.and_xxxx) + getString(R.string.gc_111_xxxx) +
                        pluginLabel + "\n");
                errorToast.show();
            }

        } catch (Exception e) {
        }
    }

    /**
     * A back press does not leave at once. Only the positive button runs the default back
     * handling. The negative button keeps the activity open and shows a toast, and dismissing the
     * dialog any other way also keeps it open.
     */
    @Override
    public void onBackPressed() {

        String normalDlErrorMessage = getString(R.string.datalossalert_1_xxxx);
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setMessage(normalDlErrorMessage)
                .setPositiveButton(getString(R.string.pu_ma_4_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The qualified super is needed inside the anonymous listener. It runs the
                        // Activity's default back handling that the override skipped.
                        DataEntryActivity.super.onBackPressed();
                    }
                })
                .setNegativeButton(getString(R.string.pu_ma_5_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        warningToast.setText(getString(R.string.contwork_xxxx));
                        warningToast.show();

                    }
                }).create();

        // The buttons are styled in the show listener because AlertDialog builds its buttons only
        // when the dialog is shown. Before that, getButton returns null.
        confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                Button positiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                // buttonTextSize is applied as raw pixels, so it must already be a pixel value and
                // not sp or dp.
                positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                Button negativeButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

            }

        });
        confirmDialog.show();
    }
}
