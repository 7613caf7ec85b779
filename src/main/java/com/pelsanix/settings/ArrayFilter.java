/*
 * Filters an ArrayStringAdapter's entries on a background pass and then hands the result back to
 * it. performFiltering copies the full list under the adapter's lock and keeps entries whose text
 * starts with the prefix, compared in lower case. publishResults then swaps the result in as the
 * adapter's items.
 */
package com.pelsanix.settings;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * Keeps the adapter's entries that start with the typed prefix, ignoring case.
 */
final class ArrayFilter extends Filter {
	final ArrayStringAdapter adapter;

	ArrayFilter(ArrayStringAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected FilterResults performFiltering(CharSequence prefix) {
		ArrayList values;
		synchronized (adapter.lock) {
			// The first filter saves the unfiltered list once, so each later prefix is matched
			// against every entry and not against an earlier result.
			if (adapter.originalItems == null)
				adapter.originalItems = new ArrayList(adapter.items);
			values = new ArrayList(adapter.originalItems);
		}
		// A null or empty prefix returns the whole saved list, which is how clearing the text
		// brings all entries back.
		if (prefix != null && prefix.length() != 0) {
			String s = prefix.toString().toLowerCase();
			ArrayList matches = new ArrayList();
			for (Object obj : values) {
				// For the prefix "RO", "Square" is dropped while "Round" and "rounded" are kept.
				if (obj.toString().toLowerCase().startsWith(s))
					matches.add(obj);
			}
			values = matches;
		}
		FilterResults results = new FilterResults();
		results.values = values;
		results.count = values.size();
		return results;
	}

	@Override
	protected void publishResults(CharSequence prefix, FilterResults results) {
		adapter.items = (ArrayList) results.values;
		if (results.count > 0)
			adapter.notifyDataSetChanged();
		else
			adapter.notifyDataSetInvalidated();
	}
}
