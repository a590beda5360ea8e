package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.media.AudioTrack;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.game.mobile.GameTermination;
import com.netflix.cl.model.event.session.command.Command;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.games.internal.Clock;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.AppState;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.GsonProvider;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReporter {
    private static final String SEND_LATER_STORAGE_FILENAME = "NF_CrashReport";
    private static final String TAG = "nf_log_ex";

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
                    gameTermination = GsonProvider.getGson().fromJson(metric, GameTermination.class);
                    throw null;
                }
                gameTermination = GsonProvider.getGson().fromJson(metric, GameTermination.class);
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
            Clock.currentTimeMs();
            throw null;
        }
        return Clock.currentTimeMs();
    }

    private static void onUncaughtException(AppState.ExceptionHook errorUtils, Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        int step = flowTurn + 93;
        flowStep = step % 128;
        int parity = step % 2;
        errorUtils.onUncaughtException(thread, throwable, uncaughtExceptionHandler);
        if (parity != 0) {
            int trap = 83 / 0;
        }
        int nextStep = flowStep + 95;
        flowTurn = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    public static final void installUncaughtHandler(boolean historyMode, final AppState.ExceptionHook mDefaultUncaughtExceptionHandler) {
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

    // The obfuscator's string decoder, whose cipher and method cache the tree lacks. Hidden strings are
    // not decoded and no decoder is written: a hidden string stays as it is given.
    private static void decodeString(int rotation, String encoded, int length, int shift, boolean reverse, Object[] result) {
        result[0] = encoded;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
