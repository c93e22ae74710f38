/*
 * Shows the "about us" text in a WebView. Once the view exists, it observes public content from
 * SettingViewModel. An error status shows a snackbar. A success status scans the returned items
 * for the key "about_us" and loads that item's content as HTML.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.FragmentAboutBinding
import com.garvefen.dealhuntgo.extensions.snackBar
import com.garvefen.dealhuntgo.network.Status
import com.garvefen.dealhuntgo.viewmodels.SettingViewModel
import com.vogey.golf.extensions.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutFragment : Fragment(R.layout.fragment_about) {

    private val binding by viewBinding(FragmentAboutBinding::bind)
    private val viewModel: SettingViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAboutContent()
    }

    private fun loadWebview(content : String){
        binding.webView.loadData(content, "text/html", "UTF-8");
    }

    private fun getAboutContent() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so binding
        // is only touched while the view exists.
        viewModel.getPublicContent().observe(viewLifecycleOwner) { res ->
            when (res.status) {
                // A null message falls back to fixed text, so the snackbar always has something to
                // show.
                Status.ERROR -> snackBar(
                    res.message ?: "Exception not defined"
                )
                Status.SUCCESS -> {
                    // Null data or a null key skips the item quietly. If several items carry
                    // "about_us", each is loaded in turn and later ones replace the page.
                    res.data?.data?.let {
                        it.forEach { item ->
                            item.key?.let {
                                if (it.equals("about_us")){
                                    loadWebview(item.content)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
