/*
 * Shows the public_activity_test layout and finishes when close is called.
 */
package com.nj.baijiayun.module_public.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nj.baijiayun.module_public.R;

public class TestActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.public_activity_test);
  }

  /**
   * Takes a View so that a layout onClick attribute can point at it.
   */
  public void close(View view) {
    finish();
  }
}
