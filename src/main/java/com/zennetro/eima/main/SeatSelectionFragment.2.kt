package com.zennetro.eima.main

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.EimaApp
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.container.TOExtraPrice
import com.zennetro.eima.iclass.view.SeatSelectionView
import com.zennetro.eima.util.EbPara
import java.time.LocalDate
import java.time.Period
import kotlin.math.nationalityList
import kotlin.math.showNationalityDialog
import okio._Util

/**
 * Dialog fragment for one passenger's seat booking. The visible fields depend on the logged-in
 * user's company id, checked against the EbPara groups. priceTypeIndex holds the last price type
 * picked in its dialog.
 */
class SeatSelectionFragment : MvpKtDialogFragment<SeatSelectionPresenter>(), SeatSelectionView {

  private var priceTypeIndex: Int = 0


  @SuppressLint("SetTextI18n", "CheckResult")
  private fun loadSeatLayout() {

    val appContext = EimaApp.context
    val companyId = _Util.getLoginUser(requireContext()).companyId
      // Only company 304 keeps the drop-off text at this point. The ENABLE_PICKUP_DROPOFF check
      // further down can show it again for other companies.
      if (companyId != 304) bindingSeatSelection.viewDropOffDescText.visibility = View.GONE

    if (EbPara.BaliGroups.contains(companyId)) {
      bindingSeatSelection.viewPassengerInfantName.visibility = View.VISIBLE
    } else {
      bindingSeatSelection.viewPassengerInfantName.visibility = View.GONE
    }

    // Company 3798 never shows the price type field, even when extra prices exist.
    if(companyId!=3798){
    val extras = presenter.getExtrasPrices(requireContext())
      if(!extras.isNullOrEmpty()) {

        bindingSeatSelection.viewPriceType.visibility = View.VISIBLE

        bindingSeatSelection.viewCsdText.visibility = View.GONE

        bindingSeatSelection.viewReserveTicket.visibility = View.GONE

        bindingSeatSelection.viewPurchaseReserveTicket.visibility = View.GONE

        bindingSeatSelection.viewTransferSeat.visibility = View.GONE

        val priceTypeValue: TextView = bindingSeatSelection.viewPriceType.editText!!
        // Only reached when extras is non-empty, so index 0 always exists.
        priceTypeValue.text = extras[0].name
        bindingSeatSelection.viewPriceType.editText!!.setOnClickListener {
          showPriceTypeDialog(this@SeatSelectionFragment, extras, it)
        }
      }else{

        bindingSeatSelection.viewPriceType.visibility = View.GONE
      }


    }else{

      bindingSeatSelection.viewPriceType.visibility = View.GONE
    }

    // Requer passaporte
    if (EbPara.cidsRequiredPassport.contains(companyId)) {

      // Bali group companies that require a passport show the NRIC field instead. The radio
      // listener later switches this per domestic or foreign choice.
      if (EbPara.BaliGroups.contains(companyId)) {

        // Grupo Bali: esconder o passaporte e mostrar o NRIC
        bindingSeatSelection.viewPassengerPassport.visibility = View.GONE
        bindingSeatSelection.viewPassengerNRIC.visibility = View.VISIBLE
      } else {

        bindingSeatSelection.viewPassengerPassport.visibility = View.VISIBLE
        bindingSeatSelection.viewPassengerNRIC.visibility = View.GONE
      }
    } else {

      bindingSeatSelection.viewPassengerPassport.visibility = View.GONE

      // Requer NRIC
      if (EbPara.cidsRequiredNRIC.contains(companyId)) {

        // NRIC com o rótulo KTP
        bindingSeatSelection.viewPassengerNRIC.visibility = View.VISIBLE
        // Companies that need NRIC but not a passport see this field labelled KTP.
        bindingSeatSelection.viewPassengerNRIC.hint = "KTP"
      } else {

        bindingSeatSelection.viewPassengerNRIC.visibility = View.GONE
      }
    }

    // Categoria doméstica/estrangeira (somente grupo Samarinda)
    if (EbPara.SamarindaGroup.contains(companyId)) {

      // Choosing a country through onNationalitySelected checks a radio button, which fires this
      // listener too. The domestic branch then resets the nationality to the first country, and
      // the foreigner branch may overwrite an "id" tag.
      bindingSeatSelection.viewRadioForeigner.setOnCheckedChangeListener { _, checkedId ->

        if (checkedId == R.id.radioDomestic) {
          // Doméstico: primeiro país da lista, NRIC/KTP

          if (EbPara.NameOnlyAndNationalityConfig.contains(companyId)) {

            val firstCountry = nationalityList[0]
            bindingSeatSelection.viewPassengerNationality.editText!!.setText(firstCountry.countryName)

            // Código ISO salvo como tag
            bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, firstCountry.countryIsoCode)

            if (EbPara.BaliGroups.contains(companyId)) {
              // Doméstico no grupo Bali: NRIC em vez de passaporte
              bindingSeatSelection.viewPassengerPassport.visibility = View.GONE
              bindingSeatSelection.viewPassengerNRIC.visibility = View.VISIBLE
            }
          } else {

            bindingSeatSelection.viewPassengerNRIC.hint = "KTP"
          }

        } else if (checkedId == R.id.radioForeigner) {
          // Estrangeiro: mostrar passaporte

          if (EbPara.NameOnlyAndNationalityConfig.contains(companyId)) {

            // O grupo Bali: doméstico mostra o NRIC, estrangeiro mostra o passaporte
            if (EbPara.BaliGroups.contains(companyId)) {
              bindingSeatSelection.viewPassengerPassport.visibility = View.VISIBLE
              bindingSeatSelection.viewPassengerNRIC.visibility = View.GONE
            }

            // Se a nacionalidade ainda é "id", trocar para o segundo país da lista
            if (bindingSeatSelection.viewPassengerNationality.editText!!.getTag(R.id.tag_key).toString() == "id") {
              val secondCountry = nationalityList[1]
              bindingSeatSelection.viewPassengerNationality.editText!!.setText(secondCountry.countryName)
              bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, secondCountry.countryIsoCode)
            }
          } else {

            bindingSeatSelection.viewPassengerNRIC.hint=requireContext().getString(R.string.passport)

          }
        }
      }

