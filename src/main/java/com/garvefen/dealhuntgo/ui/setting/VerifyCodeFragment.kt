/*
 * Fragment that inflates fragment_home and attaches view-binding and preferences delegates, but
 * its onViewCreated only calls super.
 */
package com.garvefen.dealhuntgo.ui.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.data.local.AppPreferences
import com.garvefen.dealhuntgo.databinding.FragmentReportBinding
import com.vogey.golf.extensions.viewBinding
import org.koin.android.ext.android.inject

class VerifyCodeFragment : Fragment(R.layout.fragment_home) {

    private val binding by viewBinding(FragmentReportBinding::bind)
    /**
     * Koin's inject() resolves AppPreferences lazily, on its first read.
     */
    private val pref : AppPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
