/*
 * Describes a game engagement-state context: the constructor adds the "game.EngagementState" type
 * and keeps an EngagementType. toJSONObject appends that type under "engagementType" to the
 * parent's JSON. Its static decodeString uses the same XOR scheme as TimeZone's but adds 39 at
 * each step, so it builds a different key table.
 */
package com.netflix.cl.model.context.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EngagementState extends CLContext implements Exclusive {

	private EngagementType engagementType;

	public EngagementState(@NonNull  EngagementType engagementType) {
		super();
		this.addContextType("game.EngagementState");
		this.engagementType = engagementType;
	}
	/**
	 * Decodes a given encoded string by applying the XOR operation with the variable xorKeyTable.
	 * 
	 * @param encoded string to decode
	 * @return decoded string
	 */
	public static char[] xorKeyTable = null;
	public static String decodeString(String encoded){
		if(xorKeyTable == null){
			xorKeyTable = new char[Short.MAX_VALUE];
			int xorkey = 3;
			for (int i = 0; i < xorKeyTable.length; i++) {
				// Each entry follows from the previous entry and the index; the % 63 keeps every
				// entry in 0..62, so the XOR flips only a char's low six bits.
				xorkey = (xorkey + (xorkey ^ i) + 39) % 63;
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
		ExtCLUtils.addObjectToJson(json, "engagementType", engagementType);
		return json;
	}

}
