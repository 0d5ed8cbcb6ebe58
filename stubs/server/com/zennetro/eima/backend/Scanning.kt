// Backend stand-in: the endpoints of Scanning and check-in (D1–D9), over the shared store.
package com.zennetro.eima.backend

class Scanning(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store

    override val routes: Map<String, Route> = mapOf()
}
