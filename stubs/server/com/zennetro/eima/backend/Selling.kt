// Backend stand-in: the endpoints of Online selling (B1–B8), over the shared store.
package com.zennetro.eima.backend

class Selling(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store

    override val routes: Map<String, Route> = mapOf()
}
