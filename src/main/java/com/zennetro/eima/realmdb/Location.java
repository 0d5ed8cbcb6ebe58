/*
 * A Realm record for a place and sub-place, each with a name and an alternate name, plus a
 * location type and a sequence number. The constructor sets ids and sequence number to -1 and text
 * to "". convertToTOLocation copies the fields into a plain TOLocation data object for use outside
 * Realm.
 */
package com.zennetro.eima.realmdb;

import com.zennetro.eima.data.TOLocation;

import io.realm.RealmObject;

public class Location extends RealmObject
{
    public int subPlaceId;

    /**
     * Not copied by convertToTOLocation, so the TOLocation form loses this value.
     */
    public String typeLocation;

    public int sequenceNumber;

    public int placeId;

    public String placeName;

    public String placeNameOth;

    public String subPlaceName;

    public String subPlaceNameOth;

    public Location()
    {
        realmSet$subPlaceId(-1);
        realmSet$placeId(-1);
        realmSet$placeName("");
        realmSet$placeNameOth("");
        realmSet$subPlaceName("");
        realmSet$subPlaceNameOth("");
        realmSet$typeLocation("");
        realmSet$sequenceNumber(-1);
    }

    /**
     * Builds a new TOLocation on each call and copies seven fields through their getters. For
     * example, placeId 3 and subPlaceName "" on this object give a TOLocation with the same 3 and
     * "". Later changes to this Location are not reflected in the returned object.
     */
    public final TOLocation convertToTOLocation()
    {
        TOLocation location = new TOLocation();
        location.setPlaceId(realmGet$placeId());
        location.setPlaceName(realmGet$placeName());
        location.setPlaceNameOth(realmGet$placeNameOth());
        location.setSubPlaceId(realmGet$subPlaceId());
        location.setSubPlaceName(realmGet$subPlaceName());
        location.setSubPlaceNameOth(realmGet$subPlaceNameOth());
        // The -1 sequence default passes through unchanged, so TOLocation consumers see -1 for
        // locations whose sequence was never set.
        location.setSequenceNumber(realmGet$sequenceNumber());
        return location;
    }

    public int realmGet$placeId()
    {
        return placeId;
    }

    public String realmGet$placeName()
    {
        return placeName;
    }

    public String realmGet$placeNameOth()
    {
        return placeNameOth;
    }

    public int realmGet$sequenceNumber()
    {
        return sequenceNumber;
    }

    public int realmGet$subPlaceId()
    {
        return subPlaceId;
    }

    public String realmGet$subPlaceName()
    {
        return subPlaceName;
    }

    public String realmGet$subPlaceNameOth()
    {
        return subPlaceNameOth;
    }

    public String realmGet$typeLocation()
    {
        return typeLocation;
    }

    public void realmSet$placeId(int placeId)
    {
        this.placeId = placeId;
    }

    public void realmSet$placeName(String placeName)
    {
        this.placeName = placeName;
    }

    public void realmSet$placeNameOth(String placeNameOth)
    {
        this.placeNameOth = placeNameOth;
    }

    public void realmSet$sequenceNumber(int sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }

    public void realmSet$subPlaceId(int subPlaceId)
    {
        this.subPlaceId = subPlaceId;
    }

    public void realmSet$subPlaceName(String subPlaceName)
    {
        this.subPlaceName = subPlaceName;
    }

    public void realmSet$subPlaceNameOth(String subPlaceNameOth)
    {
        this.subPlaceNameOth = subPlaceNameOth;
    }

    public void realmSet$typeLocation(String typeLocation)
    {
        this.typeLocation = typeLocation;
    }
}
