/*
 * There is only one constant, so RunTest.runType is either omitted or "development".
 */
package com.netflix.cl.model.pft

/**
 * Client-logging enum RunType; logged by constant name.
 */
enum class RunType {
    development
}
