/*
 * Hosts the navigation graph and decides the first screen: a logged-in user goes to home and has
 * the stored profile refreshed from the server, anyone else goes to login. A destination listener
 * shows or hides the bottom navigation for each screen. Authorization is shared through
 * Constants.isAuthorized, and any false value logs the user out and returns to login.
 */
package com.garvefen.dealhuntgo

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.ActivityMainBinding
import com.garvefen.dealhuntgo.extensions.Constants
import com.garvefen.dealhuntgo.extensions.hide
import com.garvefen.dealhuntgo.extensions.show
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.model.ProfileResponse
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private val requestCodeCameraPermission = 1001

    private val pref: AppPreferences by inject()
    private val viewModel: UserViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = findNavController(R.id.nav_host_fragment_activity_main)
        binding.navView.setupWithNavController(navController)

        // The bottom navigation is hidden on the start, onboarding and login screens
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when(destination.id){
                R.id.loginFragment -> binding.navView.hide()
                R.id.appStartFragment -> binding.navView.hide()
                R.id.onboardFragment -> binding.navView.hide()
                R.id.interestFragment -> binding.navView.hide()
                else -> binding.navView.show()
            }
        }

        // A re-created activity keeps the back stack that the nav host restored.
        if (savedInstanceState == null) {
            if (pref.isLoggedIn) {
                navController.navigate(R.id.homeFragment)
                // Refreshes the stored profile (age, gender, interests) from the server.
                getProfile()
            } else
                navController.navigate(R.id.loginFragment)
        }

        observeAuthorization()
        // The observer is registered first so that it receives this value. A null or empty token
        // posts false, which logs out and navigates to login even after the launch navigation
        // above.
        Constants.isAuthorized.postValue(!pref.accessToken.isNullOrEmpty())
    }

    private fun getProfile(){
        // The observer is tied to this activity's lifecycle. An error shows its message, or
        // fallback text if there is none, and success saves the nested profile. Any other status
        // is ignored.
        viewModel.myProfile().observe(this){
            when(it.status){
                Status.ERROR -> snackBar(it.message?: "Exception not defined")
                Status.SUCCESS -> it.data?.let { data -> setProfileData(data.data) }
                else -> {}
            }
        }
    }

    private fun setProfileData(data: ProfileResponse.Data) {
        // Age is stored as text. joinToString uses its default ", " separator, so interests named
        // Food and Travel are stored as "Food, Travel".
        pref.saveUserData(
            data.email,
            data.username,
            data.first_name,
            data.age.toString(),
            data.gender,
            data.last_name,
            data.interests.joinToString { it.name })
    }

    private fun observeAuthorization(){
        Constants.isAuthorized.observe(this){
            // Only false triggers anything; true values are ignored. Stored user data is cleared
            // before moving to login.
            if (!it){
                pref.logout()
                navController.navigate(R.id.loginFragment)
            }
        }
    }

    // On the home and login screens, back sends the app to the background instead of popping
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.homeFragment || navController.currentDestination?.id == R.id.loginFragment){
            moveTaskToBack(false)
        } else {
            super.onBackPressed()
        }
    }

}
