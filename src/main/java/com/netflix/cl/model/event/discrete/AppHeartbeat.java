package com.netflix.cl.model.event.discrete;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Heartbeat event with no fields of its own. Its JSON holds only what the base class writes.
 */
public class AppHeartbeat extends DiscreteEvent {

	public AppHeartbeat() {
		super();
		this.addContextType("AppHeartbeat");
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
				// The first entry is (3 + 3 + 71) % 63 = 14. The table is built once per class, on
				// first use.
				xorkey = (xorkey + (xorkey ^ i) + 71) % 63;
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
		return json;
	}

}
