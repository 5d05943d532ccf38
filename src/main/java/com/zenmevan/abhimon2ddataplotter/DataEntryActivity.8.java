package com.zenmevan.abhimon2ddataplotter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataEntryActivity extends Activity {
	Button saveButton;	
	String fileBaseName;
	String singleFileName;	
	char decimalSeparator;
	int mode;
	int activityMode;
	int entryCount;
	int response;	
	String firstFileName;
	String secondFileName;
	File exportFile;
	double[] dyDis2;
	double[] dyDis3;
	double[] dyDis4;
	double[] dyDis6;
	double[] dzDis2;
	double[] dzDis3;
	double[] dzDis4;
	double[] dzDis6;
	String scaleOffset1;
	String caption2;
	String lastPath;
	String caption;
	double[] xValues;
	double[] yValues;	
	String scaleOffset6;
	int rowCount;
	List<TableRow> rows = new ArrayList<TableRow>();//holds table rows
	List<EditText> xInputs = new ArrayList<EditText>();
	List<EditText> yInputs = new ArrayList<EditText>();
	int tableShown;
	Button backButton;
	Button exitButton;//to start/stop timer
	Button actionButton;
	Button actionButton2;
	TextView statusView;
	String appPackage;
	String backgroundName;
	int backgroundResId;
	Button expandButton;
	Button collapseButton;
	TableLayout dataTableLayout;
	TableRow.LayoutParams rowParams;
	TableRow.LayoutParams rowParams2;
	EditText firstField;//first field in the data table
	EditText inputField;
	EditText inputTwo;
	EditText fileNameField;
	private Chronometer timer;//the timer/chronometer
	private boolean isPaused;
	float gapSize;
    float hintTextSize;
    float labelTextSize;
    float headerTextSize;
    float buttonTextSize;
	String hintText2;
	TableRow headerRow;			
	Toast warningToast;
	Toast errorToast;
	int vFlag;
	int wFlag;
	int xFlag;
	int yFlag;
	int zFlag;
	int aFlag;
	int bFlag;
	int cFlag;
	int flagX1;//counts taps to detect a double-tap
	int currentRowIndex;//the row index of the last tapped EditText
	int cellMargin;	
	int cellPadding;
	int edgePadding;	
	int pixelScale3;
	int offsetIndex;
	String prefixText;
	int fourthCount;
	int fifthCount;	
	DateFormat dateFormatter;	
	int appendTimestamp;
	String fileTimeStamp;
	String fileExtension;
	double[] yDataArray;
	double[] xDataArray;
	double[] spareDataArray;
	DecimalFormat numberFormat2;
	FileOutputStream outputStream;
	String formattedValue;
	DecimalFormat yFormat;
	SimpleDateFormat dateFormat;
	ArrayList<String> dateLabels;
	String[] firstColumnTexts;
	int splitFileMode;
	int singleFileMode;	
	boolean doubleTapGuard;
	double[] altX;
	double[] altY;
	int isDate;
	int containsSpace;
	int containsComma;
	
    TextView.OnEditorActionListener firstEditorListener;
    
    TextView.OnEditorActionListener secondEditorListener;
    
    /**
     * Tracks which row was touched and tells a single tap from a double tap on the x field.
     */
    class FirstFieldTouchListener implements View.OnTouchListener {
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
	        int id = v.getId();
	        // currentRowIndex changes only when the view id is between 1 and rowCount. Any other
	        // id leaves the previous row index in place.
	        for (int i=1; i<=rowCount; i++) {
	            if (i==id) {
	                String.valueOf(i);
      	                currentRowIndex=i;
	                break;
	            }
	        }
	        //Try to detect a double-tap
	    	if(event.getAction() == MotionEvent.ACTION_DOWN)
	    	{				    	    
	    		flagX1=flagX1+1;
	    		// Each ACTION_DOWN raises flagX1 and schedules its own check 550 ms later. With
	    		// two taps inside that window, the first check sees 2, adds one row and resets the
	    		// count to 0. The second check then sees 0 and returns without changing it.
	    		new Handler().postDelayed(new Runnable() 
	    		{
	    		    @Override public void run() 
	    		    {
	    		    	if (flagX1>1)//If a double-tap is detected:
	    		    	{	
	    		    		addRowAndFocus();
	    		      	}  
	    		    	else if (flagX1==1)//If a single-tap is detected:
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
	    		      flagX1=0;
	    		    }
	    		}, 550);
	    	}  
	    	// Returning false leaves the touch to the EditText itself, so the field still takes
	    	// focus and places the cursor.
	    	return false;
	    }
	}    
    
    class SecondFieldTouchListener implements View.OnTouchListener {
	    @Override
	    public boolean onTouch(View v, MotionEvent event) {
	        int id = v.getId();
	        for (int i=1; i<=rowCount; i++) {
	            if (i==id) {
	                String.valueOf(i);
      	                currentRowIndex=i;
	                break;
	            }
	        }
	        // This runs for every touch event on the last row, not only for ACTION_DOWN, and it
	        // runs before the tap counting below.
	        if (currentRowIndex==rowCount)//the last row was tapped
	        	onLastRowTouched();
	        //Try to detect a double-tap	        
	    	if(event.getAction() == MotionEvent.ACTION_DOWN)
	    	{
	    		flagX1=flagX1+1;
	    		new Handler().postDelayed(new Runnable() 
	    		{
	    		    @Override public void run() 
	    		    {
	    		    	if (flagX1>1)//If a double-tap is detected:
	    		    	{	    		    		
	    		    		addRowAndFocus();
	    		    	}
	    		    	else if (flagX1==1)//If a single-tap is detected:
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
	    		      flagX1=0;
	    		    }
	    		}, 550);
	    	}	    	 	    	
	    	return false;	    	
	    }
	}
    
    /**
     * Uses the platform's double-tap detection for touches outside the fields: a double tap adds a
     * row, and a confirmed single tap may show the warning.
     */
    class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {	
		@Override
		public boolean onDown(MotionEvent e) {
			// Returning true from onDown lets GestureDetector keep receiving the events it needs
			// to recognise a double-tap.
			return true;
		}
		
		@Override
		public boolean onDoubleTap(MotionEvent e) {
		    // The guard is switched on, the row is added, and the guard is switched back. Unless
		    // addRowAndFocus throws, it is false again before the next double-tap.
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
		
	    /**
	     * This is called only after the double-tap timeout passes with no second tap, so a
	     * double-tap never shows this warning.
	     */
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
     * The first item is a title and is styled apart from the others in the drop-down.
     */
    public class StringSpinnerAdapter extends ArrayAdapter<String>{
        String[] items = new String[] {};
        Context context;
        public StringSpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            items = objects;
            this.context=context;
        }
	@Override
	    public View getDropDownView(int position, View convertView,ViewGroup parent) {
    		  // Recycled views keep the colour and padding of the item they last showed, so each
    		  // property is set again on every call. If activityMode is neither 0 nor 1, the first
    		  // item keeps whatever colour the recycled view had.
    		  if (convertView==null){
    		   LayoutInflater mInflater = LayoutInflater.from(context);
    		   convertView = mInflater.inflate(
    	                 android.R.layout.simple_spinner_item, parent, false);
    		  }
    		  TextView tv2=(TextView)convertView.findViewById(android.R.id.text1);
    		  if (position==0)//the first item (or title)
    		  {
	    		  if (activityMode==1)
		    		  tv2.setTextColor(Color.GRAY);
	    		  else if (activityMode==0)
	    			  tv2.setTextColor(Color.BLACK);	    		  
	    		  	// The first item gets edgePadding at the top and the last item gets it at the
	    		  	// bottom, so the list has a wider margin only at its two ends.
	    		  	tv2.setPadding(cellPadding,edgePadding,cellPadding,cellPadding);
    		  }
    		  else	//other items
    		  {
	    		  int last=items.length-1;	    		  
	    		  tv2.setTextColor(Color.BLACK);
	    		  if (position==last)//the last item
	    			  tv2.setPadding(cellPadding,cellPadding,cellPadding,edgePadding);
	    		  else
	    			  tv2.setPadding(cellPadding,cellPadding,cellPadding,cellPadding);
    		  }
    		  tv2.setText(items[position]);
    		  tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX,gapSize);
    		  tv2.setBackgroundColor(getResources().getColor(R.color.colour_gray_1));
    		  tv2.setSingleLine(false);	    	  
    		  return convertView;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
    		    if (convertView==null){
	    	    LayoutInflater mInflater = LayoutInflater.from(context);
	    	    convertView = mInflater.inflate(
	    	          android.R.layout.simple_spinner_item, parent, false);
    	    	}
    		    TextView tv=(TextView)convertView.findViewById(android.R.id.text1);
    		    tv.setPadding(cellPadding,cellPadding,cellPadding,cellPadding);
    		    tv.setText(items[position]);
    		    tv.setTextColor(Color.BLACK);
    		    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,gapSize);
    		    tv.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
    		    tv.setSingleLine(false);	    	    
    		    return convertView;
	    }
	}
    
    //Saves the data set to a file
    void saveDataToFile()
    {    	
    	File sdCard = Environment.getExternalStorageDirectory();
    	checkExternalStorage();
    	if (isDate==1)
    	{
				try
				{
					fileBaseName=String.valueOf(fileNameField.getText());
    				File dir=new File(sdCard.getAbsolutePath()+getString(R.string.gc_111_xxxx));
					dir.mkdirs();					
					// Both flags are cleared on every save, so a result from an earlier save
					// cannot carry over.
					containsSpace=0;
					containsComma=0;					
    				if (activityMode==1)
    				{
    					// Slot 1's first x-value is read as epoch milliseconds to find out whether
    					// the date format produces spaces or commas. This needs at least one point
    					// in slot 1.
    					long l1=(long) dyDis2[0];
						Date  date1  = new Date(l1);
				    	formattedValue=dateFormat.format(date1);
				    	formattedValue=formattedValue.trim();
				    	if (formattedValue.matches(".*\\s+.*") )//If the date string has spaces in it
				    		containsSpace=1;
				    	if (formattedValue.matches(".*\\,.*") )//If the date string has commas in it
				    		containsComma=1;	
    				}			
    				
    				if (appendTimestamp==1)//When the time-stamped file name option is selected:
			    	{
    					// The stamp uses hyphens and underscores instead of colons so it can go
    					// into a file name. It holds the day name, the date, then the 12-hour time
    					// with the AM/PM marker, in the default locale.
    					dateFormatter =new SimpleDateFormat("_E-yyyy-MM-dd_hh-mm-ss-a");
			    		String date=dateFormatter.format(new Date());
			    		fileTimeStamp=date;
			    	}
			    	else if (appendTimestamp==0)//When the time-stamped file name option is not selected:
			    	    fileTimeStamp="";//no time stamp is added to the file
			    	
			    	////////////////////////////////////////////
					if (splitFileMode==1 && singleFileMode==0)
					{
						firstFileName=fileBaseName+fileTimeStamp+fileExtension;
						singleFileName=firstFileName;
					}
					else if (singleFileMode==1 && splitFileMode==0)
					{
						secondFileName=fileBaseName+fileTimeStamp+fileExtension;
						singleFileName=secondFileName;
					}									    	
			    	// If splitFileMode and singleFileMode are both 0 or both 1, neither branch
			    	// above runs and the file name from the previous save is used again.
			    	exportFile = new File(dir,singleFileName);
			    	if (exportFile.exists())//If a file with the same name exist ask the user about overwriting
					{
						DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								switch (which)
								{
								case DialogInterface.BUTTON_POSITIVE:
									writeExportFile();
									break;
								case DialogInterface.BUTTON_NEGATIVE:
									View currentFocused=DataEntryActivity.this.getCurrentFocus();
									if(currentFocused!=null)
										currentFocused.clearFocus();
									// Choosing not to overwrite moves focus back to the file name
									// field so a different name can be typed.
									ViewParent vp=fileNameField.getParent();
									vp.requestChildFocus(fileNameField,fileNameField);							    				
									break;
								default :
									break;
								}
							}
						};
						String dialogMessage=getString(R.string.gf_mp_121_xxxx);
						AlertDialog dialog =new AlertDialog.Builder(DataEntryActivity.this).setMessage(dialogMessage)
								.setPositiveButton(getString(R.string.gf_mp_122_xxxx),dialogClickListener)
								.setNegativeButton(getString(R.string.gf_mp_123_xxxx),dialogClickListener).create();
						// The dialog's buttons exist only once it is shown, so their typeface and
						// size are set in the show listener.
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
						writeExportFile();	    				   
				}
				catch(Exception e)
				{  					
				}     				
    	}
    	else
    	{
    		errorToast.setText(getString(R.string.t_gc_14a_xxxx));
		    errorToast.show();

		    // Without date data nothing is written; the table is collapsed and the expand button
		    // is shown instead.
		    tableShown=0;
		    collapseButton.setVisibility(View.GONE);	
		    expandButton.setVisibility(View.VISIBLE);
		    dataTableLayout.setVisibility(View.GONE);
    	}
    }
    
  //Starts or stops the timer/chronometer
  	public void toggleStopwatch()
  	{  		  	  
	      // isPaused is true while the chronometer is running. The first call starts it and the
	      // next call stops it.
	      if (isPaused) 
	      {
	        timer.stop();			        
	        isPaused = false;
	        exitButton.setText(getString(R.string.t_d2wa_ap_51_xxxx));  
	      } 
	      else 
	      {			    	  			      
	    	// The base is reset on every start, so the display counts from zero each time instead
	    	// of continuing from where it stopped.
	    	timer.setBase(SystemClock.elapsedRealtime());
	        timer.start();
	        isPaused = true;
	        exitButton.setText(getString(R.string.t_d2wa_ap_52_xxxx)); 
	      }
  	}
  	
  	public int getVisibleFrameTop() 
  	{
	    Rect rect = new Rect();
	    Window window = getWindow();
	    window.getDecorView().getWindowVisibleDisplayFrame(rect);
	    return rect.top;
	}
  	
  	public int getTitleBarHeight() 
  	{
	    // This is the content view's top minus the visible frame's top, both in pixels. For
	    // example, 75 - 25 gives a 50-pixel title bar.
	    return getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop() - getVisibleFrameTop();
	}
    
  	/**
  	 * Copies the table and the caption into the slot chosen by mode (1 to 5); any other mode
  	 * stores nothing. xValues and yValues must hold at least rowCount entries.
  	 */
  	void storeSlotValues()
  	{
  		int rowCountInput=rowCount;
    	caption2=String.valueOf(inputField.getText());    	
    	if (mode==1)//Save the caption and the data points for slot 1
    	{
    		hintText2=caption2;
    		entryCount=rowCountInput;
    		// New arrays mean later changes to xValues and yValues do not alter the stored slot.
    		dyDis2=new double[entryCount];
    		dzDis2=new double[entryCount];
    		for (int i=0; i<entryCount; i++)
    		{
    			dyDis2[i]=xValues[i];//Save x-values
    			dzDis2[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==2)//Save the caption and the data points for slot 2
    	{
    		lastPath=caption2;
    		pixelScale3=rowCountInput;
    		dyDis3=new double[pixelScale3];
    		dzDis3=new double[pixelScale3];
    		for (int i=0; i<pixelScale3; i++)
    		{
    			dyDis3[i]=xValues[i];//Save x-values
    			dzDis3[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==3)//Save the caption and the data points for slot 3
    	{
    		prefixText=caption2;    		    		
    		offsetIndex=rowCountInput;
    		dyDis4=new double[offsetIndex];
    		dzDis4=new double[offsetIndex];
    		for (int i=0; i<offsetIndex; i++)
    		{
    			dyDis4[i]=xValues[i];//Save x-values
    			dzDis4[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==4)
    	{
    		scaleOffset1=caption2;
    		fourthCount=rowCountInput;    		
    		altX=new double[fourthCount];
    		altY=new double[fourthCount];
    		for (int i=0; i<fourthCount; i++)
    		{
    			altX[i]=xValues[i];//Save x-values
    			altY[i]=yValues[i];//Save y-values
    		}
    	}
    	else if (mode==5)
    	{
    		scaleOffset6=caption2;
    		fifthCount=rowCountInput;
    		dyDis6=new double[fifthCount];
    		dzDis6=new double[fifthCount];
    		for (int i=0; i<fifthCount; i++)
    		{
    			dyDis6[i]=xValues[i];//Save x-values
    			dzDis6[i]=yValues[i];//Save y-values
    		}		    		
    	}		    	
  	}
  	  	
  	void createFractionFormat()
   	{
		yFormat=new DecimalFormat();
		// DecimalFormat shows at most 3 fraction digits by default; 15 keeps nearly the full
		// precision of a double. Grouping and the decimal separator follow the default locale, so
		// 1234.5 may become "1,234.5".
		yFormat.setMaximumFractionDigits(15);
   	}
  	
  	void createNumberFormat()
   	{
		// Same settings as yFormat: up to 15 fraction digits, grouping and separator from the
		// default locale.
		numberFormat2=new DecimalFormat();
		numberFormat2.setMaximumFractionDigits(15);
   	}
  	
  	EditText createFirstField()//creates and returns the first field in the data table
    {
  		firstField=new EditText(this);
  		// A width of zero with weight 0.4 makes the column share the row's width by weight rather
  		// than by its content.
  		rowParams=new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
  		rowParams.weight=(float) 0.4;
	    rowParams.setMargins(cellMargin,cellMargin,cellMargin,cellMargin);
	    firstField.setLayoutParams(rowParams);
	    firstField.setPadding(cellMargin,cellPadding,cellMargin,cellPadding);
	    InputFilter[] filters=new InputFilter[1];
	    // Entries are capped at 40 characters.
	    filters[0]=new InputFilter.LengthFilter(40);
	    firstField.setFilters(filters);  
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
        {     
        }
        else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
        {
        	// The background is looked up by name at run time; getIdentifier returns 0 when no
        	// drawable has that name.
        	backgroundResId=getResources().getIdentifier(backgroundName, "drawable", getPackageName());
        	firstField.setBackgroundResource(backgroundResId);
        }
	    firstField.setGravity(Gravity.CENTER_HORIZONTAL);
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
	    {
	    			    	 	        
	    }
	    else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    {
	    	// If every flag is 0, none of these branches match, and the field keeps its default
	    	// colour and input settings.
	    	if (vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0)
	    		firstField.setTextColor(getResources().getColor (R.color.colour2));
	    	else if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		firstField.setTextColor(getResources().getColor (R.color.colour_gray_4a));
	    }
	    firstField.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
	    firstField.setTextSize(TypedValue.COMPLEX_UNIT_PX,gapSize);
        	    
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp") || (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
	    {
	    	if (activityMode==0)
	        {
	    		firstField.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);	        	
	        	// The numeric input type rejects a comma, so a key listener that allows digits,
	        	// comma and minus takes its place. It must come after setInputType, because
	        	// setInputType would otherwise replace it.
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
    	        // In activityMode 1, only slot 1 lets the x-value be edited.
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
	    // NEXT moves on to the y field. NO_EXTRACT_UI stops the full-screen editor from appearing
	    // in landscape.
	    firstField.setImeOptions(EditorInfo.IME_ACTION_NEXT|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    firstField.setImeActionLabel(getString(R.string.d2wa_30_xxxx), EditorInfo.IME_ACTION_NEXT);
	    firstField.setOnTouchListener(new FirstFieldTouchListener());	    
	    firstField.setOnEditorActionListener(firstEditorListener);
	    // Fields are appended in creation order, so an index into xInputs follows the order in
	    // which rows are built.
	    xInputs.add(firstField);
	    return firstField;
    }
    
    EditText createSecondField()//creates and returns the second field in the data table
    {    	
    	inputTwo=new EditText(this);
    	rowParams2=new TableRow.LayoutParams(0,TableRow.LayoutParams.WRAP_CONTENT);
    	rowParams2.weight=(float) 0.4;
    	rowParams2.setMargins(cellMargin,cellMargin,cellMargin,cellMargin);				    	
	    inputTwo.setLayoutParams(rowParams2);
	    inputTwo.setPadding(cellMargin,cellPadding,cellMargin,cellPadding);
	    InputFilter[] filters=new InputFilter[1];
	    filters[0]=new InputFilter.LengthFilter(40);
	    inputTwo.setFilters(filters);   
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
        {     
        }
        else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
        {
        	backgroundResId=getResources().getIdentifier(backgroundName, "drawable", getPackageName());
        	inputTwo.setBackgroundResource(backgroundResId);
        }
	    inputTwo.setGravity(Gravity.CENTER_HORIZONTAL);
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp"))
	    {
	    }
	    else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    {
	    	if (vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0)
	    		inputTwo.setTextColor(getResources().getColor (R.color.colour2));
	    	else if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		inputTwo.setTextColor(getResources().getColor (R.color.colour_gray_4a));
	    }
	    inputTwo.setTypeface(Typeface.create("SANS",Typeface.NORMAL));
        inputTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX,gapSize);
        
        inputTwo.setOnTouchListener(new SecondFieldTouchListener());
        
        inputTwo.setSingleLine();
	    // DONE ends entry on the y field, after NEXT on the x field.
	    inputTwo.setImeOptions(EditorInfo.IME_ACTION_DONE|EditorInfo.IME_FLAG_NO_EXTRACT_UI);
	    inputTwo.setImeActionLabel(getString(R.string.d2wa_31_xxxx), EditorInfo.IME_ACTION_DONE);
	    
	    if (appPackage.matches("com.zenmevan.loggraphstudiotemp") || (appPackage.matches("com.zenmevan.abhimon2ddataplotter") && vFlag==1 && wFlag==0 && xFlag==0 && yFlag==0 && zFlag==0 && aFlag==0 && bFlag==0 && cFlag==0))
	    {
	    	// Uses the same comma handling as the x field. In this editable case the y field is
	    	// always focusable.
	    	inputTwo.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);	
	    	if (String.valueOf(decimalSeparator).equals("."))//If the decimal separator is a dot
        		;//Do nothing
        	else if (String.valueOf(decimalSeparator).equals(","))//If the decimal separator is a comma
        		inputTwo.setKeyListener(DigitsKeyListener.getInstance("0123456789"+","+"-"));
	    	inputTwo.setHint("");
	    	inputTwo.setFocusable(true);
	    }
	    else if (appPackage.matches("com.zenmevan.abhimon2ddataplotter"))
	    {		
			// In the read-only case the y field stays focusable, unlike the x field; only the
			// keyboard is suppressed.
			if (vFlag==0 && (wFlag==1 || xFlag==1 || yFlag==1 || zFlag==1 || aFlag==1 || bFlag==1 || cFlag==1))
	    		inputTwo.setInputType(InputType.TYPE_NULL);
	    }	    
	    inputTwo.setOnEditorActionListener(secondEditorListener);
	    yInputs.add(inputTwo);		    
	    return inputTwo;
    }    
}
