/*
 * Keeps the settings model as a static array of UiElement entries, filled by initElements and then
 * addElement, and builds the settings panel from it. Renderers register and unregister under lock.
 * Registering reloads the saved array from the state file, and each control change goes through
 * notifyElementChanged, which saves the array and sends the id and value to registered renderers.
 * The settings activity attaches and detaches, which sets the main renderer active or inactive, or
 * finishes the activity when there is none. A build on a new layout keeps that panel as container,
 * which refreshView can later rebuild in place.
 */
package com.pelsanix.settings;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelsanix.Material_Style_Tiles_LWP_PRO.R;
import com.pelsanix.ads.AdInterstitial;
import com.pelsanix.gl.NativeGlRenderer;
import com.pelsanix.settings.colorpicker.ColorSwatchView;
import com.pelsanix.wallpaper.SettingsActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public final class Settings {
	/**
	 * Shared layout params, reused for every addView that takes them: fill both ways, full width
	 * with wrapped height, and wrap both ways.
	 */
	private static final FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	private static final FrameLayout.LayoutParams matchWrapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	private static final FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	/**
	 * Renderers that receive parameter changes; register and unregister change this list only
	 * while holding lock.
	 */
	private static final ArrayList<NativeGlRenderer> renderers = new ArrayList<NativeGlRenderer>();
	private static final Object lock = new Object();
	/**
	 * Set through setMainRenderer. Whether it is null decides if an attaching or detaching
	 * activity is finished, and unregistering it finishes the current activity.
	 */
	private static NativeGlRenderer mainRenderer = null;
	private static UiElement[] elements = null;
	private static int elementCount = 0;
	/**
	 * Panel from the latest build that wrapped a new layout; RebuildViewTask refills it and reuses
	 * its context.
	 */
	static LinearLayout container = null;
	static SettingsActivity activity = null;
	/**
	 * Read only by createSettingsView, which shows an interstitial when this is set and adsHidden
	 * is not.
	 */
	static boolean showAds = false;
	/**
	 * Cleared by the first build that wraps a new layout, so the paid_man_title dialog from
	 * buildLayout appears at most once while the class stays loaded.
	 */
	private static boolean showPaidDialog = true;
	private static boolean adsHidden = false;
	private static boolean proUnlocked = false;
	private static boolean extrasUnlocked = false;

	private Settings() {
	}

	public static boolean isExtrasUnlocked() {
		return extrasUnlocked;
	}

	public static boolean isProUnlocked() {
		return proUnlocked;
	}

	// Returns id/value pairs of the elements; paid ones are left out unless full is set.
	public static int[] packElements(int i, boolean full) {
		// Bit 0 hides ads, bit 1 unlocks pro and bit 2 unlocks extras; i = 5 sets adsHidden and
		// extrasUnlocked and clears proUnlocked. The flags change even when the method then
		// returns null.
		adsHidden = (1 & i) != 0;
		proUnlocked = (2 & i) != 0;
		extrasUnlocked = (4 & i) != 0;
		if (elements == null) {
			return null;
		}
		int j = 0;
		// j counts the pairs to emit: every element when full is set, otherwise only the unpaid
		// ones.
		if (full) {
			j = elements.length;
		} else {
			UiElement elems[] = elements;
			int l = elems.length;
			for (int k = 0; k < l; k++) {
				if (!elems[k].mIsPaid) {
					j++;
				}
			}

		}
		// Pairs are laid out flat as id, value, id, value. With ids 7, 8 and 9 where 8 is paid and
		// full is false, j is 2 and the result holds 7, its value, 9, its value.
		int ai[] = new int[j * 2];
		int i2 = 0;
		if (full) {
			for (int j2 = 0; j2 < j; j2++) {
				ai[j2 * 2] = elements[j2].mId;
				ai[j2 * 2 + 1] = elements[j2].mVal;
			}

		} else {
			// The loop is bounded by i2, the number of pairs written so far, while k2 walks the
			// elements and skips paid ones, so it stops right after the last unpaid element.
			for (int k2 = 0; i2 < j; k2++) {
				if (!elements[k2].mIsPaid) {
					ai[i2 * 2] = elements[k2].mId;
					ai[i2 * 2 + 1] = elements[k2].mVal;
					i2++;
				}
			}

		}
		return ai;
	}

	/**
	 * Looks the name up as a string resource of the app's own package; an unknown name yields id
	 * 0, for which getString throws Resources.NotFoundException.
	 */
	private static String getStringByName(String name, Context context) {
		Resources resources = context.getResources();
		return resources.getString(resources.getIdentifier(name, "string", context.getPackageName()));
	}

	/**
	 * Must run before addElement. A size of 0 leaves elements null, so buildLayout adds no
	 * controls and packElements returns null; adding more than size elements throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void initElements(int size) {
		elements = size == 0 ? null : new UiElement[size];
		elementCount = 0;
	}

	/**
	 * The dialog carries the padded paid badge as its icon and is added to activity.dialogs, so an
	 * activity must be attached when this is called.
	 */
	private static void showPaidDialog(int titleId, Context context) {
		Resources resources = context.getResources();
		AlertDialog alertdialog = (new AlertDialog.Builder(context)).setTitle(titleId).setMessage(R.string.paid_man).setPositiveButton(resources.getString(R.string.buy), new FlagAndProPageClickListener(context)).setNegativeButton(resources.getString(R.string.close), new OnClickSetFlagListener()).setOnCancelListener(new OnCancelSetFlagListener()).create();
		alertdialog.setIcon(new PaidBadgeDrawable(context, 5F));
		alertdialog.show();
		activity.dialogs.add(alertdialog);
	}

	/**
	 * Codes 1 to 4 select CheckBox, SeekBar, ComboBox and ColorPicker, and any other code keeps
	 * Button. Elements are stored in call order, which is also the row order of the panel.
	 */
	public static void addElement(int type, String[] options, int id, int value, int min, int max, boolean paid) {
		UiType uitype = UiType.Button;
		switch (type) {
		case 1:
			uitype = UiType.CheckBox;
			break;

		case 2:
			uitype = UiType.SeekBar;
			break;

		case 3:
			uitype = UiType.ComboBox;
			break;

		case 4:
			uitype = UiType.ColorPicker;
			break;
		}
		// The assertion only runs with assertions enabled; otherwise a null array fails on the
		// next line with NullPointerException.
		assert elements != null;
		elements[elementCount] = new UiElement(uitype, options, id, value, min, max, paid);
		elementCount++;
	}

	/**
	 * saveFirst saves the state first. The rebuild is posted to the container's thread, and any
	 * failure to post is dropped.
	 */
	public static void refreshView(Context context, boolean saveFirst) {
		if (saveFirst)
			saveState(context);
		// Before the first build container is null, and only the optional save happens.
		if (container != null)
			try {
				container.post(new RebuildViewTask());
			} catch (Throwable throwable) {
			}
	}

	/**
	 * setBackground exists from API 16; older versions use the deprecated setBackgroundDrawable
	 * with the same effect.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private static void setBackgroundCompat(View view, Drawable drawable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}

	/**
	 * Fills linearlayout with one row per element, each followed by a divider. Then come a buy
	 * entry when any element is paid, a row with the rating star, rate link and about button, a
	 * more button and the show or hide button.
	 */
	static View buildLayout(Context context, LinearLayout linearlayout) {
		View result = linearlayout;
		Point point = getScreenSize(context);
		// The panel width is 500/720 of the shorter screen side. A 1080-pixel side gives panelWidth
		// 750, padding 18 and verticalPadding 36. Half the screen height, maxHeight, caps the
		// scroll view.
		int panelWidth = (500 * Math.min(point.x, point.y)) / 720;
		int maxHeight = point.y / 2;
		int padding = panelWidth / 40;
		int verticalPadding = padding * 2;
		linearlayout.setBackgroundResource(R.drawable.rounded_rect);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		linearlayout.setMinimumWidth(panelWidth);
		// Without elements the layout only gets its background and minimum width and is returned
		// itself, leaving container untouched.
		if (elements != null) {
			linearlayout.setDrawingCacheEnabled(true);
			boolean hasPaid = false;
			for (UiElement element : elements) {
				hasPaid |= element.mIsPaid;
				// options[0] names the label string; for a ComboBox the remaining names are its
				// entries.
				String label = getStringByName(element.options[0], context);
				switch (element.type) {
				default:
					break;

				case Button:
					Button button = new Button(context);
					button.setText(label);
					button.setOnClickListener(new ElementClickListener(element, context));
					linearlayout.addView(button, matchWrapParams);
					break;

				case CheckBox:
					TextView checkBoxLabel = new TextView(context);
					checkBoxLabel.setPadding(padding, verticalPadding, padding, verticalPadding);
					checkBoxLabel.setText(label);
					checkBoxLabel.setTextColor(Color.WHITE);
					CheckBox checkbox = new CheckBox(context);
					// mVal 1 means checked; any other value shows unchecked.
					checkbox.setChecked(element.mVal == 1);
					checkbox.setOnCheckedChangeListener(new ElementCheckedListener(element, context));
					LinearLayout checkBoxRow = new LinearLayout(context);
					checkBoxRow.setOrientation(LinearLayout.HORIZONTAL);
					checkBoxRow.setGravity(Gravity.CENTER_VERTICAL);
					checkBoxRow.addView(checkBoxLabel, wrapParams);
					checkBoxRow.addView(checkbox);
					linearlayout.addView(checkBoxRow);
					break;

				case SeekBar:
					TextView seekBarLabel = new TextView(context);
					seekBarLabel.setPadding(padding, verticalPadding, padding, verticalPadding);
					seekBarLabel.setText(label);
					seekBarLabel.setTextColor(Color.WHITE);
					SeekBar seekbar = new SeekBar(context);
					// The bar counts from 0, so both ends shift by minValue: min 10, max 50 and
					// value 30 give max 40 and progress 20.
					seekbar.setMax(element.maxValue - element.minValue);
					seekbar.setProgress(element.mVal - element.minValue);
					seekbar.setOnSeekBarChangeListener(new ElementSeekBarListener(element, context));
					LinearLayout seekBarRow = new LinearLayout(context);
					seekBarRow.setOrientation(LinearLayout.HORIZONTAL);
					seekBarRow.setGravity(Gravity.CENTER_VERTICAL);
					seekBarRow.addView(seekBarLabel, wrapParams);
					seekBarRow.addView(seekbar, matchWrapParams);
					linearlayout.addView(seekBarRow);
					break;

				case ComboBox:
					TextView spinnerLabel = new TextView(context);
					spinnerLabel.setPadding(padding, verticalPadding, padding, verticalPadding);
					spinnerLabel.setText(label + ": ");
					spinnerLabel.setTextColor(Color.WHITE);
					Spinner spinner = new Spinner(context);
					spinner.setPadding(padding, verticalPadding, padding, verticalPadding);
					// Entries skip the label at options[0], so four names give three entries, and
					// mVal is a position among them.
					String[] entries = new String[element.options.length - 1];
					for (int index = 0; index < entries.length; index++)
						entries[index] = getStringByName(element.options[index + 1], context);

					spinner.setAdapter(new ArrayStringAdapter(context, entries));
					spinner.setSelection(element.mVal);
					spinner.setPrompt(getStringByName(element.options[0], context));
					spinner.setOnItemSelectedListener(new ElementSpinnerListener(element, context));
					LinearLayout spinnerRow = new LinearLayout(context);
					spinnerRow.setOrientation(LinearLayout.HORIZONTAL);
					spinnerRow.setGravity(Gravity.CENTER_VERTICAL);
					spinnerRow.addView(spinnerLabel, wrapParams);
					spinnerRow.addView(spinner, matchWrapParams);
					linearlayout.addView(spinnerRow);
					break;

				case ColorPicker:
					ColorSwatchView swatch = new ColorSwatchView(context);
					swatch.setText(label);
					swatch.setColor(element.mVal);
					swatch.setOnClickListener(new ColorPickerLaunchListener(context, element, swatch));
					linearlayout.addView(swatch, matchWrapParams);
					break;
				}
				if (element.mIsPaid) {
					// Wrap the last added row with an overlay showing the paid badge
					FrameLayout badgeFrame = new FrameLayout(context);
					FrameLayout badgeLayer = new FrameLayout(context);
					// The last child is the view the switch just added for this element. It moves
					// into the frame, and the badge layer, added after it, draws on top at full
					// size.
					View row = linearlayout.getChildAt(linearlayout.getChildCount() - 1);
					linearlayout.removeView(row);
					badgeFrame.addView(row, matchWrapParams);
					badgeFrame.addView(badgeLayer, fillParams);
					setBackgroundCompat(badgeLayer, new PaidBadgeDrawable(context));
					linearlayout.addView(badgeFrame);
				}
				// A thin gray divider, padding/5 high, follows every element.
				FrameLayout divider = new FrameLayout(context);
				divider.setMinimumHeight(padding / 5);
				divider.setMinimumWidth(panelWidth);
				divider.setBackgroundColor(-8355712);
				linearlayout.addView(divider);
			}

			// The buy entry appears once, after all element rows, and only if some element is
			// paid.
			if (hasPaid) {
				ColorSwatchView buyEntry = new ColorSwatchView(context);
				buyEntry.setText(R.string.buy_pro);
				buyEntry.setColor(-18126);
				buyEntry.setOnClickListener(new ProPageClickListener(context));
				linearlayout.addView(buyEntry);
				if (showPaidDialog)
					showPaidDialog(R.string.paid_man_title, context);
			}
			LinearLayout rateRow = new LinearLayout(context);
			rateRow.setOrientation(LinearLayout.HORIZONTAL);
			Button aboutButton = new Button(context);
			aboutButton.setText(R.string.about);
			aboutButton.setOnClickListener(new AboutClickListener(context));
			RatingBar ratingbar = new RatingBar(context);
			ratingbar.setNumStars(1);
			ratingbar.setRating(1F);
			// The listener is set after setRating, so the initial rating of 1 does not open the
			// store page.
			ratingbar.setOnRatingBarChangeListener(new RatingChangeListener(context));
			TextView rateText = new TextView(context);
			rateText.setText(R.string.rate);
			rateText.setTextColor(-12618789);
			rateText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | rateText.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
			rateText.setLinksClickable(true);
			rateText.setPadding(0, 0, (int) (10F * context.getResources().getDisplayMetrics().density), 0);
			rateText.setOnClickListener(new RateClickListener(context));
			rateRow.addView(ratingbar);
			rateRow.addView(rateText);
			rateRow.addView(aboutButton, matchWrapParams);
			linearlayout.addView(rateRow, matchWrapParams);
			Button moreButton = new Button(context);
			moreButton.setText(R.string.more);
			moreButton.setOnClickListener(new MoreClickListener(context));
			linearlayout.addView(moreButton, matchWrapParams);
			linearlayout.addView(createVisibilityButton(context));
			MaxHeightScrollView scrollView = new MaxHeightScrollView(context, maxHeight);
			// A rebuild of the existing container refills it in place and returns null. The first
			// build wraps the layout in a scroll view capped at maxHeight, keeps it as container and
			// turns off the paid dialog for later builds.
			if (container == linearlayout) {
				linearlayout = null;
				result = null;
			} else {
				container = linearlayout;
				scrollView.addView(linearlayout);
				scrollView.setVerticalScrollBarEnabled(false);
				scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
				showPaidDialog = false;
				result = scrollView;
			}
		}
		return result;
	}

	/**
	 * Each registration reloads the saved array from disk, replacing elements when the read
	 * succeeds.
	 */
	public static void register(NativeGlRenderer nativeglrenderer) {
		synchronized (lock) {
			renderers.add(nativeglrenderer);
			loadState(nativeglrenderer.getContext());
		}
	}

	public static void unregister(NativeGlRenderer nativeglrenderer) {
		synchronized (lock) {
			renderers.remove(nativeglrenderer);
			// Losing the main renderer also finishes and forgets the settings activity.
			if (mainRenderer == nativeglrenderer) {
				if (activity != null) {
					activity.finish();
					activity = null;
				}
				mainRenderer = null;
			}
		}
	}

	/**
	 * With no renderer registered nothing happens, not even a save. Otherwise the whole array is
	 * saved first, and the paid dialog is shown only for a final change to a paid element.
	 */
	static void notifyElementChanged(UiElement uielement, boolean isFinal, Context context) {
		if (!renderers.isEmpty()) {
			saveState(context);
			if (uielement.mIsPaid && isFinal)
				showPaidDialog(R.string.paid_option_title, context);
			// Paid options only reach renderers for which isPreview() holds
			for (NativeGlRenderer nativeglrenderer : renderers) {
				if (!nativeglrenderer.isPreview() && uielement.mIsPaid)
					continue;
				nativeglrenderer.setParameter(uielement.mId, uielement.mVal);
			}

		}
	}

	/**
	 * An activity attached with no main renderer is finished at once; otherwise the main renderer
	 * is set active while settings are open.
	 */
	public static void attachActivity(SettingsActivity settingsactivity) {
		synchronized (lock) {
			activity = settingsactivity;
			if (mainRenderer == null)
				settingsactivity.finish();
			else
				mainRenderer.setActive(true);
		}
	}

	/**
	 * Mirrors attachActivity: it clears activity, then deactivates the main renderer, or finishes
	 * the activity if there is none.
	 */
	public static void detachActivity(SettingsActivity settingsactivity) {
		synchronized (lock) {
			activity = null;
			if (mainRenderer == null)
				settingsactivity.finish();
			else
				mainRenderer.setActive(false);
		}
	}

	/**
	 * Returns the default display size in pixels, from getSize on API 13 and later and from the
	 * deprecated width and height getters before that.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private static Point getScreenSize(Context context) {
		Point point;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			point = new Point();
			android.view.Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			display.getSize(point);
		} else {
			android.view.Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			point = new Point(display.getWidth(), display.getHeight());
		}
		return point;
	}

	/**
	 * Attaches first, so activity is set before the ad and any paid dialog. The panel is built on
	 * a fresh layout, which always differs from container, so the wrapped scroll view is returned
	 * and the fresh layout becomes the new container.
	 */
	public static View createSettingsView(SettingsActivity settingsactivity) {
		attachActivity(settingsactivity);
		if (!adsHidden && showAds)
			AdInterstitial.show(settingsactivity, R.string.settings_ad, new ActivityMatchPredicate(settingsactivity));
		return buildLayout(settingsactivity, new LinearLayout(settingsactivity));
	}

	public static void setMainRenderer(NativeGlRenderer nativeglrenderer) {
		synchronized (lock) {
			mainRenderer = nativeglrenderer;
		}
	}

	/**
	 * Reads the array written by saveState from the state file in the app's files directory. Any
	 * failure, including a missing file, is ignored and leaves elements as it was.
	 */
	private static void loadState(Context context) {
		try (FileInputStream fileinputstream = new FileInputStream(new File(context.getFilesDir() + "/state"));
				ObjectInputStream objectinputstream = new ObjectInputStream(fileinputstream)) {
			elements = (UiElement[]) objectinputstream.readObject();
		} catch (Throwable throwable) {
		}
	}

	/**
	 * Overwrites the state file with the whole elements array, writing only the non-transient
	 * fields of each element; failures are ignored.
	 */
	private static void saveState(Context context) {
		try (FileOutputStream fileoutputstream = new FileOutputStream(new File(context.getFilesDir() + "/state"));
				ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream)) {
			objectoutputstream.writeObject(elements);
		} catch (Throwable throwable) {
		}
	}

	private static View createVisibilityButton(Context context) {
		Button button = new Button(context);
		setupHideShowButton(button, context);
		return button;
	}

	/**
	 * A component in any state other than disabled, including the default, counts as shown, so the
	 * button offers to hide it. ShowAppClickListener calls back here after re-enabling the
	 * component, which flips the label and listener.
	 */
	static void setupHideShowButton(Button button, Context context) {
		PackageManager packagemanager = context.getPackageManager();
		String packageName = context.getPackageName();
		ComponentName componentname = new ComponentName(packageName, com.pelsanix.wallpaper.MainActivity.class.getName());
		// A disabled launcher entry is hidden, so the button offers to show it.
		if (packagemanager.getComponentEnabledSetting(componentname) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
			button.setText(R.string.show_app);
			button.setOnClickListener(new ShowAppClickListener(packagemanager, componentname, button, context));
		} else {
			button.setText(R.string.hide_app);
			button.setOnClickListener(new HideAppClickListener(packagemanager, componentname, button, context));
		}
	}

	/**
	 * Opens the store page of the pro package, named as this package plus "_PRO", so package a.b
	 * gives details?id=a.b_PRO. The market scheme is tried first; if no app handles it, the same
	 * details are opened on the web store, and a second failure is dropped.
	 */
	static void openProPage(Context context) {
		String details = "details?id=" + context.getPackageName() + "_PRO";
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets startActivity work from a context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			intent.setData(Uri.parse("market://" + details));
			context.startActivity(intent);
		} catch (ActivityNotFoundException activitynotfoundexception) {
			try {
				intent.setData(Uri.parse("https://play.google.com/store/apps/" + details));
				context.startActivity(intent);
			} catch (Throwable throwable) {
			}
		}
	}

	/**
	 * Same two-step attempt as openProPage, for this app's own package.
	 */
	static void openAppPage(Context context) {
		String details = "details?id=" + context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			intent.setData(Uri.parse("market://" + details));
			context.startActivity(intent);
		} catch (ActivityNotFoundException activitynotfoundexception) {
			try {
				intent.setData(Uri.parse("https://play.google.com/store/apps/" + details));
				context.startActivity(intent);
			} catch (Throwable throwable) {
			}
		}
	}

	/**
	 * Opens the publisher search in the store app, or on the web store when no app handles the
	 * market scheme; a second failure is dropped.
	 */
	static void openDeveloperPage(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			intent.setData(Uri.parse("market://search?q=pub:SampleStudio"));
			context.startActivity(intent);
		} catch (ActivityNotFoundException activitynotfoundexception) {
			try {
				intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:SampleStudio"));
				context.startActivity(intent);
			} catch (Throwable throwable) {
			}
		}
	}

}
