/*
 * Gson target for an account's balance and credit limit, both numeric, in a single currency.
 */
package com.zennetro.eima.data

import com.google.gson.annotations.SerializedName

class TOCashDeposit {
    @SerializedName("Balance") var balance : Double = 0.0
    @SerializedName("CreditLimit") var creditLimit : Double = 0.0
    @SerializedName("Currency") var currency : String = ""
}
