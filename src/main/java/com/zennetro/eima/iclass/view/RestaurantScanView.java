/*
 * Declares restaurant-scan callbacks over IShowDialog: restaurant and distribution data, a reason
 * list, a pick-up location choice, claim results and the results of ticket and food scans. The two
 * network dialogs default to UtilKt helpers that receive this view.
 */
package com.zennetro.eima.iclass.view;

import com.zennetro.eima.data.TOClaimRecord;
import com.zennetro.eima.data.TOClaimRecordExpress;
import com.zennetro.eima.data.TOLocation;
import com.zennetro.eima.data.TORestaurantData;
import com.zennetro.eima.data.TORestaurantDistribution;
import com.zennetro.eima.data.container.ScanClaimFoodRequest;
import com.zennetro.eima.data.container.TOReason;
import com.zennetro.eima.util.UtilKt;

import java.util.List;

public interface RestaurantScanView extends IShowDialog{

    void onSuccessGetRestaurantData(TORestaurantData tORestaurantData);

    /**
     * Carries the company name as a separate String beside the distribution data and claim record.
     */
    void onSuccessGetRestaurantDistributionData(TORestaurantDistribution data,String companyName, TOClaimRecord claimRecord);
    void onSuccessGetReasonList(List<TOReason> data);
    void openPickUpLocationDialog(List<TOLocation> data);

    /**
     * Returns the request that was sent together with an int result.
     */
    void onSuccessClaim(ScanClaimFoodRequest paramClaims, int res);

    void onSuccessCheckTicketScan(String invoice, TOClaimRecord data);

    void onSuccessCheckFoodScan(String barcodeValue, TOClaimRecordExpress data);

    default void showNoInternetErrDialog() { UtilKt.showNoInternetErrDialog(this); }

    default void showInternetErrDialog() { UtilKt.showInternetErrDialog(this); }
}
