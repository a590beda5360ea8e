package com.netflix.mediaclient.tracking

/** A screen that tells the client logging which screen (app view) it is. */
interface UiScreenProvider
