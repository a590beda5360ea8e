/*
 * Builds a discrete event that records an error together with its error type, and turns it into
 * JSON by extending the parent's JSON with both values. The key for the error object is not
 * written as a literal. toJSONObject gets it at run time from decodeString, which rewrites a char
 * buffer one position at a time. For each position it calls two static helpers, "a" and "c",
 * looked up in MethodCache and resolved by reflection when the cache has no entry. The static
 * counters are updated by these methods and shared by every instance.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;

import com.decoder.state.DecoderState;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflect.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ErrorOccurred extends DiscreteEvent {
    /**
     * Seed for decoding: XORed with a constant before DecoderState.prepare, and passed unchanged
     * as the third argument to helper "a", so changing it alters the decoded key.
     */
    private static long decodeKey = -2574492550949729949L;
    /**
     * Counters advanced modulo 128 by toJSONObject and decodeString; their values only pick
     * branches and never reach the produced JSON or decoded text.
     */
    private static int readIndex = 0;
    private static int tempCounterA = 0;
    private static int tempCounterB = 1;
    private static int writeIndex = 1;
    /**
     * Set once by the constructor and written out by toJSONObject.
     */
    private com.netflix.cl.model.game.mobile.Error error;
    private ErrorType errorType;

    public ErrorOccurred(@NonNull ErrorType errorType, @NonNull com.netflix.cl.model.game.mobile.Error error) {
        // The context type is registered before the fields are stored; the @NonNull annotations
        // are not checked at run time here.
        addContextType("game.mobile.ErrorOccurred");
        this.errorType = errorType;
        this.error = error;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // Worked example: with writeIndex 1, i is 74 and readIndex becomes 74, so the else branch
        // runs.
        int i = writeIndex + 73;
        readIndex = i % 128;
        JSONObject jSONObject;
        Object decoded;
        // Both branches do the same work: parent JSON, errorType, then decoding of the error key.
        if (i % 2 != 0) {
            // The parent runs first so its fields are already in the object that the following
            // puts extend.
            jSONObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(jSONObject, "errorType", this.errorType);
            // Packed position 0 denotes a group, for which getPackedPositionChild returns -1, so
            // childPosition is 1 and is passed on as decodeString's int argument.
            int childPosition = -ExpandableListView.getPackedPositionChild(0L);
            Object[] objArr = new Object[1];
            decodeString("\u304d\u3028\ud5e2\u50c5\u847c\u8ea4\u7deb\uf27b\u256b", childPosition, objArr);
            decoded = objArr[0];
        } else {
            jSONObject = super.toJSONObject();
            ExtCLUtils.addObjectToJson(jSONObject, "errorType", this.errorType);
            int childPosition = -ExpandableListView.getPackedPositionChild(0L);
            Object[] objArr = new Object[1];
            decodeString("\u304d\u3028\ud5e2\u50c5\u847c\u8ea4\u7deb\uf27b\u256b", childPosition, objArr);
            decoded = objArr[0];
        }
        // decodeString stores a String in objArr[0] when it returns normally, so the cast holds;
        // intern yields the canonical instance used as the key for the error object.
        ExtCLUtils.addObjectToJson(jSONObject, ((String) decoded).intern(), this.error);
        // Continuing the example: readIndex 74 gives 117, so the next call starts from writeIndex
        // 117 and reaches readIndex (117 + 73) % 128 = 62.
        int i2 = readIndex + 43;
        writeIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return jSONObject;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods; the result goes to objArr[0].
    private static void decodeString(String str, int i, Object[] objArr) {
        // Every throwable, checked or not, is caught at the end and passed through
        // rethrowUnchecked, so callers receive the original exception unwrapped.
        try {
            Object source;
            // A null input leaves source null, and a null array is handed on to
            // DecoderState.prepare.
            if (str != null) {
                // This updates tempCounterB only and does not feed into the decoded text.
                int counter = tempCounterA + 109;
                tempCounterB = counter % 128;
                if (counter % 2 == 0) {
                    source = str.toCharArray();
                    int unused = 62 / 0;
                } else {
                    source = str.toCharArray();
                }
            } else {
                source = str;
            }
            char[] charArray = (char[]) source;
            DecoderState state = new DecoderState();
            // The first four entries of the prepared buffer act as a header that the loop reads
            // but never overwrites, and they are dropped from the result.
            char[] buffer = DecoderState.prepare(decodeKey ^ 0xb6214dfecb080c36L, charArray, i);
            // Decoding starts after the four header entries.
            state.position = 4;
            while (true) {
                // Nothing in this loop increments state.position; it has to be advanced by helper
                // "c", which receives state, or the loop does not end.
                int index = state.position;
                if (index >= buffer.length) {
                    break;
                }
                tempCounterB = (tempCounterA + 91) % 128;
                // Zero-based output position, also stored in state; for example, buffer index 6
                // gives offset 2.
                int offset = state.offset = index - 4;
                // Each char is XORed with one header char, cycling by index % 4, so index 6 mixes
                // with buffer[2]; the value is widened to long to match the helper's three long
                // parameters.
                long mixed = buffer[index] ^ buffer[index % 4];
                long offsetValue = offset;
                long key = decodeKey;
                Throwable failure;
                // A failure in either reflective call breaks out of this block to the rethrow code
                // below; normal completion continues the loop.
                invokeHelpers: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        // A cache miss resolves the method by the same id with arguments computed
                        // from platform calls, then the call proceeds the same way as on a hit.
                        Object method = MethodCache.lookup(907550595);
                        if (method == null) {
                            int first = 112 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int second = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58;
                            char third = (char) (Color.argb(0, 0, 0, 0) + 13676);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = MethodCache.resolve(first, second, third, 1573502573, false, "a", parameterTypes);
                        }
                        // The receiver is null, so "a" must be static; its result is cast to
                        // Character and unboxed, so a null return fails here.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invokeHelpers;
                    }
                    // The decoded char replaces the input in place; later iterations read only
                    // header entries 0 to 3, so this write only builds the output.
                    buffer[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        // The same state object fills both parameters of helper "c".
                        args[0] = state;
                        Object method = MethodCache.lookup(1107906883);
                        if (method == null) {
                            method = MethodCache.resolve(112 - (android.os.Process.myTid() >> 22),
                                    TextUtils.getOffsetAfter("", 0) + 59,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 13677), 702083245, false, "c",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invokeHelpers;
                    }
                    tempCounterA = (tempCounterB + 115) % 128;
                    continue;
                }
                // Method.invoke reports a helper's own exception as the cause of the throwable it
                // raises, so the cause is rethrown when present and the failure itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result skips the four header chars; for example, a buffer of length 13 yields a
            // 9-character string.
            objArr[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // At the call site T is inferred as an unchecked type, so the throwable leaves undeclared
        // and unchanged; the RuntimeException return type lets the caller write throw so the catch
        // block visibly ends.
        throw (T) th;
    }
}
