package com.netflix.cl.model.envelope;

import org.json.JSONArray;

/**
 * This operation appends only the count, as a bare number with no key, to the given array.
 */
public final class AddedMultipleContexs implements SimpleOperation {

	private int numberOfAddedContexts;

	public AddedMultipleContexs(int numberOfAddedContexts) {
		super();
		this.numberOfAddedContexts = numberOfAddedContexts;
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
				// Offset 80 wraps at once, so the first entry is (3 + 3 + 80) % 63 = 23.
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
	public JSONArray addItself(JSONArray array) {
		// The passed array is changed in place and returned, so calls can be chained.
		array.put(numberOfAddedContexts);
		
		return array;
	}
}
