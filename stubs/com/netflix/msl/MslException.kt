/*
 * Stand-in for the message security layer (MSL) core library, which the maker does not publish in a
 * registry: its exceptions, with the error codes that the client and the stand-in server exchange.
 */
package com.netflix.msl

import com.netflix.msl.msg.ErrorHeader

open class MslException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null,
    val error: MslError = MslError.INTERNAL,
) : Exception(message, cause) {
    constructor(error: MslError) : this(error.message, null, error)
    constructor(error: MslError, cause: Throwable?) : this(error.message, cause, error)
}

open class MslCryptoException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    MslException(message, cause, MslError.CRYPTO)

open class MslEncodingException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    MslException(message, cause, MslError.ENCODING)

open class MslEntityAuthException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    MslException(message, cause, MslError.ENTITY_REAUTH)

open class MslKeyExchangeException : MslException {
    constructor(error: MslError) : super(error)
    constructor(error: MslError, cause: Throwable?) : super(error, cause)
}

open class MslInternalException @JvmOverloads constructor(message: String?, cause: Throwable? = null) :
    RuntimeException(message, cause)

/** The server answered with an error header instead of a message. */
class MslErrorException(val errorHeader: ErrorHeader) : MslException(errorHeader.errorMessage, null, errorHeader.error)

/** Errors that a message or an error header carries. */
enum class MslError(val code: Int, val message: String) {
    INTERNAL(1, "Internal error"),
    ENCODING(2, "Message encoding error"),
    CRYPTO(3, "Message integrity or decryption failure"),
    ENTITY_REAUTH(4, "Entity must authenticate again"),
    USER_REAUTH(5, "User must authenticate again"),
    KEYX_REQUIRED(6, "Key exchange required"),
    KEY_EXCHANGE_ERROR(7, "Key exchange failed"),
    TRANSPORT(8, "Transport failure");

    companion object {
        @JvmStatic
        fun fromCode(code: Int): MslError = values().firstOrNull { it.code == code } ?: INTERNAL
    }
}

/** The error constants that the client library's own exceptions use. */
object ClientErrors {
    @JvmField
    val KEY_EXCHANGE_ERROR = MslError.KEY_EXCHANGE_ERROR
}
