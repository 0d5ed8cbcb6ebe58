/*
 * Shows ticket records as selectable cards for a mode string, "check-in" or "boarding", and keeps
 * the chosen tickets in a map keyed by subTransactionId text. The init block fills that map with
 * every ticket whose attendanceStatus is not 1, whatever the mode. onBindViewHolder rebuilds each
 * card's rows through constructTableRowsContent, locks cards already done for the mode, and makes
 * other cards flip checkbox and map entry together on a tap. Callers read the outcome through
 * getSelectedCheckInList.
 */
package com.zennetro.eima.main.QRCode

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.R
import com.zennetro.eima.data.TOCodeTicketInfo
import com.zennetro.eima.databinding.ItemCheckInTicketBinding
import java.lang.ref.WeakReference
import com.zennetro.eima.util.*

class QrCodeCheckIn2Adapter(
    context: Context,
    private var checkInList: List<TOCodeTicketInfo>,
    private val mode: String,
) : RecyclerView.Adapter<QrCodeCheckIn2Adapter.ViewHolder>() {
    // Held weakly so the adapter does not keep the context alive; it is dereferenced with !!, so
    // binding after the context is collected throws NullPointerException.
    private val contextRef = WeakReference(context)
    // Keys are subTransactionId.toString(), so tickets sharing an id share one entry, and the
    // later one in checkInList wins when the map is seeded.
    private val selectedList: HashMap<String, TOCodeTicketInfo>
    // Builds rows in fixed order: invoice, ticket code, the status row for the mode, name and
    // contact when not blank, and seat for company 304. For example, mode "boarding" with
    // boardingStatus 1, a blank name, a contact and another company gives four rows: invoice,
    // ticket code, boarding yes, contact.
    private fun constructTableRowsContent(tOCodeTicketInfo: TOCodeTicketInfo): List<TableRow> {
        val listOfRows: MutableList<TableRow> = ArrayList()
        var contextRefTemp = contextRef.get()!!

        var currentParent: TableRow =
            createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.Invoice), 0, 8, tOCodeTicketInfo.invoiceNum, contextRefTemp)
        listOfRows.add(currentParent)
        // A null ticketCode shows as an empty value instead of dropping the row.
        currentParent = createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.ticketCode), 0, 8, tOCodeTicketInfo.ticketCode?:"", contextRefTemp)
        listOfRows.add(currentParent)

        // Any mode other than these two exact strings adds no status row.
        if (mode == "check-in") {
            currentParent = createSingleRowConfirmTicket2(
                contextRefTemp.getString(R.string.checkIn),
                0,
                12,
                if(tOCodeTicketInfo.attendanceStatus == 1) contextRefTemp.getString(R.string.yes) else contextRefTemp.getString(R.string.no) ,
                contextRefTemp )
            listOfRows.add(currentParent)
        } else if (mode == "boarding") {
            currentParent = createSingleRowConfirmTicket2(
                contextRefTemp.getString(R.string.boarding),
                0,
                12,
                if(tOCodeTicketInfo.boardingStatus == 1) contextRefTemp.getString(R.string.yes) else contextRefTemp.getString(R.string.no) ,
                contextRefTemp )
            listOfRows.add(currentParent)
        }

        // isNotBlank also skips whitespace-only values, so the row is left out rather than shown
        // empty.
        if (tOCodeTicketInfo.customerName.isNotBlank()) {
            currentParent = createSingleRowConfirmTicket2(
                contextRefTemp.getString(R.string.name),
                0,
                12,
                tOCodeTicketInfo.customerName,
                contextRefTemp
            )
            listOfRows.add(currentParent)
        }
        if (tOCodeTicketInfo.customerContact.isNotBlank()) {
            currentParent = createSingleRowConfirmTicket2(
                contextRefTemp.getString(R.string.contact),
                0,
                12,
                tOCodeTicketInfo.customerContact,
                contextRefTemp
            )
            listOfRows.add(currentParent)
        }

        if (getLoginUser(contextRefTemp).companyId == 304 ) {
            currentParent = createSingleRowConfirmTicket2(
                contextRefTemp.getString(R.string.seat),
                0,
                12,
                tOCodeTicketInfo.seatNumber,
                contextRefTemp
            )
            listOfRows.add(currentParent)
        }
        return listOfRows
    }

    // Splits checkInList on attendanceStatus == 1: true returns attended tickets, false returns
    // all others, including any other status value. Statuses 1, 0 and 2 with false give the 0 and
    // 2 tickets.
    private fun getCheckInList(isAttended: Boolean): HashMap<String, TOCodeTicketInfo> {
        val hashMap: HashMap<String, TOCodeTicketInfo> = HashMap()
        checkInList.forEach {
            if (it.attendanceStatus == 1 && isAttended) {
                hashMap[it.subTransactionId.toString()] = it
            } else if (it.attendanceStatus != 1 && !isAttended) {
                hashMap[it.subTransactionId.toString()] = it
            }
        }

        return hashMap
    }

    class ViewHolder(val binding: ItemCheckInTicketBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val viewContainer: ConstraintLayout = binding.viewItemContainer
        val viewCheckbox: AppCompatCheckBox = binding.viewCheckbox
        val viewTableLayout: TableLayout = binding.viewTableLayout
    }

    override fun getItemCount(): Int {
        return checkInList.size
    }

    // toList copies the values, so later taps do not change a list already returned; order follows
    // HashMap iteration, not checkInList.
    fun getSelectedCheckInList(): List<TOCodeTicketInfo> {
        return selectedList.values.toList()
    }

    init {
        // Tickets not yet checked in start out selected
        selectedList = getCheckInList(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCheckInTicketBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = checkInList[position]
        val listOfRows = constructTableRowsContent(item)
        // Holders are recycled, so the previous item's rows are cleared first; without this, rows
        // would pile up on each rebind.
        holder.viewTableLayout.removeAllViews()
        listOfRows.forEach {
            holder.viewTableLayout.addView(it)
        }

        // A card locks only for its own mode: attended tickets in check-in mode, boarded tickets
        // in boarding mode; a locked card gets a disabled checkbox and no click handler.
        if(item.attendanceStatus == 1 && mode == "check-in") {
            holder.viewCheckbox.isEnabled = false
            holder.viewContainer.setOnClickListener(null)
        } else if(item.boardingStatus == 1 && mode == "boarding") {
            holder.viewCheckbox.isEnabled = false
            holder.viewContainer.setOnClickListener(null)
        } else {
            val subTransactionId = item.subTransactionId.toString()
            // The checkbox is restored from selectedList, since the recycled view may still show
            // another ticket's state.
            val isSelected = selectedList.containsKey(subTransactionId)
            holder.viewCheckbox.isChecked = isSelected
            holder.viewCheckbox.isEnabled = true

            // The handler captures this bind's id and item; a tap on a present id removes it and
            // unchecks, otherwise it adds it and checks.
            holder.viewContainer.setOnClickListener {
                if (selectedList.containsKey(subTransactionId)) {
                    holder.viewCheckbox.isChecked = false
                    selectedList.remove(subTransactionId)
                } else {
                    holder.viewCheckbox.isChecked = true
                    selectedList[subTransactionId] = item
                }
            }
        }
    }
}
