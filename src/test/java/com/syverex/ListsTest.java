/*
 * Drives the three list screens through Robolectric against the database built from the bundled
 * script. Each test opens a screen, reads the rows its adapter draws, types into the search box
 * and taps a row. It then checks the Intent that the tap starts, and sometimes opens the reading
 * screen with that Intent to check the body it loads. The two helpers at the end are shared by all
 * four tests: shown renders every adapter row and click taps one, returning the Intent that was
 * started.
 */
package com.syverex;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.syverex.database.DatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	@Test
	public void subjectListFiltersAndOpensTheTappedSubject() {
		// setup() runs the activity through create, start and resume, so the list is already
		// filled from the subjects table when it is read.
		ListMainSubjectsActivity list = Robolectric.buildActivity(ListMainSubjectsActivity.class).setup().get();
		// The expected order is the _id order that the bundled script gives the three subjects.
		assertEquals(asList("الصدق", "الصبر", "التعاون"), shown(list.getListView()));

		EditText search = list.findViewById(R.id.searchsub);
		search.setText("الص");
		assertEquals(asList("الصدق", "الصبر"), shown(list.getListView()));
		search.setText("");
		assertEquals(3, list.getListView().getAdapter().getCount());

		// The filter is expected to match anywhere in a name, since this text sits in the middle
		// of the second subject's name.
		search.setText("صبر");
		// Position 0 is taken in the filtered list, so it is the subject with titleID 102, not the
		// first row of the full list.
		Intent opened = click(list, list.getListView(), 0);
		assertEquals(ListSubSubjectsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("102", opened.getStringExtra("titleID"));
	}

	@Test
	public void subSubjectListFiltersAndOpensTheTappedEntry() {
		// The titleID extra picks the subject whose entries are listed, here subject 101 with
		// three entries.
		Intent in = new Intent().putExtra("titleID", "101");
		ListSubSubjectsActivity list = Robolectric.buildActivity(ListSubSubjectsActivity.class, in).setup().get();
		assertEquals(asList("معنى الصدق", "الصدق في العمل", "ثمرة الصدق"), shown(list.getListView()));

		EditText search = list.findViewById(R.id.searchsub);
		search.setText("العمل");
		assertEquals(asList("الصدق في العمل"), shown(list.getListView()));
		search.setText("");
		assertEquals(3, list.getListView().getAdapter().getCount());

		search.setText("ثمرة");
		Intent opened = click(list, list.getListView(), 0);
		assertEquals(ShowDataActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("101", opened.getStringExtra("titleID"));
		assertEquals("1013", opened.getStringExtra("subtitleID"));
		// listtype "no" marks an entry opened from a subject, as opposed to "fav" for one opened
		// from the favourites.
		assertEquals("no", opened.getStringExtra("listtype"));
		ShowDataActivity show = Robolectric.buildActivity(ShowDataActivity.class, opened).setup().get();
		assertEquals("من عرف بالصدق صدقه الناس واطمأنوا إليه.", show.description.getText().toString());
	}

	@Test
	public void favouritesListShowsSavedTitlesAndOpensTheTappedOne() {
		// Favourites are written straight to the table before the screen opens, so the list reads
		// them on create.
		DatabaseAdapter db = new DatabaseAdapter(RuntimeEnvironment.getApplication());
		db.insertrow(1, "1011", "101", "معنى الصدق", "نص أول");
		// Id 12 and titleID 999 belong to no subject, and the title carries a bold tag that the
		// row is expected to show as plain text.
		db.insertrow(12, "9912", "999", "<b>عنوان</b> آخر", "نص ثان");

		FavorateListMainActivity list = Robolectric.buildActivity(FavorateListMainActivity.class).setup().get();
		assertEquals(asList("معنى الصدق", "عنوان آخر"), shown(list.getListView()));

		// Row 1 is the second favourite, so the reading screen must load its body from the
		// favourites table.
		Intent opened = click(list, list.getListView(), 1);
		assertEquals(ShowDataActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("fav", opened.getStringExtra("listtype"));
		ShowDataActivity show = Robolectric.buildActivity(ShowDataActivity.class, opened).setup().get();
		assertEquals("نص ثان", show.description.getText().toString());
	}

	/**
	 * No favourite is inserted here, and the test expects the screen to show its empty-list dialog
	 * at once.
	 */
	@Test
	public void emptyFavouritesDialogReturnsHome() {
		FavorateListMainActivity list = Robolectric.buildActivity(FavorateListMainActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs work posted by the button click before the started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(list).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(list.isFinishing());
	}

	/** The names that the list's rows show, as the adapter draws them. */
	private static List<String> shown(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row for each position.
			TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.ItemName);
			names.add(name.getText().toString());
		}
		return names;
	}

	private static Intent click(Activity screen, ListView list, int position) {
		// The row view, the position and an id equal to the position are passed to the list's
		// item-click listener.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// getNextStartedActivity removes the Intent it returns, so later calls don't see it again.
		return shadowOf(screen).getNextStartedActivity();
	}
}
