package com.zenmevan.abhimon2ddataplotter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Collects plot titles, data arrays and option flags, and passes them as Intent extras to
 * DataPlotActivity. It can offer to reuse a settings file kept in external storage.
 */
public class DataPlotterActivity extends Activity 
{
    int depFlagTwo;
    RelativeLayout rootLayout;
    int depFlagOne;
    ScrollView scrollView;
    int depFlagThree;
    int measuredWidth;
    int measuredHeight;
    TextView headerTextView;
    int inputIndex;
    int levelIndex;
    Toast purchaseToast;
    String drawableName;
    LinearLayout downPanel;
    String inputText;
    float messageTextSize;
    float buttonTextSize;
    String[] columnNames;
    AlertDialog epdialog;
    int bufferSize;
    int dateCount;
    File exportFile;
    int cbhrValue;
    String dataPath;
    int countOne;
    double[] historyValues;
    double[] inputValues;
    String jobName;
    int columnIndex;
    Intent launchIntent;
    double[] Low;
    double[] Max;
    String labelThree;
    int countThree;
    TableLayout dataTable;
    double[] mode3_X;
    double[] mode3_Z;
    String fileTypeText;
    int countFour;
    TextView statusTextView;
    double[] mode4_X;
    double[] mode4_Z;
    String currentTitle;
    int countFive;
    double[] mode5_X;
    double[] mode5_Z;
    int purchaseState;
    /**
     * These start as " " rather than empty, which trim() still treats as empty, so the resource
     * defaults are applied on the first plot.
     */
    String firstValue = " ";
    String secondValue = " ";
    String footerText = " ";
    int flagA = 0;
    int flagB = 0;
    int flagC = 0;
    int flagD = 0;
    int selectionFlag = 0;
    int dialogKind = 0;
    int plotType = 0;
    int hasMessageFlag = 0;
    int errorBarFlag = 0;
    String extraNote = " ";
    int replotFlag = 0;
    String exportFileName = " ";
    int defaultColor = 0;
    int choiceOneA = 0;
    int choiceOneB = 0;
    String exportErrorPart1 = " ";
    String exportErrorPart2 = " ";

