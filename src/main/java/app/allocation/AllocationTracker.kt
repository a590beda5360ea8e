/*
 * Requests synthetic test allocations from the server and adds them to the logging context.
 * fetchAllocations builds an AppVersionModel from package info, the OS release and an install
 * state, sends it as a GraphQL mutation, and passes any returned allocations to the injected
 * logger. detectVersionState derives that state by comparing install and update times with the
 * update time saved on the previous call, then overwrites the saved value, so each call changes
 * what the next one sees. The secondary constructor wires the time sources and logger to package
 * info, preferences and the logging context.
 */
package app.allocation

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.context.TestAllocations
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.AppPackageInfo
import com.netflix.mediaclient.util.PreferenceUtils as PreferenceStore
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.media.AppVersionModel
import app.media.InstallState
import app.ngp.Allocation
import app.ngp.AllocateSyntheticTestsMutation
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.withContext
import org.json.JSONObject
import s5.Optional
import ui.NetflixGraphQLRepository

class AllocationTracker(
    private val context: Context,
    graphQLRepository: NetflixGraphQLRepository,
    private val allocationLogger: (List<Allocation>) -> Unit,
    private val appInstallTimeProvider: () -> Long,
    private val appUpdateTimeProvider: () -> Long,
    private val lastAppUpdateTimeProvider: () -> Long,
) {
    private val repository: GraphQLRepository = graphQLRepository

    private companion object {
        const val TAG = "DoSyntheticAllocation"
        const val LAST_APP_UPDATE_TIME_KEY = "last_app_update_time"

        fun logAllocations(allocations: List<Allocation>) {
            // If two allocations share an id, the later one wins, since associate keeps the last
            // pair for a key.
            val allocationsMap = allocations.associate { allocation: Allocation ->
                allocation.id.toString() to allocation.value
            }
            Logger.addContext(
                TestAllocations(JSONObject(allocationsMap))
            )
        }

        fun getInstallTime(context: Context) = AppPackageInfo.installTime(context)
        fun getAppUpdateTime(context: Context) = AppPackageInfo.updateTime(context)
        /**
         * Returns 0 until a time has been saved, which detectVersionState treats as having no
         * earlier record.
         */
        fun getLastAppUpdateTime(context: Context) =
            PreferenceStore.getLong(context, LAST_APP_UPDATE_TIME_KEY, 0L)
    }

    constructor(
        context: Context,
        graphQLRepository: NetflixGraphQLRepository
    ) : this(
        context,
        graphQLRepository,
        allocationLogger = { allocations -> logAllocations(allocations) },
        appInstallTimeProvider = { getInstallTime(context) },
        appUpdateTimeProvider = { getAppUpdateTime(context) },
        lastAppUpdateTimeProvider = { getLastAppUpdateTime(context) }
    )

    /**
     * Fetches synthetic allocations via GraphQL mutation.
     * Errors are logged and do not propagate.
     */
    suspend fun fetchAllocations(): Int {
            return withContext(f1_2.b()) {
                try {
                    Log.debug(TAG, "Starting synthetic allocation.")

                    val versionName = Optional.Present("1.4.3-kids2")
                    // Runs before the mutation, so the saved update time changes even if the
                    // request later fails.
                    val versionState = Optional.Present(detectVersionState(this@AllocationTracker))
                    val systemVersion = Optional.Present(Build.VERSION.RELEASE)

                    val pinfo = AppPackageInfo.packageInfo(context)
                    // For example, versionName 2.0 and versionCode 15 give "2.0 15"; without
                    // package info the value is null.
                    val appVersionName = if (pinfo != null) "${pinfo.versionName} ${pinfo.versionCode}" else null

                    val appVersionModel = AppVersionModel(
                        appVersionName = Optional.Present(appVersionName),
                        installState = versionState,
                        systemVersion = systemVersion,
                        versionName = versionName
                    )

                    val mutation = AllocateSyntheticTestsMutation(appVersionModel)
                    val response = repository.mutate(mutation)

                    // The logger runs only when the allocations field is non-null.
                    response.data!!.allocateSyntheticTests?.let { allocations ->
                        allocationLogger(allocations)
                    }
                    Log.debug(TAG, "Synthetic Allocations Fetch - End")

                } catch (e: Throwable) {
                    // Every failure is logged here, and none reaches the caller.
                    Log.error(TAG, "Failed to fetch Synthetic Allocations.", e)
                }
            }
    }

    /**
     * Determines the app's installation or update state by comparing the install time,
     * the update time and the last recorded update time.
     *
     * It stores the current update time under [LAST_APP_UPDATE_TIME_KEY] on each check.
     */
    private fun detectVersionState(tracker: AllocationTracker): InstallState {
        val installTime = tracker.appInstallTimeProvider()
        val updateTime = tracker.appUpdateTimeProvider()
        val lastUpdateTime = tracker.lastAppUpdateTimeProvider()

        // Written before the comparison, which still uses the lastUpdateTime value read above.
        PreferenceStore.putLong(tracker.context, LAST_APP_UPDATE_TIME_KEY, updateTime)

        // For example, install 1000, update 1000 and saved 0 give NEW_INSTALL; update 2000 with
        // saved 1000 gives APP_UPDATED; update 2000 with saved 2000 gives NORMAL.
        return if (updateTime == installTime && lastUpdateTime <= 0) {
            InstallState.NEW_INSTALL
        } else if (updateTime > lastUpdateTime) {
            InstallState.APP_UPDATED
        } else {
            InstallState.NORMAL
        }
    }
}
