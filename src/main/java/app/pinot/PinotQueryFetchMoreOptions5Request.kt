/*
 * Declares a singleton whose only content is extending n2.a_2 with
 * "RequestPinotQueryFetchMoreOptions5".
 */
package app.pinot

internal object PinotQueryFetchMoreOptions5Request :
    n2.a_2("RequestPinotQueryFetchMoreOptions5")
