package com.my.english.remote;

import java.util.List;

import com.my.english.model.Article;
import com.my.english.model.Article2;
import com.my.english.net.CloudClient;

/**
 * Bilingual articles and listening items by their place in id order.
 */
public class ContentLoader {

	/**
	 * The bilingual article at position (0 = lowest id), or null past either end.
	 */
	public static Article getArticle(int position) {
		if (position < 0) {
			return null;
		}
		// Past the end, the query returns no rows, which gives null.
		List<Article> list = ContentApi.listArticles("t_bilingual_article", position, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	public static int countArticles() {
		return CloudClient.getCount("t_bilingual_article");
	}

	/**
	 * The no-th listening item (1 = lowest id), or null past either end.
	 */
	public static Article2 getListen(int no) {
		// no is 1-based, so no - 1 is the skip. For example, item 3 is skip 2.
		if (no < 1) {
			return null;
		}
		List<Article> list = ContentApi.listArticles("t_listen", no - 1, 1);
		if (list.isEmpty()) {
			return null;
		}
		Article2 listen = new Article2();
		listen.setFirst(list.get(0).getTitle());
		listen.setSecond(list.get(0).getBody());
		return listen;
	}

	public static int countListens() {
		return CloudClient.getCount("t_listen");
	}
}
