package com.zennetro.eima.base

import android.view.MenuItem

@Suppress("UNCHECKED_CAST")
abstract class MvpKtActivity<P> : BaseKtActivity() {
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar home/up button acts as a back press.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * createPresenter runs once, on first access, and the result is cached. Kotlin's default lazy
     * is synchronized.
     */
    val presenter: P by kotlin.lazy(MvpKtActivityLambda0(0, this)) as Lazy<P>

    abstract fun createPresenter(): P
}
