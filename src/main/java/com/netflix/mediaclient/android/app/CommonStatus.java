/*
 * Holds the SDK's shared Status constants, each built once around a single StatusCode. Many names
 * share a code, so the code alone cannot tell them apart. A new constant that reuses an existing
 * code behaves as that code wherever only the code is read.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The statuses that the SDK reports without a message of its own. Two constants on the same code are equal
 * (see StatusHolder.equals), so a status built from a server code matches the constant of that code.
 */
public final class CommonStatus {

    /**
     * OK, SUCCESS, COMPLETED and DEFAULT all wrap StatusCode.OK. They differ only as separate
     * objects, so code that compares codes treats them as one.
     */
    public static final Status OK = new NetflixStatus(StatusCode.OK);
    public static final Status SUCCESS = new NetflixStatus(StatusCode.OK);
    public static final Status COMPLETED = new NetflixStatus(StatusCode.OK);
    public static final Status DEFAULT = new NetflixStatus(StatusCode.OK);
    /**
     * UNMATCHED shares RESPONSE_PARSE_ERROR with UNEXPECTED_RESPONSE further down.
     */
    public static final Status UNMATCHED = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    /**
     * Uses the login-config bad-response code, which no other constant here shares.
     */
    public static final Status BAD_RESPONSE = new NetflixStatus(StatusCode.NGP_LOGIN_CONFIG_BAD_RESPONSE);
    /**
     * The sign-up confirm and continue steps each have their own bad-response code, so these two
     * stay distinct from each other and from MISSING_DATA.
     */
    public static final Status ACCOUNT_CONFIRM_MISSING_DATA = new NetflixStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE);
    public static final Status ACCOUNT_CONTINUE_MISSING_DATA = new NetflixStatus(StatusCode.NGP_SIGNUP_ACCOUNT_CONTINUE_BAD_RESPONSE);
    /**
     * The profile-switch failure has a code of its own.
     */
    public static final Status PROFILE_SWITCH_FAILED = new NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    /**
     * UNKNOWN and UNKNOWN_ERROR share StatusCode.UNKNOWN.
     */
    public static final Status UNKNOWN = new NetflixStatus(StatusCode.UNKNOWN);
    public static final Status UNKNOWN_ERROR = new NetflixStatus(StatusCode.UNKNOWN);
    /**
     * INTERNAL_ERROR, ERROR, FAILURE, GENERIC_FAILURE and NO_PRIMARY_PROFILE all carry
     * INTERNAL_ERROR. A missing primary profile therefore reads as any internal failure to code
     * that looks only at the code.
     */
    public static final Status INTERNAL_ERROR = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final Status ERROR = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final Status FAILURE = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final Status GENERIC_FAILURE = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    public static final Status NO_PRIMARY_PROFILE = new NetflixStatus(StatusCode.INTERNAL_ERROR);
    /**
     * TIMEOUT uses the service-init timeout code, which is separate from those of LOGIN_TIMEOUT
     * and SELECT_PROFILE_TIMEOUT below.
     */
    public static final Status TIMEOUT = new NetflixStatus(StatusCode.INIT_SERVICE_TIMEOUT);
    /**
     * NOT_INITIALIZED and NOT_READY carry different codes, so the two do not match.
     */
    public static final Status NOT_INITIALIZED = new NetflixStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    public static final Status NOT_READY = new NetflixStatus(StatusCode.NOT_READY);
    /**
     * SDK_INIT_FAILED and INIT_FAILURE share one code.
     */
    public static final Status SDK_INIT_FAILED = new NetflixStatus(StatusCode.SDK_INIT_FAILED);
    public static final Status INIT_FAILURE = new NetflixStatus(StatusCode.SDK_INIT_FAILED);
    public static final Status CLOSE_REQUIRED = new NetflixStatus(StatusCode.CLOSE_REQUIRED);
    /**
     * RETRY_ERROR and RETRY_LIMIT_EXCEEDED share the RETRY_ERROR code, while RETRY_LATER_ERROR has
     * its own.
     */
    public static final Status RETRY_ERROR = new NetflixStatus(StatusCode.RETRY_ERROR);
    public static final Status RETRY_LATER_ERROR = new NetflixStatus(StatusCode.RETRY_LATER_ERROR);
    public static final Status RETRY_LIMIT_EXCEEDED = new NetflixStatus(StatusCode.RETRY_ERROR);
    /**
     * SILENT_ERROR and SILENT_CANCEL keep separate codes.
     */
    public static final Status SILENT_ERROR = new NetflixStatus(StatusCode.SILENT_ERROR);
    public static final Status SILENT_CANCEL = new NetflixStatus(StatusCode.SILENT_CANCEL);
    public static final Status UNEXPECTED_RESPONSE = new NetflixStatus(StatusCode.RESPONSE_PARSE_ERROR);
    /**
     * MISSING_DATA, MISSING_RESPONSE_DATA, MISSING_FIELDS, MISSING_ACCOUNT_DATA and
     * GUEST_ACCOUNT_MISSING_DATA all share INSUFFICIENT_CONTENT. The sign-up and registration
     * missing-data statuses elsewhere here have codes of their own.
     */
    public static final Status MISSING_DATA = new NetflixStatus(StatusCode.INSUFFICIENT_CONTENT);
    public static final Status MISSING_RESPONSE_DATA = new NetflixStatus(StatusCode.INSUFFICIENT_CONTENT);
    public static final Status MISSING_FIELDS = new NetflixStatus(StatusCode.INSUFFICIENT_CONTENT);
    public static final Status MISSING_ACCOUNT_DATA = new NetflixStatus(StatusCode.INSUFFICIENT_CONTENT);
    public static final Status GUEST_ACCOUNT_MISSING_DATA = new NetflixStatus(StatusCode.INSUFFICIENT_CONTENT);
    /**
     * NETWORK_ERROR has its own code, while NO_CONNECTIVITY, NO_NETWORK and
     * ESN_MIGRATION_NO_NETWORK share NO_CONNECTIVITY.
     */
    public static final Status NETWORK_ERROR = new NetflixStatus(StatusCode.NETWORK_ERROR);
    public static final Status NO_CONNECTIVITY = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    public static final Status NO_NETWORK = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    public static final Status ESN_MIGRATION_NO_NETWORK = new NetflixStatus(StatusCode.NO_CONNECTIVITY);
    /**
     * SERVER_ERROR has a code of its own.
     */
    public static final Status SERVER_ERROR = new NetflixStatus(StatusCode.SERVER_ERROR);
    /**
     * COMMS_FAILURE and SESSION_CREATION_FAILED share the MSL comms-failure code.
     */
    public static final Status COMMS_FAILURE = new NetflixStatus(StatusCode.MSL_COMMS_FAILURE);
    public static final Status SESSION_CREATION_FAILED = new NetflixStatus(StatusCode.MSL_COMMS_FAILURE);
    /**
     * The ESN change, token expiry and logout failure each keep a distinct MSL code.
     */
    public static final Status ESN_CHANGED = new NetflixStatus(StatusCode.MSL_ESN_CHANGED);
    public static final Status TOKEN_EXPIRED = new NetflixStatus(StatusCode.MSL_TOKEN_EXPIRED);
    public static final Status LOGOUT_FAILED = new NetflixStatus(StatusCode.MSL_LOGOUT_FAILED);
    /**
     * This MSL unsupported-scheme code differs from DRM_UNSUPPORTED_SCHEME below, so the two
     * families of unsupported scheme do not match each other.
     */
    public static final Status MSL_DRM_UNSUPPORTED_SCHEME = new NetflixStatus(StatusCode.MSL_DRM_UNSUPPORTED_SCHEME);
    public static final Status MSL_LEGACY_CRYPTO = new NetflixStatus(StatusCode.MSL_LEGACY_CRYPTO);
    /**
     * DRM_FAILURE and DRM_INIT_FAILED share MEDIA_DRM_FAILURE, while DRM_ILLEGAL_STATE has its own
     * code.
     */
    public static final Status DRM_FAILURE = new NetflixStatus(StatusCode.MEDIA_DRM_FAILURE);
    public static final Status DRM_INIT_FAILED = new NetflixStatus(StatusCode.MEDIA_DRM_FAILURE);
    public static final Status DRM_ILLEGAL_STATE = new NetflixStatus(StatusCode.MEDIA_DRM_ILLEGAL_STATE);
    public static final Status DRM_FAILURE_CDM_GENERIC_ERROR = new NetflixStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    /**
     * ESN_CREATION_FAILED reuses the CDM generic error code of the line above, so the two cannot
     * be told apart by code.
     */
    public static final Status ESN_CREATION_FAILED = new NetflixStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final Status DRM_FAILURE_MEDIADRM_STATE_EXCEPTION = new NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    /**
     * The key request, key response and key restore failures each have their own code.
     */
    public static final Status DRM_KEY_REQUEST_FAILED = new NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final Status DRM_PROVIDE_KEY_RESPONSE_FAILED = new NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final Status DRM_RESTORE_KEY_FAILED = new NetflixStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    /**
     * CRYPTO_UNSUPPORTED_SCHEME, UNSUPPORTED_SCHEME and PROVISIONING_UNSUPPORTED_SCHEME all share
     * DRM_UNSUPPORTED_SCHEME.
     */
    public static final Status CRYPTO_UNSUPPORTED_SCHEME = new NetflixStatus(StatusCode.DRM_UNSUPPORTED_SCHEME);
    public static final Status UNSUPPORTED_SCHEME = new NetflixStatus(StatusCode.DRM_UNSUPPORTED_SCHEME);
    public static final Status PROVISIONING_UNSUPPORTED_SCHEME = new NetflixStatus(StatusCode.DRM_UNSUPPORTED_SCHEME);
    /**
     * These three carry three separate codes, including the two plugin bad-state constants whose
     * names differ by a single word.
     */
    public static final Status WIDEVINE_NOT_SUPPORTED = new NetflixStatus(StatusCode.WIDEVINE_NOT_SUPPORTED);
    public static final Status WIDEVINE_PLUGIN_BAD_STATE = new NetflixStatus(StatusCode.WIDEVINE_PLUGIN_BAD_STATE);
    public static final Status WIDEVINE_PLUGIN_IN_BAD_STATE = new NetflixStatus(StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE);
    /**
     * LOGIN_ERROR, LOGIN_FAILED and LOGIN_INVALID_PROFILE share the default sign-in failure code.
     */
    public static final Status LOGIN_ERROR = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final Status LOGIN_FAILED = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final Status LOGIN_INVALID_PROFILE = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    /**
     * LOGIN_TIMEOUT and SELECT_PROFILE_TIMEOUT have separate codes, and neither matches TIMEOUT.
     */
    public static final Status LOGIN_TIMEOUT = new NetflixStatus(StatusCode.USER_SIGNIN_TIMEOUT);
    /**
     * LOGIN_CONFIG_UNAVAILABLE uses the request-failed code, which differs from that of
     * BAD_RESPONSE.
     */
    public static final Status LOGIN_CONFIG_UNAVAILABLE = new NetflixStatus(StatusCode.LOGIN_CONFIG_REQUEST_FAILED);
    public static final Status NOT_LOGGED_IN = new NetflixStatus(StatusCode.USER_NOT_LOGGED_IN);
    public static final Status SELECT_PROFILE_TIMEOUT = new NetflixStatus(StatusCode.SELECT_PROFILE_TIMEOUT);
    /**
     * INCORRECT_PASSWORD and AUTHORIZATION_FAILURE share one code, as do UNRECOGNIZED_EMAIL and
     * INCORRECT_USER_LOGIN_ID just below.
     */
    public static final Status INCORRECT_PASSWORD = new NetflixStatus(StatusCode.ERROR_INCORRECT_PASSWORD);
    public static final Status AUTHORIZATION_FAILURE = new NetflixStatus(StatusCode.ERROR_INCORRECT_PASSWORD);
    public static final Status UNRECOGNIZED_EMAIL = new NetflixStatus(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    public static final Status INCORRECT_USER_LOGIN_ID = new NetflixStatus(StatusCode.ERROR_UNRECOGNIZED_EMAIL);
    /**
     * The phone-number error has a code of its own.
     */
    public static final Status INCORRECT_PHONE_NUMBER = new NetflixStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    /**
     * ACCOUNT_PASSWORD_NOT_SET and PASSWORD_REQUIRED share one code.
     */
    public static final Status ACCOUNT_PASSWORD_NOT_SET = new NetflixStatus(StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET);
    public static final Status PASSWORD_REQUIRED = new NetflixStatus(StatusCode.ERROR_ACCOUNT_PASSWORD_NOT_SET);
    /**
     * THROTTLING and RATE_LIMIT_ERROR share the throttled sign-in code.
     */
    public static final Status THROTTLING = new NetflixStatus(StatusCode.USER_SIGNIN_THROTTLED);
    public static final Status RATE_LIMIT_ERROR = new NetflixStatus(StatusCode.USER_SIGNIN_THROTTLED);
    public static final Status INACTIVE_SUBSCRIPTION = new NetflixStatus(StatusCode.USER_SIGNIN_INACTIVE_SUBSCRIPTION);
    /**
     * INELIGIBLE and NOT_ELIGIBLE_FOR_GAMES share the ineligible sign-in code.
     */
    public static final Status INELIGIBLE = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final Status NOT_ELIGIBLE_FOR_GAMES = new NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    /**
     * A missing SSO token and a failed renewal carry different codes.
     */
    public static final Status SSO_TOKEN_MISSING = new NetflixStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    public static final Status SSO_TOKEN_RENEW_ERROR = new NetflixStatus(StatusCode.SSO_TOKEN_RENEW_FAILED);
    public static final Status NGP_OFFLINE_TOKEN_EXPIRED = new NetflixStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    public static final Status ACCOUNT_EXISTS = new NetflixStatus(StatusCode.ACCOUNT_EXISTS);
    /**
     * The update-required, sunset, unavailable and needs-signup access results each map to a
     * distinct code.
     */
    public static final Status APP_UPDATE_REQUIRED = new NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    public static final Status GAME_SUNSET = new NetflixStatus(StatusCode.NGP_ACCESS_GAME_SUNSET);
    public static final Status GAME_UNAVAILABLE = new NetflixStatus(StatusCode.NGP_ACCESS_GAME_UNAVAILABLE);
    public static final Status SIGNUP_REQUIRED = new NetflixStatus(StatusCode.NGP_ACCESS_NEEDS_SIGNUP);
    /**
     * Guest account creation failure has its own code, which differs from
     * GUEST_ACCOUNT_MISSING_DATA's.
     */
    public static final Status GUEST_ACCOUNT_NOT_CREATED = new NetflixStatus(StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE);
    public static final Status REGISTRATION_MISSING_DATA = new NetflixStatus(StatusCode.NGP_REGISTRATION_SUBMIT_BAD_RESPONSE);
    public static final Status MISSING_SIGNUP_INIT = new NetflixStatus(StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE);
    /**
     * Registering and revoking a push token fail with separate codes.
     */
    public static final Status PUSH_REGISTER_FAILED = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final Status PUSH_REVOKE_FAILED = new NetflixStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);

    /**
     * The private constructor means the class is never instantiated, and only its constants are
     * used.
     */
    private CommonStatus() {
    }
}
