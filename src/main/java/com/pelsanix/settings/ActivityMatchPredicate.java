/*
 * Ad condition that allows showing only while the wrapped settings activity equals the one
 * currently stored in Settings.activity.
 */
package com.pelsanix.settings;

import com.pelsanix.ads.AdCondition;
import com.pelsanix.wallpaper.SettingsActivity;

final class ActivityMatchPredicate implements AdCondition
{
    final SettingsActivity activity;

    ActivityMatchPredicate(SettingsActivity activity)
    {
        this.activity = activity;
    }

    @Override // AdCondition
    public boolean shouldShow() {return activity.equals(Settings.activity);}
}
