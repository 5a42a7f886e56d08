// Stand-in for the translation service, the chat robot service and the iciba and Cambridge dictionary pages.
package stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the translation service, the chat robot service and the iciba and Cambridge
 * dictionary pages. Everything is built from the words in stubs/data/words.json.
 */
class WordService {

	private final List<JSONObject> words = new ArrayList<JSONObject>();

	WordService(JSONObject data) throws Exception {
		JSONArray list = data.getJSONArray("words");
		for (int i = 0; i < list.length(); i++) {
			words.add(list.getJSONObject(i));
		}
	}

	/**
	 * The word data of an English word (a plural "s" is dropped if needed), or null.
	 */
	JSONObject find(String text) {
		String w = text == null ? "" : text.trim().toLowerCase(Locale.ENGLISH);
		for (int pass = 0; pass < 2; pass++) {
			for (JSONObject word : words) {
				if (word.optString("word").equals(w)) {
					return word;
				}
			}
			if (!w.endsWith("s")) {
				break;
			}
			w = w.substring(0, w.length() - 1);
		}
		return null;
	}

	/**
	 * The cloud table t_word: id, word, phonetic, desc and example of each word.
	 */
	List<JSONObject> wordRecords() throws Exception {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < words.size(); i++) {
			JSONObject w = words.get(i);
			rows.add(new JSONObject().put("id", i + 1).put("word", w.getString("word"))
					.put("phonetic", w.getString("phonetic")).put("desc", join(explains(w), "；"))
					.put("example", w.getString("example") + " " + w.getString("example_cn")));
		}
		return rows;
	}

	/**
	 * "n. 苹果" for each meaning.
	 */
	private static List<String> explains(JSONObject word) throws Exception {
		List<String> list = new ArrayList<String>();
		JSONArray meanings = word.getJSONArray("meanings");
		for (int i = 0; i < meanings.length(); i++) {
			list.add(meanings.getJSONObject(i).getString("pos") + " " + meanings.getJSONObject(i).getString("cn"));
		}
		return list;
	}

	private static String firstMeaning(JSONObject word) throws Exception {
		return word.getJSONArray("meanings").getJSONObject(0).getString("cn");
	}

	private static String join(List<String> parts, String separator) {
		StringBuffer sb = new StringBuffer();
		for (String part : parts) {
			sb.append(sb.length() > 0 ? separator : "").append(part);
		}
		return sb.toString();
	}

	private static boolean hasChinese(String text) {
		for (int i = 0; i < text.length(); i++) {
			if (Character.UnicodeScript.of(text.charAt(i)) == Character.UnicodeScript.HAN) {
				return true;
			}
		}
		return false;
	}

	private static List<String> englishWords(String text) {
		List<String> list = new ArrayList<String>();
		for (String token : text.split("[^A-Za-z']+")) {
			if (token.length() > 0) {
				list.add(token);
			}
		}
		return list;
	}

	/**
	 * Known words whose Chinese meaning the text holds, in the order they appear in it.
	 */
	private List<JSONObject> wordsByMeaning(String text) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		List<Integer> at = new ArrayList<Integer>();
		for (JSONObject word : words) {
			JSONArray meanings = word.getJSONArray("meanings");
			int best = -1;
			for (int i = 0; i < meanings.length(); i++) {
				int p = text.indexOf(meanings.getJSONObject(i).getString("cn"));
				if (p >= 0 && (best < 0 || p < best)) {
					best = p;
				}
			}
			if (best >= 0) {
				int k = 0;
				while (k < at.size() && at.get(k) <= best) {
					k++;
				}
				at.add(k, best);
				found.add(k, word);
			}
		}
		return found;
	}

	/**
	 * Translation service reply: {"errorCode":0,"query":..,"type":..,"translation":[..],
	 * "basic":{"phonetic":..,"explains":[..]}} for a known word; text of several words gets the
	 * known words translated (the rest kept); text with no known word gets errorCode 30.
	 */
	String translate(String q) throws Exception {
		JSONObject reply = new JSONObject();
		if (q == null || q.trim().length() == 0) {
			return reply.put("errorCode", 20).put("query", "").toString();
		}
		q = q.trim();
		reply.put("query", q);
		JSONObject word = find(q);
		List<String> parts = new ArrayList<String>();
		if (word != null) {
			reply.put("type", "EN2ZH_CN");
			parts.add(firstMeaning(word));
			reply.put("basic", new JSONObject().put("phonetic", word.getString("phonetic"))
					.put("explains", new JSONArray(explains(word))));
		} else if (hasChinese(q)) {
			reply.put("type", "ZH_CN2EN");
			for (JSONObject w : wordsByMeaning(q)) {
				parts.add(w.getString("word"));
			}
		} else {
			reply.put("type", "EN2ZH_CN");
			boolean known = false;
			for (String token : englishWords(q)) {
				JSONObject w = find(token);
				known |= w != null;
				parts.add(w != null ? firstMeaning(w) : token);
			}
			if (!known) {
				parts.clear();
			}
		}
		if (parts.isEmpty()) {
			return reply.put("errorCode", 30).toString();
		}
		reply.put("translation", new JSONArray().put(join(parts, " ")));
		return reply.put("errorCode", 0).toString();
	}

	/**
	 * Chat robot reply {"code":100000,"text":..}: the meanings of the known words the message
	 * mentions; else, for a question, the question echoed; else the message's word count.
	 */
	String chat(String info) throws Exception {
		JSONObject reply = new JSONObject();
		if (info == null || info.trim().length() == 0) {
			return reply.put("code", 40002).put("text", "empty message").toString();
		}
		info = info.trim();
		List<String> answers = new ArrayList<String>();
		List<JSONObject> known = new ArrayList<JSONObject>();
		for (String token : englishWords(info)) {
			JSONObject w = find(token);
			if (w != null && !known.contains(w)) {
				known.add(w);
			}
		}
		for (JSONObject w : wordsByMeaning(info)) {
			if (!known.contains(w)) {
				known.add(w);
			}
		}
		for (JSONObject w : known) {
			answers.add(w.getString("word") + " [" + w.getString("phonetic") + "] " + join(explains(w), "；")
					+ "。例句：" + w.getString("example"));
		}
		String text;
		if (!answers.isEmpty()) {
			text = join(answers, "\n");
		} else if (info.endsWith("?") || info.endsWith("？") || info.toLowerCase(Locale.ENGLISH).matches("^(what|why|how|who|where|when|can|do|does|is|are)\\b.*")) {
			text = "你问的是：“" + info + "”。这个我还答不上来，问问我某个单词的意思吧。";
		} else {
			List<String> tokens = englishWords(info);
			text = tokens.isEmpty() ? "你说了 " + info.length() + " 个字：" + info
					: "你说了 " + tokens.size() + " 个英文单词，最长的是 " + longest(tokens) + "。";
		}
		return reply.put("code", 100000).put("text", text).toString();
	}

	private static String longest(List<String> tokens) {
		String best = "";
		for (String t : tokens) {
			best = t.length() > best.length() ? t : best;
		}
		return best;
	}

	/**
	 * iciba word page: pronunciation spans in div.base-speak, meanings in ul.base-list
	 * switch_part, example in div.sentence-item. An unknown word gets a page without them.
	 */
	String icibaPage(String text) throws Exception {
		JSONObject w = find(text);
		if (w == null) {
			return "<html><head><meta charset=\"utf-8\"><title>iciba</title></head><body>"
					+ "<div class=\"no-result\">没有找到 " + esc(text) + " 的结果</div></body></html>";
		}
		StringBuffer sb = new StringBuffer("<html><head><meta charset=\"utf-8\"><title>");
		sb.append(esc(w.getString("word"))).append("</title></head><body>\n");
		sb.append("<h1 class=\"keyword\">").append(esc(w.getString("word"))).append("</h1>\n");
		sb.append("<div class=\"base-speak\"><span>英 [").append(esc(w.getString("phonetic"))).append("]</span></div>\n");
		sb.append("<ul class=\"base-list switch_part\">");
		JSONArray meanings = w.getJSONArray("meanings");
		for (int i = 0; i < meanings.length(); i++) {
			sb.append("<li><span class=\"prop\">").append(esc(meanings.getJSONObject(i).getString("pos")))
					.append("</span> <p>").append(esc(meanings.getJSONObject(i).getString("cn"))).append("；</p></li>");
		}
		sb.append("</ul>\n<div class=\"sentence-item\"><p class=\"family-english\">").append(esc(w.getString("example")))
				.append("</p> <p class=\"family-chinese\">").append(esc(w.getString("example_cn"))).append("</p></div>\n");
		return sb.append("</body></html>").toString();
	}

	/**
	 * Cambridge English-Chinese page: div.di-body holding span.ipa, span.def-head followed by a
	 * span whose div holds the Chinese, and span.examp (wrapper span, then the English in the
	 * second span, then a div with the Chinese), and a label in a span with no class. Null for an
	 * unknown word, which is answered 404.
	 */
	String cambridgePage(String text) throws Exception {
		JSONObject w = find(text);
		if (w == null) {
			return null;
		}
		List<String> cn = new ArrayList<String>();
		JSONArray meanings = w.getJSONArray("meanings");
		for (int i = 0; i < meanings.length(); i++) {
			cn.add(meanings.getJSONObject(i).getString("cn"));
		}
		StringBuffer sb = new StringBuffer("<html><head><meta charset=\"utf-8\"><title>");
		sb.append(esc(w.getString("word"))).append("</title></head><body>\n");
		sb.append("<div class=\"di-head\"><h2 class=\"headword\">").append(esc(w.getString("word"))).append("</h2></div>\n");
		sb.append("<div class=\"di-body\">\n");
		sb.append("<span class=\"pos-header\"><span>UK</span> <span class=\"pos\">").append(esc(meanings.getJSONObject(0).getString("pos")))
				.append("</span> <span class=\"pron\">/<span class=\"ipa\">").append(esc(w.getString("phonetic")))
				.append("</span>/</span></span>\n");
		sb.append("<span class=\"def-head\">").append(esc(w.getString("definition"))).append("</span>");
		sb.append("<span class=\"def-body\"><div class=\"trans\">").append(esc(join(cn, "；"))).append("</div>");
		sb.append("<span class=\"examp\"><span class=\"eg-wrap\"><span class=\"eg\">").append(esc(w.getString("example")))
				.append("</span></span><div class=\"trans\">").append(esc(w.getString("example_cn"))).append("</div></span>");
		sb.append("</span>\n</div>\n</body></html>");
		return sb.toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
