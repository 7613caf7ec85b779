/*
 * Adapts a list of items to a spinner, showing each item's text in a platform simple spinner
 * layout for both the closed view and the drop-down. The constructor wraps the given array as the
 * backing list. getView and getDropDownView both go through createViewFromResource, which reuses a
 * passed view or inflates the layout, then writes the item's text into it.
 */
package com.pelsanix.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ArrayStringAdapter extends BaseAdapter implements Filterable {
	private LayoutInflater inflater;
	List items;
	private int resourceId;
	final Object lock = new Object();
	ArrayList originalItems;
	private ArrayFilter filter;

	/**
	 * Because resourceId is 0, the inflated root itself must be a TextView; a failed cast is
	 * rethrown as IllegalStateException. Items that are not CharSequence are shown through
	 * toString, so a null item throws.
	 */
	private View createViewFromResource(int i, View view, ViewGroup viewgroup, int j) {
		if (view == null)
			view = inflater.inflate(j, viewgroup, false);
		TextView textview;
		try {
			if (resourceId == 0) {
				textview = (TextView) view;
			} else {
				textview = (TextView) view.findViewById(resourceId);
			}
		} catch (ClassCastException classcastexception) {
			throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", classcastexception);
		}
		Object obj = getItem(i);
		if (obj instanceof CharSequence) {
			textview.setText((CharSequence) obj);
		} else {
			textview.setText(obj.toString());
		}
		return view;
	}

	private void init(Context context, List list) {
		originalItems = null;
		filter = null;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = list;
		resourceId = 0;
	}

	/**
	 * Arrays.asList gives a fixed-size list backed by the array, so later writes to the array show
	 * up in the adapter.
	 */
	public ArrayStringAdapter(Context context, Object aobj[]) {
		originalItems = null;
		filter = null;
		init(context, Arrays.asList(aobj));
	}

	public int getCount() {
		return items.size();
	}

	public View getDropDownView(int i, View view, ViewGroup viewgroup) {
		return createViewFromResource(i, view, viewgroup, android.R.layout.simple_spinner_dropdown_item);
	}

	/**
	 * Created on the first call and reused afterwards.
	 */
	public Filter getFilter() {
		if (filter == null)
			filter = new ArrayFilter(this);
		return filter;
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	/**
	 * The position doubles as the id.
	 */
	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		return createViewFromResource(i, view, viewgroup, android.R.layout.simple_spinner_item);
	}

}
