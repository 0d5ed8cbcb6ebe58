// Stand-in for Anko Commons (not served by any registry): only the two intent helpers this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(intentFor<T>(*params))

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    startActivity(requireContext().intentFor<T>(*params))

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    Intent(this, T::class.java).also { intent -> params.forEach { (key, value) -> putExtra(intent, key, value) } }

@PublishedApi
internal fun putExtra(intent: Intent, key: String, value: Any?) {
    // Char, Short, CharSequence, Bundle and array values throw here, unlike Anko, which stores
    // them, and Anko reports other unsupported types with an AnkoException.
    when (value) {
        null -> intent.putExtra(key, null as Serializable?)
        is String -> intent.putExtra(key, value)
        is Int -> intent.putExtra(key, value)
        is Long -> intent.putExtra(key, value)
        is Boolean -> intent.putExtra(key, value)
        is Double -> intent.putExtra(key, value)
        is Float -> intent.putExtra(key, value)
        is Parcelable -> intent.putExtra(key, value)
        is Serializable -> intent.putExtra(key, value)
        else -> throw IllegalArgumentException("Intent extra $key has unsupported type ${value.javaClass.name}")
    }
}
