package unnamed;

import android.databinding.DataBindingUtil;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.melvara.vehicle.ownerinfo.R;

/**
 * Shows the offices of an RTO database cursor as item_header rows: name, address and code.
 */
public class OfficeListAdapter extends RecyclerView.Adapter<OfficeListAdapter.ViewHolder> {
    private Cursor cursor;

    public OfficeListAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    /** Shows the rows of a new cursor and closes the old one. */
    public void swapCursor(Cursor newCursor) {
        if (cursor != null && cursor != newCursor) {
            cursor.close();
        }
        cursor = newCursor;
        notifyDataSetChanged();
    }

    /** The state of the office at this position, which is its section. */
    public String getSection(int position) {
        cursor.moveToPosition(position);
        return cursor.getString(2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_header, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        cursor.moveToPosition(position);
        holder.binding.titleText.setText(cursor.getString(1));
        holder.binding.subtitleText.setText(cursor.getString(3));
        holder.binding.valueText.setText(cursor.getString(0));
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    /** One office row. */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHeaderBinding binding;

        ViewHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
