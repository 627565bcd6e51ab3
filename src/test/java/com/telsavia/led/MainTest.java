/*
 * Robolectric tests of the main activity's four light pages and its controls. Taps on the
 * textflash view move PAGE through 0, 1, 2 and 3 and back to 0. Each test reads the outcome from
 * the page number, the background's resource id, the window flags and brightness, the in-memory
 * flash state and the flash mode of the surface view's camera. launch either registers the Stub as
 * the hardware service or marks that service unavailable, which makes the flash page fail.
 */
package com.telsavia.led;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.IHardwareService;
import android.os.Looper;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.telsavia.helper.MySurfaceView;
import com.telsavia.helper.talkshow;
import com.telsavia.miuiflashlight.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private final IHardwareService.Stub hardware = new IHardwareService.Stub();
	private ActivityController<main> controller;
	private main activity;

	/**
	 * With true, the Stub answers for "hardware" and records the flash state; with false, looking
	 * the service up finds nothing.
	 */
	private void launch(boolean withHardware) {
		if (withHardware)
			ShadowServiceManager.addBinderService("hardware", IHardwareService.class, hardware);
		else
			ShadowServiceManager.setServiceAvailability("hardware", false);
		controller = Robolectric.buildActivity(main.class).setup();
		activity = controller.get();
	}

	private TextView light() {
		return activity.findViewById(R.id.textflash);
	}

	private void tap() {
		light().performClick();
		// Runs the work the click posted to the main looper before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void idleFor(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private int background() {
		// Returns the drawable resource id the background was loaded from, so it can be compared
		// with R.drawable values.
		return shadowOf(light().getBackground()).getCreatedFromResId();
	}

	private MySurfaceView surface() {
		LinearLayout ll = activity.findViewById(R.id.linearLayout1);
		return (MySurfaceView) ll.getChildAt(0);
	}

	/** Plays the host: the surface is created, as Android does once the view is shown. */
	private String torchAfterSurfaceCreated() {
		MySurfaceView view = surface();
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		// Fires surfaceCreated on each registered callback, so the surface's camera setup has run
		// before the flash mode is read.
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		return flashMode(view);
	}

	private static String flashMode(MySurfaceView view) {
		// Reads the private myCamera field; null means the view holds no camera, as after a
		// release.
		Camera camera = ReflectionHelpers.getField(view, "myCamera");
		return camera == null ? null : camera.getParameters().getFlashMode();
	}

	private boolean fullScreen() {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	private void selectMenu(int titleId) {
		Menu menu = shadowOf(activity).getOptionsMenu();
		String title = activity.getString(titleId);
		// Finds the item by its title and selects it through the options panel, as a menu tap
		// would.
		for (int i = 0; i < menu.size(); i++)
			if (title.contentEquals(menu.getItem(i).getTitle()))
				activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launchOpensOnPageZeroWithLightOff() {
		launch(true);
		assertEquals(0, activity.PAGE);
		assertEquals(R.drawable.off, background());
		assertEquals(50, ((SeekBar) activity.findViewById(R.id.seekBar_flash)).getProgress());
		assertEquals(View.GONE, activity.findViewById(R.id.toggleButton_flash).getVisibility());
		assertFalse(hardware.getFlashlightEnabled());
		// Page 0 puts no view in linearLayout1, so child 0 is null.
		assertNull("no camera surface on the off page", surface());
	}

	@Test
	public void tapCyclesFlashTorchScreenAndOff() {
		launch(true);
		tap();
		assertEquals(1, activity.PAGE);
		assertEquals(R.drawable.on1, background());
		assertTrue(hardware.getFlashlightEnabled());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.toggleButton_flash).getVisibility());

		tap();
		assertEquals(2, activity.PAGE);
		assertEquals(R.drawable.on2, background());
		// Moving to the torch page turns the hardware flash off.
		assertFalse(hardware.getFlashlightEnabled());
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, torchAfterSurfaceCreated());

		MySurfaceView torch = surface();
		tap();
		assertEquals(3, activity.PAGE);
		// Leaving page 2 releases the camera of the surface that page built, so its field is null.
		assertNull("the torch's camera is released", flashMode(torch));
		assertEquals(R.drawable.bg_white, background());
		assertTrue(fullScreen());
		// A window brightness of 1 is the maximum.
		assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		assertTrue(Arrays.asList(new talkshow().message).contains(light().getText().toString()));

		tap();
		assertEquals(0, activity.PAGE);
		assertFalse(fullScreen());
		assertEquals("", light().getText().toString());
		assertEquals(R.drawable.off, background());
	}

	@Test
	public void flashPageFallsBackToTorchWhenTheFlashStaysOff() {
		launch(false);
		tap();
		// With no hardware service the flash stays off, so one tap from page 0 lands on the torch
		// page.
		assertEquals(2, activity.PAGE);
		assertEquals(R.drawable.on2, background());
	}

	@Test
	public void toggleBlinksTheLightAndOffLeavesItSteady() {
		launch(false);
		tap();
		ToggleButton toggle = activity.findViewById(R.id.toggleButton_flash);
		toggle.setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isflash);
		MySurfaceView view = surface();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(view));
		// While blinking, the torch changes state every TimeCycle milliseconds: torch, off, torch.
		idleFor(activity.TimeCycle);
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, flashMode(view));
		idleFor(activity.TimeCycle);
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, flashMode(view));
		// Unchecking stops the blinking; within one cycle the page is rebuilt with a new surface,
		// which leaves the old camera null.
		toggle.setChecked(false);
		idleFor(activity.TimeCycle);
		assertFalse(activity.isflash);
		assertNull("the page is rebuilt, its blinking camera released", flashMode(view));

		tap();
		assertEquals(3, activity.PAGE);
		toggle.setChecked(true);
		// On page 3, blinking swaps the background between plain black and the white drawable, and
		// after unchecking it stays white for three more cycles.
		idleFor(activity.TimeCycle);
		assertEquals(Color.BLACK, ((ColorDrawable) light().getBackground()).getColor());
		idleFor(activity.TimeCycle);
		assertEquals(R.drawable.bg_white, background());
		idleFor(activity.TimeCycle);
		toggle.setChecked(false);
		idleFor(activity.TimeCycle * 3);
		assertEquals(R.drawable.bg_white, background());
	}

	@Test
	public void seekBarSetsTheBlinkSpeedAndReleasingItStartsBlinking() {
		launch(false);
		SeekBar seekBar = activity.findViewById(R.id.seekBar_flash);
		// Progress 9 sets a 100 ms cycle at once, without starting to blink.
		seekBar.setProgress(9);
		assertEquals(100, activity.TimeCycle);
		assertFalse(activity.isflash);
		// setProgress does not call onStopTrackingTouch, so the listener is called directly;
		// releasing the bar starts blinking and checks the toggle.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		assertTrue(activity.isflash);
		assertTrue(((ToggleButton) activity.findViewById(R.id.toggleButton_flash)).isChecked());
	}

	@Test
	public void aboutShowsTheHelpDialog() {
		launch(false);
		selectMenu(R.string.menu_about);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
		// The about text sits in an EditText inside the dialog's own layout.
		EditText about = dialog.findViewById(R.id.abouttext);
		assertEquals(activity.getString(R.string.about), about.getText().toString());
	}

	@Test
	public void engineeringModeOpensTestingSettings() {
		launch(false);
		selectMenu(R.string.menu_emode);
		Intent started = shadowOf(activity).getNextStartedActivity();
		// The engineering menu item starts the TestingSettings screen of the settings app by
		// explicit component.
		assertEquals("com.android.settings", started.getComponent().getPackageName());
		assertEquals("com.android.settings.TestingSettings", started.getComponent().getClassName());
	}

	@Test
	public void exitFinishesAndDestroyTurnsTheLightOff() {
		launch(true);
		tap();
		assertTrue(hardware.getFlashlightEnabled());
		selectMenu(R.string.menu_exit);
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
		// After destroy, a toast shows the exit string, the page is back to 0 and the flash is
		// off; the 2 s wait checks that no delayed relight follows.
		assertEquals(activity.getString(R.string.menu_exitString), ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.PAGE);
		assertFalse(hardware.getFlashlightEnabled());
		idleFor(2000);
		assertFalse("no relight after exit", hardware.getFlashlightEnabled());
	}

	@Test
	public void pauseRelightsAfterOneSecondAndResumeRebuildsThePage() throws Exception {
		launch(true);
		tap();
		// Pausing schedules a relight: the flash, turned off by hand, stays off for 999 ms and is
		// on again at 1000 ms.
		controller.pause();
		hardware.setFlashlightEnabled(false);
		idleFor(999);
		assertFalse(hardware.getFlashlightEnabled());
		idleFor(1);
		assertTrue(hardware.getFlashlightEnabled());

		// Resuming rebuilds page 1, which switches the flash on again.
		hardware.setFlashlightEnabled(false);
		controller.resume();
		assertEquals(1, activity.PAGE);
		assertTrue(hardware.getFlashlightEnabled());
	}

	@Test
	public void switchToHomeStartsTheHomeScreen() {
		launch(false);
		activity.SwitchToHome();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, started.getAction());
		assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
