/*
 * Supplies ViewPager pages for onboarding by inflating one layout per position and filling in text
 * and picture by position. Positions 0, 1 and 2 each get their own string and drawable; any other
 * position keeps the layout's defaults. The page count comes from the list size, but the list's
 * strings are not shown. Each page's root view acts as the key object: `instantiateItem` returns
 * it, `isViewFromObject` matches it by identity and `destroyItem` removes it.
 */
package com.garvefen.dealhuntgo.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import com.garvefen.dealhuntgo.R
import com.garvefen.dealhuntgo.databinding.OnboardOneBinding

class OnboardingPagerAdapter(val fragment: Fragment, private val list: List<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

     override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is inflated unattached because it is added to the container explicitly below,
        // as ViewPager requires from `instantiateItem`.
        val binding = OnboardOneBinding.inflate(LayoutInflater.from(fragment.context), container, false)
        binding.apply {
            when(position){
                0-> {
                    binding.textView4.text = fragment.getString(R.string.find_brands_hidden_ndeals_and_offers)
                    binding.imageView2.setImageResource(R.drawable.start_one)
                }
                1-> {
                    binding.textView4.text = fragment.getString(R.string.hunt_50_70_off_deals_nnear_you)
                    binding.imageView2.setImageResource(R.drawable.start_two)
                }
                2->{
                    binding.textView4.text = fragment.getString(R.string.save_your_money_on_nyour_favorite_brands)
                    binding.imageView2.setImageResource(R.drawable.start_three)
                }
            }
        }

        container.addView(binding.root)

        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Returning `POSITION_NONE` makes ViewPager treat every page as gone on
     * `notifyDataSetChanged`, so all pages are destroyed and re-created.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
