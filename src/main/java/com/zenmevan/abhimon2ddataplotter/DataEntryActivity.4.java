package com.zenmevan.abhimon2ddataplotter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataEntryActivity extends Activity{
	String[] entryLabels;
	String[] nameArray;
	double[] savedValues;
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
	TextView headerText;
	/** Delete button most recently created for a row. */
	ImageButton deleteButton;
	/** Package name of the running application. */
	String appPackage;
	/**
	 * Decimal separator that the current locale expects.
	 */
	char decimalSeparator;
	int screenWidth;
	/** Screen height in pixels. */
	int currentOrientation;
	/**
	 * Selects the saved data set that rebuildTable loads. Values 2 to 5 each pick a pair of arrays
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
	double scaleMin;
	/** Screen height in inches. */
	double heightInches;
	/** Screen diagonal in inches. */
	double axisOffset;
	/** Numeric formatter used to display the values in the table. */
	DecimalFormat numberFormat;
	/** Name of the drawable used as the background of the input cells. */
	String backgroundName;
	/** String representation of a data value prepared for display. */
	String formattedValue;
	TextView titleText;
	double[] binValues;
	String caption;
	TextView captionText;
	ArrayList<String> entryList;
	private Chronometer chronometer;
	String extensionText;
	TextView statusText;
	/** 1 when the x-values are dates, 0 for plain numbers. */
	int activityMode;
	String formulaString;
	int entryCount;
	EditText inputField;
	String fileName;
	double[] dyDis2;
	/** Screen height in pixels. */
	float availableWidth;
	/** Screen width in pixels. */
	float availableHeight;
	/** Formatter that converts date values into text. */
	SimpleDateFormat dateFormat;
	FileOutputStream outputStream;
	double[] dzDis2;
	String singleFileName;
	int pixelScale3;
	float verticalInches;
	float horizontalInches;
	TextView messageText;
	double[] dyDis3;
	/** Text size in pixels of the input cells. */
	float gapSize;
	double[] dzDis3;
	int offsetIndex;
	/** Text size in pixels of button captions. */
	float buttonTextSize;
	/**
	 * Reference to the main TableLayout that holds the editable rows.
	 */
	TableLayout table;
	/** Text size in pixels of the numbered labels. */
	float labelTextSize;
	double[] dyDis4;
	TableRow headerRow;
	double[] dzDis4;
	int fourthCount;
	TableRow.LayoutParams rowParams;
	double[] altX;
	TableRow.LayoutParams rowParams2;
	double[] altY;
	EditText firstField;
	double[] dyDis5;
	EditText inputTwo;
	double[] dzDis5;
	Button actionButton;
	String[] textArray;
	List<TableRow> rows = new ArrayList<>();
	/**
	 * Collection of EditText widgets used for the x-value input fields.
	 */
	List<EditText> xInputs = new ArrayList<>();
	/**
	 * Collection of EditText widgets used for the y-value input fields.
	 */
	List<EditText> yInputs = new ArrayList<>();
	int countL;
	int rFlag;
	int countS;
	/**
	 * Editability follows these flags. vFlag 1 with every one of wFlag to cFlag at 0 makes the
	 * value fields editable and colour2. vFlag 0 with any of the others at 1 makes them read-only
	 * and gray. Any other combination keeps the widget defaults.
	 */
	int vFlag;
	int wFlag;
	int xFlag;
	int yFlag;
	int zFlag;
	int aFlag;
	int bFlag;
	int cFlag;
	/**
	 * Collection of TextView widgets used for the numbered labels in the first column.
	 */
	List<TextView> labelViews;
	List<ImageButton> deleteButtons;
	/**
	 * Maximum number of data rows the user may enter.
	 */
	int delayMillis;
	/**
	 * Resource id of the drawable used as the background of the input cells.
	 */
	int backgroundResId;
	int axisCount;
	/** 1 when external storage is mounted writable, 0 otherwise. */
	int accentIndex;
	String pathText;
	View.OnClickListener clickListener;
	/** Values closer to zero than this are shown as plain decimals. */
	double kernelWidth;
	TextView.OnEditorActionListener firstEditorListener;
	TextView.OnEditorActionListener secondEditorListener;

	void appendEntry() {

		// matches() treats the package name as a regular expression that must cover the whole
		// string; each dot matches any character.
		if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
			// Adds a row only while rowCount is below delayMillis. For example, a limit of 50
			// allows rows while rowCount is 0 to 49, and the toast appears from 50 on.
			if(rowCount<=delayMillis-1) {
				table.addView(appendRow());
				resetRows();
				for(int i=0; i<rowCount; i++) {
					// Labels are rewritten from 1 so the numbering has no gaps after rows change.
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
		focusFirstEmptyField();
		View current = getCurrentFocus();
		if(current != null) {
			current.clearFocus();
		}
		// Needs rowCount of at least 1 and xInputs holding that many fields. Focus is cleared
		// first so the new row's x field can take it.
		xInputs.get(rowCount-1).requestFocus();
	}
	
	TableRow appendRow() {
		headerRow = new TableRow(this);
		headerRow.setGravity(Gravity.CENTER_HORIZONTAL);
		headerRow.setWeightSum(1.0f);
		headerRow.addView(createLabelView());
		headerRow.addView(createFirstField());
		headerRow.addView(createSecondField());
		headerRow.addView(createDeleteButton());
		rows.add(headerRow);		
		return headerRow;
	}
	
	/**
	 * Drops the same index from all five parallel lists so they stay aligned. The row is not
	 * detached from the table here; it is returned so the caller can do that.
	 */
	TableRow removeRow(int index) {
		headerRow = rows.get(index);
		xInputs.remove(index);
		yInputs.remove(index);
		labelViews.remove(index);
		deleteButtons.remove(index);
		rows.remove(index);
		return headerRow;
	}

	/**
	 * Each create*Cell(index) call inserts at index in its own list, just as rows does, so index
	 * may be at most the current list size.
	 */
	TableRow rebuildRow(int index) {
		headerRow = rows.get(index);
		headerRow = new TableRow(this);
		headerRow.setGravity(Gravity.CENTER_HORIZONTAL);
		// Cell weights are 0.1 + 0.4 + 0.4 + 0.1 = 1.0, which matches the weight sum, so the four
		// columns fill the row.
		headerRow.setWeightSum(1.0f);
		headerRow.addView(createLabelCell(index));			
		headerRow.addView(createValueCell(index));
		headerRow.addView(createValue2Cell(index));
		headerRow.addView(createDeleteButton(index));
		rows.add(index, headerRow);
		return headerRow;
	}
	
	/** Measures the screen in pixels and, through the density, in inches. */
	void measureDisplay() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		currentOrientation = metrics.heightPixels;
		
		double displayDiagonal = 
			Math.sqrt( Math.pow(screenWidth, 2.0) + Math.pow(currentOrientation, 2.0) );		

		densityDpi = metrics.densityDpi;
		
		// Example: 1080 x 1920 pixels at 480 dpi gives 2.25 x 4.0 inches and a diagonal of about
		// 4.59 inches.
		scaleMin = (double) screenWidth / densityDpi;
		heightInches = (double) currentOrientation / densityDpi;
		
		axisOffset = Math.sqrt(Math.pow(scaleMin, 2.0) 
				+ Math.pow(heightInches, 2.0));
	}
		
	void measureScreen() {
		DisplayMetrics metrics = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		availableWidth = metrics.heightPixels;
		availableHeight = metrics.widthPixels;
		// Uses the physical per-axis dpi, unlike measureDisplay, which divides both axes by the
		// one density bucket.
		verticalInches = metrics.heightPixels / metrics.ydpi;
		horizontalInches = metrics.widthPixels / metrics.xdpi;
		Math.sqrt(horizontalInches * horizontalInches + verticalInches * verticalInches);
	}
	
    void detectDecimalSeparator() {
        NumberFormat format = NumberFormat.getInstance();
        // The separator is set only when the default format is a DecimalFormat; otherwise the
        // previous value stays. A German locale, for example, yields a comma.
        if (format instanceof DecimalFormat) {
            decimalSeparator = ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator();
        }
    }
        
	void checkExternalStorage() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			accentIndex=1;
		}
		else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)){
			accentIndex=0;
		}
		else {
			accentIndex=0;
		}
	}
	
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
			// A background drawable lets outside touches dismiss the popup; transparent keeps the
			// layout's own look.
			popup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			int width = getResources().getDisplayMetrics().widthPixels;
			int height = getResources().getDisplayMetrics().heightPixels;
			// Example: a 1080-pixel-wide screen gives a popup 864 pixels wide.
			popup.setWidth((int) (width * 0.8f));

	        TextView instructionText = 
	        	(TextView) layout.findViewById(R.id.la1aaluw6x2);
	        instructionText.setTypeface(Typeface.create("SANS", Typeface.ITALIC));
	        instructionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
	        String message0 = 
	        		getResources().getString(R.string.d2wa_xxxx_keyboard_comma_issue); 
	        // The message string holds HTML markup, so it is parsed rather than set as plain text.
	        instructionText.setText(Html.fromHtml(message0));
	        
	        Button ok2 = 
	        	(Button) layout.findViewById(R.id.la1aaluw7x2);
	        ok2.setVisibility(View.VISIBLE);
	        ok2.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
	       	              
	        ok2.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                popup.dismiss();
	            }
	        });
	       
	          popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
	          
	}

	void showClearDialog() {
		
        final Context context = getBaseContext();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.rrty6e1,
                null);
        
        final PopupWindow popup = new PopupWindow(layout,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        
        TextView instructionText = 
        	(TextView) layout.findViewById(R.id.lq2snkcr6);
        instructionText.setTypeface(Typeface.create("SANS", Typeface.ITALIC)); 
        instructionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, gapSize);
        String message5 = 
        	getString(R.string.pu_d2wa_10_xxxx);
        instructionText.setText(message5);
        
        Button ok2 = 
        	(Button) layout.findViewById(R.id.lq2snkcr7);
        ok2.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        ok2.setTypeface(null, Typeface.BOLD);
        
        Button cancel = 
            	(Button) layout.findViewById(R.id.lq2snkcr8);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        cancel.setTypeface(null, Typeface.BOLD);
                
        ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// The table is reloaded before the popup closes. Cancel only closes it.
            	reloadTable();
            	scrollToAnchor();
                popup.dismiss();
            }
        });
        
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        
           popup.showAtLocation(layout, Gravity.CENTER, 0, 0);
	}

	void rebuildTable() {

		switch (mode) {
		case 1: {
			break;
		}
		case 2: {
			// The count must not exceed the length of the cloned array. Only NumberFormatException
			// is caught below, so an index past the end is not absorbed.
			axisCount = entryCount;
			binValues= new double[axisCount];

			double[] yValues = new double[axisCount];
			binValues = dyDis2.clone();
			yValues = dzDis2.clone();
			break;
		}

		case 3: {
			axisCount =pixelScale3;
			binValues= new double[axisCount];

			double[] yValues = new double[axisCount];
			binValues = dyDis3.clone();
			yValues = dzDis3.clone();
			break;
		}

		case 4: {
			axisCount =offsetIndex;
			binValues= new double[axisCount];

			double[] yValues = new double[axisCount];
			binValues = dyDis4.clone();
			yValues = dzDis4.clone();
			break;
		}

		case 5: {
			axisCount =fourthCount;
			binValues= new double[axisCount];

			double[] yValues = new double[axisCount];
			binValues = altX.clone();
			yValues = altY.clone();
			break;
		}
		default: {
			break;
		}
		}

        // Every list is replaced along with the table views, so the rows added below start again
        // at index 0. labelViews.get(i) expects the row just appended to have added its label at
        // position i.
        if((mode==2) || (mode==3) || (mode==4) || (mode==5)) {
        	table.removeAllViews();
        	rows = new ArrayList<TableRow>();
        	xInputs = new ArrayList<EditText>();
        	yInputs = new ArrayList<EditText>();
        	labelViews = new ArrayList<TextView>();
        	deleteButtons= new ArrayList<ImageButton>();           	
        	for(int i=0; i<axisCount; i++) {
        		table.addView(appendRow());
        		labelViews.get(i).setText((i+1)+".");
        	}
        	resetRows();

        	for(int i=0; i<axisCount; i++) {
        		try{				
        			setNumberFormat(binValues[i]);
        			formattedValue = numberFormat.format(binValues[i]);

					if(activityMode == 1) {
						// In date mode the value is taken as milliseconds since the epoch. The
						// cast drops any fraction, and the date text replaces the numeric text
						// formatted just above.
						long t = (long) binValues[i];
						Date date = new Date(t);
						formattedValue = dateFormat.format(date);					
					}
						
					xInputs.get(i).setText(formattedValue);
					// The x field stays editable only for the other package, or for the editable
					// flag combination, and then only in numeric mode. Dates cannot be typed back
					// in.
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

        	renumberRows();
        }

        // toggleSoftInput flips the keyboard state, so a keyboard that is already showing is
        // hidden by this call.
        focusFirstEmptyField();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
          	   .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
	}
	
	EditText createValueCell(int index) {
		firstField = new EditText(this);
		
		rowParams = 
			new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
		rowParams.weight = 0.4f;
		rowParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
		firstField.setLayoutParams(rowParams);
		firstField.setPadding(cellMargin, cellPadding, cellMargin, cellPadding);

		// Input longer than 40 characters is cut off by the filter.
		int maxLength = 40;
		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(maxLength);
		firstField.setFilters(filterArray);
		
		if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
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
		firstField.setTextSize(TypedValue.COMPLEX_UNIT_PX, gapSize);	
		
		if(appPackage.matches("com.zenmevan.loggraphstudiotemp")  
			|| (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 
			&& wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 
			&& cFlag==0) 	
			){		
			if(activityMode==0) {
				firstField.setInputType(InputType.TYPE_CLASS_NUMBER
						| InputType.TYPE_NUMBER_FLAG_DECIMAL
						| InputType.TYPE_NUMBER_FLAG_SIGNED);
                // The accepted characters change only when the locale uses a comma. The field then
                // takes digits, comma and minus, but no point.
                if(!String.valueOf(decimalSeparator).equals(".")) {
                	if(String.valueOf(decimalSeparator).equals(",")) {
                		firstField.setKeyListener(
                			DigitsKeyListener.getInstance("0123456789,-"));
                	}
                }
			}

			firstField.setHint("");
				
			// In date mode the x field is focusable only when mode is 1.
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
			// Read-only fields get TYPE_NULL only in numeric mode, but they are made non-focusable
			// in both modes.
			if(activityMode==0) {
				firstField.setInputType(InputType.TYPE_NULL);
			}
			firstField.setFocusable(false);
		}

		firstField.setSingleLine();
		firstField.setImeOptions(
			EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_NEXT);
		firstField.setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
		firstField.setOnTouchListener(new ValueTouchListener()); 
		firstField.setOnEditorActionListener(firstEditorListener);	
		xInputs.add(index, firstField);
		return firstField;
	}
	
	EditText createValue2Cell(int index) {
		inputTwo = new EditText(this);
		
		rowParams2 = 
			new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
		rowParams2.weight = 0.4f;
		rowParams2.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
		inputTwo.setLayoutParams(rowParams2);
		inputTwo.setPadding(cellMargin, cellPadding, cellMargin, cellPadding);
		
		int maxLength = 40;
		InputFilter[] filterArray0 = new InputFilter[1];
		filterArray0[0] = new InputFilter.LengthFilter(maxLength);
		inputTwo.setFilters(filterArray0);
		
		if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
			backgroundResId = 
				getResources().getIdentifier(backgroundName, "drawable", getPackageName());
			inputTwo.setBackgroundResource(backgroundResId);
		}
		else if(appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
		}
		
		inputTwo.setGravity(Gravity.CENTER_HORIZONTAL);			
		
		if(!appPackage.matches("com.zenmevan.loggraphstudiotemp")) {
			if(appPackage.matches("com.zenmevan.abhimon2ddataplotter")) {
				if(vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 
					&& bFlag==0  && cFlag==0) {
					inputTwo.setTextColor(getResources().getColor(R.color.colour2));
				}
				else if(vFlag==0 && (wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1
					||bFlag==1||cFlag==1)) {
					inputTwo.setTextColor(
						getResources().getColor(R.color.colour_gray_4a));
				}
			}
		}			
		
		inputTwo.setTypeface(Typeface.create("SANS", Typeface.NORMAL));
		inputTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, gapSize);
		inputTwo.setOnTouchListener(new TouchStateListener());
		inputTwo.setSingleLine();
		inputTwo.setImeOptions(
			EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
		inputTwo.setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
		
		// The first branch covers every case outside the editable combination. Only the gray,
		// read-only combination gets TYPE_NULL there, so other flag mixes keep the default input
		// type. Unlike x, the editable y field stays focusable in date mode too.
		if(!appPackage.matches("com.zenmevan.loggraphstudiotemp")
		&& !(appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1
		&& wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0	&& aFlag==0	
		&& bFlag==0 && cFlag==0)) {
			if((appPackage.matches("com.zenmevan.abhimon2ddataplotter")) && vFlag==0
			&& (wFlag==1||xFlag==1||yFlag==1||zFlag==1||aFlag==1||bFlag==1||cFlag==1)) {
				inputTwo.setInputType(InputType.TYPE_NULL);
			}
		}	
		else {
			inputTwo.setInputType(InputType.TYPE_CLASS_NUMBER
					| InputType.TYPE_NUMBER_FLAG_DECIMAL
					| InputType.TYPE_NUMBER_FLAG_SIGNED);			

            if(!String.valueOf(decimalSeparator).equals(".")) {
            	if(String.valueOf(decimalSeparator).equals(",")) {
            		inputTwo.setKeyListener(
            			DigitsKeyListener.getInstance("0123456789,-"));
            	}
            }

			inputTwo.setHint("");
			inputTwo.setFocusable(true);
		}			
		inputTwo.setOnEditorActionListener(secondEditorListener);
		yInputs.add(index, inputTwo);
		return inputTwo;
	}
	
	ImageButton createDeleteButton(int index) {	
        deleteButton = new ImageButton(this);
        buttonParams = new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 0.1f;
        buttonParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
        buttonParams.gravity = Gravity.CENTER;
        deleteButton.setLayoutParams(buttonParams);
        
        // Equal width and height count as portrait.
        if(screenWidth<=currentOrientation) {
        	deleteButton.setBackgroundResource(R.drawable.delete_icon_small_portrait);
        }
        else if(screenWidth>currentOrientation) {
        	deleteButton.setBackgroundResource(R.drawable.delete_icon_small_landscape);
        }
        deleteButton.setOnClickListener(clickListener);
        
        if(activityMode==0 || (activityMode==1 && mode==1)) {
        	deleteButton.setVisibility(View.VISIBLE);
        }
        else {
        	// INVISIBLE rather than GONE keeps the button's 0.1 weight, so the columns stay
        	// aligned with rows that show it.
        	deleteButton.setVisibility(View.INVISIBLE);
        }
 		deleteButtons.add(index, deleteButton);
		return deleteButton;
	}
	
	TextView createLabelCell(int index) {
		headerText = new TextView(this);
		labelParams= 
			new TableRow.LayoutParams(0, LayoutParams.WRAP_CONTENT); 
		labelParams.weight = 0.1f;
		labelParams.setMargins(cellMargin, cellMargin, cellMargin, cellMargin);
		headerText.setLayoutParams(labelParams);
		headerText.setGravity(Gravity.CENTER_HORIZONTAL);
		headerText.setPadding(0, cellMargin, 0, cellMargin); 
		headerText.setTextColor(getResources().getColor(R.color.colour2));
		headerText.setTypeface(Typeface.create("DEFAULT", Typeface.NORMAL));
		headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
		// No text is set here; callers number the labels after rows are added.
		labelViews.add(index, headerText);
		return headerText;
	}
	
	void checkPackage() {
		appPackage.matches("com.zenmevan.loggraphstudiotemp");
	}
	
	/** Bubble sort of the first dataSize values in ascending order. */
	void sortValues(int dataSize, double[] dyl) {
        for (int pass = 0; pass < dataSize - 1+0; pass++)
            {
            for (int idx = 0; idx <= dataSize -1 - pass - 1; idx++)
                {
                if (dyl[idx] > dyl[idx+1] )
                    {
                    double temp = dyl[idx+1];
                    dyl[idx+1] = dyl[idx];
                    dyl[idx] = temp;
                    }
                } 
            }		
	}
	
	/** Bubble sort of dyl in ascending order, moving the paired dzl values along. */
	void sortPairs(int dataSize, double[] dyl, double[] dzl) {
		for (int pass = 0; pass < dataSize-1+0; pass++)
		{
		 for (int idx = 0; idx <= dataSize -1 - pass - 1; idx++)
		   {
		   if (dyl[idx] > dyl[idx+1] )
		     {
		     double temp = dyl[idx+1];
		     double temp2 = dzl[idx+1];
		     dyl[idx+1] = dyl[idx];
		     dzl[idx+1] = dzl[idx];
		     dyl[idx] = temp;
		     dzl[idx] = temp2;
		     }
		   } 
		}		
        for( int copyIdx =0; copyIdx<dataSize; copyIdx++) {                       	
        }							
	}
	
	void setNumberFormat(double number) {
       // Values under 1e-6 in size use the exponent pattern unless they also lie strictly within
       // ±kernelWidth, which shows them as plain decimals with one digit. Larger values keep up to
       // 6 digits, so 3.14159265 shows as 3.141593.
       if(Math.abs(number)<1e-06) {
        	numberFormat = new DecimalFormat("00.#E+00");
        	numberFormat.setMaximumFractionDigits(4);
        	if((number>-kernelWidth) && (number<kernelWidth)){
            	numberFormat = new DecimalFormat("0.#");
            	numberFormat.setMaximumFractionDigits(1);
        	}        	
		}
		else {
        	numberFormat = new DecimalFormat("0.#");
        	numberFormat.setMaximumFractionDigits(6);
		}
		
	}
}
