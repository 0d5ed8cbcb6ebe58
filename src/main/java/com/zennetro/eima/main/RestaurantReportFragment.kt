/*
 * Collects the search for a restaurant meal report: a start date, an end date and a restaurant
 * chosen from a list the presenter loads when the view is created. The choices are stored on the
 * presenter. Search runs only when all three are set. When retrieval succeeds, a non-null
 * EbPara.tempMealReport opens MealReportActivity; a null one shows a no-record message.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.databinding.FragmentRestaurantReportSearchBinding
import com.zennetro.eima.iclass.view.RestaurantReportView
import com.zennetro.eima.util.EbPara
import org.jetbrains.anko.startActivity
import java.util.GregorianCalendar

class RestaurantReportFragment
  : MvpKtDialogFragment<RestaurantReportPresenter>(),
    RestaurantReportView {

  override fun createPresenter(): RestaurantReportPresenter {
    return RestaurantReportPresenter(this)
  }

  lateinit var binding: FragmentRestaurantReportSearchBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // attachToParent is false because the fragment returns the root itself.
    binding = FragmentRestaurantReportSearchBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The list is requested at once; the restaurant picker ignores taps until it is filled.
    presenter.getRestaurantList(requireContext())

    binding.viewStartDate.editText!!.setOnClickListener {
      // The picked day is stored as midnight in the default time zone, with the month as given by
      // the picker.
      openDateDialog(binding.viewStartDate.editText!!) { year, month, day ->
        presenter.startDate = GregorianCalendar(year, month, day).time
      }
    }

    binding.viewEndDate.editText!!.setOnClickListener {
      openDateDialog(binding.viewEndDate.editText!!) { year, month, day ->
        presenter.endDate = GregorianCalendar(year, month, day).time
      }
    }

    // The presenter's restaurant index is 1-based; 0 means none chosen yet.
    binding.viewRestaurantList.editText!!.setOnClickListener {
      // With no restaurants loaded yet, a tap does nothing.
      if (presenter.restaurantList.isNotEmpty()) {
        MaterialDialog(requireContext()).show {
          // With nothing chosen, the initial selection is -1, so no item is preselected.
          listItemsSingleChoice(
            items = presenter.restaurantList.map { item -> item.restaurantName },
            initialSelection = presenter.selectedRestaurantIndex - 1,
            selection = ManifestFragmentLambda3(this@RestaurantReportFragment, it, 6) as (MaterialDialog, Int, CharSequence) -> Unit
          )
        }
      }
    }

    binding.viewSearchBtn.setOnClickListener {
      // Example: both dates set but index 0 gives the fill-in-all error and no request.
      if (presenter.startDate != null && presenter.endDate != null && presenter.selectedRestaurantIndex > 0) {
        presenter.retrieveRestaurantMealReport()
      } else {
        showErrorDialog(R.string.Error, R.string.PleaseFillInAll)
      }
    }
  }

  override fun onSuccessRetrieveReport() {
    if (EbPara.tempMealReport != null) {
      activity?.startActivity<MealReportActivity>()
    } else {
      showErrorDialog("", getString(R.string.noRecordFond))
    }
  }

  companion object {
    @JvmStatic
    fun onDialogItemSelected(fragment: RestaurantReportFragment, editText: View, dialog: MaterialDialog, index: Int, text: String) {
      fragment.presenter.selectedRestaurantIndex = index + 1
      (editText as AppCompatEditText).setText(text)
    }
  }
}
