/*
 * Builds a "call-api" log event for an API call, labels it with the logged-in user's id and the
 * current time, and serializes it to JSON with Gson. The JSON is handed to WorkManager as input
 * for a one-time LogEventWorker run that waits only for a network connection.
 */
package com.zennetro.eima.service

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.zennetro.eima.data.TOLogEventRequest
import com.zennetro.eima.misc.worker.LogEventWorker
import com.zennetro.eima.util.getContext
import com.zennetro.eima.util.getLoginUser
import com.google.gson.Gson

import java.util.Date
import java.util.concurrent.TimeUnit

object WorkerService {
    @JvmStatic
    fun logNewApiEvent(
        apiName: String?,
        content: String,
    ) {
        val logEventRequest =
            TOLogEventRequest(
                type = "call-api",
                page = "not-specified",
                name = apiName ?: "",
                description = content,
                remark = "",
            )
        val gson = Gson()
        // Any exception while reading the login user falls back to the label "before login", so
        // logging still works before sign-in.
        try {
            val loginUser = getLoginUser(getContext())
            logEventRequest.user = loginUser.loginId
        } catch (e: Exception) {
            logEventRequest.user = "before login"
        }
        logEventRequest.dateTime = Date()
        // The event travels as one JSON string under the key "upload-log-event".
        val jsonData =
            workDataOf(
                "upload-log-event" to gson.toJson(logEventRequest),
            )
        val constraints =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresCharging(false)
                .setRequiresBatteryNotLow(false)
                .setRequiresDeviceIdle(false)
                .setRequiresStorageNotLow(false)
                .build()
        // If the worker asks for a retry, the delay grows linearly from 10 000 ms: 10 s, then 20
        // s, then 30 s.
        val uploadWorkRequest =
            OneTimeWorkRequest
                .Builder(LogEventWorker::class.java)
                .setConstraints(constraints)
                .setInputData(jsonData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build()
        // Enqueue returns at once, and the upload runs later in the background.
        WorkManager.getInstance().enqueue(uploadWorkRequest)

    }
}
