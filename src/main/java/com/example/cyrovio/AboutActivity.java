/*
 * Shows the disclaimer string as the whole screen, through one TextView built in code instead of
 * an inflated layout.
 */
package com.example.cyrovio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cyrovio.R;

public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView tv = new TextView(this);
		tv.setText(R.string.disclaimer);
		setContentView(tv);
	}
}
