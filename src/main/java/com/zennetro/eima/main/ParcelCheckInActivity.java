/*
 * When created, the activity shows a ParcelCheckInFragment in the base frame under the title
 * "Check In".
 */
package com.zennetro.eima.main;

import android.os.Bundle;

public final class ParcelCheckInActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        replaceFrameBase(new ParcelCheckInFragment(), "Check In");
    }
}
