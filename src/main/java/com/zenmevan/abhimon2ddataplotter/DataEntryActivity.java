/*
 * Builds table rows with appendRow or insertRow into five parallel lists. resetRows takes rowCount
 * from rows, and renumberRows gives each row's views the id of its 1-based position, which the
 * listeners map back to a row. The check, save, next-set and plot actions call parseInputs first
 * and then read the dataInvalid, dateParseError and error-focus fields it leaves. storeSlotValues
 * copies the parsed table into the slot chosen by mode, nextDataSet advances mode, and launchPlot
 * sends slots 1 to mode to DataPlotActivity. The save methods build file names and confirm
 * overwrites before the write methods export those slots as text.
 */
package com.zenmevan.abhimon2ddataplotter;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DecimalFormat;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Data entry screen with a table of x and y cells, one EditText pair per row, kept in xInputs and
 * yInputs by 0-based row index. It validates, sorts, formats and saves the rows in numeric mode
 * (activityMode 0) or date mode (activityMode 1), keeps up to five data sets for the plot screen,
 * and asks for confirmation before a back press leaves it.
 * <p>
 * Activity that keeps all of its screen state in instance fields. Fields without a modifier are
 * package-private, so other classes in this package can read and change them directly. The
 * platform may destroy and recreate the activity, for example on rotation, and the new instance
 * starts again from the field defaults below.
 */
public class DataEntryActivity extends Activity {
    /**
     * Holds the x dates formatted back with the chosen pattern, one per row that parsed before any
     * failure, so it can be shorter than rowCount. onCreate takes it from the extras. parseInputs,
     * the sort listener and onSaveInstanceState rebuild it from dateStrings, and launchPlot sends
     * it to the plot screen only in date mode.
     */
    String[] xDateTexts;
    /**
     * Outer scroll container of the screen. The check listener scrolls it to the bottom with
     * fullScroll, the y Done action scrolls it to the top of bottomLayout after adding a row, and
     * scrollToAnchor animates its scrollY property toward anchorView.
     */
    ScrollView scrollView;
    String sectionTitle1;
    /**
     * Copy of xValues that the sort listener takes in date mode before sortPairs reorders xValues.
     * It therefore still lists the x values in the order the rows were typed, which is what lets
     * the label lists be re-paired with their rows after the sort.
     */
    double[] entryOrderX;
    String fifthSeriesYText;
    String[] rowNames;
    LinearLayout controlLayout;
    String sectionTitle2;
    double[] valuesB;
    /**
     * The three titles come from the extras, or from string resources when the menu opens the
     * screen. onSaveInstanceState keeps them, launchPlot forwards them, and writeSectionsFile
     * writes its title lines only when all three are non-empty.
     */
    String xAxisTitle;
    /**
     * Parsed x values, one per row, indexed like xInputs; in date mode each entry is the date's
     * epoch milliseconds as a double. resetRows reallocates this array at rowCount zeros whenever
     * a row is added, inserted or removed, so storeSlotValues needs a parseInputs run after the
     * last change to the table.
     */
    double[] xValues;
    /**
     * Receives focus 1000 ms after a successful check of date data, which scrolls the set controls
     * into view below the table.
     */
    RadioGroup setsGroup;
    String sectionTitle3;
    double[] valuesC;
    /**
     * Parsed y values matching xValues index for index. sortPairs swaps them together with
     * xValues, so every pair keeps its x and y through a sort.
     */
    double[] yValues;
    RadioButton modeButton1;
    int sectionCount;
    int valueCount;
    Spinner axisSpinner;
    /**
     * Row counts of the five slots. onCreate reads them from the extras, where a missing key gives
     * 0, and storeSlotValues replaces the count of the current slot with rowCount. Every export
     * loop and launchPlot trusts each count to be no larger than its slot's value arrays.
     */
    int set1Count;
    RadioButton modeButton2;
    String graphTitle;
    /**
     * Built anew by every launchPlot call and kept in this field; startActivity uses it only when
     * the data and the check flags pass the tests at the end of launchPlot.
     */
    Intent intent;
    int captionIndex;
    TextView statusView;
    float density;
    double[] dataSetX1;
    Button actionButton;
    double[] dataSetY1;
    LinearLayout chartLayout;
    RadioGroup axisRadioGroup;
    int rowIndex;
    TableRow.LayoutParams cellParams;
    String set3Name;
    RadioButton axisRadioX;
    TableRow.LayoutParams wideCellParams;
    int prefixLength;
    int paletteIndex;
    RadioButton axisRadioY;
    int columnIndex;
    TextView countView;
    double[] parsedXValues;
    /**
     * Suffix added after the base name and the optional timestamp in every export file name built
     * by saveColumnsFile and saveSectionsFile. onSaveInstanceState and onRestoreInstanceState
     * carry it across recreation.
     */
    String fileExtension;
    double[] parsedYValues;
    /**
     * saveColumnsFile builds the two split names as base plus "_1" or "_2" plus timestamp plus
     * extension. The names are saved across recreation, while the Copy fields hold the same names
     * for the success and failure toasts.
     */
    String splitFileName2;
    int selectedMode;
    String secondXText;
    int binCount;
    /**
     * Export name used by saveSectionsFile, writeSectionsFile and the single-file mode of
     * saveColumnsFile, and shown in their toasts. It starts as one space, so a toast built before
     * any name exists shows that space where the name goes.
     */
    String singleFileName;
    int secondCount;
    int totalBins;
    /**
     * Target of single-file exports. saveColumnsFile and saveSectionsFile set it just before the
     * write methods open it, and opening it with a FileOutputStream replaces any file of that
     * name.
     */
    File exportFile;
    /**
     * Holds the bottom controls; its top is the scroll target after a Done on the last y cell
     * appends a row.
     */
    LinearLayout bottomLayout;
    double[] dataSetY3;
    int edgeCount;
    CheckBox distanceCheckBox;
    double[] offsetValues;
    int histogramElementsPerSet;
    TableLayout summaryTable;
    String thirdXText;
    CheckBox headerCheckBox;
    CheckBox multiSetCheckBox;
    int thirdCount;
    Toast savedToast;
    TextView fileNameView;
    /**
     * 1 when the export panel is expanded and 0 when collapsed. updateExportPanel and
     * onSaveInstanceState set the three views from it, and a failed storage check in either save
     * method resets it to 0 together with the views.
     */
    int exportPanelShown;
    double[] kernelValues;
    /**
     * Toast for export results. Like centerToast, infoToast and warningToast it is made once in
     * onCreate, refilled with setText before each show, and cancelled in onPause.
     */
    Toast exportToast;
    RadioGroup orientationGroup;
    int multiSetFlag;
    double[] dxValues;
    Toast emptyToast;
    RadioButton radioOne;
    int columnCount;
    int readDataFlag;
    String fourthXText;
    RadioButton radioTwo;
    double minValue;
    int set4Count;
    LinearLayout buttonRow;
    RadioButton radioThree;
    double maxValue;
    double[] dyValues;
    LinearLayout faqLayout;
    double[] dzValues;
    RelativeLayout rootLayout;
    DecimalFormat decimalFormat;
    String fifthXText;
    int screenHeight;
    String subtitleText;
    LinearLayout timeLayout;
    TextView titleView;
    TextView hintView;
    double[] zValues;
    LinearLayout fileLayout;
    String title;
    Button plotButton;
    Button nextSetButton;
    TextClock clockView;
    TextView xLabelView;
    int eightCount;
    ArrayList<String> lineList;
    private Chronometer timerView;
    String xLabel;
    /**
     * Receives the table's own touch events from tableTouchListener. It is built in onCreate with
     * DoubleTapGestureListener, so a double tap on the table area runs addRowAndFocus for the row
     * recorded in currentRowIndex.
     */
    GestureDetector gestureDetector;
    Button startButton;
    TextView yLabelView;
    /**
     * Toggled on entry to onDoubleTap and toggled back after the row is added within the same
     * call, so it is false again between double taps.
     */
    boolean doubleTapGuard;
    int dateCount;
    private boolean isRunning;
    File outputDirectory;
    String yLabel;
    int countM;
    int swipeCount;
    /**
     * One SimpleDateFormat per entry of datePatterns, in the same order. buildDateFormats replaces
     * the whole list on each call and dateFormatIndex picks the format used for parsing and
     * display.
     */
    List<SimpleDateFormat> dateFormats;
    String outputPath;
    EditText titleInput;
    String caption0;
    int dateIndex;
    String zLabel;
    double[] seriesValues1;
    float touchStartX;
    SimpleDateFormat matchedDateFormat;
    Button stopButton;
    FileOutputStream dataOutputStream;
    TextView zLabelView;
    double[] seriesValues2;
    float touchStartY;
    String[] dayLabels;
    Button resetButton;
    OutputStreamWriter dataWriter;
    String plotName;
    int seriesCount;
    float touchEndX;
    String[] monthLabels;
    LinearLayout importLayout;
    FileOutputStream labelOutputStream;
    TextView plotNameView;
    String singleFileNameSaved;
    float touchEndY;
    TextView dateView;
    TextView importStatusView;
    OutputStreamWriter labelWriter;
    String description;
    double[] seriesValues3;
    float scaleX;
    LinearLayout exportLayout;
    FileOutputStream settingsOutputStream;
    TextView descriptionView;
    double[] seriesValues4;
    float scaleY;
    ArrayList<String> nameList;
    Button loadButton;
    OutputStreamWriter settingsWriter;
    String hint;
    int hintTotal;
    float lastX;
    ArrayList<String> extraLabels1;
    Button browseButton;
    String settingsText;
    String hintText;
    float lastY;
    ArrayList<String> extraLabels2;
    Button saveButton;
    DecimalFormat shortDecimalFormat;
    double[] seriesValues5;
    float textSize;
    ArrayList<String> captionList;
    Button clearButton;
    DecimalFormat longDecimalFormat;
    TableRow currentRow;
    double[] seriesValues6;
    TextView messageView;
    ArrayList<String> hintList;
    double[] entryOrderX2;
    int captionTotal;
    Button backButton;
    ArrayList<String> lightColors;
    TableLayout fileTable;
    int savedCount;
    String secondCaption;
    /**
     * Selection start of the focused cell, saved by onSaveInstanceState and passed to setSelection
     * on restore. It must not exceed the length of the restored text in that cell.
     */
    int cursorPosition;
    ArrayList<String> darkColors;
    TextView fileCountView;
    TableRow.LayoutParams firstFieldParams;
    double[] minSeries;
    ArrayList<String> dataSetNames;
    /**
     * Base name for export files. Saving refuses an empty or whitespace-only name with the center
     * toast, and its current text is saved and restored across recreation.
     */
    EditText fileNameField;
    String exportText;
    TableRow.LayoutParams headerParams;
    double[] maxSeries;
    String secondYText;
    double[] errorValuesX;
    Button stopwatchButton;
    String exportHeader;
    EditText xInput;
    int groupCount;
    String thirdYText;
    double[] errorValuesY;
    String selectedFileName;
    String exportFooter;
    EditText yInput;
    String thirdCaption;
    double[] errorValuesZ;
    File selectedFile;
    String exportTitle;
    Button addButton;
    double[] avgSeries;
    Button actionButton2;
    double[] boxValues;
    TextView selectedFileView;
    String exportSubtitle;
    /**
     * Texts of the y cells with any decimal comma turned into a dot. Like firstColumnTexts it is
     * sized by resetRows and filled by parseInputs, the sort listener and onSaveInstanceState, and
     * numeric-mode restores read it back into the y cells.
     */
    String[] yTexts;
    double[] stdSeries;
    /**
     * 1-based row of the x cell whose keyboard action fired last. The x editor listener reads cell
     * editRowX - 1, and its 10 ms focus runnable reads the field again when it runs, so another
     * editor action within that time changes which row it focuses. editRowY plays the same role
     * for y cells.
     */
    int editRowX;
    double[] whiskerValues;
    String exportFileName;
    /**
     * These three lists are created with their fields, and labelViews and deleteButtons in the
     * constructor, so they are empty rather than null before any row is added. Other lists, such as
     * nameList and lineList, stay null until assigned, and using them before then throws.
     */
    List<TableRow> rows = new ArrayList<>();
    /**
     * vFlag and the seven flags wFlag, xFlag, yFlag, zFlag, aFlag, bFlag and cFlag come from the
     * extras. In the main package, vFlag 1 with all seven at 0 gives editable cells. vFlag 0 with
     * any of the seven at 1 makes the cells non-editable and grey, and turns sort, clear, reset
     * and cell taps into a warning toast.
     */
    int xFlag;
    int yFlag;
    int xyFlag;
    int countL;
    int editRowY;
    int wFlag;
    int countP;
    /**
     * 1-based row of the last touched cell, taken from the view id by the touch listeners.
     * addRowAndFocus uses it as the insertion index, which puts the new row directly below the
     * touched one: touching row 2 inserts at index 2, the third position.
     */
    int currentRowIndex;
    /**
     * Counts ACTION_DOWN events for both cell touch listeners, and every delayed check reads and
     * resets this one field. A tap on an x cell and one on a y cell within 550 ms therefore also
     * count as a double tap.
     */
    int tapCount;
    int boxWhiskersValid;
    int rowTotal;
    int columnTotal;
    int firstRow;
    int lastRow;
    int firstColumn;
    int lastColumn;
    /**
     * 1 while the stopwatch table is visible, mirrored from its check box. It is saved across
     * recreation, and the restore only makes the table visible when it is 1; it does not hide it.
     */
    int stopwatchShown;
    int dataSetCount1;
    int dataSetCount2;
    int dataSetCount5;
    int xyDyDzDisplayPos1;
    int nlDisplayPos1;
    int copyInputs;
    int pasteState;
    int secondCounter10;
    int set5Count;
    int pageIndex;
    int pageCount;
    int selectedRow;
    int selectedColumn;
    int elapsedSeconds;
    int elapsedMinutes;
    int fileCount;
    int plotMode;
    int axisIndex;
    int orientation;
    int sortOrder;
    int lineStyle;
    int markerStyle;
    int colorStyle;
    String fifthYText;
    String fourthYText;
    String dateText;
    int exportIndex;
    int exportTotal;
    String exportPrefix;
    int exportRowCount;
    String outputFileName;
    int savedIndex;
    int adapterCount;
    int adapterPosition;
    int selectedPosition;
    View.OnClickListener plotClickListener;
    View.OnClickListener addRowClickListener;
    View.OnClickListener deleteRowClickListener;
    View.OnClickListener loadClickListener;
    View.OnClickListener saveClickListener;
    View.OnClickListener clearClickListener;
    View.OnClickListener backClickListener;
    TextView.OnEditorActionListener xEditorListener;
    TextView.OnEditorActionListener yEditorListener;
    View.OnClickListener startClickListener;
    View.OnClickListener stopClickListener;
    View.OnClickListener resetClickListener;

    double[] primaryValues;
    double[] secondaryValues;
    double[] tertiaryValues;
    /**
     * 1-based row whose delete button was pressed last. requestRowDelete reads its cells, the
     * delete popup shows the number in its question, and the confirmed delete removes index
     * focusedRow - 1.
     */
    int focusedRow;
    TableLayout stopwatchTable;
    /**
     * Check box that opens the prefill popup. It is disabled while that popup is open and both
     * popup buttons uncheck it and enable it again, so clicks on it have no effect until then.
     */
    CheckBox prefillCheck;
    /**
     * Toast shown in the middle of the screen, used for blank-cell messages, the last-row notice
     * and the missing file name.
     */
    Toast centerToast;
    /**
     * Scratch text for one formatted y value. The sort, fill and export loops overwrite it for
     * each row, so it holds a meaningful value only right after it is set.
     */
    String formattedY;
    /**
     * Read from the extras. With vFlag 1 and the seven other flags at 0, dataMode2 1 turns on the
     * label-list bookkeeping that the sort listener and the delete popup run for the first slot of
     * date data.
     */
    int dataMode2;
    /**
     * Dates parsed from the x cells and formatted back with dateFormat, one per row that parsed.
     * parseInputs, the sort listener and onSaveInstanceState each start it empty and then copy it
     * into xDateTexts.
     */
    ArrayList<String> dateStrings;
    String exitVar;
    /**
     * Index into datePatterns and dateFormats, chosen by the caller through the extras and
     * forwarded to the plot screen in date mode. A value outside the list makes dateFormats.get
     * throw during onCreate.
     */
    int dateFormatIndex;
    String errorMessage;
    /**
     * Stream of the single-file column export, opened in writeColumnsFile. Its catch closes this
     * one and the split-mode pair splitStream1 and splitStream2 when they are not null.
     */
    FileOutputStream exportStream;
    /**
     * View near the top of the layout. After the sort and after clearing, its parent is asked to
     * bring it into view, and scrollToAnchor animates the scroll to its top.
     */
    TextView anchorView;
    String[] columnNames2;
    float touchX;
    TextView faqText;
    float touchY;
    /**
     * Row most recently built by appendRow or insertRow, or taken out by removeRow. Each call
     * overwrites it, while rows keeps every row of the table.
     */
    TableRow dataRow;
    ArrayList<String> dateLabels;
    TableLayout exportPanel;
    /**
     * dateHasSpace is 1 when the first date of slot 1, formatted with dateFormat, contains
     * whitespace; dateHasComma is 1 when it contains a comma. Both save methods reset them to 0
     * and set them before writing, and the writers quote dates that would otherwise split into
     * several fields.
     */
    int dateHasSpace;
    int dateHasComma;
    /**
     * Scratch texts of the cell pair being scanned by the x editor listener and requestRowDelete;
     * each read overwrites them.
     */
    String cellX;
    String cellY;
    String fileBaseName;
    double[] entryOrderX3;
    double[] entryOrderX4;
    /**
     * x texts after parsing: in numeric mode the typed text with a decimal comma turned into a
     * dot, in date mode the epoch milliseconds as text. The sort listener then overwrites them
     * with the formatted values it writes back to the cells.
     */
    String[] firstColumnTexts;
    /**
     * 0 when parseInputs found every row complete and numeric, 1 when it stopped at a gap or a bad
     * value. The check, save, next-set and plot actions read it right after their parseInputs
     * call, and the sort listener sets it by its own scan.
     */
    int dataInvalid;
    int countH;
    int countJ;
    int countN;
    int countO;
    int countQ;
    int countR;
    int countS;
    int zFlag;
    int aFlag;
    int bFlag;
    int cFlag;
    int columnCount1;
    int baseWidth;
    int baseHeight;
    int scaleWidth;
    int offsetWidth;
    int newStartDegree;
    int newStartDegree1;
    int numMax;
    int longestSetCount;
    /**
     * The constructor starts in split mode, with splitFileMode 1 and singleFileMode 0. The save
     * button sends split mode to saveSectionsFile, for numeric data only, and single mode to
     * saveColumnsFile; both write methods choose separators and quoting from the same two flags.
     */
    int splitFileMode;
    int singleFileMode;
    int counterLabelLine;
    /**
     * Set to 1 after a write method finished every line and closed its writers; a failure leaves
     * it unchanged. It is saved and restored with the other export settings.
     */
    int exportDone;
    int copyDone;
    int checkState2;
    int checkES;
    String splitFileName1Copy;
    String fileTimeStamp;
    int appendTimestamp;
    int alphaIndex;
    int numInterval;
    int counterLabelColumn;
    int dateError;
    String fileName;
    int exitVarError;
    int r1;
    int r1a;
    int r1b;
    /**
     * These listeners are built in the constructor. The button listeners are wired once in
     * onCreate, while deleteButtonListener, the two cell editor listeners and new touch listeners
     * are attached by the cell factories to every view they create.
     */
    View.OnClickListener deleteButtonListener;
    View.OnClickListener addRowButtonListener;
    View.OnClickListener stopwatchBoxListener;
    View.OnClickListener sortButtonListener;
    View.OnClickListener clearButtonListener;
    View.OnClickListener prefillBoxListener;
    View.OnClickListener resetButtonListener;
    TextView.OnEditorActionListener xCellEditorListener;
    TextView.OnEditorActionListener yCellEditorListener;
    View.OnClickListener checkButtonListener;
    View.OnClickListener saveButtonListener;
    View.OnClickListener timestampBoxListener;
    View.OnTouchListener tableTouchListener;

