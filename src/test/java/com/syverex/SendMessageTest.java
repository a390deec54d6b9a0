/*
 * Checks the share screen: its message box is filled from the clipboard when it opens, or with a
 * prompt when the clipboard is empty. Its title box comes from the "title" extra. The share button
 * wraps a plain-text ACTION_SEND in a chooser built from the boxes' current text.
 */
package com.syverex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendMessageTest {

	@Test
	public void messageBoxTakesTheClipboardTextOrThePrompt() {
		// With nothing on the clipboard, the body starts with the prompt followed by the separator
		// "\n \n \n".
		String body = text(open(), R.id.messagebox);
		assertTrue(body.startsWith("قم بتحديد ونسخ النص المراد ارساله\n \n \n"));

		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip is set before the screen is opened, so its onCreate reads this text.
		clipboard.setPrimaryClip(ClipData.newPlainText("text", "نص منسوخ"));
		sendmessage share = open();
		assertEquals("عنوان", text(share, R.id.messagetitle));
		body = text(share, R.id.messagebox);
		assertTrue(body.startsWith("نص منسوخ\n \n \n"));
		// Something must follow the separator, though the test does not fix what it is.
		assertTrue(body.length() > "نص منسوخ\n \n \n".length());
	}

	@Test
	public void shareButtonSendsBothBoxesAsTheyAreNow() {
		sendmessage share = open();
		((EditText) share.findViewById(R.id.messagetitle)).setText("عنوان جديد");
		((EditText) share.findViewById(R.id.messagebox)).setText("نص معدل");
		share.findViewById(R.id.sharmessage).performClick();

		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send Intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("نص معدل", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("عنوان جديد", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	private static sendmessage open() {
		Intent in = new Intent().putExtra("title", "عنوان");
		return Robolectric.buildActivity(sendmessage.class, in).setup().get();
	}

	private static String text(sendmessage share, int id) {
		return ((EditText) share.findViewById(id)).getText().toString();
	}
}
