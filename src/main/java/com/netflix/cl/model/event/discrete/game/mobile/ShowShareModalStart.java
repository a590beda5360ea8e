/*
 * Builds the start event of a share-modal API call, adding a message and a URL to the fields that
 * ApiStartMobile handles. toJSONObject extends the parent's JSON with the message, stored under a
 * key decoded at run time, and with the URL under "url". decodeString fills a prepared buffer
 * position by position through helper "a", then lets helper "c" act on the shared DecoderState.
 * Both helpers come from MethodCache and are resolved by reflection when the cache has no entry.
 * The static counters are shared by every instance.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.decoder.state.DecoderState;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.reflect.MethodCache;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ShowShareModalStart extends ApiStartMobile {
    /**
     * Decoding seed, XORed with a constant for DecoderState.prepare and passed as is to helper
     * "a"; a different value changes the decoded message key.
     */
    private static long decodeKey = -7504848217526862843L;
    /**
     * Counters kept modulo 128; they steer branch choices only and never reach the JSON or decoded
     * text.
     */
    private static int readIndex = 1;
    private static int tempCounterA = 0;
    private static int tempCounterB = 1;
    private static int writeIndex = 0;
    private String message;
    private String url;

    public ShowShareModalStart(@NonNull String message, @NonNull String url, @Nullable String apiName, @Nullable String externalSessionId, @Nullable GameSdkType gameSdkType, @Nullable Long externalSessionIdTimeStamp) {
        // The four optional values go to the parent before this class registers its context type
        // and stores its fields.
        super(apiName, externalSessionId, gameSdkType, externalSessionIdTimeStamp);
        addContextType("game.mobile.ShowShareModalStart");
        this.message = message;
        this.url = url;
    }

    @Override
    @NonNull
    public JSONObject toJSONObject() {
        // With writeIndex 0 this sets readIndex to 61.
        readIndex = (writeIndex + 61) % 128;
        JSONObject jSONObject = super.toJSONObject();
        // Thread id 0 means the calling thread; a Linux priority from -20 to 19 plus 20 lies in 0
        // to 39, which shifts right by 6 to 0, so i is 1.
        int i = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] objArr = new Object[1];
        decodeString("\ucb28\u45a4\ucb45\u35f2\u74f0\u9917\u94e5\uc9fd\u0b85\u753c\ud5a7", i, objArr);
        // The message goes under the decoded key, the URL under a literal one, both through
        // addStringToJson.
        ExtCLUtils.addStringToJson(jSONObject, ((String) objArr[0]).intern(), this.message);
        ExtCLUtils.addStringToJson(jSONObject, "url", this.url);
        // writeIndex is never assigned in this class, so with writeIndex 0 readIndex ends at 67
        // after every call.
        int i4 = writeIndex + 67;
        readIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return jSONObject;
    }

    // Decodes an obfuscated string through reflectively resolved helper methods; the result goes to objArr[0].
    private static void decodeString(String str, int i, Object[] objArr) {
        try {
            // Only tempCounterB changes here; the decoded text does not depend on it.
            int counter = tempCounterA + 5;
            tempCounterB = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            // A null input is passed to prepare as a null array.
            char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
            DecoderState state = new DecoderState();
            // The prepared buffer starts with four header chars that the loop only reads and that
            // the result leaves out.
            char[] buffer = DecoderState.prepare(ShowShareModalStart.decodeKey ^ 0xb6214dfecb080c36L, charArray, i);
            state.position = 4;
            // Computed before the loop and again at the end of each iteration, then stored into
            // tempCounterA at the top of the loop.
            int nextCounter = tempCounterB + 51;
            while (true) {
                tempCounterA = nextCounter % 128;
                int index = state.position;
                // state.position is moved only by helper "c", which receives state; this loop
                // never increments it.
                if (index >= buffer.length) {
                    break;
                }
                // Output offset; buffer index 5 gives offset 1.
                int offset = state.offset = index - 4;
                // Mixes the char with header entry index % 4, so index 5 uses buffer[1], widened
                // to long for the helper signature.
                long mixed = buffer[index] ^ buffer[index % 4];
                long offsetValue = offset;
                long key = ShowShareModalStart.decodeKey;
                Throwable failure;
                // Either reflective failure leaves this block to be rethrown below; success
                // continues the loop.
                invokeHelpers: {
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offsetValue;
                        args[0] = mixed;
                        // On a cache miss the method is resolved from arguments built from
                        // platform calls; a cache hit skips that work.
                        Object method = MethodCache.lookup(907550595);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int first = 112 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int second = 60 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            char third = (char) (13676 - TextUtils.getOffsetAfter("", 0));
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = MethodCache.resolve(first, second, third, 1573502573, false, "a", parameterTypes);
                        }
                        // A static call (null receiver) whose boxed Character result is unboxed,
                        // so a null return fails.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invokeHelpers;
                    }
                    // Stored in place; header reads use indices 0 to 3 only, so this write never
                    // affects a later mix.
                    buffer[index] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        // Helper "c" is found the same way, by a cache id with reflective
                        // resolution on a miss.
                        Object method = MethodCache.lookup(1107906883);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            int first = 113 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                            int second = 59 - View.combineMeasuredStates(0, 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = MethodCache.resolve(first, second,
                                    (char) (13677 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 702083245,
                                    false, "c", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break invokeHelpers;
                    }
                    nextCounter = tempCounterB + 51;
                    continue;
                }
                // An exception raised inside a helper arrives as the cause of the invoke failure,
                // so the cause is thrown when there is one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The header is dropped: the string covers buffer.length - 4 chars starting at index
            // 4.
            objArr[0] = new String(buffer, 4, buffer.length - 4);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Unchecked cast to the inferred T lets any throwable escape undeclared and unwrapped.
        throw (T) th;
    }
}
