/*
 * Opens the bind screen in email mode by presetting the intent's "email" extra.
 */
package com.calviro.im.login.newui;

import android.os.Bundle;

public class NewBindEmailActivity extends NewBindActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    getIntent().putExtra("email", true);
    super.onCreate(savedInstanceState);
  }
}
