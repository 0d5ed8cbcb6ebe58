/*
 * Four stages of a background process: not started, running, succeeded or failed.
 */
package com.zennetro.eima.util

enum class ProcessStatus {
    NOT_YET, RUNNING, SUCCESS, FAILED
}
