/*
 * Lets the user edit and share a message. The title comes from the "title" extra, and the body
 * comes from the clipboard on API 11 and above or from the "question" extra below that, followed
 * by a fixed Arabic footer. The share button sends the edited body and title as plain text through
 * the system chooser.
 */
package com.syverex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

public class sendmessage extends Activity {
	 
	    static final int PICK_CONTACT=1;
	 
	    static final String textCopy = "textcopy";
		private String cNumber;
		private String textdata;


	    @SuppressLint("NewApi")
		@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.messagesend);
	        int myVersion = android.os.Build.VERSION.SDK_INT;
	    	
	        Intent in = getIntent();
	    	
	    	String messagetitle = in.getStringExtra("title");
	    	final EditText messageTitle = findViewById(R.id.messagetitle);
	    	messageTitle.setText(messagetitle);

	    
	        
			// Keeps the soft keyboard hidden when the screen opens, even though it starts with
			// editable fields.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			
			
			
			
			 // android.content.ClipboardManager exists only from API 11, one above
			 // GINGERBREAD_MR1, which is why this branch is gated and NewApi is suppressed.
			 if (myVersion > android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
			ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			 if (clipboard.hasText()) { 
				 textdata = clipboard.getText().toString();
			    } 
			 else {
				 // With no text on the clipboard, the body is a fixed Arabic instruction instead.
				 textdata= "قم بتحديد ونسخ النص المراد ارساله" ;
				 }
 
		      
	        }
		else 	  
	        	{ String getmessagefromoldversion = in.getStringExtra("question");
	        	textdata = getmessagefromoldversion;}



		  final EditText editcopytext = findViewById(R.id.messagebox);
  		  // Two padded blank lines separate the body from the fixed footer, and the user can still
  		  // edit all of it.
  		  editcopytext.setText(textdata + "\n" +" \n" +" \n"
						+"تم الإرسال عن طريق برنامج موسوعةالأخلاق الإسلامية - منصة الواحة "  );
		
	        Button sharemessage = findViewById(R.id.sharmessage);
	        sharemessage.setOnClickListener(new View.OnClickListener()
	          	{ 
	         
					 @Override
			            public void onClick(View view) {
		    			 // The text is read from the fields at click time, so edits made by the
		    			 // user are what gets shared.
		    			 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		    		        sharingIntent.setType("text/plain");
		    		        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, editcopytext.getText().toString());
		    		        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, messageTitle.getText().toString());
		    		        sendmessage.this.startActivity(Intent.createChooser(sharingIntent, "اختر وسيلة الاتصال"));
		    		         
		    	 }  });

	    }

		 
	  

}
