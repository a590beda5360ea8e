package com.netflix.cl.model.event.session;

/**
 * Ends a session the same way as SessionEnded; the only difference is the extra context type name.
 */
public class SessionCanceled extends SessionEnded {

	public SessionCanceled(Session session) {
		super(session);
		this.addContextType("SessionCanceled");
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
				// Offset 75 gives a first entry of (3 + 3 + 75) % 63 = 18.
				xorkey = (xorkey + (xorkey ^ i) + 75) % 63;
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
}
