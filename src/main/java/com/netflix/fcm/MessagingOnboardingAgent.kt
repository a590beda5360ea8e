/*
 * Turns the push messaging service and the dismiss receiver on or off to match a Firebase
 * onboarding flag, initializes Firebase in two stages, and then keeps a token registry informed of
 * the push token, notification permission and login state. doInit runs pre-initialization
 * synchronously, then fetches credentials and finishes initialization in a coroutine before
 * reporting initCompleted. startListening needs a finished, successful initialization. It seeds
 * two state flows and combines them with login state into one debounced stream for
 * TokenLogCollector. ForegroundChangeCollector and ConsentCollector feed those state flows.
 * fetchToken serves both the combine's first value and every foreground refresh.
 */
package com.netflix.fcm

import kotlinx.coroutines.SupervisorJob
import com.netflix.fcm.FirebaseServiceImpl as DefaultFirebaseWrapper
import com.netflix.fcm.MessagingFlags as FirebaseOnboarding
import com.netflix.fcm.MessagingSetup as FirebaseWrapper
import com.netflix.fcm.NotificationCredentialsRepo as FirebaseCredentialsProvider
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.PushServiceInitialized
import com.netflix.cl.model.event.discrete.PushTokenRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.push.NotificationPermission
import com.netflix.games.messaging.push.TokenRegistry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.loginStateFlow
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Shared by the collector classes in this package, so all their log lines carry the same tag.
 */
internal const val LOG_TAG = "nf_MessagingOnboardingAgent"

/**
 * Its coroutines run on the IO dispatcher under a SupervisorJob, so one failing launch does not
 * cancel the others.
 */
