/*
 * One Function0 class serves as the initializer for many lazy properties. classId picks which work
 * to run, and target is the owning object, cast to the type that branch expects. MvpKtActivity
 * passes 0 and itself to kotlin.lazy, so its presenter comes from createPresenter() on first
 * access. A classId that does not match the target's type throws ClassCastException at first
 * access, not at construction. The result is typed Any?, so each caller casts the Lazy to its own
 * property type.
 */
package com.zennetro.eima.base

import android.content.Context
import android.view.LayoutInflater
import com.zennetro.eima.R
import com.zennetro.eima.main.BaseLoginCodeActivity
import com.zennetro.eima.main.BranchDailySalesFragment
import com.zennetro.eima.main.GroupLocationAdapter
import com.zennetro.eima.main.JembatanNusantaraHomeFragment
import com.zennetro.eima.main.LocationAdapter
import com.zennetro.eima.main.OnlineSalesFragment
import com.zennetro.eima.main.OnlineSalesReportFragment
import com.zennetro.eima.main.ParcelCheckInFragment
import com.zennetro.eima.main.ParcelScanQRCodeActivity
import com.zennetro.eima.main.ReportFragmentV2
import com.zennetro.eima.main.ReserveListFragment
import com.zennetro.eima.main.SalesReportFragment
import com.zennetro.eima.main.SearchTicketV2Activity
import com.zennetro.eima.main.SummaryReportFragment
import com.zennetro.eima.main.SwapTransferSeatFragment
import com.zennetro.eima.main.TotalBusFilledReportFragment
import com.zennetro.eima.main.WayBill.WayBillActivity
import com.zennetro.eima.main.coachNameRoute.CoachNameRouteAdapter
import com.zennetro.eima.main.laporanClaim.ClaimListFragment
import com.zennetro.eima.main.laporanClaim.detail.DetailClaimActivity
import com.zennetro.eima.main.laporanClaim.settlement.SettlementActivity
import com.zennetro.eima.main.laporanClaim.settlement.SettlementFragment
import com.zennetro.eima.main.laporanForwardToWA.LaporanForwardToWAFragment
import com.zennetro.eima.main.laporanVoucher.LaporanVoucherType1Fragment
import com.zennetro.eima.main.systemVoucherAgent.useVoucher.UseVoucherActivity

/**
 * classId is fixed per instance, and target stays referenced for as long as the lazy holding this
 * function is.
 */
class MvpKtActivityLambda0(
    private val classId: Int,
    private val target: Any
) : Function0<Any?> {
    /**
     * kotlin.lazy in its default synchronized mode calls this at most once after success; a thrown
     * exception leaves the value unset, so the next access calls it again.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // Ids 0 to 2 call the presenter factories of the three MVP base classes.
            0 -> (target as MvpKtActivity<*>).createPresenter()
            1 -> (target as MvpKtActualDialogFragment<*>).createPresenter()
            2 -> (target as MvpKtFragment<*>).createPresenter()
            // Ids 3 and 4 inflate a dialog layout with no parent, so the root's layout_ attributes
            // are not applied; id 3 requires the target to be an MvpKtDialogActivity used as the
            // Context.
            3 -> LayoutInflater.from(target as MvpKtDialogActivity<*>).inflate(R.layout.dialog_accounts, null)
            4 -> LayoutInflater.from(target as Context).inflate(R.layout.dialog_country_company, null)
            // Ids 5 to 28 each pass the target to the lazyValue of its own class and return
            // whatever that produces, so changing an id means changing every caller that passes
            // it.
            5 -> BaseLoginCodeActivity.lazyValue(target as BaseLoginCodeActivity<*>)
            6 -> BranchDailySalesFragment.lazyValue(target as BranchDailySalesFragment)
            7 -> GroupLocationAdapter.lazyValue(target as GroupLocationAdapter)
            8 -> JembatanNusantaraHomeFragment.lazyValue(target as JembatanNusantaraHomeFragment)
            9 -> LocationAdapter.lazyValue(target as LocationAdapter)
            10 -> OnlineSalesFragment.lazyValue(target as OnlineSalesFragment)
            11 -> OnlineSalesReportFragment.lazyValue(target as OnlineSalesReportFragment)
            12 -> ParcelCheckInFragment.lazyValue(target as ParcelCheckInFragment)
            13 -> ParcelScanQRCodeActivity.lazyValue(target as ParcelScanQRCodeActivity)
            14 -> ReportFragmentV2.lazyValue(target as ReportFragmentV2)
            15 -> ReserveListFragment.lazyValue(target as ReserveListFragment)
            16 -> SalesReportFragment.lazyValue(target as SalesReportFragment)
            17 -> SearchTicketV2Activity.lazyValue(target as SearchTicketV2Activity)
            18 -> SummaryReportFragment.lazyValue(target as SummaryReportFragment)
            19 -> SwapTransferSeatFragment.lazyValue(target as SwapTransferSeatFragment)
            20 -> TotalBusFilledReportFragment.lazyValue(target as TotalBusFilledReportFragment)
            21 -> WayBillActivity.lazyValue(target as WayBillActivity)
            22 -> CoachNameRouteAdapter.lazyValue(target as CoachNameRouteAdapter)
            23 -> ClaimListFragment.lazyValue(target as ClaimListFragment)
            24 -> DetailClaimActivity.lazyValue(target as DetailClaimActivity)
            25 -> SettlementActivity.lazyValue(target as SettlementActivity)
            26 -> SettlementFragment.lazyValue(target as SettlementFragment)
            27 -> LaporanForwardToWAFragment.lazyValue(target as LaporanForwardToWAFragment)
            // Any id outside 0 to 28, including negatives, falls to the UseVoucherActivity branch.
            28 -> LaporanVoucherType1Fragment.lazyValue(target as LaporanVoucherType1Fragment)
            else -> UseVoucherActivity.lazyValue(target as UseVoucherActivity)
        }
    }
}
