// Stand-in for the cloud data service (the table store that com.my.english.net.CloudClient calls).
package stub;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the cloud data service (a table store behind CloudClient). GET /1/classes/<table>
 * with where (JSON; equality on fields, or {"$lt"|"$lte"|"$gt"|"$gte"|"$ne": v}), order (fields,
 * "-" for descending), skip, limit and count=1 replies {"results":[...]} (plus "count"); POST of a
 * JSON object adds a row that later queries see. Tables start from stubs/data/t_*.json, and t_word
 * from the word data; they live in memory only.
 */
class CloudService {

	private final Map<String, List<JSONObject>> tables = new HashMap<String, List<JSONObject>>();

	private int nextObjectId = 1;

	CloudService(File dataDir, WordService words) throws Exception {
		File[] files = dataDir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName();
			if (name.startsWith("t_") && name.endsWith(".json")) {
				tables.put(name.substring(0, name.length() - 5), toList(StubServer.readJson(files[i]).getJSONArray("records")));
			}
		}
		tables.put("t_word", words.wordRecords());
	}

	private static List<JSONObject> toList(JSONArray array) throws Exception {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getJSONObject(i));
		}
		return list;
	}

	synchronized StubServer.Reply handle(String method, String path, Map<String, String> params, String body) throws Exception {
		if (!path.startsWith("/1/classes/") || path.length() <= "/1/classes/".length()) {
			return error(404, "unknown path " + path);
		}
		String table = path.substring("/1/classes/".length());
		List<JSONObject> rows = tables.get(table);
		if ("POST".equals(method)) {
			JSONObject row;
			try {
				row = new JSONObject(body);
			} catch (Exception e) {
				return error(400, "invalid JSON");
			}
			if (rows == null) {
				rows = new ArrayList<JSONObject>();
				tables.put(table, rows);
			}
			String objectId = "obj" + (nextObjectId++);
			SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			iso.setTimeZone(TimeZone.getTimeZone("UTC"));
			String createdAt = iso.format(new Date());
			row.put("objectId", objectId);
			row.put("createdAt", createdAt);
			rows.add(row);
			return new StubServer.Reply(201, new JSONObject().put("objectId", objectId).put("createdAt", createdAt).toString());
		}
		if (!"GET".equals(method)) {
			return error(405, "method not allowed");
		}
		JSONObject where;
		try {
			where = new JSONObject(params.containsKey("where") ? params.get("where") : "{}");
		} catch (Exception e) {
			return error(400, "invalid where");
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; rows != null && i < rows.size(); i++) {
			if (matches(rows.get(i), where)) {
				found.add(rows.get(i));
			}
		}
		if (params.get("order") != null) {
			final String[] keys = params.get("order").split(",");
			Collections.sort(found, new Comparator<JSONObject>() {
				public int compare(JSONObject a, JSONObject b) {
					for (String key : keys) {
						key = key.trim();
						boolean desc = key.startsWith("-");
						String field = desc ? key.substring(1) : key;
						int c = compareValues(a.opt(field), b.opt(field));
						if (c != 0) {
							return desc ? -c : c;
						}
					}
					return 0;
				}
			});
		}
		int skip = Math.max(0, number(params.get("skip"), 0));
		int limit = Math.max(0, Math.min(1000, number(params.get("limit"), 100)));
		JSONArray results = new JSONArray();
		for (int i = skip; i < found.size() && i < skip + limit; i++) {
			results.put(found.get(i));
		}
		JSONObject reply = new JSONObject().put("results", results);
		if ("1".equals(params.get("count"))) {
			reply.put("count", found.size());
		}
		return new StubServer.Reply(200, reply.toString());
	}

	private static StubServer.Reply error(int status, String message) throws Exception {
		return new StubServer.Reply(status, new JSONObject().put("code", status).put("error", message).toString());
	}

	private static int number(String s, int otherwise) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return otherwise;
		}
	}

	private static boolean matches(JSONObject row, JSONObject where) {
		Iterator<String> keys = where.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			Object wanted = where.opt(key);
			Object value = row.opt(key);
			if (wanted instanceof JSONObject) {
				JSONObject ops = (JSONObject) wanted;
				Iterator<String> names = ops.keys();
				while (names.hasNext()) {
					String op = names.next();
					int c = compareValues(value, ops.opt(op));
					boolean ok = op.equals("$lt") ? value != null && c < 0
							: op.equals("$lte") ? value != null && c <= 0
							: op.equals("$gt") ? value != null && c > 0
							: op.equals("$gte") ? value != null && c >= 0
							: op.equals("$ne") ? c != 0
							: false;
					if (!ok) {
						return false;
					}
				}
			} else if (value == null || compareValues(value, wanted) != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Numbers by value, anything else by its text; a missing value comes first.
	 */
	static int compareValues(Object a, Object b) {
		if (a == null || b == null) {
			return a == null ? (b == null ? 0 : -1) : 1;
		}
		if (a instanceof Number && b instanceof Number) {
			return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
		}
		return a.toString().compareTo(b.toString());
	}
}
