/*
 * Runs a light screen with four pages: off, flash, surface-view light and white full screen.
 * SetPage is the central step: it turns everything off, then builds the chosen page. Tapping the
 * text view moves to the next page. A Handler runs three Runnables: the blink loop, a one-shot
 * SetPage that restores a steady light, and a delayed re-enable after onPause. Exited and PAGE are
 * shared by all of them, and the lifecycle methods set both.
 */
package com.telsavia.led;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telsavia.helper.MySurfaceView;
import com.telsavia.helper.fs;
import com.telsavia.miuiflashlight.R;

public class main extends Activity {
	private ToggleButton mflashButton;
	private SeekBar mflashSeekBar;

	// 0-off
	// 1-flashlight
	// 2-surfaceview
	// 3-color
	public int PAGE = 0;
	/**
	 * Set in onDestroy and cleared in onResume; while it is true, mBlinkTask and
	 * Back_To_Home_Mtask do nothing, so a callback still queued after destroy leaves the light
	 * alone.
	 */
	public boolean Exited = false;
	/**
	 * Brightness on the 0–255 scale read in onCreate; SetPage and the blink task restore it
	 * through setBrightness.
	 */
	private int brightnessbefore = 100;

	public final Handler mHandler = new Handler();
	public boolean isflash = false;
	/**
	 * Half-period of a blink in milliseconds; the seek bar overwrites it.
	 */
	public int TimeCycle = 500;
	/**
	 * Lets the first onResume after onCreate skip SetPage, because onCreate has already shown page
	 * 0.
	 */
	public Boolean isfirsttime = true;
	/**
	 * Current blink phase, flipped on each run; it is not reset when blinking restarts, so a new
	 * run can begin with either phase.
	 */
	private boolean on = false;
	// Toggles the light of the current page every TimeCycle ms while blinking.
	private Runnable mBlinkTask = new Runnable() {
		public void run() {
			if (Exited == false) {
				try {
					on = !on;
					if (PAGE == 1)
						fs.setFlashlightEnabled(on);
					else if (PAGE == 2)
						mySurface.setonoff(on);
					else if (PAGE == 3) {
						// Page 3 blinks by switching between a white background at full brightness
						// and black at the saved brightness.
						TextView tv = findViewById(R.id.textflash);
						if (on) {
							tv.setBackgroundResource(R.drawable.bg_white);
							setBrightness(255, true);
						} else {
							tv.setBackgroundColor(Color.BLACK);
							setBrightness(brightnessbefore, true);
						}
					}
					// Reposts itself, so the loop runs until removeCallbacks(mBlinkTask) or Exited is
					// set. The repost is skipped if an earlier step throws, which stops blinking.
					mHandler.postDelayed(this, TimeCycle);
				} catch (Exception e) {
					fs.log(e);
				}
			}
		}

	};
	/**
	 * Posted when blinking is turned off; re-running SetPage for the current page brings back the
	 * steady light that the last off phase may have cleared.
	 */
	private Runnable mTask_setPage = new Runnable() {
		public void run() {
			try {
				SetPage(PAGE);
			} catch (Exception e) {
				fs.log(e);
			}
		}

	};
	/**
	 * Runs one second after onPause for pages 1 and 2 and turns the flash or surface light back
	 * on; only onDestroy removes it.
	 */
	private Runnable Back_To_Home_Mtask = new Runnable() {
		public void run() {
			if (Exited == false) {
				try {
					if (PAGE == 1) {
						fs.setFlashlightEnabled(true);
					} else if (PAGE == 2) {
						mySurface.setonoff(true);
					}
				} catch (Exception e) {
					fs.log(e);
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mflashButton = findViewById(R.id.toggleButton_flash);
		mflashSeekBar = findViewById(R.id.seekBar_flash);
		mflashSeekBar.setProgress(50);

		// The seek bar listener is attached after setProgress(50), so the 510 ms that the formula
		// would give is never applied; TimeCycle stays at 500 until the bar moves.
		TimeCycle = 500;
		isfirsttime = true;
		try {
			// Read before SetPage(0) because SetPage restores this value.
			brightnessbefore = getBrightness();
			SetPage(0);

			TextView tv = findViewById(R.id.textflash);
			tv.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					try {
						// Cycles 0→1→2→3→0; page 1 can jump on to 2 when the flash stays off.
						SetPage((PAGE + 1) % 4);

					} catch (Exception e) {
					}
				}
			});

			mflashButton
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							isflash = isChecked;
							if (isChecked) {

								// Removing first keeps a single loop queued; two chains would both
								// flip the phase, giving two toggles per period.
								mHandler.removeCallbacks(mBlinkTask);
								mHandler.post(mBlinkTask);
							} else {
								mHandler.removeCallbacks(mBlinkTask);
								mHandler.post(mTask_setPage);
							}
						}
					});

			mflashSeekBar
					.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							fs.log("onStopTrackingTouch");
							// Releasing the bar checks the toggle, which starts blinking. If it is
							// already checked, setChecked reports no change, so the running loop
							// keeps going.
							mflashButton.setChecked(true);
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
							fs.log("onStartTrackingTouch");

						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Maps progress to a half-period in ms: progress 0 gives 10 ms, 50
							// gives 510 ms. The next post of mBlinkTask picks up the new value.
							TimeCycle = (progress + 1) * 10;
							fs.log("seekBar progress:" + progress);
						}

					});

			// Created here so SetPage has an instance to Release; it is not added to a layout, and
			// page 2 replaces it.
			mySurface = new MySurfaceView(this, false);
			LinearLayout llflash = findViewById(R.id.LinearLayout_flash);
			llflash.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					fs.log("llflash.setOnClickListener");
				}
			});

		} catch (Exception e1) {
		}
		fs.log("oncreate");
	}

	@Override
	protected void onResume() {
		super.onResume();
		fs.log("onResume");
		Exited = false;
		try {
			if (isfirsttime == true) {
				isfirsttime = false;
			} else {
				// Returning to the activity rebuilds the current page, because leaving it may have
				// changed the light.
				SetPage(PAGE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		fs.log("onPause");
		try {
			switch (PAGE) {
			case 1:
			case 2:
				// Only the two hardware-style lights are re-enabled after pausing; pages 0 and 3
				// post nothing.
				mHandler.postDelayed(Back_To_Home_Mtask, 1000);
				break;
			}
		} catch (Exception e) {
		}
	}

	public void onDestroy() {
		fs.log("onDestroy");
		// Set before removing callbacks, so a runnable that is already running stops at its Exited
		// check.
		Exited = true;
		try {
			fs.ToastMsg(this, getString(R.string.menu_exitString));

			mHandler.removeCallbacks(mBlinkTask);
			mHandler.removeCallbacks(Back_To_Home_Mtask);
			// SetPage(0) turns the flash off, releases the surface and restores brightness.
			SetPage(0);

		} catch (Exception e) {
		}
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	private void HelpDialog() {
		try {
			View helpView = LayoutInflater.from(this).inflate(R.layout.help,
					null);
			EditText about = helpView.findViewById(R.id.abouttext);
			about.setText(R.string.about);

			new AlertDialog.Builder(this)

			.setView(helpView).setIcon(R.drawable.ic_launcher)
					.setTitle(getString(R.string.app_name))
					.show();

		} catch (Exception e) {
			fs.log(e);
		}
	}

	public boolean onCreateOptionsMenu(Menu pMenu) {
		pMenu.add(0, 1, 2, R.string.menu_about);
		// The third argument is the order, so this item appears first, before "about" (2) and
		// "exit" (3).
		pMenu.add(0, 2, 0, R.string.menu_emode);
		pMenu.add(0, 3, 3, R.string.menu_exit);
		return super.onCreateOptionsMenu(pMenu);
	}

	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case 0:
			ShowOffers();
			break;
		case 1:
			HelpDialog();
			break;

		case 2:
			try {
				Intent intent = new Intent();
				// If this settings screen cannot be started, the exception is dropped and nothing
				// happens.
				intent.setClassName("com.android.settings",
						"com.android.settings.TestingSettings");
				startActivity(intent);
			} catch (Exception e) {
			}
			break;
		case 3:
			finish();
			break;
		}

		// Returns the superclass result, whether or not an id above matched.
		return super.onMenuItemSelected(featureId, item);
	}

	public void SwitchToHome() {
		Intent i = new Intent(Intent.ACTION_MAIN);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.addCategory(Intent.CATEGORY_HOME);
		startActivity(i);
	}

	private MySurfaceView mySurface;

	/**
	 * Resets every page's effects (buttons, full screen, brightness, text, surface and flash)
	 * before applying page p, so switching from any page leaves no leftovers.
	 */
	private void SetPage(int p) {

		try {
			mflashButton.setVisibility(View.GONE);
			mflashSeekBar.setVisibility(View.GONE);
			// Set first so the runnables and the next tap see the new page even if a later step
			// throws.
			PAGE = p;

			quitFullScreen();
			setBrightness(brightnessbefore, false);
			TextView tv = findViewById(R.id.textflash);
			tv.setText("");
			LinearLayout ll = findViewById(R.id.linearLayout1);
			ll.removeAllViews();
			if (mySurface != null)
				mySurface.Release();
			fs.setFlashlightEnabled(false);
			switch (PAGE) {
			case 0:
				tv.setBackgroundResource(R.drawable.off);
				break;
			case 1:
				tv.setBackgroundResource(R.drawable.on1);
				fs.setFlashlightEnabled(true);
				mflashButton.setVisibility(View.VISIBLE);
				mflashSeekBar.setVisibility(View.VISIBLE);
				// Fall back to the screen light when the flash could not be turned on
				if (!fs.getFlashlightEnabled()) {
					// Example: the flash fails to turn on, so SetPage(2) resets again and shows
					// the surface light; PAGE ends at 2.
					p = 2;
					SetPage(p);
				}
				break;
			case 2:
				tv.setBackgroundResource(R.drawable.on2);
				// A new surface is created on each entry; the previous one was released in the
				// reset above.
				mySurface = new MySurfaceView(this, true);
				ll.addView(mySurface);
				mflashButton.setVisibility(View.VISIBLE);
				mflashSeekBar.setVisibility(View.VISIBLE);
				break;
			case 3:
				setFullScreen();
				tv.setBackgroundResource(R.drawable.bg_white);
				setBrightness(255, true);
				tv.setText(fs.gettalkshow());
				mflashButton.setVisibility(View.VISIBLE);
				mflashSeekBar.setVisibility(View.VISIBLE);
				break;
			}
		} catch (Exception e) {
		}
	}

	private int getBrightness() {
		// The fallback used when the system setting cannot be read.
		int brightness = 200;
		try {
			brightness = Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
		}
		return brightness;
	}

	private void setBrightness(int brightness, boolean isscreenon) {
		try {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			// Maps 0–255 onto the window's 0.0–1.0 scale: 255 gives 1.0 and 128 gives about 0.502.
			lp.screenBrightness = brightness / 255f;
			if (isscreenon)
				lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			else
				lp.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

			getWindow().setAttributes(lp);
		} catch (Exception e) {
			fs.log(e);
		}
	}

	private void ShowOffers() {
	}

	private void setFullScreen() {
		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} catch (Exception e) {
			fs.log(e);
		}
	}

	private void quitFullScreen() {
		try {
			final WindowManager.LayoutParams attrs = getWindow().getAttributes();
			// Clears the flag that setFullScreen adds, leaving the other window flags unchanged.
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		} catch (Exception e) {
			fs.log(e);
		}
	}

}
