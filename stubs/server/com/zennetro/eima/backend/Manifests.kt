// Backend stand-in: the endpoints of Manifests, booking lists, way bill, offline sale and sync (E1–E7, F1–F2), over the shared store.
package com.zennetro.eima.backend

class Manifests(private val backend: BackendStandIn) : Area {
    private val store get() = backend.store

    override val routes: Map<String, Route> = mapOf()
}
