package com.zenmevan.abhimon2ddataplotter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DataPlotterActivity extends Activity {
    int flag_Deo_4lccxxx_2Imported_lk1w1;
    Button addPickButton;
    RelativeLayout backgroundView;
    TextView plotKindText;
    int flag_Deo_4lccxxx_1Imported_lk1w1;
    TextView picksText;
    ScrollView cstHorizontalScrollChld3sv2;
    TextView moreInfoText;
    int flag_Deo_4lccxxx_3Imported_lk1w1;
    /**
     * Slot number written by the last recordPick call. recordPick adds one to the smaller of this
     * value and pickCount to choose the next slot. The restore sets it to 0 before replaying the
     * saved picks, so the replay fills slots from 1 upward.
     */
    int lastPickSlot;
    int stateCounter;
    int modeW;
    TextView fullVersionText;
    int actionBarHeight;
    /**
     * Color int chosen from themeDrawableName in onCreate. It stays 0, which is fully transparent,
     * when the name matches none of the six listed names or when the activity starts without
     * extras.
     */
    int themeColour;
    /**
     * Visibility states for the twenty radio buttons, from radioState0 to radioState19 in the same
     * order as radioButtons(). A value of 1 shows the button when updateRadioGroups runs and any
     * other value hides it. Each state is saved and read back under its own key.
     */
    int radioState0;
    TextView graphTitleLabel;
    int radioState1;
    Button pathButton;
    int radioState2;
    TextView headingText;
    int radioState3;
    Button moreInfoButton;
    TextView text_required_error;
    int radioState4;
    /**
     * Mirrors the titles checkbox: 1 while titlesTable is visible, 0 while it is gone. It is saved
     * with the instance state, and on restore it is applied again only when the table-entry layout
     * is active.
     */
    int titlesTableShown;
    Button lessInfoButton;
    int radioState5;
    LinearLayout moreInfoLayout;
    int radioState6;
    HorizontalScrollView plotTypesScrollView;
    Toast centeredToast;
    int radioState7;
    Toast shortToast;
    int radioState8;
    TextView copyrightText;
    Toast centeredLongToast;
    int radioState9;
    Button editFileButton;
    Toast aToastKey4;
    int radioState10;
    Button resetPicksButton;
    HorizontalScrollView errorBarsScrollView;
    LinearLayout bannerLayout;
    LinearLayout allLayout;
    int radioState11;
    TextView title;
    /**
     * Drawable resource name from the launching Intent. It selects themeColour, is looked up as a
     * drawable to theme several panels under the main package, and is forwarded to both next
     * screens.
     */
    String themeDrawableName;
    LinearLayout mainContainer;
    LinearLayout tbasecuttLinearChild1;
    int radioState12;
    TextView yTitleLabel;
    LinearLayout bottomContainer;
    String labelText;
    int radioState13;
    TextView xTitleLabel;
    /**
     * The adapter currently attached to dataSourceSpinner. onCreate attaches one over the resource
     * array and replaces it with a new one after the plot-kind text has been set.
     */
    StyledSpinnerAdapter dataSourceAdapter;
    /**
     * Starts as a resource string. onSaveInstanceState overwrites it with the text of
     * fileNameInput, and on restore it is written back into that field for the two file layouts.
     */
    String importFileName;
    int radioState14;
    /**
     * Raw window size in pixels, filled by measureScreenInches. The smaller of screenHeightPx and
     * screenWidthPx drives every font size computed in onCreate.
     */
    float screenHeightPx;
    float density;
    int radioState15;
    float screenWidthPx;
    Button faqShowButton;
    EditText fileNameInput;
    int radioState16;
    Button faqHideButton;
    Button loadFileButton;
    int radioState17;
    int padding;
    LinearLayout faqLayout;
    TextView readingFileText;
    int radioState18;
    /**
     * Text sizes in raw pixels, computed in onCreate from the smaller screen side and the diagonal
     * band. Views and dialog buttons apply them with unit COMPLEX_UNIT_PX, so they are never
     * scaled again.
     */
    float font_Single_Title;
    TextView faqText;
    int radioState19;
    float font_Dual_Title;
    int toppadding;
    /**
     * Per-slot plot-type codes written by recordPick, with variableSelections holding the matching
     * variable codes. Index 0 is never used; slots 1 to 5 hold codes 1 to 10, or 0 when no radio
     * in a group was checked.
     */
    int[] plotTypeSelections;
    float font_Tab_Heading;
    int[] variableSelections;
    float font_Expandable_View;
    LinearLayout linearLayout_plotBox;
    int selectionCount;
    float version_font;
    String[] dataSourceItems;
    TextView plotTypeLabel;
    Button mainMenuButton;
    List<String> dataSourceList;
    HorizontalScrollView plotTypeScrollView;
    LinearLayout trbwObjectLinearLayoutChild;
    /**
     * SimpleDateFormat objects built by buildDateFormats, in the same order as dateFormatLabels,
     * so dateFormatChoice selects a format and its label with the same index.
     */
    List<SimpleDateFormat> dateFormats;
    RadioButton radioButton0;
    TextView plotTypesNote;
    EditText graphTitleInput;
    /**
     * Index of the chosen date format. It is read from the Intent only when plotType is 1 and is
     * forwarded to both next screens in that case.
     */
    int dateFormatChoice;
    int counter;
    RadioButton radioButton1;
    EditText yTitleInput;
    SimpleDateFormat dateFormat;
    RadioButton radioButton2;
    Button generateButton;
    EditText xTitleInput;
    String[] dateFormatLabels;
    int restoredState;
    RadioButton radioButton3;
    TextView fileNameLabel;
    /**
     * Copies of radioState0 to radioState19 taken while restoring a basic-file layout. The 300 ms
     * restore task writes them back over the radio states, so the saved visibility outlasts the
     * file re-read, which can change the variable states through showPlotOptions.
     */
    int savedRadioState0;
    RadioButton radioButton4;
    TextView showWhereText;
    int savedRadioState1;
    RadioButton radioButton5;
    TextView hideWhereText;
    int savedRadioState2;
    String stringValue;
    RadioButton radioButton6;
    TextView whereHelpText;
    int savedRadioState3;
    int index;
    double[] values;
    RadioButton radioButton7;
    int savedRadioState4;
    RadioButton radioButton8;
    Button plotFileButton;
    int savedRadioState5;
    RadioButton radioButton9;
    Spinner dataSourceSpinner;
    int modeX;
    int savedRadioState6;
    TextView variableLabel;
    CheckBox titlesCheckBox;
    int savedRadioState7;
    int state;
    HorizontalScrollView variableScrollView;
    TableLayout titlesTable;
    int savedRadioState8;
    RadioButton radioButton10;
    TextView showPlotTypesText;
    int savedRadioState9;
    RadioButton radioButton11;
    TextView hidePlotTypesText;
    int modeY;
    int savedRadioState10;
    RadioButton radioButton12;
    TextView showErrorBarsText;
    int savedRadioState11;
    RadioButton radioButton13;
    TextView hideErrorBarsText;
    int savedRadioState12;
    RadioButton radioButton14;
    String appPackageName;
    int savedRadioState13;
    RadioButton radioButton15;
    int screenMediumDp;
    int modeV;
    int savedRadioState14;
    String text;
    RadioButton radioButton16;
    int screenHeightDp;
    int savedRadioState15;
    RadioButton radioButton17;
    int savedRadioState16;
    RadioButton radioButton18;
    int savedRadioState17;
    RadioButton radioButton19;
    int modeZ;
    int savedRadioState18;
    int expandActivityMode;
    TextView exampleNameText;
    double screenDiagonalInches;
    int savedRadioState19;
    String et1_first_temp = " ";
    String et2_second_temp = " ";
    String et3_last_temp = " ";
    int flag_Ma3iiiiiii_1Imported_lk1w1 = 0;
    int flag_Ma3iiiiiii_2Imported_lk1w1 = 0;
    int flag_Ma3iiiiiii_3Imported_lk1w1 = 0;
    int flag_Ma3iiiiiii_4Imported_lk1w1 = 0;
    int doNotUseAlertText = 0;
    int doNotUseTbl = 0;
    int doNotUseTextView_Heading = 0;
    int fixedMenuIndicator = 1;
    int menuShow = 0;
    int dateformatchange = 0;
    int dataModeFlag = 0;
    int fileParsed = 0;
    /**
     * 1 once at least one pick has been recorded, 0 after a reset or a switch to the error-file
     * layout. It is saved, and on restore it decides whether the picks are replayed and the reset
     * button shown.
     */
    int pickMade = 0;
    int Input_Data = 0;
    int flag_Deo_4lccxxx_5_in_temp = 0;
    int error_style = 0;
    int error_status = 0;
    int dbHelperCMode = 0;
    /**
     * Set to 1 by the spinner's touch listener. Until then onItemSelected ignores every selection
     * change, so the setSelection calls made by the layout methods and the first selection after
     * the adapter is attached do not count as user choices.
     */
    int spinnerTouched = 0;
    String et1_first_page = " ";
    String et2_second_page = " ";
    String et3_last_page = " ";
    int flag_temp = 0;
    /**
     * pickMade as read back from the saved bundle. The 300 ms restore task copies it into pickMade
     * only after the file has been read again and the radio states updated.
     */
    int savedPickMade = 0;
    int themeDrawableId = 0;
    /**
     * Spinner row padding in dp, with edgePaddingDp as the larger outer padding for the first and
     * last rows. onCreate converts both to pixels for StyledSpinnerAdapter.
     */
    int paddingDp = 10;
    int edgePaddingDp = 25;
    int plotTypeArr = 0;
    /**
     * 1 when onCreate ran without a saved bundle, 0 when the activity was recreated from one.
     */
    int freshStart = 0;
    /**
     * Storage paths set at the start of onCreate. folderPath and storageRootPath hold the external
     * storage root, and relativeFolderPath holds folderPath with that root replaced by a slash.
     */
    String folderPath = " ";
    String storageRootPath = " ";
    String relativeFolderPath = " ";
    int createfile = 0;
    int plotBoxWhisker = 0;
    /**
     * Error-bar or box-whisker choice from the launching Intent, forwarded unchanged to both next
     * screens.
     */
    int errorBarMode = 0;
    int extraFlag = 0;
    /**
     * Attached to addPickButton in onCreate. Each tap stores the currently checked plot type and
     * variable as the next pick and rebuilds the pick list.
     */
    View.OnClickListener addPickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both flags are set before recordPick runs, so the update sees the new
            // values.
            DataPlotterActivity.this.pickMade = 1;
            DataPlotterActivity.this.modeN = 0;
            DataPlotterActivity.this.recordPick();
        }
    };
    /**
     * Attached to generateButton in onCreate. openPlotActivity first checks every copied data-set
     * size against maxPoints and only then opens the table-entry screen.
     */
    View.OnClickListener generateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DataPlotterActivity.this.openPlotActivity();
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before any window feature request or content view, as the framework
        // requires.
        super.onCreate(savedInstanceState);
        // folderPath is set equal to rootPath, so for a non-empty storage path the first replace
        // yields "/" and the second leaves it unchanged; "/storage/emulated/0" becomes "/".
        this.storageRootPath = Environment.getExternalStorageDirectory().getPath();
        String rootPath = this.folderPath = this.storageRootPath;
        this.relativeFolderPath = this.folderPath.replace(rootPath, "/");
        this.relativeFolderPath = this.relativeFolderPath.replace("//", "/");
        // freshStart records which kind of start this is; the bundle itself is checked again
        // further down to choose between default setup and restore.
        if (savedInstanceState == null) {
            this.freshStart = 1;
        } else {
            this.freshStart = 0;
        }
        // requestWindowFeature must be called before setContentView; requesting a window feature
        // after content has been added throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.bt8v5q);
        getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.ic_launcher);
        // Labels for the date formats. dateFormatChoice indexes this array when the plot-kind text
        // is built for plotType 1, so the array must hold an entry for every format index.
        this.dateFormatLabels = getResources().getStringArray(R.array.deo_4ccc_xxxx);
        getResources().getStringArray(R.array.deo_4cc_xxxx);
        // Both run before the font bands below read screenDiagonalInches and the two size fields.
        measureScreenInches();
        measureScreenDiagonal();
        // Font sizes scale with the smaller of screenHeightPx and screenWidthPx, with smaller
        // factors on larger diagonals; equal values take the second branch and give the same
        // result. Example: with the smaller value 720 and a diagonal of 6.5 or less,
        // font_Single_Title is 0.05 × 720 = 36; above 9 it would be 0.03 × 720 = 21.6. A NaN
        // diagonal matches no band and leaves every font at 0.
        if (this.screenDiagonalInches <= 6.5d) {
            // Testing which side is smaller makes a device get the same fonts in portrait and
            // landscape, since the shorter side is the same length either way.
            if (this.screenHeightPx < this.screenWidthPx) {
                this.font_Single_Title = 0.05f * this.screenHeightPx;
                this.font_Dual_Title = 0.055f * this.screenHeightPx;
                this.font_Tab_Heading = 0.0625f * this.screenHeightPx;
                this.font_Expandable_View = 0.0465f * this.screenHeightPx;
                this.version_font = 0.0375f * this.screenHeightPx;
            } else if (this.screenHeightPx >= this.screenWidthPx) {
                this.font_Single_Title = 0.05f * this.screenWidthPx;
                this.font_Dual_Title = 0.055f * this.screenWidthPx;
                this.font_Tab_Heading = 0.0625f * this.screenWidthPx;
                this.font_Expandable_View = 0.0465f * this.screenWidthPx;
                this.version_font = 0.0375f * this.screenWidthPx;
            }
        } else if (this.screenDiagonalInches > 6.5d && this.screenDiagonalInches <= 9.0d) {
            if (this.screenHeightPx < this.screenWidthPx) {
                this.font_Single_Title = 0.0375f * this.screenHeightPx;
                this.font_Dual_Title = 0.04f * this.screenHeightPx;
                this.font_Tab_Heading = 0.045f * this.screenHeightPx;
                this.font_Expandable_View = 0.035f * this.screenHeightPx;
                this.version_font = 0.03f * this.screenHeightPx;
            } else if (this.screenHeightPx >= this.screenWidthPx) {
                this.font_Single_Title = 0.0375f * this.screenWidthPx;
                this.font_Dual_Title = 0.04f * this.screenWidthPx;
                this.font_Tab_Heading = 0.045f * this.screenWidthPx;
                this.font_Expandable_View = 0.035f * this.screenWidthPx;
                this.version_font = 0.03f * this.screenWidthPx;
            }
        } else if (this.screenDiagonalInches > 9.0d) {
            if (this.screenHeightPx < this.screenWidthPx) {
                this.font_Single_Title = 0.03f * this.screenHeightPx;
                this.font_Dual_Title = 0.0325f * this.screenHeightPx;
                this.font_Tab_Heading = 0.0375f * this.screenHeightPx;
                this.font_Expandable_View = 0.0275f * this.screenHeightPx;
                this.version_font = 0.0225f * this.screenHeightPx;
            } else if (this.screenHeightPx >= this.screenWidthPx) {
                this.font_Single_Title = 0.03f * this.screenWidthPx;
                this.font_Dual_Title = 0.0325f * this.screenWidthPx;
                this.font_Tab_Heading = 0.0375f * this.screenWidthPx;
                this.font_Expandable_View = 0.0275f * this.screenWidthPx;
                this.version_font = 0.0225f * this.screenWidthPx;
            }
        }
        // density is the display scale factor relative to 160 dpi, such as 2.0 on a 320 dpi bucket
        // or 3.0 on 480 dpi.
        this.density = getResources().getDisplayMetrics().density;
        float f = this.density;
        // Converts dp to pixels and rounds by adding 0.5 before the int cast. Example with density
        // 2.75: paddingPx is (int)(10 × 2.75 + 0.5) = 28 and edgePaddingPx is (int)(25 × 2.75 +
        // 0.5) = 69.
        this.paddingPx = (int) ((((float) this.paddingDp) * f) + 0.5f);
        this.edgePaddingPx = (int) ((((float) this.edgePaddingDp) * f) + 0.5f);
        // Keeps the soft keyboard closed when the window gains focus, even though the title fields
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Fills decimalSeparator from the default locale before any layout method or file read
        // uses it to choose hint strings and column separators.
        readDecimalSeparator();
        // appPackageName must be set here, before the many package-name tests that follow.
        // matches() needs the whole name to match the pattern.
        this.appPackageName = getPackageName();
        measureScreenDiagonal();
        refreshHeader();
        // Each toast is made once with placeholder text and reused later through setText and show.
        this.centeredToast = Toast.makeText(this, " ", Toast.LENGTH_SHORT);
        // Gravity CENTER places this toast in the middle of the screen; shortToast and longToast
        // keep the default position near the bottom.
        this.centeredToast.setGravity(Gravity.CENTER, 0, 0);
        View centeredToastView = this.centeredToast.getView();
        // The dark-grey tint is applied to the toast background only below API 29; from 29 on the
        // default toast look is kept.
        if (Build.VERSION.SDK_INT < 29)
            centeredToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        this.shortToast = Toast.makeText(this, " ", Toast.LENGTH_SHORT);
        View shortToastView = shortToast.getView();
        if (Build.VERSION.SDK_INT < 29)
            shortToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        this.centeredLongToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        this.centeredLongToast.setGravity(Gravity.CENTER, 0, 0);
        View centeredLongToastView = this.centeredLongToast.getView();
        if (Build.VERSION.SDK_INT < 29)
            centeredLongToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        this.longToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        View longToastView = this.longToast.getView();
        if (Build.VERSION.SDK_INT < 29)
            longToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        // post defers the two measurements until backgroundView is attached and has gone through
        // layout, so the window frame and content offset that getStatusBarHeight and
        // getActionBarHeight read are filled in.
        this.backgroundView = (RelativeLayout) findViewById(R.id.qwsqp9s1);
        this.backgroundView.post(new Runnable() {
            @Override
            public void run() {
                DataPlotterActivity.this.statusBarHeight = DataPlotterActivity.this.getStatusBarHeight();
                DataPlotterActivity.this.titleBarHeight = DataPlotterActivity.this.getActionBarHeight();
            }
        });
        this.mainContainer = (LinearLayout) findViewById(R.id.ppz12kjjkka);
        this.bottomContainer = (LinearLayout) findViewById(R.id.ppz13kjjkka);
        // bottomContainer sits on the bottom edge and mainContainer fills the space above it. The
        // ABOVE rule refers to bottomContainer's id, so that view must keep one.
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp5.addRule(RelativeLayout.ABOVE, this.bottomContainer.getId());
        this.mainContainer.setLayoutParams(lp5);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.bottomContainer.setLayoutParams(lp4);
        this.scrollView = (ScrollView) findViewById(R.id.qwsqp9s2);
        // Launched without extras, every field read in this block keeps its default: the int
        // fields stay 0, themeDrawableName stays null and themeColour stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The five mode fields are reset to 0 before the values from the Intent are read.
            this.modeX = 0;
            this.modeY = 0;
            this.modeV = 0;
            this.modeZ = 0;
            this.modeW = 0;
            // Bundle.getInt returns 0 for a missing key, so an absent purchase field reads the
            // same as an explicit 0.
            this.purchaseState = extras.getInt("INTENT_MESSAGE_owplflda");
            this.depFlagTwo = extras.getInt("INTENT_MESSAGE_deplflex2");
            this.depFlagOne = extras.getInt("INTENT_MESSAGE_deplflex1");
            this.depFlagThree = extras.getInt("INTENT_MESSAGE_deplflex3");
            this.flagA = extras.getInt("INTENT_MESSAGE_lqcvrkayz114");
            this.flagB = extras.getInt("INTENT_MESSAGE_lqcvrkayz115");
            this.flagC = extras.getInt("INTENT_MESSAGE_lqcvrkayz116");
            this.flagD = extras.getInt("INTENT_MESSAGE_lq29s4ccxxz1");
            this.themeDrawableName = extras.getString("INTENT_MESSAGE_drawable_name");
            // matches() must cover the whole name, and these patterns hold no special characters,
            // so each test is an exact comparison. An unlisted name leaves
            // themeColour at 0, a fully transparent color int, which is then applied
            // to plotKindText. The extras must carry the drawable name, since matches is called on
            // it directly.
            if (this.themeDrawableName.matches("gradient_theme_colour_1")) {
                this.themeColour = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_1);
            } else if (this.themeDrawableName.matches("gradient_theme_colour_2")) {
                this.themeColour = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_2);
            } else if (this.themeDrawableName.matches("gradient_theme_colour_3")) {
                this.themeColour = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_3);
            } else if (this.themeDrawableName.matches("gradient_theme_colour_4")) {
                this.themeColour = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_4);
            } else if (this.themeDrawableName.matches("gradient_theme_colour_5")) {
                this.themeColour = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_5);
            } else if (this.themeDrawableName.matches("gradient_theme_colour_6")) {
                this.themeColour = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_6);
            }
            // Forwarded unchanged to DataEntryActivity by openPlotActivity and to DataPlotActivity
            // by the plot listener.
            this.errorBarMode = extras.getInt("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag");
            // plotType 0 reads the first file column as a number and 1 reads it as a date. The
            // value also picks the default y-axis title, hint strings and preference key groups
            // throughout the class.
            this.plotType = extras.getInt("INTENT_MESSAGE_lq9mn8b7aju1a");
            // dateFormatChoice is read only for plotType 1; otherwise it stays 0 and the date format
            // below is not built.
            if (this.plotType == 1) {
                this.dateFormatChoice = extras.getInt("INTENT_MESSAGE_lq9mn8b7aju11a");
            }
            // Log-axis modes: they pick the plot-kind message below, and the plot and edit
            // listeners check them against nonPositiveX and nonPositiveY before a plot may open.
            this.xLogMode = extras.getInt("INTENT_MESSAGE_lk7t13a1");
            this.yLogMode = extras.getInt("INTENT_MESSAGE_bz6raa13a3");
        }
        this.title = (TextView) findViewById(R.id.flohjqeo);
        // Text sizes use unit 0, TypedValue.COMPLEX_UNIT_PX, so the computed font fields are raw
        // pixels.
        this.title.setTypeface(Typeface.create("SANS", Typeface.BOLD));
        this.title.setTextSize(0, this.font_Tab_Heading);
        // Only the main package sets the title text and colour from resources; any other package
        // keeps the title defined in the layout.
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.title.setText(getString(R.string.ma1_2ddp_xxxx));
            this.title.setTextColor(getResources().getColor(R.color.TDDP_app_title_colour));
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        // moreInfoButton is made visible and then hidden again for the main package, so it shows
        // only under other package names.
        this.moreInfoButton = (Button) findViewById(R.id.lq29s4ccxxz5);
        this.moreInfoButton.setVisibility(View.VISIBLE);
        this.moreInfoButton.setTextSize(0, this.font_Single_Title);
        this.moreInfoButton.setTypeface(null, Typeface.BOLD);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.moreInfoButton.setVisibility(View.GONE);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.lessInfoButton = (Button) findViewById(R.id.lq29s4ccxxz6);
        // lessInfoButton starts hidden. The two click listeners below swap the More and Less
        // buttons, so only one of them is visible at a time.
        this.lessInfoButton.setVisibility(View.GONE);
        this.lessInfoButton.setTextSize(0, this.font_Single_Title);
        this.lessInfoButton.setTypeface(null, Typeface.BOLD);
        this.moreInfoLayout = (LinearLayout) findViewById(R.id.lq29s4ccxxz7);
        this.headingText = (TextView) findViewById(R.id.ftoideo);
        this.headingText.setTextSize(0, this.font_Single_Title);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            // getIdentifier looks the drawable up by the name from the Intent and returns 0 when
            // no drawable has that name; setBackgroundResource with 0 removes the background.
            this.themeDrawableId = getResources().getIdentifier(this.themeDrawableName, "drawable", getPackageName());
            this.headingText.setBackgroundResource(this.themeDrawableId);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        // The extra-information panel starts collapsed and is opened only through moreInfoButton.
        this.moreInfoLayout.setVisibility(View.GONE);
        // Expands the extra-information panel: hides the keyboard, swaps the More and Less
        // buttons, clears any focus and then brings lessInfoButton into view.
        this.moreInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.moreInfoButton.setVisibility(View.GONE);
                DataPlotterActivity.this.moreInfoLayout.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.lessInfoButton.setVisibility(View.VISIBLE);
                View view = DataPlotterActivity.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
                // requestChildFocus is passed up the view tree, so an enclosing ScrollView scrolls
                // until the button that was just made visible is on screen.
                DataPlotterActivity.this.lessInfoButton.getParent().requestChildFocus(DataPlotterActivity.this.lessInfoButton, DataPlotterActivity.this.lessInfoButton);
            }
        });
        // Reverse of the listener above: collapses the panel, swaps the buttons back and scrolls
        // so moreInfoButton is on screen.
        this.lessInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.lessInfoButton.setVisibility(View.GONE);
                DataPlotterActivity.this.moreInfoButton.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.moreInfoLayout.setVisibility(View.GONE);
                View view = DataPlotterActivity.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
                DataPlotterActivity.this.moreInfoButton.getParent().requestChildFocus(DataPlotterActivity.this.moreInfoButton, DataPlotterActivity.this.moreInfoButton);
            }
        });


        this.plotKindText = (TextView) findViewById(R.id.nz789kjjaz13a);
        this.plotKindText.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
        this.plotKindText.setTextSize(0, this.font_Single_Title);
        this.plotKindText.setTextColor(this.themeColour);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.plotKindText.setVisibility(View.GONE);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.moreInfoText = (TextView) findViewById(R.id.nz789kjjaz14a);
        this.moreInfoText.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
        this.moreInfoText.setTextSize(0, this.font_Single_Title);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.moreInfoText.setVisibility(View.GONE);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }


        // The full-version note is hidden for the main package and shown under other package
        // names.
        this.fullVersionText = (TextView) findViewById(R.id.nz7rba1jaza);
        this.fullVersionText.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
        this.fullVersionText.setTextSize(0, this.font_Expandable_View);
        this.fullVersionText.setText(getString(R.string.ma6baba_xxxx));
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.fullVersionText.setVisibility(View.GONE);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }


        // Data-source spinner. Position 0 is table entry, 1 the error-file layout and 2 the
        // basic-file layout, matching the setSelection calls in showTableEntryLayout,
        // showErrorFileLayout and showBasicFileLayout.
        this.dataSourceSpinner = (Spinner) findViewById(R.id.qwsqp9s3);
        this.dataSourceItems = getResources().getStringArray(R.array.deo_6_xxxx);
        this.dataSourceList = new ArrayList<>(Arrays.asList(this.dataSourceItems));
        // The first adapter is built over the resource array; onCreate replaces it once the list
        // has been rebuilt after the plot-kind text.
        this.dataSourceAdapter = new StyledSpinnerAdapter(this, android.R.layout.simple_spinner_item, this.dataSourceItems);
        this.dataSourceSpinner.setAdapter(this.dataSourceAdapter);
        this.dataSourceItems = new String[this.dataSourceList.size()];
        this.dataSourceItems = this.dataSourceList.toArray(this.dataSourceItems);
        for (String item : this.dataSourceItems) {
        }
        // Marks that the user has touched the spinner and closes the keyboard. Returning false
        // leaves the touch to the spinner, so its list still opens.
        this.dataSourceSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.spinnerTouched = 1;
                return false;
            }
        });
        // The message follows the xLogMode and yLogMode pair: each of the three pairs
        // containing a 1 has its own string, while 0/0 or any value other than 0 or 1 falls to the
        // default.
        if (this.plotType == 0) {
            if (this.xLogMode == 1 && this.yLogMode == 0) {
                this.plotKindText.setText(this.getResources().getString(R.string.ma_ap_31a_xxxx) + "\n");
            } else if (this.xLogMode == 0 && this.yLogMode == 1) {
                this.plotKindText.setText(this.getResources().getString(R.string.ma_ap_31b_xxxx) + "\n");
            } else if (this.xLogMode == 1 && this.yLogMode == 1) {
                this.plotKindText.setText(this.getResources().getString(R.string.ma_ap_31c_xxxx) + "\n");
            } else {
                this.plotKindText.setText(this.getResources().getString(R.string.deo_4a_xxxx) + "\n");
            }
            this.dataSourceItems = getResources().getStringArray(R.array.deo_6_xxxx);
            this.dataSourceList = new ArrayList<>(Arrays.asList(this.dataSourceItems));
        } else if (this.plotType == 1) {
            buildDateFormats();
            // dateFormatChoice indexes both dateFormats, built by buildDateFormats just before, and the
            // dateFormatLabels array read at the start of onCreate, so it must be a valid index into both.
            // setLenient(false) makes parsing reject out-of-range fields, such as a month of 13,
            // instead of rolling them over.
            this.dateFormat = this.dateFormats.get(this.dateFormatChoice);
            this.dateFormat.setLenient(false);
            this.plotKindText.setText(getResources().getString(R.string.deo_4b_xxxx) + "\n\n");
            this.plotKindText.append(getResources().getString(R.string.d2wa_14a_xxxx) + "\n" + this.dateFormatLabels[this.dateFormatChoice]);
            this.dataSourceItems = getResources().getStringArray(R.array.deo_6_xxxx);
            this.dataSourceList = new ArrayList<>(Arrays.asList(this.dataSourceItems));
        }
        // dataSourceItems is rebuilt from the list and the spinner gets a fresh adapter over it; only this last
        // adapter stays attached. Both plotType branches load the same array, and any other
        // value keeps the list built when the spinner was first set up.
        this.dataSourceItems = new String[this.dataSourceList.size()];
        this.dataSourceItems = this.dataSourceList.toArray(this.dataSourceItems);
        this.dataSourceAdapter.notifyDataSetChanged();
        this.dataSourceSpinner.setAdapter(this.dataSourceAdapter);
        this.dataSourceAdapter = new StyledSpinnerAdapter(getBaseContext(), android.R.layout.simple_spinner_item, this.dataSourceItems);
        this.dataSourceSpinner.setAdapter(this.dataSourceAdapter);
        // titlesPanel holds the title table. The table-entry layout shows it and the error-file
        // layout hides it.
        this.titlesPanel = (LinearLayout) findViewById(R.id.eldown7);
        this.titlesPanel.setVisibility(View.VISIBLE);
        this.titlesCheckBox = (CheckBox) findViewById(R.id.qwsqp9s4);
        // Under the main package the titles checkbox is hidden, so the table keeps the visible
        // state set just below and cannot be toggled.
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.titlesCheckBox.setVisibility(View.GONE);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        // titlesToggleListener shows or hides titlesTable and keeps titlesTableShown in step with
        // the checkbox.
        this.titlesCheckBox.setOnClickListener(this.titlesToggleListener);
        this.titlesCheckBox.setTextSize(0, this.font_Expandable_View);
        // The checkbox starts checked and titlesTableShown starts at 1 to match, with the data table
        // made visible just below.
        this.titlesCheckBox.setChecked(true);
        this.titlesTableShown = 1;
        this.titlesTable = (TableLayout) findViewById(R.id.qwsqp9s5);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.themeDrawableId = getResources().getIdentifier(this.themeDrawableName, "drawable", getPackageName());
            this.titlesTable.setBackgroundResource(this.themeDrawableId);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.titlesTable.setVisibility(View.VISIBLE);
        this.graphTitleLabel = (TextView) findViewById(R.id.qwsqp9s7);
        this.graphTitleLabel.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.graphTitleLabel.setTextSize(0, this.font_Expandable_View);
        this.graphTitleInput = (EditText) findViewById(R.id.lksq5r);
        this.graphTitleInput.setTextSize(0, this.font_Single_Title);
        // graphTitleWatcher copies every edit into graphTitleValue and saves all three titles; the
        // y and x watchers below do the same for their own fields.
        this.graphTitleInput.addTextChangedListener(this.graphTitleWatcher);
        // A third package name always gets colour2, whatever the purchase fields hold.
        if (this.appPackageName.matches("com.zenmevan.zenmevan.lab_drag_drop_testing")) {
            this.graphTitleInput.setTextColor(getResources().getColor(R.color.colour2));
        } else if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            // Only two states are styled: purchase state 1 with no purchase flag, and purchase state 0
            // with at least one flag. Any other mix keeps the layout text color.
            if (this.purchaseState == 1 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.graphTitleInput.setTextColor(getResources().getColor(R.color.colour2));
            } else if (this.purchaseState == 0 && (this.depFlagTwo == 1 || this.depFlagOne == 1 || this.depFlagThree == 1 || this.flagA == 1 || this.flagB == 1 || this.flagC == 1 || this.flagD == 1)) {
                this.graphTitleInput.setTextColor(getResources().getColor(R.color.colour_gray_4a));
            }
        }
        // The y and x title labels and fields are set up in the same way as the graph title: size,
        // watcher, then colour by package and purchase state.
        this.yTitleLabel = (TextView) findViewById(R.id.lksq9r);
        this.yTitleLabel.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.yTitleLabel.setTextSize(0, this.font_Single_Title);
        this.yTitleInput = (EditText) findViewById(R.id.qwsq1dd);
        this.yTitleInput.setTextSize(0, this.font_Single_Title);
        this.yTitleInput.addTextChangedListener(this.yAxisTitleWatcher);
        if (this.appPackageName.matches("com.zenmevan.zenmevan.lab_drag_drop_testing")) {
            this.yTitleInput.setTextColor(getResources().getColor(R.color.colour2));
        } else if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            if (this.purchaseState == 1 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.yTitleInput.setTextColor(getResources().getColor(R.color.colour2));
            } else if (this.purchaseState == 0 && (this.depFlagTwo == 1 || this.depFlagOne == 1 || this.depFlagThree == 1 || this.flagA == 1 || this.flagB == 1 || this.flagC == 1 || this.flagD == 1)) {
                this.yTitleInput.setTextColor(getResources().getColor(R.color.colour_gray_4a));
            }
        }
        this.xTitleLabel = (TextView) findViewById(R.id.qwsq3dd);
        this.xTitleLabel.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.xTitleLabel.setTextSize(0, this.font_Single_Title);
        this.xTitleInput = (EditText) findViewById(R.id.qwsq4dd);
        this.xTitleInput.setTextSize(0, this.font_Single_Title);
        this.xTitleInput.addTextChangedListener(this.xAxisTitleWatcher);
        if (this.appPackageName.matches("com.zenmevan.zenmevan.lab_drag_drop_testing")) {
            this.xTitleInput.setTextColor(getResources().getColor(R.color.colour2));
        } else if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            if (this.purchaseState == 1 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.xTitleInput.setTextColor(getResources().getColor(R.color.colour2));
            } else if (this.purchaseState == 0 && (this.depFlagTwo == 1 || this.depFlagOne == 1 || this.depFlagThree == 1 || this.flagA == 1 || this.flagB == 1 || this.flagC == 1 || this.flagD == 1)) {
                this.xTitleInput.setTextColor(getResources().getColor(R.color.colour_gray_4a));
            }
        }

        // Input type 1 (TYPE_CLASS_TEXT) with focus makes the three fields editable; type 0
        // (TYPE_NULL) without focus keeps them read-only, so a tap reaches the shared click
        // listener instead of opening the keyboard. Fields are editable under the first package
        // name tested, or in purchase state 1 with no purchase flag; they are read-only in purchase state
        // 0 with any flag set. Any other combination keeps the settings from the layout.
        if (this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") || (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter") && this.purchaseState == 1 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0)) {
            this.graphTitleInput.setInputType(InputType.TYPE_CLASS_TEXT);
            this.graphTitleInput.setFocusable(true);
            this.yTitleInput.setInputType(InputType.TYPE_CLASS_TEXT);
            this.yTitleInput.setFocusable(true);
            this.xTitleInput.setInputType(InputType.TYPE_CLASS_TEXT);
            this.xTitleInput.setFocusable(true);
        }else if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter") && this.purchaseState == 0 && (this.depFlagTwo == 1 || this.depFlagOne == 1 || this.depFlagThree == 1 || this.flagA == 1 || this.flagB == 1 || this.flagC == 1 || this.flagD == 1)) {
            this.graphTitleInput.setInputType(InputType.TYPE_NULL);
            this.graphTitleInput.setFocusable(false);
            this.yTitleInput.setInputType(InputType.TYPE_NULL);
            this.yTitleInput.setFocusable(false);
            this.xTitleInput.setInputType(InputType.TYPE_NULL);
            this.xTitleInput.setFocusable(false);
        }



        // All three title fields share one click listener. It only shows a toast, and only under
        // the package name and purchase state it tests.
        this.graphTitleInput.setOnClickListener(this.titleFieldClickListener);
        this.yTitleInput.setOnClickListener(this.titleFieldClickListener);
        this.xTitleInput.setOnClickListener(this.titleFieldClickListener);
        // dataFilePanel holds the file name field and the load and browse controls. It starts
        // hidden and is shown only by the file layouts, after their package and purchase checks.
        this.dataFilePanel = (LinearLayout) findViewById(R.id.ilfdfi2);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.themeDrawableId = getResources().getIdentifier(this.themeDrawableName, "drawable", getPackageName());
            this.dataFilePanel.setBackgroundResource(this.themeDrawableId);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.dataFilePanel.setVisibility(View.GONE);
        this.fileNameLabel = (TextView) findViewById(R.id.elccown7);
        this.fileNameLabel.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.fileNameLabel.setTextSize(0, this.font_Single_Title);
        this.fileNameLabel.setVisibility(View.VISIBLE);
        this.showWhereText = (TextView) findViewById(R.id.eleeown7);
        this.showWhereText.setTypeface(Typeface.create("SANS", Typeface.BOLD));
        this.showWhereText.setTextSize(0, this.font_Single_Title);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.showWhereText.setVisibility(View.GONE);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.hideWhereText = (TextView) findViewById(R.id.elggown7);
        this.hideWhereText.setTypeface(Typeface.create("SANS", Typeface.BOLD));
        this.hideWhereText.setTextSize(0, this.font_Single_Title);
        this.hideWhereText.setVisibility(View.GONE);
        this.whereHelpText = (TextView) findViewById(R.id.eliiown7);
        this.whereHelpText.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.whereHelpText.setTextSize(0, this.font_Expandable_View);
        this.whereHelpText.setText(getString(R.string.deo_17_xxxx));
        this.whereHelpText.setVisibility(View.GONE);
        // The show and hide labels toggle whereHelpText. After either tap exactly one of the two
        // labels is visible, and the keyboard is closed first.
        this.showWhereText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.showWhereText.setVisibility(View.GONE);
                DataPlotterActivity.this.whereHelpText.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.hideWhereText.setVisibility(View.VISIBLE);
            }
        });
        this.hideWhereText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.hideWhereText.setVisibility(View.GONE);
                DataPlotterActivity.this.whereHelpText.setVisibility(View.GONE);
                DataPlotterActivity.this.showWhereText.setVisibility(View.VISIBLE);
            }
        });
        // The browse button is styled here; the file layouts disable it and grey its text when
        // they show the file panel.
        this.browseButton = (Button) findViewById(R.id.qwsqpua3q);
        this.browseButton.setTypeface(null, Typeface.BOLD);
        this.browseButton.setTextSize(0, this.font_Expandable_View);
        // fileNameInput holds the name of the file to load. handleFileSelection reads it, and
        // onSaveInstanceState saves its current text.
        this.fileNameInput = (EditText) findViewById(R.id.elkkown7);
        this.fileNameInput.setTypeface(Typeface.create("DEFAULT", Typeface.NORMAL));
        this.fileNameInput.setTextSize(0, this.font_Expandable_View);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.fileNameInput.setTextColor(getResources().getColor(R.color.colour_gray_4a));
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.fileNameInput.setBackgroundResource(R.drawable.rect_edittext_white);
        this.loadFileButton = (Button) findViewById(R.id.elllown7);
        // loadClickListener checks whether loading is allowed, asks for storage permission if
        // needed and then reads the named file.
        this.loadFileButton.setOnClickListener(this.loadClickListener);
        this.loadFileButton.setTypeface(null, Typeface.BOLD);
        this.loadFileButton.setTextSize(0, this.font_Expandable_View);
        // The reading label is shown by the load listener while a file is read and hidden by
        // handleFileSelection when the name or storage fails.
        this.readingFileText = (TextView) findViewById(R.id.qwsqpua5q);
        this.readingFileText.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.readingFileText.setTextSize(0, this.font_Expandable_View);
        this.readingFileText.setVisibility(View.GONE);
        // Default import file name from resources; replaced by the field text whenever state is
        // saved.
        this.importFileName = getString(R.string.deo_19_en_xxxx);
        this.showPlotTypesText = (TextView) findViewById(R.id.qwsqp9s9);
        this.showPlotTypesText.setTypeface(Typeface.create("SANS", Typeface.BOLD));
        this.showPlotTypesText.setTextSize(0, this.font_Single_Title);
        this.showPlotTypesText.setVisibility(View.GONE);
        this.hidePlotTypesText = (TextView) findViewById(R.id.qwsqp9s10);
        this.hidePlotTypesText.setTextSize(0, this.font_Single_Title);
        this.hidePlotTypesText.setVisibility(View.GONE);
        this.plotTypesScrollView = (HorizontalScrollView) findViewById(R.id.qwsqp9s11);
        this.plotTypesScrollView.setVisibility(View.GONE);
        this.plotTypesNote = (TextView) findViewById(R.id.xsdq7r);
        this.plotTypesNote.setTextSize(0, this.font_Expandable_View);
        this.plotTypesNote.setVisibility(View.GONE);
        // Same toggle pattern for the plot-types scroll view and its note: tapping the show label
        // swaps it for the hide label and opens both views.
        this.showPlotTypesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.showPlotTypesText.setVisibility(View.GONE);
                DataPlotterActivity.this.hidePlotTypesText.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.plotTypesScrollView.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.plotTypesNote.setVisibility(View.VISIBLE);
            }
        });
        this.hidePlotTypesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.showPlotTypesText.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.hidePlotTypesText.setVisibility(View.GONE);
                DataPlotterActivity.this.plotTypesScrollView.setVisibility(View.GONE);
                DataPlotterActivity.this.plotTypesNote.setVisibility(View.GONE);
            }
        });
        this.showErrorBarsText = (TextView) findViewById(R.id.qwsqp9s12);
        this.showErrorBarsText.setTypeface(Typeface.create("SANS", Typeface.BOLD));
        this.showErrorBarsText.setTextSize(0, this.font_Single_Title);
        this.showErrorBarsText.setVisibility(View.VISIBLE);
        this.hideErrorBarsText = (TextView) findViewById(R.id.qwsqp9s13);
        this.hideErrorBarsText.setTypeface(Typeface.create("SANS", Typeface.BOLD));
        this.hideErrorBarsText.setTextSize(0, this.font_Single_Title);
        this.hideErrorBarsText.setVisibility(View.GONE);
        this.errorBarsScrollView = (HorizontalScrollView) findViewById(R.id.lq2hhhhxz9);
        this.errorBarsScrollView.setVisibility(View.GONE);
        // hintText is toggled with the error-bar options; the file layouts set its text according
        // to the decimal separator and plot type.
        this.hintText = (TextView) findViewById(R.id.froideo);
        this.hintText.setTextSize(0, this.font_Expandable_View);
        this.hintText.setVisibility(View.GONE);
        // Same toggle pattern for the error-bar options and hintText. The load listener and the
        // layout methods put this pair back in the collapsed state.
        this.showErrorBarsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.showErrorBarsText.setVisibility(View.GONE);
                DataPlotterActivity.this.hideErrorBarsText.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.errorBarsScrollView.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.hintText.setVisibility(View.VISIBLE);
            }
        });
        this.hideErrorBarsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                DataPlotterActivity.this.showErrorBarsText.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.hideErrorBarsText.setVisibility(View.GONE);
                DataPlotterActivity.this.errorBarsScrollView.setVisibility(View.GONE);
                DataPlotterActivity.this.hintText.setVisibility(View.GONE);
            }
        });
        // picksPanel holds the radio groups and the pick list; pickButtonsLayout is the focus
        // target used by the reset listener and by the focus step after a load.
        this.picksPanel = (LinearLayout) findViewById(R.id.hgty2r);
        this.pickButtonsLayout = (LinearLayout) findViewById(R.id.lq29s4ccxxz8);
        this.plotTypeLabel = (TextView) findViewById(R.id.hgty3r);
        this.plotTypeLabel.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.plotTypeLabel.setTextSize(0, this.font_Single_Title);
        this.plotTypeScrollView = (HorizontalScrollView) findViewById(R.id.hgty4r);
        // radioButton0 to radioButton9 are the ten plot-type choices; recordPick stores the
        // checked one as codes 1 to 10 in this order.
        this.radioButton0 = (RadioButton) findViewById(R.id.hgty6r);
        this.radioButton1 = (RadioButton) findViewById(R.id.pgty1r);
        this.radioButton2 = (RadioButton) findViewById(R.id.pgty2r);
        this.radioButton3 = (RadioButton) findViewById(R.id.pgty3r);
        this.radioButton4 = (RadioButton) findViewById(R.id.pgty4r);
        this.radioButton5 = (RadioButton) findViewById(R.id.pgty5r);
        this.radioButton6 = (RadioButton) findViewById(R.id.pgty6r);
        this.radioButton7 = (RadioButton) findViewById(R.id.pgty7r);
        this.radioButton8 = (RadioButton) findViewById(R.id.pgty8r);
        this.radioButton9 = (RadioButton) findViewById(R.id.pgty9r);
        this.radioButton0.setTextSize(0, this.font_Expandable_View);
        this.radioButton1.setTextSize(0, this.font_Expandable_View);
        this.radioButton2.setTextSize(0, this.font_Expandable_View);
        this.radioButton3.setTextSize(0, this.font_Expandable_View);
        this.radioButton4.setTextSize(0, this.font_Expandable_View);
        this.radioButton5.setTextSize(0, this.font_Expandable_View);
        this.radioButton6.setTextSize(0, this.font_Expandable_View);
        this.radioButton7.setTextSize(0, this.font_Expandable_View);
        this.radioButton8.setTextSize(0, this.font_Expandable_View);
        this.radioButton9.setTextSize(0, this.font_Expandable_View);
        this.variableLabel = (TextView) findViewById(R.id.pgtyzr);
        this.variableLabel.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.variableLabel.setTextSize(0, this.font_Single_Title);
        this.variableScrollView = (HorizontalScrollView) findViewById(R.id.pgtyz1r);
        // radioButton10 to radioButton19 are the variable choices; showPlotOptions makes one
        // visible for each data column after the X column.
        this.radioButton10 = (RadioButton) findViewById(R.id.pgtyz3r);
        this.radioButton11 = (RadioButton) findViewById(R.id.asdq9r);
        this.radioButton12 = (RadioButton) findViewById(R.id.asdq8r);
        this.radioButton13 = (RadioButton) findViewById(R.id.asdq7r);
        this.radioButton14 = (RadioButton) findViewById(R.id.asdq6r);
        this.radioButton15 = (RadioButton) findViewById(R.id.asdq5r);
        this.radioButton16 = (RadioButton) findViewById(R.id.asdq4r);
        this.radioButton17 = (RadioButton) findViewById(R.id.asdq3r);
        this.radioButton18 = (RadioButton) findViewById(R.id.asdq2r);
        this.radioButton19 = (RadioButton) findViewById(R.id.asdq1r);
        this.radioButton10.setTextSize(0, this.font_Expandable_View);
        this.radioButton11.setTextSize(0, this.font_Expandable_View);
        this.radioButton12.setTextSize(0, this.font_Expandable_View);
        this.radioButton13.setTextSize(0, this.font_Expandable_View);
        this.radioButton14.setTextSize(0, this.font_Expandable_View);
        this.radioButton15.setTextSize(0, this.font_Expandable_View);
        this.radioButton16.setTextSize(0, this.font_Expandable_View);
        this.radioButton17.setTextSize(0, this.font_Expandable_View);
        this.radioButton18.setTextSize(0, this.font_Expandable_View);
        this.radioButton19.setTextSize(0, this.font_Expandable_View);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.themeDrawableId = getResources().getIdentifier(this.themeDrawableName, "drawable", getPackageName());
            this.plotTypeScrollView.setBackgroundResource(this.themeDrawableId);
            this.variableScrollView.setBackgroundResource(this.themeDrawableId);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        // Status line whose text and visibility follow the purchase fields under the main package.
        this.exampleNameText = (TextView) findViewById(R.id.xsdq1r);
        this.exampleNameText.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
        this.exampleNameText.setTextSize(0, this.font_Single_Title);
        this.exampleNameText.setVisibility(View.VISIBLE);
        // Status text depends on which single purchase flag is set
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            // Purchase state 1 with no flag hides the status; mode 0 with exactly one flag shows that
            // flag's string, and depFlagThree and flagD share the same one. Any
            // other combination, such as two flags at once, leaves the status visible with its
            // layout text.
            if (this.purchaseState == 1 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.exampleNameText.setVisibility(View.GONE);
            } else if (this.purchaseState == 0 && this.depFlagTwo == 1 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.exampleNameText.setVisibility(View.VISIBLE);
                this.exampleNameText.setText(getString(R.string.deo_41a_xxxx));
            } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 1 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.exampleNameText.setVisibility(View.VISIBLE);
                this.exampleNameText.setText(getString(R.string.deo_42_xxxx));
            } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 1 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.exampleNameText.setText(getString(R.string.deo_41b_xxxx));
                this.exampleNameText.setVisibility(View.VISIBLE);
            } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 1 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                this.exampleNameText.setText(getString(R.string.deo_44_xxxx));
                this.exampleNameText.setVisibility(View.VISIBLE);
            } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 1 && this.flagC == 0 && this.flagD == 0) {
                this.exampleNameText.setText(getString(R.string.deo_45_xxxx));
                this.exampleNameText.setVisibility(View.VISIBLE);
            } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 1 && this.flagD == 0) {
                this.exampleNameText.setText(getString(R.string.deo_46_xxxx));
                this.exampleNameText.setVisibility(View.VISIBLE);
            } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 1) {
                this.exampleNameText.setText(getString(R.string.deo_41b_xxxx));
                this.exampleNameText.setVisibility(View.VISIBLE);
            }
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.addPickButton = (Button) findViewById(R.id.xsdq2r);
        this.addPickButton.setTypeface(null, Typeface.BOLD);
        this.addPickButton.setTextSize(0, this.font_Expandable_View);
        this.picksText = (TextView) findViewById(R.id.xsdq3r);
        this.picksText.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
        this.picksText.setTextSize(0, this.font_Expandable_View);
        // The reset button stays hidden until a pick exists; recordPick and the restore make it
        // visible.
        this.resetPicksButton = (Button) findViewById(R.id.qwsqp9s16);
        this.resetPicksButton.setVisibility(View.GONE);
        this.resetPicksButton.setOnClickListener(this.resetClickListener);
        this.resetPicksButton.setTypeface(null, Typeface.NORMAL);
        this.resetPicksButton.setTextSize(0, this.font_Expandable_View);
        // Everything in the pick area starts hidden. updateRadioGroups and showPlotOptions reveal
        // radio buttons later from the radio states.
        this.picksPanel.setVisibility(View.GONE);
        this.radioButton0.setVisibility(View.GONE);
        this.radioButton1.setVisibility(View.GONE);
        this.radioButton2.setVisibility(View.GONE);
        this.radioButton3.setVisibility(View.GONE);
        this.radioButton4.setVisibility(View.GONE);
        this.radioButton5.setVisibility(View.GONE);
        this.radioButton6.setVisibility(View.GONE);
        this.radioButton7.setVisibility(View.GONE);
        this.radioButton8.setVisibility(View.GONE);
        this.radioButton9.setVisibility(View.GONE);
        this.radioButton10.setVisibility(View.GONE);
        this.radioButton11.setVisibility(View.GONE);
        this.radioButton12.setVisibility(View.GONE);
        this.radioButton13.setVisibility(View.GONE);
        this.radioButton14.setVisibility(View.GONE);
        this.radioButton15.setVisibility(View.GONE);
        this.radioButton16.setVisibility(View.GONE);
        this.radioButton17.setVisibility(View.GONE);
        this.radioButton18.setVisibility(View.GONE);
        this.radioButton19.setVisibility(View.GONE);
        this.picksText.setVisibility(View.GONE);
        this.addPickButton.setOnClickListener(this.addPickListener);
        // Six entries so that slots 1 to 5 can be indexed directly, with index 0 left unused. A
        // restore replaces both arrays with the saved ones, which then decide the usable length.
        this.plotTypeSelections = new int[6];
        this.variableSelections = new int[6];
        this.generateButton = (Button) findViewById(R.id.qwsqp8dd);
        this.generateButton.setOnClickListener(this.generateClickListener);
        this.generateButton.setVisibility(View.VISIBLE);
        this.generateButton.setTypeface(null, Typeface.BOLD);
        this.generateButton.setTextSize(0, this.font_Single_Title);
        // The plot and edit buttons start hidden; handleFileSelection shows them after a clean
        // load in the error-file or browse layouts.
        this.plotFileButton = (Button) findViewById(R.id.qwsqp9s14);
        this.plotFileButton.setOnClickListener(this.plotFileListener);
        this.plotFileButton.setVisibility(View.GONE);
        this.plotFileButton.setTypeface(null, Typeface.BOLD);
        this.plotFileButton.setTextSize(0, this.font_Single_Title);
        this.editFileButton = (Button) findViewById(R.id.qwsqp9s15);
        this.editFileButton.setOnClickListener(this.editFileListener);
        this.editFileButton.setVisibility(View.GONE);
        this.editFileButton.setTypeface(null, Typeface.NORMAL);
        this.editFileButton.setTextSize(0, this.font_Single_Title);
        // Reacts to the user's choice of data source. Only table entry at position 0 switches
        // layout here; positions 1 and 2 are handled separately per package.
        this.dataSourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (DataPlotterActivity.this.spinnerTouched == 1) {
                    // Position 0 switches to the table-entry layout, shows the generate button and
                    // scrolls the form back to the top.
                    if (position == 0) {
                        DataPlotterActivity.this.showTableEntryLayout();
                        DataPlotterActivity.this.generateButton.setVisibility(View.VISIBLE);
                        DataPlotterActivity.this.scrollToTop();
                    } else if (position == 1
                            ? !DataPlotterActivity.this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") && DataPlotterActivity.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")
                            : position == 2 && !DataPlotterActivity.this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") && DataPlotterActivity.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                        // Positions 1 and 2 are refused under the main package: the spinner snaps
                        // back to 0 and a long toast explains, while under other package names
                        // these positions do nothing here. setSelection(0) changes the selection,
                        // so this listener runs again with position 0 while spinnerTouched is
                        // still 1 and the table-entry layout is shown.
                        DataPlotterActivity.this.dataSourceSpinner.setSelection(0);
                        DataPlotterActivity.this.longToast.setText(DataPlotterActivity.this.getString(R.string.t_ma_7_xxxx));
                        DataPlotterActivity.this.longToast.show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.bannerLayout = (LinearLayout) findViewById(R.id.ll7s42jjw32a);
        dpToPx(250.0f, this);
        dpToPx(300.0f, this);
        dpToPx(0.0f, this);
        dpToPx(30.0f, this);
        dpToPx(0.0f, this);
        dpToPx(30.0f, this);
        // The banner area is hidden for the main package.
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.bannerLayout.setVisibility(View.GONE);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.faqShowButton = (Button) findViewById(R.id.ppz14vc1kka);
        this.faqShowButton.setTextSize(0, this.font_Expandable_View);
        this.faqShowButton.setTypeface(null, Typeface.BOLD);
        this.faqShowButton.setVisibility(View.VISIBLE);
        this.faqHideButton = (Button) findViewById(R.id.ppz14vc2kka);
        this.faqHideButton.setTextSize(0, this.font_Expandable_View);
        this.faqHideButton.setTypeface(null, Typeface.NORMAL);
        this.faqHideButton.setVisibility(View.GONE);
        this.faqLayout = (LinearLayout) findViewById(R.id.ppz14vc3kka);
        // The FAQ panel gets 5 dp side margins and 10 dp top and bottom margins, converted with
        // dpToPx at the current density.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp1.setMargins(dpToPx(5.0f, this), dpToPx(10.0f, this), dpToPx(5.0f, this), dpToPx(10.0f, this));
        this.faqLayout.setLayoutParams(lp1);
        this.faqLayout.setVisibility(View.GONE);
        this.faqText = (TextView) findViewById(R.id.ppz14vc4kka);
        this.faqText.setTextSize(0, this.font_Expandable_View);
        this.faqText.setTextColor(Color.BLACK);
        // The FAQ text is filled from an HTML string only under the main package; other names keep
        // the layout text.
        if (!this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") && this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.faqText.setText(Html.fromHtml(getResources().getString(R.string.ma_ap_2ddp_FAQ_DEO_57_xxxx)));
        }
        // The FAQ show and hide buttons swap visibility with each other; showing also displays a
        // short toast.
        this.faqShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPlotterActivity.this.faqShowButton.setVisibility(View.GONE);
                DataPlotterActivity.this.faqHideButton.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.faqLayout.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.shortToast.setText(DataPlotterActivity.this.getString(R.string.t_ma_ap_58_xxxx));
                DataPlotterActivity.this.shortToast.show();
            }
        });
        this.faqHideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataPlotterActivity.this.faqHideButton.setVisibility(View.GONE);
                DataPlotterActivity.this.faqShowButton.setVisibility(View.VISIBLE);
                DataPlotterActivity.this.faqLayout.setVisibility(View.GONE);
            }
        });
        // The main-menu button asks for confirmation first through an AlertDialog built in each
        // click.
        this.mainMenuButton = (Button) findViewById(R.id.qwsqpua4q);
        this.mainMenuButton.setVisibility(View.VISIBLE);
        this.mainMenuButton.setTypeface(null, Typeface.NORMAL);
        this.mainMenuButton.setTextSize(0, this.font_Single_Title);
        this.mainMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String dataLossMessage = DataPlotterActivity.this.getString(R.string.datalossalert_2_xxxx);
                AlertDialog mainMenuDialog = new AlertDialog.Builder(DataPlotterActivity.this).setMessage(dataLossMessage).setPositiveButton(DataPlotterActivity.this.getString(R.string.pu_ma_4_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // The positive button starts GRRe7u with a plain Intent; nothing here
                        // finishes this activity, and the negative button only shows a short
                        // toast.
                        DataPlotterActivity.this.startActivity(new Intent(DataPlotterActivity.this, GRRe7u.class));
                    }
                }).setNegativeButton(DataPlotterActivity.this.getString(R.string.pu_ma_5_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        DataPlotterActivity.this.shortToast.setText(DataPlotterActivity.this.getString(R.string.contwork_xxxx));
                        DataPlotterActivity.this.shortToast.show();
                    }
                }).create();
                // Dialog buttons exist only once the dialog is shown, so their typeface and size
                // are set in the show listener; getButton before show returns null.
                mainMenuDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        AlertDialog dialog = (AlertDialog) arg0;
                        Button btn1 = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        btn1.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                        btn1.setTextSize(0, DataPlotterActivity.this.font_Expandable_View);
                        Button btn2 = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        btn2.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                        btn2.setTextSize(0, DataPlotterActivity.this.font_Expandable_View);
                    }
                });
                mainMenuDialog.show();
            }
        });
        this.copyrightText = (TextView) findViewById(R.id.copyright);
        this.copyrightText.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
        this.copyrightText.setTextSize(0, this.version_font);
        this.copyrightText.setMovementMethod(LinkMovementMethod.getInstance());
        this.copyrightText.setLinkTextColor(getResources().getColor(R.color.colour_gray_5));
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.copyrightText.setText(Html.fromHtml(getResources().getString(R.string.copyright_2ddp_xxxx)));
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        // When screenHeightDp is at least screenMediumDp only the main package hides
        // bottomContainer; below that the container is hidden under every package name.
        if (this.screenHeightDp >= this.screenMediumDp) {
            if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                this.bottomContainer.setVisibility(View.GONE);
            } else {
                this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
            }
        } else if (this.screenHeightDp < this.screenMediumDp) {
            this.bottomContainer.setVisibility(View.GONE);
        }
        // A fresh start sets default titles, picks the starting layout from the purchase fields
        // and makes the ten plot-type choices visible; a recreated activity reads its state back
        // from the bundle instead.
        if (savedInstanceState == null) {
            // The second field's default depends on plotType: 0 and 1 pick different strings,
            // and any other value keeps the " " initialiser.
            this.graphTitleValue = getString(R.string.gc_134_xxxx);
            // plotType picks the default y-axis title: one string for numeric data and another for
            // dates.
            if (this.plotType == 0) {
                this.yTitleValue = getString(R.string.deo_10_xxxx);
            } else if (this.plotType == 1) {
                this.yTitleValue = getString(R.string.deo_11a_xxxx);
            }
            this.xTitleValue = getString(R.string.deo_12_xxxx);
            // showTitleHints runs after the three title values are set and before the layout reset
            // below.
            showTitleHints();
            if (this.plotType == 0) {
                if (this.spinnerTouched == 0) {
                    // Fresh-start layout for plotType 0: purchase state 1 with no flag, or state 0
                    // with only depFlagTwo, gets showTableEntryLayout; only
                    // depFlagOne gives showErrorFileLayout; only depFlagThree gives
                    // showTableEntryLayout; only flagA gives showBasicFileLayout; only
                    // flagB or flagC gives showErrorFileLayout; only flagD gives
                    // showTableEntryLayout. Any other combination, including two flags set at once, calls
                    // none of them.
                    if ((this.purchaseState == 1 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) || (this.purchaseState == 0 && this.depFlagTwo == 1 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0)) {
                        showTableEntryLayout();
                    } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 1 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                        showErrorFileLayout();
                    } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 1 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                        showTableEntryLayout();
                    } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 1 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                        showBasicFileLayout();
                    } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 1 && this.flagC == 0 && this.flagD == 0) {
                        showErrorFileLayout();
                    } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 1 && this.flagD == 0) {
                        showErrorFileLayout();
                    } else if (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 1) {
                        showTableEntryLayout();
                    }
                }
            } else if (this.plotType == 1 && this.spinnerTouched == 0) {
                // With plotType 1 only three cases are handled: purchase state 1 with no flag
                // gives showTableEntryLayout, and state 0 with only depFlagTwo or only
                // depFlagOne gives showBasicFileLayout. Every other combination leaves the layout
                // as built above.
                if (this.purchaseState == 1 && this.depFlagTwo == 0 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) {
                    showTableEntryLayout();
                } else if ((this.purchaseState == 0 && this.depFlagTwo == 1 && this.depFlagOne == 0 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0) || (this.purchaseState == 0 && this.depFlagTwo == 0 && this.depFlagOne == 1 && this.depFlagThree == 0 && this.flagA == 0 && this.flagB == 0 && this.flagC == 0 && this.flagD == 0)) {
                    showBasicFileLayout();
                }
            }
            // Plot-type states 0 to 9 are set to 1 and variable states 10 to 19 to 0, so once
            // updateRadioGroups runs the ten plot types show and no variable does until
            // showPlotOptions sets them from the column count.
            this.radioState0 = 1;
            this.radioState1 = 1;
            this.radioState2 = 1;
            this.radioState3 = 1;
            this.radioState4 = 1;
            this.radioState5 = 1;
            this.radioState6 = 1;
            this.radioState7 = 1;
            this.radioState8 = 1;
            this.radioState9 = 1;
            this.radioState10 = 0;
            this.radioState11 = 0;
            this.radioState12 = 0;
            this.radioState13 = 0;
            this.radioState14 = 0;
            this.radioState15 = 0;
            this.radioState16 = 0;
            this.radioState17 = 0;
            this.radioState18 = 0;
            this.radioState19 = 0;
            // Animates the form back to its top after the starting layout has been applied.
            scrollToTop();
        } else {
            // Restore path. Every key read here must match the one written in onSaveInstanceState;
            // a key that does not match reads as 0 or null without any error.
            resetActivityMode();
            resetLoadSlot();
            this.set1Count = savedInstanceState.getInt("SAVED_onpxsc4");
            this.purchaseState = savedInstanceState.getInt("SAVED_owplflda");
            // Purchase fields come from the bundle and replace the Intent values read earlier in
            // onCreate; the views styled above used the Intent values.
            this.depFlagTwo = savedInstanceState.getInt("SAVED_deplflex2");
            this.depFlagOne = savedInstanceState.getInt("SAVED_deplflex1");
            this.depFlagThree = savedInstanceState.getInt("SAVED_deplflex3");
            this.flagA = savedInstanceState.getInt("SAVED_lqcvrkayz114");
            this.flagB = savedInstanceState.getInt("SAVED_lqcvrkayz115");
            this.flagC = savedInstanceState.getInt("SAVED_lqcvrkayz116");
            this.flagD = savedInstanceState.getInt("SAVED_lq29s4ccxxz1");
            // The saved layout flags decide which layout method runs below; that method then
            // writes its own flag values, and later tests in this branch see those.
            this.browseMode = savedInstanceState.getInt("SAVED_tlifd");
            this.errorFileMode = savedInstanceState.getInt("SAVED_tlifd33");
            this.basicFileMode = savedInstanceState.getInt("SAVED_tlifd66");
            this.tableEntryMode = savedInstanceState.getInt("SAVED_oeflda");
            // modeN and modeO come back before the layout method runs; showErrorFileLayout sets
            // them to 1 and 0 again, and showBasicFileLayout sets modeO to 0.
            this.modeN = savedInstanceState.getInt("SAVED_zdo6rrtt1");
            this.modeO = savedInstanceState.getInt("SAVED_zdo6rrtt2");
            // spinnerTouched comes back too, so if the user had touched the spinner before
            // recreation, it reacts to selection changes without a new touch.
            this.spinnerTouched = savedInstanceState.getInt("SAVED_skshg6as6");
            // Layout restore precedence: tableEntryMode == 1 wins over errorFileMode, which wins over
            // basicFileMode. The path and import file name are read back only in the
            // last two cases; with tableEntryMode == 1 they keep the values set earlier in onCreate.
            if (this.tableEntryMode == 1) {
                showTableEntryLayout();
            } else if (this.errorFileMode == 1) {
                showErrorFileLayout();
                this.folderPath = savedInstanceState.getString("SAVED_nkxc144mk5a");
                this.importFileName = savedInstanceState.getString("SAVED_uop5as");
                // The saved name goes back into fileNameInput, so the read posted for 200 ms opens
                // the same file.
                this.fileNameInput.setText(this.importFileName);
            } else if (this.basicFileMode == 1) {
                showBasicFileLayout();
                this.folderPath = savedInstanceState.getString("SAVED_nkxc144mk5a");
                this.importFileName = savedInstanceState.getString("SAVED_uop5as");
                this.fileNameInput.setText(this.importFileName);
            }
            // The data-table visibility is applied only in the tableEntryMode == 1 layout: 0 hides it, 1
            // shows it, and any other value leaves it as it stood.
            this.titlesTableShown = savedInstanceState.getInt("SAVED_skshg6as5");
            if (this.tableEntryMode == 1) {
                if (this.titlesTableShown == 0) {
                    this.titlesTable.setVisibility(View.GONE);
                } else if (this.titlesTableShown == 1) {
                    this.titlesTable.setVisibility(View.VISIBLE);
                }
            }
            // fileLoaded is read after the layout method, which sets it to 0, so the saved value
            // decides whether the file is read again below.
            this.fileLoaded = savedInstanceState.getInt("SAVED_uop3as");
            this.cghrFlag = savedInstanceState.getInt("SAVED_cghr4jj");
            this.flagC1 = savedInstanceState.getInt("SAVED_kbc231wlod7");
            this.columnSelected = savedInstanceState.getInt("SAVED_skshg6as4");
            this.storageWritable = savedInstanceState.getInt("SAVED_skshg6as2");
            this.fileReadable = savedInstanceState.getInt("SAVED_skshg6as3");
            this.flagL2 = savedInstanceState.getInt("SAVED_lq29s4ccxxz11");
            this.pickMade = savedInstanceState.getInt("SAVED_crta3yz");
            // The saved pickMade is kept aside because the 300 ms task applies it only after the
            // file has been read again and the radios updated.
            this.savedPickMade = this.pickMade;
            this.pickCount = savedInstanceState.getInt("SAVED_cbhr5jj");
            // getIntArray gives null when the key is absent. Both arrays are indexed in the 300 ms
            // task when pickMade restores as 1 and pickCount is above 0, so those
            // saved values require both arrays to have been saved as well.
            this.plotTypeSelections = savedInstanceState.getIntArray("SAVED_cghr1jj");
            this.variableSelections = savedInstanceState.getIntArray("SAVED_cghr2jj");
            // A file that was loaded before recreation is read again: the data arrays are not
            // among the saved values, so handleFileSelection rebuilds them at 200 ms and the 300
            // ms task then restores radios and picks on top.
            if (this.fileLoaded == 1) {
                // The outer test already requires fileLoaded == 1, so only
                // basicFileMode decides here.
                if (this.basicFileMode == 1 && this.fileLoaded == 1) {
                    this.radioState0 = savedInstanceState.getInt("SAVED_crta4yz");
                    this.radioState1 = savedInstanceState.getInt("SAVED_crta5yz");
                    this.radioState2 = savedInstanceState.getInt("SAVED_crta6yz");
                    this.radioState3 = savedInstanceState.getInt("SAVED_crta9yz");
                    this.radioState4 = savedInstanceState.getInt("SAVED_crta7yz");
                    this.radioState5 = savedInstanceState.getInt("SAVED_crta8yz");
                    this.radioState6 = savedInstanceState.getInt("SAVED_crta10yz");
                    this.radioState7 = savedInstanceState.getInt("SAVED_crta11yz");
                    this.radioState8 = savedInstanceState.getInt("SAVED_crta12yz");
                    this.radioState9 = savedInstanceState.getInt("SAVED_crta0yz");
                    this.radioState10 = savedInstanceState.getInt("SAVED_crta02yz");
                    this.radioState11 = savedInstanceState.getInt("SAVED_crta03yz");
                    this.radioState12 = savedInstanceState.getInt("SAVED_crta04yz");
                    this.radioState13 = savedInstanceState.getInt("SAVED_crta05yz");
                    this.radioState14 = savedInstanceState.getInt("SAVED_crta06yz");
                    this.radioState15 = savedInstanceState.getInt("SAVED_crta07yz");
                    this.radioState16 = savedInstanceState.getInt("SAVED_crta08yz");
                    this.radioState17 = savedInstanceState.getInt("SAVED_crta09yz");
                    this.radioState18 = savedInstanceState.getInt("SAVED_crta010yz");
                    this.radioState19 = savedInstanceState.getInt("SAVED_cghr03uu");
                    // These copies keep the saved radio states through the 200 ms re-read, which
                    // can rewrite the variable states through showPlotOptions; the 300 ms task
                    // writes them back.
                    this.savedRadioState0 = this.radioState0;
                    this.savedRadioState1 = this.radioState1;
                    this.savedRadioState2 = this.radioState2;
                    this.savedRadioState3 = this.radioState3;
                    this.savedRadioState4 = this.radioState4;
                    this.savedRadioState5 = this.radioState5;
                    this.savedRadioState6 = this.radioState6;
                    this.savedRadioState7 = this.radioState7;
                    this.savedRadioState8 = this.radioState8;
                    this.savedRadioState9 = this.radioState9;
                    this.savedRadioState10 = this.radioState10;
                    this.savedRadioState11 = this.radioState11;
                    this.savedRadioState12 = this.radioState12;
                    this.savedRadioState13 = this.radioState13;
                    this.savedRadioState14 = this.radioState14;
                    this.savedRadioState15 = this.radioState15;
                    this.savedRadioState16 = this.radioState16;
                    this.savedRadioState17 = this.radioState17;
                    this.savedRadioState18 = this.radioState18;
                    this.savedRadioState19 = this.radioState19;
                }
                // Posted rather than called, so onCreate finishes and the layout is in place
                // first. The Handler is on the main looper, so this runs before the task posted
                // for 300 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DataPlotterActivity.this.handleFileSelection();
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The test reduces to fileParsed == 1 and loadError == 0; whenever those two
                        // hold, the first parenthesised clause is true as well. Both fields are
                        // read 300 ms after creation, so handleFileSelection, posted at 200 ms on
                        // the same looper, has already run by then.
                        if (DataPlotterActivity.this.basicFileMode == 1 && DataPlotterActivity.this.fileLoaded == 1 && ((DataPlotterActivity.this.loadError != 1 || DataPlotterActivity.this.fileParsed != 0) && DataPlotterActivity.this.fileParsed == 1 && DataPlotterActivity.this.loadError == 0)) {
                            // Shows the radios set during the re-read before the saved picks are
                            // replayed on them.
                            DataPlotterActivity.this.updateRadioGroups();
                            DataPlotterActivity.this.pickMade = DataPlotterActivity.this.savedPickMade;
                            int selectionFlag = DataPlotterActivity.this.pickMade;
                            // selectionFlag 1 replays the saved picks and 0 hides the reset
                            // button; any other value does neither.
                            if (selectionFlag == 1) {
                                DataPlotterActivity.this.resetPicksButton.setVisibility(View.VISIBLE);
                                for (int a = 1; a <= DataPlotterActivity.this.pickCount; a++) {
                                }
                                for (int i = 1; i <= DataPlotterActivity.this.pickCount; i++) {
                                }
                                // Restarting at slot 0 makes each recordPick call below take the
                                // next slot: with pickCount 3 the calls fill slots 1, 2 and 3 in
                                // turn and pickCount stays 3.
                                DataPlotterActivity.this.lastPickSlot = 0;
                                // Selections are stored from index 1 to pickCount and index 0
                                // is never read, so pickCount must stay below the length of
                                // both arrays (6 when created in onCreate, otherwise the length
                                // that was saved). Each pass checks at most one plot-type radio
                                // and one variable radio, then replays recordPick.
                                for (int c = 1; c <= DataPlotterActivity.this.pickCount; c++) {
                                    if (DataPlotterActivity.this.plotTypeSelections[c] == 1) {
                                        DataPlotterActivity.this.radioButton0.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 2) {
                                        DataPlotterActivity.this.radioButton1.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 3) {
                                        DataPlotterActivity.this.radioButton2.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 4) {
                                        DataPlotterActivity.this.radioButton3.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 5) {
                                        DataPlotterActivity.this.radioButton4.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 6) {
                                        DataPlotterActivity.this.radioButton5.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 7) {
                                        DataPlotterActivity.this.radioButton6.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 8) {
                                        DataPlotterActivity.this.radioButton7.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 9) {
                                        DataPlotterActivity.this.radioButton8.setChecked(true);
                                    } else if (DataPlotterActivity.this.plotTypeSelections[c] == 10) {
                                        DataPlotterActivity.this.radioButton9.setChecked(true);
                                    }
                                    if (DataPlotterActivity.this.variableSelections[c] == 1) {
                                        DataPlotterActivity.this.radioButton10.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 2) {
                                        DataPlotterActivity.this.radioButton11.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 3) {
                                        DataPlotterActivity.this.radioButton12.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 4) {
                                        DataPlotterActivity.this.radioButton13.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 5) {
                                        DataPlotterActivity.this.radioButton14.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 6) {
                                        DataPlotterActivity.this.radioButton15.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 7) {
                                        DataPlotterActivity.this.radioButton16.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 8) {
                                        DataPlotterActivity.this.radioButton17.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 9) {
                                        DataPlotterActivity.this.radioButton18.setChecked(true);
                                    } else if (DataPlotterActivity.this.variableSelections[c] == 10) {
                                        DataPlotterActivity.this.radioButton19.setChecked(true);
                                    }
                                    // recordPick reads which radios are checked, so the setChecked
                                    // calls above must come first; each call rewrites slot c from
                                    // those radios and rebuilds the pick list.
                                    DataPlotterActivity.this.recordPick();
                                    DataPlotterActivity.this.resetPicksButton.setVisibility(View.VISIBLE);
                                }
                            } else if (selectionFlag == 0) {
                                DataPlotterActivity.this.resetPicksButton.setVisibility(View.GONE);
                            }
                        }
                        // These copies run whether or not the radio states were read back above.
                        // When basicFileMode is not 1, the savedRadioState fields still
                        // hold their default 0 on this new instance, so all twenty radio states
                        // become 0 here before updateRadioGroups runs.
                        DataPlotterActivity.this.radioState0 = DataPlotterActivity.this.savedRadioState0;
                        DataPlotterActivity.this.radioState1 = DataPlotterActivity.this.savedRadioState1;
                        DataPlotterActivity.this.radioState2 = DataPlotterActivity.this.savedRadioState2;
                        DataPlotterActivity.this.radioState3 = DataPlotterActivity.this.savedRadioState3;
                        DataPlotterActivity.this.radioState4 = DataPlotterActivity.this.savedRadioState4;
                        DataPlotterActivity.this.radioState5 = DataPlotterActivity.this.savedRadioState5;
                        DataPlotterActivity.this.radioState6 = DataPlotterActivity.this.savedRadioState6;
                        DataPlotterActivity.this.radioState7 = DataPlotterActivity.this.savedRadioState7;
                        DataPlotterActivity.this.radioState8 = DataPlotterActivity.this.savedRadioState8;
                        DataPlotterActivity.this.radioState9 = DataPlotterActivity.this.savedRadioState9;
                        DataPlotterActivity.this.radioState10 = DataPlotterActivity.this.savedRadioState10;
                        DataPlotterActivity.this.radioState11 = DataPlotterActivity.this.savedRadioState11;
                        DataPlotterActivity.this.radioState12 = DataPlotterActivity.this.savedRadioState12;
                        DataPlotterActivity.this.radioState13 = DataPlotterActivity.this.savedRadioState13;
                        DataPlotterActivity.this.radioState14 = DataPlotterActivity.this.savedRadioState14;
                        DataPlotterActivity.this.radioState15 = DataPlotterActivity.this.savedRadioState15;
                        DataPlotterActivity.this.radioState16 = DataPlotterActivity.this.savedRadioState16;
                        DataPlotterActivity.this.radioState17 = DataPlotterActivity.this.savedRadioState17;
                        DataPlotterActivity.this.radioState18 = DataPlotterActivity.this.savedRadioState18;
                        DataPlotterActivity.this.radioState19 = DataPlotterActivity.this.savedRadioState19;
                        // Applies the copied states, so the visible radios match what was saved
                        // rather than what the re-read set.
                        DataPlotterActivity.this.updateRadioGroups();
                        Handler mHandler = new Handler();
                        // After 100 ms focus moves to a visible variable radio, which makes the
                        // scroll view bring it on screen. States 10 and 11 exclude each other, but
                        // 12 to 19 are tested one by one, so several tasks can be posted; they run
                        // in posting order and the last one decides where the view ends up.
                        if (DataPlotterActivity.this.radioState10 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton10.getParent().requestChildFocus(DataPlotterActivity.this.radioButton10, DataPlotterActivity.this.radioButton10);
                                }
                            }, 100);
                        } else if (DataPlotterActivity.this.radioState11 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton11.getParent().requestChildFocus(DataPlotterActivity.this.radioButton11, DataPlotterActivity.this.radioButton11);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState12 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton12.getParent().requestChildFocus(DataPlotterActivity.this.radioButton12, DataPlotterActivity.this.radioButton12);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState13 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton13.getParent().requestChildFocus(DataPlotterActivity.this.radioButton13, DataPlotterActivity.this.radioButton13);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState14 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton14.getParent().requestChildFocus(DataPlotterActivity.this.radioButton14, DataPlotterActivity.this.radioButton14);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState15 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton15.getParent().requestChildFocus(DataPlotterActivity.this.radioButton15, DataPlotterActivity.this.radioButton15);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState16 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton16.getParent().requestChildFocus(DataPlotterActivity.this.radioButton16, DataPlotterActivity.this.radioButton16);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState17 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton17.getParent().requestChildFocus(DataPlotterActivity.this.radioButton17, DataPlotterActivity.this.radioButton17);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState18 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton18.getParent().requestChildFocus(DataPlotterActivity.this.radioButton18, DataPlotterActivity.this.radioButton18);
                                }
                            }, 100);
                        }
                        if (DataPlotterActivity.this.radioState19 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = DataPlotterActivity.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    DataPlotterActivity.this.radioButton19.getParent().requestChildFocus(DataPlotterActivity.this.radioButton19, DataPlotterActivity.this.radioButton19);
                                }
                            }, 100);
                        }
                    }
                }, 300);
            }
        }
        if (savedInstanceState != null) {
            // getString gives null for a missing key, and that null is passed on to both the field
            // and its matching title value. The text restore is posted at 100 ms, so it runs
            // after onCreate returns and before the 200 ms and 300 ms tasks.
            final String restoredGraphTitle = savedInstanceState.getString("grstca");
            final String restoredYTitle = savedInstanceState.getString("ystla");
            final String restoredXTitle = savedInstanceState.getString("xstla");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DataPlotterActivity.this.graphTitleInput.setText(restoredGraphTitle);
                    DataPlotterActivity.this.yTitleInput.setText(restoredYTitle);
                    DataPlotterActivity.this.xTitleInput.setText(restoredXTitle);
                    DataPlotterActivity.this.graphTitleValue = restoredGraphTitle;
                    DataPlotterActivity.this.yTitleValue = restoredYTitle;
                    DataPlotterActivity.this.xTitleValue = restoredXTitle;
                    // Each setText above fires its TextWatcher, which already stores the field
                    // text and calls saveSettings; this call saves once more with the three
                    // restored values.
                    DataPlotterActivity.this.saveSettings();
                    // The copied titles are taken only when some purchase flag is 1, or the purchase
                    // state is 1 with modeO 1; otherwise they keep their " " defaults.
                    if (DataPlotterActivity.this.depFlagTwo == 1 || DataPlotterActivity.this.depFlagOne == 1 || DataPlotterActivity.this.depFlagThree == 1 || DataPlotterActivity.this.flagA == 1 || DataPlotterActivity.this.flagB == 1 || DataPlotterActivity.this.flagC == 1 || DataPlotterActivity.this.flagD == 1 || (DataPlotterActivity.this.purchaseState == 1 && DataPlotterActivity.this.modeO == 1)) {
                        DataPlotterActivity.this.copiedGraphTitle = DataPlotterActivity.this.graphTitleValue;
                        DataPlotterActivity.this.copiedYTitle = DataPlotterActivity.this.yTitleValue;
                        DataPlotterActivity.this.copiedXTitle = DataPlotterActivity.this.xTitleValue;
                    }
                }
            }, 100);
        }
        Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0);

    }

    /**
     * Builds one date format per pattern of deo_4cc_xxxx, in the order of the labels in ms.
     */
    void buildDateFormats() {
        // A new list on each call; pattern i is stored at index i, the same order as the labels
        // array.
        this.dateFormats = new ArrayList<>();
        for (String pattern : getResources().getStringArray(R.array.deo_4cc_xxxx)) {
            // Locale.getDefault means month and day names in a pattern are parsed in the device
            // language.
            this.dateFormats.add(new SimpleDateFormat(pattern, Locale.getDefault()));
        }
    }

    /**
     * Shows the default titles as the hints of the three title fields: a field left blank gets
     * its hint's title when the plot is opened.
     */
    void showTitleHints() {
        // An EditText shows its hint only while it is empty, so these defaults appear until the
        // user types.
        this.graphTitleInput.setHint(this.graphTitleValue);
        this.yTitleInput.setHint(this.yTitleValue);
        this.xTitleInput.setHint(this.xTitleValue);
    }

    void scrollToTop() {
        // smoothScrollTo animates the move to the top rather than jumping there.
        this.scrollView.smoothScrollTo(0, 0);
    }

    /**
     * The twenty radio buttons: plot types 1 to 10 (radioButton0 to 9), then variables 1 to 10
     * (radioButton10 to 19).
     */
    RadioButton[] radioButtons() {
        // A new array on each call. Its order sets the codes used everywhere: plot-type code k is
        // index k - 1 and variable code k is index k + 9.
        return new RadioButton[]{this.radioButton0, this.radioButton1, this.radioButton2, this.radioButton3, this.radioButton4, this.radioButton5, this.radioButton6, this.radioButton7, this.radioButton8, this.radioButton9,
                this.radioButton10, this.radioButton11, this.radioButton12, this.radioButton13, this.radioButton14, this.radioButton15, this.radioButton16, this.radioButton17, this.radioButton18, this.radioButton19};
    }

    /**
     * Radio state 1 shows its radio button and any other value hides it.
     */
    void updateRadioGroups() {
        // States are gathered in the same order as radioButtons(), so states[i] controls
        // buttons[i].
        int[] states = {this.radioState0, this.radioState1, this.radioState2, this.radioState3, this.radioState4, this.radioState5, this.radioState6, this.radioState7, this.radioState8, this.radioState9,
                this.radioState10, this.radioState11, this.radioState12, this.radioState13, this.radioState14, this.radioState15, this.radioState16, this.radioState17, this.radioState18, this.radioState19};
        RadioButton[] buttons = radioButtons();
        for (int i = 0; i < buttons.length; i++) {
            // Example: radioState12 of 1 and radioState13 of 0 make radioButton12 visible and
            // radioButton13 gone.
            buttons[i].setVisibility(states[i] == 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores the checked plot type and variable, as codes 1 to 10, in the next of the five slots
     * (1 to 5) and lists the picks. pickCount counts the slots in use; the restore replays the
     * stored slots from lastPickSlot 0 without changing it.
     */
    void recordPick() {
        RadioButton[] buttons = radioButtons();
        // Example: after a reset pickCount is 0, so the next pick goes to slot 1 even if
        // lastPickSlot is still 4; with lastPickSlot 2 and pickCount 3 the pick goes to slot 3.
        int slot = Math.min(this.lastPickSlot, this.pickCount) + 1;
        // With arrays of length 6 the last usable slot is 5; a sixth pick stores nothing, but the
        // list below is still rebuilt and shown.
        if (slot < this.plotTypeSelections.length) {
            this.lastPickSlot = slot;
            // Both codes are cleared first, so a group with no checked radio stores 0 and its
            // label is left out of the list.
            this.plotTypeSelections[slot] = 0;
            this.variableSelections[slot] = 0;
            // Plot types are tested at i and variables at i + 10; if more than one radio in a
            // group were checked, the last one found would set the code.
            for (int i = 0; i < 10; i++) {
                if (buttons[i].isChecked()) {
                    this.plotTypeSelections[slot] = i + 1;
                }
                if (buttons[i + 10].isChecked()) {
                    this.variableSelections[slot] = i + 1;
                }
            }
            // pickCount grows only when a slot past the current end is used, so rewriting an
            // earlier slot leaves it as it is.
            this.pickCount = Math.max(this.pickCount, slot);
        }
        StringBuilder picks = new StringBuilder();
        // The whole list is rebuilt from slot 1 up to pickCount on each call; an entry reads as
        // the slot number, a colon, the plot-type label, a comma and the variable label.
        for (int c = 1; c <= this.pickCount; c++) {
            picks.append(c).append(": ");
            if (this.plotTypeSelections[c] > 0) {
                // Plot-type code k maps back to buttons[k - 1] and variable code k to buttons[k +
                // 9]; variable code 3 gives radioButton12.
                picks.append(buttons[this.plotTypeSelections[c] - 1].getText());
            }
            picks.append(", ");
            if (this.variableSelections[c] > 0) {
                picks.append(buttons[this.variableSelections[c] + 9].getText());
            }
            picks.append("\n");
        }
        // trim drops the newline after the last entry.
        this.picksText.setText(picks.toString().trim());
        this.picksText.setVisibility(View.VISIBLE);
        this.resetPicksButton.setVisibility(View.VISIBLE);
    }

    int purchaseFlagOne;
    Button settingsButton;
    RelativeLayout rootLayout;
    double[] primaryValues;
    TextView titleText;
    int purchaseFlagTwo;
    TextView resultText;
    ScrollView mainScrollView;
    String headerLine;
    int purchaseFlagThree;
    int resultState;
    int columnCount;
    int rowCount;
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
    LinearLayout footerLayout;
    LinearLayout inputLayout;
    int xTickCount;
    TextView yAxisLabelText;
    LinearLayout buttonLayout;
    String inputText;
    int yTickCount;
    TextView rangeText;
    StyledSpinnerAdapter listAdapter;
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
    LinearLayout pickButtonsLayout;
    RadioButton optionRadio1;
    TextView fileErrorText;
    EditText xMinimumInput;
    int dateColumnIndex;
    File outputFile;
    int selectedIndex;
    RadioButton optionRadio2;
    Intent resultIntent;
    EditText xMaximumInput;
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
    int set2Count;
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
     * writes a single space into picksText.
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
    /**
     * Same steps as addPickListener: mark a pick as made, set modeN to 0 and record the checked
     * choices.
     */
    View.OnClickListener plotClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // pickMade and modeN are set before recordPick so that it sees the
            // plot request as already made.
            DataPlotterActivity activity = DataPlotterActivity.this;
            activity.pickMade = 1;
            activity.modeN = 0;
            activity.recordPick();
        }
    };
    /**
     * Clears all picks: the count and text go back to empty, the pick list and the reset, plot and
     * edit buttons are hidden, and the radio choice is reset.
     */
    View.OnClickListener resetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DataPlotterActivity activity = DataPlotterActivity.this;
            activity.pickMade = 0;
            // With pickCount at 0 recordPick starts again at slot 1; the codes still stored in the
            // arrays are overwritten as new picks come in.
            activity.pickCount = 0;
            activity.picksText.setText(" ");
            DataPlotterActivity.this.picksText.setVisibility(View.GONE);
            DataPlotterActivity.this.resetPicksButton.setVisibility(View.GONE);
            DataPlotterActivity.this.plotFileButton.setVisibility(View.GONE);
            DataPlotterActivity.this.editFileButton.setVisibility(View.GONE);
            DataPlotterActivity activity1 = DataPlotterActivity.this;
            // With useSavedSelections other than 1, the first plot type and the first variable are
            // checked; with 1, resetSelections only reapplies the saved radio visibility.
            int selectionMode = activity1.useSavedSelections;
            if (selectionMode != 1) {
                activity1.radioButton0.setChecked(true);
                DataPlotterActivity.this.radioButton10.setChecked(true);
            } else if (selectionMode == 1) {
                activity1.resetSelections();
            }
            View currentFocus = DataPlotterActivity.this.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
            }
            // Focus is handed to pickButtonsLayout through its parent, the same target the load flow uses
            // when the proceed button is not focused.
            ViewParent parent = DataPlotterActivity.this.pickButtonsLayout.getParent();
            LinearLayout pickButtonsLayout = DataPlotterActivity.this.pickButtonsLayout;
            parent.requestChildFocus(pickButtonsLayout, pickButtonsLayout);
        }
    };

    /**
     * Gives the radio buttons the states they were saved with.
     */
    void resetSelections() {
        // Only visibility is reapplied from radioState0 to radioState19; which buttons are checked
        // is not changed.
        updateRadioGroups();
    }

    // Checks whether loading is allowed for this app, asks for storage access if needed,
    // then loads the selected file and moves focus once loading has settled.
    View.OnClickListener loadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The plot-type and error-bar toggles are collapsed before each attempt, as the layout
            // methods do.
            DataPlotterActivity.this.showPlotTypesText.setVisibility(View.GONE);
            DataPlotterActivity.this.hidePlotTypesText.setVisibility(View.GONE);
            DataPlotterActivity.this.plotTypesNote.setVisibility(View.GONE);
            DataPlotterActivity.this.showErrorBarsText.setVisibility(View.VISIBLE);
            DataPlotterActivity.this.hideErrorBarsText.setVisibility(View.GONE);
            DataPlotterActivity.this.hintText.setVisibility(View.GONE);
            // Labelled blocks steer the flow: break checkAccess skips the refusal step and falls
            // through to loading, and break tryLoad skips loading altogether. Both paths still
            // reach the keyboard step at the end.
            tryLoad: {
                checkAccess: {
                    // This package may load only when at least one purchase flag is 1 and
                    // purchaseState is 0. Each flag is compared with 1 exactly.
                    if (DataPlotterActivity.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                        DataPlotterActivity activity = DataPlotterActivity.this;
                        if ((activity.depFlagTwo == 1 || activity.depFlagOne == 1 || activity.depFlagThree == 1
                                || activity.flagA == 1 || activity.flagB == 1
                                || activity.flagC == 1 || activity.flagD == 1)
                                && DataPlotterActivity.this.purchaseState == 0) {
                            break checkAccess;
                        }
                    }
                    // Reaching here under the main package means the access test failed. The
                    // alternate package name skips this block and loads; every other name,
                    // including the main one at this point, leaves through break tryLoad.
                    if (!DataPlotterActivity.this.appPackageName.matches("com.zenmevan.loggraphstudiotemp")) {
                        if (DataPlotterActivity.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                            DataPlotterActivity activity = DataPlotterActivity.this;
                            // The prompt is shown only when the purchase state is 1. If no purchase
                            // flag is set, loading is refused without any message.
                            if (activity.purchaseState == 1) {
                                activity.longToast.setText(activity.getString(com.zenmevan.abhimon2ddataplotter.R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
                                DataPlotterActivity.this.longToast.show();
                            }
                        }
                        break tryLoad;
                    }
                }
                Handler handler;
                Runnable runnable;
                // From API 23 storage read access is a runtime permission, checked on each tap;
                // below 23 it is granted at install and the else branch loads straight away.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (DataPlotterActivity.this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        // Both branches send the same request with code 1, so the rationale check
                        // does not change the outcome; no file is read in this tap when the
                        // permission is missing.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(DataPlotterActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                            ActivityCompat.requestPermissions(DataPlotterActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        } else {
                            ActivityCompat.requestPermissions(DataPlotterActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
                        }
                    } else {
                        // The reading label stays up until handleFileSelection hides it on a bad
                        // name or unreadable storage.
                        DataPlotterActivity.this.readingFileText.setVisibility(View.VISIBLE);
                        // The read runs on the main thread inside handleFileSelection; the 200 ms
                        // delay lets the reading label be drawn before it starts.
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
                        // 1500 ms later focus moves to the edit button when all ready flags are 1
                        // and both error flags are 0, otherwise to pickButtonsLayout when
                        // focusTopFlag and the ready flags are 1 and errorFlag is 0; in any other
                        // state focus is left alone.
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
                                    parent = DataPlotterActivity.this.editFileButton.getParent();
                                    view = DataPlotterActivity.this.editFileButton;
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
                                    parent = DataPlotterActivity.this.pickButtonsLayout.getParent();
                                    view = DataPlotterActivity.this.pickButtonsLayout;
                                }
                                parent.requestChildFocus(view, view);
                            }
                        };
                        handler.postDelayed(runnable, 1500L);
                    }
                } else {
                    // Below API 23 the same read and delayed focus step run without a permission
                    // check.
                    DataPlotterActivity.this.readingFileText.setVisibility(View.VISIBLE);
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
                                parent = DataPlotterActivity.this.editFileButton.getParent();
                                view = DataPlotterActivity.this.editFileButton;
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
                                parent = DataPlotterActivity.this.pickButtonsLayout.getParent();
                                view = DataPlotterActivity.this.pickButtonsLayout;
                            }
                            parent.requestChildFocus(view, view);
                        }
                    };
                    handler.postDelayed(runnable, 1500L);
                }
            }
            // Runs on every path, including a refused load, so the keyboard is closed after each
            // tap.
            View currentFocus = DataPlotterActivity.this.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) DataPlotterActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    };
    int depFlagTwo;
    int depFlagOne;
    ScrollView scrollView;
    int depFlagThree;
    int statusBarHeight;
    int titleBarHeight;
    TextView headerTextView;
    int inputIndex;
    int picksPanelTop;
    Toast longToast;
    String drawableName;
    LinearLayout picksPanel;
    float messageTextSize;
    String[] columnNames;
    AlertDialog settingsDialog;
    int settingsFileUsable;
    int dateCount;
    File settingsFile;
    /**
     * Number of pick slots in use, from 0 to 5; the plot listener also uses it to decide how many
     * data-set blocks to send.
     */
    int pickCount;
    String set1Name;
    int set1Count;
    double[] historyValues;
    double[] inputValues;
    String set2Name;
    Intent graphIntent;
    double[] Low;
    double[] Max;
    String set3Name;
    int set3Count;
    double[] mode3_X;
    double[] mode3_Z;
    String set4Name;
    int set4Count;
    TextView statusTextView;
    double[] mode4_X;
    double[] mode4_Z;
    String set5Name;
    int set5Count;
    double[] mode5_X;
    double[] mode5_Z;
    /**
     * Purchase state from the launching Intent or the bundle. Most checks handle two states: 1
     * with every flag at 0, and 0 with at least one flag at 1.
     */
    int purchaseState;
    String graphTitleValue = " ";
    String yTitleValue = " ";
    String footerText = " ";
    int flagA = 0;
    int flagB = 0;
    int flagC = 0;
    int flagD = 0;
    int selectionFlag = 0;
    int basicFileMode = 0;
    int plotType = 0;
    int xLogMode = 0;
    int yLogMode = 0;
    /**
     * Suffix of the settings file name. It becomes the loaded file name after a successful load
     * and goes back to a single space after any failure.
     */
    String settingsFileSuffix = " ";
    int replotFlag = 0;
    String settingsFileName = " ";
    int defaultColor = 0;
    /**
     * Checked together with the log-axis modes: with xLogMode or yLogMode at 1, a value of 1 in
     * the matching field stops the plot and shows a message.
     */
    int nonPositiveX = 0;
    int nonPositiveY = 0;
    String settingsErrorPart1 = " ";
    String settingsErrorPart2 = " ";

    //Listener for Button to Show Plot
    View.OnClickListener plotFileListener = new View.OnClickListener()
    {
        // Builds the plot Intent from the current fields, then opens DataPlotActivity directly,
        // asks first through a dialog when a non-empty settings file already exists, or shows a
        // message when a log axis cannot be used.
        public void onClick(View view)
        {
            try
            {
                //Create the Intent object for this process
                graphIntent = new Intent(DataPlotterActivity.this, DataPlotActivity.class);

                // Theme and purchase fields are forwarded under keys with the same endings as the
                // ones this screen was launched with.
                graphIntent.putExtra("ntlonqp1fk5ae_drawable_name", themeDrawableName);
                graphIntent.putExtra("ntlonqp1fk5ae_owplflda", purchaseState);
                graphIntent.putExtra("ntlonqp1fk5ae_deplflex2", depFlagTwo);
                graphIntent.putExtra("ntlonqp1fk5ae_deplflex1", depFlagOne);
                graphIntent.putExtra("ntlonqp1fk5ae_deplflex3", depFlagThree);

                graphIntent.putExtra("ntlonqp1fk5ae_lqcvrkayz114", flagA);
                graphIntent.putExtra("ntlonqp1fk5ae_lqcvrkayz115", flagB);
                graphIntent.putExtra("ntlonqp1fk5ae_lqcvrkayz116", flagC);
                graphIntent.putExtra("ntlonqp1fk5ae_lq29s4ccxxz1", flagD);

                // A blank title falls back to its default string and the field itself keeps that
                // default, so a later tap sends the same value.
                if (graphTitleValue.trim().isEmpty())
                {
                    graphTitleValue = getString(R.string.gc_134_xxxx);
                }

                if (yTitleValue.trim().isEmpty())
                {
                    // Only plotType 0 and 1 have a default axis label. Any other plotType leaves a
                    // blank yTitleValue unchanged.
                    if (plotType == 0)
                    {
                        yTitleValue = getString(R.string.deo_10_xxxx);
                    }
                    else if (plotType == 1)
                    {
                        yTitleValue = getString(R.string.deo_11a_xxxx);
                    }
                }

                if (xTitleValue.trim().isEmpty())
                {
                    xTitleValue = getString(R.string.deo_12_xxxx);
                }

                graphIntent.putExtra("ntlonqp1fk5ae_grstca", graphTitleValue);
                graphIntent.putExtra("ntlonqp1fk5ae_ystla", yTitleValue);
                graphIntent.putExtra("ntlonqp1fk5ae_xstla", xTitleValue);

                // pickCount is sent as is and also decides below how many data-set blocks are
                // added.
                graphIntent.putExtra("ntlonqp1fk5ae_ofnoseda", pickCount);

                // The data-set blocks are cumulative: pickCount N sends sets 1 through N, so 3
                // sends the scdvofs2, scdvofs3 and scdvofs4 groups. Any value outside 1 to 5 sends
                // no data-set extras at all. The numeric key suffixes do not follow block order
                // (block four uses suffix 1, block five uses 6), so match keys by string, not by
                // position.
                if ((pickCount == 1) || (pickCount == 2) || (pickCount == 3) || (pickCount == 4) || (pickCount == 5))
                {
                    // A null or blank set name is replaced by its default string before sending.
                    if ((set1Name == null) || (set1Name.trim().isEmpty()))
                    {
                        set1Name = getString(R.string.deo_69_xxxx);
                    }
                    graphIntent.putExtra("ntlonqp1fk5ae_scdvofs2", set1Name);

                    graphIntent.putExtra("ntlonqp1fk5ae_onpxsc4", set1Count);

                    //get Array values
                    graphIntent.putExtra("ntlonqp1fk5ae_dydis2", set1XValues);
                    graphIntent.putExtra("ntlonqp1fk5ae_dzdis2", set1YValues);
                }

                if ((pickCount == 2) || (pickCount == 3) || (pickCount == 4) || (pickCount == 5))
                {
                    if ((set2Name == null) || (set2Name.trim().isEmpty()))
                    {
                        set2Name = getString(R.string.deo_70_xxxx);
                    }
                    graphIntent.putExtra("ntlonqp1fk5ae_scdvofs3", set2Name);

                    graphIntent.putExtra("ntlonqp1fk5ae_onpxsc3", set2Count);

                    //get Array values
                    graphIntent.putExtra("ntlonqp1fk5ae_dydis3", set2XValues);
                    graphIntent.putExtra("ntlonqp1fk5ae_dzdis3", set2YValues);
                }

                if ((pickCount == 3) || (pickCount == 4) || (pickCount == 5))
                {
                    if ((set3Name == null) || (set3Name.trim().isEmpty()))
                    {
                        set3Name = getString(R.string.deo_71_xxxx);
                    }
                    graphIntent.putExtra("ntlonqp1fk5ae_scdvofs4", set3Name);

                    graphIntent.putExtra("ntlonqp1fk5ae_onpxsc2", set3Count);

                    //get Array values
                    graphIntent.putExtra("ntlonqp1fk5ae_dydis4", set3XValues);
                    graphIntent.putExtra("ntlonqp1fk5ae_dzdis4", set3YValues);
                }

                if ((pickCount == 4) || (pickCount == 5))
                {
                    if ((set4Name == null) || (set4Name.trim().isEmpty()))
                    {
                        set4Name = getString(R.string.deo_72_xxxx);
                    }
                    graphIntent.putExtra("ntlonqp1fk5ae_scdvofs1", set4Name);

                    graphIntent.putExtra("ntlonqp1fk5ae_onpxsc1", set4Count);

                    //get Array values
                    graphIntent.putExtra("ntlonqp1fk5ae_dydis1", set4XValues);
                    graphIntent.putExtra("ntlonqp1fk5ae_dzdis1", set4YValues);
                }

                if (pickCount == 5)
                {
                    if ((set5Name == null) || (set5Name.trim().isEmpty()))
                    {
                        set5Name = getString(R.string.deo_73_xxxx);
                    }
                    graphIntent.putExtra("ntlonqp1fk5ae_scdvofs6", set5Name);

                    graphIntent.putExtra("ntlonqp1fk5ae_onpxsc6", set5Count);

                    //get Array values
                    graphIntent.putExtra("ntlonqp1fk5ae_dydis6", set5XValues);
                    graphIntent.putExtra("ntlonqp1fk5ae_dzdis6", set5YValues);
                }

                // The heights are measured again at tap time, after layout, rather than taken from
                // the values posted in onCreate.
                statusBarHeight = getStatusBarHeight();
                titleBarHeight = getActionBarHeight();


                graphIntent.putExtra("ntlonqp1fk5ae_tc4pxsc2", statusBarHeight);
                graphIntent.putExtra("ntlonqp1fk5ae_tc5pxsc2", titleBarHeight);

                // errorBarMode, plotType and both log modes are sent whatever the pick count.
                graphIntent.putExtra("ntlonqp1fk5ae_plot_with_errorbars_or_boxwhiskers_flag", errorBarMode);

                graphIntent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju1a", plotType);

                // The date-format index and column names are sent only for plotType 1, where the X
                // column holds dates.
                if (plotType == 1)
                {
                    graphIntent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju11a", dateFormatChoice);
                    graphIntent.putExtra("ntlonqp1fk5ae_kbc231wlod4", columnNames);
                }

                graphIntent.putExtra("ntlonqp1fk5ae_lk7t13a1", xLogMode);
                graphIntent.putExtra("ntlonqp1fk5ae_bz6raa13a3", yLogMode);


                // This runs before the check below reads xLogMode, yLogMode, nonPositiveX
                // and nonPositiveY.
                verifyPackageStudio();

                //If the validity criteria are satisfied, check whether the settings file exists
                if ((xLogMode == 0 && yLogMode == 0)
                        || (xLogMode == 1 && yLogMode == 0 && nonPositiveX == 0)
                        || (xLogMode == 0 && yLogMode == 1 && nonPositiveY == 0)
                        || (xLogMode == 1 && yLogMode == 1 && nonPositiveX == 0 && nonPositiveY == 0))
                {
                    // settingsFileName is the prefix string followed by settingsFileSuffix; after
                    // a file named data.csv loads, the name ends in data.csv.
                    String preFix = getString(R.string.gc_apmp_497_xxxx);
                    // settingsFileSuffix starts as " ", so unless it is set elsewhere the file name ends in
                    // a space.
                    settingsFileName = preFix + settingsFileSuffix;

                    // The file lives under the external storage root; a root that already ends in
                    // '/' is joined with one resource string and any other root with a second one.
                    String path = Environment.getExternalStorageDirectory().getPath();

                    // Check for trailing slash
                    String lastChar = path.substring(path.length() -1);
                    if (lastChar.equals("/"))
                    {
                        settingsFile = new File(path + getString(R.string.gc_1111_xxxx) + settingsFileName);
                    }
                    else
                    {
                        settingsFile = new File(path + getString(R.string.gc_111_xxxx) + settingsFileName);
                    }

                    //If the file exists and is not empty, ask which settings to plot with
                    if (settingsFile.exists() && settingsFile.length() != 0)
                    {
                        String message = " ";
                        // basicFileMode 1 selects the alternate message. Every other value gets the
                        // default.
                        if (basicFileMode != 1)
                        {
                            message = getString(R.string.gc_apmp_4a90_xxxx);
                        }
                        else if (basicFileMode == 1)
                        {
                            message = getString(R.string.gc_apmp_4a90a_xxxx);
                        }

                        //Create the Alert Dialog
                        settingsDialog = new AlertDialog.Builder(DataPlotterActivity.this)
                                .setMessage(message)

                                .setNeutralButton(getString(R.string.gc_apmp_4a91_xxxx), new DialogInterface.OnClickListener()
                                //Neutral button: plot using the saved settings
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // settingsFileUsable is reset to 0 first so that only
                                        // verifyPackageLite can raise it to 1. A value of 1
                                        // launches the plot and 0 shows the error toast. Any other
                                        // value does neither.
                                        settingsFileUsable = 0;
                                        verifyPackageLite();

                                        if (settingsFileUsable == 1)
                                        {
                                            // Both plot buttons send the settings file name; only
                                            // replotFlag differs between them.
                                            replotFlag = 1;
                                            graphIntent.putExtra("ntlonqp1fk5ae_settings_imported_file_name_bcp", settingsFileName);
                                            graphIntent.putExtra("ntlonqp1fk5ae_replot_graph_using_settings_saved_in_ext_storage_flag", replotFlag);
                                            startActivity(graphIntent);
                                        }
                                        else if (settingsFileUsable == 0)
                                        {
                                            // The two message parts are single spaces unless
                                            // another method sets them.
                                            longToast.setText(getString(R.string.t_deo_ma_apmp_51_xxxx, settingsErrorPart1, settingsErrorPart2));
                                            longToast.show();
                                        }
                                    }
                                })

                                .setNegativeButton(" ", new DialogInterface.OnClickListener()
                                //Negative button does nothing
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                    }
                                })

                                .setPositiveButton(getString(R.string.gc_apmp_4a92_xxxx), new DialogInterface.OnClickListener()
                                //Positive button: plot using the data provided
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        settingsFileUsable = 0;
                                        verifyPackageLite();

                                        if (settingsFileUsable == 1)
                                        {
                                            replotFlag = 0;
                                            graphIntent.putExtra("ntlonqp1fk5ae_settings_imported_file_name_bcp", settingsFileName);
                                            graphIntent.putExtra("ntlonqp1fk5ae_replot_graph_using_settings_saved_in_ext_storage_flag", replotFlag);
                                            startActivity(graphIntent);
                                        }
                                        else if (settingsFileUsable == 0)
                                        {
                                            longToast.setText(getString(R.string.t_deo_ma_apmp_51_xxxx, settingsErrorPart1, settingsErrorPart2));
                                            longToast.show();
                                        }
                                    }
                                })
                                .create();

                        //Set bold typeface and text size of the dialog buttons
                        settingsDialog.setOnShowListener(new DialogInterface.OnShowListener()
                        {

                            @Override
                            public void onShow(DialogInterface dialog)
                            {
                                AlertDialog shownDialog = (AlertDialog) dialog;

                                Button btnNeutral = shownDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                btnNeutral.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                                // COMPLEX_UNIT_PX means font_Expandable_View is taken as raw pixels, not
                                // scaled sp.
                                btnNeutral.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Expandable_View);

                                Button btnNegative = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                btnNegative.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                                btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Expandable_View);

                                Button btnPositive = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                btnPositive.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Expandable_View);
                            }
                        });

                        // The message TextView exists only after show, so it is looked up and
                        // styled after the show call.
                        settingsDialog.show();

                        TextView textView = (TextView) settingsDialog.findViewById(android.R.id.message);
                        textView.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Dual_Title);
                        textView.setGravity(Gravity.CENTER);

                        //Set All caps of buttons to false
                        settingsDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setAllCaps(false);
                        settingsDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                        settingsDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    }
                    else
                    {
                        //plot, do not prompt about the export file
                        replotFlag = 0;
                        graphIntent.putExtra("ntlonqp1fk5ae_settings_imported_file_name_bcp", settingsFileName);
                        graphIntent.putExtra("ntlonqp1fk5ae_replot_graph_using_settings_saved_in_ext_storage_flag", replotFlag);
                        startActivity(graphIntent);
                    }
                }
                else if (xLogMode == 1 && yLogMode == 0 && nonPositiveX == 1)
                {
                    // Each log axis that is on with its data flag at 1 gets its own message, and
                    // no plot opens.
                    longToast.setText(getString(R.string.t_apmp_g234_xxxx));
                    longToast.show();
                }
                else if (xLogMode == 0 && yLogMode == 1 && nonPositiveY == 1)
                {
                    longToast.setText(getString(R.string.t_apmp_g234a_xxxx));
                    longToast.show();
                }
                else if (xLogMode == 1 && yLogMode == 1 && (nonPositiveX == 1 || nonPositiveY == 1))
                {
                    longToast.setText(getString(R.string.t_apmp_g234c_xxxx));
                    longToast.show();
                }
            }
            catch(NumberFormatException ne)
            {
                // A NumberFormatException anywhere while the intent is built shows this toast
                // instead of opening the plot.
                longToast.setText(getString(R.string.t_deo_14_xxxx));
                longToast.show();
            }

        }
    };

    //Listener for Generate Plot Button
    View.OnClickListener generateListener = new View.OnClickListener()
    {
        // Same action as generateClickListener: opens the table-entry screen through
        // openPlotActivity.
        public void onClick(View view)
        {
            openPlotActivity();
        }
    };

    //Listener for Advanced Options Checkbox Button
    View.OnClickListener titlesToggleListener = new View.OnClickListener()
    {
        public void onClick(View view)
        {
            // The checkbox state has already changed when onClick runs, so isChecked gives the new
            // state.
            if (((CheckBox) view).isChecked())
            {
                titlesTable.setVisibility(View.VISIBLE);
                // titlesTableShown mirrors the table state: 1 while it is visible, 0 while it is gone.
                titlesTableShown = 1;

                View current = getCurrentFocus();
                if (current != null)
                {
                    current.clearFocus();
                }

                //Scroll to bring the panel to the top of the scroll view
                new Handler().postDelayed(new Runnable()
                {
                    public void run()
                    {
                        // The 500 ms delay lets the table be laid out before picksPanel's top is
                        // read into picksPanelTop.
                        picksPanelTop = picksPanel.getTop();
                        ViewParent p = picksPanel.getParent();
                        // requestChildFocus and smoothScrollTo both bring picksPanel into view;
                        // the scroll target is its top offset within its parent.
                        p.requestChildFocus(picksPanel, picksPanel);
                        scrollView.smoothScrollTo(0,picksPanelTop);
                    }
                }, 500L);

            }
            else
            {
                // Hide the soft keyboard
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                titlesTable.setVisibility(View.GONE);
                titlesTableShown = 0;
            }
        }
    };

	int dep1buy;
	double[] series4YValues;
	int dep2buy;
	String series5Name;
	TextView infoText;
	int dep3buy;
	int series5Count;
	TextView spinnerLabel;
	double[] series5XValues;
	double[] series5YValues;
	char decimalSeparator;
	Button browseButton;
	TextView hintText;
	Toast fileToast;
	Button continueButton;
	LinearLayout fileLayout;
	LinearLayout introLayout;
	String typedFileName;
	String firstFileName;
	String loadedFileName;
	EditText fileNameEdit;
	Button openButton;
	String[] labelArray;
	TextView detailText;
	EditText et1;
	int labelMode;
	Intent dataEntryIntent;
	EditText et2;
	String fileText;
	Button extraButton;
	EditText et3;
	int numColumns;
	int seriesCount;
	Button optionsButton;
	String series1Name;
	Spinner typeSpinner;
	int series1Count;
	double[] series1XValues;
	double[] series1YValues;
	double[] xErrors;
	TextView loadedText;
	String series2Name;
	double[] yErrors;
	TextView warningText;
	int series2Count;
	double[] series2XValues;
	TextView tipText;
	double[] series2YValues;
	String packageni;
	String series3Name;
	int series3Count;
	double[] series3XValues;
	int dataCount;
	double[] series3YValues;
	double[] zValues;
	String series4Name;
	double[] weights;
	int series4Count;
	int lmabuy;
	double[] series4XValues;

	// titles typed by the user: graph, y-axis, x-axis
	String graphTitle = " ";
	String yAxisTitle = " ";
	String xAxisTitle = " ";
	int mvabuy = 0;
	int mvbbuy = 0;
	int mvcbuy = 0;
	int mvdbuy = 0;
	int modeColumns = 0;
	int modeErrors = 0;
	int modeBasic = 0;
	int firstRun = 1;
	int singleColumn = 1;
	int multiSeries = 0;
	int fileChosen = 0;
	int yOption = 0;
	int zOption = 0;
	int extraOption = 0;
	/**
	 * 1 once handleFileSelection has found readable storage, whatever happens to the file
	 * afterwards; the layout methods set it back to 0, and on restore it decides whether the file
	 * is read again.
	 */
	int fileLoaded = 0;
	int lastSeries = 0;
	int storageAvailable = 0;
	/**
	 * Set to 1 by readBasicFile when a field does not parse or a row has a different number of
	 * fields from the first.
	 */
	int loadError = 0;
	// titles kept for a purchased plot
	String savedGraphTitle = " ";
	String savedYAxisTitle = " ";
	String savedXAxisTitle = " ";
	// largest number of points a series may hold
	int maxPoints = 500;
	int validExtension = 0;
	int forceSingle = 0;
	int dataMode = 0;
	int errorBarFlagY = 0;
	int plotWithErrorBars = 0;
	String editSettingsErrorPart1 = " ";
	String editSettingsErrorPart2 = " ";

	View.OnClickListener editFileListener = new View.OnClickListener() {

		@Override
		public void onClick (View v) {
			// Since && binds tighter than ||, copySavedData runs only when purchaseState is 0 and some
			// other flag is 1, and restoreAndMarkRestored only when purchaseState alone is 1. When all
			// flags are 0, or purchaseState and another flag are both 1, neither runs.
			if (purchaseState == 0 && (depFlagTwo == 1 || depFlagOne == 1 || depFlagThree == 1 || flagA == 1 || flagB == 1 || flagC == 1 || flagD == 1)) {
				copySavedData();
			}

			else if (purchaseState == 1 && depFlagTwo == 0 && depFlagOne == 0 && depFlagThree == 0 && flagA == 0 && flagB == 0 && flagC == 0 && flagD == 0) {
				restoreAndMarkRestored();
			}

			// Runs before the log-axis test reads its fields, as in the plot listener.
			verifyPackageStudio();

			// export only when no chosen option is locked
			if (xLogMode == 0 && yLogMode == 0 || xLogMode == 1 && yLogMode == 0 && nonPositiveX == 0 || xLogMode == 0 && yLogMode == 1 && nonPositiveY == 0 || xLogMode == 1 && yLogMode == 1 && nonPositiveX == 0 && nonPositiveY == 0) {
				// The settings file name and path are built in the same way as in the plot
				// listener.
				settingsFileName = getString(R.string.gc_apmp_497_xxxx) + settingsFileSuffix;

				String spath = Environment.getExternalStorageDirectory().getPath();

				if (spath.substring(spath.length() - 1).equals("/"))
					settingsFile = new File (spath + getString(R.string.gc_1111_xxxx) + settingsFileName);
				else
					settingsFile = new File (spath + getString(R.string.gc_111_xxxx) + settingsFileName);
				// Reset before the check so that only verifyPackageLite can set it to 1; with 1
				// the table-entry screen opens through openPlotActivity.
				settingsFileUsable = 0;
				verifyPackageLite();

				if (settingsFileUsable == 1)
					openPlotActivity();

				else {
					// Shown whenever verifyPackageLite leaves settingsFileUsable at anything but 1.
					longToast.setText(getString(R.string.t_deo_ma_apmp_51_xxxx, editSettingsErrorPart1, editSettingsErrorPart2));
					longToast.show();
				}
			}

			// These messages are separate from the test above: each log axis that is on with its
			// data flag at 1 shows its own message.
			if (xLogMode == 1 && yLogMode == 0 && nonPositiveX == 1) {
				longToast.setText(getString(R.string.t_apmp_g234_xxxx));
				longToast.show();
			}
			else if (xLogMode == 0 && yLogMode == 1 && nonPositiveY == 1) {
				longToast.setText(getString(R.string.t_apmp_g234a_xxxx));
				longToast.show();
			}
			else if (xLogMode == 1 && yLogMode == 1 && (nonPositiveX == 1 || nonPositiveY == 1)) {
				longToast.setText(getString(R.string.t_apmp_g234c_xxxx));
				longToast.show();
			}
		}
	};

	/**
	 * Shows a toast only for the com.example.plotter package, and only when purchaseState is 0 and
	 * another purchase flag is 1.
	 */
	View.OnClickListener titleFieldClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Only the package name tested here reacts to taps on a read-only title field.
			if (appPackageName.matches("com.example.plotter")) {
				if (purchaseState == 0 && (depFlagTwo == 1 || depFlagOne == 1 || depFlagThree == 1 || flagA == 1 || flagB == 1 || flagC == 1 || flagD == 1)) {
					longToast.setText(getString(R.string.t_deo_16_xxxx));
					longToast.show();
				}
			}
		}
	};

	private TextWatcher graphTitleWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable editable) {
			// Reads the field rather than the Editable argument; both hold the same text at this
			// point.
			graphTitleValue = graphTitleInput.getText().toString();
			// saveSettings uses commit, which writes to storage before it returns, once for every
			// edit.
			saveSettings();
			// && binds tighter than ||, so purchaseState counts only with modeO == 1. This same
			// condition decides in openPlotActivity whether the saved titles are sent.
			if (depFlagTwo == 1 || depFlagOne == 1 || depFlagThree == 1 || flagA == 1 || flagB == 1 || flagC == 1 || flagD == 1 || purchaseState == 1 && modeO == 1) {
				copiedGraphTitle = graphTitleValue;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
	};

	private TextWatcher yAxisTitleWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable editable) {
			yTitleValue = yTitleInput.getText().toString();
			saveSettings();
			if (depFlagTwo == 1 || depFlagOne == 1 || depFlagThree == 1 || flagA == 1 || flagB == 1 || flagC == 1 || flagD == 1 || purchaseState == 1 && modeO == 1) {
				copiedYTitle = yTitleValue;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
	};

	private TextWatcher xAxisTitleWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable editable) {
			xTitleValue = xTitleInput.getText().toString();
			saveSettings();
			if (depFlagTwo == 1 || depFlagOne == 1 || depFlagThree == 1 || flagA == 1 || flagB == 1 || flagC == 1 || flagD == 1 || purchaseState == 1 && modeO == 1) {
				copiedXTitle = xTitleValue;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
	};

	// converts density-independent pixels to pixels
	public static int dpToPx(float dp, Context context) {
		// Example: 10 dp at density 3.0 gives (int)(30 + 0.5) = 30, and 5 dp at density 2.75 gives
		// (int)(13.75 + 0.5) = 14.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * Returns to basic single-column loading. It clears the loaded data and every load flag, and
	 * hides the plot and edit controls.
	 */
	void showBasicFileLayout() {
		// Both plot types select spinner position 2; once the user has touched the spinner, the
		// item-selected listener sees this change as well.
		if (plotType == 0) {
			dataSourceSpinner.setSelection(2);
		}
		else if (plotType == 1) {
			dataSourceSpinner.setSelection(2);
			if (plotType == 1) {
				plotKindText.setText(getResources().getString(R.string.d2wa_14c_xxxx) + "\n");
			}
		}
		// Clears the results of any earlier load, such as the parse and error flags, the pick list
		// and the data-set counts, so the counts sent onward start at 0.
		singleColumn = 1;
		modeO = 0;
		fileParsed = 0;
		loadError = 0;
		lastSeries = 0;
		yOption = 0;
		zOption = 0;
		extraOption = 0;
		clearData();
		picksText.setText("");
		picksText.setVisibility(View.GONE);
		// Leaves basicFileMode as the only layout flag at 1, so handleFileSelection calls the
		// basic readers.
		basicFileMode = 1;
		browseMode = 0;
		errorFileMode = 0;
		tableEntryMode = 0;
		fileLoaded = 0;
		picksPanel.setVisibility(View.GONE);
		showPlotTypesText.setVisibility(View.GONE);
		plotFileButton.setVisibility(View.GONE);
		editFileButton.setVisibility(View.GONE);
		generateButton.setVisibility(View.GONE);
		// The file panel is shown only under the package name tested here. In purchase state 0
		// with a flag the load button shows but the browse button and file name are disabled and
		// greyed; in purchase state 1 the panel is hidden and a prompt shows.
		if (appPackageName.matches("com.example.plotter")) {
			if (purchaseState == 0 && (depFlagTwo == 1 || depFlagOne == 1 || depFlagThree == 1 || flagA == 1 || flagB == 1 || flagC == 1 || flagD == 1)) {
				bannerLayout.setVisibility(View.GONE);
				dataFilePanel.setVisibility(View.VISIBLE);
				loadFileButton.setVisibility(View.VISIBLE);
				browseButton.setVisibility(View.VISIBLE);
				browseButton.setEnabled(false);
				browseButton.setTextColor(Color.parseColor("#999999"));
				fileNameInput.setEnabled(false);
				fileNameInput.setTextColor(Color.parseColor("#999999"));
				// hint depends on the decimal separator and the data mode
				if (String.valueOf(decimalSeparator).equals(".")) {
					if (plotType == 0)
						hintText.setText(getString(R.string.deo_28_xxxx));
					else if (plotType == 1)
						hintText.setText(getString(R.string.deo_28a_xxxx));
				}
				else if (String.valueOf(decimalSeparator).equals(",")) {
					if (plotType == 0)
						hintText.setText(getString(R.string.deo_28__xxxx));
					else if (plotType == 1)
						hintText.setText(getString(R.string.deo_28a__xxxx));
				}
				verifyPackage2();
			}
			else if (purchaseState == 1) {
				bannerLayout.setVisibility(View.GONE);
				dataFilePanel.setVisibility(View.GONE);
				longToast.setText(getString(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
				longToast.show();
			}
		}
		else {
			appPackageName.matches("com.example.plotterlite");
		}
		// These run after the package branch, so the toggles always end collapsed and hintText
		// ends hidden.
		showPlotTypesText.setVisibility(View.GONE);
		hidePlotTypesText.setVisibility(View.GONE);
		plotTypesNote.setVisibility(View.GONE);
		showErrorBarsText.setVisibility(View.VISIBLE);
		hideErrorBarsText.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
	}

	/**
	 * Starts DataEntryActivity only if every series holds at most maxPoints points; otherwise it shows
	 * a toast instead.
	 */
	void openPlotActivity() {
		// Every copied count must be at most maxPoints (500). Example: a copiedSet2Count of 620
		// stops the launch with a toast; counts that were never copied stay 0 and pass.
		if (copiedSet1Count <= maxPoints && copiedSet2Count <= maxPoints && copiedSet3Count <= maxPoints && copiedSet4Count <= maxPoints && copiedSet5Count <= maxPoints) {
			try {
				dataEntryIntent = new Intent(this, DataEntryActivity.class);
				dataEntryIntent.putExtra("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag", errorBarMode);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lq9mn8b7aju1a", plotType);
				if (plotType == 1) {
					dataEntryIntent.putExtra("INTENT_MESSAGE_lq9mn8b7aju11a", dateFormatChoice);
					dataEntryIntent.putExtra("INTENT_MESSAGE_kbc231wlod4", columnNames);
				}
				dataEntryIntent.putExtra("INTENT_MESSAGE_lk7t13a1", xLogMode);
				dataEntryIntent.putExtra("INTENT_MESSAGE_bz6raa13a3", yLogMode);
				dataEntryIntent.putExtra("INTENT_MESSAGE_owplflda", purchaseState);
				dataEntryIntent.putExtra("INTENT_MESSAGE_deplflex2", depFlagTwo);
				dataEntryIntent.putExtra("INTENT_MESSAGE_deplflex1", depFlagOne);
				dataEntryIntent.putExtra("INTENT_MESSAGE_deplflex3", depFlagThree);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lqcvrkayz114", flagA);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lqcvrkayz115", flagB);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lqcvrkayz116", flagC);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lq29s4ccxxz1", flagD);
				dataEntryIntent.putExtra("INTENT_MESSAGE_drawable_name", themeDrawableName);
				// This writes modeO itself, so the field stays 0 after this call.
				if (forceSingle == 1) {
					modeO = 0;
				}
				dataEntryIntent.putExtra("INTENT_MESSAGE_zdo6rrtt2", modeO);
				dataEntryIntent.putExtra("ntlj2qp2fk5ae", 0);
				// fall back to default titles when left blank
				if (graphTitleValue.trim().isEmpty()) {
					graphTitleValue = getString(R.string.gc_134_xxxx);
				}
				if (yTitleValue.trim().isEmpty()) {
					if (plotType == 0)
						yTitleValue = getString(R.string.deo_10_xxxx);
					else if (plotType == 1)
						yTitleValue = getString(R.string.deo_11a_xxxx);
				}
				if (xTitleValue.trim().isEmpty()) {
					xTitleValue = getString(R.string.deo_12_xxxx);
				}
				dataEntryIntent.putExtra("INTENT_MESSAGE_grstca", graphTitleValue);
				dataEntryIntent.putExtra("INTENT_MESSAGE_ystla", yTitleValue);
				dataEntryIntent.putExtra("INTENT_MESSAGE_xstla", xTitleValue);
				// Copied titles and data sets are sent only under the same condition the title
				// watchers use; the set count key is always sent inside it.
				if (depFlagTwo == 1 || depFlagOne == 1 || depFlagThree == 1 || flagA == 1 || flagB == 1 || flagC == 1 || flagD == 1 || purchaseState == 1 && modeO == 1) {
					dataEntryIntent.putExtra("INTENT_MESSAGE_slau5kk", copiedGraphTitle);
					dataEntryIntent.putExtra("INTENT_MESSAGE_slau6kk", copiedYTitle);
					dataEntryIntent.putExtra("INTENT_MESSAGE_slau7kk", copiedXTitle);
					dataEntryIntent.putExtra("INTENT_MESSAGE_slau40kk", loadedSetCount);
					// Cumulative like the plot sender: loadedSetCount N sends sets 1 to N. The
					// count keys do not follow set order (set 1 uses s2shg4as and set 3 uses
					// s2shg2as), so keys must be matched by their full strings.
					if (loadedSetCount == 1 || loadedSetCount == 2 || loadedSetCount == 3 || loadedSetCount == 4 || loadedSetCount == 5) {
						dataEntryIntent.putExtra("INTENT_MESSAGE_s1shg2as", copiedSet1Name);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s2shg4as", copiedSet1Count);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s3shg2as", copiedSet1XValues);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s4shg2as", copiedSet1YValues);
					}
					if (loadedSetCount == 2 || loadedSetCount == 3 || loadedSetCount == 4 || loadedSetCount == 5) {
						dataEntryIntent.putExtra("INTENT_MESSAGE_s1shg3as", copiedSet2Name);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s2shg3as", copiedSet2Count);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s3shg3as", copiedSet2XValues);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s4shg3as", copiedSet2YValues);
					}
					if (loadedSetCount == 3 || loadedSetCount == 4 || loadedSetCount == 5) {
						dataEntryIntent.putExtra("INTENT_MESSAGE_s1shg4as", copiedSet3Name);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s2shg2as", copiedSet3Count);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s3shg4as", copiedSet3XValues);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s4shg4as", copiedSet3YValues);
					}
					if (loadedSetCount == 4 || loadedSetCount == 5) {
						dataEntryIntent.putExtra("INTENT_MESSAGE_s1shg1as", copiedSet4Name);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s2shg1as", copiedSet4Count);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s3shg1as", copiedSet4XValues);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s4shg1as", copiedSet4YValues);
					}
					if (loadedSetCount == 5) {
						dataEntryIntent.putExtra("INTENT_MESSAGE_s1shg6as", copiedSet5Name);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s2shg6as", copiedSet5Count);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s3shg6as", copiedSet5XValues);
						dataEntryIntent.putExtra("INTENT_MESSAGE_s4shg6as", copiedSet5YValues);
					}
				}
				startActivity(dataEntryIntent);
			} catch (NumberFormatException e) {}
		}
		else {
			longToast.setText(getString(R.string.t_deo_15_xxxx));
			longToast.show();
		}
	}

	/**
	 * Reads the file named in fileNameInput when storage is readable: checks the extension, calls
	 * the reader for the current layout, then shows the controls that fit the result. Unreadable
	 * storage, a bad extension and a failed read each end with settingsFileSuffix back at a single
	 * space.
	 */
	void handleFileSelection() {
		// Kept final so the delayed toast below can include the storage path.
		final File storageDir = Environment.getExternalStorageDirectory();
		updateStorageAvailability();
		// fileReadable is 1 when storage is mounted, whether read-write or read-only.
		if (fileReadable == 1) {
			// fileLoaded becomes 1 as soon as storage is readable, before the name or the read has
			// been checked.
			fileLoaded = 1;
			typedFileName = String.valueOf(fileNameInput.getText());
			// Splits on literal dots and takes the last part. Example: "data.v2.csv" gives "csv",
			// while a name without a dot such as "data" is tested whole and fails.
			String[] parts = typedFileName.split("\\.");
			String extension = parts[parts.length - 1];
			// (?i) makes the test case-insensitive and matches needs the whole string, so "CSV"
			// and "Txt" pass but "csv2" does not.
			if (extension != null && extension.matches("(?i)dat|csv|tsv|txt")) {
				validExtension = 1;
				// The first file name is recorded only when purchaseState is the only flag set.
				if (purchaseState == 1 && depFlagTwo == 0 && depFlagOne == 0 && depFlagThree == 0 && flagA == 0 && flagB == 0 && flagC == 0 && flagD == 0) {
					firstFileName = typedFileName;
				}
				// read the file according to the chosen layout and data mode
				if (browseMode == 1) {
					singleColumn = 0;
					readColumnsFile();
				}
				else if (errorFileMode == 1) {
					singleColumn = 0;
					if (plotType == 0)
						readErrorFile();
					else if (plotType == 1)
						readDateErrorFile();
				}
				else if (basicFileMode == 1) {
					singleColumn = 1;
					if (plotType == 0)
						readBasicFile();
					else if (plotType == 1)
						readDateBasicFile();
				}
				// fileParsed is 1 when the whole file was read or when a field failed to parse;
				// loadError tells those two cases apart.
				if (fileParsed == 1) {
					loadedFileName = typedFileName;
					if (basicFileMode == 1) {
						// Basic mode opens plot options only with at least two columns and no load
						// error; otherwise settingsFileSuffix goes back to " ".
						if (loadError != 0 || numColumns < 2) {
							settingsFileSuffix = " ";
						}
						else {
							settingsFileSuffix = loadedFileName;
							fileNameInput.setEnabled(false);
							loadFileButton.setVisibility(View.GONE);
							browseButton.setVisibility(View.GONE);
							showPlotOptions();
							plotFileButton.setVisibility(View.GONE);
							editFileButton.setVisibility(View.GONE);
						}
					}
					else if (browseMode == 1 || errorFileMode == 1) {
						if (loadError == 0) {
							settingsFileSuffix = loadedFileName;
							showPlotTypesText.setVisibility(View.VISIBLE);
							// lastSeries 0 hides the source spinner and shows the plot and
							// edit buttons; 1 hides both buttons.
							if (lastSeries == 0) {
								headingText.setVisibility(View.GONE);
								dataSourceSpinner.setVisibility(View.GONE);
								plotFileButton.setVisibility(View.VISIBLE);
								editFileButton.setVisibility(View.VISIBLE);
							}
							else if (lastSeries == 1) {
								plotFileButton.setVisibility(View.GONE);
								editFileButton.setVisibility(View.GONE);
							}
						}
						else if (loadError == 1) {
							settingsFileSuffix = " ";
							plotFileButton.setVisibility(View.GONE);
							editFileButton.setVisibility(View.GONE);
						}
					}
					// showPlotTypesText is shown whenever fileLoaded is 1, even after a load error.
					showPlotTypesText.setVisibility(View.VISIBLE);
					hidePlotTypesText.setVisibility(View.GONE);
					plotTypesNote.setVisibility(View.GONE);
					showErrorBarsText.setVisibility(View.VISIBLE);
					hideErrorBarsText.setVisibility(View.GONE);
					hintText.setVisibility(View.GONE);
				}
				else {
					// fileParsed 0 means the file could not be opened or read, such as a name with
					// no matching file.
					settingsFileSuffix = " ";
					showPlotTypesText.setVisibility(View.GONE);
					hidePlotTypesText.setVisibility(View.GONE);
					plotTypesNote.setVisibility(View.GONE);
					showErrorBarsText.setVisibility(View.VISIBLE);
					hideErrorBarsText.setVisibility(View.GONE);
					hintText.setVisibility(View.GONE);
					plotFileButton.setVisibility(View.GONE);
					editFileButton.setVisibility(View.GONE);
				}
			}
			else {
				settingsFileSuffix = " ";
				validExtension = 0;
				readingFileText.setVisibility(View.GONE);
				// An empty or all-whitespace name gets the second message; any other name with a
				// wrong extension gets the first.
				if (typedFileName != "" && !typedFileName.matches("\\s*"))
					centeredToast.setText(getString(R.string.t_deo_1_xxxx));
				else
					centeredToast.setText(getString(R.string.t_deo_1a_xxxx));
				centeredToast.show();
			}
		}
		else {
			// Storage is not readable: the toast names the storage path and is posted 200 ms
			// later.
			settingsFileSuffix = " ";
			readingFileText.setVisibility(View.GONE);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					longToast.setText(getString(R.string.t_deo_2_xxxx)
							+ storageDir.getAbsolutePath()
							+ getString(R.string.t_deo_3_xxxx));
					longToast.show();
				}
			}, 200L);
		}
	}

	/**
	 * Clears the loaded data sets and their counts.
	 */
	void clearData() {
		// Only counts are reset; the set arrays keep their old contents until readBasicFile
		// assigns new ones.
		loadedSetCount = 0;
		numColumns = 0;
		set1Count = 0;
		set2Count = 0;
		set3Count = 0;
		set4Count = 0;
		set5Count = 0;
	}

	/**
	 * Shows the plot and variable choice for a loaded file: one variable for each column after
	 * the X column.
	 */
	void showPlotOptions() {
		// A variable radio shows for each column past the first. Example: numColumns 4, that is X
		// plus three Y columns, sets radioState10, 11 and 12 to 1 and the rest to 0.
		radioState10 = numColumns > 1 ? 1 : 0;
		radioState11 = numColumns > 2 ? 1 : 0;
		radioState12 = numColumns > 3 ? 1 : 0;
		radioState13 = numColumns > 4 ? 1 : 0;
		radioState14 = numColumns > 5 ? 1 : 0;
		radioState15 = numColumns > 6 ? 1 : 0;
		radioState16 = numColumns > 7 ? 1 : 0;
		radioState17 = numColumns > 8 ? 1 : 0;
		radioState18 = numColumns > 9 ? 1 : 0;
		radioState19 = numColumns > 10 ? 1 : 0;
		// The plot-type states 0 to 9 are applied as they stand.
		updateRadioGroups();
		picksPanel.setVisibility(View.VISIBLE);
		showPlotTypesText.setVisibility(View.VISIBLE);
		generateButton.setVisibility(View.VISIBLE);
	}

	// The layouts differ only in the loader chosen on the spinner; they read the file alike.
	void readColumnsFile() {
		readBasicFile();
	}

	void readErrorFile() {
		readBasicFile();
	}

	void readDateErrorFile() {
		readBasicFile();
	}

	void readDateBasicFile() {
		readBasicFile();
	}

	/**
	 * Reads the file named in fileNameInput, relative to the external storage. Each non-blank line is
	 * a row of fields split by tabs, semicolons or commas (commas only where the decimal separator
	 * is a point). The first field is X: a number, or in date mode (plotType 1) a date in
	 * dateFormat, kept as epoch milliseconds. Each further field is the Y of one data set, up to
	 * five. fileParsed is 1 once the file is read; a field that is not a number or date, or a row with
	 * another number of fields, sets loadError to 1.
	 */
	void readBasicFile() {
		// Flags and counts are reset first, so an early return on an IOException leaves fileParsed
		// at 0 and no sets counted.
		fileParsed = 0;
		loadError = 0;
		clearData();
		List<double[]> rows = new ArrayList<>();
		// The name is resolved against the external storage root, so "docs/data.csv" names a file
		// in its docs folder. try-with-resources closes the reader on every exit.
		try (BufferedReader reader = new BufferedReader(new FileReader(new File(Environment.getExternalStorageDirectory(), typedFileName)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Blank and whitespace-only lines are skipped and do not count as rows.
				if (line.trim().isEmpty())
					continue;
				// With ',' as the decimal separator, the row "1,5;2,25" splits on ';' into "1,5"
				// and "2,25", later read as 1.5 and 2.25. With '.' commas also separate, so
				// "1.5,2.25" gives two fields.
				String[] fields = line.split(decimalSeparator == ',' ? "[\\t;]" : "[\\t;,]");
				double[] row = new double[fields.length];
				for (int i = 0; i < fields.length; i++) {
					String field = fields[i].trim();
					// In date mode the first field goes through dateFormat and is kept as epoch
					// milliseconds; every other field has the local separator swapped for '.'
					// before parsing, and an empty field throws NumberFormatException.
					if (i == 0 && plotType == 1)
						row[i] = dateFormat.parse(field).getTime();
					else
						row[i] = Double.parseDouble(field.replace(decimalSeparator, '.'));
				}
				// The first non-blank row fixes numColumns; a later row of another length sets
				// loadError, but reading goes on to the end of the file.
				if (numColumns == 0)
					numColumns = row.length;
				else if (row.length != numColumns)
					loadError = 1;
				rows.add(row);
			}
			fileParsed = 1;
		} catch (IOException e) {
			// A missing or unreadable file ends here with fileParsed 0 and nothing stored.
			return;
		} catch (ParseException | NumberFormatException e) {
			// The first field that does not parse ends the read with fileParsed 1 and loadError 1,
			// and no set arrays are filled.
			fileParsed = 1;
			loadError = 1;
			return;
		}
		if (loadError == 1)
			return;
		// Column 0 is X and each further column one Y set, capped at five. Example: numColumns 3
		// gives 2 sets and numColumns 8 gives 5, leaving the last two columns out. A file of blank
		// lines leaves numColumns 0, so this is -1 and the loop does nothing.
		loadedSetCount = Math.min(5, numColumns - 1);
		int count = rows.size();
		for (int set = 1; set <= loadedSetCount; set++) {
			double[] x = new double[count];
			double[] y = new double[count];
			for (int r = 0; r < count; r++) {
				// Each set gets its own X array, a copy of column 0, with the set's own column as
				// Y.
				x[r] = rows.get(r)[0];
				y[r] = rows.get(r)[set];
			}
			if (set == 1) {
				set1Count = count;
				set1XValues = x;
				set1YValues = y;
			}
			else if (set == 2) {
				set2Count = count;
				set2XValues = x;
				set2YValues = y;
			}
			else if (set == 3) {
				set3Count = count;
				set3XValues = x;
				set3YValues = y;
			}
			else if (set == 4) {
				set4Count = count;
				set4XValues = x;
				set4YValues = y;
			}
			else {
				set5Count = count;
				set5XValues = x;
				set5YValues = y;
			}
		}
	}
	


    //------------ Global Variables ---------------//  
    

    TextView titleTopTextView,
			 anchorView, helpLabel;
    
    EditText maxField, firstInput, thirdInput;
    
    
    Spinner optionSpinner;
    
    
 	
    private SharedPreferences prefs;

    
    
    String xTitleValue  = " ";
    
    
    float heightInches, widthInches,baseTextSize,buttonTextSize,offsetX;
    
    int densityDpi;
    double densityWidthInches, densityHeightInches, diagonalDp;
    int widthPixels,heightPixels;
    
    //------- Flags ------//    
    
    
    int browseMode = 0;
    int errorFileMode = 0;
    /**
     * Table entry is the starting layout, so its flag starts at 1 and the other layout flags at 0.
     */
    int tableEntryMode = 1;
    
    //------- Mode variables -------//
    
    int fitMode = 0;
    
    
    //----- generic counters ------//
    
    int scrollTargetY;
    
    String packageName;    
   
     
 	//----------------------------//
    
    
   
    void verifyPackage(){
 	   
	        if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
		       
          }
        else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
		       

	    }       
	  
    }
          
    public int getStatusBarHeight() {
   	    // The top of the window's visible frame equals the status-bar height in pixels when the
   	    // status bar sits at the top of the screen.
   	    Rect rectangle = new Rect();
   	    Window window = getWindow();
   	    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
   	    int statusBarHeight = rectangle.top;

   	    return statusBarHeight;
   	}
    
    public int getActionBarHeight() {
   	   
   	    // The top of the content frame minus the status-bar height gives the title-bar height in
   	    // pixels.
   	    int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();   	
   	    int titleBarHeight= contentViewTop - getStatusBarHeight();

   	    return titleBarHeight;
   	}
    
    
    void showTableEntryLayout(){
    	
     	// Selecting position 0 keeps the spinner in step with the layout shown.
     	dataSourceSpinner.setSelection(0);
    	
    	
	             // Table entry becomes the only layout flag at 1, and fileLoaded goes back to 0.
	             browseMode = 0; 
	             errorFileMode = 0;
	             basicFileMode = 0;
	             tableEntryMode = 1;
	             fileLoaded = 0;
	           
				// Table entry shows only the titles panel and the generate button; the file, pick,
				// plot and edit controls are hidden.
				showPlotTypesText.setVisibility(View.GONE);
	            
	            generateButton.setVisibility(View.VISIBLE);
	            plotFileButton.setVisibility(View.GONE);
	            editFileButton.setVisibility(View.GONE);
	            
	            dataFilePanel.setVisibility(View.GONE);	           
				
                picksPanel.setVisibility(View.GONE);
                
                titlesPanel.setVisibility(View.VISIBLE);
               
                
                // plotType 1 gets its own table-entry text in plotKindText.
                if (plotType == 1){
                   plotKindText.setText(getResources().getString(
                                     R.string.d2wa_14b_xxxx) + "\n");

                }
                
                
                // Before the titles are loaded the current data and titles are copied:
                // restoreState for purchase state 0 with a flag, restoreStateIfIdle for state 1
                // with no flag; any other mix copies nothing.
                if ((purchaseState == 0) && ((depFlagTwo == 1)
                		|| (depFlagOne == 1) || (depFlagThree == 1)|| (flagA == 1) 
                		 || (flagB == 1) || (flagC == 1) || (flagD == 1))){ 
                   
	                
                	restoreState();
                }
                else if ((purchaseState == 1) && (depFlagTwo == 0) 
                                                          && (depFlagOne == 0) 
                                                          && (depFlagThree == 0) 
                                                          && ( flagA == 0)
                                                          && (flagB == 0) 
                                                          && (flagC == 0)
                                                          && (flagD == 0)){
           
                	restoreStateIfIdle();
                }
		
                // loadSettings runs 50 ms later, after the copies above have taken the titles as
                // they stood, and writes the stored titles into the fields.
                Handler handler = new Handler();
       	     
       	        Runnable delayrunnable = new Runnable() {
           
       	      @Override
       	      public void run(){
                
       	    	 
       	    	  loadSettings();          	    	  	    			 
       	    	
        
       	            }
       	        };

       	        handler.postDelayed(delayrunnable, 50);
	  
    }

   
   void  refreshHeader () {
	   
	       		        
    }
   
   
  
   
   void verifyPackageStudio(){
	   
       if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
		     
         }  
      
   }
   
   
   void verifyPackageLite(){
 	   
       if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
		     
         }  
      
   }
      

   void measureScreenInches(){
	  DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // screenHeightPx and screenWidthPx receive raw pixel dimensions here, not dp or inch sizes.
      screenHeightPx = metrics.heightPixels;
      screenWidthPx = metrics.widthPixels;
 
      // Physical size uses the exact xdpi and ydpi; these inch values are kept in heightInches and
      // widthInches.
      heightInches = metrics.heightPixels / metrics.ydpi;
      widthInches = metrics.widthPixels / metrics.xdpi;

      double diagonalInches = 
      Math.sqrt((widthInches  * widthInches)+ (heightInches  * heightInches));
    
   }
   
   
   void measureScreenDiagonal(){
	   
	  DisplayMetrics metrics = new DisplayMetrics();  	
       
      getWindowManager().getDefaultDisplay().getMetrics(metrics);

      // widthPixels holds the screen width in pixels.
      widthPixels = metrics.widthPixels;

      
      heightPixels= metrics.heightPixels;
      
      double diagonalInPixels = 
      Math.sqrt(Math.pow(widthPixels, 2) + Math.pow(heightPixels, 2));

      // densityDpi is the density bucket rather than the exact dpi, so the diagonal is an
      // estimate. Example: 1080 × 2340 at 440 gives about 2.45 by 5.32 inches and a diagonal near
      // 5.86, the smallest font band.
      densityDpi = metrics.densityDpi;
     
      densityWidthInches =  (double) (widthPixels)  / densityDpi;
      densityHeightInches = (double) (heightPixels) / densityDpi;

       screenDiagonalInches = 
      Math.sqrt(Math.pow(densityWidthInches , 2)+ Math.pow(densityHeightInches, 2));
   }
   

   void readDecimalSeparator(){
	   
	   // NumberFormat for the default locale; its DecimalFormat symbols give the local decimal
	   // separator, such as ',' under a German locale.
	   NumberFormat numberFormat = NumberFormat.getInstance();
       
       // If the format is not a DecimalFormat, decimalSeparator keeps the char value 0; then no
       // separator-based hint is chosen and readBasicFile splits on commas as well.
       if (numberFormat instanceof DecimalFormat) {
           DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
           DecimalFormatSymbols decimalFormatSymbols = decimalFormat.
        		   getDecimalFormatSymbols();

           decimalSeparator = decimalFormatSymbols.
        		   getDecimalSeparator();
           
       }

   }

      
   
   void loadSettings(){
	   
	   // Titles are read from a private preferences file; saveSettings writes to the same file
	   // with the same key group for each case.
	   prefs = getSharedPreferences("nkx3dm8k5ae",
				  Context.MODE_PRIVATE);
	  
	    // For plotType 0: purchase state 1 with modeO 0 and fitMode 1 takes defaults; purchase
	    // state 1 with fitMode 0 or modeO 1 takes the shared group; otherwise the first of
	    // depFlagTwo to flagD that is 1 picks its own group. Purchase state 0 with no flag loads
	    // nothing.
	    if (plotType == 0){		
	       if ((purchaseState == 1) && (modeO == 0) && (fitMode == 1)){
	         
	    	   graphTitleValue = getString(R.string.gc_134_xxxx);    	  
	    	   yTitleValue = getString(R.string.deo_10_xxxx);
	    	   xTitleValue = getString(R.string.deo_12_xxxx);
	    	   
	       } 
	       else if    (((purchaseState == 1) && (modeO == 0) && (fitMode == 0))	
	    		     ||((purchaseState == 1) && (modeO == 1))) {
		       
		       // contains is checked before getString, so a missing key keeps the current title,
		       // and the default argument never reaches the field.
		       if (prefs.contains("nkx1dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx1dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx6dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx6dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx4dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx4dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
		       
	    	}
	      
	       else if (depFlagTwo == 1){
	    	   
		       if (prefs.contains("nkx5dm8k5ae"))
		        	graphTitleValue = prefs.getString("nkx5dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx7dm8k5ae"))
		        	yTitleValue = prefs.getString("nkx7dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx8dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx8dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	       }
	       
	       else if (depFlagOne == 1){
	    	   
	    	   if (prefs.contains("nkx10dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx10dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
	    	   
	    	   if (prefs.contains("nkx9dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx9dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx11dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx11dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (depFlagThree == 1){
	    	   
	    	   if (prefs.contains("nkx14dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx14dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
	    	   
		       if (prefs.contains("nkx13dm8k5ae"))
		        	yTitleValue = prefs.getString("nkx13dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx12dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx12dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	    	   
	       }
	       
	       
	       else if (flagA == 1){
	    	   
		       if (prefs.contains("nkx15dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx15dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx16dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx16dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx17dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx17dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (flagB == 1){
	    	   
		       if (prefs.contains("nkx18dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx18dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx19dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx19dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx20dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx20dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (flagC == 1){
	    	   
		       if (prefs.contains("nkx21dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx21dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx22dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx22dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx23dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx23dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (flagD == 1){
	    	   
		       if (prefs.contains("nkx26dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx26dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx24dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx24dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx25dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx25dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	   }
	   else if (plotType == 1){		 
		   
		   // plotType 1 has only three groups: the purchase-state group, depFlagTwo and
		   // depFlagOne; other flags keep the current titles.
		   if ((purchaseState == 1) && (modeO == 0) && (fitMode == 1)){
		         
		       graphTitleValue = getString(R.string.gc_134_xxxx);		       
		       yTitleValue = getString(R.string.deo_11a_xxxx);
		       xTitleValue = getString(R.string.deo_12_xxxx);
		    	   
		   } 
		   
		   else  if (((purchaseState == 1) && (modeO == 0) && (fitMode == 0))
				     || ((purchaseState == 1) && (modeO == 1))){
			   
			   
			   if (prefs.contains("nkx28dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx28dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx30dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx30dm8k5ae",
		        			      getString(R.string.deo_11a_xxxx));
		       
		       if (prefs.contains("nkx31dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx31dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
		        
			   
		   }
	       
	       else if (depFlagTwo == 1){
	    	   
		       if (prefs.contains("nkx29dm8k5ae"))
		        	graphTitleValue = prefs.getString("nkx29dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx32dm8k5ae"))
		        	yTitleValue = prefs.getString("nkx32dm8k5ae",
		        			      getString(R.string.deo_11a_xxxx));
		       
		       if (prefs.contains("nkx33dm8k5ae"))		        	
		        	xTitleValue = prefs.getString("nkx33dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
		        
	    	   
	    	   
	       }
	       
	       else if (depFlagOne == 1){
	    	   
	    	   if (prefs.contains("nkx35dm8k5ae"))
		        	
		        	yTitleValue = prefs.getString("nkx35dm8k5ae",
		        			      getString(R.string.deo_11a_xxxx));
	    	   
	    	   if (prefs.contains("nkx27dm8k5ae"))
		        	
		        	graphTitleValue = prefs.getString("nkx27dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx34dm8k5ae"))
		        	
		        	xTitleValue = prefs.getString("nkx34dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }	       
		   
		   
	   }
	 
      
      
      // setText fires the three TextWatchers, which store each text again and call saveSettings.
      graphTitleInput.setText(graphTitleValue);
      yTitleInput.setText(yTitleValue);
      xTitleInput.setText(xTitleValue);
      
     
      
      
     
   }

   
   /**
    * Writes the three titles to the key group of the first matching case; purchase state 1 is
    * tested before any flag, so it wins when flags are set as well.
    */
   void saveSettings(){
		
	 	prefs = getSharedPreferences("nkx3dm8k5ae",
			  Context.MODE_PRIVATE);
	 	
	 	
	 	if (plotType == 0){
	 	
		 	if (purchaseState == 1){ 
		       		  
		          SharedPreferences.Editor editor = prefs.edit();				
			      editor.putString("nkx1dm8k5ae",graphTitleValue);
			      editor.putString("nkx6dm8k5ae",yTitleValue);
			      editor.putString("nkx4dm8k5ae",xTitleValue);
			     
			      // commit writes synchronously and returns whether it succeeded; the result is
			      // not checked here.
			      editor.commit();	     
		
			 }
			else if (depFlagTwo == 1){ 
		       		          
			         SharedPreferences.Editor editor = prefs.edit();
			                 
				     editor.putString("nkx5dm8k5ae",graphTitleValue);
				     editor.putString("nkx7dm8k5ae",yTitleValue);
				     editor.putString("nkx8dm8k5ae",xTitleValue);
				     editor.commit();	     
			
			}
			else if (depFlagOne == 1){ 
			       		    
				    SharedPreferences.Editor editor = prefs.edit();
				              				    
					editor.putString("nkx9dm8k5ae",graphTitleValue);
					editor.putString("nkx10dm8k5ae",yTitleValue);
					editor.putString("nkx11dm8k5ae",xTitleValue);
					     
					editor.commit();	     
			
			}
			else if (depFlagThree == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx14dm8k5ae",graphTitleValue);
					editor.putString("nkx13dm8k5ae",yTitleValue);
					editor.putString("nkx12dm8k5ae",xTitleValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagA == 1){ 
			       		          
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx15dm8k5ae",graphTitleValue);
					editor.putString("nkx16dm8k5ae",yTitleValue);
					editor.putString("nkx17dm8k5ae",xTitleValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagB == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx18dm8k5ae",graphTitleValue);
					editor.putString("nkx19dm8k5ae",yTitleValue);
					editor.putString("nkx20dm8k5ae",xTitleValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagC == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx21dm8k5ae",graphTitleValue);
					editor.putString("nkx22dm8k5ae",yTitleValue);
					editor.putString("nkx23dm8k5ae",xTitleValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagD == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx26dm8k5ae",graphTitleValue);
					editor.putString("nkx24dm8k5ae",yTitleValue);
					editor.putString("nkx25dm8k5ae",xTitleValue);
					     
					editor.commit();	     
			
			}
			
			
		}
		else if (plotType == 1){
			 	
		        	
		        	 // plotType 1 saves only for purchase state 1, depFlagTwo or depFlagOne; any
		        	 // other state writes nothing.
		        	 if (purchaseState == 1){ 
				       		  
				          SharedPreferences.Editor editor = prefs.edit();				
					      editor.putString("nkx28dm8k5ae",graphTitleValue);
					      editor.putString("nkx30dm8k5ae",yTitleValue);
					      editor.putString("nkx31dm8k5ae",xTitleValue);
					     
					      editor.commit();	     
				
					 }
					
					 else if (depFlagTwo == 1){ 
				       		          
				              SharedPreferences.Editor editor = prefs.edit();
				          				    
					              editor.putString("nkx29dm8k5ae",graphTitleValue);
					              editor.putString("nkx32dm8k5ae",yTitleValue);
					              editor.putString("nkx33dm8k5ae",xTitleValue);
					     
					              editor.commit();	     
				
					}
					
					 else if (depFlagOne == 1){ 
					       		    
						    SharedPreferences.Editor editor = prefs.edit();
						    			  
							editor.putString("nkx27dm8k5ae",graphTitleValue);
							editor.putString("nkx35dm8k5ae",yTitleValue);
							editor.putString("nkx34dm8k5ae",xTitleValue);
							     
							editor.commit();	     
					
					}
				
				  
				
		       }
	
	  
	} 
   
   
   void verifyPackageF(){
	   
       if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
         }  
       else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){         

       }
       
     
   }
   
   public void verifyPackageG(){
	   
       if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
         }  
       else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){      

       }
       
     
   }
   
   
   


   
   public void getfile(View view) { 

        if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
     	   
				   	   	         
         }
        
        else if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
     	   
	                // The single shared Toast is reused, so setText replaces any message still
	                // showing. longToast must be created before this runs.
	                longToast.setText(getString(R.string.
	                	t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
	                
	                longToast.show();
   	        
          }
     
     }
   
   
   void verifyPackageH(){
	   
       if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
         }  
       else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
         

       }
       
     
   }
   
 
   
  
   void verifyPackageI(){
  	   
      if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
       }  
     else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
     

     }
     
   
   } 
   
   
  
   /**
    * After the next layout pass, animates the main scroll view to 15 pixels above the top of
    * anchorView.
    */
   void scrollToInput(){
    
     View focusView = null;
     focusView = getCurrentFocus();
     
     if (focusView != null) {
         focusView.clearFocus();
     } 
     
     ViewTreeObserver vto = anchorView.getViewTreeObserver(); 
     vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
         @Override 
         public void onGlobalLayout() { 
             scrollTargetY = anchorView.getTop() - 15; 
             Handler handler = new Handler();
          
        	     Runnable delayrunnable = new Runnable() {
           
        	         @Override
        	         public void run(){
        	        	 
        	        	
                         // ObjectAnimator drives the ScrollView's scrollY property from its
                         // current value to scrollTargetY over 500 ms.
                         ObjectAnimator anim = 
                        	         ObjectAnimator.ofInt(scrollView,
                        	        		 "scrollY", scrollTargetY);
                         anim.setDuration(500).start();
        			     
        	         }
        	     };

        	     // The animation starts 500 ms after layout and itself lasts 500 ms. The runnable
        	     // reads the scrollTargetY field when it runs, so a later layout pass can change the
        	     // target first.
        	     handler.postDelayed(delayrunnable, 500);
        	  
             
             
             // The listener removes itself, so it acts on a single layout pass.
             anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this); 
         } 
     }); 

     
  } 
   
   void verifyPackageK(){
	   
       if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){

         }  
       else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
         
       }
    
   }
   
  
   void clearPending(){
	   
		   
		
		
   }

   
   void verifyPackageM(){
	   
       if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
     	  
         }  
       else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
         
        	
       }
    
   }
   
   void verifyPackageN(){
     	
	         
 
          if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
       	    
           }  
          else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
           
          	
         } 
	   
	  
   }
   
   void verifyPackageO(){
       
	   
          if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")){
     	     
         }  
        else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")){
         
        	
        }
	   
	  
   }
   
  
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  
       appPackageName.matches("com.zenmevan.loggraphstudiotemp");
 
   }

 
	@Override
    public void onBackPressed() {
		
	   
 	   // Back asks for confirmation; only the positive button runs the default back handling,
 	   // which finishes the activity.
 	   String datalossAlertMessage = getString(R.string.datalossalert_1_xxxx);
 
 

	   // setup the alert builder
       AlertDialog dialog = 
	      new AlertDialog.Builder(DataPlotterActivity.this)
	          .setMessage(datalossAlertMessage)       
	          
	          .setPositiveButton(getString(R.string.pu_ma_4_xxxx), 
	        		                      new DialogInterface.OnClickListener(){
	     
	                public void onClick(DialogInterface dialog, int which) {
				               		                	
	                	  // DataPlotterActivity.super reaches Activity's back handling from inside
	                	  // the anonymous listener.
	                	  DataPlotterActivity.super.onBackPressed();
						 
					}
						      
				             
				}).setNegativeButton(getString(R.string.pu_ma_5_xxxx), 
					        	               new DialogInterface.OnClickListener() {
				
			    public void onClick(DialogInterface dialog, int which) {		          
	               		        
			    	   // The negative button only shows the shared long toast; the dialog closes
			    	   // and the activity stays.
			    	   longToast.setText
              	                (getString(R.string.contwork_xxxx));
               	      
               	      longToast.show();				        	
				        	  
				        	 
					}
				}).create();

	   
		   // The buttons are styled in the show listener because they exist only once the dialog
		   // is shown.
		   dialog.setOnShowListener(new DialogInterface.OnShowListener() {
	       	    
	       	    @Override
	       	    public void onShow(DialogInterface arg0) {
	       	        
	       	          
	       	    	Button buttonOne = ((AlertDialog)arg0).
	       	    			                               getButton(DialogInterface.BUTTON_POSITIVE);
	       	    	
	       	    	buttonOne.setTypeface(Typeface.create("SANS",Typeface.BOLD));	       	    	
					// The size is in raw pixels, so font_Expandable_View must already be scaled to the
					// screen.
					buttonOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Expandable_View);	
	       	       	    	
	       	    	Button buttonTwo = ((AlertDialog)arg0).
	       	    			                              getButton(DialogInterface.BUTTON_NEGATIVE);
	       	    	
	       	    	buttonTwo.setTypeface(Typeface.create("SANS",Typeface.BOLD));	       	    	
					buttonTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, font_Expandable_View);	
	       	        
	       	}
	       	});
	   
	   
	   
       dialog.show();		
    
    
  }
   

    // Define variables
    int modeN = 1;
    /**
     * modeN starts at 1; the pick listeners set it to 0 and showErrorFileLayout back to 1. modeO
     * is set to 1 by restoreStateIfIdle and restoreAndMarkRestored and back to 0 by the file
     * layouts, and with purchase state 1 it decides whether copied titles follow edits and are
     * sent.
     */
    int modeO = 0;
    int activeModeY = 0;
    int activeModeZ = 0;
    int crtSetting3 = 0;
    int cghrFlag = 0;
    int flagC1 = 0;
    int storageWritable = 0;
    int fileReadable = 0;
    int columnSelected = 0;
    int flagJ1 = 0;
    /**
     * Titles copied by the restore methods and the watchers; openPlotActivity sends them with the
     * copied data sets.
     */
    String copiedGraphTitle = " ";
    String copiedYTitle = " ";
    String copiedXTitle = " ";
    int flagL2 = 0;
    String headerText = " ";
    int columnChoiceCount;
    /**
     * Point counts of the copied data sets; openPlotActivity refuses to launch when any is above
     * maxPoints.
     */
    int copiedSet3Count;
    int copiedSet4Count;
    int copiedSet5Count;
    int copiedSet2Count;
    int copiedSet1Count;

    int paddingPx;
    int edgePaddingPx;
    String dataFileName;
    String copiedSet3Name;
    String copiedSet4Name;
    String copiedSet5Name;
    String chosenFileName;
    Spinner modeSpinner;
    String typeText;
    LinearLayout dataFilePanel;
    TextView noticeLabel;
    TextView chartTitleText;
    LinearLayout titlesPanel;
    TextView countLabel;
    TextView rangeLabel;
    EditText filePathInput;
    RadioButton groupARadio6;
    TextView intervalLabel;
    TextView errorLabel;
    Toast alertToast;
    Toast messageToast;
    String copiedSet2Name;
    String copiedSet1Name;


    int iterations;
    double[] copiedSet1XValues;
    double[] copiedSet1YValues;
    double[] copiedSet2XValues;
    double[] copiedSet2YValues;
    double[] copiedSet3XValues;
    double[] copiedSet3YValues;
    double[] set3XValues;
    double[] set3YValues;
    double[] copiedSet4XValues;
    double[] copiedSet4YValues;
    double[] set4XValues;
    double[] set4YValues;
    double[] copiedSet5XValues;
    double[] copiedSet5YValues;
    double[] set5XValues;
    double[] set5YValues;
    double[] set1XValues;
    /**
     * Number of data sets held, set by readBasicFile (at most 5) and by clearData to 0; the copy
     * methods and openPlotActivity handle sets 1 to this value.
     */
    int loadedSetCount;
    double[] set2XValues;

    double[] set2YValues;


    // Define flags
    int crtSetting4, crtSetting5,crtSetting6,crtSetting7,crtSetting8,crtSetting9,crtSetting10,
            crtSetting11, crtSetting12, crtSetting0, crtSetting02, crtSetting03,
            crtSetting04,crtSetting05,crtSetting06,crtSetting07,crtSetting08,
            crtSetting09, crtSetting010;
            int cghrSetting03;

    Button confirmButton;
    Button clearButton;

    Button actionButton;

    int[] cghrArrayOne;
    int[] cghrArrayTwo;
    double[] set1YValues;

    /**
     * Both fields are set before recordPick() runs so that it sees the restart state:
     * pickMade = 1 and modeN = 0.
     */
    View.OnClickListener restartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            pickMade = 1;
            modeN = 0;
            recordPick();
        }
    };

    /**
     * An inner class, so each row reads the activity's appPackageName, paddingPx, edgePaddingPx
     * and font_Dual_Title when it is drawn; those must be set before the spinner shows.
     */
    public class StyledSpinnerAdapter extends ArrayAdapter<String> {

        /**
         * The labels passed in, kept so each row's text is taken by position.
         */
        String[] items = new String[] {};
        Context context;

        public StyledSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; only a null convertView is inflated, and all styling below
            // is reapplied each time.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);

            // Header, first and last items get their own padding and colour
            final String developerNexusOneCode = "com.zenmevan";
            if (!(appPackageName.matches(developerNexusOneCode + ".loggraphstudiotemp"))) {
                if (appPackageName.matches(developerNexusOneCode + ".abhimon2ddataplotter")) {
                    // Drop-down styling by position: item 0 is the header (extra top margin,
                    // black), every other item is grey, and the last gets extra bottom
                    // margin. Item 1 is tested before the last, so in a two-item list the last
                    // item gets the item 1 styling.
                    if (position == 0) {
                        tv.setPadding(paddingPx, edgePaddingPx, paddingPx, paddingPx);
                        tv.setTextColor(Color.BLACK);
                    } else if (position == 1) {
                        tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                        tv.setTextColor(Color.GRAY);
                    } else if (position == this.items.length - 1) {
                        tv.setPadding(paddingPx, paddingPx, paddingPx, edgePaddingPx);
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                        tv.setTextColor(Color.GRAY);
                    }
                }
            }
            // Text, typeface, size and background are applied under every package; only the
            // padding and colour above depend on the package.
            tv.setText(items[position]);
            tv.setTypeface(Typeface.create("DEFAULT", Typeface.NORMAL ));
            // The size is in raw pixels, so font_Dual_Title must already be scaled for the screen
            // density.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_Dual_Title);
            tv.setBackgroundColor(getResources().getColor(R.color.colour_gray_1));
            // setSingleLine(false) lets long labels wrap onto more lines instead of being cut off.
            tv.setSingleLine(false);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed-spinner view: the same padding for every item, black bold text and no
            // package test.
            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            tv.setText(items[position]);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,font_Dual_Title);
            tv.setTypeface(Typeface.create("DEFAULT", Typeface.BOLD ));
            tv.setSingleLine(false);
            return convertView;
        }
    }

        /**
         * Save variable states
         * @param savedInstanceState input value
         */

        @Override
        protected void onSaveInstanceState(Bundle savedInstanceState) {

            // super saves the view hierarchy state first; the keys below hold the activity's own
            // fields.
            super.onSaveInstanceState(savedInstanceState);

            // Title keys without the SAVED_ prefix; onCreate reads them back in the 100 ms task.
            savedInstanceState.putString("grstca", graphTitleValue);
            savedInstanceState.putString("ystla", yTitleValue);
            savedInstanceState.putString("xstla", xTitleValue);
            savedInstanceState.putInt("SAVED_onpxsc4", this.set1Count);
            savedInstanceState.putInt("SAVED_owplflda", purchaseState);
            savedInstanceState.putInt("SAVED_deplflex2",depFlagTwo);
            savedInstanceState.putInt("SAVED_deplflex1",depFlagOne);
            savedInstanceState.putInt("SAVED_deplflex3", depFlagThree);
            savedInstanceState.putInt("SAVED_lqcvrkayz114", this.flagA);
            savedInstanceState.putInt("SAVED_lqcvrkayz115", this.flagB);
            savedInstanceState.putInt("SAVED_lqcvrkayz116", this.flagC);
            savedInstanceState.putInt("SAVED_lq29s4ccxxz1", this.flagD);
            savedInstanceState.putInt("SAVED_tlifd", this.browseMode);
            savedInstanceState.putInt("SAVED_tlifd33", this.errorFileMode);
            savedInstanceState.putInt("SAVED_tlifd66", this.basicFileMode);
            savedInstanceState.putInt("SAVED_oeflda", this.tableEntryMode);
            savedInstanceState.putInt("SAVED_zdo6rrtt1", this.modeN);
            savedInstanceState.putInt("SAVED_zdo6rrtt2", this.modeO);
            savedInstanceState.putInt("SAVED_nkg21mk5a", this.loadedSetCount);
            savedInstanceState.putInt("SAVED_uop3as", this.fileLoaded);
            savedInstanceState.putInt("SAVED_cghr4jj", this.cghrFlag);
            savedInstanceState.putInt("SAVED_kbc231wlod7", flagC1);
            savedInstanceState.putInt("SAVED_lq29s4ccxxz11", flagL2);
            savedInstanceState.putString("SAVED_uop2as", this.typeText);
            savedInstanceState.putString("SAVED_nkxc144mk5a", this.folderPath);
            String tempStoredNameString = String.valueOf(fileNameInput.getText());
            // This put also has a side effect: importFileName takes the current text of
            // fileNameInput, so saving state changes the field as well as storing it.
            // fileNameInput must already be inflated.
            savedInstanceState.putString("SAVED_uop5as", this.importFileName=tempStoredNameString); // Save custom file name
            savedInstanceState.putString("SAVED_uop1as", this.chosenFileName);
            savedInstanceState.putInt("SAVED_sla1kk", columnChoiceCount);
            savedInstanceState.putInt("SAVED_uop6as", this.activeModeZ);
            verifyPackageM();
            verifyPackageN();
            savedInstanceState.putInt("SAVED_crta4yz", radioState0);
            savedInstanceState.putInt("SAVED_crta5yz", radioState1);
            savedInstanceState.putInt("SAVED_crta6yz", radioState2);
            savedInstanceState.putInt("SAVED_crta9yz", radioState3);
            savedInstanceState.putInt("SAVED_crta7yz", radioState4);
            savedInstanceState.putInt("SAVED_crta8yz", radioState5);
            savedInstanceState.putInt("SAVED_crta10yz", radioState6);
            savedInstanceState.putInt("SAVED_crta11yz", radioState7);
            savedInstanceState.putInt("SAVED_crta12yz", radioState8);
            savedInstanceState.putInt("SAVED_crta0yz", radioState9);
            savedInstanceState.putInt("SAVED_crta02yz", radioState10);
            savedInstanceState.putInt("SAVED_crta03yz", radioState11);
            savedInstanceState.putInt("SAVED_crta04yz", radioState12);
            savedInstanceState.putInt("SAVED_crta05yz", radioState13);
            savedInstanceState.putInt("SAVED_crta06yz", radioState14);
            savedInstanceState.putInt("SAVED_crta07yz", radioState15);
            savedInstanceState.putInt("SAVED_crta08yz", radioState16);
            savedInstanceState.putInt("SAVED_crta09yz", radioState17);
            savedInstanceState.putInt("SAVED_crta010yz", radioState18);
            savedInstanceState.putInt("SAVED_cghr03uu", radioState19);
            savedInstanceState.putInt("SAVED_crta3yz", pickMade);
            savedInstanceState.putInt("SAVED_cbhr5jj", pickCount);
            // Both pick arrays are saved whole; the restore indexes them up to pickCount.
            savedInstanceState.putIntArray("SAVED_cghr1jj", plotTypeSelections);
            savedInstanceState.putIntArray("SAVED_cghr2jj", variableSelections);
            savedInstanceState.putInt("SAVED_skshg6as4", columnSelected);
            savedInstanceState.putInt("SAVED_skshg6as2", storageWritable);
            savedInstanceState.putInt("SAVED_skshg6as3", fileReadable);
            savedInstanceState.putInt("SAVED_skshg6as5", titlesTableShown);
            savedInstanceState.putInt("SAVED_skshg6as6", spinnerTouched);
        }

        /**
         * Permission request callback
         * @param requestCode Request code
         * @param permissions Requested permissions
         * @param grantResults Grant results
         */

        @Override
        public void onRequestPermissionsResult(final int requestCode, String[] permissions,
                                               int[] grantResults) {
            appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }

        void verifyPackage2() {
            final String tempPackageName = "com.zenmevan.loggraphstudiotemp";
            if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                if (plotType==0){
                }
            } else if (appPackageName.matches(tempPackageName)) {
            }

        }

        void resetActivityMode() {
        }

        void checkTempPackage() {
            if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")) {
            }
        }

        void checkNotPackage() {
            if (!(appPackageName.matches("com.zenmevan.abhimon2ddataplotter"))) {
                if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")) {
                }
            }
        }

        /**
         * Restores per-plot state. Browse and mode flags are reset only when modeN is 1 and
         * purchaseState is 0. The data copy below runs whatever those values are.
         */
        void restoreState() {
            // Only while modeN is 1 and purchase state is 0 is the layout forced to error-file
            // mode.
            if ((modeN == 1) && (purchaseState == 0)) {
                browseMode = 0;
                errorFileMode = 1;
                basicFileMode = 0;
                verifyPackage2();
                if (plotType == 0) {
                    checkTempPackage();
                } else if (plotType == 1) {
                    verifyPackageF();
                }
            }

            // The three text values are copied on every call, even when loadedSetCount is outside 1 to
            // 5.
            copiedGraphTitle = graphTitleValue;
            copiedYTitle = yTitleValue;
            copiedXTitle = xTitleValue;
            // loadedSetCount selects how many datasets are copied, and the tiers stack. 1 copies the
            // first set, 2 adds plot two, and so on up to 5, which copies all five. Any other
            // value copies no arrays.
            if ((loadedSetCount == 1) || (loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4)
                    || (loadedSetCount == 5)) {
                copiedSet1Name = set1Name;
                copiedSet1Count = set1Count;

                // Fresh arrays are allocated and filled element by element, so later writes to the
                // source arrays do not reach the copies. Each source must hold at least the count
                // used: with set1Count = 4, set1XValues and set1YValues need at least 4 entries
                // or indexing throws. A count of 0 gives empty arrays, and a negative count throws
                // on allocation.
                copiedSet1XValues = new double[copiedSet1Count];
                copiedSet1YValues = new double[copiedSet1Count];
                for (int x = 0; x < copiedSet1Count; x++) {
                    copiedSet1XValues[x] = set1XValues[x];
                }
                for (int x = 0; x < copiedSet1Count; x++) {
                    copiedSet1YValues[x] = set1YValues[x];
                }
            }
            if ((loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet2Name = set2Name;
                copiedSet2Count = set2Count;
                // set2Count is the length of the plot-two copy here, so set2XValues and set2YValues
                // must be at least that long.
                copiedSet2XValues = new double[copiedSet2Count];
                copiedSet2YValues = new double[copiedSet2Count];
                for (int x = 0; x < copiedSet2Count; x++) {
                    copiedSet2XValues[x] = set2XValues[x];
                }
                for (int y = 0; y < copiedSet2Count; y++) {
                    copiedSet2YValues[y] = set2YValues[y];
                }
            }
            if ((loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet3Name = set3Name;
                copiedSet3Count = set3Count;
                // set3Count sizes plot three. set3XValues and set3YValues must hold at least
                // set3Count values each.
                copiedSet3XValues = new double[copiedSet3Count];
                copiedSet3YValues = new double[copiedSet3Count];
                for (int x = 0; x < copiedSet3Count; x++) {
                    copiedSet3XValues[x] = set3XValues[x];
                }
                for (int y = 0; y < copiedSet3Count; y++) {
                    copiedSet3YValues[y] = set3YValues[y];
                }
            }
            if ((loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet4Name = set4Name;
                copiedSet4Count = set4Count;
                // set4Count sizes plot four. set4XValues and set4YValues must hold at least
                // set4Count values each.
                copiedSet4XValues = new double[copiedSet4Count];
                copiedSet4YValues = new double[copiedSet4Count];
                for (int x = 0; x < copiedSet4Count; x++) {
                    copiedSet4XValues[x] = set4XValues[x];
                }
                for (int y = 0; y < copiedSet4Count; y++) {
                    copiedSet4YValues[y] = set4YValues[y];
                }
            }
            if (loadedSetCount == 5) {
                copiedSet5Name = set5Name;
                copiedSet5Count = set5Count;
                // set5Count sizes the fifth set. set5XValues and set5YValues must hold at least
                // set5Count values each.
                copiedSet5XValues = new double[copiedSet5Count];
                copiedSet5YValues = new double[copiedSet5Count];
                for (int x = 0; x < copiedSet5Count; x++) {
                    copiedSet5XValues[x] = set5XValues[x];
                }
                for (int y = 0; y < copiedSet5Count; y++) {
                    copiedSet5YValues[y] = set5YValues[y];
                }
            }
        }

    /**
     * Copies titles and data sets only when modeN is 0, that is after a pick or restart tap, and
     * sets modeO to 1, so with purchase state 1 later title edits also update the copies.
     */
    void restoreStateIfIdle() {
        if (modeN == 0) {
            modeO = 1;
                copiedGraphTitle = graphTitleValue;
                copiedYTitle = yTitleValue;
                copiedXTitle = xTitleValue;
                // Same cumulative tiers as restoreState: loadedSetCount N copies sets 1 to N into
                // fresh arrays sized by each count.
                if ((loadedSetCount == 1) || (loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                    copiedSet1Name = set1Name;
                    copiedSet1Count = set1Count;

                    copiedSet1XValues = new double[copiedSet1Count];
                    copiedSet1YValues = new double[copiedSet1Count];

                    for (int x = 0; x < copiedSet1Count; x++) {
                        copiedSet1XValues[x] = set1XValues[x];
                    }
                    for (int x = 0; x < copiedSet1Count; x++) {
                        copiedSet1YValues[x] = set1YValues[x];
                    }
                }
                if ((loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                    copiedSet2Name = set2Name;
                    copiedSet2Count = set2Count;

                    copiedSet2XValues = new double[copiedSet2Count];
                    copiedSet2YValues = new double[copiedSet2Count];

                    for (int x = 0; x < copiedSet2Count; x++) {
                        copiedSet2XValues[x] = set2XValues[x];
                    }
                    for (int y = 0; y < copiedSet2Count; y++) {
                        copiedSet2YValues[y] = set2YValues[y];
                    }
                }
                if ((loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                    copiedSet3Name = set3Name;
                    copiedSet3Count = set3Count;

                    copiedSet3XValues = new double[copiedSet3Count];
                    copiedSet3YValues = new double[copiedSet3Count];

                    for (int x = 0; x < copiedSet3Count; x++) {
                        copiedSet3XValues[x] = set3XValues[x];
                    }
                    for (int y = 0; y < copiedSet3Count; y++) {
                        copiedSet3YValues[y] = set3YValues[y];
                    }
                }
                if ((loadedSetCount == 4) || (loadedSetCount == 5)) {
                    copiedSet4Name = set4Name;
                    copiedSet4Count = set4Count;

                    copiedSet4XValues = new double[copiedSet4Count];
                    copiedSet4YValues = new double[copiedSet4Count];

                    for (int x = 0; x < copiedSet4Count; x++) {
                        copiedSet4XValues[x] = set4XValues[x];
                    }
                    for (int y = 0; y < copiedSet4Count; y++) {
                        copiedSet4YValues[y] = set4YValues[y];
                    }
                }
                if (loadedSetCount == 5) {
                    copiedSet5Name = set5Name;
                    copiedSet5Count = set5Count;

                    copiedSet5XValues = new double[copiedSet5Count];
                    copiedSet5YValues = new double[copiedSet5Count];

                    for (int x = 0; x < copiedSet5Count; x++) {
                        copiedSet5XValues[x] = set5XValues[x];
                    }
                    for (int y = 0; y < copiedSet5Count; y++) {
                        copiedSet5YValues[y] = set5YValues[y];
                    }
                }
        }
    }

        void resetLoadSlot() {
        }

        /**
         * Copy Swap data
         */

        void copySavedData() {
            // Copies titles and data sets without any condition and without touching modeN or
            // modeO.
            copiedGraphTitle = graphTitleValue;
            copiedYTitle = yTitleValue;
            copiedXTitle = xTitleValue;
            if ((loadedSetCount == 1) || (loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4)
                    || (loadedSetCount == 5)) {
                copiedSet1Name = set1Name;
                copiedSet1Count = set1Count;

                copiedSet1XValues = new double[copiedSet1Count];
                copiedSet1YValues = new double[copiedSet1Count];

                for (int x = 0; x < copiedSet1Count; x++) {
                    copiedSet1XValues[x] = set1XValues[x];
                }
                for (int x = 0; x < copiedSet1Count; x++) {
                    copiedSet1YValues[x] = set1YValues[x];
                }
            }
            if ((loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet2Name = set2Name;
                copiedSet2Count = set2Count;

                copiedSet2XValues = new double[copiedSet2Count];
                copiedSet2YValues = new double[copiedSet2Count];

                for (int x = 0; x < copiedSet2Count; x++) {
                    copiedSet2XValues[x] = set2XValues[x];
                }
                for (int y = 0; y < copiedSet2Count; y++) {
                    copiedSet2YValues[y] = set2YValues[y];
                }
            }
            if ((loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet3Name = set3Name;
                copiedSet3Count = set3Count;

                copiedSet3XValues = new double[copiedSet3Count];
                copiedSet3YValues = new double[copiedSet3Count];

                for (int x = 0; x < copiedSet3Count; x++) {
                    copiedSet3XValues[x] = set3XValues[x];
                }
                for (int y = 0; y < copiedSet3Count; y++) {
                    copiedSet3YValues[y] = set3YValues[y];
                }
            }
            if ((loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet4Name = set4Name;
                copiedSet4Count = set4Count;

                copiedSet4XValues = new double[copiedSet4Count];
                copiedSet4YValues = new double[copiedSet4Count];

                for (int x = 0; x < copiedSet4Count; x++) {
                    copiedSet4XValues[x] = set4XValues[x];
                }
                for (int y = 0; y < copiedSet4Count; y++) {
                    copiedSet4YValues[y] = set4YValues[y];
                }
            }
            if (loadedSetCount == 5) {
                copiedSet5Name = set5Name;
                copiedSet5Count = set5Count;

                copiedSet5XValues = new double[copiedSet5Count];
                copiedSet5YValues = new double[copiedSet5Count];

                for (int x = 0; x < copiedSet5Count; x++) {
                    copiedSet5XValues[x] = set5XValues[x];
                }
                for (int y = 0; y < copiedSet5Count; y++) {
                    copiedSet5YValues[y] = set5YValues[y];
                }
            }
        }

        /**
         * Mark the data as copied and copy it
         */

        void restoreAndMarkRestored() {
            // Sets modeO to 1 before copying; with purchase state 1 that makes the title watchers
            // and openPlotActivity use the copied titles.
            modeO = 1;
            copiedGraphTitle = graphTitleValue;
            copiedYTitle = yTitleValue;
            copiedXTitle = xTitleValue;
            if ((loadedSetCount == 1) || (loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4)
                    || (loadedSetCount == 5)) {
                copiedSet1Name = set1Name;
                copiedSet1Count = set1Count;

                copiedSet1XValues = new double[copiedSet1Count];
                copiedSet1YValues = new double[copiedSet1Count];

                for (int x = 0; x < copiedSet1Count; x++) {
                    copiedSet1XValues[x] = set1XValues[x];
                }
                for (int x = 0; x < copiedSet1Count; x++) {
                    copiedSet1YValues[x] = set1YValues[x];
                }
            }
            if ((loadedSetCount == 2) || (loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet2Name = set2Name;
                copiedSet2Count = set2Count;

                copiedSet2XValues = new double[copiedSet2Count];
                copiedSet2YValues = new double[copiedSet2Count];

                for (int x = 0; x < copiedSet2Count; x++) {
                    copiedSet2XValues[x] = set2XValues[x];
                }
                for (int y = 0; y < copiedSet2Count; y++) {
                    copiedSet2YValues[y] = set2YValues[y];
                }
            }
            if ((loadedSetCount == 3) || (loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet3Name = set3Name;
                copiedSet3Count = set3Count;

                copiedSet3XValues = new double[copiedSet3Count];
                copiedSet3YValues = new double[copiedSet3Count];

                for (int x = 0; x < copiedSet3Count; x++) {
                    copiedSet3XValues[x] = set3XValues[x];
                }
                for (int y = 0; y < copiedSet3Count; y++) {
                    copiedSet3YValues[y] = set3YValues[y];
                }
            }
            if ((loadedSetCount == 4) || (loadedSetCount == 5)) {
                copiedSet4Name = set4Name;
                copiedSet4Count = set4Count;

                copiedSet4XValues = new double[copiedSet4Count];
                copiedSet4YValues = new double[copiedSet4Count];

                for (int x = 0; x < copiedSet4Count; x++) {
                    copiedSet4XValues[x] = set4XValues[x];
                }
                for (int y = 0; y < copiedSet4Count; y++) {
                    copiedSet4YValues[y] = set4YValues[y];
                }
            }
            if (loadedSetCount == 5) {
                copiedSet5Name = set5Name;
                copiedSet5Count = set5Count;

                copiedSet5XValues = new double[copiedSet5Count];
                copiedSet5YValues = new double[copiedSet5Count];

                for (int x = 0; x < copiedSet5Count; x++) {
                    copiedSet5XValues[x] = set5XValues[x];
                }
                for (int y = 0; y < copiedSet5Count; y++) {
                    copiedSet5YValues[y] = set5YValues[y];
                }
            }
        }

        /**
         * Maps the external storage state onto two flags: storageWritable is 1 only when storage is
         * writable, and fileReadable is 1 when storage can at least be read. Mounted sets both to
         * 1, read-only sets only fileReadable, and any other state clears both.
         */
        void updateStorageAvailability() {
            // The state is read on every call, so a change in storage after launch is seen at the
            // next load.
            String storageState = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                storageWritable = 1;
                fileReadable = 1;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
                storageWritable = 0;
                fileReadable = 1;
            } else {
                storageWritable = 0;
                fileReadable = 0;
            }
        }

        /**
         * Reset variables and dialog box appearance
         */

        void showErrorFileLayout() {
            // Position 1 is selected for plotType 0 or 1; any other plot type keeps the current
            // selection.
            if ((plotType == 0) || (plotType == 1)) {
                dataSourceSpinner.setSelection(1);
            }

            // The flags go back to their starting values. errorFileMode = 1 and modeN = 1 match the state
            // restoreState expects before a new load, and tableEntryMode ends at 0 rather than its field
            // default of 1.
            modeN = 1;
            modeO = 0;
            cghrFlag = 0;
            columnSelected = 0;
            flagC1 = 0;
            activeModeY = 0;
            activeModeZ = 0;
            pickMade = 0;
            errorFileMode = 1;
            browseMode = 0;
            basicFileMode = 0;
            tableEntryMode = 0;
            fileLoaded = 0;

            titlesPanel.setVisibility(View.GONE);
            titlesPanel.setVisibility(View.GONE);
            showPlotTypesText.setVisibility(View.GONE);
            editFileButton.setVisibility(View.GONE);
            generateButton.setVisibility(View.GONE);
            plotFileButton.setVisibility(View.GONE);
            titlesPanel.setVisibility(View.GONE);
            picksPanel.setVisibility(View.GONE);

            // The file panel appears only under the main package with purchase state 0 and a flag;
            // the browse button and name field are disabled and greyed, and the hint follows the
            // decimal separator.
            if (appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                if ((purchaseState == 0) && ((depFlagTwo == 1) || (depFlagOne == 1) || (depFlagThree == 1) || (flagA == 1) || (flagB == 1) || (flagC == 1) || (flagD == 1))) {
                    dataFilePanel.setVisibility(View.VISIBLE);
                    loadFileButton.setVisibility(View.VISIBLE);
                    browseButton.setVisibility(View.VISIBLE);

                    // Disable the button and the text input, greyed out
                    browseButton.setEnabled(false);
                    browseButton.setTextColor(Color.parseColor("#999999"));
                    fileNameInput.setEnabled(false);
                    fileNameInput.setTextColor(Color.parseColor("#999999"));
                    if (String.valueOf(decimalSeparator).equals(".")) {
                        hintText.setText(getString(R.string.deo_27_xxxx));
                    } else if (String.valueOf(decimalSeparator).equals(",")) {
                        hintText.setText(getString(R.string.deo_27a_xxxx));
                    }
                    verifyPackage2();
                } else if (purchaseState == 1) {
                    dataFilePanel.setVisibility(View.GONE);
                    longToast.setText(getString(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
                    longToast.show();
                }
            } else if (appPackageName.matches("com.zenmevan.loggraphstudiotemp")) {
            }

            // These run after the package branch and so win over it. The labels showPlotTypesText, hidePlotTypesText,
            // plotTypesNote, hideErrorBarsText and hintText views always end hidden, and the showErrorBarsText label always ends
            // visible, even though the hint text was just set.
            showPlotTypesText.setVisibility(View.GONE);
            hidePlotTypesText.setVisibility(View.GONE);
            plotTypesNote.setVisibility(View.GONE);
            showErrorBarsText.setVisibility(View.VISIBLE);
            hideErrorBarsText.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }

        @Override
        protected void onPause() {
            super.onPause();
            // Cancelling removes any toast still showing or queued, so none stays on screen after
            // the activity leaves the foreground; an exception while cancelling is ignored.
            try {
                centeredToast.cancel();
                shortToast.cancel();
                centeredLongToast.cancel();
                longToast.cancel();
            } catch (Exception toastdismisserEx) {
            }
        }
}
