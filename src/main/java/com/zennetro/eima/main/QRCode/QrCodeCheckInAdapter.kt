/*
 * Shows ticket records as selectable check-in cards and keeps the chosen ones in a map keyed by
 * subTransactionId text. The init block seeds that map with every ticket whose attendanceStatus is
 * not 1. On each bind, constructTableRowsContent rebuilds the card's rows, attended tickets get a
 * locked card, and other cards flip checkbox and map entry together on a tap. Callers read the
 * choice through getSelectedCheckInList.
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

class QrCodeCheckInAdapter(
    context: Context,
    private var checkInList: List<TOCodeTicketInfo>
) : RecyclerView.Adapter<QrCodeCheckInAdapter.ViewHolder>() {
    // Held weakly so the adapter does not keep the context alive; the !! below throws
    // NullPointerException if a bind happens after the context is collected.
    private val contextRef = WeakReference(context)
    // Keys are subTransactionId.toString(), so tickets sharing an id collapse to one entry, the
    // later one in checkInList winning at seeding.
    private val selectedList: HashMap<String, TOCodeTicketInfo>
    // Rows come in fixed order: invoice, ticket code, check-in status, name and contact when not
    // blank, six passenger rows for companies 5877 and 5881, then seat for company 304. A
    // non-blank name and contact with company 5877 gives eleven rows.
    private fun constructTableRowsContent(tOCodeTicketInfo: TOCodeTicketInfo): List<TableRow> {
        val listOfRows: MutableList<TableRow> = ArrayList()
        var contextRefTemp = contextRef.get()!!

        var currentParent: TableRow =
            createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.Invoice), 0, 8, tOCodeTicketInfo.invoiceNum, contextRefTemp)
        listOfRows.add(currentParent)
        // A null ticketCode shows as an empty value instead of dropping the row.
        currentParent = createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.ticketCode), 0, 8, tOCodeTicketInfo.ticketCode?:"", contextRefTemp)
        listOfRows.add(currentParent)

        // Uses the overload that also takes a colour: attendanceStatus 1 shows yes with
        // error_stroke_color, any other value shows no with success_stroke_color.
        listOfRows.add(
            createSingleRowConfirmTicket2(
                contextRefTemp,
                contextRefTemp.getString(R.string.checkIn),
                contextRefTemp.getString(if(tOCodeTicketInfo.attendanceStatus == 1) R.string.yes else R.string.no),
                true,
                if(tOCodeTicketInfo.attendanceStatus == 1) contextRefTemp.getColor(R.color.error_stroke_color) else contextRefTemp.getColor(
                    R.color.success_stroke_color
                )
            )
        )

        // isNotBlank also skips whitespace-only values, so such rows are left out rather than
        // shown empty.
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

        // Extra passenger details for companies 5877 and 5881
        if (getLoginUser(contextRefTemp).companyId == 5877 || getLoginUser(contextRefTemp).companyId == 5881) {
            // Six rows follow in fixed order, each taken straight from the ticket with no blank
            // check, so empty fields still get a row.
            currentParent = createSingleRowConfirmTicket2(
                contextRefTemp.getString(R.string.nationality),
                0,
                12,
                tOCodeTicketInfo.customerNationality,
                contextRefTemp
            )
            listOfRows.add(currentParent)
            currentParent = createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.passport), 0, 12, tOCodeTicketInfo.customerPassport, contextRefTemp)
            listOfRows.add(currentParent)
            currentParent = createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.NRIC), 0, 12, tOCodeTicketInfo.customerNRIC, contextRefTemp)
            listOfRows.add(currentParent)
            currentParent = createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.coachCode), 0, 12, tOCodeTicketInfo.coachCode, contextRefTemp)
            listOfRows.add(currentParent)
            currentParent = createSingleRowConfirmTicket2(contextRefTemp.getString(R.string.seat), 0, 12, tOCodeTicketInfo.seatNumber, contextRefTemp)
            listOfRows.add(currentParent)
            // The departure time is formatted through formatString with the pattern dd/MM/yyyy
            // HH:mm.
            currentParent =
                createSingleRowConfirmTicket2(
                    contextRefTemp.getString(R.string.departDate),
                    0,
                    12,
                    tOCodeTicketInfo.departureDateTime.formatString("dd/MM/yyyy HH:mm"),
                    contextRefTemp
                )


            listOfRows.add(currentParent)
        }

        // Checked separately from the branch above; since 304 differs from both ids there, each
        // company gets at most one seat row.
        if (getLoginUser(contextRefTemp).companyId == 304) {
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
    // HashMap iteration.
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

        // Only attendanceStatus decides locking: a checked-in ticket gets a disabled checkbox and
        // no click handler, and since the seed also leaves it out, it never appears in
        // getSelectedCheckInList.
        if(item.attendanceStatus == 1) {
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
