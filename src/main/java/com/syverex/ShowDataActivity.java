/*
 * Shows one text entry at a time from a list loaded through DatabaseAdapter, either all favourites
 * or all rows under one title, starting at the row that the incoming intent picks. The current
 * position lives in Listclicked. The next and previous buttons move it, render column 4 as HTML
 * after running it through getformat, and refresh the favourite icon through changeiconalpha,
 * which re-reads the favourites table. The favourite button toggles the current row in that table,
 * and the options menu shares the title, picks one of four asset fonts, changes the text size in
 * steps of five or returns home.
 */
package com.syverex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import com.syverex.database.DatabaseAdapter;
import com.syverex.database.FormatText;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ShowDataActivity extends Activity {




public  TextView subjectName,description;
public  ImageView Next,favoratimg;
private TableRow row2;
private String Qestions,data;
/**
 * getAllRowsData is the list being browsed: column 1 is matched against subtitleID, and column 4
 * holds the text shown in description. getAllRowsfavorateData is refilled from the favourites
 * table before every check.
 */
public ArrayList<ArrayList<Object>> getAllRowsData,getAllRowsfavorateData,getAllQestions;
private String lasttext,favorits="No",titleID,subtitleID,listtype,getinterway;
/**
 * Index into getAllRowsData of the row on screen; the next and previous handlers keep it within 0
 * to size minus 1.
 */
private  int Listclicked;
private CharSequence facename;
private  int fontsize;
private Typeface face;
public ScrollView myscrollview;
public LinearLayout layoutmain;
public SharedPreferences preferences;
private SharedPreferences.Editor editor;
private ImageButton alldiscraption;
public String getfont,getfontsize;
public  String[] textarray;
/**
 * Set to "1" while scanning favourites if the current row is already stored, otherwise left at
 * "0".
 */
public  String flag;
public FormatText formattext;
private DatabaseAdapter AdDB;
private int myVersion;
private PopupWindow popupwindow;
private ImageButton ayaalearned,totalmeanings,meanings;
float x1,x2;

private String titlesubject;




@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showdataactivity);
		
		
		AdView mAdView = findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		

		Next=findViewById(R.id.next);
		favoratimg  = findViewById(R.id.favoratimg);		
		ImageView preveous  = findViewById(R.id.preveous);
		
		subjectName=findViewById(R.id.name_label);
		description=findViewById(R.id.description_label);

		layoutmain = findViewById(R.id.layoutmain);
		
		// Font name and size are kept as strings in the default shared preferences; an empty
		// string from the defaults means nothing was saved yet.
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
	    editor = preferences.edit();
		 
	    getfont = preferences.getString("getfont", "");
	    getfontsize = preferences.getString("getfontsize", "");
	    
	    myVersion = android.os.Build.VERSION.SDK_INT;
	    
	    AdDB = new DatabaseAdapter(this);
		getAllRowsfavorateData	=	new ArrayList<ArrayList<Object>>();
		getAllRowsData=new ArrayList<ArrayList<Object>>();
		
		// The intent must carry listtype, or the equals call throws NullPointerException. The
		// value "fav" browses the favourites table; any other value browses the rows whose title
		// is titleID.
		Intent Getintent = getIntent();
		listtype = Getintent.getStringExtra("listtype");
		if (listtype.equals("fav")){
		titleID=Getintent.getStringExtra("titleID");
		subtitleID=Getintent.getStringExtra("subtitleID");
		getAllRowsData = AdDB.getAllfavorats();	
		}else{
		titleID=Getintent.getStringExtra("titleID");
		subtitleID=Getintent.getStringExtra("subtitleID");
		getAllRowsData = AdDB.GetAllSubjectsBytitleID(titleID);}
		
		// getclick falls back to 0 when no row matches, so the list must hold at least one row or
		// the get(Listclicked) below throws.
		Listclicked = getclick();
		data=getformat(getAllRowsData.get(Listclicked).get(4).toString()).toString();
	
		// The font name maps straight to an asset path, e.g. a saved "X" loads fonts/X.TTF; with
		// nothing saved TAHOMA is used.
		if(getfont == ""){ face = Typeface.createFromAsset(getAssets(), "fonts/"+"TAHOMA"+".TTF");}
		else{face = Typeface.createFromAsset(getAssets(), "fonts/"+getfont+".TTF");}

		// Default size is 18; a saved "23" is parsed back to 23.
		if(getfontsize == ""){fontsize=18;}else {fontsize =Integer.valueOf(getfontsize);}
		
		
		subjectName.setTypeface(face);
		description.setTypeface(face);
		
		description.setText(Html.fromHtml(data));
		description.setTextSize(fontsize);
		subjectName.setTextSize(fontsize);
		// Switches the star on if this row is already a favourite; otherwise the layout's own
		// drawable stays.
		changeiconalpha();

		
		
		

		
		Next.setOnClickListener(new View.OnClickListener() 
		{
		     public void onClick(View v)
		     { 
		    	 // On the last row the index and data stay unchanged, so the same text is simply
		    	 // drawn again.
		    	 if (Listclicked < getAllRowsData.size()-1){ Listclicked++;
		    		data= getformat(getAllRowsData.get(Listclicked).get(4).toString()).toString();}
		    	 description.setText(Html.fromHtml(data));
		    	 // The icon is reset to off first because changeiconalpha can only turn it on,
		    	 // never off.
		    	 favoratimg.setImageDrawable(getResources().getDrawable(R.drawable.favooff));
		    	 changeiconalpha();
		    	
		     } 
		});
		
		
		
	
		

		preveous.setOnClickListener(new View.OnClickListener() 
		{
		     public void onClick(View v)
		     {
		    	 
		    	 // On row 0 nothing moves and the current text is redrawn.
		    	 if (Listclicked > 0){Listclicked--;
				    data=getformat(getAllRowsData.get(Listclicked).get(4).toString()).toString();
				    }
		    	 description.setText(Html.fromHtml(data));
		    	 favoratimg.setImageDrawable(getResources().getDrawable(R.drawable.favooff));
		    	 changeiconalpha();
		    	
		     }
		});
		
		
		
		

		favoratimg.setOnClickListener(new View.OnClickListener() 
		{
		     public void onClick(View v)
		     { 
		    	
		    	 // The list is reloaded from the database on every click so the toggle reflects
		    	 // the table, not an earlier snapshot.
		    	 getAllRowsfavorateData.clear();
		    	 getAllRowsfavorateData.addAll(AdDB.getAllfavorats());

		    	 
			    	// With an empty favourites table there is nothing to scan, so the current row
			    	// is inserted directly.
			    	int listlength=getAllRowsfavorateData.size();
			    	if(listlength > 0){ 	    		
				    	 flag="0";
				    	for (int i=0;i< listlength;i++) {
				    	String getdatafromlist=getAllRowsfavorateData.get(i).get(0).toString();
				    		// Column 0 is the row id. flag becomes "1" when the current row's whole
				    		// id is already stored as a favourite.
				    		if(getdatafromlist.equals(getAllRowsData.get(Listclicked).get(0).toString())){flag="1";}}
				    	// If no match was found, the row's five columns are inserted with column 0
				    	// parsed as an int. Otherwise the row is deleted by that id and the icon
				    	// goes off.
				    	if(flag == "0"){
				    	AdDB.insertrow(Integer.parseInt(getAllRowsData.get(Listclicked).get(0).toString())
								,getAllRowsData.get(Listclicked).get(1).toString()
								,getAllRowsData.get(Listclicked).get(2).toString()
								,getAllRowsData.get(Listclicked).get(3).toString(),
								getAllRowsData.get(Listclicked).get(4).toString());					    
				    	favoratimg.setImageDrawable(getResources().getDrawable(R.drawable.favoon));
				    	}else {AdDB.deleterow(Integer.parseInt(getAllRowsData.get(Listclicked).get(0).toString()));
				    	
				    	// Reset so the next scan starts from "not found".
				    	flag ="0";
				    	
				    	favoratimg.setImageDrawable(getResources().getDrawable(R.drawable.favooff));
				    	}}
			    	else {AdDB.insertrow(Integer.parseInt(getAllRowsData.get(Listclicked).get(0).toString())
							,getAllRowsData.get(Listclicked).get(1).toString()
							,getAllRowsData.get(Listclicked).get(2).toString()
							,getAllRowsData.get(Listclicked).get(3).toString(),
							getAllRowsData.get(Listclicked).get(4).toString());					    
			    	favoratimg.setImageDrawable(getResources().getDrawable(R.drawable.favoon));}}
		});
		
		
	     
}







