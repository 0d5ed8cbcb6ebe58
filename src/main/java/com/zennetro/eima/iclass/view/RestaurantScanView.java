package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOClaimRecord;
import com.zennetro.eima.data.TOClaimRecordExpress;
import com.zennetro.eima.data.TORestaurantData;
import com.zennetro.eima.data.TORestaurantDistribution;
import com.zennetro.eima.data.container.ScanClaimFoodRequest;

import java.util.List;

/**
 * Restaurant scan callbacks. A ticket scan is keyed by invoice, a food scan by barcode value.
 */
public interface RestaurantScanView extends IShowDialog{

    void onSuccessGetRestaurantData(TORestaurantData tORestaurantData);

    void onSuccessGetRestaurantDistributionData(TORestaurantDistribution data,String companyName, TOClaimRecord claimRecord);
    void onSuccessGetReasonList(List data);
    void openPickUpLocationDialog(List data);

    /**
     * res is an int whose meaning is set by the implementer.
     */
    void onSuccessClaim(ScanClaimFoodRequest paramClaims, int res);

    void onSuccessCheckTicketScan(String invoice, TOClaimRecord data);

    void onSuccessCheckFoodScan(String barcodeValue, TOClaimRecordExpress data);
}
