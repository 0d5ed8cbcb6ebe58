/*
 * Shows the password-change form and serves as the view for ChangePasswordPresenter. A click on
 * the confirm control reads the old, new and confirmation fields and passes them to the presenter,
 * which checks them and calls the server. On success the presenter calls changeSuccess, which
 * shows a dialog and, once it is confirmed, restarts into a new task whose first screen depends on
 * the login mode.
 */
package com.zennetro.eima.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennetro.eima.R
import com.zennetro.eima.base.MvpKtDialogFragment
import com.zennetro.eima.databinding.FragmentChangepasswordBinding
import com.zennetro.eima.iclass.view.ChangePasswordView
import com.zennetro.eima.util.EbPara

class ChangePasswordFragment : MvpKtDialogFragment<ChangePasswordPresenter>(), ChangePasswordView {
    private lateinit var binding: FragmentChangepasswordBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is set here, before onViewCreated runs, because the click listener reads the
        // fields through it.
        binding = FragmentChangepasswordBinding.inflate(inflater)
        return binding.root
    }

    override fun createPresenter(): ChangePasswordPresenter {
        return ChangePasswordPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewConfirmChange.setOnClickListener {
            val oldPass = binding.viewOldPasswordTil.editText?.text.toString()
            val newPass = binding.viewNewPasswordTil.editText?.text.toString()
            val confirmPass = binding.viewConfirmNewPassTil.editText?.text.toString()
            presenter.changePassword(oldPass, newPass, confirmPass, context!!)
        }
    }

    override fun changeSuccess() {
        showSuccessDialog(
            getString(R.string.success),
            getString(R.string.passwordChanged)
        ) {
            it.dismissWithAnimation(false)
            // Login modes 3 and 4 open ExpressTicketingActivity, and every other value opens
            // SearchTripActivity.
            when(EbPara.loginMode) {
                !in 3..4 -> {
                    val intent = Intent(context!!, SearchTripActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK empties the current task, so the new
                        // screen becomes its root and Back cannot return to this form.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }

                else -> {
                    val intent = Intent(context!!, ExpressTicketingActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                }
            }
        }
    }
}
