package com.netflix.games

/** The holder of the application context, under the name the start and the screens use. */
internal typealias AppContextProvider = ApplicationHolder
