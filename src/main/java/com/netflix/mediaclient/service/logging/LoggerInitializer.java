/*
 * Starts the shared Logger singleton and attaches device and app context to it. initialize creates
 * a new ClLoggerPlatform, passes it to Logger.start, then calls addContexts and then
 * LoggingSetup.configure, and returns that same platform. Because initialize is static
 * synchronized, concurrent callers run it one at a time. addContexts records the device name, OS
 * API level, time-zone offset, screen size when metrics exist, app and SDK versions and an active
 * engagement state. It also adds the current WebView package when it can be read, and the stored
 * ESN when one is present.
 */
package com.netflix.mediaclient.service.logging;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppVersionUtils;
import com.netflix.mediaclient.util.DisplayUtils;
import com.netflix.mediaclient.util.PreferenceUtil;
import com.netflix.mediaclient.util.TextUtil;

import java.util.Date;

public final class LoggerInitializer {
    public static void addContexts(@NonNull Context context) {
        Logger logger = Logger.INSTANCE;
        logger.addContext(new Device(com.netflix.mediaclient.service.deviceauth.esn.DeviceIdentity.getDeviceName()));
        logger.addContext(new OsVersion(String.valueOf(android.os.Build.VERSION.SDK_INT)));
        // The offset is the default zone's offset in milliseconds at the current instant, so
        // daylight saving is included when in effect; for example, a UTC+1 zone during summer time
        // gives 3600000 + 3600000 = 7200000.
        logger.addContext(new TimeZone(java.util.TimeZone.getDefault().getOffset((new Date()).getTime())));
        DisplayMetrics displayMetrics = DisplayUtils.getDisplayMetrics(context);
        // DisplayUtils may return null, in which case no resolution context is added and the
        // remaining contexts still are.
        if (displayMetrics != null) {
            logger.addContext(new ScreenResolution(displayMetrics.widthPixels, displayMetrics.heightPixels));
        }
        logger.addContext(new GameAppVersion(AppVersionUtils.getVersionName(context), AppVersionUtils.getVersionCode(context)));
        logger.addContext(new GameSdkVersion("1.10.0"));
        logger.addContext(new EngagementState(EngagementType.active));
        // An exception while reading the WebView package is logged as an ExceptionOccurred event
        // instead of propagating, so the ESN context below is still added.
        try {
            PackageInfo packageInfo = WebView.getCurrentWebViewPackage();
            if (packageInfo != null) {
                String packageName = packageInfo.packageName;
                String version = packageInfo.versionName;
                Log.write("nf_log_cl", "WebView package name: " + packageName + ", version: " + version);
                // The context needs both values; the log line above still runs when either one is
                // null.
                if (packageName != null && version != null) {
                    logger.addContext(new AndroidWebViewPackageInfo(packageName, version));
                }
            }
        } catch (Exception exception) {
            Logger.INSTANCE.logEvent(new ExceptionOccurred(false, exception.getMessage()));
        }

        // The ESN context is only added when a stored ESN is present
        String tmpEsn = PreferenceUtil.getString(context, "nf_drm_esn", null);
        // A null or empty stored value is skipped, so no ESN context is added before an ESN has
        // been saved under nf_drm_esn.
        if (TextUtil.isNotEmpty(tmpEsn)) {
            Logger.INSTANCE.addContext(new Esn(tmpEsn));
        }
    }


    /**
     * Returns the same platform instance given to Logger.start, so the caller holds the object the
     * logger was started with.
     */
    public static synchronized ClLoggerPlatform initialize(@NonNull Context context) {
        Log.write("nf_log_cl", "Set platform implementation to logger...");
        ClLoggerPlatform platform = new ClLoggerPlatform();
        Logger.INSTANCE.start(platform);
        addContexts(context);
        LoggingSetup.configure(context);

        return platform;
    }
}
