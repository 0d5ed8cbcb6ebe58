/*
 * A ViewPager that ignores user touches, so pages change only through code. Those changes animate
 * over a fixed 350ms.
 */
package com.zennetro.eima.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller

import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager : ViewPager {
    /**
     * Throws on a null context. If the private field lookup fails, the exception is printed and
     * the default scroller stays.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // Swap the pager's internal scroller for one with a fixed scroll duration
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.setAccessible(true)
            val scroller = MyScroller(this.context, DecelerateInterpolator())
            mScroller.set(this, scroller)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class MyScroller : Scroller {
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            // Ignores the requested duration, so every page change takes 350ms.
            super.startScroll(startX, startY, dx, dy, 350)
        }

        constructor(context: Context?, interpolator: Interpolator?) : super(context, interpolator)
    }

    /**
     * Returning false here and in onTouchEvent means swipes never move pages. Child views still
     * receive their touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
