package com.netflix.mediaclient.service

/**
 * Names the platform: the host package it runs in and when its context was made.
 */
data class PlatformInfo(val packageName: String, val createdAt: Long)
