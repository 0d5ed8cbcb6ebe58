/*
 * Shows a list of activation records in a RecyclerView, each row giving the code, status,
 * generation date and device ID, plus a button that copies the code to the clipboard. The list
 * reference is kept as given, so resetData empties the caller's own list, while updateData swaps
 * in a new list; both redraw every row. The clipboard service is looked up when a row view is
 * created, which happens before that row is bound and its copy listener attached.
 */
package com.zennetro.eima.main.GenerateActivationCode

import android.content.ClipData
import android.content.ClipboardManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zennetro.eima.data.TOActivation
import com.zennetro.eima.databinding.ItemActivationcodeBinding
import com.zennetro.eima.util.*

class GACAdapter(
    list: MutableList<TOActivation>?,
    private val presenter: GACPresenter
    ) :
    RecyclerView.Adapter<GACAdapter.ViewHolder>() {

    // Null until the first row view is created. If the service lookup gives null, a copy click
    // skips the clipboard but still shows the toast.
    private var myClipboard: ClipboardManager? = null
    private var activationCodes: MutableList<TOActivation>? = list

    // The list must be non-null here, because its size is forced with !!; a null list throws
    // instead of reporting zero rows.
    override fun getItemCount() = activationCodes?.size!!

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val activation = activationCodes?.get(i)

        holder.activationCodeView?.text = activation?.code
        // The status is shown after a bullet character, and a null record shows the text null.
        holder.statusView?.text = "\u2023 ${activation?.status}"
        holder.generateDateView?.text = activation?.generateDate
        holder.deviceIDView?.text = activation?.deviceID

        if (holder.copyCodeBtn != null) {
            holder.copyCodeBtn.setOnClickListener {
                // Copies the text currently in the code view rather than the record field, though
                // both come from activation.code at bind time.
                val clip: ClipData = ClipData.newPlainText("Activation Code", holder.activationCodeView.text)
                myClipboard?.setPrimaryClip(clip)
                    Toast.makeText(getContext(), "Activaction code ${activation?.code} copied", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun resetData(){
        // Clears in place, so the list object passed to the constructor or to updateData is
        // emptied as well.
        activationCodes?.clear()
        notifyDataSetChanged()
    }

    fun updateData(list: MutableList<TOActivation>){
        // Replaces the reference without copying, so later edits to the caller's list show up on
        // the next redraw.
        activationCodes = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): ViewHolder {
        myClipboard = ContextCompat.getSystemService(getContext(), ClipboardManager::class.java)

        val binding = ItemActivationcodeBinding.inflate(
            LayoutInflater.from(group.context),
            group,
            false
        )

        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemActivationcodeBinding) : RecyclerView.ViewHolder(binding.root) {
        val activationCodeView = binding.viewActivationCode
        val generateDateView = binding.viewGenerateDate
        val statusView = binding.viewStatus
        val deviceIDView = binding.viewdeviceID
        val copyCodeBtn = binding.viewCopyCodeBtn
    }

}
