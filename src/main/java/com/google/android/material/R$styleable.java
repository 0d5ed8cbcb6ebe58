/*
 * Tables of attribute resource IDs, one per styleable component, used to obtain styled attributes.
 * Every array lists its IDs in ascending order. A value in the resulting TypedArray sits at the
 * index of its ID in the array, so inserting or reordering entries shifts the index of every later
 * value.
 */
package com.google.android.material;

public abstract class R$styleable {
    public static final int[] AppBarLayout = {16842964, 16843919, 16844096, 2130968777, 2130968786, 2130968932};
    public static final int[] AppBarLayout_Layout = {2130968930, 2130968931};
    public static final int[] BottomSheetBehavior_Layout = {2130968639, 2130968640, 2130968642, 2130968643};
    /**
     * A single ID, so its value is read at index 0.
     */
    public static final int[] FloatingActionButton_Behavior_Layout = {2130968638};
    public static final int[] ForegroundLinearLayout = {16843017, 16843264, 2130968819};
    /**
     * Sixteen IDs, so a TypedArray obtained with this array has indices 0 through 15.
     */
    public static final int[] MaterialButton = {16843191, 16843192, 16843193, 16843194, 2130968633, 2130968634, 2130968750, 2130968838, 2130968840, 2130968841, 2130968842, 2130968844, 2130968845, 2130969044, 2130969088, 2130969089};
    public static final int[] NavigationView = {16842964, 16842973, 16843039, 2130968777, 2130968824, 2130968854, 2130968855, 2130968857, 2130968859, 2130968862, 2130968865, 2130968998};
    public static final int[] ScrimInsetsFrameLayout = {2130968852};
    public static final int[] ScrollingViewBehavior_Layout = {2130968641};
    public static final int[] SnackbarLayout = {16843039, 2130968777, 2130968960};
    /**
     * Twenty-five IDs, giving TypedArray indices 0 through 24.
     */
    public static final int[] TabLayout = {2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969124, 2130969125, 2130969126};
    public static final int[] TextInputLayout = {16842906, 16843088, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968752, 2130968753, 2130968754, 2130968755, 2130968782, 2130968783, 2130968826, 2130968827, 2130968828, 2130968832, 2130968833, 2130968834, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020};
    public static final int[] ThemeEnforcement = {16842804, 2130968779, 2130968780};
}
