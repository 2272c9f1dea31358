/*
 * Adapts a mutable list of ClassicVideo objects, or subclasses such as VideoItem, to a
 * RecyclerView of title rows. Callers append through addItems and read rows back through getItem;
 * each ViewHolder forwards clicks to whatever listener is set at click time.
 */
package app.ui.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.model.ClassicVideo;

import com.aldenex.cricket.R;
import com.support.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of rows, one title each; a tap tells the listener the row's position.
 */
public class ClassicVideoAdapter extends RecyclerView.Adapter<ClassicVideoAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the list passed to the constructor is the one the rows
     * show.
     */
    private final ArrayList<ClassicVideo> items;
    private final LayoutInflater inflater;
    private ClickUtils.OnItemClickListener onItemClickListener;

    public ClassicVideoAdapter(ArrayList<ClassicVideo> items, Context context) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public ClassicVideo getItem(int position) {
        return items.get(position);
    }

    public void addItems(List<? extends ClassicVideo> newItems) {
        // Example: with 3 rows and 2 new items, start is 3 and positions 3 and 4 are announced as
        // inserted; an empty list announces nothing.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void setOnItemClickListener(ClickUtils.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        return new ViewHolder(inflater.inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(items.get(position).title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.txt_title);
            itemView.setOnClickListener(view -> {
                // The listener is read on each click, so one set later still applies; NO_POSITION,
                // for a row being removed or not yet laid out, is skipped so getItem never
                // receives -1.
                if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(getAdapterPosition(), view);
                }
            });
        }
    }
}
