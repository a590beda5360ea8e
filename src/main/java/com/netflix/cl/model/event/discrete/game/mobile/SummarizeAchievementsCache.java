/*
 * Summarizes cached achievement records as a mobile event: it hands the non-null record array and
 * a time taken, here a String, to SummarizeAchievementDB and adds the
 * "game.mobile.SummarizeAchievementsCache" type. toJSONObject emits the parent's JSON unchanged. A
 * static XOR decoder sits alongside.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import androidx.annotation.NonNull;

import com.netflix.cl.model.event.discrete.game.SummarizeAchievementDB;
import com.netflix.cl.model.game.AchievementDbRecord;

import org.json.JSONObject;

public class SummarizeAchievementsCache extends SummarizeAchievementDB {

	public SummarizeAchievementsCache(@NonNull AchievementDbRecord[] achievements, String timeTakenMs) {
		super(achievements, timeTakenMs);
		this.addContextType("game.mobile.SummarizeAchievementsCache");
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
				// Adds 80 at each step, the same as AddedMultipleContexs with the same starting
				// value of 3, so both classes build an identical key table.
				xorkey = (xorkey + (xorkey ^ i) + 80) % 63;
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
