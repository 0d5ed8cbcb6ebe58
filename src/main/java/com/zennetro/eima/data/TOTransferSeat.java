/*
 * Extends TOMessageStatus with a currency string and a top-up amount, each with a plain getter and
 * setter. The amount defaults to 0.0.
 */
package com.zennetro.eima.data;

public final class TOTransferSeat extends TOMessageStatus {

    private String Currency;
    private double TopUpAmount;

    public String getCurrency() {
        return Currency;
    }

    public double getTopUpAmount() {
        return TopUpAmount;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public void setTopUpAmount(double topUpAmount) {
        TopUpAmount = topUpAmount;
    }
}
