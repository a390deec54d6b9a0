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
 * Top-level subject list with a search box. Choosing a subject opens its sub-subjects.
 */
public class ListMainSubjectsActivity extends ListActivity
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
		private String getinterway;
		private String listclicknu;
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.listmainsubjects);
	        
	        //  ads banner
	       	AdView mAdView = findViewById(R.id.adView);
	       	AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);
	    // keep the soft keyboard hidden until the search box is touched
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				
			AdDB = new DatabaseAdapter(this);
		
			getdatalist=new ArrayList<ArrayList<Object>>();
		    getdatalist.addAll(AdDB.GetAllBySubjects());
		   
		    for(int r=0;r<getdatalist.size();r++)
		    {
		  
		    	// Create a new HashMap
		    	HashMap<String, String> map = new HashMap<String, String>();
		    	// In each row from GetAllBySubjects, column 2 holds the name and column 1 the ID.
		    	TitleName=getdatalist.get(r).get(2).toString();
		     	TitleID=getdatalist.get(r).get(1).toString();	
		    	// Add Strings from Keys and Values to HashMap
		    	map.put(KeyTitleName, TitleName);	
		    	map.put(KeyTitleID, TitleID);
		    	// Add hash map to array list
		    		
		    	menuItems.add(map);
		    }
	      /*Set simpleAdapter for ListView */
			
	        adapter = new SimpleAdapter(this, menuItems,R.layout.sublist_item, new String[] { KeyTitleName,KeyTitleID }, new int[] { R.id.ItemName,R.id.ItemID});
	   
             setListAdapter(adapter);
	            
			listview = getListView();
			listview.setOnItemClickListener(new OnItemClickListener() {

		 	@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
				// Get the selected item text from ListView
				TextView getviewItemID = view.findViewById(R.id.ItemID);
				 // The ID is read from the tapped row's view, not looked up in menuItems by
				 // position. It stays right while a filtered adapter is showing.
				 String getitemID = getviewItemID.getText().toString();
		       // Get Sub title Name Item text from getviewItemName  
				TextView getviewItemName = view.findViewById(R.id.ItemName);
				 String getitemname = getviewItemName.getText().toString();
				
				/* Sending titleID & subject name to ListSubSubjectsActivity  */
				Intent intent = new Intent();
				 
				intent.setClass(ListMainSubjectsActivity.this, ListSubSubjectsActivity.class);
				// Pass all data titleid childname
				
				
				intent.putExtra("settitlesubject",getitemname);
				
				// ListSubSubjectsActivity queries its sub-subjects with this space-free ID.
				intent.putExtra("titleID",getitemID.replace(" ", ""));
				
				ListMainSubjectsActivity.this.startActivity(intent);
			}
		});
	       //Edit box for search functoin filter by search
			edittext= findViewById(R.id.searchsub);

				//Create an edittext listener to be able to listen to the changes in the text
				edittext.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable arg0) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
					}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
								
				// get search text length
				textlength  = edittext.getText().length();
				// array_sort is reused on every keystroke. Clearing it first stops matches from
				// piling up. The old adapter holds this same list and is replaced just below.
				array_sort.clear();
	           
				   
				for (int i = 0; i < menuItems.size(); i++)
					{
						// A name shorter than the query cannot contain it, so this only skips the
						// contains call.
						if (textlength <= menuItems.get(i).get("ItemName").toString().length())
							{
							// This is a case-sensitive substring match. An empty query matches
							// every name, so clearing the box brings back the full list.
							if(menuItems.get(i).get("ItemName").toString().contains(edittext.getText().toString()))
							 	{
								array_sort.add(menuItems.get(i));

							 	}
							}
		          	} //end for loop
						adapter = new SimpleAdapter(ListMainSubjectsActivity.this, array_sort, R.layout.sublist_item, new String[] {KeyTitleName,KeyTitleID }, new int[] { R.id.ItemName,R.id.ItemID });
				
						// listview is the ListActivity's own list, so this replaces the adapter
						// set through setListAdapter.
						listview.setAdapter(adapter);
			  		 }
						});//end onTextchange
	         		 }
												
	    
		 
	
		 }
