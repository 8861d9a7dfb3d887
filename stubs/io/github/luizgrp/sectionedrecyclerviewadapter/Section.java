// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter (SectionedRecyclerViewAdapter), which
// the Maven registry here does not serve; written for this app with only the members it uses.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One group of rows in a {@link SectionedRecyclerViewAdapter}: an optional header followed by
 * {@link #getContentItemsTotal()} items. An invisible section contributes no rows.
 */
public abstract class Section {
    final int itemResourceId;
    final Integer headerResourceId;
    private boolean visible = true;

    public Section(SectionParameters sectionParameters) {
        itemResourceId = sectionParameters.itemResourceId;
        headerResourceId = sectionParameters.headerResourceId;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** True when a header layout was given in the parameters. */
    final boolean hasHeader() {
        return headerResourceId != null;
    }

    /** Rows this section adds to the adapter: header plus items, or none when invisible. */
    final int getSectionItemsTotal() {
        if (!visible) {
            return 0;
        }
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    /** Wraps an inflated item layout. */
    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds item {@code position}, counted from the first item of this section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Wraps an inflated header layout; sections with a header must override this. */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException(
                "A section with a header must override getHeaderViewHolder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
