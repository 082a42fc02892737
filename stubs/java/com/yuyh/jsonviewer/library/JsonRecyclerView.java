// Stand-in for JsonViewer (com.yuyh.json:jsonviewer, not served by the registry): only the members
// this app uses (the class as a view type, bindJson, textSize). A RecyclerView with a vertical linear
// layout; bindJson shows the JSON text as one plain text row (no tree rendering).
package com.yuyh.jsonviewer.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class JsonRecyclerView extends RecyclerView {

    public JsonRecyclerView(Context context) {
        this(context, null);
    }

    public JsonRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsonRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    private float textSize = 14f;

    public void bindJson(String json) {
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                TextView textView = (TextView) holder.itemView;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                textView.setText(json);
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        });
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }
}
