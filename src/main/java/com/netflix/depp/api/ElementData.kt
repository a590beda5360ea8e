/*
 * Implementers expose the raw GraphQL data that they wrap.
 */
package com.netflix.depp.api

/**
 * A page, section or entity of a server-driven page, with the GraphQL data that it was built from.
 */
interface ElementData<T> {
    val data: T
}
