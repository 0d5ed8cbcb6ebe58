/*
 * Realm object recording one ticket scan, keyed by SubTransactionID. It stores who scanned the
 * ticket, when, the schedule's company and whether the scan has been submitted. A new instance has
 * empty ScannedBy and ScannedDate, TransactionID and ScheduleCompanyID of -1, SubTransactionID of
 * 0 and isSubmitted false.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class TicketScan extends RealmObject {

    public int TransactionID;
    @PrimaryKey
    public int SubTransactionID;
    public String ScannedBy;
    public String ScannedDate;
    public int ScheduleCompanyID;
    public boolean isSubmitted;

    public TicketScan () {
        // Runs before the setter calls, so a proxy has its object context in place first.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$ScannedBy("");
        realmSet$ScannedDate("");
        // These two IDs start at -1 rather than Java's default 0, so a check for 0 will not find
        // them unset.
        realmSet$TransactionID(-1);
        realmSet$ScheduleCompanyID(-1);
    }

    public void realmSet$TransactionID(int i) {
        this.TransactionID = i;
    }

    public int realmGet$SubTransactionID() {
        return this.SubTransactionID;
    }

    public int realmGet$TransactionID() {
        return this.TransactionID;
    }

    public String realmGet$ScannedBy() {
        return this.ScannedBy;
    }

    public void realmSet$ScannedBy(String str) {
        this.ScannedBy = str;
    }

    public String realmGet$ScannedDate() {
        return this.ScannedDate;
    }

    public void realmSet$ScannedDate(String str) {
        this.ScannedDate = str;
    }

    public int realmGet$ScheduleCompanyID() {
        return this.ScheduleCompanyID;
    }

    public void realmSet$ScheduleCompanyID(int i) {
        this.ScheduleCompanyID = i;
    }

    public boolean realmGet$isSubmitted() {
        return this.isSubmitted;
    }

    /**
     * Takes no argument and can only set isSubmitted to true. No method in this class sets it back
     * to false.
     */
    public void realmSet$isSubmitted() {
        this.isSubmitted = true;
    }
}
