/*
 * Discrete event tagged "game.AuthCheckFailed" that carries a gameplay session id, added as a
 * string under "gameplaySessionId" to the DiscreteEvent JSON; it also holds a static XOR decoder
 * with a lazily built key table.
 */
package com.netflix.cl.model.event.discrete.game;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class AuthCheckFailed extends DiscreteEvent {

	private String gameplaySessionId;

	public AuthCheckFailed(String gameplaySessionId) {
		super();
		this.addContextType("game.AuthCheckFailed");
		this.gameplaySessionId = gameplaySessionId;
	}
	/**
	 * Decodes a given encoded string by applying the XOR operation with the variable xorKeyTable.
	 * 
	 * @param encoded string to decode
	 * @return decoded string
	 */
	public static char[] xorKeyTable = null;
	/**
	 * Pairs each input char with the table entry at the same index by XOR; the % 63 step keeps
	 * entries below 64, so only the low six bits change, and applying the method twice returns the
	 * input.
	 */
	public static String decodeString(String encoded){
		if(xorKeyTable == null){
			xorKeyTable = new char[Short.MAX_VALUE];
			int xorkey = 3;
			for (int i = 0; i < xorKeyTable.length; i++) {
				xorkey = (xorkey + (xorkey ^ i) + 58) % 63;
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
	public JSONObject toJSONObject() {
		JSONObject json = super.toJSONObject();
		ExtCLUtils.addStringToJson(json, "gameplaySessionId", gameplaySessionId);
		return json;
	}

}
