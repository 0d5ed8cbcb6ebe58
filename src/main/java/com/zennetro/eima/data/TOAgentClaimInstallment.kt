package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper for the list under the AgentClaimInstallment key, empty by default.
 */
class TOAgentClaimInstallment {
    @SerializedName("AgentClaimInstallment")
    var agentClaimInstallment: List<TODetailAgentClaimInstallment> = ArrayList()
}