      bindingSeatSelection.viewCategoryText.visibility=View.VISIBLE
      bindingSeatSelection.viewRadioForeigner.visibility=View.VISIBLE
      // Por padrão, selecionar doméstico
      bindingSeatSelection.radioDomestic.isChecked=true
    }

    // Campo de nacionalidade
    if (EbPara.NameOnlyAndNationalityConfig.contains(companyId)) {

      bindingSeatSelection.viewPassengerNationality.visibility = View.VISIBLE

      // Nacionalidade padrão: primeiro país da lista, com o código ISO como tag
      bindingSeatSelection.viewPassengerNationality.editText!!.setOnClickListener { onNationalityClick(this@SeatSelectionFragment, it) }
      val firstNationality = nationalityList[0]
      bindingSeatSelection.viewPassengerNationality.editText!!.setText(firstNationality.countryName)
      bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, firstNationality.countryIsoCode)
    } else {

      // Se a configuração do grupo não for, ele não estará visível
      bindingSeatSelection.viewPassengerNationality.visibility = View.GONE
    }

    // Exibir coluna data de nascimento de acordo com a configuração da empresa

    if (EbPara.cidsRequiredDOB.contains(companyId)) {

      bindingSeatSelection.viewPassengerDOB.visibility = View.VISIBLE

      bindingSeatSelection.viewPassengerDOBText.editText!!.setOnClickListener { onDobClick(this@SeatSelectionFragment, it) }
    } else {

      bindingSeatSelection.viewPassengerDOB.visibility = View.GONE
    }

    // página pax type - grupo Samarinda
    if (EbPara.SamarindaGroup.contains(companyId)) {

      bindingSeatSelection.viewPassengerType.visibility = View.VISIBLE

      // These lowercase values are the options passed to the listener, while the field starts with
      // the display text "Adult".
      val paxTypeList = arrayListOf("adult", "child", "infant")

      bindingSeatSelection.viewPassengerType.editText!!.setText("Adult")

      val viewPassengerType = bindingSeatSelection.viewPassengerType

      bindingSeatSelection.viewPassengerType.editText!!.setOnClickListener(PassengerTypeClickListener(this@SeatSelectionFragment, paxTypeList, viewPassengerType, 6))
    } else {

      bindingSeatSelection.viewPassengerType.visibility = View.GONE
    }

    bindingSeatSelection.viewLegendSeat.setOnClickListener(SeatSelectionClickListener(2, this@SeatSelectionFragment))

    if (companyId == 304) {

      bindingSeatSelection.viewBookingList.visibility = View.VISIBLE
      bindingSeatSelection.viewBookingList.setOnClickListener(SeatSelectionClickListener(3, this@SeatSelectionFragment))
    } else {

      bindingSeatSelection.viewBookingList.visibility = View.GONE
    }

    val ebPreference = requireContext().getSharedPreferences("eb_android", Context.MODE_PRIVATE)

    // Reads the company id stored in preferences, not the logged-in user's id used elsewhere in
    // this method. -1 means none has been stored.
    val committedCompanyId = ebPreference.getInt("sp_company", -1)

    if (committedCompanyId == 304) {

      bindingSeatSelection.viewCsdText.visibility = View.GONE
    } else if (EbPara.SamarindaGroup.contains(_Util.getLoginUser(requireContext()).companyId))  {
     bindingSeatSelection.viewCsdText.visibility = View.GONE
    }

    // Gênero
    var cidRequireGender = EbPara.cidRequireGender
    if (!cidRequireGender.contains(_Util.getLoginUser(requireContext()).companyId)) {
      // 1359, 917 and 6055 always show the gender choice, even when they are not in
      // cidRequireGender.
      if (companyId != 1359 && companyId != 917 && companyId != 6055) {
        bindingSeatSelection.viewRadioGender.visibility = View.GONE
        bindingSeatSelection.viewGenderText.visibility = View.GONE
      }
    }

    // Empresas sem a opção de gênero não especificado: masculino por padrão
    if (companyId == 1359 || companyId == 917 || companyId == 6055) {

      bindingSeatSelection.radioUnspecified.visibility = View.GONE
      bindingSeatSelection.radioMale.isChecked=true
    }

    var cidRequireTxReference = EbPara.cidRequireTxReference
    if (!cidRequireTxReference.contains(_Util.getLoginUser(requireContext()).companyId)) {

      // The field is cleared as well as hidden, so a companies without references never submit a
      // leftover value.
      bindingSeatSelection.viewPassengerTicketReference.editText?.setText("")
      bindingSeatSelection.viewPassengerTicketReference.visibility = View.GONE
    }

    var seatFeaturePrices = presenter.seatFeaturePrices

    if (seatFeaturePrices.isNotEmpty()) {

      bindingSeatSelection.viewLegendSeatPrice.visibility = View.VISIBLE
      bindingSeatSelection.viewLegendSeatPrice.setOnClickListener(FragmentClickListener(seatFeaturePrices, this@SeatSelectionFragment, 14))
    } else {

      bindingSeatSelection.viewLegendSeatPrice.visibility = View.GONE
    }
    // Overwritten straight away by the empty or non-empty branch below.
    bindingSeatSelection.viewDiscount.visibility = View.VISIBLE
    var coachCounterDiscounts = presenter.coachCounterDiscounts
    if (coachCounterDiscounts.isEmpty()) {
      bindingSeatSelection.viewDiscount.visibility = View.GONE    }
    else{
      bindingSeatSelection.viewDiscount.visibility = View.VISIBLE
      var defaultDiscount = EbPara.defaultDiscount
      if (defaultDiscount.contains(_Util.getLoginUser(context!!).userId)) {
        // Users listed in defaultDiscount start on the second discount, so coachCounterDiscounts
        // needs at least two entries for them. Everyone else starts on the first.
        bindingSeatSelection.viewDiscount.editText!!.setText(coachCounterDiscounts[1])

      } else {
        bindingSeatSelection.viewDiscount.editText!!.setText(coachCounterDiscounts[0])

      }
      bindingSeatSelection.viewDiscount.editText!!.setOnClickListener(
      DiscountClickListener(this@SeatSelectionFragment, 1,0,bindingSeatSelection.viewDiscountReason, 5))
    }

    if (EbPara.ENABLE_PICKUP_DROPOFF
        .contains(companyId)) {
      bindingSeatSelection.viewPickupDescText.visibility = View.VISIBLE
      bindingSeatSelection.viewDropOffDescText.visibility = View.VISIBLE
      // Pickup and drop-off text replace the CSD text. This runs after the earlier CSD checks, so
      // for these companies it wins over them.
      bindingSeatSelection.viewCsdText.visibility = View.GONE
    } else {
      bindingSeatSelection.viewPickupDescText.visibility = View.GONE
    }


    if (companyId == 6055) {
      bindingSeatSelection.viewInformationText.visibility = View.VISIBLE
      // For company 6055 the pickup and drop-off text is filled from the schedule's sub-place and
      // place names, then made non-focusable so it cannot be typed over. coachSchedule must be set
      // before this method runs.
      bindingSeatSelection.viewPickupDescText.editText?.setText(presenter.coachSchedule!!.fromSubPlaceName + ", " + presenter.coachSchedule!!.fromPlaceName)
      bindingSeatSelection.viewDropOffDescText.editText?.setText(presenter.coachSchedule!!.toSubPlaceName + ", " + presenter.coachSchedule!!.toPlaceName)
      bindingSeatSelection.viewPickupDescText.editText?.setFocusable(false)
      bindingSeatSelection.viewDropOffDescText.editText?.setFocusable(false)
    }

  }

    companion object {

        /** Diálogo de escolha do tipo de preço */
        private fun showPriceTypeDialog(
            fragment: SeatSelectionFragment,
            list: List<TOExtraPrice>?,
            view: View
        ) {

            val context = fragment.requireContext()
            val dialog = MaterialDialog(context)

            val safeList = list ?: emptyList()

            val items = safeList.map { it.displayInfo() }

            // initialSelection reuses the previous choice, so reopening the dialog highlights the
            // last price type picked. Its first value is 0, matching extras[0], which is written
            // into the field.
            dialog.listItemsSingleChoice(
                items = items,
                initialSelection = fragment.priceTypeIndex,
                selection = { selectedDialog, index, text ->
                    onPriceTypeSelected(fragment, view, list, selectedDialog, index, text.toString())
                },
            )

            dialog.show()
        }

        /** Guarda o tipo de preço escolhido e mostra o nome no campo */
        private fun onPriceTypeSelected(
            fragment: SeatSelectionFragment,
            view: View,
            list: List<TOExtraPrice>?,
            dialog: MaterialDialog,
            index: Int,
            text: String
        ) {
            fragment.priceTypeIndex = index
            val textView = view as AppCompatEditText
            val safeList = list ?: emptyList()

            val items = safeList.map { it.name }
            // Rebuilding the list of names lets the index match the dialog rows, since both come
            // from the same list in the same order. A null list gives an empty list here, so any
            // index would throw.
            textView.setText(items[index])
        }

        /** Clique no campo de nacionalidade: abre o diálogo de países */
        private fun onNationalityClick(fragment: SeatSelectionFragment, view: View) {
            val nationalityTextViewValue = fragment.bindingSeatSelection.viewPassengerNationality.editText!!.getTag(R.id.tag_key).toString()
            // Read but not passed on. The dialog gets only the current ISO tag and a callback.
            val companyId = EbPara.companyId
            showNationalityDialog(
                    nationalityTextViewValue,
                    fragment.requireContext(),
                    { index, countryName, countryCode -> onNationalitySelected(fragment, index, countryName, countryCode) }
            )
        }

        /** País escolhido no diálogo de nacionalidade */
        private fun onNationalitySelected(
            fragment: SeatSelectionFragment,
            index: Int,
            displayString: String,
            objectString: String
        ) {
            // Atualizar a nacionalidade do passageiro
            fragment.bindingSeatSelection.viewPassengerNationality.editText!!.setText(displayString)
            fragment.bindingSeatSelection.viewPassengerNationality.editText!!.setTag(R.id.tag_key, objectString)

            // Índice 0 marca doméstico, os demais estrangeiro
            if (index == 0) {
                fragment.bindingSeatSelection.radioDomestic.isChecked = true
            } else {
                fragment.bindingSeatSelection.radioForeigner.isChecked = true
            }
        }

        /** Clique na data de nascimento: abre o diálogo de data */
        private fun onDobClick(fragment: SeatSelectionFragment, view: View) {
            val dobEditText = fragment.bindingSeatSelection.viewPassengerDOBText.editText!!
            fragment.openDateDialog(
                    dobEditText,
                    false,
                    false
            ) { years, month, day -> onDateSelected(fragment, years, month, day) }
        }

        /** Calcula e mostra a idade a partir da data de nascimento */
        private fun onDateSelected(fragment: SeatSelectionFragment, years: Int, month: Int, day: Int) {
            // month is passed straight to LocalDate.of, which takes 1 to 12. The callback must
            // therefore hand over a 1-based month, or the date is one month off and December
            // throws.
            val dob = LocalDate.of(years, month, day)
            val today = LocalDate.now()
            // Counts completed years only. A birth date of 2000-06-15 gives 23 on 2024-06-14 and
            // 24 on 2024-06-15. A date after today gives a negative age.
            val ageValue = Period.between(dob, today).years

            // Muestra la edad calculada
            fragment.bindingSeatSelection.viewPassengerAge.editText!!.setText(ageValue.toString())
        }
    }
}
