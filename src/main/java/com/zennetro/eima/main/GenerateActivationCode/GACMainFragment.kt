/*
 * Lets a user pick a role and then a login ID from a list of users, generate an activation code
 * for that login ID after confirming, and see the activation codes that belong to it.
 * onViewCreated asks the presenter for all users, and updateUserList receives them. That call
 * builds the distinct roles, which in turn builds the login IDs for the first role and filters the
 * stored codes for the first login ID. Picking a date runs doFind, which asks the presenter for
 * codes for that date; updateGeneratedCodeList stores the result and filters it again by the
 * selected login ID. The role list, login ID list, both selection indexes, the stored code list
 * and the adapter are shared by all these steps, and onCreateView must run first so that the
 * binding and adapter exist.
 */
package com.zennetro.eima.main.GenerateActivationCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.zennetro.eima.R
import com.zennetro.eima.main.ManifestFragmentLambda3
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.data.TOActivation
import com.zennetro.eima.data.TOEimaUsers
import com.zennetro.eima.databinding.FragmentActivationcodeListBinding
import com.zennetro.eima.util.*
import java.util.Date

class GACMainFragment : MvpKtDialogFragment<GACPresenter>(), GACView {
    private lateinit var binding: FragmentActivationcodeListBinding
    /**
     * Index into loginIDList; it is set back to 0 each time loginIDList is rebuilt, so it points
     * into the new list.
     */
    private var selectedLoginIDIndex = 0
    private var selectedRoleIndex = 0
    private var roleList = listOf<String>()
    /**
     * Starts as the same empty list as roleList and is replaced in updateLoginIDListByRole.
     */
    private var loginIDList = roleList
    /**
     * Holds the whole list last received from the presenter; the adapter is only given the entries
     * for the selected login ID.
     */
    private var activationCodeList: List<TOActivation>? = ArrayList()
    private lateinit var _adapter: GACAdapter

    /**
     * Clears the adapter, parses the date field with the dd/MM/yyyy pattern and passes the date to
     * the presenter; if the text does not parse to a date, the presenter is not called.
     */
    private fun doFind() {
        showProgressDialog(R.string.LOADING)
        _adapter.resetData()
        val date = binding.viewSelectGenerateDate.editText!!.text.toString().toDate("dd/MM/yyyy")
        if(date != null){
            presenter.initView(context!!, date)
        }
    }

    private fun doGenerateCode(){
        // Returns without showing the dialog when the selected login ID is null or empty.
        if(loginIDList[selectedLoginIDIndex].isNullOrEmpty())
            return

        showWarningDialog(
            "",
            "You are process to generate activation code for login ID : ${loginIDList[selectedLoginIDIndex]}",
            false,
            confirmText = context!!.getString(R.string.generate),
            cancelText = context!!.getString(R.string.cancel),
            confirmClick = { dialog ->
                dialog.dismiss()
                presenter.generateActivationCode(context!!, loginIDList[selectedLoginIDIndex])
            },
            cancelClick = { dialog ->
                dialog.dismiss()
            }
        )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentActivationcodeListBinding.inflate(inflater, container, false)
        // The adapter starts with the initial empty code list, cast to a mutable list.
        _adapter = GACAdapter(activationCodeList as MutableList<TOActivation>?, presenter)
        return binding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showProgressDialog(R.string.LOADING)
        binding.viewSelectGenerateDate.editText?.setText(Date().formatString("dd/MM/yyyy"))
        binding.viewSelectGenerateDate.editText?.setOnClickListener {
            // After a date is picked in the dialog, doFind runs again with the new date.
            openDateDialog(binding.viewSelectGenerateDate.editText!!){ _, _, _ ->
                doFind()
            }
        }
        binding.viewGenerateCodeBtn.isEnabled = true
        binding.viewGenerateCodeBtn.setOnClickListener {
            doGenerateCode()
        }
        presenter.getAllUsers(context!!)
    }

