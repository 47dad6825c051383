package com.fentelor.calculadoragravidez.datesdetails;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.adapters.WeekAdapter;
import com.fentelor.calculadoragravidez.data.Pregnant;
import com.fentelor.calculadoragravidez.ui.WeekDetailActivity;
import com.fentelor.calculadoragravidez.utils.Calculator;
import com.fentelor.calculadoragravidez.utils.Constants;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Displays a list of all the weeks of the pregnancy.
 */
public class WeeksFragment extends ListFragment {

	private Pregnant pregnant;      // Pregnant object retrieved from the database
	private Realm realm;			// The database controller for Realm
	private WeekAdapter adapter;    // Carries all the data to be displayed on the screen
	int currentWeek;                // Used to store the current week in the list

	/**
	 * Returns a new instance of this fragment.
	 */
	public static WeeksFragment newInstance() {
		return new WeeksFragment();
	}

	// Mandatory empty constructor
	public WeeksFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_weeks_list, container, false);

		// Connect to the database
		realm = Realm.getDefaultInstance();

		// Get the only object saved in the database
		pregnant = realm.where(Pregnant.class).findFirst();

		// Use the Calculator class to get the current pregnancy week
		Calculator calculator = new Calculator(pregnant.getDate());

		// The first week would have 0 in this cell, 1 in the second, and so on
		currentWeek = (int) calculator.getWeeks() - 1;

		// The adapter is built before injection and from the stored date, so the list never
		// depends on injected views.
		adapter = new WeekAdapter(getContext(), getWeeks());
		setListAdapter(adapter);
		// The stored date has been read, so the database instance is closed
		realm.close();

		// Use ButterKnife to inject the UI elements
		ButterKnife.inject(this, rootView);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Go to the current week on the list
		setSelection(currentWeek);

		// Display a message indicating the current list week
		Toast.makeText(getContext(), "Você está na semana " + Integer.toString(currentWeek+1),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Starts an Intent with the data from the selected week
	 * @param l Parent ListView
	 * @param v The view of the selected item
	 * @param position Position of the selected view
	 * @param id ID of the selected view
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		Intent intent = new Intent(getActivity().getApplicationContext(), WeekDetailActivity.class);
		// List positions start at 0 while week numbers start at 1, so row 0 opens week 1.
		intent.putExtra(Constants.KEY_WEEK, position+1);
		startActivity(intent);
	}

	/**
	 * Gets all 40 weeks of the pregnancy start date together with the percentage the pregnancy will
	 * have progressed of that week
	 * @return A 40 dates range List with the percentage the pregnancy will have progressed of that
	 * week
	 */
	private List getWeeks() {
		// Used for formatting the date properly
		DateFormat formatter = new SimpleDateFormat(Constants.DATE_FORMAT, Locale.getDefault());

		// An instance of a Calendar object
		Calendar cal = Calendar.getInstance();
		cal.setTime(pregnant.getDate());

		List weeks = new ArrayList();

		// A pregnancy is 280 days long, which is 40 weeks
		for (int i = 1; i <= 40; i++) {
			// One calendar day, whatever the clock changes
			// 1 week is exactly 7 days later
			cal.add(Calendar.DAY_OF_MONTH, 1);
			// Start date of the week
			String start = formatter.format(cal.getTime());

			// Every week is seven days long
			cal.add(Calendar.DAY_OF_MONTH, 6);
			// End date of the week
			String end = formatter.format(cal.getTime());

			String date = start + " - " + end;

			// 2.5 is the pregnancy percentage increment for every week
			double percentage = 2.5 * i;

			// Each row is a map with the keys week, date and percentage, all strings, which the
			// adapter reads.
			HashMap<String, String> map = new HashMap<String, String>();

			map.put(Constants.KEY_WEEK, String.valueOf(i));
			map.put(Constants.KEY_DATE, date);
			map.put(Constants.KEY_PERCENTAGE, (int) percentage + "%");

			weeks.add(map);
		}

		return weeks;
	}
}
