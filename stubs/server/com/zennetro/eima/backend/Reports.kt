// Backend stand-in: the endpoints of Reports (G1–G12), over the shared store.
package com.zennetro.eima.backend

class Reports(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store

    override val routes: Map<String, Route> = mapOf()
}
