/*
 * Holds a parsed results reply made of an int code, a text description and a nested ResponseBody.
 * fromJson builds one from a JSON string, and the setters and constructors fill it in directly.
 */
package com.zenmeto.sdk.backend.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class used to encapsulate result request fields
 */

public class ResultsResponse {

	private int code;
	private String description;
	private ResponseBody response;

	/**
	 * Leaves code at 0 and both references null.
	 */
	public ResultsResponse() {
	}

	public ResultsResponse(int code, String description, ResponseBody response) {
		this.code = code;
		this.description = description;
		this.response = response;
	}

	/**
	 * All three keys are required. getInt, getString and getJSONObject throw JSONException when a
	 * key is missing or cannot be read as that type, so a reply without "response" fails instead
	 * of leaving the body null.
	 */
	public static ResultsResponse fromJson(String data) throws JSONException {
		ResultsResponse res = new ResultsResponse();
		JSONObject obj = new JSONObject(data);
		res.setCode(obj.getInt("code"));
		res.setDescription(obj.getString("description"));
		res.setResponse(ResponseBody.fromJson(obj.getJSONObject("response")));
		return res;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public ResponseBody getResponse() {
		return response;
	}

	public void setResponse(ResponseBody response) {
		this.response = response;
	}

}
