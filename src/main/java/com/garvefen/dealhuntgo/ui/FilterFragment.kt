/*
 * Shows categories from HomeViewModel in a bottom sheet list. The adapter's list carries each
 * item's isSelected flag: Clear resets all flags without telling anyone, and Save hands the ids of
 * the selected items to the parent HomeFragment, then dismisses.
 */
package com.garvefen.dealhuntgo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.FiltersAdapter
import com.garvefen.dealhuntgo.databinding.FragmentFilterBinding
import com.garvefen.dealhuntgo.extensions.setVerticalLayout
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.HomeViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet of categories; the selected ones are handed to the home screen's nearby search.
 * The sheet is the home screen's child, so one re-created with the activity finds it there.
 */
class FilterFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FragmentFilterBinding::bind)
    private val viewModel: HomeViewModel by viewModel()
    private val filtersAdapter = FiltersAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rcvFilters.setVerticalLayout()
        binding.rcvFilters.adapter = filtersAdapter
        viewModel.getCategories().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // A response missing data or edges shows an empty list rather than failing.
                    filtersAdapter.list = it.data?.data?.edges ?: arrayListOf()
                    filtersAdapter.refresh()
                }
                // Loading is ignored, so no progress indicator is shown for this request.
                Status.ERROR -> snackBar(it.message ?: "Exception not defined")
                else -> {}
            }
        }
        // Throws ClassCastException unless the sheet was shown as a child of HomeFragment; ids
        // keep the list's order, and nothing selected passes an empty list.
        binding.btnSave.setOnClickListener {
            (requireParentFragment() as HomeFragment).onFilterSelected(filtersAdapter.list.filter { it.isSelected }.map { it.id })
            dismiss()
        }
        binding.btnClear.setOnClickListener {
            // Only local flags change; HomeFragment sees the cleared state only if Save is tapped
            // afterwards.
            filtersAdapter.list.forEach { it.isSelected = false }
            filtersAdapter.refresh()
        }
    }
}