    //Listener for Button to Show Plot
    View.OnClickListener plotClickListener = new View.OnClickListener()
    {
        public void onClick(View view)
        {
            try
            {
                //Create the Intent object for this process
                launchIntent = new Intent(DataPlotterActivity.this, DataPlotActivity.class);

                // The receiving activity reads these extras by key, so each key string must stay
                // identical on both sides.
                launchIntent.putExtra("ntlonqp1fk5ae_drawable_name", drawableName);
                launchIntent.putExtra("ntlonqp1fk5ae_owplflda", purchaseState);
                launchIntent.putExtra("ntlonqp1fk5ae_deplflex2", depFlagTwo);
                launchIntent.putExtra("ntlonqp1fk5ae_deplflex1", depFlagOne);
                launchIntent.putExtra("ntlonqp1fk5ae_deplflex3", depFlagThree);

                launchIntent.putExtra("ntlonqp1fk5ae_lqcvrkayz114", flagA);
                launchIntent.putExtra("ntlonqp1fk5ae_lqcvrkayz115", flagB);
                launchIntent.putExtra("ntlonqp1fk5ae_lqcvrkayz116", flagC);
                launchIntent.putExtra("ntlonqp1fk5ae_lq29s4ccxxz1", flagD);

                // trim() makes blank or whitespace-only text count as empty, including the initial
                // " " values. The default is written back into the field, so later clicks reuse
                // it.
                if (firstValue.trim().isEmpty())
                {
                    firstValue = getString(R.string.gc_134_xxxx);
                }

                if (secondValue.trim().isEmpty())
                {
                    // Only plotType 0 and 1 have a default axis label. Any other plotType leaves a
                    // blank secondValue unchanged.
                    if (plotType == 0)
                    {
                        secondValue = getString(R.string.deo_10_xxxx);
                    }
                    else if (plotType == 1)
                    {
                        secondValue = getString(R.string.deo_11a_xxxx);
                    }
                }

                if (footerText.trim().isEmpty())
                {
                    footerText = getString(R.string.deo_12_xxxx);
                }

                launchIntent.putExtra("ntlonqp1fk5ae_grstca", firstValue);
                launchIntent.putExtra("ntlonqp1fk5ae_ystla", secondValue);
                launchIntent.putExtra("ntlonqp1fk5ae_xstla", footerText);

                launchIntent.putExtra("ntlonqp1fk5ae_ofnoseda", cbhrValue);

                // The data-set blocks are cumulative: cbhrValue N sends sets 1 through N, so 3
                // sends the scdvofs2, scdvofs3 and scdvofs4 groups. Any value outside 1 to 5 sends
                // no data-set extras at all. The numeric key suffixes do not follow block order
                // (block four uses suffix 1, block five uses 6), so match keys by string, not by
                // position.
                if ((cbhrValue == 1) || (cbhrValue == 2) || (cbhrValue == 3) || (cbhrValue == 4) || (cbhrValue == 5))
                {
                    // A null or blank data-set name is replaced with a resource default before it
                    // is sent.
                    if ((dataPath == null) || (dataPath.trim().isEmpty()))
                    {
                        dataPath = getString(R.string.deo_69_xxxx);
                    }
                    launchIntent.putExtra("ntlonqp1fk5ae_scdvofs2", dataPath);

                    launchIntent.putExtra("ntlonqp1fk5ae_onpxsc4", countOne);

                    //get Array values
                    launchIntent.putExtra("ntlonqp1fk5ae_dydis2", historyValues);
                    launchIntent.putExtra("ntlonqp1fk5ae_dzdis2", inputValues);
                }

                if ((cbhrValue == 2) || (cbhrValue == 3) || (cbhrValue == 4) || (cbhrValue == 5))
                {
                    if ((jobName == null) || (jobName.trim().isEmpty()))
                    {
                        jobName = getString(R.string.deo_70_xxxx);
                    }
                    launchIntent.putExtra("ntlonqp1fk5ae_scdvofs3", jobName);

                    launchIntent.putExtra("ntlonqp1fk5ae_onpxsc3", columnIndex);

                    //get Array values
                    launchIntent.putExtra("ntlonqp1fk5ae_dydis3", Low);
                    launchIntent.putExtra("ntlonqp1fk5ae_dzdis3", Max);
                }

                if ((cbhrValue == 3) || (cbhrValue == 4) || (cbhrValue == 5))
                {
                    if ((labelThree == null) || (labelThree.trim().isEmpty()))
                    {
                        labelThree = getString(R.string.deo_71_xxxx);
                    }
                    launchIntent.putExtra("ntlonqp1fk5ae_scdvofs4", labelThree);

                    launchIntent.putExtra("ntlonqp1fk5ae_onpxsc2", countThree);

                    //get Array values
                    launchIntent.putExtra("ntlonqp1fk5ae_dydis4", mode3_X);
                    launchIntent.putExtra("ntlonqp1fk5ae_dzdis4", mode3_Z);
                }

                if ((cbhrValue == 4) || (cbhrValue == 5))
                {
                    if ((fileTypeText == null) || (fileTypeText.trim().isEmpty()))
                    {
                        fileTypeText = getString(R.string.deo_72_xxxx);
                    }
                    launchIntent.putExtra("ntlonqp1fk5ae_scdvofs1", fileTypeText);

                    launchIntent.putExtra("ntlonqp1fk5ae_onpxsc1", countFour);

                    //get Array values
                    launchIntent.putExtra("ntlonqp1fk5ae_dydis1", mode4_X);
                    launchIntent.putExtra("ntlonqp1fk5ae_dzdis1", mode4_Z);
                }

                if (cbhrValue == 5)
                {
                    if ((currentTitle == null) || (currentTitle.trim().isEmpty()))
                    {
                        currentTitle = getString(R.string.deo_73_xxxx);
                    }
                    launchIntent.putExtra("ntlonqp1fk5ae_scdvofs6", currentTitle);

                    launchIntent.putExtra("ntlonqp1fk5ae_onpxsc6", countFive);

                    //get Array values
                    launchIntent.putExtra("ntlonqp1fk5ae_dydis6", mode5_X);
                    launchIntent.putExtra("ntlonqp1fk5ae_dzdis6", mode5_Z);
                }

                rootLayout.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        measuredWidth = getStatusBarHeight();
                        measuredHeight = getActionBarHeight();
                    }
                }, 100L);


