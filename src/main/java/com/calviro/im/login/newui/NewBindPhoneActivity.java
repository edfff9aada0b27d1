/*
 * Opens the bind screen in phone mode by setting the "email" extra to false before the base
 * onCreate reads it.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;

public class NewBindPhoneActivity extends NewBindActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    getIntent().putExtra("email", false);
    super.onCreate(savedInstanceState);
  }

}
