/*
 * Drives a start-screen Activity where the user picks a plot mode and sees a preview. From there
 * it launches DataPlotterActivity, DataEntryActivity, BTY2mg or GUAZ2u with extras built from its
 * fields. onCreate reads the four mode flags and the theme name from one SharedPreferences file
 * and derives pixel text sizes from the screen diagonal. It then looks up, styles and wires the
 * views, and reads the saved instance state, when present, near the end. The mode flags
 * (timeSeriesMode, errorBarMode, xLogMode, yLogMode) and the plot options (ownDataMode, the
 * exampleSet fields, logScaleExample) are shared by the radio and spinner listeners, the apply
 * methods and the launch methods, which choose spinner items, preview drawables and extras from
 * them. Delayed hints go through the handler and pendingHint fields, so onPause can drop the
 * pending ones and cancel the toasts.
 */
package com.zenmevan.abhimon2ddataplotter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GRRe7u extends Activity {
	
/**
 * One SharedPreferences file, "lktyq644a", opened in private mode. onCreate fetches it again
 * before each read, but every fetch names the same file. It holds the four mode flags, a date
 * format index and the theme name; the mode listener, the apply methods and the theme popup write
 * values back with commit.
 */
SharedPreferences prefs;

/**
 * messageToast and hintToast are long toasts made once in onCreate. Callers set new text on the
 * same instance and show it again, and onPause cancels both.
 */
Toast messageToast;
Toast hintToast;

Button plotButton;
Button expandButton;
Button collapseButton;
Button dateFormatButton;
Button showToolsButton;
Button hideToolsButton;
Button dataFilesButton;

char decimalSeparator;	

/**
 * Text sizes in pixels, computed in onCreate as a fraction of the shorter screen side, with
 * smaller fractions for larger diagonals. Every setTextSize call that uses them passes
 * COMPLEX_UNIT_PX, so no further density scaling is applied.
 */
float bodyTextSize;
float radioTextSize;
float captionTextSize;
float buttonTextSize;	
float copyrightTextSize;

/**
 * Scratch holder for the last getIdentifier result, overwritten at each lookup. getIdentifier
 * returns 0 when the name is not found, and setBackgroundResource(0) removes the view's
 * background.
 */
int drawableId=0;

int smallStep=5;
int mediumStep=10;
int largeStep=25;

/**
 * The four mode flags are 0 or 1 and together select the mode. All 0 is the plain XY plot,
 * errorBarMode 1 is the error-bar mode, timeSeriesMode 1 is the time-series mode, and xLogMode or
 * yLogMode 1 (one or both) is the log-scale mode. The mode chains in this class test only these
 * combinations; one such as timeSeriesMode and errorBarMode both 1 matches no branch.
 */
int timeSeriesMode=0;

int errorBarMode=0;

int xLogMode=0;

int yLogMode=0;

/**
 * Resource name for the preview image. getIdentifier is called with a null type, so the name
 * carries its own drawable type prefix. It is reset to a single space before each choice, and a
 * name with no matching drawable makes getIdentifier return 0.
 */
String drawableName=" ";

/**
 * 0 while toolsLayout is hidden and 1 while it is shown. It is saved in onSaveInstanceState and
 * read back at the end of onCreate.
 */
int toolsShown=0;

// plot settings passed on to the plotting activities

int ownDataMode=1;
/**
 * Plot options sent as extras to DataPlotterActivity and DataEntryActivity. In this class
 * applyExampleSet1 is the only code that turns one on (exampleSet1 1 with ownDataMode 0).
 * resetSettings and applyOwnData return them to ownDataMode 1 and the rest 0, and a restored
 * instance state can bring back any saved values.
 */
int exampleSet1=0;
int exampleSet2=0;
int exampleSet3=0;
int exampleSet4=0;
int exampleSet5=0;
int exampleSet6=0;
/**
 * When this is 1 under the plotter package, the plot button and the double tap show a hint instead
 * of launching. In log-scale modes startPlotActivity sends it in exampleSet1's slot and the other
 * way round.
 */
int logScaleExample=0;

// Time Series mode

	List<SimpleDateFormat> dateFormats;
	String[] dateFormatLabels;
	String[] dateFormatPatterns;

	/**
	 * The active formatter, always taken from dateFormats by index. onCreate makes the one picked
	 * by dateFormatIndex non-lenient. The time-series branches of applyOwnData and
	 * applyExampleSet1 pick from the list again.
	 */
	SimpleDateFormat dateFormat;

	/**
	 * Index shared by dateFormats and dateFormatLabels. It starts at 0 and is replaced by the
	 * stored preference if one exists, by the saved instance state on restore, and by the matching
	 * label in applyExampleSet1. startPlotActivity sends it only in the time-series mode.
	 */
	int dateFormatIndex;
	
	int savedDateFormatIndex;

/**
 * Reuses convertView when one is given; otherwise it inflates android.R.layout.simple_spinner_item
 * for both the closed view and the drop-down rows, and shows the item's text in it.
 */
public class SpinnerAdapter extends ArrayAdapter<String>{
		Context context;
		/**
		 * The resourceId goes to ArrayAdapter, but both overridden view methods inflate
		 * android.R.layout.simple_spinner_item themselves. The items array is the list of labels
		 * the spinner shows, one row per entry.
		 */
		public SpinnerAdapter(Context context, int resourceId, String[] items) {
			super(context, resourceId, items);
			this.context = context;
		}
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
			}
			// convertView may be a recycled row that still shows an earlier label, so the text is
			// set on every call, not only after inflating.
			TextView textView = convertView.findViewById(android.R.id.text1);
			textView.setText(getItem(position));

			if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
				
			}
			return convertView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
			}
			((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position));

			if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
				
			}

			return convertView;
		}
	}

	/**
	 * Replaced whenever the mode changes, using the item array for that mode. onCreate, the XY
	 * branch of the mode listener and the three log-scale apply methods each build a new one
	 * before calling spinner.setAdapter.
	 */
	SpinnerAdapter spinnerAdapter;

	Intent plotIntent;
	Intent dataEntryIntent;
	Intent formulaIntent;

