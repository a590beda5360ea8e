/*
 * Pairs an optional value with a ResultStatus, and the private constructor means results come only
 * from success, failure or error. A success carries StatusCode.OK and a failure a null value. Each
 * accessor has a plain and a get-prefixed twin that return the same field.
 */
package com.netflix.games.internal

import com.netflix.mediaclient.StatusCode

/**
 * The result of one of the SDK's internal operations: a value, or the status code, message and cause
 * of its failure. The messaging code names it OperationResult, Outcome and GamesResult.
 */
class OperationResult<out T> private constructor(private val value: T?, private val status: ResultStatus) {
    /**
     * Null for every failure, and also for a success built with null.
     */
    fun value(): T? = value

    fun getValue(): T? = value

    fun status(): ResultStatus = status

    fun getStatus(): ResultStatus = status

    class ResultStatus(private val code: StatusCode, private val message: String?, private val cause: Throwable?) {
        fun statusCode(): StatusCode = code

        fun getStatusCode(): StatusCode = code

        fun message(): String? = message

        fun getMessage(): String? = message

        fun cause(): Throwable? = cause

        /**
         * Success is decided by the status code alone, so the message and cause play no part.
         */
        fun isSuccess(): Boolean = code.isSuccess()

        fun isFailure(): Boolean = !isSuccess()

        fun isError(): Boolean = isFailure()

        override fun toString(): String = "ResultStatus($code, $message)"
    }

    companion object {
        @JvmStatic
        fun <T> success(value: T): OperationResult<T> = OperationResult(value, ResultStatus(StatusCode.OK, null, null))

        @JvmStatic
        @JvmOverloads
        fun <T> failure(code: StatusCode, message: String? = null, cause: Throwable? = null): OperationResult<T> =
            OperationResult(null, ResultStatus(code, message, cause))

        /**
         * The same as failure with no cause.
         */
        @JvmStatic
        fun <T> error(code: StatusCode, message: String?): OperationResult<T> = failure(code, message)
    }
}

typealias Outcome<T> = OperationResult<T>

typealias GamesResult<T> = OperationResult<T>
