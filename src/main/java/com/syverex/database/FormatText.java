package com.syverex.database;

/**
 * Formats the stretches of a text that stand between a pair of a formatting token. The result is
 * HTML for Html.fromHtml, so the formatting lives in the text itself: each stretch is shown in
 * its token's colour and the two markers are dropped.
 */
public class FormatText {

	/**
	 * Wraps every stretch between a pair of token in a font tag of that token's colour. A token
	 * left without a partner stays as it is.
	 */
	public CharSequence setSpanBetweenTokens(CharSequence text, String token) {
		String source = text.toString();
		StringBuilder result = new StringBuilder();
		int done = 0;
		int start = source.indexOf(token);
		while (start != -1) {
			int end = source.indexOf(token, start + token.length());
			if (end == -1) break;
			result.append(source, done, start)
					.append("<font color=\"").append(colour(token)).append("\">")
					.append(source, start + token.length(), end)
					.append("</font>");
			done = end + token.length();
			start = source.indexOf(token, done);
		}
		return result.append(source.substring(done)).toString();
	}

	private static String colour(String token) {
		switch (token) {
		case "/3": return "#C62828";
		case "/16": return "#1565C0";
		case "/69": return "#2E7D32";
		case "/4": return "#6A1B9A";
		case "/2": return "#E65100";
		case "/75": return "#00838F";
		case "/93": return "#AD1457";
		default: return "#5D4037";
		}
	}
}
