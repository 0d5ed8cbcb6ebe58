/*
 * Lets a ViewPager take its height from its first child instead of filling all the space it is
 * offered. After the normal measure pass, it measures child 0 again with the pager's own specs,
 * keeps the width the pager already measured, and derives the height from the height spec mode.
 */
package com.zennetro.eima.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager{
    /**
     * This two-argument constructor is the one that layout inflation calls, so the pager can be
     * declared in XML; there is no constructor for building it in code alone.
     */
    constructor(context : Context, attrs : AttributeSet ): super(context, attrs){

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // Get the first child
            val chtest: View? = getChildAt(0)
            chtest?.measure(widthMeasureSpec, heightMeasureSpec)

            val width: Int = measuredWidth

            // Get the height based on measure specs
            var height = 0
            val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
            // EXACTLY keeps the given size. Otherwise the child's height is used, or 0 when there
            // is no child, and AT_MOST caps it: a 320 px child under a 500 px limit gives 320,
            // while an 800 px child gives 500.
            if (heightMode == MeasureSpec.EXACTLY) {
                // Fixed size
                height = MeasureSpec.getSize(heightMeasureSpec)
            } else {
                // Default to first child size
                height = if(chtest==null) 0 else chtest.measuredHeight
                if (heightMode == MeasureSpec.AT_MOST) {
                    val maxheight = MeasureSpec.getSize(heightMeasureSpec)
                    height = Math.min(height, maxheight)
                }
            }
            setMeasuredDimension(width, height)
        }
}
