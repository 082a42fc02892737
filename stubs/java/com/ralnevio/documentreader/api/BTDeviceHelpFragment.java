// Stand-in for BTDeviceHelpFragment of the vendor SDK (absent from the tree); members written from the tree's callers.
package com.ralnevio.documentreader.api;

import androidx.fragment.app.FragmentManager;

public class BTDeviceHelpFragment {
    public void dismiss() { }
    public void dismissAllowingStateLoss() { }
    public boolean isAdded() { return false; }
    public boolean isVisible() { return false; }
    public void updatedUI() { }
    public void showNow(FragmentManager p0, String p1) { }
}
