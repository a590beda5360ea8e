/*
 * Session-tracked event that passes its TrackingInfo to SessionTracked and keeps a non-null
 * AppView. getView returns that view, and toJSONObject adds it under "view" to the SessionTracked
 * JSON.
 */
package com.netflix.cl.model.event.session;

import androidx.annotation.NonNull;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class NavigationLevel extends SessionTracked {

	private AppView view;

	public NavigationLevel(@NonNull  AppView view, TrackingInfo trackingInfo) {
		super(trackingInfo);
		this.addContextType("NavigationLevel");
		this.view = view;
	}

	@NonNull
	public AppView getView() {
		return view;
	}

	@Override
	@NonNull
	public JSONObject toJSONObject() {
		JSONObject json = super.toJSONObject();
		ExtCLUtils.addObjectToJson(json, "view", view);
		return json;
	}

}