    override fun updateUserList(userList: List<TOEimaUsers>?) {
        // updateRoleList also fills loginIDList and filters the codes, so both index lookups below
        // find filled lists.
        updateRoleList(userList!!)
        binding.viewSelectRole.editText?.setText(roleList[selectedRoleIndex])
        binding.viewSelectRole.editText!!.setOnClickListener {
            // The role picker only opens while the role field has text.
            if(binding.viewSelectRole.editText!!.text.isNullOrEmpty())
                return@setOnClickListener

            // With waitForPositiveButton set to false, a tap applies at once. It stores the index,
            // writes the role into the clicked view and rebuilds the login IDs, which resets the
            // login ID index to 0.
            MaterialDialog(context!!).show {
                listItemsSingleChoice(
                    items = roleList.toMutableList(),
                    initialSelection = selectedRoleIndex,
                    waitForPositiveButton = false,
                    selection = { _, selectedIndex, _ ->
                        selectedRoleIndex = selectedIndex
                        (it as AppCompatEditText).setText(roleList[selectedIndex])
                        updateLoginIDListByRole(role = roleList[selectedRoleIndex], userList = userList)
                    })
                title(R.string.rolesSelection)
            }
        }
        binding.viewSelectLoginID.editText?.setText(loginIDList[selectedLoginIDIndex])
        binding.viewSelectLoginID.editText!!.setOnClickListener {
            if(binding.viewSelectLoginID.editText!!.text.isNullOrEmpty())
                return@setOnClickListener

            MaterialDialog(context!!).show {
                listItemsSingleChoice(
                    items = loginIDList.toMutableList(),
                    initialSelection = selectedLoginIDIndex,
                    waitForPositiveButton = false,
                    selection = ManifestFragmentLambda3(this@GACMainFragment, it, 3) as (MaterialDialog, Int, CharSequence) -> Unit)
                title(R.string.loginIDSelection)
            }
        }
    }

    /**
     * Collects distinct, non-null roles in the order they first appear. For example, roles A, B,
     * A, null give [A, B]. The first role is then selected and its login IDs are built.
     */
    fun updateRoleList(userList: List<TOEimaUsers>){
        roleList = listOf()
        loginIDList = roleList
        selectedRoleIndex = 0
        val arraylist = ArrayList<String>()
        userList.forEach {
            // Each check scans the list built so far, so the time grows with the square of the
            // number of users.
            if(arraylist.count { _it ->  _it == it.role } == 0){
                it.role?.let { it1 -> arraylist.add(it1) }
            }
        }
        roleList = arraylist
        updateLoginIDListByRole(role = arraylist[selectedRoleIndex], userList = userList)
    }

    /**
     * Keeps the distinct, non-null login IDs of users whose role equals the given role. For
     * example, (A,u1), (B,u2), (A,u1), (A,u3) with role A give [u1, u3]. It then selects the first
     * ID, writes it to the field and filters the codes.
     */
    fun updateLoginIDListByRole(role: String, userList: List<TOEimaUsers>){
        val arraylist = ArrayList<String>()
        userList.forEach {
            if(role == it.role){
                if(arraylist.count { _it ->  _it == it.loginId } == 0){
                    it.loginId?.let { it1 -> arraylist.add(it1) }
                }
            }
        }
        loginIDList = arraylist
        selectedLoginIDIndex = 0
        binding.viewSelectLoginID.editText?.setText(loginIDList[selectedLoginIDIndex])
        updateActivationCodeByLoginID(loginIDList[selectedLoginIDIndex])
    }

    /**
     * A null or empty result shows the empty view and keeps the list stored before. The layout
     * manager and adapter are set again on every call.
     */
    override fun updateGeneratedCodeList(activationCodeList: List<TOActivation>?) {
        if(activationCodeList != null && activationCodeList.isNotEmpty()){
            binding.viewActivationEmptyResult.visibility = View.GONE
            binding.viewActivationCodeList.visibility = View.VISIBLE
            this.activationCodeList = activationCodeList
            updateActivationCodeByLoginID(loginIDList[selectedLoginIDIndex])
        }else{
            binding.viewActivationEmptyResult.visibility = View.VISIBLE
            binding.viewActivationCodeList.visibility = View.GONE
        }
        binding.viewActivationCodeList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.viewActivationCodeList.adapter = _adapter
    }

    fun updateActivationCodeByLoginID(loginID: String){
        // Matches on exact equality between each code's loginID and the given ID.
        val newList = activationCodeList?.filter { it.loginID == loginID }
        _adapter.updateData(newList as MutableList<TOActivation>)

        // Only the empty view is toggled here; the list's own visibility is set in
        // updateGeneratedCodeList.
        if(newList.isEmpty()){
            binding.viewActivationEmptyResult.visibility = View.VISIBLE
        }else {
            binding.viewActivationEmptyResult.visibility = View.GONE
        }
    }

    override fun createPresenter(): GACPresenter {
        return GACPresenter(this)
    }

    companion object {
        @JvmStatic
        fun onDialogItemSelected(fragment: GACMainFragment, it: View, dialog: MaterialDialog, selectedIndex: Int, text: String) = with(fragment) {
                        selectedLoginIDIndex = selectedIndex
                        (it as AppCompatEditText).setText(loginIDList[selectedIndex])
                        updateActivationCodeByLoginID(loginIDList[selectedLoginIDIndex])
        }
    }
}
