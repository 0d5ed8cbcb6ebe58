/*
 * When created, the activity shows a GACMainFragment in the base frame under the title "Generate
 * Activation Code", after the base setup has run.
 */
package com.zennetro.eima.main.GenerateActivationCode;

import android.os.Bundle;

import com.zennetro.eima.main.BaseActivity;

public final class GACActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    replaceFrameBase(new GACMainFragment(), "Generate Activation Code");
  }
}
