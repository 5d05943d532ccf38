package com.zenmevan.abhimon2ddataplotter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Activity that reads a data file from external storage and starts GraphActivity, passing the
 * data, titles, mode and purchase flags as intent extras.
 */
public class DataPlotterActivity extends Activity {

	int dep1buy;
	double[] series4YValues;
	int dep2buy;
	TextView messageText;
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
	Toast purchaseToast;
	LinearLayout fileLayout;
	String drawableName;
	LinearLayout introLayout;
	String fileNameText;
	String firstFileName;
	String loadedFileName;
	EditText fileNameEdit;
	Button openButton;
	TextView fileStatusText;
	String[] labelArray;
	LinearLayout optionsLayout;
	int bufferSize;
	TextView detailText;
	EditText et1;
	int labelMode;
	File exportFile;
	int rowCount;
	Intent plotIntent;
	EditText et2;
	String fileText;
	Button extraButton;
	EditText et3;
	int numColumns;
	int seriesCount;
	double[] xValues;
	TextView labelText;
	int selectedIndex;
	Button optionsButton;
	String series1Name;
	double[] yValues;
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
	String lineText;
	TextView instructionText;
	double[] series2XValues;
	int columnCount;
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
	int fileLoaded = 0;
	int lastSeries = 0;
	int storageAvailable = 0;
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
	int hasMessageFlag = 0;
	int errorBarFlagY = 0;
	String extraNote = " ";
	String exportFileName = " ";
	int plotWithErrorBars = 0;
	int choiceOneA = 0;
	int choiceOneB = 0;
	String tpath6 = " ";
	String exportName = " ";

	View.OnClickListener yrmentbtnlistener5 = new View.OnClickListener() {

		@Override
		public void onClick (View v) {
			// Since && binds tighter than ||, rssk runs only when lmabuy is 0 and some other flag
			// is 1, and rak only when lmabuy alone is 1. When all flags are 0, or lmabuy and
			// another flag are both 1, neither runs.
			if (lmabuy == 0 && (dep1buy == 1 || dep2buy == 1 || dep3buy == 1 || mvabuy == 1 || mvbbuy == 1 || mvcbuy == 1 || mvdbuy == 1)) {
				rssk();
			}

			else if (lmabuy == 1 && dep1buy == 0 && dep2buy == 0 && dep3buy == 0 && mvabuy == 0 && mvbbuy == 0 && mvcbuy == 0 && mvdbuy == 0) {
				rak();
			}

			prepareExport();

			// export only when no chosen option is locked
			if (hasMessageFlag == 0 && errorBarFlagY == 0 || hasMessageFlag == 1 && errorBarFlagY == 0 && choiceOneA == 0 || hasMessageFlag == 0 && errorBarFlagY == 1 && choiceOneB == 0 || hasMessageFlag == 1 && errorBarFlagY == 1 && choiceOneA == 0 && choiceOneB == 0) {
				exportFileName = getString(R.string.gc_apmp_497_xxxx) + extraNote;

				String spath = Environment.getExternalStorageDirectory().getPath();

				if (spath.substring(spath.length() - 1) == "/")
					exportFile = new File (spath + getString(R.string.gc_1111_xxxx) + exportFileName);
				else
					exportFile = new File (spath + getString(R.string.gc_111_xxxx) + exportFileName);
				// Reset so that the plot opens only if verifyPackageLite sets the value to 1.
				bufferSize = 0;
				verifyPackageLite();

				if (bufferSize == 1)
					openPlotActivity();

				else {
					// Shown whenever verifyPackageLite leaves bufferSize at anything but 1.
					purchaseToast.setText(getString(R.string.t_deo_ma_apmp_51_xxxx, tpath6, exportName));
					purchaseToast.show();
				}
			}

			if (hasMessageFlag == 1 && errorBarFlagY == 0 && choiceOneA == 1) {
				purchaseToast.setText(getString(R.string.t_apmp_g234_xxxx));
				purchaseToast.show();
			}
			else if (hasMessageFlag == 0 && errorBarFlagY == 1 && choiceOneB == 1) {
				purchaseToast.setText(getString(R.string.t_apmp_g234a_xxxx));
				purchaseToast.show();
			}
			else if (hasMessageFlag == 1 && errorBarFlagY == 1 && (choiceOneA == 1 || choiceOneB == 1)) {
				purchaseToast.setText(getString(R.string.t_apmp_g234c_xxxx));
				purchaseToast.show();
			}
		}
	};

