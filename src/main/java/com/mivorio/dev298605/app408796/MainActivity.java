/*
 * Lists gallery titles from R.array.gallery_titles. A tap passes ActivityLauncher the class name
 * at the same position in R.array.gallery_class_names, together with the title. Both arrays are
 * read once in onCreate, and one position indexes both, so they must have the same order and
 * length. Start, resume and pause go to FallbackAdManager.
 */
package com.mivorio.dev298605.app408796;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher screen: one row a gallery. A tap opens that gallery by its class name.
 */
public class MainActivity extends ListActivity implements ClassNamesSource {
	private String[] classNames;
	private String[] titles;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read through the ClassNamesSource method, which needs only a Context.
		classNames = getClassNamesArray(this);
		titles = getResources().getStringArray(R.array.gallery_titles);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public String[] getClassNamesArray(final Context context) {
		return context.getResources().getStringArray(R.array.gallery_class_names);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The row position picks both the class name and the title passed along.
		ActivityLauncher.launchActivityByName(this, classNames[position], titles[position]);
	}

	@Override
	protected void onStart() {
		super.onStart();
		FallbackAdManager.onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		FallbackAdManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		FallbackAdManager.onPause(this);
	}
}
