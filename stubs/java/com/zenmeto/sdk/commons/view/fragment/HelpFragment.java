// Stand-in for the onboarding SDK's com.zenmeto.sdk.commons.view.fragment.HelpFragment (not in the tree, not
// served): the capture screens' help panel and the listeners its hosts implement. No help content is here:
// the fragment is empty and opening it does nothing, so its hosts are never told it opened or closed.
package com.zenmeto.sdk.commons.view.fragment;

import androidx.fragment.app.Fragment;

public class HelpFragment extends Fragment {
    public interface Listener {
        void onHelpOpened();

        void onHelpClosed();
    }

    public interface HelpListener {
        void pauseTimeout();

        void resumeTimeout();
    }

    public static HelpFragment newInstance(int help) {
        return new HelpFragment();
    }

    public void open() { }

    public void show() { }
}
