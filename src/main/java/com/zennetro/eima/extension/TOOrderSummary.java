/*
 * A mutable holder of an invoice number and a raw, unchecked list.
 */
package com.zennetro.eima.extension;

import java.util.List;

public final class TOOrderSummary {
    public String invoiceNumber;
    public List ticketInfos;
}
