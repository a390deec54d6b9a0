package com.syverex;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.syverex.database.DatabaseAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the sub-subjects of the title ID received from ListMainSubjectsActivity, with the same
 * search filter. A tap opens ShowDataActivity.
 */
public class ListSubSubjectsActivity extends ListActivity
{
	// Declare Variables
	
        static String selected;
        
        static String TitleID="titleID";
        static String TitleName="titleName";
        static final String KeyTitleID="ItemID";
    	static final String KeyTitleName="ItemName";
   	 
	    static final String QestionID="qestionID";
	    static final String Qestion="qestion";    
	    static final String AnswerQestion="answerQestion";	
	   
	    private EditText edittext;
	    public ListView listview;
	    public ListAdapter adapter;
	    private DatabaseAdapter AdDB;
	    int textlength=0;
	    private ArrayList<HashMap<String, String>> array_sort = new ArrayList<HashMap<String, String>>(); // Filter map Array list string object
	
		public ArrayList<ArrayList<Object>> getdatalist;
		private ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
		private String titleID;
		private String getinterway;

	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.listsubsubjects);
	        
	        //  ads banner
	       	AdView mAdView = findViewById(R.id.adView);
	       	AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
	      // keep the soft keyboard hidden until the search box is touched
	    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);	
				
	    //Start load Main title ID 
	         AdDB = new DatabaseAdapter(this);
	            
		    getdatalist=new ArrayList<ArrayList<Object>>(); 
		    //get title key ID
		    titleID=getIntent().getStringExtra("titleID");
			
		    // The query uses the parent title ID from the intent, not an ID from this screen.
		    getdatalist.addAll(AdDB.GetAllSubjectsBytitleID(titleID));
		
		    for(int r=0;r<getdatalist.size();r++)
		    {
	    		// Create a new HashMap
	    		HashMap<String, String> mapsub = new HashMap<String, String>();
	    		// In each row from GetAllSubjectsBytitleID, column 3 holds the name and column 1
	    		// the sub-subject ID.
	    		TitleName=getdatalist.get(r).get(3).toString();
	    		TitleID=getdatalist.get(r).get(1).toString();	
	    		// Add Strings from Keys and Values to HashMap
	    		mapsub.put(KeyTitleName, TitleName);	
	    		mapsub.put(KeyTitleID, TitleID);
	    			
	    		// Add hash map to array list 		
	    		menuItems.add(mapsub);
		    }
	          /*Set get SubSubjects child list for ListView sub_item*/
			
	        adapter = new SimpleAdapter(this, menuItems,R.layout.subsublist_item, new String[] { KeyTitleName,KeyTitleID }, new int[] { R.id.ItemName,R.id.ItemID});
	   
             setListAdapter(adapter);
	            
			listview = getListView();
			listview.setOnItemClickListener(new OnItemClickListener() {

		 	@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Get the selected item title text from ListView
				TextView getviewItemID = view.findViewById(R.id.ItemID);
				 // The ID is read from the row view, so it matches the tapped row even while the
				 // filtered adapter is showing.
				 String getitemID = getviewItemID.getText().toString();
		       // Get name Item text from getviewItemName  
				TextView getviewItemName = view.findViewById(R.id.ItemName);
				 String getitemname = getviewItemName.getText().toString();
				
				
				 // Sending title ID and sub ID to ShowData Activity
				Intent intent = new Intent();
				intent.setClass(ListSubSubjectsActivity.this, ShowDataActivity.class);
				// Pass all data itemid
				intent.putExtra("titleID", titleID.replace(" ", ""));
			    // ShowDataActivity gets the parent titleID plus this row's ID as subtitleID.
			    // listtype "no" sets this path apart from the favorites list, which sends "fav".
			    intent.putExtra("subtitleID",getitemID);
		        intent.putExtra("listtype","no");
				ListSubSubjectsActivity.this.startActivity(intent);
			}
		});
	  
			  // EdittTExt search controll input 
			edittext = findViewById(R.id.searchsub);
			//Create an edittext listener to be able to listen to the changes in the text

			    edittext.addTextChangedListener(new TextWatcher() {

		 		@Override
				public void afterTextChanged(Editable arg0) {

		    		}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		
				// get search text length
				textlength = edittext.getText().length();
				// Clearing before the loop keeps earlier matches out. The adapter from the last
				// keystroke shares this list and is replaced below.
				array_sort.clear();
        
				for (int i = 0; i < menuItems.size(); i++)
					{
						// A name shorter than the query cannot contain it, so this only skips the
						// contains call.
						if (textlength <= menuItems.get(i).get("ItemName").toString().length())
							{
							// This is a case-sensitive substring match. An empty query matches all
							// names and restores the full list.
							if(menuItems.get(i).get("ItemName").toString().contains(edittext.getText().toString()))
							 	{
								array_sort.add(menuItems.get(i));

							 	}
							}
		          	} //end for loop
						adapter = new SimpleAdapter(ListSubSubjectsActivity.this, array_sort, R.layout.subsublist_item, new String[] {KeyTitleName,KeyTitleID }, new int[] { R.id.ItemName,R.id.ItemID });
				
						// This replaces the adapter on the activity's own list view, the one given
						// to setListAdapter.
						listview.setAdapter(adapter);
			  		 }
						});//end onTextchange
	         		 }
												
	    
		 
	
		 }
