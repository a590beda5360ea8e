/*
 * Describes a mobile game's version context: the constructor adds "game.mobile.GameAppVersion" and
 * keeps an app version, which must be non-null, and a build version, which is not marked non-null.
 * toJSONObject writes both as strings onto the parent's JSON. A static XOR decoder with its own
 * key table sits beside them.
 */
package com.netflix.cl.model.context.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAppVersion extends CLContext implements Exclusive {

	private String appVersion;

	private String buildVersion;

	public GameAppVersion(@NonNull  String appVersion, String buildVersion) {
		super();
		this.addContextType("game.mobile.GameAppVersion");
		this.appVersion = appVersion;
		this.buildVersion = buildVersion;
	}
	/**
	 * Decodes a given encoded string by applying the XOR operation with the variable xorKeyTable.
	 * 
	 * @param encoded string to decode
	 * @return decoded string
	 */
	public static char[] xorKeyTable = null;
	/**
	 * The table is filled on the first call that finds it null and then reused; a null argument
	 * throws at encoded.length().
	 */
	public static String decodeString(String encoded){
		if(xorKeyTable == null){
			xorKeyTable = new char[Short.MAX_VALUE];
			int xorkey = 3;
			for (int i = 0; i < xorKeyTable.length; i++) {
				xorkey = (xorkey + (xorkey ^ i) + 40) % 63;
				xorKeyTable[i] = (char)xorkey;	
			}
		}
		char[] normalText = new char[encoded.length()];
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < encoded.length(); i++) {
			normalText[i] +=(char) ((int)chars[i] ^ (int) xorKeyTable[i] );
		}
		return new String(normalText);
	}
	
	@Override
	@NonNull
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();
		ExtCLUtils.addStringToJson(json, "appVersion", appVersion);
		ExtCLUtils.addStringToJson(json, "buildVersion", buildVersion);
		return json;
	}

}
