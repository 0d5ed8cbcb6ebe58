package com.zennetro.eima.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Intent for activity T carrying the given extras. */
inline fun <reified T : Activity> Context.createIntent(vararg params: Pair<String, Any?>): Intent = createIntent(T::class.java, *params)

/** Starts activity T with the given extras. */
inline fun <reified T : Activity> Context.internalStartActivity(vararg params: Pair<String, Any?>) = internalStartActivity(T::class.java, *params)

/** The application context. */
fun getApplicationContext(): Context = getContext()
