// A small working stand-in for the visual builder's runtime (v7lb: RecyclerView list), written from the app's callers.
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import i.app.iActivity;

/** A RecyclerView list whose rows are a layout wired by a row class. */
public class v7lb extends kj<RecyclerView> {
	public v7lb(Activity activity, View view) { super(activity, view); }

	/**
	 * A new, empty adapter for rows of the layout wired by rowClass, set on this list (replacing the old one,
	 * which is how a list is cleared). A vertical LinearLayoutManager is set when the list has none.
	 */
	public UserAdapter v7lbspq(Class rowClass, int layout) {
		UserAdapter adapter = new UserAdapter(a, rowClass, layout);
		if (st.getLayoutManager() == null) st.setLayoutManager(new LinearLayoutManager(a));
		st.setAdapter(adapter);
		return adapter;
	}

	/** The list's rows. j() may be called from any thread; rows show after sx(), on the UI thread. */
	public static class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final Activity a;
		private final Class rowClass;
		private final int layout;
		private final List<Map<Integer, Object>> added = new ArrayList<>();
		private List<Map<Integer, Object>> shown = new ArrayList<>();

		UserAdapter(Activity activity, Class rowClass, int layout) {
			this.a = activity;
			this.rowClass = rowClass;
			this.layout = layout;
		}

		/** Adds a row: values[i] is written into the TextView ids[i] of the row view and kept as the row's value for ids[i]. */
		public void j(int[] ids, Object[] values) { add(added, ids, values); }

		/** Shows the rows added so far (call on the UI thread). */
		public void sx() {
			synchronized (added) { shown = new ArrayList<>(added); }
			notifyDataSetChanged();
		}

		@Override public int getItemCount() { return shown.size(); }

		@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new RecyclerView.ViewHolder(LayoutInflater.from(a).inflate(layout, parent, false)) {};
		}

		@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindRow(a, rowClass, holder.itemView, shown.get(position), position);
		}
	}

	private static void add(List<Map<Integer, Object>> rows, int[] ids, Object[] values) {
		Map<Integer, Object> row = new LinkedHashMap<>();
		for (int i = 0; i < ids.length && i < values.length; i++) row.put(ids[i], values[i]);
		synchronized (rows) { rows.add(row); }
	}

	/** Writes the row's values into its TextViews, records the row for sj.lb, then lets a new row object wire the view. */
	private static void bindRow(Activity a, Class rowClass, View rowView, Map<Integer, Object> row, int position) {
		for (Map.Entry<Integer, Object> e : row.entrySet()) {
			View v = rowView.findViewById(e.getKey());
			if (v instanceof TextView) ((TextView) v).setText(e.getValue() == null ? "" : String.valueOf(e.getValue()));
		}
		i.runlibrary.app.sj.lb.bind(rowView, row, position);
		if (rowClass != null) {
			iActivity r = instance(rowClass);
			r.bindRuntime(a);
			r._$_viewAutomaticSettingEvent(a, rowView);
		}
	}

	static iActivity instance(Class c) {
		try {
			return (iActivity) c.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot make " + c, e);
		}
	}
}
