package com.zennetro.eima.databinding;

/**
 * This abstract class declares no members, so nothing can be read from it directly.
 */
public abstract class FragmentSearchCid3260V2Binding {
}