/**
 * Finds the start position. In favourites mode column 0 is compared with titleID, otherwise column
 * 1 with subtitleID, and the first match wins. With no match the result is 0, so the first row is
 * shown.
 */
public int getclick(){
	
	int spot=0;
	

		for (int i=0;i<getAllRowsData.size();i++) {
			if(listtype.equals("fav")){
			if(getAllRowsData.get(i).get(0).equals(titleID)){spot = i;return spot;}
			}else if(getAllRowsData.get(i).get(1).equals(subtitleID)){spot = i;return spot;}
		}
return spot;


}


@Override
public boolean onCreateOptionsMenu(Menu menu){
	MenuInflater menuinflater = getMenuInflater();
	menuinflater.inflate(R.layout.menu, menu);
	
	return super.onCreateOptionsMenu(menu);
}



/**
 * Reloads the favourites and turns the star on when any stored id in column 0 equals the current
 * row's id. It never turns it off, so callers set the off drawable first.
 */
public void changeiconalpha(){
	
	getAllRowsfavorateData.clear();
	getAllRowsfavorateData.addAll(AdDB.getAllfavorats()); 
	
	int listlength=getAllRowsfavorateData.size();
	if(listlength > 0){
	for (int i=0;i< listlength;i++) {
	String getdatafromlist=getAllRowsfavorateData.get(i).get(0).toString();
		if(getdatafromlist.equals(getAllRowsData.get(Listclicked).get(0).toString())){
		favoratimg.setImageDrawable(getResources().getDrawable(R.drawable.favoon));}}}
	
}








