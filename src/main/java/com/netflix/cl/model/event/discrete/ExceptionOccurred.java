/*
 * Discrete event tagged "ExceptionOccurred" that keeps an error text, which must be non-null, and
 * a Boolean user-visible flag, which is not marked non-null. toJSONObject adds both to the
 * DiscreteEvent JSON under "error" and "userVisible".
 */
package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ExceptionOccurred extends DiscreteEvent {

	private Boolean userVisible;

	private String error;

	public ExceptionOccurred(Boolean userVisible,  @NonNull  String error) {
		super();
		this.addContextType("ExceptionOccurred");
		this.userVisible = userVisible;
		this.error = error;
	}

	@Override
	@NonNull
	public JSONObject toJSONObject() {
		JSONObject json = super.toJSONObject();
		ExtCLUtils.addObjectToJson(json, "userVisible", userVisible);
		ExtCLUtils.addStringToJson(json, "error", error);
		return json;
	}

}