                launchIntent.putExtra("ntlonqp1fk5ae_tc4pxsc2", measuredWidth);
                launchIntent.putExtra("ntlonqp1fk5ae_tc5pxsc2", measuredHeight);

                launchIntent.putExtra("ntlonqp1fk5ae_plot_with_errorbars_or_boxwhiskers_flag", defaultColor);

                launchIntent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju1a", plotType);

                // Only the plotType 1 layout carries a count and column names. Other plot types
                // send neither extra.
                if (plotType == 1)
                {
                    launchIntent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju11a", dateCount);
                    launchIntent.putExtra("ntlonqp1fk5ae_kbc231wlod4", columnNames);
                }

                launchIntent.putExtra("ntlonqp1fk5ae_lk7t13a1", hasMessageFlag);
                launchIntent.putExtra("ntlonqp1fk5ae_bz6raa13a3", errorBarFlag);


                // This runs before the check below reads hasMessageFlag, errorBarFlag, choiceOneA
                // and choiceOneB.
                verifyPackageStudio();

                //If the validity criteria are satisfied, check whether the settings file exists
                if ((hasMessageFlag == 0 && errorBarFlag == 0)
                        || (hasMessageFlag == 1 && errorBarFlag == 0 && choiceOneA == 0)
                        || (hasMessageFlag == 0 && errorBarFlag == 1 && choiceOneB == 0)
                        || (hasMessageFlag == 1 && errorBarFlag == 1 && choiceOneA == 0 && choiceOneB == 0))
                {
                    String preFix = getString(R.string.gc_apmp_497_xxxx);
                    // extraNote starts as " ", so unless it is set elsewhere the file name ends in
                    // a space.
                    exportFileName = preFix + extraNote;

                    String path = Environment.getExternalStorageDirectory().getPath();

                    // Check for trailing slash
                    String lastChar = path.substring(path.length() -1);
                    if (lastChar == "/")
                    {
                        exportFile = new File(path + getString(R.string.gc_1111_xxxx) + exportFileName);
                    }
                    else
                    {
                        exportFile = new File(path + getString(R.string.gc_111_xxxx) + exportFileName);
                    }

                    //If the file exists and is not empty, ask which settings to plot with
                    if (exportFile.exists() && exportFile.length() != 0)
                    {
                        String message = " ";
                        // dialogKind 1 selects the alternate message. Every other value gets the
                        // default.
                        if (dialogKind != 1)
                        {
                            message = getString(R.string.gc_apmp_4a90_xxxx);
                        }
                        else if (dialogKind == 1)
                        {
                            message = getString(R.string.gc_apmp_4a90a_xxxx);
                        }

                        //Create the Alert Dialog
                        epdialog = new AlertDialog.Builder(DataPlotterActivity.this)
                                .setMessage(message)

                                .setNeutralButton(getString(R.string.gc_apmp_4a91_xxxx), new DialogInterface.OnClickListener()
                                //Neutral button: plot using the saved settings
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        // bufferSize is reset to 0 first so that only
                                        // checkSettingsFile can raise it to 1. A value of 1
                                        // launches the plot and 0 shows the error toast. Any other
                                        // value does neither.
                                        bufferSize = 0;
                                        checkSettingsFile();

                                        if (bufferSize == 1)
                                        {
                                            // The neutral button sends replotFlag 1, which asks
                                            // for the graph to be drawn from the saved settings.
                                            // The positive button and the no-file path both send
                                            // 0.
                                            replotFlag = 1;
                                            // All three launch paths set the file name and replot
                                            // flag, so the receiver always gets both keys.
                                            launchIntent.putExtra("ntlonqp1fk5ae_settings_imported_file_name_bcp", exportFileName);
                                            launchIntent.putExtra("ntlonqp1fk5ae_replot_graph_using_settings_saved_in_ext_storage_flag", replotFlag);
                                            startActivity(launchIntent);
                                        }
                                        else if (bufferSize == 0)
                                        {
                                            purchaseToast.setText(getString(R.string.t_deo_ma_apmp_51_xxxx, exportErrorPart1, exportErrorPart2));
                                            purchaseToast.show();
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
                                        // Same reset-and-check as the neutral button. Only the
                                        // replot flag differs.
                                        bufferSize = 0;
                                        checkSettingsFile();

                                        if (bufferSize == 1)
                                        {
                                            replotFlag = 0;
                                            launchIntent.putExtra("ntlonqp1fk5ae_settings_imported_file_name_bcp", exportFileName);
                                            launchIntent.putExtra("ntlonqp1fk5ae_replot_graph_using_settings_saved_in_ext_storage_flag", replotFlag);
                                            startActivity(launchIntent);
                                        }
                                        else if (bufferSize == 0)
                                        {
                                            purchaseToast.setText(getString(R.string.t_deo_ma_apmp_51_xxxx, exportErrorPart1, exportErrorPart2));
                                            purchaseToast.show();
                                        }
                                    }
                                })
                                .create();

                        //Set bold typeface and text size of the dialog buttons
                        epdialog.setOnShowListener(new DialogInterface.OnShowListener()
                        {

                            @Override
                            public void onShow(DialogInterface dialog)
                            {
                                // The buttons exist only once the dialog has been shown, so they
                                // are styled here rather than after create().
                                AlertDialog shownDialog = (AlertDialog) dialog;

                                Button btnNeutral = shownDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                btnNeutral.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                                // COMPLEX_UNIT_PX means buttonTextSize is taken as raw pixels, not
                                // scaled sp.
                                btnNeutral.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

                                Button btnNegative = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                btnNegative.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                                btnNegative.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

                                Button btnPositive = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                btnPositive.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                                btnPositive.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
                            }
                        });

                        epdialog.show();

                        // This lookup must follow show(), because the dialog's content view, and
                        // with it the message view, is built during show().
                        TextView textView = (TextView) epdialog.findViewById(android.R.id.message);
                        textView.setTypeface(Typeface.create("SANS", Typeface.BOLD));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, messageTextSize);
                        textView.setGravity(Gravity.CENTER);

