/*
 * Shows a dialog for acting on a physical ticket: it inflates the layout, builds its view binding
 * by hand, and wires three buttons to the presenter. onCreateView must run before onViewCreated,
 * because it sets the lateinit binding that the click listeners read. Each button reads the
 * current ticket number and reason fields (and, for replace, the new number) when it is clicked,
 * then passes them to the presenter with a Context. createPresenter builds the presenter with this
 * fragment as its view.
 */
package com.zennetro.eima.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.databinding.FragmentReleasephysicalticketBinding
import com.zennetro.eima.iclass.view.ReleasePhysicalTicketView
import com.google.android.material.textfield.TextInputLayout

class ReleasePhysicalTicketFragment : MvpKtDialogFragment<ReleasePhysicalTicketPresenter>(), ReleasePhysicalTicketView{

  /**
   * Set only in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var bindingReleasePhysicalTicket : FragmentReleasephysicalticketBinding


  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val root = inflater.inflate(R.layout.fragment_releasephysicalticket, container, false)
    // Each lookup fails fast with a NullPointerException naming the missing ID, so a layout change
    // shows up at inflation time, not at the first click.
    val viewBtnDisablePhysical : AppCompatButton = ViewBindings.findChildViewById(root, R.id.viewBtnDisablePhysical) ?: throw missingView(root, R.id.viewBtnDisablePhysical)
    val viewBtnReleasePhysical : AppCompatButton = ViewBindings.findChildViewById(root, R.id.viewBtnReleasePhysical) ?: throw missingView(root, R.id.viewBtnReleasePhysical)
    val viewBtnReplacePhysical : AppCompatButton = ViewBindings.findChildViewById(root, R.id.viewBtnReplacePhysical) ?: throw missingView(root, R.id.viewBtnReplacePhysical)
    val viewNewPhysicalTicketNo : TextInputLayout = ViewBindings.findChildViewById(root, R.id.viewNewPhysicalTicketNo) ?: throw missingView(root, R.id.viewNewPhysicalTicketNo)
    val viewPhysicalTicketNo : TextInputLayout    = ViewBindings.findChildViewById(root, R.id.viewPhysicalTicketNo) ?: throw missingView(root, R.id.viewPhysicalTicketNo)
    val viewReason : TextInputLayout              = ViewBindings.findChildViewById(root, R.id.viewReason) ?: throw missingView(root, R.id.viewReason)

    // Assumes the layout's root element is a ConstraintLayout; any other root throws
    // ClassCastException here.
    val rootLayout = root as ConstraintLayout
    // Arguments are positional, so their order must match the binding constructor's parameter
    // order.
    bindingReleasePhysicalTicket = FragmentReleasephysicalticketBinding(rootLayout,
      viewBtnDisablePhysical,
      viewBtnReleasePhysical,
      viewBtnReplacePhysical,
      viewNewPhysicalTicketNo,
      viewPhysicalTicketNo,
      viewReason)

    return rootLayout
  }

  // Error raised when a required child view is absent from the inflated layout
  private fun missingView(root: View, id: Int): NullPointerException {
    // getResourceName gives the full package:type/entry name, which is easier to trace in a crash
    // log than a raw integer ID.
    return NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Only the release button hides the soft keyboard before calling the presenter.
    bindingReleasePhysicalTicket.viewBtnReleasePhysical.setOnClickListener { it ->

      val context = requireContext()
      // A failure while hiding the keyboard is printed and ignored, so the release request is
      // still sent.
      try {
        val imm = context.getSystemService(
          Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        imm.hideSoftInputFromWindow(it!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      } catch(e: java.lang.Exception) {
        e.printStackTrace()
      }

      // When the field has no EditText, the value becomes the string "null", not an empty string.
      val physicalTicketNo = bindingReleasePhysicalTicket.viewPhysicalTicketNo.editText?.text.toString()
      val reason           = bindingReleasePhysicalTicket.viewReason.editText?.text.toString()

      presenter.releasePhysicalTicket( physicalTicketNo, reason, requireContext() )
    }

    // Reads the field values at click time, so edits made after the view was created are included.
    bindingReleasePhysicalTicket.viewBtnReplacePhysical.setOnClickListener {

      val physicalTicketNo = bindingReleasePhysicalTicket.viewPhysicalTicketNo.editText?.text.toString()
      val newPhysicalTicketNo = bindingReleasePhysicalTicket.viewNewPhysicalTicketNo.editText?.text.toString()
      val reason           = bindingReleasePhysicalTicket.viewReason.editText?.text.toString()


      presenter.replacePhysicalTicket( physicalTicketNo, newPhysicalTicketNo, reason, requireContext() )
    }

    bindingReleasePhysicalTicket.viewBtnDisablePhysical.setOnClickListener {
      val physicalTicketNo = bindingReleasePhysicalTicket.viewPhysicalTicketNo.editText?.text.toString()
      val reason           = bindingReleasePhysicalTicket.viewReason.editText?.text.toString()

      presenter.disablePhysicalTicket( physicalTicketNo, reason, requireContext() )
    }

  }


  /**
   * The presenter is given this fragment as the ReleasePhysicalTicketView it reports back to.
   */
  override fun createPresenter(): ReleasePhysicalTicketPresenter {
    return ReleasePhysicalTicketPresenter(this)
  }

}
