/*
 * Builds one cache Key per package name from the app's version code and keeps it in a static
 * concurrent map. Every later call for the same package returns the same Key object.
 */
package glide.signature;

import cache.Key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AppVersionSignature {
    /**
     * Lives for the whole process; no code here removes entries.
     */
    private static final ConcurrentMap<String, Key> signatureCache = new ConcurrentHashMap<>();

    private static PackageInfo loadPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
            return null;
        }
    }

    private static String getVersionString(PackageInfo packageInfo) {
        // If package info could not be loaded, a random UUID is used instead. The key then differs
        // in every new process, so disk entries written by earlier runs never match.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    public static Key getSignature(Context appContext) {
        String packageName = appContext.getPackageName();
        ConcurrentMap<String, Key> concurrentMap = signatureCache;
        Key signature = concurrentMap.get(packageName);
        if (signature == null) {
            signature = createSignature(appContext);
            // Two threads can both miss and build a key. putIfAbsent keeps the first one stored,
            // and the other thread returns that one, so callers share a single instance.
            Key putIfAbsent = concurrentMap.putIfAbsent(packageName, signature);
            if (putIfAbsent != null) {
                return putIfAbsent;
            }
        }
        return signature;
    }

    private static Key createSignature(Context appContext) {
        return new ObjectKey(getVersionString(loadPackageInfo(appContext)));
    }
}
