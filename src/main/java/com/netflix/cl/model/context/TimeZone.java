/*
 * Describes a time zone context: the constructor tags it with the "TimeZone" type and keeps a UTC
 * offset. toJSONObject adds that offset under "utcOffset" to the JSON built by CLContext. Beside
 * it sits a static decoder that XORs strings with a key table, which is made on first use and kept
 * in a shared static field.
 */
package com.netflix.cl.model.context;

import androidx.annotation.NonNull;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeZone extends CLContext implements Exclusive {

	private Long utcOffset;

	public TimeZone(@NonNull  Long utcOffset) {
		super();
		this.addContextType("TimeZone");
		this.utcOffset = utcOffset;
	}
	/**
	 * Decodes a given encoded string by applying the XOR operation with the variable xorKeyTable.
	 * 
	 * @param encoded string to decode
	 * @return decoded string
	 */
	public static char[] xorKeyTable = null;
	/**
	 * Output char i is input char i XOR table entry i, so a second pass restores the input; inputs
	 * longer than the table's 32767 entries run past its end.
	 */
	public static String decodeString(String encoded){
		if(xorKeyTable == null){
			xorKeyTable = new char[Short.MAX_VALUE];
			int xorkey = 3;
			for (int i = 0; i < xorKeyTable.length; i++) {
				xorkey = (xorkey + (xorkey ^ i) + 14) % 63;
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
		ExtCLUtils.addObjectToJson(json, "utcOffset", utcOffset);
		return json;
	}

}
