/*
 * Checks that the home screen builds the database file while it is created and that each of its
 * three buttons starts its own screen, then checks the about screen's text.
 */
package com.syverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachHomeButtonOpensItsScreen() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// createDataBase in MainActivity.onCreate has already built subjects.db by this point.
		assertTrue(home.getDatabasePath("subjects.db").exists());

		assertOpens(home, R.id.subjects, ListMainSubjectsActivity.class);
		assertOpens(home, R.id.favorites, FavorateListMainActivity.class);
		assertOpens(home, R.id.about, WhoAreWe.class);
	}

	@Test
	public void aboutScreenShowsItsText() {
		WhoAreWe about = Robolectric.buildActivity(WhoAreWe.class).setup().get();
		ViewGroup content = about.findViewById(android.R.id.content);
		// The about screen's first content child is expected to be a TextView holding
		// R.string.about_text.
		assertEquals(about.getString(R.string.about_text), ((TextView) content.getChildAt(0)).getText().toString());
	}

	private static void assertOpens(MainActivity home, int button, Class<?> screen) {
		home.findViewById(button).performClick();
		// Each Intent is taken off the queue as it is read, so each check sees only its own
		// button's Intent.
		assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
