/*
 * Runs a three-page onboarding pager with one button that advances a page per tap and, on the last
 * page, navigates to the home screen. A local itemIndex is shared by the page-change listener and
 * the button's click listener. Swipes and taps therefore agree on which page is showing, and the
 * button knows when to leave onboarding.
 */
package com.garvefen.dealhuntgo.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.adapters.OnboardingPagerAdapter
import com.garvefen.dealhuntgo.databinding.FragmentOnboardBinding
import com.vogey.golf.extensions.viewBinding

class OnboardFragment : Fragment(R.layout.fragment_onboard) {
    private val binding by viewBinding(FragmentOnboardBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before the adapter is attached; after that, onPageSelected keeps it in step with
        // the pager.
        var itemIndex = binding.viewPager.currentItem
        // Three entries make index 2 the last page, and both checks against 2 depend on that
        // count.
        val pages = arrayListOf("1", "2", "3")
        val viewpagerAdapter = OnboardingPagerAdapter(this, pages)
        //set adapter to viewpager
        binding.viewPager.adapter = viewpagerAdapter
        // Only onPageSelected does work; the other two overrides are empty because the interface
        // requires them.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                itemIndex = position
                // Index 2 is the last of the three pages. Reaching it by swipe or by
                // tap relabels the button, and leaving it restores the label.
                if (itemIndex == 2) {
                    binding.button.text = "All done"
                } else binding.button.setText(R.string.continues)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Tapping on page 0 sets itemIndex to 1 and moves the pager, which fires onPageSelected(1)
        // and keeps the same value.
        binding.button.setOnClickListener {
            if (itemIndex != 2) {
                itemIndex += 1
                binding.viewPager.currentItem = itemIndex


            } else
                findNavController().navigate(R.id.action_onboardFragment_to_homeFragment)
        }
    }
}
