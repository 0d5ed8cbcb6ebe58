/*
 * Shows a meal receipt as a printable ticket in a dialog fragment, either as plain text or as a
 * bitmap, and lets the user print it. The ticket lines are handed in through setParaPrintText
 * before the view exists and kept in printTextList. They are passed to the embedded
 * printer-connection view once onViewCreated runs. That view calls back through a
 * ConnectPrinterListener to swap between the image and text layouts. onPause disconnects any open
 * P25 connector held by that view's presenter.
 */
package com.zennetro.eima.main

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.custom.ConnectPrinterListener
import com.zennetro.eima.custom.ConnectPrinterPresenter
import com.zennetro.eima.custom.p25.P25ConnectionException
import com.zennetro.eima.data.TOPrintText
import com.zennetro.eima.databinding.FragmentPrintticketBinding
import com.zennetro.eima.iclass.view.PrintTicketView
import com.zennetro.eima.util.*

class MealReceiptFragment : MvpKtDialogFragment<MealReceiptPresenter>(), PrintTicketView {
    lateinit var bindingMealReceipt : FragmentPrintticketBinding
    override fun createPresenter(): MealReceiptPresenter = MealReceiptPresenter(this, context!!)
    // Starts empty, so if setParaPrintText is never called the printer view receives an empty list
    // in onViewCreated.
    private var printTextList: List<TOPrintText> = arrayListOf()

    private fun setPrintText(printTextList: List<TOPrintText>) {
        bindingMealReceipt.viewConnectPrinter.setPrintText(printTextList)
    }

    // Wifi mode hides both the image preview and the device picker, leaving only the print button
    // visible.
    override fun setToWifiPrinterMode() {
        bindingMealReceipt.viewImagePrint.visibility = View.GONE
        bindingMealReceipt.viewConnectPrinter.visibility = View.GONE
        bindingMealReceipt.viewPrintBtn.visibility = View.VISIBLE
    }

    fun showInternetErrDialog() {
        showInternetErrDialog(this)
    }
    fun showNoInternetErrDialog() {
        showNoInternetErrDialog(this)
    }

    fun showSelectDeviceView() {
        bindingMealReceipt.viewConnectPrinter.visibility = View.VISIBLE
    }

    fun hideSelectDeviceView() {
        bindingMealReceipt.viewConnectPrinter.visibility = View.GONE
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is lateinit, so it must be assigned here before onViewCreated, onPause or
        // any visibility helper reads bindingMealReceipt.
        bindingMealReceipt = FragmentPrintticketBinding.inflate(inflater, container)
        return bindingMealReceipt.root
    }

    override fun onPause() {
        super.onPause()
        // Releases the printer connection whenever the fragment leaves the foreground; a
        // disconnect failure is only logged, so onPause still completes.
        val presenter: ConnectPrinterPresenter = bindingMealReceipt.viewConnectPrinter.presenter
        val connector = presenter._p25Connector
        if (connector != null) {
            try {
                connector.disconnect()
            } catch (e: P25ConnectionException) {
                e.printStackTrace()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingMealReceipt.viewPrintBtn.setOnClickListener {
            bindingMealReceipt.viewConnectPrinter.print()
        }
        // The listener is installed before the print text is handed over, so callbacks made while
        // that text is handled can already reach this fragment.
        bindingMealReceipt.viewConnectPrinter.connectPrinterListener = object:
            ConnectPrinterListener {
            override fun switchToImageTicket(bitmap: Bitmap?) {
                _switchToImageTicket(bitmap)
            }

            override fun switchToTextTicket() {
                _switchToTextTicket()
            }
            override fun setPrintText(text: CharSequence) {
                bindingMealReceipt.viewPrintText.text = text
            }
        }
        setPrintText(printTextList)
    }

    private fun _switchToImageTicket(bitmap: Bitmap?) {
        // A null bitmap leaves the current layout unchanged rather than hiding the text view.
        if(bitmap != null) {
            bindingMealReceipt.viewImagePrint.setImageBitmap(bitmap)
            bindingMealReceipt.viewImagePrint.visibility = View.VISIBLE
            bindingMealReceipt.viewPrintText.visibility = View.GONE
            // The preview height is the bitmap height plus 100 pixels, so a 600 px bitmap gets a
            // 700 px ImageView; requestLayout applies the changed params.
            bindingMealReceipt.viewImagePrint.layoutParams.height = bitmap.height+100
            bindingMealReceipt.viewImagePrint.requestLayout()
        }
    }

    private fun _switchToTextTicket() {
        bindingMealReceipt.viewImagePrint.visibility = View.GONE
        bindingMealReceipt.viewPrintText.visibility = View.VISIBLE
    }

    fun testImageText(bitmap: Bitmap) {
        bindingMealReceipt.viewImagePrint.setImageBitmap(bitmap)
    }

    // Must be called before the view is created, because the list is only forwarded to the printer
    // view in onViewCreated.
    fun setParaPrintText(printTextList: List<TOPrintText>) {
        this.printTextList = printTextList
    }



}
