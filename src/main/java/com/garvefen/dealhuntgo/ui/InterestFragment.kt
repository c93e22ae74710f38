/*
 * Shows categories from HomeViewModel as a three-column grid, lets the user select interests, and
 * saves the selected ids through UserViewModel before moving on to onboarding. Each request
 * returns observable data whose status drives the progress bar: loading shows it, and error or
 * success hides it. On error a snackbar appears and the user stays on this screen. The Next button
 * saves first when anything is selected and navigates only after that save succeeds; with nothing
 * selected it navigates at once.
 */
package com.garvefen.dealhuntgo.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.InterestAdapter
import com.garvefen.dealhuntgo.databinding.FragmentInterestBinding
import com.garvefen.dealhuntgo.extensions.hideProgressBar
import com.garvefen.dealhuntgo.extensions.setGridLayout
import com.garvefen.dealhuntgo.extensions.showProgressBar
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.HomeViewModel
import com.garvefen.dealhuntgo.viewmodels.UserViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class InterestFragment : Fragment(R.layout.fragment_interest) {

    private val binding by viewBinding(FragmentInterestBinding::bind)
    private val viewModel: HomeViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()

    /**
     * Created once per fragment instance, so it outlives the view; its list is where the Next
     * button reads the current selection.
     */
    private val interestAdapter = InterestAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvInterest.setGridLayout(3)
        binding.rvInterest.adapter = interestAdapter

        getCategories()
        binding.buttonNext.setOnClickListener {
            when {
                // Skips the update call when nothing is selected, so an empty id list is not sent
                // from here.
                interestAdapter.list.any { it.isSelected } -> {
                    updateUserInterest()
                }
                else -> {
                    findNavController().navigate(R.id.action_interestFragment_to_onboardFragment)
                }
            }
        }
    }

    private fun getCategories() {
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so
        // it cannot touch a released binding.
        viewModel.getCategories().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.ERROR -> {
                    hideProgressBar()
                    snackBar(it.message ?: "Exception not defined")
                }
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    hideProgressBar()
                    // Missing data or edges fall back to an empty list, which clears the grid
                    // instead of failing.
                    interestAdapter.refresh(it.data?.data?.edges ?: arrayListOf())
                }
    }
            }
        }


    private fun updateUserInterest() {
        // Sends only the ids of selected items; for example, with three items where the second and
        // third are selected, those two ids are sent in list order.
        userViewModel.updateUserInterest(interestAdapter.list
            .filter { it.isSelected }
            .map { it.id })
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.ERROR -> {
                        hideProgressBar()
                        snackBar(it.message ?: "Exception not defined")
                    }
                    Status.LOADING -> showProgressBar()
                    Status.SUCCESS -> {
                        hideProgressBar()
                        findNavController().navigate(
                            R.id.action_interestFragment_to_onboardFragment
                        )
                    }
                }
        }
    }
}
