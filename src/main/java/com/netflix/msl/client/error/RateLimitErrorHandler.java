package com.netflix.msl.client.error;

import android.os.Environment;
import android.os.StatFs;

import androidx.annotation.NonNull;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.message.ErrorData;
import com.netflix.msl.tokens.MasterToken;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Handle entity auth rate-limiting by logging the current state.
 */
final class RateLimitErrorHandler extends ErrorHandler {
    static int ERROR_CODE = 204055;

    RateLimitErrorHandler(@NonNull ErrorData error, @NonNull MslClient client) {
        super(error, client);
    }

    /**
     * Logs whether a master token and a crypto context exist and the free file system space.
     */
    @Override
    public final void handle() {
        //Check if we have a masterToken
        MasterToken metrics = client.getStore().getMasterToken();
        // The crypto context is looked up only when a master token exists, so getCryptoContext is
        // never called with null.
        boolean masterTokenExists = (metrics != null);
        //Check if we have a cryptoContext
        boolean cryptoContextExists = masterTokenExists && client.getStore().getCryptoContext(metrics) != null;
        //Check available file system
        File fsDir = Environment.getDataDirectory();
        StatFs fs = new StatFs(fsDir.getAbsolutePath());
        // Free bytes = available blocks × block size; for example, 1,000 blocks of 4,096 bytes
        // gives 4,096,000.
        long fsFree = fs.getAvailableBlocksLong() * fs.getBlockSizeLong();

        Map<String, String> additionalData = new HashMap<>();
        additionalData.put("masterTokenExist", String.valueOf(masterTokenExists));
        additionalData.put("cryptoContextExists", String.valueOf(cryptoContextExists));
        additionalData.put("availableFileSystem", String.valueOf(fsFree));
        // Logged with no throwable. The map holds strings, so the booleans and the byte count are
        // converted first.
        client.getCallback().logHandledException("MSL error 204055: Entity auth rate limit tripped.", null, additionalData, false);
    }

    @Override
    final int getErrorCode() {
        return ERROR_CODE;
    }
}
