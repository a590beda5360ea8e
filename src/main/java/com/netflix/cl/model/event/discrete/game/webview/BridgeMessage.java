/*
 * Builds a logging event for a message passed across a game webview bridge, adding the message
 * text, its payload and its direction to the JSON that the WebViewDebug parent produces. The
 * constructor stores the three values and tags the event with its context type, and toJSONObject
 * later writes them out. The key for the message text is not a literal but is rebuilt at run time
 * by the private decode routine, which copies a slice of the static char table and passes it
 * through reflective helpers fetched from MethodCache. Static counters are advanced on each call
 * and their parity picks branches, so decode and toJSONObject share mutable class-wide state.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.decoding.CharCursor;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.webview.BridgeMessageDirection;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflection.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Logging event for gaming webview bridge messages
 */
public class BridgeMessage extends WebViewDebug {

    /**
     * Written to the JSON under the key that decode returns; the constructor requires it non-null.
     */
    private String message;
    /**
     * May be null; it is handed unchanged to ExtCLUtils.addObjectToJson under "payload".
     */
    private Object payload;
    private BridgeMessageDirection direction;
    /**
     * Branch counters: each update keeps them in 0..127 through % 128, and their parity decides
     * which branch runs. decode writes stateToggle and stateIndex; toJSONObject reads state and
     * writes stateCounter.
     */
    private static int stateToggle;
    private static int stateIndex = 1;
    private static int state;
    private static int stateCounter = 1;
    /**
     * Source characters for decode, which maps every entry through a cached helper before slicing
     * out the requested range.
     */
    private static char[] table = {};

    /**
     * Create BridgeMessage
     *
     * @param message   The bridge message
     * @param payload   The bridge message payload
     * @param direction Direction of the bridge message
     */
    public BridgeMessage(@NonNull String message,
                         @Nullable Object payload,
                         @NonNull BridgeMessageDirection direction,
                         @Nullable Long messageId,
                         @Nullable String uiLabel,
                         @Nullable String uiLabelDetail,
                         @Nullable GameSdkType gameSdkType,
                         @Nullable Long gameId,
                         @Nullable TrackingInfo trackingInfo) {
        // The parent receives the shared debug fields first, so the fields below are set on a
        // fully built event.
        super(messageId, uiLabel, uiLabelDetail, gameSdkType, gameId, trackingInfo);
        // Tags the event with its context type string once the parent constructor has run.
        addContextType("game.webview.BridgeMessage");
        this.message = message;
        this.payload = payload;
        this.direction = direction;
    }

