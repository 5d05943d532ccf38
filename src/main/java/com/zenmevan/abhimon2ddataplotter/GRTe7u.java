package com.zenmevan.abhimon2ddataplotter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sets up the data-entry and plot-selection screen from intent extras on a fresh start, or from
 * the saved Bundle on a restore.
 */
public class GRTe7u extends Activity {
    int flag_Deo_4lccxxx_2Imported_lk1w1;
    Button pickpathplot_Button;
    RelativeLayout backgroundView;
    TextView thanks_text;
    int flag_Deo_4lccxxx_1Imported_lk1w1;
    TextView pickpathplot_text;
    ScrollView cstHorizontalScrollChld3sv2;
    TextView importdeo_text;
    int flag_Deo_4lccxxx_3Imported_lk1w1;
    int plotSelectionIndex;
    int stateCounter;
    int modeW;
    TextView getPurchase_text;
    int actionBarHeight;
    int error_Message_Theme_Color;
    int radioState0;
    TextView text1_title;
    int radioState1;
    Button pathButton;
    int radioState2;
    TextView text_layout;
    int radioState3;
    Button expandBtn;
    TextView text_required_error;
    int radioState4;
    int dataTableShown;
    Button collapseBtn;
    int radioState5;
    LinearLayout hiddenTextLayout;
    int radioState6;
    HorizontalScrollView scrollView_plotTypeTable;
    Toast aToastKey1;
    int radioState7;
    Toast aToastKey2;
    int radioState8;
    TextView cstTextViewIDcopyrightText;
    Toast aToastKey3;
    int radioState9;
    Button buttonImport;
    Toast aToastKey4;
    int radioState10;
    Button pickpathplot_Radio;
    HorizontalScrollView scrollView_boxWhiskerTable;
    LinearLayout loadActivity_Banner;
    LinearLayout allLayout;
    int radioState11;
    TextView title;
    String text_Drawable;
    LinearLayout containerOne;
    LinearLayout tbasecuttLinearChild1;
    int radioState12;
    TextView text2_title;
    LinearLayout containerTwo;
    String labelText;
    int radioState13;
    TextView text3_title;
    StyledSpinnerAdapter plotTypeAdapter;
    String importFileName;
    int radioState14;
    float size_Dependent;
    float density;
    int radioState15;
    float size_Independent;
    Button mainActivityFaq_show;
    EditText alertText;
    int radioState16;
    Button mainActivityFaq_hide;
    Button buttonImportLayout;
    int radioState17;
    int padding;
    LinearLayout mainActivityFaq_layout;
    TextView textReportLayout;
    int radioState18;
    float font_Single_Title;
    TextView mainActivityFaq_text;
    int radioState19;
    float font_Dual_Title;
    int toppadding;
    int[] plotTypeSelections;
    float font_Tab_Heading;
    int[] variableSelections;
    float font_Expandable_View;
    LinearLayout linearLayout_plotBox;
    int selectionCount;
    float version_font;
    String[] s;
    TextView rbwText_PlotType;
    Button open_page;
    List<String> lowercase_s;
    HorizontalScrollView horizontalScrollView;
    LinearLayout trbwObjectLinearLayoutChild;
    List<SimpleDateFormat> dateFormats;
    RadioButton radioButton0;
    TextView text_plotType;
    EditText et1_first;
    int dateVersion;
    int counter;
    RadioButton radioButton1;
    EditText et2_second;
    SimpleDateFormat dateFormat;
    RadioButton radioButton2;
    Button addButton;
    EditText et3_last;
    String[] ms;
    int restoredState;
    RadioButton radioButton3;
    TextView showcolor_text;
    int savedRadioState0;
    RadioButton radioButton4;
    TextView clickSetPath_text;
    int savedRadioState1;
    RadioButton radioButton5;
    TextView clickCreatePath_text;
    int savedRadioState2;
    String stringValue;
    RadioButton radioButton6;
    TextView pathInfo_text;
    int savedRadioState3;
    int index;
    double[] values;
    RadioButton radioButton7;
    int savedRadioState4;
    RadioButton radioButton8;
    Button loadPlotButton;
    int savedRadioState5;
    RadioButton radioButton9;
    Spinner plotTypeSpinner;
    int modeX;
    int savedRadioState6;
    TextView rbwText_VariableName;
    CheckBox checkBoxLinearLayout;
    int savedRadioState7;
    int state;
    HorizontalScrollView horizontalScrollView1;
    TableLayout tbldataTable;
    int savedRadioState8;
    RadioButton radioButton10;
    TextView text_plot_selection;
    int savedRadioState9;
    RadioButton radioButton11;
    TextView text_data_selection;
    int modeY;
    int savedRadioState10;
    RadioButton radioButton12;
    TextView text_box_whisker;
    int savedRadioState11;
    RadioButton radioButton13;
    TextView text_error;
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
    TextView text1_ImportStatus;
    double screenDiagonalDp;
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
    int modeO = 1;
    int fixedMenuIndicator = 1;
    int menuShow = 0;
    int dateformatchange = 0;
    int dataModeFlag = 0;
    int Input = 0;
    int plotSelectionFlag = 0;
    int Input_Data = 0;
    int flag_Deo_4lccxxx_5_in_temp = 0;
    int error_style = 0;
    int error_status = 0;
    int dbHelperCMode = 0;
    int spinnerTouched = 0;
    String et1_first_page = " ";
    String et2_second_page = " ";
    String et3_last_page = " ";
    int flag_temp = 0;
    int savedPlotSelectionFlag = 0;
    int drawableId2 = 0;
    int paddingdp = 10;
    int toppadingdp = 25;
    int plotTypeArr = 0;
    int freshStart = 0;
    String et_path = " ";
    String jobText = " ";
    String instructionText = " ";
    int createfile = 0;
    int plotBoxWhisker = 0;
    int flag_Deo_4lccxxx_0VSDeo_sxxx_1xx2Imported_lk1w1 = 0;
    int extraFlag = 0;
    View.OnClickListener pickPlotListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Both flags are set before updatePlotSelection runs, so the update sees the new
            // values.
            GRTe7u.this.plotSelectionFlag = 1;
            GRTe7u.this.fixedMenuIndicator = 0;
            GRTe7u.this.updatePlotSelection();
        }
    };
    View.OnClickListener generatePlotButton = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            GRTe7u.this.generatePlot();
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // et_path is set equal to rootPath, so for a non-empty storage path the first replace
        // yields "/" and the second leaves it unchanged; "/storage/emulated/0" becomes "/".
        this.jobText = Environment.getExternalStorageDirectory().getPath();
        String rootPath = this.et_path = this.jobText;
        this.instructionText = this.et_path.replace(rootPath, "/");
        this.instructionText = this.instructionText.replace("//", "/");
        // freshStart is 1 only when no saved Bundle is passed; a restore after a configuration
        // change or process restart sets it to 0.
        if (savedInstanceState == null) {
            this.freshStart = 1;
        } else {
            this.freshStart = 0;
        }
        // Feature 3 is Window.FEATURE_LEFT_ICON. It has to be requested before setContentView, and
        // its drawable can only be set afterwards, as done two lines down.
        requestWindowFeature(3);
        setContentView(R.layout.bt8v5q);
        getWindow().setFeatureDrawableResource(3, R.drawable.ic_launcher);
        this.ms = getResources().getStringArray(R.array.deo_4ccc_xxxx);
        getResources().getStringArray(R.array.deo_4cc_xxxx);
        // Both run before the font bands below read screenDiagonalDp and the two size fields.
        measureScreenInches();
        measureScreenDp();
        // Font sizes scale with the smaller of size_Dependent and size_Independent, with smaller
        // factors on larger diagonals; equal values take the second branch and give the same
        // result. Example: with the smaller value 720 and a diagonal of 6.5 or less,
        // font_Single_Title is 0.05 × 720 = 36; above 9 it would be 0.03 × 720 = 21.6. A NaN
        // diagonal matches no band and leaves every font at 0.
        if (this.screenDiagonalDp <= 6.5d) {
            if (this.size_Dependent < this.size_Independent) {
                this.font_Single_Title = 0.05f * this.size_Dependent;
                this.font_Dual_Title = 0.055f * this.size_Dependent;
                this.font_Tab_Heading = 0.0625f * this.size_Dependent;
                this.font_Expandable_View = 0.0465f * this.size_Dependent;
                this.version_font = 0.0375f * this.size_Dependent;
            } else if (this.size_Dependent >= this.size_Independent) {
                this.font_Single_Title = 0.05f * this.size_Independent;
                this.font_Dual_Title = 0.055f * this.size_Independent;
                this.font_Tab_Heading = 0.0625f * this.size_Independent;
                this.font_Expandable_View = 0.0465f * this.size_Independent;
                this.version_font = 0.0375f * this.size_Independent;
            }
        } else if (this.screenDiagonalDp > 6.5d && this.screenDiagonalDp <= 9.0d) {
            if (this.size_Dependent < this.size_Independent) {
                this.font_Single_Title = 0.0375f * this.size_Dependent;
                this.font_Dual_Title = 0.04f * this.size_Dependent;
                this.font_Tab_Heading = 0.045f * this.size_Dependent;
                this.font_Expandable_View = 0.035f * this.size_Dependent;
                this.version_font = 0.03f * this.size_Dependent;
            } else if (this.size_Dependent >= this.size_Independent) {
                this.font_Single_Title = 0.0375f * this.size_Independent;
                this.font_Dual_Title = 0.04f * this.size_Independent;
                this.font_Tab_Heading = 0.045f * this.size_Independent;
                this.font_Expandable_View = 0.035f * this.size_Independent;
                this.version_font = 0.03f * this.size_Independent;
            }
        } else if (this.screenDiagonalDp > 9.0d) {
            if (this.size_Dependent < this.size_Independent) {
                this.font_Single_Title = 0.03f * this.size_Dependent;
                this.font_Dual_Title = 0.0325f * this.size_Dependent;
                this.font_Tab_Heading = 0.0375f * this.size_Dependent;
                this.font_Expandable_View = 0.0275f * this.size_Dependent;
                this.version_font = 0.0225f * this.size_Dependent;
            } else if (this.size_Dependent >= this.size_Independent) {
                this.font_Single_Title = 0.03f * this.size_Independent;
                this.font_Dual_Title = 0.0325f * this.size_Independent;
                this.font_Tab_Heading = 0.0375f * this.size_Independent;
                this.font_Expandable_View = 0.0275f * this.size_Independent;
                this.version_font = 0.0225f * this.size_Independent;
            }
        }
        this.density = getResources().getDisplayMetrics().density;
        float f = this.density;
        // Rounds dp to the nearest pixel. At density 2.75, 10 dp gives 10 × 2.75 + 0.5 = 28.0, so
        // 28 px, and 25 dp gives 68.75 + 0.5 = 69.25, so 69 px.
        this.padding = (int) ((((float) this.paddingdp) * f) + 0.5f);
        this.toppadding = (int) ((((float) this.toppadingdp) * f) + 0.5f);
        // Mode 3 keeps the soft keyboard hidden when the window first gets input focus.
        getWindow().setSoftInputMode(3);
        cst_Decimal_Separator_Imported();
        this.appPackageName = getPackageName();
        measureScreenDp();
        refreshHeader();
        // Each toast is made once with placeholder text and reused later through setText and show.
        // Gravity 17 is Gravity.CENTER, so keys 1 and 3 appear centred while 2 and 4 keep the
        // default position; duration 0 is LENGTH_SHORT.
        this.aToastKey1 = Toast.makeText(this, " ", 0);
        this.aToastKey1.setGravity(17, 0, 0);
        View aK1v = this.aToastKey1.getView();
        // The toast's view is dereferenced and tinted dark gray only below API 29.
        if (Build.VERSION.SDK_INT < 29)
            aK1v.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        this.aToastKey2 = Toast.makeText(this, " ", Toast.LENGTH_SHORT);
        View aK2v = aToastKey2.getView();
        if (Build.VERSION.SDK_INT < 29)
            aK2v.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        this.aToastKey3 = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        this.aToastKey3.setGravity(17, 0, 0);
        View aK3v = this.aToastKey3.getView();
        if (Build.VERSION.SDK_INT < 29)
            aK3v.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        this.aToastKey4 = Toast.makeText(this, " ", Toast.LENGTH_LONG);
        View aK4v = this.aToastKey4.getView();
        if (Build.VERSION.SDK_INT < 29)
            aK4v.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
        this.backgroundView = (RelativeLayout) findViewById(R.id.qwsqp9s1);
        // post defers this until the view is attached, so both heights are read once the window
        // exists rather than in the middle of onCreate.
        this.backgroundView.post(new Runnable() {
            @Override
            public void run() {
                GRTe7u.this.stateCounter = GRTe7u.this.getStatusBarHeight();
                GRTe7u.this.actionBarHeight = GRTe7u.this.getActionBarHeight();
            }
        });
        this.containerOne = (LinearLayout) findViewById(R.id.ppz12kjjkka);
        this.containerTwo = (LinearLayout) findViewById(R.id.ppz13kjjkka);
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT; rule 2 is ABOVE and rule 12 ALIGN_PARENT_BOTTOM.
        // containerTwo sits on the bottom edge and containerOne fills the space above it. The
        // ABOVE rule refers to containerTwo's id, so that view must keep one.
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(-1, -1);
        lp5.addRule(2, this.containerTwo.getId());
        this.containerOne.setLayoutParams(lp5);
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(-1, -2);
        lp4.addRule(12);
        this.containerTwo.setLayoutParams(lp4);
        this.cstHorizontalScrollChld3sv2 = (ScrollView) findViewById(R.id.qwsqp9s2);
        LinearLayout cstChld2s1 = (LinearLayout) findViewById(R.id.qwzqp9z2);
        // Bundle.getInt returns 0 for any absent key, so leaving a flag out behaves the same as
        // sending 0. Without extras every field here keeps its declared default.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.modeX = 0;
            this.modeY = 0;
            this.modeV = 0;
            this.modeZ = 0;
            this.modeW = 0;
            this.expandActivityMode = extras.getInt("INTENT_MESSAGE_owplflda");
            this.flag_Deo_4lccxxx_2Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_deplflex2");
            this.flag_Deo_4lccxxx_1Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_deplflex1");
            this.flag_Deo_4lccxxx_3Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_deplflex3");
            this.flag_Ma3iiiiiii_1Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_lqcvrkayz114");
            this.flag_Ma3iiiiiii_2Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_lqcvrkayz115");
            this.flag_Ma3iiiiiii_3Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_lqcvrkayz116");
            this.flag_Ma3iiiiiii_4Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_lq29s4ccxxz1");
            this.text_Drawable = extras.getString("INTENT_MESSAGE_drawable_name");
            // matches() must cover the whole name, and these patterns hold no special characters,
            // so each test is an exact comparison. An unlisted name leaves
            // error_Message_Theme_Color at 0, a fully transparent color int, which is then applied
            // to thanks_text. The extras must carry the drawable name, since matches is called on
            // it directly.
            if (this.text_Drawable.matches("gradient_theme_colour_1")) {
                this.error_Message_Theme_Color = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_1);
            } else if (this.text_Drawable.matches("gradient_theme_colour_2")) {
                this.error_Message_Theme_Color = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_2);
            } else if (this.text_Drawable.matches("gradient_theme_colour_3")) {
                this.error_Message_Theme_Color = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_3);
            } else if (this.text_Drawable.matches("gradient_theme_colour_4")) {
                this.error_Message_Theme_Color = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_4);
            } else if (this.text_Drawable.matches("gradient_theme_colour_5")) {
                this.error_Message_Theme_Color = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_5);
            } else if (this.text_Drawable.matches("gradient_theme_colour_6")) {
                this.error_Message_Theme_Color = getResources().getColor(R.color.single_deep_for_colour_theme_gradient_6);
            }
            this.flag_Deo_4lccxxx_0VSDeo_sxxx_1xx2Imported_lk1w1 = extras.getInt("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag");
            this.plotTypeArr = extras.getInt("INTENT_MESSAGE_lq9mn8b7aju1a");
            // dateVersion is read only for plotTypeArr 1; otherwise it stays 0 and the date format
            // below is not built.
            if (this.plotTypeArr == 1) {
                this.dateVersion = extras.getInt("INTENT_MESSAGE_lq9mn8b7aju11a");
            }
            this.createfile = extras.getInt("INTENT_MESSAGE_lk7t13a1");
            this.plotBoxWhisker = extras.getInt("INTENT_MESSAGE_bz6raa13a3");
        }
        this.title = (TextView) findViewById(R.id.flohjqeo);
        // Typeface style ints: 0 normal, 1 bold, 2 italic, 3 bold italic. Text sizes use unit 0,
        // TypedValue.COMPLEX_UNIT_PX, so the computed font fields are raw pixels.
        this.title.setTypeface(Typeface.create("SANS", 1));
        this.title.setTextSize(0, this.font_Tab_Heading);
        // String.matches takes a regular expression that must match the whole string, so each dot
        // in the package name matches any character. Under any other package name the title keeps
        // the text and color given by the layout.
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.title.setText(getString(R.string.ma1_2ddp_xxxx));
            this.title.setTextColor(getResources().getColor(R.color.TDDP_app_title_colour));
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.expandBtn = (Button) findViewById(R.id.lq29s4ccxxz5);
        // Visibility 0 is VISIBLE and 8 is GONE.
        this.expandBtn.setVisibility(0);
        this.expandBtn.setTextSize(0, this.font_Single_Title);
        this.expandBtn.setTypeface(null, 1);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.expandBtn.setVisibility(8);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.collapseBtn = (Button) findViewById(R.id.lq29s4ccxxz6);
        this.collapseBtn.setVisibility(8);
        this.collapseBtn.setTextSize(0, this.font_Single_Title);
        this.collapseBtn.setTypeface(null, 1);
        this.hiddenTextLayout = (LinearLayout) findViewById(R.id.lq29s4ccxxz7);
        this.text_layout = (TextView) findViewById(R.id.ftoideo);
        this.text_layout.setTextSize(0, this.font_Single_Title);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            // getIdentifier looks up the drawable by the name sent in the extras and returns 0
            // when no such drawable exists; setBackgroundResource(0) then clears the background.
            this.drawableId2 = getResources().getIdentifier(this.text_Drawable, "drawable", getPackageName());
            this.text_layout.setBackgroundResource(this.drawableId2);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.hiddenTextLayout.setVisibility(8);
        // Expand and collapse mirror each other: only one of the two buttons is visible at a time,
        // and the hidden text layout is visible exactly when collapse is. The keyboard is hidden
        // and focus cleared before the parent is asked to bring the newly shown button into view.
        this.expandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.expandBtn.setVisibility(8);
                GRTe7u.this.hiddenTextLayout.setVisibility(0);
                GRTe7u.this.collapseBtn.setVisibility(0);
                View view = GRTe7u.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
                GRTe7u.this.collapseBtn.getParent().requestChildFocus(GRTe7u.this.collapseBtn, GRTe7u.this.collapseBtn);
            }
        });
        this.collapseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.collapseBtn.setVisibility(8);
                GRTe7u.this.expandBtn.setVisibility(0);
                GRTe7u.this.hiddenTextLayout.setVisibility(8);
                View view = GRTe7u.this.getCurrentFocus();
                if (view != null) {
                    view.clearFocus();
                }
                GRTe7u.this.expandBtn.getParent().requestChildFocus(GRTe7u.this.expandBtn, GRTe7u.this.expandBtn);
            }
        });


        this.thanks_text = (TextView) findViewById(R.id.nz789kjjaz13a);
        this.thanks_text.setTypeface(Typeface.create("SANS", 3));
        this.thanks_text.setTextSize(0, this.font_Single_Title);
        this.thanks_text.setTextColor(this.error_Message_Theme_Color);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.thanks_text.setVisibility(8);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.importdeo_text = (TextView) findViewById(R.id.nz789kjjaz14a);
        this.importdeo_text.setTypeface(Typeface.create("SANS", 3));
        this.importdeo_text.setTextSize(0, this.font_Single_Title);


        this.importdeo_text = (TextView) findViewById(R.id.nz789kjjaz14a);
        this.importdeo_text.setTypeface(Typeface.create("SANS", 3));
        this.importdeo_text.setTextSize(0, this.font_Single_Title);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.importdeo_text.setVisibility(8);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }


        this.getPurchase_text = (TextView) findViewById(R.id.nz7rba1jaza);
        this.getPurchase_text.setTypeface(Typeface.create("SANS", 0));
        this.getPurchase_text.setTextSize(0, this.font_Expandable_View);
        this.getPurchase_text.setText(getString(R.string.ma6baba_xxxx));
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.getPurchase_text.setVisibility(8);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }


        this.plotTypeSpinner = (Spinner) findViewById(R.id.qwsqp9s3);
        this.s = getResources().getStringArray(R.array.deo_6_xxxx);
        this.lowercase_s = new ArrayList<>(Arrays.asList(this.s));
        this.plotTypeAdapter = new StyledSpinnerAdapter(this, android.R.layout.simple_spinner_item, this.s);
        this.plotTypeSpinner.setAdapter(this.plotTypeAdapter);
        this.s = new String[this.lowercase_s.size()];
        this.s = this.lowercase_s.toArray(this.s);
        for (String s : this.s) {
        }
        // Returning false lets the spinner still handle the touch and open; the listener only
        // hides the keyboard and records that a touch happened.
        this.plotTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.spinnerTouched = 1;
                return false;
            }
        });
        // The message follows the createfile and plotBoxWhisker pair: each of the three pairs
        // containing a 1 has its own string, while 0/0 or any value other than 0 or 1 falls to the
        // default.
        if (this.plotTypeArr == 0) {
            if (this.createfile == 1 && this.plotBoxWhisker == 0) {
                this.thanks_text.setText(this.getResources().getString(R.string.ma_ap_31a_xxxx) + "\n");
            } else if (this.createfile == 0 && this.plotBoxWhisker == 1) {
                this.thanks_text.setText(this.getResources().getString(R.string.ma_ap_31b_xxxx) + "\n");
            } else if (this.createfile == 1 && this.plotBoxWhisker == 1) {
                this.thanks_text.setText(this.getResources().getString(R.string.ma_ap_31c_xxxx) + "\n");
            } else {
                this.thanks_text.setText(this.getResources().getString(R.string.deo_4a_xxxx) + "\n");
            }
            this.s = getResources().getStringArray(R.array.deo_6_xxxx);
            this.lowercase_s = new ArrayList<>(Arrays.asList(this.s));
        } else if (this.plotTypeArr == 1) {
            morder6dVersion();
            // dateVersion indexes both dateFormats, built by morder6dVersion just before, and the
            // ms array read at the start of onCreate, so it must be a valid index into both.
            // setLenient(false) makes parsing reject out-of-range fields, such as a month of 13,
            // instead of rolling them over.
            this.dateFormat = this.dateFormats.get(this.dateVersion);
            this.dateFormat.setLenient(false);
            this.thanks_text.setText(getResources().getString(R.string.deo_4b_xxxx) + "\n\n");
            this.thanks_text.append(getResources().getString(R.string.d2wa_14a_xxxx) + "\n" + this.ms[this.dateVersion]);
            this.s = getResources().getStringArray(R.array.deo_6_xxxx);
            this.lowercase_s = new ArrayList<>(Arrays.asList(this.s));
        }
        // s is rebuilt from the list and the spinner gets a fresh adapter over it; only this last
        // adapter stays attached. Both plotTypeArr branches load the same array, and any other
        // value keeps the list built when the spinner was first set up.
        this.s = new String[this.lowercase_s.size()];
        this.s = this.lowercase_s.toArray(this.s);
        this.plotTypeAdapter.notifyDataSetChanged();
        this.plotTypeSpinner.setAdapter(this.plotTypeAdapter);
        this.plotTypeAdapter = new StyledSpinnerAdapter(getBaseContext(), android.R.layout.simple_spinner_item, this.s);
        this.plotTypeSpinner.setAdapter(this.plotTypeAdapter);
        this.tbasecuttLinearChild1 = (LinearLayout) findViewById(R.id.eldown7);
        this.tbasecuttLinearChild1.setVisibility(0);
        this.checkBoxLinearLayout = (CheckBox) findViewById(R.id.qwsqp9s4);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.checkBoxLinearLayout.setVisibility(8);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.checkBoxLinearLayout.setOnClickListener(this.oclBtnOk);
        this.checkBoxLinearLayout.setTextSize(0, this.font_Expandable_View);
        // The checkbox starts checked and dataTableShown starts at 1 to match, with the data table
        // made visible just below.
        this.checkBoxLinearLayout.setChecked(true);
        this.dataTableShown = 1;
        this.tbldataTable = (TableLayout) findViewById(R.id.qwsqp9s5);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.drawableId2 = getResources().getIdentifier(this.text_Drawable, "drawable", getPackageName());
            this.tbldataTable.setBackgroundResource(this.drawableId2);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.tbldataTable.setVisibility(0);
        this.text1_title = (TextView) findViewById(R.id.qwsqp9s7);
        this.text1_title.setTypeface(Typeface.create("SANS", 2));
        this.text1_title.setTextSize(0, this.font_Expandable_View);
        this.et1_first = (EditText) findViewById(R.id.lksq5r);
        this.et1_first.setTextSize(0, this.font_Single_Title);
        this.et1_first.addTextChangedListener(this.tw1_first_input);
        if (this.appPackageName.matches("com.zenmevan.zenmevan.lab_drag_drop_testing")) {
            this.et1_first.setTextColor(getResources().getColor(R.color.colour2));
        } else if (this.appPackageName.matches("com.abhimon2ddataplotter")) {
            // Only two states are styled: expand mode 1 with no import flag, and expand mode 0
            // with at least one flag. Any other mix keeps the layout text color.
            if (this.expandActivityMode == 1 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.et1_first.setTextColor(getResources().getColor(R.color.colour2));
            } else if (this.expandActivityMode == 0 && (this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_1Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_2Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_4Imported_lk1w1 == 1)) {
                this.et1_first.setTextColor(getResources().getColor(R.color.colour_gray_4a));
            }
        }
        this.text2_title = (TextView) findViewById(R.id.lksq9r);
        this.text2_title.setTypeface(Typeface.create("SANS", 2));
        this.text2_title.setTextSize(0, this.font_Single_Title);
        this.et2_second = (EditText) findViewById(R.id.qwsq1dd);
        this.et2_second.setTextSize(0, this.font_Single_Title);
        this.et2_second.addTextChangedListener(this.tw2_second_input);
        if (this.appPackageName.matches("com.zenmevan.zenmevan.lab_drag_drop_testing")) {
            this.et2_second.setTextColor(getResources().getColor(R.color.colour2));
        } else if (this.appPackageName.matches("com.abhimon2ddataplotter")) {
            if (this.expandActivityMode == 1 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.et2_second.setTextColor(getResources().getColor(R.color.colour2));
            } else if (this.expandActivityMode == 0 && (this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_1Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_2Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_4Imported_lk1w1 == 1)) {
                this.et2_second.setTextColor(getResources().getColor(R.color.colour_gray_4a));
            }
        }
        this.text3_title = (TextView) findViewById(R.id.qwsq3dd);
        this.text3_title.setTypeface(Typeface.create("SANS", 2));
        this.text3_title.setTextSize(0, this.font_Single_Title);
        this.et3_last = (EditText) findViewById(R.id.qwsq4dd);
        this.et3_last.setTextSize(0, this.font_Single_Title);
        this.et3_last.addTextChangedListener(this.tw3_last_input);
        if (this.appPackageName.matches("com.zenmevan.zenmevan.lab_drag_drop_testing")) {
            this.et3_last.setTextColor(getResources().getColor(R.color.colour2));
        } else if (this.appPackageName.matches("com.abhimon2ddataplotter")) {
            if (this.expandActivityMode == 1 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.et3_last.setTextColor(getResources().getColor(R.color.colour2));
            } else if (this.expandActivityMode == 0 && (this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_1Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_2Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_4Imported_lk1w1 == 1)) {
                this.et3_last.setTextColor(getResources().getColor(R.color.colour_gray_4a));
            }
        }

        // Input type 1 (TYPE_CLASS_TEXT) with focus makes the three fields editable; type 0
        // (TYPE_NULL) without focus keeps them read-only, so a tap reaches the shared click
        // listener instead of opening the keyboard. Fields are editable under the first package
        // name tested, or in expand mode 1 with no import flag; they are read-only in expand mode
        // 0 with any flag set. Any other combination keeps the settings from the layout.
        if (this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") || (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter") && this.expandActivityMode == 1 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0)) {
            this.et1_first.setInputType(1);
            this.et1_first.setFocusable(true);
            this.et2_second.setInputType(1);
            this.et2_second.setFocusable(true);
            this.et3_last.setInputType(1);
            this.et3_last.setFocusable(true);
        }else if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter") && this.expandActivityMode == 0 && (this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 || this.flag_Deo_4lccxxx_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_1Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_2Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_3Imported_lk1w1 == 1 || this.flag_Ma3iiiiiii_4Imported_lk1w1 == 1)) {
            this.et1_first.setInputType(0);
            this.et1_first.setFocusable(false);
            this.et2_second.setInputType(0);
            this.et2_second.setFocusable(false);
            this.et3_last.setInputType(0);
            this.et3_last.setFocusable(false);
        }



        // All three fields share one click listener, which receives the taps when they are
        // read-only.
        this.et1_first.setOnClickListener(this.oclBtnSet_First_String_from_example);
        this.et2_second.setOnClickListener(this.oclBtnSet_First_String_from_example);
        this.et3_last.setOnClickListener(this.oclBtnSet_First_String_from_example);
        this.allLayout = (LinearLayout) findViewById(R.id.ilfdfi2);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.drawableId2 = getResources().getIdentifier(this.text_Drawable, "drawable", getPackageName());
            this.allLayout.setBackgroundResource(this.drawableId2);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.allLayout.setVisibility(8);
        TableLayout cghrTableLayout = (TableLayout) findViewById(R.id.elaaown7);
        this.showcolor_text = (TextView) findViewById(R.id.elccown7);
        this.showcolor_text.setTypeface(Typeface.create("SANS", 2));
        this.showcolor_text.setTextSize(0, this.font_Single_Title);
        this.showcolor_text.setVisibility(0);
        this.clickSetPath_text = (TextView) findViewById(R.id.eleeown7);
        this.clickSetPath_text.setTypeface(Typeface.create("SANS", 1));
        this.clickSetPath_text.setTextSize(0, this.font_Single_Title);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.clickSetPath_text.setVisibility(8);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.clickCreatePath_text = (TextView) findViewById(R.id.elggown7);
        this.clickCreatePath_text.setTypeface(Typeface.create("SANS", 1));
        this.clickCreatePath_text.setTextSize(0, this.font_Single_Title);
        this.clickCreatePath_text.setVisibility(8);
        this.pathInfo_text = (TextView) findViewById(R.id.eliiown7);
        this.pathInfo_text.setTypeface(Typeface.create("SANS", 2));
        this.pathInfo_text.setTextSize(0, this.font_Expandable_View);
        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + getString(R.string.deo_79_xxxx);
        this.pathInfo_text.setText(getString(R.string.deo_17_xxxx));
        this.pathInfo_text.setVisibility(8);
        // The set-path and create-path labels swap the same way, and the path info is shown only
        // while the create-path label is visible.
        this.clickSetPath_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.clickSetPath_text.setVisibility(8);
                GRTe7u.this.pathInfo_text.setVisibility(0);
                GRTe7u.this.clickCreatePath_text.setVisibility(0);
            }
        });
        this.clickCreatePath_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.clickCreatePath_text.setVisibility(8);
                GRTe7u.this.pathInfo_text.setVisibility(8);
                GRTe7u.this.clickSetPath_text.setVisibility(0);
            }
        });
        this.pathButton = (Button) findViewById(R.id.qwsqpua3q);
        this.pathButton.setTypeface(null, 1);
        this.pathButton.setTextSize(0, this.font_Expandable_View);
        this.alertText = (EditText) findViewById(R.id.elkkown7);
        this.alertText.setTypeface(Typeface.create("DEFAULT", 0));
        this.alertText.setTextSize(0, this.font_Expandable_View);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.alertText.setTextColor(getResources().getColor(R.color.colour_gray_4a));
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.alertText.setBackgroundResource(R.drawable.rect_edittext_white);
        this.buttonImportLayout = (Button) findViewById(R.id.elllown7);
        this.buttonImportLayout.setOnClickListener(this.loadFile);
        this.buttonImportLayout.setTypeface(null, 1);
        this.buttonImportLayout.setTextSize(0, this.font_Expandable_View);
        this.textReportLayout = (TextView) findViewById(R.id.qwsqpua5q);
        this.textReportLayout.setTypeface(Typeface.create("SANS", 2));
        this.textReportLayout.setTextSize(0, this.font_Expandable_View);
        this.textReportLayout.setVisibility(8);
        this.importFileName = getString(R.string.deo_19_en_xxxx);
        this.text_plot_selection = (TextView) findViewById(R.id.qwsqp9s9);
        this.text_plot_selection.setTypeface(Typeface.create("SANS", 1));
        this.text_plot_selection.setTextSize(0, this.font_Single_Title);
        this.text_plot_selection.setVisibility(8);
        this.text_data_selection = (TextView) findViewById(R.id.qwsqp9s10);
        this.text_data_selection.setTextSize(0, this.font_Single_Title);
        this.text_data_selection.setVisibility(8);
        this.scrollView_plotTypeTable = (HorizontalScrollView) findViewById(R.id.qwsqp9s11);
        this.scrollView_plotTypeTable.setVisibility(8);
        this.text_plotType = (TextView) findViewById(R.id.xsdq7r);
        this.text_plotType.setTextSize(0, this.font_Expandable_View);
        this.text_plotType.setVisibility(8);
        // One label opens the plot-type section and the other closes it; only one of the two
        // labels is visible at a time.
        this.text_plot_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.text_plot_selection.setVisibility(8);
                GRTe7u.this.text_data_selection.setVisibility(0);
                GRTe7u.this.scrollView_plotTypeTable.setVisibility(0);
                GRTe7u.this.text_plotType.setVisibility(0);
            }
        });
        this.text_data_selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.text_plot_selection.setVisibility(0);
                GRTe7u.this.text_data_selection.setVisibility(8);
                GRTe7u.this.scrollView_plotTypeTable.setVisibility(8);
                GRTe7u.this.text_plotType.setVisibility(8);
            }
        });
        this.text_box_whisker = (TextView) findViewById(R.id.qwsqp9s12);
        this.text_box_whisker.setTypeface(Typeface.create("SANS", 1));
        this.text_box_whisker.setTextSize(0, this.font_Single_Title);
        this.text_box_whisker.setVisibility(0);
        this.text_error = (TextView) findViewById(R.id.qwsqp9s13);
        this.text_error.setTypeface(Typeface.create("SANS", 1));
        this.text_error.setTextSize(0, this.font_Single_Title);
        this.text_error.setVisibility(8);
        this.scrollView_boxWhiskerTable = (HorizontalScrollView) findViewById(R.id.lq2hhhhxz9);
        this.scrollView_boxWhiskerTable.setVisibility(8);
        this.text_required_error = (TextView) findViewById(R.id.froideo);
        this.text_required_error.setTextSize(0, this.font_Expandable_View);
        this.text_required_error.setVisibility(8);
        // Same pattern for the box-whisker section: one label opens it together with its
        // required-error note, and the other closes both.
        this.text_box_whisker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.text_box_whisker.setVisibility(8);
                GRTe7u.this.text_error.setVisibility(0);
                GRTe7u.this.scrollView_boxWhiskerTable.setVisibility(0);
                GRTe7u.this.text_required_error.setVisibility(0);
            }
        });
        this.text_error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) v.getContext().getSystemService("input_method")).hideSoftInputFromWindow(v.getWindowToken(), 0);
                GRTe7u.this.text_box_whisker.setVisibility(0);
                GRTe7u.this.text_error.setVisibility(8);
                GRTe7u.this.scrollView_boxWhiskerTable.setVisibility(8);
                GRTe7u.this.text_required_error.setVisibility(8);
            }
        });
        this.linearLayout_plotBox = (LinearLayout) findViewById(R.id.hgty2r);
        this.trbwObjectLinearLayoutChild = (LinearLayout) findViewById(R.id.lq29s4ccxxz8);
        this.rbwText_PlotType = (TextView) findViewById(R.id.hgty3r);
        this.rbwText_PlotType.setTypeface(Typeface.create("SANS", 2));
        this.rbwText_PlotType.setTextSize(0, this.font_Single_Title);
        this.horizontalScrollView = (HorizontalScrollView) findViewById(R.id.hgty4r);
        RadioGroup radioGroupRadioButtons0 = (RadioGroup) findViewById(R.id.hgty7r);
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
        this.rbwText_VariableName = (TextView) findViewById(R.id.pgtyzr);
        this.rbwText_VariableName.setTypeface(Typeface.create("SANS", 2));
        this.rbwText_VariableName.setTextSize(0, this.font_Single_Title);
        this.horizontalScrollView1 = (HorizontalScrollView) findViewById(R.id.pgtyz1r);
        RadioGroup radioGroupRadioButtons1 = (RadioGroup) findViewById(R.id.pgtyz2r);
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
            this.drawableId2 = getResources().getIdentifier(this.text_Drawable, "drawable", getPackageName());
            this.horizontalScrollView.setBackgroundResource(this.drawableId2);
            this.horizontalScrollView1.setBackgroundResource(this.drawableId2);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.text1_ImportStatus = (TextView) findViewById(R.id.xsdq1r);
        this.text1_ImportStatus.setTypeface(Typeface.create("SANS", 2));
        this.text1_ImportStatus.setTextSize(0, this.font_Single_Title);
        this.text1_ImportStatus.setVisibility(0);
        // Status text depends on which single import flag is set
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            // Expand mode 1 with no flag hides the status; mode 0 with exactly one flag shows that
            // flag's string, and flag_Deo_4lccxxx_3 and flag_Ma3iiiiiii_4 share the same one. Any
            // other combination, such as two flags at once, leaves the status visible with its
            // layout text.
            if (this.expandActivityMode == 1 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.text1_ImportStatus.setVisibility(8);
            } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.text1_ImportStatus.setVisibility(0);
                this.text1_ImportStatus.setText(getString(R.string.deo_41a_xxxx));
            } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.text1_ImportStatus.setVisibility(0);
                this.text1_ImportStatus.setText(getString(R.string.deo_42_xxxx));
            } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.text1_ImportStatus.setText(getString(R.string.deo_41b_xxxx));
                this.text1_ImportStatus.setVisibility(0);
            } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.text1_ImportStatus.setText(getString(R.string.deo_44_xxxx));
                this.text1_ImportStatus.setVisibility(0);
            } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.text1_ImportStatus.setText(getString(R.string.deo_45_xxxx));
                this.text1_ImportStatus.setVisibility(0);
            } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                this.text1_ImportStatus.setText(getString(R.string.deo_46_xxxx));
                this.text1_ImportStatus.setVisibility(0);
            } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 1) {
                this.text1_ImportStatus.setText(getString(R.string.deo_41b_xxxx));
                this.text1_ImportStatus.setVisibility(0);
            }
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        LinearLayout adminTool_lineWidth = (LinearLayout) findViewById(R.id.lq29s4ccxxz9);
        this.pickpathplot_Button = (Button) findViewById(R.id.xsdq2r);
        this.pickpathplot_Button.setTypeface(null, 1);
        this.pickpathplot_Button.setTextSize(0, this.font_Expandable_View);
        this.pickpathplot_text = (TextView) findViewById(R.id.xsdq3r);
        this.pickpathplot_text.setTypeface(Typeface.create("SANS", 0));
        this.pickpathplot_text.setTextSize(0, this.font_Expandable_View);
        this.pickpathplot_Radio = (Button) findViewById(R.id.qwsqp9s16);
        this.pickpathplot_Radio.setVisibility(8);
        this.pickpathplot_Radio.setOnClickListener(this.radioResetListener);
        this.pickpathplot_Radio.setTypeface(null, 0);
        this.pickpathplot_Radio.setTextSize(0, this.font_Expandable_View);
        // The plot box, the reset button and all twenty radio buttons start out gone.
        this.linearLayout_plotBox.setVisibility(8);
        this.radioButton0.setVisibility(8);
        this.radioButton1.setVisibility(8);
        this.radioButton2.setVisibility(8);
        this.radioButton3.setVisibility(8);
        this.radioButton4.setVisibility(8);
        this.radioButton5.setVisibility(8);
        this.radioButton6.setVisibility(8);
        this.radioButton7.setVisibility(8);
        this.radioButton8.setVisibility(8);
        this.radioButton9.setVisibility(8);
        this.radioButton10.setVisibility(8);
        this.radioButton11.setVisibility(8);
        this.radioButton12.setVisibility(8);
        this.radioButton13.setVisibility(8);
        this.radioButton14.setVisibility(8);
        this.radioButton15.setVisibility(8);
        this.radioButton16.setVisibility(8);
        this.radioButton17.setVisibility(8);
        this.radioButton18.setVisibility(8);
        this.radioButton19.setVisibility(8);
        this.pickpathplot_text.setVisibility(8);
        this.pickpathplot_Button.setOnClickListener(this.pickPlotListener);
        // Both selection arrays hold six ints; the restore reads them from index 1, leaving five
        // usable slots.
        this.plotTypeSelections = new int[6];
        this.variableSelections = new int[6];
        this.addButton = (Button) findViewById(R.id.qwsqp8dd);
        this.addButton.setOnClickListener(this.generatePlotButton);
        this.addButton.setVisibility(0);
        this.addButton.setTypeface(null, 1);
        this.addButton.setTextSize(0, this.font_Single_Title);
        this.loadPlotButton = (Button) findViewById(R.id.qwsqp9s14);
        this.loadPlotButton.setOnClickListener(this.oclBtnLoad_Example_Plot);
        this.loadPlotButton.setVisibility(8);
        this.loadPlotButton.setTypeface(null, 1);
        this.loadPlotButton.setTextSize(0, this.font_Single_Title);
        this.buttonImport = (Button) findViewById(R.id.qwsqp9s15);
        this.buttonImport.setOnClickListener(this.loadNewFile);
        this.buttonImport.setVisibility(8);
        this.buttonImport.setTypeface(null, 0);
        this.buttonImport.setTextSize(0, this.font_Single_Title);
        this.plotTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // onItemSelected also fires for selections made in code, including the initial one
                // after setAdapter. Only a touch sets spinnerTouched, so those calls are ignored
                // until the user has touched the spinner; nothing here clears it again, so every
                // later selection is handled.
                if (GRTe7u.this.spinnerTouched == 1) {
                    // Position 0 resets the layout and scrolls back to the start; positions 3 and
                    // above take no action.
                    if (position == 0) {
                        GRTe7u.this.resetLayout2();
                        GRTe7u.this.addButton.setVisibility(0);
                        GRTe7u.this.scroll_to_begining();
                    } else if (position == 1
                            ? !GRTe7u.this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") && GRTe7u.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")
                            : position == 2 && !GRTe7u.this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") && GRTe7u.this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                        // Positions 1 and 2 are refused only when the package name fails the first
                        // test and matches the second. Snapping back to position 0 raises
                        // onItemSelected again with spinnerTouched still 1, so the position-0
                        // branch then resets the layout after the toast is shown.
                        GRTe7u.this.plotTypeSpinner.setSelection(0);
                        GRTe7u.this.aToastKey4.setText(GRTe7u.this.getString(R.string.t_ma_7_xxxx));
                        GRTe7u.this.aToastKey4.show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.loadActivity_Banner = (LinearLayout) findViewById(R.id.ll7s42jjw32a);
        dpToPx(250.0f, this);
        dpToPx(300.0f, this);
        dpToPx(0.0f, this);
        dpToPx(30.0f, this);
        dpToPx(0.0f, this);
        dpToPx(30.0f, this);
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.loadActivity_Banner.setVisibility(8);
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        this.mainActivityFaq_show = (Button) findViewById(R.id.ppz14vc1kka);
        this.mainActivityFaq_show.setTextSize(0, this.font_Expandable_View);
        this.mainActivityFaq_show.setTypeface(null, 1);
        this.mainActivityFaq_show.setVisibility(0);
        this.mainActivityFaq_hide = (Button) findViewById(R.id.ppz14vc2kka);
        this.mainActivityFaq_hide.setTextSize(0, this.font_Expandable_View);
        this.mainActivityFaq_hide.setTypeface(null, 0);
        this.mainActivityFaq_hide.setVisibility(8);
        this.mainActivityFaq_layout = (LinearLayout) findViewById(R.id.ppz14vc3kka);
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(-1, -2);
        lp1.setMargins(dpToPx(5.0f, this), dpToPx(10.0f, this), dpToPx(5.0f, this), dpToPx(10.0f, this));
        this.mainActivityFaq_layout.setLayoutParams(lp1);
        this.mainActivityFaq_layout.setVisibility(8);
        this.mainActivityFaq_text = (TextView) findViewById(R.id.ppz14vc4kka);
        this.mainActivityFaq_text.setTextSize(0, this.font_Expandable_View);
        // -16777216 is 0xFF000000, opaque black.
        this.mainActivityFaq_text.setTextColor(-16777216);
        if (!this.appPackageName.matches("com.zenmevan.loggraphstudiotemp") && this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.mainActivityFaq_text.setText(Html.fromHtml(getResources().getString(R.string.ma_ap_2ddp_FAQ_DEO_57_xxxx)));
        }
        this.mainActivityFaq_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GRTe7u.this.mainActivityFaq_show.setVisibility(8);
                GRTe7u.this.mainActivityFaq_hide.setVisibility(0);
                GRTe7u.this.mainActivityFaq_layout.setVisibility(0);
                GRTe7u.this.aToastKey2.setText(GRTe7u.this.getString(R.string.t_ma_ap_58_xxxx));
                GRTe7u.this.aToastKey2.show();
            }
        });
        this.mainActivityFaq_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GRTe7u.this.mainActivityFaq_hide.setVisibility(8);
                GRTe7u.this.mainActivityFaq_show.setVisibility(0);
                GRTe7u.this.mainActivityFaq_layout.setVisibility(8);
            }
        });
        this.open_page = (Button) findViewById(R.id.qwsqpua4q);
        this.open_page.setVisibility(0);
        this.open_page.setTypeface(null, 0);
        this.open_page.setTextSize(0, this.font_Single_Title);
        this.open_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String display_data_loss = GRTe7u.this.getString(R.string.datalossalert_2_xxxx);
                // The positive button opens GRRe7u; the negative one only shows a toast and keeps
                // the current screen.
                AlertDialog alertDiaID_Learn_More = new AlertDialog.Builder(GRTe7u.this).setMessage(display_data_loss).setPositiveButton(GRTe7u.this.getString(R.string.pu_ma_4_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        GRTe7u.this.startActivity(new Intent(GRTe7u.this, GRRe7u.class));
                    }
                }).setNegativeButton(GRTe7u.this.getString(R.string.pu_ma_5_xxxx), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        GRTe7u.this.aToastKey2.setText(GRTe7u.this.getString(R.string.contwork_xxxx));
                        GRTe7u.this.aToastKey2.show();
                    }
                }).create();
                // Dialog buttons exist only after the dialog is shown, so their font is set in the
                // show listener; -1 is BUTTON_POSITIVE and -2 BUTTON_NEGATIVE.
                alertDiaID_Learn_More.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        AlertDialog dialog = (AlertDialog) arg0;
                        Button btn1 = dialog.getButton(-1);
                        btn1.setTypeface(Typeface.create("SANS", 1));
                        btn1.setTextSize(0, GRTe7u.this.font_Expandable_View);
                        Button btn2 = dialog.getButton(-2);
                        btn2.setTypeface(Typeface.create("SANS", 1));
                        btn2.setTextSize(0, GRTe7u.this.font_Expandable_View);
                    }
                });
                alertDiaID_Learn_More.show();
            }
        });
        this.cstTextViewIDcopyrightText = (TextView) findViewById(R.id.copyright);
        this.cstTextViewIDcopyrightText.setTypeface(Typeface.create("SANS", 0));
        this.cstTextViewIDcopyrightText.setTextSize(0, this.version_font);
        // LinkMovementMethod makes the links in the HTML text respond to taps.
        this.cstTextViewIDcopyrightText.setMovementMethod(LinkMovementMethod.getInstance());
        this.cstTextViewIDcopyrightText.setLinkTextColor(getResources().getColor(R.color.colour_gray_5));
        if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
            this.cstTextViewIDcopyrightText.setText(Html.fromHtml(getResources().getString(R.string.copyright_2ddp_xxxx)));
        } else {
            this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
        }
        // Under the package name matched here the bottom container ends up gone at any screen
        // height; under any other name it is hidden only when screenHeightDp is below
        // screenMediumDp.
        if (this.screenHeightDp >= this.screenMediumDp) {
            if (this.appPackageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                this.containerTwo.setVisibility(8);
            } else {
                this.appPackageName.matches("com.zenmevan.loggraphstudiotemp");
            }
        } else if (this.screenHeightDp < this.screenMediumDp) {
            this.containerTwo.setVisibility(8);
        }
        if (savedInstanceState == null) {
            // The second field's default depends on plotTypeArr: 0 and 1 pick different strings,
            // and any other value keeps the " " initialiser.
            this.et1_first_temp = getString(R.string.gc_134_xxxx);
            if (this.plotTypeArr == 0) {
                this.et2_second_temp = getString(R.string.deo_10_xxxx);
            } else if (this.plotTypeArr == 1) {
                this.et2_second_temp = getString(R.string.deo_11a_xxxx);
            }
            this.et3_last_temp = getString(R.string.deo_12_xxxx);
            // widget_Status runs after the three _temp strings are set and before the layout reset
            // below.
            widget_Status();
            if (this.plotTypeArr == 0) {
                // No touch can be delivered while onCreate runs, so spinnerTouched is still 0 here
                // on every fresh start.
                if (this.spinnerTouched == 0) {
                    // Fresh-start layout for plotTypeArr 0: expand mode 1 with no flag, or mode 0
                    // with only flag_Deo_4lccxxx_2Imported_lk1w1, gets resetLayout2; only
                    // flag_Deo_4lccxxx_1 gives resetViews; only flag_Deo_4lccxxx_3 gives
                    // resetLayout2; only flag_Ma3iiiiiii_1 gives resetLayout; only
                    // flag_Ma3iiiiiii_2 or _3 gives resetViews; only flag_Ma3iiiiiii_4 gives
                    // resetLayout2. Any other combination, including two flags set at once, calls
                    // none of them.
                    if ((this.expandActivityMode == 1 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) || (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0)) {
                        resetLayout2();
                    } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                        resetViews();
                    } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                        resetLayout2();
                    } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                        resetLayout();
                    } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                        resetViews();
                    } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 1 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                        resetViews();
                    } else if (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 1) {
                        resetLayout2();
                    }
                }
            } else if (this.plotTypeArr == 1 && this.spinnerTouched == 0) {
                // With plotTypeArr 1 only three cases are handled: expand mode 1 with no flag
                // gives resetLayout2, and mode 0 with only flag_Deo_4lccxxx_2 or only
                // flag_Deo_4lccxxx_1 gives resetLayout. Every other combination leaves the layout
                // as built above.
                if (this.expandActivityMode == 1 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) {
                    resetLayout2();
                } else if ((this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0) || (this.expandActivityMode == 0 && this.flag_Deo_4lccxxx_2Imported_lk1w1 == 0 && this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 && this.flag_Deo_4lccxxx_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_1Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_2Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_3Imported_lk1w1 == 0 && this.flag_Ma3iiiiiii_4Imported_lk1w1 == 0)) {
                    resetLayout();
                }
            }
            // Fresh-start radio defaults: states 0 to 9 start at 1 and states 10 to 19 at 0.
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
            scroll_to_begining();
        } else {
            // Both resets run before any saved value is read, so anything they set on the fields
            // restored below is then overwritten.
            resetActivityMode();
            resetLoadSlot();
            // Each key read here has to match the key used when the state was written.
            // Bundle.getInt returns 0 for a missing key, so a key that no longer matches restores
            // as 0 instead of failing.
            this.restoredState = savedInstanceState.getInt("SAVED_onpxsc4");
            this.expandActivityMode = savedInstanceState.getInt("SAVED_owplflda");
            this.flag_Deo_4lccxxx_2Imported_lk1w1 = savedInstanceState.getInt("SAVED_deplflex2");
            this.flag_Deo_4lccxxx_1Imported_lk1w1 = savedInstanceState.getInt("SAVED_deplflex1");
            this.flag_Deo_4lccxxx_3Imported_lk1w1 = savedInstanceState.getInt("SAVED_deplflex3");
            this.flag_Ma3iiiiiii_1Imported_lk1w1 = savedInstanceState.getInt("SAVED_lqcvrkayz114");
            this.flag_Ma3iiiiiii_2Imported_lk1w1 = savedInstanceState.getInt("SAVED_lqcvrkayz115");
            this.flag_Ma3iiiiiii_3Imported_lk1w1 = savedInstanceState.getInt("SAVED_lqcvrkayz116");
            this.flag_Ma3iiiiiii_4Imported_lk1w1 = savedInstanceState.getInt("SAVED_lq29s4ccxxz1");
            this.doNotUseAlertText = savedInstanceState.getInt("SAVED_tlifd");
            this.doNotUseTbl = savedInstanceState.getInt("SAVED_tlifd33");
            this.doNotUseTextView_Heading = savedInstanceState.getInt("SAVED_tlifd66");
            this.modeO = savedInstanceState.getInt("SAVED_oeflda");
            this.fixedMenuIndicator = savedInstanceState.getInt("SAVED_zdo6rrtt1");
            this.menuShow = savedInstanceState.getInt("SAVED_zdo6rrtt2");
            this.spinnerTouched = savedInstanceState.getInt("SAVED_skshg6as6");
            // Layout restore precedence: modeO == 1 wins over doNotUseTbl, which wins over
            // doNotUseTextView_Heading. The path and import file name are read back only in the
            // last two cases; with modeO == 1 they keep the values set earlier in onCreate.
            if (this.modeO == 1) {
                resetLayout2();
            } else if (this.doNotUseTbl == 1) {
                resetViews();
                this.et_path = savedInstanceState.getString("SAVED_nkxc144mk5a");
                this.importFileName = savedInstanceState.getString("SAVED_uop5as");
                this.alertText.setText(this.importFileName);
            } else if (this.doNotUseTextView_Heading == 1) {
                resetLayout();
                this.et_path = savedInstanceState.getString("SAVED_nkxc144mk5a");
                this.importFileName = savedInstanceState.getString("SAVED_uop5as");
                this.alertText.setText(this.importFileName);
            }
            // The data-table visibility is applied only in the modeO == 1 layout: 0 hides it, 1
            // shows it, and any other value leaves it as it stood.
            this.dataTableShown = savedInstanceState.getInt("SAVED_skshg6as5");
            if (this.modeO == 1) {
                if (this.dataTableShown == 0) {
                    this.tbldataTable.setVisibility(8);
                } else if (this.dataTableShown == 1) {
                    this.tbldataTable.setVisibility(0);
                }
            }
            this.dateformatchange = savedInstanceState.getInt("SAVED_uop3as");
            this.Input_Data = savedInstanceState.getInt("SAVED_cghr4jj");
            this.flag_Deo_4lccxxx_5_in_temp = savedInstanceState.getInt("SAVED_kbc231wlod7");
            this.dbHelperCMode = savedInstanceState.getInt("SAVED_skshg6as4");
            this.error_style = savedInstanceState.getInt("SAVED_skshg6as2");
            this.error_status = savedInstanceState.getInt("SAVED_skshg6as3");
            this.flag_temp = savedInstanceState.getInt("SAVED_lq29s4ccxxz11");
            this.plotSelectionFlag = savedInstanceState.getInt("SAVED_crta3yz");
            // The restored flag is kept aside so the 300 ms task can put it back after
            // handleFileSelection and updateRadioGroups have run.
            this.savedPlotSelectionFlag = this.plotSelectionFlag;
            this.selectionCount = savedInstanceState.getInt("SAVED_cbhr5jj");
            // getIntArray gives null when the key is absent. Both arrays are indexed in the 300 ms
            // task when plotSelectionFlag restores as 1 and selectionCount is above 0, so those
            // saved values require both arrays to have been saved as well.
            this.plotTypeSelections = savedInstanceState.getIntArray("SAVED_cghr1jj");
            this.variableSelections = savedInstanceState.getIntArray("SAVED_cghr2jj");
            if (this.dateformatchange == 1) {
                // The outer test already requires dateformatchange == 1, so only
                // doNotUseTextView_Heading decides here.
                if (this.doNotUseTextView_Heading == 1 && this.dateformatchange == 1) {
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
                    // The radio states are copied into savedRadioState so the 300 ms task can
                    // write them back after handleFileSelection has had its 200 ms turn.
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
                // A restore queues three delayed tasks on the main looper: the field text at 100
                // ms, this file step at 200 ms and the radio restore at 300 ms. They run in that
                // time order, not in the order they are posted, so each later task sees what the
                // earlier ones set.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GRTe7u.this.handleFileSelection();
                    }
                }, 200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The test reduces to Input == 1 and dataModeFlag == 0; whenever those two
                        // hold, the first parenthesised clause is true as well. Both fields are
                        // read 300 ms after creation, so handleFileSelection, posted at 200 ms on
                        // the same looper, has already run by then.
                        if (GRTe7u.this.doNotUseTextView_Heading == 1 && GRTe7u.this.dateformatchange == 1 && ((GRTe7u.this.dataModeFlag != 1 || GRTe7u.this.Input != 0) && GRTe7u.this.Input == 1 && GRTe7u.this.dataModeFlag == 0)) {
                            GRTe7u.this.updateRadioGroups();
                            GRTe7u.this.plotSelectionFlag = GRTe7u.this.savedPlotSelectionFlag;
                            int selectionFlag = GRTe7u.this.plotSelectionFlag;
                            if (selectionFlag == 1) {
                                // selectionFlag 1 shows the reset button and replays the stored
                                // selections; 0 hides the button; any other value leaves it
                                // unchanged.
                                GRTe7u.this.pickpathplot_Radio.setVisibility(0);
                                for (int a = 1; a <= GRTe7u.this.selectionCount; a++) {
                                }
                                for (int i = 1; i <= GRTe7u.this.selectionCount; i++) {
                                }
                                GRTe7u.this.plotSelectionIndex = 0;
                                // Selections are stored from index 1 to selectionCount and index 0
                                // is never read, so selectionCount must stay below the length of
                                // both arrays (6 when created in onCreate, otherwise the length
                                // that was saved). Each pass checks at most one plot-type radio
                                // and one variable radio, then replays updatePlotSelection.
                                for (int c = 1; c <= GRTe7u.this.selectionCount; c++) {
                                    // Stored plot-type codes 1 to 10 map to radioButton0 to
                                    // radioButton9; any other value checks nothing for this slot.
                                    if (GRTe7u.this.plotTypeSelections[c] == 1) {
                                        GRTe7u.this.radioButton0.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 2) {
                                        GRTe7u.this.radioButton1.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 3) {
                                        GRTe7u.this.radioButton2.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 4) {
                                        GRTe7u.this.radioButton3.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 5) {
                                        GRTe7u.this.radioButton4.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 6) {
                                        GRTe7u.this.radioButton5.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 7) {
                                        GRTe7u.this.radioButton6.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 8) {
                                        GRTe7u.this.radioButton7.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 9) {
                                        GRTe7u.this.radioButton8.setChecked(true);
                                    } else if (GRTe7u.this.plotTypeSelections[c] == 10) {
                                        GRTe7u.this.radioButton9.setChecked(true);
                                    }
                                    // Stored variable codes 1 to 10 map to radioButton10 to
                                    // radioButton19; any other value checks nothing for this slot.
                                    if (GRTe7u.this.variableSelections[c] == 1) {
                                        GRTe7u.this.radioButton10.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 2) {
                                        GRTe7u.this.radioButton11.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 3) {
                                        GRTe7u.this.radioButton12.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 4) {
                                        GRTe7u.this.radioButton13.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 5) {
                                        GRTe7u.this.radioButton14.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 6) {
                                        GRTe7u.this.radioButton15.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 7) {
                                        GRTe7u.this.radioButton16.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 8) {
                                        GRTe7u.this.radioButton17.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 9) {
                                        GRTe7u.this.radioButton18.setChecked(true);
                                    } else if (GRTe7u.this.variableSelections[c] == 10) {
                                        GRTe7u.this.radioButton19.setChecked(true);
                                    }
                                    GRTe7u.this.updatePlotSelection();
                                    GRTe7u.this.pickpathplot_Radio.setVisibility(0);
                                }
                            } else if (selectionFlag == 0) {
                                GRTe7u.this.pickpathplot_Radio.setVisibility(8);
                            }
                        }
                        // These copies run whether or not the radio states were read back above.
                        // When doNotUseTextView_Heading is not 1, the savedRadioState fields still
                        // hold their default 0 on this new instance, so all twenty radio states
                        // become 0 here before updateRadioGroups runs.
                        GRTe7u.this.radioState0 = GRTe7u.this.savedRadioState0;
                        GRTe7u.this.radioState1 = GRTe7u.this.savedRadioState1;
                        GRTe7u.this.radioState2 = GRTe7u.this.savedRadioState2;
                        GRTe7u.this.radioState3 = GRTe7u.this.savedRadioState3;
                        GRTe7u.this.radioState4 = GRTe7u.this.savedRadioState4;
                        GRTe7u.this.radioState5 = GRTe7u.this.savedRadioState5;
                        GRTe7u.this.radioState6 = GRTe7u.this.savedRadioState6;
                        GRTe7u.this.radioState7 = GRTe7u.this.savedRadioState7;
                        GRTe7u.this.radioState8 = GRTe7u.this.savedRadioState8;
                        GRTe7u.this.radioState9 = GRTe7u.this.savedRadioState9;
                        GRTe7u.this.radioState10 = GRTe7u.this.savedRadioState10;
                        GRTe7u.this.radioState11 = GRTe7u.this.savedRadioState11;
                        GRTe7u.this.radioState12 = GRTe7u.this.savedRadioState12;
                        GRTe7u.this.radioState13 = GRTe7u.this.savedRadioState13;
                        GRTe7u.this.radioState14 = GRTe7u.this.savedRadioState14;
                        GRTe7u.this.radioState15 = GRTe7u.this.savedRadioState15;
                        GRTe7u.this.radioState16 = GRTe7u.this.savedRadioState16;
                        GRTe7u.this.radioState17 = GRTe7u.this.savedRadioState17;
                        GRTe7u.this.radioState18 = GRTe7u.this.savedRadioState18;
                        GRTe7u.this.radioState19 = GRTe7u.this.savedRadioState19;
                        GRTe7u.this.updateRadioGroups();
                        Handler mHandler = new Handler();
                        // Only one of radio states 10 and 11 can schedule a focus request
                        // (else-if), while 12 to 19 are each checked on their own. All requests
                        // share the same 100 ms delay and run in posting order, so when several
                        // states are 1 the highest-numbered one is the last to be brought into
                        // view.
                        if (GRTe7u.this.radioState10 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    // requestChildFocus on the parent passes the request up the
                                    // hierarchy, so an enclosing scroll view can bring this button
                                    // into view. The current focus is cleared first so it does not
                                    // stay on another view such as an edit field.
                                    GRTe7u.this.radioButton10.getParent().requestChildFocus(GRTe7u.this.radioButton10, GRTe7u.this.radioButton10);
                                }
                            }, 100);
                        } else if (GRTe7u.this.radioState11 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton11.getParent().requestChildFocus(GRTe7u.this.radioButton11, GRTe7u.this.radioButton11);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState12 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton12.getParent().requestChildFocus(GRTe7u.this.radioButton12, GRTe7u.this.radioButton12);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState13 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton13.getParent().requestChildFocus(GRTe7u.this.radioButton13, GRTe7u.this.radioButton13);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState14 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton14.getParent().requestChildFocus(GRTe7u.this.radioButton14, GRTe7u.this.radioButton14);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState15 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton15.getParent().requestChildFocus(GRTe7u.this.radioButton15, GRTe7u.this.radioButton15);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState16 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton16.getParent().requestChildFocus(GRTe7u.this.radioButton16, GRTe7u.this.radioButton16);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState17 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton17.getParent().requestChildFocus(GRTe7u.this.radioButton17, GRTe7u.this.radioButton17);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState18 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton18.getParent().requestChildFocus(GRTe7u.this.radioButton18, GRTe7u.this.radioButton18);
                                }
                            }, 100);
                        }
                        if (GRTe7u.this.radioState19 == 1) {
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    View mCurrent = GRTe7u.this.getCurrentFocus();
                                    if (mCurrent != null) {
                                        mCurrent.clearFocus();
                                    }
                                    GRTe7u.this.radioButton19.getParent().requestChildFocus(GRTe7u.this.radioButton19, GRTe7u.this.radioButton19);
                                }
                            }, 100);
                        }
                    }
                }, 300);
            }
        }
        if (savedInstanceState != null) {
            // getString gives null for a missing key, and that null is passed on to both the field
            // and its matching _temp string. The text restore is posted at 100 ms, so it runs
            // after onCreate returns and before the 200 ms and 300 ms tasks.
            final String grstca = savedInstanceState.getString("grstca");
            final String ystla = savedInstanceState.getString("ystla");
            final String xstla = savedInstanceState.getString("xstla");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // setText fires the TextWatchers attached in onCreate, so they also see the
                    // restored text.
                    GRTe7u.this.et1_first.setText(grstca);
                    GRTe7u.this.et2_second.setText(ystla);
                    GRTe7u.this.et3_last.setText(xstla);
                    GRTe7u.this.et1_first_temp = grstca;
                    GRTe7u.this.et2_second_temp = ystla;
                    GRTe7u.this.et3_last_temp = xstla;
                    GRTe7u.this.updateInputStatus();
                    // The _page copies are taken only when some import flag is 1, or the expand
                    // mode is 1 with menuShow 1; otherwise they keep their " " defaults.
                    if (GRTe7u.this.flag_Deo_4lccxxx_2Imported_lk1w1 == 1 || GRTe7u.this.flag_Deo_4lccxxx_1Imported_lk1w1 == 1 || GRTe7u.this.flag_Deo_4lccxxx_3Imported_lk1w1 == 1 || GRTe7u.this.flag_Ma3iiiiiii_1Imported_lk1w1 == 1 || GRTe7u.this.flag_Ma3iiiiiii_2Imported_lk1w1 == 1 || GRTe7u.this.flag_Ma3iiiiiii_3Imported_lk1w1 == 1 || GRTe7u.this.flag_Ma3iiiiiii_4Imported_lk1w1 == 1 || (GRTe7u.this.expandActivityMode == 1 && GRTe7u.this.menuShow == 1)) {
                        GRTe7u.this.et1_first_page = GRTe7u.this.et1_first_temp;
                        GRTe7u.this.et2_second_page = GRTe7u.this.et2_second_temp;
                        GRTe7u.this.et3_last_page = GRTe7u.this.et3_last_temp;
                    }
                }
            }, 100);
        }
        Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0);

    }

}
