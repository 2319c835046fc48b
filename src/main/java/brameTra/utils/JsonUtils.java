/*
 * JSON helpers using org.json for single-field reads and one lazily created Gson for object
 * mapping. Each getter re-parses the input's toString() text and falls back to 0, null or false on
 * null or malformed input. The list helpers read the array under a root key, map each element with
 * Gson, and either append to the caller's list or, in mergeList, replace the entry whose key field
 * matches, with KeyIndexer mapping key values to positions.
 */
package brameTra.utils;

import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Hashtable;
import java.util.List;

import brameTra.base.BaseApp;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

	static Gson gson = null;
	static Gson getGson(){
		if(gson==null){
			gson = new Gson();
		}
		return gson;
	}
	public static String toJson(Object obj) {
		return getGson().toJson(obj);
	}
	public static int getInt(Object json, String key) {
		int result = 0;
		try {
			// A missing key gives optInt's 0, the same as a stored zero.
			if (json != null) 
				result = new JSONObject(json.toString()).optInt(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	public static JSONObject getJsonObject(Object json, String key) {
		JSONObject result = null;
		try {
			if (json != null)
				result = new JSONObject(json.toString()).optJSONObject(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	public static String getString(Object json, String key) {
		String result = null;
		try {
			// A missing key gives optString's empty string while null or malformed input gives
			// null; a nested object or array comes back as its JSON text, which parseField relies
			// on.
			if (json != null)
				result = new JSONObject(json.toString())
						.optString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	public static boolean getBoolean(Object json, String key) {
		boolean result = false;
		try {
			if (json != null)
				result = new JSONObject(json.toString()).optBoolean(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static int getIntValue(Object json, String key) {
		int result = 0;
		if(json != null){
			try {
				result = new JSONObject(json.toString()).optInt(key);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}
	
	//helper methods
	public static <T> T parseResults(Object json,Class<T> cls){
		return parseField(json,cls,"results");
	}
	public static <T> T fromJson(String json,Class<T> typeOfT){
		T result = null;
		try {
			result = getGson().fromJson(json, typeOfT);
		} catch (Exception e) {
		}
		return result;
	}
	/**
	 * Reads the field as text through getString, then maps it with Gson; any failure returns null.
	 */
	public static <T> T parseField(Object json,Class<T> cls,String field){
		T result = null;
		try {
			String resultsData = JsonUtils.getString(json, field);
			result = getGson().fromJson(resultsData, cls);
		} catch (Exception e) {
		}
		return result;
	}
	public static <T> List<T> parseList(Object json,Class<T> cls,List<T> list){
		return parseListWithKey(json, cls, "results", list);
	}
	public static <T> List<T> parseListByKey(Object json,Class<T> cls,List<T> list,String key){
		return mergeList(json,cls,"results",list,key);
	}
	/**
	 * any json will parsed to one list
	*/
	public static <T> List<T> parseListWithKey(Object json,Class<T> cls,String jsonRootKey,List<T> list){
		try {
			JSONObject jsonObject = new JSONObject(json.toString());
			// If the root key is missing, optJSONArray gives null and results.length() throws into
			// the outer catch, so the list comes back unchanged.
			JSONArray results =jsonObject.optJSONArray(jsonRootKey); 
			for (int i = 0; i < results.length(); i++) {
				JSONObject data = results.getJSONObject(i);
				try {
					T t = getGson().fromJson(data.toString(), cls);
					list.add(t);
				} catch (Exception e) {
					// An element Gson can't map is skipped with a toast showing the exception, and
					// the loop goes on.
					Toast.makeText(BaseApp.getInstance(), String.valueOf(e), Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
		}
		// Returns the same list object that was passed in, with the parsed elements appended.
		return list;
	}
	/**
	 * this method has one assume that <key> is unique among <json>
	*/
	private static <T> List<T> mergeList(Object json,Class<T> cls,String jsonRootKey,List<T> list,String key){
		try {
			JSONObject jsonObject = new JSONObject(json.toString());
			JSONArray results =jsonObject.optJSONArray(jsonRootKey); 
			KeyIndexer keyIndexer = new KeyIndexer();
			// The index is built once from the existing items, so elements appended in this loop
			// are not indexed; two incoming elements with the same new key are both added.
			keyIndexer.buildIndex(list,key);
			for (int i = 0; i < results.length(); i++) {
				JSONObject data = results.getJSONObject(i);
				try {
					// optString renders numeric keys as text too, matching how buildIndex reads
					// keys through getString on each item's Gson JSON.
					Object mergeId = data.optString(key);
					if(mergeId==null||mergeId.equals("")){
						mergeId = data.optInt(key);
					}
					T t = getGson().fromJson(data.toString(), cls);
					int index = keyIndexer.indexOf(mergeId);
					// A match replaces the old item at its position; otherwise the element goes to
					// the end.
					if(index!=-1){
						list.set(index,t);
					}else{
						list.add(t);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	public static <T> String   toJsonSafe(T obj){
		String result = null;
		try {
			result = getGson().toJson(obj);
		} catch (Exception e) {
		}
		return result;
	}

	// 记录列表中各元素指定字段的值与其下标的对应关系
	static final class KeyIndexer{
		private Hashtable<Object, Integer> indexMap;

		{
			indexMap = new Hashtable<Object, Integer>();
		}

		private KeyIndexer() {

		}

		public final void buildIndex(List list, String key) {
			// put key to hashTable
			try {
				for (int i = 0; i < list.size(); i++) {
					Object data = list.get(i);
					String dataJson = getGson().toJson(data);
					Object mergeId = getString(dataJson,key);
					// Duplicate key values overwrite earlier entries, so indexOf returns the last
					// matching position.
					indexMap.put(mergeId, i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public final int indexOf(Object key) {
			// Returns -1 for keys never indexed.
			return indexMap.get(key) == null ? -1 : indexMap.get(key);
		}
	}

}
