/*
 * Checks that two /3 pairs become font tags in that token's colour, that a trailing lone /3 stays,
 * and that a lone /16 leaves the text unchanged.
 */
package com.syverex.database;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatTextTest {

	@Test
	public void everyPairIsFormattedAndAnUnpairedTokenIsLeftAlone() {
		FormatText format = new FormatText();
		assertEquals("a <font color=\"#C62828\">b</font> c <font color=\"#C62828\">d</font> e /3f",
				format.setSpanBetweenTokens("a /3b/3 c /3d/3 e /3f", "/3").toString());
		assertEquals("no /16 pair", format.setSpanBetweenTokens("no /16 pair", "/16").toString());
	}
}
