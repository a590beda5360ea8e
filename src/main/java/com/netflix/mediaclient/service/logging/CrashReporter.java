package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.cipher.CipherState;
import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination;
import com.netflix.cl.model.event.session.command.Command;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.games.internal.clock.GameClock;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.reflect.MethodResolver;
import com.netflix.mediaclient.service.logging.error.ErrorHandler;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.SystemMetricsLoggerDelegate;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReporter {
    private static final String SEND_LATER_STORAGE_FILENAME = "NF_CrashReport";
    private static final String TAG = "nf_log_ex";

    // Counters driving the branches of the string decoder.
    private static int decodeStep;
    private static int decodeTurn = 1;
    private static int charKey = -752521456;

    // Counters driving the branches of the other methods.
    private static int flowStep;
    private static int flowTurn = 1;

    @Nullable
    private static final GameTermination loadLastCrash(@NonNull Context context) {
        flowStep = (flowTurn + 41) % 128;
        GameTermination gameTermination = null;
        String metric = PreferenceUtils.getString(context, SEND_LATER_STORAGE_FILENAME, null);
        if (metric == null) {
            Log.info(TAG, "No last crash report found");
            return null;
        }
        Log.debug(TAG, "Crash report found: %s", metric);
        try {
            JSONObject jSONObject = new JSONObject(metric);
            if (jSONObject.optString("terminationType").isEmpty()) {
                gameTermination = toGameTermination(jSONObject);
            } else {
                int step = flowTurn + 101;
                flowStep = step % 128;
                if (step % 2 != 0) {
                    gameTermination = SystemMetricsLoggerDelegate.getGson().fromJson(metric, GameTermination.class);
                    throw null;
                }
                gameTermination = SystemMetricsLoggerDelegate.getGson().fromJson(metric, GameTermination.class);
                flowTurn = (flowStep + 103) % 128;
            }
        } catch (Throwable th) {
            Log.error(TAG, th, "Failed report last crash! %s", metric);
        }
        PreferenceUtils.remove(context, SEND_LATER_STORAGE_FILENAME);
        return gameTermination;
    }

    public static final void saveLastCrash(@NonNull Context context, String resourceName) {
        int step = flowTurn + 7;
        flowStep = step % 128;
        Log.debug(TAG, "saveLastCrashToSendLater %s", resourceName);
        PreferenceUtils.putString(context, SEND_LATER_STORAGE_FILENAME, resourceName);
        PreferenceUtils.commit(context);
        flowTurn = (flowStep + 117) % 128;
    }

    public static long currentTimestamp() {
        int step = flowTurn + 81;
        flowStep = step % 128;
        if (step % 2 != 0) {
            GameClock.currentTimestamp();
            throw null;
        }
        return GameClock.currentTimestamp();
    }

    private static void onUncaughtException(ErrorHandler errorUtils, Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        int step = flowTurn + 93;
        flowStep = step % 128;
        int parity = step % 2;
        errorUtils.handleUncaughtException(thread, throwable, uncaughtExceptionHandler);
        if (parity != 0) {
            int trap = 83 / 0;
        }
        int nextStep = flowStep + 95;
        flowTurn = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public static final void installUncaughtHandler(boolean historyMode, final ErrorHandler mDefaultUncaughtExceptionHandler) {
        flowStep = (flowTurn + 77) % 128;
        final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(Thread thread, Throwable th) {
                onUncaughtException(mDefaultUncaughtExceptionHandler, thread, th, uncaughtExceptionHandler);
            }
        });
        flowTurn = (flowStep + 41) % 128;
    }

    public static final void reportLastCrash(@NonNull Context context) {
        int step = flowStep + 5;
        flowTurn = step % 128;
        if (step % 2 == 0) {
            loadLastCrash(context);
            throw null;
        }
        GameTermination gameTermination = loadLastCrash(context);
        if (gameTermination != null) {
            int nextStep = flowTurn + 65;
            flowStep = nextStep % 128;
            if (nextStep % 2 != 0) {
                Log.info(TAG, "Reporting last crash");
                Logger.INSTANCE.logEvent(gameTermination);
                throw null;
            }
            Log.info(TAG, "Reporting last crash");
            Logger.INSTANCE.logEvent(gameTermination);
        }
    }

    public static final void logHandledException(@NonNull String errorMessage) {
        Log.warn(TAG, "logHandledExceptionWithoutCrashingInDebug %s", errorMessage);
        reportHandledException(new Throwable(errorMessage));
        flowTurn = (flowStep + 123) % 128;
    }

    public static final void reportHandledException(@NonNull Throwable throwable) {
        try {
            String error = ExtCLUtils.toError("handledException", throwable).toJSONObject().toString();
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, error));
        } catch (JSONException unused) {
            Log.warn(TAG, "HandledException", throwable);
            return;
        }
        int step = flowStep + 67;
        flowTurn = step % 128;
        if (step % 2 == 0) {
            int trap = 29 / 0;
        }
    }

    public static final void logCommand(@NonNull Command command) {
        int step = flowStep + 105;
        flowTurn = step % 128;
        Logger logger = Logger.INSTANCE;
        logger.endSession(logger.startSession(command));
        if (step % 2 == 0) {
            int trap = 33 / 0;
        }
        flowStep = (flowTurn + 111) % 128;
    }

    private static final GameTermination toGameTermination(JSONObject jSONObject) {
        try {
            String string = jSONObject.getString("code");
            String string2 = jSONObject.getString("debug");
            String string3 = new JSONObject(string2).getString("data");
            JSONObject jSONObject2 = new JSONObject(string3);
            String stackTrace = jSONObject2.getString("stackTrace");
            int rotation = (ViewConfiguration.getTouchSlop() >> 8) + 6;
            int length = 6 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0));
            float minVolume = AudioTrack.getMinVolume();
            int shift = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 244;
            Object[] decoded = new Object[1];
            decodeString(rotation, "\ufffc\n\n\ufff8\ufffe\ufffc\u0004", length, shift, false, decoded);
            String message = jSONObject2.getString(((String) decoded[0]).intern());
            GameTermination gameTermination = new GameTermination(0L, TerminationType.crash, null, null, new ErrorDetails(message, string, null, stackTrace, null), null, null, null);
            int step = flowStep + 107;
            flowTurn = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return gameTermination;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rebuilds an obfuscated string: each char is shifted and passed through a resolved method,
    // then the result is optionally rotated and reversed. The resolved "t" method advances state.index.
    private static void decodeString(int rotation, String encoded, int length, int shift, boolean reverse, Object[] result) {
        try {
            char[] source = encoded != null ? encoded.toCharArray() : null;
            CipherState state = new CipherState();
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                decodeStep = (decodeTurn + 107) % 128;
                int position = state.index;
                char shifted = decoded[position] = (char) (shift + (state.current = source[position]));
                int key = charKey;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = MethodResolver.lookup(-1287571311);
                    if (method == null) {
                        int first = 111 - TextUtils.indexOf("", '0');
                        int second = android.os.Process.getGidForName("") + 60;
                        char third = (char) (13676 - Long.signum(ExpandableListView.getPackedPositionForGroup(0)));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = MethodResolver.resolve(first, second, third, -661612161, false, "q", types);
                    }
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw cause != null ? cause : th;
                }
                decoded[position] = transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodResolver.lookup(-1733546924);
                    if (method == null) {
                        int first = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 112;
                        int second = 60 - Long.signum(android.os.Process.getElapsedCpuTime());
                        char third = (char) (13675 - TextUtils.indexOf("", '0', 0));
                        method = MethodResolver.resolve(first, second, third, -209875526, false, "t", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    throw cause != null ? cause : th;
                }
            }
            if (rotation > 0) {
                decodeTurn = (decodeStep + 103) % 128;
                state.offset = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.offset, state.offset);
                System.arraycopy(copy, state.offset, decoded, 0, length - state.offset);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    int position = state.index;
                    reversed[position] = decoded[length - position - 1];
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodResolver.lookup(-1733546924);
                        if (method == null) {
                            int first = 113 - Long.signum(SystemClock.uptimeMillis());
                            int second = KeyEvent.getDeadChar(0, 0) + 59;
                            char third = (char) (Long.signum(SystemClock.uptimeMillis()) + 13675);
                            method = MethodResolver.resolve(first, second, third, -209875526, false, "t", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        throw cause != null ? cause : th;
                    }
                }
                decodeStep = (decodeTurn + 83) % 128;
                decoded = reversed;
            }
            result[0] = new String(decoded);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
