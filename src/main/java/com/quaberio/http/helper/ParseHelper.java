/*
 * Contract for turning a Gson JsonElement into an array of parsed values.
 */
package com.quaberio.http.helper;

import com.google.gson.JsonElement;

public interface ParseHelper {

	/**
	 * parse the data
	 */
	Object[] parse(JsonElement element);
}
