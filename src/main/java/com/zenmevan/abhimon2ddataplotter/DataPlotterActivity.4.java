package com.zenmevan.abhimon2ddataplotter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class DataPlotterActivity extends Activity {
	


    //------------ Global Variables ---------------//  
    
    Toast purchaseToast;

    TextView titleTopTextView, hintText, chartTitleText,
			 anchorView, helpLabel;
    
    EditText maxField, firstInput, thirdInput;
    
	Button actionButton,loadButton,addButton;
    
    Spinner optionSpinner;
    
    LinearLayout downPanel,  
				 controlPanel,contentPanel;
    ScrollView scrollView;
    
 	double[] lowValues, inputValues, historyValues, 
 			 maxValues,mode4XData,mode4ZData;
 	
    private SharedPreferences prefs;

    
    char decimalSeparator;
    
    /**
     * A single space is the value shown if loadSettings finds no matching branch and no stored
     * key.
     */
    String firstValue  = " ", 
    	   secondValue = " ",
    	   thirdValue  = " ",
    	   labelThree, title, dataPath,jobName;
    
    int columnIndex;
    
    float heightInches, widthInches,baseTextSize,buttonTextSize,offsetX;
    
    int densityDpi;
    double widthDp, heightDp, diagonalDp;
    int rowCountLimit,heightPixels;
    
    //------- Flags ------//    
    
    int flagA = 0, flagB = 0; 
    /**
     * The mode and dependency flags are compared only against 0 and 1, so any other value matches
     * none of the branches in loadSettings or saveSettings.
     */
    int flagC = 0;
    int flagD = 0;
    
    int browseMode = 0;
    int flagK = 0;
    int dialogKind = 0;
    int depFlagTwo, depFlagOne,depFlagThree;
    int flagM = 1;
    
    //------- Mode variables -------//
    
    int modeO = 0,fileLoaded = 0,purchaseState,plotType = 0;
    int fitMode = 0;
    
    
    //----- generic counters ------//
    
    int countThree,kCount,countOne; 
    int cbhrValue;
    
    String packageName;    
   
     
 	//----------------------------//
    
    
   
    void verifyPackage(){
 	   
	        // String.matches takes a regular expression that must match the whole name. Each '.'
	        // here matches any single character.
	        if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
		       
          }
        else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
		       

	    }       
	  
    }
          
    /**
     * The top of the window's visible display frame is the space the status bar takes above it.
     * Before the first layout the frame may not yet be filled in.
     */
    public int getStatusBarHeight() {
   	    Rect rectangle = new Rect();
   	    Window window = getWindow();
   	    window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
   	    int statusBarHeight = rectangle.top;

   	    return statusBarHeight;
   	}
    
    /**
     * Content view top minus the status bar height. For example, 210 - 63 = 147 px. Both values
     * depend on layout having completed.
     */
    public int getActionBarHeight() {
   	   
   	    int contentViewTop = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();   	
   	    int titleBarHeight= contentViewTop - getStatusBarHeight();

   	    return titleBarHeight;
   	}
    
    
    void resetLayout2(){
    	
     	optionSpinner.setSelection(0);
    	
    	
	             // These resets must happen before loadSettings runs, because it picks its branch
	             // from the mode and flag fields.
	             browseMode = 0; 
	             flagK = 0;
	             dialogKind = 0;
	             flagM = 1;
	             fileLoaded = 0;
	           
				chartTitleText.setVisibility(View.GONE);
	            
	            addButton.setVisibility(View.VISIBLE);
	            loadButton.setVisibility(View.GONE);
	            actionButton.setVisibility(View.GONE);
	            
	            contentPanel.setVisibility(View.GONE);	           
				
                downPanel.setVisibility(View.GONE);
                
                controlPanel.setVisibility(View.VISIBLE);
               
                
                if (plotType == 1){
                   helpLabel.setText(getResources().getString(
                                     R.string.d2wa_14b_xxxx) + "\n");

                }
                
                
                // restoreState runs only without purchase and with at least one flag set.
                // restoreStateIfIdle runs only with purchase and every flag clear. All other
                // combinations call neither.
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
		
                // A Handler built without a Looper binds to the calling thread's Looper, so
                // loadSettings runs on this thread about 50 ms later, after the visibility changes
                // above are queued.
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
	   
       if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
		     
         }  
      
   }
   
   
   void verifyPackageLite(){
 	   
       if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
		     
         }  
      
   }
      

   void measureScreenInches(){
	  DisplayMetrics metrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // baseTextSize and offsetX receive raw pixel dimensions here, not text sizes or offsets.
      baseTextSize = metrics.heightPixels;
      offsetX = metrics.widthPixels;
 
      // Physical inches are pixels divided by dots per inch on each axis. For example, 1920 px /
      // 480 ydpi = 4.0 in, and 1080 px / 480 xdpi = 2.25 in.
      heightInches = metrics.heightPixels / metrics.ydpi;
      widthInches = metrics.widthPixels / metrics.xdpi;

      double diagonalInches = 
      Math.sqrt((widthInches  * widthInches)+ (heightInches  * heightInches));
    
   }
   
   
   void measureScreenDp(){
	   
	  DisplayMetrics metrics = new DisplayMetrics();  	
       
      getWindowManager().getDefaultDisplay().getMetrics(metrics);

      // rowCountLimit holds the screen width in pixels.
      rowCountLimit = metrics.widthPixels;

      
      heightPixels= metrics.heightPixels;
      
      double diagonalInPixels = 
      Math.sqrt(Math.pow(rowCountLimit, 2) + Math.pow(heightPixels, 2));

      densityDpi = metrics.densityDpi;
     
      // Pixels divided by densityDpi. For example, 1080 / 480 = 2.25 and 1920 / 480 = 4.0, giving
      // a diagonal of sqrt(2.25² + 4²) ≈ 4.59.
      widthDp =  (double) (rowCountLimit)  / densityDpi;
      heightDp = (double) (heightPixels) / densityDpi;

       diagonalDp = 
      Math.sqrt(Math.pow(widthDp , 2)+ Math.pow(heightDp, 2));
   }
   

   void readDecimalSeparator(){
	   
	   // The format follows the default locale, so the separator is ',' under many European
	   // locales and '.' under English ones.
	   NumberFormat numberFormat = NumberFormat.getInstance();
       
       if (numberFormat instanceof DecimalFormat) {
           DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
           DecimalFormatSymbols decimalFormatSymbols = decimalFormat.
        		   getDecimalFormatSymbols();

           decimalSeparator = decimalFormatSymbols.
        		   getDecimalSeparator();
           
       }

   }

      
   
   void loadSettings(){
	   
	   prefs = getSharedPreferences("nkx3dm8k5ae",
				  Context.MODE_PRIVATE);
	  
	    // Branches are tried in order and the first match wins, so purchaseState == 1 takes
	    // priority over every dependency flag, and depFlagTwo over depFlagOne and so on. If no
	    // branch matches, the three fields keep whatever they held before.
	    if (plotType == 0){		
	       // With fitMode == 1 the fixed resource strings are used and any stored values are
	       // ignored. If modeO is 0 and fitMode is neither 0 nor 1, control falls through to the
	       // flag branches below.
	       if ((purchaseState == 1) && (modeO == 0) && (fitMode == 1)){
	         
	    	   firstValue = getString(R.string.gc_134_xxxx);    	  
	    	   secondValue = getString(R.string.deo_10_xxxx);
	    	   thirdValue = getString(R.string.deo_12_xxxx);
	    	   
	       } 
	       else if    (((purchaseState == 1) && (modeO == 0) && (fitMode == 0))	
	    		     ||((purchaseState == 1) && (modeO == 1))) {
		       
		       // A stored value replaces a field only when its key exists. Otherwise the field
		       // keeps its previous content, which is " " before the first load, not the resource
		       // default.
		       if (prefs.contains("nkx1dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx1dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx6dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx6dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx4dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx4dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
		       
	    	}
	      
	       else if (depFlagTwo == 1){
	    	   
		       if (prefs.contains("nkx5dm8k5ae"))
		        	firstValue = prefs.getString("nkx5dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx7dm8k5ae"))
		        	secondValue = prefs.getString("nkx7dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx8dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx8dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	       }
	       
	       else if (depFlagOne == 1){
	    	   
	    	   if (prefs.contains("nkx10dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx10dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
	    	   
	    	   if (prefs.contains("nkx9dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx9dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx11dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx11dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (depFlagThree == 1){
	    	   
	    	   if (prefs.contains("nkx14dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx14dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
	    	   
		       if (prefs.contains("nkx13dm8k5ae"))
		        	secondValue = prefs.getString("nkx13dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx12dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx12dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	    	   
	       }
	       
	       
	       else if (flagA == 1){
	    	   
		       if (prefs.contains("nkx15dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx15dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx16dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx16dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx17dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx17dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (flagB == 1){
	    	   
		       if (prefs.contains("nkx18dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx18dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx19dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx19dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx20dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx20dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (flagC == 1){
	    	   
		       if (prefs.contains("nkx21dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx21dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx22dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx22dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx23dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx23dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	       else if (flagD == 1){
	    	   
		       if (prefs.contains("nkx26dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx26dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx24dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx24dm8k5ae",
		        			      getString(R.string.deo_10_xxxx));
		       
		       if (prefs.contains("nkx25dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx25dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }
	       
	   }
	   else if (plotType == 1){		 
		   
		   // For plotType 1 only the purchase, depFlagTwo and depFlagOne cases read stored values.
		   // Any other flag leaves the three fields unchanged.
		   if ((purchaseState == 1) && (modeO == 0) && (fitMode == 1)){
		         
		       firstValue = getString(R.string.gc_134_xxxx);		       
		       secondValue = getString(R.string.deo_11a_xxxx);
		       thirdValue = getString(R.string.deo_12_xxxx);
		    	   
		   } 
		   
		   else  if (((purchaseState == 1) && (modeO == 0) && (fitMode == 0))
				     || ((purchaseState == 1) && (modeO == 1))){
			   
			   
			   if (prefs.contains("nkx28dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx28dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx30dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx30dm8k5ae",
		        			      getString(R.string.deo_11a_xxxx));
		       
		       if (prefs.contains("nkx31dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx31dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
		        
			   
		   }
	       
	       else if (depFlagTwo == 1){
	    	   
		       if (prefs.contains("nkx29dm8k5ae"))
		        	firstValue = prefs.getString("nkx29dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		        
		       if (prefs.contains("nkx32dm8k5ae"))
		        	secondValue = prefs.getString("nkx32dm8k5ae",
		        			      getString(R.string.deo_11a_xxxx));
		       
		       if (prefs.contains("nkx33dm8k5ae"))		        	
		        	thirdValue = prefs.getString("nkx33dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
		        
	    	   
	    	   
	       }
	       
	       else if (depFlagOne == 1){
	    	   
	    	   if (prefs.contains("nkx35dm8k5ae"))
		        	
		        	secondValue = prefs.getString("nkx35dm8k5ae",
		        			      getString(R.string.deo_11a_xxxx));
	    	   
	    	   if (prefs.contains("nkx27dm8k5ae"))
		        	
		        	firstValue = prefs.getString("nkx27dm8k5ae",
		        			     getString(R.string.gc_134_xxxx));
		       
		       if (prefs.contains("nkx34dm8k5ae"))
		        	
		        	thirdValue = prefs.getString("nkx34dm8k5ae",
		        			     getString(R.string.deo_12_xxxx));
	    	   
	       }	       
		   
		   
	   }
	 
      
      
      firstInput.setText(firstValue);
      maxField.setText(secondValue);
      thirdInput.setText(thirdValue);
      
     
      
      
     
   }

   
   /**
    * Each branch writes to the same key triple that the matching branch of loadSettings reads.
    * Changing a key here without changing it there silently drops the saved value.
    */
   void saveSettings(){
		
	 	// Both methods must open the same preference file name, or saved values are never found on
	 	// load.
	 	prefs = getSharedPreferences("nkx3dm8k5ae",
			  Context.MODE_PRIVATE);
	 	
	 	
	 	if (plotType == 0){
	 	
		 	// purchaseState == 1 saves whatever modeO and fitMode are, but loadSettings skips
		 	// these keys when fitMode == 1.
		 	if (purchaseState == 1){ 
		       		  
		          SharedPreferences.Editor editor = prefs.edit();				
			      editor.putString("nkx1dm8k5ae",firstValue);
			      editor.putString("nkx6dm8k5ae",secondValue);
			      editor.putString("nkx4dm8k5ae",thirdValue);
			     
			      // commit() writes synchronously before returning, so a following loadSettings
			      // sees the new values. Its boolean result is not checked.
			      editor.commit();	     
		
			 }
			else if (depFlagTwo == 1){ 
		       		          
			         SharedPreferences.Editor editor = prefs.edit();
			                 
				     editor.putString("nkx5dm8k5ae",firstValue);
				     editor.putString("nkx7dm8k5ae",secondValue);
				     editor.putString("nkx8dm8k5ae",thirdValue);
				     editor.commit();	     
			
			}
			else if (depFlagOne == 1){ 
			       		    
				    SharedPreferences.Editor editor = prefs.edit();
				              				    
					editor.putString("nkx9dm8k5ae",firstValue);
					editor.putString("nkx10dm8k5ae",secondValue);
					editor.putString("nkx11dm8k5ae",thirdValue);
					     
					editor.commit();	     
			
			}
			else if (depFlagThree == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx14dm8k5ae",firstValue);
					editor.putString("nkx13dm8k5ae",secondValue);
					editor.putString("nkx12dm8k5ae",thirdValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagA == 1){ 
			       		          
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx15dm8k5ae",firstValue);
					editor.putString("nkx16dm8k5ae",secondValue);
					editor.putString("nkx17dm8k5ae",thirdValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagB == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx18dm8k5ae",firstValue);
					editor.putString("nkx19dm8k5ae",secondValue);
					editor.putString("nkx20dm8k5ae",thirdValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagC == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx21dm8k5ae",firstValue);
					editor.putString("nkx22dm8k5ae",secondValue);
					editor.putString("nkx23dm8k5ae",thirdValue);
					     
					editor.commit();	     
			
			}
			
			else if (flagD == 1){ 
			       	
				    SharedPreferences.Editor editor = prefs.edit();
				    			  
					editor.putString("nkx26dm8k5ae",firstValue);
					editor.putString("nkx24dm8k5ae",secondValue);
					editor.putString("nkx25dm8k5ae",thirdValue);
					     
					editor.commit();	     
			
			}
			
			
		}
		else if (plotType == 1){
			 	
		        	
		        	 if (purchaseState == 1){ 
				       		  
				          SharedPreferences.Editor editor = prefs.edit();				
					      editor.putString("nkx28dm8k5ae",firstValue);
					      editor.putString("nkx30dm8k5ae",secondValue);
					      editor.putString("nkx31dm8k5ae",thirdValue);
					     
					      editor.commit();	     
				
					 }
					
					 else if (depFlagTwo == 1){ 
				       		          
				              SharedPreferences.Editor editor = prefs.edit();
				          				    
					              editor.putString("nkx29dm8k5ae",firstValue);
					              editor.putString("nkx32dm8k5ae",secondValue);
					              editor.putString("nkx33dm8k5ae",thirdValue);
					     
					              editor.commit();	     
				
					}
					
					 else if (depFlagOne == 1){ 
					       		    
						    SharedPreferences.Editor editor = prefs.edit();
						    			  
							editor.putString("nkx27dm8k5ae",firstValue);
							editor.putString("nkx35dm8k5ae",secondValue);
							editor.putString("nkx34dm8k5ae",thirdValue);
							     
							editor.commit();	     
					
					}
				
				  
				
		       }
	
	  
	} 
   
   
   void verifyPackageF(){
	   
       if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
         }  
       else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){         

       }
       
     
   }
   
   public void verifyPackageG(){
	   
       if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
         }  
       else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){      

       }
       
     
   }
   
   
   


   
   public void getfile(View view) { 

        if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
     	   
				   	   	         
         }
        
        else if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
     	   
	                // The single shared Toast is reused, so setText replaces any message still
	                // showing. purchaseToast must be created before this runs.
	                purchaseToast.setText(getString(R.string.
	                	t_deo_2ddp_buy_lpnf_prompt_1_xxxx));
	                
	                purchaseToast.show();
   	        
          }
     
     }
   
   
   void verifyPackageH(){
	   
       if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
         }  
       else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
         

       }
       
     
   }
   
 
   
  
   void verifyPackageI(){
  	   
      if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
		   
       }  
     else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
     

     }
     
   
   } 
   
   
  
   void scrollToInput(){
    
     View focusView = null;
     focusView = getCurrentFocus();
     
     if (focusView != null) {
         // Clearing focus first avoids a focused field's own scroll competing with the animated
         // scroll below.
         focusView.clearFocus();
     } 
     
     // anchorView.getTop() is only meaningful after layout, so the offset is read in the first
     // global layout pass.
     ViewTreeObserver vto = anchorView.getViewTreeObserver(); 
     vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { 
         @Override 
         public void onGlobalLayout() { 
             // The 15 px margin leaves a little space above the anchor. For example, a top of 600
             // scrolls to 585.
             kCount = anchorView.getTop() - 15; 
             Handler handler = new Handler();
          
        	     Runnable delayrunnable = new Runnable() {
           
        	         @Override
        	         public void run(){
        	        	 
        	        	
                         ObjectAnimator anim = 
                        	         ObjectAnimator.ofInt(scrollView,
                        	        		 "scrollY", kCount);
                         anim.setDuration(500).start();
        			     
        	         }
        	     };

        	     // The animation starts 500 ms after layout and itself lasts 500 ms. The runnable
        	     // reads the kCount field when it runs, so a later layout pass can change the
        	     // target first.
        	     handler.postDelayed(delayrunnable, 500);
        	  
             
             
             // Removing the listener inside its own callback makes this run once per call to
             // scrollToInput.
             anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this); 
         } 
     }); 

     
  } 
   
   void verifyPackageK(){
	   
       if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){

         }  
       else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
         
       }
    
   }
   
  
   void clearPending(){
	   
		   
		
		
   }

   
   void verifyPackageM(){
	   
       if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
     	  
         }  
       else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
         
        	
       }
    
   }
   
   void verifyPackageN(){
     	
	         
 
          if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
       	    
           }  
          else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
           
          	
         } 
	   
	  
   }
   
   void verifyPackageO(){
       
	   
          if (packageName.matches("com.zenmevan.abhimon2ddataplotter")){
     	     
         }  
        else if (packageName.matches("com.zenmevan.loggraphstudiotemp")){
         
        	
        }
	   
	  
   }
   
  
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
  
       packageName.matches("com.zenmevan.loggraphstudiotemp");
 
   }

 
	@Override
    public void onBackPressed() {
		
	   
 	   String datalossAlertMessage = getString(R.string.datalossalert_1_xxxx);
 
 

	   // setup the alert builder
       AlertDialog dialog = 
	      new AlertDialog.Builder(DataPlotterActivity.this)
	          .setMessage(datalossAlertMessage)       
	          
	          .setPositiveButton(getString(R.string.pu_ma_4_xxxx), 
	        		                      new DialogInterface.OnClickListener(){
	     
	                public void onClick(DialogInterface dialog, int which) {
				               		                	
	                	  // Only the positive choice calls the superclass, which performs the
	                	  // normal back navigation. Cancelling keeps the activity open.
	                	  DataPlotterActivity.super.onBackPressed();
						 
					}
						      
				             
				}).setNegativeButton(getString(R.string.pu_ma_5_xxxx), 
					        	               new DialogInterface.OnClickListener() {
				
			    public void onClick(DialogInterface dialog, int which) {		          
	               		        
			    	   purchaseToast.setText
              	                (getString(R.string.contwork_xxxx));
               	      
               	      purchaseToast.show();				        	
				        	  
				        	 
					}
				}).create();

	   
		   // Dialog buttons exist only once the dialog is shown, so styling happens in onShow
		   // rather than right after create().
		   dialog.setOnShowListener(new DialogInterface.OnShowListener() {
	       	    
	       	    @Override
	       	    public void onShow(DialogInterface arg0) {
	       	        
	       	          
	       	    	Button buttonOne = ((AlertDialog)arg0).
	       	    			                               getButton(DialogInterface.BUTTON_POSITIVE);
	       	    	
	       	    	buttonOne.setTypeface(Typeface.create("SANS",Typeface.BOLD));	       	    	
					// The size is in raw pixels, so buttonTextSize must already be scaled to the
					// screen.
					buttonOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);	
	       	       	    	
	       	    	Button buttonTwo = ((AlertDialog)arg0).
	       	    			                              getButton(DialogInterface.BUTTON_NEGATIVE);
	       	    	
	       	    	buttonTwo.setTypeface(Typeface.create("SANS",Typeface.BOLD));	       	    	
					buttonTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);	
	       	        
	       	}
	       	});
	   
	   
	   
       dialog.show();		
    
    
  }
   
}
