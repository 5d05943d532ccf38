package com.zenmevan.abhimon2ddataplotter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class DataPlotterActivity extends Activity {

    // Define variables
    String firstValue = " ";
    String secondValue = " ";
    String footerText = " ";
    int flagA = 0;
    int flagB = 0;
    int flagC = 0;
    int flagD = 0;
    int browseMode = 0;
    int flagK = 0;
    int dialogKind = 0;
    int flagM = 1;
    int modeN = 1;
    int modeO = 0;
    int fileLoaded = 0;
    int activeModeY = 0;
    int activeModeZ = 0;
    int crtSetting3 = 0;
    int cghrFlag = 0;
    int flagC1 = 0;
    int flagF1 = 0;
    int fileReadable = 0;
    int columnSelected = 0;
    int flagJ1 = 0;
    String copiedTextOne = " ";
    String copiedTextTwo = " ";
    String copiedTextThree = " ";
    int flagL2 = 0;
    int plotType = 0;
    String headerText = " ";
    int purchaseState;
    int depFlagTwo;
    int countOne;
    int depFlagOne;
    int depFlagThree;
    int columnChoiceCount;
    int pendingSelectionU2;
    int pendingSelectionY2;
    int pendingSelection;
    int pendingSelectionQ2;
    int markerIndex;

    int paddingBase;
    float messageTextSize;
    int marginPx;
    char decimalSeparator;
    String dataPath;
    String dataFileName;
    String jobName;
    String labelThree;
    String savedLabelThree;
    String fileTypeText;
    String savedLabelFour;
    String labelB;
    String currentTitle;
    String chosenFileName;
    String packageName;
    Spinner modeSpinner;
    Button loadButton;
    String typeText;
    LinearLayout contentPanel;
    TextView noticeLabel;
    TextView chartTitleText;
    LinearLayout controlPanel;
    LinearLayout downPanel;
    TextView hintText;
    TextView countLabel;
    TextView rangeLabel;
    EditText filePathInput;
    RadioButton groupARadio6;
    TextView intervalLabel;
    TextView errorLabel;
    Toast alertToast;
    Toast infoToast;
    Toast messageToast;
    Toast purchaseToast;
    String pageText;
    int cbhrValue;
    String lastPath;

    int columnIndex;
    int countThree;
    int countFour;
    int countFive;

    int iterations;
    double[] normalValues;
    double[] offsetValues;
    double[] plotTwoX;
    double[] plotTwoY;
    double[] plotThreeX;
    double[] plotThreeY;
    double[] mode3XData;
    double[] mode3ZData;
    double[] plotFourX;
    double[] plotFourY;
    double[] mode4XData;
    double[] mode4ZData;
    double[] plotData;
    double[] errorValues;
    double[] mode5XData;
    double[] mode5ZData;
    double[] outputCountOne;
    int hoverIndex;
    double[] lowValues;

    double[] maxValues;

    int inputIndex;

    // Define flags
    int crtSetting4, crtSetting5,crtSetting6,crtSetting7,crtSetting8,crtSetting9,crtSetting10,
            crtSetting11, crtSetting12, crtSetting0, crtSetting02, crtSetting03,
            crtSetting04,crtSetting05,crtSetting06,crtSetting07,crtSetting08,
            crtSetting09, crtSetting010;
            int cghrSetting03;

    Button confirmButton;
    Button clearButton;

    Button actionButton;
    Button addButton;

    int[] cghrArrayOne;
    int[] cghrArrayTwo;
    double[] outputCount;

    /**
     * Both fields are set before handleRestart() runs so that it sees the restart state:
     * crtSetting3 = 1 and modeN = 0.
     */
    View.OnClickListener restartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            crtSetting3 = 1;
            modeN = 0;
            handleRestart();
        }
    };

    /**
     * Spinner adapter that draws the header, first and last items of the open drop-down
     * differently from the closed spinner. It keeps its own reference to the items array so it can
     * test the last position.
     */
    public class StyledSpinnerAdapter extends ArrayAdapter<String> {

        String[] items = new String[] {};
        Context context;

        public StyledSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Views are recycled, so every visual property must be set on each call. A property
            // set only in some branches keeps whatever an earlier position left on the reused
            // view.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);

            // Header, first and last items get their own padding and colour
            final String developerNexusOneCode = "com.zenmevan";
            // matches() treats its argument as a regular expression that must cover the whole
            // package name, so each dot in these names matches any character.
            if (!(packageName.matches(developerNexusOneCode + ".loggraphstudiotemp"))) {
                if (packageName.matches(developerNexusOneCode + ".abhimon2ddataplotter")) {
                    // Drop-down styling by position: item 0 is the header (extra top margin,
                    // black), item 1 and the last item are grey, and the last gets extra bottom
                    // margin. Item 1 is tested before the last, so in a two-item list the last
                    // item gets the item 1 styling.
                    if (position == 0) {
                        tv.setPadding(paddingBase, marginPx, paddingBase, paddingBase);
                        tv.setTextColor(Color.BLACK);
                    } else if (position == 1) {
                        tv.setPadding(paddingBase, paddingBase, paddingBase, paddingBase);
                        tv.setTextColor(Color.GRAY);
                    } else if (position == this.items.length - 1) {
                        tv.setPadding(paddingBase, paddingBase, paddingBase, marginPx);
                        tv.setTextColor(Color.GRAY);
                    } else {
                        tv.setPadding(paddingBase, paddingBase, paddingBase, paddingBase);
                    }
                }
            }
            tv.setText(items[position]);
            tv.setTypeface(Typeface.create("DEFAULT", Typeface.NORMAL ));
            // The size is in raw pixels, so messageTextSize must already be scaled for the screen
            // density.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,messageTextSize);
            tv.setBackgroundColor(getResources().getColor(R.color.colour_gray_1));
            tv.setSingleLine(false);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setPadding(paddingBase, paddingBase, paddingBase, paddingBase);
            tv.setText(items[position]);
            tv.setTextColor(Color.BLACK);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,messageTextSize);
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

            // The base class call comes first so that view state is saved before these extra
            // values are added.
            super.onSaveInstanceState(savedInstanceState);

            // Each key is the only link to its value when the bundle is read back. Renaming a key
            // here without changing the reader loses that value on rotation or process death.
            savedInstanceState.putString("grstca", firstValue);
            savedInstanceState.putString("ystla", secondValue);
            savedInstanceState.putString("xstla", footerText);
            savedInstanceState.putInt("SAVED_onpxsc4", this.countOne);
            savedInstanceState.putInt("SAVED_owplflda", purchaseState);
            savedInstanceState.putInt("SAVED_deplflex2",depFlagTwo);
            savedInstanceState.putInt("SAVED_deplflex1",depFlagOne);
            savedInstanceState.putInt("SAVED_deplflex3", depFlagThree);
            savedInstanceState.putInt("SAVED_lqcvrkayz114", this.flagA);
            savedInstanceState.putInt("SAVED_lqcvrkayz115", this.flagB);
            savedInstanceState.putInt("SAVED_lqcvrkayz116", this.flagC);
            savedInstanceState.putInt("SAVED_lq29s4ccxxz1", this.flagD);
            savedInstanceState.putInt("SAVED_tlifd", this.browseMode);
            savedInstanceState.putInt("SAVED_tlifd33", this.flagK);
            savedInstanceState.putInt("SAVED_tlifd66", this.dialogKind);
            savedInstanceState.putInt("SAVED_oeflda", this.flagM);
            savedInstanceState.putInt("SAVED_zdo6rrtt1", this.modeN);
            savedInstanceState.putInt("SAVED_zdo6rrtt2", this.modeO);
            savedInstanceState.putInt("SAVED_nkg21mk5a", this.hoverIndex);
            savedInstanceState.putInt("SAVED_uop3as", this.fileLoaded);
            savedInstanceState.putInt("SAVED_cghr4jj", this.cghrFlag);
            savedInstanceState.putInt("SAVED_kbc231wlod7", flagC1);
            savedInstanceState.putInt("SAVED_lq29s4ccxxz11", flagL2);
            savedInstanceState.putString("SAVED_uop2as", this.typeText);
            savedInstanceState.putString("SAVED_nkxc144mk5a", this.headerText);
            String tempStoredNameString = String.valueOf(filePathInput.getText());
            // This put also has a side effect: dataFileName takes the current text of
            // filePathInput, so saving state changes the field as well as storing it.
            // filePathInput must already be inflated.
            savedInstanceState.putString("SAVED_uop5as", this.dataFileName=tempStoredNameString); // Save custom file name
            savedInstanceState.putString("SAVED_uop1as", this.chosenFileName);
            savedInstanceState.putInt("SAVED_sla1kk", columnChoiceCount);
            savedInstanceState.putInt("SAVED_uop6as", this.activeModeZ);
            verifyPackageM();
            verifyPackageN();
            savedInstanceState.putInt("SAVED_crta4yz", crtSetting4);
            savedInstanceState.putInt("SAVED_crta5yz", crtSetting5);
            savedInstanceState.putInt("SAVED_crta6yz", crtSetting6);
            savedInstanceState.putInt("SAVED_crta9yz", crtSetting9);
            savedInstanceState.putInt("SAVED_crta7yz", crtSetting7);
            savedInstanceState.putInt("SAVED_crta8yz", crtSetting8);
            savedInstanceState.putInt("SAVED_crta10yz", crtSetting10);
            savedInstanceState.putInt("SAVED_crta11yz", crtSetting11);
            savedInstanceState.putInt("SAVED_crta12yz", crtSetting12);
            savedInstanceState.putInt("SAVED_crta0yz", crtSetting0);
            savedInstanceState.putInt("SAVED_crta02yz", crtSetting02);
            savedInstanceState.putInt("SAVED_crta03yz", crtSetting03);
            savedInstanceState.putInt("SAVED_crta04yz", crtSetting04);
            savedInstanceState.putInt("SAVED_crta05yz", crtSetting05);
            savedInstanceState.putInt("SAVED_crta06yz", crtSetting06);
            savedInstanceState.putInt("SAVED_crta07yz", crtSetting07);
            savedInstanceState.putInt("SAVED_crta08yz", crtSetting08);
            savedInstanceState.putInt("SAVED_crta09yz", crtSetting09);
            savedInstanceState.putInt("SAVED_crta010yz", crtSetting010);
            savedInstanceState.putInt("SAVED_cghr03uu", cghrSetting03);
            savedInstanceState.putInt("SAVED_crta3yz", crtSetting3);
            savedInstanceState.putInt("SAVED_cbhr5jj", cbhrValue);
            // putIntArray also stores a null array as null, so the reader must allow either array
            // to be absent.
            savedInstanceState.putIntArray("SAVED_cghr1jj", cghrArrayOne);
            savedInstanceState.putIntArray("SAVED_cghr2jj", cghrArrayTwo);
            savedInstanceState.putInt("SAVED_skshg6as4", columnSelected);
            savedInstanceState.putInt("SAVED_skshg6as2", flagF1);
            savedInstanceState.putInt("SAVED_skshg6as3", fileReadable);
            savedInstanceState.putInt("SAVED_skshg6as5", inputIndex);
            savedInstanceState.putInt("SAVED_skshg6as6", flagJ1);
        }

        /**
         * Permission request callback
         * @param REQ_CODE Request code
         * @param permissions Requested permissions
         * @param grantResults Grant results
         */

        @Override
        public void onRequestPermissionsResult(final int REQ_CODE, String[] permissions,
                                               int[] grantResults) {
            packageName.matches("com.zenmevan.loggraphstudiotemp");
        }

        void verifyPackage2() {
            final String tempPackageName = "com.zenmevan.loggraphstudiotemp";
            if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                if (plotType==0){
                }
            } else if (packageName.matches(tempPackageName)) {
            }

        }

        void reserveSlotA() {
        }

        void checkTempPackage() {
            if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
            }
        }

        void checkNotPackage() {
            if (!(packageName.matches("com.zenmevan.abhimon2ddataplotter"))) {
                if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
                }
            }
        }

        /**
         * Restores per-plot state. Browse and dialog flags are reset only when modeN is 1 and
         * purchaseState is 0. The data copy below runs whatever those values are.
         */
        void restoreState() {
            if ((modeN == 1) && (purchaseState == 0)) {
                browseMode = 0;
                flagK = 1;
                dialogKind = 0;
                verifyPackage2();
                if (plotType == 0) {
                    checkTempPackage();
                } else if (plotType == 1) {
                    verifyPackageF();
                }
            }

            // The three text values are copied on every call, even when hoverIndex is outside 1 to
            // 5.
            copiedTextOne = firstValue;
            copiedTextTwo = secondValue;
            copiedTextThree = footerText;
            // hoverIndex selects how many datasets are copied, and the tiers stack. 1 copies the
            // first set, 2 adds plot two, and so on up to 5, which copies all five. Any other
            // value copies no arrays.
            if ((hoverIndex == 1) || (hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4)
                    || (hoverIndex == 5)) {
                lastPath = dataPath;
                markerIndex = countOne;

                // Fresh arrays are allocated and filled element by element, so later writes to the
                // source arrays do not reach the copies. Each source must hold at least the count
                // used: with countOne = 4, outputCountOne and outputCount need at least 4 entries
                // or indexing throws. A count of 0 gives empty arrays, and a negative count throws
                // on allocation.
                normalValues = new double[markerIndex];
                offsetValues = new double[markerIndex];
                for (int x = 0; x < markerIndex; x++) {
                    normalValues[x] = outputCountOne[x];
                }
                for (int x = 0; x < markerIndex; x++) {
                    offsetValues[x] = outputCount[x];
                }
            }
            if ((hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                pageText = jobName;
                pendingSelectionQ2 = columnIndex;
                // columnIndex is the length of the plot-two copy here, so lowValues and maxValues
                // must be at least that long.
                plotTwoX = new double[pendingSelectionQ2];
                plotTwoY = new double[pendingSelectionQ2];
                for (int x = 0; x < pendingSelectionQ2; x++) {
                    plotTwoX[x] = lowValues[x];
                }
                for (int y = 0; y < pendingSelectionQ2; y++) {
                    plotTwoY[y] = maxValues[y];
                }
            }
            if ((hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                savedLabelThree = labelThree;
                pendingSelectionU2 = countThree;
                // countThree sizes plot three. mode3XData and mode3ZData must hold at least
                // countThree values each.
                plotThreeX = new double[pendingSelectionU2];
                plotThreeY = new double[pendingSelectionU2];
                for (int x = 0; x < pendingSelectionU2; x++) {
                    plotThreeX[x] = mode3XData[x];
                }
                for (int y = 0; y < pendingSelectionU2; y++) {
                    plotThreeY[y] = mode3ZData[y];
                }
            }
            if ((hoverIndex == 4) || (hoverIndex == 5)) {
                savedLabelFour = fileTypeText;
                pendingSelectionY2 = countFour;
                // countFour sizes plot four. mode4XData and mode4ZData must hold at least
                // countFour values each.
                plotFourX = new double[pendingSelectionY2];
                plotFourY = new double[pendingSelectionY2];
                for (int x = 0; x < pendingSelectionY2; x++) {
                    plotFourX[x] = mode4XData[x];
                }
                for (int y = 0; y < pendingSelectionY2; y++) {
                    plotFourY[y] = mode4ZData[y];
                }
            }
            if (hoverIndex == 5) {
                labelB = currentTitle;
                pendingSelection = countFive;
                // countFive sizes the fifth set. mode5XData and mode5ZData must hold at least
                // countFive values each.
                plotData = new double[pendingSelection];
                errorValues = new double[pendingSelection];
                for (int x = 0; x < pendingSelection; x++) {
                    plotData[x] = mode5XData[x];
                }
                for (int y = 0; y < pendingSelection; y++) {
                    errorValues[y] = mode5ZData[y];
                }
            }
        }

    /**
     * Runs only when modeN is 0. It marks the data as copied (modeO = 1) and then does the same
     * tiered copy as restoreState.
     */
    void restoreStateIfIdle() {
        // modeO is set before the copy, so it is already 1 if one of the copies below throws.
        if (modeN == 0) {
            modeO = 1;
                copiedTextOne = firstValue;
                copiedTextTwo = secondValue;
                copiedTextThree = footerText;
                if ((hoverIndex == 1) || (hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                    lastPath = dataPath;
                    markerIndex = countOne;

                    normalValues = new double[markerIndex];
                    offsetValues = new double[markerIndex];

                    for (int x = 0; x < markerIndex; x++) {
                        normalValues[x] = outputCountOne[x];
                    }
                    for (int x = 0; x < markerIndex; x++) {
                        offsetValues[x] = outputCount[x];
                    }
                }
                if ((hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                    pageText = jobName;
                    pendingSelectionQ2 = columnIndex;

                    plotTwoX = new double[pendingSelectionQ2];
                    plotTwoY = new double[pendingSelectionQ2];

                    for (int x = 0; x < pendingSelectionQ2; x++) {
                        plotTwoX[x] = lowValues[x];
                    }
                    for (int y = 0; y < pendingSelectionQ2; y++) {
                        plotTwoY[y] = maxValues[y];
                    }
                }
                if ((hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                    savedLabelThree = labelThree;
                    pendingSelectionU2 = countThree;

                    plotThreeX = new double[pendingSelectionU2];
                    plotThreeY = new double[pendingSelectionU2];

                    for (int x = 0; x < pendingSelectionU2; x++) {
                        plotThreeX[x] = mode3XData[x];
                    }
                    for (int y = 0; y < pendingSelectionU2; y++) {
                        plotThreeY[y] = mode3ZData[y];
                    }
                }
                if ((hoverIndex == 4) || (hoverIndex == 5)) {
                    savedLabelFour = fileTypeText;
                    pendingSelectionY2 = countFour;

                    plotFourX = new double[pendingSelectionY2];
                    plotFourY = new double[pendingSelectionY2];

                    for (int x = 0; x < pendingSelectionY2; x++) {
                        plotFourX[x] = mode4XData[x];
                    }
                    for (int y = 0; y < pendingSelectionY2; y++) {
                        plotFourY[y] = mode4ZData[y];
                    }
                }
                if (hoverIndex == 5) {
                    labelB = currentTitle;
                    pendingSelection = countFive;

                    plotData = new double[pendingSelection];
                    errorValues = new double[pendingSelection];

                    for (int x = 0; x < pendingSelection; x++) {
                        plotData[x] = mode5XData[x];
                    }
                    for (int y = 0; y < pendingSelection; y++) {
                        errorValues[y] = mode5ZData[y];
                    }
                }
        }
    }

        void reserveSlotB() {
        }

        /**
         * Copy Swap data
         */

        void copySavedData() {
            copiedTextOne = firstValue;
            copiedTextTwo = secondValue;
            copiedTextThree = footerText;
            if ((hoverIndex == 1) || (hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4)
                    || (hoverIndex == 5)) {
                lastPath = dataPath;
                markerIndex = countOne;

                normalValues = new double[markerIndex];
                offsetValues = new double[markerIndex];

                for (int x = 0; x < markerIndex; x++) {
                    normalValues[x] = outputCountOne[x];
                }
                for (int x = 0; x < markerIndex; x++) {
                    offsetValues[x] = outputCount[x];
                }
            }
            if ((hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                pageText = jobName;
                pendingSelectionQ2 = columnIndex;

                plotTwoX = new double[pendingSelectionQ2];
                plotTwoY = new double[pendingSelectionQ2];

                for (int x = 0; x < pendingSelectionQ2; x++) {
                    plotTwoX[x] = lowValues[x];
                }
                for (int y = 0; y < pendingSelectionQ2; y++) {
                    plotTwoY[y] = maxValues[y];
                }
            }
            if ((hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                savedLabelThree = labelThree;
                pendingSelectionU2 = countThree;

                plotThreeX = new double[pendingSelectionU2];
                plotThreeY = new double[pendingSelectionU2];

                for (int x = 0; x < pendingSelectionU2; x++) {
                    plotThreeX[x] = mode3XData[x];
                }
                for (int y = 0; y < pendingSelectionU2; y++) {
                    plotThreeY[y] = mode3ZData[y];
                }
            }
            if ((hoverIndex == 4) || (hoverIndex == 5)) {
                savedLabelFour = fileTypeText;
                pendingSelectionY2 = countFour;

                plotFourX = new double[pendingSelectionY2];
                plotFourY = new double[pendingSelectionY2];

                for (int x = 0; x < pendingSelectionY2; x++) {
                    plotFourX[x] = mode4XData[x];
                }
                for (int y = 0; y < pendingSelectionY2; y++) {
                    plotFourY[y] = mode4ZData[y];
                }
            }
            if (hoverIndex == 5) {
                labelB = currentTitle;
                pendingSelection = countFive;

                plotData = new double[pendingSelection];
                errorValues = new double[pendingSelection];

                for (int x = 0; x < pendingSelection; x++) {
                    plotData[x] = mode5XData[x];
                }
                for (int y = 0; y < pendingSelection; y++) {
                    errorValues[y] = mode5ZData[y];
                }
            }
        }

        /**
         * Mark the data as copied and copy it
         */

        void restoreAndMarkRestored() {
            modeO = 1;
            copiedTextOne = firstValue;
            copiedTextTwo = secondValue;
            copiedTextThree = footerText;
            if ((hoverIndex == 1) || (hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4)
                    || (hoverIndex == 5)) {
                lastPath = dataPath;
                markerIndex = countOne;

                normalValues = new double[markerIndex];
                offsetValues = new double[markerIndex];

                for (int x = 0; x < markerIndex; x++) {
                    normalValues[x] = outputCountOne[x];
                }
                for (int x = 0; x < markerIndex; x++) {
                    offsetValues[x] = outputCount[x];
                }
            }
            if ((hoverIndex == 2) || (hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                pageText = jobName;
                pendingSelectionQ2 = columnIndex;

                plotTwoX = new double[pendingSelectionQ2];
                plotTwoY = new double[pendingSelectionQ2];

                for (int x = 0; x < pendingSelectionQ2; x++) {
                    plotTwoX[x] = lowValues[x];
                }
                for (int y = 0; y < pendingSelectionQ2; y++) {
                    plotTwoY[y] = maxValues[y];
                }
            }
            if ((hoverIndex == 3) || (hoverIndex == 4) || (hoverIndex == 5)) {
                savedLabelThree = labelThree;
                pendingSelectionU2 = countThree;

                plotThreeX = new double[pendingSelectionU2];
                plotThreeY = new double[pendingSelectionU2];

                for (int x = 0; x < pendingSelectionU2; x++) {
                    plotThreeX[x] = mode3XData[x];
                }
                for (int y = 0; y < pendingSelectionU2; y++) {
                    plotThreeY[y] = mode3ZData[y];
                }
            }
            if ((hoverIndex == 4) || (hoverIndex == 5)) {
                savedLabelFour = fileTypeText;
                pendingSelectionY2 = countFour;

                plotFourX = new double[pendingSelectionY2];
                plotFourY = new double[pendingSelectionY2];

                for (int x = 0; x < pendingSelectionY2; x++) {
                    plotFourX[x] = mode4XData[x];
                }
                for (int y = 0; y < pendingSelectionY2; y++) {
                    plotFourY[y] = mode4ZData[y];
                }
            }
            if (hoverIndex == 5) {
                labelB = currentTitle;
                pendingSelection = countFive;

                plotData = new double[pendingSelection];
                errorValues = new double[pendingSelection];

                for (int x = 0; x < pendingSelection; x++) {
                    plotData[x] = mode5XData[x];
                }
                for (int y = 0; y < pendingSelection; y++) {
                    errorValues[y] = mode5ZData[y];
                }
            }
        }

        /**
         * Maps the external storage state onto two flags: flagF1 is 1 only when storage is
         * writable, and fileReadable is 1 when storage can at least be read. Mounted sets both to
         * 1, read-only sets only fileReadable, and any other state clears both.
         */
        void updateStorageAvailability() {
            String storageState = Environment.getExternalStorageState();

            if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                flagF1 = 1;
                fileReadable = 1;
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
                flagF1 = 0;
                fileReadable = 1;
            } else {
                flagF1 = 0;
                fileReadable = 0;
            }
        }

        /**
         * Reset variables and dialog box appearance
         */

        void resetViews() {
            // Position 0 is drawn as the header in the drop-down, so the reset selects position 1.
            if ((plotType == 0) || (plotType == 1)) {
                modeSpinner.setSelection(1);
            }

            // The flags go back to their starting values. flagK = 1 and modeN = 1 match the state
            // restoreState expects before a new load, and flagM ends at 0 rather than its field
            // default of 1.
            modeN = 1;
            modeO = 0;
            cghrFlag = 0;
            columnSelected = 0;
            flagC1 = 0;
            activeModeY = 0;
            activeModeZ = 0;
            crtSetting3 = 0;
            flagK = 1;
            browseMode = 0;
            dialogKind = 0;
            flagM = 0;
            fileLoaded = 0;

            // Every input and action view is hidden before the package check, which then decides
            // what becomes visible again.
            controlPanel.setVisibility(View.GONE);
            controlPanel.setVisibility(View.GONE);
            chartTitleText.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            loadButton.setVisibility(View.GONE);
            controlPanel.setVisibility(View.GONE);
            downPanel.setVisibility(View.GONE);

            if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
                // The panel is shown only when purchaseState is 0 and at least one of the seven
                // flags is 1. With purchaseState 1 the panel is hidden and the purchase prompt is
                // shown instead.
                if ((purchaseState == 0) && ((depFlagTwo == 1) || (depFlagOne == 1) || (depFlagThree == 1) || (flagA == 1) || (flagB == 1) || (flagC == 1) || (flagD == 1))) {
                    contentPanel.setVisibility(View.VISIBLE);
                    confirmButton.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.VISIBLE);

                    // Disable the button and the text input, greyed out
                    clearButton.setEnabled(false);
                    clearButton.setTextColor(Color.parseColor("#999999"));
                    filePathInput.setEnabled(false);
                    filePathInput.setTextColor(Color.parseColor("#999999"));
                    // The hint text follows the decimal separator. Any separator other than '.' or
                    // ',' leaves the previous hint text in place.
                    if (String.valueOf(decimalSeparator).equals(".")) {
                        hintText.setText(getString(R.string.deo_27_xxxx));
                    } else if (String.valueOf(decimalSeparator).equals(",")) {
                        hintText.setText(getString(R.string.deo_27a_xxxx));
                    }
                    verifyPackage2();
                } else if (purchaseState == 1) {
                    contentPanel.setVisibility(View.GONE);
                    // The same toast instance is reused, so a new message replaces the old one
                    // rather than stacking.
                    purchaseToast.setText(getString(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
                    purchaseToast.show();
                }
            } else if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
            }

            // These run after the package branch and so win over it. The chart title, notice,
            // count, error and hint labels always end hidden, and the range label always ends
            // visible, even though the hint text was just set.
            chartTitleText.setVisibility(View.GONE);
            noticeLabel.setVisibility(View.GONE);
            countLabel.setVisibility(View.GONE);
            rangeLabel.setVisibility(View.VISIBLE);
            errorLabel.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }

        @Override
        protected void onPause() {
            // The base class call comes first. Toasts are cancelled here so that none stays on
            // screen over another app after this activity loses the foreground.
            super.onPause();
            // Any exception from cancel, such as a toast that was never created, is caught and
            // ignored so that pausing continues. An exception skips the cancels that come after
            // it.
            try {
                alertToast.cancel();
                infoToast.cancel();
                messageToast.cancel();
                purchaseToast.cancel();
            } catch (Exception toastdismisserEx) {
            }
        }
}
