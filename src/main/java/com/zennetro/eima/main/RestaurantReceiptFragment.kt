/*
 * Lets the user pick a schedule and a restaurant from single-choice dialogs, then searches for
 * that pair's meal receipt. The presenter loads both lists, holds the selected indices and runs
 * the search. Each field's click handler writes the chosen index back to the presenter. The search
 * button checks both indices before calling the presenter. The presenter reports back through
 * onSuccessRetrieveReceipt, which decides from the shared print text whether to open the report.
 */
package com.zennetro.eima.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TORestaurantItem
import com.zennetro.eima.databinding.FragmentRestaurantReceiptSearchBinding
import com.zennetro.eima.iclass.view.RestaurantReceiptView
import com.zennetro.eima.util.EbPara
import org.jetbrains.anko.startActivity

class RestaurantReceiptFragment
  : MvpKtDialogFragment<RestaurantReceiptPresenter>(),
    RestaurantReceiptView {

  override fun createPresenter(): RestaurantReceiptPresenter {
    return RestaurantReceiptPresenter(this)
  }

  lateinit var binding: FragmentRestaurantReceiptSearchBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = FragmentRestaurantReceiptSearchBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initComponents()
    initObservation()
  }

  private fun initComponents() {
    // Both lists are requested before the listeners are attached, and the click handlers below
    // force-unwrap the current list values.
    presenter.getScheduleList(context!!)
    presenter.getRestaurantList(context!!)

    binding.viewCoachCodeList.editText!!.setOnClickListener {
      // With an empty schedule list, a click does nothing; the dialog labels come from
      // constructScheduleWithTime, the same text written into the field on selection.
      if (presenter.scheduleList.value!!.isNotEmpty()) {
        MaterialDialog(context!!).show {
          var ary = presenter.scheduleList.value!!.map { schedule ->
            presenter.constructScheduleWithTime(schedule)
          }
          // Here `it` is the clicked edit text, so the chosen label goes straight into it, and the
          // stored index preselects that item the next time the dialog opens.
          listItemsSingleChoice(items = ary, initialSelection = presenter.selectedScheduleIndex) { dialog, index, text ->
            presenter.selectedScheduleIndex = index
            (it as AppCompatEditText).setText(presenter.constructScheduleWithTime(presenter.scheduleList.value!![index]))
          }
        }
      }
    }

    binding.viewRestaurantList.editText!!.setOnClickListener {
      if (presenter.restaurantList.value!!.isNotEmpty()) {
        MaterialDialog(context!!).show {
          var ary = ArrayList<String>()

          // The mapped names are cast to ArrayList to match the declared type of ary.
          ary = presenter.restaurantList.value!!.map { item ->
            item.restaurantName
          } as ArrayList<String>

          listItemsSingleChoice(items = ary, initialSelection = presenter.selectedRestaurantIndex) { dialog, index, text ->
            presenter.selectedRestaurantIndex = index
            (it as AppCompatEditText).setText(presenter.restaurantList.value!![index].restaurantName)
          }
        }
      }
    }

    binding.viewSearchBtn.setOnClickListener {
      // A negative index on either side counts as no choice, so an error dialog is shown instead
      // of a request.
      if (presenter.selectedRestaurantIndex >= 0 && presenter.selectedScheduleIndex >= 0) {
        presenter.retrieveRestaurantMealReceipt(context!!)
      } else {
        showErrorDialog("", context!!.getString(R.string.PleaseFillInAll))
      }
    }
  }

  private fun initObservation() {
    // When a non-empty restaurant list arrives, the first restaurant becomes the default choice,
    // so a search can run without opening the restaurant dialog.
    presenter.restaurantList.observe(
        this, Observer<List<TORestaurantItem>> { list ->
      if (list.isNotEmpty()) {
        presenter.selectedRestaurantIndex = 0
        binding.viewRestaurantList.editText!!.setText(list.first().restaurantName)
      }
    })
    presenter.restaurantList.observe(
        this, Observer<List<TORestaurantItem>> { list ->
      if (list.isNotEmpty()) {
        presenter.selectedRestaurantIndex = 0
        binding.viewRestaurantList.editText!!.setText(list.first().restaurantName)
      }
    })
  }

  override fun onSuccessRetrieveReceipt() {
    // The result is read from the shared EbPara.tempPrintText: empty text shows a no-record error;
    // otherwise MealReportActivity opens with type 1.
    if (EbPara.tempPrintText.isNotEmpty()) {
      activity?.startActivity<MealReportActivity>("type" to 1)
    } else {
      showErrorDialog("", context!!.getString(R.string.noRecordFond))
    }
  }
}
