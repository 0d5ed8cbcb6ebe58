package com.zennetro.eima.main

/** Receives a settings switch's new state. */
typealias SettingFragmentCallback = (Boolean) -> Unit
