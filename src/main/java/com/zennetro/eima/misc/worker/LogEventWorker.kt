/*
 * Runs as a background job that reads a log event as JSON from input data under "upload-log-event"
 * and sends it through ApiCall.logEvent. It succeeds only on a 200 response with a body. Any other
 * result, or any exception, asks WorkManager to retry.
 */
package com.zennetro.eima.misc.worker

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zennetro.eima.data.TOLogEventRequest
import com.zennetro.eima.repo.ApiCall
import com.google.gson.Gson

class LogEventWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        try {
            val request =
                Gson().fromJson(inputData.getString("upload-log-event"), TOLogEventRequest::class.java)
            val worker = ApiCall.logEvent(
                request.user, request.type, request.page, request.dateTime,
                request.name, request.description, request.remark
            ).execute()
            if (worker.body() != null && worker.code() == 200) {
                return Result.success()
            } else {
                return Result.retry()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing input string makes Gson return null, so reading request's fields throws
            // here and the job is retried rather than failed.
            return Result.retry()
        }
    }
}
