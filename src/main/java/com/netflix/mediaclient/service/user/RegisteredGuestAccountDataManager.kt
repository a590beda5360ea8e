package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * Stores the state of whether a guest account creation is in progress.
 */
class RegisteredGuestAccountDataManager {

    companion object {
        @Volatile
        private var instance: RegisteredGuestAccountDataManager? = null

        /**
         * Get the instance of the RegisteredGuestAccountDataManager.
         *
         * @return The RegisteredGuestAccountDataManager instance
         */
        fun get(): RegisteredGuestAccountDataManager {
            return instance ?: synchronized(this) {
                instance ?: RegisteredGuestAccountDataManager().also { instance = it }
            }
        }

    }

    private val logTag = "nf_registeredGuestAccountDataManager"
    private val prefsKey = "useragent_registered_guest_account_data"
    private val registrationKey = "isInRegistrationProcess"
    private var registeredData: RegisteredGuestAccountData? = null
    private var defaultInRegistrationProcess: Boolean = false

    /**
     * Clears the stored registered guest account data.
     */
    fun clearRegisteredData(context: Context) {
        // Memory and preferences are cleared together, so a later loadRegisteredData cannot bring
        // the old state back.
        registeredData = null
        PreferenceUtils.remove(context, prefsKey)
        Log.d(logTag, "Registered Guest account data cleared from preferences")
    }

    /**
     * Updates the registration process state and stores it in preferences based on following rules
     * 1. If there is no existing data and `isInRegistrationProcess` is true, then create new instance of registeredData and store it
     * 2. If there is an existing data, then simply update registeredData.isInRegistrationProcess and store it
     * 3. If there is no existing data and `isInRegistrationProcess` is false, then ignore request
     * @param inRegistrationProcess Whether the registration process is in progress.
     */
    fun updateRegistrationProcess(context: Context, inRegistrationProcess: Boolean) {
        val currentData = registeredData
        // A false request with no existing data is ignored. Nothing is written until a
        // registration has been started at least once.
        if (currentData == null && inRegistrationProcess) {
            val updatedData = RegisteredGuestAccountData(true)
            registeredData = updatedData
            storeData(context, updatedData)
            Log.d(
                logTag,
                "Created new registered guest account data with registration process state: true"
            )
        } else if (currentData != null) {
            // copy keeps the other fields. storeData replaces registeredData in memory.
            val updatedData = currentData.copy(isInRegistrationProcess = inRegistrationProcess)
            storeData(context, updatedData)
            Log.d(
                logTag,
                "Updated registered guest account data with registration process state: $inRegistrationProcess"
            )
        } else {
            Log.d(
                logTag,
                "ignoring the request to store registered guest account data : $registrationKey"
            )
        }
    }

    /**
     * Loads the registered data from preferences.
     */
    fun loadRegisteredData(context: Context) {
        // A missing or unparsable entry also resets the in-memory state to null.
        val loadedData = loadData(context)
        if (loadedData != null) {
            Log.d(logTag, "Initialized registered guest account data from preferences: $loadedData")
        } else {
            Log.d(logTag, "No registered guest account data to initialize")
        }
        this.registeredData = loadedData
    }

    val registeredGuestAccountData: RegisteredGuestAccountData?
        get() = registeredData

    /**
     * Stores the registered guest account data in preferences.
     */
    private fun storeData(context: Context, data: RegisteredGuestAccountData): Boolean {
        return try {
            // Assigned before serializing. On a JSONException the in-memory value is already
            // updated while preferences keep the old one, and the method returns false.
            registeredData = data

            // Store in preferences
            val jsonObject = JSONObject()
            // The stored form is, for example, {"isInRegistrationProcess":true}.
            jsonObject.put(registrationKey, data.isInRegistrationProcess)
            val registeredGuestAccountDataJson = jsonObject.toString()

            PreferenceUtils.putString(
                context,
                prefsKey,
                registeredGuestAccountDataJson
            )
            Log.d(logTag, "Registered Guest account data stored successfully $registeredData")
            true
        } catch (e: JSONException) {
            Log.e(logTag, "Failed to store guest account data", e)
            false
        }
    }

    /**
     * Retrieves the registered guest account data from preferences.
     *
     * @return The registered guest account data if found and valid, null otherwise
     */
    private fun loadData(context: Context): RegisteredGuestAccountData? {
        val registeredGuestAccountDataJson =
            PreferenceUtils.getString(context, prefsKey, null)
        // A null or an empty stored string both mean there is no data.
        if (StringUtils.isEmpty(registeredGuestAccountDataJson)) {
            Log.d(logTag, "No registeredGuestAccountDataJson found in preferences")
            return null
        }

        try {
            val jsonObject = JSONObject(registeredGuestAccountDataJson)
            // A JSON object without the key yields false instead of failing.
            val isInRegistrationProcess =
                jsonObject.optBoolean(registrationKey, defaultInRegistrationProcess)
            val data = RegisteredGuestAccountData(isInRegistrationProcess)

            registeredData = data
            Log.d(
                logTag,
                "Loaded registered guest account data from preferences: $registeredData"
            )
            return registeredData
        } catch (e: JSONException) {
            // Corrupt JSON is treated as no data and is not rethrown.
            Log.e(logTag, "Failed to parse registered guest account data from preferences", e)
            return null
        }
    }

}
