/*
 * Shows the user's saved favorites as a list and opens a tapped one in ShowDataActivity.
 * oncreatstart loads rows from DatabaseAdapter.getAllfavorats, turns each row into a HashMap keyed
 * ItemName/ItemID, and binds the maps to the sublist_item layout through a SimpleAdapter. It runs
 * from onCreate and again from onRestart, so the list is rebuilt each time the screen comes back.
 * An empty result shows a dialog whose button returns to MainActivity.
 */
package com.syverex;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.syverex.database.DatabaseAdapter;
import com.syverex.database.FormatText;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class FavorateListMainActivity extends ListActivity
{
	// Declare Variables
	
        static String selected;
        
        /**
         * These are static and overwritten for every row in oncreatstart, so after loading they
         * hold the last row's values, shared by every instance of the activity.
         */
        static String TitleID="titleID";
        static String TitleName="titleName";
        /**
         * These keys link the row maps to the adapter's from-array; their order there must match
         * the order of the R.id targets.
         */
        static final String KeyTitleID="ItemID";
    	static final String KeyTitleName="ItemName";
   	 
	    static final String QestionID="qestionID";
	    static final String Qestion="qestion";    
	    static final String AnswerQestion="answerQestion";	
	    public ListView listview;
	    public ListAdapter adapter;
	    int textlength=0;
	    private EditText edittext;
	    private DatabaseAdapter AdDB;
	    public FormatText formattext;
	    private ArrayList<HashMap<String, String>> array_sort = new ArrayList<HashMap<String, String>>(); // Filter map Array list string object
	    private String getI="";
		private ArrayList<HashMap<String, String>> menuItems;
		public ArrayList<ArrayList<Object>> getdatalist;
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.listmuneempaty);
	        
	        //  ads banner
	       	AdView mAdView = findViewById(R.id.adView);
	       	AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
				
				oncreatstart();
	    }
	    
	    public void oncreatstart(){
			
				// A new DatabaseAdapter is built and createDataBase called on every rebuild,
				// before getAllfavorats is queried.
				AdDB = new DatabaseAdapter(this);
				AdDB.createDataBase();
				
				// Both lists are recreated on each call, so a rebuild from onRestart replaces the
				// old entries instead of appending duplicates.
				menuItems = new ArrayList<HashMap<String, String>>();
	            getdatalist=new ArrayList<ArrayList<Object>>();
			    getdatalist.addAll(AdDB.getAllfavorats());
			   
			    for(int r=0;r<getdatalist.size();r++)
			    {
		    		// Create a new HashMap
		    		HashMap<String, String> map1 = new HashMap<String, String>();
		    		// Column 3 holds the title as HTML and is converted to plain text for display;
		    		// column 0 is the ID that a later tap sends on.
		    		TitleName=getdatalist.get(r).get(3).toString();
		    		 TitleID=getdatalist.get(r).get(0).toString();	
		    		// Add Strings from Keys and Values to HashMap
		    		map1.put(KeyTitleName, Html.fromHtml(TitleName).toString());	
		    		map1.put(KeyTitleID, TitleID);
		    			
		    		// Add hash map to array list
		    		
		    		menuItems.add(map1);
			    }
			   
			    
	          /*Set simpleAdapter for ListView */
				
	            adapter = new SimpleAdapter(this, menuItems,R.layout.sublist_item, new String[] { KeyTitleName,KeyTitleID }, new int[] { R.id.ItemName,R.id.ItemID});
	   
                 // The adapter puts KeyTitleName into R.id.ItemName and KeyTitleID into
                 // R.id.ItemID; the click handler reads the ID back from that view.
                 setListAdapter(adapter);
	            
	          // no favorites: tell the user and go back to the main screen
	            if(menuItems.size()==0){
	            	   // The empty adapter is already bound when this dialog appears; because it
	            	   // is cancelable, dismissing it with back leaves the empty list on screen.
	            	   AlertDialog.Builder dlgAlert = new AlertDialog.Builder(this);
	                   dlgAlert.setMessage("لا يوجد أحاديث في المفضلة");
	                   dlgAlert.setTitle("نتيجة المفضلة");
	                 
	                   dlgAlert.setPositiveButton("موافق",
	                           new DialogInterface.OnClickListener() {
	                               @Override
	                               public void onClick(DialogInterface dialog, int which) {
	                            
	                          		 Intent IN =new Intent();
	                   	     		 IN.setClass(FavorateListMainActivity.this, MainActivity.class);
	                   	    		 // CLEAR_TOP brings an existing MainActivity forward and
	                   	    		 // removes the activities above it; finish only schedules
	                   	    		 // closing, so startActivity after it still runs.
	                   	    		 IN.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                                 finish();
	                   	    		 startActivity(IN);
	                               }
	                           });
	                 
	                   dlgAlert.setCancelable(true);
	                   dlgAlert.create().show();
	                   } // end if length check
	                 
				// A new listener is set on every rebuild and replaces the previous one.
				listview = getListView();
				listview.setOnItemClickListener(new OnItemClickListener() {

			 	@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					
					// Get the selected item text from ListView
					TextView getviewItemID = view.findViewById(R.id.ItemID);
					 // The ID comes from the tapped row's TextView, not from menuItems by
					 // position, and its spaces are removed before it is passed.
					 String getitemID = getviewItemID.getText().toString();
			       // Get Sub title Name Item text from getviewItemName  
					TextView getviewItemName = view.findViewById(R.id.ItemName);
					 String getitemname = getviewItemName.getText().toString();
					
					// Sending Sub titte ID & subject name to ShowData Activity
					Intent intent = new Intent();
					intent.setClass(FavorateListMainActivity.this, ShowDataActivity.class);
					// Pass all data titleid childname
					
					intent.putExtra("settitlesubject",getitemname);
		                 
					
					intent.putExtra("titleID",getitemID.replace(" ", ""));
					
					// This screen sends "fav", while ListSubSubjectsActivity sends "no" together
					// with a subtitleID.
					intent.putExtra("listtype","fav");
					
					FavorateListMainActivity.this.startActivity(intent);
				}
			});
	       
	    }
	    
	    
  /**
   * The list is reloaded whenever the activity restarts after being stopped, so changes to the
   * favorites made meanwhile are shown.
   */
  @Override
  public void onRestart() {
	super.onRestart();
	 oncreatstart();
  }
	    
		/**
		 * Each call makes a new FormatText and runs setSpanBetweenTokens once per token, in this
		 * fixed order, with each pass working on the result of the one before.
		 */
		CharSequence getformat(CharSequence textdata){
			
		formattext = new FormatText();
		
		textdata=formattext.setSpanBetweenTokens(textdata, "/3");
		textdata=formattext.setSpanBetweenTokens(textdata, "/16");
		textdata=formattext.setSpanBetweenTokens(textdata, "/69");
		textdata=formattext.setSpanBetweenTokens(textdata, "/4");
		
		
		textdata=formattext.setSpanBetweenTokens(textdata, "/2");
		textdata=formattext.setSpanBetweenTokens(textdata, "/75");
		textdata=formattext.setSpanBetweenTokens(textdata, "/93");
		textdata=formattext.setSpanBetweenTokens(textdata, "/11");
		
     return  textdata; 
			
		}
		
   
		 }