                        //Set All caps of buttons to false
                        epdialog.getButton(AlertDialog.BUTTON_NEUTRAL).setAllCaps(false);
                        epdialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                        epdialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    }
                    else
                    {
                        //plot, do not prompt about the export file
                        replotFlag = 0;
                        launchIntent.putExtra("ntlonqp1fk5ae_settings_imported_file_name_bcp", exportFileName);
                        launchIntent.putExtra("ntlonqp1fk5ae_replot_graph_using_settings_saved_in_ext_storage_flag", replotFlag);
                        startActivity(launchIntent);
                    }
                }
                else if (hasMessageFlag == 1 && errorBarFlag == 0 && choiceOneA == 1)
                {
                    purchaseToast.setText(getString(R.string.t_apmp_g234_xxxx));
                    purchaseToast.show();
                }
                else if (hasMessageFlag == 0 && errorBarFlag == 1 && choiceOneB == 1)
                {
                    purchaseToast.setText(getString(R.string.t_apmp_g234a_xxxx));
                    purchaseToast.show();
                }
                else if (hasMessageFlag == 1 && errorBarFlag == 1 && (choiceOneA == 1 || choiceOneB == 1))
                {
                    purchaseToast.setText(getString(R.string.t_apmp_g234c_xxxx));
                    purchaseToast.show();
                }
            }
            catch(NumberFormatException ne)
            {
                purchaseToast.setText(getString(R.string.t_deo_14_xxxx));
                purchaseToast.show();
            }

        }
    };

    //Listener for Generate Plot Button
    View.OnClickListener generateListener = new View.OnClickListener()
    {
        public void onClick(View view)
        {
            openPlotActivity();
        }
    };

    //Listener for Advanced Options Checkbox Button
    View.OnClickListener optionsToggleListener = new View.OnClickListener()
    {
        public void onClick(View view)
        {
            if (((CheckBox) view).isChecked())
            {
                dataTable.setVisibility(View.VISIBLE);
                // inputIndex mirrors the table state: 1 while it is visible, 0 while it is gone.
                inputIndex = 1;

                // Focus is cleared so a previously focused field does not compete with the panel
                // for the scroll position.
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
                        levelIndex = downPanel.getTop();
                        ViewParent p = downPanel.getParent();
                        // Focus is requested on the panel before scrolling so that the scroll view
                        // keeps the panel in view.
                        p.requestChildFocus(downPanel, downPanel);
                        scrollView.smoothScrollTo(0,levelIndex);
                    }
                }, 500L);

            }
            else
            {
                // Hide the soft keyboard
                InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

                dataTable.setVisibility(View.GONE);
                inputIndex = 0;
            }
        }
    };
}
