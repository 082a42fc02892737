// Stand-in for the onboarding SDK's com.zenmeto.sdk.error.view.adapter.ErrorAdapter (not in the tree, not
// served): lists the error's description lines as plain text rows.
package com.zenmeto.sdk.error.view.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.sdk.error.entity.ErrorDescription;

import java.util.List;

public class ErrorAdapter extends RecyclerView.Adapter<ErrorAdapter.Holder> {
    private final List<ErrorDescription> items;

    public ErrorAdapter(List<ErrorDescription> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