class MessagingOnboardingAgent private constructor(
    context: PlatformClientContext,
    agentsToBeInitializedBefore: List<String>,
    clLogger: ClLogger,
    private val firebase: FirebaseWrapper = DefaultFirebaseWrapper(),
) : ServiceAgent(
    context,
    agentsToBeInitializedBefore,
    clLogger,
    Dispatchers.IO + SupervisorJob() + CoroutineName("NgpMessagingInitializer"),
), CoroutineScope {
    /**
     * Held in the companion, so the guard is shared by every instance in the process, and nothing
     * in this class resets it.
     */
    companion object {
        /*
         * Use this AtomicBoolean so that the "listen for token changes" system
         * is not started more than once.
         */
        private val listening = AtomicBoolean(false)
    }

    /** The platform factory's form: the agent with the device's Firebase client. */
    constructor(context: PlatformClientContext, agentsToBeInitializedBefore: List<String>, clLogger: ClLogger) :
        this(context, agentsToBeInitializedBefore, clLogger, DefaultFirebaseWrapper())

    private val appContext: Context = context.getContext()

    // Whether Firebase auto-onboarding is enabled.
    private val firebaseEnabled: Boolean by lazy {
        // Lazy, so the flag is read once, on first access, and cached for the agent's lifetime.
        FirebaseOnboarding.isEnabled()
    }

    /**
     * Assigned only inside doInit's coroutine, just before fetchCredentials is called on it.
     */
    private lateinit var messagingSet: FirebaseCredentialsProvider

    override fun doInit() {
        Log.d(LOG_TAG, "Firebase onboarding enabled? = $firebaseEnabled")

        // Both components get the same state, so with the flag off the system can start neither
        // the messaging service nor the dismiss receiver.
        val packageManager = appContext.packageManager

        (
            packageManager
                .setComponentEnabledSetting(
                    ComponentName(appContext, NgpMessagingService::class.java),
                    if (firebaseEnabled) {
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    } else {
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    },
                    1,
                )
        )

        (
            packageManager
                .setComponentEnabledSetting(
                    ComponentName(appContext, NotificationDismissActionReceiver::class.java),
                    if (firebaseEnabled) {
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    } else {
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    },
                    1,
                )
        )

        if (firebaseEnabled) {
            firebase.preInitialize(appContext).also { initResult ->
                if (initResult.status().isFailure()) {
                    // The failure is logged without a cause. Debug builds then throw; other builds
                    // report OK and return before the launch, so initialize is never attempted.
                    logInitFailure(
                        initResult.status().statusCode(),
                        null,
                    )
                    // Fail fast.
                    if (DebugUtils.isDebugBuild()) {
                        throw IllegalStateException(
                            initResult.status().message(),
                        )
                    }

                    initCompleted(CommonStatus.OK)
                    return
                }
            }

            // Credential fetch and full initialization suspend, so they run in a coroutine and
            // doInit returns before init has finished.
            launch {
                messagingSet =
                    FirebaseCredentialsProvider(
                        appContext,
                        getGraphQLRepository(),
                        getClLogger(),
                    )
                // Credentials may be null; only their presence is logged, and initialize receives
                // them as they are.
                val firebaseCredentials = messagingSet.fetchCredentials()
                Log.d(LOG_TAG, "Got FirebaseCredentials ${firebaseCredentials != null}")
                firebase.initialize(appContext, firebaseCredentials).also { initResult ->
                    if (initResult.status().isSuccess()) {
                        getClLogger().logEvent(
                            PushServiceInitialized(
                                true,
                                null,
                            ),
                        )
                    } else {
                        logInitFailure(
                            initResult.status().statusCode(),
                        )
                    }
                }
                // Reached after both the success and the failure branch, so a block that runs to
                // its end completes the agent with OK.
                initCompleted(CommonStatus.OK)
            }
        } else {
            initCompleted(CommonStatus.OK)
        }
    }

    override val agentName = "MessagingOnboardingAgent"

    /**
     * Returns without starting anything when onboarding is off, when Firebase is not initialized,
     * or when listening has already started. The getAndSet check comes last, so a call rejected by
     * the first two checks does not use up the one-time guard.
     */
    fun startListening(
        userAgent: UserAgent,
        tokenRegistry: TokenRegistry,
        messaging: NotificationPermission,
        onForegroundChange: Flow<Boolean>,
        onConsentChange: Flow<Boolean>,
    ) {
        Log.d(LOG_TAG, "Listen for messaging token changes?")

        if (!firebaseEnabled) {
            Log.d(LOG_TAG, "... no. Firebase auto-onboarding disabled.")
            return
        }

        if (!firebase.isInitialized()) {
            Log.d(LOG_TAG, "... no. Firebase did not successfully initialize.")
            return
        }

        if (listening.getAndSet(true)) {
            Log.d(LOG_TAG, "... no. Token listening already started.")
            return
        }

        Log.d(LOG_TAG, "... yes. Start listening to messaging token changes.")

        // Latest notification permission and push token.
        val permission = MutableStateFlow(
            messaging.isGranted(),
        )
        // Starts null and is written only by ForegroundChangeCollector; the first token reaches
        // the combine through onStart below, not through this flow.
        val token = MutableStateFlow<String?>(
            null,
        )

        // Combine token, permission and login state
        // and pass them on to the token registry.
        launch {
            // combineTransform emits only after each input has produced a value, so nothing
            // reaches the registry until a non-null token exists. The login input is seeded with
            // the current state, so it does not wait for a change.
            val flow =
                combineTransform(
                    token.onStart {
                        // A null from a failed first fetch is dropped by filterNotNull, and the
                        // combine then waits for a later foreground refresh.
                        emit(fetchToken())
                    }.filterNotNull(),
                    permission,
                    userAgent.loginStateFlow().onStart {
                        emit(userAgent.isUserLoggedIn())
                    },
                ) { latestToken, permission, loggedIn ->
                    emit(
                        Triple(latestToken, permission, loggedIn),
                    )
                }.distinctUntilChanged().debounce(2_000L)

            // distinctUntilChanged drops repeated identical triples, and debounce(2_000L)
            // collapses bursts. Example: the token arrives at 0 s and login changes at 0.5 s, so
            // the registry gets one update at 2.5 s holding both.
            val tokenLoggerCollector = TokenLogCollector(
                tokenRegistry = tokenRegistry,
            )

            // The token and permission StateFlows never complete, so this collect does not return
            // until the scope is cancelled.
            flow.collect(tokenLoggerCollector)
        }

        // Only foreground transitions (true values) trigger a token fetch and a permission
        // re-read; going to the background does nothing.
        launch {
            (
                FilteredFlow(
                    onForegroundChange,
                )
            ).collect(
                ForegroundChangeCollector(
                    this@MessagingOnboardingAgent,
                    token,
                    permission,
                    messaging,
                ),
            )
        }

        // Consent changes write straight into the permission state flow, which the combine above
        // picks up.
        launch {
            onConsentChange.collect(
                ConsentCollector(
                    permission,
                ),
            )
        }
    }

    /**
     * Returns null after logging a failed request. Because also is inline, the return inside it
     * exits fetchToken, so value() is read only on success.
     */
    suspend fun fetchToken(): String? {
        return firebase.requestToken().also { initResult ->
            if (initResult.status().isFailure()) {
                val cause = initResult.status().statusCode()
                val ex = initResult.status().cause()
                Log.e(LOG_TAG, "Push token request failed $cause")
                // The failure event carries the status code's name and numeric value, plus the
                // cause's stack trace when there is one.
                getClLogger().logEvent(
                    PushTokenRequested(
                        false,
                        ErrorDetails(
                            cause.name,
                            cause.getValue().toString(),
                            false,
                            ex?.stackTraceToString(),
                            null,
                        ),
                    ),
                )
                return null
            }

            getClLogger().logEvent(
                PushTokenRequested(
                    true,
                    null,
                ),
            )
        }.value()
    }

    /**
     * Used for both pre-initialization and initialization failures; the event carries the status
     * code's name and numeric value.
     */
    private fun logInitFailure(
        code: StatusCode,
        ex: Throwable? = null,
    ) {
        Log.e(LOG_TAG, "Push service initialization failed $code")
        getClLogger().logEvent(
            PushServiceInitialized(
                false,
                ErrorDetails(
                    code.name,
                    code.getValue().toString(),
                    false,
                    null,
                    null,
                ),
            ),
        )
    }
}
