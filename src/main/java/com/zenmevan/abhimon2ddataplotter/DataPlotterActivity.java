package com.zenmevan.abhimon2ddataplotter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Activity behind the data plotter screen. Most of its state is plain int flags that hold 0 or 1,
 * set by the click listeners below and read back by delayed tasks on the UI thread.
 */
public class DataPlotterActivity extends Activity {
    int purchaseFlagOne;
    Button settingsButton;
    RelativeLayout rootLayout;
    double[] primaryValues;
    TextView titleText;
    int purchaseFlagTwo;
    TextView resultText;
    ScrollView mainScrollView;
    String headerLine;
    TextView headerText;
    int purchaseFlagThree;
    int resultState;
    int columnCount;
    int rowCount;
    TextView footerText;
    int pageIndex;
    double[] secondaryValues;
    int pageCount;
    TextView summaryText;
    double[] tertiaryValues;
    char separatorChar;
    int startIndex;
    Button helpButton;
    int endIndex;
    private SharedPreferences preferences;
    TextView captionText;
    int selectedOption;
    Button aboutButton;
    TextView fileNoteText;
    int selectedMode;
    int selectedColumn;
    Button shareButton;
    int selectedRow;
    LinearLayout optionsLayout;
    int markerSize;
    HorizontalScrollView chartScrollView;
    int lineWidth;
    Toast infoToast;
    int textSize;
    int gridSpacing;
    Toast errorToast;
    int xAxisColumn;
    TextView statusText;
    Toast warningToast;
    int yAxisColumn;
    Button proceedButton;
    Toast purchasePromptToast;
    int xDecimalPlaces;
    Button resultActionButton;
    HorizontalScrollView tableScrollView;
    LinearLayout headerLayout;
    LinearLayout contentLayout;
    int yDecimalPlaces;
    TextView xAxisLabelText;
    String xAxisTitle;
    LinearLayout footerLayout;
    LinearLayout inputLayout;
    int xTickCount;
    TextView yAxisLabelText;
    LinearLayout buttonLayout;
    String inputText;
    int yTickCount;
    TextView rangeText;
    StringListAdapter listAdapter;
    String outputText;
    int xStartPosition;
    float xMinimum;
    float touchStartX;
    String chartTitle;
    int yStartPosition;
    float xMaximum;
    Button nextPageButton;
    EditText titleInput;
    int xEndPosition;
    float yMinimum;
    Button previousPageButton;
    Button applyButton;
    int yEndPosition;
    float yMaximum;
    int selectedSeries;
    LinearLayout pagerLayout;
    TextView loadingText;
    int plotWidth;
    float xScale;
    TextView pageText;
    int plotHeight;
    float yScale;
    int selectedDateFormat;
    int[] seriesColors;
    float xOffset;
    int[] seriesStyles;
    float yOffset;
    String[] columnTitles;
    LinearLayout chartLayout;
    int dataPointCount;
    float zoomFactor;
    String[] rowValues;
    AlertDialog alertDialog;
    TextView messageText;
    Button loadButton;
    List<String> dateFormatPatterns;
    int dateFormatIndex;
    HorizontalScrollView optionsScrollView;
    LinearLayout topLayout;
    List<SimpleDateFormat> dateFormats;
    RadioButton optionRadio1;
    TextView fileErrorText;
    EditText xMinimumInput;
    int dateColumnIndex;
    File outputFile;
    int selectedIndex;
    RadioButton optionRadio2;
    Intent resultIntent;
    EditText xMaximumInput;
    SimpleDateFormat dateFormat;
    String filePath;
    RadioButton optionRadio3;
    Button backButton;
    EditText yMinimumInput;
    String[] dateFormatNames;
    int fileLineCount;
    RadioButton optionRadio4;
    TextView minimumText;
    int parsedColumnCount;
    int timeColumnIndex;
    double[] xValues;
    RadioButton optionRadio5;
    TextView maximumText;
    int parsedRowCount;
    int valueColumnIndex;
    double[] yValues;
    RadioButton optionRadio6;
    TextView averageText;
    int firstDataRow;
    String fileName;
    RadioButton optionRadio7;
    TextView countText;
    int lastDataRow;
    int lineIndex;
    RadioButton optionRadio8;
    Intent shareIntent;
    int skippedRowCount;
    double[] secondXValues;
    RadioButton optionRadio9;
    Button resultExtraButton;
    String yAxisTitle;
    int invalidRowCount;
    double[] secondYValues;
    RadioButton optionRadio10;
    Spinner formatSpinner;
    int selectedFormat;
    int headerRowCount;
    String fileExtension;
    TextView optionTitleText;
    CheckBox headerCheckBox;
    double[] minimumValues;
    int footerRowCount;
    int columnIndex;
    HorizontalScrollView modeScrollView;
    TableLayout dataTable;
    double[] maximumValues;
    int visibleRowCount;
    double[] thirdXValues;
    RadioButton modeRadio1;
    TextView fileInfoText;
    String zAxisTitle;
    int visibleColumnCount;
    double[] thirdYValues;
    RadioButton modeRadio2;
    TextView fileDetailText;
    int selectedChart;
    int tableRowIndex;
    String fileContents;
    RadioButton modeRadio3;
    TextView fileStatusText;
    double[] averageValues;
    int tableColumnIndex;
    int rowIndex;
    RadioButton modeRadio4;
    TextView fileWarningText;
    double[] sumValues;
    int maxRowCount;
    double[] fourthXValues;
    RadioButton modeRadio5;
    String appPackageName;
    String legendTitle;
    int maxColumnCount;
    double[] fourthYValues;
    RadioButton modeRadio6;
    int screenWidth;
    int screenHeight;
    int chartWidth;
    String lineText;
    RadioButton modeRadio7;
    int chartHeight;
    double[] scaledXValues;
    int chartMargin;
    int xColumnIndex;
    RadioButton modeRadio8;
    int chartPadding;
    double[] scaledYValues;
    int axisTextSize;
    double[] fifthXValues;
    RadioButton modeRadio9;
    double xRange;
    String footerTitle;
    int labelTextSize;
    double[] fifthYValues;
    RadioButton modeRadio10;
    double yRange;
    int selectedAxis;
    int tickLength;
    int purchaseLimitFlag;
    TextView versionText;
    double scaleFactor;
    double[] resultValues;
    int pointRadius;
    /**
     * Text fields start as a single space rather than an empty string. The reset listener also
     * writes a single space into resultText.
     */
    String lastMessage = " ";
    String lastError = " ";
    String lastStatus = " ";
    int purchaseFlagFour = 0;
    int purchaseFlagFive = 0;
    int purchaseFlagSix = 0;
    int purchaseFlagSeven = 0;
    int retryCount = 0;
    int focusProceedFlag = 0;
    int focusTopFlag = 0;
    int currentPage = 1;
    int initialState = 1;
    int orientationMode = 0;
    int touchX = 0;
    int touchY = 0;
    int touchAction = 0;
    int plotRequested = 0;
    int dataReadyFlag = 0;
    int secondaryErrorFlag = 0;
    int fileSelectedFlag = 0;
    int fileReadFlag = 0;
    int errorFlag = 0;
    int exportFlag = 0;
    String xUnit = " ";
    String yUnit = " ";
    String zUnit = " ";
    int pointLimit = 500;
    int layoutReadyFlag = 0;
    int sortOrder = 0;
    int filterMode = 0;
    int themeMode = 0;
    int minimumTicks = 5;
    int maximumTicks = 10;
    int defaultTickSpacing = 25;
    int useSavedSelections = 0;
    int dialogState = 0;
    String startDateText = " ";
    String endDateText = " ";
    String durationText = " ";
    int pageStart = 0;
    int pageEnd = 0;
    String pageLabel = " ";
    int pageFlag = 0;
    String exportPath = " ";
    int exportCount = 0;
    int importCount = 0;
    int permissionRequestCount = 0;
    String savedFileName = " ";
    String savedFilePath = " ";
    View.OnClickListener plotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // plotRequested and initialState are set before startProcessing so that it sees the
            // plot request as already made.
            DataPlotterActivity activity = DataPlotterActivity.this;
            activity.plotRequested = 1;
            activity.initialState = 0;
            activity.startProcessing();
        }
    };
    View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DataPlotterActivity activity = DataPlotterActivity.this;
            activity.plotRequested = 0;
            activity.resultState = 0;
            activity.resultText.setText(" ");
            DataPlotterActivity.this.resultText.setVisibility(View.GONE);
            DataPlotterActivity.this.resultActionButton.setVisibility(View.GONE);
            DataPlotterActivity.this.resultExtraButton.setVisibility(View.GONE);
            DataPlotterActivity.this.proceedButton.setVisibility(View.GONE);
            DataPlotterActivity activity1 = DataPlotterActivity.this;
            // When useSavedSelections is 1, resetSelections decides the state of the radio
            // buttons. Any other value falls back to the first option and the first mode.
            int selectionMode = activity1.useSavedSelections;
            if (selectionMode != 1) {
                activity1.optionRadio1.setChecked(true);
                DataPlotterActivity.this.modeRadio1.setChecked(true);
            } else if (selectionMode == 1) {
                activity1.resetSelections();
            }
            View currentFocus = DataPlotterActivity.this.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            // Focus is handed to topLayout through its parent, the same target the load flow uses
            // when the proceed button is not focused.
            ViewParent parent = DataPlotterActivity.this.topLayout.getParent();
            LinearLayout topLayout = DataPlotterActivity.this.topLayout;
            parent.requestChildFocus(topLayout, topLayout);
        }
    };
    // Checks whether loading is allowed for this app, asks for storage access if needed,
    // then loads the selected file and moves focus once loading has settled.
    View.OnClickListener loadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DataPlotterActivity.this.fileInfoText.setVisibility(View.GONE);
            DataPlotterActivity.this.fileDetailText.setVisibility(View.GONE);
            DataPlotterActivity.this.fileErrorText.setVisibility(View.GONE);
            DataPlotterActivity.this.fileStatusText.setVisibility(View.VISIBLE);
            DataPlotterActivity.this.fileWarningText.setVisibility(View.GONE);
            DataPlotterActivity.this.fileNoteText.setVisibility(View.GONE);
            // Leaving checkAccess goes on to the permission check and loading. Leaving tryLoad
            // skips all loading, but the keyboard is still hidden at the end.
            tryLoad: {
                checkAccess: {
                    // This package may load only when at least one purchase flag is 1 and
                    // purchaseLimitFlag is 0. Each flag is compared with 1 exactly.
                    if (DataPlotterActivity.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                        DataPlotterActivity activity = DataPlotterActivity.this;
                        if ((activity.purchaseFlagOne == 1 || activity.purchaseFlagTwo == 1 || activity.purchaseFlagThree == 1
                                || activity.purchaseFlagFour == 1 || activity.purchaseFlagFive == 1
                                || activity.purchaseFlagSix == 1 || activity.purchaseFlagSeven == 1)
                                && DataPlotterActivity.this.purchaseLimitFlag == 0) {
                            break checkAccess;
                        }
                    }
                    // Under any package name other than these two, or under the first one when its
                    // purchase test failed, nothing is loaded.
                    if (!DataPlotterActivity.this.appPackageName.matches("com.zenmevan.loggraphstudiotemp")) {
                        if (DataPlotterActivity.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                            DataPlotterActivity activity = DataPlotterActivity.this;
                            // The prompt is shown only when the limit flag is 1. If no purchase
                            // flag is set, loading is refused without any message.
                            if (activity.purchaseLimitFlag == 1) {
                                activity.purchasePromptToast.setText(activity.getString(com.zenmevan.abhimon2ddataplotter.R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
                                DataPlotterActivity.this.purchasePromptToast.show();
                            }
                        }
                        break tryLoad;
                    }
                }
                Handler handler;
                Runnable runnable;
                // From API 23 storage access must be granted at run time. Below that it is granted
                // at install, so the else branch loads directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    // A result of 0 is PERMISSION_GRANTED. Any other value means access has not
                    // been granted yet.
                    if (DataPlotterActivity.this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0) {
                        // Both branches make the same request with request code 1. This click then
                        // ends without loading, so the user has to press again once access is
                        // granted.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(DataPlotterActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                            ActivityCompat.requestPermissions(DataPlotterActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        } else {
                            ActivityCompat.requestPermissions(DataPlotterActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        }
                    } else {
                        // The loading text is made visible first and handleFileSelection runs 200
                        // ms later on this same thread, which leaves the view a chance to show the
                        // text before that work starts.
                        DataPlotterActivity.this.loadingText.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DataPlotterActivity.this.handleFileSelection();
                            }
                        }, 200L);
                        // Focus is cleared at once. A second task, posted for 1500 ms, picks the
                        // new focus target after loading has had time to set the ready flags.
                        View currentFocus = DataPlotterActivity.this.getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.clearFocus();
                        }
                        handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                DataPlotterActivity activity = DataPlotterActivity.this;
                                ViewParent parent;
                                View view;
                                // The flags are read once, when the task runs. If the file is not
                                // read, the data is not ready or the layout is not ready by then,
                                // focus stays where it is and nothing retries.
                                if (activity.focusProceedFlag == 1 && activity.fileReadFlag == 1 && activity.dataReadyFlag == 1
                                        && activity.layoutReadyFlag == 1 && activity.errorFlag == 0
                                        && activity.secondaryErrorFlag == 0) {
                                    View currentFocus = activity.getCurrentFocus();
                                    if (currentFocus != null) {
                                        currentFocus.clearFocus();
                                    }
                                    parent = DataPlotterActivity.this.proceedButton.getParent();
                                    view = DataPlotterActivity.this.proceedButton;
                                } else {
                                    DataPlotterActivity activity1 = DataPlotterActivity.this;
                                    // The top layout is the fallback target. This test does not
                                    // look at secondaryErrorFlag, so a secondary error still lets
                                    // focus move to the top.
                                    if (activity1.focusTopFlag != 1 || activity1.fileReadFlag != 1 || activity1.dataReadyFlag != 1
                                            || activity1.layoutReadyFlag != 1 || activity1.errorFlag != 0) {
                                        return;
                                    }
                                    View currentFocus = activity1.getCurrentFocus();
                                    if (currentFocus != null) {
                                        currentFocus.clearFocus();
                                    }
                                    parent = DataPlotterActivity.this.topLayout.getParent();
                                    view = DataPlotterActivity.this.topLayout;
                                }
                                parent.requestChildFocus(view, view);
                            }
                        };
                        // 1500 ms is measured from the click, not from the end of
                        // handleFileSelection, which starts only after 200 ms.
                        handler.postDelayed(runnable, 1500L);
                    }
                } else {
                    // Same sequence as the API 23 branch, without the permission check.
                    DataPlotterActivity.this.loadingText.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DataPlotterActivity.this.handleFileSelection();
                        }
                    }, 200L);
                    View currentFocus = DataPlotterActivity.this.getCurrentFocus();
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            DataPlotterActivity activity = DataPlotterActivity.this;
                            ViewParent parent;
                            View view;
                            if (activity.focusProceedFlag == 1 && activity.fileReadFlag == 1 && activity.dataReadyFlag == 1
                                    && activity.layoutReadyFlag == 1 && activity.errorFlag == 0
                                    && activity.secondaryErrorFlag == 0) {
                                View currentFocus = activity.getCurrentFocus();
                                if (currentFocus != null) {
                                    currentFocus.clearFocus();
                                }
                                parent = DataPlotterActivity.this.proceedButton.getParent();
                                view = DataPlotterActivity.this.proceedButton;
                            } else {
                                DataPlotterActivity activity1 = DataPlotterActivity.this;
                                if (activity1.focusTopFlag != 1 || activity1.fileReadFlag != 1 || activity1.dataReadyFlag != 1
                                        || activity1.layoutReadyFlag != 1 || activity1.errorFlag != 0) {
                                    return;
                                }
                                View currentFocus = activity1.getCurrentFocus();
                                if (currentFocus != null) {
                                    currentFocus.clearFocus();
                                }
                                parent = DataPlotterActivity.this.topLayout.getParent();
                                view = DataPlotterActivity.this.topLayout;
                            }
                            parent.requestChildFocus(view, view);
                        }
                    };
                    handler.postDelayed(runnable, 1500L);
                }
            }
            // This runs on every path, including refused access and a pending permission request,
            // so the soft keyboard never stays open after pressing load.
            View currentFocus = DataPlotterActivity.this.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) DataPlotterActivity.this.getSystemService("input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    };
}
