/*
 * Displays the static whoarewe layout and has no other behaviour.
 */
package com.syverex;

import android.app.Activity;
import android.os.Bundle;

public class WhoAreWe extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.whoarewe);
		
	}

}
