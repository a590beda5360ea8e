/*
 * Defines the callback contract for a login result: either login configuration data on success or
 * a Status on error.
 */
package app.auth

import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

interface LoginCallback {
    fun onSuccess(response: NgpLoginConfigurationQuery.Data)
    fun onError(res: Status)
}
