package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentReportBinding
import com.garvefen.dealhuntgo.extensions.hideKeyboard
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.SettingViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportFragment : Fragment(R.layout.fragment_report) {

    private val binding by viewBinding(FragmentReportBinding::bind)
    private val viewModel: SettingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit starts disabled and only the text watcher below (or a failed send) turns it on,
        // so an empty report cannot be sent.
        binding.submitBtn.isEnabled = false
        binding.editText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Enabled while at least one character is present; clearing the field disables the
                // button again.
                binding.submitBtn.isEnabled = p0?.length!! > 0
            }

        })
        binding.submitBtn.setOnClickListener {
            // Disabled while the report is on its way, so a second tap sends nothing.
            binding.submitBtn.isEnabled = false
            hideKeyboard()
            sendReport()
        }
    }

    private fun sendReport() {
        // The title is always the fixed text "title"; only the body comes from the field. Results
        // are observed against the view lifecycle, so updates stop once the view is destroyed.
        viewModel.sendReport("title",binding.editText3.text.toString())
            .observe(viewLifecycleOwner,  { responseResource ->
                when (responseResource.status) {
                    Status.SUCCESS -> {
                        // Leaves this screen on success, then shows the server message only if the
                        // response carries one.
                        findNavController().popBackStack()
                        responseResource.data?.message?.let {
                            snackBar(it)
                        }
                    }
                    Status.ERROR -> {
                        // Errors without a message fall back to fixed text; any other status is
                        // ignored. Submit is enabled again for another try.
                        binding.submitBtn.isEnabled = true
                        snackBar(responseResource.message ?: "Exception not defined")
                    }
                    else -> {}
                }
            })
    }
}
