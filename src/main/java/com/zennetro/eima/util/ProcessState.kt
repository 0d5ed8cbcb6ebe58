/*
 * Pairs a process status with an optional message, giving shared constants and factories for
 * common states.
 */
package com.zennetro.eima.util

data class ProcessState(
    val status: ProcessStatus, val msg: String?,
) {
    companion object {
        @JvmField
        val SUCCESS = ProcessState(ProcessStatus.SUCCESS, null)
        @JvmField
        val LOADING = ProcessState(ProcessStatus.RUNNING, null)
        @JvmField
        val NOT_YET = ProcessState(ProcessStatus.NOT_YET, null)

        /**
         * Unlike the shared SUCCESS constant, this factory carries a message; error always uses
         * the FAILED status.
         */
        fun success(msg: String?) = ProcessState(ProcessStatus.SUCCESS, msg)

        fun error(msg: String?) = ProcessState(ProcessStatus.FAILED, msg)
    }
}