	/**
	 * Shows a toast only for the com.example.plotter package, and only when lmabuy is 0 and
	 * another purchase flag is 1.
	 */
	View.OnClickListener lockedFeatureListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (packageni.matches("com.example.plotter")) {
				if (lmabuy == 0 && (dep1buy == 1 || dep2buy == 1 || dep3buy == 1 || mvabuy == 1 || mvbbuy == 1 || mvcbuy == 1 || mvdbuy == 1)) {
					purchaseToast.setText(getString(R.string.t_deo_16_xxxx));
					purchaseToast.show();
				}
			}
		}
	};

	private TextWatcher graphTitleWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable editable) {
			graphTitle = et1.getText().toString();
			updateTitles();
			// && binds tighter than ||, so lmabuy counts only with multiSeries == 1. This same
			// condition decides in openPlotActivity whether the saved titles are sent.
			if (dep1buy == 1 || dep2buy == 1 || dep3buy == 1 || mvabuy == 1 || mvbbuy == 1 || mvcbuy == 1 || mvdbuy == 1 || lmabuy == 1 && multiSeries == 1) {
				savedGraphTitle = graphTitle;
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
			yAxisTitle = et2.getText().toString();
			updateTitles();
			if (dep1buy == 1 || dep2buy == 1 || dep3buy == 1 || mvabuy == 1 || mvbbuy == 1 || mvcbuy == 1 || mvdbuy == 1 || lmabuy == 1 && multiSeries == 1) {
				savedYAxisTitle = yAxisTitle;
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
			xAxisTitle = et3.getText().toString();
			updateTitles();
			if (dep1buy == 1 || dep2buy == 1 || dep3buy == 1 || mvabuy == 1 || mvbbuy == 1 || mvcbuy == 1 || mvdbuy == 1 || lmabuy == 1 && multiSeries == 1) {
				savedXAxisTitle = xAxisTitle;
			}
		}

		@Override
		public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
	};

	// converts density-independent pixels to pixels
	public static int dpToPx(float dp, Context context) {
		// Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating; e.g. 3
		// dp at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
	}

	/**
	 * Returns to basic single-column loading. It clears the loaded data and every load flag, and
	 * hides the option and continue controls.
	 */
	void showBasicLoader() {
		if (dataMode == 0) {
			// Both data modes select spinner entry 2; mode 1 also adds its own info line.
			typeSpinner.setSelection(2);
		}
		else if (dataMode == 1) {
			typeSpinner.setSelection(2);
			if (dataMode == 1) {
				infoText.setText(getResources().getString(R.string.d2wa_14c_xxxx) + "\n");
			}
		}
		singleColumn = 1;
		multiSeries = 0;
		fileLoaded = 0;
		loadError = 0;
		lastSeries = 0;
		yOption = 0;
		zOption = 0;
		extraOption = 0;
		clearData();
		messageText.setText("");
		messageText.setVisibility(View.GONE);
		modeBasic = 1;
		modeColumns = 0;
		modeErrors = 0;
		firstRun = 0;
		fileChosen = 0;
		optionsLayout.setVisibility(View.GONE);
		loadedText.setVisibility(View.GONE);
		optionsButton.setVisibility(View.GONE);
		continueButton.setVisibility(View.GONE);
		extraButton.setVisibility(View.GONE);
		if (packageni.matches("com.example.plotter")) {
			if (lmabuy == 0 && (dep1buy == 1 || dep2buy == 1 || dep3buy == 1 || mvabuy == 1 || mvbbuy == 1 || mvcbuy == 1 || mvdbuy == 1)) {
				introLayout.setVisibility(View.GONE);
				fileLayout.setVisibility(View.VISIBLE);
				openButton.setVisibility(View.VISIBLE);
				browseButton.setVisibility(View.VISIBLE);
				// Browse and the file name field stay visible but disabled and greyed out.
				browseButton.setEnabled(false);
				browseButton.setTextColor(Color.parseColor("#999999"));
				fileNameEdit.setEnabled(false);
				fileNameEdit.setTextColor(Color.parseColor("#999999"));
				// hint depends on the decimal separator and the data mode
				if (String.valueOf(decimalSeparator).equals(".")) {
					if (dataMode == 0)
						hintText.setText(getString(R.string.deo_28_xxxx));
					else if (dataMode == 1)
						hintText.setText(getString(R.string.deo_28a_xxxx));
				}
				else if (String.valueOf(decimalSeparator).equals(",")) {
					if (dataMode == 0)
						hintText.setText(getString(R.string.deo_28__xxxx));
					else if (dataMode == 1)
						hintText.setText(getString(R.string.deo_28a__xxxx));
				}
				showPurchaseHint();
			}
			else if (lmabuy == 1) {
				introLayout.setVisibility(View.GONE);
				fileLayout.setVisibility(View.GONE);
				purchaseToast.setText(getString(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
				purchaseToast.show();
			}
		}
		else {
			packageni.matches("com.example.plotterlite");
		}
		loadedText.setVisibility(View.GONE);
		warningText.setVisibility(View.GONE);
		detailText.setVisibility(View.GONE);
		instructionText.setVisibility(View.VISIBLE);
		tipText.setVisibility(View.GONE);
		hintText.setVisibility(View.GONE);
	}

	/**
	 * Starts GraphActivity only if every series holds at most maxPoints points; otherwise it shows
	 * a toast instead.
	 */
	void openPlotActivity() {
		if (series1Count <= maxPoints && series2Count <= maxPoints && series3Count <= maxPoints && series4Count <= maxPoints && series5Count <= maxPoints) {
			try {
				plotIntent = new Intent(this, GraphActivity.class);
				plotIntent.putExtra("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag", plotWithErrorBars);
				plotIntent.putExtra("INTENT_MESSAGE_lq9mn8b7aju1a", dataMode);
				if (dataMode == 1) {
					plotIntent.putExtra("INTENT_MESSAGE_lq9mn8b7aju11a", labelMode);
					plotIntent.putExtra("INTENT_MESSAGE_kbc231wlod4", labelArray);
				}
				plotIntent.putExtra("INTENT_MESSAGE_lk7t13a1", hasMessageFlag);
				plotIntent.putExtra("INTENT_MESSAGE_bz6raa13a3", errorBarFlagY);
				plotIntent.putExtra("INTENT_MESSAGE_owplflda", lmabuy);
				plotIntent.putExtra("INTENT_MESSAGE_deplflex2", dep1buy);
				plotIntent.putExtra("INTENT_MESSAGE_deplflex1", dep2buy);
				plotIntent.putExtra("INTENT_MESSAGE_deplflex3", dep3buy);
				plotIntent.putExtra("INTENT_MESSAGE_lqcvrkayz114", mvabuy);
				plotIntent.putExtra("INTENT_MESSAGE_lqcvrkayz115", mvbbuy);
				plotIntent.putExtra("INTENT_MESSAGE_lqcvrkayz116", mvcbuy);
				plotIntent.putExtra("INTENT_MESSAGE_lq29s4ccxxz1", mvdbuy);
				plotIntent.putExtra("INTENT_MESSAGE_drawable_name", drawableName);
				// This writes multiSeries itself, so the field stays 0 after this call.
				if (forceSingle == 1) {
					multiSeries = 0;
				}
				plotIntent.putExtra("INTENT_MESSAGE_zdo6rrtt2", multiSeries);
				plotIntent.putExtra("ntlj2qp2fk5ae", 0);
				// fall back to default titles when left blank
				if (graphTitle.trim().isEmpty()) {
					graphTitle = getString(R.string.gc_134_xxxx);
				}
				if (yAxisTitle.trim().isEmpty()) {
					if (dataMode == 0)
						yAxisTitle = getString(R.string.deo_10_xxxx);
					else if (dataMode == 1)
						yAxisTitle = getString(R.string.deo_11a_xxxx);
				}
				if (xAxisTitle.trim().isEmpty()) {
					xAxisTitle = getString(R.string.deo_12_xxxx);
				}
				plotIntent.putExtra("INTENT_MESSAGE_grstca", graphTitle);
				plotIntent.putExtra("INTENT_MESSAGE_ystla", yAxisTitle);
				plotIntent.putExtra("INTENT_MESSAGE_xstla", xAxisTitle);
				if (dep1buy == 1 || dep2buy == 1 || dep3buy == 1 || mvabuy == 1 || mvbbuy == 1 || mvcbuy == 1 || mvdbuy == 1 || lmabuy == 1 && multiSeries == 1) {
					plotIntent.putExtra("INTENT_MESSAGE_slau5kk", savedGraphTitle);
					plotIntent.putExtra("INTENT_MESSAGE_slau6kk", savedYAxisTitle);
					plotIntent.putExtra("INTENT_MESSAGE_slau7kk", savedXAxisTitle);
					// The series blocks are cumulative: a count of n sends series 1 to n. A count
					// outside 1 to 5 sends no series data.
					plotIntent.putExtra("INTENT_MESSAGE_slau40kk", seriesCount);
					if (seriesCount == 1 || seriesCount == 2 || seriesCount == 3 || seriesCount == 4 || seriesCount == 5) {
						plotIntent.putExtra("INTENT_MESSAGE_s1shg2as", series1Name);
						plotIntent.putExtra("INTENT_MESSAGE_s2shg4as", series1Count);
						plotIntent.putExtra("INTENT_MESSAGE_s3shg2as", series1XValues);
						plotIntent.putExtra("INTENT_MESSAGE_s4shg2as", series1YValues);
					}
					if (seriesCount == 2 || seriesCount == 3 || seriesCount == 4 || seriesCount == 5) {
						plotIntent.putExtra("INTENT_MESSAGE_s1shg3as", series2Name);
						plotIntent.putExtra("INTENT_MESSAGE_s2shg3as", series2Count);
						plotIntent.putExtra("INTENT_MESSAGE_s3shg3as", series2XValues);
						plotIntent.putExtra("INTENT_MESSAGE_s4shg3as", series2YValues);
					}
					if (seriesCount == 3 || seriesCount == 4 || seriesCount == 5) {
						plotIntent.putExtra("INTENT_MESSAGE_s1shg4as", series3Name);
						plotIntent.putExtra("INTENT_MESSAGE_s2shg2as", series3Count);
						plotIntent.putExtra("INTENT_MESSAGE_s3shg4as", series3XValues);
						plotIntent.putExtra("INTENT_MESSAGE_s4shg4as", series3YValues);
					}
					if (seriesCount == 4 || seriesCount == 5) {
						plotIntent.putExtra("INTENT_MESSAGE_s1shg1as", series4Name);
						plotIntent.putExtra("INTENT_MESSAGE_s2shg1as", series4Count);
						plotIntent.putExtra("INTENT_MESSAGE_s3shg1as", series4XValues);
						plotIntent.putExtra("INTENT_MESSAGE_s4shg1as", series4YValues);
					}
					if (seriesCount == 5) {
						plotIntent.putExtra("INTENT_MESSAGE_s1shg6as", series5Name);
						plotIntent.putExtra("INTENT_MESSAGE_s2shg6as", series5Count);
						plotIntent.putExtra("INTENT_MESSAGE_s3shg6as", series5XValues);
						plotIntent.putExtra("INTENT_MESSAGE_s4shg6as", series5YValues);
					}
				}
				startActivity(plotIntent);
			} catch (NumberFormatException e) {}
		}
		else {
			purchaseToast.setText(getString(R.string.t_deo_15_xxxx));
			purchaseToast.show();
		}
	}

	/**
	 * Reads the typed name, checks storage, and runs the reader for the active mode. It then shows
	 * or hides controls based on fileLoaded, loadError and lastSeries.
	 */
	void processFileName() {
		final File storageDir = Environment.getExternalStorageDirectory();
		checkStorage();
		if (storageAvailable == 1) {
			fileChosen = 1;
			fileNameText = String.valueOf(fileNameEdit.getText());
			// Splits on a literal dot and takes the last part as the extension. A name with no dot
			// is taken whole, e.g. "data.csv" gives "csv".
			String[] parts = fileNameText.split("\\.");
			String extension = parts[parts.length - 1];
			// The match is case-insensitive and must cover the whole extension, so "CSV" passes
			// and "csv2" does not.
			if (extension != null && extension.matches("(?i)dat|csv|tsv|txt")) {
				validExtension = 1;
				// The first file name is recorded only when lmabuy is the only flag set.
				if (lmabuy == 1 && dep1buy == 0 && dep2buy == 0 && dep3buy == 0 && mvabuy == 0 && mvbbuy == 0 && mvcbuy == 0 && mvdbuy == 0) {
					firstFileName = fileNameText;
				}
				// read the file according to the chosen layout and data mode
				if (modeColumns == 1) {
					singleColumn = 0;
					readColumnsFile();
				}
				else if (modeErrors == 1) {
					singleColumn = 0;
					if (dataMode == 0)
						readErrorFile();
					else if (dataMode == 1)
						readDateErrorFile();
				}
				else if (modeBasic == 1) {
					singleColumn = 1;
					if (dataMode == 0)
						readBasicFile();
					else if (dataMode == 1)
						readDateBasicFile();
				}
				if (fileLoaded == 1) {
					loadedFileName = fileNameText;
					if (modeBasic == 1) {
						// Basic mode opens plot options only with at least two columns and no load
						// error; otherwise extraNote goes back to " ".
						if (loadError != 0 || numColumns < 2) {
							extraNote = " ";
						}
						else {
							extraNote = loadedFileName;
							fileNameEdit.setEnabled(false);
							openButton.setVisibility(View.GONE);
							browseButton.setVisibility(View.GONE);
							showPlotOptions();
							optionsButton.setVisibility(View.GONE);
							continueButton.setVisibility(View.GONE);
						}
					}
					else if (modeColumns == 1 || modeErrors == 1) {
						if (loadError == 0) {
							extraNote = loadedFileName;
							loadedText.setVisibility(View.VISIBLE);
							// lastSeries 0 hides the type spinner and shows the options and
							// continue buttons; 1 hides both buttons.
							if (lastSeries == 0) {
								spinnerLabel.setVisibility(View.GONE);
								typeSpinner.setVisibility(View.GONE);
								optionsButton.setVisibility(View.VISIBLE);
								continueButton.setVisibility(View.VISIBLE);
							}
							else if (lastSeries == 1) {
								optionsButton.setVisibility(View.GONE);
								continueButton.setVisibility(View.GONE);
							}
						}
						else if (loadError == 1) {
							extraNote = " ";
							optionsButton.setVisibility(View.GONE);
							continueButton.setVisibility(View.GONE);
						}
					}
					// loadedText is shown whenever fileLoaded is 1, even after a load error.
					loadedText.setVisibility(View.VISIBLE);
					warningText.setVisibility(View.GONE);
					detailText.setVisibility(View.GONE);
					instructionText.setVisibility(View.VISIBLE);
					tipText.setVisibility(View.GONE);
					hintText.setVisibility(View.GONE);
				}
				else {
					extraNote = " ";
					loadedText.setVisibility(View.GONE);
					warningText.setVisibility(View.GONE);
					detailText.setVisibility(View.GONE);
					instructionText.setVisibility(View.VISIBLE);
					tipText.setVisibility(View.GONE);
					hintText.setVisibility(View.GONE);
					optionsButton.setVisibility(View.GONE);
					continueButton.setVisibility(View.GONE);
				}
			}
			else {
				extraNote = " ";
				validExtension = 0;
				fileStatusText.setVisibility(View.GONE);
				// A non-blank name gets the wrong-extension message; a blank one gets the
				// empty-name message.
				if (fileNameText != "" && !fileNameText.matches("\\s*"))
					fileToast.setText(getString(R.string.t_deo_1_xxxx));
				else
					fileToast.setText(getString(R.string.t_deo_1a_xxxx));
				fileToast.show();
			}
		}
		else {
			extraNote = " ";
			fileStatusText.setVisibility(View.GONE);
			// The toast is posted 200 ms later on this thread's looper. storageDir is final so the
			// Runnable can read it.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					purchaseToast.setText(getString(R.string.t_deo_2_xxxx)
							+ storageDir.getAbsolutePath()
							+ getString(R.string.t_deo_3_xxxx));
					purchaseToast.show();
				}
			}, 200L);
		}
	}
}