    /**
     * Decodes an obfuscated string into out[0] using cached reflective helpers.
     */
    private static void decode(String mask, int[] params, boolean reverse, Object[] out) {
        // Every throwable raised below reaches the outer catch and is rethrown unchecked through
        // rethrow, so callers see the original type without a throws clause.
        try {
            Object maskSource = mask;
            // stateToggle is advanced from stateIndex. For example, a stateIndex of 1 gives next =
            // 64, so stateToggle becomes 64 and, because 64 is even, execution goes on to the mask
            // handling.
            int toggle = stateIndex;
            int next = toggle + 63;
            stateToggle = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            // A non-null mask is turned into ISO-8859-1 bytes, one byte per char. A null mask
            // leaves maskBytes null, which skips the per-character mask pass below.
            if (mask != null) {
                toggle += 67;
                stateToggle = toggle % 128;
                maskSource = mask.getBytes("ISO-8859-1");
            }
            byte[] maskBytes = (byte[]) maskSource;
            CharCursor cursor = new CharCursor();
            // params must hold at least four entries: the start offset in the table, the output
            // length, the amount subtracted from each char, and the rotation count.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = table;
            Throwable error;
            // A helper failure breaks out of this block with error set; the code after the block
            // unwraps it and throws it.
            decoding: {
                if (source != null) {
                    int step = stateIndex + 69;
                    stateToggle = step % 128;
                    char[] mapped;
                    int tableLength;
                    int position;
                    if (step % 2 != 0) {
                        tableLength = source.length;
                        mapped = new char[tableLength];
                        position = 1;
                    } else {
                        tableLength = source.length;
                        mapped = new char[tableLength];
                        position = 0;
                    }
                    // Each table char goes through a one-int helper that is looked up by key in
                    // MethodCache and loaded only when get returns null.
                    for (; position < tableLength; position++) {
                        char value = source[position];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = MethodCache.get(-1545032837);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = MethodCache.load(113
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        TextUtils.indexOf("", "", 0, 0) + 59,
                                        (char) (TextUtils.lastIndexOf("", '0') + 13677), -935785835, false, "",
                                        new Class[]{int.class});
                            }
                            // The helper is invoked with a null receiver, so it must be a static
                            // method.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                        mapped[position] = charValue;
                    }
                    // The slice below is taken from the translated chars, not from the raw table.
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset; arraycopy throws
                // IndexOutOfBoundsException if offset + length exceeds the table.
                System.arraycopy(source, offset, chars, 0, length);
                // Mask pass: a mask byte of 1 selects one two-int helper and any other value
                // selects another. Both helpers receive the current char and the previously
                // decoded char, so each output depends on the one before it.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    cursor.index = 0;
                    // The first char is chained against '\0'.
                    char previous = '\0';
                    while (true) {
                        int index = cursor.index;
                        if (index >= length) {
                            chars = decoded;
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(-1572673529);
                                if (method == null) {
                                    int first = 111 - ExpandableListView.getPackedPositionChild(0L);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int second = (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1) + 59;
                                    char third = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 13676);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = MethodCache.load(first, second, third, -913094167, false, "", types);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decoded[index] = charValue;
                        } else {
                            char current = chars[index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.get(202333833);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int first = 111
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                    int second = 58 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    char third = (char) (KeyEvent.normalizeMetaState(0) + 13676);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = MethodCache.load(first, second, third, 1742667623, false, "", types);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            decoded[index] = charValue;
                        }
                        // The chain value is taken from the decoded output, not from the input.
                        previous = decoded[cursor.index];
                        // Cached helper that steps the cursor
                        try {
                            // The cursor is passed as both arguments, and the loop itself never
                            // increments cursor.index, so only this helper moves the loop forward.
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Object method = MethodCache.get(19540040);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = MethodCache.load((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                        + 112, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 59,
                                        (char) (13676 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 1794869670,
                                        false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decoding;
                        }
                    }
                }
                // Rotates left by rotation, which must not exceed length. For length 5 and
                // rotation 2, "abcde" gives split 3; "ab" moves to positions 3..4 and "cde" to
                // 0..2, producing "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // On the branch taken when step is odd, reversed[index] takes chars[length - index
                // - 1]; for length 3 this yields chars[2], chars[1], chars[0].
                if (reverse) {
                    char[] reversed = new char[length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        if (index >= length) {
                            break;
                        }
                        int step = stateToggle + 95;
                        stateIndex = step % 128;
                        if (step % 2 == 0) {
                            reversed[index] = chars[length % index + 1];
                            index >>= 1;
                        } else {
                            reversed[index] = chars[length - index - 1];
                            index++;
                        }
                        cursor.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char. Char arithmetic wraps modulo 65536; for
                // example 'a' (97) minus 3 becomes '^' (94).
                if (shift > 0) {
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        cursor.index = index;
                    }
                }
                String result = new String(chars);
                int last = stateToggle + 53;
                stateIndex = last % 128;
                if (last % 2 == 0) {
                    int trap = 55 / 0;
                    out[0] = result;
                    return;
                }
                // The method returns void, so the caller reads the string from out[0].
                out[0] = result;
                return;
            }
            // Reflection wraps exceptions thrown by a helper in InvocationTargetException;
            // rethrowing the cause, when there is one, surfaces the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Starts from the parent's JSON and adds the message under a key decoded at call time, then
     * adds payload and direction under fixed keys. The parity of state + 93 decides whether decode
     * is asked to reverse its result.
     */
    @NonNull
    @Override
    public JSONObject toJSONObject() {
        int step = state + 93;
        stateCounter = step % 128;
        JSONObject json;
        Object key;
        if (step % 2 == 0) {
            json = super.toJSONObject();
            int[] params = {};
            Object[] out = new Object[1];
            decode("", params, true, out);
            key = out[0];
        } else {
            json = super.toJSONObject();
            int[] params = {};
            Object[] out = new Object[1];
            decode("", params, false, out);
            key = out[0];
        }
        // intern returns the canonical instance of the decoded key, and addStringToJson writes
        // message under it.
        ExtCLUtils.addStringToJson(json, ((String) key).intern(), message);
        ExtCLUtils.addObjectToJson(json, "payload", payload);
        ExtCLUtils.addObjectToJson(json, "direction", direction);
        return json;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without being declared. The
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler treats the
     * path as ending, and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
