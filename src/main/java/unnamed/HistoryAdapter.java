/*
 * ArrayAdapter that fills a ListViewItemsBinding row from each HistoryItem. It wires the row's
 * icon to SearchHistoryActivity.confirmDelete for the item that row currently shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melvara.vehicle.ownerinfo.ui.activity.SearchHistoryActivity;

import java.util.List;

/**
 * The rows of the search history: registration number, owner, and maker/model with the
 * registration date. The row's icon asks the activity to delete that entry.
 */
public class HistoryAdapter extends ArrayAdapter<HistoryItem> {
    private final SearchHistoryActivity activity;

    public HistoryAdapter(SearchHistoryActivity activity, int rowLayout, List<HistoryItem> items) {
        super(activity, rowLayout, items);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row's binding is read back from the view's tag, so the cast depends on the
        // binding having been stored there when the row was inflated.
        ListViewItemsBinding row = convertView == null
                ? ListViewItemsBinding.inflate(LayoutInflater.from(getContext()))
                : (ListViewItemsBinding) convertView.getTag();
        final HistoryItem item = getItem(position);
        row.labelText.setText(item.getRegNo());
        row.valueText.setText(item.getOwnerName());
        // The third line joins two fields with a middle dot, for example "Swift · 12-Jan-2015".
        row.statusText.setText(item.getMakerModel() + " · " + item.getRegDate());
        // The listener is replaced on every bind, so a recycled row's icon deletes the item it
        // shows now, not the one it showed before.
        row.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.confirmDelete(item);
            }
        });
        return row.getRoot();
    }
}
