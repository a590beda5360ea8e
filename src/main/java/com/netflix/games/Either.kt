package com.netflix.games

/** The token service's name for an [Outcome]: a value on success, an error on failure. */
typealias Either<Value, Error> = Outcome<Value, Error>