/**
 * Runs FormatText.setSpanBetweenTokens once for each of eight tokens in a fixed order, each pass
 * taking the previous pass's result. A fresh FormatText is created on every call and stored in the
 * formattext field.
 */
CharSequence getformat(CharSequence result  ){

	formattext = new FormatText();
	result  = formattext.setSpanBetweenTokens(result, "/3");
	result  = formattext.setSpanBetweenTokens(result, "/16");
	result  = formattext.setSpanBetweenTokens(result, "/69");
	result  = formattext.setSpanBetweenTokens(result, "/4");
	result  = formattext.setSpanBetweenTokens(result, "/2");
	result  = formattext.setSpanBetweenTokens(result, "/75");
	result  = formattext.setSpanBetweenTokens(result, "/93");
	result  = formattext.setSpanBetweenTokens(result, "/11");
	
	return result;	
	
}






@Override
public boolean onOptionsItemSelected(MenuItem item){
	
	
	
	switch (item.getItemId()) {

	
      
	case R.id.menu_message:
		// Above GINGERBREAD_MR1 only the title is sent and sendmessage reads the body from the
		// clipboard. Below that, the displayed text goes along as "question".
		if (myVersion > android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
		Intent intentmessage = new Intent();
		intentmessage.setClass(this, sendmessage.class);
		intentmessage.putExtra("title", subjectName.getText().toString());
		startActivity(intentmessage);}
		else{
			Intent intentmessage = new Intent();
			intentmessage.setClass(this, sendmessage.class);
			intentmessage.putExtra("title", subjectName.getText().toString());
			intentmessage.putExtra("question", description.getText().toString());
			startActivity(intentmessage);}
		
		
		break;
		
		case R.id.menu_font:
			
	    	LayoutInflater layoutInflater 
             = (LayoutInflater)getBaseContext()
              .getSystemService(LAYOUT_INFLATER_SERVICE);  
   // Anchors the font chooser popup to the subject name.
   View popupView = layoutInflater.inflate(R.layout.popup, null);
   // A new popup and new listeners are built each time this menu item is chosen; the one
   // before is dismissed first.
   if (popupwindow != null) popupwindow.dismiss();
   popupwindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);    
   
   final TextView setfontname = popupView.findViewById(R.id.fontname);
   setfontname.setText(getfont);
   
   final Button fontone = popupView.findViewById(R.id.fontone);
   fontone.setOnClickListener(new Button.OnClickListener(){

    @Override
    public void onClick(View v) {
    	// The button's label is the font name, e.g. a label "X" loads fonts/X.TTF. commit writes
    	// it at once so the next onCreate restores it.
    	facename = fontone.getText();
    	Typeface face = Typeface.createFromAsset(getAssets(), "fonts/"+String.valueOf(facename)+".TTF");
    	subjectName.setTypeface(face);
    	description.setTypeface(face);
    	getfont = facename.toString();   	
    	setfontname.setText(getfont);
    	editor.putString("getfont", getfont);
    	editor.commit();
    	
    popupwindow.dismiss();
    }});
   
   final Button fonttwo = popupView.findViewById(R.id.fonttwo);
   fonttwo.setOnClickListener(new Button.OnClickListener(){

    @Override
    public void onClick(View v) {
    	facename = fonttwo.getText();
    	Typeface face = Typeface.createFromAsset(getAssets(), "fonts/"+String.valueOf(facename)+".TTF");
    	subjectName.setTypeface(face);
    	description.setTypeface(face);
    	getfont = facename.toString();
    	setfontname.setText(getfont);
    	editor.putString("getfont", getfont);
    	editor.commit();
    	
    	popupwindow.dismiss();
    }});
   
   final Button fontthree = popupView.findViewById(R.id.fontthree);
   fontthree.setOnClickListener(new Button.OnClickListener(){

    @Override
    public void onClick(View v) {
    	facename = fontthree.getText();
    	Typeface face = Typeface.createFromAsset(getAssets(), "fonts/"+String.valueOf(facename)+".TTF");
    	subjectName.setTypeface(face);
    	description.setTypeface(face);
    	getfont = facename.toString();
    	setfontname.setText(getfont);
    	editor.putString("getfont", getfont);
    	editor.commit();
    	
    	popupwindow.dismiss();
    }});
   final Button fontfour = popupView.findViewById(R.id.fontfour);
   fontfour.setOnClickListener(new Button.OnClickListener(){

    @Override
    public void onClick(View v) {
    	facename = fontfour.getText();
    	Typeface face = Typeface.createFromAsset(getAssets(), "fonts/"+String.valueOf(facename)+".TTF");
    	subjectName.setTypeface(face);
    	description.setTypeface(face);
    	getfont = facename.toString();
    	setfontname.setText(getfont);
    	editor.putString("getfont", getfont);
    	editor.commit();
    	
    	popupwindow.dismiss();
    }});
	
	
	// Shows the popup under subjectName, shifted up by 90 pixels.
	popupwindow.showAsDropDown(subjectName,0,-90); 
	
		break;
		case R.id.menu_zoomout:
			
			
				    // Grows both texts by 5 each time, e.g. 18 becomes 23. The new size is saved
				    // as a string and read back in onCreate.
				    fontsize= fontsize + 5;
				    description.setTextSize(fontsize);
					subjectName.setTextSize(fontsize);
					editor.putString("getfontsize",String.valueOf(fontsize));
					editor.commit();
			
			break;
		case R.id.menu_zoomin:
			
			
				    // Shrinks both texts by 5 each time, e.g. 18 becomes 13, and saves the result
				    // like the other size step.
				    fontsize= fontsize - 5;
				    description.setTextSize(fontsize);
					subjectName.setTextSize(fontsize);
					editor.putString("getfontsize",String.valueOf(fontsize));
					editor.commit();
			
			break;
			
		case R.id.menu_homepage:
			// CLEAR_TOP brings back an existing MainActivity and drops the activities above it,
			// and finish closes this screen too.
			final Intent intent = new Intent();
			intent.setClass(this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(intent);
			
			
		break;
	
				default:
		return super.onOptionsItemSelected(item);

	}
// Returning true marks the handled items as consumed; other items go to the superclass in the
// default branch.
return true;
}

	
/**
 * Returning true keeps the menu displayable without changing it before each showing.
 */
@Override
public boolean onPrepareOptionsMenu(Menu menu){
		return true;}


}
