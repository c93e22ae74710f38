/*
 * Runs Google sign-in and exchanges the resulting id token with the server through UserViewModel.
 * The button builds sign-in options and launches the Google intent; the result callback pulls the
 * account and calls googleLogin, whose observer saves the user and token to preferences, flags the
 * app as authorized and navigates to name setup or home.
 */
package com.garvefen.dealhuntgo.ui

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentLoginBinding
import com.garvefen.dealhuntgo.extensions.Constants
import com.garvefen.dealhuntgo.extensions.getDeviceId
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.ui.setting.NameFragmentArgs
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign in with Google: the account's id token goes to the server, which answers with the session.
 */
class LoginFragment : Fragment(R.layout.fragment_login) {
    private val binding by viewBinding(FragmentLoginBinding::bind)
    private val viewModel: UserViewModel by viewModel()
    private val pref: AppPreferences by inject()

    /**
     * Registered during construction, as registerForActivityResult must be called before the
     * fragment is created.
     */
    private val googleSignIn =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                // A missing id token is sent as an empty string rather than stopping the login.
                googleLogin(account.idToken ?: "")
            } catch (e: ApiException) {
                // Only ApiException is caught; other exceptions from the result propagate.
                snackBar("Google sign-in failed")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnGoogle.setOnClickListener {
            // Requesting the id token with the web client id is what makes account.idToken
            // available in the callback.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            googleSignIn.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
        }
    }

    private fun googleLogin(token: String) {
        viewModel.googleLogin(token, getDeviceId(), null).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.LOADING -> showProgressBar()
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
                Status.SUCCESS -> {
                    hideProgressBar()
                    // With no payload the observer returns after hiding the progress bar, leaving
                    // the user on this screen.
                    val data = it.data?.data ?: return@observe
                    val user = data.user
                    pref.saveUser(
                        user.user_id,
                        data.access_token,
                        user.email,
                        user.username,
                        user.first_name,
                        user.device_id
                    )
                    // postValue is used so the flag can be set whatever thread calls; observers
                    // see it on the main thread.
                    Constants.isAuthorized.postValue(true)
                    // A new account or one whose setup is incomplete goes to the name screen
                    // flagged fromRegister; only a returning, fully set up account goes straight
                    // home.
                    if (data.is_new_account || !data.is_account_setup_complete)
                        findNavController().navigate(
                            R.id.action_loginFragment_to_nameFragment,
                            NameFragmentArgs(fromRegister = true).toBundle()
                        )
                    else
                        findNavController().navigate(R.id.action_loginFragment_to_homeFragment)
                }
            }
        }
    }
}
