/* Stand-in for the B4A runtime (written from its callers): JSON text read with org.json into Lists and Maps. */
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** The text must be an array: its objects become Map.MyMap, its arrays lists. */
	@SuppressWarnings("unchecked")
	public List NextArray() throws JSONException {
		List list = new List();
		list.setObject((java.util.List<Object>) convert(new JSONArray(text)));
		return list;
	}

	private static Object convert(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			Map.MyMap map = new Map.MyMap();
			for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
				String key = keys.next();
				map.put(key, convert(((JSONObject) value).get(key)));
			}
			return map;
		}
		if (value instanceof JSONArray) {
			ArrayList<Object> list = new ArrayList<>();
			for (int i = 0; i < ((JSONArray) value).length(); i++)
				list.add(convert(((JSONArray) value).get(i)));
			return list;
		}
		return value == JSONObject.NULL ? null : value;
	}
}
