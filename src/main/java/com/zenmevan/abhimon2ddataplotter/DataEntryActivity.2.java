package com.zenmevan.abhimon2ddataplotter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data entry screen with a table of x and y cells, one EditText pair per row, kept in xInputs and
 * yInputs by 0-based row index. It validates, sorts, formats and saves the rows in numeric mode
 * (activityMode 0) or date mode (activityMode 1).
 */
public class DataEntryActivity extends Activity {
    ScrollView scrollView;
    double[] primaryValues;
    String[] yTexts;
    double[] secondaryValues;
    double[] xValues;
    RadioGroup modeGroup;
    double[] tertiaryValues;
    double[] yValues;
    int curveType;
    int rowCount;
    LinearLayout bottomLayout;
    int focusedRow;
    int focusInXColumn;
    String appPackage;
    int errorRow;
    int focusInYColumn;
    int errorIndex;
    TableLayout extraTable;
    char decimalSeparator;
    CheckBox enableCheck;
    Toast centerToast;
    int screenWidth;
    Toast warningToast;
    int columnCount;
    int currentOrientation;
    int mode;
    Toast infoToast;
    DecimalFormat numberFormat;
    String formattedValue;
    String formattedY;
    Button copyButton;
    int dataMode2;
    ArrayList<String> dateStrings;
    GestureDetector gestureDetector;
    String[] columnNames;
    int activityMode;
    String exitVar;
    int currentRowIndex;
    List<SimpleDateFormat> dateFormats;
    int dateFormatIndex;
    String errorMessage;
    SimpleDateFormat dateFormat;
    Button saveButton;
    FileOutputStream exportStream;
    TextView anchorView;
    String[] columnNames2;
    float touchX;
    TextView statusView;
    TextView faqText;
    TextView countView;
    ArrayList<String> nameList;
    float touchY;
    TableLayout table;
    TableRow headerRow;
    Button clearButton;
    ArrayList<String> dateLabels;
    TableLayout dataTableLayout;
    int batchCount;
    int chunkIndex;
    EditText fileNameField;
    TableRow.LayoutParams rowParams;
    String cellX;
    double[] valuesA;
    String cellY;
    double[] savedValues;
    String fileBaseName;
    double[] restoredValues;
    double[] valuesD;
    String[] firstColumnTexts;
    double[] parsedYValues;
    List<EditText> xInputs = new ArrayList<>();
    List<EditText> yInputs = new ArrayList<>();
    int dataMode;
    int countH;
    int countJ;
    int countL;
    int countM;
    int countN;
    int countO;
    int countP;
    int countQ;
    int countR;
    int countS;
    int vFlag;
    int wFlag;
    int xFlag;
    int yFlag;
    int zFlag;
    int aFlag;
    int bFlag;
    int cFlag;
    int edgeCount;
    int columnCount1;
    List<TextView> labelViews;
    List<ImageButton> deleteButtons;
    int delayMillis;
    int baseWidth;
    int checkState;
    int baseHeight;
    int scaleWidth;
    int offsetWidth;
    int dateParseError;
    int editRowX;
    int editRowY;
    int newStartDegree;
    int newStartDegree1;
    int numMax;
    int accentIndex;
    int columnCount2;
    int splitFileMode;
    int singleFileMode;
    int counterLabelLine;
    int exportDone;
    int copyDone;
    int checkState2;
    int checkES;
    String fileNameXCopy;
    String fileExtension;
    String fileTimeStamp;
    int appendTimestamp;
    int alphaIndex;
    int numInterval;
    int counterLabelColumn;
    String singleFileName;
    int dateError;
    String fileName;
    int exitVarError;
    int r1;
    int r1a;
    int r1b;
    View.OnClickListener clickListener;
    View.OnClickListener addRowListenerMethod;
    View.OnClickListener timeRelativeCheckBoxListener;
    double kernelWidth;
    View.OnClickListener clearClickListener2;
    View.OnClickListener checkPlotListener2;
    View.OnClickListener clickHandlerE2;
    View.OnClickListener clickHandlerF2;
    TextView.OnEditorActionListener editorListener3A;
    TextView.OnEditorActionListener editorListener4;
    View.OnClickListener clickHandlerH2;
    View.OnClickListener clickHandlerH3;
    View.OnClickListener checkedStateListener2;

