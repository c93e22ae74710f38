/*
 * Shows the privacy policy in a WebView. Once the view exists, it asks SettingViewModel for public
 * content and observes the result. On success, it loads the content of entries keyed
 * "privacy_policy" as HTML. On error, it shows a snackbar, and while loading it does nothing.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentPrivacyBinding
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.SettingViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyFragment : Fragment(R.layout.fragment_privacy) {

    private val binding by viewBinding(FragmentPrivacyBinding::bind)
    private val viewModel: SettingViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getPrivacyContent()
    }

    private fun loadWebview(content: String?) {
        // The content is handed to the WebView as an HTML string with UTF-8 encoding, and a null
        // content is passed through unchanged.
        binding.webView.loadData(content, "text/html", "UTF-8")

    }

    private fun getPrivacyContent() {
        // Observing with viewLifecycleOwner stops the callbacks when the view is destroyed, so the
        // binding is only used while the view exists.
        viewModel.getPublicContent().observe(viewLifecycleOwner, {
            when (it.status) {
                Status.SUCCESS -> {
                    val result = it.data
                    if (result != null) {
                        val data = result.data


                        // Show every entry stored under the "privacy_policy" key
                        data?.forEach { data ->
                            if (data.key != null && data.key.equals("privacy_policy")) {
                                // Each match reloads the WebView, so with several privacy_policy entries
                                // the last one stays shown.
                                loadWebview(data.content)
                            }
                        }


                    }


                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // If the error has no message, a fixed text is used instead, so the snackbar
                    // always has something to show.
                    snackBar(it.message ?: "Exception not defined")
                }
            }
        })
    }
}
