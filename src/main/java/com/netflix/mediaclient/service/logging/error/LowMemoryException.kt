package com.netflix.mediaclient.service.logging.error

/**
 * Stands for the system's low-memory call in a saved game termination: it is never thrown, only
 * built for its message and stack trace.
 */
class LowMemoryException : Exception("The system is running low on memory")
