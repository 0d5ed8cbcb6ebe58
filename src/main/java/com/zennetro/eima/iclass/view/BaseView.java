/*
 * Adds callbacks for claim totals and opening cash deposit with a token to IShowDialog's dialog
 * methods.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOAgentClaimDetails;

import java.util.List;

public interface BaseView extends IShowDialog{
    void setTotalClaim(List<TOAgentClaimDetails> data);

    void openCashDepositPage(String token);
}
