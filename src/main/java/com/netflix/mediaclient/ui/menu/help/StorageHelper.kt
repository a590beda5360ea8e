/*
 * Reads the data partition's statistics afresh with StatFs on each call and divides the byte count
 * by 1024³. For example, 32,212,254,720 available bytes gives 30.0.
 */
package com.netflix.mediaclient.ui.menu.help

import android.os.Environment
import android.os.StatFs

/** The device's internal storage, free and in all, in GB, as the help request reports it. */
object StorageHelper {
    /**
     * A binary gigabyte, so results are in GiB rather than decimal GB.
     */
    private const val BYTES_PER_GB = 1024.0 * 1024.0 * 1024.0

    fun getFreeInternalStorageInGB(): Double = StatFs(Environment.getDataDirectory().path).availableBytes / BYTES_PER_GB

    fun getTotalInternalStorageInGB(): Double = StatFs(Environment.getDataDirectory().path).totalBytes / BYTES_PER_GB
}
