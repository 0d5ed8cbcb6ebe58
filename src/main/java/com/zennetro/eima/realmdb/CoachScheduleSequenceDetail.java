/*
 * A Realm record tying a coach schedule to one stop in its sequence: a place, a sub-place and the
 * stop's sequence number. The constructor sets all five ints to -1 as an unset marker, and the
 * accessors read or write the fields directly.
 */
package com.zennetro.eima.realmdb;

import io.realm.RealmObject;

public class CoachScheduleSequenceDetail extends RealmObject
{
    public int coachScheduleSequenceDetailID;

    /**
     * Stored as a plain int rather than a Realm link, so reaching the schedule needs a separate
     * query by this value.
     */
    public int coachScheduleId;

    public int fromPlaceId;

    public int fromSubPlaceId;

    /**
     * -1 until set. Any ordering by this field places unset rows before real ones, assuming real
     * numbers are non-negative.
     */
    public int sequenceNumber;

    public CoachScheduleSequenceDetail()
    {
        realmSet$coachScheduleSequenceDetailID(-1);
        realmSet$coachScheduleId(-1);
        realmSet$fromPlaceId(-1);
        realmSet$fromSubPlaceId(-1);
        realmSet$sequenceNumber(-1);
    }

    public int realmGet$coachScheduleId()
    {
        return coachScheduleId;
    }

    public int realmGet$coachScheduleSequenceDetailID()
    {
        return coachScheduleSequenceDetailID;
    }

    public int realmGet$fromPlaceId()
    {
        return fromPlaceId;
    }

    public int realmGet$fromSubPlaceId()
    {
        return fromSubPlaceId;
    }

    public int realmGet$sequenceNumber()
    {
        return sequenceNumber;
    }

    public void realmSet$coachScheduleId(int coachScheduleId)
    {
        this.coachScheduleId = coachScheduleId;
    }

    public void realmSet$coachScheduleSequenceDetailID(int coachScheduleSequenceDetailID)
    {
        this.coachScheduleSequenceDetailID = coachScheduleSequenceDetailID;
    }

    public void realmSet$fromPlaceId(int fromPlaceId)
    {
        this.fromPlaceId = fromPlaceId;
    }

    public void realmSet$fromSubPlaceId(int fromSubPlaceId)
    {
        this.fromSubPlaceId = fromSubPlaceId;
    }

    public void realmSet$sequenceNumber(int sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }
}
