/*
 * Shows parcels as cards in a RecyclerView, each card holding a table of label and value rows and
 * a checkbox, and keeps the set of parcels chosen for check-in. The selection is a map keyed by
 * parcelDetailID as a string. It is filled once, when the adapter is built, with every parcel
 * whose status is not 2, so all selectable parcels start out checked. Tapping a card adds or
 * removes its entry and sets the checkbox to match. Callers read the final choice through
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
import com.zennetro.eima.data.TOParcelDetails
import com.zennetro.eima.databinding.ItemCheckInTicketBinding

import java.lang.ref.WeakReference
import com.zennetro.eima.util.*

class QrCodeCheckInParcelAdapter(context: Context,
                                 private var checkInList: List<TOParcelDetails>):
            RecyclerView.Adapter<QrCodeCheckInParcelAdapter.ViewHolder>() {

    // Held weakly so the adapter does not keep the context alive; each bind needs it to read
    // string resources.
    private val contextRef = WeakReference(context)
    // Runs after checkInList is set by the constructor. Parcels sharing a parcelDetailID collapse
    // into one entry, and the later one in the list wins.
    private val selectedList = getCheckInList(false)

    // true: parcels with status 2; false: all other parcels
    private fun getCheckInList(isSuccess: Boolean):HashMap<String,TOParcelDetails>{
        val checkInList = HashMap<String,TOParcelDetails>()
        for ( i in this.checkInList){
            if(i.parcelStatusID == 2 && isSuccess){
                checkInList[i.parcelDetailID.toString()] = i
            } else if (i.parcelStatusID != 2 && !isSuccess){
                checkInList[i.parcelDetailID.toString()] = i
            }
        }
        return checkInList
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(ItemCheckInTicketBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val item = checkInList[i]
        val contentList = constructTableRowsContent(item)
        // Holders are recycled, so without clearing, rows from an earlier parcel would pile up
        // under the new ones.
        holder.viewTableLayout.removeAllViews()
        for (row in contentList){
            holder.viewTableLayout.addView(row)
        }
        // Parcels with status 2 cannot be selected
        if(item.parcelStatusID == 2){
            holder.viewCheckbox.isEnabled = false
            // Drops a toggle listener left on this recycled holder by a selectable parcel.
            holder.viewContainer.setOnClickListener(null)
        } else {
            val getID = item.parcelDetailID.toString()
            val checkBoolean = selectedList.containsKey(getID)
            // The checkbox is set from the map rather than from view state, so a choice survives
            // scrolling and recycling.
            holder.viewCheckbox.isChecked = checkBoolean
            holder.viewCheckbox.isEnabled = true
            holder.viewContainer.setOnClickListener{
                // Checks the map when the tap happens, so it reacts to the current selection, not
                // to the state at bind time.
                if(selectedList.containsKey(getID)){
                    holder.viewCheckbox.isChecked = false
                    selectedList.remove(getID)
                } else {
                    holder.viewCheckbox.isChecked = true
                    selectedList[getID] = item
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return checkInList.size
    }

    private fun constructTableRowsContent(data: TOParcelDetails):List<TableRow>{
        val contentList = ArrayList<TableRow>()
        // Requires the context to still be reachable while binding; the !! throws if it has been
        // collected.
        val context = contextRef.get()!!
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.collectionNumber),0,data.receiptNumber,context))
        // A null sender name is shown as an empty value.
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.sender),0,data.fromName ?:"",context))
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.senderContact),0,data.fromTelephone,context))
        // Blank recipient fields are left out, so a card has 11 rows with both recipient values
        // and 9 with neither.
        if(data.toName.isNotBlank()){
            contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.recipient),0,data.toName,context))
        }
        if(data.toTelephone.isNotBlank()){
            contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.recipientContact),0,data.toTelephone,context))
        }
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.parcelType),0,data.typeOfParcel,context))
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.quantity),0,"${data.quantity}",context))
        // A value of true for needTransit is shown as the yes string.
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.transit),0,context.getString(if(data.needTransit){R.string.yes}else{R.string.no}),context))
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.destination),0,data.destinationSubplaceName,context))
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.status),0,data.parcelStatusName,context))
        // Shows the logged-in user's login ID, not a field of the parcel, so every card shows the
        // same value.
        contentList.add(createSingleRowConfirmTicket2(context.getString(R.string.lastCheckedBy),0,getLoginUser(context).loginId,context))

        return contentList
    }

    // Returns a new list, so later toggles do not change it. Its order follows the HashMap, not
    // the adapter order.
    fun getSelectedCheckInList() = selectedList.values.toList()

    // Looks up the card container, checkbox and table once per holder for reuse on every bind.
    class ViewHolder(val binding: ItemCheckInTicketBinding): RecyclerView.ViewHolder(binding.root){
        val viewContainer: ConstraintLayout = binding.viewItemContainer
        val viewCheckbox: AppCompatCheckBox = binding.viewCheckbox
        val viewTableLayout: TableLayout = binding.viewTableLayout
    }
}
