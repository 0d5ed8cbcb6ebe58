package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper for the list under the AgentClaim key, empty by default.
 */
class TOAgentClaim {
    @SerializedName("AgentClaim")
    var agentClaim: List<TOAgentClaimDetails> = ArrayList()
}
