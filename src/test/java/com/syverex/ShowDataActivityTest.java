/*
 * Checks the reading screen that opens at an entry of subject 101: its coloured body, paging, the
 * favourite toggle, the font and size menus, and the home and share menu items. The font and size
 * choices are expected to persist to a screen opened afterwards. The helpers open the screen as
 * the sub-subject list does and read back the icon resource, the favourite ids, the font family
 * and the size in sp.
 */
package com.syverex;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syverex.database.DatabaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowDataActivityTest {

	@Test
	public void bodyShowsATokenStretchInItsColourWithoutMarkers() {
		// Entry 1011's body holds one pair of the /3 token around a single stretch.
		TextView body = open("1011").description;
		Spanned text = (Spanned) body.getText();
		assertFalse(text.toString().contains("/3"));
		// Html.fromHtml turns the font tag from FormatText into a ForegroundColorSpan, so there is
		// one span covering exactly the stretch the markers enclosed.
		ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
		assertEquals(1, spans.length);
		assertEquals("الكلمة الصادقة تبني الثقة",
				text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
	}

	@Test
	public void nextAndPreviousPageThroughTheListAndStopAtItsEnds() {
		ShowDataActivity show = open("1011");
		// Previous on the first entry leaves the first body in place: 1011, previous, 1011, next
		// 1012, next 1013, next still 1013, previous 1012.
		show.findViewById(R.id.preveous).performClick();
		assertTrue(show.description.getText().toString().contains("يوافق"));
		show.Next.performClick();
		assertTrue(show.description.getText().toString().contains("إتقان"));
		show.Next.performClick();
		show.Next.performClick();
		assertTrue(show.description.getText().toString().contains("اطمأنوا"));
		show.findViewById(R.id.preveous).performClick();
		assertTrue(show.description.getText().toString().contains("إتقان"));
	}

	@Test
	public void favouriteImageTogglesTheWholeIdOnly() {
		DatabaseAdapter db = new DatabaseAdapter(RuntimeEnvironment.getApplication());
		// Favourite 12 begins with the same digit as entry 1011's favourite id 1, so keeping 12
		// when 1 is removed shows that the delete matches the whole id.
		db.insertrow(12, "9912", "999", "عنوان", "نص");
		ShowDataActivity show = open("1011");
		assertEquals(R.drawable.favooff, icon(show));

		show.favoratimg.performClick();
		assertEquals(R.drawable.favoon, icon(show));
		// Saving entry 1011 stores it under id 1, next to the pre-inserted 12.
		assertEquals(asList("1", "12"), favouriteIds(db));
		// The icon follows the saved state of each entry while paging: 1012 is not saved and 1011
		// is.
		show.Next.performClick();
		assertEquals(R.drawable.favooff, icon(show));
		show.findViewById(R.id.preveous).performClick();
		assertEquals(R.drawable.favoon, icon(show));

		show.favoratimg.performClick();
		assertEquals(R.drawable.favooff, icon(show));
		assertEquals(asList("12"), favouriteIds(db));
	}

	@Test
	public void fontButtonSetsTheTypefaceAndIsKeptForTheNextScreen() {
		ShowDataActivity show = open("1011");
		shadowOf(show).clickMenuItem(R.id.menu_font);
		// The font menu item shows a PopupWindow, which Robolectric records on the application.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.fonttwo).performClick();
		assertEquals("fonts/SERIF.TTF", family(show.description.getTypeface()));
		assertEquals("fonts/SERIF.TTF", family(show.subjectName.getTypeface()));
		// The chosen name is stored under the default preference key "getfont", and the screen
		// applies it to both text views.
		assertEquals("SERIF", PreferenceManager.getDefaultSharedPreferences(show).getString("getfont", ""));

		// A second screen reads the stored preference on create, so its body opens in the chosen
		// font.
		ShowDataActivity again = open("1011");
		assertEquals("fonts/SERIF.TTF", family(again.description.getTypeface()));
		shadowOf(again).clickMenuItem(R.id.menu_font);
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The popup's fontname label shows the stored choice.
		assertEquals("SERIF", ((TextView) popup.getContentView().findViewById(R.id.fontname)).getText().toString());
	}

	@Test
	public void zoomMenuChangesTheTextSizeByFiveAndKeepsIt() {
		ShowDataActivity show = open("1011");
		// The body starts at 18sp; menu_zoomout raises it by 5 to 23, and two menu_zoomin steps
		// lower it to 13.
		assertEquals(18, size(show.description));
		shadowOf(show).clickMenuItem(R.id.menu_zoomout);
		assertEquals(23, size(show.description));
		assertEquals(23, size(show.subjectName));
		shadowOf(show).clickMenuItem(R.id.menu_zoomin);
		shadowOf(show).clickMenuItem(R.id.menu_zoomin);
		assertEquals(13, size(show.description));

		ShowDataActivity again = open("1011");
		// The last size is kept, so a new screen opens at 13 for both the body and the title.
		assertEquals(13, size(again.description));
		assertEquals(13, size(again.subjectName));
	}

	@Test
	public void homeMenuReturnsToTheHomeScreen() {
		ShowDataActivity show = open("1011");
		shadowOf(show).clickMenuItem(R.id.menu_homepage);
		Intent home = shadowOf(show).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP returns to the home screen already on the back stack, and the reading screen
		// finishes itself.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(show.isFinishing());
	}

	@Test
	public void shareMenuOpensTheShareScreenWithTheTitle() {
		ShowDataActivity show = open("1011");
		shadowOf(show).clickMenuItem(R.id.menu_message);
		Intent share = shadowOf(show).getNextStartedActivity();
		assertEquals(sendmessage.class.getName(), share.getComponent().getClassName());
		// The share screen receives the title shown on the reading screen as its "title" extra.
		assertEquals(show.subjectName.getText().toString(), share.getStringExtra("title"));
	}

	/** Opens the reading screen as the sub-subject list does, at that entry of subject 101. */
	private static ShowDataActivity open(String subtitleID) {
		// These are the three extras the sub-subject list sends for an entry tapped under subject
		// 101.
		Intent in = new Intent().putExtra("titleID", "101").putExtra("subtitleID", subtitleID)
				.putExtra("listtype", "no");
		return Robolectric.buildActivity(ShowDataActivity.class, in).setup().get();
	}

	private static int icon(ShowDataActivity show) {
		// getCreatedFromResId gives the drawable resource that the image was last set from.
		return shadowOf(show.favoratimg.getDrawable()).getCreatedFromResId();
	}

	private static List<String> favouriteIds(DatabaseAdapter db) {
		List<String> ids = new ArrayList<String>();
		// Column 0 is _id, returned as a String like every other cell.
		for (ArrayList<Object> row : db.getAllfavorats()) ids.add(row.get(0).toString());
		return ids;
	}

	private static String family(Typeface face) {
		// For a Typeface created from an asset, Robolectric records the asset path as its family
		// name, for example fonts/SERIF.TTF.
		return shadowOf(face).getFontDescription().getFamilyName();
	}

	private static int size(TextView text) {
		// getTextSize is in pixels, and dividing by scaledDensity turns it back into sp; with
		// scaledDensity 1.0, 23px gives 23.
		return Math.round(text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity);
	}
}
