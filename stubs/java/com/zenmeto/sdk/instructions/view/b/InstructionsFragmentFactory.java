// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.view.b.InstructionsFragmentFactory (not in
// the tree, not served): builds the instructions fragment. Its media (animation or video) is not played;
// the fragment shows the title, the description and a button that tells the host activity to continue.
package com.zenmeto.sdk.instructions.view.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenmeto.sdk.instructions.Instructions;
import com.zenmeto.sdk.instructions.a.InstructionsData;

public final class InstructionsFragmentFactory {
    private InstructionsFragmentFactory() { }

    public static Fragment create(InstructionsData data) {
        InstructionsFragment fragment = new InstructionsFragment();
        fragment.data = data;
        return fragment;
    }

    public static class InstructionsFragment extends Fragment {
        InstructionsData data;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            if (data == null) return layout;
            TextView title = new TextView(inflater.getContext());
            title.setText(data.getTitle());
            layout.addView(title);
            TextView description = new TextView(inflater.getContext());
            description.setText(data.getDescription());
            layout.addView(description);
            Button button = new Button(inflater.getContext());
            button.setText(data.getButtonText());
            button.setOnClickListener(v -> {
                if (getActivity() instanceof Instructions.InstructionsCallback) {
                    ((Instructions.InstructionsCallback) getActivity()).onContinue();
                }
            });
            layout.addView(button);
            return layout;
        }
    }
}
