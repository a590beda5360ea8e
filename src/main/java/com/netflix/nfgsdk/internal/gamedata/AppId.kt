/*
 * Holds the id, version and key that GameData.fromJson reads from the "appid" JSON object.
 */
package com.netflix.nfgsdk.internal.gamedata

data class AppId(
    val id: String,
    val version: Int,
    val key: String)
