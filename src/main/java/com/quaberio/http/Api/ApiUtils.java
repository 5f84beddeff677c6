/*
 * Builds a POST body whose text is "requestData=" followed by the params map as a JSON object,
 * typed application/json.
 */
package com.quaberio.http.Api;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ApiUtils {

	public static RequestBody getRequestBody(HashMap<String, String> params){

		return RequestBody.create(MediaType.parse("application/json"), "requestData=" + new JSONObject(params).toString());
	}
	
}
