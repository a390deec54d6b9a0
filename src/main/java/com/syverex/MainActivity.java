package com.syverex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syverex.database.DatabaseAdapter;

/**
 * Home screen: opens the subject list, the favourites and the about screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The database is made ready before any list reads it.
		new DatabaseAdapter(this).createDataBase();

		opens(R.id.subjects, ListMainSubjectsActivity.class);
		opens(R.id.favorites, FavorateListMainActivity.class);
		opens(R.id.about, WhoAreWe.class);
	}

	private void opens(int buttonID, final Class<?> screen) {
		findViewById(buttonID).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, screen));
			}
		});
	}
}
