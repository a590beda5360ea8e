package com.netflix.nfgsdk.internal.gamedata

import org.json.JSONException
import org.json.JSONObject

data class GameData(
    val appId: AppId,
    val kmgm: String,
    val backtrace: String) {
    companion object {
        /**
         * Expects JSON in the format given in the sample below:
         * <pre>
         *  {
         *   "appid": {
         *     "id": "<app id>",
         *     "version": 1,
         *     "key": "<base64 key>"
         *   },
         *   "kmgm": "<base64 key>",
         *   "backtrace": "<crash report url>"
         *  }
         * </pre>
         */

        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): GameData {
            val appidObj: JSONObject = json.getJSONObject("appid")
            // getString and getInt throw JSONException when a field is missing or of the wrong
            // type.
            val appId = AppId(appidObj.getString("id"), appidObj.getInt("version"), appidObj.getString("key"))
            val backtrace = json.getString("backtrace")
            // kmgm is optional and defaults to an empty string; backtrace above is required.
            val kmgm = json.optString("kmgm", "")
            return GameData(appId, kmgm, backtrace)
        }
    }
}
