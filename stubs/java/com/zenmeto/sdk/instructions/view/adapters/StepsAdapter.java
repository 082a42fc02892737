// Stand-in for the onboarding SDK's com.zenmeto.sdk.instructions.view.adapters.StepsAdapter (not in the tree, not
// served): lists the workflow's steps as plain text rows (the step's text resource).
package com.zenmeto.sdk.instructions.view.adapters;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.sdk.instructions.view.step.StepAdapter;

import java.util.List;

public class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.Holder> {
    private final List<StepAdapter.Step> steps;

    public StepsAdapter(List<StepAdapter.Step> steps) {
        this.steps = steps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(steps.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
