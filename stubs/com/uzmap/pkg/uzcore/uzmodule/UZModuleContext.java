// Stands in for the host engine's SDK, which no registry serves: the parameters that a script
// hands the module, as a JSON object.
package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UZModuleContext {

	private final JSONObject params;

	public UZModuleContext(String json) throws JSONException {
		params = new JSONObject(json);
	}

	public JSONArray optJSONArray(String name) {
		return params.optJSONArray(name);
	}

	public JSONObject optJSONObject(String name) {
		return params.optJSONObject(name);
	}
}