    /**
     * Sets defaults and builds the listeners. The listeners read fields such as appPackage, the
     * toasts, rowCount and the input lists only when they fire, so these must be set before any
     * view is clicked.
     */
    public DataEntryActivity() {
        new ArrayList<>();
        new ArrayList<>();
        dataMode = 0;
        countH = 5;
        countJ = 10;
        countL = 11;
        countM = 12;
        countN = 13;
        countO = 14;
        countP = 15;
        countQ = 16;
        countR = 18;
        countS = 20;
        vFlag = 1;
        wFlag = 0;
        xFlag = 0;
        yFlag = 0;
        zFlag = 0;
        aFlag = 0;
        bFlag = 0;
        cFlag = 0;
        edgeCount = 1;
        columnCount1 = 1;
        labelViews = new ArrayList<>();
        deleteButtons = new ArrayList<>();
        delayMillis = 200;
        System.currentTimeMillis();
        baseWidth = 0;
        checkState = 0;
        baseHeight = 0;
        scaleWidth = 0;
        offsetWidth = 0;
        dateParseError = 0;
        editRowX = 1;
        editRowY = 1;
        newStartDegree = 0;
        newStartDegree1 = 0;
        numMax = 0;
        accentIndex = 0;
        columnCount2 = 0;
        splitFileMode = 1;
        singleFileMode = 0;
        counterLabelLine = 1;
        exportDone = 0;
        copyDone = 0;
        checkState2 = 0;
        checkES = 0;
        fileNameXCopy = " ";
        fileExtension = "";
        fileTimeStamp = "";
        appendTimestamp = 1;
        alphaIndex = 0;
        numInterval = 0;
        counterLabelColumn = 0;
        singleFileName = " ";
        dateError = 0;
        fileName = " ";
        exitVarError = 0;
        r1 = 0;
        r1a = 0;
        r1b = 0;
        new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int id = view.getId();
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        focusedRow = i;
                        checkEntryAndSave();
                        return false;
                    }
                }
                return false;
            }
        };
        // Hides the keyboard, records the clicked row in focusedRow, and then runs
        // checkEntryAndSave.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                int id = view.getId();
                // View ids are the 1-based row numbers. An id outside 1..rowCount leaves
                // focusedRow at its previous value.
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        focusedRow = i;
                        break;
                    }
                }
                String.valueOf(focusedRow);
                checkEntryAndSave();
            }
        };
        addRowListenerMethod = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appendEntry();
            }
        };
        // checkState mirrors the box as 1 or 0 and shows or hides extraTable to match.
        timeRelativeCheckBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    checkState = 1;
                    extraTable.setVisibility(View.VISIBLE);
                } else {
                    checkState = 0;
                    extraTable.setVisibility(View.GONE);
                    // hide the keyboard when the box is unchecked
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        };
        kernelWidth = 1.0E-100;
        // Checks, sorts by x and reformats every row. A blank cell stops the sort and moves focus
        // to the first gap.
        clearClickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder windowToken = view.getApplicationWindowToken();
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                Toast toast;
                // Sorting is refused when the package name matches, vFlag is 0 and any of wFlag to
                // cFlag is set. The same gate guards the clear actions below.
                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag == 0
                        && (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1
                        || aFlag == 1 || bFlag == 1 || cFlag == 1)) {
                    warningToast.setText(getString(R.string.t_d2wa_7_xxxx));
                    toast = warningToast;
                } else {
                    dateParseError = 0;
                    // Sorting needs two or more rows. With fewer, only the info hint at the end is
                    // shown.
                    if (rowCount >= 2) {
                        dateStrings = new ArrayList<>();
                        // The format list is rebuilt on every click, and dateFormatIndex must be a
                        // valid index into it.
                        buildDateFormats();
                        dateFormat = dateFormats.get(dateFormatIndex);
                        dateFormat.setLenient(false);
                        dataMode = 0;
                        for (int textCount = 0; textCount < rowCount; textCount++) {
                            String inputXText = String.valueOf(xInputs.get(textCount).getText());
                            String inputYText = String.valueOf(yInputs.get(textCount).getText());
                            // Double.parseDouble only accepts '.', so "3,5" becomes "3.5". In date
                            // mode the x text is left as it is, because dateFormat parses it and
                            // may expect commas.
                            if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                inputXText = inputXText.replace(",", ".");
                            }
                            if (String.valueOf(decimalSeparator).equals(",")) {
                                inputYText = inputYText.replace(",", ".");
                            }
                            if (activityMode == 1) {
                                try {
                                    // Strict parsing means a field out of range throws
                                    // ParseException instead of rolling into the next unit. The x
                                    // text is then replaced by epoch milliseconds as a double, so
                                    // it parses like any number.
                                    Date date = dateFormat.parse(inputXText.trim());
                                    inputXText = String.valueOf((double) date.getTime());
                                    dateStrings.add(dateFormat.format(date));
                                } catch (ParseException e) {
                                    dateParseError = 1;
                                    warningToast.setText(getString(R.string.t_d2wa_3a_xxxx));
                                    warningToast.show();
                                    // On the first date that fails, the loop stops, and later rows
                                    // are neither read nor checked for blanks.
                                    break;
                                }
                            }
                            // A row with either cell blank sets dataMode to 1, but the scan goes
                            // on through every row. Text that is not a number leaves the previous
                            // value in xValues and yValues. firstColumnTexts, yTexts, xValues and
                            // yValues must each hold at least rowCount entries.
                            if (!inputXText.trim().isEmpty() && !inputYText.trim().isEmpty()) {
                                firstColumnTexts[textCount] = inputXText;
                                yTexts[textCount] = inputYText;
                                try {
                                    xValues[textCount] = Double.parseDouble(inputXText);
                                    yValues[textCount] = Double.parseDouble(inputYText);
                                } catch (NumberFormatException nfe) {
                                    // the user has entered a non-numeric string
                                }
                            } else {
                                dataMode = 1;
                            }
                        }

                        // columnNames receives the dates in the format they were parsed with, one
                        // for each row that was read.
                        if (activityMode == 1 && dateParseError == 0) {
                            columnNames = new String[dateStrings.size()];
                            for (int i = 0; i < dateStrings.size(); i++) {
                                columnNames[i] = dateStrings.get(i);
                            }
                            // Date mode needs at least one parsed date. With none, dateParseError
                            // makes the sort step return early.
                            if (dateStrings.size() == 0) {
                                // at least one correctly parsed date is needed
                                dateParseError = 1;
                            }
                        }

                        // Four copies of the x values are taken, each sized to rowCount.
                        if (activityMode == 1) {
                            valuesA = new double[rowCount];
                            savedValues = new double[rowCount];
                            restoredValues = new double[rowCount];
                            valuesD = new double[rowCount];
                            for (int counter = 0; counter < rowCount; counter++) {
                                valuesA[counter] = xValues[counter];
                                savedValues[counter] = xValues[counter];
                                restoredValues[counter] = xValues[counter];
                                valuesD[counter] = xValues[counter];
                            }
                            parsedYValues = new double[rowCount];
                            primaryValues = new double[rowCount];
                            secondaryValues = new double[rowCount];
                            tertiaryValues = new double[rowCount];
                            for (int insertionIndex = 0; insertionIndex < rowCount; insertionIndex++) {
                                try {
                                    // an empty entry is stored as "-10e10"
                                    if (nameList.get(insertionIndex).matches("\\s*")) {
                                        // A blank nameList entry is replaced by the marker so it
                                        // parses as a number. Any other text that fails to parse
                                        // leaves 0.0, the default of the fresh array. nameList
                                        // must hold at least rowCount entries.
                                        nameList.set(insertionIndex, "-10e10");
                                    }
                                    parsedYValues[insertionIndex] = Double.parseDouble(nameList.get(insertionIndex));
                                } catch (NumberFormatException f) {
                                }
                            }
                        }

                        if (dataMode == 0) {
                            // Nothing is rewritten unless the mode is numeric, or is date mode
                            // with every date parsed.
                            if (activityMode != 0 && (activityMode != 1 || dateParseError != 0)) {
                                return;
                            }
                            sortPairs(rowCount, xValues, yValues);

                            for (int i = 0; i < rowCount; i++) {
                                // numberFormat is set up again from each value before it formats
                                // that value, so the x and y of one row can get different
                                // patterns.
                                setNumberFormat(xValues[i]);
                                formattedValue = numberFormat.format(xValues[i]);
                                if (activityMode == 1) {
                                    // In date mode the sorted x is epoch milliseconds. It is cast
                                    // to long and shown in the chosen date format instead of the
                                    // number pattern.
                                    final long value = (long) xValues[i];
                                    final Date date = new Date(value);
                                    formattedValue = dateFormat.format(date);
                                }
                                setNumberFormat(yValues[i]);
                                formattedY = numberFormat.format(yValues[i]);
                                firstColumnTexts[i] = formattedValue;
                                yTexts[i] = formattedY;
                            }
                            // Cells are rewritten only after every row is formatted, so the
                            // formatting loop never reads a cell it has already changed.
                            for (int i = 0; i < rowCount; i++) {
                                xInputs.get(i).setText(firstColumnTexts[i]);
                                yInputs.get(i).setText(yTexts[i]);
                            }

                            // && binds tighter than ||. The branch runs when any of wFlag to cFlag
                            // is 1, or when vFlag is 1 with dataMode2 1 and all of wFlag to cFlag
                            // at 0.
                            if (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1 || aFlag == 1 || bFlag == 1 || cFlag == 1
                                    || vFlag == 1 && dataMode2 == 1 && wFlag == 0 && xFlag == 0 && yFlag == 0 && zFlag == 0
                                    && aFlag == 0 && bFlag == 0 && cFlag == 0) {
                                if (activityMode == 1 && mode == 1) {
                                    if (curveType == 2 || curveType == 3 || curveType == 4 || curveType == 5) {
                                        // valuesA was copied from xValues before the sortPairs
                                        // call above. It still holds the x values in entry order,
                                        // so this call pairs the nameList values with their
                                        // original rows.
                                        sortPairs(rowCount, valuesA, parsedYValues);
                                        nameList.clear();
                                        for (int p = 0; p < parsedYValues.length; p++) {
                                            nameList.add(String.valueOf(parsedYValues[p]));
                                        }
                                        // entries holding the empty marker are shown blank again
                                        for (int p = 0; p < parsedYValues.length; p++) {
                                            // String.valueOf turns the marker -10e10 into
                                            // "-1.0E11", so it parses back as -1.0E11. The window
                                            // from -1.00000000001E11 to -9.9999999999E10 brackets
                                            // that value, and those entries are blanked again
                                            // instead of showing the marker.
                                            if (parsedYValues[p] > -1.00000000001E11 && parsedYValues[p] < -9.9999999999E10) {
                                                nameList.set(p, " ");
                                            }
                                        }
                                        for (int p = 0; p < nameList.size(); p++) {
                                        }
                                    }
                                }
                            }

                            View focus = getCurrentFocus();
                            if (focus != null) {
                                focus.clearFocus();
                            }
                            // requestChildFocus on the parent makes a ScrollView bring anchorView
                            // into view once the old focus is cleared.
                            anchorView.getParent().requestChildFocus(anchorView, anchorView);
                            return;
                        }
                        // Some row has an empty cell. Focus moves to the gap, and the hint is
                        // posted 100 ms later so it appears after the focus change.
                        focusFirstEmptyField();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                infoToast.setText(getString(R.string.t_d2wa_8_xxxx));
                                infoToast.show();
                            }
                        }, 100L);
                        return;
                    }
                    infoToast.setText(getString(R.string.t_d2wa_9_xxxx));
                    toast = infoToast;
                }
                toast.show();
            }
        };
        new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int id = view.getId();
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        String.valueOf(i);
                        currentRowIndex = i;
                        break;
                    }
                }
                return gestureDetector.onTouchEvent(motionEvent);
            }
        };
        // Applies the same package and flag gate before opening the confirmation popup.
        checkPlotListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
                    if (vFlag == 0 && (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1
                            || aFlag == 1 || bFlag == 1 || cFlag == 1)) {
                        warningToast.setText(getString(R.string.t_d2wa_7_xxxx));
                        warningToast.show();
                        return;
                    }
                }
                showClearConfirmPopup();
            }
        };
        // Checking the box hides the keyboard, locks the orientation and shows the popup.
        // Unchecking only re-enables enableCheck.
        clickHandlerE2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    lockOrientation(DataEntryActivity.this);
                    showLockOrientationPopup();
                } else {
                    enableCheck.setEnabled(true);
                }
            }
        };
        // Applies the same gate as the clear popup, then opens the clear dialog.
        clickHandlerF2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
                    if (vFlag == 0 && (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1
                            || aFlag == 1 || bFlag == 1 || cFlag == 1)) {
                        warningToast.setText(getString(R.string.t_d2wa_7_xxxx));
                        warningToast.show();
                        return;
                    }
                }
                showClearDialog();
            }
        };
        // "Next" on an x cell: moves the focus on to the first cell that still needs a value
        editorListener3A = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Next action is handled. Done and any other action return false, so the
                // default handling applies.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId != EditorInfo.IME_ACTION_NEXT) {
                    return false;
                }
                int id = v.getId();
                // Cell ids are the 1-based row numbers. An id outside 1..rowCount leaves editRowX
                // at the row last set.
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        editRowX = i;
                        break;
                    }
                }
                String text = xInputs.get(editRowX - 1).getText().toString();
                if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                    text = text.replace(",", ".");
                }
                // The scan goes down from the edited row. The first row with an empty x takes
                // focus, and the first row with an empty y takes focus and gets a Next or Done
                // key.
                if (!text.trim().isEmpty()) {
                    int line = editRowX;
                    while (line <= rowCount) {
                        int row = line - 1;
                        cellX = xInputs.get(row).getText().toString();
                        cellY = yInputs.get(row).getText().toString();
                        if (String.valueOf(decimalSeparator).equals(",")) {
                            if (activityMode == 0) {
                                cellX = cellX.replace(",", ".");
                            }
                        }
                        if (String.valueOf(decimalSeparator).equals(",")) {
                            cellY = cellY.replace(",", ".");
                        }
                        if (cellX.trim().isEmpty()) {
                            xInputs.get(row).requestFocus();
                            break;
                        }
                        EditText target;
                        if (!cellY.trim().isEmpty()) {
                            // The test reduces to line != rowCount, so filled rows are skipped
                            // until the last row is reached.
                            if (line < rowCount || line != rowCount) {
                                line++;
                                continue;
                            }
                            // Every row from the edited one down is filled. Rows above it are
                            // checked for the first gap, and if none is found, the last y cell
                            // gets Done.
                            if (editRowX != 1) {
                                if (editRowX > 1) {
                                    for (int line2 = 1; line2 <= editRowX - 1; line2++) {
                                        int row2 = line2 - 1;
                                        cellX = xInputs.get(row2).getText().toString();
                                        cellY = yInputs.get(row2).getText().toString();
                                        if (String.valueOf(decimalSeparator).equals(",")) {
                                            if (activityMode == 0) {
                                                cellX = cellX.replace(",", ".");
                                            }
                                        }
                                        if (String.valueOf(decimalSeparator).equals(",")) {
                                            cellY = cellY.replace(",", ".");
                                        }
                                        if (cellX.trim().isEmpty()) {
                                            xInputs.get(row2).requestFocus();
                                            break;
                                        }
                                        if (cellY.trim().isEmpty()) {
                                            yInputs.get(row2).requestFocus();
                                            // Next keeps the keyboard moving on, because rows
                                            // below are still open.
                                            yInputs.get(row2).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                                            yInputs.get(row2).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                                            yInputs.get(row2).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                            if (String.valueOf(decimalSeparator).equals(".")
                                                    || !String.valueOf(decimalSeparator).equals(",")) {
                                                break;
                                            }
                                            // The digit listener is installed after setInputType
                                            // because setInputType installs its own key listener
                                            // and would replace it. The allowed characters have no
                                            // '.', so a comma locale types only commas.
                                            yInputs.get(row2).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                                            break;
                                        }
                                        // Reached when every row above the edited one is filled.
                                        // The last y cell then closes the table with Done.
                                        if (line2 == editRowX - 1) {
                                            // all rows above are filled: the last y cell gets "Done"
                                            yInputs.get(rowCount - 1).requestFocus();
                                            yInputs.get(rowCount - 1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                                            yInputs.get(rowCount - 1).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                                            yInputs.get(rowCount - 1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                            if (!String.valueOf(decimalSeparator).equals(".")
                                                    && String.valueOf(decimalSeparator).equals(",")) {
                                                yInputs.get(rowCount - 1).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                                            }
                                        }
                                    }
                                }
                                // line was rowCount here, so this ends the while loop.
                                line++;
                                continue;
                            }
                            // The edit began at row 1 and every row is filled, so the last y cell
                            // takes focus with Done.
                            yInputs.get(rowCount - 1).requestFocus();
                            yInputs.get(rowCount - 1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                            yInputs.get(rowCount - 1).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                            yInputs.get(rowCount - 1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                            if (String.valueOf(decimalSeparator).equals(".")
                                    || !String.valueOf(decimalSeparator).equals(",")) {
                                break;
                            }
                            target = yInputs.get(rowCount - 1);
                        } else {
                            yInputs.get(row).requestFocus();

                            // the table is full when every row above the last is filled
                            // and the last x cell is not empty
                            boolean full = true;
                            for (int line2 = 1; line2 <= rowCount - 1; line2++) {
                                int row2 = line2 - 1;
                                cellX = xInputs.get(row2).getText().toString();
                                cellY = yInputs.get(row2).getText().toString();
                                if (String.valueOf(decimalSeparator).equals(",")) {
                                    if (activityMode == 0) {
                                        cellX = cellX.replace(",", ".");
                                    }
                                }
                                if (String.valueOf(decimalSeparator).equals(",")) {
                                    cellY = cellY.replace(",", ".");
                                }
                                if (cellX.trim().isEmpty() || cellY.trim().isEmpty()) {
                                    full = false;
                                    break;
                                }
                            }
                            String lastX = xInputs.get(rowCount - 1).getText().toString();
                            if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                lastX = lastX.replace(",", ".");
                            }
                            if (lastX.trim().isEmpty()) {
                                full = false;
                            }

                            // A single row gets Done, rows above the last get Next, and the last
                            // row gets Next until the table is full, then Done.
                            if (rowCount == 1) {
                                yInputs.get(row).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                                yInputs.get(row).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                                yInputs.get(row).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                if (String.valueOf(decimalSeparator).equals(".")
                                        || !String.valueOf(decimalSeparator).equals(",")) {
                                    break;
                                }
                            } else if (rowCount > 1 && line <= rowCount - 1) {
                                yInputs.get(row).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                                yInputs.get(row).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                                yInputs.get(row).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                if (String.valueOf(decimalSeparator).equals(".")
                                        || !String.valueOf(decimalSeparator).equals(",")) {
                                    break;
                                }
                            } else if (rowCount > 1 && line == rowCount && !full) {
                                yInputs.get(row).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                                yInputs.get(row).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                                yInputs.get(row).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                if (String.valueOf(decimalSeparator).equals(".")
                                        || !String.valueOf(decimalSeparator).equals(",")) {
                                    break;
                                }
                            } else {
                                // Only a full table with more than one row reaches the Done setup
                                // on the last row.
                                if (rowCount <= 1 || line != rowCount || !full) {
                                    break;
                                }
                                yInputs.get(row).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                                yInputs.get(row).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                                yInputs.get(row).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                if (String.valueOf(decimalSeparator).equals(".")
                                        || !String.valueOf(decimalSeparator).equals(",")) {
                                    break;
                                }
                            }
                            target = yInputs.get(row);
                        }
                        // This shared tail is reached only when the separator is a comma, since
                        // every other separator breaks out earlier. It gives the focused y cell a
                        // digit listener that accepts commas.
                        target.setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                        break;
                    }

                    // The edited row's y cell is made numeric. The focus request is posted 10 ms
                    // later so it runs after this editor action is handled and overrides the focus
                    // set by the scan. SHOW_FORCED brings the keyboard up.
                    if (editRowX <= rowCount) {
                        yInputs.get(editRowX - 1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                        if (!String.valueOf(decimalSeparator).equals(".") && String.valueOf(decimalSeparator).equals(",")) {
                            yInputs.get(editRowX - 1).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                yInputs.get(editRowX - 1).requestFocus();
                                if (getCurrentFocus() != null) {
                                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                                            Context.INPUT_METHOD_SERVICE);
                                    inputMethodManager.showSoftInput(yInputs.get(editRowX - 1), InputMethodManager.SHOW_FORCED);
                                }
                            }
                        }, 10L);
                    }
                    return true;
                }
                // Returning true keeps the keyboard open and shows the hint that the x cell is
                // empty.
                if (text.trim().isEmpty()) {
                    centerToast.setText(getString(R.string.d2wa_29_xxxx));
                    centerToast.show();
                }
                return true;
            }
        };
        // "Done" or "Next" on a y cell
        editorListener4 = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                int id = v.getId();
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        editRowY = i;
                        break;
                    }
                }
                // Done on an empty y shows the hint and keeps the keyboard open.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = yInputs.get(editRowY - 1).getText().toString();
                    if (String.valueOf(decimalSeparator).equals(",")) {
                        text = text.replace(",", ".");
                    }
                    if (!text.trim().isEmpty()) {
                        // Done on a filled last y cell appends a row. rowCount is read after
                        // appendEntry, so focus goes to the x cell of the last row.
                        if (editRowY == rowCount) {
                            appendEntry();
                            scrollView.scrollTo(0, bottomLayout.getTop());
                            xInputs.get(rowCount - 1).requestFocus();
                        }
                    } else if (text.trim().isEmpty()) {
                        centerToast.setText(getString(R.string.d2wa_29_xxxx));
                        centerToast.show();
                    }
                    return true;
                }
                // Next on a y cell looks for the next empty cell from the edited row down.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    String text = yInputs.get(editRowY - 1).getText().toString();
                    if (String.valueOf(decimalSeparator).equals(",")) {
                        text = text.replace(",", ".");
                    }
                    if (!text.trim().isEmpty()) {
                        int line = editRowY;
                        while (line <= rowCount) {
                            int row = line - 1;
                            String yText = yInputs.get(row).getText().toString();
                            if (String.valueOf(decimalSeparator).equals(",")) {
                                yText = yText.replace(",", ".");
                            }
                            String nextX;
                            // On the last row there is no next x, and " " counts as blank after
                            // trim.
                            if (line <= rowCount - 1) {
                                nextX = xInputs.get(line).getText().toString();
                                if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                    nextX = nextX.replace(",", ".");
                                }
                            } else {
                                nextX = " ";
                            }
                            if (yText.trim().isEmpty()) {
                                yInputs.get(row).requestFocus();

                                // The table is full when every row above the last is filled and
                                // the last x is not empty. Only then does the last y cell get Done
                                // instead of Next.
                                boolean full = true;
                                for (int line2 = 1; line2 <= rowCount - 1; line2++) {
                                    int row2 = line2 - 1;
                                    String rowX = xInputs.get(row2).getText().toString();
                                    String rowY = yInputs.get(row2).getText().toString();
                                    if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                        rowX = rowX.replace(",", ".");
                                    }
                                    if (String.valueOf(decimalSeparator).equals(",")) {
                                        rowY = rowY.replace(",", ".");
                                    }
                                    if (rowX.trim().isEmpty() || rowY.trim().isEmpty()) {
                                        full = false;
                                        break;
                                    }
                                }
                                String lastX = xInputs.get(rowCount - 1).getText().toString();
                                if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                    lastX = lastX.replace(",", ".");
                                }
                                if (lastX.trim().isEmpty()) {
                                    full = false;
                                }

                                if (line <= rowCount - 1) {
                                    yInputs.get(row).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                                    yInputs.get(row).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                                    yInputs.get(row).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                    if (String.valueOf(decimalSeparator).equals(".")
                                            || !String.valueOf(decimalSeparator).equals(",")) {
                                        return true;
                                    }
                                } else if (line == rowCount && !full) {
                                    yInputs.get(row).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                                    yInputs.get(row).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                                    yInputs.get(row).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                    if (String.valueOf(decimalSeparator).equals(".")
                                            || !String.valueOf(decimalSeparator).equals(",")) {
                                        return true;
                                    }
                                } else {
                                    if (line != rowCount || !full) {
                                        return true;
                                    }
                                    yInputs.get(row).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                                    yInputs.get(row).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                                    yInputs.get(row).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                    if (String.valueOf(decimalSeparator).equals(".")
                                            || !String.valueOf(decimalSeparator).equals(",")) {
                                        return true;
                                    }
                                }
                                yInputs.get(row).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                                return true;
                            }
                            // The next row's x is empty, so focus moves there before its y is
                            // looked at.
                            if (line <= rowCount - 1 && nextX.trim().isEmpty()) {
                                xInputs.get(line).requestFocus();
                                return true;
                            }
                            // The test reduces to line == rowCount. Rows 1..editRowY are searched
                            // for the first gap, and if none is found the last y cell gets Done.
                            if (line >= rowCount && line == rowCount) {
                                for (int line2 = 1; line2 <= editRowY; line2++) {
                                    int row2 = line2 - 1;
                                    String rowX = xInputs.get(row2).getText().toString();
                                    String rowY = yInputs.get(row2).getText().toString();
                                    if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                        rowX = rowX.replace(",", ".");
                                    }
                                    if (String.valueOf(decimalSeparator).equals(",")) {
                                        rowY = rowY.replace(",", ".");
                                    }
                                    if (rowX.trim().isEmpty()) {
                                        xInputs.get(row2).requestFocus();
                                        break;
                                    }
                                    if (rowY.trim().isEmpty()) {
                                        yInputs.get(row2).requestFocus();
                                        if (line2 <= rowCount - 1) {
                                            yInputs.get(row2).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                                            yInputs.get(row2).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                                            yInputs.get(row2).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                            if (String.valueOf(decimalSeparator).equals(".")
                                                    || !String.valueOf(decimalSeparator).equals(",")) {
                                                break;
                                            }
                                        } else {
                                            if (line2 != rowCount) {
                                                break;
                                            }
                                            yInputs.get(row2).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                                            yInputs.get(row2).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                                            yInputs.get(row2).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                            if (String.valueOf(decimalSeparator).equals(".")
                                                    || !String.valueOf(decimalSeparator).equals(",")) {
                                                break;
                                            }
                                        }
                                        yInputs.get(row2).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                                        break;
                                    }
                                    if (line2 == editRowY) {
                                        yInputs.get(rowCount - 1).requestFocus();
                                        yInputs.get(rowCount - 1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
                                        yInputs.get(rowCount - 1).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
                                        yInputs.get(rowCount - 1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                        if (!String.valueOf(decimalSeparator).equals(".")
                                                && String.valueOf(decimalSeparator).equals(",")) {
                                            yInputs.get(rowCount - 1).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                                        }
                                    }
                                }
                            }
                            line++;
                        }
                        return true;
                    }
                    if (text.trim().isEmpty()) {
                        centerToast.setText(getString(R.string.d2wa_29_xxxx));
                        centerToast.show();
                    }
                    return true;
                }
                // Actions other than Done and Next are not consumed.
                return false;
            }
        };
        clickHandlerH2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // parseInputs sets dataMode, dateParseError and the focus fields read below.
                parseInputs();
                if (dataMode == 0) {
                    if (activityMode == 0) {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) currentFocus.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        View focus = getCurrentFocus();
                        if (focus != null) {
                            focus.clearFocus();
                        }
                        // The delays stage the steps in order. The scroll runs at 100 ms, the
                        // focus at 1000 ms and the hint at 1100 ms, so the hint shows after the
                        // view settles.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getCurrentFocus();
                                View focus = getCurrentFocus();
                                if (focus != null) {
                                    focus.clearFocus();
                                }
                                if (screenWidth <= currentOrientation || screenWidth > currentOrientation) {
                                    scrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            }
                        }, 100L);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View currentFocus = getCurrentFocus();
                                if (currentFocus != null) {
                                    currentFocus.clearFocus();
                                }
                                copyButton.getParent().requestChildFocus(copyButton, copyButton);
                            }
                        }, 1000L);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
                                    warningToast.setText(getString(R.string.t_d2wa_q2_xxxx));
                                    warningToast.show();
                                } else {
                                    appPackage.matches("com.zenmevan.loggraphstudiotemp");
                                }
                            }
                        }, 1100L);
                    } else {
                        if (activityMode != 1) {
                            return;
                        }
                        // In date mode, a failed date shows the date warning, and no scrolling or
                        // focusing follows.
                        if (dateParseError != 0) {
                            if (dateParseError == 1) {
                                warningToast.setText(getString(R.string.t_d2wa_3a_xxxx));
                                warningToast.show();
                            }
                            return;
                        }
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) currentFocus.getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        View focus = getCurrentFocus();
                        if (focus != null) {
                            focus.clearFocus();
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View currentFocus = getCurrentFocus();
                                if (currentFocus != null) {
                                    currentFocus.clearFocus();
                                }
                                if (screenWidth <= currentOrientation || screenWidth > currentOrientation) {
                                    scrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            }
                        }, 750L);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View currentFocus = getCurrentFocus();
                                if (currentFocus != null) {
                                    currentFocus.clearFocus();
                                }
                                modeGroup.requestFocus();
                            }
                        }, 1000L);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
                                    warningToast.setText(getString(R.string.t_d2wa_q2_xxxx));
                                    warningToast.show();
                                } else {
                                    appPackage.matches("com.zenmevan.loggraphstudiotemp");
                                }
                            }
                        }, 1100L);
                    }
                } else if (dataMode == 1) {
                    if (activityMode == 0) {
                        infoToast.setText(getString(R.string.t_d2wa_3_xxxx));
                        infoToast.show();
                    } else if (activityMode == 1) {
                        infoToast.setText(getString(R.string.t_d2wa_3b_xxxx));
                        infoToast.show();
                    }
                    // After 50 ms the empty cell is focused. errorRow and errorIndex are used as
                    // 0-based list indices, and the x column wins when both focus fields are 1.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View currentFocus = getCurrentFocus();
                            if (currentFocus != null) {
                                currentFocus.clearFocus();
                            }
                            // focus the empty cell that was found
                            if (focusInXColumn == 1) {
                                xInputs.get(errorRow).requestFocus();
                            } else if (focusInYColumn == 1) {
                                yInputs.get(errorIndex).requestFocus();
                            }
                        }
                    }, 50L);
                }
            }
        };
        // Saves or exports the rows after the same parse as the sort step.
        clickHandlerH3 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseInputs();
                if (dataMode == 0) {
                    if (activityMode == 0 || activityMode == 1 && dateParseError == 0) {
                        storeSlotValues();
                        // && binds before ||. The save path runs for the first package only when
                        // vFlag is 0 and one of wFlag to cFlag is set, and it runs for the second
                        // package in every case.
                        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")
                                && (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1
                                || aFlag == 1 || bFlag == 1 || cFlag == 1) && vFlag == 0
                                || appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
                            // From API 23 write access is a runtime permission. Below that the
                            // manifest grant is enough, so the file is saved directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    fileBaseName = String.valueOf(fileNameField.getText());
                                    // A file name that is empty or only whitespace is refused, and
                                    // nothing is saved or requested.
                                    if (fileBaseName == null || fileBaseName.isEmpty() || fileBaseName.matches("\\s+")) {
                                        centerToast.setText(getString(R.string.gc_mp_125_xxxx));
                                        centerToast.show();
                                    } else {
                                        // Both branches request the same permission, and the
                                        // result comes back with request code 2. The save itself
                                        // is not started on this path.
                                        int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(DataEntryActivity.this,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            ActivityCompat.requestPermissions(DataEntryActivity.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                                        } else {
                                            ActivityCompat.requestPermissions(DataEntryActivity.this,
                                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                                        }
                                    }
                                } else {
                                    fileBaseName = String.valueOf(fileNameField.getText());
                                    if (fileBaseName == null || fileBaseName.isEmpty() || fileBaseName.matches("\\s+")) {
                                        centerToast.setText(getString(R.string.gc_mp_125_xxxx));
                                        centerToast.show();
                                    } else {
                                        // splitFileMode is checked before singleFileMode. In split
                                        // mode only numeric data is saved, so date mode writes
                                        // nothing.
                                        if (splitFileMode == 1) {
                                            if (activityMode == 0) {
                                                saveDataToFile();
                                            }
                                        } else if (singleFileMode == 1) {
                                            startExport();
                                        }
                                    }
                                }
                            } else {
                                fileBaseName = String.valueOf(fileNameField.getText());
                                if (fileBaseName == null || fileBaseName.isEmpty() || fileBaseName.matches("\\s+")) {
                                    centerToast.setText(getString(R.string.gc_mp_125_xxxx));
                                    centerToast.show();
                                } else {
                                    if (splitFileMode == 1) {
                                        if (activityMode == 0) {
                                            saveDataToFile();
                                        }
                                    } else if (singleFileMode == 1) {
                                        startExport();
                                    }
                                }
                            }
                        } else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag == 1) {
                            infoToast.setText(getString(R.string.t_gc_5_xxxx));
                            infoToast.show();
                        }
                        // The keyboard is hidden whether or not the save was started.
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                } else if (dataMode == 1) {
                    if (activityMode == 0) {
                        infoToast.setText(getString(R.string.t_d2wa_3_xxxx));
                        infoToast.show();
                    } else if (activityMode == 1) {
                        infoToast.setText(getString(R.string.t_d2wa_3b_xxxx));
                        infoToast.show();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View currentFocus = getCurrentFocus();
                            if (currentFocus != null) {
                                currentFocus.clearFocus();
                            }
                            if (focusInXColumn == 1) {
                                xInputs.get(errorRow).requestFocus();
                            } else if (focusInYColumn == 1) {
                                yInputs.get(errorIndex).requestFocus();
                            }
                        }
                    }, 50L);
                }
            }
        };
        // appendTimestamp follows the box as 1 or 0.
        checkedStateListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    appendTimestamp = 1;
                } else {
                    appendTimestamp = 0;
                }
            }
        };
    }
}
