package com.my.english.remote;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.my.english.model.Article;
import com.my.english.model.Article2;
import com.my.english.net.CloudClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Articles, jokes and listening items read from the cloud data service, by id or as lists.
 * Every table keeps its own integer "id" field; articles have "title" and "body".
 */
public class ContentApi {

	/**
	 * The key of the next joke: jokes are shown in turn, 1, 2, ... and back to 1.
	 */
	private static int jestKey = 0;

	/**
	 * The next joke in turn; on failure an Article titled "error".
	 */
	public static Article getJestByKey() {
		// Jokes are fetched by id, so this assumes ids 1 to count exist without gaps.
		int count = CloudClient.getCount("t_jest");
		Article article = null;
		if (count > 0) {
			// With count 3, jestKey runs 1, 2, 3, 1, and so on. The modulo also brings an old key
			// back into range when the table shrinks: for example, key 5 with count 3 gives 3.
			jestKey = jestKey % count + 1;
			article = findArticle("t_jest", jestKey);
		}
		// This also covers an id that matches no row, and a failed query.
		if (article == null) {
			article = new Article();
			article.setTitle("error");
			article.setBody("");
		}
		return article;
	}

	/**
	 * A joke picked at random; on failure an Article titled "error".
	 */
	public static Article getRandomJest() {
		int count = CloudClient.getCount("t_jest");
		// Picks a row by position, not by id, so gaps in the ids do not matter here.
		List<Article> list = count > 0 ? listArticles("t_jest", new Random().nextInt(count), 1) : new ArrayList<Article>();
		if (list.isEmpty()) {
			Article article = new Article();
			article.setTitle("error");
			article.setBody("");
			return article;
		}
		return list.get(0);
	}

	/**
	 * The exam listening articles (t_zhenti_article), highest id first, as "next" on the article
	 * screen goes to the next lower id. Opened by getZhentiById.
	 */
	public static List<Article> getAllListenTitles() {
		// Returns at most 100 rows; "-id" sorts by id in descending order.
		return toArticles(CloudClient.query("t_zhenti_article", "{}", 0, 100, "-id"));
	}

	/**
	 * The bilingual articles (t_bilingual_article), highest id first like getAllListenTitles.
	 * Opened by getBilingualArticleById.
	 */
	public static List<Article> getAllBilingualArticles() {
		return toArticles(CloudClient.query("t_bilingual_article", "{}", 0, 100, "-id"));
	}

	/**
	 * The compositions; each body is "title#essay".
	 */
	public static List<Article> getAllCompositions() {
		return listArticles("t_composition", 0, 100);
	}

	/**
	 * The compositions again, for a second try.
	 */
	public static List<Article> getZuowenList() {
		return listArticles("t_composition", 0, 100);
	}

	public static Article getZhentiById(int id) {
		return findArticle("t_zhenti_article", id);
	}

	/**
	 * The bilingual article with this id (the article screen of the bilingual list calls this).
	 */
	public static Article getBilingualArticleById(int id) {
		return findArticle("t_bilingual_article", id);
	}

	/**
	 * Listening item: first = its title, second = its text.
	 */
	public static Article2 getListenById(int id) {
		Article article = findArticle("t_listen", id);
		if (article == null) {
			return null;
		}
		Article2 listen = new Article2();
		listen.setFirst(article.getTitle());
		listen.setSecond(article.getBody());
		return listen;
	}

	/**
	 * Number of listening items.
	 */
	public static int countAll() {
		return CloudClient.getCount("t_listen");
	}

	private static Article findArticle(String table, int id) {
		try {
			JSONObject where = new JSONObject();
			where.put("id", id);
			// An id that matches no row, or a failed query, gives null.
			List<Article> list = toArticles(CloudClient.query(table, where.toString(), 0, 1, null));
			return list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Rows come in ascending id order, so skip is a position: 0 is the lowest id.
	 */
	static List<Article> listArticles(String table, int skip, int limit) {
		return toArticles(CloudClient.query(table, "{}", skip, limit, "id"));
	}

	/**
	 * The rows of a query reply as Articles; empty when the reply is bad.
	 */
	static List<Article> toArticles(String reply) {
		List<Article> list = new ArrayList<Article>();
		try {
			// A missing "results", or a row without "id" or "title", ends the loop; rows read
			// before that point are still returned.
			JSONArray results = new JSONObject(reply).getJSONArray("results");
			for (int i = 0; i < results.length(); i++) {
				JSONObject row = results.getJSONObject(i);
				Article article = new Article();
				article.setId(row.getInt("id"));
				article.setTitle(row.getString("title"));
				// A missing body becomes an empty string.
				article.setBody(row.optString("body", ""));
				list.add(article);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
