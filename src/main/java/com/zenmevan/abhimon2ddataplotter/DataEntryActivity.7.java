package com.zenmevan.abhimon2ddataplotter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataEntryActivity extends Activity
{
    Button saveButton, actionButton2, collapseButton, expandButton;
    TextView statusView, countView;
    TableLayout rowsTable, dataTableLayout;
    EditText inputField, inputTwo, inputThree, fileNameField;

    DecimalFormat numberFormat2, yFormat;
    SimpleDateFormat dateFormat;
    DateFormat dateFormatter;

    List<TableRow> rows = new ArrayList<TableRow>();
    List<EditText> xInputs = new ArrayList<EditText>();
    List<EditText> yInputs = new ArrayList<EditText>();
    ArrayList<String> dateStrings;
    ArrayList<String> dateLabels;
    List<SimpleDateFormat> dateFormats;

    File cacheFile, exportFile, dataCsvFile;

    double xValues[], yValues[];
    double dyDis3[], dzDis3[], dyDis2[], dzDis2[], dyDis4[], altX[], dzDis4[], altY[],
            dyDis6[], dzDis6[];

    String singleFileName, fileBaseName, fileTimeStamp, fileExtension;
    String firstColumnTexts[], yTexts[], columnNames[], entryLabels[];

    String message, caption, exportLabel, hintText2, caption2, prefixText, lastPath,
            scaleOffset1, headerLabelTwo, fileNameX, fileNameXCopy, dataLabel, pluginLabel,
            scaleOffset6, line, captionText, firstFileName, formattedValue,
            formattedY;

    int activityMode, mode, edgeCount, allEmptyFlag, checkState;
    int splitFileMode, singleFileMode, tableShown, exportDone, rowCount, columnCount;

    int entryCount, secondCount, dateFormatIndex, focusIndexA, selectedRow, offsetIndex,
            fourthCount, fifthCount, cursorPosition;

    int xFlag, yFlag, vFlag, wFlag, zFlag, aFlag, bFlag, cFlag, accentIndex;

    int xInputFocused, yInputFocused, savedChoiceOne, savedChoiceTwo, batchCount, chunkIndex, appendTimestamp;

    float buttonTextSize;

    Toast centerToast, infoToast, warningToast, errorToast;

    char decimalSeparator;

    @Override
    protected void onPause()
    {
        super.onPause();

        try
        {
            // One try covers all four cancels. If one throws, for example on a null toast, the
            // ones after it stay on screen.
            centerToast.cancel();
            warningToast.cancel();
            errorToast.cancel();
            infoToast.cancel();
        }
        catch (Exception e)
        {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("SAVED_lq9mn8b7aju1a", activityMode);
        savedInstanceState.putString("grstca", caption);
        savedInstanceState.putString("ystla", message);
        savedInstanceState.putString("xstla", exportLabel);

        savedInstanceState.putInt("SAVED_tqop011uqr", edgeCount);

        savedInstanceState.putInt("SAVED_owplflda", vFlag);
        savedInstanceState.putInt("SAVED_deplflex2", wFlag);
        savedInstanceState.putInt("SAVED_deplflex1", xFlag);
        savedInstanceState.putInt("SAVED_deplflex3", yFlag);

        savedInstanceState.putInt("SAVED_lqcvrkayz114", zFlag);
        savedInstanceState.putInt("SAVED_lqcvrkayz115", aFlag);
        savedInstanceState.putInt("SAVED_lqcvrkayz116", bFlag);
        savedInstanceState.putInt("SAVED_lq29s4ccxxz1", cFlag);

        // Reads the field's current text at save time, so text not yet otherwise handled is kept.
        caption2 = String.valueOf(inputField.getText());
        savedInstanceState.putString("SAVED_tlop3uqr", caption2);

        savedInstanceState.putInt("SAVED_tlljjuy21", checkState);
        savedInstanceState.putInt("SAVED_tlljjuy20", allEmptyFlag);

        savedInstanceState.putInt("SAVED_cbhr3jj", columnCount);
        for (int k = 0; k < columnCount; k++)
        {
        }

        savedInstanceState.putInt("SAVED_tqop1uqr", rowCount);

        dateStrings = new ArrayList<String>();
        buildDateFormats();

        // dateFormatIndex must be a valid index into the list just built by buildDateFormats().
        dateFormat = dateFormats.get(dateFormatIndex);
        dateFormat.setLenient(false);

        // Rebuilt on every save, sized to the current row count.
        entryLabels = new String[rowCount];

        for (int a = 0; a < rowCount; a++)
        {
            String xText = String.valueOf(xInputs.get(a).getText());

            // In mode 1 the x text is a date, so its commas are left alone for the date parser. In
            // mode 0 "1,5" becomes "1.5" so parseDouble accepts it.
            if ((String.valueOf(decimalSeparator).equals(",")) && (activityMode == 0))
            {
                xText = xText.replace(",", ".");
            }

            if (activityMode == 1)
            {
                // Keeps the date text exactly as typed, before it is turned into milliseconds. In
                // mode 0 the entries stay null.
                entryLabels[a] = xText;
            }

            String yText = String.valueOf(yInputs.get(a).getText());

            // Y is always numeric, so the comma is replaced in both modes.
            if (String.valueOf(decimalSeparator).equals(","))
            {
                yText = yText.replace(",", ".");
            }

            if (activityMode == 1)
            {
                try
                {
                    // Non-lenient parsing rejects an out-of-range day or month instead of rolling
                    // it over. On failure, xText stays the raw text, nothing is added to
                    // dateStrings, and the parseDouble below fails for that row.
                    Date startDate = dateFormat.parse(xText.trim());

                    // dates are stored as their epoch milliseconds
                    xText = String.valueOf((double) startDate.getTime());

                    dateStrings.add(dateFormat.format(startDate));
                }
                catch (ParseException pe)
                {
                }
            }

            // firstColumnTexts, yTexts, xValues and yValues must already have at least rowCount
            // slots. They are written here but not allocated.
            firstColumnTexts[a] = xText;
            yTexts[a] = yText;

            try
            {
                // Both values share one try. If x fails to parse, y is not stored either, and both
                // array entries keep whatever they held before.
                xValues[a] = Double.parseDouble(xText);
                yValues[a] = Double.parseDouble(yText);
            }
            catch (NumberFormatException e)
            {
            }
        }

        for (int k = 0; k < rowCount; k++)
        {
        }

        if (activityMode == 1)
        {
            for (int k = 0; k < rowCount; k++)
            {
            }
        }

        if (activityMode == 1)
        {
            // Holds only the dates that parsed. Its length can be smaller than rowCount, and its
            // indices then no longer match the row indices.
            columnNames = new String[dateStrings.size()];

            for (int d = 0; d < dateStrings.size(); d++)
            {
                columnNames[d] = dateStrings.get(d);
            }
        }

        savedInstanceState.putDoubleArray("SAVED_tlop17uqr", xValues);
        savedInstanceState.putDoubleArray("SAVED_tlop18uqr", yValues);

        savedInstanceState.putStringArray("SAVED_tlop15uqr", firstColumnTexts);
        savedInstanceState.putStringArray("SAVED_tlop16uqr", yTexts);

        if (activityMode == 1)
        {
            savedInstanceState.putStringArray("SAVED_tlop15uqq8yx", entryLabels);
            savedInstanceState.putStringArray("SAVED_tlop16uqr", yTexts);
        }

        // remember which input had the focus and where its cursor was
        for (int r = 1; r <= rowCount; r++)
        {
            // The x field is checked before the y field in each row. focusIndexA is 1-based. When
            // no input has focus, none of the four focus keys are written.
            if (xInputs.get(r - 1).hasFocus())
            {
                focusIndexA = r;
                xInputFocused = 1;
                yInputFocused = 0;
                cursorPosition = xInputs.get(r - 1).getSelectionStart();

                savedInstanceState.putInt("ab7l9aw7g1p4", xInputFocused);
                savedInstanceState.putInt("ab7l9aw9g1p4", yInputFocused);
                savedInstanceState.putInt("ab7l9aw3g1p4", focusIndexA);
                savedInstanceState.putInt("ab7l9aw5g1p4", cursorPosition);

                break;
            }
            else if (yInputs.get(r - 1).hasFocus())
            {
                focusIndexA = r;
                xInputFocused = 0;
                yInputFocused = 1;
                cursorPosition = yInputs.get(r - 1).getSelectionStart();

                savedInstanceState.putInt("ab7l9aw7g1p4", xInputFocused);
                savedInstanceState.putInt("ab7l9aw9g1p4", yInputFocused);
                savedInstanceState.putInt("ab7l9aw3g1p4", focusIndexA);
                savedInstanceState.putInt("ab7l9aw5g1p4", cursorPosition);

                break;
            }
        }

        savedInstanceState.putInt("SAVED_yew40dmc", tableShown);

        // Saving state also resets the views to match tableShown. Values other than 0 and 1 leave
        // the views untouched.
        if (tableShown == 1)
        {
            expandButton.setVisibility(View.GONE);
            collapseButton.setVisibility(View.VISIBLE);
            dataTableLayout.setVisibility(View.VISIBLE);

            View getViewinMotion = DataEntryActivity.this.getCurrentFocus();

            if (getViewinMotion != null)
            {
                getViewinMotion.clearFocus();
            }

            // Clearing the old focus first and then reporting the table as the focused child lets
            // a scrolling parent bring the table into view.
            dataTableLayout.getParent().requestChildFocus(dataTableLayout, dataTableLayout);
        }
        else if (tableShown == 0)
        {
            collapseButton.setVisibility(View.GONE);
            expandButton.setVisibility(View.VISIBLE);
            dataTableLayout.setVisibility(View.GONE);
        }

        savedInstanceState.putInt("SAVED_loizxh17", savedChoiceOne);
        savedInstanceState.putInt("SAVED_loizxh18", savedChoiceTwo);

        savedInstanceState.putInt("SAVED_loizxh15", splitFileMode);
        savedInstanceState.putInt("SAVED_loizxh16", singleFileMode);

        // Saves the file name exactly as currently typed, even if no export has used it yet.
        fileBaseName = String.valueOf(fileNameField.getText());

        savedInstanceState.putString("SAVED_uop2as", fileBaseName);

        savedInstanceState.putString("pvnn23usja3", fileExtension);
        savedInstanceState.putInt("pvnn24usja3", appendTimestamp);

        savedInstanceState.putString("SAVED_loizxh19", firstFileName);
        savedInstanceState.putString("SAVED_loizxh20", headerLabelTwo);
        savedInstanceState.putString("SAVED_loizxh21_1", fileNameX);
        savedInstanceState.putString("SAVED_loizxh21_2", dataLabel);
        savedInstanceState.putString("SAVED_loizxh22", captionText);
        savedInstanceState.putInt("SAVED_yew43dmc", exportDone);
    }

    void launchPlot()
    {
        File externalStorage = Environment.getExternalStorageDirectory();

        checkExternalStorage();

        // Export runs only when accentIndex is 1 after the storage check. Any other value shows an
        // error and collapses the table.
        if (accentIndex == 1)
        {
            try
            {
                fileBaseName = String.valueOf(fileNameField.getText());

                File appDir = new File(externalStorage.getAbsolutePath() + getString(R.string.gc_111_xxxx));

                // The result of mkdirs() is ignored. An existing directory is fine, and a real
                // failure surfaces when the file is opened.
                appDir.mkdirs();

                batchCount = 0;
                chunkIndex = 0;

                // dates holding spaces or commas have to be quoted in the export
                if (activityMode == 1)
                {
                    // Only the first point of the first section decides quoting for the whole
                    // file. This assumes every date formatted with this pattern has the same shape
                    // as the first one. It also requires dzDis2 to hold at least one entry. The
                    // cast drops fractional milliseconds.
                    long longTimestamp = (long) dzDis2[0];
                    Date date = new Date(longTimestamp);

                    formattedValue = dateFormat.format(date);
                    formattedValue = formattedValue.trim();

                    // Whitespace in a date forces quotes in the space-separated single-file
                    // output.
                    if (formattedValue.matches(".*\\s+.*"))
                    {
                        batchCount = 1;
                    }

                    // A comma in a date forces quotes in the comma-separated split output.
                    if (formattedValue.matches(".*\\,.*"))
                    {
                        chunkIndex = 1;
                    }
                }

                if (appendTimestamp == 1)
                {
                    // The timestamp uses a 12-hour clock with an AM/PM marker and hyphens instead
                    // of colons. It has one-second resolution, so two exports within the same
                    // second get the same name and trigger the overwrite prompt.
                    dateFormatter = new SimpleDateFormat("_E-yyyy-MM-dd_hh-mm-ss-a");
                    fileTimeStamp = dateFormatter.format(new Date());
                }
                else if (appendTimestamp == 0)
                {
                    // Any appendTimestamp value other than 0 or 1 keeps the previous
                    // fileTimeStamp.
                    fileTimeStamp = "";
                }

                if ((singleFileMode == 1) && (splitFileMode == 0))
                {
                    // With base "data", extension ".csv" and no timestamp this gives "data.csv".
                    // fileExtension is appended as is, so it must carry its own dot.
                    captionText = fileBaseName + fileTimeStamp + fileExtension;

                    singleFileName = captionText;
                }
                else if ((splitFileMode == 1) && (singleFileMode == 0))
                {
                    // With base "data", extension ".csv" and no timestamp the two names are
                    // "data_1.csv" and "data_2.csv". The timestamp goes between the index and the
                    // extension.
                    fileNameX = fileBaseName + "_1" + fileTimeStamp + fileExtension;
                    fileNameXCopy = fileNameX;

                    dataLabel = fileBaseName + "_2" + fileTimeStamp + fileExtension;
                    pluginLabel = dataLabel;
                }

                if ((singleFileMode == 1) && (splitFileMode == 0))
                {
                    exportFile = new File(appDir, singleFileName);
                }
                else if ((splitFileMode == 1) && (singleFileMode == 0))
                {
                    cacheFile = new File(appDir, fileNameXCopy);
                    dataCsvFile = new File(appDir, pluginLabel);
                }

                // ask before overwriting existing files
                if (((singleFileMode == 1) && (splitFileMode == 0) && exportFile.exists()) || (((splitFileMode == 1) && (singleFileMode == 0) && (cacheFile.exists() || dataCsvFile.exists()))))
                {
                    String overwriteMessage = getString(R.string.gf_mp_121_xxxx);

                    AlertDialog update_message_dialog =
                            new AlertDialog.Builder(this).setMessage(overwriteMessage).
                                    setPositiveButton(getString(R.string.gf_mp_122_xxxx),new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int whichButton)
                                        {
                                            beginExport();
                                        }
                                    }).setNegativeButton(getString(R.string.gf_mp_123_xxxx), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    // Declining moves focus to the file name field so another name
                                    // can be entered.
                                    View getViewinMotion = DataEntryActivity.this.getCurrentFocus();

                                    if (getViewinMotion != null)
                                    {
                                        getViewinMotion.clearFocus();
                                    }

                                    fileNameField.getParent().requestChildFocus(fileNameField, fileNameField);
                                }
                            }).create();

                    // The dialog buttons only exist once the dialog is shown, so they are styled
                    // in the show listener rather than right after create(). buttonTextSize is in
                    // pixels.
                    update_message_dialog.setOnShowListener(new DialogInterface.OnShowListener()
                    {
                        @Override
                        public void onShow(DialogInterface arg0)
                        {
                            Button positiveButton = ((AlertDialog) update_message_dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                            positiveButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

                            Button negativeButton = ((AlertDialog) update_message_dialog).getButton(AlertDialog.BUTTON_NEGATIVE);
                            negativeButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                        }
                    });

                    update_message_dialog.show();
                }
                else
                {
                    beginExport();
                }
            }
            catch (Exception e)
            {
                // The message lists the intended file name or names. Which ones depends on the
                // mode chosen before the failure.
                if (singleFileMode == 1)
                {
                    errorToast.setText(getString(R.string.t_gc_16_xxxx) + getString(R.string.gc_111_xxxx) + singleFileName);
                    errorToast.show();
                }
                else if (splitFileMode == 1)
                {
                    errorToast.setText(getString(R.string.t_gc_16_xxxx) + getString(R.string.gc_111_xxxx) + fileNameXCopy + getString(R.string.and_xxxx) + getString(R.string.gc_111_xxxx) + pluginLabel + "\n");
                    errorToast.show();
                }
            }
        }
        else
        {
            errorToast.setText(getString(R.string.t_gc_14a_xxxx));
            errorToast.show();

            // Keeps tableShown in step with the collapsed views, so a later save stores the
            // collapsed state.
            tableShown = 0;
            collapseButton.setVisibility(View.GONE);
            expandButton.setVisibility(View.VISIBLE);

            dataTableLayout.setVisibility(View.GONE);
        }
    }

    void exportData()
    {
        try
        {
            // OutputStreamWriter without a charset writes in the platform default charset. Opening
            // the stream replaces any existing file.
            FileOutputStream fos = new FileOutputStream(exportFile);

            OutputStreamWriter outputWriter = new OutputStreamWriter(fos);

            createNumberFormat();
            createFractionFormat();

            // Every export starts with an empty first line.
            outputWriter.write("");
            outputWriter.append("\n");

            boolean headerCheck = false;

            // Section titles are written only when caption, message and exportLabel are all
            // non-empty. One empty value suppresses every title.
            if (!(caption.isEmpty()) && !(message.isEmpty()) && !(exportLabel.isEmpty()))
            {
                headerCheck = true;
            }

            if (headerCheck == true)
            {
                outputWriter.append(caption + "\n\n");

                line = message + " , " + exportLabel;

                outputWriter.append(line + "\n\n");
            }

            // the regular expressions below drop the sign of a negative zero
            if ((mode == 1) || (mode == 2) ||
                    (mode == 3) || (mode == 4) || (mode == 5))
            {
                if (headerCheck == true)
                {
                    caption2 = hintText2;
                    line = caption2;

                    outputWriter.append(line + "\n");
                }

                // entryCount, secondCount, offsetIndex, fourthCount and fifthCount must not exceed
                // the lengths of the arrays their sections read.
                for (int a = 0; a < entryCount; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = numberFormat2.format(dzDis2[a]);
                        // Drops the minus only when nothing but zeros follows it. "-0.00" becomes
                        // "0.00", while "-0.01" and "-10" keep their sign. The unescaped dot
                        // matches any character, so "-0,00" with a comma separator also becomes
                        // "0,00".
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        // In mode 1, x holds epoch milliseconds stored as a double. For example,
                        // 1.5E12 becomes 1500000000000 before formatting.
                        long longTimestamp = (long) dzDis2[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(dyDis2[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        // Space-separated lines quote both fields only for dates that contain
                        // whitespace. Numbers never contain spaces, so mode 0 needs no quotes
                        // here.
                        if ((activityMode == 1) && (batchCount == 1))
                        {
                            line = "\"" + formattedValue + "\" \"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + " " + formattedY;
                        }
                    }
                    else if (splitFileMode == 1)
                    {
                        // Comma-separated lines quote both fields when a date holds a comma or the
                        // decimal separator is a comma. Otherwise "1,5" and "2,25" would read as
                        // four columns; quoted they become "1,5","2,25".
                        if (((activityMode == 1) && (chunkIndex == 1)) || (String.valueOf(decimalSeparator).equals(",")))
                        {
                            line = "\"" + formattedValue + "\",\"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + "," + formattedY;
                        }
                    }

                    outputWriter.append(line + "\n");
                }

                // A blank line separates each section from the next.
                outputWriter.append("\n");
            }

            if ((mode == 2) || (mode == 3) || (mode == 4) || (mode == 5))
            {
                if (headerCheck == true)
                {
                    caption2 = lastPath;
                    line = caption2;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < secondCount; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = numberFormat2.format(dyDis3[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) dyDis3[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(dzDis3[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (batchCount == 1))
                        {
                            line = "\"" + formattedValue + "\" \"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + " " + formattedY;
                        }
                    }
                    else if (splitFileMode == 1)
                    {
                        if (((activityMode == 1) && (chunkIndex == 1)) || (String.valueOf(decimalSeparator).equals(",")))
                        {
                            line = "\"" + formattedValue + "\",\"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + "," + formattedY;
                        }
                    }

                    outputWriter.append(line + "\n");
                }

                outputWriter.append("\n");
            }

            if ((mode == 3) || (mode == 4) || (mode == 5))
            {
                if (headerCheck == true)
                {
                    caption2 = prefixText;
                    line = caption2;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < offsetIndex; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = numberFormat2.format(dyDis4[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) dyDis4[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(dzDis4[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (batchCount == 1))
                        {
                            line = "\"" + formattedValue + "\" \"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + " " + formattedY;
                        }
                    }
                    else if (splitFileMode == 1)
                    {
                        if (((activityMode == 1) && (chunkIndex == 1)) || (String.valueOf(decimalSeparator).equals(",")))
                        {
                            line = "\"" + formattedValue + "\",\"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + "," + formattedY;
                        }
                    }

                    outputWriter.append(line + "\n");
                }

                outputWriter.append("\n");
            }

            if ((mode == 4) || (mode == 5))
            {
                if (headerCheck == true)
                {
                    caption2 = scaleOffset1;
                    line = caption2;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < fourthCount; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = numberFormat2.format(altX[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) altX[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(altY[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (batchCount == 1))
                        {
                            line = "\"" + formattedValue + "\" \"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + " " + formattedY;
                        }
                    }
                    else if (splitFileMode == 1)
                    {
                        if (((activityMode == 1) && (chunkIndex == 1)) || (String.valueOf(decimalSeparator).equals(",")))
                        {
                            line = "\"" + formattedValue + "\",\"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + "," + formattedY;
                        }
                    }

                    outputWriter.append(line + "\n");
                }

                outputWriter.append("\n");
            }

            if (mode == 5)
            {
                if (headerCheck == true)
                {
                    caption2 = scaleOffset6;
                    line = caption2;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < fifthCount; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = numberFormat2.format(dyDis6[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) dyDis6[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(dzDis6[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (batchCount == 1))
                        {
                            line = "\"" + formattedValue + "\" \"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + " " + formattedY;
                        }
                    }
                    else if (splitFileMode == 1)
                    {
                        if (((activityMode == 1) && (chunkIndex == 1)) || (String.valueOf(decimalSeparator).equals(",")))
                        {
                            line = "\"" + formattedValue + "\",\"" + formattedY + "\"";
                        }
                        else
                        {
                            line = formattedValue + "," + formattedY;
                        }
                    }

                    outputWriter.append(line + "\n");
                }

                outputWriter.append("\n");
            }

            outputWriter.append("\n");

            outputWriter.flush();
            outputWriter.close();

            // Set only after every line has been written and the writer has closed. On any
            // exception neither this flag nor the toast changes.
            exportDone = 1;

            errorToast.setText(getString(R.string.t_gc_15_xxxx) + getString(R.string.gc_111_xxxx) + singleFileName);
            errorToast.show();
        }
        catch (Exception e)
        {
        }
    }

}
