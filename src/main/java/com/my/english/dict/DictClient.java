/*
 * Fetches a word's English-Chinese (Simplified) entry from the Cambridge dictionary site over HTTP
 * and scrapes it into a DictResult. lookup parses the page twice with one Parser: first the
 * di-body divs, which parseSenses turns into DictSense entries with DictExample lists, then the
 * ipa spans, whose text becomes the pronunciation. A ParserException in the first pass returns
 * null; one in the second returns the senses without a pronunciation.
 */
package com.my.english.dict;

import java.util.ArrayList;
import java.util.List;

import android.net.Uri;

import org.htmlparser.Node;
import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.AndFilter;
import org.htmlparser.filters.HasAttributeFilter;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.Div;
import org.htmlparser.tags.Span;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;
import org.htmlparser.util.ParserUtils;

/**
 * 字典查询终端。
 *
 */
public class DictClient {
	
	

	/**
	 * 查询单词。
	 * 
	 * @param word 待查询的单词
	 * 
	 * @return 查询结果
	 */
	public static DictResult lookup(String word) {
		// The word is encoded as one path segment of the URL.
		String url = "http://dictionary.cambridge.org/dictionary/english-chinese-simplified/" + Uri.encode(word);
		DictResult result = null;
		try {
			 	Parser parser = new Parser(url);
				parser.setEncoding("utf-8");
				NodeFilter[] filters = new NodeFilter[] {
						new TagNameFilter("div"),
						new HasAttributeFilter("class", "di-body")
				};
				NodeFilter filter = new AndFilter(filters);
				NodeList nodeList = parser.parse(filter);
				result = parseSenses(nodeList, nodeList.toNodeArray());

				// Rewinding the parser lets the second filter scan the whole page again instead of
				// starting where the first pass stopped.
				parser.reset();
				filters = new NodeFilter[] {
						new TagNameFilter("span"),
						new HasAttributeFilter("class", "ipa")
				};
				filter = new AndFilter(filters);
				nodeList = parser.parse(filter);
				String pron = "";
				Node[] nodes = nodeList.toNodeArray();
				for (int i = 0; i < nodes.length; ++i) {
					// Each pronunciation gets a trailing space, so spans "a" and "b" give "a b ";
					// with no ipa span the pronunciation is the empty string, not null.
					pron += nodes[i].toPlainTextString().trim() + " ";
				}
				result.setPronunciation(pron);
		
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return result;
	}

	/*********************************
	 * private functions
	 *********************************/

	private static DictResult parseSenses(NodeList nodeList, Node[] nodes) {
		DictResult result = new DictResult();
		List senses = new ArrayList();
		result.setSenses(senses);
		DictSense sense = null;
		DictExample example = null;
		for (int i = 0; i < nodes.length; ++i) {
			// examples is reset for every div, so an example span is only added after a def-head
			// span in the same div has created its list.
			List examples = null;
			Node[] spans = ParserUtils.findTypeInNode(nodeList.elementAt(i), Span.class);
			for (int j = 0, len = spans.length; j < len; ++j) {
				Span span = (Span) spans[j];
				if(span.toPlainTextString().trim().length()==0){
					continue;
				}
				// A span with no class attribute is neither a heading nor an example.
				if ("def-head".equals(span.getAttribute("class"))) {
					sense = new DictSense();
					senses.add(sense);
					// The sense's Chinese text comes from the first div inside the node right
					// after the heading span.
					Node[] divs = ParserUtils.findTypeInNode(span.getNextSibling(), Div.class);
					sense.setEnglish(span.toPlainTextString().trim());
					sense.setChinese(divs[0].toPlainTextString().trim());
					examples = new ArrayList();
					sense.setExamples(examples);
				} else if ("examp".equals(span.getAttribute("class"))) {
					example = new DictExample();
					examples.add(example);
					Node[] span2 = ParserUtils.findTypeInNode(span, Span.class); 
					// The example's English text is the nested span at index 1, cleaned by turning
					// CRLF into a space, collapsing runs of spaces and deleting tabs: "a\r\n
					// b\tc" becomes "a bc".
					String appendBracketText = appendBracketText(span2, span2[1].toPlainTextString().trim()
							.replaceAll("\r\n", " ").replaceAll(" +", " ").replaceAll("\t", ""));
					example.setEnglish(appendBracketText);
					// The example's Chinese text is the first div inside the example span, cleaned
					// the same way.
					String examText = ParserUtils.findTypeInNode(span, Div.class)[0].toPlainTextString().trim();
					examText = examText.replaceAll("\r\n", " ").replaceAll(" +", " ").replaceAll("\t", "");
					example.setChinese(examText);
				}
			}
		}
		return result;
	}

	/**
	 * Appends the cleaned text of the fifth span when the text starts with a bracket.
	 */
	private static String appendBracketText(Node[] span2, String str) {
		// Any failure, such as fewer than five nested spans, is swallowed and the text is returned
		// unchanged.
		try {
			if (str.startsWith("[")){
				str = str+span2[4].toPlainTextString().trim().replaceAll("\r\n", " ").replaceAll(" +", " ").replaceAll("\t", "");
			}
		} catch (Throwable e) {
			
		}
		
		return str;
	}

}