// GUI screen components 

	RelativeLayout rootLayout;
	
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	LinearLayout bannerLayout;
	
	ScrollView scrollView;
	
	LinearLayout infoLayout;
	
	LinearLayout spinnerLayout;
	
	LinearLayout dateFormatLayout;
	LinearLayout logScaleLayout;
	LinearLayout modeLayout;	
	LinearLayout contentLayout;	

	LinearLayout plotToolsLayout;
	
	ImageView ownDataImage;
	ImageView exampleImage;
	ImageView imageView3;
	ImageView imageView4;
	ImageView imageView5;
	ImageView imageView6;
	ImageView imageView7;
	ImageView imageView8;

	RadioGroup modeGroup;
	RadioGroup logScaleGroup;
	
	RadioButton xyPlotRadio;
	RadioButton errorBarRadio;
	RadioButton timeSeriesRadio;
	RadioButton logScaleRadio;
	
	RadioButton xLogRadio;
	RadioButton yLogRadio;
	RadioButton xyLogRadio;
	
	RadioGroup plotToolsGroup;
	RadioButton quickPlotRadio;
	RadioButton gaugeRadio;

	/**
	 * Target of the delayed focus requests made after a blocked mode choice; its click opens
	 * GUAZ2u.
	 */
	Button upgradeInfoButton;
	
	Button upgradeButton;
	
	Button showFaqButton;	
	
	LinearLayout formulaLayout;
	
	LinearLayout toolsLayout;
	LinearLayout faqLayout;
	
	TextView faqView;
	TextView toolsHintView;

	TextView hintView;
	TextView moreInfoView;
	TextView quickPlotDescriptionView;
	TextView formulaDescriptionView;
	TextView helpTextView;
	
	EditText dateFormatField;

	Button hideFaqButton;	
	Button themeButton;
	
	TextView infoView;

	/**
	 * Shared target for the scroll helpers. Each layout callback writes the top of its layout
	 * here, and the delayed animation reads the field 750 ms later. If two helpers run close
	 * together, the later write decides where both animations go.
	 */
	int scrollTarget;

	Spinner spinner;
	
	RadioButton formulaRadio;
	
	TextView titleView;

	TextView copyrightView;

	String[] defaultSpinnerItems;

	Button showMoreButton;
	
	String[] logScaleItems;
	
	 /**
	  * Spinner position. It is reset to 0 whenever a new adapter is set, read from the spinner in
	  * onSaveInstanceState and read back from the saved state in onCreate.
	  */
	 int spinnerSelection=0;

	 /**
	  * Window size in pixels from measureScreenInches; onCreate compares the two to tell portrait
	  * from landscape when choosing text sizes. screenWidth and screenHeight come from the same
	  * default display metrics through measureScreenDensity and decide between the portrait and
	  * landscape preview images.
	  */
	 float screenHeightPx;
	 float screenWidthPx;
	 
	 /**
	  * 1 while a log-scale mode is applied and 0 otherwise. It is kept across recreation through
	  * the instance state.
	  */
	 int logModeActive=0;
	 
	 float screenHeightInches;
	 float screenWidthInches;

	 float density;	 	 	 

	 /**
	  * Screen diagonal in inches from measureScreenDensity. onCreate uses it to pick one of three
	  * text-size bands: up to 6.5, above 6.5 up to 9.0, and above 9.0.
	  */
	 double diagonalInches;
	 	
	 double widthInches;
	 double heightInches;

	 int densityDpi;	 
	 
	 int screenWidth;
	 int screenHeight;

	/**
	 * Set to 1 by the spinner's touch listener and back to 0 whenever code changes the mode or the
	 * adapter. onItemSelected acts only while it is 1, so selections fired by setAdapter or
	 * setSelection(0) from code do not run applyOwnData or applyExampleSet1.
	 */
	int spinnerTouched=0;

	/**
	 * Filled from getPackageName in onCreate. Each packageName.matches call tests the whole string
	 * against a regular expression, in which every dot matches any single character.
	 */
	String packageName;

	/**
	 * Drawable name used as the background of the themed views, and passed to the other activities
	 * as INTENT_MESSAGE_drawable_name. The plotter package starts with gradient_theme_colour_5. A
	 * stored preference replaces it, and the theme popup changes and stores it.
	 */
	String themeName;

	/**
	 * Filled by a Runnable posted to rootLayout in onCreate. The Runnable runs after the view is
	 * attached, when the window frame and the content view's top have values.
	 */
	int statusBarHeight;
	int actionBarHeight;

	/**
	 * Reads the default locale's decimal separator through NumberFormat. When the instance is a
	 * DecimalFormat, the separator comes from its DecimalFormatSymbols, for example ',' in a
	 * German locale and '.' in an English one.
	 */
	void readDecimalSeparator(){
		NumberFormat nf = NumberFormat.getInstance();
		if (nf instanceof DecimalFormat){
			DecimalFormat df = (DecimalFormat)nf;
			decimalSeparator = df.getDecimalFormatSymbols().getDecimalSeparator();
		}
	}

	// This function allows to convert dp to pixels
	public static int dpToPx(float dp, Context context){
		return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
	
	/**
	 * handler holds the Handler that the latest delayed hint was posted on, and pendingHint holds
	 * that hint. Several methods replace handler with a new instance before posting. onPause
	 * removes callbacks only from whichever instance is stored at that moment.
	 */
	Handler handler;
	Runnable pendingHint;
	
	/**
	 * themeHintToast and centeredToast are created centred in onCreate. themeHintToast carries the
	 * delayed theme hint posted at the end of a fresh start, and onPause cancels both.
	 */
	Toast themeHintToast;
	Toast centeredToast;
	
	/**
	 * Builds a fresh Intent for DataPlotterActivity from the mode flags, plot options and theme
	 * name, and starts it. Both callers, plotClickListener and the double tap, reach it through a
	 * 100 ms delayed Runnable, and only when timeSeriesMode and errorBarMode are both 0.
	 */
	void startPlotActivity(){		
			
		try {
		
			// Builds the extras for the plot screen from the current fields. The time-series index
			// is sent only when timeSeriesMode is 1.
			plotIntent = new Intent(this, DataPlotterActivity.class);
			
			plotIntent.putExtra("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag", errorBarMode);
						
			plotIntent.putExtra("INTENT_MESSAGE_lq9mn8b7aju1a", timeSeriesMode);
			if(timeSeriesMode==1) { plotIntent.putExtra("INTENT_MESSAGE_lq9mn8b7aju11a", dateFormatIndex);}
			plotIntent.putExtra("INTENT_MESSAGE_lk7t13a1",xLogMode); 
			plotIntent.putExtra("INTENT_MESSAGE_bz6raa13a3", yLogMode);

			// In log-scale modes the two settings are sent exchanged. The swap acts on copies, so
			// the fields keep their values and every launch sends the same order.
			int sentExampleSet1=exampleSet1, sentLogScaleExample=logScaleExample;
			// Example: with xLogMode 1, exampleSet1 0 and logScaleExample 1,
			// INTENT_MESSAGE_deplflex2 carries 1 and INTENT_MESSAGE_lq29s4ccxxz1 carries 0. With
			// both log flags 0, each value goes out under its own key.
			if(xLogMode==1 || yLogMode==1){ sentExampleSet1=logScaleExample;sentLogScaleExample=exampleSet1;}

			plotIntent.putExtra("INTENT_MESSAGE_deplflex2", sentExampleSet1);
			plotIntent.putExtra("INTENT_MESSAGE_deplflex1", exampleSet2);
			plotIntent.putExtra("INTENT_MESSAGE_deplflex3", exampleSet3);

			plotIntent.putExtra("INTENT_MESSAGE_owplflda", ownDataMode);
			plotIntent.putExtra("INTENT_MESSAGE_lqcvrkayz114", exampleSet4);
			plotIntent.putExtra("INTENT_MESSAGE_lqcvrkayz115", exampleSet5);
			plotIntent.putExtra("INTENT_MESSAGE_lqcvrkayz116", exampleSet6);
			plotIntent.putExtra("INTENT_MESSAGE_lq29s4ccxxz1", sentLogScaleExample);
			
			// Every launch in this class sends the theme drawable name under this same key.
			plotIntent.putExtra("INTENT_MESSAGE_drawable_name", themeName);

			startActivity(plotIntent);
			
		} catch(NumberFormatException e) {
			
		}	
		
	}

	void onDateFormatClicked(){
		
		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		}
				
	}

	void onHintClicked(){
		
		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		}
		
	}

	/**
	 * Must run after dateFormatPatterns is loaded and before any dateFormats.get; onCreate calls
	 * it once, right after reading the two string arrays. A pattern that SimpleDateFormat rejects
	 * makes its constructor throw IllegalArgumentException, which stops onCreate.
	 */
	public void buildDateFormats() {
		
		dateFormats = new ArrayList<SimpleDateFormat>();

        // One formatter per pattern in the default locale. List positions match
        // dateFormatPatterns, and by index dateFormatLabels. An empty pattern array gives an empty
        // list.
        for (int i = 0; i < dateFormatPatterns.length; i++) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatPatterns[i], Locale.getDefault());
            dateFormats.add(sdf);
        }

	}

	/**
	 * Scrolls the page so spinnerLayout's top reaches the top of scrollView. Focus is cleared
	 * first. A global layout listener then waits for the next layout pass, reads spinnerLayout's
	 * top, and after 750 ms animates scrollY to it over 500 ms.
	 */
	void scrollToSpinner(){
		
		View focusedView = this.getCurrentFocus();   
		if(focusedView!=null) focusedView.clearFocus();
		
		spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				// getTop is read inside the layout callback because it holds the laid-out position
				// only once layout has run.
				scrollTarget = spinnerLayout.getTop();
				new Handler().postDelayed(
					new Runnable() {
						public void run() {

							// ObjectAnimator animates scrollY from its current value to
							// scrollTarget, calling setScrollY on each frame.
							ObjectAnimator.ofInt(scrollView, "scrollY",  scrollTarget).setDuration(500).start();
						}
					}, 750L);
				
				// Removing the listener in its first call keeps later layout passes, such as those
				// after visibility changes, from starting the scroll again.
				spinnerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
	}
		
	/**
	 * Same delayed scroll as scrollToSpinner, aimed at contentLayout's top and run only under the
	 * plotter package; it does not clear focus first.
	 */
	void scrollToContent(){

		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
			contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {

					scrollTarget = contentLayout.getTop();
					new Handler().postDelayed(
						new Runnable() {
							public void run() {

								ObjectAnimator.ofInt(scrollView, "scrollY",  scrollTarget).setDuration(500).start();

							}
						}, 750L);
						
					contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			});
		}	
	
	}
	
	/**
	 * Clears focus, then under the plotter package waits for a layout pass and scrolls to
	 * contentLayout. onCreate calls it on a fresh start in the plain XY mode, right after setting
	 * the preview image.
	 */
	void scrollToImage(){
		
		View focusedView = this.getCurrentFocus();   
		if(focusedView!=null) focusedView.clearFocus();

		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {

		} else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
					
			// Waits on ownDataImage's layout but scrolls to contentLayout's top. The animation runs
			// for 750 ms after a 750 ms delay.
			ownDataImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {

					scrollTarget = contentLayout.getTop();
					new Handler().postDelayed(
						new Runnable() {
							public void run() {

								ObjectAnimator.ofInt(scrollView, "scrollY",  scrollTarget).setDuration(750).start();

							}
						}, 750L);
						
						contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					}
				});
		
		}	
	
	}

	/**
	 * Same as scrollToSpinner except that the animation runs 750 ms instead of 500 ms. The
	 * time-series branch of applyExampleSet1 uses it after moving focus to dateFormatLayout.
	 */
	void scrollToSpinnerSlowly(){
	
		View focusedView = this.getCurrentFocus();   
		if(focusedView!=null) focusedView.clearFocus();
		spinner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				scrollTarget = spinnerLayout.getTop();
				new Handler().postDelayed(
					new Runnable() {
						public void run() {

							ObjectAnimator.ofInt(scrollView, "scrollY",  scrollTarget).setDuration(750).start();

						}
					}, 750L);
					
					spinnerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
		 });
	
	}
	
	void onSpinnerOptionTwo(){

		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		} 
			
	}
	void onSpinnerOptionThree(){

		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		} 
			
	}
	
	void onSpinnerOptionFour(){

		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		} 
			
	}
	
	void onSpinnerOptionFive(){

		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		} 
			
	}
	
	void onSpinnerOptionSix(){

		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		} 
			
	}
	
	void onSpinnerOptionSeven(){

		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		}
			
	}

	// gesture detector ( double tap functionality )
	
	View.OnTouchListener imageTouchListener = new View.OnTouchListener() {

		// Double tap follows the same rules as plotClickListener: a plot launch in the plain mode,
		// a hint toast otherwise.
		private GestureDetector gestureDetector = new GestureDetector(getBaseContext(), new GestureDetector.SimpleOnGestureListener() {			
				@Override
				public boolean onDoubleTap(MotionEvent e) {
					
					// When logScaleExample is 1 under the plotter package, the hint is shown and no plot
					// is started.
					if(packageName.matches("com.zenmevan.abhimon2ddataplotter") && logScaleExample==1){
						
						hintToast.setText(getString(R.string.t_ma_3_xxxx));	
						hintToast.show();
						
					} else if(timeSeriesMode==0 && errorBarMode==0){
		
						// The plot starts 100 ms later on a new Handler rather than on the handler
						// field, so onPause does not remove this Runnable.
						new Handler().postDelayed(
							new Runnable() {
								public void run() {
		
									startPlotActivity();
								}
							}, 100L);
		
					} else if(timeSeriesMode==0 && errorBarMode==1){

						if(packageName.matches("com.zenmevan.loggraphstudiotemp")){
							
						} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){
							
							hintToast.setText(getString(R.string.EB_t_ma_66_xxxx));
							hintToast.show();
		
						}
						
					} else if(timeSeriesMode==1 && errorBarMode==0){ 

						if(packageName.matches("com.zenmevan.loggraphstudiotemp")){
							
						} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){
							
							hintToast.setText(getString(R.string.t_ma_6_xxxx));
										
							hintToast.show();
								
						}
						
					}
					
					// SimpleOnGestureListener's own onDoubleTap returns false; onTouch below
					// consumes the events either way.
					return super.onDoubleTap(e);
				}			
		
			});
	
		// Every touch goes to the detector and is consumed by returning true. The detector needs
		// the ACTION_DOWN and the later events of both taps to recognise a double tap, and the
		// view only receives those later events when the down event is consumed.
		@Override
		public boolean onTouch(View v, MotionEvent event) {							
			gestureDetector.onTouchEvent(event);
			return true;
		}

	};
	
	// start button onClick handler 

	View.OnClickListener plotClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			// The combinations are checked in order. A logScaleExample of 1 under the plotter package
			// blocks every launch, and only timeSeriesMode 0 without error bars starts the plot activity.
			if(packageName.matches("com.zenmevan.abhimon2ddataplotter") && logScaleExample==1){
				
				hintToast.setText(getString(R.string.t_ma_3_xxxx));
				hintToast.show();
				
			} else
			if(timeSeriesMode==0 && errorBarMode==0){
				// Same 100 ms delayed start as the double tap, posted on a new Handler rather than
				// on the handler field.
				new Handler().postDelayed(
					new Runnable() {
						public void run() {
							startPlotActivity();
						}
					}, 100L);
			} else if(timeSeriesMode==0 && errorBarMode==1){
				
				if(packageName.matches("com.zenmevan.loggraphstudiotemp")){
					
				} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){
					
					hintToast.setText(getString(R.string.EB_t_ma_66_xxxx));
					hintToast.show();

				}
				
			} else if(timeSeriesMode==1 && errorBarMode==0){
				if(packageName.matches("com.zenmevan.loggraphstudiotemp")){
							
				} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){
							
					hintToast.setText(getString(R.string.t_ma_6_xxxx));
					hintToast.show();
								
				}
			}
			
		}
	};

	void onLayoutComplete(){
	
		if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		}

	}

	// shows the theme colour picker popup
	public void lkhjjw33a(View v){
		
		LayoutInflater inflater = (LayoutInflater) getBaseContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's layout_width and layout_height are not applied.
		// The popup takes its size from the constructor and from setWidth below.
		View layout = inflater.inflate(R.layout.n2vv6, null);
		
		final PopupWindow pw = new PopupWindow(layout, 
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Outside touches dismiss the popup, and focusable lets it take key input such as Back. A
		// background drawable, even a transparent one, is set because PopupWindow's outside-touch
		// handling on older platform versions needs one.
		pw.setOutsideTouchable(true);	
		pw.setFocusable(true);
		pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
		int heightPixels = this.getResources().getDisplayMetrics().heightPixels;

		// The width is 80% of the display width, truncated: on a 1080 px wide screen the popup is
		// 864 px wide.
		pw.setWidth((int)(widthPixels * 0.80f));
		
		TextView dialogTitle = layout.findViewById(R.id.nz123k23z);
		dialogTitle.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
		dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

		RadioGroup themeGroup = layout.findViewById(R.id.nz784k23z);										
		RadioButton themeRadio1 = layout.findViewById(R.id.nz785k23z);
		RadioButton themeRadio2 = layout.findViewById(R.id.nz783k23z);
		RadioButton themeRadio3 = layout.findViewById(R.id.nz786k23z);
		RadioButton themeRadio4 = layout.findViewById(R.id.nz787k23z);
		RadioButton themeRadio5 = layout.findViewById(R.id.nz788k23z);
		RadioButton themeRadio6 = layout.findViewById(R.id.nz789k23z);

		Button closeDialogButton = layout.findViewById(R.id.nz782k23z);
		closeDialogButton.setVisibility(View.VISIBLE);
				
		closeDialogButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		closeDialogButton.setTypeface(null, Typeface.BOLD);
		
		themeRadio1.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize);
		themeRadio2.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize);
		themeRadio3.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize);
		themeRadio4.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize);
		themeRadio5.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize);
		themeRadio6.setTextSize(TypedValue.COMPLEX_UNIT_PX, radioTextSize);
		
		// The six swatch backgrounds are looked up by name in this package's drawable resources. A
		// missing name gives id 0, which leaves that radio without a background.
		drawableId = getResources().getIdentifier("gradient_theme_colour_1", "drawable", getPackageName());
		themeRadio1.setBackgroundResource(drawableId);

		drawableId = getResources().getIdentifier("gradient_theme_colour_2", "drawable", getPackageName());
		themeRadio2.setBackgroundResource(drawableId);

		drawableId = getResources().getIdentifier("gradient_theme_colour_3", "drawable", getPackageName());
		themeRadio3.setBackgroundResource(drawableId);
		
		drawableId = getResources().getIdentifier("gradient_theme_colour_4", "drawable", getPackageName());
		themeRadio4.setBackgroundResource(drawableId);

		drawableId = getResources().getIdentifier("gradient_theme_colour_5", "drawable", getPackageName());
		themeRadio5.setBackgroundResource(drawableId);

		drawableId = getResources().getIdentifier("gradient_theme_colour_6", "drawable", getPackageName());
		themeRadio6.setBackgroundResource(drawableId);

		// remove focus to avoid scrolling
		View focusedView = this.getCurrentFocus();   
			if(focusedView!=null) focusedView.clearFocus();

		// The constant is on the left, so a null themeName matches nothing instead of throwing. A
		// name outside the six leaves every radio unchecked.
		if("gradient_theme_colour_1".equals(themeName)){
			themeRadio1.setChecked(true);
			// requestChildFocus asks the parent chain to bring the checked radio into view.
			themeRadio1.getParent().requestChildFocus(themeRadio1, themeRadio1);
		} else if("gradient_theme_colour_2".equals(themeName)){
			themeRadio2.setChecked(true);
			themeRadio2.getParent().requestChildFocus(themeRadio2, themeRadio2);
		} else if("gradient_theme_colour_3".equals(themeName)){
			themeRadio3.setChecked(true);
			themeRadio3.getParent().requestChildFocus(themeRadio3, themeRadio3);
		} else if("gradient_theme_colour_4".equals(themeName)){
			themeRadio4.setChecked(true);
			themeRadio4.getParent().requestChildFocus(themeRadio4, themeRadio4);
		} else if("gradient_theme_colour_5".equals(themeName)){
			themeRadio5.setChecked(true);
			themeRadio5.getParent().requestChildFocus(themeRadio5, themeRadio5);
		} else if("gradient_theme_colour_6".equals(themeName)){
			themeRadio6.setChecked(true);
			themeRadio6.getParent().requestChildFocus(themeRadio6, themeRadio6);
		}

		// The listener is set after the initial setChecked calls, so opening the popup neither
		// repaints the views nor rewrites the preference; only a later change does.
		themeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {					

				if(checkedId==R.id.nz785k23z){ 	
					themeName="gradient_theme_colour_1";
				} else if(checkedId==R.id.nz783k23z){ 				
					themeName="gradient_theme_colour_2";
				} else if(checkedId==R.id.nz786k23z){ 				
					themeName="gradient_theme_colour_3";
				} else if(checkedId==R.id.nz787k23z){ 				
					themeName="gradient_theme_colour_4";
				} else if(checkedId==R.id.nz788k23z){ 				
					themeName="gradient_theme_colour_5";
				} else if(checkedId==R.id.nz789k23z){ 				
					themeName="gradient_theme_colour_6";
				}

				// An unknown id leaves themeName unchanged, and the same name is looked up again.
				// The seven views below all get the same drawable.
				drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
			
				scrollView.setBackgroundResource(drawableId);
				infoView.setBackgroundResource(drawableId);								
				modeLayout.setBackgroundResource(drawableId);
				dateFormatLayout.setBackgroundResource(drawableId);		
				rootLayout.setBackgroundResource(drawableId);		
				plotToolsLayout.setBackgroundResource(drawableId);												
				formulaLayout.setBackgroundResource(drawableId);

				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("lktyq645a", themeName);
				// commit writes to storage before returning, on the UI thread.
				editor.commit();
			
			}
		});

		closeDialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pw.dismiss();
			}
		});

		pw.showAtLocation(layout, Gravity.CENTER, 0, 0);
	}

    @Override		
	public void onBackPressed() {

		String message = getString(R.string.datalossalert_5_xxxx);
	
		String positiveButtonText = getString(R.string.pu_ma_4_xxxx);
	
		String negativeButtonText = getString(R.string.pu_ma_5_xxxx);
	
		AlertDialog leaveDialog= new AlertDialog.Builder(GRRe7u.this)
				.setMessage(message)
				.setPositiveButton(positiveButtonText, 
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) { 
							
							// GRRe7u.super reaches Activity's implementation; calling this class's
							// onBackPressed here would show the dialog again.
							GRRe7u.super.onBackPressed();	
							
						}
				    }
				)
				.setNegativeButton(negativeButtonText, 
					new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) { 

						messageToast.setText(getString(R.string.contwork_xxxx));							
						messageToast.show();									

					}
				}).create();
	
			// Button styling waits for the show listener because AlertDialog creates its buttons
			// while it is being shown, and getButton returns null before that.
			leaveDialog.setOnShowListener(new DialogInterface.OnShowListener() {
				@Override
				public void onShow(DialogInterface dialog) {
					
				    AlertDialog alert = (AlertDialog) dialog;
	
				    Button positiveButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
					positiveButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
					positiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
				    
					Button negativeButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
					negativeButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
					negativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
	
				}
			});	
			
			leaveDialog.show();
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// setDefaultNightMode is a process-wide setting for AppCompat components, so it also
		// applies to the app's other AppCompat screens.
		AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		
		// requestWindowFeature must come before setContentView, or the framework throws. The
		// left-icon drawable can be set only after the content is installed.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.yrt16a);

		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.ic_launcher);

		packageName = getPackageName();
		
		readDecimalSeparator();

		prefs = getSharedPreferences("lktyq644a",MODE_PRIVATE);
		
		// Each flag keeps its field default of 0 when its key has never been written.
		if (prefs.contains("lq9mn8b7aju1a_key"))						
			timeSeriesMode = prefs.getInt("lq9mn8b7aju1a_key", 0);			

		prefs = getSharedPreferences("lktyq644a",MODE_PRIVATE);
		
		if (prefs.contains("a4hrtszxq2q"))						
			errorBarMode = prefs.getInt("a4hrtszxq2q", 0);			

		prefs = getSharedPreferences("lktyq644a",MODE_PRIVATE);
		
		if (prefs.contains("a4hrtszxq3r"))						
			xLogMode = prefs.getInt("a4hrtszxq3r", 0);			

		prefs = getSharedPreferences("lktyq644a",MODE_PRIVATE);
		
		if (prefs.contains("a4hrtszxq2r"))						
			yLogMode = prefs.getInt("a4hrtszxq2r", 0);			

		// At this point the plotter package is put into the plain XY mode, whatever was stored. A
		// restored instance state can still change the flags further down.
		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
			timeSeriesMode=0;
			errorBarMode=0;
			xLogMode=0;
			yLogMode=0;

		}

		dateFormatLabels = getResources().getStringArray(R.array.deo_4ccc_xxxx);
		dateFormatPatterns = getResources().getStringArray(R.array.deo_4cc_xxxx);
		buildDateFormats(); // Initialize formats one time

		dateFormatIndex=0;

		prefs = getSharedPreferences("lktyq644a",MODE_PRIVATE);
		
		// A stored index replaces 0, and savedDateFormatIndex keeps a separate copy of the stored
		// value.
		if (prefs.contains("lq9mn8b7aju13a")) {
			savedDateFormatIndex = prefs.getInt("lq9mn8b7aju13a", 0);			
			dateFormatIndex = savedDateFormatIndex;
		}

		// dateFormatIndex comes from preferences and must be within dateFormats. An index past the
		// end, or an empty pattern array, makes this get throw.
		dateFormat = dateFormats.get(dateFormatIndex);
		// Non-lenient parsing rejects out-of-range fields, such as a 13th month, instead of
		// rolling them into the next year.
		dateFormat.setLenient(false);

		// Keeps the soft keyboard hidden when the screen opens.
		this.getWindow().setSoftInputMode(
		WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
		themeName = "gradient_theme_colour_5";

		} else if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
			
		}

		prefs = getSharedPreferences("lktyq644a",MODE_PRIVATE);
		
		// A stored theme name replaces the package default.
		if (prefs.contains("lktyq645a"))						
			themeName = prefs.getString("lktyq645a", "");	
		
        handler = new Handler();	
		
		// measureScreenInches fills the pixel sizes the text-size chain multiplies, and
		// measureScreenDensity fills the diagonalInches that picks the band. Both must run before
		// the chain.
		measureScreenInches();
		measureScreenDensity();

		// Example: a 1080 x 1920 portrait screen at 420 dpi has a diagonal of sqrt(2.571² +
		// 4.571²) = 5.245 inches, so this band applies. Height >= width takes the else branch:
		// bodyTextSize = 1080 x 0.050 = 54 px and buttonTextSize = 1080 x 0.0465 = 50.2 px.
		if (diagonalInches <= 6.5) {	
			// The nested tests reduce to this: landscape (width greater than height) scales the
			// height, and every other case scales the width. The factor therefore always applies
			// to the shorter side.
			if (!(screenHeightPx >= screenWidthPx)){
				if(screenWidthPx > screenHeightPx){
				
					bodyTextSize=screenHeightPx*0.050f; 
					radioTextSize=screenHeightPx*0.055f; 
					captionTextSize=screenHeightPx*0.0625f; 
					buttonTextSize=screenHeightPx*0.0465f; 
					copyrightTextSize=screenHeightPx*0.0375f; 
				}				
			} else {
				
				bodyTextSize=screenWidthPx*0.050f; 
				radioTextSize=screenWidthPx*0.055f; 
				captionTextSize=screenWidthPx*0.0625f; 
				buttonTextSize=screenWidthPx*0.0465f; 
				copyrightTextSize=screenWidthPx*0.0375f; 
			}
		} else if (diagonalInches > 6.5 && diagonalInches <= 9.0) {
			if (!(screenHeightPx >= screenWidthPx)){
			if(screenWidthPx > screenHeightPx){
							
				bodyTextSize=screenHeightPx*0.0375f; 
				radioTextSize=screenHeightPx*0.040f; 
				captionTextSize=screenHeightPx*0.045f; 
				buttonTextSize=screenHeightPx*0.035f; 
				copyrightTextSize=screenHeightPx*0.03f; 

			}				
		} else {
		
				bodyTextSize=screenWidthPx*0.0375f; 
				radioTextSize=screenWidthPx*0.04f; 
				captionTextSize=screenWidthPx*0.045f; 
				buttonTextSize=screenWidthPx*0.035f; 
				copyrightTextSize=screenWidthPx*0.03f; 

			}
		} else if (diagonalInches > 9.0) {
			if (!(screenHeightPx >= screenWidthPx)){
			if(screenWidthPx > screenHeightPx){
							
				bodyTextSize=screenHeightPx*0.030f; 
				radioTextSize=screenHeightPx*0.0325f; 
				captionTextSize=screenHeightPx*0.0375f; 
				buttonTextSize=screenHeightPx*0.0275f; 
				copyrightTextSize=screenHeightPx*0.0225f; 

			}				
		} else {
		
				bodyTextSize=screenWidthPx*0.030f; 
				radioTextSize=screenWidthPx*0.0325f; 
				captionTextSize=screenWidthPx*0.0375f; 
				buttonTextSize=screenWidthPx*0.0275f; 
				copyrightTextSize=screenWidthPx*0.0225f; 

			}
		}		
		
		// density is the DisplayMetrics scale factor; the second measureScreenDensity call
		// recomputes the same fields from the same display.
		density = this.getResources().getDisplayMetrics().density;

        measureScreenDensity();
		
		showHelpPopupPlaceholder();
	
		// The placeholder text is replaced by setText before every show.
		themeHintToast = Toast.makeText(this, "test_toast", Toast.LENGTH_SHORT);
		themeHintToast.setGravity(Gravity.CENTER, 0, 0);

		View themeHintToastView = themeHintToast.getView();
		
		// Below Q the toast background is tinted dark gray with SRC_IN, which keeps the
		// background's shape and alpha but replaces its colour. From Q on the default background
		// stays as it is.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
			
			// no color filter

		} else {
			themeHintToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
		}			
		
		messageToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);
		View messageToastView = messageToast.getView();
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
			
			// no color filter

		} else {
			messageToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
		}

		// Toast that shows up near centre
		
		centeredToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);	
		centeredToast.setGravity(Gravity.CENTER, 0, 0);
		View centeredToastView = centeredToast.getView();
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
			
			// no color filter

		} else {
			centeredToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
		}	
		
		hintToast = Toast.makeText(this, " ", Toast.LENGTH_LONG);	
		View hintToastView = hintToast.getView();
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

			// no color filter

		} else {
			hintToastView.getBackground().setColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN);
		}
		
		// root layout
		
		rootLayout=findViewById(R.id.j3uioq2);

		// Posted so the measurement runs after the view is attached and laid out. Inside onCreate
		// itself, the visible frame and the content view's top are not yet known.
		rootLayout.post(new Runnable() {
		   @Override
		   public void run() {
		      statusBarHeight = getStatusBarHeight();
			  actionBarHeight = getActionBarHeight();
		   }
		});

		topLayout = findViewById(R.id.nre12kjjkka);
		bottomLayout = findViewById(R.id.nre13kjjkka);
		
		drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
		rootLayout.setBackgroundResource(drawableId);

		RelativeLayout.LayoutParams topLayoutParams =
		new RelativeLayout.LayoutParams(
		LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		// With these rules bottomLayout sits at the parent's bottom at its own height, and
		// topLayout fills the height above it. The ABOVE rule needs bottomLayout to have an id.
		topLayoutParams.addRule(RelativeLayout.ABOVE, bottomLayout.getId());
		
		topLayout.setLayoutParams(topLayoutParams);

		RelativeLayout.LayoutParams bottomLayoutParams =
		new RelativeLayout.LayoutParams(
		LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		bottomLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		bottomLayout.setLayoutParams(bottomLayoutParams);

		scrollView = findViewById(R.id.j4uioq3);

		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
		drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
		scrollView.setBackgroundResource(drawableId);

		}

		LinearLayout flrlod1;
		flrlod1=findViewById(R.id.flrlod1);

		titleView = findViewById(R.id.mjdyu7);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTextSize);
		titleView.setTypeface(Typeface.create("SANS", Typeface.BOLD));

		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

			titleView.setText(getString(R.string.ma1_2ddp_xxxx));

				// The theme-aware getColor overload exists from M on; older versions use the
				// one-argument form.
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

			        titleView.setTextColor(getResources().getColor(R.color.TDDP_app_title_colour, getTheme()));
			    
			    } else {

			        titleView.setTextColor(getResources().getColor(R.color.TDDP_app_title_colour));
			    
			    }

		}

		expandButton = findViewById(R.id.lq29ccxxz1);
		
		expandButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
		expandButton.setVisibility(View.VISIBLE);
	
		expandButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

		collapseButton = findViewById(R.id.lq29ccxxz2);

		collapseButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
		collapseButton.setVisibility(View.GONE);							

		collapseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

		infoLayout = findViewById(R.id.lq29ccxxz3);
		
		hintView = findViewById(R.id.muytoe8);		

		hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);

		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
			hintView.setText(getString(R.string.ma4_2ddp_xxxx));
			
		}
		
		infoView = findViewById(R.id.lqcvrkayz117); 	
		infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
	
		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
				drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
				infoView.setBackgroundResource(drawableId);

		}

		// The two-argument fromHtml exists from N on; older versions use the one-argument form. In
		// both paths the string depends on decimalSeparator: one resource for '.' and another for
		// ','.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

			if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

				if(String.valueOf(decimalSeparator).equals(".")){
					infoView.setText(Html.fromHtml(getResources().getString(R.string.ma5_2ddp_xxxx), Html.FROM_HTML_MODE_LEGACY));
				}else if(String.valueOf(decimalSeparator).equals(",")){	
					infoView.setText(Html.fromHtml(getResources().getString(R.string.ma5_2ddp_xxxx_keyboard_comma_issue), Html.FROM_HTML_MODE_LEGACY));
				}
			}
		} else {
			
			if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

				if(String.valueOf(decimalSeparator).equals(".")){
							
					infoView.setText(Html.fromHtml(getResources().getString(R.string.ma5_2ddp_xxxx)));
				
				}else if(String.valueOf(decimalSeparator).equals(",")){	
					
					infoView.setText(Html.fromHtml(getResources().getString(R.string.ma5_2ddp_xxxx_keyboard_comma_issue)));
				
				}
			}
		}

		// The info section starts closed, matching expandButton visible and collapseButton gone.
		infoLayout.setVisibility(View.GONE);
						
		// Exactly one of expandButton and collapseButton is visible at a time, and infoLayout is
		// shown together with collapseButton.
		expandButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
			
				expandButton.setVisibility(View.GONE);
			
				infoLayout.setVisibility(View.VISIBLE);
			
				collapseButton.setVisibility(View.VISIBLE);	
			
				View focusedView = GRRe7u.this.getCurrentFocus();   
				if(focusedView!=null) focusedView.clearFocus();
		
				// requestChildFocus on the parent asks the enclosing ScrollView to bring the newly
				// visible collapse button into view.
				collapseButton.getParent().requestChildFocus(collapseButton, collapseButton);
						
			}
									
		});
											
		collapseButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
			
				collapseButton.setVisibility(View.GONE);
			
				expandButton.setVisibility(View.VISIBLE);
			
				infoLayout.setVisibility(View.GONE);
											
				View focusedView = GRRe7u.this.getCurrentFocus();   
				if(focusedView!=null) focusedView.clearFocus();
		
				expandButton.getParent().requestChildFocus(expandButton, expandButton);
												
			}
									
		});
			
			showMoreButton=findViewById(R.id.ab7l9aw2g1p4);

			showMoreButton.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
			showMoreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		
			showMoreButton.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						// Both this button and upgradeInfoButton open GUAZ2u with the same two
						// extras.
						Intent upgradeInfoIntent = new Intent(GRRe7u.this, GUAZ2u.class);
						upgradeInfoIntent.putExtra("INTENT_MESSAGE_drawable_name", themeName);
						// The second extra is the String "32", not an int, so the receiver must
						// read it as a string extra.
						upgradeInfoIntent.putExtra("INTENT_MESSAGE_ht8qn1b7a04a", "32");
						startActivity(upgradeInfoIntent);
												
					}
				});				
			
			if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

				showMoreButton.setText(getString(R.string.ma12_xxxx));	
		
				showMoreButton.setVisibility(View.GONE);

			} 		

			dataFilesButton = findViewById(R.id.a4hytsu7a1a);

			dataFilesButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));	
			dataFilesButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);						

			if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {

			} else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
						
						// Under the plotter package this button is grayed, and its click shows a
						// prompt toast instead of opening anything.
						dataFilesButton.setTextColor(Color.GRAY);
			}

			dataFilesButton.setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
								
						} else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

							messageToast.setText(getString(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx));													
							messageToast.show();
									
						}

					}
				});				

		TextView fullVersionNote;
		fullVersionNote=findViewById(R.id.bn34xxz2p);

		fullVersionNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);		

		// German, Spanish and Portuguese locales get an HTML string and English a plain one; other
		// languages keep the layout's text. The plotter package then hides the view in any case.
		if( (Locale.getDefault().getLanguage().startsWith("de")) ||
		(Locale.getDefault().getLanguage().startsWith("es")) ||
		(Locale.getDefault().getLanguage().startsWith("pt")) ) {
			
			Spanned s1 = Html.fromHtml(getString(R.string.ma6abab_xxxx));
			fullVersionNote.setText(s1);
		
		} else if( Locale.getDefault().getLanguage().startsWith("en")) {

			fullVersionNote.setText(getString(R.string.ma6_xxxx));

		}	

 				if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
 								
 								fullVersionNote.setVisibility(View.GONE);
 				}
		
		modeLayout = findViewById(R.id.nz789kjjaz5a);

 				if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
					
					drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
					modeLayout.setBackgroundResource(drawableId);
				}

		modeGroup = findViewById(R.id.nz789kjjaz6a);

		xyPlotRadio = findViewById(R.id.nz789kjjaz8a);
		errorBarRadio = findViewById(R.id.m77qtzq4);
		timeSeriesRadio = findViewById(R.id.nz789kjjaz7a);
		logScaleRadio = findViewById(R.id.m77qtzq5);

		xyPlotRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		errorBarRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		timeSeriesRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		logScaleRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);

 				if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
					errorBarRadio.setTextColor(Color.GRAY);
					timeSeriesRadio.setTextColor(Color.GRAY);
					logScaleRadio.setTextColor(Color.GRAY);
				}

		// The mode radio is checked before modeGroup's listener is registered further down, so
		// restoring the selection here does not run the mode switch. The checked option is shown
		// bold italic and the others italic.
		if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==0){ 
		
			((RadioButton)modeGroup.getChildAt(0)).setChecked(true);

			xyPlotRadio.setChecked(true);
			errorBarRadio.setChecked(false);
			timeSeriesRadio.setChecked(false);
			logScaleRadio.setChecked(false);

			xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
			errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));

		} else if(timeSeriesMode==0 && errorBarMode==1 && xLogMode==0 && yLogMode==0){ 

			xyPlotRadio.setChecked(false);
			errorBarRadio.setChecked(true);
			timeSeriesRadio.setChecked(false);
			logScaleRadio.setChecked(false);

			xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
			timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			
		} else if(timeSeriesMode==1 && errorBarMode==0 && xLogMode==0 && yLogMode==0){ 
			
			xyPlotRadio.setChecked(false);
			errorBarRadio.setChecked(false);
			timeSeriesRadio.setChecked(true);
			logScaleRadio.setChecked(false);
			
			xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
			logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			
		} else if(timeSeriesMode==0 && errorBarMode==0 && (xLogMode==1 || yLogMode==1)){ 

			xyPlotRadio.setChecked(false);
			errorBarRadio.setChecked(false);
			timeSeriesRadio.setChecked(false);
			logScaleRadio.setChecked(true);
						
			xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
			logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));

		} 

		xyPlotRadio.setText(getString(R.string.deo_4a_xxxx));
		errorBarRadio.setText(getString(R.string.EB_deo_4aa_xxxx));
		timeSeriesRadio.setText(getString(R.string.deo_4b_xxxx));
		logScaleRadio.setText(getString(R.string.ma_ap_31_xxxx));
		
		dateFormatLayout=findViewById(R.id.nz789kjjaz10a);		 	

		// dateFormatLayout is visible only in the time-series mode (timeSeriesMode 1).
		if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==0){ dateFormatLayout.setVisibility(View.GONE); } else 
		if(timeSeriesMode==0 && errorBarMode==1 && xLogMode==0 && yLogMode==0){ dateFormatLayout.setVisibility(View.GONE); } else 
		if(timeSeriesMode==1 && errorBarMode==0 && xLogMode==0 && yLogMode==0){ dateFormatLayout.setVisibility(View.VISIBLE); } else
		if(timeSeriesMode==0 && errorBarMode==0 && (xLogMode==1 || yLogMode==1)){ dateFormatLayout.setVisibility(View.GONE); }				

 				if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

					drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
					dateFormatLayout.setBackgroundResource(drawableId);
				}		

		moreInfoView = findViewById(R.id.nz789kjjaz12a);
		moreInfoView.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
		moreInfoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);		
		moreInfoView.setVisibility(View.VISIBLE);

		moreInfoView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onHintClicked();
				}
		});	

		dateFormatField = findViewById(R.id.nz789kjjaz11a);				
		dateFormatField.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
		dateFormatField.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		dateFormatField.setText(dateFormatLabels[dateFormatIndex]);		
		dateFormatField.setSingleLine(true);		
		dateFormatField.setFocusable(false);
			
		dateFormatButton = findViewById(R.id.nz789kjjaz9a);
		dateFormatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);		
		dateFormatButton.setTypeface(null, Typeface.BOLD);			
			
		if(ownDataMode==0 && (exampleSet1==1 || exampleSet2==1)){dateFormatButton.setEnabled(false);}
		
		dateFormatButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
						// With ownDataMode 1 the button calls onDateFormatClicked; with 0, which
						// applyExampleSet1 sets, it shows a toast. Any other value does nothing.
						if(ownDataMode==1){
							
								onDateFormatClicked();
							
						} else 
						
						if(ownDataMode==0){
							
								messageToast.setText(getString(R.string.t_ma_5_xxxx));							
								messageToast.show();
							
						} 
					
				}
		});	

		logScaleLayout=findViewById(R.id.m77qtzq6);
		logScaleGroup = findViewById(R.id.m77qtzq7);
		
		xLogRadio = findViewById(R.id.m77qtzq9);			
		yLogRadio = findViewById(R.id.m77qtzq8);		
		xyLogRadio = findViewById(R.id.m77qtzqa1);
				
		xLogRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
		xLogRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		xLogRadio.setText(getString(R.string.pu_ma_ap_11_xxxx));		
		
		yLogRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
		yLogRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		yLogRadio.setText(getString(R.string.pu_ma_ap_12_xxxx));		
		
		xyLogRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
		xyLogRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		xyLogRadio.setText(getString(R.string.pu_ma_ap_13_xxxx));

		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
						
			xLogRadio.setTextColor(Color.GRAY);
			yLogRadio.setTextColor(Color.GRAY);			
			xyLogRadio.setTextColor(Color.GRAY);			
			
		}
		
		helpTextView = findViewById(R.id.nzsspajj12a);
		helpTextView.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
		helpTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);		
		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
		    helpTextView.setVisibility(View.GONE);

		}
		
		spinnerLayout = findViewById(R.id.kbc231wlod2);
		spinnerLayout.setBackgroundResource(R.drawable.gradient_theme_colour_gray);			

		spinner = findViewById(R.id.j5uioq4);
		
		defaultSpinnerItems=getResources().getStringArray(R.array.ma8a_xxxx);
		getResources().getStringArray(R.array.ma8_xxxx);
		String[] errorBarsDataModeSpinnerItems=getResources().getStringArray(R.array.EB_ma8d_xxxx);
		String[] timeSeriesDataModeSpinnerItems=getResources().getStringArray(R.array.ma8c_xxxx);
		logScaleItems=getResources().getStringArray(R.array.ma8da_ap_xxxx);
				
		if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==0){
			if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
				
				spinnerAdapter = new SpinnerAdapter(this,
				android.R.layout.simple_spinner_item,
				defaultSpinnerItems);

			}
		} else if(timeSeriesMode==0 && errorBarMode==1 && xLogMode==0 && yLogMode==0){			
			spinnerAdapter = new SpinnerAdapter(this,
			android.R.layout.simple_spinner_item,
			errorBarsDataModeSpinnerItems);
		} else if(timeSeriesMode==1 && errorBarMode==0 && xLogMode==0 && yLogMode==0){			
			spinnerAdapter = new SpinnerAdapter(this,
			android.R.layout.simple_spinner_item,
			timeSeriesDataModeSpinnerItems);
		} else if(timeSeriesMode==0 && errorBarMode==0 && (xLogMode==1 || yLogMode==1)){			
			spinnerAdapter = new SpinnerAdapter(this,
			android.R.layout.simple_spinner_item,
			logScaleItems);
		}

		spinner.setAdapter(spinnerAdapter);			

		// Under the plotter package the adapter is set but the whole spinner row is hidden.
		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
			
			spinnerLayout.setVisibility(View.GONE);
			
		}

		spinnerTouched=0;

		// Returning false lets the spinner handle the touch and open its list; the listener only
		// records that the user touched it.
		spinner.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
			   
				spinnerTouched=1;
	
			   return false;
			}
		});
		
		 contentLayout = findViewById(R.id.j7uioq6);
		 ownDataImage = findViewById(R.id.j8uioq7);
		 exampleImage = findViewById(R.id.j9uioq8);
		 imageView3 = findViewById(R.id.j10uioq9);
		 imageView4 = findViewById(R.id.j11uioq10);	
		 imageView5 = findViewById(R.id.lqcvrkayz111);
		 imageView6 = findViewById(R.id.lqcvrkayz112);
		 imageView7 = findViewById(R.id.lqcvrkayz113);
		 imageView8 = findViewById(R.id.lq29ccxxz4);
		
		// The preview images take 85% of the display width, truncated, and their height follows
		// the drawable: on a 1080 px wide screen they are 918 px wide.
		ownDataImage.getLayoutParams().width = (int) (screenWidth*0.85f);
    	ownDataImage.getLayoutParams().height = LayoutParams.WRAP_CONTENT;

		exampleImage.getLayoutParams().width = (int) (screenWidth*0.85f);
    	exampleImage.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		
				// On start, the stored log flags are applied again through the apply methods,
				// which also rewrite the preferences, reset the plot options and post the hint.
				// Any other mode hides logScaleLayout.
				if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==1 && yLogMode==0){
					logScaleLayout.setVisibility(View.VISIBLE);
					logModeActive=1;		
					applyXLogScale();	
					
				} else
				if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==1){
					logScaleLayout.setVisibility(View.VISIBLE);
					logModeActive=1;		
					applyYLogScale();	
				} else
				if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==1 && yLogMode==1){
					logScaleLayout.setVisibility(View.VISIBLE);
					logModeActive=1;		
					applyXyLogScale();	
				} else {
					logModeActive=0;
					logScaleLayout.setVisibility(View.GONE);
				}

		spinner.setOnItemSelectedListener(
			new AdapterView.OnItemSelectedListener() {
				
				@Override
				public void onItemSelected(AdapterView<?> parent,
				View view, int position, long id) {
					
					// Only selections after a user touch count (see spinnerTouched). Position 0
					// applies own data and position 1 the first example in every mode. Positions 2
					// to 7 exist only in the plain XY list, and position 2 in the time-series
					// list.
					if (spinnerTouched==1){

					drawableName = " ";

						if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==0){
									if(position==0){ applyOwnData();} else
									if(position==1){ applyExampleSet1();} else
									if(position==2){ onSpinnerOptionTwo();} else
									if(position==3){ onSpinnerOptionThree();	} else
									if(position==4){ onSpinnerOptionFour();} else
									if(position==5){ onSpinnerOptionFive();	} else
									if(position==6){ onSpinnerOptionSix();} else
									if(position==7){ onSpinnerOptionSeven();		 }							
	
						}
						else if(timeSeriesMode==0 && errorBarMode==1 && xLogMode==0 && yLogMode==0){
									if(position==0){ applyOwnData();} else
									if(position==1){ applyExampleSet1();} 
	
						} else
						if(timeSeriesMode==1 && errorBarMode==0 && xLogMode==0 && yLogMode==0){
									if(position==0){ applyOwnData();} else
									if(position==1){ applyExampleSet1();} else
									if(position==2){ onSpinnerOptionTwo();}
	
						}
						else if(timeSeriesMode==0 && errorBarMode==0 && (xLogMode==1 || yLogMode==1)){
							
									if(position==0){ applyOwnData();} else
									if(position==1){ applyExampleSet1();}
	
						}

				}
				
			}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
	
				}
	
			});	

		ownDataImage.setOnTouchListener(imageTouchListener);

		exampleImage.setOnTouchListener(imageTouchListener);

		// Runs on every change of the mode group, including the -1 that clearCheck reports. -1
		// matches no branch, so the clearCheck calls made inside this listener only reset
		// drawableName.
		modeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId) {
							
							drawableName = " ";
							
							if(checkedId==R.id.nz789kjjaz8a){

								xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
								errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));

								helpTextView.setVisibility(View.VISIBLE);
								spinner.setVisibility(View.VISIBLE);

								// Switching to XY clears all four flags and turns log mode off, so
								// the next spinner selection again waits for a touch.
								timeSeriesMode=0;
								errorBarMode=0;
								xLogMode=0; 
								yLogMode=0; 

								logModeActive=0;
								
								spinnerTouched=0;

								dateFormatLayout.setVisibility(View.GONE);
								logScaleLayout.setVisibility(View.GONE);
											
										if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
									
										spinnerAdapter = new SpinnerAdapter(getBaseContext(),
										android.R.layout.simple_spinner_item,
												defaultSpinnerItems);
							
										}

										if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

												// Portrait or square screens get the _p preview, and
												// wider screens get the _l one.
												if(screenWidth<=screenHeight){
													drawableName = "drawable/default_final_2ddp_p";
												} else if(screenWidth>screenHeight){
													drawableName = "drawable/default_final_2ddp_l";
												}												
		
										}

										if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {							
							
										} else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
										
											contentLayout.setVisibility(View.VISIBLE);
											plotButton.setVisibility(View.VISIBLE);

										handler = new Handler();
										pendingHint = new Runnable() {
											public void run() {

												View focusedView = GRRe7u.this.getCurrentFocus();   
												if(focusedView!=null) focusedView.clearFocus();

												plotButton.getParent().requestChildFocus(plotButton, plotButton);
												messageToast.setText(getString(R.string.t_ma_1_2ddp_xxxx));													
												messageToast.show();
											}
										};
										// The hint runs 200 ms later, so focus moves to plotButton
										// after the view changes above are laid out.
										handler.postDelayed(pendingHint, 200L);

										}

										// The four flags are stored so the next onCreate starts in
										// this mode; each commit writes before returning.
										SharedPreferences.Editor editor = prefs.edit();
										editor.putInt("lq9mn8b7aju1a_key", timeSeriesMode);
										editor.commit();
										editor.putInt("a4hrtszxq2q", errorBarMode);
										editor.commit();
										editor.putInt("a4hrtszxq3r", xLogMode);
										editor.commit();
										editor.putInt("a4hrtszxq2r", yLogMode);
										editor.commit();		
													
										spinner.setAdapter(spinnerAdapter);
										// setSelection(0) on the new adapter runs while
										// spinnerTouched is 0, so onItemSelected ignores it.
										// resetSettings then puts the plot options back to own
										// data.
										spinner.setSelection(0);
										spinnerSelection=0;								
										
										resetSettings();						
	
										int imageResource1 = getResources().getIdentifier(drawableName, null, getPackageName());
										Drawable image1;
										// The theme-aware getDrawable exists from Lollipop on;
										// older versions use the one-argument form.
										if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
											image1 = getResources().getDrawable(imageResource1, getTheme());
										} else {
											image1 = getResources().getDrawable(imageResource1);
										}
	
											ownDataImage.setImageDrawable(image1);
										
											ownDataImage.setVisibility(View.VISIBLE);										
		
											exampleImage.setVisibility(View.GONE);	
											imageView3.setVisibility(View.GONE);	
											imageView4.setVisibility(View.GONE);										
	
												imageView5.setVisibility(View.GONE);
												imageView6.setVisibility(View.GONE);
												imageView7.setVisibility(View.GONE);
												imageView8.setVisibility(View.GONE);

							} else
							if(checkedId==R.id.m77qtzq4){

								xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
								timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
											
											 if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
												  
											 } else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
														 
													// Under the plotter package the error-bar choice is
													// not kept. Clearing the group leaves no mode
													// checked and the content and plot button are
													// hidden, while the flags keep their previous
													// values.
													modeGroup.clearCheck();
												
													logScaleLayout.setVisibility(View.GONE);
													contentLayout.setVisibility(View.GONE);
													plotButton.setVisibility(View.GONE);
												
													// Scrolls to the bottom first. The delayed focus
													// request 500 ms later then brings upgradeInfoButton
													// into view.
													scrollView.fullScroll(ScrollView.FOCUS_DOWN);
								
													Handler handler = new Handler();
													handler.postDelayed(new Runnable() {
														@Override
														public void run() {
												
															View focusedView = GRRe7u.this.getCurrentFocus();   
															if(focusedView!=null) focusedView.clearFocus();

															upgradeInfoButton.getParent().requestChildFocus(upgradeInfoButton, upgradeInfoButton);
												
															hintToast.setText(getString(R.string.EB_t_ma_66_xxxx));										
															hintToast.show();
																											
														}
													}, 500L);																							

											 } 

							} else
							if(checkedId==R.id.nz789kjjaz7a){ 															

								 xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								 errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								 timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
								 logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
											
											 if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
												  
											 } else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
														 
													// The time-series choice is handled like the
													// error-bar one. No radio stays checked, the content
													// is hidden, and the time-series hint follows 500 ms
													// later.
													modeGroup.clearCheck();
												
													logScaleLayout.setVisibility(View.GONE);
													contentLayout.setVisibility(View.GONE);
													plotButton.setVisibility(View.GONE);
												
													scrollView.fullScroll(ScrollView.FOCUS_DOWN);
								
													Handler handler = new Handler();
													handler.postDelayed(new Runnable() {
														@Override
														public void run() {
												
															View focusedView = GRRe7u.this.getCurrentFocus();   
															if(focusedView!=null) focusedView.clearFocus();

															upgradeInfoButton.getParent().requestChildFocus(upgradeInfoButton, upgradeInfoButton);
												
															hintToast.setText(getString(R.string.t_ma_6_xxxx));										
															hintToast.show();
																											
														}
													}, 500L);																							

											 }
							} else
							if(checkedId==R.id.m77qtzq5){ 									

								xyPlotRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								errorBarRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								timeSeriesRadio.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
								logScaleRadio.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));

								// Picking log scale only shows the axis options; this branch
								// changes none of the flags.
								logScaleLayout.setVisibility(View.VISIBLE);

											 if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
												  
											 } else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
													 
											 }									
							}

		}
		});
		
		logScaleGroup.setOnCheckedChangeListener(
				new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {

						// Under the plotter package any log-scale choice is undone: both groups
						// are cleared and the content is hidden. After 500 ms the view moves to
						// upgradeInfoButton.
						if(packageName.matches("com.zenmevan.loggraphstudiotemp")){} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){if (checkedId==R.id.m77qtzq9||checkedId==R.id.m77qtzq8||checkedId==R.id.m77qtzqa1){

							modeGroup.clearCheck();
							
							// clearCheck calls this listener again with -1, which matches none of
							// the three ids, so the block runs once per user choice.
							logScaleGroup.clearCheck();
							
							logScaleLayout.setVisibility(View.GONE);
							contentLayout.setVisibility(View.GONE);
							plotButton.setVisibility(View.GONE);

							scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {

									View focusedView = GRRe7u.this.getCurrentFocus();   
									if(focusedView!=null) focusedView.clearFocus();
		
									upgradeInfoButton.getParent().requestChildFocus(upgradeInfoButton, upgradeInfoButton);

									hintToast.setText(getString(R.string.t_ma_3_xxxx));										
									hintToast.show();
																					
								}
							}, 500L);	
										
						}}
										
					}
				});

			// plotButton is assigned only here, after the listeners that use it have been
			// registered. They run later, on user input or on delayed callbacks.
			plotButton = findViewById(R.id.mbdtoe7);
			
			plotButton.setOnClickListener(plotClickListener);
	
			plotButton.setVisibility(View.VISIBLE);
				
							plotButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);
							plotButton.setTypeface(null, Typeface.BOLD);
		
		bannerLayout = findViewById(R.id.nre11kjjkka);

		dpToPx(250, this); dpToPx(300, this); dpToPx(0, this); dpToPx(30, this); dpToPx(0, this); dpToPx(30, this);
		
		if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){bannerLayout.setVisibility(View.GONE);}

		showToolsButton = findViewById(R.id.a4hrtszxq13a);	

		showToolsButton.setTypeface(Typeface.create("SANS", Typeface.BOLD));
		// Exactly one of showToolsButton and hideToolsButton is visible. toolsShown
		// records which, so onSaveInstanceState can keep it.
		showToolsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
	
		showToolsButton.setText(getString(R.string.ma_apmp_w127_xxxx));

		showToolsButton.setVisibility(View.VISIBLE);
		
		// "hide" button
		
		hideToolsButton = findViewById(R.id.a4hrtszxq14a);

		hideToolsButton.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
		hideToolsButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
			
		hideToolsButton.setText(getString(R.string.ma_apmp_w128_xxxx));
			
		hideToolsButton.setVisibility(View.GONE);						
		
		showToolsButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
			
					toolsShown=1;
					
					toolsLayout.setVisibility(View.VISIBLE);
					
					showToolsButton.setVisibility(View.GONE);	
					hideToolsButton.setVisibility(View.VISIBLE);	
					
					View focusedView = GRRe7u.this.getCurrentFocus();   
					if(focusedView!=null) focusedView.clearFocus();

					// Clears focus first so the focus request actually scrolls plotToolsLayout into
					// view.
					plotToolsLayout.getParent().requestChildFocus(plotToolsLayout, plotToolsLayout);
								
				}									
		});
				
		hideToolsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					toolsShown=0;
															
					toolsLayout.setVisibility(View.GONE);
							
					showToolsButton.setVisibility(View.VISIBLE);	
					hideToolsButton.setVisibility(View.GONE);	
														
				}									
		});
		
		// Both tool buttons use toolsLayout, which is assigned after their listeners are set;
		// their clicks arrive only once onCreate has returned.
		toolsLayout = findViewById(R.id.a4hrtszxq15a);		

		toolsShown=0;
						
		toolsLayout.setVisibility(View.GONE);
		
		toolsHintView = findViewById(R.id.mkr2a1q2a8);		

		toolsHintView.setTypeface(Typeface.create("SANS", Typeface.BOLD_ITALIC));
		toolsHintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);

		toolsHintView.setText(getString(R.string.ma_ha1_xxxx));

        toolsHintView.setVisibility(View.GONE);

		plotToolsLayout=findViewById(R.id.m77qtzqa6);
		
		drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
		plotToolsLayout.setBackgroundResource(drawableId);
		
		quickPlotDescriptionView = findViewById(R.id.m77qtzqa7);

		plotToolsGroup = findViewById(R.id.m77qtzqa8);										
		
		quickPlotRadio = findViewById(R.id.m77qtzq1a8);
		gaugeRadio = findViewById(R.id.m77qtzq2a8);
		
		if(packageName.matches("com.zenmevan.loggraphstudiotemp")){
			
		} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){
		
				gaugeRadio.setTextColor(Color.GRAY);
						
		}

		quickPlotDescriptionView.setTypeface(Typeface.create("SANS", Typeface.NORMAL));				

		quickPlotDescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);		
		quickPlotRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		gaugeRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		
		String quickPlotHtml = getResources().getString(R.string.ma_apmpdp_ma11_xxxx);
		Spanned quickPlotDescription = Html.fromHtml(quickPlotHtml);
		quickPlotDescriptionView.setText(quickPlotDescription);

		quickPlotRadio.setText(getString(R.string.ma_apmpdp_ma1_xxxx));
		gaugeRadio.setText(getString(R.string.ma_apmpdp_ma2_xxxx));

		plotToolsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			// Quick plot opens DataEntryActivity, and under the plotter package the gauge option
			// shows a hint instead. Both branches then uncheck both radios.
			if(checkedId==R.id.m77qtzq1a8){ startDataEntry();
				quickPlotRadio.setChecked(false);
				gaugeRadio.setChecked(false);
			} else
			if(checkedId==R.id.m77qtzq2a8){ 

				if(packageName.matches("com.zenmevan.loggraphstudiotemp")){
					
				} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){
					
				hintToast.setText(getString(R.string.scrgauge_d2wa_1_xxxx));
				hintToast.show();	
				
				}	
	
				gaugeRadio.setChecked(false);
				quickPlotRadio.setChecked(false);

			}
			
			}
			
			}); 

		formulaLayout=findViewById(R.id.m77qtzq3a8);
		
		drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
		formulaLayout.setBackgroundResource(drawableId);

		formulaDescriptionView = findViewById(R.id.m77qtzq4a8);

		formulaDescriptionView.setTypeface(Typeface.create("SANS", Typeface.NORMAL));				
		formulaDescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize);		

		String formulaHtml = getResources().getString(R.string.ma_apmpdp_1_xxxx);
		Spanned formulaDescription = Html.fromHtml(formulaHtml);
		formulaDescriptionView.setText(formulaDescription);

		formulaRadio = findViewById(R.id.m77qtzq5a8);		
		formulaRadio.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		formulaRadio.setText(getString(R.string.ma_apmpdp_2_xxxx));					

		// A click listener rather than a group listener, so tapping the radio fires even when it
		// is already checked. The radio is unchecked after the launch attempt.
		formulaRadio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
			
				try{
					startFormulaEvaluator();						
				} catch(Exception e) {
					
				}								

				formulaRadio.setChecked(false);

			}
			
			});

		upgradeInfoButton = findViewById(R.id.ab7l9aw1g1p4);																
								
		upgradeInfoButton.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
		upgradeInfoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
					
		upgradeInfoButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
						
				Intent upgradeInfoIntent = new Intent(GRRe7u.this, GUAZ2u.class);
				upgradeInfoIntent.putExtra("INTENT_MESSAGE_drawable_name", themeName);
				upgradeInfoIntent.putExtra("INTENT_MESSAGE_ht8qn1b7a04a", "32");
				startActivity(upgradeInfoIntent);																	
						
				}
			
		});				

			if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

                        upgradeInfoButton.setText(getString(R.string.ma12_xxxx));

					upgradeInfoButton.setVisibility(View.VISIBLE);
			}						
		
		// upgrade button
		upgradeButton = findViewById(R.id.bttnupgrd1);
		upgradeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);						
		upgradeButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);	
		upgradeButton.setText(getString(R.string.upgrdprmpt));					

		if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {
					
		upgradeButton.setVisibility(View.VISIBLE);
		} 
		upgradeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
							
							// resolveActivity checks that some app handles VIEW for this URL.
							// Without the check, startActivity would throw
							// ActivityNotFoundException on a device with no such app.
							Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.lpnf_playstore_url)));
							
							if (i.resolveActivity(getPackageManager()) != null) {
								startActivity(i);
							}
							
			}
		});		
		
		showFaqButton= findViewById(R.id.m77qtzqa2);

		showFaqButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);	
		showFaqButton.setTypeface(null, Typeface.BOLD);
		showFaqButton.setVisibility(View.VISIBLE);
		
		hideFaqButton= findViewById(R.id.m77qtzqa3);

		hideFaqButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);	
		hideFaqButton.setTypeface(null, Typeface.NORMAL);

		hideFaqButton.setVisibility(View.GONE);
		
		faqLayout = findViewById(R.id.m77qtzqa4);		
		
		LinearLayout.LayoutParams faqLayoutParams =
		new LinearLayout.LayoutParams(
		LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// Margins are 5 dp left and right and 10 dp top and bottom; at density 3.0 that is 15 px
		// and 30 px.
		faqLayoutParams.setMargins(dpToPx(5,this),dpToPx(10,this),dpToPx(5,this),dpToPx(10,this));
		
		faqLayout.setLayoutParams(faqLayoutParams);
		faqLayout.setVisibility(View.GONE);

		faqView = findViewById(R.id.m77qtzqa5);		
		faqView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		faqView.setTextColor(Color.BLACK);

				if (packageName.matches("com.zenmevan.loggraphstudiotemp")) {
					
				} else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

					String faqHtml = getResources().getString(R.string.ma_ap_2ddp_FAQ_MA_57_xxxx);
					Spanned faq = Html.fromHtml(faqHtml);
					faqView.setText(faq);
				}		
		
		// LinkMovementMethod makes the links in the HTML text respond to taps.
		faqView.setMovementMethod(LinkMovementMethod.getInstance());			

			showFaqButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
			
					showFaqButton.setVisibility(View.GONE);
					hideFaqButton.setVisibility(View.VISIBLE);
					faqLayout.setVisibility(View.VISIBLE);					
					
						messageToast.setText(getString(R.string.t_ma_ap_58_xxxx));				
						messageToast.show();							
	
				}
			});
			
			hideFaqButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
			
					hideFaqButton.setVisibility(View.GONE);
					showFaqButton.setVisibility(View.VISIBLE);
					faqLayout.setVisibility(View.GONE);
			
				}
			});	

		themeButton = findViewById(R.id.pz82lk24z);
		
		themeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
		themeButton.setTypeface(null, Typeface.NORMAL);
		
		copyrightView = findViewById(R.id.copyright);
		copyrightView.setTypeface(Typeface.create("SANS",  Typeface.NORMAL));		

		copyrightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, copyrightTextSize);
		copyrightView.setMovementMethod(LinkMovementMethod.getInstance());
		copyrightView.setLinkTextColor(getResources().getColor(R.color.colour_gray_5));		

				if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

					String copyrightHtml = getResources().getString(R.string.copyright_2ddp_xxxx);
					
				Spanned content = Html.fromHtml(copyrightHtml);
					copyrightView.setText(content);
				
				}
						
		// bottomLayout is hidden in landscape under every package, and in portrait under the
		// plotter package.
		if (screenHeight >= screenWidth){
			
				if (packageName.matches("com.zenmevan.abhimon2ddataplotter")) {

					bottomLayout.setVisibility(View.GONE);
		
				}	

		} else if (screenHeight < screenWidth){
			
					bottomLayout.setVisibility(View.GONE);

		}

		// A null bundle means a fresh start: the preview for the current mode is shown and the
		// hints are posted. Otherwise the fields are read back from the instance state.
		if (savedInstanceState == null) {

			if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){				

				drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());						
				scrollView.setBackgroundResource(drawableId);
				infoView.setBackgroundResource(drawableId);

			}

			if(spinnerTouched==0){

				drawableName = " ";

				if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==0){

							if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){				

								if(screenWidth<=screenHeight){
									drawableName = "drawable/default_final_2ddp_p";
								} else if(screenWidth>screenHeight){
									drawableName = "drawable/default_final_2ddp_l";
								}

							}
						
							// In the plain XY mode the preview is set here and again by the shared
							// block after the chain, with the same drawableName.
							int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
							Drawable image = getResources().getDrawable(imageResource);
                            ownDataImage.setImageDrawable(image);                            							
						    
							ownDataImage.setVisibility(View.VISIBLE);										

							exampleImage.setVisibility(View.GONE);	
							imageView3.setVisibility(View.GONE);
							imageView4.setVisibility(View.GONE);										

								imageView5.setVisibility(View.GONE);
								imageView6.setVisibility(View.GONE);
								imageView7.setVisibility(View.GONE);
								imageView8.setVisibility(View.GONE);

							scrollToImage();
							
							handler = new Handler();
							pendingHint = new Runnable() {
								public void run() {
									
									messageToast.setText(getString(R.string.t_ma_1_xxxx));													
									messageToast.show();
								}
							};
							
							// The block after the mode chain posts its hint on this same handler,
							// so onPause drops both.
							handler.postDelayed(pendingHint, 1500L);
							
						}
						
						else if(timeSeriesMode==0 && errorBarMode==1 && xLogMode==0 && yLogMode==0){

								// The other modes only choose drawableName here; the shared block
								// below loads the drawable.
								if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){				

									if(screenWidth<=screenHeight){
									drawableName = "@drawable/errorbars_p_1_en";
									} else if(screenWidth>screenHeight){
									drawableName = "@drawable/errorbars_l_1_en";
									}

								}

						} else if(timeSeriesMode==1 && errorBarMode==0 && xLogMode==0 && yLogMode==0){

								if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){				

									if(screenWidth<=screenHeight){
									drawableName = "drawable/default_final_2ddp_p";
									} else if(screenWidth>screenHeight){
									drawableName = "drawable/default_final_2ddp_l";
									}

								}

						} else
						if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==1 && yLogMode==0){

									if(screenWidth<=screenHeight){
									drawableName = "@drawable/x_logscale_p_1_en";
									} else if(screenWidth>screenHeight){
									drawableName = "@drawable/x_logscale_l_1_en";
									}

						} else
						if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==1){

									if(screenWidth<=screenHeight){
									drawableName = "@drawable/y_logscale_p_1_en";
									} else if(screenWidth>screenHeight){
									drawableName = "@drawable/y_logscale_l_1_en";
									}

						} else
						if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==1 && yLogMode==1){

									if(screenWidth<=screenHeight){
									drawableName = "@drawable/xy_logscale_p_1_en";
									} else if(screenWidth>screenHeight){
									drawableName = "@drawable/xy_logscale_l_1_en";
									}

						}

								// This block runs for every mode, including the default one
								// handled above. It sets ownDataImage again and replaces pendingHint
								// with a 5000 ms hint. drawableName must name an
								// existing drawable; getIdentifier returns 0 otherwise, and
								// getDrawable(0) throws Resources.NotFoundException.
								int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
								Drawable image = getResources().getDrawable(imageResource);
                                ownDataImage.setImageDrawable(image);
						    
									ownDataImage.setVisibility(View.VISIBLE);										

									exampleImage.setVisibility(View.GONE);	
									imageView3.setVisibility(View.GONE);	
									imageView4.setVisibility(View.GONE);										

									imageView5.setVisibility(View.GONE);
									imageView6.setVisibility(View.GONE);
									imageView7.setVisibility(View.GONE);		
									imageView8.setVisibility(View.GONE);

									pendingHint = new Runnable() {
										public void run() {
											
											themeHintToast.setText(getString(R.string.t_ma_ha2_xxxx));											
													themeHintToast.show();											
										}
									};

								// handler here is the one from the XY branch, from an apply method
								// called earlier in onCreate, or from the start of onCreate,
								// whichever was assigned last.
								handler.postDelayed(pendingHint, 5000L);
					}
				
				}else {  
				
					// The instance-state keys differ from the preference keys, and getInt returns
					// 0 for a missing key.
					timeSeriesMode=savedInstanceState.getInt("SAVED_lq9mn8b7aju1a");
					errorBarMode=savedInstanceState.getInt("a4hrtszxq3q");
					xLogMode=savedInstanceState.getInt("a4hrtszxq6r");
					yLogMode=savedInstanceState.getInt("a4hrtszxq5r");
					logModeActive=savedInstanceState.getInt("m77qtzq15a8");
					ownDataMode=savedInstanceState.getInt("SAVED_owplflda");
					exampleSet1=savedInstanceState.getInt("SAVED_deplflex2");
					exampleSet2=savedInstanceState.getInt("SAVED_deplflex1");
					exampleSet3=savedInstanceState.getInt("SAVED_deplflex3");
					exampleSet4=savedInstanceState.getInt("SAVED_lqcvrkayz114");
					exampleSet5=savedInstanceState.getInt("SAVED_lqcvrkayz115");
					exampleSet6=savedInstanceState.getInt("SAVED_lqcvrkayz116");
					logScaleExample=savedInstanceState.getInt("SAVED_lq29s4ccxxz1");
					dateFormatIndex=savedInstanceState.getInt("SAVED_lq9mn8b7aju11a");
									
					spinnerSelection=savedInstanceState.getInt("SAVED_annmissh12");
					
					if(packageName.matches("com.zenmevan.loggraphstudiotemp")){
						
					} else if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){
						
						// clearCheck fires the mode listener with -1, which only resets
						// drawableName; scrollToContent then brings the content area into view
						// after layout.
						modeGroup.clearCheck();
						scrollToContent();	
						
						// Checking the first radio after 1500 ms runs the modeGroup listener's
						// default branch. That branch resets timeSeriesMode, the log flags and the settings
						// restored above, then writes them to preferences. By then plotButton,
						// which the listener uses, has been assigned.
						new Handler().postDelayed(
								new Runnable() {
								public void run() {							

						((RadioButton)modeGroup.getChildAt(0)).setChecked(true);

						messageToast.setText(getString(R.string.t_ma_1_2ddp_xxxx));													
						messageToast.show();
					}
				}, 1500L);

					}									

					// Restores the open or closed state of toolsLayout together with the matching
					// button. Values other than 0 or 1 leave the layout as set earlier in
					// onCreate.
					toolsShown=savedInstanceState.getInt("a4hrtszxq12a");
 
						 if(toolsShown==0){

								toolsLayout.setVisibility(View.GONE);															

								showToolsButton.setVisibility(View.VISIBLE);	
								hideToolsButton.setVisibility(View.GONE);	

						 }  else if(toolsShown==1){

								toolsLayout.setVisibility(View.VISIBLE);	
								showToolsButton.setVisibility(View.GONE);											

								hideToolsButton.setVisibility(View.VISIBLE);	

						 } 

						}
						onLayoutComplete();

	}
	
	@Override
	protected void onPause() {
		super.onPause();
			try{
				handler.removeCallbacks(pendingHint);
				handler.removeCallbacksAndMessages(null);
					themeHintToast.cancel();
					messageToast.cancel();
					centeredToast.cancel();
					hintToast.cancel();
					
				} catch(Exception e) {}
	}
	
	@Override
	protected void onSaveInstanceState(final Bundle savedInstanceState) {
	
		super.onSaveInstanceState(savedInstanceState);
	
		savedInstanceState.putInt("SAVED_lq9mn8b7aju1a", timeSeriesMode);
		savedInstanceState.putInt("a4hrtszxq3q", errorBarMode);
		savedInstanceState.putInt("a4hrtszxq6r", xLogMode);
		savedInstanceState.putInt("a4hrtszxq5r", yLogMode);
		savedInstanceState.putInt("m77qtzq15a8", logModeActive);
		savedInstanceState.putInt("SAVED_owplflda", ownDataMode);
		savedInstanceState.putInt("SAVED_deplflex2", exampleSet1);
		savedInstanceState.putInt("SAVED_deplflex1", exampleSet2);
		savedInstanceState.putInt("SAVED_deplflex3", exampleSet3);
		savedInstanceState.putInt("SAVED_lqcvrkayz114", exampleSet4);
		savedInstanceState.putInt("SAVED_lqcvrkayz115", exampleSet5);
		savedInstanceState.putInt("SAVED_lqcvrkayz116", exampleSet6);
		savedInstanceState.putInt("SAVED_lq29s4ccxxz1", logScaleExample);
		savedInstanceState.putInt("SAVED_lq9mn8b7aju11a", dateFormatIndex);
		
		spinnerSelection = spinner.getSelectedItemPosition();
		savedInstanceState.putInt("SAVED_annmissh12", spinnerSelection);

		savedInstanceState.putInt("a4hrtszxq12a", toolsShown);
	
	}
	
	/**
	 * Switches to the log-log mode and stores the flags. It gives the spinner the log-scale items
	 * at position 0, resets the plot options and shows the matching preview before the scroll and
	 * the 1500 ms hint. It is called only from onCreate, before logScaleGroup's listener is
	 * registered, so checking a radio here does not set off that listener.
	 */
	void applyXyLogScale(){
		
		helpTextView.setVisibility(View.GONE);
		spinner.setVisibility(View.GONE);	
		timeSeriesMode=0;
		errorBarMode=0;
		xLogMode=1;
		yLogMode=1;
		logModeActive=1;
		spinnerTouched=0;
		xLogRadio.setChecked(false);
		yLogRadio.setChecked(false);		
		xyLogRadio.setChecked(true);		
		
		dateFormatLayout.setVisibility(View.GONE);

		spinnerAdapter = new SpinnerAdapter(getBaseContext(),
		android.R.layout.simple_spinner_item,
		logScaleItems);

		if(screenWidth<=screenHeight){
			drawableName = "@drawable/xy_logscale_p_1_en";
		} else if(screenWidth>screenHeight){
			drawableName = "@drawable/xy_logscale_l_1_en";
		}

							SharedPreferences.Editor editor = prefs.edit();					
							editor.putInt("lq9mn8b7aju1a_key", timeSeriesMode);
							editor.commit();
							editor.putInt("a4hrtszxq2q", errorBarMode);
							editor.commit();
							editor.putInt("a4hrtszxq3r", xLogMode);
							editor.commit();
							editor.putInt("a4hrtszxq2r", yLogMode);
							editor.commit();		
		
		spinner.setAdapter(spinnerAdapter);
		// setSelection(0) runs with spinnerTouched 0, so onItemSelected ignores it.
		spinner.setSelection(0);
		spinnerSelection=0;
		resetSettings();

		int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
		Drawable image = getResources().getDrawable(imageResource);
        ownDataImage.setImageDrawable(image);

			ownDataImage.setVisibility(View.VISIBLE);										

			exampleImage.setVisibility(View.GONE);	
			imageView3.setVisibility(View.GONE);	
			imageView4.setVisibility(View.GONE);										

			imageView5.setVisibility(View.GONE);
			imageView6.setVisibility(View.GONE);
			imageView7.setVisibility(View.GONE);		
			imageView8.setVisibility(View.GONE);

		scrollToSpinner();

					handler = new Handler();
					pendingHint = new Runnable() {
						public void run() {
		
							messageToast.setText(getString(R.string.t_ma_1_xxxx));													
							messageToast.show();
						}
					};
		
		handler.postDelayed(pendingHint, 1500L);

	}	
		
	/**
	 * Same sequence as applyXyLogScale with only yLogMode set; like it, this hides the spinner and
	 * its help text.
	 */
	void applyYLogScale(){
		
		helpTextView.setVisibility(View.GONE);
		spinner.setVisibility(View.GONE);	
		timeSeriesMode=0;
		errorBarMode=0;
		xLogMode=0;
		yLogMode=1;
		logModeActive=1;
		spinnerTouched=0;
		xLogRadio.setChecked(false);
		yLogRadio.setChecked(true);		
		xyLogRadio.setChecked(false);	
		
		dateFormatLayout.setVisibility(View.GONE);

		spinnerAdapter = new SpinnerAdapter(getBaseContext(),
		android.R.layout.simple_spinner_item,
		logScaleItems);

		if(screenWidth<=screenHeight){
			drawableName = "@drawable/y_logscale_p_1_en";
		} else if(screenWidth>screenHeight){
			drawableName = "@drawable/y_logscale_l_1_en";
		}

							SharedPreferences.Editor editor = prefs.edit();					
							editor.putInt("lq9mn8b7aju1a_key", timeSeriesMode);
							editor.commit();
							editor.putInt("a4hrtszxq2q", errorBarMode);
							editor.commit();
							editor.putInt("a4hrtszxq3r", xLogMode);
							editor.commit();
							editor.putInt("a4hrtszxq2r", yLogMode);
							editor.commit();		
		
		spinner.setAdapter(spinnerAdapter);
		spinner.setSelection(0);
		spinnerSelection=0;
		resetSettings();

		int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
		Drawable image = getResources().getDrawable(imageResource);
        ownDataImage.setImageDrawable(image);

			ownDataImage.setVisibility(View.VISIBLE);										

			exampleImage.setVisibility(View.GONE);	
			imageView3.setVisibility(View.GONE);	
			imageView4.setVisibility(View.GONE);										

			imageView5.setVisibility(View.GONE);
			imageView6.setVisibility(View.GONE);
			imageView7.setVisibility(View.GONE);		
			imageView8.setVisibility(View.GONE);

		scrollToSpinner();

					handler = new Handler();
					pendingHint = new Runnable() {
						public void run() {
		
							messageToast.setText(getString(R.string.t_ma_1_xxxx));													
							messageToast.show();
						}
					};
		
		handler.postDelayed(pendingHint, 1500L);

	}	

	/**
	 * Same sequence with only xLogMode set. Unlike the other two log-scale methods, it leaves the
	 * spinner and its help text visible.
	 */
	void applyXLogScale(){
		
		helpTextView.setVisibility(View.VISIBLE);
		spinner.setVisibility(View.VISIBLE);	
		timeSeriesMode=0;
		errorBarMode=0;
		xLogMode=1;
		yLogMode=0;
		logModeActive=1;
		spinnerTouched=0;
		xLogRadio.setChecked(true);		
		yLogRadio.setChecked(false);		
		xyLogRadio.setChecked(false);	
		
		dateFormatLayout.setVisibility(View.GONE);

		spinnerAdapter = new SpinnerAdapter(getBaseContext(),
		android.R.layout.simple_spinner_item,
		logScaleItems);

		if(screenWidth<=screenHeight){
			drawableName = "@drawable/x_logscale_p_1_en";
		} else if(screenWidth>screenHeight){
			drawableName = "@drawable/x_logscale_l_1_en";
		}

							SharedPreferences.Editor editor = prefs.edit();					
							editor.putInt("lq9mn8b7aju1a_key", timeSeriesMode);
							editor.commit();
							editor.putInt("a4hrtszxq2q", errorBarMode);
							editor.commit();
							editor.putInt("a4hrtszxq3r", xLogMode);
							editor.commit();
							editor.putInt("a4hrtszxq2r", yLogMode);
							editor.commit();		
		
		spinner.setAdapter(spinnerAdapter);
		spinner.setSelection(0);
		spinnerSelection=0;
		resetSettings();

		int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
		Drawable image = getResources().getDrawable(imageResource);
        ownDataImage.setImageDrawable(image);

			ownDataImage.setVisibility(View.VISIBLE);										

			exampleImage.setVisibility(View.GONE);	
			imageView3.setVisibility(View.GONE);	
			imageView4.setVisibility(View.GONE);										

			imageView5.setVisibility(View.GONE);
			imageView6.setVisibility(View.GONE);
			imageView7.setVisibility(View.GONE);		
			imageView8.setVisibility(View.GONE);

		scrollToSpinner();

					handler = new Handler();
					pendingHint = new Runnable() {
						public void run() {
		
							messageToast.setText(getString(R.string.t_ma_1_xxxx));													
							messageToast.show();
						}
					};
		
		handler.postDelayed(pendingHint, 1500L);

	}

	/**
	 * Restores the plot options to the same values as the field initializers: ownDataMode 1,
	 * everything else 0.
	 */
	void resetSettings(){

		ownDataMode = 1;
		exampleSet1 = 0;
		exampleSet2 = 0;
		exampleSet3 = 0;
		exampleSet4 = 0;
		exampleSet5 = 0;
		exampleSet6 = 0;
		logScaleExample = 0;
		
	}
	
		/**
		 * Opens DataEntryActivity with the current mode and plot options. Any exception, including a failed
		 * launch, is swallowed.
		 */
		void startDataEntry() {
		
			try {
				
				dataEntryIntent = new Intent(this, DataEntryActivity.class);
				
				dataEntryIntent.putExtra("INTENT_MESSAGE_lq9mn8b7aju1a", timeSeriesMode);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lk7t13a1", xLogMode);
				dataEntryIntent.putExtra("INTENT_MESSAGE_bz6raa13a3", yLogMode);
			
				dataEntryIntent.putExtra("ntlj2qp2fk5ae", 1);
			
				dataEntryIntent.putExtra("INTENT_MESSAGE_grstca", "Dummy");
			
				dataEntryIntent.putExtra("INTENT_MESSAGE_ystla", "Dummy");
				dataEntryIntent.putExtra("INTENT_MESSAGE_xstla", "Dummy");
							
				dataEntryIntent.putExtra("INTENT_MESSAGE_owplflda", ownDataMode);
				dataEntryIntent.putExtra("INTENT_MESSAGE_deplflex2", exampleSet1);
				dataEntryIntent.putExtra("INTENT_MESSAGE_deplflex1", exampleSet2);
				dataEntryIntent.putExtra("INTENT_MESSAGE_deplflex3", exampleSet3);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lqcvrkayz114", exampleSet4);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lqcvrkayz115", exampleSet5);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lqcvrkayz116", exampleSet6);
				dataEntryIntent.putExtra("INTENT_MESSAGE_lq29s4ccxxz1", logScaleExample);
				dataEntryIntent.putExtra("INTENT_MESSAGE_drawable_name", themeName);

				dataEntryIntent.putExtra("INTENT_MESSAGE_zdo6rrtt2", 0);

				startActivity(dataEntryIntent);
				
			} catch(Exception e) {}
		
		}
	
		/**
		 * Opens BTY2mg with the theme name. Any exception from building or starting the intent is
		 * swallowed here, and the formula radio's listener wraps the call in a second try.
		 */
		void startFormulaEvaluator() {
		
			try {
                    			
				formulaIntent = new Intent(this, BTY2mg.class);
				
				formulaIntent.putExtra("INTENT_MESSAGE_drawable_name", themeName);
					
				startActivity(formulaIntent);
				
			} catch(Exception e) {}
		
		}

	/**
	 * Reads the default display's metrics. The pixel sizes feed the text-size chain, and the inch
	 * sizes divide each axis's pixels by that axis's physical dots per inch.
	 */
	void measureScreenInches() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
        screenHeightPx = dm.heightPixels; // HEIGHT in Pixels
        screenWidthPx = dm.widthPixels; // WIDTH in Pixels

        screenHeightInches = dm.heightPixels / dm.ydpi; // HEIGHT in Inches
        screenWidthInches = dm.widthPixels / dm.xdpi; // WIDTH in Inches

    }

	// top of the visible window frame, i.e. the status bar height
	public int getStatusBarHeight() { 
	      Rect rect = new Rect();
	      getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
	      return rect.top;
	}

	public int getActionBarHeight() {
	    // Content view top minus the status bar height: with a content top of 210 px and an 84 px
	    // status bar, the result is 126 px. onCreate calls it from a Runnable posted to
	    // rootLayout.
	    return getWindow().findViewById(android.R.id.content).getTop() - getStatusBarHeight();
	}
			
	void showHelpPopupPlaceholder(){				
		
	}

	/**
	 * Runs for spinner position 0. It resets the plot options to own data, shows the own-data
	 * preview where the mode defines one, and in most modes scrolls to the spinner and posts the
	 * 1500 ms hint. In the time-series mode it selects the formatter for dateFormatIndex, moves
	 * focus to dateFormatLayout and returns without a hint. An unknown flag combination returns
	 * before anything is posted.
	 */
	void applyOwnData(){

		drawableName = " ";

		ownDataMode = 1;
		exampleSet1 = 0;
		exampleSet2 = 0;
		exampleSet3 = 0;
		exampleSet4 = 0;
		exampleSet5 = 0;
		exampleSet6 = 0;
		logScaleExample = 0;

		Runnable hint;

		// In the plain XY mode only the plotter package changes the preview; the scroll and the
		// hint run under every package.
		if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==0){

			if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){

				if(screenWidth<=screenHeight){
					drawableName = "drawable/default_final_2ddp_p";
				} else if(screenWidth>screenHeight){
					drawableName = "drawable/default_final_2ddp_l";
				}

				int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
				Drawable image = getResources().getDrawable(imageResource);
				ownDataImage.setImageDrawable(image);

				ownDataImage.setVisibility(View.VISIBLE);
				exampleImage.setVisibility(View.GONE);
				imageView3.setVisibility(View.GONE);
				imageView4.setVisibility(View.GONE);
				imageView5.setVisibility(View.GONE);
				imageView6.setVisibility(View.GONE);
				imageView7.setVisibility(View.GONE);
				imageView8.setVisibility(View.GONE);

			}

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else if(timeSeriesMode==0 && errorBarMode==1 && xLogMode==0 && yLogMode==0){

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else if(timeSeriesMode==1 && errorBarMode==0 && xLogMode==0 && yLogMode==0){

			if(screenWidth<=screenHeight){
				drawableName = "@drawable/default_timeseries_final_p";
			} else if(screenWidth>screenHeight){
				drawableName = "@drawable/default_timeseries_final_l";
			}

			// Keeps the active formatter in step with the stored dateFormatIndex.
			dateFormat = dateFormats.get(dateFormatIndex);

			int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
			Drawable image = getResources().getDrawable(imageResource);
			ownDataImage.setImageDrawable(image);

			ownDataImage.setVisibility(View.VISIBLE);
			exampleImage.setVisibility(View.GONE);
			imageView3.setVisibility(View.GONE);
			imageView4.setVisibility(View.GONE);
			imageView5.setVisibility(View.GONE);
			imageView6.setVisibility(View.GONE);
			imageView7.setVisibility(View.GONE);
			imageView8.setVisibility(View.GONE);

			View focusedView = this.getCurrentFocus();
			if(focusedView!=null) focusedView.clearFocus();

			dateFormatLayout.getParent().requestChildFocus(dateFormatLayout, dateFormatLayout);
			return;

		} else if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==1 && yLogMode==0){

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==1){

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==1 && yLogMode==1){

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else {
			return;
		}

		// Every branch that falls through assigns hint, and the returning branches never get here.
		pendingHint = hint;
		handler.postDelayed(pendingHint, 1500L);

	}

	/**
	 * Sets ownDataMode to 0 and exampleSet1 to 1. With ownDataMode at 0, dateFormatButton shows a
	 * toast instead of starting.
	 */
	void applyExampleSet1(){

		drawableName = " ";

		ownDataMode = 0;
		exampleSet1 = 1;
		exampleSet2 = 0;
		exampleSet3 = 0;
		exampleSet4 = 0;
		exampleSet5 = 0;
		exampleSet6 = 0;
		logScaleExample = 0;

		Runnable hint;

		// Shows the example preview in exampleImage, hiding ownDataImage, for the plain XY mode
		// under the plotter package and for the time-series mode. The time-series branch also
		// selects the date format whose label equals the example's default label. Every mode then
		// scrolls and posts the 1500 ms hint; an unknown flag combination returns first.
		if(timeSeriesMode==0 && errorBarMode==0 && xLogMode==0 && yLogMode==0){

			if(packageName.matches("com.zenmevan.abhimon2ddataplotter")){

				if(screenWidth<=screenHeight){
					drawableName = "@drawable/opamp_final_p";
				} else if(screenWidth>screenHeight){
					drawableName = "@drawable/opamp_final_l";
				}

				int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
				Drawable image = getResources().getDrawable(imageResource);
				exampleImage.setImageDrawable(image);

				ownDataImage.setVisibility(View.GONE);
				exampleImage.setVisibility(View.VISIBLE);
				imageView3.setVisibility(View.GONE);
				imageView4.setVisibility(View.GONE);
				imageView5.setVisibility(View.GONE);
				imageView6.setVisibility(View.GONE);
				imageView7.setVisibility(View.GONE);
				imageView8.setVisibility(View.GONE);

			}

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else if(timeSeriesMode==0 && errorBarMode==1 && xLogMode==0 && yLogMode==0){

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else if(timeSeriesMode==1 && errorBarMode==0 && xLogMode==0 && yLogMode==0){

			if(screenWidth<=screenHeight){
				drawableName = "@drawable/bronchitis_final_p";
			} else if(screenWidth>screenHeight){
				drawableName = "@drawable/bronchitis_final_l";
			}

			// select the date format that belongs to this data set
			String defaultLabel = getString(R.string.deo_4cccc_a_xxxx);
			// Picks the label that equals the default string and the formatter at the same index.
			// If no label matches, dateFormatIndex and dateFormat stay as they were.
			for (int i = 0; i < dateFormatLabels.length; i++) {
				if (dateFormatLabels[i].equals(defaultLabel)) {
					dateFormatField.setText(dateFormatLabels[i]);
					dateFormatIndex = i;
					dateFormat = dateFormats.get(dateFormatIndex);
					break;
				}
			}

			int imageResource = getResources().getIdentifier(drawableName, null, getPackageName());
			Drawable image = getResources().getDrawable(imageResource);
			exampleImage.setImageDrawable(image);

			ownDataImage.setVisibility(View.GONE);
			exampleImage.setVisibility(View.VISIBLE);
			imageView3.setVisibility(View.GONE);
			imageView4.setVisibility(View.GONE);
			imageView5.setVisibility(View.GONE);
			imageView6.setVisibility(View.GONE);
			imageView7.setVisibility(View.GONE);
			imageView8.setVisibility(View.GONE);

			View focusedView = this.getCurrentFocus();
			if(focusedView!=null) focusedView.clearFocus();

			dateFormatLayout.getParent().requestChildFocus(dateFormatLayout, dateFormatLayout);

			// The time-series branch uses the slower scroll after moving focus to dateFormatLayout.
			scrollToSpinnerSlowly();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else if(timeSeriesMode==0 && errorBarMode==0 && (xLogMode==1 || yLogMode==1)){

			scrollToSpinner();
			handler = new Handler();
			hint = new Runnable() {
				public void run() {
					messageToast.setText(getString(R.string.t_ma_1_xxxx));
					messageToast.show();
				}
			};

		} else {
			return;
		}

		pendingHint = hint;
		handler.postDelayed(pendingHint, 1500L);

	}

	/**
	 * Fills screenWidth, screenHeight, densityDpi and the inch sizes. The inch sizes use the
	 * density bucket densityDpi for both axes instead of the measured xdpi and ydpi. Example: 1080
	 * x 1920 at 420 dpi gives 2.571 by 4.571 inches and a 5.245 inch diagonal.
	 */
	void measureScreenDensity() {

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        
    	screenWidth  = dm.widthPixels;
		screenHeight = dm.heightPixels;
                    
        double x = Math.pow(screenWidth, 2);
        double y = Math.pow(screenHeight, 2);
        double diagonalPixels = Math.sqrt(x+y);  
        
        densityDpi = dm.densityDpi;

        widthInches = (double) screenWidth/densityDpi;  
   
        heightInches = (double) screenHeight/densityDpi;  
        		
        x = Math.pow(widthInches, 2);
        y = Math.pow(heightInches, 2);
        diagonalInches = Math.sqrt(x+y); 

    }

}
