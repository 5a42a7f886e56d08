/*
 * Looks up a word by scraping its iciba.com page with htmlparser. One Parser reads the page, and
 * three filter passes, separated by reset calls, fill the pronunciation, the definition and the
 * example sentence of a new WordItem. The result is null when both the pronunciation and the
 * definition come out empty.
 */
package com.my.english.remote;

import android.net.Uri;

import com.my.english.model.WordItem;
import com.dalnolin.game.my.woodgame.util.TextUtils;

import org.htmlparser.Node;
import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.AndFilter;
import org.htmlparser.filters.HasAttributeFilter;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.Span;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;
import org.htmlparser.util.ParserUtils;

public class WordFetcher {
	public static WordItem lookupWord(String word) {
		WordItem item = new WordItem();
		item.setWord(word);
		// Uri.encode percent-escapes the word, so spaces or non-ASCII letters still form a valid
		// path segment.
		String url = "http://www.iciba.com/" + Uri.encode(word);
		try {
			Parser parser = new Parser(url);
			parser.setEncoding("utf-8");
			parsePronunciation(parser, item);
			// reset rewinds the parser so that the next filter scans the page again from its
			// start.
			parser.reset();
			parseExplanation(parser, item);
			parser.reset();
			NodeFilter filter1 = new TagNameFilter("div");
			HasAttributeFilter filter2 = new HasAttributeFilter("class", "sentence-item");
			AndFilter andFilter = new AndFilter(filter1, filter2);
			NodeList nodList = parser.parse(andFilter);
			Node[] nods = nodList.toNodeArray();
			String content = null;
			for (int i = 0; i < nods.length; i++) {
				content = nodList.elementAt(i).toPlainTextString().trim();
				// Every sentence-item div longer than 5 characters overwrites the example, so the
				// last qualifying one is the one kept.
				if (content.trim().length() > 5) {
					content = content.substring(0, content.length());
					// Collapses runs of spaces, then removes CR, LF and tab characters.
					item.setExample(content.replaceAll(" +", " ").replaceAll("\r\n", "").replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", "").trim());
				}
			}
		} catch (ParserException e) {
			// A parser failure skips the remaining passes, and fields already set keep their
			// values.
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(item.getSound()) && TextUtils.isEmpty(item.getDesc())) {
			item = null;
		}
		return item;
	}

	private static void parseExplanation(Parser parser, WordItem item) throws ParserException {
		NodeFilter filter1 = new TagNameFilter("ul");
		HasAttributeFilter filter2 = new HasAttributeFilter("class", "base-list switch_part");
		AndFilter andFilter = new AndFilter(filter1, filter2);
		NodeList nodList = parser.parse(andFilter);
		Node[] nods = nodList.toNodeArray();
		String content = "";
		// The text of every matching ul is cleaned and concatenated with no separator.
		for (int i = 0; i < nods.length; i++) {
			String part = nodList.elementAt(i).toPlainTextString().trim();
			part = part.replaceAll(" +", " ").replaceAll("\r\n", "").replaceAll("\n", "").replaceAll("\r", "").replaceAll("\t", "");
			content += part;
		}
		item.setDesc(content);
	}

	private static void parsePronunciation(Parser parser, WordItem item) throws ParserException {
		NodeFilter filter1 = new TagNameFilter("div");
		HasAttributeFilter filter2 = new HasAttributeFilter("class", "base-speak");
		AndFilter andFilter = new AndFilter(filter1, filter2);
		NodeList nodList = parser.parse(andFilter);
		Node[] nods = nodList.toNodeArray();
		String pronunciation = "";
		for (int i = 0; i < nods.length; i++) {
			// findTypeInNode collects the Span elements inside each base-speak div.
			Node[] nodes = ParserUtils.findTypeInNode(nodList.elementAt(i), Span.class);
			for (Node obj : nodes) {
				Span span = (Span) obj;
				// A span's text is appended only if it is not already a substring of the result.
				// For example, the spans "A", "[x]", "A" give "A[x]".
				pronunciation = pronunciation.contains(span.toPlainTextString().trim()) ? pronunciation : pronunciation + span.toPlainTextString().trim();
			}
		}
		item.setSound(pronunciation);
	}
}
