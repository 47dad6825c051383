package com.fentelor.calculadoragravidez.datesdetails;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fentelor.calculadoragravidez.R;
import com.fentelor.calculadoragravidez.data.Pregnant;
import com.fentelor.calculadoragravidez.utils.Calculator;
import com.fentelor.calculadoragravidez.utils.Constants;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Displays several pregnancy dates along with the percentage the pregnancy has progressed.
 */
public class DatesFragment extends Fragment {

	// UI references

	// Percentage section
	@InjectView(R.id.percentageTextView) TextView percentageTextView;
	@InjectView(R.id.imageViewPercentageInfo) ImageView imageViewPercentageInfo;
	@InjectView(R.id.progressBar) ProgressBar progressBar;
	// Months, weeks and days section
	@InjectView(R.id.conceptionInfo) ImageView conceptionInfo;
	@InjectView(R.id.pregnancyInfo) ImageView pregnancyInfo;
	@InjectView(R.id.firstHeartBeatInfo) ImageView firstHeartBeatInfo;
	@InjectView(R.id.firstSignsInfo) ImageView firstSignsInfo;
	@InjectView(R.id.viabilityInfo) ImageView viabilityInfo;
	@InjectView(R.id.dateOfBirthInfo) ImageView dateOfBirthInfo;
	@InjectView(R.id.daysTextView) TextView daysTextView;
	@InjectView(R.id.daysTextView2) TextView daysTextView2;

	@InjectView(R.id.conceptionTextView) TextView mConceptionTextView;
	@InjectView(R.id.pregnancyTestTextView) TextView mPregnancyTestTextView;
	@InjectView(R.id.firstHeartBeatTextView) TextView mFirstHeartBeatTextView;
	@InjectView(R.id.firstSignsTextView) TextView mFirstSignsTextView;
	@InjectView(R.id.viabilityTextView) TextView mViabilityTextView;
	@InjectView(R.id.dateOfBirthTextView) TextView mDateOfBirthTextView;

	// The database controller for Realm
	private Realm realm;

	// An instance of the calculator class
	Calculator calculator;

	/**
	 * Returns a new instance of this fragment.
	 */
	public static DatesFragment newInstance() {
		return new DatesFragment();
	}

	public DatesFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_dates, container, false);

		// Load the banners in the fragment
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView1);
		// Both ad requests register the same test device id, so that device gets test ads instead
		// of live ones.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("211B12BE642AA09B0C568B1AF24353CA").build();
		mAdView.loadAd(adRequest);
		AdView mAdView2 = (AdView) rootView.findViewById(R.id.adView2);
		AdRequest adRequest2 = new AdRequest.Builder().addTestDevice("211B12BE642AA09B0C568B1AF24353CA").build();
		mAdView2.loadAd(adRequest2);

		// Use ButterKnife to inject the UI elements
		ButterKnife.inject(this, rootView);

		// Attach event listeners to the info buttons
		imageViewPercentageInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(R.string.percentage_message, R.string.percentage_title);
			}
		});
		dateOfBirthInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(R.string.date_of_birth_message, R.string.date_of_birth_title);
			}
		});
		conceptionInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(R.string.conception_message, R.string.conception_title);
			}
		});
		pregnancyInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(R.string.pregnancy_message, R.string.pregnancy_title);
			}
		});
		firstHeartBeatInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(R.string.first_heart_beat_message, R.string.first_heart_beat_title);
			}
		});
		firstSignsInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(R.string.first_signs_message, R.string.first_signs_title);
			}
		});
		viabilityInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showInfo(R.string.viability_message, R.string.viability_title);
			}
		});

		// Connect to the database
		realm = Realm.getDefaultInstance();

		// Get the only object saved in the database
		Pregnant pregnant = realm.where(Pregnant.class).findFirst();

		// Use the Calculator class to calculate all the pregnancy information
		calculator = new Calculator(pregnant.getDate());

		// Populate all the views with the appropriate data
		populateViews(calculator);
		// The stored date has been read, so the database instance is closed
		realm.close();

		return rootView;
	}

	/**
	 * Displays an information dialog for the selected item.
	 * @param message The message to be displayed.
	 * @param title The title to be displayed.
	 */
	private void showInfo(int message, int title) {

		// Needs the fragment to be attached, because the builder uses the hosting activity as its
		// context.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setMessage(message)
				.setTitle(title)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// User clicked OK button
					}
				});
		// Create the AlertDialog object and show it
		builder.create().show();
	}

	/**
	 * Populates the views with the appropriate data.
	 * @param calculator Contains all the calculated data.
	 */
	private void populateViews(Calculator calculator) {
		// Used for formatting the dates
		DateFormat formatter = new SimpleDateFormat(Constants.DATE_FORMAT, Locale.getDefault());

		int percentage = calculator.getPercentage();
		// Counts the decimal digits of the percentage, e.g. 0 or 7 gives 1 and 45 gives 2.
		int nrDigits = String.valueOf(percentage).length();

		progressBar.setProgress(percentage);
		int progressColor = getProgressBarColor(percentage);
		// Tinting the progress bar needs the Lollipop API; older devices keep the default colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			progressBar.setProgressTintList(ColorStateList.valueOf(progressColor));
		}

		SpannableStringBuilder strPercentage = new SpannableStringBuilder(
				getString(R.string.percentage, percentage));
		// Bolds the digits plus one following character, so this assumes the percentage string
		// begins with the number followed by the percent sign.
		strPercentage.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, nrDigits+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		percentageTextView.setText(strPercentage);
		// Subtracts one from the week count before formatting, matching the zero-based current
		// week used by the weeks list.
		daysTextView.setText(getString(R.string.days, calculator.getDays(), calculator.getWeeks() - 1));
		daysTextView2.setText(getString(R.string.days2, calculator.getMonths(), calculator.getTrimester()));
		mConceptionTextView.setText(formatter.format(calculator.getConception()));
		mPregnancyTestTextView.setText(formatter.format(calculator.getPregnancyTest()));
		mFirstHeartBeatTextView.setText(formatter.format(calculator.getBabysFirstHeartbeat()));
		mFirstSignsTextView.setText(formatter.format(calculator.getQuickeningBegins()));
		mViabilityTextView.setText(formatter.format(calculator.getViability()));
		mDateOfBirthTextView.setText(formatter.format(calculator.getDateOfBirth()));
	}

	/**
	 * Return the color of the progress bar depending on the current percentage of the pregnancy
	 * progress.
	 * @param percentage The current percentage of the pregnancy progress
	 * @return The correct color based on the current percentage of the pregnancy progress
	 */
	private int getProgressBarColor(int percentage) {
		int colorInt;    // Used to get the id of the color resource

		// Below 33 is green, 33 up to 65 is yellow and 66 or more is red.
		if (percentage < 33) {
			colorInt = R.color.progressGreen;
		} else if (percentage < 66) {
			colorInt = R.color.progressYellow;
		} else {
			colorInt = R.color.progressRed;
		}
		return ContextCompat.getColor(getContext(), colorInt);
	}
}