    /**
     * Runs before onCreate, so it only sets plain field defaults and builds the listener objects;
     * the views, resources and extras they use are set up later by onCreate, before any listener
     * can fire.
     */
    public DataEntryActivity() {
        dataInvalid = 0;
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
        // These defaults match the editable case; onCreate overwrites vFlag and the seven other
        // flags from the extras before any cell is built.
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
        // Row limit for addRow and addRowAndFocus: with 200, rows can still be added while
        // rowCount is 0 to 199, and the info toast appears from 200 rows on.
        maxRows = 200;
        baseWidth = 0;
        stopwatchShown = 0;
        baseHeight = 0;
        scaleWidth = 0;
        offsetWidth = 0;
        dateParseError = 0;
        // Row 1 is the starting value, so an editor action before any cell was matched by id still
        // reads list index 0, which every table with at least one row has.
        editRowX = 1;
        editRowY = 1;
        newStartDegree = 0;
        newStartDegree1 = 0;
        numMax = 0;
        // Stays 0 until checkExternalStorage runs at the start of a save.
        storageWritable = 0;
        longestSetCount = 0;
        splitFileMode = 1;
        singleFileMode = 0;
        counterLabelLine = 1;
        exportDone = 0;
        copyDone = 0;
        checkState2 = 0;
        checkES = 0;
        // splitFileName1Copy, singleFileName and fileName start as one space, so an export toast
        // built before a save method assigns them shows a space where the name goes.
        splitFileName1Copy = " ";
        fileExtension = "";
        fileTimeStamp = "";
        // File names get a timestamp until the timestamp box is unchecked.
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
        // Hides the keyboard, records the clicked row in focusedRow, and then runs
        // requestRowDelete.
        deleteButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    InputMethodManager imm = (InputMethodManager) currentFocus.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                // renumberRows gives every view of a row the id of its 1-based position, so this
                // loop recovers the row number. An id outside 1 to rowCount leaves focusedRow at
                // its previous value.
                int id = view.getId();
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        focusedRow = i;
                        break;
                    }
                }
                // requestRowDelete decides from the flags and the row's cells whether to open the
                // delete popup or show a warning.
                requestRowDelete();
            }
        };
        addRowButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addRow();
            }
        };
        // stopwatchShown mirrors the box as 1 or 0 and shows or hides stopwatchTable to match.
        stopwatchBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    stopwatchShown = 1;
                    stopwatchTable.setVisibility(View.VISIBLE);
                } else {
                    stopwatchShown = 0;
                    stopwatchTable.setVisibility(View.GONE);
                    // hide the keyboard when the box is unchecked
                    InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        };
        // setNumberFormat shows values strictly between -1e-100 and 1e-100 with the plain "0.#"
        // pattern, so 0.0 is written as 0 instead of in scientific notation.
        zeroThreshold = 1.0E-100;
        // Sorts the rows by x: each cell is parsed, and when every row is complete, the pairs are
        // sorted ascending, reformatted and written back. Fewer than two rows, or the locked flag
        // case in the main package, only show a toast.
        sortButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden first so the toasts and rewritten cells are not covered.
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                Toast toast;
                // In the main package, vFlag 0 with any of the seven other flags at 1 refuses the
                // sort with the warning toast.
                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag == 0
                        && (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1
                        || aFlag == 1 || bFlag == 1 || cFlag == 1)) {
                    warningToast.setText(getString(R.string.t_d2wa_7_xxxx));
                    toast = warningToast;
                } else {
                    // The date formats are rebuilt and dateFormat set to strict parsing for each
                    // sort, so an impossible date such as the 31st of a 30-day month fails to
                    // parse instead of rolling into the next month.
                    dateParseError = 0;
                    if (rowCount >= 2) {
                        dateStrings = new ArrayList<>();
                        buildDateFormats();
                        dateFormat = dateFormats.get(dateFormatIndex);
                        dateFormat.setLenient(false);
                        dataInvalid = 0;
                        // Each row is read in order; the arrays written below must hold at least
                        // rowCount entries, which resetRows guarantees.
                        for (int row = 0; row < rowCount; row++) {
                            String inputXText = String.valueOf(xInputs.get(row).getText());
                            String inputYText = String.valueOf(yInputs.get(row).getText());
                            // In numeric mode a comma locale's x text gets a dot so
                            // Double.parseDouble accepts it; date texts keep their commas because
                            // the date pattern may contain them. y texts are numeric in both
                            // modes, so they are converted whenever the separator is a comma.
                            if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                inputXText = inputXText.replace(",", ".");
                            }
                            if (String.valueOf(decimalSeparator).equals(",")) {
                                inputYText = inputYText.replace(",", ".");
                            }
                            // A parsed date becomes its epoch milliseconds written as a double,
                            // for example a date 1000 ms after the epoch becomes "1000.0", so the
                            // numeric parse below treats both modes alike.
                            if (activityMode == 1) {
                                try {
                                    Date date = dateFormat.parse(inputXText.trim());
                                    inputXText = String.valueOf((double) date.getTime());
                                    dateStrings.add(dateFormat.format(date));
                                } catch (ParseException e) {
                                    // The first unparsable date stops the scan at that row with a
                                    // toast; later rows are not read. dateParseError 1 then makes
                                    // the dataInvalid branch return without touching the cells.
                                    dateParseError = 1;
                                    warningToast.setText(getString(R.string.t_d2wa_3a_xxxx));
                                    warningToast.show();
                                    break;
                                }
                            }
                            // A row with either cell blank sets dataInvalid to 1, but the scan goes
                            // on through every row. Text that is not a number stops the sort with
                            // the invalid-data toast and leaves the cells as typed.
                            // firstColumnTexts, yTexts, xValues and yValues must each hold at
                            // least rowCount entries.
                            if (!inputXText.trim().isEmpty() && !inputYText.trim().isEmpty()) {
                                firstColumnTexts[row] = inputXText;
                                yTexts[row] = inputYText;
                                try {
                                    xValues[row] = Double.parseDouble(inputXText);
                                    yValues[row] = Double.parseDouble(inputYText);
                                } catch (NumberFormatException nfe) {
                                    // the user has entered a non-numeric string
                                    warningToast.setText(getString(R.string.t_d2wa_3_xxxx));
                                    warningToast.show();
                                    return;
                                }
                            } else {
                                dataInvalid = 1;
                            }
                        }

                        // xDateTexts receives the dates in the format they were parsed with, one
                        // for each row that was read.
                        if (activityMode == 1 && dateParseError == 0) {
                            xDateTexts = new String[dateStrings.size()];
                            for (int i = 0; i < dateStrings.size(); i++) {
                                xDateTexts[i] = dateStrings.get(i);
                            }
                            if (dateStrings.size() == 0) {
                                // at least one correctly parsed date is needed
                                dateParseError = 1;
                            }
                        }

                        // Four copies of the x values in entry order are taken before sortPairs
                        // reorders xValues, and the value arrays for the label re-pairing are
                        // sized to rowCount.
                        if (activityMode == 1) {
                            entryOrderX = new double[rowCount];
                            entryOrderX2 = new double[rowCount];
                            entryOrderX3 = new double[rowCount];
                            entryOrderX4 = new double[rowCount];
                            for (int counter = 0; counter < rowCount; counter++) {
                                entryOrderX[counter] = xValues[counter];
                                entryOrderX2[counter] = xValues[counter];
                                entryOrderX3[counter] = xValues[counter];
                                entryOrderX4[counter] = xValues[counter];
                            }
                            parsedYValues = new double[rowCount];
                            primaryValues = new double[rowCount];
                            secondaryValues = new double[rowCount];
                            tertiaryValues = new double[rowCount];
                            // Each nameList entry is parsed into parsedYValues at its row index;
                            // an entry that is neither blank nor a number leaves 0 there, because
                            // the NumberFormatException is ignored.
                            for (int row = 0; row < rowCount; row++) {
                                try {
                                    // an empty entry is stored as "-10e10"
                                    if (nameList.get(row).matches("\\s*")) {
                                        nameList.set(row, "-10e10");
                                    }
                                    parsedYValues[row] = Double.parseDouble(nameList.get(row));
                                } catch (NumberFormatException f) {
                                }
                            }
                        }

                        // Sorting and rewriting happen only when every row had both cells filled.
                        if (dataInvalid == 0) {
                            // Continues for numeric data, or for date data when every date parsed;
                            // any other activityMode value, or a date error, returns without
                            // changing the cells.
                            if (activityMode != 0 && (activityMode != 1 || dateParseError != 0)) {
                                return;
                            }
                            // Sorts by x ascending and moves each y with its x: x 3, 1, 2 with y
                            // 30, 10, 20 becomes x 1, 2, 3 with y 10, 20, 30. Equal x values keep
                            // their entry order, because only a strictly larger value is swapped.
                            sortPairs(rowCount, xValues, yValues);

                            // Each value gets its own pattern from setNumberFormat, so 2.50 is
                            // written back as 2.5 and 1.2345678 as 1.234568. In date mode the x
                            // text is rebuilt from the sorted epoch milliseconds with dateFormat.
                            for (int i = 0; i < rowCount; i++) {
                                setNumberFormat(xValues[i]);
                                formattedValue = numberFormat.format(xValues[i]);
                                if (activityMode == 1) {
                                    final long value = (long) xValues[i];
                                    final Date date = new Date(value);
                                    formattedValue = dateFormat.format(date);
                                }
                                setNumberFormat(yValues[i]);
                                formattedY = numberFormat.format(yValues[i]);
                                firstColumnTexts[i] = formattedValue;
                                yTexts[i] = formattedY;
                            }
                            // The cells are rewritten only after all formatted texts are ready, so
                            // the table changes from the unsorted to the sorted rows in one pass.
                            for (int i = 0; i < rowCount; i++) {
                                xInputs.get(i).setText(firstColumnTexts[i]);
                                yInputs.get(i).setText(yTexts[i]);
                            }

                            // && binds tighter than ||, so this holds when any of the seven flags
                            // is 1, or when vFlag and dataMode2 are both 1 and all seven flags are
                            // 0.
                            if (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1 || aFlag == 1 || bFlag == 1 || cFlag == 1
                                    || vFlag == 1 && dataMode2 == 1 && wFlag == 0 && xFlag == 0 && yFlag == 0 && zFlag == 0
                                    && aFlag == 0 && bFlag == 0 && cFlag == 0) {
                                // The label lists are re-paired only for the first slot of date
                                // data and curve types 2 to 5.
                                if (activityMode == 1 && mode == 1) {
                                    if (curveType == 2 || curveType == 3 || curveType == 4 || curveType == 5) {
                                        // entryOrderX was copied from xValues before the sortPairs
                                        // call above. It still holds the x values in entry order,
                                        // so this call pairs the nameList values with their
                                        // original rows.
                                        sortPairs(rowCount, entryOrderX, parsedYValues);
                                        // nameList is rebuilt from the sorted doubles as text, so
                                        // an entry typed as 5 comes back as "5.0".
                                        nameList.clear();
                                        for (int p = 0; p < parsedYValues.length; p++) {
                                            nameList.add(String.valueOf(parsedYValues[p]));
                                        }
                                        // entries holding the empty marker are shown blank again
                                        for (int p = 0; p < parsedYValues.length; p++) {
                                            // The window around -1e11 matches the parsed empty
                                            // marker, because "-10e10" is -1.0E11; such entries
                                            // are shown blank again instead of as a number.
                                            if (parsedYValues[p] > -1.00000000001E11 && parsedYValues[p] < -9.9999999999E10) {
                                                nameList.set(p, " ");
                                            }
                                        }
                                    }
                                }
                            }

                            // No cell keeps the cursor after its text was replaced, and the
                            // anchor's parent is asked to bring anchorView into view.
                            View focus = getCurrentFocus();
                            if (focus != null) {
                                focus.clearFocus();
                            }
                            anchorView.getParent().requestChildFocus(anchorView, anchorView);
                            return;
                        }
                        // With a blank cell left, the cursor moves to the first gap at once and
                        // the info toast is posted 100 ms later.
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
                    // Fewer than two rows skip the sort and show the info toast.
                    infoToast.setText(getString(R.string.t_d2wa_9_xxxx));
                    toast = infoToast;
                }
                toast.show();
            }
        };
        // Records the touched row only when the touched view's id lies in 1 to rowCount, then
        // passes the event to gestureDetector and returns its answer.
        tableTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int id = view.getId();
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        currentRowIndex = i;
                        break;
                    }
                }
                return gestureDetector.onTouchEvent(motionEvent);
            }
        };
        // In the main package, vFlag 0 with any other flag set refuses with a warning; otherwise
        // the clear popup asks before clearEntries runs.
        clearButtonListener = new View.OnClickListener() {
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
        // Unchecking only re-enables prefillCheck.
        prefillBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    // The current rotation is fixed while the prefill popup is open; both popup
                    // buttons later set the requested orientation back to unspecified.
                    lockOrientation(DataEntryActivity.this);
                    showPrefillPopup();
                } else {
                    prefillCheck.setEnabled(true);
                }
            }
        };
        // Applies the same gate as the clear popup, then opens the reset dialog.
        resetButtonListener = new View.OnClickListener() {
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
                showResetDialog();
            }
        };
        // "Next" on an x cell: moves the focus on to the first cell that still needs a value
        xCellEditorListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_NEXT is handled here; returning false for every other action
                // leaves it to the platform's default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId != EditorInfo.IME_ACTION_NEXT) {
                    return false;
                }
                // Both cells of a row carry the id of its 1-based position, so the loop recovers
                // the row; an id outside 1 to rowCount keeps the previous editRowX.
                int id = v.getId();
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        editRowX = i;
                        break;
                    }
                }
                // Next on a blank x cell only shows the center toast at the end; a filled one
                // starts the scan for the next gap.
                String text = xInputs.get(editRowX - 1).getText().toString();
                if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                    text = text.replace(",", ".");
                }
                // Scans from this row down to the last for the first blank cell, x before y, and
                // sets that y cell's IME action to Next while another gap remains or Done once the
                // table counts as full.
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
                        // A row before the last with both cells filled just moves the scan one row
                        // down.
                        if (!cellY.trim().isEmpty()) {
                            if (line < rowCount || line != rowCount) {
                                line++;
                                continue;
                            }
                            // Reached when every row from editRowX to the last is filled. The rows
                            // above are then scanned for a gap; with editRowX 1 there are none, so
                            // the code below focuses the last y cell with Done.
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
                                            yInputs.get(row2).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                                            yInputs.get(row2).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                                            yInputs.get(row2).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
                                            // Only a comma separator goes on to the comma-aware
                                            // key listener; with a dot, or any other separator,
                                            // the scan stops right after the input type is set.
                                            // The same test follows every setInputType in these
                                            // listeners.
                                            if (String.valueOf(decimalSeparator).equals(".")
                                                    || !String.valueOf(decimalSeparator).equals(",")) {
                                                break;
                                            }
                                            yInputs.get(row2).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                                            break;
                                        }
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
                                // line now exceeds rowCount, so the while loop ends after this
                                // pass.
                                line++;
                                continue;
                            }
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
                            // A blank y cell in the scanned row takes the cursor; whether it
                            // offers Next or Done depends on the fullness test that follows.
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
                            // For the last row only its x cell is tested, so a blank last y does
                            // not stop the table from counting as full; rows 1 and 2 complete with
                            // only row 3's x filled leave full true.
                            String lastX = xInputs.get(rowCount - 1).getText().toString();
                            if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {
                                lastX = lastX.replace(",", ".");
                            }
                            if (lastX.trim().isEmpty()) {
                                full = false;
                            }

                            // A one-row table offers Done on its y cell at once.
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
                                // Only the last row of a full table reaches Done, which the y
                                // editor listener answers by appending a row.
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
                        // Reached only with a comma separator, because every other separator left
                        // the loop at one of the breaks above.
                        target.setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));
                        break;
                    }

                    // editRowX is at most rowCount here, since the cell at editRowX - 1 was just
                    // read. Whatever the scan focused, after 10 ms the y cell of the row whose
                    // Next fired gets the cursor and the keyboard is forced open.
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
                // Next on a blank x cell keeps the cursor there and shows the center toast.
                if (text.trim().isEmpty()) {
                    centerToast.setText(getString(R.string.d2wa_29_xxxx));
                    centerToast.show();
                }
                // Returning true consumes the action, so the platform does not also move the focus
                // on its own.
                return true;
            }
        };
        // "Done" or "Next" on a y cell
        yCellEditorListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same id-to-row lookup as the x listener, stored in editRowY.
                int id = v.getId();
                for (int i = 1; i <= rowCount; i++) {
                    if (i == id) {
                        editRowY = i;
                        break;
                    }
                }
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = yInputs.get(editRowY - 1).getText().toString();
                    if (String.valueOf(decimalSeparator).equals(",")) {
                        text = text.replace(",", ".");
                    }
                    if (!text.trim().isEmpty()) {
                        // Done on a filled last y cell appends a row. rowCount is read after
                        // addRow, so focus goes to the x cell of the last row.
                        if (editRowY == rowCount) {
                            addRow();
                            scrollView.scrollTo(0, bottomLayout.getTop());
                            xInputs.get(rowCount - 1).requestFocus();
                        }
                    } else if (text.trim().isEmpty()) {
                        centerToast.setText(getString(R.string.d2wa_29_xxxx));
                        centerToast.show();
                    }
                    return true;
                }
                // Next scans down from the current row: a blank y cell is focused with Next or
                // Done by the same fullness test as the x listener, a blank x in the following row
                // is focused, and a fully filled tail sends the scan back to the rows above.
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
                            // nextX is the x cell of the following row. The last row has none and
                            // gets " ", which is read only when a following row exists.
                            String nextX;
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

                                // full means every row before the last has both cells filled and
                                // the last x cell is filled.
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
                            // The next row's x cell is blank, so the cursor moves there.
                            if (line <= rowCount - 1 && nextX.trim().isEmpty()) {
                                xInputs.get(line).requestFocus();
                                return true;
                            }
                            // The scan reached the last row without a gap, so rows 1 to editRowY
                            // are checked from the top; if they are all filled, the last y cell is
                            // focused with Done.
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
                            // Advance one row; after the last row the while loop ends and the
                            // action is consumed.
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
                // Other actions are left to the platform.
                return false;
            }
        };
        checkButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // parseInputs sets dataInvalid, dateParseError and the focus fields read below.
                parseInputs();
                // For numeric data the keyboard is hidden and focus cleared at once, then three
                // delayed steps follow: scroll to the bottom after 100 ms, bring nextSetButton
                // into view after 1000 ms and show the main-package toast after 1100 ms.
                if (dataInvalid == 0) {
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
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                View focus = getCurrentFocus();
                                if (focus != null) {
                                    focus.clearFocus();
                                }
                                // The two comparisons cover every width and height, so the scroll
                                // runs in either orientation.
                                if (screenWidth <= screenHeightPx || screenWidth > screenHeightPx) {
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
                                nextSetButton.getParent().requestChildFocus(nextSetButton, nextSetButton);
                            }
                        }, 1000L);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
                                    warningToast.setText(getString(R.string.t_d2wa_q2_xxxx));
                                    warningToast.show();
                                } else {
                                    // Outside the main package no toast is shown.
                                    appPackage.matches("com.zenmevan.loggraphstudiotemp");
                                }
                            }
                        }, 1100L);
                    } else {
                        // Date data take the same steps with a 750 ms scroll delay, but only when
                        // every date parsed; dateParseError 1 shows the date warning, and any
                        // other non-zero value returns without a message.
                        if (activityMode != 1) {
                            return;
                        }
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
                                if (screenWidth <= screenHeightPx || screenWidth > screenHeightPx) {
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
                                setsGroup.requestFocus();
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
                } else if (dataInvalid == 1) {
                    // The toast text depends on the mode; the failing cell is focused by the
                    // runnable below.
                    if (activityMode == 0) {
                        infoToast.setText(getString(R.string.t_d2wa_3_xxxx));
                        infoToast.show();
                    } else if (activityMode == 1) {
                        infoToast.setText(getString(R.string.t_d2wa_3b_xxxx));
                        infoToast.show();
                    }
                    // After 50 ms the empty cell is focused. errorRowX and errorRowY are used as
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
                                xInputs.get(errorRowX).requestFocus();
                            } else if (focusInYColumn == 1) {
                                yInputs.get(errorRowY).requestFocus();
                            }
                        }
                    }, 50L);
                }
            }
        };
        // Parses the table, stores it in the current slot and, when exporting is allowed, writes a
        // file; a failed parse is reported the same way as by the check button.
        saveButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parseInputs();
                if (dataInvalid == 0) {
                    // && binds tighter than ||: numeric data always qualify, date data only when
                    // every date parsed.
                    if (activityMode == 0 || activityMode == 1 && dateParseError == 0) {
                        // The slot is stored before the export tests, so the table is kept in the
                        // slot even when no file is written.
                        storeSlotValues();
                        // Exporting is allowed in the temp package, or in the main package when
                        // vFlag is 0 and any of the seven other flags is 1.
                        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")
                                && (wFlag == 1 || xFlag == 1 || yFlag == 1 || zFlag == 1
                                || aFlag == 1 || bFlag == 1 || cFlag == 1) && vFlag == 0
                                || appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
                            // From API 23 the write permission is checked at run time. Without it,
                            // a valid name only leads to a permission request with code 2, and
                            // this click writes nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    fileBaseName = String.valueOf(fileNameField.getText());
                                    // String.valueOf of the text is never null here; an empty
                                    // name, or one made only of whitespace such as "   ", shows
                                    // the center toast instead of saving.
                                    if (fileBaseName == null || fileBaseName.isEmpty() || fileBaseName.matches("\\s+")) {
                                        centerToast.setText(getString(R.string.gc_mp_125_xxxx));
                                        centerToast.show();
                                    } else {
                                        int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;
                                        // Both branches send the same permission request.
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
                                        // Split mode writes the sections file only for numeric
                                        // data, so date data in split mode write nothing here;
                                        // single mode writes the columns file.
                                        if (splitFileMode == 1) {
                                            if (activityMode == 0) {
                                                saveSectionsFile();
                                            }
                                        } else if (singleFileMode == 1) {
                                            saveColumnsFile();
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
                                            saveSectionsFile();
                                        }
                                    } else if (singleFileMode == 1) {
                                        saveColumnsFile();
                                    }
                                }
                            }
                        } else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag == 1) {
                            infoToast.setText(getString(R.string.t_gc_5_xxxx));
                            infoToast.show();
                        }
                        // The keyboard is hidden after every valid save attempt.
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                } else if (dataInvalid == 1) {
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
                                xInputs.get(errorRowX).requestFocus();
                            } else if (focusInYColumn == 1) {
                                yInputs.get(errorRowY).requestFocus();
                            }
                        }
                    }, 50L);
                }
            }
        };
        timestampBoxListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only file names built after this click read the new value.
                if (((CheckBox) view).isChecked()) {
                    appendTimestamp = 1;
                } else {
                    appendTimestamp = 0;
                }
            }
        };
    }

    /**
     * Order matters here: the screen size and decimal separator are read before any row is built,
     * because the cell factories read the text sizes, separator and flags. The toasts exist before
     * a listener can show one, and the flags and mode come from the extras before buildRows or
     * resetTable create cells.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.entry_main);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.ic_launcher);

        appPackage = getPackageName();
        measureDisplay();
        detectDecimalSeparator();
        // Text sizes are in pixels, taken from the shorter screen side as on the other screens.
        int shortSide = Math.min(screenWidth, screenHeightPx);
        cellTextSize = shortSide * 0.045f;
        buttonTextSize = shortSide * 0.04f;
        labelTextSize = shortSide * 0.04f;
        // dpToPx rounds to the nearest pixel: at density 2.0 these give 4, 12 and 24 pixels.
        cellMargin = dpToPx(2, this);
        cellPadding = dpToPx(6, this);
        edgePadding = dpToPx(12, this);

        // Each toast is made once with blank text and reused through setText before every show;
        // onPause cancels all four.
        centerToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        centerToast.setGravity(Gravity.CENTER, 0, 0);
        infoToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        warningToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        exportToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);

        // The main menu (ntlj2qp2fk5ae 1) and the plot set-up screen (0) send these extras.
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, and this first getInt would
        // then throw, so the screen must be started with extras. Missing int keys read as 0 and
        // missing string or array keys as null.
        activityMode = extras.getInt("INTENT_MESSAGE_lq9mn8b7aju1a");
        dateFormatIndex = extras.getInt("INTENT_MESSAGE_lq9mn8b7aju11a");
        xDateTexts = extras.getStringArray("INTENT_MESSAGE_kbc231wlod4");
        firstCheckFlag = extras.getInt("INTENT_MESSAGE_lk7t13a1");
        secondCheckFlag = extras.getInt("INTENT_MESSAGE_bz6raa13a3");
        plotWithErrorFlag = extras.getInt("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag");
        vFlag = extras.getInt("INTENT_MESSAGE_owplflda");
        wFlag = extras.getInt("INTENT_MESSAGE_deplflex2");
        xFlag = extras.getInt("INTENT_MESSAGE_deplflex1");
        yFlag = extras.getInt("INTENT_MESSAGE_deplflex3");
        zFlag = extras.getInt("INTENT_MESSAGE_lqcvrkayz114");
        aFlag = extras.getInt("INTENT_MESSAGE_lqcvrkayz115");
        bFlag = extras.getInt("INTENT_MESSAGE_lqcvrkayz116");
        cFlag = extras.getInt("INTENT_MESSAGE_lq29s4ccxxz1");
        backgroundName = extras.getString("INTENT_MESSAGE_drawable_name");
        dataMode2 = extras.getInt("INTENT_MESSAGE_zdo6rrtt2");
        // From the menu the titles are the placeholder "Dummy"; the set-up screen's default
        // titles stand in for them.
        if (extras.getInt("ntlj2qp2fk5ae") == 1) {
            graphTitle = getString(R.string.gc_134_xxxx);
            if (activityMode == 0) {
                yAxisTitle = getString(R.string.deo_10_xxxx);
            } else if (activityMode == 1) {
                yAxisTitle = getString(R.string.deo_11a_xxxx);
            }
            xAxisTitle = getString(R.string.deo_12_xxxx);
        } else {
            graphTitle = extras.getString("INTENT_MESSAGE_grstca");
            yAxisTitle = extras.getString("INTENT_MESSAGE_ystla");
            xAxisTitle = extras.getString("INTENT_MESSAGE_xstla");
        }
        // The data sets that the set-up screen sends, in the slots of storeSlotValues.
        mode = extras.getInt("INTENT_MESSAGE_slau40kk");
        set1Name = extras.getString("INTENT_MESSAGE_s1shg2as");
        set1Count = extras.getInt("INTENT_MESSAGE_s2shg4as");
        set1XValues = extras.getDoubleArray("INTENT_MESSAGE_s3shg2as");
        set1YValues = extras.getDoubleArray("INTENT_MESSAGE_s4shg2as");
        set2Name = extras.getString("INTENT_MESSAGE_s1shg3as");
        set2Count = extras.getInt("INTENT_MESSAGE_s2shg3as");
        set2XValues = extras.getDoubleArray("INTENT_MESSAGE_s3shg3as");
        set2YValues = extras.getDoubleArray("INTENT_MESSAGE_s4shg3as");
        set3Name = extras.getString("INTENT_MESSAGE_s1shg4as");
        set3Count = extras.getInt("INTENT_MESSAGE_s2shg2as");
        set3XValues = extras.getDoubleArray("INTENT_MESSAGE_s3shg4as");
        set3YValues = extras.getDoubleArray("INTENT_MESSAGE_s4shg4as");
        set4Name = extras.getString("INTENT_MESSAGE_s1shg1as");
        set4Count = extras.getInt("INTENT_MESSAGE_s2shg1as");
        set4XValues = extras.getDoubleArray("INTENT_MESSAGE_s3shg1as");
        set4YValues = extras.getDoubleArray("INTENT_MESSAGE_s4shg1as");
        set5Name = extras.getString("INTENT_MESSAGE_s1shg6as");
        set5Count = extras.getInt("INTENT_MESSAGE_s2shg6as");
        set5XValues = extras.getDoubleArray("INTENT_MESSAGE_s3shg6as");
        set5YValues = extras.getDoubleArray("INTENT_MESSAGE_s4shg6as");

        // buildDateFormats needs datePatterns, so the resource array is loaded first;
        // dateFormatIndex must be a valid index into it.
        datePatterns = getResources().getStringArray(R.array.deo_4cc_xxxx);
        buildDateFormats();
        dateFormat = dateFormats.get(dateFormatIndex);
        dateFormat.setLenient(false);
        gestureDetector = new GestureDetector(this, new DoubleTapGestureListener());

        // Views are looked up once here, and the later methods use these fields, so none of them
        // may run before this block.
        scrollView = findViewById(R.id.entry_scroll);
        anchorView = findViewById(R.id.entry_anchor);
        setNameField = findViewById(R.id.entry_set_name);
        table = findViewById(R.id.entry_table);
        bottomLayout = findViewById(R.id.entry_bottom);
        prefillCheck = findViewById(R.id.entry_prefill);
        setsGroup = findViewById(R.id.entry_sets);
        nextSetButton = findViewById(R.id.entry_next_set);
        plotButton = findViewById(R.id.entry_plot);
        stopwatchTable = findViewById(R.id.entry_stopwatch);
        timer = findViewById(R.id.entry_timer);
        stopwatchButton = findViewById(R.id.entry_timer_button);
        expandButton = findViewById(R.id.entry_expand);
        collapseButton = findViewById(R.id.entry_collapse);
        exportPanel = findViewById(R.id.entry_export);
        fileNameField = findViewById(R.id.entry_file_name);
        saveButton = findViewById(R.id.entry_save);

        // Touches on the table area go through tableTouchListener to gestureDetector; touches on
        // the cells themselves go to the cell touch listeners.
        table.setOnTouchListener(tableTouchListener);
        // The add button appends at the end through addRow; inserting between rows is done by
        // double tapping a cell instead.
        findViewById(R.id.entry_add_row).setOnClickListener(addRowButtonListener);
        findViewById(R.id.entry_sort).setOnClickListener(sortButtonListener);
        findViewById(R.id.entry_check).setOnClickListener(checkButtonListener);
        findViewById(R.id.entry_clear).setOnClickListener(clearButtonListener);
        findViewById(R.id.entry_reset).setOnClickListener(resetButtonListener);
        prefillCheck.setOnClickListener(prefillBoxListener);
        findViewById(R.id.entry_stopwatch_box).setOnClickListener(stopwatchBoxListener);
        findViewById(R.id.entry_timestamp).setOnClickListener(timestampBoxListener);
        // The save button parses, stores the slot and exports; it shares the parse and error
        // reporting with the check button.
        saveButton.setOnClickListener(saveButtonListener);
        findViewById(R.id.entry_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHelpPopup();
            }
        });
        findViewById(R.id.entry_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInfoPopup();
            }
        });
        // nextDataSet stores the current slot and prepares the next one; it refuses data that do
        // not parse.
        nextSetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextDataSet(view);
            }
        });
        plotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // launchPlot reads what the parse leaves in dataInvalid, dateParseError and the values.
                parseInputs();
                launchPlot();
            }
        });
        // The stopwatch starts stopped, showing its start caption.
        stopwatchButton.setText(getString(R.string.t_d2wa_ap_51_xxxx));
        stopwatchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleStopwatch();
            }
        });
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding and collapsing only flip exportPanelShown; updateExportPanel sets the
                // three views from it.
                exportPanelShown = 1;
                updateExportPanel();
            }
        });
        collapseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exportPanelShown = 0;
                updateExportPanel();
            }
        });

        // The set that the extras bring last fills the table; without one, a single empty row.
        if (mode < 1 || mode > 5) {
            mode = 1;
        }
        int[] counts = {set1Count, set2Count, set3Count, set4Count, set5Count};
        // A slot with rows is rebuilt at its size and filled from its arrays, which must hold that
        // many values. renumberRows then gives the new views their ids, which buildRows does not
        // set.
        if (counts[mode - 1] > 0) {
            buildRows(counts[mode - 1]);
            fillRowsByMode();
            renumberRows();
        } else {
            resetTable();
        }
        // There is no slot after 5, so the next-set button is disabled at mode 5.
        nextSetButton.setEnabled(mode < 5);
        // savedInstanceState is null only on the first creation, so the comma hint is not shown
        // again after a rotation.
        if (String.valueOf(decimalSeparator).equals(",") && savedInstanceState == null) {
            showDecimalCommaHint();
        }
    }

    /**
     * Restores what onSaveInstanceState wrote. The cells of a row share one id (renumberRows), so
     * the platform's own restore of their texts mixes X and Y: the rows are rebuilt here.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Each key must match the one onSaveInstanceState writes; a missing int reads as 0 and a
        // missing string as null.
        activityMode = savedInstanceState.getInt("SAVED_lq9mn8b7aju1a");
        graphTitle = savedInstanceState.getString("grstca");
        yAxisTitle = savedInstanceState.getString("ystla");
        xAxisTitle = savedInstanceState.getString("xstla");
        edgeCount = savedInstanceState.getInt("SAVED_tqop011uqr");
        vFlag = savedInstanceState.getInt("SAVED_owplflda");
        wFlag = savedInstanceState.getInt("SAVED_deplflex2");
        xFlag = savedInstanceState.getInt("SAVED_deplflex1");
        yFlag = savedInstanceState.getInt("SAVED_deplflex3");
        zFlag = savedInstanceState.getInt("SAVED_lqcvrkayz114");
        aFlag = savedInstanceState.getInt("SAVED_lqcvrkayz115");
        bFlag = savedInstanceState.getInt("SAVED_lqcvrkayz116");
        cFlag = savedInstanceState.getInt("SAVED_lq29s4ccxxz1");
        currentSetName = savedInstanceState.getString("SAVED_tlop3uqr");
        setNameField.setText(currentSetName);
        stopwatchShown = savedInstanceState.getInt("SAVED_tlljjuy21");
        allEmptyFlag = savedInstanceState.getInt("SAVED_tlljjuy20");
        columnCount = savedInstanceState.getInt("SAVED_cbhr3jj");

        // In date mode the X texts are the dates as typed; in numeric mode the parsed texts.
        String[] xTexts = savedInstanceState.getStringArray("SAVED_tlop15uqr");
        // Numeric mode restores the parsed texts, in which a decimal comma was turned into a dot;
        // date mode restores the dates as they were typed.
        if (activityMode == 1) {
            xTexts = savedInstanceState.getStringArray("SAVED_tlop15uqq8yx");
        }
        String[] savedYTexts = savedInstanceState.getStringArray("SAVED_tlop16uqr");
        // The saved row count must be at least 1, because resetRows reads the first delete button,
        // and both text arrays must hold that many entries.
        buildRows(savedInstanceState.getInt("SAVED_tqop1uqr"));
        for (int i = 0; i < rowCount; i++) {
            xInputs.get(i).setText(xTexts[i]);
            yInputs.get(i).setText(savedYTexts[i]);
        }
        // renumberRows restores the row ids that the listeners use to find a row.
        renumberRows();
        // The parsed values from the save replace the zeroed arrays that buildRows made, so
        // storeSlotValues can use them before a new parse.
        xValues = savedInstanceState.getDoubleArray("SAVED_tlop17uqr");
        yValues = savedInstanceState.getDoubleArray("SAVED_tlop18uqr");
        // The focus keys exist only when a cell had focus at save time; savedFocusRow is 1-based,
        // so row 1 maps to list index 0.
        if (savedInstanceState.containsKey("ab7l9aw3g1p4")) {
            xInputFocused = savedInstanceState.getInt("ab7l9aw7g1p4");
            yInputFocused = savedInstanceState.getInt("ab7l9aw9g1p4");
            savedFocusRow = savedInstanceState.getInt("ab7l9aw3g1p4");
            cursorPosition = savedInstanceState.getInt("ab7l9aw5g1p4");
            EditText focused = xInputFocused == 1 ? xInputs.get(savedFocusRow - 1) : yInputs.get(savedFocusRow - 1);
            focused.requestFocus();
            focused.setSelection(cursorPosition);
        }

        // updateExportPanel then shows or hides the panel to match the saved state.
        exportPanelShown = savedInstanceState.getInt("SAVED_yew40dmc");
        updateExportPanel();
        if (stopwatchShown == 1) {
            stopwatchTable.setVisibility(View.VISIBLE);
        }
        savedChoiceOne = savedInstanceState.getInt("SAVED_loizxh17");
        savedChoiceTwo = savedInstanceState.getInt("SAVED_loizxh18");
        // File settings are restored so a later save keeps the same mode, name and timestamp
        // choice.
        splitFileMode = savedInstanceState.getInt("SAVED_loizxh15");
        singleFileMode = savedInstanceState.getInt("SAVED_loizxh16");
        fileBaseName = savedInstanceState.getString("SAVED_uop2as");
        fileNameField.setText(fileBaseName);
        fileExtension = savedInstanceState.getString("pvnn23usja3");
        appendTimestamp = savedInstanceState.getInt("pvnn24usja3");
        firstFileName = savedInstanceState.getString("SAVED_loizxh19");
        secondFileName = savedInstanceState.getString("SAVED_loizxh20");
        splitFileName1 = savedInstanceState.getString("SAVED_loizxh21_1");
        splitFileName2 = savedInstanceState.getString("SAVED_loizxh21_2");
        singleFileNameSaved = savedInstanceState.getString("SAVED_loizxh22");
        exportDone = savedInstanceState.getInt("SAVED_yew43dmc");
    }

    // Shows the export panel when exportPanelShown is 1 and hides it when it is 0.
    void updateExportPanel() {
        if (exportPanelShown == 1) {
            expandButton.setVisibility(View.GONE);
            collapseButton.setVisibility(View.VISIBLE);
            exportPanel.setVisibility(View.VISIBLE);
        } else if (exportPanelShown == 0) {
            collapseButton.setVisibility(View.GONE);
            expandButton.setVisibility(View.VISIBLE);
            exportPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The data-set control: keeps the table as data set mode (storeSlotValues) and moves on to the
     * next set, its X column taken from the set before (prefillXFromPreviousSet). Data that do not
     * check are refused as the check button refuses them.
     */
    void nextDataSet(View view) {
        // parseInputs fills xValues and yValues, which storeSlotValues then copies.
        parseInputs();
        if (dataInvalid == 0) {
            storeSlotValues();
            // mode advances before prefillXFromPreviousSet, which reads the slot before the new
            // one: moving from slot 1 to slot 2 copies set1's x values into a fresh table.
            mode = mode + 1;
            setNameField.setText("");
            prefillXFromPreviousSet();
            // No slot exists after 5, so the button is disabled there.
            nextSetButton.setEnabled(mode < 5);
        } else {
            checkButtonListener.onClick(view);
        }
    }

    /**
     * A touch on the last row's Y cell: that cell offers Done (which adds a row) once every other
     * cell is filled, and Next while a gap is left.
     */
    void onLastRowTouched() {
        // full starts true; any blank cell in the rows before the last, or a blank last x, clears
        // it, and the loop checks every row without stopping early.
        boolean full = true;
        for (int i = 0; i < rowCount - 1; i++) {
            if (xInputs.get(i).getText().toString().trim().isEmpty() || yInputs.get(i).getText().toString().trim().isEmpty()) {
                full = false;
            }
        }
        if (xInputs.get(rowCount - 1).getText().toString().trim().isEmpty()) {
            full = false;
        }
        if (full) {
            yInputs.get(rowCount - 1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            yInputs.get(rowCount - 1).setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
        } else {
            yInputs.get(rowCount - 1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
            yInputs.get(rowCount - 1).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * dataSetName1 to dataSetName5, with the matching dataSetX, dataSetY and dataSetCount fields,
     * are the source of the refreshTableFromSet methods.
     */
    String dataSetName1;

    String dataSetName2;
    double[]dataSetX2;
    double[]dataSetY2;

    String dataSetName3;
    double[]dataSetX3;
    /**
     * dataSetCount3 is the row count of set 3 in every refresh method.
     */
    int dataSetCount3;

    String dataSetName4;
    double[]dataSetX4;
    double[]dataSetY4;
    int dataSetCount4;

    String dataSetName5;
    double[]dataSetX5;
    double[]dataSetY5;


    /**
     * Name of the data set in the table. storeSlotValues copies its text into the current slot's
     * name, nextDataSet clears it for the next set, and clearEntries empties it.
     */
    EditText setNameField;

    /**
     * Copies the set chosen by mode into the table: its name into setNameField, then one X/Y pair
     * per row. Set 3 uses dataSetCount3 as its row count. xInputs and yInputs need at least as many
     * entries as that count; only NumberFormatException is caught. A mode outside 1 to 5 leaves
     * the table unchanged.
     */
    void refreshTableFromSet() {
        if (mode==1) {
            setNameField.setText(dataSetName1);

            for (int i=0; i<dataSetCount1; i++) {
                // setNumberFormat picks the pattern for each value just before it is formatted, so
                // small and large values in one row can use different patterns; the cells at index
                // i must already exist.
                try {setNumberFormat(dataSetX1[i]); formattedValue=numberFormat.format(dataSetX1[i]);
                    setNumberFormat(dataSetY1[i]); formattedY=numberFormat.format(dataSetY1[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if (mode==2){

            setNameField.setText(dataSetName2 );

            for ( int i=0; i<dataSetCount2; i++){
                try{setNumberFormat(dataSetX2[i]);formattedValue = numberFormat.format(dataSetX2[i]);
                    setNumberFormat(dataSetY2[i]);formattedY = numberFormat.format(dataSetY2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if (mode==3){

            setNameField.setText( dataSetName3 );


            for ( int i=0; i<dataSetCount3; i++){
                try{setNumberFormat(dataSetX3[i]);formattedValue = numberFormat.format(dataSetX3[i]);
                    setNumberFormat(dataSetY3[i]);formattedY = numberFormat.format(dataSetY3[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if (mode==4){

            setNameField.setText( dataSetName4 );

            for ( int i=0; i<dataSetCount4; i++){
                try{setNumberFormat(dataSetX4[i]);formattedValue = numberFormat.format(dataSetX4[i]);
                    setNumberFormat(dataSetY4[i]);formattedY = numberFormat.format(dataSetY4[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

        else if ( mode==5){

            setNameField.setText( dataSetName5 );

            for ( int i=0; i<dataSetCount5; i++){
                try{setNumberFormat(dataSetX5[i]);formattedValue = numberFormat.format(dataSetX5[i]);
                    setNumberFormat(dataSetY5[i]);formattedY = numberFormat.format(dataSetY5[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }

    }

    int hourValue;

    int allEmptyFlag;
    /**
     * Inserts an empty row directly below the touched row, for numeric data or the first slot of
     * date data. Touching the last row shows a toast instead, because currentRowIndex then equals
     * rowCount.
     */
    void addRowAndFocus() {

        if (activityMode==0||(activityMode==1&&mode==1)) {

            if (currentRowIndex < rowCount) {

                if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){

                    // A row is inserted only while rowCount is below maxRows: with maxRows
                    // 50, insertion stops once rowCount reaches 50 and the info toast is shown
                    // instead. The new row goes in at currentRowIndex, which shifts later rows
                    // down. So every label is rewritten as "1.", "2." and so on, and renumberRows
                    // resets the ids afterwards.
                    if (rowCount<=maxRows-1){table.addView(insertRow(currentRowIndex), currentRowIndex); resetRows();
                    for (int i=0; i<rowCount; i++){labelViews.get(i).setText((i+1)+".");} renumberRows();}
                    else{infoToast.setText(getString(R.string.t_d2wa_6_xxxx)); infoToast.show();}

                }

                else if ( appPackage.matches("com.zenmevan.loggraphstudiotemp")){}

                // After 500 ms the new row, now at index currentRowIndex, is brought into view
                // through its y cell and its x cell takes the cursor; in the temp package no row
                // was inserted and the existing row at that index is focused.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null) {currentFocus.clearFocus();}
                        xInputs.get(currentRowIndex).getParent().requestChildFocus(yInputs.get(currentRowIndex),yInputs.get(currentRowIndex));
                        xInputs.get(currentRowIndex).requestFocus();
                    }}, 500);

            }

            else {centerToast.setText(getString(R.string.t_d2wa_10_xxxx)); centerToast.show(); View currentFocus = getCurrentFocus();

                // Touching the last row only shows the toast and hides the keyboard.
                if (currentFocus != null) {InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);}}}}

    String currentSetName;
    TextView leftView;
    int edgePadding;
    int fullWidth2;
    int scaledWidth2;
    int scaledHeight2;
    String[]columnTexts;
    /**
     * Decides whether the clicked row may be deleted and opens the confirmation popup; the removal
     * itself happens in that popup's delete button.
     */
    void requestRowDelete() {

        if(!(vFlag==1&&wFlag==0&&xFlag==0&&yFlag==0&&zFlag==0&&aFlag==0&&bFlag==0&&cFlag==0)){

            if (vFlag==1){}

            else{if ((wFlag==1)||(xFlag==1)||(yFlag==1)||(zFlag==1)||(aFlag==1)||(bFlag==1)||(cFlag==1)){if (mode==1){}}}}

        // Only the main package acts; both branches below need popupOpen 0, so a second click
        // while the popup is open is ignored.
        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){

            if (vFlag==1&&wFlag==0&&xFlag==0&&yFlag==0&&zFlag==0&&aFlag==0&&bFlag==0&&cFlag==0){

                // With only vFlag set, the delete popup needs at least two rows and popupOpen 0.
                // Otherwise nothing happens.
                if (rowCount>=2) {if (popupOpen==0){showDeleteRowPopup();}}}

            else if (vFlag==0&&(wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1||bFlag==1||cFlag==1)){

                // The loop body runs once, with i = focusedRow - 1, and reads the clicked row's
                // two cells into cellX and cellY.
                for (int i=focusedRow-1; i<focusedRow; i++) {cellX = xInputs.get(i).getText().toString();cellY=yInputs.get(i).getText().toString();}

                if (String.valueOf(decimalSeparator).equals(",")&&activityMode==0){cellX=cellX.replace(",",".");}
                if (String.valueOf(decimalSeparator).equals(",")){cellY=cellY.replace(",",".");}

                // Only emptiness after trim is tested, so the comma replacement above does not
                // change the result. The delete popup opens only when both cells of the focused row
                // are empty and popupOpen is 0. Otherwise the warning toast is shown.
                if (cellX.trim().isEmpty()&&cellY.trim().isEmpty()){if (popupOpen==0){showDeleteRowPopup();}}

                else{warningToast.setText(getString(R.string.t_d2wa_5_xxxx)); warningToast.show();}}}

        else if (appPackage.matches("com.zenmevan.loggraphstudiotemp")){}}

    int countA;
    void reservedHook() {


    }

    /**
     * Gives the row, label, both cells and delete button of each row the id of its 1-based
     * position, which the listeners turn back into a row. It must run after every add, insert or
     * removal: deleting row 2 of 4 gives the old rows 3 and 4 the ids 2 and 3.
     */
    void renumberRows() {
        for (int i = 0; i < rowCount; i++) {TableRow row = rows.get(i);row.setId(i + 1);labelViews.get(i).setId(i + 1);xInputs.get(i).setId(i + 1);yInputs.get(i).setId(i + 1);deleteButtons.get(i).setId(i + 1);}}


    int baseCounter;

    /**
     * Same effect as refreshTableFromSet: copies the slot chosen by mode into the set name field
     * and the cells, formatting each value with setNumberFormat; the cells must cover the slot's
     * count.
     */
    void refreshTableFromSetTwo() {
        if (mode==1) {
            setNameField.setText(dataSetName1);
            for (int i=0; i<dataSetCount1; i++) {try {setNumberFormat(dataSetX1[i]); formattedValue=numberFormat.format(dataSetX1[i]);
                        setNumberFormat(dataSetY1[i]); formattedY=numberFormat.format(dataSetY1[i]);
                        xInputs.get(i).setText(formattedValue);
                        yInputs.get(i).setText(formattedY);}
            catch (NumberFormatException e) {
                }
            }
        }

        else if (mode==2)
        {
            setNameField.setText( dataSetName2  );

            for ( int i=0; i<dataSetCount2; i++){
                try{setNumberFormat(dataSetX2[i]);formattedValue = numberFormat.format(dataSetX2[i]);
                    setNumberFormat(dataSetY2[i]);formattedY = numberFormat.format(dataSetY2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }
            }

        }else if (mode==3){
            setNameField.setText( dataSetName3 );


            for ( int i=0; i<dataSetCount3; i++){
                try{setNumberFormat(dataSetX3[i]);formattedValue = numberFormat.format(dataSetX3[i]);
                    setNumberFormat(dataSetY3[i]);formattedY = numberFormat.format(dataSetY3[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }else if (mode==4){
            setNameField.setText( dataSetName4 );

            for ( int i=0; i<dataSetCount4; i++){
                try{setNumberFormat(dataSetX4[i]);formattedValue = numberFormat.format(dataSetX4[i]);
                    setNumberFormat(dataSetY4[i]);formattedY = numberFormat.format(dataSetY4[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        }else if ( mode==5){

            setNameField.setText( dataSetName5 );

            for ( int i=0; i<dataSetCount5; i++){
                try{setNumberFormat(dataSetX5[i]);formattedValue = numberFormat.format(dataSetX5[i]);
                    setNumberFormat(dataSetY5[i]);formattedY = numberFormat.format(dataSetY5[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }
    }


    /**
     * Same effect as refreshTableFromSetTwo, slot by slot.
     */
    void refreshTableFromSetThree() {
        if (mode==1) {
            setNameField.setText(dataSetName1);
            for (int i=0; i<dataSetCount1; i++) {try {setNumberFormat(dataSetX1[i]); formattedValue=numberFormat.format(dataSetX1[i]);
                        setNumberFormat(dataSetY1[i]); formattedY=numberFormat.format(dataSetY1[i]);
                        xInputs.get(i).setText(formattedValue);
                        yInputs.get(i).setText(formattedY);}
            catch (NumberFormatException e) {
                }
            }
        }

        else if (mode==2)
        {
            setNameField.setText( dataSetName2  );

            for ( int i=0; i<dataSetCount2; i++){
                try{setNumberFormat(dataSetX2[i]);formattedValue = numberFormat.format(dataSetX2[i]);
                    setNumberFormat(dataSetY2[i]);formattedY = numberFormat.format(dataSetY2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }
            }

        }

        else if (mode==3){
            setNameField.setText( dataSetName3 );


            for ( int i=0; i<dataSetCount3; i++){
                try{setNumberFormat(dataSetX3[i]);formattedValue = numberFormat.format(dataSetX3[i]);
                    setNumberFormat(dataSetY3[i]);formattedY = numberFormat.format(dataSetY3[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }

        else if (mode==4){
            setNameField.setText( dataSetName4 );

            for ( int i=0; i<dataSetCount4; i++){
                try{setNumberFormat(dataSetX4[i]);formattedValue = numberFormat.format(dataSetX4[i]);
                    setNumberFormat(dataSetY4[i]);formattedY = numberFormat.format(dataSetY4[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }

        } else if ( mode==5){

            setNameField.setText( dataSetName5 );

            for ( int i=0; i<dataSetCount5; i++){
                try{setNumberFormat(dataSetX5[i]);formattedValue = numberFormat.format(dataSetX5[i]);
                    setNumberFormat(dataSetY5[i]);formattedY = numberFormat.format(dataSetY5[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {
                }

            }
        }

    }

    /**
     * Same effect as refreshTableFromSet, written more compactly.
     */
    void refreshTableFromSetFour() {
        if (mode==1) {setNameField.setText(dataSetName1);
            for (int i=0; i<dataSetCount1; i++) {try {setNumberFormat(dataSetX1[i]); formattedValue=numberFormat.format(dataSetX1[i]);
                        setNumberFormat(dataSetY1[i]); formattedY=numberFormat.format(dataSetY1[i]);
                        xInputs.get(i).setText(formattedValue);
                        yInputs.get(i).setText(formattedY);}
            catch (NumberFormatException e) {}}}

        else if (mode==2)
        {setNameField.setText( dataSetName2  );
            for ( int i=0; i<dataSetCount2; i++){
                try{setNumberFormat(dataSetX2[i]);formattedValue = numberFormat.format(dataSetX2[i]);
                    setNumberFormat(dataSetY2[i]);formattedY = numberFormat.format(dataSetY2[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

        else if (mode==3){
            setNameField.setText( dataSetName3 );

            for ( int i=0; i<dataSetCount3; i++){
                try{setNumberFormat(dataSetX3[i]);formattedValue = numberFormat.format(dataSetX3[i]);
                    setNumberFormat(dataSetY3[i]);formattedY = numberFormat.format(dataSetY3[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

        else if (mode==4){
            setNameField.setText( dataSetName4 );

            for ( int i=0; i<dataSetCount4; i++){
                try{setNumberFormat(dataSetX4[i]);formattedValue = numberFormat.format(dataSetX4[i]);
                    setNumberFormat(dataSetY4[i]);formattedY = numberFormat.format(dataSetY4[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

        else if ( mode==5){setNameField.setText( dataSetName5 );
            for ( int i=0; i<dataSetCount5; i++){
                try{setNumberFormat(dataSetX5[i]);formattedValue = numberFormat.format(dataSetX5[i]);
                    setNumberFormat(dataSetY5[i]);formattedY = numberFormat.format(dataSetY5[i]);
                    xInputs.get(i).setText(formattedValue);
                    yInputs.get(i).setText(formattedY);}
                catch (NumberFormatException e) {}}}

    }

    int hourTextSize;
    int dateTextSize;
    /**
     * Shows the help text in a popup 80% of the screen width. Being focusable and
     * outside-touchable, it closes on a tap outside as well as on its OK button; in the temp
     * package the message keeps the layout's own text.
     */
    void showHelpPopup() {
        View popupView = ((LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.oudr1, null);
        final PopupWindow popupWindow=new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int deviceWidth=getResources().getDisplayMetrics().widthPixels;
        popupWindow.setWidth( (int)(deviceWidth*0.80f));

        TextView messageView=popupView.findViewById(R.id.mnbvw6qw);
        messageView.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        messageView.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){messageView.setText( Html.fromHtml( getResources().getString(R.string.pu_d2wa_7_xxxx)));}
        else if (appPackage.matches("com.zenmevan.loggraphstudiotemp")){}

        Button okButton=popupView.findViewById(R.id.mnbvw7qw);
        okButton.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        okButton.setTypeface(null, Typeface.BOLD);
        okButton.setVisibility(View.VISIBLE);
        okButton.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v) {popupWindow.dismiss();}});
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0,0);}

    /**
     * The clear confirmation is neither focusable nor outside-touchable, so only its two buttons
     * close it; confirm runs clearEntries before dismissing.
     */
    void showClearConfirmPopup() {
        View popupView = ((LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ghdrp6, null);
        final PopupWindow popupWindow=new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView messageView=popupView.findViewById(R.id.bnrtjka4qw);
        messageView.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        messageView.setTextSize(COMPLEX_UNIT_PX, cellTextSize);
        if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")){messageView.setText(getString(R.string.pu_d2wa_2a_xxxx));}
        else if (appPackage.matches("com.zenmevan.loggraphstudiotemp")){}

        Button confirmButton=popupView.findViewById(R.id.bnrtjka5qw);confirmButton.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        confirmButton.setTypeface(null, Typeface.BOLD);
        Button cancelButton=popupView.findViewById(R.id.bnrtjka6qw);
        cancelButton.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        cancelButton.setTypeface(null, Typeface.BOLD);
        confirmButton.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v) {clearEntries();

                popupWindow.dismiss();}});
        cancelButton.setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v) {popupWindow.dismiss();}});
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0,0);}

    int leftGap2;
    /**
     * Clears the set name and every cell when any of them holds text, then moves the cursor to the
     * first empty cell; when they are all empty already, it only shows a warning in the main
     * package.
     */
    void clearEntries() {
        allEmptyFlag = 0;
        // The scan stops at the first row with any text and leaves allEmptyFlag 0; when every row
        // is empty it ends at 1. With no rows it stays 0, so the clear runs.
        for (int i = 0; i < rowCount; i++) {String valuex = String.valueOf(xInputs.get(i).getText()).trim();
            String valueY = String.valueOf(yInputs.get(i).getText()).trim();
            if (String.valueOf(decimalSeparator).equals(",") && activityMode == 0) {valuex = valuex.replace(",", ".");}
            if (String.valueOf(decimalSeparator).equals(",")) {valueY = valueY.replace(",", ".");}
            if (!valuex.isEmpty() || !valueY.isEmpty()) {allEmptyFlag = 0;break;}else {allEmptyFlag = 1;}}

        String string1;
        String string2;
        String string3;

        //Data Set Name

        string1=String.valueOf( setNameField.getText()).trim();

        // A non-empty set name also allows the clear, even when every cell is empty.
        if (!string1.isEmpty()){allEmptyFlag = 0;}

        if (allEmptyFlag==0){

            // Trimming a single space leaves no characters, so the name and every cell are
            // emptied.
            string1=" ".trim();
            string2=" ".trim();
            string3=" ".trim();

            setNameField.setText(string1);

            for (int i=0; i<rowCount ; i++){

                // firstColumnTexts and yTexts are emptied too, so they match the cells until the
                // next parse.
                firstColumnTexts[i]=string2;
                yTexts[i]=string3;

                xInputs.get(i).setText(firstColumnTexts[i]);
                yInputs.get(i).setText(yTexts[i]);

            }

            // Set to 1 after clearing, recording that the table is now empty; onSaveInstanceState
            // saves it.
            allEmptyFlag=1;

            // focusFirstEmptyField below runs first and sets the y cells' IME actions; this
            // runnable runs 200 ms later, clears whatever focus is left and brings the anchor into
            // view.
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

    /**
     * Replaces the table with one empty row numbered 1 and fresh lists, then renumbers ids and
     * runs focusFirstEmptyField; resetRows hides that single row's delete button.
     */
    void resetTable() {table.removeAllViews();rows = new ArrayList<>();xInputs = new ArrayList<>();yInputs = new ArrayList<>();
        labelViews = new ArrayList<>();deleteButtons = new ArrayList<>();table.addView(appendRow());resetRows();
        labelViews.get(0).setText("1.");
        // This runs after createFirstField, so in the editable cases the x cell is focusable even
        // for date data beyond slot 1; in the locked case it is made unfocusable.
        if (appPackage.matches("com.zenmevan.loggraphstudiotemp")||(appPackage.matches("com.zenmevan.abhimon2ddataplotter")&&vFlag==1&&wFlag==0&&xFlag==0&&yFlag==0&&zFlag==0&&aFlag==0&&bFlag==0&&cFlag==0)){if (activityMode==0||activityMode==1){xInputs.get(0).setFocusable(true);}}
        else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter")&&vFlag==0&&(wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1||bFlag==1||cFlag==1)){xInputs.get(0).setFocusable(false);}

        renumberRows();focusFirstEmptyField();}

    /**
     * Asks whether to fill the x column from the previous slot; confirm runs
     * prefillXFromPreviousSet.
     */
    void showPrefillPopup() {
        View popupView = ((LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pob3as2, null);
        final PopupWindow popupWindow=new PopupWindow(popupView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView messageView=popupView.findViewById(R.id.lq2snkcr3);messageView.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        messageView.setTextSize(COMPLEX_UNIT_PX, cellTextSize);messageView.setText(getString(R.string.pu_d2wa_9_xxxx));
        Button confirmButton=popupView.findViewById(R.id.lq2snkcr4);confirmButton.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        confirmButton.setTypeface(null, Typeface.BOLD);

        Button cancelButton=popupView.findViewById(R.id.lq2snkcr5);cancelButton.setTextSize(COMPLEX_UNIT_PX, buttonTextSize);
        cancelButton.setTypeface(null, Typeface.BOLD);

        // prefillCheck stays disabled while this popup is open. Both buttons uncheck it, enable it
        // again and set the orientation back to unspecified.
        prefillCheck.setEnabled(false);

        confirmButton.setOnClickListener(new View.OnClickListener()
        {@Override public void onClick(View v)
        {prefillXFromPreviousSet();prefillCheck.setChecked(false);prefillCheck.setEnabled(true);
                // The orientation is released 500 ms after a confirm, and at once on cancel.
                new Handler().postDelayed(new Runnable() {@Override public void run() {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);}}, 500);
            popupWindow.dismiss();}});

        cancelButton.setOnClickListener(new View.OnClickListener()
        {@Override public void onClick(View v)
        {setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);prefillCheck.setEnabled(true);
      prefillCheck.setChecked(false);popupWindow.dismiss();}});
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0,0);}

	/**
	 * x texts exactly as typed, saved in date mode so a restore puts the dates back as the user
	 * wrote them.
	 */
	String[] typedDateTexts;
	String[] nameArray;
	/** Number of data rows currently in the table. */
	int rowCount;
	/** Margin applied around the table cells. */
	int cellMargin;
	/**
	 * Layout parameters assigned to the column that holds the numbered labels.
	 */
	TableRow.LayoutParams labelParams;
	/**
	 * Layout parameters assigned to the column that holds the delete buttons.
	 */
	TableRow.LayoutParams buttonParams;
	/**
	 * Vertical padding applied to the input cells.
	 */
	int cellPadding;
	/** Numbered label most recently created for a row. */
	TextView labelView;
	/** Delete button most recently created for a row. */
	ImageButton deleteButton;
	/** Package name of the running application. */
	String appPackage;
	/**
	 * Decimal separator that the current locale expects.
	 */
	char decimalSeparator;
	/** Screen height in pixels. */
	int screenHeightPx;
	/**
	 * Selects the saved data set that prefillXFromPreviousSet loads. Values 2 to 5 each pick a pair of arrays
	 * and a count. 1 and any other value load nothing. In date mode, x editing and delete buttons
	 * are kept only when this is 1.
	 */
	int mode;
	int densityDpi;
	/**
	 * Toast instance that displays brief informational messages, for example when
	 * the maximum number of entries has been reached.
	 */
	Toast infoToast;
	/** Screen width in inches. */
	double widthInches;
	/** Screen height in inches. */
	double heightInches;
	/** Screen diagonal in inches. */
	double diagonalInches;
	/** Numeric formatter used to display the values in the table. */
	DecimalFormat numberFormat;
	/** Name of the drawable used as the background of the input cells. */
	String backgroundName;
	/** String representation of a data value prepared for display. */
	String formattedValue;
	TextView titleText;
	double[] previousSetXValues;
	ArrayList<String> entryList;
	private Chronometer chronometer;
	String extensionText;
	TextView statusText;
	/** 1 when the x-values are dates, 0 for plain numbers. */
	int activityMode;
	String formulaString;
	double[] set1XValues;
	/** Screen height in pixels. */
	float measuredHeight;
	/** Screen width in pixels. */
	float measuredWidth;
	/** Formatter that converts date values into text. */
	SimpleDateFormat dateFormat;
	FileOutputStream outputStream;
	double[] set1YValues;
	int set2Count;
	float verticalInches;
	float horizontalInches;
	double[] set2XValues;
	/** Text size in pixels of the input cells. */
	float cellTextSize;
	double[] set2YValues;
	int set3Count;
	/** Text size in pixels of button captions. */
	float buttonTextSize;
	/**
	 * Reference to the main TableLayout that holds the editable rows.
	 */
	TableLayout table;
	/** Text size in pixels of the numbered labels. */
	float labelTextSize;
	double[] set3XValues;
	double[] set3YValues;
	double[] set4XValues;
	TableRow.LayoutParams secondFieldParams;
	double[] set4YValues;
	EditText firstField;
	double[] dyDis5;
	EditText secondField;
	double[] dzDis5;
	String[] textArray;
	/**
	 * Collection of EditText widgets used for the x-value input fields.
	 */
	List<EditText> xInputs = new ArrayList<>();
	/**
	 * Collection of EditText widgets used for the y-value input fields.
	 */
	List<EditText> yInputs = new ArrayList<>();
	int rFlag;
	int vFlag;
	/**
	 * Collection of TextView widgets used for the numbered labels in the first column.
	 */
	List<TextView> labelViews;
	/**
	 * Maximum number of data rows the user may enter.
	 */
	int maxRows;
	/**
	 * Resource id of the drawable used as the background of the input cells.
	 */
	int backgroundResId;
	/**
	 * Row count and x values of the slot before the current one, set by prefillXFromPreviousSet
	 * for modes 2 to 5.
	 */
	int previousSetCount;
	/** 1 when external storage is mounted writable, 0 otherwise. */
	int storageWritable;
	String pathText;
	/** Values closer to zero than this are shown as plain decimals. */
	double zeroThreshold;
	TextView.OnEditorActionListener firstEditorListener;
	TextView.OnEditorActionListener secondEditorListener;

	/**
	 * Appends an empty row at the end, relabels and renumbers every row, and puts the cursor in
	 * the new last row's x cell; in the temp package no row is added but the cursor still moves.
	 */
	void addRow() {

		if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
			// Adds a row only while rowCount is below maxRows. For example, a limit of 50
			// allows rows while rowCount is 0 to 49, and the toast appears from 50 on.
			if(rowCount<=maxRows-1) {
				// appendRow builds the row and grows the five lists; resetRows then recomputes
				// rowCount and reallocates the value arrays, which clears any parsed values.
				table.addView(appendRow());
				resetRows();
				for(int i=0; i<rowCount; i++) {
					labelViews.get(i).setText((i+1)+".");
				}
				renumberRows();
			}
			else { 
				infoToast.setText(getString(R.string.t_d2wa_6_xxxx));
				infoToast.show();
			}		
		}
		else if(appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
		}			
		// focusFirstEmptyField updates the y cells' IME actions; the focus it set is then cleared,
		// so the cursor ends in the last row's x cell.
		focusFirstEmptyField();
		View current = getCurrentFocus();
		if(current != null) {
			current.clearFocus();
		}
		xInputs.get(rowCount-1).requestFocus();
	}
	
	/**
	 * Builds one row with its label, x cell, y cell and delete button in that order and appends it
	 * to rows; each factory appends its view to its own list, so the five lists grow together.
	 * Callers add the row to the table and then call resetRows and renumberRows.
	 */
	TableRow appendRow() {
		dataRow = new TableRow(this);
		dataRow.setGravity(Gravity.CENTER_HORIZONTAL);
		dataRow.setWeightSum(1.0f);
		dataRow.addView(createLabelView());
		dataRow.addView(createFirstField());
		dataRow.addView(createSecondField());
		dataRow.addView(createDeleteButton());
		rows.add(dataRow);		
		return dataRow;
	}
	
	/**
	 * Takes the row at index out of all five lists and returns it, so the caller can remove its
	 * views from the table; rowCount changes only when resetRows runs afterwards.
	 */
	TableRow removeRow(int index) {
		dataRow = rows.get(index);
		xInputs.remove(index);
		yInputs.remove(index);
		labelViews.remove(index);
		deleteButtons.remove(index);
		rows.remove(index);
		return dataRow;
	}

	/**
	 * Each create*(index) call inserts at index in its own list, just as rows does, so index
	 * may be at most the current list size.
	 */
	TableRow insertRow(int index) {
		if (index < rows.size()) dataRow = rows.get(index);
		dataRow = new TableRow(this);
		dataRow.setGravity(Gravity.CENTER_HORIZONTAL);
		dataRow.setWeightSum(1.0f);
		dataRow.addView(createLabelView(index));			
		dataRow.addView(createFirstField(index));
		dataRow.addView(createSecondField(index));
		dataRow.addView(createDeleteButton(index));
		// rows.add(index, ...) shifts the later rows down by one, matching the insert into the
		// other four lists.
		rows.add(index, dataRow);
		return dataRow;
	}
	
	/** Measures the screen in pixels and, through the density, in inches. */
	void measureDisplay() {
		// For example 1080 by 1920 pixels at 480 dpi give 2.25 by 4 inches and a diagonal of about
		// 4.59 inches.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeightPx = metrics.heightPixels;
		

		densityDpi = metrics.densityDpi;
		
		widthInches = (double) screenWidth / densityDpi;
		heightInches = (double) screenHeightPx / densityDpi;
		
		diagonalInches = Math.sqrt(Math.pow(widthInches, 2.0) 
				+ Math.pow(heightInches, 2.0));
	}
		
	/**
	 * Like measureDisplay but divides by the separate x and y densities, which can differ from
	 * densityDpi; 1920 pixels at a ydpi of 480 give 4 inches.
	 */
	void measureScreen() {
		DisplayMetrics metrics = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		measuredHeight = metrics.heightPixels;
		measuredWidth = metrics.widthPixels;
		verticalInches = metrics.heightPixels / metrics.ydpi;
		horizontalInches = metrics.widthPixels / metrics.xdpi;
	}
	
    /**
     * Reads the default locale's decimal separator, which the cell key listeners and every parse
     * read. When getInstance returns another NumberFormat type the field keeps its default char,
     * which is neither '.' nor ',', so no comma handling applies.
     */
    void detectDecimalSeparator() {
        NumberFormat format = NumberFormat.getInstance();
        if (format instanceof DecimalFormat) {
            decimalSeparator = ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator();
        }
    }
        
	/**
	 * storageWritable is 1 only for MEDIA_MOUNTED; read-only media and every other state give 0,
	 * which the save methods answer with an error toast.
	 */
	void checkExternalStorage() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			storageWritable=1;
		}
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)){
			storageWritable=0;
		}
		else {
			storageWritable=0;
		}
	}
	
	/**
	 * Explains decimal entry to users of comma locales; onCreate shows it only on the first
	 * creation. Focusable and outside-touchable, it closes on a tap outside or on OK.
	 */
	void showDecimalCommaHint() {
	        final Context context = getBaseContext();

	        LayoutInflater inflater = (LayoutInflater) context
	                .getSystemService(LAYOUT_INFLATER_SERVICE);
	        final View layout = inflater.inflate(R.layout.rktc4w1,
	                null);
	        
	        final PopupWindow popup = new PopupWindow(layout,
	                LinearLayout.LayoutParams.WRAP_CONTENT,
	                LinearLayout.LayoutParams.WRAP_CONTENT);
	        
	        popup.setOutsideTouchable(true);
			popup.setFocusable(true);
			popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			int width = getResources().getDisplayMetrics().widthPixels;
			popup.setWidth((int) (width * 0.8f));

	        TextView instructionText = 
	        	layout.findViewById(R.id.la1aaluw6x2);
	        instructionText.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
	        instructionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
	        instructionText.setText(Html.fromHtml(getString(R.string.d2wa_xxxx_keyboard_comma_issue)));
	        
	        Button okButton = 
	        	layout.findViewById(R.id.la1aaluw7x2);
	        okButton.setVisibility(View.VISIBLE);
	        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
	       	              
	        okButton.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                popup.dismiss();
	            }
	        });
	       
	          popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
	          
	}

	/**
	 * Confirms a full reset: OK rebuilds the table with one empty row and scrolls back to the
	 * anchor. The popup is not focusable, so only its buttons close it.
	 */
	void showResetDialog() {
		
        final Context context = getBaseContext();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.rrty6e1,
                null);
        
        final PopupWindow popup = new PopupWindow(layout,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        
        TextView instructionText = 
        	layout.findViewById(R.id.lq2snkcr6);
        instructionText.setTypeface(Typeface.create("SANS", Typeface.ITALIC)); 
        instructionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize);
        instructionText.setText(getString(R.string.pu_d2wa_10_xxxx));
        
        Button okButton = 
        	layout.findViewById(R.id.lq2snkcr7);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        okButton.setTypeface(null, Typeface.BOLD);
        
        Button cancelButton = 
            	layout.findViewById(R.id.lq2snkcr8);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        cancelButton.setTypeface(null, Typeface.BOLD);
                
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	resetTable();
            	scrollToAnchor();
                popup.dismiss();
            }
        });
        
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        
           popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
	}

	/**
	 * For modes 2 to 5 rebuilds the table at the previous slot's size with its x values and empty
	 * y cells; mode 1 and any other value leave the table as it is.
	 */
	void prefillXFromPreviousSet() {

		switch (mode) {
		case 1: {
			break;
		}
		case 2: {
			// Slot n - 1 supplies the values: mode 2 reads set1, mode 3 set2, and so on. clone
			// needs that slot's arrays to be non-null, so the previous slot must have been stored.
			previousSetCount = set1Count;
			previousSetXValues= new double[previousSetCount];

			double[] yValues = new double[previousSetCount];
			previousSetXValues = set1XValues.clone();
			yValues = set1YValues.clone();
			break;
		}

		case 3: {
			previousSetCount =set2Count;
			previousSetXValues= new double[previousSetCount];

			double[] yValues = new double[previousSetCount];
			previousSetXValues = set2XValues.clone();
			yValues = set2YValues.clone();
			break;
		}

		case 4: {
			previousSetCount =set3Count;
			previousSetXValues= new double[previousSetCount];

			double[] yValues = new double[previousSetCount];
			previousSetXValues = set3XValues.clone();
			yValues = set3YValues.clone();
			break;
		}

		case 5: {
			previousSetCount =set4Count;
			previousSetXValues= new double[previousSetCount];

			double[] yValues = new double[previousSetCount];
			previousSetXValues = set4XValues.clone();
			yValues = set4YValues.clone();
			break;
		}
		default: {
			break;
		}
		}

        if((mode==2) || (mode==3) || (mode==4) || (mode==5)) {
        	// buildRows drops the current rows before the x values are written into the new ones.
        	buildRows(previousSetCount);

        	for(int i=0; i<previousSetCount; i++) {
        		try{				
        			setNumberFormat(previousSetXValues[i]);
        			formattedValue = numberFormat.format(previousSetXValues[i]);

					// In date mode the x cell shows the date formatted with dateFormat instead of
					// the number.
					if(activityMode == 1) {
						long t = (long) previousSetXValues[i];
						Date date = new Date(t);
						formattedValue = dateFormat.format(date);					
					}
						
					xInputs.get(i).setText(formattedValue);
					// For date data the copied x cells are made unfocusable, so only the y column
					// is edited; numeric x cells stay editable, and in the locked case none can be
					// focused.
					if(appPackage.matches("com.zenmevan.loggraphstudiotemp")
					|| (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1
					&& wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0
					&& cFlag==0)) {
						if(activityMode==0) {
							xInputs.get(i).setFocusable(true);
						}
						else if(activityMode==1) {
							xInputs.get(i).setFocusable(false);
						}
						
					}
					else if(appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==0
					&& (wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1||bFlag==1||cFlag==1)) {
						xInputs.get(i).setFocusable(false);
					}   				
        		} 
				catch(NumberFormatException nfe){
        		}        	 
        	}

        	// renumberRows gives the new views their ids, which buildRows does not set.
        	renumberRows();
        }

        // The cursor goes to the first empty cell, which is row 1's y cell when the previous slot
        // had values, and the keyboard is toggled open.
        focusFirstEmptyField();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
          	   .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}
	
	/**
	 * Rebuilds the table with count empty rows, numbered from 1.
	 */
	void buildRows(int count) {
		// The table and all five lists are replaced, so every view of the old rows is dropped.
		table.removeAllViews();
		rows = new ArrayList<TableRow>();
		xInputs = new ArrayList<EditText>();
		yInputs = new ArrayList<EditText>();
		labelViews = new ArrayList<TextView>();
		deleteButtons= new ArrayList<ImageButton>();
		for(int i=0; i<count; i++) {
			table.addView(appendRow());
			labelViews.get(i).setText((i+1)+".");
		}
		// resetRows runs once after the loop and reads deleteButtons.get(0), so count must be at
		// least 1. Ids are not set here; callers follow with renumberRows.
		resetRows();
	}
	
	/**
	 * Builds the x cell for insertRow; it matches the no-argument createFirstField except that it
	 * inserts into xInputs at index instead of appending.
	 */
	EditText createFirstField(int index) {
		firstField = new EditText(this);
		
		firstFieldParams = 
			new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
		// The weights 0.1 label, 0.4 x, 0.4 y and 0.1 button add up to the row's weightSum of 1.0;
		// with width 0 the weights alone split the row.
		firstFieldParams.weight = 0.4f;
		firstFieldParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
		firstField.setLayoutParams(firstFieldParams);
		firstField.setPadding(cellMargin, cellPadding, cellMargin, cellPadding);

		// Cell text is capped at 40 characters by the length filter.
		int maxLength = 40;
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxLength);
		firstField.setFilters(filterArray);
		
		if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
			// getIdentifier looks up backgroundName as a drawable of this package; a name with no
			// match gives 0.
			backgroundResId = 
				getResources().getIdentifier(backgroundName, "drawable", getPackageName());
			firstField.setBackgroundResource(backgroundResId);
		}
		else if(appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
		}

		firstField.setGravity(Gravity.CENTER_HORIZONTAL);

		if(!appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
			if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
				if(vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0
						&& aFlag==0 && bFlag==0  && cFlag==0) {
					firstField.setTextColor(getResources().getColor(R.color.colour2));
				}
				else if(vFlag==0 && (wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1
						||bFlag==1||cFlag==1)) {
					firstField.setTextColor(
							getResources().getColor(R.color.colour_gray_4a));
				}
			}
		}

		firstField.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
		firstField.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize);	
		
		if(appPackage.matches("com.zenmevan.loggraphstudiotemp")  
			|| (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 
			&& wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 
			&& cFlag==0) 	
			){		
			// Only numeric mode gets a numeric input type on the x cell; date x cells keep the
			// default text input, so dates with letters or separators can be typed.
			if(activityMode==0) {
				firstField.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL
						| InputType.TYPE_NUMBER_FLAG_SIGNED);
                // With a comma separator only the characters 0 to 9, comma and minus are accepted.
                if(!String.valueOf(decimalSeparator).equals(".")) {
                	if(String.valueOf(decimalSeparator).equals(",")) {
                		firstField.setKeyListener(
                			DigitsKeyListener.getInstance("0123456789,-"));
                	}
                }
			}

			firstField.setHint("");
				
			// x cells take focus for numeric data and for the first slot of date data; later date
			// slots get their x values from the previous slot and cannot be focused.
			if(activityMode==0) {
				firstField.setFocusable(true);
			}
			else if(activityMode==1) {
				if(mode==1) {
					firstField.setFocusable(true);
				}
				else if(mode>1) {
					firstField.setFocusable(false);
				}
			}
		}
		else if(appPackage.matches("com.zenmevan.abhimon2ddataplotter") 
			&& vFlag==0 && (wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1
						||bFlag==1||cFlag==1)) {
			// In the locked case the keyboard is disabled for numeric data and the cell cannot
			// take focus in either mode.
			if(activityMode==0) {
				firstField.setInputType(InputType.TYPE_NULL);
			}
			firstField.setFocusable(false);
		}

		// The x cell offers Next, which xCellEditorListener answers by moving to the next gap.
		firstField.setSingleLine();
		firstField.setImeOptions(
			EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
		firstField.setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
		firstField.setOnTouchListener(new FirstFieldTouchListener()); 
		firstField.setOnEditorActionListener(xCellEditorListener);	
		xInputs.add(index, firstField);
		return firstField;
	}
	
	/**
	 * Builds the y cell for insertRow; it matches the no-argument createSecondField except for the
	 * insertion index.
	 */
	EditText createSecondField(int index) {
		secondField = new EditText(this);
		
		secondFieldParams = 
			new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
		secondFieldParams.weight = 0.4f;
		secondFieldParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
		secondField.setLayoutParams(secondFieldParams);
		secondField.setPadding(cellMargin, cellPadding, cellMargin, cellPadding);
		
		int maxLength = 40;
		InputFilter[] filterArray0 = new InputFilter[1];
		filterArray0[0] = new InputFilter.LengthFilter(maxLength);
		secondField.setFilters(filterArray0);
		
		if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
			backgroundResId = 
				getResources().getIdentifier(backgroundName, "drawable", getPackageName());
			secondField.setBackgroundResource(backgroundResId);
		}
		else if(appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
		}
		
		secondField.setGravity(Gravity.CENTER_HORIZONTAL);			
		
		if(!appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
			if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
				if(vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 
					&& bFlag==0  && cFlag==0) {
					secondField.setTextColor(getResources().getColor(R.color.colour2));
				}
				else if(vFlag==0 && (wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1
					||bFlag==1||cFlag==1)) {
					secondField.setTextColor(
						getResources().getColor(R.color.colour_gray_4a));
				}
			}
		}			
		
		secondField.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
		secondField.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize);
		secondField.setOnTouchListener(new SecondFieldTouchListener());
		secondField.setSingleLine();
		// y cells start with Done; focusFirstEmptyField and the editor listeners later switch
		// every y cell but the last to Next.
		secondField.setImeOptions(
			EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		secondField.setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
		
		// In the locked case the y cell gets no keyboard; in the editable cases it accepts signed
		// decimals, with the comma key listener in comma locales, and can take focus.
		if(!appPackage.matches("com.zenmevan.loggraphstudiotemp")
		&& !(appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1
		&& wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0	&& aFlag==0	
		&& bFlag==0 && cFlag==0)) {
			if((appPackage.matches("com.zenmevan.abhimon2ddataplotter")) && vFlag==0
			&& (wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1||bFlag==1||cFlag==1)) {
				secondField.setInputType(InputType.TYPE_NULL);
			}
		}	
		else {
			secondField.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL
					| InputType.TYPE_NUMBER_FLAG_SIGNED);			

            if(!String.valueOf(decimalSeparator).equals(".")) {
            	if(String.valueOf(decimalSeparator).equals(",")) {
            		secondField.setKeyListener(
            			DigitsKeyListener.getInstance("0123456789,-"));
            	}
            }

			secondField.setHint("");
			secondField.setFocusable(true);
		}			
		secondField.setOnEditorActionListener(yCellEditorListener);
		yInputs.add(index, secondField);
		return secondField;
	}
	
	/**
	 * Builds the delete button for insertRow, inserted into deleteButtons at index.
	 */
	ImageButton createDeleteButton(int index) {	
        deleteButton = new ImageButton(this);
        buttonParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 0.1f;
        buttonParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
        buttonParams.gravity = Gravity.CENTER;
        deleteButton.setLayoutParams(buttonParams);
        
        // A width not larger than the height counts as portrait, so a square screen uses the
        // portrait icon.
        if(screenWidth<=screenHeightPx) {
        	deleteButton.setBackgroundResource(R.drawable.delete_icon_small_portrait);
        }
        else if(screenWidth>screenHeightPx) {
        	deleteButton.setBackgroundResource(R.drawable.delete_icon_small_landscape);
        }
        deleteButton.setOnClickListener(deleteButtonListener);
        
        // Delete buttons are visible only where rows can be removed: numeric data or the first
        // slot of date data.
        if(activityMode==0 || (activityMode==1 && mode==1)) {
        	deleteButton.setVisibility(View.VISIBLE);
        }
        else {
        	deleteButton.setVisibility(View.INVISIBLE);
        }
 		deleteButtons.add(index, deleteButton);
		return deleteButton;
	}
	
	/**
	 * Builds the number label for insertRow, inserted into labelViews at index; the caller sets
	 * its text.
	 */
	TextView createLabelView(int index) {
		labelView = new TextView(this);
		labelParams= 
			new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
		labelParams.weight = 0.1f;
		labelParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
		labelView.setLayoutParams(labelParams);
		labelView.setGravity(Gravity.CENTER_HORIZONTAL);
		labelView.setPadding(0, cellMargin, 0, cellMargin); 
		labelView.setTextColor(getResources().getColor(R.color.colour2));
		labelView.setTypeface(Typeface.create("DEFAULT", Typeface.NORMAL));
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
		labelViews.add(index, labelView);
		return labelView;
	}
	
	void checkPackage() {
		appPackage.matches("com.zenmevan.loggraphstudiotemp");
	}
	
	/** Bubble sort of the first dataSize values in ascending order. */
	void sortValues(int dataSize, double[] values) {
        // After pass p the p + 1 largest values sit at the end, so each inner loop stops one index
        // earlier: 3, 1, 2 becomes 1, 3, 2 and then 1, 2, 3. writeColumnsFile sorts setCounts this
        // way.
        for (int pass = 0; pass < dataSize - 1; pass++)
            {
            for (int idx = 0; idx <= dataSize -1 - pass - 1; idx++)
                {
                if (values[idx] > values[idx+1] )
                    {
                    double temp = values[idx+1];
                    values[idx+1] = values[idx];
                    values[idx] = temp;
                    }
                } 
            }		
	}
	
	/** Bubble sort of values in ascending order, moving the entries of pairedValues along. */
	void sortPairs(int dataSize, double[] values, double[] pairedValues) {
		// Same passes as sortValues, but every swap of values also swaps pairedValues at the same
		// two indices, so each pair stays together; both arrays need at least dataSize entries.
		for (int pass = 0; pass < dataSize-1; pass++)
		{
		 for (int idx = 0; idx <= dataSize -1 - pass - 1; idx++)
		   {
		   if (values[idx] > values[idx+1] )
		     {
		     double temp = values[idx+1];
		     double temp2 = pairedValues[idx+1];
		     values[idx+1] = values[idx];
		     pairedValues[idx+1] = pairedValues[idx];
		     values[idx] = temp;
		     pairedValues[idx] = temp2;
		     }
		   } 
		}		
	}
	
	/**
	 * Sets numberFormat for one value; callers format with it right away, because the next call
	 * replaces it.
	 */
	void setNumberFormat(double number) {
       // Values under 1e-6 in size use the exponent pattern unless they also lie strictly within
       // ±zeroThreshold, which shows them as plain decimals with one digit. Larger values keep up to
       // 6 digits, so 3.14159265 shows as 3.141593.
       if(Math.abs(number)<1e-06) {
        	// Tiny values use scientific notation with at most four fraction digits.
        	numberFormat = new DecimalFormat("00.#E+00");
        	numberFormat.setMaximumFractionDigits(4);
        	if((number>-zeroThreshold) && (number<zeroThreshold)){
            	numberFormat = new DecimalFormat("0.#");
            	numberFormat.setMaximumFractionDigits(1);
        	}        	
		}
		else {
        	numberFormat = new DecimalFormat("0.#");
        	numberFormat.setMaximumFractionDigits(6);
		}
		
	}

  /**
   * popupOpen is 1 while the delete popup is open, set when it opens and cleared by both of its
   * buttons; requestRowDelete opens no second popup while it is 1.
   */
  int lFlag, popupOpen;
  /**
   * X-column errors go to errorRowX and Y-column errors to errorRowY, both as 0-based rows. Read
   * them only when focusInXColumn or focusInYColumn is 1, because parseInputs never resets them.
   */
  int errorRowX, errorRowY, focusInXColumn, focusInYColumn, dateParseError, curveType;

  String collectionType;

  /**
   * Patterns loaded from a string array resource in onCreate; buildDateFormats turns each into a
   * SimpleDateFormat.
   */
  String[] datePatterns;
  /**
   * Top of anchorView, read in scrollToAnchor's layout callback and used by its delayed scroll
   * animation.
   */
  int scrollTarget;

    // Set next input position functional method
    void focusFirstEmptyField()
    {
        // Flag for an empty field having been found
        int nullFlag=0;
        // Grab current focused view
        View focusedView=getCurrentFocus();
        // If number of rows is '1'
        if (rowCount==1)
        {
            // Grab contents of both fields of row 1
            String xText=xInputs.get(0).getText().toString();
            // With a single row, a blank x takes the cursor, otherwise a blank y does; the y cell
            // offers Next while x is blank and Done once x is filled.
            String yText=yInputs.get(0).getText().toString();
            if (String.valueOf(decimalSeparator).equals(",") && activityMode==0){xText=xText.replace(",", ".");}
            if (String.valueOf(decimalSeparator).equals(",")) {yText=yText.replace(",", ".");}
            // If first field of row 1 is empty
            if (xText.trim().isEmpty())
            {
                // Clear focus on non-empty field
                if (focusedView != null) {focusedView.clearFocus();}
                // Move cursor to empty field
                xInputs.get(0).requestFocus();
            }
            // If first field of row 1 is not empty
            else
            {
                if (yText.trim().isEmpty())
                {
                    // Clear focus on non-empty field
                    if (focusedView != null) {focusedView.clearFocus();}
                    // Move cursor to empty field
                    yInputs.get(0).requestFocus();
                }
            }
            // If first field of row 1 is empty
            if (xText.trim().isEmpty())
            {
                yInputs.get(0).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                //noinspection ConstantConditions
                yInputs.get(0).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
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
            for(int rowNumber=1; rowNumber<=rowCount-1; rowNumber++)
            {
                // Grab contents in first and second fields of row 'rowNumber'
                String xText=xInputs.get(rowNumber-1).getText().toString();
                // Rows before the last are scanned top-down; the first blank x, or blank y when x
                // is filled, takes the cursor and ends the scan with nullFlag 1.
                String yText=yInputs.get(rowNumber-1).getText().toString();
                if (String.valueOf(decimalSeparator).equals(",") && activityMode==0) {xText=xText.replace(",", ".");}
                if (String.valueOf(decimalSeparator).equals(",")) {yText=yText.replace(",", ".");}
                // If first field of row 'rowNumber' is empty
                if (xText.trim().isEmpty())
                {
                    // Mark that an empty field was found
                    nullFlag=1;
                    // Clear focus on non-empty field
                    if (focusedView != null) {focusedView.clearFocus();}
                    // Move cursor to empty field
                    xInputs.get(rowNumber-1).requestFocus();
                    break;
                }
                // If first field of row 'rowNumber' is not empty, but second field of the row is empty
                else if (yText.trim().isEmpty())
                {
                    // Mark that an empty field was found
                    nullFlag=1;
                    // Clear focus on non-empty field
                    if (focusedView != null) {focusedView.clearFocus();}
                    // Move cursor to empty field
                    yInputs.get(rowNumber-1).requestFocus();
                    break;
                }
            }
            // For all rows except the last one
            for(int rowNumber=1; rowNumber<=rowCount-1; rowNumber++)
            {
                // Every y cell before the last offers Next, whatever the scan found.
                yInputs.get(rowNumber-1).setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
                //noinspection ConstantConditions
                yInputs.get(rowNumber-1).setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
                // If the package is the temp variant, or the main package with only the V flag set
                if (appPackage.matches("com.zenmevan.loggraphstudiotemp") ||
                        (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
                {
                    yInputs.get(rowNumber-1).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // If the decimal separator is period, use ASCII numerical keypad for entering period (".") separated real numbers
                    if (String.valueOf(decimalSeparator).equals(".")) {}
                    // Otherwise (if the decimal separator is comma), use ASCII numerical keypad for entering comma (",") separated real numbers
                    else if (String.valueOf(decimalSeparator).equals(",")) {yInputs.get(rowNumber-1).setKeyListener(DigitsKeyListener.getInstance("0123456789,-"));}
                }
                // Otherwise, if the main package has the V flag cleared and any other flag set
                else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
                {
                    // Disable keyboard input
                    yInputs.get(rowNumber-1).setInputType(InputType.TYPE_NULL);
                }
            }
            // If no empty field has been found yet, check the last row
            if (nullFlag==0)
            {
                String xText=xInputs.get(rowCount-1).getText().toString();
                String yText=yInputs.get(rowCount-1).getText().toString();
                if (String.valueOf(decimalSeparator).equals(",") && activityMode==0) {xText=xText.replace(",", ".");}
                if (String.valueOf(decimalSeparator).equals(",")) {yText=yText.replace(",", ".");}
                if (xText.trim().isEmpty())
                {
                    // Clear focus on non-empty field
                    if (focusedView != null) {focusedView.clearFocus();}
                    // Move cursor to empty field
                    xInputs.get(rowCount-1).requestFocus();
                    // A blank last x counts as a gap, but a blank last y below does not set
                    // nullFlag, so the last y offers Done when it is the only gap: rows 1 and 2
                    // complete and row 3 with only x filled give Done.
                    nullFlag=1;
                }
                else if (yText.trim().isEmpty())
                {
                    // Clear focus on non-empty field
                    if (focusedView != null) {focusedView.clearFocus();}
                    // Move cursor to empty field
                    yInputs.get(rowCount-1).requestFocus();
                }
            }
            // If an empty field has been found
            if (nullFlag==1)
            {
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

    /**
     * Reads every row into firstColumnTexts, yTexts, xValues and yValues and reports the first
     * problem: dataInvalid 1 with focusInXColumn and errorRowX or with focusInYColumn and
     * errorRowY, plus dateParseError 1 for a date that does not parse.
     */
    void parseInputs()
    {
        // The flags are cleared first because callers read them right after the call; errorRowX
        // and errorRowY keep old values and matter only with their focus flag at 1.
        dateParseError=0; focusInXColumn=0; focusInYColumn=0;
        try
        {
            // dateFormat is rebuilt from datePatterns and set to strict parsing on every call.
            dateStrings=new ArrayList<>(); buildDateFormats(); dateFormat=dateFormats.get(dateFormatIndex); dateFormat.setLenient(false); dataInvalid=0;
            for (int row=0; row<rowCount; row++)
            {
                String tempX=String.valueOf(xInputs.get(row).getText());
                String tempY=String.valueOf(yInputs.get(row).getText());
                if (String.valueOf(decimalSeparator).equals(",") && activityMode==0) {tempX=tempX.replace(",", ".");}
                if (String.valueOf(decimalSeparator).equals(",")) {tempY=tempY.replace(",", ".");}
                // In date mode the date is parsed before the blank test, so a blank x fails the
                // parse and is reported as a date error: a blank x in row 3 gives errorRowX 2 and
                // dateParseError 1.
                if (activityMode==1)
                {
                    try
                    {
                        Date date=dateFormat.parse(tempX.trim());
                        tempX=String.valueOf((double)date.getTime()); dateStrings.add(dateFormat.format(date));
                    }
                    catch (ParseException error) {dateParseError=1; dataInvalid=1; focusInXColumn=1; errorRowX=row; break;}
                }
                // A blank cell stops the scan at that row; x is reported before y when both are
                // blank.
                if (tempX.trim().isEmpty() || tempY.trim().isEmpty())
                {
                    dataInvalid=1;
                    if (tempX.trim().isEmpty()) {focusInXColumn=1; errorRowX=row; break;}
                    else if (tempY.trim().isEmpty()) {focusInYColumn=1; errorRowY=row; break;}
                }
                // The texts are stored before the numeric parse, so they cover every row up to and
                // including one whose number fails.
                firstColumnTexts[row]=tempX; yTexts[row]=tempY;
                try
                {
                    // An x that is not a number, such as "1.2.3", flags the x column of this row;
                    // later rows are not read.
                    xValues[row]=Double.parseDouble(tempX);
                    try
                    {
                        // Double.parseDouble rejects blank or malformed text, so a bad Y ends up
                        // in this catch and flags the Y column with errorRowY.
                        yValues[row]=Double.parseDouble(tempY);
                    }
                    catch (NumberFormatException er) {dataInvalid=1; focusInYColumn=1; errorRowY=row; break;}
                }
                catch (NumberFormatException e) {dataInvalid=1; focusInXColumn=1; errorRowX=row; break;}
            }
            if (activityMode==1)
            {
                // dateStrings holds one entry per row parsed before the first failure, so
                // xDateTexts can be shorter than rowCount.
                xDateTexts=new String[dateStrings.size()];
                for (int i=0; i<dateStrings.size(); i++) {xDateTexts[i]=dateStrings.get(i);}
                // With no parsed date at all, for example with no rows, the first x cell is
                // marked.
                if (dateStrings.size()==0) {dateParseError=1; focusInXColumn=1; errorRowX=0;}
            }
        }
        catch (NumberFormatException e) {if (activityMode==1) {dateParseError=1;} else {dataInvalid=1;}}
    }

    /**
     * Clears focus, waits for the next layout pass to read anchorView's top, and 750 ms later
     * animates scrollView there over 500 ms; reading the top in the layout callback gives its
     * position after a rebuild of the table.
     */
    void scrollToAnchor()
    {
        View currentFocus=getCurrentFocus();
        if (currentFocus!=null) {currentFocus.clearFocus();}
        ViewTreeObserver observer=anchorView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout() {
                scrollTarget=anchorView.getTop();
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

    /**
     * Asks before deleting row focusedRow. The popup is neither focusable nor outside-touchable,
     * so it stays until one of its buttons is pressed, and it can be dragged.
     */
    void showDeleteRowPopup()
    {
        LayoutInflater inflater=(LayoutInflater)this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        View popupView=inflater.inflate(R.layout.kwp7, null);
        // Make popup window
        final PopupWindow popupWindow=new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Initialize popup window view layout components
        TextView questionView=popupView.findViewById(R.id.tthy60qw);
        questionView.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize);
        // The question includes focusedRow, the same 1-based number the row's label shows.
        questionView.setText(getString(R.string.pu_d2wa_5_xxxx) + focusedRow + getString(R.string.pu_d2wa_6_xxxx));
        Button deleteRowButton=popupView.findViewById(R.id.tthy61qw);
        Button cancelButton=popupView.findViewById(R.id.tthy62qw);
        // Set button text size
        deleteRowButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        deleteRowButton.setTypeface(null, Typeface.BOLD);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        cancelButton.setTypeface(null, Typeface.BOLD);
        // Set popup visibility flag to TRUE
        popupOpen=1;
        // Attach click listener to 'Row Delete' button
        deleteRowButton.setOnClickListener(new View.OnClickListener()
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
                renumberRows();
                // If any of the W, X, Y, Z, A, B or C flags is set, or only the V flag is set together with the second data mode
                if ((wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1) || (vFlag==1 && dataMode2==1 && (wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0)))
                {
                    // If the first column holds dates
                    if (activityMode==1)
                    {
                        if (mode==1)
                        {
                            // Remove the deleted row's entries from the label lists used by the current curve type
                            if (curveType==2 || curveType==3 || curveType==4 || curveType==5) {nameList.remove(focusedRow-1);}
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
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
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
            // touchOffsetX and touchOffsetY hold the finger's offset inside the popup at
            // touch-down. popupX and popupY hold the new top-left corner. For example, touching at
            // (40, 20) inside the popup and moving to raw (300, 500) places the popup at (260, 480).
            int touchOffsetX, touchOffsetY, popupX, popupY;
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                case MotionEvent.ACTION_DOWN: touchOffsetX=(int)event.getX(); touchOffsetY=(int)event.getY(); return true;
                case MotionEvent.ACTION_MOVE: popupX=(int)event.getRawX()-touchOffsetX; popupY=(int)event.getRawY()-touchOffsetY; popupWindow.update(popupX, popupY, -1, -1, true); return true;
                }
                return true;
            }
        });
        popupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the info text in a popup 80% of the screen width that closes on OK or on a tap
     * outside, like the help popup.
     */
    void showInfoPopup()
    {
        LayoutInflater inflater=(LayoutInflater)this.getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        View popupView=inflater.inflate(R.layout.ppsvdtrm, null);
        // Make popup window
        final PopupWindow popupWindow=new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Initialize popup window view layout components
        int width=getResources().getDisplayMetrics().widthPixels;
        popupWindow.setWidth((int)(width*0.8f));
        TextView textView=popupView.findViewById(R.id.ppsvdtrm_tv);
        textView.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        textView.setText(getString(R.string.pu_ppsvdtrm_xxxx));
        Button button=popupView.findViewById(R.id.ppsvdtrm_db);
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
        // A fresh list is made on every call, so callers set the lenient flag again on the format
        // they pick.
        dateFormats=new ArrayList<>();
        // Formats are built in the same order as datePatterns, so dateFormatIndex selects the
        // matching pattern. The default locale decides how month and day names parse, and the
        // SimpleDateFormat constructor throws IllegalArgumentException on an invalid pattern.
        for (int i=0; i<datePatterns.length; i++) {dateFormats.add(new SimpleDateFormat(datePatterns[i], Locale.getDefault()));}
    }

    String fifthSeriesXText;
    /**
     * Target files of split-mode column exports, set by saveColumnsFile before writeColumnsFile
     * opens them.
     */
    File splitFile2;
    File splitFile1;
    int pixelScale;
    OutputStreamWriter fileWriter;
    int pixelScale_2;
    FileOutputStream splitStream1;
    OutputStreamWriter splitWriter1;
    FileOutputStream splitStream2;
    OutputStreamWriter splitWriter2;
    String storedText;
    int pixelScale_3;
    /**
     * Text of the export line being built; every writer loop overwrites it before appending.
     */
    String line;
    /**
     * Export formatters made by createXFormat and createYFormat with up to 15 fraction digits.
     */
    DecimalFormat xFormat;
    DecimalFormat yFormat;
    /**
     * Series counts of the current export, sorted so the last entry is the longest.
     */
    double[] setCounts;
    int altPixelScale;
    Button mainActionButton;
    int decimalAccuracy;
    double[] set5XValues;
    double[] set5YValues;
    String fourthSeriesYText;
    int optionFlag;
    String splitFileName2Copy;
    /**
     * 1 when every exported series has the same row count, set by writeColumnsFile; 0 makes the
     * single-file writer quote every field.
     */
    int allSameLength;

    /**
     * Exports the series selected by mode (1 to 5). Series n takes its count from set1Count,
     * set2Count, set3Count, set4Count or set5Count, and its values from
     * set1XValues/set1YValues to set5XValues/set5YValues. Streams are opened
     * only when exactly one of singleFileMode and splitFileMode is 1. Any exception closes the
     * streams, shows the failure toast and leaves exportDone at its previous value.
     */
    void writeColumnsFile() {
        try {
            // Both formatters allow up to 15 fraction digits, so 0.25 is written as 0.25 and 1/3
            // as 0.333333333333333.
            createXFormat();
            createYFormat();
            // Opening a FileOutputStream creates the file or empties an existing one before any
            // line is written.
            if (singleFileMode == 1 && splitFileMode == 0) {
                exportStream = new FileOutputStream(exportFile);

                fileWriter = new OutputStreamWriter(exportStream);

                // write("") outputs nothing; the content starts with the first data line.
                fileWriter.write("");

            } else if (splitFileMode == 1 && singleFileMode == 0) {
                splitStream1 = new FileOutputStream(splitFile1);
                splitWriter1 = new OutputStreamWriter(splitStream1);
                splitWriter1.write("");

                splitStream2 = new FileOutputStream(splitFile2);
                splitWriter2 = new OutputStreamWriter(splitStream2);
                splitWriter2.write("");
            }
            // the row count is taken from the last entry after sortValues
            if (mode == 1) {
                // With one series, longestSetCount always equals set1Count, so allSameLength is always
                // 1 in mode 1.
                setCounts = new double[1];
                setCounts[0] = set1Count;
                longestSetCount = (int)setCounts[0];
                if (set1Count == longestSetCount) {
                    allSameLength = 1;
                } else {
                    allSameLength = 0;
                }


            } else if (mode == 2) {
                setCounts = new double[2];
                setCounts[0] = set1Count;
                setCounts[1] = set2Count;
                sortValues(2, setCounts);
                longestSetCount = (int)setCounts[1];
                // allSameLength is 1 only when every series count equals longestSetCount, which means
                // all series have the same length. For example, counts 4 and 4 give 1, while
                // counts 4 and 6 give 0 whichever of them ends up in longestSetCount.
                if (set1Count == longestSetCount && set2Count == longestSetCount) {
                    allSameLength = 1;
                } else {
                    allSameLength = 0;
                }


            } else if (mode == 3) {
                // Counts 5, 3 and 7 sort to 3, 5, 7, giving longestSetCount 7 and allSameLength 0.
                setCounts = new double[3];
                setCounts[0] = set1Count;
                setCounts[1] = set2Count;
                setCounts[2] = set3Count;
                sortValues(3, setCounts);
                longestSetCount = (int)setCounts[2];
                if (set1Count == longestSetCount && set2Count == longestSetCount && set3Count == longestSetCount) {
                    allSameLength = 1;
                } else {
                    allSameLength = 0;
                }


            } else if (mode == 4) {
                setCounts = new double[4];
                setCounts[0] = set1Count;
                setCounts[1] = set2Count;
                setCounts[2] = set3Count;
                setCounts[3] = set4Count;
                sortValues(4, setCounts);
                longestSetCount = (int)setCounts[3];
                if (set1Count == longestSetCount && set2Count == longestSetCount &&
                        set3Count == longestSetCount && set4Count == longestSetCount) {
                    allSameLength = 1;
                } else {
                    allSameLength = 0;
                }


            } else if (mode == 5) {
                setCounts = new double[5];
                setCounts[0] = set1Count;
                setCounts[1] = set2Count;
                setCounts[2] = set3Count;
                setCounts[3] = set4Count;
                setCounts[4] = set5Count;
                sortValues(5, setCounts);
                longestSetCount = (int)setCounts[4];
                if (set1Count == longestSetCount && set2Count == longestSetCount &&
                        set3Count == longestSetCount && set4Count == longestSetCount &&
                        set5Count == longestSetCount) {
                    allSameLength = 1;
                } else {
                    allSameLength = 0;
                }

            }

            // If mode is outside 1 to 5, or longestSetCount is 0, no rows are written. The files are
            // still created and get only the trailing blank line.
            if (mode == 1) {
                // One line per index up to the longest series; a series with fewer rows writes " "
                // for both of its fields from its own count on.
                for (int f = 0; f < longestSetCount; f++) {
                    if (f < set1Count) {
                        // -0 and -0.00 lose their minus sign through the regular expression, while
                        // -0.5 keeps it, because the lookahead accepts only zeros after the first
                        // 0.
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = xFormat.format(set1XValues[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            // Date x values are epoch milliseconds and are written back as text
                            // with dateFormat; the cast to long drops any fraction of a
                            // millisecond.
                            Date dateH = new Date((long) set1XValues[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(set1YValues[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }

                    if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                        // Every field is quoted when the series lengths differ (allSameLength 0), or
                        // for date data when dateHasSpace is 1. In a space-separated line, quoting
                        // keeps each " " placeholder as a field of its own. In mode 1 allSameLength
                        // is always 1, so only the date condition can add quotes there.
                        if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                            line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"";
                        } else {
                            line = formattedValue + " " + formattedY;
                        }
                        fileWriter.append(line + "\n");
                    } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                        // && binds tighter than ||, so semicolons are used for date data with
                        // dateHasComma 1, or whenever the decimal separator is a comma. A semicolon
                        // keeps decimal commas from splitting a number across two fields.
                        if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                            line = formattedValue + ";" + formattedY;
                        } else {
                            line = formattedValue + "," + formattedY;
                        }
                        splitWriter1.append(line + "\n");
                        // The second split file quotes every field and separates with commas,
                        // whatever the data.
                        line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"";
                        splitWriter2.append(line + "\n");
                    }
                }
            } else if (mode == 2) {
                for (int f = 0; f < longestSetCount; f++) {
                    if (f < set1Count) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = xFormat.format(set1XValues[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set1XValues[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(set1YValues[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < set2Count) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = xFormat.format(set2XValues[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set2XValues[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(set2YValues[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }

                    // Numeric data write every series' own X and Y; date data below write only the
                    // first X followed by every series' Y, so all series share one date column.
                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date layout for two series: X1 Y1 Y2.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                     "\"" + secondYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    }
                }
            } else if (mode == 3) {
                for (int f = 0; f < longestSetCount; f++) {
                    if (f < set1Count) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = xFormat.format(set1XValues[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set1XValues[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(set1YValues[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < set2Count) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = xFormat.format(set2XValues[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set2XValues[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(set2YValues[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }
                    if (f < set3Count) {
                        if (activityMode == 0) {//for input to be of type double
                            thirdXText = xFormat.format(set3XValues[f]);

                            thirdXText = thirdXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set3XValues[f]);
                            thirdXText = dateFormat.format(dateH);
                        }
                        thirdYText = yFormat.format(set3YValues[f]);
                        thirdYText = thirdYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        thirdXText = " ";
                        thirdYText = " ";
                    }
                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"" + " " +
                                        "\"" + thirdXText + "\"" + " " + "\"" + thirdYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText
                                        + " " + thirdXText + " " + thirdYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText
                                        + ";" + thirdXText + ";" + thirdYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText +
                                        "," + thirdXText + "," + thirdYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"" + "," +
                                    "\"" + thirdXText + "\"" + "," + "\"" + thirdYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date layout for three series: X1 Y1 Y2 Y3.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" +
                                        " " + "\"" + secondYText + "\"" + " " + "\"" + thirdYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " +
                                        secondYText + " " + thirdYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText + ";" + thirdYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText + "," + thirdYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondYText + "\"" + "," + "\"" + thirdYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    }
                }
            } else if (mode == 4) {
                for (int f = 0; f < longestSetCount; f++) {
                    if (f < set1Count) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = xFormat.format(set1XValues[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set1XValues[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(set1YValues[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < set2Count) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = xFormat.format(set2XValues[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set2XValues[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(set2YValues[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }
                    if (f < set3Count) {
                        if (activityMode == 0) {//for input to be of type double
                            thirdXText = xFormat.format(set3XValues[f]);

                            thirdXText = thirdXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set3XValues[f]);
                            thirdXText = dateFormat.format(dateH);
                        }
                        thirdYText = yFormat.format(set3YValues[f]);
                        thirdYText = thirdYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        thirdXText = " ";
                        thirdYText = " ";
                    }
                    if (f < set4Count) {
                        if (activityMode == 0) {//for input to be of type double
                            fourthXText = xFormat.format(set4XValues[f]);

                            fourthXText = fourthXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set4XValues[f]);
                            fourthXText = dateFormat.format(dateH);
                        }
                        fourthSeriesYText = yFormat.format(set4YValues[f]);
                        fourthSeriesYText = fourthSeriesYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        fourthXText = " ";
                        fourthSeriesYText = " ";
                    }

                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"" + " " +
                                        "\"" + thirdXText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthXText + "\"" + " " + "\"" + fourthSeriesYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText
                                        + " " + thirdXText + " " + thirdYText + " " + fourthXText + " " + fourthSeriesYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText
                                        + ";" + thirdXText + ";" + thirdYText + ";" + fourthXText + ";" + fourthSeriesYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText +
                                        "," + thirdXText + "," + thirdYText + "," + fourthXText + "," + fourthSeriesYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"" + "," +
                                    "\"" + thirdXText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthXText + "\"" + "," + "\"" + fourthSeriesYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date layout for four series: X1 Y1 Y2 Y3 Y4.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" +
                                        " " + "\"" + secondYText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthSeriesYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " +
                                        secondYText + " " + thirdYText + " " + fourthSeriesYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText + ";" + thirdYText
                                        + ";" + fourthSeriesYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText + ","
                                        + thirdYText + "," + fourthSeriesYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondYText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthSeriesYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    }
                }
            } else if (mode == 5) {
                for (int f = 0; f < longestSetCount; f++) {
                    if (f < set1Count) {
                        if (activityMode == 0) {//for input to be of type double
                            formattedValue = xFormat.format(set1XValues[f]);

                            formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set1XValues[f]);
                            formattedValue = dateFormat.format(dateH);
                        }
                        formattedY = yFormat.format(set1YValues[f]);
                        formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        formattedValue = " ";
                        formattedY = " ";
                    }
                    if (f < set2Count) {
                        if (activityMode == 0) {//for input to be of type double
                            secondXText = xFormat.format(set2XValues[f]);

                            secondXText = secondXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set2XValues[f]);
                            secondXText = dateFormat.format(dateH);
                        }
                        secondYText = yFormat.format(set2YValues[f]);
                        secondYText = secondYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        secondXText = " ";
                        secondYText = " ";
                    }
                    if (f < set3Count) {
                        if (activityMode == 0) {//for input to be of type double
                            thirdXText = xFormat.format(set3XValues[f]);

                            thirdXText = thirdXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set3XValues[f]);
                            thirdXText = dateFormat.format(dateH);
                        }
                        thirdYText = yFormat.format(set3YValues[f]);
                        thirdYText = thirdYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        thirdXText = " ";
                        thirdYText = " ";
                    }
                    if (f < set4Count) {
                        if (activityMode == 0) {//for input to be of type double
                            fourthXText = xFormat.format(set4XValues[f]);

                            fourthXText = fourthXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set4XValues[f]);
                            fourthXText = dateFormat.format(dateH);
                        }
                        fourthSeriesYText = yFormat.format(set4YValues[f]);
                        fourthSeriesYText = fourthSeriesYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        fourthXText = " ";
                        fourthSeriesYText = " ";
                    }
                    // For the fifth series, fifthSeriesXText receives the formatted X and fifthSeriesYText
                    // the formatted Y.
                    if (f < set5Count) {
                        if (activityMode == 0) {//for input to be of type double
                            fifthSeriesXText = xFormat.format(set5XValues[f]);

                            fifthSeriesXText = fifthSeriesXText.replaceAll("^-(?=0(.0*)?$)","");
                        } else if (activityMode == 1) {//for input to be of type date (dates are represented as milliseconds since January 1970)
                            Date dateH = new Date((long) set5XValues[f]);
                            fifthSeriesXText = dateFormat.format(dateH);
                        }
                        fifthSeriesYText = yFormat.format(set5YValues[f]);
                        fifthSeriesYText = fifthSeriesYText.replaceAll("^-(?=0(.0*)?$)","");
                    } else {
                        fifthSeriesXText = " ";
                        fifthSeriesYText = " ";
                    }

                    // Numeric rows with five series, written as five X/Y pairs. fifthSeriesXText and
                    // fifthSeriesYText fill the last pair.
                    if (activityMode == 0) { //run full commands only when it IS NOT date data
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" + " " +
                                        "\"" + secondXText + "\"" + " " + "\"" + secondYText + "\"" + " " +
                                        "\"" + thirdXText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthXText + "\"" + " " + "\"" + fourthSeriesYText + "\"" + " " +
                                        "\"" + fifthSeriesXText + "\"" + " " + "\"" + fifthSeriesYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " + secondXText + " " + secondYText
                                        + " " + thirdXText + " " + thirdYText + " " + fourthXText + " " +
                                        fourthSeriesYText + " " + fifthSeriesXText + " " + fifthSeriesYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondXText + ";" + secondYText
                                        + ";" + thirdXText + ";" + thirdYText + ";" + fourthXText + ";"
                                        + fourthSeriesYText + ";" + fifthSeriesXText + ";" + fifthSeriesYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondXText + "," + secondYText +
                                        "," + thirdXText + "," + thirdYText + "," + fourthXText + "," +
                                        fourthSeriesYText + "," + fifthSeriesXText + "," + fifthSeriesYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondXText + "\"" + "," + "\"" + secondYText + "\"" + "," +
                                    "\"" + thirdXText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthXText + "\"" + "," + "\"" + fourthSeriesYText + "\"" + "," +
                                    "\"" + fifthSeriesXText + "\"" + "," + "\"" + fifthSeriesYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    } else if (activityMode == 1) {
                        // Date rows with five series: X1 Y1 Y2 Y3 Y4 Y5. fifthSeriesYText is the fifth
                        // Y, and fifthSeriesXText is not written.
                        if (singleFileMode == 1) { // ==== write X, Y pairs in the needed order in the 1st format str
                            if (allSameLength == 0 || (activityMode == 1 && dateHasSpace == 1)) {
                                line = "\"" + formattedValue + "\"" + " " + "\"" + formattedY + "\"" +
                                        " " + "\"" + secondYText + "\"" + " " + "\"" + thirdYText + "\"" + " " +
                                        "\"" + fourthSeriesYText + "\"" + " " + "\"" + fifthSeriesYText + "\"";
                            } else {
                                line = formattedValue + " " + formattedY + " " +
                                        secondYText + " " + thirdYText + " " + fourthSeriesYText + " " + fifthSeriesYText;
                            }
                            fileWriter.append(line + "\n");
                        } else if (splitFileMode == 1) { // ==== write X, Y pairs in the needed order in the 2nd format str
                            if (activityMode == 1 && dateHasComma == 1 || String.valueOf(decimalSeparator).equals(",")) {
                                line = formattedValue + ";" + formattedY + ";" + secondYText + ";" + thirdYText
                                        + ";" + fourthSeriesYText + ";" + fifthSeriesYText;
                            } else {
                                line = formattedValue + "," + formattedY + "," + secondYText + ","
                                        + thirdYText + "," + fourthSeriesYText + "," + fifthSeriesYText;
                            }
                            splitWriter1.append(line + "\n");
                            line = "\"" + formattedValue + "\"" + "," + "\"" + formattedY + "\"" +"," +
                                    "\"" + secondYText + "\"" + "," + "\"" + thirdYText + "\"" + "," +
                                    "\"" + fourthSeriesYText + "\"" + "," + "\"" + fifthSeriesYText + "\"";
                            splitWriter2.append(line + "\n");
                        }
                    }
                }
            }

            // A blank line ends each file.
            if (singleFileMode == 1) {
                fileWriter.append("\n");
            } else if (splitFileMode == 1) {
                splitWriter1.append("\n");
                splitWriter2.append("\n");
            }

            // Writers are flushed and closed here only when every append above succeeded. Any
            // earlier exception skips straight to the catch, which closes the streams.
            if (singleFileMode == 1) {
                fileWriter.flush();
                fileWriter.close();
            } else if (splitFileMode == 1) {
                splitWriter1.flush();
                splitWriter1.close();
                splitWriter2.flush();
                splitWriter2.close();
            }
            exportDone = 1;

            // The message is built from singleFileName in single-file mode, or from splitFileName1Copy
            // and splitFileName2Copy in split mode.
            if (singleFileMode == 1) {
                exportToast.setText(getString(R.string.t_gc_15_xxxx) + getString(R.string.gc_111_xxxx) +
                        singleFileName);
                exportToast.show();

            } else if (splitFileMode == 1) {
                exportToast.setText(getString(R.string.t_gc_15_xxxx) + getString(R.string.gc_111_xxxx) +
                        splitFileName1Copy + getString(R.string.and_xxxx) + getString(R.string.gc_111_xxxx) +
                        splitFileName2Copy + "\n");
                exportToast.show();
            }

        } catch (Exception e) {
            // The streams are closed here directly. The fields can still hold streams of an
            // earlier export, and closing a FileOutputStream that is already closed has no effect.
            try {
                if (exportStream != null) exportStream.close();
                if (splitStream1 != null) splitStream1.close();
                if (splitStream2 != null) splitStream2.close();
            } catch (Exception closeError) {
            }
            if (singleFileMode == 1) {
                exportToast.setText(getString(R.string.t_gc_16_xxxx) + getString(R.string.gc_111_xxxx) + singleFileName);
                exportToast.show();
            } else if (splitFileMode == 1) {
                exportToast.setText(getString(R.string.t_gc_16_xxxx) + getString(R.string.gc_111_xxxx) + splitFileName1Copy
                        + getString(R.string.and_xxxx) + getString(R.string.gc_111_xxxx) + splitFileName2Copy + "\n");
                exportToast.show();
            }
        }
    }

    /**
     * Back opens a confirmation dialog instead of leaving at once; only the positive button runs
     * the platform's own back handling, while the negative one shows a toast and keeps the screen.
     */
    @Override
    public void onBackPressed() {

        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.datalossalert_1_xxxx))
                .setPositiveButton(getString(R.string.pu_ma_4_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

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

        // The dialog's buttons exist only once it is shown, so they are styled in the show
        // listener.
        confirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                Button positiveButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                Button negativeButton = ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
                negativeButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

            }

        });
        confirmDialog.show();
    }

    TableLayout rowsTable;
    EditText inputThree;

    /**
     * Builds the timestamp part of export file names.
     */
    DateFormat dateFormatter;

    String headerLabelTwo, splitFileName1;


    /**
     * 1-based row of the cell that had focus, written by onSaveInstanceState and read back on
     * restore.
     */
    int savedFocusRow;


    /**
     * xInputFocused or yInputFocused is 1 for the column that had focus; savedChoiceOne and
     * savedChoiceTwo are saved and restored with the export settings.
     */
    int xInputFocused, yInputFocused, savedChoiceOne, savedChoiceTwo;

    @Override
    protected void onPause()
    {
        // Pending toasts are cancelled when the screen pauses, so none stays up after leaving it.
        super.onPause();

        try
        {
            centerToast.cancel();
            warningToast.cancel();
            exportToast.cancel();
            infoToast.cancel();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Writes what onRestoreInstanceState reads: flags, titles, the table's texts and values, the
     * focused cell and the export settings. The cells are parsed again here without any error
     * reporting.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("SAVED_lq9mn8b7aju1a", activityMode);
        savedInstanceState.putString("grstca", graphTitle);
        savedInstanceState.putString("ystla", yAxisTitle);
        savedInstanceState.putString("xstla", xAxisTitle);

        savedInstanceState.putInt("SAVED_tqop011uqr", edgeCount);

        savedInstanceState.putInt("SAVED_owplflda", vFlag);
        savedInstanceState.putInt("SAVED_deplflex2", wFlag);
        savedInstanceState.putInt("SAVED_deplflex1", xFlag);
        savedInstanceState.putInt("SAVED_deplflex3", yFlag);

        savedInstanceState.putInt("SAVED_lqcvrkayz114", zFlag);
        savedInstanceState.putInt("SAVED_lqcvrkayz115", aFlag);
        savedInstanceState.putInt("SAVED_lqcvrkayz116", bFlag);
        savedInstanceState.putInt("SAVED_lq29s4ccxxz1", cFlag);

        // The set name is read from its field now, so an edit not yet stored in a slot is kept.
        currentSetName = String.valueOf(setNameField.getText());
        savedInstanceState.putString("SAVED_tlop3uqr", currentSetName);

        savedInstanceState.putInt("SAVED_tlljjuy21", stopwatchShown);
        savedInstanceState.putInt("SAVED_tlljjuy20", allEmptyFlag);

        savedInstanceState.putInt("SAVED_cbhr3jj", columnCount);

        // Row count; the restore rebuilds this many rows.
        savedInstanceState.putInt("SAVED_tqop1uqr", rowCount);

        // The cells are parsed as in parseInputs, but failures are ignored: a date that fails
        // keeps its typed text in firstColumnTexts, and when x fails to parse, that row's y is not
        // parsed either and both entries keep what they held.
        dateStrings = new ArrayList<String>();
        buildDateFormats();

        dateFormat = dateFormats.get(dateFormatIndex);
        dateFormat.setLenient(false);

        typedDateTexts = new String[rowCount];

        for (int a = 0; a < rowCount; a++)
        {
            String xText = String.valueOf(xInputs.get(a).getText());

            if ((String.valueOf(decimalSeparator).equals(",")) && (activityMode == 0))
            {
                xText = xText.replace(",", ".");
            }

            // Date texts are kept exactly as typed, before they become milliseconds.
            if (activityMode == 1)
            {
                typedDateTexts[a] = xText;
            }

            String yText = String.valueOf(yInputs.get(a).getText());

            if (String.valueOf(decimalSeparator).equals(","))
            {
                yText = yText.replace(",", ".");
            }

            if (activityMode == 1)
            {
                try
                {
                    Date startDate = dateFormat.parse(xText.trim());

                    // dates are stored as their epoch milliseconds
                    xText = String.valueOf((double) startDate.getTime());

                    dateStrings.add(dateFormat.format(startDate));
                }
                catch (ParseException pe)
                {
                }
            }

            firstColumnTexts[a] = xText;
            yTexts[a] = yText;

            try
            {
                xValues[a] = Double.parseDouble(xText);
                yValues[a] = Double.parseDouble(yText);
            }
            catch (NumberFormatException e)
            {
            }
        }

        if (activityMode == 1)
        {
            xDateTexts = new String[dateStrings.size()];

            for (int d = 0; d < dateStrings.size(); d++)
            {
                xDateTexts[d] = dateStrings.get(d);
            }
        }

        savedInstanceState.putDoubleArray("SAVED_tlop17uqr", xValues);
        savedInstanceState.putDoubleArray("SAVED_tlop18uqr", yValues);

        savedInstanceState.putStringArray("SAVED_tlop15uqr", firstColumnTexts);
        savedInstanceState.putStringArray("SAVED_tlop16uqr", yTexts);

        // Date mode adds the typed texts under their own key, which the restore puts into the x
        // cells; yTexts is written again under the same key with the same value.
        if (activityMode == 1)
        {
            savedInstanceState.putStringArray("SAVED_tlop15uqq8yx", typedDateTexts);
            savedInstanceState.putStringArray("SAVED_tlop16uqr", yTexts);
        }

        // remember which input had the focus and where its cursor was
        for (int r = 1; r <= rowCount; r++)
        {
            // The x field is checked before the y field in each row. savedFocusRow is 1-based. When
            // no input has focus, none of the four focus keys are written.
            if (xInputs.get(r - 1).hasFocus())
            {
                savedFocusRow = r;
                xInputFocused = 1;
                yInputFocused = 0;
                cursorPosition = xInputs.get(r - 1).getSelectionStart();

                savedInstanceState.putInt("ab7l9aw7g1p4", xInputFocused);
                savedInstanceState.putInt("ab7l9aw9g1p4", yInputFocused);
                savedInstanceState.putInt("ab7l9aw3g1p4", savedFocusRow);
                savedInstanceState.putInt("ab7l9aw5g1p4", cursorPosition);

                break;
            }
            else if (yInputs.get(r - 1).hasFocus())
            {
                savedFocusRow = r;
                xInputFocused = 0;
                yInputFocused = 1;
                cursorPosition = yInputs.get(r - 1).getSelectionStart();

                savedInstanceState.putInt("ab7l9aw7g1p4", xInputFocused);
                savedInstanceState.putInt("ab7l9aw9g1p4", yInputFocused);
                savedInstanceState.putInt("ab7l9aw3g1p4", savedFocusRow);
                savedInstanceState.putInt("ab7l9aw5g1p4", cursorPosition);

                break;
            }
        }

        savedInstanceState.putInt("SAVED_yew40dmc", exportPanelShown);

        // Saving state also resets the views to match exportPanelShown. Values other than 0 and 1 leave
        // the views untouched.
        if (exportPanelShown == 1)
        {
            expandButton.setVisibility(View.GONE);
            collapseButton.setVisibility(View.VISIBLE);
            exportPanel.setVisibility(View.VISIBLE);

            View focusedView = DataEntryActivity.this.getCurrentFocus();

            if (focusedView != null)
            {
                focusedView.clearFocus();
            }

            // With the panel open, focus is cleared and the panel brought into view.
            exportPanel.getParent().requestChildFocus(exportPanel, exportPanel);
        }
        else if (exportPanelShown == 0)
        {
            collapseButton.setVisibility(View.GONE);
            expandButton.setVisibility(View.VISIBLE);
            exportPanel.setVisibility(View.GONE);
        }

        savedInstanceState.putInt("SAVED_loizxh17", savedChoiceOne);
        savedInstanceState.putInt("SAVED_loizxh18", savedChoiceTwo);

        savedInstanceState.putInt("SAVED_loizxh15", splitFileMode);
        savedInstanceState.putInt("SAVED_loizxh16", singleFileMode);

        // The file name is read from its field, so an unsaved edit survives recreation.
        fileBaseName = String.valueOf(fileNameField.getText());

        savedInstanceState.putString("SAVED_uop2as", fileBaseName);

        savedInstanceState.putString("pvnn23usja3", fileExtension);
        savedInstanceState.putInt("pvnn24usja3", appendTimestamp);

        savedInstanceState.putString("SAVED_loizxh19", firstFileName);
        savedInstanceState.putString("SAVED_loizxh20", secondFileName);
        savedInstanceState.putString("SAVED_loizxh21_1", splitFileName1);
        savedInstanceState.putString("SAVED_loizxh21_2", splitFileName2);
        savedInstanceState.putString("SAVED_loizxh22", singleFileNameSaved);
        savedInstanceState.putInt("SAVED_yew43dmc", exportDone);
    }

    /**
     * Builds the export file names, asks before overwriting an existing file and then calls
     * writeColumnsFile; storage that is not writable ends in an error toast instead.
     */
    void saveColumnsFile()
    {
        // The export folder is the external storage root plus a path from a string resource;
        // mkdirs creates it when it is missing.
        File externalStorage = Environment.getExternalStorageDirectory();

        checkExternalStorage();

        // Export runs only when storageWritable is 1 after the storage check. Any other value shows an
        // error and collapses the table.
        if (storageWritable == 1)
        {
            try
            {
                fileBaseName = String.valueOf(fileNameField.getText());

                File appDir = new File(externalStorage.getAbsolutePath() + getString(R.string.gc_111_xxxx));

                appDir.mkdirs();

                dateHasSpace = 0;
                dateHasComma = 0;

                // dates holding spaces or commas have to be quoted in the export
                if (activityMode == 1)
                {
                    // Only the first point of the first section decides quoting for the whole
                    // file. This assumes every date formatted with this pattern has the same shape
                    // as the first one. It also requires set1XValues to hold at least one entry. The
                    // cast drops fractional milliseconds.
                    long longTimestamp = (long) set1XValues[0];
                    Date date = new Date(longTimestamp);

                    formattedValue = dateFormat.format(date);
                    formattedValue = formattedValue.trim();

                    if (formattedValue.matches(".*\\s+.*"))
                    {
                        dateHasSpace = 1;
                    }

                    if (formattedValue.matches(".*\\,.*"))
                    {
                        dateHasComma = 1;
                    }
                }

                // The timestamp is an underscore, the short day name, the date and a 12-hour time
                // with its AM or PM marker, separated by hyphens, so every export with the box
                // checked gets a new name.
                if (appendTimestamp == 1)
                {
                    dateFormatter = new SimpleDateFormat("_E-yyyy-MM-dd_hh-mm-ss-a");
                    fileTimeStamp = dateFormatter.format(new Date());
                }
                else if (appendTimestamp == 0)
                {
                    fileTimeStamp = "";
                }

                // Single mode names one file base plus timestamp plus extension; split mode adds
                // _1 and _2 to the base, so a base of run without a timestamp gives run_1 and
                // run_2 plus the extension.
                if ((singleFileMode == 1) && (splitFileMode == 0))
                {
                    singleFileNameSaved = fileBaseName + fileTimeStamp + fileExtension;

                    singleFileName = singleFileNameSaved;
                }
                else if ((splitFileMode == 1) && (singleFileMode == 0))
                {
                    splitFileName1 = fileBaseName + "_1" + fileTimeStamp + fileExtension;
                    splitFileName1Copy = splitFileName1;

                    splitFileName2 = fileBaseName + "_2" + fileTimeStamp + fileExtension;
                    splitFileName2Copy = splitFileName2;
                }

                if ((singleFileMode == 1) && (splitFileMode == 0))
                {
                    exportFile = new File(appDir, singleFileName);
                }
                else if ((splitFileMode == 1) && (singleFileMode == 0))
                {
                    splitFile1 = new File(appDir, splitFileName1Copy);
                    splitFile2 = new File(appDir, splitFileName2Copy);
                }

                // ask before overwriting existing files
                if (((singleFileMode == 1) && (splitFileMode == 0) && exportFile.exists()) || (((splitFileMode == 1) && (singleFileMode == 0) && (splitFile1.exists() || splitFile2.exists()))))
                {
                    AlertDialog overwriteDialog =
                            new AlertDialog.Builder(this).setMessage(getString(R.string.gf_mp_121_xxxx)).
                                    setPositiveButton(getString(R.string.gf_mp_122_xxxx),new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int whichButton)
                                        {
                                            // Overwrite confirmed: the files are written,
                                            // replacing the old ones.
                                            writeColumnsFile();
                                        }
                                    }).setNegativeButton(getString(R.string.gf_mp_123_xxxx), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int whichButton)
                                {
                                    // Declining moves the focus to the file name field so another
                                    // name can be typed.
                                    View focusedView = DataEntryActivity.this.getCurrentFocus();

                                    if (focusedView != null)
                                    {
                                        focusedView.clearFocus();
                                    }

                                    fileNameField.getParent().requestChildFocus(fileNameField, fileNameField);
                                }
                            }).create();

                    overwriteDialog.setOnShowListener(new DialogInterface.OnShowListener()
                    {
                        @Override
                        public void onShow(DialogInterface arg0)
                        {
                            Button positiveButton = overwriteDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            positiveButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                            positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

                            Button negativeButton = overwriteDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                            negativeButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                            negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                        }
                    });

                    overwriteDialog.show();
                }
                else
                {
                    writeColumnsFile();
                }
            }
            catch (Exception e)
            {
                if (singleFileMode == 1)
                {
                    exportToast.setText(getString(R.string.t_gc_16_xxxx) + getString(R.string.gc_111_xxxx) + singleFileName);
                    exportToast.show();
                }
                else if (splitFileMode == 1)
                {
                    exportToast.setText(getString(R.string.t_gc_16_xxxx) + getString(R.string.gc_111_xxxx) + splitFileName1Copy + getString(R.string.and_xxxx) + getString(R.string.gc_111_xxxx) + splitFileName2Copy + "\n");
                    exportToast.show();
                }
            }
        }
        else
        {
            exportToast.setText(getString(R.string.t_gc_14a_xxxx));
            exportToast.show();

            // Keeps exportPanelShown in step with the collapsed views, so a later save stores the
            // collapsed state.
            exportPanelShown = 0;
            collapseButton.setVisibility(View.GONE);
            expandButton.setVisibility(View.VISIBLE);

            exportPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Writes slots 1 to mode one after another into exportFile, each optionally headed by its name
     * and closed by a blank line.
     */
    void writeSectionsFile()
    {
        // OutputStreamWriter without a charset writes in the platform default charset. Opening
        // the stream replaces any existing file; it is closed on every path.
        try (FileOutputStream fos = new FileOutputStream(exportFile))
        {
            OutputStreamWriter outputWriter = new OutputStreamWriter(fos);

            createXFormat();
            createYFormat();

            // The file starts with one blank line.
            outputWriter.write("");
            outputWriter.append("\n");

            boolean headerCheck = false;

            // Section titles are written only when graphTitle, yAxisTitle and xAxisTitle are all
            // non-empty. One empty value suppresses every title.
            if (!(graphTitle.isEmpty()) && !(yAxisTitle.isEmpty()) && !(xAxisTitle.isEmpty()))
            {
                headerCheck = true;
            }

            if (headerCheck == true)
            {
                outputWriter.append(graphTitle + "\n\n");

                // The y title comes first, then the x title, separated by " , ".
                line = yAxisTitle + " , " + xAxisTitle;

                outputWriter.append(line + "\n\n");
            }

            // the regular expressions below drop the sign of a negative zero
            if ((mode == 1) || (mode == 2) ||
                    (mode == 3) || (mode == 4) || (mode == 5))
            {
                if (headerCheck == true)
                {
                    // currentSetName is reused to hold each section's name, so after a save it
                    // holds the last section's name.
                    currentSetName = set1Name;
                    line = currentSetName;

                    outputWriter.append(line + "\n");
                }

                // set1Count, set2Count, set3Count, set4Count and set5Count must not exceed
                // the lengths of the arrays their sections read.
                for (int a = 0; a < set1Count; a++)
                {
                    // Numeric x values are formatted with xFormat; date x values are epoch
                    // milliseconds turned into text with dateFormat.
                    if (activityMode == 0)
                    {
                        formattedValue = xFormat.format(set1XValues[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) set1XValues[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(set1YValues[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    // Single mode writes space-separated pairs and quotes both fields only for
                    // dates with spaces. Split mode uses commas and quotes both fields for dates
                    // with commas or whenever the separator is a comma, so a value such as 1,5
                    // stays one field.
                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (dateHasSpace == 1))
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
                        if (((activityMode == 1) && (dateHasComma == 1)) || (String.valueOf(decimalSeparator).equals(",")))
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

                // A blank line closes each section; mode 3, for example, writes slots 1, 2 and 3
                // in that order.
                outputWriter.append("\n");
            }

            if ((mode == 2) || (mode == 3) || (mode == 4) || (mode == 5))
            {
                if (headerCheck == true)
                {
                    currentSetName = set2Name;
                    line = currentSetName;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < set2Count; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = xFormat.format(set2XValues[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) set2XValues[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(set2YValues[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (dateHasSpace == 1))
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
                        if (((activityMode == 1) && (dateHasComma == 1)) || (String.valueOf(decimalSeparator).equals(",")))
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
                    currentSetName = set3Name;
                    line = currentSetName;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < set3Count; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = xFormat.format(set3XValues[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) set3XValues[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(set3YValues[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (dateHasSpace == 1))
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
                        if (((activityMode == 1) && (dateHasComma == 1)) || (String.valueOf(decimalSeparator).equals(",")))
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
                    currentSetName = set4Name;
                    line = currentSetName;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < set4Count; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = xFormat.format(set4XValues[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) set4XValues[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(set4YValues[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (dateHasSpace == 1))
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
                        if (((activityMode == 1) && (dateHasComma == 1)) || (String.valueOf(decimalSeparator).equals(",")))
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
                    currentSetName = set5Name;
                    line = currentSetName;

                    outputWriter.append(line + "\n");
                }

                for (int a = 0; a < set5Count; a++)
                {
                    if (activityMode == 0)
                    {
                        formattedValue = xFormat.format(set5XValues[a]);
                        formattedValue = formattedValue.replaceAll("^-(?=0(.0*)?$)", "");
                    }
                    else if (activityMode == 1)
                    {
                        long longTimestamp = (long) set5XValues[a];
                        Date date = new Date(longTimestamp);

                        formattedValue = dateFormat.format(date);
                    }

                    formattedY = yFormat.format(set5YValues[a]);
                    formattedY = formattedY.replaceAll("^-(?=0(.0*)?$)", "");

                    if (singleFileMode == 1)
                    {
                        if ((activityMode == 1) && (dateHasSpace == 1))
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
                        if (((activityMode == 1) && (dateHasComma == 1)) || (String.valueOf(decimalSeparator).equals(",")))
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

            // One more blank line ends the file after the last section.
            outputWriter.append("\n");

            outputWriter.flush();
            outputWriter.close();

            // Set only after every line has been written and the writer has closed. On any
            // exception this flag is left as it was and the failure toast is shown.
            exportDone = 1;

            // The toast names singleFileName, which saveSectionsFile set for either mode.
            exportToast.setText(getString(R.string.t_gc_15_xxxx) + getString(R.string.gc_111_xxxx) + singleFileName);
            exportToast.show();
        }
        catch (Exception e)
        {
            exportToast.setText(getString(R.string.t_gc_16_xxxx) + getString(R.string.gc_111_xxxx) + singleFileName);
            exportToast.show();
        }
    }

	int response;	
	String firstFileName;
	String secondFileName;
	String set4Name;
	String set2Name;
	String set5Name;
	/**
	 * The expand and collapse buttons flip exportPanelShown; one of them is visible at a time.
	 */
	Button expandButton;
	Button collapseButton;
	private Chronometer timer;//the timer/chronometer
	private boolean stopwatchRunning;
    float hintTextSize;
    float headerTextSize;
	/**
	 * Slot names: storeSlotValues sets the current one from setNameField, onCreate reads them from
	 * the extras, and writeSectionsFile and launchPlot use them.
	 */
	String set1Name;
	double[] yDataArray;
	double[] xDataArray;
	double[] spareDataArray;
	int isDate;
	int containsSpace;
	int containsComma;

    /**
     * Touch listener of every x cell: records the touched row, counts taps for the double-tap
     * check and returns false, so the EditText still handles the touch itself.
     */
    class FirstFieldTouchListener implements View.OnTouchListener {
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
	        int id = v.getId();
	        for (int i=1; i<=rowCount; i++) {
	            if (i==id) {
      	                currentRowIndex=i;
	                break;
	            }
	        }
	        //Try to detect a double-tap
	    	if(event.getAction() == MotionEvent.ACTION_DOWN)
	    	{				    	    
	    		tapCount=tapCount+1;
	    		// Each ACTION_DOWN raises tapCount and schedules its own check 550 ms later. With
	    		// two taps inside that window, the first check sees 2, adds one row and resets the
	    		// count to 0. The second check then sees 0 and returns without changing it.
	    		new Handler().postDelayed(new Runnable() 
	    		{
	    		    @Override public void run() 
	    		    {
	    		    	if (tapCount>1)//If a double-tap is detected:
	    		    	{	
	    		    		addRowAndFocus();
	    		      	}  
	    		    	else if (tapCount==1)//If a single-tap is detected:
	    		    	{
	    		    		// A single tap warns only in the locked case; in the editable cases it
	    		    		// does nothing here.
	    		    		if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    		    		{
	    		    			if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		        		{
	    		        			warningToast.setText(getString(R.string.t_d2wa_7_xxxx));	    			
	    		        			warningToast.show();
	    		        	    } 
	    		    		}	    		    		    	    		    		
	    		    	}
	    		    	else
	    		    		return;
	    		      tapCount=0;
	    		    }
	    		}, 550);
	    	}  
	    	// Returning false leaves the touch to the EditText, which places the cursor and takes
	    	// focus.
	    	return false;
	    }
	}    
    
    /**
     * Touch listener of every y cell: the same tap counting as the x cells, plus onLastRowTouched
     * for the last row, which sets its IME action to Done or Next from the other cells.
     */
    class SecondFieldTouchListener implements View.OnTouchListener {
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
	        int id = v.getId();
	        for (int i=1; i<=rowCount; i++) {
	            if (i==id) {
      	                currentRowIndex=i;
	                break;
	            }
	        }
	        // Runs for every event of a touch on the last row, including moves and the release,
	        // not only the first contact.
	        if (currentRowIndex==rowCount)//the last row was tapped
	        	onLastRowTouched();
	        //Try to detect a double-tap	        
	    	if(event.getAction() == MotionEvent.ACTION_DOWN)
	    	{
	    		tapCount=tapCount+1;
	    		new Handler().postDelayed(new Runnable() 
	    		{
	    		    @Override public void run() 
	    		    {
	    		    	if (tapCount>1)//If a double-tap is detected:
	    		    	{	    		    		
	    		    		addRowAndFocus();
	    		    	}
	    		    	else if (tapCount==1)//If a single-tap is detected:
	    		    	{
	    		    		if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    		    		{
	    		    			if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		        		{
	    		        			warningToast.setText(getString(R.string.t_d2wa_7_xxxx));	    			
	    		        			warningToast.show();
	    		        	    }
	    		    		}    		    		
	    		    	}
	    		    	else
	    		    		return;
	    		      tapCount=0;
	    		    }
	    		}, 550);
	    	}	    	 	    	
	    	return false;	    	
	    }
	}
    
    /**
     * Gesture callbacks for touches on the table area outside the cells.
     */
    class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {	
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true from onDown lets GestureDetector go on to report taps and double taps
			// for this gesture.
			return true;
		}
		
		@Override
		public boolean onDoubleTap(MotionEvent e) {
		    doubleTapGuard=!doubleTapGuard;
			if (doubleTapGuard)
			{
				View currentFocused=DataEntryActivity.this.getCurrentFocus();
				if(currentFocused!=null)
					currentFocused.clearFocus();
				addRowAndFocus();
				doubleTapGuard=!doubleTapGuard;//reset the guard for the next double-tap
			}				
			return false;
		}
		
	    @Override
	    public boolean onSingleTapConfirmed(MotionEvent event) {
	    	if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
			{
				if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		{
	    			warningToast.setText(getString(R.string.t_d2wa_7_xxxx));
	    			warningToast.show();
	        	}
			}	    	
	        return true;
	    }	    
	}
    
    /**
     * Spinner adapter with large, multi-line texts. In the dropdown the first item is styled as a
     * title, grey for date data and black for numeric data, and the first and last items get
     * edgePadding on their outer side.
     */
    public class StringSpinnerAdapter extends ArrayAdapter<String>{
        String[] items = new String[] {};
        Context context;
        public StringSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            // The adapter keeps its own reference to objects for the custom views; the superclass
            // gets the same array.
            items = objects;
            this.context=context;
        }
	@Override
	    public View getDropDownView(int position, View convertView,ViewGroup parent) {
    		  // convertView is reused when the spinner passes one in, so only the first use
    		  // inflates the platform's simple item layout.
    		  if (convertView==null){
    		   LayoutInflater mInflater = LayoutInflater.from(context);
    		   convertView = mInflater.inflate(
    	                 android.R.layout.simple_spinner_item, parent, false);
    		  }
    		  TextView textView=convertView.findViewById(android.R.id.text1);
    		  if (position==0)//the first item (or title)
    		  {
	    		  if (activityMode==1)
		    		  textView.setTextColor(Color.GRAY);
	    		  else if (activityMode==0)
	    			  textView.setTextColor(Color.BLACK);	    		  
	    		  	textView.setPadding(cellPadding,edgePadding,cellPadding,cellPadding);
    		  }
    		  else	//other items
    		  {
	    		  // The last item gets edgePadding at the bottom; with a single item that item is
	    		  // position 0 and takes the title branch instead.
	    		  int last=items.length-1;	    		  
	    		  textView.setTextColor(Color.BLACK);
	    		  if (position==last)//the last item
	    			  textView.setPadding(cellPadding,cellPadding,cellPadding,edgePadding);
	    		  else
	    			  textView.setPadding(cellPadding,cellPadding,cellPadding,cellPadding);
    		  }
    		  textView.setText(items[position]);
    		  textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,cellTextSize);
    		  textView.setBackgroundColor(getResources().getColor(R.color.colour_gray_1));
    		  textView.setSingleLine(false);	    	  
    		  return convertView;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
    		    // The closed spinner shows the selected item with even padding and black text.
    		    if (convertView==null){
	    	    LayoutInflater mInflater = LayoutInflater.from(context);
	    	    convertView = mInflater.inflate(
	    	          android.R.layout.simple_spinner_item, parent, false);
    	    	}
    		    TextView textView=convertView.findViewById(android.R.id.text1);
    		    textView.setPadding(cellPadding,cellPadding,cellPadding,cellPadding);
    		    textView.setText(items[position]);
    		    textView.setTextColor(Color.BLACK);
    		    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,cellTextSize);
    		    textView.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
    		    textView.setSingleLine(false);	    	    
    		    return convertView;
	    }
	}
    
    //Saves the data set to a file
    void saveSectionsFile()
    {    	
    	// Builds the file name, asks before overwriting and calls writeSectionsFile; the save
    	// button calls it only in split mode with numeric data.
    	File sdCard = Environment.getExternalStorageDirectory();
    	checkExternalStorage();
    	if (storageWritable==1)
    	{
				try
				{
					fileBaseName=String.valueOf(fileNameField.getText());
    				File dir=new File(sdCard.getAbsolutePath()+getString(R.string.gc_111_xxxx));
					dir.mkdirs();					
					dateHasSpace=0;
					dateHasComma=0;					
    				if (activityMode==1)
    				{
    					// The quoting test reads only the first x of slot 1, so set1XValues must
    					// hold at least one value.
    					long firstXMillis=(long) set1XValues[0];
						Date  firstDate  = new Date(firstXMillis);
				    	formattedValue=dateFormat.format(firstDate);
				    	formattedValue=formattedValue.trim();
				    	if (formattedValue.matches(".*\\s+.*") )//If the date string has spaces in it
				    		dateHasSpace=1;
				    	if (formattedValue.matches(".*\\,.*") )//If the date string has commas in it
				    		dateHasComma=1;	
    				}			
    				
    				if (appendTimestamp==1)//When the time-stamped file name option is selected:
			    	{
    					dateFormatter =new SimpleDateFormat("_E-yyyy-MM-dd_hh-mm-ss-a");
			    		fileTimeStamp=dateFormatter.format(new Date());
			    	}
			    	else if (appendTimestamp==0)//When the time-stamped file name option is not selected:
			    	    fileTimeStamp="";//no time stamp is added to the file
			    	
			    	////////////////////////////////////////////
					if (splitFileMode==1 && singleFileMode==0)
					{
						// Split mode keeps the name in firstFileName and single mode in
						// secondFileName; both set singleFileName, which the writer and the toasts
						// use. With both modes 1 or both 0 it keeps its previous value.
						firstFileName=fileBaseName+fileTimeStamp+fileExtension;
						singleFileName=firstFileName;
					}
					else if (singleFileMode==1 && splitFileMode==0)
					{
						secondFileName=fileBaseName+fileTimeStamp+fileExtension;
						singleFileName=secondFileName;
					}									    	
			    	// exists() decides whether to ask; a new name is written at once.
			    	exportFile = new File(dir,singleFileName);
			    	if (exportFile.exists())//If a file with the same name exist ask the user about overwriting
					{
						DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								// One listener serves both buttons: positive writes the file,
								// negative moves the focus to the file name field.
								switch (which)
								{
								case DialogInterface.BUTTON_POSITIVE:
									writeSectionsFile();
									break;
								case DialogInterface.BUTTON_NEGATIVE:
									View currentFocused=DataEntryActivity.this.getCurrentFocus();
									if(currentFocused!=null)
										currentFocused.clearFocus();
									ViewParent parent=fileNameField.getParent();
									parent.requestChildFocus(fileNameField,fileNameField);							    				
									break;
								default :
									break;
								}
							}
						};
						AlertDialog dialog =new AlertDialog.Builder(DataEntryActivity.this).setMessage(getString(R.string.gf_mp_121_xxxx))
								.setPositiveButton(getString(R.string.gf_mp_122_xxxx),dialogClickListener)
								.setNegativeButton(getString(R.string.gf_mp_123_xxxx),dialogClickListener).create();
						dialog.setOnShowListener(new DialogInterface.OnShowListener()
						{
							@Override
							public void onShow (DialogInterface dialog) 
							{					    	
								Button firstButton=((AlertDialog)dialog).getButton(DialogInterface.BUTTON_POSITIVE);
								firstButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
								firstButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonTextSize);					    	
								Button secondButton=((AlertDialog)dialog).getButton(DialogInterface.BUTTON_NEGATIVE);
								secondButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));							
								secondButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,buttonTextSize);							
							}
						});					
						dialog.show();
					}
					else
						writeSectionsFile();	    				   
				}
				catch(Exception e)
				{  					
					exportToast.setText(getString(R.string.t_gc_16_xxxx)+getString(R.string.gc_111_xxxx)+singleFileName);
					exportToast.show();
				}     				
    	}
    	else
    	{
    		exportToast.setText(getString(R.string.t_gc_14a_xxxx));
		    exportToast.show();

		    exportPanelShown=0;
		    collapseButton.setVisibility(View.GONE);	
		    expandButton.setVisibility(View.VISIBLE);
		    exportPanel.setVisibility(View.GONE);
    	}
    }
    
  //Starts or stops the timer/chronometer
  	public void toggleStopwatch()
  	{  		  	  
	      // stopwatchRunning is true while the chronometer is running. The first call starts it and the
	      // next call stops it.
	      if (stopwatchRunning) 
	      {
	        // Stopping keeps the shown time until the next start resets the base.
	        timer.stop();			        
	        stopwatchRunning = false;
	        stopwatchButton.setText(getString(R.string.t_d2wa_ap_51_xxxx));  
	      } 
	      else 
	      {			    	  			      
	    	// The base is the current elapsed time, so the display counts from zero on every start
	    	// instead of resuming the old count.
	    	timer.setBase(SystemClock.elapsedRealtime());
	        timer.start();
	        stopwatchRunning = true;
	        stopwatchButton.setText(getString(R.string.t_d2wa_ap_52_xxxx)); 
	      }
  	}
  	
  	/**
  	 * Top of the window's visible frame in screen pixels, which leaves out areas such as the
  	 * status bar; it is meaningful only after the window is laid out.
  	 */
  	public int getVisibleFrameTop() 
  	{
	    Rect rect = new Rect();
	    Window window = getWindow();
	    window.getDecorView().getWindowVisibleDisplayFrame(rect);
	    return rect.top;
	}
  	
  	/**
  	 * Space above the content view inside the visible frame: the content view's top minus
  	 * getVisibleFrameTop, in pixels.
  	 */
  	public int getTitleBarHeight() 
  	{
	    return getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop() - getVisibleFrameTop();
	}
    
  	/**
  	 * Copies the set name and the first rowCount parsed values into the slot picked by mode, in
  	 * new arrays, so later table edits leave the slot unchanged. xValues and yValues must come
  	 * from a parse after the last row change, since resetRows zeroes them; a mode outside 1 to 5
  	 * stores nothing.
  	 */
  	void storeSlotValues()
  	{
  		int rowCountInput=rowCount;
    	currentSetName=String.valueOf(setNameField.getText());    	
    	if (mode==1)//Save the caption and the data points for slot 1
    	{
    		set1Name=currentSetName;
    		set1Count=rowCountInput;
    		set1XValues=new double[set1Count];
    		set1YValues=new double[set1Count];
    		for (int i=0; i<set1Count; i++)
    		{
    			set1XValues[i]=xValues[i];//Save x-values
    			set1YValues[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==2)//Save the caption and the data points for slot 2
    	{
    		set2Name=currentSetName;
    		set2Count=rowCountInput;
    		set2XValues=new double[set2Count];
    		set2YValues=new double[set2Count];
    		for (int i=0; i<set2Count; i++)
    		{
    			set2XValues[i]=xValues[i];//Save x-values
    			set2YValues[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==3)//Save the caption and the data points for slot 3
    	{
    		set3Name=currentSetName;    		    		
    		set3Count=rowCountInput;
    		set3XValues=new double[set3Count];
    		set3YValues=new double[set3Count];
    		for (int i=0; i<set3Count; i++)
    		{
    			set3XValues[i]=xValues[i];//Save x-values
    			set3YValues[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==4)
    	{
    		set4Name=currentSetName;
    		set4Count=rowCountInput;    		
    		set4XValues=new double[set4Count];
    		set4YValues=new double[set4Count];
    		for (int i=0; i<set4Count; i++)
    		{
    			set4XValues[i]=xValues[i];//Save x-values
    			set4YValues[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==5)
    	{
    		set5Name=currentSetName;
    		set5Count=rowCountInput;
    		set5XValues=new double[set5Count];
    		set5YValues=new double[set5Count];
    		for (int i=0; i<set5Count; i++)
    		{
    			set5XValues[i]=xValues[i];//Save x-values
    			set5YValues[i]=yValues[i];//Save y-values
    		}		    		
    	}		    	
  	}
  	  	
  	void createYFormat()
   	{
		// No pattern is given, so the default locale's number pattern applies, with up to 15
		// fraction digits.
		yFormat=new DecimalFormat();
		yFormat.setMaximumFractionDigits(15);
   	}
  	
  	void createXFormat()
   	{
		// Same setup as yFormat, used for x values of numeric exports.
		xFormat=new DecimalFormat();
		xFormat.setMaximumFractionDigits(15);
   	}
  	
  	/**
  	 * Builds the x cell for appendRow with the same setup as createFirstField(int), appended at
  	 * the end of xInputs.
  	 */
  	EditText createFirstField()//creates and returns the first field in the data table
    {
  		firstField=new EditText(this);
  		firstFieldParams=new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
  		firstFieldParams.weight=0.4f;
	    firstFieldParams.setMargins(cellMargin,cellMargin,cellMargin,cellMargin);
	    firstField.setLayoutParams(firstFieldParams);
	    firstField.setPadding(cellMargin,cellPadding,cellMargin,cellPadding);
	    InputFilter[] filters=new InputFilter[1];
	    filters[0]=new InputFilter.LengthFilter(40);
	    firstField.setFilters(filters);  
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
        {     
        }
        else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
        {
        	backgroundResId=getResources().getIdentifier(backgroundName, "drawable", getPackageName());
        	firstField.setBackgroundResource(backgroundResId);
        }
	    firstField.setGravity(Gravity.CENTER_HORIZONTAL);
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
	    {
	    			    	 	        
	    }
	    else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    {
	    	if (vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0)
	    		firstField.setTextColor(getResources().getColor (R.color.colour2));
	    	else if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		firstField.setTextColor(getResources().getColor (R.color.colour_gray_4a));
	    }
	    firstField.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
	    firstField.setTextSize(TypedValue.COMPLEX_UNIT_PX,cellTextSize);
        	    
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp") || (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
	    {
	    	if (activityMode==0)
	        {
	    		firstField.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);	        	
	        	if (String.valueOf(decimalSeparator).equals("."))//If the decimal separator is a dot
	        		;//Do nothing
	        	else if (String.valueOf(decimalSeparator).equals(","))//If the decimal separator is a comma
		    		firstField.setKeyListener(DigitsKeyListener.getInstance("0123456789"+","+"-"));
	        }
	        firstField.setHint("");
	        if (activityMode==0)
	        	firstField.setFocusable(true);
	        else if (activityMode==1)
	        {
    	        if (mode==1)
    	        	firstField.setFocusable(true);
			    else if (mode>1)
	                firstField.setFocusable(false);
	        }	        
	    }
	    else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    {
	    	if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    	{
	    		if (activityMode==0)
	    			firstField.setInputType(InputType.TYPE_NULL);
	    		firstField.setFocusable(false);
	    	}
	    }	    
	    firstField.setSingleLine();
	    firstField.setImeOptions(EditorInfo.IME_ACTION_NEXT|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    firstField.setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
	    firstField.setOnTouchListener(new FirstFieldTouchListener());	    
	    firstField.setOnEditorActionListener(xCellEditorListener);
	    xInputs.add(firstField);
	    return firstField;
    }
    
    /**
     * Builds the y cell for appendRow with the same setup as createSecondField(int), appended at
     * the end of yInputs.
     */
    EditText createSecondField()//creates and returns the second field in the data table
    {    	
    	secondField=new EditText(this);
    	secondFieldParams=new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
    	secondFieldParams.weight=0.4f;
    	secondFieldParams.setMargins(cellMargin,cellMargin,cellMargin,cellMargin);				    	
	    secondField.setLayoutParams(secondFieldParams);
	    secondField.setPadding(cellMargin,cellPadding,cellMargin,cellPadding);
	    InputFilter[] filters=new InputFilter[1];
	    filters[0]=new InputFilter.LengthFilter(40);
	    secondField.setFilters(filters);   
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
        {     
        }
        else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
        {
        	backgroundResId=getResources().getIdentifier(backgroundName, "drawable", getPackageName());
        	secondField.setBackgroundResource(backgroundResId);
        }
	    secondField.setGravity(Gravity.CENTER_HORIZONTAL);
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
	    {
	    }
	    else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    {
	    	if (vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0)
	    		secondField.setTextColor(getResources().getColor (R.color.colour2));
	    	else if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		secondField.setTextColor(getResources().getColor (R.color.colour_gray_4a));
	    }
	    secondField.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
        secondField.setTextSize(TypedValue.COMPLEX_UNIT_PX,cellTextSize);
        
        secondField.setOnTouchListener(new SecondFieldTouchListener());
        
        secondField.setSingleLine();
	    secondField.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    secondField.setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
	    
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp") || (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
	    {
	    	secondField.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);	
	    	if (String.valueOf(decimalSeparator).equals("."))//If the decimal separator is a dot
        		;//Do nothing
        	else if (String.valueOf(decimalSeparator).equals(","))//If the decimal separator is a comma
        		secondField.setKeyListener(DigitsKeyListener.getInstance("0123456789"+","+"-"));
	    	secondField.setHint("");
	    	secondField.setFocusable(true);
	    }
	    else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    {		
			if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		secondField.setInputType(InputType.TYPE_NULL);
	    }	    
	    secondField.setOnEditorActionListener(yCellEditorListener);
	    yInputs.add(secondField);		    
	    return secondField;
    }    

        String[] xTexts;


        String fileNameReference1N;


        int countOne;

        float scaleFactor;

        double[] xOneValues;
        double[] yOneValues;


        TableRow.LayoutParams labelSpan;

        String fileNameReference2N;

        TableRow.LayoutParams deleteButtonSpan;

        int countTwo;


        double[] xTwoValues;


        double[] yTwoValues;

        String fileNameReference3N;


        int countThree;
        double[] xThreeValues;
        double[] yThreeValues;

        String fileNameReference4N;

        int countFour;

        /** Screen width in pixels. */
        int screenWidth;

        double[] xFourValues;

        /** Toast variable*/
        Toast warningToast;


        double[] yFourValues;


        String fileNameReference5N;


        int countFive;
        double[] xFiveValues;
        double[] yFiveValues;

        String formattedX;

        Button buttonTimeCount;

        int series1Count;


        String series1Name;


        double[] series1XValues;

        /**
         * Formatter used by fillRowsText and fillRowsByFormat for date x values; the other paths
         * use dateFormat.
         */
        SimpleDateFormat simpleDateFormat;

        Button defaultButton;

        double[] series1YValues;

        int series2Count;

        String series2Name;

        TextView infoView;

        String yAxisTitle;

        double[] series2XValues;
        double[] series2YValues;

        String messageText;

        int series3Count;

        String series3Name;


        double[] series3XValues;
        double[] series3YValues;

        int series4Count;


        String series4Name;

        double[] series4XValues;
        double[] series4YValues;


        int series5Count;

        String series5Name;

        double[] series5XValues;
        double[] series5YValues;

        String[] fileNameReference;

        int dataNumberTypesOfColumns;

        /** Delete Button in the form of a ImageButton*/
        List<ImageButton> deleteButtons;

        int dataNumberRow;

        /**
         * Check flags from the extras, with their failure flags; launchPlot starts the plot only
         * when every enabled check has its failure flag at 0, and forwards both check flags.
         */
        int firstCheckFlag;
        int secondCheckFlag;
        int firstCheckFailed;
        int secondCheckFailed;

        /** Flag to plot with error bars or with box and whiskers*/
        int plotWithErrorFlag;


    /**
     * Adds 0.5 before the cast to round to the nearest pixel: 6 dp at density 2.75 is 16.5, plus
     * 0.5 gives 17.
     */
    public static int dpToPx(float dp, Context context){
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Lock device orientation to the current rotation
     * */
    @SuppressLint("NewApi")
    public static void lockOrientation(Activity activity) {
            // Maps the current rotation and which side is longer to a fixed orientation, so the
            // screen stays as it is until setRequestedOrientation is called again.
            Display display = activity.getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            int height;
            int width;
            // getSize came with API 13, so older versions use the older getters.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
                height = display.getHeight();
                width = display.getWidth();
            } else {
                Point size = new Point();
                display.getSize(size);
                height = size.y;
                width = size.x;
            }

            switch (rotation) {
                // With ROTATION_90 a display wider than tall is landscape, otherwise reverse
                // portrait; each case below pairs its rotation with the shape in the same way.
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
            // labelView and labelSpan are overwritten on every call. Only the newest label is
            // held in the field; labelViews keeps all of them.
            labelView = new TextView(this);
            labelSpan = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            labelSpan.weight=0.1f;
            labelSpan.setMargins(cellMargin,cellMargin,cellMargin,cellMargin);
            labelView.setLayoutParams(labelSpan);
            labelView.setGravity(Gravity.CENTER_HORIZONTAL);
            labelView.setPadding(0, cellMargin, 0, cellMargin);
            labelView.setTextColor(getResources().
                    getColor(R.color.colour2));
            labelView.setTypeface(Typeface.create("DEFAULT",Typeface.NORMAL));
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.labelTextSize);
            labelViews.add(labelView);
            return labelView;

    } 
    ImageButton createDeleteButton(){
            deleteButton = new ImageButton(this);
            deleteButtonSpan = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT);
            deleteButtonSpan.weight=0.1f;
            deleteButtonSpan.setMargins(cellMargin,cellMargin,cellMargin,cellMargin); 
            deleteButtonSpan.gravity = Gravity.CENTER;
            deleteButton.setLayoutParams(deleteButtonSpan); 
            // Icon size follows the screen orientation
            if(screenWidth<=screenHeightPx){
            deleteButton.setBackgroundResource(R.drawable.
                    delete_icon_small_portrait);       
        } else if(screenWidth>screenHeightPx){
            deleteButton.setBackgroundResource(R.drawable.
                    delete_icon_small_landscape);    
        }
        // The current listener reference is stored in the button when it is created. deleteButtonListener
        // must be set before buttons are made, because assigning it later does not reach existing
        // buttons.
        deleteButton.setOnClickListener(deleteButtonListener);  

            if(activityMode==0 || activityMode==1 && mode==1){
                deleteButton.setVisibility(ImageButton.VISIBLE);
        } else{
                deleteButton.setVisibility(ImageButton.INVISIBLE);
        }
            deleteButtons.add(deleteButton);
            return deleteButton;
    }

    /**
     * Resets the stopwatch, stores the table in the current slot, builds the intent for
     * DataPlotActivity with slots 1 to mode, and starts it only when the data and the check flags
     * allow.
     */
    void launchPlot() {
            // The timer is set to the current time and stopped before launching, so its
            // count restarts from zero and its button text is reset.
            timer.setBase(SystemClock.elapsedRealtime());
            stopwatchRunning = false;
            timer.stop(); 
            stopwatchButton.setText(getString(R.string.t_d2wa_ap_51_xxxx));
            // The slot is stored before the tests below, from whatever the preceding parseInputs
            // left in xValues and yValues.
            storeSlotValues();

            try {
                intent = new Intent(this, DataPlotActivity.class); 
                // Every key put in this method is read back by DataPlotActivity under the same string.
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
                intent.putExtra("ntlonqp1fk5ae_grstca", graphTitle);
                intent.putExtra("ntlonqp1fk5ae_ystla", yAxisTitle);
                intent.putExtra("ntlonqp1fk5ae_xstla", xAxisTitle);
            intent.putExtra("ntlonqp1fk5ae_ofnoseda", mode);
            // Slots add up: mode 3 sends slots 1, 2 and 3, each as name, count, x values and y
            // values.
            if(mode==1 || mode==2 || mode==3 || mode==4 || mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs2", set1Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc4", set1Count);
                intent.putExtra("ntlonqp1fk5ae_dydis2", set1XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis2", set1YValues);
            }
            if(mode==2 || mode==3 || mode==4 || mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs3", set2Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc3", set2Count);
                intent.putExtra("ntlonqp1fk5ae_dydis3", set2XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis3", set2YValues);
            }
            if(mode==3 || mode==4 || mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs4", set3Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc2", set3Count);
                intent.putExtra("ntlonqp1fk5ae_dydis4", set3XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis4", set3YValues);
            }
            if(mode==4 || mode==5){
                // The key suffixes do not follow the series numbers; series 4 uses the keys ending
                // in 1. Match keys one by one against those read by DataPlotActivity, not by their number.
                intent.putExtra("ntlonqp1fk5ae_scdvofs1", set4Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc1", set4Count);
                intent.putExtra("ntlonqp1fk5ae_dydis1", set4XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis1", set4YValues);
            }
            if(mode==5){
                intent.putExtra("ntlonqp1fk5ae_scdvofs6", set5Name);
                intent.putExtra("ntlonqp1fk5ae_onpxsc6", set5Count);
                intent.putExtra("ntlonqp1fk5ae_dydis6", set5XValues);
                intent.putExtra("ntlonqp1fk5ae_dzdis6", set5YValues);
            }
                intent.putExtra("ntlonqp1fk5ae_plot_with_errorbars_or_boxwhiskers_flag", plotWithErrorFlag);
            intent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju1a", activityMode);
            // Date data also send the format index and the formatted dates.
            if(activityMode==1){
                intent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju11a", dateFormatIndex);
                intent.putExtra("ntlonqp1fk5ae_kbc231wlod4", this.xDateTexts);
            }
            intent.putExtra("ntlonqp1fk5ae_lk7t13a1", firstCheckFlag);
            intent.putExtra("ntlonqp1fk5ae_bz6raa13a3", secondCheckFlag);

            checkPackage();

            // With a mode above 5, or a dataInvalid value other than 0 or 1, the extras are built but
            // nothing is started or shown.
            if (mode<=5 && dataInvalid==0) {
                // && binds tighter than ||: the start is allowed when neither check flag is on, or
                // when every check flag that is on has its failure flag at 0; firstCheckFlag 1
                // with firstCheckFailed 0 and secondCheckFlag 0 passes.
                if(firstCheckFlag==0 && secondCheckFlag==0 || firstCheckFlag==1 && secondCheckFlag==0 
                && firstCheckFailed==0 || firstCheckFlag==0 && secondCheckFlag==1 && secondCheckFailed==0 
                || firstCheckFlag==1 && secondCheckFlag==1 && firstCheckFailed==0 && secondCheckFailed==0){
                if (activityMode==0){
            startActivity(intent);                  
            } else if(activityMode==1){
                    // In date mode a start also needs dateParseError to be 0. A value of 1 shows a
                    // warning instead, and any other value does nothing.
                    if(dateParseError==0){
                    startActivity(intent);                   
                } else if(dateParseError==1){
                    warningToast.setText(getString(R.string.t_d2wa_3a_xxxx));
                    warningToast.show();                   
                }
                }
            } else{
                    // Otherwise a toast tells which enabled check failed.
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
            else if(mode<=5 && dataInvalid==1){

                // Invalid data: the locked case shows one toast, while the editable main-package
                // case and the temp package show another.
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
        // rowCount is taken from rows.size() here, so rows is the list the other four must match.
        rowCount = rows.size();
            // The four arrays are reallocated at the new size, so earlier parsed values and texts
            // are dropped until the next parse fills them.
            firstColumnTexts = new String[rowCount];
            yTexts = new String[rowCount];

            xValues = new double[rowCount];
            yValues = new double[rowCount];
            // Only the first delete button is set here: hidden when one row is left, so that row
            // cannot be deleted, and shown from two rows on.
            if ((activityMode==0) || (activityMode==1 && mode==1)) { 
                    if(rowCount==1){
                    deleteButtons.get(0).setVisibility(ImageButton.INVISIBLE);                   
                } else if(rowCount>1){  
                        deleteButtons.get(0).setVisibility(ImageButton.VISIBLE);
                }
            } else{
                    // Where rows cannot be removed, the first button stays hidden as well.
                    deleteButtons.get(0).setVisibility(ImageButton.INVISIBLE);  
            }

    }

    /**
     * Writes the slot chosen by mode from the xOneValues to xFiveValues arrays and their counts
     * into the cells; x is formatted with numberFormat and, for date data, replaced by
     * simpleDateFormat text, while y uses numberFormat.
     */
    void fillRowsText(){
        if(mode==1){
                setNameField.setText(fileNameReference1N);
            for (int i=0;i<countOne;i++){
                try{
                setNumberFormat(xOneValues[i]);
                    formattedX = numberFormat.format(xOneValues[i]);
                if(activityMode==1){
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
                setNameField.setText(fileNameReference2N);
            for (int i=0;i<countTwo;i++){
                try{
                setNumberFormat(xTwoValues[i]);
                    formattedX = numberFormat.format(xTwoValues[i]);
            if(activityMode==1){
                        long dv = (long) xTwoValues[i];
                    Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                }
            setNumberFormat(yTwoValues[i]);
                    formattedY = numberFormat.format(yTwoValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
               } catch(NumberFormatException nfe){
            } 
                }
        } else if(mode==3){
                setNameField.setText(fileNameReference3N);
            for (int i=0;i<countThree;i++){
                try{
                setNumberFormat(xThreeValues[i]);
                    formattedX = numberFormat.format(xThreeValues[i]);
                if(activityMode==1){
                        long dv = (long) xThreeValues[i];
                    Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                }
            setNumberFormat(yThreeValues[i]);
                    formattedY = numberFormat.format(yThreeValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }      
        } else if(mode==4){
                setNameField.setText(fileNameReference4N);
            for (int i=0;i<countFour;i++){
                try{
                setNumberFormat(xFourValues[i]);
                    formattedX = numberFormat.format(xFourValues[i]);
                if(activityMode==1){
                        long dv = (long) xFourValues[i];
                    Date convertedDate = new Date(dv);
                    formattedX = simpleDateFormat.format(convertedDate);
                }
             setNumberFormat(yFourValues[i]);
                    formattedY = numberFormat.format(yFourValues[i]);

                xInputs.get(i).setText(formattedX);
                yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }   
        } else if(mode==5){
            setNameField.setText(fileNameReference5N);
            for (int i=0;i<countFive;i++){
            try{
            setNumberFormat(xFiveValues[i]);
                    formattedX = numberFormat.format(xFiveValues[i]);
            if(activityMode==1){
                        long dv = (long) xFiveValues[i];
                    Date convertedDate = new Date(dv);
                    formattedX = simpleDateFormat.format(convertedDate);
            }
            setNumberFormat(yFiveValues[i]);
            formattedY = numberFormat.format(yFiveValues[i]);

            xInputs.get(i).setText(formattedX);
            yInputs.get(i).setText(formattedY);
            } catch(NumberFormatException nfe){
            } 
            }          
        }
    }
    /**
     * Fills the cells from slot mode during onCreate: numeric x and every y use setNumberFormat,
     * date x uses dateFormat on the epoch milliseconds. The cells must already exist, which
     * onCreate ensures with buildRows at the slot's count.
     */
    void fillRowsByMode(){
        if(mode==1){
                setNameField.setText(set1Name);
            for (int i=0;i<set1Count;i++){
                try{
                    if(activityMode==0){
                        // For example an x of 0.5 is shown as 0.5 and 12.0 as 12.
                        setNumberFormat(set1XValues[i]);
                        formattedX = numberFormat.format(set1XValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) set1XValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = dateFormat.format(convertedDate);
                    }

                setNumberFormat(set1YValues[i]);
                    formattedY = numberFormat.format(set1YValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }
        } else if(mode==2){
                setNameField.setText(set2Name);
            for (int i=0;i<set2Count;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(set2XValues[i]);
                        formattedX = numberFormat.format(set2XValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) set2XValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = dateFormat.format(convertedDate);
                    }

                setNumberFormat(set2YValues[i]);
                    formattedY = numberFormat.format(set2YValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
               } catch(NumberFormatException nfe){
            } 
                }
        } else if(mode==3){
                setNameField.setText(set3Name);
            for (int i=0;i<set3Count;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(set3XValues[i]);
                        formattedX = numberFormat.format(set3XValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) set3XValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = dateFormat.format(convertedDate);
                    }

                setNumberFormat(set3YValues[i]);
                    formattedY = numberFormat.format(set3YValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }      
        } else if(mode==4){
                setNameField.setText(set4Name);
            for (int i=0;i<set4Count;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(set4XValues[i]);
                        formattedX = numberFormat.format(set4XValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) set4XValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = dateFormat.format(convertedDate);
                    }

                setNumberFormat(set4YValues[i]);
                    formattedY = numberFormat.format(set4YValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }   
        } else if(mode==5){
            setNameField.setText(set5Name);
            for (int i=0;i<set5Count;i++){
            try{
                if(activityMode==0){
                    setNumberFormat(set5XValues[i]);
            formattedX = numberFormat.format(set5XValues[i]);
                } else if(activityMode==1){
                        long dv = (long) set5XValues[i];
                    Date convertedDate = new Date(dv);
                    formattedX = dateFormat.format(convertedDate);
                }

            setNumberFormat(set5YValues[i]);
            formattedY = numberFormat.format(set5YValues[i]);

            xInputs.get(i).setText(formattedX);
            yInputs.get(i).setText(formattedY);
            } catch(NumberFormatException nfe){
            } 
            }          
        }
    }
    /**
     * Same as fillRowsByMode but reads the xOneValues to xFiveValues arrays, their counts and
     * names, and formats dates with simpleDateFormat.
     */
    void fillRowsByFormat(){
            if(mode==1){
                setNameField.setText(fileNameReference1N);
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
                setNameField.setText(fileNameReference2N);
            for (int i=0;i<countTwo;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xTwoValues[i]);
                        formattedX = numberFormat.format(xTwoValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xTwoValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(yTwoValues[i]);
                    formattedY = numberFormat.format(yTwoValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
               } catch(NumberFormatException nfe){
            } 
                }
        } else if(mode==3){
                setNameField.setText(fileNameReference3N);
            for (int i=0;i<countThree;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xThreeValues[i]);
                        formattedX = numberFormat.format(xThreeValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xThreeValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(yThreeValues[i]);
                    formattedY = numberFormat.format(yThreeValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }      
        } else if(mode==4){
                setNameField.setText(fileNameReference4N);
            for (int i=0;i<countFour;i++){
                try{
                    if(activityMode==0){
                        setNumberFormat(xFourValues[i]);
                        formattedX = numberFormat.format(xFourValues[i]);
                    } else if(activityMode==1){
                            long dv = (long) xFourValues[i];
                        Date convertedDate = new Date(dv);
                        formattedX = simpleDateFormat.format(convertedDate);
                    }

                setNumberFormat(yFourValues[i]);
                    formattedY = numberFormat.format(yFourValues[i]);

                    xInputs.get(i).setText(formattedX);
                    yInputs.get(i).setText(formattedY);
                } catch(NumberFormatException nfe){
            } 
            }   
        } else if(mode==5){
            setNameField.setText(fileNameReference5N);
            for (int i=0;i<countFive;i++){
            try{
                if(activityMode==0){
                    setNumberFormat(xFiveValues[i]);
            formattedX = numberFormat.format(xFiveValues[i]);
                } else if(activityMode==1){
                        long dv = (long) xFiveValues[i];
                    Date convertedDate = new Date(dv);
                    formattedX = simpleDateFormat.format(convertedDate);
                } 

            setNumberFormat(yFiveValues[i]);
            formattedY = numberFormat.format(yFiveValues[i]);

            xInputs.get(i).setText(formattedX);
            yInputs.get(i).setText(formattedY);
            } catch(NumberFormatException nfe){
            } 
            }          
        }  
        }

}
