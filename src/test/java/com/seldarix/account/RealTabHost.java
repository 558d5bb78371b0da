package com.seldarix.account;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets Android's own TabHost code (with RealTabSpec) run in place of Robolectric's simplified ShadowTabHost, so the
 * tab indicators sit in the TabWidget and a click on one switches the tab as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Its tab specs too: Android's own TabHost.TabSpec. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
