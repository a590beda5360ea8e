/*
 * Builds the session event that reports a rejected input validation, adding an error string to the
 * JSON that the SessionEnded parent produces. toJSONObject gets the key for that error at run time
 * from the private decode routine. decode runs a 16-round Feistel-style mix over pairs of chars,
 * using four static char keys and a reflective helper from MethodCache. Static counters are
 * advanced on each call and their parity selects branches, so both methods share class-wide state.
 */
package com.netflix.cl.model.event.session;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.decoding.PairCursor;
import com.netflix.cl.model.event.session.action.ValidateInput;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * This event indicates that validating an input action has been rejected.
 */
public class ValidateInputRejected extends SessionEnded
{
	/**
	 * May be null; it is written under the decoded key.
	 */
	private String error;
	private static int nextIndex = 1;
	private static int stateToggle = 1;
	private static int stateIndex;
	private static int counter;
	/**
	 * Round keys: keyC and keyD are XORed with a long constant and cut to char before use, while
	 * keyA and keyB go to the helper unchanged.
	 */
	private static char keyA = '\u65fb';
	private static char keyD = '\ua12c';
	private static char keyC = '\uaba6';
	private static char keyB = '\u1727';

	public ValidateInputRejected(@NonNull ValidateInput action, @Nullable String error) {
		super(action);
		addContextType("ValidateInputRejected");
		this.error = error;
	}

	@NonNull
	@Override
	public JSONObject toJSONObject() {
		// Advances nextIndex from counter before the parent JSON is built.
		nextIndex = (counter + 41) % 128;
		JSONObject obj = super.toJSONObject();
		// For any scroll bar size below 256 the shift yields 0, so length is 5 and decode keeps
		// five chars.
		int length = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
		Object[] objArr = new Object[1];
		decode("", length, objArr);
		// The decoded key is interned, and addStringToJson writes error under it.
		ExtCLUtils.addStringToJson(obj, ((String) objArr[0]).intern(), error);
		int step = nextIndex + 75;
		counter = step % 128;
		if (step % 2 != 0) {
			int trap = 78 / 0;
		}
		return obj;
	}

	/**
	 * Decodes an obfuscated string, two chars per block, into out[0] using cached reflective helpers.
	 */
	private static void decode(String str, int length, Object[] out) {
		// Every exception, including those from reflective calls, is rethrown unchecked through
		// rethrow.
		try {
			int step = (stateIndex + 121) % 128;
			stateToggle = step;
			Object source;
			// A null str leaves source null, so input.length below throws NullPointerException.
			if (str != null) {
				step += 111;
				stateIndex = step % 128;
				if (step % 2 != 0) {
					str.toCharArray();
					throw null;
				}
				source = str.toCharArray();
			} else {
				source = str;
			}
			char[] input = (char[]) source;
			PairCursor cursor = new PairCursor();
			char[] output = new char[input.length];
			cursor.index = 0;
			// Holds the two halves of the current block. Output is written two chars at a time, so
			// input needs an even length or output[index + 1] overflows.
			char[] pair = new char[2];
			blocks: while (true) {
				int position = cursor.index;
				if (position >= input.length) {
					break;
				}
				int next = stateToggle + 109;
				int toggle = next % 128;
				stateIndex = toggle;
				int round;
				// On the even branch two consecutive chars are read and round starts at 0, giving
				// sixteen rounds.
				if (next % 2 != 0) {
					pair[0] = input[position];
					pair[1] = input[position];
					round = 1;
				} else {
					pair[0] = input[position];
					position++;
					pair[1] = input[position];
					round = 0;
				}
				toggle += 85;
				stateToggle = toggle % 128;
				// sum starts at 58224 and drops by 40503 each round: 17721 after round 0 and
				// -22782 after round 1, with plain int arithmetic.
				int sum = 58224;
				Throwable error;
				while (true) {
					if (round < 16) {
						char right = pair[1];
						char left = pair[0];
						// Because + binds tighter than ^, this computes (left + sum) ^ ((left <<
						// 4) + key).
						int mixed = left + sum
								^ (left << 4) + (char) (int) (keyC ^ 0x2d19cdd571861332L);
						int shifted = left >>> 5;
						char key = keyA;
						char charValue;
						try {
							Object[] args = new Object[4];
							args[3] = (int) key;
							args[2] = shifted;
							args[1] = mixed;
							args[0] = (int) right;
							Object method = MethodCache.get(-1394576858);
							if (method == null) {
								float pointLength = PointF.length(0.0F, 0.0F);
								int first = 112 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
								int second = 58 - TextUtils.lastIndexOf("", '0', 0);
								char third = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 13677);
								Class[] types = new Class[4];
								Class<Integer> intType = int.class;
								types[0] = intType;
								types[1] = intType;
								types[2] = intType;
								types[3] = intType;
								method = MethodCache.load(first, second, third, -953035832, false, "", types);
							}
							// The helper takes the right half, both mixed terms and keyA, and
							// returns the new right half.
							charValue = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break;
						}
						pair[1] = charValue;
						char leftValue = pair[0];
						// The new right half then updates the left half with keyD and keyB, so
						// each round changes both halves in turn.
						int mixedRight = charValue + sum ^ (charValue << 4) + (char) (int) (keyD ^ 0x2d19cdd571861332L);
						int shiftedRight = charValue >>> 5;
						char secondKey = keyB;
						char charValue1;
						try {
							Object[] args = new Object[4];
							args[3] = (int) secondKey;
							args[2] = shiftedRight;
							args[1] = mixedRight;
							args[0] = (int) leftValue;
							Object method = MethodCache.get(-1394576858);
							if (method == null) {
								int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 112;
								float maxVolume = AudioTrack.getMaxVolume();
								int second = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 58;
								char third = (char) ((android.os.Process.myPid() >> 22) + 13676);
								Class[] types = new Class[4];
								Class<Integer> intType = int.class;
								types[0] = intType;
								types[1] = intType;
								types[2] = intType;
								types[3] = intType;
								method = MethodCache.load(first, second, third, -953035832, false, "", types);
							}
							charValue1 = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							error = e;
							break;
						}
						pair[0] = charValue1;
						sum -= 40503;
						round++;
						continue;
					}
					// After sixteen rounds the finished pair is stored at the cursor position and
					// the one after it.
					int index = cursor.index;
					output[index] = pair[0];
					output[index + 1] = pair[1];
					// Cached helper that steps the cursor to the next block
					try {
						Object[] args = new Object[2];
						args[1] = cursor;
						args[0] = cursor;
						Object method = MethodCache.get(1290480206);
						if (method == null) {
							method = MethodCache.load(TextUtils.indexOf("", '0', 0, 0) + 113,
									59 - View.MeasureSpec.getSize(0),
									(char) (13676 - View.resolveSizeAndState(0, 0, 0)), 658148256, false, "",
									new Class[]{Object.class, Object.class});
						}
						((Method) method).invoke(null, args);
						// Restarts the outer loop; it relies on the helper having moved
						// cursor.index past the block.
						continue blocks;
					} catch (Throwable e) {
						error = e;
					}
					break;
				}
				// Unwraps InvocationTargetException so that the helper's own exception is thrown.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			// Only the first length chars become the key, so length must not exceed output.length.
			out[0] = new String(output, 0, length);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Lets a checked Throwable be thrown without declaring it; it never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
